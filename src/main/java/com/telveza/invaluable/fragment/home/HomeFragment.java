/*
 * Builds and drives the home tab: it assembles a list of typed rows from section data cached in
 * subscriptionService, and hands that list to HomeAdapter for display in a two-column staggered
 * grid. Section data is requested through Evergage campaigns. If the recommended-lots campaign has
 * not answered within three seconds, the internal API supplies recommendations instead. Each
 * callback stores its lots in subscriptionService, and app-wide event callbacks (login, lot,
 * catalog, artist and refresh events) call updateRecyclerViewData to rebuild every row from that
 * cache. Taps on rows arrive through the adapter listener interfaces, which log Heap or Firebase
 * events and then navigate through MainActivity or BaseActivity. Watch and follow taps made while
 * logged out are remembered until the login screen either completes or is dismissed.
 */
package com.telveza.invaluable.fragment.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evergage.android.Campaign;
import com.google.android.material.appbar.AppBarLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.ChangePasswordActivity_;
import com.telveza.invaluable.activity.CreateNewAccountActivity_;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.activity.VideoActivity_;
import com.telveza.invaluable.api.model.broadstreet.BroadStreetAd;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASMySavedLotsResponse;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.memberoas.MyAuctionsResponse;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.api.model.response.user.CountryCurrency;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.constants.Constants;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemLongClick;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the app event interfaces and the adapter click interfaces so that one object both
 * reacts to data changes and handles every tap on the home list; init registers it with the
 * adapter.
 */
@EFragment(R.layout.fragment_home)
public class HomeFragment extends BaseFragment implements
        RecyclerView.OnItemTouchListener, Interfaces.EnvironmentChanged, Interfaces.UserLoginChanged,
        Interfaces.FeaturedAuctionsRefreshed, Interfaces.LoginFragmentDetached, Interfaces.RecommendedLotsRefreshed,
        Interfaces.EvergageHomeCampaignUpdated, Interfaces.MyCurrentAuctionsRefreshed,
        Interfaces.MyCurrentBidsRefreshed, Interfaces.MyCurrentSavedLotsRefreshed, Interfaces.LotUpdated,
        Interfaces.WatchLotUpdated, Interfaces.CatalogUpdated,
        HomeAdapter.SuperCategoryClickListener, HomeAdapter.ViewAllUpcomingAuctionsListener,
        HomeAdapter.UpdatePasswordListener, HomeAdapter.HighBidBadgeClickListener, HomeAdapter.LotClickListener,
        HomeAdapter.EvergageSectionFooterClickListener, HomeAdapter.DiscoverNextTreasureClickListener,
        HomeAdapter.RecentSearchClickListener, HomeAdapter.ArtistClickListener, HomeAdapter.AuctionClickListener,
        Interfaces.FollowArtistAfterLogin, Interfaces.ArtistFollowedUpdated, HomeAdapter.CreateAccountListener,
        Interfaces.MyAccountRefreshed, Interfaces.RecentSearchesUpdated, Interfaces.OverlayFragmentDismissed {

    /**
     * Handler used only to schedule and cancel the fallback to internal recommendations when
     * Evergage is slow.
     */
    private Handler evergageNoResponseHandler = new Handler();
    /**
     * Fallback posted by getRecommendedLots and cancelled when the Evergage recommended-lots
     * response arrives; if it runs, the internal API recommendations are loaded instead.
     */
    private Runnable evergageNoResponseRunnable = () -> getApiRecommendedLots();

    @ViewById
    protected AppBarLayout appBarLayout;

    @ViewById
    protected RecyclerView recyclerView;

    @ViewById
    protected SwipeRefreshLayout pullToRefreshView;

    @ViewById
    protected ProgressBar progressBar;

    @ViewById
    protected TextView environment;

    @ViewById
    protected TextView signInButton;

    @ViewById
    protected ImageView settingsButton;

    @ViewById
    protected TextView welcomeHeaderText;

    @ViewById
    protected TextView welcomeHeaderDescriptionText;

    @ViewById
    protected ProgressBar firstLoadProgressBar;

    /**
     * Created in init after the views are bound, so callbacks that use it must not run before
     * init.
     */
    protected HomeAdapter adapter;

    /**
     * Cleared by the first onStart, so the initial fetch of all sections and the loading spinner
     * happen once per fragment instance rather than on every start.
     */
    private boolean firstLoad = true;
    /**
     * Set when the internal API fallback has loaded recommendations, so a later Evergage response
     * is logged as overriding them; that response resets it.
     */
    private boolean internalRecsLoaded = false;
    /**
     * Reused row list: it is cleared and refilled on each rebuild, and the same list object is
     * passed to the adapter every time.
     */
    private final List<HomeAdapter.HomeItemType> viewTypes = new ArrayList<>();
    /**
     * Last campaign returned for each Evergage-backed section; each fetch passes it back to
     * getEvergageLots and stores the campaign from the response.
     */
    private Campaign activeRecommendedLotsCampaign;
    private Campaign activeRecentlyViewedLotsCampaign;
    private Campaign activeNewOnInvaluableCampaign;
    private Campaign activeNewItemsCampaign;
    private Campaign activeNewFromPremierSellersCampaign;
    private Campaign activeNoteworthyArtistsCampaign;
    /**
     * Set by onFeaturedAuctionsRefreshed and consumed by the next rebuild, so only one featured
     * pager row is built with impression tracking per refresh.
     */
    private boolean shouldTrackImpressionOnFirstLoad;
    /**
     * Totals reported by the member refresh callbacks, shown as counts on the My Bids, My Saved
     * Lots and My Auctions rows; they stay 0 until a response arrives.
     */
    private int bidsCount;
    private int savedLotsCount;
    private int auctionsCount;
    /**
     * Starts false and is only ever set to true, by a rebuild that adds a content section;
     * showLoadingSpinner keeps polling while it is false.
     */
    private boolean okayToHideFirstLoadProgress = false;
    /**
     * Artist and lot chosen while logged out, kept across the login screen so the action can be
     * completed or its shown state reverted afterwards.
     */
    private Artist artistToFollow;
    private String lotRefToWatch;

    /**
     * Logs the tap in Heap, then opens the search input screen; the cast assumes the host is
     * MainActivity.
     */
    @Click
    protected void searchClicked() {
        AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Search",
                new HashMap<>());
        ((MainActivity)getActivity()).showSearchInputScreen("", true, true);
    }

    /**
     * Runs once the views are injected. It sets up the list, the refresh gesture and the adapter
     * listeners, renders whatever is already cached, and three seconds later re-requests any
     * section that is still empty.
     */
    @AfterViews
    public void init() {
        // Only MainActivity can show the status indicator, so other hosts skip it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showUPIStatus();
        }
        // Kept hidden until showLoadingSpinner decides enough data has loaded, so the first-load
        // spinner shows on its own.
        pullToRefreshView.setVisibility(View.GONE);
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        AppUtils.setTintSelector(settingsButton, R.color.selector_icon_onyx);
        // The child fragment manager is passed so rows the adapter hosts belong to this fragment's
        // lifecycle.
        adapter = new HomeAdapter(getActivity(), getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        pullToRefreshView.setOnRefreshListener(
                () -> pullToRefresh()
        );

        // Disable refresh on scroll if appbar is not totally expanded
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // An offset of 0 means the app bar is fully expanded; any collapse, for example -40,
            // disables the pull gesture so scrolling up the list does not start a refresh.
            boolean isAtTop = verticalOffset == 0;
            pullToRefreshView.setEnabled(isAtTop);
        });

        // Register this fragment as the adapter's listener
        adapter.setSuperCategoryClickListener(this);
        adapter.setViewAllUpcomingAuctionsListener(this);
        adapter.setHighBidBadgeClickListener(this);
        adapter.setUpdatePasswordListener(this);
        adapter.setLotClickListener(this);
        adapter.setFooterClickListener(this);
        adapter.setDiscoverNextTreasureClickListener(this);
        adapter.setRecentSearchClickListener(this);
        adapter.setArtistClickListener(this);
        adapter.setCreateAccountListener(this);
        adapter.setAuctionClickListener(this);
        // Generic position tap: a recommended-lot row is routed to onLotClicked as
        // RECOMMENDED_ITEMS; only when the activity is alive and is MainActivity.
        adapter.setListener(position -> {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof MainActivity) {
                    HomeAdapter.HomeItemType item = adapter.getItem(position);
                    if (item instanceof HomeAdapter.FeaturedViewPagerType) {
                        HomeAdapter.FeaturedViewPagerType featuredViewPagerType = (HomeAdapter.FeaturedViewPagerType) item;
                        featuredViewPagerType.getFeaturedItems();
                    } else if (item instanceof HomeAdapter.RecommendedLotType) {
                        HomeAdapter.RecommendedLotType rec = (HomeAdapter.RecommendedLotType) item;
                        onLotClicked(rec.getItem(), LotsSectionType.RECOMMENDED_ITEMS);
                    }
                }
            }
        });

        // Two columns; full-width rows are up to HomeAdapter's row types.
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(sglm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(37);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        // No item animator, so a full rebuild through setViewTypes replaces rows without animating
        // each change.
        recyclerView.setItemAnimator(null);

        // Renders the cached data immediately so the screen is not empty while the network
        // requests run.
        updateRecyclerViewData();
        setEnvironmentName();
        updateViewVisibilities();

        ((BaseActivity)getActivity()).loadRecentSearches();

        // Safety net three seconds after setup: each section whose cached list is still empty is
        // fetched again; recommended lots are requested without forcing, so they are only
        // refetched when empty.
        recyclerView.postDelayed(() -> {
            // If anything missing, refresh.
            List<Lot> recommendedLots = subscriptionService.getRecommendedLots();
            List<Lot> recentlyViewed = subscriptionService.getRecentlyViewedLots();
            List<Lot> newOnInvaluable = subscriptionService.getNewOnInvaluableLots();
            List<Lot> newItems = subscriptionService.getNewItemsLots();
            List<Lot> newFromPremier = subscriptionService.getNewFromPremierSellers();
            List<Artist> noteworthyArtists = subscriptionService.getNoteworthyArtists();
            if (noteworthyArtists.isEmpty()) getNoteworthyArtists();
            if (newFromPremier.isEmpty()) getNewFromPremierSellers();
            if (newItems.isEmpty()) getNewItems();
            if (newOnInvaluable.isEmpty()) getNewOnInvaluable();
            if (recentlyViewed.isEmpty()) getRecentlyViewedLots();
            if (recommendedLots.isEmpty()) getRecommendedLots(false);
        }, 3000);
    }

    /**
     * Rebuilds rows on every resume so changes made on other screens show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateRecyclerViewData();
        // Logged in while the sign-in button is still visible means login happened off this
        // screen, so the full login-changed reset is run.
        if (prefs.isLoggedIn().get() && signInButton.getVisibility() == View.VISIBLE) {
            // Clear up the view.
            onLoginChanged(true);
        }
    }

    /**
     * Counts 300 ms polls of the first-load spinner; it is never reset, so once it reaches 20
     * later calls hide the spinner after a single delay.
     */
    private int retryWaitingForDataToLoadCount = 0;
    /**
     * Shows the first-load spinner and polls every 300 ms until a rebuild has produced content or
     * 20 polls have passed (about 6 seconds), then swaps the spinner for the list.
     */
    private void showLoadingSpinner() {
        firstLoadProgressBar.setVisibility(View.VISIBLE);
        pullToRefreshView.setVisibility(View.GONE);
        // The null check covers a poll that runs after the views have been released.
        firstLoadProgressBar.postDelayed(() -> {
            if (firstLoadProgressBar != null) {
                // Example: content arriving after 900 ms hides the spinner on the fourth poll;
                // with no content, the count climbs 0 to 20 and the spinner is hidden anyway.
                if (okayToHideFirstLoadProgress || retryWaitingForDataToLoadCount == 20) {
                    firstLoadProgressBar.setVisibility(View.GONE);
                    pullToRefreshView.setVisibility(View.VISIBLE);
                } else {
                    retryWaitingForDataToLoadCount++;
                    showLoadingSpinner();
                }
            }
        }, 300);
    }

    /**
     * Forces every section to reload, including the recommended lots even when cached, and runs
     * the home-tab refresh whose callbacks stop the pull-to-refresh indicator.
     */
    private void pullToRefresh() {
        // Reload all these items.
        ((BaseActivity)getActivity()).loadRecentSearches();
        getRecentlyViewedLots();
        getRecommendedLots(true);
        getNewOnInvaluable();
        getNewItems();
        getNewFromPremierSellers();
        getNoteworthyArtists();
        // Both outcomes stop the indicator, but only while the fragment is still attached to a
        // live activity, because the callback may arrive after the user has left.
        asyncService.pullToRefreshHomeTab(new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached())
                    pullToRefreshView.setRefreshing(false);
            }

            @Override
            public void onError(Exception exception) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached())
                    pullToRefreshView.setRefreshing(false);
            }
        });
    }

    /**
     * The first start fetches every section without forcing recommendations, then starts a
     * background home refresh with no callback and shows the spinner until data arrives.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (firstLoad) {
            firstLoad = false;
            getRecommendedLots(false);
            getRecentlyViewedLots();
            getNewOnInvaluable();
            getNewItems();
            getNewFromPremierSellers();
            getNoteworthyArtists();

            // Try to do a refresh in background to get newer info.
            asyncService.pullToRefreshHomeTab(null);
            // The spinner starts after the requests, and the first rebuild that adds content lets
            // it hide.
            showLoadingSpinner();
        }
    }

    /**
     * Fetches Evergage recommendations when none are cached or when forced; otherwise it only
     * re-renders from the cache and hides the small progress bar.
     */
    private void getRecommendedLots(boolean forceRefresh) {
        if (subscriptionService.getRecommendedLots().isEmpty() || forceRefresh) {
            // The fallback is armed only when nothing is cached; a forced refresh with cached lots
            // keeps showing them rather than switching to internal recommendations.
            if (subscriptionService.getRecommendedLots().isEmpty()) {
                // If no Evergage response arrives within 3000 ms, evergageNoResponseRunnable loads
                // internal recommendations.
                evergageNoResponseHandler.postDelayed(evergageNoResponseRunnable, 3000);
            }
            getEvergageLots(activeRecommendedLotsCampaign, LotsSectionType.RECOMMENDED_ITEMS, new EvergageCallback() {
                @Override
                public void evergageResponseReceived(Campaign campaign, LotsSectionType lotsSectionType, List<Lot> lots, List<Artist> artists) {
                    activeRecommendedLotsCampaign = campaign;
                    // A response after the fallback replaced the recommendations is logged as
                    // overriding them, and the flag is reset so the next response is logged as a
                    // normal load.
                    if (internalRecsLoaded) {
                        fireBaseAnalyticsService.trackEvent("evergage_home_recs_overriding_api", new Bundle());
                        internalRecsLoaded = false;
                    } else {
                        fireBaseAnalyticsService.trackEvent("evergage_home_recs_loaded", new Bundle());
                    }
                    // Cancels a pending fallback so internal recommendations do not overwrite the
                    // Evergage lots.
                    evergageNoResponseHandler.removeCallbacks(evergageNoResponseRunnable);
                    subscriptionService.setRecommendedLots(lots);
                }
            });
        } else {
            updateRecyclerViewData();
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each section fetch below stores the returned campaign for reuse on the next call and saves
     * the lots into subscriptionService; rendering happens when the data-updated callback rebuilds
     * the rows.
     */
    private void getRecentlyViewedLots() {
        getEvergageLots(activeRecentlyViewedLotsCampaign, LotsSectionType.RECENTLY_VIEWED, (campaign, sectionType, lots, artists) -> {
            fireBaseAnalyticsService.trackEvent("evergageRecntlyViewedLoaded", new Bundle());
            activeRecentlyViewedLotsCampaign = campaign;
            subscriptionService.setRecentlyViewedLots(lots);
        });
    }

    private void getNewOnInvaluable() {
        getEvergageLots(activeNewOnInvaluableCampaign, LotsSectionType.NEW_ON_INVALUABLE, (campaign, sectionType, lots, artists) -> {
            fireBaseAnalyticsService.trackEvent("evergageNewOnInvLoaded", new Bundle());
            activeNewOnInvaluableCampaign = campaign;
            subscriptionService.setNewOnInvaluableLots(lots);
        });
    }

    private void getNewItems() {
        getEvergageLots(activeNewItemsCampaign, LotsSectionType.NEW_ITEMS, (campaign, sectionType, lots, artists) -> {
            fireBaseAnalyticsService.trackEvent("evergageNewItemsLoaded", new Bundle());
            activeNewItemsCampaign = campaign;
            subscriptionService.setNewItemsLots(lots);
        });
    }

    private void getNewFromPremierSellers() {
        getEvergageLots(activeNewFromPremierSellersCampaign, LotsSectionType.NEW_FROM_PREMIER_SELLER, (campaign, sectionType, lots, artists) -> {
            fireBaseAnalyticsService.trackEvent("evergagePremierSellerItemsLoaded", new Bundle());
            activeNewFromPremierSellersCampaign = campaign;
            subscriptionService.setNewFromPremierSellers(lots);
        });
    }

    private void getNoteworthyArtists() {
        // The artists section uses the longer getEvergageLots overload with an empty list and
        // null, and keeps the artists list from the response rather than the lots.
        getEvergageLots(activeNoteworthyArtistsCampaign, LotsSectionType.ARTISTS_PICKED_FOR_YOU, new ArrayList<>(), null, (campaign, sectionType, lots, artists) -> {
            fireBaseAnalyticsService.trackEvent("evergageNoteworthyArtistsLoaded", new Bundle());
            activeNoteworthyArtistsCampaign = campaign;
            subscriptionService.setNoteworthyArtists(artists);
        });
    }

    /**
     * Only reached through the delayed fallback runnable; the result is delivered through the
     * recommended-lots refresh callback, which rebuilds the rows.
     */
    private void getApiRecommendedLots() {
        // We haven't received any Evergage responses yet.  Load internal recs.
        fireBaseAnalyticsService.trackEvent("internal_home_recs_loaded", new Bundle());
        internalRecsLoaded = true;
        // Passing null means no direct callback; onRecommendedLotsRefreshed picks up the result.
        asyncService.getRecommendedLots(null);
    }

    /**
     * Rebuilds every row from cached data in a fixed order: recent searches, update password,
     * featured auctions, recently viewed, the logged-in "today for you" and "explore more" groups,
     * the logged-out new and artist previews, recommended lots, the logged-out premier sellers row
     * and the create-account prompt.
     */
    protected void updateRecyclerViewData() {
        // Returns early before views are injected, since the adapter and progress bar would not
        // exist yet.
        if (this.recyclerView == null) return;
        viewTypes.clear();

        // The recent searches header should always be here
        viewTypes.add(new HomeAdapter.RecentSearchesType(subscriptionService.getAllRecentSearches()));

        List<Lot> recommendedLots = subscriptionService.getRecommendedLots();
        List<Lot> recentlyViewedLots = subscriptionService.getRecentlyViewedLots();
        List<Lot> newOnInvaluableLots = subscriptionService.getNewOnInvaluableLots();
        List<Lot> newItemsLots = subscriptionService.getNewItemsLots();
        List<Lot> newFromPremierSellers = subscriptionService.getNewFromPremierSellers();
        List<Artist> noteworthyArtists = subscriptionService.getNoteworthyArtists();
        List<Lot> savedLots = subscriptionService.getCurrentMemberSavedLots();
        List<Lot> bids = subscriptionService.getCurrentMemberBids();
        List<Catalog> myAuctions = subscriptionService.getCurrentMemberAuctions();
        List<Catalog> featuredAuctions = subscriptionService.getFeaturedAuctions();

        // Shown only when the account service asks for a password update; tapping it reaches
        // updatePassword.
        if (service.shouldUpdatePassword()) {
            viewTypes.add(new HomeAdapter.UpdatePasswordType());
        }

        boolean isLoggedIn = prefs.isLoggedIn().get();

        // Always show the featured auctions.
        if (featuredAuctions != null && !featuredAuctions.isEmpty()) {
            // The featured pager carries the one-shot impression flag, which is cleared straight
            // away so later rebuilds do not track the impression again.
            viewTypes.add(new HomeAdapter.FeaturedViewPagerType(featuredAuctions, shouldTrackImpressionOnFirstLoad, true));
            shouldTrackImpressionOnFirstLoad = false;
        }

        // Recently viewed lots are shown whether or not the user is logged in.
        if (!recentlyViewedLots.isEmpty()) {
            viewTypes.add(new HomeAdapter.LotsPreviewType(recentlyViewedLots, prefs.isLoggedIn().get(), false, LotsSectionType.RECENTLY_VIEWED));
        }

        // Member sections: the "today for you" title appears only if at least one of bids, saved
        // lots or auctions has items, and each non-empty list adds its own row with its total from
        // the refresh callbacks.
        if (isLoggedIn) {
            if (!bids.isEmpty() || !savedLots.isEmpty() || !myAuctions.isEmpty()) {
                okayToHideFirstLoadProgress = true;
                viewTypes.add(new HomeAdapter.LargeSectionTitleType(getString(R.string.today_for_you)));
            }

            if (!bids.isEmpty()) {
                viewTypes.add(new HomeAdapter.LotsPreviewType(String.valueOf(bidsCount), false, true, bids, LotsSectionType.MY_BIDS));
            }

            if (!savedLots.isEmpty()) {
                viewTypes.add(new HomeAdapter.LotsPreviewType(String.valueOf(savedLotsCount), false, true, savedLots, LotsSectionType.MY_SAVED_LOTS));
            }

            if (!myAuctions.isEmpty()) {
                viewTypes.add(new HomeAdapter.MyAuctionsPreviewType(myAuctions, auctionsCount));
            }
        }

        if (isLoggedIn) {

            // Only show New Items and Noteworthy Artists if there are at least 2 of each
            boolean hasNewItems = !newItemsLots.isEmpty() && newItemsLots.size() > 1;
            boolean hasNoteworthyArtists = !noteworthyArtists.isEmpty() && noteworthyArtists.size() > 1;

            if (hasNewItems || hasNoteworthyArtists) {
                okayToHideFirstLoadProgress = true;
                viewTypes.add(new HomeAdapter.LargeSectionTitleType(getString(R.string.explore_more)));
            }

            if (hasNewItems) {
                viewTypes.add(new HomeAdapter.EvergageStaggeredLotsHeaderType(LotsSectionType.NEW_ITEMS));
                // Each staggered section shows at most 10 entries (example: 14 new items gives 10
                // cards), followed by a footer that opens the followed keywords or artists screen.
                int count = 0;
                for (Lot lot : newItemsLots) {
                    if (count >= 10) break;
                    viewTypes.add(new HomeAdapter.EvergageStaggeredLotType(lot, true, LotsSectionType.NEW_ITEMS));
                    count++;
                }
                viewTypes.add(new HomeAdapter.EvergageFooterType(EvergageSectionFooterType.VIEW_KEYWORDS));
            }

            if (hasNoteworthyArtists) {
                viewTypes.add(new HomeAdapter.EvergageStaggeredLotsHeaderType(LotsSectionType.ARTISTS_PICKED_FOR_YOU));
                int count = 0;
                for (Artist artist : noteworthyArtists) {
                    if (count >= 10) break;
                    viewTypes.add(new HomeAdapter.EvergageArtistType(artist, LotsSectionType.ARTISTS_PICKED_FOR_YOU));
                    count++;
                }
                viewTypes.add(new HomeAdapter.EvergageFooterType(EvergageSectionFooterType.VIEW_ARTISTS));
            }
        }

        // Logged-out users see capped previews of new lots and a noteworthy artists preview
        // instead of the member sections.
        if (!isLoggedIn) {
            if (!newOnInvaluableLots.isEmpty()) {
                okayToHideFirstLoadProgress = true;
                // Only show 12 new on invaluable.
                viewTypes.add(new HomeAdapter.LotsPreviewType(newOnInvaluableLots.size() > 12 ? newOnInvaluableLots.subList(0, 12) : newOnInvaluableLots, prefs.isLoggedIn().get(), true, LotsSectionType.NEW_ON_INVALUABLE));
            }
            if (!noteworthyArtists.isEmpty()) {
                okayToHideFirstLoadProgress = true;
                // Both ternaries re-read the login preference; as it was false when isLoggedIn was
                // read, they normally give the noteworthy-artists title and NOTEWORTHY_ARTISTS.
                String sectionName = getString(prefs.isLoggedIn().get() ? R.string.artists_picked_for_you : R.string.noteworthy_artists);
                viewTypes.add(new HomeAdapter.ArtistsPreviewType(sectionName, noteworthyArtists, prefs.isLoggedIn().get() ? LotsSectionType.ARTISTS_PICKED_FOR_YOU : LotsSectionType.NOTEWORTHY_ARTISTS));
            }
        }

        // Shown for everyone when cached; for example 20 recommended lots give a 12-item subList
        // view of the cached list.
        if (!recommendedLots.isEmpty()) {
            okayToHideFirstLoadProgress = true;
            // Only show 12 recommended lots.
            viewTypes.add(new HomeAdapter.LotsPreviewType(recommendedLots.size() > 12 ? recommendedLots.subList(0, 12) : recommendedLots, prefs.isLoggedIn().get(), true, LotsSectionType.RECOMMENDED_ITEMS));
        }

        // Only show NEW FROM PREMIER SELLERS for logged out.
        if (!isLoggedIn) {
            if (!newFromPremierSellers.isEmpty()) {
                okayToHideFirstLoadProgress = true;
                // Only show 12 new from premier sellers.
                viewTypes.add(new HomeAdapter.LotsPreviewType(newFromPremierSellers.size() > 12 ? newFromPremierSellers.subList(0, 12) : newFromPremierSellers, prefs.isLoggedIn().get(), true, LotsSectionType.NEW_FROM_PREMIER_SELLER));
            }
        }

        // More than 2 rows means at least two entries besides the recent searches header, so the
        // create-account prompt is appended only when there is content to sit beside it.
        if (!prefs.isLoggedIn().get() && viewTypes.size() > 2) {
            viewTypes.add(new HomeAdapter.CreateAccountOptionsType());
        }

        // The recent searches row is always added, so the list stays visible; the small progress
        // bar shows while that header is the only row.
        recyclerView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(viewTypes.size() < 2 ? View.VISIBLE : View.GONE);

        // The adapter receives the reused list instance, so viewTypes must not be changed outside
        // a rebuild.
        adapter.setViewTypes(viewTypes);
    }

    /**
     * Saves the grid's scroll state and posts 500 restores at delays from 0 to 499 ms, so the
     * position is reapplied repeatedly while the overlay's dismissal settles.
     */
    @Override
    public void onOverlayFragmentDismissed() {
        final Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
        // Spam restore
        for(int i = 0; i < 500; i++) {
            new Handler().postDelayed(() -> {
                if (recyclerView != null) recyclerView.getLayoutManager().onRestoreInstanceState(state);
            }, i);
        }
    }

    /**
     * Touch interface methods: never intercepts, so all touches go to the list's children.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        e.getAction();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Both refresh callbacks only re-render, because the new data is already in
     * subscriptionService.
     */
    @Override
    public void onRecommendedLotsRefreshed() {
        updateRecyclerViewData();
    }

    @Override
    public void onEvergageDataUpdated() {
        updateRecyclerViewData();
    }

    /**
     * Updates the watch flag on the lot everywhere it is cached, then re-renders; ignored when
     * detached or when no lot reference is given.
     */
    @Override
    public void onWatchLotUpdated(String lotRef, boolean isWatched) {
        if (isAdded() && lotRef != null) {
            AppUtils.updateAllLotWatchValue(getContext(), lotRef, isWatched);
            updateRecyclerViewData();
        }
    }

    @Click
    protected void selectEnvironment() {
    }

    /**
     * An environment change makes all cached sections stale, so everything is refetched.
     */
    @Override
    public void onEnvironmentChanged() {
        // Get new data for the environment
        pullToRefresh();
        setEnvironmentName();
    }

    public void setEnvironmentName() {
    }

    @Click
    @LongClick
    protected void testVIPLBCModals() {
    }

    @ItemLongClick
    @Click
    protected void testPersonalization() {
    }

    @Click
    @LongClick
    protected void simulateCountry() {
    }

    /**
     * Listener for a cancel button that only closes the dialog.
     */
    private static void dismissSimulationDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Sets the simulated country from the tapped list entry: it clears the localized currency,
     * records the code in subscriptionService and in the ip-country preference, then shows the
     * chosen entry in a non-cancelable dialog.
     */
    private void applySimulatedCountry(ArrayAdapter a, DialogInterface dialog, int position) {
        String selectedCountryCode = (String) a.getItem(position);
        // Takes the text after the first '-' and before the first ':'; for an entry "Name - XX:
        // YYY" the code is "XX"; an entry without '-' throws.
        String countryCode = selectedCountryCode.split("-")[1].trim().split(":")[0].trim();
        // "UA" is applied directly; any other code is applied only if
        // Constants.COUNTRY_CURRENCY_CODES contains it, otherwise nothing is changed but the
        // dialog still appears.
        if (countryCode.equals("UA")) {
            subscriptionService.clearLocalizedCurrency();
            subscriptionService.setDebugBuildCountrySimulationCode("UA");
            prefs.ipCountry().put("UA");
        } else {
            for (CountryCurrency cc : Constants.COUNTRY_CURRENCY_CODES) {
                if (cc.countryCode.equals(countryCode)) {
                    subscriptionService.clearLocalizedCurrency();
                    subscriptionService.setDebugBuildCountrySimulationCode(cc.countryCode);
                    prefs.ipCountry().put(cc.countryCode);
                    break;
                }
            }
        }
        AlertDialog.Builder message = new AlertDialog.Builder(getActivity()).setMessage(selectedCountryCode);
        message.setCancelable(false);
        message.setTitle("For this session your app's simulated country and currency code are: ");
        message.setPositiveButton("Ok", (dialogInterface, i) -> {
            // Heap's capture call is made manually in this listener before the dialog is closed.
            HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, i);
            dialogInterface.dismiss();
        });
        message.show();
    }

    /**
     * Only MainActivity hosts the sign-in screen, so other hosts ignore the tap.
     */
    @Click
    protected void login() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            fireBaseAnalyticsService.trackEvent("home_sign_in", new Bundle());
            ((MainActivity) getActivity()).showSSOScreen();
        }
    }

    @Click
    protected void settingsClicked() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showMyAccount();
        }
    }

    private final List<Artist> PROD_ARTISTS = new ArrayList<Artist>() {{
        add(new Artist("Yaacov Agam", "ubm3ureuzt"));
        add(new Artist("Ansel Adams", "sj4jobmazw"));
        add(new Artist("Raphael Abecassis", "nxfqaqzvze"));
        add(new Artist("Pino Dangelico", "45ao1qavlj"));
        add(new Artist("Hans von Aachen", "j2xsducedb"));
        add(new Artist("Berenice Abbott", "s954gy0jsh"));
        add(new Artist("Charles-François Daubigny", "vva5h3pr3z"));
        add(new Artist("Willie Daniels", "pxz2vety2t"));
        add(new Artist("Marco Zanuso", "39mjd651fo"));
        add(new Artist("Herbert Zangs", "98kgmsav9l"));
        add(new Artist("Wou-Ki Zao", "2e7ajeifuj"));
        add(new Artist("Aino Aalto", "6p6aaouham"));
    }};

    private final List<Artist> STAGE_ARTISTS = new ArrayList<Artist>() {{
        add(new Artist("Salvador Dali", "9chkguv69j"));
        add(new Artist("Vincent van Gogh", "ckvsc4lo6s"));
        add(new Artist("Claude Monet", "p3lmaucaat"));
        add(new Artist("Pablo Picasso", "nvddduiinb"));
        add(new Artist("Auguste Renoir", "5grd8ripro"));
        add(new Artist("Alfredo Sadoletti", "lvlj4qzio9"));
        add(new Artist("Joergen Aabye", "0dy81ur29i"));
    }};

    /**
     * Reads the artist at the dialog list's checked position, which must be within the given list,
     * and opens that artist's page after closing the dialog.
     */
    private void showSelectedArtistPage(List<Artist> artists, DialogInterface dialog, int item) {
        dialog.dismiss();
        Artist a = artists.get(((AlertDialog)dialog).getListView().getCheckedItemPosition());
        ((BaseActivity)getActivity()).showArtistPage(a);
    }

    @Click
    protected void showArtistPage() {
    }

    /**
     * Runs when the login screen closes. If the user is still logged out, the pending watch or
     * follow shown before login is reverted to unwatched or unfollowed, and both pending values
     * are then cleared either way.
     */
    @Override
    public void onLoginFragmentDetached() {
        if (lotRefToWatch != null && !prefs.isLoggedIn().get()) {
            onWatchLotUpdated(lotRefToWatch, false);
        }

        if (artistToFollow != null && !prefs.isLoggedIn().get()) {
            onArtistFollowed(artistToFollow.getArtistRef(), false);
        }

        // Cleared even after a successful login, so onFollowArtistAfterLogin must run before this
        // callback to follow the stored artist.
        artistToFollow = null;
        lotRefToWatch = null;
    }

    /**
     * Replaces stale copies of an updated catalog, matched by case-insensitive catalog ref, in the
     * featured auctions, in the recommended lots' catalogs and in the BroadStreet ads, then
     * re-renders.
     */
    @Override
    public void onCatalogUpdated(Catalog catalog) {
        List<Catalog> featuredCatalogs = subscriptionService.getFeaturedAuctions();
        for (Catalog recentlyViewedLot : featuredCatalogs) {
            // Only the first matching featured entry is replaced, since the loop stops at the
            // first match; each featured catalog is assumed to have a ref.
            if (recentlyViewedLot.getCatalogRef().equalsIgnoreCase(catalog.getCatalogRef())) {
                subscriptionService.getFeaturedAuctions().set(featuredCatalogs.indexOf(recentlyViewedLot), catalog);
                break;
            }
        }

        List<Lot> recommendedAuctions = subscriptionService.getRecommendedLots();
        for (Lot recentlyViewedLot : recommendedAuctions) {
            // Lots without a catalog are skipped; the first lot whose catalog matches gets the new
            // catalog.
            if (recentlyViewedLot.catalog != null) {
                if (recentlyViewedLot.catalog.getCatalogRef().equalsIgnoreCase(catalog.getCatalogRef())) {
                    recentlyViewedLot.catalog = catalog;
                    subscriptionService.getRecommendedLots().set(recommendedAuctions.indexOf(recentlyViewedLot), recentlyViewedLot);
                    break;
                }
            }
        }

        // Ads without a catalog ref are skipped; the first match takes the new catalog and
        // subscriptionService is also told about it.
        List<BroadStreetAd> broadStreetAds = subscriptionService.getBroadStreetAds();
        for (BroadStreetAd broadStreetAd : broadStreetAds) {
            if (broadStreetAd.getCatalogRef() != null) {
                if (broadStreetAd.getCatalogRef().equalsIgnoreCase(catalog.getCatalogRef())) {
                    broadStreetAd.catalog = catalog;
                    broadStreetAds.set(broadStreetAds.indexOf(broadStreetAd), broadStreetAd);
                    subscriptionService.setBroadStreetAdCatalog(catalog);
                    break;
                }
            }
        }
        updateRecyclerViewData();
    }

    /**
     * Ignores null; otherwise the updated lot is applied to every cached lot list, including the
     * member bids and saved lots, before one rebuild.
     */
    @Override
    public void onLotUpdated(Lot lot) {
        if (lot == null) return;
        AppUtils.updateLots(subscriptionService.getRecentlyViewedLots(), lot);
        AppUtils.updateLots(subscriptionService.getRecommendedLots(), lot);
        AppUtils.updateLots(subscriptionService.getNewOnInvaluableLots(), lot);
        AppUtils.updateLots(subscriptionService.getNewItemsLots(), lot);
        AppUtils.updateLots(subscriptionService.getNewFromPremierSellers(), lot);
        AppUtils.updateLots(subscriptionService.getCurrentMemberBids(), lot);
        AppUtils.updateLots(subscriptionService.getCurrentMemberSavedLots(), lot);
        updateRecyclerViewData();
    }

    /**
     * Resets the screen for the new login state: shows progress, scrolls to the top, restarts the
     * first-load spinner, swaps sign-in and settings buttons, and refetches everything.
     */
    @Override
    public void onLoginChanged(boolean newValue) {
        progressBar.setVisibility(View.VISIBLE);
        // Scrolling to the top first means the rows rebuilt for the other login state are seen
        // from the start.
        recyclerView.getLayoutManager().scrollToPosition(0);
        showLoadingSpinner();
        updateViewVisibilities();
        pullToRefresh();
    }

    /**
     * Exactly one of sign-in and settings is visible, chosen by the login preference.
     */
    private void updateViewVisibilities() {
        // Show sign in or settings depending on if they are signed in or not
        signInButton.setVisibility(prefs.isLoggedIn().get() ? View.GONE : View.VISIBLE);
        settingsButton.setVisibility(!prefs.isLoggedIn().get() ? View.GONE : View.VISIBLE);

        // The welcome header is always hidden
        welcomeHeaderText.setVisibility(View.GONE);
        welcomeHeaderDescriptionText.setVisibility(View.GONE);
    }

    /**
     * Returns early for null, which happens when onFollowArtistAfterLogin has no stored artist.
     * After the server confirms, the follow flag is changed in both cached artist lists; on
     * failure nothing local changes.
     */
    private void followArtist(Artist artist, boolean follow) {
        if (artist == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("artist", artist.getDisplayName());
        bundle.putString("artist_ref", artist.getArtistRef());
        fireBaseAnalyticsService.trackEvent(follow ? "follow_artist_home" : "unfollow_artist_home", bundle);
        // The API takes a list of refs; here it holds just this one artist.
        asyncService.followArtists(new ArrayList<>(Arrays.asList(artist.getArtistRef())), follow, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                AppUtils.updateArtistFollowed(subscriptionService.getNoteworthyArtists(), artist.getArtistRef(), follow);
                AppUtils.updateArtistFollowed(subscriptionService.getInDemandArtists(), artist.getArtistRef(), follow);
                updateRecyclerViewData();
            }
        });
    }

    /**
     * Follow state changed elsewhere: it is mirrored into the noteworthy and in-demand artist
     * lists and the rows are rebuilt.
     */
    @Override
    public void onArtistFollowed(String artistRef, boolean isFollowing) {
        AppUtils.updateArtistFollowed(subscriptionService.getNoteworthyArtists(), artistRef, isFollowing);
        AppUtils.updateArtistFollowed(subscriptionService.getInDemandArtists(), artistRef, isFollowing);
        updateRecyclerViewData();
    }

    @Override
    public void onFollowArtistAfterLogin() {
        // Follow the artist chosen before login.
        followArtist(artistToFollow, true);
    }

    /**
     * Logged in: follow or unfollow now. Logged out: the artist is stored, a follow is queued with
     * pendingActionService and the sign-in screen opens; onFollowArtistAfterLogin or
     * onLoginFragmentDetached resolves it.
     */
    @Override
    public void onArtistFollowButtonClicked(Artist artist, boolean isFollowing) {
        if (prefs.isLoggedIn().get()) {
            followArtist(artist, isFollowing);
        } else {
            artistToFollow = artist;
            pendingActionService.queueFollowArtist();
            ((BaseActivity)getActivity()).showSSOScreen();
        }
    }

    /**
     * Switches to the search screen and selects the search tab so the bottom bar matches;
     * MainActivity hosts only.
     */
    @Override
    public void onBrowseCuratedCollectionClicked() {
        AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Browse Curated Collections",
                new HashMap<>());
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).switchToSearchScreen();
            ((MainActivity) getActivity()).getBottomNavigationView().setSelectedItemId(R.id.navigation_search);
        }
    }

    @Override
    public void onPlayVideoRequested() {
        fireBaseAnalyticsService.trackEvent("onboarding_video_clicked", new Bundle());
        VideoActivity_.intent(getActivity()).start();
    }

    /**
     * Heap tracking depends on the section; other sections are not tracked there, but a non-null
     * artist still logs the Firebase event and opens the artist page.
     */
    @Override
    public void onArtistClicked(Artist artist, LotsSectionType sectionType) {
        switch (sectionType) {
            case NOTEWORTHY_ARTISTS:
                AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Noteworthy Artists",
                        new HashMap<>());
                break;
            case ARTISTS_PICKED_FOR_YOU:
                AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Artists Picked for You",
                        new HashMap<>());
                break;
        }

        if (artist != null) {
            Bundle bundle = new Bundle();
            bundle.putString("artist", artist.getDisplayName());
            bundle.putString("artist_ref", artist.getArtistRef());
            fireBaseAnalyticsService.trackEvent("artist_homescreen_clicked", bundle);
            ((BaseActivity)getActivity()).showArtistPage(artist);
        }
    }

    /**
     * Heap logs the tap even for a null catalog; a non-null catalog is stored as the current
     * catalog, which the catalog screen then reads.
     */
    @Override
    public void onAuctionClicked(Catalog catalog) {
        AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - My Auctions",
                new HashMap<>());
        if (catalog != null) {
            subscriptionService.setCurrentCatalog(catalog);
            ((BaseActivity) getActivity()).showCatalogScreen();
        }
    }

    /**
     * Fetches the auction house by the catalog's house ref and opens its page only if the result
     * is a Seller and the activity is still alive; failures do nothing.
     */
    @Override
    public void onAuctionHouseNameClicked(Catalog catalog) {
        asyncService.getAuctionHouse(catalog.getHouseRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null && obj instanceof Seller && getActivity() != null && !getActivity().isFinishing()) {
                    Seller response = (Seller) obj;
                    ((BaseActivity) getActivity()).showAuctionHousePageScreen("", response);
                }
            }
        });
    }

    @Override
    public void onEnterLiveAuctionClicked(Catalog catalog) {
        if (catalog != null) {
            ((BaseActivity) getActivity()).enterLiveAuction(catalog);
        }
    }

    /**
     * Heap tracking comes before navigation, so the tap is logged even if the cast fails.
     */
    @Override
    public void onViewAllMyAuctionsClicked() {
        AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - My Auctions - View All",
                new HashMap<>());
        ((BaseActivity)getActivity()).showMyAuctions();
    }

    /**
     * Logs the category name and ref, then maps the super category ref to its SearchCategory
     * constant; a ref not listed here is tracked but opens nothing.
     */
    @Override
    public void onSuperCategoryClicked(Category superCategory) {
        Map<String, String> heapTrackingMap = new HashMap<>();
        heapTrackingMap.put("Category Name", superCategory.getName());
        heapTrackingMap.put("Category Ref", superCategory.getRef());
        AppUtils.trackHeap(getActivity(),
                "INV Android - Home - Click - Browse by Category",
                heapTrackingMap);
        switch (superCategory.getRef()) {
            case "5P1KWJO0ML":
                showSearchCategoryResults(SearchCategory.WINE_SPIRITS);
                break;
            case "URF9IESAHL":
                showSearchCategoryResults(SearchCategory.ASIAN_ART);
                break;
            case "YKGNZXS2MH":
                showSearchCategoryResults(SearchCategory.JEWELRY);
                break;
            case "WIARM9WZTW":
                showSearchCategoryResults(SearchCategory.AUTO_MOBILE);
                break;
            case "HV9SJ0PETO":
                showSearchCategoryResults(SearchCategory.DECORATIVE_ART);
                break;
            case "BQWOG3FLWY":
                showSearchCategoryResults(SearchCategory.COLLECTIBLES);
                break;
            case "66MNH3RVXU":
                showSearchCategoryResults(SearchCategory.FURNITURE);
                break;
            case "TJYLLGLDKA":
                showSearchCategoryResults(SearchCategory.GUNS);
                break;
            case "MU8Q47SBT3":
                showSearchCategoryResults(SearchCategory.REAL_ESTATE);
                break;
            case "SG2BIX3JPJ":
                showSearchCategoryResults(SearchCategory.FINE_ART);
                break;
            case "0HV8BV6K8Y":
                showSearchCategoryResults(SearchCategory.DOLLS);
                break;
            case "WXJEP9TUWL":
                showSearchCategoryResults(SearchCategory.GENERAL);
                break;
        }
    }

    /**
     * Footers link to followed keywords and artists, so they do nothing while logged out.
     */
    @Override
    public void onFooterClicked(EvergageSectionFooterType sectionFooterType) {
        if (!prefs.isLoggedIn().get()) return;
        switch (sectionFooterType) {
            case VIEW_KEYWORDS:
                AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - View Keywords You Follow",
                        new HashMap<>());
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).switchToMainFollowingScreen(LotsSectionType.KEYWORDS, true);
                }
                break;
            case VIEW_ARTISTS:
                AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - View Artists You Follow",
                        new HashMap<>());
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).switchToMainFollowingScreen(LotsSectionType.ARTISTS, true);
                }
                break;
        }
    }

    @Override
    public void onLCBHighBidBadgeClicked() {
        AppUtils.showLCBHighBidderAlert(getActivity());
    }

    /**
     * Ignores lots without a ref. Otherwise it stores the lot as the current lot, opens its detail
     * screen with the HOME source, then logs analytics for the section.
     */
    @Override
    public void onLotClicked(Lot lot, LotsSectionType sectionType) {
        if (lot != null && !TextUtils.isEmpty(lot.getLotRef())) {
            // Stored before navigating so the detail screen can read it.
            subscriptionService.setCurrentLot(lot);
            ((BaseActivity) getActivity()).showLotDetailFromSearchScreen(lot, ActionSource.HOME);
            switch (sectionType) {
                case RECOMMENDED_ITEMS:
                    AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Recommended Lots",
                            lot.getHeapTrackingMap());
                    fireBaseAnalyticsService.trackEvent("recommended_lot_clicked", getLotBundle(lot));
                    break;
                case RECENTLY_VIEWED:
                    AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Recently Viewed Items",
                            lot.getHeapTrackingMap());
                    fireBaseAnalyticsService.trackEvent("recently_viewed_lot_clicked", getLotBundle(lot));
                    break;
                case NEW_ON_INVALUABLE:
                    AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - New & Interesting Finds",
                            lot.getHeapTrackingMap());
                    fireBaseAnalyticsService.trackEvent("new_on_inv_lot_clicked", getLotBundle(lot));
                    break;
                // New items are logged to Heap only, with no Firebase event; sections without a
                // case are not tracked.
                case NEW_ITEMS:
                    AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Explore More New Items",
                            lot.getHeapTrackingMap());
                    break;
                case NEW_FROM_PREMIER_SELLER:
                    AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - New from Our Premier Sellers",
                            lot.getHeapTrackingMap());
                    fireBaseAnalyticsService.trackEvent("new_from_premier_seller_lot_clicked", getLotBundle(lot));
                    break;
                case MY_SAVED_LOTS:
                    AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - My Saved Items",
                            lot.getHeapTrackingMap());
                    fireBaseAnalyticsService.trackEvent("home_saved_lot_clicked", getLotBundle(lot));
                    break;
                case MY_BIDS:
                    AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - My Bids", lot.getHeapTrackingMap());
                    fireBaseAnalyticsService.trackEvent("home_bid_lot_clicked", getLotBundle(lot));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Dispatches on the recent search type: a house opens the seller page after a lookup, a
     * category opens super or sub category results, an artist opens the artist page, and anything
     * else runs a keyword search.
     */
    @Override
    public void onRecentSearchClicked(RecentSearch recentSearch) {
        AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Recent Search Pill",
                new HashMap<>());

        if (recentSearch.getSearchType() == RecentSearch.Type.HOUSE.getType()) {
            Bundle bundle = new Bundle();
            bundle.putString("seller", recentSearch.getSearchName());
            fireBaseAnalyticsService.trackEvent("recent_search_pill_seller_clicked", bundle);

            // The result may arrive after navigation, so the page opens only if the fragment is
            // still visible and the result is a Seller.
            asyncService.getAuctionHouseOrGallery(recentSearch.getSearchValue(), new ApiCallback() {
                @Override
                public void onSuccess(Object object) {
                    if (getActivity() != null && !getActivity().isFinishing() && isVisible() && object != null) {
                        if (object instanceof Seller) {
                            Seller seller = (Seller)object;
                            ((MainActivity)getActivity()).showAuctionHousePageScreen(null, seller);
                        }
                    }
                }
            });
        } else if (recentSearch.getSearchType() == RecentSearch.Type.CATEGORY.getType()) {
            Bundle bundle = new Bundle();
            bundle.putString("category", recentSearch.getSearchName());
            fireBaseAnalyticsService.trackEvent("recent_search_pill_category_clicked", bundle);

            // The category level decides the route: a super category becomes the current search
            // category before its results open, other levels build a custom category for the
            // sub-category results screen; both need MainActivity.
            Category category = new Category(recentSearch.getSearchName(), recentSearch.getSearchValue());
            boolean isSuperCategory = category.getCategoryLevel().equalsIgnoreCase("SUPER");
            SearchCategory searchCategory;
            if (isSuperCategory) {
                searchCategory = SearchCategory.getSuperCategory(category.getRef());
            } else {
                searchCategory = SearchCategory.getCustomCategory(category.name, category.ref);
            }
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof MainActivity) {
                if (isSuperCategory) {
                    subscriptionService.setCurrentSearchCategory(searchCategory, false);
                    ((BaseActivity) activity).showSearchCategoryResults(null);
                } else {
                    ((BaseActivity) activity).showSearchSubCategoryResults(null, searchCategory, false);
                }
            }
        } else if (recentSearch.getSearchType() == RecentSearch.Type.ARTIST.getType()) {
            Bundle bundle = new Bundle();
            bundle.putString("artist", recentSearch.getSearchName());
            fireBaseAnalyticsService.trackEvent("recent_search_pill_artist_clicked", bundle);

            // The artist is rebuilt from the stored name and ref without a lookup.
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof BaseActivity) {
                ((BaseActivity) activity).showArtistPage(new Artist(recentSearch.getSearchName(), recentSearch.getSearchValue()));
            }
        } else {
            // Unknown types fall back to a keyword search on the saved name with an empty second
            // argument.
            Bundle bundle = new Bundle();
            bundle.putString("keyword", recentSearch.getSearchName());
            fireBaseAnalyticsService.trackEvent("recent_search_pill_keyword_clicked", bundle);

            ((BaseActivity)getActivity()).showSearchResultsScreen(recentSearch.getSearchName(), "");
        }
    }

    @Override
    public void onRecentSearchesUpdated(List<RecentSearch> recentSearches) {
        updateRecyclerViewData();
    }

    /**
     * Logged in: the watch goes through pendingActionService at once, passing the lot's Evergage
     * ad flag. Logged out: the lot ref is kept so onLoginFragmentDetached can revert it, the watch
     * is queued and the sign-in screen opens.
     */
    @Override
    public void onLotFavorited(Lot lot, boolean isFavored, LotsSectionType sectionType) {
        if (prefs.isLoggedIn().get()) {
            pendingActionService.watchLot(ActionSource.HOME, lot.getLotRef(), isFavored, false, lot.isEvergageAd, false, null);
        } else {
            lotRefToWatch = lot.getLotRef();
            pendingActionService.queueWatchLot(ActionSource.HOME, lot.getLotRef(), isFavored);
            ((BaseActivity)getActivity()).showSSOScreen();
        }
    }

    /**
     * Evergage-backed sections open the generic lots page with the HOME source, and any section
     * without its own case does too; bids and saved lots open their member screens.
     */
    @Override
    public void onViewAllLotsClicked(LotsSectionType type, String sectionName, String sectionRef) {
        switch (type) {
            case RECOMMENDED_ITEMS:
                ((BaseActivity) getActivity()).showEvergageLotsPage(type, ActionSource.HOME);
                AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Recommended Lots - View All",
                        new HashMap<>());
                break;
            case NEW_ON_INVALUABLE:
                ((BaseActivity)getActivity()).showEvergageLotsPage(type, ActionSource.HOME);
                AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - New & Interesting Finds - View All",
                        new HashMap<>());
                break;
            case NEW_ITEMS:
                ((BaseActivity)getActivity()).showEvergageLotsPage(type, ActionSource.HOME);
                AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Explore More New Items - View All",
                        new HashMap<>());
                break;
            case NEW_FROM_PREMIER_SELLER:
                ((BaseActivity)getActivity()).showEvergageLotsPage(type, ActionSource.HOME);
                AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - New from Our Premier Sellers - View All",
                        new HashMap<>());
                break;
            case MY_SAVED_LOTS:
                AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - My Saved Items - View All",
                        new HashMap<>());
                ((BaseActivity)getActivity()).showMySavedLots();
                break;
            case MY_BIDS:
                AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - My Bids - View All",
                        new HashMap<>());
                ((BaseActivity)getActivity()).showMyBids();
                break;
            default:
                ((BaseActivity)getActivity()).showEvergageLotsPage(type, ActionSource.HOME);
                break;
        }
    }

    /**
     * Opened with the fragment, so the password screen starts from this fragment.
     */
    @Override
    public void updatePassword() {
        ChangePasswordActivity_.intent(HomeFragment.this).start();
    }

    /**
     * Selects the auctions tab before switching screens so the bottom bar matches; MainActivity
     * hosts only.
     */
    @Override
    public void onViewAllUpcomingAuctions() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectBottomNavigationViewItem(R.id.navigation_auctions);
            ((MainActivity) getActivity()).switchToAuctionsScreen();
        }
    }

    /**
     * The three member refresh callbacks only store totals and do not rebuild, so new counts
     * appear on the next updateRecyclerViewData; a null response keeps the previous total.
     */
    @Override
    public void onMyCurrentAuctionsRefreshed(MyAuctionsResponse response) {
        if (response != null) {
            auctionsCount = response.totalElementCount();
        }
    }

    @Override
    public void onMyCurrentBidsRefreshed(OASLotsResponse response) {
        if (response != null) {
            bidsCount = response.getTotalElementCount();
        }
    }

    @Override
    public void onMyCurrentSavedLotsRefreshed(OASMySavedLotsResponse response) {
        if (response != null) {
            savedLotsCount = response.getTotalElementCount();
        }
    }

    /**
     * The flag only chooses which Firebase event name is logged; both buttons open account
     * creation.
     */
    @Override
    public void onCreateAccountButtonClicked(boolean isHeaderButton) {
        AppUtils.trackHeap(getActivity(), "INV Android - Home - Click - Create an Account", new HashMap<>());
        fireBaseAnalyticsService.trackEvent(isHeaderButton ? "home_sign_up_top" : "home_sign_up_bottom", new Bundle());
        CreateNewAccountActivity_.intent(getActivity()).start();
    }

    @Override
    public void onMyAccountRefreshed() {
        updateRecyclerViewData();
    }

    @Override
    public void onFeaturedAuctionsRefreshed() {
        // Set before the rebuild so the new featured pager row records its impression once.
        shouldTrackImpressionOnFirstLoad = true;
        updateRecyclerViewData();
    }
}
