/*
 * Builds and runs a discovery screen: one RecyclerView whose sections are recent searches, super
 * categories, featured auctions, premium lots, premier-seller lots, in-demand artists and
 * recommended lots, all read from lists cached in subscriptionService. The fetch methods store
 * their results back into subscriptionService and do not touch the view. updateRecyclerViewData
 * rebuilds the whole item list from those caches whenever a notification callback or a local
 * change calls it. Adapter click callbacks lead to activity navigation plus analytics events.
 * Watch and follow actions made while logged out are held in fields and pendingActionService until
 * the sign-in screen reports back.
 */
package com.telveza.invaluable.fragment.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evergage.android.Campaign;
import com.google.android.material.appbar.AppBarLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.EvergageSectionFooterType;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends BaseFragment implements Interfaces.EnvironmentChanged, Interfaces.UserLoginChanged, Interfaces.LoginFragmentDetached, Interfaces.FeaturedAuctionsRefreshed, Interfaces.LotUpdated, Interfaces.WatchLotUpdated, HomeAdapter.LotClickListener, HomeAdapter.EvergageSectionFooterClickListener, HomeAdapter.RecentSearchClickListener, HomeAdapter.ArtistClickListener, HomeAdapter.SuperCategoryClickListener, HomeAdapter.AuctionClickListener, HomeAdapter.RecommendedItemsFooterClickListener, Interfaces.OverlayFragmentDismissed, Interfaces.FollowArtistAfterLogin, Interfaces.ArtistFollowedUpdated, Interfaces.EvergageHomeCampaignUpdated, Interfaces.RecentSearchesUpdated {
    /**
     * The last campaign returned for each section. Each fetch passes its section's campaign back
     * to getEvergageLots, and each load callback replaces it.
     */
    private Campaign activeDiscoverPremiumLotsCampaign;
    private Campaign activeInDemandArtistsCampaign;
    private Campaign activeNewFromPremierSellersCampaign;
    private Campaign activeRecommendedLotsCampaign;
    protected HomeAdapter adapter;
    protected AppBarLayout appBarLayout;
    /**
     * Artist whose follow button was tapped while logged out. onFollowArtistAfterLogin consumes
     * it, and onLoginFragmentDetached clears it.
     */
    private Artist artistToFollow;
    /**
     * Ref of the lot favorited while logged out. If the login screen closes and the user is still
     * logged out, onLoginFragmentDetached uses it to reset the lot's watch flag to false.
     */
    private String lotRefToWatch;
    protected ProgressBar progressBar;
    protected SwipeRefreshLayout pullToRefreshView;
    protected RecyclerView recyclerView;
    /**
     * Set by onFeaturedAuctionsRefreshed and passed once into the next FeaturedViewPagerType.
     * updateRecyclerViewData then clears it, so impressions are tracked only on the first rebuild
     * after a refresh.
     */
    private boolean shouldTrackImpressionOnFirstLoad;
    /**
     * Schedules the API fallback for recommended lots. onSearchRecommendedLotsLoaded cancels it
     * when Evergage answers first.
     */
    private Handler evergageNoResponseHandler = new Handler();
    // Falls back to the API recommendations when Evergage does not answer in time
    private Runnable evergageNoResponseRunnable = new Runnable() {
        @Override
        public final void run() {
            SearchFragment.this.getApiRecommendedLots();
        }
    };
    /**
     * True after the API fallback has run. A later Evergage answer then logs the override event
     * and resets this flag.
     */
    private boolean internalRecsLoaded = false;
    private final int RECOMMENDED_LOT_PAGE_SIZE = 8;
    /**
     * Lets only the first in-demand-artists callback per request through. getInDemandArtists
     * resets it before each request.
     */
    private boolean ignoreInDemandArtistsCallback = false;
    /**
     * Reused for every rebuild. It is cleared and refilled in place, then handed to the adapter.
     */
    private final List<HomeAdapter.HomeItemType> viewTypes = new ArrayList();
    /**
     * How many recommended lots are shown. It starts at 8, grows by 8 on each load-more tap, is
     * clamped to the list size, and is reset to 8 on pull-to-refresh.
     */
    private int currentRecommendedLotCount = 8;

    /**
     * Maps a super-category ref to its localized name and logs browse_category with that name. Any
     * ref outside the twelve cases gives an empty name and logs nothing. Every ref handled in
     * onSuperCategoryClicked has a case here, so the two switches must be kept in step.
     */
    private void trackSearchScreen(String ref) {
        String categoryName;
        switch (ref) {
            case "MU8Q47SBT3":
                categoryName = getString(R.string.search_real_estates);
                break;
            case "66MNH3RVXU":
                categoryName = getString(R.string.search_furniture);
                break;
            case "SG2BIX3JPJ":
                categoryName = getString(R.string.search_fine_art);
                break;
            case "WXJEP9TUWL":
                categoryName = getString(R.string.search_general);
                break;
            case "5P1KWJO0ML":
                categoryName = getString(R.string.search_wine);
                break;
            case "YKGNZXS2MH":
                categoryName = getString(R.string.search_jewelry);
                break;
            case "BQWOG3FLWY":
                categoryName = getString(R.string.search_collectibles);
                break;
            case "WIARM9WZTW":
                categoryName = getString(R.string.search_automobiles);
                break;
            case "URF9IESAHL":
                categoryName = getString(R.string.search_asian_art);
                break;
            case "HV9SJ0PETO":
                categoryName = getString(R.string.search_decorative_art);
                break;
            case "TJYLLGLDKA":
                categoryName = getString(R.string.search_guns);
                break;
            case "0HV8BV6K8Y":
                categoryName = getString(R.string.search_dolls);
                break;
            default:
                categoryName = "";
                break;
        }
        // Unknown refs stop here, so no event with a blank category is sent.
        if (categoryName.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("inv_search_category", categoryName);
        this.fireBaseAnalyticsService.trackEvent("browse_category", bundle);
    }

    /**
     * Logs the tap, then opens the search input screen with an empty query. This assumes the host
     * activity is a MainActivity, since the cast fails otherwise.
     */
    protected void searchClicked() {
        AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - Search", new HashMap());
        ((MainActivity) getActivity()).showSearchInputScreen("", false, true);
    }

    /**
     * Wires the adapter, listeners and layout, then fetches only the sections whose cached lists
     * are empty, so cached data from an earlier visit is shown at once. The view fields must
     * already be bound, because each one is dereferenced here without a null check.
     */
    public void init() {
        this.pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        this.adapter = new HomeAdapter(getActivity(), getChildFragmentManager());
        this.recyclerView.setAdapter(this.adapter);
        this.pullToRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SearchFragment.this.pullToRefresh();
            }
        });
        this.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                SearchFragment.this.onAppBarOffsetChanged(appBarLayout, verticalOffset);
            }
        });
        this.adapter.setSearchTab(true);
        this.adapter.setLotClickListener(this);
        this.adapter.setRecommendedItemsFooterClickListener(this);
        this.adapter.setRecentSearchClickListener(this);
        this.adapter.setArtistClickListener(this);
        this.adapter.setAuctionClickListener(this);
        this.adapter.setSuperCategoryClickListener(this);
        // Two spans in vertical orientation (1 is VERTICAL). The staggered lot and artist items
        // fill these two columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setDrawingCacheQuality(0);
        this.recyclerView.setItemAnimator(null);
        // The lists are read before any fetch starts. An empty list means no data is cached yet
        // for that section.
        List<Lot> searchRecommendedLots = this.subscriptionService.getSearchRecommendedLots();
        List<Lot> newFromPremierSellers = this.subscriptionService.getNewFromPremierSellers();
        List<Lot> discoverPremiumLots = this.subscriptionService.getDiscoverPremiumLots();
        List<Artist> inDemandArtists = this.subscriptionService.getInDemandArtists();
        if (newFromPremierSellers.isEmpty()) {
            getNewFromPremierSellers();
        }
        if (discoverPremiumLots.isEmpty()) {
            getPremiumLots();
        }
        if (searchRecommendedLots.isEmpty()) {
            getSearchRecommendedLots();
        }
        if (inDemandArtists.isEmpty()) {
            getInDemandArtists();
        }
        ((BaseActivity) getActivity()).loadRecentSearches();
        // Passing null as the callback means no spinner is stopped here, unlike in pullToRefresh.
        if (this.subscriptionService.getFeaturedAuctions().isEmpty()) {
            this.asyncService.pullToRefreshSearchTab(null);
        }
        // Renders whatever is cached right away. Sections still loading simply stay out of the
        // list until a later rebuild.
        updateRecyclerViewData();
        // After 3000 ms, sections that are still empty are requested again. This is also where the
        // API fallback for recommended lots gets armed.
        this.recyclerView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                SearchFragment.this.retryLoadingEvergageItems();
            }
        }, 3000L);
    }

    /**
     * AppBarLayout reports an offset of 0 only when it is fully expanded. Swipe-to-refresh is
     * therefore allowed only then, and a downward drag while the bar is collapsed scrolls instead
     * of refreshing.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.pullToRefreshView.setEnabled(verticalOffset == 0);
    }

    /**
     * Re-requests each section whose cache is still empty. Timeline example: init at 0 s, the
     * retry runs at 3 s, and if Evergage has not answered by 6 s the API recommendations load
     * instead.
     */
    private void retryLoadingEvergageItems() {
        List<Lot> searchRecommendedLots = this.subscriptionService.getSearchRecommendedLots();
        List<Lot> newFromPremierSellers = this.subscriptionService.getNewFromPremierSellers();
        List<Lot> discoverPremiumLots = this.subscriptionService.getDiscoverPremiumLots();
        if (this.subscriptionService.getInDemandArtists().isEmpty()) {
            getInDemandArtists();
        }
        if (newFromPremierSellers.isEmpty()) {
            getNewFromPremierSellers();
        }
        if (discoverPremiumLots.isEmpty()) {
            getPremiumLots();
        }
        if (searchRecommendedLots.isEmpty()) {
            getSearchRecommendedLots();
            // Only recommended lots get a fallback. The runnable is removed again in
            // onSearchRecommendedLotsLoaded.
            this.evergageNoResponseHandler.postDelayed(this.evergageNoResponseRunnable, 3000L);
        }
    }

    /**
     * Refetches every section whether or not it is cached, and also reloads recent searches. The
     * spinner is stopped only by the featured-auctions request's callbacks, on success or error
     * alike.
     */
    private void pullToRefresh() {
        // The recommended section shrinks back to its first page of 8 lots.
        this.currentRecommendedLotCount = 8;
        ((BaseActivity) getActivity()).loadRecentSearches();
        getSearchRecommendedLots();
        getNewFromPremierSellers();
        getPremiumLots();
        getInDemandArtists();
        this.asyncService.pullToRefreshSearchTab(new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                // The callback can arrive after the fragment has left its activity. Touching
                // pullToRefreshView then would act on a screen that is gone, so the method returns
                // early.
                if (SearchFragment.this.getActivity() == null || SearchFragment.this.getActivity().isFinishing() || !SearchFragment.this.isAdded() || SearchFragment.this.isDetached()) {
                    return;
                }
                SearchFragment.this.pullToRefreshView.setRefreshing(false);
            }

            @Override
            public void onError(Exception e) {
                if (SearchFragment.this.getActivity() == null || SearchFragment.this.getActivity().isFinishing() || !SearchFragment.this.isAdded() || SearchFragment.this.isDetached()) {
                    return;
                }
                SearchFragment.this.pullToRefreshView.setRefreshing(false);
            }
        });
    }

    /**
     * Called by the no-response runnable. It records the fallback in analytics and sets
     * internalRecsLoaded before starting the API request, so a late Evergage answer can be
     * detected.
     */
    private void getApiRecommendedLots() {
        this.fireBaseAnalyticsService.trackEvent("internal_search_recs_loaded", new Bundle());
        this.internalRecsLoaded = true;
        this.asyncService.getSearchRecommendedLots(null);
    }

    /**
     * Requests the recommended-lots campaign, reusing the last active campaign for this section.
     */
    private void getSearchRecommendedLots() {
        getEvergageLots(this.activeRecommendedLotsCampaign, LotsSectionType.SEARCH_RECOMMENDED_ITEMS,
                (campaign, type, lots, artists) -> onSearchRecommendedLotsLoaded(campaign, type, lots, artists));
    }

    /**
     * Handles an Evergage answer for recommended lots. The analytics event name shows whether it
     * replaced API results or arrived first. Either way the pending fallback is cancelled and the
     * lots are stored, but the list is not rebuilt here.
     */
    private void onSearchRecommendedLotsLoaded(Campaign campaign, LotsSectionType type, List lots, List artists) {
        if (this.internalRecsLoaded) {
            this.fireBaseAnalyticsService.trackEvent("evergage_search_recs_overriding_api", new Bundle());
            this.internalRecsLoaded = false;
        } else {
            this.fireBaseAnalyticsService.trackEvent("evergage_search_recs_loaded", new Bundle());
        }
        // Without this, the runnable could still fire after Evergage answered and overwrite its
        // results with API lots.
        this.evergageNoResponseHandler.removeCallbacks(this.evergageNoResponseRunnable);
        this.activeRecommendedLotsCampaign = campaign;
        this.subscriptionService.setSearchRecommendedLots(lots);
    }

    private void getNewFromPremierSellers() {
        getEvergageLots(this.activeNewFromPremierSellersCampaign, LotsSectionType.NEW_FROM_PREMIER_SELLER,
                (campaign, type, lots, artists) -> onNewFromPremierSellersLoaded(campaign, type, lots, artists));
    }

    /**
     * Stores the campaign and its lots. The screen updates only on the next call to
     * updateRecyclerViewData.
     */
    private void onNewFromPremierSellersLoaded(Campaign campaign, LotsSectionType type, List lots, List artists) {
        this.fireBaseAnalyticsService.trackEvent("evergagePremierSellerItemsLoaded", new Bundle());
        this.activeNewFromPremierSellersCampaign = campaign;
        this.subscriptionService.setNewFromPremierSellers(lots);
    }

    private void getPremiumLots() {
        getEvergageLots(this.activeDiscoverPremiumLotsCampaign, LotsSectionType.DISCOVER_PREMIUM_LOTS, new ArrayList(), null,
                (campaign, type, lots, artists) -> onPremiumLotsLoaded(campaign, type, lots, artists));
    }

    /**
     * Same pattern as the premier-seller handler, but the lots go to the discover-premium cache.
     */
    private void onPremiumLotsLoaded(Campaign campaign, LotsSectionType type, List lots, List artists) {
        this.fireBaseAnalyticsService.trackEvent("evergageDiscoverPremierSellerItemsLoaded", new Bundle());
        this.activeDiscoverPremiumLotsCampaign = campaign;
        this.subscriptionService.setDiscoverPremiumLots(lots);
    }

    /**
     * Clearing the ignore flag first lets exactly one callback from this request be applied.
     */
    private void getInDemandArtists() {
        this.ignoreInDemandArtistsCallback = false;
        getEvergageLots(this.activeInDemandArtistsCampaign, LotsSectionType.IN_DEMAND_ARTISTS, new ArrayList(), null,
                (campaign, type, lots, artists) -> onInDemandArtistsLoaded(campaign, type, lots, artists));
    }

    /**
     * The first callback sets the flag, so any further callback for the same request returns
     * early. Artists, not lots, are taken from the result.
     */
    private void onInDemandArtistsLoaded(Campaign campaign, LotsSectionType type, List lots, List artists) {
        if (this.ignoreInDemandArtistsCallback) {
            return;
        }
        this.ignoreInDemandArtistsCallback = true;
        this.fireBaseAnalyticsService.trackEvent("evergageInDemandArtistsLoaded", new Bundle());
        this.activeInDemandArtistsCampaign = campaign;
        this.subscriptionService.setInDemandArtists(artists);
    }

    /**
     * Does nothing for a null artist, which is the case when onFollowArtistAfterLogin runs after
     * artistToFollow was cleared. It logs the follow or unfollow, then sends the single artist ref
     * to the API.
     */
    private void followArtist(final Artist artist, final boolean follow) {
        if (artist == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("artist", artist.getDisplayName());
        bundle.putString("artist_ref", artist.getArtistRef());
        this.fireBaseAnalyticsService.trackEvent(follow ? "follow_artist_search" : "unfollow_artist_search", bundle);
        // Only onSuccess is overridden. The followed flag is flipped in both the noteworthy and
        // in-demand caches only after the server accepts the request, so the shown state follows
        // the server result.
        this.asyncService.followArtists(new ArrayList<>(Arrays.asList(artist.getArtistRef())), follow, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                AppUtils.updateArtistFollowed(SearchFragment.this.subscriptionService.getNoteworthyArtists(), artist.getArtistRef(), follow);
                AppUtils.updateArtistFollowed(SearchFragment.this.subscriptionService.getInDemandArtists(), artist.getArtistRef(), follow);
                SearchFragment.this.updateRecyclerViewData();
            }
        });
    }

    /**
     * Rebuilds every row from the current caches, in a fixed order. Safe to call before the view
     * exists, because a null recyclerView makes it return.
     */
    protected void updateRecyclerViewData() {
        if (this.recyclerView == null) {
            return;
        }
        // Clearing first keeps rebuilds from duplicating rows, because the same list instance is
        // reused.
        this.viewTypes.clear();
        List<RecentSearch> allRecentSearches = this.subscriptionService.getAllRecentSearches();
        this.viewTypes.add(new HomeAdapter.RecentSearchesType(allRecentSearches));
        List<Catalog> featuredAuctions = this.subscriptionService.getFeaturedAuctions();
        List<Lot> searchRecommendedLots = this.subscriptionService.getSearchRecommendedLots();
        List<Lot> newFromPremierSellers = this.subscriptionService.getNewFromPremierSellers();
        List<Lot> discoverPremiumLots = this.subscriptionService.getDiscoverPremiumLots();
        List<Artist> inDemandArtists = this.subscriptionService.getInDemandArtists();
        // The category row and the recent-searches row are added on every rebuild, whatever the
        // data.
        this.viewTypes.add(new HomeAdapter.SuperCategoriesType());
        if (featuredAuctions != null && !featuredAuctions.isEmpty()) {
            this.viewTypes.add(new HomeAdapter.FeaturedViewPagerType(featuredAuctions, this.shouldTrackImpressionOnFirstLoad, false));
            // Reset only when the featured row is actually added, so the impression flag survives
            // rebuilds that happen before auctions arrive.
            this.shouldTrackImpressionOnFirstLoad = false;
        }
        if (!discoverPremiumLots.isEmpty()) {
            // subList gives a view of the first 12 lots, so a cache of 20 shows 12. The cached
            // list itself is left at full length.
            if (discoverPremiumLots.size() > 12) {
                discoverPremiumLots = discoverPremiumLots.subList(0, 12);
            }
            this.viewTypes.add(new HomeAdapter.LotsPreviewType(discoverPremiumLots, this.prefs.isLoggedIn().get().booleanValue(), true, LotsSectionType.DISCOVER_PREMIUM_LOTS));
        }
        if (!newFromPremierSellers.isEmpty()) {
            if (newFromPremierSellers.size() > 12) {
                newFromPremierSellers = newFromPremierSellers.subList(0, 12);
            }
            this.viewTypes.add(new HomeAdapter.LotsPreviewType(newFromPremierSellers, this.prefs.isLoggedIn().get().booleanValue(), true, LotsSectionType.NEW_FROM_PREMIER_SELLER));
        }
        // A single artist is not shown: the section needs at least 2 artists. It shows at most 10
        // after its header, so 15 cached artists give 10 rows.
        if (inDemandArtists.size() > 1) {
            this.viewTypes.add(new HomeAdapter.EvergageStaggeredLotsHeaderType(LotsSectionType.IN_DEMAND_ARTISTS));
            int i = 0;
            for (Artist artist : inDemandArtists) {
                if (i >= 10) {
                    break;
                }
                this.viewTypes.add(new HomeAdapter.EvergageArtistType(artist, LotsSectionType.IN_DEMAND_ARTISTS));
                i++;
            }
        }
        // Also needs at least 2 lots. Rows stop at currentRecommendedLotCount; for example, 20
        // lots with a count of 8 give 8 rows, and the footer receives (8, 20).
        if (searchRecommendedLots.size() > 1) {
            this.viewTypes.add(new HomeAdapter.EvergageStaggeredLotsHeaderType(LotsSectionType.RECOMMENDED_ITEMS));
            int i2 = 0;
            for (Lot lot : searchRecommendedLots) {
                if (i2 >= this.currentRecommendedLotCount) {
                    break;
                }
                this.viewTypes.add(new HomeAdapter.EvergageStaggeredLotType(lot, true, LotsSectionType.RECOMMENDED_ITEMS));
                i2++;
            }
            // The footer gets the shown count and the total, so the adapter can decide whether a
            // load-more control still applies.
            this.viewTypes.add(new HomeAdapter.RecommendedItemsFooterType(this.currentRecommendedLotCount, searchRecommendedLots.size()));
        }
        // 8 and 0 are View.GONE and View.VISIBLE.
        this.recyclerView.setVisibility(this.viewTypes.isEmpty() ? 8 : 0);
        this.progressBar.setVisibility(this.viewTypes.size() >= 2 ? 8 : 0);
        this.adapter.setViewTypes(this.viewTypes);
    }

    /**
     * The layout state is captured once, before any runnable runs, so every delayed restore from 0
     * to 499 ms applies the same scroll position.
     */
    @Override
    public void onOverlayFragmentDismissed() {
        final Parcelable onSaveInstanceState = this.recyclerView.getLayoutManager().onSaveInstanceState();
        // Keep restoring the saved scroll state while the list settles after the overlay closes
        for (int i = 0; i < 500; i++) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SearchFragment.this.restoreLayoutState(onSaveInstanceState);
                }
            }, i);
        }
    }

    /**
     * Skips the restore when the view has been released, since runnables can still fire after
     * that.
     */
    private void restoreLayoutState(Parcelable parcelable) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(parcelable);
        }
    }

    /**
     * Lots without a ref are ignored. The current lot is stored before navigating, and analytics
     * vary by section: premium lots log only the trackHeap event, recommended and premier-seller
     * lots also log a Firebase event, and other sections log nothing.
     */
    @Override
    public void onLotClicked(Lot lot, LotsSectionType lotsSectionType) {
        if (lot != null && !TextUtils.isEmpty(lot.getLotRef())) {
            this.subscriptionService.setCurrentLot(lot);
            ((BaseActivity) getActivity()).showLotDetailFromSearchScreen(lot, ActionSource.DISCOVER);
            switch (lotsSectionType) {
                case DISCOVER_PREMIUM_LOTS:
                    AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - Featured Lots", lot.getHeapTrackingMap());
                    break;
                case RECOMMENDED_ITEMS:
                    AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - Recommended Lots", lot.getHeapTrackingMap());
                    this.fireBaseAnalyticsService.trackEvent("recommended_lot_clicked", getLotBundle(lot));
                    break;
                case NEW_FROM_PREMIER_SELLER:
                    AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - New from Our Premier Sellers", lot.getHeapTrackingMap());
                    this.fireBaseAnalyticsService.trackEvent("new_from_premier_seller_lot_clicked", getLotBundle(lot));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the full list page for the section. Only the premium and premier-seller sections log a
     * click event.
     */
    @Override
    public void onViewAllLotsClicked(LotsSectionType lotsSectionType, String sectionName, String sectionRef) {
        ((BaseActivity) getActivity()).showEvergageLotsPage(lotsSectionType, ActionSource.DISCOVER);
        switch (lotsSectionType) {
            case DISCOVER_PREMIUM_LOTS:
                AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - Featured Lots - View All", new HashMap());
                break;
            case NEW_FROM_PREMIER_SELLER:
                AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - New from Our Premier Sellers", new HashMap());
                break;
            default:
                break;
        }
    }

    /**
     * When logged in, the watch is sent at once through pendingActionService. Otherwise it is
     * queued, the ref is kept so a cancelled login can undo the local flag, and the sign-in screen
     * opens.
     */
    @Override
    public void onLotFavorited(Lot lot, boolean watch, LotsSectionType lotsSectionType) {
        if (this.prefs.isLoggedIn().get().booleanValue()) {
            this.pendingActionService.watchLot(ActionSource.DISCOVER, lot.getLotRef(), watch, false, lot.isEvergageAd, false, null);
            return;
        }
        this.lotRefToWatch = lot.getLotRef();
        this.pendingActionService.queueWatchLot(ActionSource.DISCOVER, lot.getLotRef(), watch);
        ((BaseActivity) getActivity()).showSSOScreen();
    }

    /**
     * Logged-out users get no response. The keyword and artist footers switch to the matching
     * following tab, and only when the host is a MainActivity.
     */
    @Override
    public void onFooterClicked(EvergageSectionFooterType evergageSectionFooterType) {
        if (!this.prefs.isLoggedIn().get().booleanValue()) {
            return;
        }
        switch (evergageSectionFooterType) {
            case VIEW_KEYWORDS:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).switchToMainFollowingScreen(LotsSectionType.KEYWORDS, true);
                }
                break;
            case VIEW_ARTISTS:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).switchToMainFollowingScreen(LotsSectionType.ARTISTS, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Evergage-driven changes reach the screen only through this rebuild, because the load
     * callbacks just store data.
     */
    @Override
    public void onEvergageDataUpdated() {
        updateRecyclerViewData();
    }

    /**
     * Branches on the stored search type. A house reloads the seller and opens its page, a
     * category opens super- or sub-category results, and an artist opens the artist page. Any
     * other type is treated as a keyword search. Each branch logs its own pill event first.
     */
    @Override
    public void onRecentSearchClicked(RecentSearch recentSearch) {
        AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - Recent Search Pill", new HashMap());
        if (recentSearch.getSearchType() == RecentSearch.Type.HOUSE.getType()) {
            Bundle bundle = new Bundle();
            bundle.putString("seller", recentSearch.getSearchName());
            this.fireBaseAnalyticsService.trackEvent("recent_search_pill_seller_clicked", bundle);
            this.asyncService.getAuctionHouseOrGallery(recentSearch.getSearchValue(), new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    // The seller request is async, so the fragment may be hidden or gone when it
                    // returns. A wrong response type is also dropped.
                    if (SearchFragment.this.getActivity() == null || SearchFragment.this.getActivity().isFinishing() || !SearchFragment.this.isVisible() || responseObject == null || !(responseObject instanceof Seller)) {
                        return;
                    }
                    ((MainActivity) SearchFragment.this.getActivity()).showAuctionHousePageScreen(null, (Seller) responseObject);
                }
            });
        } else if (recentSearch.getSearchType() == RecentSearch.Type.CATEGORY.getType()) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("category", recentSearch.getSearchName());
            this.fireBaseAnalyticsService.trackEvent("recent_search_pill_category_clicked", bundle2);
            Category category = new Category(recentSearch.getSearchName(), recentSearch.getSearchValue());
            // Only a category whose level is SUPER is resolved by ref to a built-in super
            // category. Any other level becomes a custom category built from its name and ref.
            boolean equalsIgnoreCase = category.getCategoryLevel().equalsIgnoreCase("SUPER");
            SearchCategory superCategory = equalsIgnoreCase ? SearchCategory.getSuperCategory(category.getRef()) : SearchCategory.getCustomCategory(category.name, category.ref);
            FragmentActivity activity = getActivity();
            // The analytics event has already been sent when this returns, so a non-MainActivity
            // host logs the click but does not navigate.
            if (activity == null || !(activity instanceof MainActivity)) {
                return;
            }
            if (equalsIgnoreCase) {
                this.subscriptionService.setCurrentSearchCategory(superCategory, false);
                ((BaseActivity) activity).showSearchCategoryResults(null);
                return;
            }
            ((BaseActivity) activity).showSearchSubCategoryResults(null, superCategory, false);
        } else if (recentSearch.getSearchType() == RecentSearch.Type.ARTIST.getType()) {
            Bundle bundle3 = new Bundle();
            bundle3.putString("artist", recentSearch.getSearchName());
            this.fireBaseAnalyticsService.trackEvent("recent_search_pill_artist_clicked", bundle3);
            FragmentActivity activity2 = getActivity();
            if (activity2 == null || !(activity2 instanceof BaseActivity)) {
                return;
            }
            ((BaseActivity) activity2).showArtistPage(new Artist(recentSearch.getSearchName(), recentSearch.getSearchValue()));
        } else {
            // The stored name is used as the query text, with an empty second argument.
            Bundle bundle4 = new Bundle();
            bundle4.putString("keyword", recentSearch.getSearchName());
            this.fireBaseAnalyticsService.trackEvent("recent_search_pill_keyword_clicked", bundle4);
            ((BaseActivity) getActivity()).showSearchResultsScreen(recentSearch.getSearchName(), "");
        }
    }

    /**
     * Required by the listener interface. It does nothing on this screen.
     */
    @Override
    public void onViewAllMyAuctionsClicked() {
    }

    /**
     * The tap is logged even for a null artist, but the Firebase event and navigation happen only
     * for a non-null one.
     */
    @Override
    public void onArtistClicked(Artist artist, LotsSectionType lotsSectionType) {
        AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - In-Demand Artists", new HashMap());
        if (artist != null) {
            Bundle bundle = new Bundle();
            bundle.putString("artist", artist.getDisplayName());
            bundle.putString("artist_ref", artist.getArtistRef());
            this.fireBaseAnalyticsService.trackEvent("artist_homescreen_clicked", bundle);
            ((BaseActivity) getActivity()).showArtistPage(artist);
        }
    }

    /**
     * When logged out, the artist is kept in artistToFollow and a follow action is queued. The
     * actual request is sent later by onFollowArtistAfterLogin.
     */
    @Override
    public void onArtistFollowButtonClicked(Artist artist, boolean follow) {
        if (this.prefs.isLoggedIn().get().booleanValue()) {
            followArtist(artist, follow);
            return;
        }
        this.artistToFollow = artist;
        this.pendingActionService.queueFollowArtist();
        ((BaseActivity) getActivity()).showSSOScreen();
    }

    /**
     * The catalog is stored as current before the catalog screen opens, and that screen is opened
     * without arguments.
     */
    @Override
    public void onAuctionClicked(Catalog catalog) {
        if (catalog != null) {
            this.subscriptionService.setCurrentCatalog(catalog);
            ((BaseActivity) getActivity()).showCatalogScreen();
        }
    }

    @Override
    public void onEnterLiveAuctionClicked(Catalog catalog) {
        if (catalog != null) {
            ((BaseActivity) getActivity()).enterLiveAuction(catalog);
        }
    }

    /**
     * Fetches the house by ref, stores it as current and opens its page. A null or non-Seller
     * response, or a missing activity, stops it silently.
     */
    @Override
    public void onAuctionHouseNameClicked(Catalog catalog) {
        this.asyncService.getAuctionHouse(catalog.getHouseRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (SearchFragment.this.getActivity() == null || responseObject == null || !(responseObject instanceof Seller)) {
                    return;
                }
                Seller seller = (Seller) responseObject;
                SearchFragment.this.subscriptionService.setCurrentAuctionHouse(seller);
                ((BaseActivity) SearchFragment.this.getActivity()).showAuctionHousePageScreen("", seller);
            }
        });
    }

    /**
     * Grows the shown count by 8 and clamps it to the cache size. Example: with 20 lots the count
     * goes 8, 16, then 24 is clamped to 20. With 5 lots, one tap sets it to 5.
     */
    @Override
    public void onLoadMoreRecommendedItemsClicked() {
        AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - Recommended Lots - Load More", new HashMap());
        this.currentRecommendedLotCount += 8;
        if (this.currentRecommendedLotCount > this.subscriptionService.getSearchRecommendedLots().size()) {
            this.currentRecommendedLotCount = this.subscriptionService.getSearchRecommendedLots().size();
        }
        updateRecyclerViewData();
    }

    /**
     * Sets the impression flag before rebuilding, so this rebuild's featured row tracks
     * impressions.
     */
    @Override
    public void onFeaturedAuctionsRefreshed() {
        this.shouldTrackImpressionOnFirstLoad = true;
        updateRecyclerViewData();
    }

    /**
     * If the user is still logged out when the sign-in screen closes, the optimistic watch and
     * follow flags are reverted to false. Both pending fields are then cleared in every case.
     * onFollowArtistAfterLogin must run before this, since it reads artistToFollow.
     */
    @Override
    public void onLoginFragmentDetached() {
        if (this.lotRefToWatch != null && !this.prefs.isLoggedIn().get().booleanValue()) {
            onWatchLotUpdated(this.lotRefToWatch, false);
        }
        if (this.artistToFollow != null && !this.prefs.isLoggedIn().get().booleanValue()) {
            onArtistFollowed(this.artistToFollow.getArtistRef(), false);
        }
        this.artistToFollow = null;
        this.lotRefToWatch = null;
    }

    /**
     * A changed environment invalidates all cached sections, so everything is refetched.
     */
    @Override
    public void onEnvironmentChanged() {
        pullToRefresh();
    }

    /**
     * The login state changes what the sections return, so every section is reloaded.
     */
    @Override
    public void onLoginChanged(boolean loggedIn) {
        pullToRefresh();
    }

    /**
     * Patches the updated lot into each of the three lot caches, then rebuilds. A null lot is
     * ignored.
     */
    @Override
    public void onLotUpdated(Lot lot) {
        if (lot == null) {
            return;
        }
        AppUtils.updateLots(this.subscriptionService.getSearchRecommendedLots(), lot);
        AppUtils.updateLots(this.subscriptionService.getNewFromPremierSellers(), lot);
        AppUtils.updateLots(this.subscriptionService.getDiscoverPremiumLots(), lot);
        updateRecyclerViewData();
    }

    /**
     * Skipped when the fragment is not attached or the ref is null. Otherwise the watch flag is
     * set in all three lot caches before the rebuild.
     */
    @Override
    public void onWatchLotUpdated(String lotRef, boolean newWatchValue) {
        if (!isAdded() || lotRef == null) {
            return;
        }
        AppUtils.updateLotWatchValue(this.subscriptionService.getSearchRecommendedLots(), lotRef, newWatchValue);
        AppUtils.updateLotWatchValue(this.subscriptionService.getNewFromPremierSellers(), lotRef, newWatchValue);
        AppUtils.updateLotWatchValue(this.subscriptionService.getDiscoverPremiumLots(), lotRef, newWatchValue);
        updateRecyclerViewData();
    }

    /**
     * Only the in-demand cache is patched here, unlike followArtist, which also patches the
     * noteworthy artists.
     */
    @Override
    public void onArtistFollowed(String artistRef, boolean isFollowed) {
        AppUtils.updateArtistFollowed(this.subscriptionService.getInDemandArtists(), artistRef, isFollowed);
        updateRecyclerViewData();
    }

    /**
     * Follows, rather than toggles, the artist saved before sign-in. A null artistToFollow makes
     * followArtist return without doing anything.
     */
    @Override
    public void onFollowArtistAfterLogin() {
        followArtist(this.artistToFollow, true);
    }

    /**
     * The list argument is not used. The rebuild rereads recent searches from subscriptionService.
     */
    @Override
    public void onRecentSearchesUpdated(List<RecentSearch> list) {
        updateRecyclerViewData();
    }

    /**
     * Logs the click with the category's name and ref, then opens the SearchCategory that matches
     * the ref and logs browse_category through trackSearchScreen.
     */
    @Override
    public void onSuperCategoryClicked(Category category) {
        Map<String, String> map = new HashMap<>();
        map.put("Category Name", category.getName());
        map.put("Category Ref", category.getRef());
        AppUtils.trackHeap(getActivity(), "INV Android - Discover - Click - Browse by Category", map);
        String ref = category.getRef();
        switch (ref) {
            case "URF9IESAHL":
                showSearchCategoryResults(SearchCategory.ASIAN_ART);
                trackSearchScreen("URF9IESAHL");
                return;
            case "HV9SJ0PETO":
                showSearchCategoryResults(SearchCategory.DECORATIVE_ART);
                trackSearchScreen("HV9SJ0PETO");
                return;
            case "SG2BIX3JPJ":
                showSearchCategoryResults(SearchCategory.FINE_ART);
                trackSearchScreen("SG2BIX3JPJ");
                return;
            case "WXJEP9TUWL":
                showSearchCategoryResults(SearchCategory.GENERAL);
                trackSearchScreen("WXJEP9TUWL");
                return;
            case "5P1KWJO0ML":
                showSearchCategoryResults(SearchCategory.WINE_SPIRITS);
                trackSearchScreen("5P1KWJO0ML");
                return;
            case "WIARM9WZTW":
                showSearchCategoryResults(SearchCategory.AUTO_MOBILE);
                trackSearchScreen("WIARM9WZTW");
                return;
            case "YKGNZXS2MH":
                showSearchCategoryResults(SearchCategory.JEWELRY);
                trackSearchScreen("YKGNZXS2MH");
                return;
            case "TJYLLGLDKA":
                showSearchCategoryResults(SearchCategory.GUNS);
                trackSearchScreen("TJYLLGLDKA");
                return;
            case "MU8Q47SBT3":
                showSearchCategoryResults(SearchCategory.REAL_ESTATE);
                trackSearchScreen("MU8Q47SBT3");
                return;
            case "0HV8BV6K8Y":
                showSearchCategoryResults(SearchCategory.DOLLS);
                trackSearchScreen("0HV8BV6K8Y");
                return;
            case "BQWOG3FLWY":
                showSearchCategoryResults(SearchCategory.COLLECTIBLES);
                trackSearchScreen("BQWOG3FLWY");
                return;
            case "66MNH3RVXU":
                showSearchCategoryResults(SearchCategory.FURNITURE);
                trackSearchScreen("66MNH3RVXU");
                return;
            // A ref with no case gets only the trackHeap event and no navigation.
            default:
                return;
        }
    }
}
