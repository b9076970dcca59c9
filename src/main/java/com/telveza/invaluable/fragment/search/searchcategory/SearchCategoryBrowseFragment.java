/*
 * Shows the lots of one search category in a two-column grid that loads more pages as the user
 * scrolls and reloads on pull to refresh. initViews reads the category from subscriptionService,
 * setup wires the adapter and both scroll listeners, and initializeData starts the first load.
 * fetchNewLots gets each page of 30 from asyncService, or from an Algolia index when sorting by
 * recently added on a category equal to subCategory. Each page's lots go into currentLots, and
 * updateRecyclerViewData then rebuilds viewTypes (a header row plus one row per lot) and hands it
 * to the adapter. The floating follow button and its empty-state twin reflect isCategoryFollowed,
 * and the interface callbacks patch lots, login and follow state coming from other screens.
 */
package com.telveza.invaluable.fragment.search.searchcategory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.request.LastSearchedDate;
import com.telveza.invaluable.api.model.response.lot.AlgoliaLots;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements listener interfaces so other screens can push watch, lot, login, subscription,
 * navigation and follow changes into this list.
 */
public class SearchCategoryBrowseFragment extends BaseFragment
        implements Interfaces.WatchLotUpdated,
        Interfaces.LotUpdated,
        Interfaces.SearchCategoryChanged,
        Interfaces.BottomNavigationItemClicked,
        Interfaces.FollowCategoryAfterLogin,
        SearchResultsHeaderViewHolder.FollowButtonClickListener,
        Interfaces.UserLoginChanged,
        Interfaces.LoginFragmentDetached,
        RecommendedLotViewHolder.ViewSoldPriceClickListener,
        Interfaces.SubscriptionLoaded
{

    /**
     * totalElementsToFetch starts at -1, meaning no page has answered yet, which keeps the endless
     * listener from paging before a first response sets a real count; the empty keyword makes
     * onDetach skip reopening the search input.
     */
    public SearchCategoryBrowseFragment() {
        currentLots = new ArrayList<>();
        viewTypes = new ArrayList<>();
        followButtonSlidDown = false;
        animationInProgress = false;
        keywordUsedToSearchCategory = "";
        totalElementsToFetch = -1;
    }

    /**
     * Paging listener that asks for the page after lastLoadedPage, using the fragment's lot count
     * and paging limit to decide whether any lots remain.
     */
    private class SearchCategoryEndlessListener extends BaseEndlessListener {

        private SearchCategoryEndlessListener(Context context, RecyclerView recyclerView) {
            super(context, recyclerView, 0);
        }

        @Override
        public void loadNextPage() {
            // With views or services gone it resets the loading flag and fetches nothing.
            if (recyclerView == null || context == null || subscriptionService == null || asyncService == null) {
                loading = false;
                return;
            }

            // No request while the limit is unknown (-1) or already reached; e.g. with a limit of
            // 60 and 60 lots held, nothing is fetched and loading is left as it was.
            if (currentLots == null || totalElementsToFetch <= -1 || currentLots.size() >= totalElementsToFetch) {
                return;
            }

            synchronized (this) {
                // The spinner row is appended before the request, and the pre-increment claims the
                // next page, so after page 0 the request is for page 1.
                addSpinnerToTheBottom();

                final int currentPage = ++lastLoadedPage;
                fetchNewLots(currentPage, new ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        // Gives the page number back so the next attempt asks for the same page
                        // again; the spinner row remains until updateRecyclerViewData rebuilds the
                        // rows.
                        lastLoadedPage--;
                    }

                    @Override
                    public void onBackgroundFinished() {
                        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                            return;
                        }
                        // loading is cleared only while the fragment is still attached.
                        loading = false;
                    }
                });
            }
        }
    }

    /**
     * Adds a spinner row after the lots; it lives only until updateRecyclerViewData clears
     * viewTypes.
     */
    private void addSpinnerToTheBottom() {
        if (recyclerView == null || !isAdded() || isDetached()) {
            return;
        }

        // The layout manager state is saved before the adapter's rows are replaced and restored
        // afterwards, so the grid keeps its scroll position.
        Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
        viewTypes.add(new SearchResultsAdapter.ProgressItemType());
        adapter.setViewTypes(viewTypes);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
    }

    /**
     * Created in setup; pullToRefresh and every first-page fetch reset it.
     */
    protected SearchCategoryEndlessListener endlessScrollListener;

    /**
     * When true the server sort is postDate descending instead of startDate ascending, and a
     * category equal to subCategory is searched through Algolia instead.
     */
    private boolean sortByRecentlyAdded = false;

    /**
     * A fetch for this page clears currentLots when its response arrives and marks the adapter as
     * reloaded.
     */
    protected final int PAGE_START = 0;

    /**
     * Lots loaded so far across pages, in arrival order; being final, it is cleared and refilled
     * rather than replaced.
     */
    protected final List<Lot> currentLots;

    /**
     * When non-empty, onDetach reopens the search input with it; null or empty skips that.
     */
    protected String keywordUsedToSearchCategory;

    protected RecyclerView recyclerView;

    protected ProgressBar progressBar;

    protected SearchResultsAdapter adapter;

    protected TextView title;

    protected ImageView filterButton;

    /**
     * Null means not yet known: getIsCategoryFollowed only asks the server while it is null, and
     * the header shows null as not followed.
     */
    private Boolean isCategoryFollowed;

    /**
     * Read from subscriptionService in initViews; when null, setup and loading never run.
     */
    protected SearchCategory currentSearchCategory;

    /**
     * When its identifier equals currentSearchCategory's, ignoring case, the list is treated as a
     * super category: follow buttons shown, lotCount written back, and recently-added sorting goes
     * to Algolia. Follow requests always act on this category.
     */
    protected SearchCategory subCategory;

    protected LinearLayout followButton;

    protected FrameLayout emptyStateFollowButton;

    /**
     * Rows handed to the adapter: header, lot rows and an optional trailing spinner, rebuilt whole
     * by updateRecyclerViewData.
     */
    protected final List<SearchResultsAdapter.SearchType> viewTypes;

    /**
     * True while the scroll listener has slid the floating follow button down.
     */
    private boolean followButtonSlidDown;

    /**
     * Set when a slide starts and cleared by the callback passed to AnimationUtils; while set,
     * scroll events start no new slide.
     */
    private boolean animationInProgress;

    protected LinearLayout emptyLayout;

    protected ImageView followIcon;

    protected TextView followText;

    protected ImageView emptyStateFollowIcon;

    protected TextView emptyStateFollowTextView;

    protected SwipeRefreshLayout pullToRefreshView;

    /**
     * How many lots paging may reach: -1 before any response, then the server's count, or capped
     * at the lots held once a loaded lot started more than two days ago.
     */
    protected int totalElementsToFetch;

    /**
     * Does nothing without a current category, so setup and the first load need one.
     */
    protected void initViews() {
        currentSearchCategory = subscriptionService.getCurrentSearchCategory();

        if (currentSearchCategory == null) {
            return;
        }

        setup();

        initializeData();
    }

    /**
     * Clears lots and paging before page 0 is fetched; the fetch gets no callback, so only the
     * refresh spinner and progress bar are reset when it ends.
     */
    private void pullToRefresh() {
        currentLots.clear();
        endlessScrollListener.reset();

        getIsCategoryFollowed();

        fetchNewLots(PAGE_START, null);
    }

    /**
     * Must run after the views are bound and before any fetch, since fetchNewLots uses adapter and
     * endlessScrollListener.
     */
    protected void setup() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);

        pullToRefreshView.setOnRefreshListener(
                this::pullToRefresh
        );

        adapter = new SearchResultsAdapter(getActivity());
        adapter.setKeywordSearchAdapter(false);

        adapter.setLotClickListener(position -> {
            final Activity activity = getActivity();

            if (activity == null || activity.isFinishing() || !(activity instanceof MainActivity)) {
                return;
            }

            // Clicks on positions outside the current rows are ignored.
            if (position < 0 || position >= adapter.getItemCount()) {
                return;
            }

            final SearchResultsAdapter.SearchType searchType = adapter.getItem(position);

            // Only lot rows whose lot has a lotRef open the detail screen; header and spinner rows
            // do nothing.
            if (searchType instanceof SearchResultsAdapter.RecommendedLotType) {
                final Lot selectedLot = ((SearchResultsAdapter.RecommendedLotType) searchType).getLot();
                if (selectedLot != null && selectedLot.lotRef != null) {
                    // The lot is stored in subscriptionService before the detail screen opens.
                    subscriptionService.setCurrentLot(selectedLot);
                    ((MainActivity) activity).showLotDetailScreen(ActionSource.CATEGORY_SEARCH_PDP, selectedLot);
                }
            }
        });

        adapter.setViewSoldPriceClickListener(this);

        adapter.setFavoriteClickListener((lotReference, favorite) -> {
            final Activity activity = getActivity();
            if (activity == null || activity.isFinishing() || !(activity instanceof MainActivity)) {
                return;
            }

            // Logged-in users watch the lot at once; others have the request queued in
            // pendingActionService before the sign-in screen opens. getOr(false) treats an unset
            // login flag as logged out.
            if (prefs.isLoggedIn().getOr(false)) {
                pendingActionService.watchLot(ActionSource.CATEGORY_SEARCH, lotReference, favorite);
            } else {
                pendingActionService.queueWatchLot(ActionSource.CATEGORY_SEARCH, lotReference, favorite);
                ((MainActivity) activity).showSSOScreen();
            }
        });

        recyclerView.setAdapter(adapter);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        endlessScrollListener = new SearchCategoryEndlessListener(getActivity(), recyclerView);
        recyclerView.addOnScrollListener(endlessScrollListener);
        // Keeps up to 50 off-screen item views cached; with the item animator removed, a full row
        // rebuild does not animate each change.
        recyclerView.setItemViewCacheSize(50);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 50);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Sized to the span count on the first scroll and reused for every later call.
            int[] into;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (into == null) {
                    into = new int[((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount()];
                }

                // First visible position in the first column; 0 means the top of the grid, and an
                // empty grid gives RecyclerView.NO_POSITION (-1), also treated as the top.
                int value = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(into)[0];

                // At the top the follow button is always brought back up when it was down and no
                // slide is running.
                if (value <= 0) {
                    if (animationInProgress) {
                        return;
                    }

                    if (followButtonSlidDown) {
                        animationInProgress = true;
                        followButtonSlidDown = false;
                        AnimationUtils.slideUpFollowButton(followButton, () -> animationInProgress = false);
                    }

                    return;
                }

                if (animationInProgress) {
                    return;
                }

                // A slide needs more than 5 pixels per scroll event: dy 12 slides the button down,
                // dy -8 slides it back up, and dy 3 leaves it as it is.
                if (dy > 5 && !followButtonSlidDown) {
                    animationInProgress = true;
                    followButtonSlidDown = true;
                    AnimationUtils.slideDownFollowButton(followButton, () -> animationInProgress = false);
                } else if (dy < -5 && followButtonSlidDown) {
                    animationInProgress = true;
                    followButtonSlidDown = false;
                    AnimationUtils.slideUpFollowButton(followButton, () -> animationInProgress = false);
                }
            }
        });

        AppUtils.addScaleAnimationOnTouch(this.followButton, this.followButton);
    }

    /**
     * Leaves the screen through back when no category is set; otherwise shows its title and loads
     * page 0 through pullToRefresh.
     */
    protected void initializeData() {
        if (currentSearchCategory == null) {
            getActivity().onBackPressed();
            return;
        }

        title.setText(currentSearchCategory.getTitle());

        pullToRefresh();
    }

    /**
     * Requests 30 lots for pageNum and merges them into currentLots before rebuilding rows.
     * callback may be null; when given, it receives onError and onBackgroundFinished.
     */
    private void fetchNewLots(final int pageNum, final ApiCallback callback) {
        boolean isSuperCategory = (subCategory != null && subCategory.getIdentifier().equalsIgnoreCase(currentSearchCategory.getIdentifier()));

        // Algolia serves only the recently-added sort of a category equal to subCategory; every
        // other case goes to asyncService.
        if (sortByRecentlyAdded && isSuperCategory) {
            fetchAlgoliaLots(pageNum, callback);
            return;
        }

        // Tells the adapter whether this is a fresh first page; updateRecyclerViewData sets it
        // back to false once rows are replaced.
        adapter.setPageReloaded(pageNum == PAGE_START);

        if (currentSearchCategory == null) {
            return;
        }

        if (pageNum == PAGE_START) {
            endlessScrollListener.reset();
        }

        // Page size 30; the sort depends on sortByRecentlyAdded and the date clause keeps lots
        // starting from now on.
        asyncService.getLotsForSelectedCategory(currentSearchCategory.getIdentifier(),
                30,
                pageNum,
                sortByRecentlyAdded ? "postDate,desc" : "startDate,asc",
                getFilterDateString(),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object responseObject) {
                        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                            return;
                        }

                        if (responseObject != null && responseObject instanceof OASSearchResultsResponse) {
                            final OASSearchResultsResponse response = (OASSearchResultsResponse) responseObject;

                            // Page 0 replaces what was held, so a refresh never duplicates lots;
                            // later pages append.
                            if (pageNum == PAGE_START) {
                                currentLots.clear();
                            }

                            if (subCategory != null && subCategory.getIdentifier().equalsIgnoreCase(currentSearchCategory.getIdentifier())) {
                                subCategory.lotCount = response.getLotCount();
                            }

                            // The server count sets the limit, but the first new lot that started
                            // over two days ago caps it at the lots held after this page: 30 held
                            // plus 30 new gives 60, so the listener asks for no more.
                            totalElementsToFetch = response.getLotCount();

                            final List<Lot> newLots = response.getAllLots(getContext());

                            for (Lot lot : newLots) {
                                if (lot.getStartDate() != null && DateTimeUtils.moreThan2DaysAgo(lot.getStartDate())) {
                                    totalElementsToFetch = currentLots.size() + newLots.size();
                                    break;
                                }
                            }

                            currentLots.addAll(newLots);

                            if (emptyLayout != null) {
                                // The empty-state layout shows only when no lots are held after
                                // the merge.
                                emptyLayout.setVisibility(currentLots.size() == 0 ? View.VISIBLE : View.GONE);
                            }

                            updateRecyclerViewData();
                        }

                        // Plays AnimationUtils.scaleXYCentered with an overshoot on the filter
                        // button while it is not visible, even when the response was not an
                        // OASSearchResultsResponse.
                        if (filterButton != null && filterButton.getVisibility() != View.VISIBLE) {
                            AnimationUtils.scaleXYCentered(filterButton, 300, 500, null, new OvershootInterpolator(), 0.8f, 1.0f);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Only forwarded; views are left alone and no rows are rebuilt here.
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onBackgroundFinished() {
                        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                            return;
                        }

                        // Hides both spinners, then lets the caller finish its own work such as
                        // clearing the listener's loading flag.
                        progressBar.setVisibility(View.GONE);
                        pullToRefreshView.setRefreshing(false);
                        if (callback != null) {
                            callback.onBackgroundFinished();
                        }
                    }
                });
    }

    /**
     * Does the same merge as fetchNewLots, but reads page pageNum of 30 hits from an Algolia
     * index, building a new Client on every call.
     */
    private void fetchAlgoliaLots(final int pageNum, final ApiCallback callback) {
        adapter.setPageReloaded(pageNum == PAGE_START);

        if (currentSearchCategory == null) {
            return;
        }

        if (pageNum == PAGE_START) {
            endlessScrollListener.reset();
        }

        // The host is the production one only in PROD; the index is the postDateTime-descending
        // one when sorting by recently added, else the default, with a stage or prod name picked
        // by environment.
        final Client client = new Client(getString(R.string.algolia_app_id),
                getString(R.string.algolia_api_key),
                new String[]{getString(Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ? R.string.algolia_host_prod : R.string.algolia_host_stage)});

        final String defaultIndex = Environment.getEnvironment().equals(Environment.EnvironmentType.STAGE) ? "upcoming_lots_stage" : "upcoming_lots_prod";
        final Index index = client.getIndex(sortByRecentlyAdded ?
                (Environment.getEnvironment().equals(Environment.EnvironmentType.STAGE) ? "upcoming_lots_postDateTime_desc_stage" : "upcoming_lots_postDateTime_desc_prod")
                : defaultIndex);

        // A null jsonObject or an unparsable body throws inside the try block. The list is then
        // left unchanged and the callback gets onError.
        CompletionHandler completionHandler = (jsonObject, error) -> {
            try {
                // With the views gone it only tells the callback the work is over and touches no
                // views.
                if (progressBar == null) {
                    if (callback != null) {
                        callback.onBackgroundFinished();
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);
                pullToRefreshView.setRefreshing(false);

                final AlgoliaLots response = new Gson().fromJson(jsonObject.toString(), AlgoliaLots.class);

                if (pageNum == PAGE_START) {
                    currentLots.clear();
                }

                if (subCategory != null && subCategory.getIdentifier().equalsIgnoreCase(currentSearchCategory.getIdentifier())) {
                    // A missing nbHits counts as 0, which also leaves paging nothing more to ask
                    // for.
                    subCategory.lotCount = response.nbHits == null ? 0L : response.nbHits.intValue();
                }

                totalElementsToFetch = response.nbHits == null ? 0 : response.nbHits.intValue();

                List<Lot> newLots = response.toLots(index.getRawIndexName(), pageNum, 30);

                for (Lot lot : newLots) {
                    // Same two-days cap on the paging limit as in fetchNewLots.
                    if (lot.getStartDate() != null && DateTimeUtils.moreThan2DaysAgo(lot.getStartDate())) {
                        totalElementsToFetch = currentLots.size() + newLots.size();
                        break;
                    }
                }

                currentLots.addAll(newLots);

                if (emptyLayout != null) {
                    emptyLayout.setVisibility(currentLots.size() == 0 ? View.VISIBLE : View.GONE);
                }

                updateRecyclerViewData();

                if (filterButton != null && filterButton.getVisibility() != View.VISIBLE) {
                    AnimationUtils.scaleXYCentered(filterButton, 300, 500, null, new OvershootInterpolator(), 0.8f, 1.0f);
                }

                if (callback != null) {
                    callback.onBackgroundFinished();
                }

            } catch (NullPointerException | JsonSyntaxException e) {
                // A failed or malformed search keeps the lots shown, drops the spinner row and
                // reaches the caller, so paging can ask for the page again.
                updateRecyclerViewData();
                if (callback != null) {
                    callback.onError(e);
                    callback.onBackgroundFinished();
                }
            }
        };

        // Every filter keeps the same base conditions and adds one category clause on the current
        // identifier: supercategoryRef for a super category, categoryRef when subCategory is set,
        // otherwise subcategoryRef.
        String filterString = currentSearchCategory.isSuperCategory() ? "(closed:false AND banned:false AND channelIDs:1 AND unlotted:false AND onlineOnly:false AND NOT saleType:'View Only' AND NOT subcategoryRef:7IA742QGM5) AND supercategoryRef:" + currentSearchCategory.getIdentifier() :
                subCategory != null ? "(closed:false AND banned:false AND channelIDs:1 AND unlotted:false AND onlineOnly:false AND NOT saleType:'View Only' AND NOT subcategoryRef:7IA742QGM5) AND categoryRef:" + currentSearchCategory.getIdentifier() :
                        "(closed:false AND banned:false AND channelIDs:1 AND unlotted:false AND onlineOnly:false AND NOT saleType:'View Only' AND NOT subcategoryRef:7IA742QGM5) AND subcategoryRef:" + currentSearchCategory.getIdentifier();

        // Retrieves only the listed fields, turns highlighting off with an empty list and enables
        // click analytics for this query.
        final Query curatedQuery = new Query()
                .setClickAnalytics(true)
                .setPage(pageNum)
                .setHitsPerPage(30)
                .setAttributesToRetrieve("lotTitle", "objectID", "priceResult", "lotRef", "estimateLow",
                        "estimateHigh", "currencyCode", "currencySymbol", "photoPath", "lotNumber", "dateTimeUTCUnix",
                        "endTimeUTCUnix", "hasImage", "photoHeight", "photoWidth", "saleType", "currentBid", "bidCount",
                        "catalogRef")
                .setAttributesToHighlight("")
                .setFilters(filterString);

        index.searchAsync(curatedQuery, completionHandler);
    }

    /**
     * Builds an open-ended range from the current UTC time, shaped as ",startDate:[<now> TO *]",
     * with a leading comma.
     */
    private String getFilterDateString() {
        Date currentDate = new Date();
        Date dateUsed = currentDate;

        String filterDate = DateTimeUtils.getSearchFilterUTCDate(dateUsed, false);
        return ",startDate:[" + filterDate + " TO *]";
    }

    /**
     * Asks only when logged in, a subCategory exists and isCategoryFollowed is still null, so a
     * known state is not fetched again on refresh; the same branch records a last-searched date
     * for the category.
     */
    private void getIsCategoryFollowed() {
        if (!prefs.isLoggedIn().get()) {
            return;
        }

        if (subCategory != null && isCategoryFollowed == null) {
            asyncService.isCategoryFollowed(subCategory.getIdentifier(),
                    new ApiCallback() {
                        @Override
                        public void onSuccess(Object responseObject) {
                            if (responseObject != null && responseObject instanceof Boolean) {
                                isCategoryFollowed = (Boolean) responseObject;
                                updateFollowingButton();
                            }
                            // Rows are rebuilt even when the answer is not a Boolean.
                            updateRecyclerViewData();
                        }
                    });

            asyncService.setLastSearchedDate(new LastSearchedDate("category", currentSearchCategory.getIdentifier()), null);
        }
    }

    /**
     * Rebuilds all rows from currentLots, which drops any spinner row, and replaces the adapter's
     * rows in one call; with recyclerView present it needs currentSearchCategory and the follow
     * views.
     */
    protected void updateRecyclerViewData() {
        if (recyclerView == null) {
            return;
        }

        viewTypes.clear();

        final boolean isSuperCategory = (subCategory != null && subCategory.getIdentifier().equalsIgnoreCase(currentSearchCategory.getIdentifier()));

        emptyStateFollowButton.setVisibility(isSuperCategory ? View.VISIBLE : View.GONE);

        if (!currentLots.isEmpty()) {
            // The header appears only when lots exist and carries the paging limit, title, follow
            // state (null shown as false) and the super-category flag.
            viewTypes.add(new SearchResultsAdapter.SearchResultsHeaderType(totalElementsToFetch, currentSearchCategory.getTitle(), isCategoryFollowed == null ? false : isCategoryFollowed, false, isSuperCategory, null));
        }

        followButton.setVisibility(isSuperCategory ? View.VISIBLE : View.GONE);

        for (Lot lot : currentLots) {
            // displayPrice is asked again on every rebuild, from the lot's start date and whether
            // the user bid, so login or subscription changes reach each row.
            boolean priceType = service.displayPrice(lot.startDate, lot.hasUserPlacedBid());
            viewTypes.add(new SearchResultsAdapter.RecommendedLotType(lot, false, priceType));
        }

        // The grid is hidden when no rows remain.
        recyclerView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);

        adapter.setViewTypes(viewTypes);
        adapter.setPageReloaded(false);
        adapter.setFollowButtonClickListener(this);
    }

    /**
     * Styles both follow buttons from isCategoryFollowed, which is unboxed here and so must
     * already be set; followed uses the following texts, icons and background with onyx text and
     * tint, not followed uses white.
     */
    private void updateFollowingButton() {
        if (emptyStateFollowTextView == null) {
            return;
        }

        emptyStateFollowTextView.setText(isCategoryFollowed ? getString(R.string.following_category) : getString(R.string.follow_category));
        emptyStateFollowIcon.setImageResource(isCategoryFollowed ? R.drawable.ic_following_seller : R.drawable.ic_follow_seller);

        followIcon.setImageResource(!isCategoryFollowed ? R.drawable.ic_follow_seller : R.drawable.ic_following_seller);
        followText.setText(isCategoryFollowed ? getString(R.string.following) : getString(R.string.follow_category));

        followButton.setBackground(ContextCompat.getDrawable(getActivity(), isCategoryFollowed ? R.drawable.bg_following_new : R.drawable.bg_follow_new));

        followText.setTextColor(ContextCompat.getColor(getActivity(), isCategoryFollowed ? R.color.inv_onyx : R.color.white));

        AppUtils.setImageViewTint(getActivity(), followIcon, !isCategoryFollowed ? R.color.white : R.color.inv_onyx);
    }

    public void setKeywordUsedToSearchCategory(String keywordUsedToSearchCategory) {
        this.keywordUsedToSearchCategory = keywordUsedToSearchCategory;
    }

    /**
     * When the category was reached from a keyword search, reopens the search input with that
     * keyword; onBottomNavigationItemClicked clears the keyword to skip this.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (keywordUsedToSearchCategory != null && !keywordUsedToSearchCategory.isEmpty()) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof MainActivity) {
                ((MainActivity) getActivity()).showSearchInputScreen(keywordUsedToSearchCategory);
            }
        }
    }

    protected void backPressed() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        getActivity().onBackPressed();
    }

    /**
     * Opens the filter screen for the current category and logs the click with an empty bundle.
     */
    protected void filter() {
        if (currentSearchCategory == null || getActivity() == null || !(getActivity() instanceof MainActivity)) {
            return;
        }

        ((MainActivity) getActivity()).showSearchFilterActivity(currentSearchCategory);

        Bundle bundle = new Bundle();
        fireBaseAnalyticsService.trackEvent("search_filter_button_clicked", bundle);
    }

    // Interface implementation (callbacks)
    @Override
    public void onWatchLotUpdated(String identifier, boolean isWatching) {
        // The model list is updated first, then each row whose lot reference equals identifier,
        // ignoring case, is redrawn alone instead of rebuilding all rows.
        AppUtils.updateLotWatchValue(currentLots, identifier, isWatching);

        for (SearchResultsAdapter.SearchType searchResultsViewType : viewTypes) {
            if (searchResultsViewType instanceof SearchResultsAdapter.RecommendedLotType) {

                if (((SearchResultsAdapter.RecommendedLotType) searchResultsViewType).getLot() != null && ((SearchResultsAdapter.RecommendedLotType) searchResultsViewType).getLot().getLotRef().equalsIgnoreCase(identifier)) {
                    ((SearchResultsAdapter.RecommendedLotType) searchResultsViewType).getLot().lotStatus.watchingLot = isWatching;
                    // indexOf gives the row's position in viewTypes, the list handed to the
                    // adapter.
                    adapter.notifyItemChanged(viewTypes.indexOf(searchResultsViewType));
                }
            }
        }
    }

    @Override
    public void onLotUpdated(Lot lot) {
        // Replaces only the first lot with the same lotRef and a non-null lotStatus; a null lot
        // just rebuilds the rows.
        if (lot != null) {
            for (Lot currentLot : currentLots) {
                if (currentLot != null && currentLot.lotStatus != null && currentLot.getLotRef().equals(lot.getLotRef())) {
                    currentLots.set(currentLots.indexOf(currentLot), lot);
                    break;
                }
            }
        }

        updateRecyclerViewData();
    }

    @Override
    public void onSearchCategoryChanged(SearchCategory searchCategory) {
        ((BaseActivity) getActivity()).showSearchSubCategoryResults(searchCategory);
        // Logs browse_category with this fragment's current category title, not the new one.
        trackNewSearchCategory();
    }

    @Override
    public void onLoginChanged(boolean isLoggedIn) {
        if (isLoggedIn) {
            // Logging in triggers a follow-state lookup; logging out changes nothing here.
            getIsCategoryFollowed();
        }
    }

    @Override
    public void loginToViewPrice() {
        ((BaseActivity) getActivity()).showSSOScreen();
    }

    @Override
    public void subscribeToViewPrice() {
        // Opens the past-prices subscription page on the configured base URL in a web view flagged
        // as a subscription upgrade.
        WebViewActivity_.intent(getActivity())
                .url(ConfigManager.get().getBaseUrl() + "/invaluable/chooseSubPastPrices.cfm")
                .isSubscriptionUpgradeWebView(true)
                .start();
    }

    @Override
    public void onUserSubscriptionLoaded() {
        // Rebuilds rows so each lot's price display is worked out again.
        updateRecyclerViewData();
    }

    @Override
    public void onLoginFragmentDetached() {
        // Rebuilds only if sign-in closed with the user logged in.
        if (prefs.isLoggedIn().get()) {
            updateRecyclerViewData();
        }
    }

    @Override
    public void onFollowCategoryAfterLogin() {
        // Completes a follow queued by onFollowRequested before sign-in; it always follows, never
        // unfollows.
        onFollowRequested(true);
    }

    // The follow button toggles the category's follow state; an unknown state counts as not followed.
    protected void followCategory() {
        onFollowRequested(isCategoryFollowed == null || !isCategoryFollowed);
    }

    @Override
    public void onFollowRequested(boolean shouldFollow) {
        // Acts on subCategory, not the current category, and does nothing without one.
        if (subCategory == null) {
            return;
        }

        if (prefs.isLoggedIn().getOr(false)) {
            Bundle bundle = new Bundle();
            bundle.putString("category", subCategory.getTitle());
            fireBaseAnalyticsService.trackEvent(shouldFollow ?
                            "follow_category" :
                            "unfollow_category",
                    bundle);

            // Sends a one-element list; local state changes only when the server answers.
            asyncService.followCategories(new ArrayList<>(Arrays.asList(subCategory.getIdentifier())), shouldFollow, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    // On success the state becomes what was asked and both buttons restyle; the
                    // extra tracking event goes out only for follows.
                    isCategoryFollowed = shouldFollow;
                    updateFollowingButton();

                    if (shouldFollow) {
                        AppUtils.trackHeap(getActivity(), "INV Android Follow Category Tracking", new HashMap<>());
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    // On failure the category is recorded as not followed whatever was asked, and
                    // an alert tells the user.
                    isCategoryFollowed = false;
                    fireBaseAnalyticsService.trackEvent("follow_category_error", new Bundle());

                    AppUtils.showAlert(getActivity(), "", "Something went wrong when " + (shouldFollow ? "following" : "unfollowing") + " this category. Please try again later.");
                }

                @Override
                public void onBackgroundFinished() {
                    // Rebuilds rows when the request finishes so the header's follow state matches
                    // isCategoryFollowed.
                    updateRecyclerViewData();
                }
            });
        } else {
            // Logged out: the follow is queued for after sign-in, the sign-in screen opens and
            // rows are rebuilt.
            pendingActionService.queueFollowCategory();
            ((BaseActivity) getActivity()).showSSOScreen();
            updateRecyclerViewData();
        }
    }

    @Override
    public void onBottomNavigationItemClicked() {
        keywordUsedToSearchCategory = null;
    }

    private void trackNewSearchCategory() {
        if (currentSearchCategory == null || currentSearchCategory.getTitle() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("inv_search_category", currentSearchCategory.getTitle());
        fireBaseAnalyticsService.trackEvent("browse_category", bundle);
    }

    /**
     * Read on every fetch, so it must be set before initViews to affect the first page; later
     * changes apply from the next fetch.
     */
    public void setSortByRecentlyAdded(boolean sortByRecentlyAdded) {
        this.sortByRecentlyAdded = sortByRecentlyAdded;
    }
}
