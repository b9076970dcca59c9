/*
 * Shows keyword search results as a two-column grid of lots, loaded page by page from Algolia
 * indexes, with a strip of applied-filter pills, a follow-keyword button and an empty state. The
 * keyword comes from subscriptionService. pullToRefresh resets paging and calls fetchNewLots,
 * whose completion handler may fetch per-user lot properties and currency conversions before
 * handleAlgoliaResponse appends lots, records the hit count and fills the facet option lists.
 * Filter state lives in the selected* fields, and the offered choices are kept as separate
 * upcoming and past lists; getFilterQuery and getIndexName turn that state and the sort into each
 * request's filter string and index. Bottom sheets, the full filter screen and subscription
 * callbacks change that state and reload from page 0, while updateRecyclerViewData rebuilds both
 * adapters' view types from currentLots.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.request.LastSearchedDate;
import com.telveza.invaluable.api.model.request.UserItemPropertiesRequest;
import com.telveza.invaluable.api.model.response.UserItemPropertiesResponse;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.lot.AlgoliaLots;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.fragment.search.SearchResultsFilterBottomSheet;
import com.telveza.invaluable.fragment.search.SearchResultsUpcomingPastSelectorBottomSheet;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.ResultItemType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.ManualSearchCategoryType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.SearchPillType;
import com.telveza.invaluable.fragment.search.manualsearchresults.viewholder.FiltersViewHolder;
import com.telveza.invaluable.fragment.search.searchcategory.SearchResultsAdapter;
import com.telveza.invaluable.fragment.search.searchcategory.SearchResultsAdapter.ManualSearchFilterOptionsType;
import com.telveza.invaluable.fragment.search.searchcategory.SearchResultsAdapter.ProgressItemType;
import com.telveza.invaluable.fragment.search.searchcategory.SearchResultsAdapter.RecommendedLotType;
import com.telveza.invaluable.fragment.search.searchcategory.SearchResultsAdapter.SearchResultsHeaderType;
import com.telveza.invaluable.fragment.search.searchcategory.SearchResultsAdapter.SearchType;
import com.telveza.invaluable.fragment.search.searchcategory.SearchResultsHeaderViewHolder;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.SearchFilterUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

/**
 * Receives callbacks from header and lot view holders, the filter bottom sheets and the app's
 * subscription interfaces; most of them change filter or follow state and then call pullToRefresh
 * or updateRecyclerViewData.
 */
public class ManualSearchResultsFragment extends BaseFragment
        implements SearchResultsHeaderViewHolder.FollowButtonClickListener, Interfaces.WatchLotUpdated,
                   Interfaces.ManualSearchStringChanged, Interfaces.SearchFilterChanged, Interfaces.LotUpdated,
                   Interfaces.ManualSearchFilterRequested, Interfaces.FollowKeywordAfterLogin,
                   Interfaces.UserLoginChanged, Interfaces.LoginFragmentDetached, Interfaces.KeywordSearchPastFiltersRequested,
                   SearchResultsUpcomingPastSelectorBottomSheet.ResultItemTypeListener, Interfaces.SubscriptionLoaded,
                   RecommendedLotViewHolder.ViewSoldPriceClickListener, Interfaces.SearchTutorialFollowKeyword,
                   Interfaces.FollowSearchTutorialDismissed, SearchResultsHeaderViewHolder.SortOptionClickListener {
    /**
     * View types for filtersAdapter, rebuilt together with viewTypes on each
     * updateRecyclerViewData; it holds at most one entry, the filter-options row.
     */
    private final List<SearchType> filterOptionsViewTypes = new ArrayList<>();
    /**
     * Hits per Algolia page, also passed to AlgoliaLots.toLots. With 75 total hits, pages 0, 1 and
     * 2 bring the list to 30, 60 and 75 lots, after which the endless listener stops asking.
     */
    private final int PAGE_SIZE = 30;
    private final int PAGE_START = 0;
    @ViewById(R.id.list)
    protected RecyclerView recyclerView;
    @ViewById(R.id.filter_options_horizontal_recyclerview)
    protected RecyclerView filterOptionsHorizontalRecyclerView;
    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;
    @ViewById(R.id.swipe_container)
    protected SwipeRefreshLayout pullToRefreshView;
    @ViewById(R.id.filter_list_layout)
    protected ScrollView emptyFilterResultsLayout;
    @ViewById(R.id.up_button)
    protected FloatingActionButton upButton;
    @ViewById(R.id.search_edit_text)
    protected EditText searchEditText;
    @ViewById(R.id.follow_icon)
    protected ImageView followIcon;
    @ViewById(R.id.follow_text)
    protected TextView followText;
    @ViewById(R.id.follow_button)
    protected LinearLayout followButton;
    @ViewById(R.id.filter_button)
    protected ImageView filterButton;
    @ViewById(R.id.collapsing_toolbar)
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    @ViewById(R.id.collapsing_toolbar_divider)
    protected View collapsingToolbarBottomDivider;
    @ViewById(R.id.emptyStateFollowIcon)
    protected ImageView emptyStateFollowIcon;
    @ViewById(R.id.emptyStateFollowTextView)
    protected TextView emptyStateFollowTextView;
    @ViewById(R.id.emptyStateFollowButton)
    protected FrameLayout emptyStateFollowButton;
    @ViewById(R.id.flexbox_layout)
    protected FlexboxLayout flexboxLayout;
    @ViewById(R.id.flexlayout_top_view)
    protected View flexLayoutTopView;
    @ViewById(R.id.no_results_for_your_search_title)
    protected TextView noResultsForSearchTextView;
    @ViewById(R.id.no_results_for_your_search_icon)
    protected ImageView noResultsIcon;
    @ViewById(R.id.new_search_text_view)
    protected TextView noResultsNewSearchTextView;
    /**
     * adapter drives the lot grid and filtersAdapter the pill strip; both are created in setup, so
     * every handler that touches them assumes initViews got past its null check.
     */
    private SearchResultsAdapter adapter;
    private SearchCategoryEndlessListener endlessScrollListener;
    /**
     * followButtonSlidDown records where the follow button is; animationInProgress blocks a second
     * slide until the running one's end callback clears it.
     */
    private boolean followButtonSlidDown = false;
    private boolean animationInProgress = false;
    /**
     * Set when a logged-out user taps a favorite, so onLoginFragmentDetached can record the
     * conversion for that lot once login finishes.
     */
    private boolean watchLotAfterLogin = false;
    private String lotRefToWatch = "";
    /**
     * Rule context taken from a deep link by setQueryContext; when non-empty it is sent with every
     * page request and the results header is left out of the grid.
     */
    private String queryContext = "";
    /**
     * Optional bid bounds, turned into currentBid clauses by getFilterQuery; null means no bound
     * on that side.
     */
    private Long minAmount;
    private Long maxAmount;
    private String lastQuery = "";
    /**
     * Optional date bounds for the date clauses; for past results a missing endDate is replaced by
     * the current time in getFilterQuery.
     */
    private Date startDate;
    private Date endDate;
    private SearchResultsAdapter filtersAdapter;
    /**
     * Follow state of the current keyword, set by getIsKeywordFollowing and onFollowRequested;
     * followedKeywordId is sent back to the server when following or unfollowing.
     */
    private boolean isKeywordFollowed;
    private Long followedKeywordId;
    /**
     * Last scroll offsets of the pill strip as reported by FiltersViewHolder; they are handed back
     * through ManualSearchFilterOptionsType so a rebuilt strip keeps its position, and a manual
     * pull to refresh sets them to zero.
     */
    private int horizontalFilterRecyclerViewX;
    private int horizontalFilterRecyclerViewY;
    private String currentSearchString;
    /**
     * Lots loaded so far across all pages of the current query; page 0 replaces it and later pages
     * append to it.
     */
    private final List<Lot> currentLots = new ArrayList<>();
    private final List<SearchType> viewTypes = new ArrayList<>();
    private final String HOUSE = "house";
    private final String COUNTRY = "country";
    private final String STATE = "state";
    private final String CURRENCY = "currency";
    private final String MIN_BID_CURRENT = "minBidCurrent";
    private final String START_DATE = "startDate";
    private final String LOT_SUPER_CATEGORY = "lotSupercategory";
    private final String LOT_CATEGORY = "lotCategory";
    private final String BUY_IT_NOW = "buyItNow";
    /**
     * Guard so only one bottom sheet opens at a time; set when a sheet opens and cleared in
     * bottomSheetDismissed.
     */
    private boolean bottomSheetVisible = false;

    /**
     * Each filter has three collections: the selected* values that build the query, the upcoming
     * options and the past options that fill the pickers. Option lists are filled only while
     * empty, from the first response of each result type, and are cleared when the keyword
     * changes.
     */
    private FilterOption sortOption = SearchFilterUtils.getDefaultSortOption();
    private FilterOption resultItemType;
    private FilterOption selectedCurrencyOption = SearchFilterUtils.getDefaultCurrency(); // currently selected currency
    private ArrayList<FilterOption> selectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
    private final ArrayList<FilterOption> categoriesOptions = new ArrayList<>();
    private final ArrayList<FilterOption> pastCategoriesOptions = new ArrayList<>();
    private ArrayList<FilterOption> selectedSellerStatesOptions = SearchFilterUtils.getDefaultFilterList();
    private final ArrayList<FilterOption> sellerStatesOptions = new ArrayList<>();
    private final ArrayList<FilterOption> pastSellerStatesOptions = new ArrayList<>();
    private ArrayList<FilterOption> selectedSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
    private final ArrayList<FilterOption> sellerLocationsOptions = new ArrayList<>();
    private final ArrayList<FilterOption> pastSellerLocationsOptions = new ArrayList<>();
    private ArrayList<FilterOption> selectedSellersOptions = SearchFilterUtils.getDefaultFilterList();
    private final ArrayList<FilterOption> sellersOptions = new ArrayList<>();
    private final ArrayList<FilterOption> pastSellersOptions = new ArrayList<>();
    private final ArrayList<FilterOption> currenciesOptions = new ArrayList<>();
    private final ArrayList<FilterOption> pastCurrenciesOptions = new ArrayList<>();
    /**
     * Total hits of the current query from the last response (nbHits); the endless listener loads
     * more only while currentLots holds fewer lots than this.
     */
    private int lotCount = 0;
    /**
     * While the follow tutorial is showing, the follow button stays hidden, including against the
     * delayed show in updateFollowingButton.
     */
    private boolean followSearchTutorialVisible = false;
    private boolean followStatusLoaded = false;

    /**
     * The result type starts at the default from SearchFilterUtils; resetSearchFilter and
     * onFilterRemoved go back to the same default.
     */
    public ManualSearchResultsFragment() {
        resultItemType = SearchFilterUtils.getDefaultResultItemType();
    }

    /**
     * Formats one bound of a date range; null becomes "*" for an open bound, so a range with only
     * an end date reads "[* TO <end>]".
     */
    public static String getSearchRequestDateString(Date date, boolean isEndDate) {
        if (date == null) {
            return "*";
        }
        else {
            return DateTimeUtils.getSearchFilterUTCDate(date, isEndDate);
        }
    }

    @Click(R.id.back_button_layout)
    protected void back() {
        getActivity().onBackPressed();
    }

    /**
     * Toggles the follow state: a followed keyword is unfollowed and an unfollowed one followed.
     */
    @Click(R.id.follow_button)
    protected void followButtonClicked() {
        onFollowRequested(!isKeywordFollowed);
    }

    /**
     * Does nothing on an empty grid; otherwise jumps to the first item and hides the up button.
     */
    @Click(R.id.up_button)
    protected void scrollToTop() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
            upButton.hide();
        }
    }

    /**
     * Opens the search input screen prefilled with the current text; only MainActivity offers that
     * screen, so other hosts ignore the tap.
     */
    @Click({R.id.search_edit_text, R.id.search_icon})
    protected void searchClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) getActivity()).showSearchInputScreen(searchEditText.getText().toString(), false, false);
        }
    }

    /**
     * Passes every selection with most option lists in both upcoming and past form, so the filter
     * screen can offer choices for either result type; its answer comes back through
     * onSearchFilterChanged.
     */
    @Click(R.id.filter_button)
    protected void filter() {
        ((BaseActivity) getActivity()).showManualSearchFilterScreen(resultItemType, sortOption, selectedCurrencyOption,
            categoriesOptions, pastCategoriesOptions, selectedCategoriesOptions, sellersOptions, pastSellersOptions,
                selectedSellersOptions, sellerLocationsOptions, pastSellerLocationsOptions, selectedSellerLocationsOptions,
                sellerStatesOptions, selectedSellerStatesOptions, currenciesOptions, pastCurrenciesOptions, minAmount, maxAmount, startDate, endDate);
    }

    /**
     * Opens the same filter screen as the filter button.
     */
    @Click(R.id.debug_view)
    protected void debugFilterQuery() {
        filter();
    }

    /**
     * Routes search icon taps to searchClicked.
     */
    @Click(R.id.search_icon)
    protected void searchIconClicked() {
        searchClicked();
    }

    /**
     * Runs once views are bound. A null search string, as left by onDetach, means there is no
     * keyword to show, so no listeners, adapters or request are set up.
     */
    @AfterViews
    protected void initViews() {
        currentSearchString = subscriptionService.getCurrentManualSearchString();
        if (currentSearchString == null) {
            return;
        }

        // Shows the toolbar divider once the grid is scrolled past its first item and slides the
        // follow button out of the way while scrolling down.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int[] intArray;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Allocated once and sized to the grid's span count, so
                // findFirstVisibleItemPositions can fill the same array on every scroll event.
                if (intArray == null) {
                    intArray = new int[((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount()];
                }
                // The first span's first visible position stands for the grid's scroll position;
                // 0, or -1 when nothing is visible, counts as the top.
                int firstVisibleItem = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(intArray)[0];

                collapsingToolbarBottomDivider.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
                // At the top the button is brought back whatever the scroll direction.
                if (firstVisibleItem <= 0) {
                    if (animationInProgress) {
                        return;
                    }
                    if (followButtonSlidDown) {
                        animationInProgress = true;
                        followButtonSlidDown = false;
                        AnimationUtils.slideUpFollowButton(followButton, () ->  animationInProgress = false);
                    }
                }
                else {
                    if (animationInProgress) {
                        return;
                    }

                    // A 5 px dead zone on dy keeps small jitters from toggling the button; dy = 12
                    // slides it down, dy = -3 does nothing, dy = -9 brings it back.
                    if (dy > 5 && !followButtonSlidDown) {
                        animationInProgress = true;
                        followButtonSlidDown = true;
                        AnimationUtils.slideDownFollowButton(followButton, () -> animationInProgress = false);
                    }
                    else if (dy < -5 && followButtonSlidDown) {
                        animationInProgress = true;
                        followButtonSlidDown = false;
                        AnimationUtils.slideUpFollowButton(followButton, () -> animationInProgress = false);
                    }
                }
            }
        });

        AppUtils.addScaleAnimationOnTouch(followButton, followButton);
        // Records the keyword as the last searched one on the server; the null callback means the
        // reply is not used.
        asyncService.setLastSearchedDate(new LastSearchedDate("keyword", currentSearchString), null);
        // setup has to run before pullToRefresh, which uses the endless listener and adapters that
        // setup creates.
        setup();
        pullToRefresh();

        HashMap<String, String> properties = new HashMap<>();
        properties.put("Keyword", currentSearchString);
        AppUtils.trackHeap(getActivity(), "INV Android - View - Initial Search Results", properties);


    }

    /**
     * Wires pull to refresh, builds both adapters with their listeners, and attaches the grid's
     * endless scroll listener.
     */
    private void setup() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        // A manual refresh resets the strip's saved offsets, so the rebuilt strip starts at offset
        // 0.
        pullToRefreshView.setOnRefreshListener(() -> {
            horizontalFilterRecyclerViewX = 0;
            horizontalFilterRecyclerViewY = 0;
            pullToRefresh();
        });

        filtersAdapter = new SearchResultsAdapter(getActivity());

        filtersAdapter.setHasStableIds(true);
        // Events from the pill strip: scroll offsets are stored, a removed pill goes to
        // onFilterRemoved with the strip position kept, and expandable pills open the matching
        // picker.
        filtersAdapter.setOptionRemovedListener(new FiltersViewHolder.OnOptionRemovedListener() {
            @Override
            public void onFiltersRecyclerViewScrolled(int x, int y) {
                horizontalFilterRecyclerViewX = x;
                horizontalFilterRecyclerViewY = y;
            }

            @Override
            public void onFilterOptionRemoved(FilterOption filterOption) {
                onFilterRemoved(filterOption, true);
            }

            @Override
            public void onExpandablePillSelected(SearchPillType pillType) {
                if (pillType == null) {
                    return;
                }
                switch (pillType) {
                    case BID:
                        AppUtils.trackHeap(getActivity(), "INV Android - Search - Click - Current Bid Filter", new HashMap<>());
                        // The currency sheet is single-select and receives a one-element list
                        // holding the current currency as its selection.
                        showFilterBottomSheet(new ArrayList<FilterOption>() {{
                            add(selectedCurrencyOption);
                        }}, currenciesOptions, false, FilterOptionType.KEYWORD_SEARCH_CURRENCY);
                        break;

                    case COUNTRY:
                        AppUtils.trackHeap(getActivity(), "INV Android - Search - Click - Country Quick Filter", new HashMap<>());
                        // Location and seller sheets allow several choices and receive the
                        // selected lists themselves.
                        showFilterBottomSheet(selectedSellerLocationsOptions, sellerLocationsOptions, true, FilterOptionType.KEYWORD_SEARCH_SELLER_LOCATION);
                        break;

                    case SELLER:
                        AppUtils.trackHeap(getActivity(), "INV Android - Search - Click - Seller Filter", new HashMap<>());
                        showFilterBottomSheet(selectedSellersOptions, sellersOptions, true, FilterOptionType.KEYWORD_SEARCH_SELLER);
                        break;

                    case FILTER_BUTTON:
                        AppUtils.trackHeap(getActivity(), "INV Android - Search - Click - Filter Menu", new HashMap<>());
                        filter();
                        break;

                    case UPCOMING_PAST:
                        AppUtils.trackHeap(getActivity(), "INV Android - Search - Click - Upcoming Lots Quick Filter", new HashMap<>());
                        showResultItemTypeBottomSheet();
                        break;
                }
            }
        });
        filterOptionsHorizontalRecyclerView.setAdapter(filtersAdapter);
        // Layout manager for the pill strip, whose adapter holds at most the single filter-options
        // row.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        filterOptionsHorizontalRecyclerView.setLayoutManager(horizontalLayoutManager);
        filterOptionsHorizontalRecyclerView.setHasFixedSize(false);

        adapter = new SearchResultsAdapter(getActivity());
        adapter.setHasStableIds(true);
        adapter.setSortOptionClickListener(this);
        adapter.setFollowButtonClickListener(this);
        // Opens lot details only for lot cells whose lot has a lotRef; taps on the header, the
        // spinner or other cells are ignored. The lot is stored as the current lot before the
        // detail screen opens.
        adapter.setLotClickListener(lotPosition -> {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof MainActivity) {
                    SearchType type = adapter.getItem(lotPosition);
                    if (type instanceof RecommendedLotType) {
                        Lot lot = ((RecommendedLotType) type).getLot();
                        if (lot != null && lot.lotRef != null) {
                            subscriptionService.setCurrentLot(lot);
                            ((MainActivity) activity).showLotDetailFromSearchScreen(lot, ActionSource.SEARCH_PDP);
                        }
                    }
                }
            }
        });
        adapter.setViewSoldPriceClickListener(this);
        // Logged-in users watch at once through pendingActionService and the conversion is
        // tracked; for logged-out users the watch is queued, the lot remembered for tracking, and
        // the login screen opened.
        adapter.setFavoriteClickListener((lotRef, watchValue) -> {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof MainActivity) {
                    if (prefs.isLoggedIn().getOr(false)) {
                        trackFavoriteConversion(watchValue, lotRef);
                        pendingActionService.watchLot(ActionSource.SEARCH, lotRef, watchValue);
                    } else {
                        watchLotAfterLogin = true;
                        lotRefToWatch = lotRef;
                        pendingActionService.queueWatchLot(ActionSource.SEARCH, lotRef, watchValue);
                        ((MainActivity) activity).showSSOScreen();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Two-column staggered grid; the scroll listener in initViews casts to
        // StaggeredGridLayoutManager, so another layout manager type would break it.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        // Loads further pages as the grid scrolls; it also receives upButton.
        endlessScrollListener = new SearchCategoryEndlessListener(getActivity(),
                recyclerView, upButton);
        recyclerView.addOnScrollListener(endlessScrollListener);
        // With no item animator, setViewTypes and notifyItemChanged updates are drawn without
        // change animations.
        recyclerView.setItemAnimator(null);

    }

    /**
     * Reports a favorite conversion for the first loaded lot with the same lotRef, using the
     * Algolia index, query ID and object ID stored on that lot; unwatching reports nothing.
     */
    private void trackFavoriteConversion(boolean watchValue, String lotRef) {
        if (watchValue) {
            for (Lot lot : currentLots) {
                if (lot.getLotRef().equals(lotRef)) {
                    service.trackConversion("Favorite_Item_Search", lot.algoliaIndexName, lot.algoliaQueryID,
                            lot.algoliaObjectID);
                    break;
                }
            }
        }
    }

    /**
     * Full reload of the current keyword: resets the text, lots and paging, then refreshes follow
     * status and fetches page 0. Most filter changes end here.
     */
    private void pullToRefresh() {
        searchEditText.setText(subscriptionService.getCurrentManualSearchString());
        currentLots.clear();
        // Reset before fetching so the listener's page counter matches page 0.
        endlessScrollListener.reset();
        getIsKeywordFollowing();
        fetchNewLots(PAGE_START, null);
    }

    /**
     * Logged out, the keyword counts as not followed and the tutorial may show at once; logged in,
     * the server says whether the keyword is followed and returns its id.
     */
    private void getIsKeywordFollowing() {
        if (!prefs.isLoggedIn().get()) {
            followStatusLoaded = true;
            updateFollowingButton();

            // If user has never seen the Search Follow Tutorial yet, show it
            if (!prefs.oneTimeFollowSearchTutorialShown().get()) {
                // The button stays hidden until onFollowSearchTutorialDismissed shows it; the flag
                // also stops the delayed show in updateFollowingButton.
                followButton.setVisibility(View.GONE);
                followSearchTutorialVisible = true;
                subscriptionService.notifySubscribers(Interfaces.ShowFollowSearchTutorial.class, currentSearchString);
            }

            return;
        }
        // The callback overrides only onSuccess, so after a failed call the follow state keeps its
        // previous value.
        asyncService.isKeywordFollowed(subscriptionService.getCurrentManualSearchString(), new ApiCallback() {

            @Override
            public void onSuccess(Object object) {
                // A FollowingKeyword with an id means followed; any other reply, including null,
                // means not followed with no id.
                if (object != null && object instanceof FollowingKeyword) {
                    FollowingKeyword followingKeyword1 = (FollowingKeyword) object;
                    isKeywordFollowed = followingKeyword1.hasKeywordId();
                    followedKeywordId = followingKeyword1.getKeywordID();
                } else {
                    isKeywordFollowed = false;
                    followedKeywordId = null;
                }
                followStatusLoaded = true;
                updateFollowingButton();

                // If keyword is not already followed, and user has never seen the Search Follow Tutorial yet, show it
                if (!isKeywordFollowed && !prefs.oneTimeFollowSearchTutorialShown().get()) {
                    followButton.setVisibility(View.GONE);
                    followSearchTutorialVisible = true;
                    subscriptionService.notifySubscribers(Interfaces.ShowFollowSearchTutorial.class, currentSearchString);
                }
            }
        });
    }

    /**
     * Page fetch with persistHorizontalScrollPosition set to false.
     */
    private void fetchNewLots(final int pageNum, final ApiCallback callback) {
        fetchNewLots(pageNum, false, callback);
    }

    /**
     * Interface entry point with no callback; see the overload below.
     */
    @Override
    public void getPastLotsFacets() {
        getPastLotsFacets(null);
    }

    /**
     * Loads the past-lot facets for the keyword once, without touching the grid. It returns early
     * when past categories are already loaded or no keyword is set; on a reply it fills the past
     * option lists, announces them through KeywordSearchPastFiltersLoaded and then calls
     * apiCallback, if one was given.
     */
    public void getPastLotsFacets(final ApiCallback apiCallback) {
        if (!pastCategoriesOptions.isEmpty()) {
            return;
        }

        currentSearchString = subscriptionService.getCurrentManualSearchString();
        if (currentSearchString == null) {
            return;
        }
        // Picks the production or staging host from the current environment; fetchNewLots builds
        // the same client.
        String[] hosts = new String[]{getString(Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ? R.string.algolia_host_prod : R.string.algolia_host_stage)};
        String algoliaAppId = getString(R.string.algolia_app_id);
        String algoliaApiKey = getString(R.string.algolia_api_key);
        Client client = new Client(algoliaAppId, algoliaApiKey, hosts);
        Index index = client.getIndex("archive_prod");

        CompletionHandler completionHandler = (response, error) -> {
            // With no reply nothing is saved, nothing is announced and apiCallback is not called.
            if (response == null) {
                return;
            }
            Gson gson = new Gson();
            AlgoliaLots results = gson.fromJson(response.toString(), AlgoliaLots.class);
            saveFacets(results, true);
            subscriptionService.notifySubscribers(Interfaces.KeywordSearchPastFiltersLoaded.class, pastCategoriesOptions,
                pastSellerLocationsOptions, pastSellersOptions, pastCurrenciesOptions);
            if (apiCallback != null) {
                apiCallback.onBackgroundFinished();
            }
        };

        // One hit per page is enough because only the facet counts are used. The facet list holds
        // the category-named attributes as well as supercategory, house, country, state and
        // currency, matching the attributes getFilterQuery filters on.
        index.searchAsync(new Query(currentSearchString).setPage(0).setHitsPerPage(1)
            .setFacets("supercategoryName", "houseName", "countryName", "stateName", "currencyCode", "Furniture", "Asian Art & Antiques", "Decorative Art",
                "Fine Art", "Collectibles", "Dolls%2C Bears & Toys", "Automobiles%2C Boats & Airplanes", "Jewelry", "Wines & Spirits",
                "Firearms").setAttributesToRetrieve("lotTitle", "objectID", "lotRef", "estimateLow", "estimateHigh", "currencyCode",
                "currencySymbol", "photoPath", "lotNumber", "dateTimeUTCUnix", "endTimeUTCUnix", "hasImage", "photoHeight", "photoWidth",
                "saleType", "currentBid", "bidCount", "priceResult").setFilters(""), completionHandler);
    }

    /**
     * Requests one page for the current keyword, sort and filters. Page 0 scrolls to the top and
     * resets paging. The completion handler collects lot IDs and currency codes, may fetch user
     * item properties and conversions, and ends in handleAlgoliaResponse unless the reply is
     * missing or the fragment has gone.
     */
    private void fetchNewLots(final int pageNum, final boolean persistHorizontalScrollPosition, final ApiCallback callback) {
        currentSearchString = subscriptionService.getCurrentManualSearchString();
        if (currentSearchString == null) {
            return;
        }
        if (pageNum == 0 && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }

        if (pageNum == 0) {
            endlessScrollListener.reset();
        }
        // The filter button's enabled state follows pageNum == 0 while this request runs;
        // handleAlgoliaResponse sets it back to enabled.
        AppUtils.updateEnabledState(filterButton, pageNum == 0);
        adapter.setPageReloaded(pageNum == 0);

        String[] hosts = new String[]{getString(Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ? R.string.algolia_host_prod : R.string.algolia_host_stage)};
        String algoliaAppId = getString(R.string.algolia_app_id);
        String algoliaApiKey = getString(R.string.algolia_api_key);
        Client client = new Client(algoliaAppId, algoliaApiKey, hosts);
        // The index depends on the sort and the result type; see getIndexName.
        Index index = client.getIndex(getIndexName());

        CompletionHandler completionHandler = (response, error) -> {
            // progressBar is a bound view, so null means the views are gone and the reply is
            // dropped.
            if (progressBar == null) {
                return;
            }

            // Failed request: stops the refresh spinner, redraws the lots already held and reports
            // the error, so the endless listener can step its page counter back.
            if (response == null) {
                pullToRefreshView.setRefreshing(false);
                updateRecyclerViewData(true, false);
                if (callback != null) {
                    callback.onError(error);
                }
                return;
            }

            Gson gson = new Gson();
            final AlgoliaLots results = gson.fromJson(response.toString(), AlgoliaLots.class);
            List<Long> lotIDsForWhichToGetUserProperties = new ArrayList<>();
            // Hits may be missing; the empty list then leads to no user-properties call.
            List<AlgoliaLots.AlgoliaLot> lotsToGetUserPropertiesFor = results.hits == null ? new ArrayList<>() : results.hits;
            final List<String> currencyCodesWeNeedConversionsFor = new ArrayList<>();
            for (AlgoliaLots.AlgoliaLot lot : lotsToGetUserPropertiesFor) {
                lotIDsForWhichToGetUserProperties.add(lot.lotID);

                // Check to see if currency code needs conversion.
                if (!TextUtils.isEmpty(lot.currencyCode) && AppUtils.isCurrencyConversionSupported(lot.currencyCode)) {
                    if (subscriptionService.getLocalizedCurrency(lot.currencyCode) == null && !currencyCodesWeNeedConversionsFor.contains(lot.currencyCode)) {
                        currencyCodesWeNeedConversionsFor.add(lot.currencyCode);
                    }
                }
            }
            // User item properties are requested only when logged in and at least one lot came
            // back; they are stored by lotID on the results before lots are built.
            if (!lotIDsForWhichToGetUserProperties.isEmpty() && prefs.isLoggedIn().getOr(false)) {
                asyncService.getUserItemProperties(new UserItemPropertiesRequest(lotIDsForWhichToGetUserProperties), new ApiCallback() {

                    @Override
                    public void onSuccess(Object responseObject) {
                        FragmentActivity activity = getActivity();
                        // The fragment may have been removed while the call ran; the reply is then
                        // dropped.
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }

                        // Only a List reply is used; any other value leaves
                        // userItemPropertiesResponseMap unset here.
                        if (responseObject != null && responseObject instanceof List) {
                            HashMap<Long, UserItemPropertiesResponse> userItemPropertiesHashMap = new HashMap<>();
                            for (UserItemPropertiesResponse userItemProperties : (List<UserItemPropertiesResponse>) responseObject) {
                                userItemPropertiesHashMap.put(userItemProperties.lotID, userItemProperties);
                            }
                            results.userItemPropertiesResponseMap = userItemPropertiesHashMap;
                        }

                        // Now make currency conversions if needed. Otherwise, handle algolia response right away.
                        if (currencyCodesWeNeedConversionsFor.isEmpty()) {
                            handleAlgoliaResponse(results, currentSearchString, pageNum, persistHorizontalScrollPosition, callback);
                        } else {
                            getLocalizedCurrencyConversions(currencyCodesWeNeedConversionsFor, results, currentSearchString, pageNum, persistHorizontalScrollPosition, callback);
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        FragmentActivity activity = getActivity();
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }

                        // Error, handle algolia response. Don't worry about user item properties.
                        // Now make currency conversions if needed.
                        if (currencyCodesWeNeedConversionsFor.isEmpty()) {
                            handleAlgoliaResponse(results, currentSearchString, pageNum, persistHorizontalScrollPosition, callback);
                        } else {
                            getLocalizedCurrencyConversions(currencyCodesWeNeedConversionsFor, results, currentSearchString, pageNum, persistHorizontalScrollPosition, callback);
                        }
                    }
                });
            }
            else {
                // No need to get user item properties. Now make currency conversions if needed.
                if (currencyCodesWeNeedConversionsFor.isEmpty()) {
                    handleAlgoliaResponse(results, currentSearchString, pageNum, persistHorizontalScrollPosition, callback);
                } else {
                    getLocalizedCurrencyConversions(currencyCodesWeNeedConversionsFor, results, currentSearchString, pageNum, persistHorizontalScrollPosition, callback);
                }
            }
        };

        // Same facets as getPastLotsFacets, more attributes for the cells, click analytics on so a
        // query ID comes back for conversion tracking, and the current filter string.
        Query query = new Query(currentSearchString).setPage(pageNum).setHitsPerPage(PAGE_SIZE)
            .setFacets("supercategoryName", "houseName", "countryName", "stateName", "currencyCode", "Furniture", "Asian Art & Antiques", "Decorative Art",
                "Fine Art", "Collectibles", "Dolls%2C Bears & Toys", "Automobiles%2C Boats & Airplanes", "Jewelry", "Wines & Spirits",
                "Firearms").setAttributesToRetrieve("lotTitle", "objectID", "priceResult", "lotRef", "estimateLow", "estimateHigh",
                "currencyCode", "currencySymbol", "photoPath", "lotNumber", "dateTimeUTCUnix", "endTimeUTCUnix", "hasImage",
                "photoHeight", "photoWidth", "saleType", "currentBid", "bidCount", "catalogRef").setClickAnalytics(true).setFilters(getFilterQuery());
        if (!TextUtils.isEmpty(queryContext)) {
            query.setRuleContexts(queryContext);
        }
        index.searchAsync(query, completionHandler);
        // Keeps the filter string this request was built with.
        lastQuery = getFilterQuery();
    }

    /**
     * Reads a deep link: supercategoryName replaces the category selection with one super category
     * flagged as coming from the query context, queryContext becomes the rule context, and sort
     * "postDateDesc" or "bidsDesc" picks that sort while other values keep the current one. For
     * example sort=bidsDesc gives "Number of Bids: High to Low", which getIndexName maps to
     * upcoming_lots_bidCount_desc_prod for upcoming results. An exception stops the parsing there,
     * and fields already set keep their new values.
     */
    public void setQueryContext(String deepLinkUrl) {
        try {
            Uri uri = Uri.parse(deepLinkUrl);
            String queryContext = uri.getQueryParameter("queryContext");
            String sort = uri.getQueryParameter("sort");
            String superCategory = uri.getQueryParameter("supercategoryName");
            if (!TextUtils.isEmpty(superCategory)) {
                FilterOption superCategoryFilter = new FilterOption(superCategory, superCategory, FilterOptionType.KEYWORD_SEARCH_CATEGORY);
                superCategoryFilter.categoryType = ManualSearchCategoryType.SUPER_CATEGORY;
                // The flag makes getAppliedFiltersList show this super category as a pill, while
                // super categories chosen in the filter screen are left out.
                superCategoryFilter.isQueryContextFilter = true;
                selectedCategoriesOptions.clear();
                selectedCategoriesOptions.add(superCategoryFilter);
            }
            if (!TextUtils.isEmpty(queryContext)) {
                this.queryContext = queryContext;
            }
            if (!TextUtils.isEmpty(sort)) {
                switch (sort) {
                    case "postDateDesc":
                        sortOption = new FilterOption("Recently Added", "postDate,desc", FilterOptionType.KEYWORD_SEARCH_SORT);
                        break;
                    case "bidsDesc":
                        sortOption = new FilterOption("Number of Bids: High to Low", "totalBids,desc", FilterOptionType.KEYWORD_SEARCH_SORT);
                        break;
                }
            }
        }
        catch (Exception ignored) {

        }
    }

    /**
     * Fetches rates for the listed codes and then handles the stored reply; the callback overrides
     * only onBackgroundFinished and drops the reply if the fragment has gone.
     */
    private void getLocalizedCurrencyConversions(List<String> currencyCodesWeNeedConversionsFor, final AlgoliaLots results,
                                                 final String currentSearchString, final int pageNum,
                                                 final boolean persistHorizontalScrollPosition, final ApiCallback finalCallback) {
        asyncService.getCurrencyConversions(currencyCodesWeNeedConversionsFor, new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }

                handleAlgoliaResponse(results, currentSearchString, pageNum, persistHorizontalScrollPosition, finalCallback);
            }
        });
    }

    /**
     * Turns a reply into grid state: page 0 replaces currentLots and later pages append, lotCount
     * takes the total hits, the empty state is shown or hidden, the grid is redrawn and the facets
     * for the current result type are saved. It is the last step of every successful fetch and
     * ends by calling finalCallback.
     */
    private void handleAlgoliaResponse(final AlgoliaLots results, final String currentSearchString, final int pageNum, final boolean persistHorizontalScrollPosition,
                                                 final ApiCallback finalCallback) {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
            return;
        }

        // Also needed because onFilterRemoved fetches page 0 without clearing currentLots first;
        // without this the old lots would stay ahead of the new ones.
        if (pageNum == 0) {
            // Clear list since we have fresh results
            currentLots.clear();
        }

        currentLots.addAll(results.toLots(getIndexName(), pageNum, PAGE_SIZE, isPastResults()));
        // nbHits is the total for the whole query, not the count on this page.
        lotCount = results.nbHits;

        if (emptyFilterResultsLayout != null) {
            if (currentLots.isEmpty()) {
                emptyFilterResultsLayout.setVisibility(View.VISIBLE);

                noResultsForSearchTextView.setText(String.format(getString(R.string.no_search_results_for), currentSearchString));
                // With filters applied, the empty state lists them as removable pills and suggests
                // removing one; without filters it clears old pills, refreshes the follow buttons
                // and shows the icon with a new-search hint. The top spacer is 32 dp in the first
                // case and a sixth of the screen height in the second, e.g. 320 px on a 1920 px
                // screen.
                if (!getAppliedFiltersList().isEmpty()) {
                    noResultsIcon.setVisibility(View.GONE);
                    noResultsNewSearchTextView.setText(getString(R.string.please_try_removing_filter_or_new_search));
                    updateEmptyStateFilterList();
                    ((FlexboxLayout.LayoutParams) flexLayoutTopView.getLayoutParams()).setMargins(0, (int) ConversionUtils.dpToPx(32), 0, 0);
                } else {
                    removeAllExistingFilters();
                    updateFollowingButton();
                    noResultsIcon.setVisibility(View.VISIBLE);
                    noResultsNewSearchTextView.setText(getString(R.string.please_try_new_search));
                    ((FlexboxLayout.LayoutParams) flexLayoutTopView.getLayoutParams()).setMargins(0, AppUtils.getScreenHeight(getContext()) / 6, 0, 0);
                }
            } else {
                emptyFilterResultsLayout.setVisibility(View.GONE);
            }
        }

        // Pull to refresh is turned off while there are no lots.
        pullToRefreshView.setEnabled(!currentLots.isEmpty());
        updateRecyclerViewData(persistHorizontalScrollPosition, false);
        // Facet lists fill only while empty, so the first reply of each result type sets the
        // choices until the keyword changes.
        saveFacets(results, isPastResults());
        pullToRefreshView.setRefreshing(false);
        AppUtils.updateEnabledState(filterButton, true);

        if (finalCallback != null) {
            finalCallback.onBackgroundFinished();
        }
    }

    /**
     * Fills either the past or the upcoming option lists; both branches call the same four
     * builders with the flag.
     */
    private void saveFacets(AlgoliaLots results, boolean isPastResults) {
        if (isPastResults) {
            updateCategoriesOptions(results, true);
            updateSellersOptions(results, true);
            updateSellerLocationsOptions(results, true);
            updateCurrencyOptions(results, true);
        } else {
            updateCategoriesOptions(results, false);
            updateSellersOptions(results, false);
            updateSellerLocationsOptions(results, false);
            updateCurrencyOptions(results, false);
        }
    }

    /**
     * Applies the follow state to both the empty-state button and the toolbar button. A null view
     * means views are not bound, and nothing is changed.
     */
    private void updateFollowingButton() {
        if (emptyStateFollowTextView == null) {
            return;
        }

        emptyStateFollowTextView.setText(isKeywordFollowed ? getString(R.string.following_keyword) : getString(R.string.follow_keyword));
        emptyStateFollowIcon.setImageResource(isKeywordFollowed ? R.drawable.ic_following_seller : R.drawable.ic_follow_seller);

        followIcon.setImageResource(isKeywordFollowed ? R.drawable.ic_following_seller : R.drawable.ic_follow_seller);

        followText.setText(isKeywordFollowed ? getString(R.string.following) : getString(R.string.follow_search));
        followButton.setBackground(isKeywordFollowed ? ContextCompat.getDrawable(getActivity(), R.drawable.bg_following_new) : ContextCompat.getDrawable(getActivity(),
                R.drawable.bg_follow_new));
        followText.setTextColor(isKeywordFollowed ? ContextCompat.getColor(getActivity(), R.color.inv_onyx) : ContextCompat.getColor(getActivity(), R.color.white));
        AppUtils.setImageViewTint(getActivity(), followIcon, isKeywordFollowed ? R.color.inv_onyx : R.color.white);

        // Wait half a second to show Follow button
        followButton.postDelayed(() -> {
            if (followButton != null) {
                followButton.setVisibility(followSearchTutorialVisible ? View.GONE : View.VISIBLE);
            }
        }, 500);
    }

    /**
     * Removes, from the end, the children after the first five of flexboxLayout, which is where
     * updateEmptyStateFilterList appends pills; going backwards keeps the indexes still to visit
     * in place. With 8 children, indexes 7, 6 and 5 go and 0 to 4 stay.
     */
    private void removeAllExistingFilters() {
        for (int i = flexboxLayout.getChildCount() - 1; i > 4; i--) {
            flexboxLayout.removeViewAt(i);
        }
    }

    /**
     * Rebuilds the empty-state pills from getAppliedFiltersList; null options and options without
     * a type are skipped.
     */
    private void updateEmptyStateFilterList() {
        removeAllExistingFilters();

        for (FilterOption filter : getAppliedFiltersList()) {
            if (filter == null || filter.getOptionType() == null) {
                continue;
            }

            // Inflate a removable filter pill.
            View filtersView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_filter_option, null);
            TextView filterTextView = filtersView.findViewById(R.id.filter_name);
            ImageView removeFilterImageView = filtersView.findViewById(R.id.clear_filter);
            // Removes the pill at once, then updates the selection and reloads page 0 through
            // onFilterRemoved.
            removeFilterImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flexboxLayout.removeView(filtersView);
                    onFilterRemoved(filter);
                }
            });
            // Currency pills show the currency as a price range, min/max pills the bid range, and
            // all others the option name.
            if (filter.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_CURRENCY)) {
                filterTextView.setText(AppUtils.getCurrencyPriceRange(filter.getName(), null, null));
            } else if (filter.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_MIN_MAX)) {
                filterTextView.setText(AppUtils.getCurrencyPriceRange(null, minAmount, maxAmount));
            } else {
                filterTextView.setText(filter.getName());
            }
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // 30 px top margin between wrapped pills.
            layoutParams.setMargins(0, 30, 0, 0);
            filtersView.setLayoutParams(layoutParams);
            flexboxLayout.addView(filtersView);
        }
    }

    /**
     * Removal from the empty state, with persistHorizontalScrollPosition false.
     */
    private void onFilterRemoved(FilterOption filterOptionToRemove) {
        onFilterRemoved(filterOptionToRemove, false);
    }

    /**
     * Undoes one applied filter according to its type and reloads page 0. Removing a result-type
     * pill resets to the default only when past results came back empty; otherwise it opens the
     * upcoming/past picker and returns without reloading.
     */
    private void onFilterRemoved(FilterOption filterOptionToRemove, boolean persistHorizontalScrollPosition) {
        if (filterOptionToRemove == null || filterOptionToRemove.optionType == null) {
            return;
        }

        switch (filterOptionToRemove.optionType) {
            case KEYWORD_RESULTS_TYPE:
                if (resultItemType.getResultItemType().equals(ResultItemType.PAST) && currentLots.isEmpty()) {
                    // If there are no past results, fall back to the default result type.
                    resultItemType = SearchFilterUtils.getDefaultResultItemType();
                }
                else {
                    showResultItemTypeBottomSheet();
                    return;
                }
                break;

            case KEYWORD_SEARCH_SORT:
                sortOption = SearchFilterUtils.getDefaultSortOption();
                break;

            case KEYWORD_SEARCH_CATEGORY:
                // Removing a child category also removes its super category, so getFilterQuery
                // stops filtering on the parent as well.
                selectedCategoriesOptions.remove(filterOptionToRemove);
                if (filterOptionToRemove.superCategory != null) {
                    selectedCategoriesOptions.remove(filterOptionToRemove.superCategory);
                }
                break;

            case KEYWORD_SEARCH_SELLER:
                selectedSellersOptions.remove(filterOptionToRemove);
                break;

            case KEYWORD_SEARCH_SELLER_LOCATION:
                selectedSellerLocationsOptions.remove(filterOptionToRemove);
                // States belong to a location, so removing a location resets both the state
                // selection and the state options.
                selectedSellerStatesOptions = SearchFilterUtils.getDefaultFilterList();
                sellerStatesOptions.clear();
                sellerStatesOptions.addAll(SearchFilterUtils.getDefaultFilterList());
                break;

            case UPCOMING_STATE:
                selectedSellerStatesOptions.remove(filterOptionToRemove);
                break;

            case KEYWORD_SEARCH_CURRENCY:
                selectedCurrencyOption = SearchFilterUtils.getDefaultCurrency();
                break;

            case KEYWORD_SEARCH_MIN_MAX:
                minAmount = null;
                maxAmount = null;
                break;

            case KEYWORD_SEARCH_DATE_RANGE:
                startDate = null;
                endDate = null;
                break;
        }

        // With nothing left applied, the grid is redrawn at once so the strip drops the pill
        // before the reload starts.
        if (getAppliedFiltersList().isEmpty()) {
            updateRecyclerViewData();
        }
        progressBar.setVisibility(View.VISIBLE);
        fetchNewLots(0, persistHorizontalScrollPosition, null);
    }

    /**
     * Opens the upcoming/past picker unless a sheet is already showing; the current type is
     * preselected, and anything other than UPCOMING is shown as PAST. The choice returns through
     * onApplyUpcomingPastFilter.
     */
    private void showResultItemTypeBottomSheet() {
        if (bottomSheetVisible) {
            return;
        }

        bottomSheetVisible = true;
        SearchResultsUpcomingPastSelectorBottomSheet fragment = new SearchResultsUpcomingPastSelectorBottomSheet();
        fragment.setResultItemTypeListenerWeakReference(this);
        fragment.setItemType(resultItemType.getResultItemType().equals(ResultItemType.UPCOMING) ? ResultItemType.UPCOMING : ResultItemType.PAST);
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    /**
     * Builds the category choices once: "All" first, then each super category with its count
     * followed by its children, each child pointing at its super category. Furniture (12) with
     * child Chairs (5) gives [All, Furniture 12, Chairs 5].
     */
    private void updateCategoriesOptions(AlgoliaLots results, boolean isPastResults) {
        ArrayList<FilterOption> categories = isPastResults ? pastCategoriesOptions : categoriesOptions;
        if (categories.isEmpty()) {
            List<AlgoliaLots.AlgoliaFacet> categoryOptionsList = results.getSearchOptionsForCategories();
            categories.add(SearchFilterUtils.getDefaultFilterAll());
            for (AlgoliaLots.AlgoliaFacet algoliaFacet : categoryOptionsList) {
                FilterOption superCategory = new FilterOption(algoliaFacet.name, algoliaFacet.name, ManualSearchCategoryType.SUPER_CATEGORY,
                    null, String.valueOf(algoliaFacet.count), FilterOptionType.KEYWORD_SEARCH_CATEGORY);
                categories.add(superCategory);
                if (algoliaFacet.childFacets != null) {
                    for (AlgoliaLots.AlgoliaFacet childAlgoliaFacet : algoliaFacet.childFacets) {
                        categories.add(new FilterOption(childAlgoliaFacet.name, childAlgoliaFacet.name, ManualSearchCategoryType.CHILD_CATEGORY, superCategory,
                            String.valueOf(childAlgoliaFacet.count), FilterOptionType.KEYWORD_SEARCH_CATEGORY));
                    }
                }
            }
        }
    }

    /**
     * Builds seller choices once: "All", then houses sorted by name on API 24 and later, where
     * Comparator.comparing is available, and in reply order before that.
     */
    private void updateSellersOptions(AlgoliaLots results, boolean isPastResults) {
        ArrayList<FilterOption> sellers = isPastResults ? pastSellersOptions : sellersOptions;
        if (sellers.isEmpty()) {
            List<AlgoliaLots.AlgoliaFacet> sellerOptionsList = results.getSearchOptionsForHouses();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(sellerOptionsList, Comparator.comparing(o -> o.name));
            }
            sellers.add(SearchFilterUtils.getDefaultFilterAll());
            for (AlgoliaLots.AlgoliaFacet algoliaFacet : sellerOptionsList) {
                sellers.add(new FilterOption(algoliaFacet.name, algoliaFacet.name, String.valueOf(algoliaFacet.count),
                    FilterOptionType.KEYWORD_SEARCH_SELLER));
            }
        }
    }

    /**
     * Builds location choices once: "Anywhere", then countries sorted by name, with the IP country
     * and the account country moved to the front. Both are inserted at index 1, the IP one last,
     * so it ends up first: IP Canada and account United States give [Anywhere, Canada, United
     * States, ...rest].
     */
    private void updateSellerLocationsOptions(AlgoliaLots results, boolean isPastResults) {
        ArrayList<FilterOption> sellerLocations = isPastResults ? pastSellerLocationsOptions : sellerLocationsOptions;
        if (sellerLocations.isEmpty()) {
            List<AlgoliaLots.AlgoliaFacet> sellerLocationsList = results.getSearchOptionsForCountries();

            // Get user's location
            String usersIPCountry = getUsersCountryDisplayName(ipCountryCode());
            String usersAccountCountryName = getUsersCountryDisplayName(usersAccountCountryCode());
            FilterOption usersAccountLocation = null;
            FilterOption usersIPLocation = null;

            sellerLocations.add(SearchFilterUtils.getDefaultFilterAnywhere());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(sellerLocationsList, Comparator.comparing(o -> o.name));
            }
            for (AlgoliaLots.AlgoliaFacet algoliaFacet : sellerLocationsList) {
                FilterOption facet = new FilterOption(algoliaFacet.name, algoliaFacet.name, String.valueOf(algoliaFacet.count),
                    FilterOptionType.KEYWORD_SEARCH_SELLER_LOCATION);
                // A facet matches when its name starts with the country's display name in the
                // default locale; when IP and account country are the same, only the IP slot is
                // filled.
                if (!TextUtils.isEmpty(usersIPCountry) && algoliaFacet.name.startsWith(usersIPCountry)) {
                    usersIPLocation = facet;
                }
                else if (!TextUtils.isEmpty(usersAccountCountryName) && algoliaFacet.name.startsWith(usersAccountCountryName)) {
                    usersAccountLocation = facet;
                }
                else {
                    sellerLocations.add(facet);
                }
            }
            if (usersAccountLocation != null) {
                sellerLocations.add(1, usersAccountLocation);
            }
            if (usersIPLocation != null) {
                sellerLocations.add(1, usersIPLocation);
            }
        }
    }

    /**
     * Same pattern as locations for currencies: "All", then codes sorted by name, with the IP
     * country's and the account country's currencies moved to the front. IP GB and account US give
     * [All, GBP, USD, ...rest]. An exception leaves whatever was added so far.
     */
    private void updateCurrencyOptions(AlgoliaLots results, boolean isPastResults) {
        try {
            ArrayList<FilterOption> currencies = isPastResults ? pastCurrenciesOptions : currenciesOptions;
            if (currencies.isEmpty()) {
                List<AlgoliaLots.AlgoliaFacet> currencyOptionsList = results.getSearchOptionsForCurrencies();
                currencies.add(SearchFilterUtils.getDefaultFilterAll());

                // Get user's currency from IP location
                FilterOption usersIPCurrency = null;
                String usersIPLocationCode = ipCountryCode();
                // A country code with no known currency gives an empty code, so nothing is
                // promoted for it.
                String usersIPCurrencyCode = getCurrencyCodeForCountry(usersIPLocationCode);

                // Get user's currency from account location
                FilterOption usersAccountCurrency = null;
                String usersAccountLocationCode = usersAccountCountryCode();
                String usersAccountCurrencyCode = getCurrencyCodeForCountry(usersAccountLocationCode);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Collections.sort(currencyOptionsList, Comparator.comparing(o -> o.name));
                }
                for (AlgoliaLots.AlgoliaFacet algoliaFacet : currencyOptionsList) {
                    FilterOption promotedCurrency = new FilterOption(algoliaFacet.name, algoliaFacet.name, String.valueOf(algoliaFacet.count),
                            FilterOptionType.KEYWORD_SEARCH_CURRENCY);
                    if (!TextUtils.isEmpty(usersIPCurrencyCode) && promotedCurrency.name.startsWith(usersIPCurrencyCode)) {
                        usersIPCurrency = promotedCurrency;
                    }
                    else if (!TextUtils.isEmpty(usersAccountCurrencyCode) && promotedCurrency.name.startsWith(usersAccountCurrencyCode)) {
                        usersAccountCurrency = promotedCurrency;
                    }
                    else {
                        currencies.add(promotedCurrency);
                    }
                }

                // Add users currency options if available
                if (usersAccountCurrency != null) {
                    currencies.add(1, usersAccountCurrency);
                }
                if (usersIPCurrency != null) {
                    currencies.add(1, usersIPCurrency);
                }
            }
        }
        catch (Exception ignored) {
        }
    }

    /**
     * Looks up the currency of a country locale with java.util.Currency; a country without a
     * currency and an unknown code both give "".
     */
    private String getCurrencyCodeForCountry(String countryCode) {
        try {
            Currency currency = Currency.getInstance(new Locale("", countryCode));
            return currency != null ? currency.getCurrencyCode() : "";
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Scans the ISO country list for an exact match and returns its display name in the default
     * locale, e.g. "GB" gives "United Kingdom" in an English locale; an unknown code gives "",
     * which turns off promotion for it.
     */
    private String getUsersCountryDisplayName(String countryCode) {
        String[] countries = Locale.getISOCountries();

        String locationName = "";
        for (String country : countries) {
            if (country.equals(countryCode)) {
                Locale locale = new Locale("", country);
                locationName = locale.getDisplayName();
            }
        }
        return locationName;
    }

    /**
     * IP country from prefs, "US" when missing or empty.
     */
    private String ipCountryCode() {
        String countryCode = prefs.ipCountry().getOr("US");
        if (countryCode.isEmpty()) {
            countryCode = "US"; // Just in case
        }

        // Need to convert "UK" to "GB" to get locale code properly
        if (countryCode.equals("UK")) {
            countryCode = "GB";
        }
        return countryCode;
    }

    /**
     * Same rules as ipCountryCode, for the account country.
     */
    private String usersAccountCountryCode() {
        String countryCode = prefs.accountCountry().getOr("US");
        if (countryCode.isEmpty()) {
            countryCode = "US"; // Just in case
        }

        // Need to convert "UK" to "GB" to get locale code properly
        if (countryCode.equals("UK")) {
            countryCode = "GB";
        }
        return countryCode;
    }

    /**
     * Base clause ANDed onto every upcoming-results filter by getFilterQuery, or used alone when
     * nothing is selected.
     */
    private static final String ACTIVE = "(closed:false AND banned:false AND channelIDs:1 AND unlotted:false" +
        " AND onlineOnly:false AND NOT saleType:'View Only' AND NOT subcategoryRef:7IA742QGM5)";

    /**
     * Base clause for past results, used the same way as ACTIVE.
     */
    private static final String VALID_AND_NOT_CLOSED = "(banned:false AND channelIDs:1 AND onlineOnly:false AND NOT saleType:'View Only'" +
        " AND NOT closed:false)";

    /**
     * Builds the filter string from the selections. Each group (categories, sellers, locations,
     * states, currency, amount, dates) is built on its own, the groups are joined by
     * AppUtils.combineQueryStrings, and the base clause for the result type is ANDed on; with no
     * selections and upcoming results the result is just ACTIVE.
     */
    private String getFilterQuery() {
        String query = "";

        List<FilterOption> categoryFacets = new ArrayList<>();
        categoryFacets.addAll(selectedCategoriesOptions);
        // Sorts by category type name, descending, so with the default enum names super categories
        // come ahead of children; supers have to be seen first for the child check below to skip
        // children of a selected super.
        Collections.sort(categoryFacets, (o1, o2) -> o2.getCategoryType().toString().compareTo(o1.getCategoryType().toString()));
        List<String> superCategories = new ArrayList<>();
        for (FilterOption facet : categoryFacets) {
            if (facet.categoryType.equals(ManualSearchCategoryType.SUPER_CATEGORY)) {
                query += AppUtils.getQueryString("supercategoryName", facet.getName(), query.isEmpty());
                superCategories.add(facet.getName());
            } else if (facet.categoryType.equals(ManualSearchCategoryType.CHILD_CATEGORY)) {
                // A child whose super category is also selected adds nothing, because the super
                // clause already covers it; other children filter on an attribute named after
                // their super category.
                if (facet.superCategory != null && !TextUtils.isEmpty(facet.superCategory.getName()) && !superCategories.contains(facet.superCategory.getName())) {
                    query += AppUtils.getQueryString(facet.superCategory.getName(), facet.getName(), query.isEmpty());
                }
            }
        }

        String sellersQuery = "";
        for (FilterOption facet : selectedSellersOptions) {
            // "All" stands for no choice and adds no clause; "Anywhere" does the same for
            // locations below.
            if (!facet.equals(SearchFilterUtils.getDefaultFilterAll())) {
                sellersQuery += AppUtils.getQueryString("houseName", facet.getName(), sellersQuery.isEmpty());
            }
        }

        String sellerLocationQuery = "";
        for (FilterOption facet : selectedSellerLocationsOptions) {
            if (!facet.equals(SearchFilterUtils.getDefaultFilterAnywhere())) {
                sellerLocationQuery += AppUtils.getQueryString("countryName", facet.getName(), sellerLocationQuery.isEmpty());
            }
        }

        String sellerStateQuery = "";
        for (FilterOption facet : selectedSellerStatesOptions) {
            if (!facet.equals(SearchFilterUtils.getDefaultFilterAll())) {
                sellerStateQuery += AppUtils.getQueryString("stateName", facet.getName(), sellerStateQuery.isEmpty());
            }
        }

        // The selected currency is kept as its code (GBP, EUR, etc.)
        String currencyQuery = "";
        if (!selectedCurrencyOption.equals(SearchFilterUtils.getDefaultCurrency())) {
            currencyQuery += AppUtils.getQueryString("currencyCode", selectedCurrencyOption.getName(), true);
        }

        String amountQuery = "";
        String amountMinQuery = "";
        String amountMaxQuery = "";
        // Min 100 and max 500 give "currentBid >= 100 AND currentBid <=500"; only a max of 500
        // gives "currentBid <=500".
        if (minAmount != null) {
            amountMinQuery = "currentBid >= " + minAmount;
        }
        if (maxAmount != null) {
            amountMaxQuery = "currentBid <=" + maxAmount;
        }
        amountQuery += amountMinQuery;
        if (!amountMaxQuery.isEmpty()) {
            amountQuery += (amountQuery.isEmpty() ? "" : " AND ") + amountMaxQuery;
        }

        String dateQuery = "";
        boolean dateFilterSet = AppUtils.dateFilterExists(startDate, endDate);
        boolean isPastResults = isPastResults();
        // Past results always get an upper bound and get a lower one only with a start date; only
        // a start date gives "dateTimeUTCUnix < <now> AND dateTimeUTCUnix >= <start>".
        if (isPastResults) {
            String endDateQuery = "";
            String totalEndDateQuery = "";
            String startDateQuery = "";

            // If no end date set, then simply filter out lots that have not yet ended.
            if (endDate == null) {
                endDateQuery += "dateTimeUTCUnix < " + DateTimeUtils.getSearchFilterDateTimeUnix(new Date(), true, true);
            }
            else {
                endDateQuery += "dateTimeUTCUnix < " + DateTimeUtils.getSearchFilterDateTimeUnix(endDate, true, true);
            }
            if (startDate != null) {
                startDateQuery += "dateTimeUTCUnix >= " + DateTimeUtils.getSearchFilterDateTimeUnix(startDate, false);
            }
            totalEndDateQuery += endDateQuery;
            if (!startDateQuery.isEmpty()) {
                totalEndDateQuery += (totalEndDateQuery.isEmpty() ? "" : " AND ") + startDateQuery;
            }
            dateQuery += totalEndDateQuery;
        }
        else  if (dateFilterSet) {
            String startDateQuery = "";
            String endDateQuery = "";
            String totalDateQuery = "";

            if (startDate == null) {
                startDateQuery += "";
            }
            else {
                startDateQuery += "dateTimeUTCUnix >= " + DateTimeUtils.getSearchFilterDateTimeUnix(startDate, false);
            }
            if (endDate == null) {
                endDateQuery += "";
            }
            else {
                endDateQuery += "dateTimeUTCUnix <= " + DateTimeUtils.getSearchFilterDateTimeUnix(endDate, true);
            }
            totalDateQuery += startDateQuery;
            if (!endDateQuery.isEmpty()) {
                totalDateQuery += (startDateQuery.isEmpty() ? "" : " AND ") + endDateQuery;
            }
            dateQuery += totalDateQuery;
        }

        query = AppUtils.combineQueryStrings(query, sellersQuery, sellerLocationQuery, sellerStateQuery, currencyQuery, amountQuery, dateQuery);

        // The base clause stands alone when nothing was selected and is otherwise ANDed after the
        // selections.
        if (query.isEmpty()) {
            return isPastResults ? String.format(VALID_AND_NOT_CLOSED,  Calendar.getInstance().getTimeInMillis() / 1000) : ACTIVE;
        } else {
            return query + " AND " + (isPastResults ? String.format(VALID_AND_NOT_CLOSED,  Calendar.getInstance().getTimeInMillis() / 1000) : ACTIVE);
        }
    }

    /**
     * A missing type or missing item type counts as upcoming.
     */
    private boolean isPastResults() {
        return resultItemType != null && resultItemType.getResultItemType() != null && resultItemType.getResultItemType().equals(ResultItemType.PAST);
    }

    /**
     * Maps the sort name and result type to an index. A sort that exists for only one type falls
     * back for the other, e.g. "Ending Soonest" with past results uses archive_prod; an unknown
     * sort name gives upcoming_lots_prod for both types.
     */
    private String getIndexName() {
        boolean isPastResultType = isPastResults();

        switch (sortOption.getName()) {
            case "Price: Low to High":
                return isPastResultType ? "archive_priceResult_asc_prod" : "upcoming_lots_currentBid_asc_prod";

            case "Price: High to Low":
                return isPastResultType ? "archive_priceResult_desc_prod" : "upcoming_lots_currentBid_desc_prod";

            case "Ending Soonest":
                return !isPastResultType ? "upcoming_lots_dateTimeUTCUnix_asc_prod" : "archive_prod";

            case "Recently Added":
                return !isPastResultType ? "upcoming_lots_postDateTime_desc_prod" : "archive_prod";

            case "Auction Date: Soonest":
                return isPastResultType ? "archive_dateTime_desc_prod" : "upcoming_lots_prod";

            case "Auction Date: Furthest":
                return isPastResultType ? "archive_dateTime_asc_prod" : "upcoming_lots_prod";

            case "Number of Bids: Low to High":
                return !isPastResultType ? "upcoming_lots_bidCount_asc_prod" : "archive_prod";

            case "Number of Bids: High to Low":
                return !isPastResultType ? "upcoming_lots_bidCount_desc_prod" : "archive_prod";

            case "Relevance":
                return isPastResultType ? "archive_prod" : "upcoming_lots_prod";

            default:
                return "upcoming_lots_prod";
        }
    }

    protected void updateRecyclerViewData() {
        updateRecyclerViewData(false, false);
    }

    /**
     * Rebuilds both adapters' view types from currentLots. The header and the filter row are added
     * with the first lot only, so empty results show neither, and the header is skipped when a
     * query context is set. hidePreviousResults hides both lists; otherwise the grid is shown,
     * behind the progress bar for 500 ms if it was hidden before.
     */
    protected void updateRecyclerViewData(boolean persistHorizontalScrollPosition, boolean hidePreviousResults) {
        Date now = new Date();
        Log.d("SLDKFJLSDF", "Called: " + now);
        // No grid means the views are not bound, so there is nothing to rebuild.
        if (recyclerView == null) {
            return;
        }

        viewTypes.clear();
        filterOptionsViewTypes.clear();

        boolean shouldAddRecycler = false;
        for (Lot lot : currentLots) {
            if (!shouldAddRecycler) {
                // Add header type
                if (TextUtils.isEmpty(queryContext)) {
                    viewTypes.add(new SearchResultsHeaderType(lotCount, subscriptionService.getCurrentManualSearchString(), isKeywordFollowed, true, true, sortOption));
                }

                // Add filter options view type
                List<FilterOption> appliedFiltersList = getAppliedFiltersList();
                // Carries the saved strip offsets so the rebuilt strip keeps its scroll position.
                filterOptionsViewTypes.add(new ManualSearchFilterOptionsType(horizontalFilterRecyclerViewX, horizontalFilterRecyclerViewY,
                    appliedFiltersList, minAmount, maxAmount, resultItemType.getResultItemType()));

                shouldAddRecycler = true;
            }

            // Each lot cell gets the result type and whether a price should show, from
            // service.displayPrice.
            viewTypes.add(new RecommendedLotType(lot, isPastResults(), service.displayPrice(lot.startDate, lot.hasUserPlacedBid())));
        }
        filtersAdapter.setViewTypes(filterOptionsViewTypes);
        adapter.setViewTypes(viewTypes, persistHorizontalScrollPosition);
        // Clears the reload flag that fetchNewLots sets for page 0, once the new types are in.
        adapter.setPageReloaded(false);

        if (hidePreviousResults) {
            recyclerView.setVisibility(View.INVISIBLE);
            filterOptionsHorizontalRecyclerView.setVisibility(View.INVISIBLE);
        }
        else {
            // Show recycler view, after a short delay if it was not visible yet
            recyclerView.setAlpha(0);
            // True when the grid was hidden or gone before this call.
            boolean hasRecyclerViewBeenAdded = recyclerView.getVisibility() != View.VISIBLE;
            recyclerView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);

            if (hasRecyclerViewBeenAdded && !viewTypes.isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
                recyclerView.postDelayed(() -> {
                    if (recyclerView != null) {
                        showRecyclerViews();
                        progressBar.setVisibility(View.GONE);
                    }
                }, 500);
            }
            else {
                // Keeps the spinner when there are no cells and no empty state yet, as while a
                // reload is still running.
                if (!viewTypes.isEmpty() || emptyFilterResultsLayout.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }

                showRecyclerViews();
            }
        }
    }

    /**
     * Reveals both lists; called at once or after the delay in updateRecyclerViewData.
     */
    private void showRecyclerViews() {
        recyclerView.setAlpha(1);
        if (filterOptionsHorizontalRecyclerView.getAlpha() != 1) {
            filterOptionsHorizontalRecyclerView.setAlpha(1);
        }
        filterOptionsHorizontalRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the sort for the next fetch; nothing is reloaded here.
     */
    public void setSortOption(FilterOption sortOption) {
        this.sortOption = sortOption;
    }

    /**
     * Lists what the pill strip and the empty state show. Defaults (upcoming, default sort, "All",
     * "Anywhere", default currency) are left out, a bid range and a date range each become one
     * synthetic option, and super categories chosen in the filter screen are left out so only
     * their children show.
     */
    private List<FilterOption> getAppliedFiltersList() {
        List<FilterOption> allFilters = new ArrayList<>();

        // Add result item type if necessary
        if (resultItemType.getResultItemType() != null && !resultItemType.getResultItemType().equals(ResultItemType.UPCOMING)) {
            allFilters.add(resultItemType);
        }

        // Add sort option if necessary
        if (!sortOption.equals(SearchFilterUtils.getDefaultSortOption())) {
            allFilters.add(sortOption);
        }

        // Add category options
        if (!(selectedCategoriesOptions.size() == 1 && selectedCategoriesOptions.contains(SearchFilterUtils.getDefaultFilterAll()))) {
            for (FilterOption filter : selectedCategoriesOptions) {
                if (filter.isQueryContextFilter) {
                    allFilters.add(filter);
                }
                else if (!filter.getCategoryType().equals(ManualSearchCategoryType.SUPER_CATEGORY)) {
                    allFilters.add(filter);
                }
            }
        }

        // Add seller options
        if (!(selectedSellersOptions.size() == 1 && selectedSellersOptions.contains(SearchFilterUtils.getDefaultFilterAll()))) {
            allFilters.addAll(selectedSellersOptions);
        }

        // Add seller location options
        if (!(selectedSellerLocationsOptions.size() == 1 && selectedSellerLocationsOptions.contains(SearchFilterUtils.getDefaultFilterAnywhere()))) {
            allFilters.addAll(selectedSellerLocationsOptions);
        }

        // Add seller state options
        if (!selectedSellerStatesOptions.equals(SearchFilterUtils.getDefaultFilterList())) {
            allFilters.addAll(selectedSellerStatesOptions);
        }

        // Add selected currency options
        if (!selectedCurrencyOption.equals(SearchFilterUtils.getDefaultCurrency())) {
            allFilters.add(selectedCurrencyOption);
        }

        // Add min/max option
        if (minAmount != null || maxAmount != null) {
            // The name is the formatted range; the value is empty since the range itself lives in
            // minAmount and maxAmount.
            allFilters.add(new FilterOption(AppUtils.getCurrencyPriceRange(null, minAmount, maxAmount), "", FilterOptionType.KEYWORD_SEARCH_MIN_MAX));
        }

        // Add start/end date option
        if (AppUtils.dateFilterExists(startDate, endDate)) {
            allFilters.add(new FilterOption(AppUtils.getDateRangeName(startDate, endDate), getDateRangeValue(), FilterOptionType.KEYWORD_SEARCH_DATE_RANGE));
        }

        return allFilters;
    }

    /**
     * Value for the date pill, e.g. "[<start> TO *]" when only a start date is set, and "" with no
     * date filter.
     */
    private String getDateRangeValue() {
        if (AppUtils.dateFilterExists(startDate, endDate)) {
            return "[" + getSearchRequestDateString(startDate, false) + " TO " + getSearchRequestDateString(endDate, true) + "]";
        }
        else {
            return "";
        }
    }

    /**
     * Takes the whole selection from the full filter screen, keeps the given lists as the selected
     * lists, hides the old results and reloads.
     */
    @Override
    public void onSearchFilterChanged(FilterOption newResultItemType, FilterOption newSortOption, FilterOption newCurrentOption,
                                              ArrayList<FilterOption> categoryItems, ArrayList<FilterOption> sellersItems,
                                              ArrayList<FilterOption> sellerLocationItems, ArrayList<FilterOption> sellerStateItems,
                                              Long newMinAmount, Long newMaxAmount, Date newStartDate, Date newEndDate) {
        sortOption = newSortOption;
        resultItemType = newResultItemType;
        selectedCategoriesOptions = categoryItems;
        selectedSellersOptions = sellersItems;
        selectedSellerLocationsOptions = sellerLocationItems;
        selectedCurrencyOption = newCurrentOption;
        selectedSellerStatesOptions = sellerStateItems;
        minAmount = newMinAmount;
        maxAmount = newMaxAmount;
        startDate = newStartDate;
        endDate = newEndDate;

        recyclerView.setAlpha(0);
        // Hides the current lists so old results do not show while the new query runs.
        updateRecyclerViewData(true, true);

        progressBar.setVisibility(View.VISIBLE);
        pullToRefresh();
    }

    /**
     * Updates the watch flag in currentLots and in each lot cell already built, and redraws only
     * the matching cells.
     */
    @Override
    public void onWatchLotUpdated(String lotRef, boolean newWatchValue) {
        AppUtils.updateLotWatchValue(currentLots, lotRef, newWatchValue);

        for (SearchType searchType : viewTypes) {
            if (searchType instanceof RecommendedLotType) {
                RecommendedLotType watchedLot = (RecommendedLotType) searchType;
                if (watchedLot.getLot() != null && watchedLot.getLot().getLotRef().equalsIgnoreCase(lotRef)) {
                    watchedLot.getLot().lotStatus.watchingLot = newWatchValue;
                    adapter.notifyItemChanged(viewTypes.indexOf(searchType));
                }
            }
        }
    }

    /**
     * Replaces the first loaded lot with the same lotRef that has a lotStatus; the grid is redrawn
     * even when nothing matched.
     */
    @Override
    public void onLotUpdated(Lot updatedLot) {
        // Check to see if our new lots has an update
        if (null != updatedLot) {
            for (Lot l : currentLots) {
                if (null != l && null != l.lotStatus) {
                    if (l.getLotRef().equals(updatedLot.getLotRef())) {
                        currentLots.set(currentLots.indexOf(l), updatedLot);
                        break;
                    }
                }
            }
        }
        updateRecyclerViewData();
    }

    /**
     * Endless scroll for the grid: BaseEndlessListener is given PAGE_START and a load threshold of
     * 0.7, and pages are requested while currentLots is shorter than lotCount.
     */
    private class SearchCategoryEndlessListener extends BaseEndlessListener {

        private SearchCategoryEndlessListener(Context context, RecyclerView rv, FloatingActionButton upButton) {
            super(context, rv, PAGE_START, upButton);
            loadThreshold = .7;
        }

        @Override
        public void loadNextPage() {
            // Clearing loading lets a later scroll try again.
            if (recyclerView == null || context == null || subscriptionService == null || asyncService == null) {
                loading = false;
                return;
            }

            // lotCount 75 with 60 lots loaded fetches page 2; with all 75 loaded nothing is
            // requested.
            if (currentLots != null && currentLots.size() < lotCount) {
                synchronized (this) {
                    // Adds a spinner cell; the next updateRecyclerViewData rebuilds viewTypes from
                    // the lots, which drops it.
                    addSpinnerToTheBottom();
                    fetchNewLots(++lastLoadedPage, new ApiCallback() {
                        @Override
                        public void onBackgroundFinished() {
                            FragmentActivity activity = getActivity();
                            if (activity != null && !activity.isFinishing() && isAdded() && !isDetached()) {
                                // loading stays set if the fragment has gone.
                                loading = false;
                            }
                        }

                        @Override
                        public void onError(Exception error) {
                            // The page was not loaded, so the counter steps back and a later
                            // scroll can request it again.
                            lastLoadedPage--;
                            loading = false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Restores every selection to its default and clears the upcoming option lists; the past lists
     * are left alone.
     */
    private void resetSearchFilter() {
        sortOption = SearchFilterUtils.getDefaultSortOption();
        resultItemType = SearchFilterUtils.getDefaultResultItemType();
        selectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
        selectedSellersOptions = SearchFilterUtils.getDefaultFilterList();
        selectedSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
        selectedSellerStatesOptions = SearchFilterUtils.getDefaultFilterList();
        selectedCurrencyOption = SearchFilterUtils.getDefaultCurrency();
        startDate = null;
        endDate = null;
        minAmount = null;
        maxAmount = null;
        categoriesOptions.clear();
        sellersOptions.clear();
        sellerLocationsOptions.clear();
        currenciesOptions.clear();
        sellerStatesOptions.clear();
    }

    @Override
    public void onFilterRequested() {
        filter();
    }

    /**
     * A new keyword resets the filters, clears every option list in both forms so facets are
     * rebuilt, clears the lots, redraws the empty grid and reloads.
     */
    @Override
    public void onManualSearchStringChanged() {
        if (subscriptionService.getCurrentManualSearchString() == null) {
            return;
        }

        resetSearchFilter();
        // Drops recycled views so cells built for the old keyword are not reused.
        if (recyclerView.getRecycledViewPool() != null) {
            recyclerView.getRecycledViewPool().clear();
        }
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }

        categoriesOptions.clear();
        pastCategoriesOptions.clear();
        sellerStatesOptions.clear();
        pastSellerStatesOptions.clear();
        sellerLocationsOptions.clear();
        pastSellerLocationsOptions.clear();
        sellersOptions.clear();
        pastSellersOptions.clear();
        currenciesOptions.clear();
        pastCurrenciesOptions.clear();
        currentLots.clear();
        updateRecyclerViewData();
        progressBar.setVisibility(View.VISIBLE);
        pullToRefresh();

        HashMap<String, String> properties = new HashMap<>();
        properties.put("Keyword", subscriptionService.getCurrentManualSearchString());
        AppUtils.trackHeap(getActivity(), "INV Android - View - Initial Search Results", properties);
    }

    /**
     * Tells subscriptionService whether this screen is showing: set while resumed, cleared on
     * pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        subscriptionService.setSearchResultsScreenAdded(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        subscriptionService.setSearchResultsScreenAdded(false);
    }

    /**
     * Clearing the keyword makes later fetches and initViews return early.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        subscriptionService.setCurrentManualSearchString(null);
    }

    @Override
    public void loginToViewPrice() {
        ((BaseActivity) getActivity()).showSSOScreen();
    }

    @Override
    public void subscribeToViewPrice() {
        // Opens the subscription upgrade page in a web view under the configured base URL.
        WebViewActivity_.intent(getActivity()).url(ConfigManager.get().getBaseUrl() + "/invaluable/chooseSubPastPrices.cfm")
            .isSubscriptionUpgradeWebView(true).start();
    }

    /**
     * Redraws so the lot cells pick up the loaded subscription.
     */
    @Override
    public void onUserSubscriptionLoaded() {
        updateRecyclerViewData();
    }

	/**
	 * After login closes, records the favorite conversion for a lot watched while logged out,
	 * redraws if logged in, and clears the pending flag.
	 */
	@Override
	public void onLoginFragmentDetached() {
        boolean isLoggedIn =  prefs.isLoggedIn().get();
        if (isLoggedIn && watchLotAfterLogin && lotRefToWatch != null) {
            trackFavoriteConversion(watchLotAfterLogin, lotRefToWatch);
        }

		if (isLoggedIn) {
			updateRecyclerViewData();
		}
        watchLotAfterLogin = false;
	}

    /**
     * Reloads on login so follow status and user item properties are fetched for the user.
     */
    @Override
    public void onLoginChanged(boolean isLoggedIn) {
        if (isLoggedIn) {
            pullToRefresh();
        }
    }

    @Override
    public void onFollowKeywordAfterLogin() {
        onFollowRequested(true);
    }

    /**
     * Single-select sort sheet with the past or the upcoming sort list; the choice comes back
     * through onApplyFilter.
     */
    @Override
    public void onSortRequested() {
        showFilterBottomSheet(new ArrayList<FilterOption>() {{ add(sortOption);
        }}, isPastResults() ? ManualFilterFragment.SORT_OPTIONS_PAST : ManualFilterFragment.SORT_OPTIONS, false, FilterOptionType.KEYWORD_SEARCH_SORT);
    }

    /**
     * Logged in, the button changes at once and the server is then asked to follow or unfollow,
     * its reply setting the final state and keyword id. Logged out, the follow is queued and login
     * opens; onFollowKeywordAfterLogin later calls this with true.
     */
    @Override
    public void onFollowRequested(final boolean follow) {
        if (prefs.isLoggedIn().getOr(false)) {
            isKeywordFollowed = follow;
            updateFollowingButton();

            if (follow) {
                AppUtils.trackHeap(getActivity(), "INV Android Follow Keyword Tracking", new HashMap<>());
            }
            // The id is null for a keyword not followed yet.
            FollowingKeyword followingKeyword = new FollowingKeyword(followedKeywordId, subscriptionService.getCurrentManualSearchString(),
                "", "", "");
            asyncService.followKeyword(followingKeyword, follow, new ApiCallback() {
                @Override
                public void onSuccess(Object object) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // A follow reply with a keyword id means followed; an unfollow, or a null
                    // reply, leaves the keyword unfollowed with no id.
                    if (follow && object != null) {
                        FollowingKeyword followingKeyword = (FollowingKeyword) object;
                        isKeywordFollowed = followingKeyword.hasKeywordId();
                        followedKeywordId = followingKeyword.getKeywordID();
                    }
                    else {
                        isKeywordFollowed = false;
                        followedKeywordId = null;
                    }
                    updateFollowingButton();
                }

                @Override
                public void onError(Exception error) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    // On error an analytics event is logged, the grid redrawn and an alert shown.
                    fireBaseAnalyticsService.trackEvent("follow_keyword_error", new Bundle());
                    updateRecyclerViewData();
                    AppUtils.showAlert(getActivity(), "", "Something went wrong when " + (follow ? "following" : "unfollowing")
                        + " this keyword. Please try again later.");
                }

                @Override
                public void onBackgroundFinished() {
                    updateRecyclerViewData();
                }
            });
        }
        else {
            pendingActionService.queueFollowKeyword();
            ((BaseActivity) getActivity()).showSSOScreen();
            updateRecyclerViewData();
        }
    }

    /**
     * Opens the option sheet unless one is already showing; all options, the selection and the
     * current bid range are passed in, with this fragment as its listener.
     */
    public void showFilterBottomSheet(List<FilterOption> selectedValues, List<FilterOption> allValues, boolean
        allowMultipleSelection, FilterOptionType optionType) {
		if (bottomSheetVisible) {
            return;
        }

        bottomSheetVisible = true;
        SearchResultsFilterBottomSheet searchResultsFilterBottomSheet = new SearchResultsFilterBottomSheet();
        searchResultsFilterBottomSheet.setResultItemTypeListenerWeakReference(this);
        searchResultsFilterBottomSheet.setOptionType(optionType);
        searchResultsFilterBottomSheet.setAllowMultipleSelection(allowMultipleSelection);
        searchResultsFilterBottomSheet.setOptions(allValues);
        searchResultsFilterBottomSheet.setSelectedOptions(selectedValues);
        searchResultsFilterBottomSheet.setMinAmount(minAmount);
        searchResultsFilterBottomSheet.setMaxAmount(maxAmount);
        searchResultsFilterBottomSheet.show(getChildFragmentManager(), searchResultsFilterBottomSheet.getTag());
    }

    /**
     * Adds a spinner cell at the end; the layout manager state is saved before setViewTypes and
     * restored after it, so the grid does not jump.
     */
    private void addSpinnerToTheBottom() {
        if (recyclerView != null) {
            Parcelable recyclerViewState = recyclerView != null ? recyclerView.getLayoutManager().onSaveInstanceState() : null;
            viewTypes.add(new ProgressItemType());

            adapter.setViewTypes(viewTypes);
            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * Frees the sheet guard and redraws.
     */
    @Override
    public void bottomSheetDismissed() {
        bottomSheetVisible = false;
        updateRecyclerViewData();
    }

    /**
     * Acts only when the type really changed: updates it in place, drops selections that do not
     * exist for the new type and reloads.
     */
    @Override
    public void onApplyUpcomingPastFilter(ResultItemType modifiedItemType) {
        AppUtils.trackHeap(getActivity(), "INV Android - Search - Applied Filter Success", new HashMap<>());
        if (!modifiedItemType.equals(resultItemType.getResultItemType())) {
            resultItemType.resultItemType = modifiedItemType;

            // If the Upcoming / Past setting has changed, also make sure our date filters, categories, sellers, and countries still exist.
            removeFiltersThatDontExist(true);
            progressBar.setVisibility(View.VISIBLE);
            pullToRefresh();

            if (modifiedItemType.equals(ResultItemType.PAST)) {
                AppUtils.trackHeap(getActivity(), "INV Android Past Lot - Search - Quick Filter Past Lots Success", new HashMap<>());
            }
        }
    }

    /**
     * Only a non-empty list does anything. For sort, the first option is taken; the other listed
     * types store nothing here but still trigger a reload.
     */
    @Override
    public void onApplyFilter(FilterOptionType mOptionType, List<FilterOption> modifiedFilterOptions) {
        if (mOptionType != null && modifiedFilterOptions != null && modifiedFilterOptions.size() > 0) {
            switch (mOptionType) {
                case KEYWORD_SEARCH_SORT:
                    sortOption = modifiedFilterOptions.get(0);
                    break;
                case KEYWORD_SEARCH_SELLER_LOCATION:
                    break;
                case KEYWORD_SEARCH_CURRENCY:
                    break;
            }

            progressBar.setVisibility(View.VISIBLE);
            pullToRefresh();
        }
    }

    /**
     * "All" means no currency filter and is stored as the default currency, which getFilterQuery
     * leaves out; min and max are stored as given, null for no bound.
     */
    @Override
    public void onCurrencyFilterApplied(FilterOption selectedCurrency, Long min, Long max) {
        selectedCurrencyOption = selectedCurrency;
        if (selectedCurrency != null && selectedCurrency.equals(SearchFilterUtils.getDefaultFilterAll())) {
            selectedCurrencyOption = SearchFilterUtils.getDefaultCurrency();
        }
        minAmount = min;
        maxAmount = max;

        progressBar.setVisibility(View.VISIBLE);
        pullToRefresh();
    }

    /**
     * Drops selections that do not exist for the current result type. With past results and no
     * past facets yet, it loads them first and then runs again with refreshFacets false, so the
     * second run never fetches.
     */
    private void removeFiltersThatDontExist(boolean refreshFacets) {
        // If we don't have filter options already loaded, fetch past facets first
        if (isPastResults() && pastCategoriesOptions.isEmpty() && pastSellersOptions.isEmpty() && pastSellerLocationsOptions.isEmpty() &&
            pastCurrenciesOptions.isEmpty()) {
            if (refreshFacets) {
                getPastLotsFacets(new ApiCallback() {
                    @Override
                    public void onBackgroundFinished() {
                        removeFiltersThatDontExist(false);
                    }
                });
            }

            return;
        }

        // Clear start and end date
        startDate = null;
        endDate = null;

        boolean isUpcoming = !isPastResults();

        // Each list holds the selected options missing from the current type's options; the
        // currency is checked as a one-element list.
        List<FilterOption> categoriesToRemove = AppUtils.getFilterOptionsThatDoNotExist((isUpcoming ? categoriesOptions : pastCategoriesOptions),
            selectedCategoriesOptions);
        List<FilterOption> sellersToRemove = AppUtils.getFilterOptionsThatDoNotExist((isUpcoming ? sellersOptions : pastSellersOptions),
            selectedSellersOptions);
        List<FilterOption> locationsToRemove = AppUtils.getFilterOptionsThatDoNotExist((isUpcoming ? sellerLocationsOptions : pastSellerLocationsOptions),
            selectedSellerLocationsOptions);
        List<FilterOption> currenciesToRemove = AppUtils.getFilterOptionsThatDoNotExist((isUpcoming ? currenciesOptions : pastCurrenciesOptions),
            new ArrayList<FilterOption>() {{ add(selectedCurrencyOption);
        }});

        // Remove invalid selected filter options
        selectedCategoriesOptions.removeAll(categoriesToRemove);

        // Select every child category whose super category is still selected
        List<String> selectedSuperCategories = AppUtils.getSelectedSuperCategories(selectedCategoriesOptions);
        List<String> selectedCategoryNames = AppUtils.getSelectedCategoryNames(selectedCategoriesOptions);
        // Children are matched by name, so a child already selected is not added twice.
        for (FilterOption categoryOption : (isUpcoming ? categoriesOptions : pastCategoriesOptions)) {
            if (!selectedCategoryNames.contains(categoryOption.getName()) && categoryOption.getCategoryType() != null && categoryOption.getCategoryType().equals
                (ManualSearchCategoryType.CHILD_CATEGORY)) {
                if (categoryOption.superCategory != null && selectedSuperCategories.contains(categoryOption.superCategory.getName())) {
                    selectedCategoriesOptions.add(categoryOption);
                }
            }
        }

        selectedSellersOptions.removeAll(sellersToRemove);
        selectedSellerLocationsOptions.removeAll(locationsToRemove);

        // If the selected currency doesn't exist in the new list, clear the currency and amount filters.
        if (!currenciesToRemove.isEmpty()) {
            selectedCurrencyOption = SearchFilterUtils.getDefaultCurrency();
            minAmount = null;
            maxAmount = null;
        }

        // If no locations remain selected, fall back to the default locations and states
        if (selectedSellerLocationsOptions.isEmpty()) {
            selectedSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
            selectedSellerStatesOptions = SearchFilterUtils.getDefaultFilterList();
        }

        // Fall back to the defaults when nothing remains selected
        if (selectedCategoriesOptions.isEmpty()) {
            selectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
        }
        if (selectedSellersOptions.isEmpty()) {
            selectedSellersOptions = SearchFilterUtils.getDefaultFilterList();
        }

        // If we don't have this sort option, default it
        if (!AppUtils.optionExists(isUpcoming ? ManualFilterFragment.SORT_OPTIONS : ManualFilterFragment.SORT_OPTIONS_PAST, sortOption)) {
            sortOption = SearchFilterUtils.getDefaultSortOption();
        }
    }

    /**
     * Follows only when the tutorial's keyword equals the current search string.
     */
    @Override
    public void onFollowKeywordRequested(String keyword) {
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(currentSearchString) && currentSearchString.equals(keyword)) {
            onFollowRequested(true);
        }
    }

    /**
     * Shows the follow button again once the tutorial is gone.
     */
    @Override
    public void onFollowSearchTutorialDismissed() {
        followSearchTutorialVisible = false;
        followButton.setVisibility(View.VISIBLE);
    }
}
