/*
 * Shows one tab of a saved-lots screen: the member's current saved lots, past saved lots, or
 * recommended lots, depending on the flags set through setCurrent and setIsRecommendedLotsTab.
 * Data arrives through listener callbacks (list refreshes, count refresh, watch changes,
 * subscription load, sort change). Each one updates totalElementsToFetch or the parent's loaded
 * flags, then calls updateRecyclerViewData, which rebuilds the viewTypes rows from the
 * subscription service's lists or from recommendedLots and hands them to the HomeAdapter. An inner
 * endless scroll listener requests further pages while fewer lots are shown than the known total,
 * and pull-to-refresh and sort changes restart paging from PAGE_START. Recommended lots come from
 * an Evergage campaign request, with a timed fallback to the service's own recommended lots.
 */
package com.telveza.invaluable.fragment.myinvaluable.mysavedlots;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evergage.android.Campaign;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.catalogoas.OASMySavedLotsResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.mysavedlots.filter.LotSortOption;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;
import com.telveza.invaluable.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves all three tabs, so the current and past refresh callbacks check the current
 * flag and return early when the event belongs to the other tab.
 */
public class MySavedLotsCurrentAndPastFragment extends BaseFragment implements
        Interfaces.MyCurrentSavedLotsRefreshed,
        Interfaces.MyPastSavedLotsRefreshed,
        Interfaces.WatchLotUpdated,
        Interfaces.RecommendedLotsRefreshed,
        Interfaces.MySavedLotsCountRefreshed,
        Interfaces.SortFilterChanged,
        RecommendedLotViewHolder.ViewSoldPriceClickListener,
        Interfaces.SubscriptionLoaded {

    /**
     * Page index requested on pull-to-refresh and after a sort change; later pages come from the
     * scroll listener's counter.
     */
    private final int PAGE_START = 0;

    /**
     * Number of columns in the staggered grid built in init.
     */
    protected final int MAX_COLUMN_NUM = 2;

    @ViewById(R.id.progress_bar) protected ProgressBar progressBar;
    @ViewById(R.id.my_account_screen_recycler_view) protected RecyclerView recyclerView;
    @ViewById(R.id.my_account_screen_pull_to_refresh) protected SwipeRefreshLayout pullToRefreshView;
    @ViewById(R.id.layoutNoMySavedLots) protected LinearLayout emptyLayout;
    @ViewById(R.id.textViewNoSavedLots) protected TextView noSavedLotsTextView;
    @ViewById(R.id.imageViewNoSavedLots) protected ImageView noSavedLotsIcon;
    @ViewById(R.id.buttonViewRecommendedLots) protected Button viewRecommendedLotsButton;

    protected HomeAdapter adapter;
    /**
     * Rows handed to the adapter, so list indices match adapter positions, which onWatchLotUpdated
     * relies on. The list is rebuilt from scratch in updateRecyclerViewData and only grows by a
     * spinner row in addSpinnerToTheBottom.
     */
    private final List<HomeAdapter.HomeItemType> viewTypes = new ArrayList<>();
    /**
     * Lots behind the current rows; its size is compared with totalElementsToFetch to decide
     * whether another page is needed.
     */
    private final List<Lot> allSavedLots = new ArrayList<>();
    private MySavedLotsEndlessScrollListener endlessScrollListener;

    /**
     * A value of -1 means the total is not known yet. While it is -1, the size check in
     * loadNextPage can never pass, so no extra page is requested before the first response or
     * count refresh supplies a total.
     */
    private int totalElementsToFetch = -1;
    /**
     * Read by init to choose texts and adapter mode, so it must be set before the views are bound.
     */
    private boolean current = false;
    private boolean isRecommendedLotsTab = false;
    private List<Lot> recommendedLots = new ArrayList<>();
    private Campaign activeCampaign;
    private Handler evergageNoResponseHandler = new Handler();
    /**
     * Fallback that runs if the Evergage request has not answered within the delay used in
     * getEvergageRecommendation. It returns without touching the list when the fragment is no
     * longer attached to a live activity.
     */
    private Runnable evergageNoResponseRunnable = () -> {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        fireBaseAnalyticsService.trackEvent(
                "internal_saved_lots_recs_loaded",
                new Bundle());
        recommendedLots.clear();
        recommendedLots.addAll(subscriptionService.getRecommendedLots());
        updateRecyclerViewData();
    };

    @Click(R.id.buttonViewRecommendedLots)
    protected void viewRecommendedLots() {
        if (getParentFragment() != null && getParentFragment() instanceof MySavedLotsFragment_) {
            ((MySavedLotsFragment_) getParentFragment()).showRecommendedLots();
        }
    }

    @AfterViews
    public void init() {
        progressBar.setVisibility(View.VISIBLE);
        noSavedLotsTextView.setText(current ? getString(R.string.no_saved_lots) :
                getString(R.string.no_past_saved_lots));
        viewRecommendedLotsButton.setVisibility(current ? View.VISIBLE : View.GONE);
        adapter = new HomeAdapter(getActivity(), getChildFragmentManager());
        adapter.setIsPastLotsScreen(!current);
        adapter.setShowLotTitle(true);
        recyclerView.setAdapter(adapter);
        // Opens the detail screen only for lot rows whose lot has a lotRef; clicks on the count,
        // spinner or other rows are ignored. The click is sent to analytics only in the
        // recommended tab.
        adapter.setListener(position -> {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing() || !(activity instanceof BaseActivity)) {
                return;
            }
            final HomeAdapter.HomeItemType item = adapter.getItem(position);

            if (item instanceof HomeAdapter.RecommendedLotType) {
                Lot lot = ((HomeAdapter.RecommendedLotType) item).getItem();
                if (lot != null && lot.lotRef != null) {
                    subscriptionService.setCurrentLot(lot);
                    ((BaseActivity) activity).showLotDetailScreen(ActionSource.MY_ACCOUNT, lot);
                    if (isRecommendedLotsTab) {
                        fireBaseAnalyticsService.trackEvent("recommended_lot_clicked", getLotBundle(lot));
                    }
                }
            }
        });
        adapter.setViewSoldPriceClickListener(this);
        // A logged-in user's watch toggle is sent right away. Otherwise it is queued and the SSO
        // screen is shown, so it can run once login completes.
        adapter.setFavoriteClickListener((lotRef, watch) -> {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing() || !(activity instanceof MainActivity)) {
                return;
            }
            if (prefs.isLoggedIn().getOr(false)) {
                pendingActionService.watchLot(ActionSource.MY_ACCOUNT, lotRef, watch, false,
                                              isRecommendedLotsTab, true, null);
            } else {
                pendingActionService.queueWatchLot(ActionSource.MY_ACCOUNT, lotRef, watch);
                ((MainActivity) activity).showSSOScreen();
            }
        });
        // Opens the sort screen for this tab's section type with the stored sort key preselected.
        adapter.setSortButtonClickListener(() ->
                ((BaseActivity) getActivity())
                        .showSortFilterScreen(current ?
                                        LotsSectionType.MY_SAVED_LOTS :
                                        LotsSectionType.MY_SAVED_LOTS_PAST,
                                prefs.savedLotsSortKey().get()));
        adapter.setPayInvoiceClickListener(new RecommendedLotViewHolder.OnPayInvoiceClickListener() {
            @Override
            public void onPayInvoiceButtonClicked(Lot item) {
                showInvoicePaymentScreen(item);
            }

            @Override
            public void onPreparingInvoiceTextClicked() {
                AppUtils.showPreparingInvoiceAlert(getActivity());
            }
        });

        final StaggeredGridLayoutManager manager =
                new StaggeredGridLayoutManager(MAX_COLUMN_NUM, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(50);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(MAX_COLUMN_NUM, 50);
        recyclerView.setItemAnimator(null);

        setupEndlessListener();
        setupPullToRefresh();
    }

    /**
     * Posts the 3000 ms fallback before sending the request, so a response that arrives in time
     * cancels it through removeCallbacks. Both paths clear recommendedLots and refill it, so
     * whichever finishes last decides the list. The returned campaign is kept and passed back on
     * the next request.
     */
    private void getEvergageRecommendation() {
        evergageNoResponseHandler.postDelayed(evergageNoResponseRunnable, 3000);
        getEvergageLots(activeCampaign, LotsSectionType.SAVED_LOTS,
                        (campaignData, fromScreen, items, allLots) -> {
                            this.activeCampaign = campaignData;
                            fireBaseAnalyticsService.trackEvent("evergage_saved_lots_recs_loaded", new Bundle());
                            evergageNoResponseHandler.removeCallbacks(evergageNoResponseRunnable);
                            recommendedLots.clear();
                            recommendedLots.addAll(items);
                            updateRecyclerViewData();
                        }
        );
    }

    /**
     * Paging state lives in this listener; it is reset by pull-to-refresh and by sort changes.
     */
    private void setupEndlessListener() {
        endlessScrollListener = new MySavedLotsEndlessScrollListener(
                getActivity(),
                recyclerView);
        recyclerView.addOnScrollListener(endlessScrollListener);
        recyclerView.setItemAnimator(null);
    }

    private void setupPullToRefresh() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        // Sets the total back to -1 so the next response's element count is taken as the new
        // total. Resetting the listener also clears allSavedLots. No callback is passed; the
        // result comes back through the matching refresh callback, which stops the refresh
        // spinner.
        pullToRefreshView.setOnRefreshListener(() -> {

            totalElementsToFetch = -1;
            endlessScrollListener.reset();
            asyncService.getMySavedLots(current, PAGE_START, getSortValue(), null);
        });
    }

    @Override
    public void onWatchLotUpdated(String lotRef, boolean newWatchValue) {
        AppUtils.updateLotWatchValue(recommendedLots, lotRef, newWatchValue);
        AppUtils.updateLotWatchValue(subscriptionService.getCurrentMemberSavedLots(), lotRef, newWatchValue);
        AppUtils.updateLotWatchValue(subscriptionService.getPastMemberSavedLots(), lotRef, newWatchValue);
        for (HomeAdapter.HomeItemType type : viewTypes) {
            if (!(type instanceof HomeAdapter.RecommendedLotType)) continue;

            HomeAdapter.RecommendedLotType lotType = (HomeAdapter.RecommendedLotType) type;
            if (lotType.getItem() == null || !lotType.getItem().getLotRef().equalsIgnoreCase(lotRef)) {
                continue;
            }

            lotType.getItem().lotStatus.watchingLot = newWatchValue;
            adapter.notifyItemChanged(viewTypes.indexOf(type));
        }
    }

    /**
     * For example, on the current tab with 3 stored lots and a known total of 10, the rows become
     * one LotCountType(10) followed by 3 lot rows, 4 in all. The recommended tab gets no count
     * row. With no lots, no rows are added, the refresh view is hidden and the empty layout is
     * shown.
     */
    protected void updateRecyclerViewData() {
        if (recyclerView == null) {
            return;
        }
        // Saves the scroll position before replacing the rows and restores it at the end, so a
        // rebuild does not jump the list back to the top.
        Parcelable recyclerViewState = (recyclerView != null)
                ? recyclerView.getLayoutManager().onSaveInstanceState() : null;
        viewTypes.clear();
        allSavedLots.clear();

        if (isRecommendedLotsTab) {
            allSavedLots.addAll(recommendedLots);
        } else if (current) {
            List<Lot> currentMemberSavedLots =
                    subscriptionService.getCurrentMemberSavedLots();
            allSavedLots.addAll(currentMemberSavedLots);
        } else {
            List<Lot> pastMemberSavedLots =
                    subscriptionService.getPastMemberSavedLots();
            allSavedLots.addAll(pastMemberSavedLots);
        }

        if (!allSavedLots.isEmpty()) {
            if (!isRecommendedLotsTab) {
                viewTypes.add(new HomeAdapter.LotCountType(totalElementsToFetch));
            }
            for (Lot recommendedLot : allSavedLots) {
                viewTypes.add(new HomeAdapter.RecommendedLotType(recommendedLot,
                        service.displayPrice(recommendedLot.startDate,
                                recommendedLot.hasUserPlacedBid())));
            }
        }
        adapter.setViewTypes(viewTypes);
        pullToRefreshView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(viewTypes.isEmpty() ? View.VISIBLE : View.GONE);
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            animateEmptyLogo(true);
        }

        // The recommended tab with no lots yet keeps the spinner and hides the empty layout,
        // because the Evergage request or its fallback is still pending. The current and past tabs
        // show the spinner until the parent marks their list as loaded.
        if (isRecommendedLotsTab && recommendedLots.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else if (getParentFragment() != null && getParentFragment() instanceof MySavedLotsFragment_) {
            if (current) {
                progressBar.setVisibility(
                        ((MySavedLotsFragment_) getParentFragment()).currentLotsLoaded
                                ? View.GONE
                                : View.VISIBLE
                );
            } else if (!current && !isRecommendedLotsTab) {
                progressBar.setVisibility(
                        ((MySavedLotsFragment_) getParentFragment()).pastLotsLoaded
                                ? View.GONE
                                : View.VISIBLE
                );
            } else {
                // Given the first branch, this is reached only by the recommended tab once it has
                // lots.
                progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    @Override
    public void onRecommendedLotsRefreshed() {
        if (!isRecommendedLotsTab) {
            return;
        }
        updateRecyclerViewData();
    }

    @Override
    public void onMyCurrentSavedLotsRefreshed(OASMySavedLotsResponse mySavedLotsResponse) {
        if (!current) {
            return;
        }
        if (getParentFragment() != null && getParentFragment() instanceof MySavedLotsFragment_) {
            ((MySavedLotsFragment_) getParentFragment()).currentLotsLoaded = true;
        }
        // Only the first response after a reset sets the total, so responses for later pages do
        // not overwrite it.
        if (mySavedLotsResponse != null && totalElementsToFetch == -1) {
            totalElementsToFetch = mySavedLotsResponse.getTotalElementCount();
        }
        pullToRefreshView.setRefreshing(false);
        updateRecyclerViewData();
    }

    @Override
    public void onMyPastSavedLotsRefreshed(OASMySavedLotsResponse mySavedLotsResponse) {
        if (current) {
            return;
        }
        if (getParentFragment() != null && getParentFragment() instanceof MySavedLotsFragment_) {
            ((MySavedLotsFragment_) getParentFragment()).pastLotsLoaded = true;
        }
        if (mySavedLotsResponse != null && totalElementsToFetch == -1) {
            totalElementsToFetch = mySavedLotsResponse.getTotalElementCount();
        }
        pullToRefreshView.setRefreshing(false);
        updateRecyclerViewData();
    }

    @Override
    public void loginToViewPrice() {
        ((BaseActivity) getActivity()).showSSOScreen();
    }

    @Override
    public void subscribeToViewPrice() {
        // Opens the subscription upgrade page in a web view, built from the configured base URL.
        WebViewActivity_
                .intent(getActivity())
                .url(ConfigManager.get().getBaseUrl() + "/invaluable/chooseSubPastPrices.cfm")
                .isSubscriptionUpgradeWebView(true)
                .start();
    }

    @Override
    public void onUserSubscriptionLoaded() {
        updateRecyclerViewData();
    }

    /**
     * Requests further pages as the user scrolls. New rows arrive through the refresh callbacks,
     * not through this class.
     */
    private class MySavedLotsEndlessScrollListener extends BaseEndlessListener {

        private MySavedLotsEndlessScrollListener(Context context, RecyclerView recyclerView) {
            super(context, recyclerView, 0);
        }

        @Override
        public void loadNextPage() {
            if (isRecommendedLotsTab) {
                return;
            }
            // Clears the loading flag when a dependency is missing, so a later scroll can try
            // again instead of staying blocked.
            if (recyclerView == null || context == null || subscriptionService == null || asyncService == null) {
                loading = false;
                return;
            }

            if (allSavedLots.size() < totalElementsToFetch) {
                synchronized (this) {
                    // The spinner row added here disappears when the next refresh callback
                    // rebuilds the rows.
                    addSpinnerToTheBottom();
                    fetchNewSavedLots(++lastLoadedPage, new ApiCallback() {
                        @Override
                        public void onBackgroundFinished() {
                            if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                                return;
                            }
                            loading = false;
                        }
                    });
                }
            }
        }

        @Override
        public void reset() {
            super.reset();
            allSavedLots.clear();
        }
    }

    /**
     * Appends a progress row at the bottom while keeping the current scroll position.
     */
    private void addSpinnerToTheBottom() {

        if (recyclerView != null) {

            Parcelable recyclerViewState = (recyclerView != null) ? recyclerView.getLayoutManager().onSaveInstanceState() : null;
            viewTypes.add(new HomeAdapter.ProgressItemType());
            adapter.setViewTypes(viewTypes);
            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * Calls the given callback only if the fragment is still attached to a live activity when the
     * request finishes.
     */
    private void fetchNewSavedLots(int pageToFetch, ApiCallback apiCallback) {

        asyncService.getMySavedLots(current, pageToFetch, getSortValue(), new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                if (apiCallback != null) {
                    apiCallback.onBackgroundFinished();
                }
            }
        });
    }

    @Override
    public void onMySavedLotsCountRefreshed() {
        if (!current) {
            return;
        }

        totalElementsToFetch = subscriptionService.getMySavedLotsCount();
        updateRecyclerViewData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Views may not be bound yet
        if (noSavedLotsIcon != null) {
            animateEmptyLogo(isVisibleToUser && viewTypes.size() == 0);
        }

        if (isVisibleToUser && current && subscriptionService != null) {
            updateRecyclerViewData();
        }

        if (isVisibleToUser) {
            if (fireBaseAnalyticsService == null) {
                // The analytics service may not be injected yet when this runs, so it is fetched
                // directly.
                fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getContext());
            }
            if (isRecommendedLotsTab) {
                fireBaseAnalyticsService.trackEvent(
                        "recommended_saved_lots_opened", new Bundle());
            } else if (current) {
                fireBaseAnalyticsService.trackEvent(
                        "current_saved_lots_opened", new Bundle());
            } else {
                fireBaseAnalyticsService.trackEvent(
                        "past_saved_lots_opened", new Bundle());
            }
            if (isRecommendedLotsTab) {
                if (recommendedLots.isEmpty()) {
                    getEvergageRecommendation();
                } else {
                    updateRecyclerViewData();
                }
            }
        }
    }

    /**
     * Must be called before the views are bound; see init.
     */
    public void setCurrent(boolean isCurrent) {
        this.current = isCurrent;
    }

    public void setIsRecommendedLotsTab(boolean isRecommendedLotsTab) {
        this.isRecommendedLotsTab = isRecommendedLotsTab;
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the empty layout.
     */
    synchronized public void animateEmptyLogo(boolean shouldAnimate) {
        this.noSavedLotsIcon.setVisibility(shouldAnimate ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Maps the stored sort key to an option for this tab's section type and returns that option's
     * value for the API request.
     */
    private String getSortValue() {
        String preferenceValue = prefs.savedLotsSortKey().get();
        LotSortOption lotSortOption = LotSortOption.findSortType(
                current ?
                        LotsSectionType.MY_SAVED_LOTS :
                        LotsSectionType.MY_SAVED_LOTS_PAST, preferenceValue);
        return lotSortOption.getSortTypeValue();
    }

    @Override
    public void onLotsSortFilterChanged(LotsSectionType lotsSectionType, LotSortOption lotSortOption) {
        if (lotsSectionType != LotsSectionType.MY_SAVED_LOTS && lotsSectionType != LotsSectionType.MY_SAVED_LOTS_PAST) {
            return;
        }

        if (this.isRecommendedLotsTab) {
            return;
        }

        if (!viewTypes.isEmpty()) {
            recyclerView.scrollToPosition(0);
        }
        progressBar.setVisibility(View.VISIBLE);
        endlessScrollListener.reset();
        asyncService.getMySavedLots(current, PAGE_START, getSortValue(), null);
    }
}
