/*
 * Shows a paged list of upcoming auctions with filter pills, featured lots and per-auction
 * actions, and keeps its filter selections in step with subscriptionService. init restores the
 * saved filters, wires the adapter listeners and the scroll and refresh handlers, then requests
 * the facets and the first page of 30. Responses only set the total count and the progress state;
 * the rows themselves are rebuilt in updateRecyclerViewData from the auctions cached in
 * subscriptionService, which the refresh, resume, foreground, catalog and rating events all call.
 * Filter changes, pill removals, pull-to-refresh and reload requests all go through
 * reloadEverything, while the endless scroll listener appends further pages. The firstLoad flag
 * holds back rendering until the first response, and if that response is empty the filters fall
 * back to their defaults once.
 */
package com.telveza.invaluable.fragment.upcoming;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.auction.Facets;
import com.telveza.invaluable.api.model.response.auction.UpcomingAuctionsResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.SearchPillType;
import com.telveza.invaluable.fragment.search.manualsearchresults.viewholder.FiltersViewHolder;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.SearchFilterUtils;
import com.telveza.invaluable.util.UpcomingAuctionsFilterUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the notification interfaces so that service-side events (refreshes, facet updates,
 * filter changes, catalog changes, login and registration results, seller ratings) reach this
 * screen as callbacks.
 */
public class UpcomingAuctionsFragment extends BaseFragment implements Interfaces.UpcomingAuctionsRefreshed,
        Interfaces.UpcomingAuctionsFacetsUpdated, Interfaces.UpcomingAuctionsFilterChanged,
        Interfaces.CatalogUpdated, Interfaces.AppForegrounded, Interfaces.UpcomingAuctionsReloadRequested,
        Interfaces.AuctionClosed, Interfaces.LoginFragmentDetached, Interfaces.AuctionRegistrationComplete,
        Interfaces.AllSellerRatingsLoaded {
    /**
     * These view references are dereferenced directly in init and in the callbacks, so they must
     * be assigned before init runs.
     */
    protected RecyclerView recyclerView;
    protected FloatingActionButton upButton;
    protected ProgressBar progressBar;
    protected LinearLayout emptyView;
    protected TextView noUpcomingAuctionsTextView;
    protected ImageView noUpcomingAuctionsIcon;
    protected SwipeRefreshLayout pullToRefreshView;
    protected View filterButton;
    protected UpcomingAuctionsAdapter adapter;
    protected UpcomingAuctionsEndlessScrollListener endlessScrollListener;
    /**
     * Row models handed to the adapter; the same list instance is cleared and refilled by
     * updateRecyclerViewData and extended by addSpinnerToTheBottom.
     */
    final List<UpcomingAuctionsAdapter.BaseType> viewTypes = new ArrayList<>();
    /**
     * Total result count reported by the last first-page response; it stays 0 until that response
     * arrives, so the endless listener fetches no further pages before then.
     */
    private int totalElementsToFetch;
    /**
     * Set when an unauthenticated user asks to register for an auction, so that
     * onLoginFragmentDetached can resume the registration for catalogToRFA after login.
     */
    private boolean rfaAfterLogin = false;
    private Catalog catalogToRFA;
    /**
     * Set to true at the start of each page load; while true, a non-empty first-page response
     * keeps the progress bar visible until onAllSellerRatingLoaded hides it.
     */
    private boolean sellerRatingsLoading = true;
    /**
     * Remembers the catalog from the last add-to-calendar tap, because the permission callback
     * below receives only the grant result.
     */
    private Catalog addToCalendarCatalog;
    /**
     * Registered in a field initializer because an androidx result launcher has to be registered
     * before the fragment is created. Whatever the user answers, addToCalendar is then called with
     * the stored catalog.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                addToCalendar(addToCalendarCatalog);
            });


    /**
     * Does nothing on an empty list; otherwise jumps to the first row and hides the up button that
     * the scroll listener shows.
     */
    protected void scrollToTop() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
            upButton.hide();
        }
    }

    /**
     * Opens the auction-house search only when hosted by MainActivity; any other host leaves the
     * call as a no-op.
     */
    protected void searchAuctionHouse() {
        final FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showSearchAuctionHouseScreen();
        }
    }

    /**
     * The filter screen receives both the options available from the facets and the current
     * selections for each group, plus the date range.
     */
    protected void filter() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showUpcomingAuctionsFilterScreen(
                    auctionTypeOption,
                    categoriesOptions, selectedCategoriesOptions,
                    sellersOptions, selectedSellersOptions,
                    sellerLocationsOptions, selectedSellerLocationsOptions,
                    sellerStatesOptions, selectedSellerStatesOptions, startDate, endDate);
        }
    }

    /*** FILTER FIELDS START ***/

    private FilterOption auctionTypeOption = UpcomingAuctionsFilterUtils.getDefaultAuctionType();
    /**
     * These defaults apply only until init, which replaces the auction type, dates and selected
     * lists with the values saved in subscriptionService.
     */
    private ArrayList<FilterOption> selectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
    private ArrayList<FilterOption> categoriesOptions = new ArrayList<>();
    private ArrayList<FilterOption> selectedSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
    private ArrayList<FilterOption> sellerLocationsOptions = new ArrayList<>();
    private ArrayList<FilterOption> selectedSellerStatesOptions = SearchFilterUtils.getDefaultFilterList();
    private ArrayList<FilterOption> sellerStatesOptions = new ArrayList<>();
    private ArrayList<FilterOption> selectedSellersOptions = SearchFilterUtils.getDefaultFilterList();
    private ArrayList<FilterOption> sellersOptions = new ArrayList<>();
    /**
     * True until the first page response is handled; while set, updateRecyclerViewData renders
     * nothing and an empty response triggers a single reset of the filters.
     */
    private boolean firstLoad = true;

    private Date startDate;
    private Date endDate;

    /*** FILTER FIELDS END ***/

    public void init() {
        // Call order matters: the saved filters are read first so the initial request uses them,
        // and the adapter is attached before the listeners and the first load.
        AppUtils.trackHeap(getActivity(), "INV Android - Upcoming Auctions - View Page", new HashMap<>());

        auctionTypeOption = subscriptionService.getUpcomingAuctionsAuctionTypeOption();
        startDate = subscriptionService.getUpcomingAuctionsStartDate();
        endDate = subscriptionService.getUpcomingAuctionsEndDate();
        selectedCategoriesOptions = subscriptionService.getUpcomingAuctionsSelectedCategoriesOptions();
        selectedSellerLocationsOptions = subscriptionService.getUpcomingAuctionsSelectedSellerLocationsOptions();
        selectedSellerStatesOptions = subscriptionService.getUpcomingAuctionsSelectedSellerStatesOptions();
        selectedSellersOptions = subscriptionService.getUpcomingAuctionsSelectedSellersOptions();

        adapter = new UpcomingAuctionsAdapter(getActivity());
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new UpcomingAuctionsAdapter.AuctionItemClickListener() {

            // Both this handler and onViewLotsButtonClicked store the catalog as current and open
            // the catalog screen; they differ only in the event they track.
            @Override
            public void onClick(Catalog catalog) {
                if (getActivity() != null && catalog != null && !getActivity().isFinishing() && getActivity() instanceof MainActivity) {
                    subscriptionService.setCurrentCatalog(catalog);
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.showCatalogScreen();
                    AppUtils.trackHeap(getActivity(), "INV Android - Upcoming Auctions - Click - Auction", new HashMap<>());
                }
            }

            @Override
            public void onViewLotsButtonClicked(Catalog catalog) {
                if (getActivity() != null && catalog != null && !getActivity().isFinishing() && getActivity() instanceof MainActivity) {
                    subscriptionService.setCurrentCatalog(catalog);
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.showCatalogScreen();
                    AppUtils.trackHeap(getActivity(), "INV Android - Upcoming Auctions - Click - View Lots", new HashMap<>());
                }
            }

            @Override
            public void onEnterLiveAuction(Catalog catalog) {
                // The analytics event is sent before the checks, so it is logged even when the
                // host cannot enter the auction.
                fireBaseAnalyticsService.trackEvent("enter_live_auction_button_click_upcoming_auctions", getCatalogBundle(catalog));
                if (getActivity() != null && getActivity() instanceof BaseActivity && catalog != null) {
                    ((BaseActivity) getActivity()).enterLiveAuction(catalog);
                    AppUtils.trackHeap(getActivity(), "INV Android - Upcoming Auctions - Click - Enter Live Auction", new HashMap<>());
                }
            }

            @Override
            public void onRegisterToBidRequested(Catalog catalog) {
                AppUtils.trackHeap(getActivity(), "INV Android - Upcoming Auctions - Click - Register", new HashMap<>());
                subscriptionService.setCurrentCatalog(catalog);
                // Only catalogs in REGISTER_TO_BID status react. A logged-in user goes straight to
                // registration; otherwise the catalog is parked and the sign-in screen is shown,
                // and onLoginFragmentDetached picks it up afterwards.
                if (catalog.getRegistrationStatus() != null && catalog.getRegistrationStatus().equals(BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID)) {
                    if (prefs.isLoggedIn().getOr(false)) {
                        ((BaseActivity) getActivity()).showAuctionRegistrationScreen();
                    } else {
                        rfaAfterLogin = true;
                        catalogToRFA = catalog;
                        showSSOScreen();
                    }
                }
            }

            @Override
            public void onAddToCalendarRequested(Catalog catalog) {
                AppUtils.trackHeap(getActivity(), "INV Android - Upcoming Auctions - Click - Add to Calendar", new HashMap<>());
                addToCalendarCatalog = catalog;
                // Three paths: with permission, the event is added at once; if Android asks for a
                // rationale, an alert is shown first and its button launches the request;
                // otherwise the request is launched directly. The launcher callback finishes the
                // job in the last two cases.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                    addToCalendar(catalog);
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
                    AppUtils.showAlert(getActivity(), "Calendar Permission Required",
                            "Invaluable needs permission to view your calendar in order to determine if an auction has already been added.",
                            false, (dialog, which) -> requestPermissionLauncher.launch(Manifest.permission.READ_CALENDAR));
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.READ_CALENDAR);
                }
            }
        });
        adapter.setLotClickListener(new HomeAdapter.LotClickListener() {
            @Override
            public void onLotClicked(Lot lot, LotsSectionType lotsSectionType) {
                AppUtils.trackHeap(getActivity(), "INV Android - Upcoming Auctions - Click - Featured Lot", new HashMap<>());
                AppUtils.trackHeap(getActivity(), "INV Android Enhanced Listings - Upcoming Auctions - Lot - Click", new HashMap<>());
                ((BaseActivity) getActivity()).showLotDetailFromSearchScreen(lot, ActionSource.UPCOMING_AUCTIONS);
            }

            // Favoriting and view-all actions from featured-lot rows are ignored on this screen.
            @Override
            public void onLotFavorited(Lot lot, boolean isFavorite, LotsSectionType lotsSectionType) {
            }

            @Override
            public void onViewAllLotsClicked(LotsSectionType sectionType, String listRef, String type) {
            }
        });
        adapter.setOptionRemovedListener(new FiltersViewHolder.OnOptionRemovedListener() {
            @Override
            public void onFilterOptionRemoved(FilterOption filterOption) {
                // Removing a pill from the filter row uses the same path as any other filter
                // removal, which reloads the first page.
                onFilterRemoved(filterOption, true);
            }

            @Override
            public void onExpandablePillSelected(SearchPillType pillType) {
            }

            @Override
            public void onFiltersRecyclerViewScrolled(int xPosition, int yPosition) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The scroll listener receives the up button so that it can show or hide it as the list
        // scrolls.
        recyclerView.setHasFixedSize(true);

        endlessScrollListener = new UpcomingAuctionsEndlessScrollListener(getActivity(), recyclerView, upButton);
        recyclerView.addOnScrollListener(endlessScrollListener);

        pullToRefreshView.setOnRefreshListener(() -> reloadEverything());

        // An empty country requests facets for all locations; the result arrives through
        // onUpcomingAuctionsFacetsUpdated and fills the filter options.
        getUpcomingAuctionsFacets("");
        reloadEverything();
    }

    private void getUpcomingAuctionsFacets(String country) {
        asyncService.getUpcomingAuctionsFacets(country, null);
    }

    /**
     * Always fetches page 0 with 30 items using the current filters, so every caller starts the
     * list again from the top. The callback only stores the total count and drives the progress
     * and refresh indicators; the rows are drawn when onUpcomingAuctionsRefreshed triggers
     * updateRecyclerViewData.
     */
    private void reloadEverything() {
        sellerRatingsLoading = true;
        asyncService.getUpcomingAuctions(0, 30, showLiveAuctions(), showTimedAuctions(),
                getCategoryIds(), getHouseIds(), getCountryCodes(), getStateCodes(), getStartDate(), getEndDate(), false, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);

                // The request can finish after the fragment has left its activity; each callback
                // returns early in that case so no view is touched.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }

                boolean shouldShowProgress = false;
                if (object != null && object instanceof UpcomingAuctionsResponse) {
                    // A first load that yields no auctions, for example because saved filters
                    // exclude everything, clears firstLoad, resets and saves default filters, and
                    // requests again. Since firstLoad is already false, this retry happens at most
                    // once.
                    if (firstLoad && ((UpcomingAuctionsResponse) object).getAllUpcomingAuctions().isEmpty()) {
                        firstLoad = false;
                        resetFilters();
                        reloadEverything();
                        return;
                    }
                    firstLoad = false;
                    UpcomingAuctionsResponse response = (UpcomingAuctionsResponse) object;
                    totalElementsToFetch = response.totalElements;
                    // Example: 12 auctions returned while ratings are still loading keeps the bar
                    // visible; 0 auctions hides it at once, because no ratings will arrive to hide
                    // it later.
                    if (sellerRatingsLoading && !response.getAllUpcomingAuctions().isEmpty()) {//seller ratings are still being loaded
                        shouldShowProgress = true;
                    }
                    showProgress(shouldShowProgress);
                } else {
                    showProgress(false);
                }
            }

            @Override
            public void onBackgroundFinished() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }

                // Resetting the endless listener after each first-page load lets paging restart
                // from the new result set, and stops the pull-to-refresh animation.
                endlessScrollListener.reset();
                pullToRefreshView.setRefreshing(false);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);

                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }

                // On failure only the refresh animation stops; the progress bar and the current
                // rows are left as they were.
                pullToRefreshView.setRefreshing(false);
            }
        });
    }

    /**
     * An ALL selection turns on both flags; LIVE or TIMED turns on just one of them.
     */
    private boolean showLiveAuctions() {
        return (auctionTypeOption.getAuctionItemType() == UpcomingAuctionItemType.LIVE) || (auctionTypeOption.getAuctionItemType() == UpcomingAuctionItemType.ALL);
    }

    private boolean showTimedAuctions() {
        return (auctionTypeOption.getAuctionItemType() == UpcomingAuctionItemType.TIMED) || (auctionTypeOption.getAuctionItemType() == UpcomingAuctionItemType.ALL);
    }

    private String getCategoryIds() {
        return getIdsFromFilterOption(selectedCategoriesOptions);
    }

    private String getHouseIds() {
        return getIdsFromFilterOption(selectedSellersOptions);
    }

    private String getCountryCodes() {
        return getIdsFromFilterOption(selectedSellerLocationsOptions);
    }

    private String getStateCodes() {
        return getIdsFromFilterOption(selectedSellerStatesOptions);
    }

    /**
     * The boolean passed to the formatter differs between the start (false) and end (true) of the
     * range; either date may be null once filters are reset.
     */
    private String getStartDate() {
        return DateTimeUtils.getSearchFilterUTCDate(startDate, false);
    }

    private String getEndDate() {
        return DateTimeUtils.getSearchFilterUTCDate(endDate, true);
    }

    /**
     * Joins each option value with commas, e.g. values 12 and 40 give "12,40"; an empty selection
     * gives an empty string.
     */
    private String getIdsFromFilterOption(ArrayList<FilterOption> filterOptionList) {
        if (!filterOptionList.isEmpty()) {
            String ids = "";
            for (FilterOption option : filterOptionList) {
                ids += (ids.isEmpty() ? "" : ",") + option.getValue();
            }
            return ids;
        }
        return "";
    }

    /**
     * A null facets object leaves the previous options and the filter button as they were.
     * Categories and sellers get the "all" entry at the front and locations get "anywhere", while
     * states get no default entry; the lists returned by facets are modified in place.
     */
    private void saveFacetFields(Facets facets) {
        if (facets != null) {
            filterButton.setVisibility(View.VISIBLE);
            categoriesOptions = facets.getCategoryOptions();
            sellersOptions = facets.getHouseOptions();
            sellerLocationsOptions = facets.getCountryOptions();
            sellerStatesOptions = facets.getStateOptions();
            categoriesOptions.add(0, SearchFilterUtils.getDefaultFilterAll());
            sellersOptions.add(0, SearchFilterUtils.getDefaultFilterAll());
            sellerLocationsOptions.add(0, SearchFilterUtils.getDefaultFilterAnywhere());
        }
    }

    private void showProgress(final boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Besides resetting both the available and the selected options, this saves the defaults to
     * subscriptionService, so a later init also starts from them.
     */
    private void resetFilters() {
        auctionTypeOption = UpcomingAuctionsFilterUtils.getDefaultAuctionType();
        startDate = null;
        endDate = null;
        selectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
        categoriesOptions = new ArrayList<>();
        selectedSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
        sellerLocationsOptions = new ArrayList<>();
        selectedSellerStatesOptions = SearchFilterUtils.getDefaultFilterList();
        sellerStatesOptions = new ArrayList<>();
        selectedSellersOptions = SearchFilterUtils.getDefaultFilterList();
        sellersOptions = new ArrayList<>();

        subscriptionService.setUpcomingAuctionsAuctionTypeOption(auctionTypeOption);
        subscriptionService.setUpcomingAuctionsStartDate(startDate);
        subscriptionService.setUpcomingAuctionsEndDate(endDate);
        subscriptionService.setUpcomingAuctionsSelectedCategoriesOptions(selectedCategoriesOptions);
        subscriptionService.setUpcomingAuctionsSelectedSellerLocationsOptions(selectedSellerLocationsOptions);
        subscriptionService.setUpcomingAuctionsSelectedSellerStatesOptions(selectedSellerStatesOptions);
        subscriptionService.setUpcomingAuctionsSelectedSellersOptions(selectedSellersOptions);
    }

    /**
     * Builds the pills for the filter row. A group is skipped only when it holds exactly its
     * single default entry; e.g. categories [All] add nothing, while [Paintings, Prints] add both.
     * An empty group also adds nothing. A date range becomes one pill with no value.
     */
    private List<FilterOption> getAppliedFiltersList() {
        List<FilterOption> appliedFiltersList = new ArrayList<>();
        if (!auctionTypeOption.equals(UpcomingAuctionsFilterUtils.getDefaultAuctionType())) {
            appliedFiltersList.add(auctionTypeOption);
        }
        if (selectedCategoriesOptions.size() != 1 || !selectedCategoriesOptions.contains(SearchFilterUtils.getDefaultFilterAll())) {
            for (FilterOption option : selectedCategoriesOptions) {
                appliedFiltersList.add(option);
            }

        }
        if (!(selectedSellersOptions.size() == 1 && selectedSellersOptions.contains(SearchFilterUtils.getDefaultFilterAll()))) {
            appliedFiltersList.addAll(selectedSellersOptions);
        }
        if (!(selectedSellerLocationsOptions.size() == 1 && selectedSellerLocationsOptions.contains(SearchFilterUtils.getDefaultFilterAnywhere()))) {
            appliedFiltersList.addAll(selectedSellerLocationsOptions);
        }
        if (!(selectedSellerStatesOptions.size() == 1 && selectedSellerStatesOptions.contains(SearchFilterUtils.getDefaultFilterAll()))) {
            appliedFiltersList.addAll(selectedSellerStatesOptions);
        }
        if (AppUtils.dateFilterExists(startDate, endDate)) {
            appliedFiltersList.add(new FilterOption(AppUtils.getDateRangeName(startDate, endDate), null, FilterOptionType.KEYWORD_SEARCH_DATE_RANGE));
        }

        return appliedFiltersList;
    }

    public void updateRecyclerViewData() {
        // Before the first response is handled, rendering is skipped so that a possibly empty,
        // filtered first page is never shown before the fallback reload.
        if (firstLoad) {
            return;
        }
        if (recyclerView == null) {
            return;
        }

        // The layout manager state is saved before the rows are replaced and restored afterwards,
        // so refreshing the data keeps the scroll position.
        Parcelable state = null;
        if (recyclerView != null) {
            state = recyclerView.getLayoutManager().onSaveInstanceState();
        }

        viewTypes.clear();
        List<Catalog> upcomingAuctions = subscriptionService.getUpcomingAuctions();
        if (!upcomingAuctions.isEmpty()) {
            final List<FilterOption> appliedFiltersList = getAppliedFiltersList();
            // Row order is the total count header, then the filter pills if any, then one row per
            // catalog with its featured lots looked up by catalog ref, using an empty list when
            // none are cached.
            viewTypes.add(new UpcomingAuctionsAdapter.CatalogCountType(totalElementsToFetch));
            if (!appliedFiltersList.isEmpty()) {
                viewTypes.add(new UpcomingAuctionsAdapter.UpcomingFilterOptionsType(appliedFiltersList));
            }
            for (Catalog upcomingAuction : upcomingAuctions) {
                List<Lot> featuredLots = subscriptionService.featuredLotsMap.get(upcomingAuction.getCatalogRef());
                if (featuredLots == null) {
                    featuredLots = new ArrayList<>();
                }
                viewTypes.add(new UpcomingAuctionsAdapter.UpcomingAuctionType(upcomingAuction, featuredLots));
            }
        } else {
            // With no auctions, a no-results row is shown only when filters are active; with no
            // filters the row list stays empty and the pull-to-refresh view is hidden below.
            if (!getAppliedFiltersList().isEmpty()) {
                viewTypes.add(new UpcomingAuctionsAdapter.NoResultsWithFilterType(getAppliedFiltersList()));
                showProgress(false);
            }
        }
        adapter.setViewTypes(viewTypes);
        pullToRefreshView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);

        recyclerView.getLayoutManager().onRestoreInstanceState(state);
    }

    @Override
    public void onUpcomingAuctionsFacetsUpdated(Facets facets) {
        saveFacetFields(facets);
    }

    @Override
    public void onUpcomingAuctionsRefreshed() {
        // While the first load is still pending and the cache is empty, the refresh is ignored,
        // leaving the reload callback to reset filters and fetch again.
        if (!(firstLoad && subscriptionService.getUpcomingAuctions().isEmpty())) {
            updateRecyclerViewData();
        }
    }

    /**
     * The incoming lists are kept by reference as the selected options, saved to
     * subscriptionService, and the list reloads from page 0 and scrolls to the top.
     */
    @Override
    public void onUpcomingAuctionsFilterChanged(FilterOption auctionTypeOption, ArrayList<FilterOption> categoriesOptions,
                                                ArrayList<FilterOption> sellersOptions, ArrayList<FilterOption> sellerLocationsOptions,
                                                ArrayList<FilterOption> sellerStatesOptions, Date startDate, Date endDate) {
        this.auctionTypeOption = auctionTypeOption;
        this.selectedCategoriesOptions = categoriesOptions;
        this.selectedSellersOptions = sellersOptions;
        this.selectedSellerLocationsOptions = sellerLocationsOptions;
        this.selectedSellerStatesOptions = sellerStatesOptions;
        this.startDate = startDate;
        this.endDate = endDate;

        subscriptionService.setUpcomingAuctionsAuctionTypeOption(auctionTypeOption);
        subscriptionService.setUpcomingAuctionsStartDate(startDate);
        subscriptionService.setUpcomingAuctionsEndDate(endDate);
        subscriptionService.setUpcomingAuctionsSelectedCategoriesOptions(selectedCategoriesOptions);
        subscriptionService.setUpcomingAuctionsSelectedSellerLocationsOptions(selectedSellerLocationsOptions);
        subscriptionService.setUpcomingAuctionsSelectedSellerStatesOptions(selectedSellerStatesOptions);
        subscriptionService.setUpcomingAuctionsSelectedSellersOptions(selectedSellersOptions);

        progressBar.setVisibility(View.VISIBLE);
        reloadEverything();
        scrollToTop();
    }

    @Override
    public void onCatalogUpdated(Catalog catalog) {
        List<Catalog> upcomingAuctions = subscriptionService.getUpcomingAuctions();
        for (Catalog auction : upcomingAuctions) {
            if (auction.getCatalogRef().equalsIgnoreCase(catalog.getCatalogRef())) {
                upcomingAuctions.set(subscriptionService.getUpcomingAuctions().indexOf(auction), catalog);
                updateRecyclerViewData();
                break;
            }
        }
    }

    /**
     * Appends a loading row at the end without losing the scroll position; the row goes away the
     * next time updateRecyclerViewData clears and rebuilds viewTypes.
     */
    private void addSpinnerToTheBottom() {
        if (recyclerView != null) {
            Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
            viewTypes.add(new UpcomingAuctionsAdapter.ProgressItemType());
            adapter.setViewTypes(viewTypes);
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }
    }

    private void onFilterRemoved(final FilterOption filterOption) {
        onFilterRemoved(filterOption, false);
    }

    /**
     * Auction type and date removals are reset and saved to subscriptionService, while category,
     * house, country and state removals only change the selected lists in place. Removing a
     * country also empties the states, since those belong to a country.
     */
    private void onFilterRemoved(final FilterOption filterOption, boolean preserveHorizontalScrollPosition) {
        if (filterOption != null && filterOption.optionType != null) {
            switch (filterOption.optionType) {
                case UPCOMING_AUCTION_TYPE:
                    auctionTypeOption = UpcomingAuctionsFilterUtils.getDefaultAuctionType();
                    subscriptionService.setUpcomingAuctionsAuctionTypeOption(auctionTypeOption);
                    break;
                case UPCOMING_CATEGORY:
                    selectedCategoriesOptions.remove(filterOption);
                    break;
                case UPCOMING_HOUSE:
                    selectedSellersOptions.remove(filterOption);
                    break;
                case UPCOMING_COUNTRY:
                    selectedSellerLocationsOptions.remove(filterOption);
                    selectedSellerStatesOptions.clear(); // removing a country also clears the selected states
                    break;
                case UPCOMING_STATE:
                    selectedSellerStatesOptions.remove(filterOption);
                    break;
                case KEYWORD_SEARCH_DATE_RANGE:
                    startDate = null;
                    endDate = null;
                    subscriptionService.setUpcomingAuctionsStartDate(startDate);
                    subscriptionService.setUpcomingAuctionsEndDate(endDate);
                default:
                    break;
            }
            // When the last filter is gone, the rows are redrawn at once so the pills row
            // disappears before the reload returns.
            if (getAppliedFiltersList().isEmpty()) {
                updateRecyclerViewData();
            }
            progressBar.setVisibility(View.VISIBLE);
            reloadEverything();
        }
    }

    /**
     * Unlike resetFilters, this clears the available option lists in place and resets the
     * selections without saving them to subscriptionService.
     */
    private void clearFacetFields() {
        startDate = null;
        endDate = null;
        categoriesOptions.clear();
        sellersOptions.clear();
        sellerLocationsOptions.clear();
        sellerStatesOptions.clear();

        auctionTypeOption = UpcomingAuctionsFilterUtils.getDefaultAuctionType();
        selectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
        selectedSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
        selectedSellerStatesOptions = SearchFilterUtils.getDefaultFilterList();
        selectedSellersOptions = SearchFilterUtils.getDefaultFilterList();
    }

    /**
     * Both this and onResume redraw from cached data without a network request.
     */
    @Override
    public void onAppForegrounded() {
        updateRecyclerViewData();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateRecyclerViewData();
    }

    /**
     * A full reload: the adapter is emptied first so stale rows are not shown, filters are
     * cleared, and then facets and the first page are requested again.
     */
    @Override
    public void onUpcomingAuctionsReloadRequested() {
        progressBar.setVisibility(View.VISIBLE);
        adapter.setViewTypes(new ArrayList<>());
        clearFacetFields();
        getUpcomingAuctionsFacets("");
        reloadEverything();
    }

    @Override
    public void onAuctionClosed(String catalogRef) {
        // Marks the matching auction as no longer in progress with its console closed, then
        // redraws. A null ref, or a catalog without bidder status, matches nothing.
        List<Catalog> upcomingAuctions = subscriptionService.getUpcomingAuctions();
        for (Catalog auction : upcomingAuctions) {
            if (catalogRef != null && auction.bidderCatalogStatus != null && auction.getCatalogRef().equals(catalogRef)) {
                auction.bidderCatalogStatus.inProgress = false; // mark the auction as closed
                auction.bidderCatalogStatus.consoleOpen = false;
                subscriptionService.getUpcomingAuctions().set(upcomingAuctions.indexOf(auction), auction);
                updateRecyclerViewData();
                break;
            }
        }
    }

    @Override
    public void onLoginFragmentDetached() {
        // Reached after the login screen closes. If the user is now logged in with a registration
        // pending, the catalog is fetched again so its registration status is current before the
        // registration screen is shown.
        if (prefs.isLoggedIn().get()) {
            if (!rfaAfterLogin || catalogToRFA == null) {
                return;
            }
            // The pending state is cleared before the request so a second detach cannot start
            // registration twice; a logged-out result also discards it.
            final String catalogRef = catalogToRFA.getCatalogRef();
            rfaAfterLogin = false;
            catalogToRFA = null;
            asyncService.getCatalog(catalogRef, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (responseObject != null) {
                        Catalog catalog = (Catalog) responseObject;
                        // The status is checked again on the fresh catalog, so registration opens
                        // only if it is still REGISTER_TO_BID after login.
                        if (catalog.getRegistrationStatus() != null && catalog.getRegistrationStatus().equals(BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID)) {
                            subscriptionService.setCurrentCatalog(catalog);
                            ((BaseActivity) getActivity()).showAuctionRegistrationScreen();
                        }
                    }
                }
            });
        } else {
            rfaAfterLogin = false;
            catalogToRFA = null;
        }
    }

    @Override
    public void onAuctionRegistrationCompleted(String catalogRef) {
        // Fetches the catalog again after registration and swaps it into the cache, matching the
        // ref exactly, so its row shows the new registration status.
        asyncService.getCatalog(catalogRef, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (responseObject != null) {
                    List<Catalog> upcomingAuctions = subscriptionService.getUpcomingAuctions();
                    for (Catalog auction : upcomingAuctions) {
                        if (auction.getCatalogRef().equals(((Catalog) responseObject).getCatalogRef())) {
                            upcomingAuctions.set(upcomingAuctions.indexOf(auction), (Catalog) responseObject);
                            updateRecyclerViewData();
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAllSellerRatingLoaded() {
        updateRecyclerViewData();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Inner class so it can read the fragment's filters, total count and cache when building
     * next-page requests with the same parameters as reloadEverything.
     */
    public class UpcomingAuctionsEndlessScrollListener extends BaseEndlessListener {

        private UpcomingAuctionsEndlessScrollListener(Context context, RecyclerView recyclerView, FloatingActionButton upButton) {
            super(context, recyclerView, 0, upButton);
        }

        /**
         * Called by the base listener when the scroll nears the end. Without a recycler view it
         * clears the loading flag and returns, so a later scroll can try again.
         */
        @Override
        public void loadNextPage() {
            sellerRatingsLoading = true;
            if (recyclerView == null) {
                loading = false;
                return;
            }

            // Fetches only while fewer auctions are cached than the reported total; e.g. a total
            // of 75 with 60 cached requests one more page of 30, while a total of 0 requests
            // nothing.
            if (totalElementsToFetch >= 0 && subscriptionService.getUpcomingAuctions().size() < totalElementsToFetch) {
                synchronized (this) {
                    addSpinnerToTheBottom();
                    // The page number is pre-incremented so the request asks for the page after
                    // the last loaded one, and the loading flag is cleared when the request
                    // finishes in the background, allowing the next page.
                    asyncService.getUpcomingAuctions(++lastLoadedPage, 30, showLiveAuctions(), showTimedAuctions(),
                            getCategoryIds(), getHouseIds(), getCountryCodes(), getStateCodes(), getStartDate(), getEndDate(), true, new ApiCallback() {
                        @Override
                        public void onBackgroundFinished() {
                            loading = false;
                        }
                    });
                }
            }
        }
    }
}
