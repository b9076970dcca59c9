/*
 * Shows an artist's lots now at auction in a two-column staggered grid, with optional preview
 * sections of notable and newly added works above them. A refresh requests page 0 of the available
 * works (30 per page, in the current sort) along with both campaign lot lists. Each response
 * stores its data: page lots go into currentLots, and campaign lots go into subscriptionService
 * keyed by artist ref. Each response then calls updateRecyclerView, which rebuilds every row from
 * that stored state. The endless scroll listener appends later pages until totalLotCount is
 * reached, and sort, watch, lot, login and bio events change the stored state and rebuild the same
 * way.
 */
package com.telveza.invaluable.fragment.artist.items;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evergage.android.Campaign;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.EvergageTag;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.artist.ArtistBio;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.artist.ArtistFragment_;
import com.telveza.invaluable.fragment.catalog.viewholder.LotCountViewHolder;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.mysavedlots.filter.LotSortOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.SearchPillType;
import com.telveza.invaluable.fragment.search.manualsearchresults.viewholder.FiltersViewHolder;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.SearchFilterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArtistItemsFragment extends BaseFragment
    implements HomeAdapter.LotClickListener,
               Interfaces.LotUpdated,
               Interfaces.WatchLotUpdated,
               RecommendedLotViewHolder.OnFavoriteClickListener,
               LotCountViewHolder.SortButtonClickListener,
               Interfaces.SortFilterChanged,
               FiltersViewHolder.OnOptionRemovedListener,
               Interfaces.LoginFragmentDetached,
               Interfaces.ArtistBioUpdated,
               Interfaces.SubscriptionLoaded,
               RecommendedLotViewHolder.ViewSoldPriceClickListener {
    /**
     * Set through setArtist; nearly every path reads its artist ref, so it must be set before
     * init.
     */
    private Artist artist;
    /**
     * Lot count reported by the latest page response; further pages are requested only while
     * currentLots holds fewer lots than this.
     */
    private int totalLotCount = 0;
    protected SwipeRefreshLayout pullToRefreshView;
    private HomeAdapter adapter;
    /**
     * Lots gathered from all loaded pages; it is cleared only when a page 0 response arrives.
     */
    private final List<Lot> currentLots = new ArrayList<>();
    /**
     * Rows given to the adapter. updateRecyclerView rebuilds them from scratch, and
     * addSpinnerToTheBottom appends a spinner row between rebuilds.
     */
    private final List<HomeAdapter.HomeItemType> viewTypes = new ArrayList<>();
    /**
     * Current sort; when it differs from the default it is shown as a removable filter pill.
     */
    private FilterOption sortOption = SearchFilterUtils.getDefaultArtistItemsFilter();
    /**
     * Lot whose watch change was queued while logged out; onLoginFragmentDetached uses it to reset
     * the displayed state if no login happened.
     */
    private String lotRefToWatch;
    protected RecyclerView recyclerView;
    /**
     * Set by the first page response. Until then updateRecyclerView does nothing, so a campaign
     * response that arrives first cannot render the "nothing available" row.
     */
    private boolean aristLotsLoaded = false;
    private ArtistItemsEndlessScrollListener endlessScrollListener;
    protected FloatingActionButton upButton;
    /**
     * Campaign from the previous notable-works load, passed back into the next getEvergageLots
     * request.
     */
    private Campaign notableAvailableWorksCampaign;
    private Campaign newlyAddedWorksCampaign;

    /**
     * Does nothing while the list is empty; otherwise it also hides the up button and, when the
     * parent is the artist fragment, expands its toolbar.
     */
    protected void scrollToTop() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
            upButton.hide();

            if (getParentFragment() != null && getParentFragment() instanceof ArtistFragment_) {
                ((ArtistFragment_) getParentFragment()).expandCollapsingToolbar();
            }
        }
    }

    protected void init() {
        // Must run before pullToRefresh, because fetchNewLots(0) resets endlessScrollListener,
        // which is created here.
        setupRecyclerView();
        setupPullToRefresh();
        pullToRefresh();
    }

    private void setupRecyclerView() {
        adapter = new HomeAdapter(getActivity(), getChildFragmentManager());
        adapter.setLotClickListener(this);
        adapter.setViewSoldPriceClickListener(this);
        adapter.setFavoriteClickListener(this);
        adapter.setSortButtonClickListener(this);
        adapter.setOptionRemovedListener(this);
        endlessScrollListener = new ArtistItemsEndlessScrollListener(getActivity(), recyclerView, upButton);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    /**
     * Rows are built in this order: preview sections, a spacer if any preview was added, the
     * header, then either a no-items row or an optional filter pill followed by one row per lot.
     * Example: 3 lots, 2 notable works, no new works and the default sort give notable preview,
     * space, header and 3 lot rows, 6 rows in all.
     */
    synchronized protected void updateRecyclerView() {
        if (isAdded() && recyclerView != null && aristLotsLoaded) {
            // The layout state is saved here and restored after the rows are replaced, so a
            // rebuild keeps the scroll position.
            Parcelable recyclerViewState = recyclerView != null ? recyclerView.getLayoutManager().onSaveInstanceState() : null;
            viewTypes.clear();

            boolean addSpace = false;

            // Preview sections appear only when the artist has lots available.
            if (!currentLots.isEmpty()) {
                List<Lot> notableAvailableWorks = subscriptionService.getNotableAvailableWorks(artist.getArtistRef());
                if (!notableAvailableWorks.isEmpty()) {
                    addSpace = true;
                    viewTypes.add(new HomeAdapter.LotsPreviewType(artist.getDisplayName(), true, false, notableAvailableWorks, LotsSectionType.NOTABLE_AVAILABLE_ARTIST_WORKS));
                }
                List<Lot> newlyAddedWorks = subscriptionService.getNewlyAddedWorks(artist.getArtistRef());
                if (!newlyAddedWorks.isEmpty()) {
                    addSpace = true;
                    viewTypes.add(new HomeAdapter.LotsPreviewType(artist.getDisplayName(), true, false, newlyAddedWorks, LotsSectionType.NEWLY_ADDED_ARTIST_WORKS));
                }
            }

            if (addSpace) {
                viewTypes.add(new HomeAdapter.SpaceType());
            }
            viewTypes.add(new HomeAdapter.DynamicHeaderType(getString(R.string.available_at_auction_now)));
            if (currentLots.isEmpty()) {
                viewTypes.add(new HomeAdapter.NoItemsType(getString(R.string.no_available_at_auction_now)));
            } else {
                // Non-empty only when a non-default sort is applied.
                if (!getAppliedFilters().isEmpty()) {
                    viewTypes.add(new HomeAdapter.FilterOptionsType(getAppliedFilters()));
                }
                for (Lot lot : currentLots) {
                    // Each lot's price label is derived from its start date and whether the user
                    // has placed a bid.
                    viewTypes.add(new HomeAdapter.RecommendedLotType(lot, service.displayPrice(lot.startDate, lot.hasUserPlacedBid())));
                }
            }

            // With no lots the sort button gets no listener, since there is nothing to sort.
            adapter.setSortButtonClickListener(currentLots.isEmpty() ? null : this);

            adapter.setViewTypes(viewTypes);

            recyclerView.setVisibility((viewTypes.isEmpty() ? View.GONE : View.VISIBLE));
            pullToRefreshView.setRefreshing(false);

            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);

           ((ArtistFragment_) getParentFragment()).getProgressBar().setVisibility(View.GONE);
        }
    }

    private void setupPullToRefresh() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        pullToRefreshView.setOnRefreshListener(() -> ArtistItemsFragment.this.pullToRefresh());
    }
    /**
     * The three requests run independently. Each rebuilds on arrival from all stored state, so the
     * order in which they return does not change the final rows.
     */
    private void pullToRefresh() {
        fetchNewLots(0, null);
        getNotableAvailableWorks();
        getNewlyAddedWorks();
    }

    private void getNotableAvailableWorks() {

        List<EvergageTag> segmentAttributes = new ArrayList<>();
        // The campaign request carries one segment tag built from the upper-cased artist ref.
        segmentAttributes.add(new EvergageTag(artist.getArtistRef().toUpperCase(), "Gender"));

        // Stores the returned campaign and lots under this artist's ref, then rebuilds; nothing
        // shows until the first page of lots has loaded.
        getEvergageLots(notableAvailableWorksCampaign, LotsSectionType.NOTABLE_AVAILABLE_ARTIST_WORKS, segmentAttributes, null, (campaign, sectionType, lots, categories) -> {
            fireBaseAnalyticsService.trackEvent("evergageNotableAvailableWorksLoaded", new Bundle());
            notableAvailableWorksCampaign = campaign;
            subscriptionService.setNotableAvailableWorks(artist.getArtistRef(), lots);
            updateRecyclerView();
        });
    }

    private void getNewlyAddedWorks() {
        List<EvergageTag> segmentAttributes = new ArrayList<>();
        segmentAttributes.add(new EvergageTag(artist.getArtistRef().toUpperCase(), "Gender"));

        // Works like the notable-works load, but uses its own campaign field and its own store.
        getEvergageLots(newlyAddedWorksCampaign, LotsSectionType.NEWLY_ADDED_ARTIST_WORKS, segmentAttributes, null, (campaign, sectionType, lots, categories) -> {
            fireBaseAnalyticsService.trackEvent("evergageNewlyAddedWorksLoaded", new Bundle());
            newlyAddedWorksCampaign = campaign;
            subscriptionService.setNewlyAddedWorks(artist.getArtistRef(), lots);
            updateRecyclerView();
        });
    }

    /**
     * Requests the next page as scrolling reaches loadThreshold, using the base listener's loading
     * flag and page counter.
     */
    private class ArtistItemsEndlessScrollListener extends BaseEndlessListener {

        private ArtistItemsEndlessScrollListener(Context context, RecyclerView recyclerView, FloatingActionButton floatingActionButton) {
            super(context, recyclerView, 0, floatingActionButton);

            loadThreshold = 0.7;
        }

        @Override
        public void loadNextPage() {
            // If a dependency is gone, clearing the loading flag lets a later scroll try again.
            if (recyclerView == null || context == null || subscriptionService == null || asyncService == null) {
                loading = false;
                return;
            }

            // Example: with a total of 75 and pages 0 and 1 loaded, 60 lots are held, so page 2 is
            // requested. It brings 15 lots, reaching 75 and stopping further requests.
            if (currentLots != null && currentLots.size() < totalLotCount) {
                synchronized (this) {
                    addSpinnerToTheBottom();
                    // The page counter is advanced before the request. The spinner row stays until
                    // that page's response rebuilds the rows.
                    fetchNewLots(++lastLoadedPage, new ApiCallback() {
                        @Override
                        public void onBackgroundFinished() {
                            // The loading flag is cleared only while the fragment is still
                            // attached to a live activity.
                            if (getActivity() != null
                                    && !getActivity().isFinishing()
                                    && isAdded() && !isDetached()) {
                                loading = false;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Page 0 is a fresh load: it resets pagination here, and on success it clears currentLots and
     * broadcasts the new lot count. Any other page appends.
     */
    protected void fetchNewLots(final int pageNum, final ApiCallback callback) {
        if (pageNum == 0) {
            endlessScrollListener.reset();
        }

        asyncService.getAvailableWorks(artist.getArtistRef(), pageNum, 30, sortOption.getValue(), new ApiCallback() {
            @Override
            public void onSuccess(final Object responseObject) {
                // The gate opens on any success callback, even when the response is not the
                // expected type.
                aristLotsLoaded = true;
                if (responseObject != null && responseObject instanceof OASSearchResultsResponse) {
                    OASSearchResultsResponse response = (OASSearchResultsResponse) responseObject;
                    if (pageNum == 0) {
                        currentLots.clear();
                        // Only the first page notifies subscribers of the artist's available-works
                        // count.
                        subscriptionService.notifySubscribers(Interfaces.ArtistAvailableWorksUpdated.class, artist.getArtistRef(), response.getLotCount());
                    }
                    currentLots.addAll(response.getAllLots(getContext()));
                    // The total is refreshed from every page, so a changed count also changes when
                    // paging stops.
                    totalLotCount = response.getLotCount();
                    updateRecyclerView();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed page stops both spinners; the lots already shown stay.
                if (isAdded() && pullToRefreshView != null) {
                    // A failed page stops both spinners; the lots already shown stay.
                    pullToRefreshView.setRefreshing(false);
                    ((ArtistFragment_) getParentFragment()).getProgressBar().setVisibility(View.GONE);
                }
            }

            @Override
            public void onBackgroundFinished() {
                // Lets the scroll listener clear its loading flag once the request finishes.
                if (callback != null) {
                    callback.onBackgroundFinished();
                }
            }
        });
    }

    /**
     * Appends a progress row to viewTypes and reports a single insertion at the last index; the
     * next rebuild clears viewTypes, which removes the row.
     */
    private void addSpinnerToTheBottom() {
        if (recyclerView != null) {
            Parcelable recyclerViewState = recyclerView != null ? recyclerView.getLayoutManager().onSaveInstanceState() : null;
            viewTypes.add(new HomeAdapter.ProgressItemType());
            adapter.notifyItemInserted(viewTypes.size() - 1);
            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * Returns an empty list for a null or default sort, otherwise a list holding only the sort
     * option.
     */
    private List<FilterOption> getAppliedFilters() {
        List<FilterOption> appliedFilters = new ArrayList<>();
        if (sortOption != null && !sortOption.equals(SearchFilterUtils.getDefaultArtistItemsFilter())) {
            appliedFilters.add(sortOption);
        }
        return appliedFilters;
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }

    @Override
    public void onLotUpdated(Lot updatedLot) {
        if (updatedLot == null) return;
        AppUtils.updateLots(currentLots, updatedLot);
        for (Map.Entry<String, List<Lot>> entry : subscriptionService.getNotableAvailableWorksMap().entrySet()) {
            AppUtils.updateLots(entry.getValue(), updatedLot);
        }
        for (Map.Entry<String, List<Lot>> entry : subscriptionService.getNewlyAddedWorksMap().entrySet()) {
            AppUtils.updateLots(entry.getValue(), updatedLot);
        }
        updateRecyclerView();
    }

    @Override
    public void loginToViewPrice() {
        ((BaseActivity) getActivity()).showSSOScreen();
    }

    @Override
    public void subscribeToViewPrice() {
        // Opens the subscription upgrade page in the web view screen.
        WebViewActivity_.intent(getActivity())
            .url(ConfigManager.get().getBaseUrl() + "/invaluable/chooseSubPastPrices.cfm")
            .isSubscriptionUpgradeWebView(true)
            .start();
    }

    @Override
    public void onUserSubscriptionLoaded() {
        updateRecyclerView();
    }

    /**
     * After login the rows are rebuilt. If still logged out, a pending watched lot is shown as not
     * watched, and the pending ref is always dropped.
     */
    @Override
    public void onLoginFragmentDetached() {
        boolean loggedIn = prefs.isLoggedIn().get();
        if (loggedIn) {
            updateRecyclerView();
        }
        if (lotRefToWatch != null && !loggedIn) {
            onWatchLotUpdated(lotRefToWatch, false);
        }
        lotRefToWatch = null;
    }

    @Override
    public void onLotClicked(Lot lot, LotsSectionType sectionType) {
        // Ignored unless hosted by a BaseActivity; the lot is stored as current before its detail
        // screen opens.
        if (getActivity() == null || !(getActivity() instanceof BaseActivity)) return;
        subscriptionService.setCurrentLot(lot);
        ((BaseActivity) getActivity()).showLotDetailFromSearchScreen(lot, ActionSource.ARTIST_PDP);
        fireBaseAnalyticsService.trackEvent("artist_lot_clicked", getLotBundle(lot));
    }

    @Override
    public void onViewAllLotsClicked(LotsSectionType sectionType, String sectionName, String categoryName) {
        // didn't implement nested view all clicked from Artist pdp available section
    }

    @Override
    public void onExpandablePillSelected(SearchPillType pillType) {
        // not implemented in artist pdp available section
    }

    @Override
    public void onFiltersRecyclerViewScrolled(int dx, int dy) {
        // not implemented in artist pdp available section
    }

    @Override
    public void onLotFavorited(Lot lot, boolean watch, LotsSectionType sectionType) {
        // Favorites that carry a section type are sent with the ad flag set; grid-row favorites
        // below are sent without it.
        watchLot(lot.getLotRef(), watch, true);
    }

    @Override
    public void onFavoriteClicked(String lotRef, boolean watch) {
        watchLot(lotRef, watch, false);
    }

    /**
     * When logged in, the watch change is sent at once. Otherwise it is queued, its ref is
     * remembered and the sign-in screen opens. A missing login preference counts as logged out.
     */
    private void watchLot(String lotRef, final boolean watch, boolean isEvergageAd) {
        if (prefs.isLoggedIn().getOr(false)) {
            pendingActionService.watchLot(ActionSource.ARTIST, lotRef, watch, false, isEvergageAd, true, null);
        } else {
            lotRefToWatch = lotRef;
            pendingActionService.queueWatchLot(ActionSource.ARTIST, lotRef, watch);
            ((BaseActivity) getActivity()).showSSOScreen();
        }
    }

    @Override
    public void onWatchLotUpdated(String lotRef, boolean newWatchValue) {
        // The watch value is updated in all three lists this fragment shows for the artist before
        // rebuilding.
        AppUtils.updateLotWatchValue(currentLots, lotRef, newWatchValue);
        AppUtils.updateLotWatchValue(subscriptionService.getNewlyAddedWorks(artist.getArtistRef()), lotRef, newWatchValue);
        AppUtils.updateLotWatchValue(subscriptionService.getNotableAvailableWorks(artist.getArtistRef()), lotRef, newWatchValue);
        updateRecyclerView();
    }

    /**
     * The sort is the only pill, so removing it restores the default sort and reloads page 0 with
     * the parent's progress bar shown.
     */
    @Override
    public void onFilterOptionRemoved(FilterOption option) {
        ((ArtistFragment_) getParentFragment()).getProgressBar().setVisibility(View.VISIBLE);
        sortOption = SearchFilterUtils.getDefaultArtistItemsFilter();
        fetchNewLots(0, null);
    }

    @Override
    public void onSortButtonClicked() {
        ((BaseActivity) getActivity()).showSortFilterScreen(LotsSectionType.ARTIST_AVAILALBLE_ITEMS, sortOption.getName());
    }

    @Override
    public void onLotsSortFilterChanged(LotsSectionType sectionType, LotSortOption newOption) {
        if (sectionType != LotsSectionType.ARTIST_AVAILALBLE_ITEMS) {
            return;
        }

        sortOption = new FilterOption(newOption.getSortTypeName(), newOption.getSortTypeValue(), FilterOptionType.ARTIST_ITEMS_SORT);
        endlessScrollListener.reset();
        ((ArtistFragment_) getParentFragment()).getProgressBar().setVisibility(View.VISIBLE);
        fetchNewLots(0, null);
    }

    @Override
    public void onArtistBioUpdated(ArtistBio artistBio) {
        // Only a bio whose artist ref matches ignoring case updates the display name that titles
        // the preview sections.
        if (artist != null && artist.getArtistRef().equalsIgnoreCase(artistBio.getArtistRef())) {
            artist.displayName = artistBio.getDisplayName();
            updateRecyclerView();
        }
    }
}
