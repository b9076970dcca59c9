/*
 * Runs the top-level Following tab and switches between the followed-sections feed inherited from
 * FollowingFragment and a no-results layout of recommended lots. updateRecyclerView picks the
 * layout from the login state, the followed keywords, categories, sellers and artists, and the
 * cached recommended lots. getRecommendedLots fills that cache from an Evergage campaign and
 * schedules a delayed API request as a fallback. Login changes, onboarding completion and
 * pull-to-refresh all re-enter this flow, and the firstLoad flag, reset on each login change,
 * decides whether the cache is reused or a fetch starts.
 */
package com.telveza.invaluable.fragment.myinvaluable.following;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evergage.android.Campaign;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.CreateNewAccountActivity_;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.List;

public class MainFollowingFragment extends FollowingFragment implements Interfaces.UserLoginChanged,
        Interfaces.FollowingRecommendedLotsUpdated, Interfaces.LoginFragmentDetached, FollowingAdapter.GetStartedClickListener, Interfaces.OnBoardingCompleted {

    @ViewById
    protected ImageView settingsButton;

    @ViewById
    protected TextView signInButton;

    @ViewById
    protected FrameLayout topTitleLayout;

    @ViewById
    protected View backButton;
    
    /**
     * Login state last seen here. onLoginChanged compares it with the new state to tell a real
     * change from a repeated notice.
     */
    private boolean userLoggedIn;
    private String lotRefToWatch;
    private Handler evergageNoResponseHandler = new Handler();
    private Runnable evergageNoResponseRunnable = this::getApiRecommendedLots;
    /**
     * Campaign from the last Evergage response, passed back on the next getEvergageLots call.
     */
    private Campaign activeRecommendedLotsCampaign;
    private boolean afterViewsComplete = false;
    /**
     * Reset to true on every login change and cleared when an automatic recommended-lots fetch
     * starts.
     */
    private boolean firstLoad = true;

    @Click(R.id.signInButton)
    protected void login() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            fireBaseAnalyticsService.trackEvent("following_sign_in", new Bundle());
            ((MainActivity) getActivity()).showSSOScreen();
        }
    }

    @Click(R.id.settingsButton)
    protected void settingsClicked() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showMyAccount();
        }
    }

    @Override
    protected void initialize() {
        // Read on every call, before the one-time guard, so userLoggedIn matches the stored state
        // even when the setup below is skipped.
        userLoggedIn = prefs.isLoggedIn().get();

        if(afterViewsComplete) {
            return;
        }
        afterViewsComplete = true;

        super.initialize();

        topTitleLayout.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        updateSignInButton();
    }
    
    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        
        adapter.setGetStartedClickListener(this);
    }

    @Override
    protected void pullToRefresh(boolean showErrorMessage) {
        // Logged-in users get the inherited refresh. Logged out, the first load reuses cached
        // recommended lots when there are any; otherwise firstLoad is cleared and a new fetch
        // starts.
        if (prefs.isLoggedIn().get()) {
            super.pullToRefresh(showErrorMessage);
        } else {
            if (firstLoad && !subscriptionService.getFollowingRecommendedLots().isEmpty()) {
                updateRecyclerView();
            } else {
                firstLoad = false;
                getRecommendedLots();
            }
        }
    }

    @Override
    protected synchronized void updateRecyclerView(LotsSectionType type) {
        // Returns early when the fragment is detached or has no list yet, since the body touches
        // views and the adapter.
        if (!isAdded() || recyclerView == null) {
            return;
        }

        List<Lot> recommendedLots = subscriptionService.getFollowingRecommendedLots();
        boolean justLoggedIn = prefs.isLoggedIn().get();
        boolean hasNoFilters = keywords.isEmpty() && categories.isEmpty() && sellers.isEmpty() && artists.isEmpty();
        boolean hasNoRecommendedLots = recommendedLots.isEmpty();

        // No-results layout, used whenever the user is logged out, or once the first load is done
        // and nothing is followed. Logged out with 3 cached lots gives 5 rows: the no-results
        // header, the grid title and one cell per lot. With an empty cache, only the header is
        // shown.
        if(!justLoggedIn || (isFirstLoadComplete() && hasNoFilters)) {
            viewTypes.clear();
            viewTypes.add(new FollowingAdapter.NoResultsHeaderType(prefs.isLoggedIn().get()));

            if(!recommendedLots.isEmpty()) {
                viewTypes.add(new FollowingAdapter.EvergageStaggeredLotsHeaderType(LotsSectionType.FOLLOWING_RECOMMENDED_LOTS));
                for (Lot recommendedLot : recommendedLots) {
                    viewTypes.add(new FollowingAdapter.EvergageStaggeredLotType(recommendedLot, true, LotsSectionType.FOLLOWING_RECOMMENDED_LOTS));
                }
            }

            adapter.setViewTypes(viewTypes);
            recyclerView.setVisibility(View.VISIBLE);

            // A logged-in user with no follows and an empty cache triggers one fetch on the first
            // pass. An empty cache with no follows otherwise keeps the spinner up. Every other
            // case hides the spinner and ends the refresh animation.
            if(justLoggedIn && hasNoFilters && hasNoRecommendedLots && firstLoad) {
                firstLoad = false;
                getRecommendedLots();
            } else if(hasNoFilters && hasNoRecommendedLots) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                pullToRefreshView.setRefreshing(false);
            }
        } else {
            // Logged-in users who follow something, or whose first load is still running, get the
            // inherited section feed.
            super.updateRecyclerView(type);
        }
    }

    @Override
    public void onLoginChanged(boolean loggedIn) {
        // Resets the screen before reloading: pending live-auction calls are dropped, firstLoad is
        // set again, keywordsLoaded is cleared, and the list is scrolled to the top and rebuilt
        // for the new state.
        asyncService.cancelLiveAuctionLotCalls();
        firstLoad = true;
        keywordsLoaded = false;
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.getLayoutManager().scrollToPosition(0);
        updateSignInButton();
        updateRecyclerView();

        // Refreshes only on a real change. The comparison has to run before userLoggedIn is
        // overwritten.
        if(userLoggedIn != loggedIn) {
            pullToRefresh(true);
        }
        userLoggedIn = loggedIn;
    }

    private void updateSignInButton(){
        // Exactly one of the two buttons is visible: sign-in when logged out, settings when logged
        // in.
        signInButton.setVisibility(subscriptionService.isUserIsLoggedIn() ? View.GONE : View.VISIBLE);
        settingsButton.setVisibility(subscriptionService.isUserIsLoggedIn() ? View.VISIBLE : View.GONE);
    }


    private void getRecommendedLots() {
        // Only an empty cache starts a request; with cached lots the list is redrawn at once and
        // the spinner hidden.
        if (subscriptionService.getFollowingRecommendedLots().isEmpty()) {
            // Fall back to the API if Evergage does not answer within a second
            evergageNoResponseHandler.postDelayed(evergageNoResponseRunnable, 1000L);
            // The callback stores the campaign and its lots and cancels the pending fallback, but
            // it does not redraw the list itself.
            getEvergageLots(activeRecommendedLotsCampaign, LotsSectionType.FOLLOWING_RECOMMENDED_LOTS, (campaign, placement, campaignLots, filteredLots) -> {
                activeRecommendedLotsCampaign = campaign;
                subscriptionService.setFollowingRecommendedLots(campaignLots);
                evergageNoResponseHandler.removeCallbacks(evergageNoResponseRunnable);
            });
        } else {
            updateRecyclerView();
            progressBar.setVisibility(View.GONE);
        }
    }

    private void getApiRecommendedLots() {
        // Runs from the handler when Evergage has not answered in time.
        asyncService.getFollowingRecommendedLots(null);
    }

    @Override
    public void onRecommendedLotsUpdated() {
        updateRecyclerView();
    }

    @Override
    public void onLoginFragmentDetached() {
        // If the login screen closes while a watch is pending and the user is still logged out,
        // that lot's watch state is set back to false. The pending ref is dropped in every case.
        if(lotRefToWatch != null && !prefs.isLoggedIn().get()) {
            onWatchLotUpdated(lotRefToWatch, false);
        }
        lotRefToWatch = null;
    }

    @Override
    public void onLotFavorited(Lot lot, boolean newState, LotsSectionType sectionType) {
        // Logged in, the watch is sent right away. Logged out, the ref is kept for
        // onLoginFragmentDetached, the action is queued and the login screen opened.
        if(prefs.isLoggedIn().get()) {
            pendingActionService.watchLot(ActionSource.FOLLOWING, lot.getLotRef(), newState, false, lot.isEvergageAd, false, null);
        } else {
            lotRefToWatch = lot.getLotRef();
            pendingActionService.queueWatchLot(ActionSource.FOLLOWING, lot.getLotRef(), newState);
            ((BaseActivity)getActivity()).showSSOScreen();
        }
    }

    @Override
    public void getStarted() {
        // An unset login preference counts as logged out. A logged-in user opens account creation
        // with skipCreateAccount set, and anyone else is tracked and sent to sign in.
        if(prefs.isLoggedIn().getOr(false)) {
            CreateNewAccountActivity_.intent(getActivity()).skipCreateAccount(true).start();
        } else {
            AppUtils.trackHeap(getActivity(), "INV Android - Following - Click - Sign in or create an account", new HashMap<>());
            showSSOScreen();
        }
    }

    @Override
    public void onboardingCompleted() {
        pullToRefresh(true);
    }

    @Override
    public void onLotClicked(Lot lot, LotsSectionType type) {
        // The base handling runs first. Only the four followed section types record an event; any
        // other type, such as recommended lots, records none.
        super.onLotClicked(lot, type);
        if(type != null) {
            switch (type) {
                case KEYWORDS:
                    AppUtils.trackHeap(getActivity(), "INV Android Following Tab - Keyword - Lot - Click", new HashMap<>());
                    break;
                case CATEGORIES:
                    AppUtils.trackHeap(getActivity(), "INV Android Following Tab - Category - Lot - Click", new HashMap<>());
                    break;
                case SELLERS:
                    AppUtils.trackHeap(getActivity(), "INV Android Following Tab - Seller - Lot - Click", new HashMap<>());
                    break;
                case ARTISTS:
                    AppUtils.trackHeap(getActivity(), "INV Android Following Tab - Artist - Lot - Click", new HashMap<>());
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(LotsSectionType type, boolean loadMore) {
        // Same pattern as onLotClicked: the inherited load-more runs first, then a per-section
        // analytics event.
        super.onLoadMore(type, loadMore);
        if(type != null) {
            switch (type) {
                case KEYWORDS:
                    AppUtils.trackHeap(getActivity(), "INV Android Following Tab - Keyword - Load More", new HashMap<>());
                    break;
                case CATEGORIES:
                    AppUtils.trackHeap(getActivity(), "INV Android Following Tab - Category - Load More", new HashMap<>());
                    break;
                case SELLERS:
                    AppUtils.trackHeap(getActivity(), "INV Android Following Tab - Seller - Load More", new HashMap<>());
                    break;
                case ARTISTS:
                    AppUtils.trackHeap(getActivity(), "INV Android Following Tab - Artist - Load More", new HashMap<>());
                    break;
            }
        }
    }
}
