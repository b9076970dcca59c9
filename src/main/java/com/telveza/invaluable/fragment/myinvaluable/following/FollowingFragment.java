/*
 * Shows the user's followed keywords, artists, sellers and categories as one two-column list of
 * lot previews, with each section loaded and paged separately. pullToRefresh resets the four
 * sections and requests page 0 of each. The onFollowing...Updated callbacks append the returned
 * items and lots to the lists and maps held here, and updateRecyclerView rebuilds the whole
 * adapter list from that state each time it runs. Load-more, edit, watch, lot-change and
 * new-item-count callbacks change the same fields and then redraw. A requested scroll target waits
 * in scrollToSectionType until the sections above it have loaded.
 */
package com.telveza.invaluable.fragment.myinvaluable.following;

import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.request.UserItemPropertiesRequest;
import com.telveza.invaluable.api.model.response.UserItemPropertiesResponse;
import com.telveza.invaluable.api.model.response.following.FollowingCategory;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.following.FollowingSeller;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.SearchFilterUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the listener for its own adapter and for many notification interfaces. Nearly every
 * callback changes the shared fields below and then calls updateRecyclerView, so those fields are
 * the single source of truth for what the list shows.
 */
public class FollowingFragment extends BaseFragment implements HomeAdapter.LotClickListener, Interfaces.FollowingKeywordsUpdated, Interfaces.FollowingCategoriesUpdated, Interfaces.FollowingSellersUpdated, Interfaces.FollowingArtistsUpdated, FollowingAdapter.EditFollowingSectionListener, FollowingAdapter.LoadMoreClickListener, Interfaces.WatchLotUpdated, Interfaces.LotUpdated, Interfaces.FollowingItemsEdited, Interfaces.FollowingKeywordItemCountUpdated, Interfaces.FollowingCategoryItemCountUpdated, Interfaces.FollowingArtistItemCountUpdated, Interfaces.FollowingSellerItemCountUpdated {

    /**
     * How many entries of the keyword section are rendered. It starts at
     * DEFAULT_KEYWORDS_SECTIONS_VISIBLE, grows by that step on load more, and can exceed the
     * number of keywords fetched so far.
     */
    protected int numOfKeywordsVisible;
    protected int numOfCategoriesVisible;
    protected int numOfSellersVisible;
    protected int numOfArtistsVisible;
    protected ProgressBar progressBar;
    protected FollowingAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * Set when a request for keyword data goes out and cleared when onFollowingKeywordsUpdated
     * arrives. While it is set, a keyword count update stores its value but does not redraw.
     */
    protected boolean keywordLotsLoadInProgress = false;
    protected boolean categoryLotsLoadInProgress = false;
    protected boolean artistLotsLoadInProgress = false;
    protected boolean sellerLotsLoadInProgress = false;
    /**
     * Adapter index where the artists section begins, recomputed on every redraw and used by the
     * pending-scroll logic.
     */
    protected int artistsSectionPosition;
    protected int sellersSectionPosition;
    protected int categoriesSectionPosition;
    /**
     * New-item counts per followed item. Keywords are keyed by their withAll text, while artists,
     * sellers and categories are keyed by their ref, all in this one map.
     */
    protected Map<String, Integer> countMap = new HashMap<>();
    /**
     * Pending scroll request. It is consumed and set back to null only once updateRecyclerView
     * manages to scroll to the section.
     */
    protected LotsSectionType scrollToSectionType = null;
    /**
     * Rows handed to the adapter. The list is cleared and rebuilt in place by updateRecyclerView.
     */
    protected List<FollowingAdapter.BaseType> viewTypes = new ArrayList<>();
    /**
     * Zero-based page index of the last keyword page requested. resetKeywords sets it back to 0,
     * and onLoadMore pre-increments it before a request.
     */
    protected int currentKeywordsPage = 0;
    /**
     * Server-side total of followed keywords. It is used for the load-more flag and the overall
     * following count, and is kept unchanged when a callback passes a negative total.
     */
    protected int totalNumberOfFollowingKeywords = 0;
    protected final List<FollowingKeyword> keywords = new ArrayList<>();
    /**
     * Lots per keyword, keyed by keyword ID. A keyword without an entry here is skipped when rows
     * are built.
     */
    protected final Map<Long, List<Lot>> keywordLots = new HashMap<>();
    protected int currentCategoriesPage = 0;
    protected int totalNumberOfFollowingCategories = 0;
    protected final List<FollowingCategory> categories = new ArrayList<>();
    /**
     * Lots per category, keyed by categoryRef. sellerLots and artistLots are keyed by houseRef and
     * artistRef in the same way.
     */
    protected final Map<String, List<Lot>> categoryLots = new HashMap<>();
    protected int currentSellersPage = 0;
    protected int totalNumberOfFollowingSellers = 0;
    protected final List<FollowingSeller> sellers = new ArrayList<>();
    protected final Map<String, List<Lot>> sellerLots = new HashMap<>();
    protected int currentArtistsPage = 0;
    protected int totalNumberOfFollowingArtists = 0;
    protected final List<Artist> artists = new ArrayList<>();
    protected final Map<String, List<Lot>> artistLots = new HashMap<>();

    /**
     * Start time of the current load, used only to log how long each section took to arrive.
     */
    protected Calendar pageLoadStartCalender;

    /**
     * Keyword entries shown before load more and the step added per click. Other sections use
     * DEFAULT_SECTIONS_VISIBLE, which is 4.
     */
    public static final int DEFAULT_KEYWORDS_SECTIONS_VISIBLE = 10;
    public static final int DEFAULT_SECTIONS_VISIBLE = 4;

    /**
     * Page size for the followed-item requests. Load more asks for the next page only when the
     * visible count would run past the items already fetched.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Set by the section's update callback and cleared by its reset. Until it is true the section
     * draws a single loading row, and isFirstLoadComplete needs all four flags.
     */
    protected boolean keywordsLoaded = false;
    protected boolean categoriesLoaded = false;
    protected boolean sellersLoaded = false;
    protected boolean artistsLoaded = false;
    protected SwipeRefreshLayout pullToRefreshView;

    protected void close() {
        getActivity().onBackPressed();
    }

    //region init
    protected void initialize() {
        // Timestamp taken before any request so the section-load log lines measure from here.
        pageLoadStartCalender = Calendar.getInstance();
        // The adapter must exist before pullToRefresh starts requests, since their callbacks end
        // in updateRecyclerView. recyclerView, pullToRefreshView and progressBar are not assigned
        // in this class and must be set before initialize runs.
        setupRecyclerView();
        setupPullToRefresh();
        // Passing false keeps the subscription service's following data; only a user swipe clears
        // it.
        pullToRefresh(false);
    }

    protected void setupRecyclerView() {
        adapter = new FollowingAdapter(getActivity());
        adapter.setLotsPreviewClickListener(this);
        adapter.setLoadMoreClickListener(this);
        adapter.setEditFollowingSectionListener(this);
        // Two columns in a vertical staggered grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    protected void updateRecyclerView() {
        updateRecyclerView(null);
    }

    /**
     * Rebuilds the full row list from the loaded data. Rows are added in the order header,
     * keywords, artists, sellers, categories. Example with one header: three keywords that all
     * have lots give the header at 0 and keyword rows at 1 to 3. With three rows, no load-more row
     * is added because 3 does not exceed 10. artistsSectionPosition is then 4. A section that
     * loaded with no items adds its "none" row to tempViewTypes instead, so all such rows end up
     * at the bottom.
     */
    protected synchronized void updateRecyclerView(LotsSectionType section) {
        // Returns early when the fragment is detached, because getString and the view calls below
        // need an attached fragment.
        if (!isAdded() || recyclerView == null) {
            return;
        }
        // viewTypes is the list handed to the adapter on the previous pass, so the adapter is
        // pointed at an empty list before that list is cleared and rebuilt.
        adapter.setViewTypes(new ArrayList<>());
        // The layout manager's scroll state is saved here and restored after the new rows are set,
        // so a redraw does not jump the list back to the top.
        Parcelable listState = recyclerView != null ? recyclerView.getLayoutManager().onSaveInstanceState() : null;
        viewTypes.clear();

        // The main variant of this screen draws no header row, which shifts every section position
        // down by one.
        if (!(this instanceof MainFollowingFragment)) {
            viewTypes.add(new FollowingAdapter.FollowingHeaderType());
        }

        // Start index of each non-empty section, used when a section is passed in. An empty or
        // still-loading section gets no entry, so no scroll is made to it.
        final Map<LotsSectionType, Integer> offsetMap = new HashMap<>();
        List<FollowingAdapter.BaseType> tempViewTypes = new ArrayList<>();

        if (keywordsLoaded) {

            if (keywords.isEmpty()) {
                tempViewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(new ArrayList<>(), "", "", 0, 0, true, false, getString(R.string.no_keywords), LotsSectionType.KEYWORDS));
            } else {
                // Recorded before the rows are added, so the value is the index of the section's
                // first row.
                offsetMap.put(LotsSectionType.KEYWORDS, viewTypes.size());
                // Bounded by both the fetched list and the visible count. Entries beyond the
                // fetched list wait for the next page.
                for (int i = 0; i < keywords.size() && i < numOfKeywordsVisible; i++) {
                    FollowingKeyword keyword = keywords.get(i);
                    List<Lot> lots = keywordLots.get(keyword.getKeywordID());

                    // Keywords whose lots have not arrived yet are left out rather than drawn
                    // empty. The row count can therefore be smaller than the visible count.
                    if (lots == null) {
                        continue;
                    }

                    // The new-item badge value is 0 when the keyword has no lots or no count has
                    // been reported. Otherwise it is the count stored under the keyword's withAll
                    // text.
                    int diff = (lots.isEmpty() || countMap.get(keyword.getWithAll()) == null) ? 0 : countMap.get(keyword.getWithAll());
                    // Only the first row of the section gets true for the first-in-section flag.
                    // The section total comes from the server, not from keywords.size().
                    viewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(lots, getFollowingKeywordTitle(keyword), "", totalNumberOfFollowingKeywords, diff, i == 0, true, lots.isEmpty() ? getString(R.string.no_keyword_lots) : "", LotsSectionType.KEYWORDS));
                }

                // The load-more row appears only when more keywords were fetched than the default.
                // Its flag is true while the visible count is still below the server total.
                // Example: 20 fetched, 15 visible and 35 in total gives a row whose flag is true.
                if (keywords.size() > DEFAULT_KEYWORDS_SECTIONS_VISIBLE) {
                    viewTypes.add(new FollowingAdapter.LoadMoreType(numOfKeywordsVisible < totalNumberOfFollowingKeywords, LotsSectionType.KEYWORDS));
                }
            }
        } else {
            // Section not loaded yet: a single placeholder row stands in for it.
            viewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(true, LotsSectionType.KEYWORDS));
        }

        // Captured before artist rows are added, so it points at the first artist row or the
        // artist placeholder.
        artistsSectionPosition = viewTypes.size();
        if (artistsLoaded) {

            if (artists.isEmpty()) {
                tempViewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(new ArrayList<>(), "", "", 0, 0, true, false, getString(R.string.no_artists), LotsSectionType.ARTISTS));
            } else {
                offsetMap.put(LotsSectionType.ARTISTS, viewTypes.size());
                for (int i = 0; i < artists.size() && i < numOfArtistsVisible; i++) {
                    Artist artist = artists.get(i);
                    List<Lot> lots = artistLots.get(artist.getArtistRef());

                    if (lots == null) {
                        continue;
                    }

                    // Artist, seller and category badges look up countMap by the item's ref. A ref
                    // with no reported count shows 0.
                    int diff = (lots.isEmpty() || countMap.get(artist.getArtistRef()) == null) ? 0 : countMap.get(artist.getArtistRef());
                    viewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(lots, artist.displayName, artist.artistRef, totalNumberOfFollowingArtists, diff, i == 0, true, lots.isEmpty() ? getString(R.string.no_artists_lots) : "", LotsSectionType.ARTISTS));
                }

                // Same rule as for keywords but with the smaller default of 4.
                if (artists.size() > DEFAULT_SECTIONS_VISIBLE) {
                    viewTypes.add(new FollowingAdapter.LoadMoreType(numOfArtistsVisible < totalNumberOfFollowingArtists, LotsSectionType.ARTISTS));
                }
            }
        } else {
            viewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(true, LotsSectionType.ARTISTS));
        }

        // Index of the sellers section for the pending-scroll logic below.
        sellersSectionPosition = viewTypes.size();
        if (sellersLoaded) {

            if (sellers.isEmpty()) {
                tempViewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(new ArrayList<>(), "", "", 0, 0, true, false, getString(R.string.no_sellers), LotsSectionType.SELLERS));
            } else {
                offsetMap.put(LotsSectionType.SELLERS, viewTypes.size());
                for (int i = 0; i < sellers.size() && i < numOfSellersVisible; i++) {
                    FollowingSeller seller = sellers.get(i);
                    List<Lot> lots = sellerLots.get(seller.houseRef);

                    if (lots == null) {
                        continue;
                    }

                    int diff = (lots.isEmpty() || countMap.get(seller.houseRef) == null) ? 0 : countMap.get(seller.houseRef);
                    viewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(lots, seller.corpName, seller.houseRef, totalNumberOfFollowingSellers, diff, i == 0, true, lots.isEmpty() ? getString(R.string.no_sellers_lots) : "", LotsSectionType.SELLERS));
                }

                if (sellers.size() > DEFAULT_SECTIONS_VISIBLE) {
                    viewTypes.add(new FollowingAdapter.LoadMoreType(numOfSellersVisible < totalNumberOfFollowingSellers, LotsSectionType.SELLERS));

                }
            }
        } else {
            viewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(true, LotsSectionType.SELLERS));
        }

        // store position of categories section for scroll to event
        categoriesSectionPosition = viewTypes.size();
        if (categoriesLoaded) {

            if (categories.isEmpty()) {
                tempViewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(new ArrayList<>(), "", "", 0, 0, true, false, getString(R.string.no_categories), LotsSectionType.CATEGORIES));
            } else {
                offsetMap.put(LotsSectionType.CATEGORIES, viewTypes.size());
                for (int i = 0; i < categories.size() && i < numOfCategoriesVisible; i++) {
                    FollowingCategory category = categories.get(i);
                    List<Lot> lots = categoryLots.get(category.categoryRef);

                    if (lots == null) {
                        continue;
                    }

                    int diff = (lots.isEmpty() || countMap.get(category.categoryRef) == null) ? 0 : countMap.get(category.categoryRef);
                    viewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(lots, category.categoryName, category.categoryRef, totalNumberOfFollowingCategories, diff, i == 0, true, lots.isEmpty() ? getString(R.string.no_categories_lots) : "", LotsSectionType.CATEGORIES));
                }

                if (categories.size() > DEFAULT_SECTIONS_VISIBLE) {
                    viewTypes.add(new FollowingAdapter.LoadMoreType(numOfCategoriesVisible < totalNumberOfFollowingCategories, LotsSectionType.CATEGORIES));
                }
            }
        } else {
            viewTypes.add(new FollowingAdapter.FollowingLotsPreviewType(true, LotsSectionType.CATEGORIES));
        }

        // add empty-section entries at the end
        viewTypes.addAll(tempViewTypes);

        // The adapter receives the same list object that the next redraw will clear.
        adapter.setViewTypes(viewTypes);

        // Ends any swipe-refresh spinner, whichever callback caused this redraw.
        pullToRefreshView.setRefreshing(false);

        // restore the list scroll state after updating data
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);

        // A section passed in, which happens when load more is collapsed, scrolls to that
        // section's first row if the section has items. The offset is negative 8 dp.
        if (section != null && offsetMap.get(section) != null) {
            float filterAndSortHeaderHeight = ConversionUtils.dpToPx(8);
            // show the right section
            ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(offsetMap.get(section), -(int) filterAndSortHeaderHeight);
        }

        // Only one of these three can be true, since each compares the single pending request
        // against a different section.
        boolean shouldScrollToArtists = (scrollToSectionType != null && scrollToSectionType.equals(LotsSectionType.ARTISTS));
        boolean shouldScrollToCategories = (scrollToSectionType != null && scrollToSectionType.equals(LotsSectionType.CATEGORIES));
        boolean shouldScrollToSellers = (scrollToSectionType != null && scrollToSectionType.equals(LotsSectionType.SELLERS));

        // Scroll requests wait until the target section and those above it are loaded; positions
        // of 0 or past the end are ignored. The request field is cleared once the scroll is made,
        // so later redraws keep the user's position.
        if (shouldScrollToArtists && isFirstLoadComplete() && artistsSectionPosition > 0 && artistsSectionPosition < viewTypes.size()) {
            // scroll to first artist header
            float filterAndSortHeaderHeight = ConversionUtils.dpToPx(8);
            ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(artistsSectionPosition, -(int) filterAndSortHeaderHeight);
            // Clearing both the local flag and the field marks the request as done for the
            // visibility check below and for every later redraw.
            shouldScrollToArtists = false;
            scrollToSectionType = null;
        }

        if (shouldScrollToCategories && isFirstLoadComplete() && categoriesSectionPosition > 0 && categoriesSectionPosition < viewTypes.size()) {
            // scroll to categories header if it exists
            float filterAndSortHeaderHeight = ConversionUtils.dpToPx(8);
            ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(categoriesSectionPosition, -(int) filterAndSortHeaderHeight);
            shouldScrollToCategories = false;
            scrollToSectionType = null;
        }

        // Unlike the artist and category scrolls, this one needs keywords, artists and sellers
        // loaded but not categories, because categories sit below sellers.
        if (shouldScrollToSellers && keywordsLoaded && artistsLoaded && sellersLoaded && sellersSectionPosition > 0 && sellersSectionPosition < viewTypes.size()) {
            // scroll to sellers header if it exists
            float filterAndSortHeaderHeight = ConversionUtils.dpToPx(8);
            ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(sellersSectionPosition, -(int) filterAndSortHeaderHeight);
            shouldScrollToSellers = false;
            scrollToSectionType = null;
        }

        // With no pending scroll, the list is shown at once. While a scroll is still pending, the
        // spinner stays up until all four sections have loaded, and the list stays hidden until
        // then or while it has no rows.
        if (!shouldScrollToArtists && !shouldScrollToCategories && !shouldScrollToSellers) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(isFirstLoadComplete() ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(isFirstLoadComplete() && !viewTypes.isEmpty() ? View.VISIBLE : View.GONE);
        }

        // Sent after every rebuild so badge holders can re-read the new-item counts.
        subscriptionService.notifySubscribers(Interfaces.FollowingNewItemBadgeUpdated.class);

    }

    /**
     * Publishes the sum of the four server totals only after all four sections have loaded, so a
     * partial sum is never published.
     */
    private void updateFollowingTotalCount() {
        if (isFirstLoadComplete()) {
            subscriptionService.setFollowingCount(totalNumberOfFollowingKeywords + totalNumberOfFollowingCategories + totalNumberOfFollowingSellers + totalNumberOfFollowingArtists);
        }
    }

    private void setupPullToRefresh() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        // A user swipe calls pullToRefresh(true), which also clears the subscription service's
        // following data.
        pullToRefreshView.setOnRefreshListener(() -> pullToRefresh(true));
    }

    /**
     * Resets and re-requests all four sections, starting at page 0 each. Results come back in any
     * order, and the update callbacks decide when to redraw.
     */
    protected void pullToRefresh(boolean justFollowing) {
        pageLoadStartCalender = Calendar.getInstance();
        Log.d("LOG_FOLLOWING", "-------------------------------------------------------------");
        Log.d("LOG_FOLLOWING", "Following page load started: " + DateTimeUtils.getCurrentDateString());

        // Only the swipe path clears the subscription service's following data; the initial load
        // keeps it.
        if (justFollowing) {
            subscriptionService.clearFollowingData();
        }
        reloadKeywords();
        reloadCategories();
        reloadSellers();
        reloadArtists();
    }

    private void reloadKeywords() {
        // The reset must run first because it sets currentKeywordsPage to 0 before the request
        // uses it. It also drops the old keywords, so the section shows its loading row until new
        // data arrives.
        resetKeywords();
        // onFollowingKeywordsUpdated is the method that clears this flag and sets keywordsLoaded
        // again.
        keywordLotsLoadInProgress = true;
        asyncService.getFollowingKeywordsWithLots(currentKeywordsPage, DEFAULT_PAGE_SIZE, null);
    }

    private void reloadCategories() {
        resetCategories();
        categoryLotsLoadInProgress = true;
        asyncService.getFollowingCategoriesWithLots(currentCategoriesPage, DEFAULT_PAGE_SIZE, null);
    }

    private void reloadSellers() {
        resetSellers();
        sellerLotsLoadInProgress = true;
        asyncService.getFollowingSellersWithLots(currentSellersPage, DEFAULT_PAGE_SIZE, null);
    }

    private void reloadArtists() {
        resetArtists();
        artistLotsLoadInProgress = true;
        asyncService.getFollowingArtistsWithLots(currentArtistsPage, DEFAULT_PAGE_SIZE, null);
    }

    /**
     * Returns the keyword section to its first-load state: page 0, not loaded, default visible
     * count, and no items or lots. The other three resets do the same for their sections with the
     * default of 4.
     */
    private void resetKeywords() {
        currentKeywordsPage = 0;
        keywordsLoaded = false;
        numOfKeywordsVisible = DEFAULT_KEYWORDS_SECTIONS_VISIBLE;
        keywords.clear();
        keywordLots.clear();
    }

    private void resetCategories() {
        currentCategoriesPage = 0;
        categoriesLoaded = false;
        numOfCategoriesVisible = DEFAULT_SECTIONS_VISIBLE;
        categories.clear();
        categoryLots.clear();
    }

    private void resetSellers() {
        currentSellersPage = 0;
        sellersLoaded = false;
        numOfSellersVisible = DEFAULT_SECTIONS_VISIBLE;
        sellers.clear();
        sellerLots.clear();
    }

    private void resetArtists() {
        currentArtistsPage = 0;
        artistsLoaded = false;
        numOfArtistsVisible = DEFAULT_SECTIONS_VISIBLE;
        artists.clear();
        artistLots.clear();
    }

    //endregion
    // -------------------------------------------------------------------------------------------------------------------------------------

    // region helper
    public static String getFollowingKeywordTitle(FollowingKeyword keyword) {
        // Builds the display title from the keyword parts: the all-words text, then the phrase in
        // quotes, then the any-word text, then the excluded text with a leading minus. Example:
        // withAll "vase", phrase "blue glaze", withOne "ming" and notWith "crack" give vase "blue
        // glaze" ming -crack.
        String sectionTitle = TextUtils.isEmpty(keyword.getWithAll()) ? "" : "" + keyword.getWithAll();
        if (!TextUtils.isEmpty(keyword.getWithPhrase())) {
            sectionTitle += String.format(" \"%s\"", keyword.getWithPhrase());
        }
        if (!TextUtils.isEmpty(keyword.getWithOne())) {
            sectionTitle += " " + keyword.getWithOne();
        }
        if (!TextUtils.isEmpty(keyword.getNotWith())) {
            sectionTitle += " -" + keyword.getNotWith();
        }
        // Trimming removes the leading space left when withAll is empty. Example: with only the
        // phrase "blue glaze", the title is "blue glaze" in quotes.
        return sectionTitle.trim();
    }

    /**
     * Reverses getFollowingKeywordTitle by scanning the loaded keywords. The first keyword whose
     * title matches wins. If none matches, the title itself is returned, so the caller still gets
     * a usable key.
     */
    private String getKeywordWithAll(String title) {
        for (FollowingKeyword keyword : keywords) {
            if (getFollowingKeywordTitle(keyword).equals(title)) {
                return keyword.getWithAll();
            }
        }
        return title;
    }

    /**
     * True only once all four sections have delivered at least one update since their last reset.
     */
    public boolean isFirstLoadComplete() {
        return keywordsLoaded && categoriesLoaded && sellersLoaded && artistsLoaded;
    }
    // endregion

    // -------------------------------------------------------------------------------------------------------------------------------------

    // region lot updates
    @Override
    public void onWatchLotUpdated(String lotRef, boolean newWatchValue) {
        // Nothing is changed when detached, because the redraw at the end would return early
        // anyway.
        if (!isAdded() || lotRef == null) {
            return;
        }
        // A lot can appear under several followed items, so every cached list in all four maps is
        // updated.
        for (Map.Entry<Long, List<Lot>> longListEntry : keywordLots.entrySet()) {
            AppUtils.updateLotWatchValue(longListEntry.getValue(), lotRef, newWatchValue);
        }

        for (Map.Entry<String, List<Lot>> stringListEntry : categoryLots.entrySet()) {
            AppUtils.updateLotWatchValue(stringListEntry.getValue(), lotRef, newWatchValue);
        }

        for (Map.Entry<String, List<Lot>> stringListEntry : sellerLots.entrySet()) {
            AppUtils.updateLotWatchValue(stringListEntry.getValue(), lotRef, newWatchValue);
        }

        for (Map.Entry<String, List<Lot>> stringListEntry : artistLots.entrySet()) {
            AppUtils.updateLotWatchValue(stringListEntry.getValue(), lotRef, newWatchValue);
        }

        // Also updates lot copies held elsewhere in the app.
        AppUtils.updateAllLotWatchValue(getContext(), lotRef, newWatchValue);
        updateRecyclerView();
    }

    @Override
    public void onViewAllLotsClicked(LotsSectionType lotsSectionType, String headerTitle, String articleRef) {
        // no-op
    }

    @Override
    public void onLotUpdated(Lot updatedLot) {
        // No attach check is needed here, because updateRecyclerView returns early itself when the
        // fragment is detached.
        if (updatedLot == null) {
            return;
        }

        // AppUtils.updateLots applies the changed lot to every list in the four maps.
        for (Map.Entry<Long, List<Lot>> longListEntry : keywordLots.entrySet()) {
            AppUtils.updateLots(longListEntry.getValue(), updatedLot);
        }

        for (Map.Entry<String, List<Lot>> stringListEntry : categoryLots.entrySet()) {
            AppUtils.updateLots(stringListEntry.getValue(), updatedLot);
        }

        for (Map.Entry<String, List<Lot>> stringListEntry : sellerLots.entrySet()) {
            AppUtils.updateLots(stringListEntry.getValue(), updatedLot);
        }

        for (Map.Entry<String, List<Lot>> stringListEntry : artistLots.entrySet()) {
            AppUtils.updateLots(stringListEntry.getValue(), updatedLot);
        }

        updateRecyclerView();
    }

    @Override
    public void onLotClicked(Lot lot, LotsSectionType lotSectionType) {
        // Only lots from the recommended-lots section are tracked on click.
        if (lotSectionType != null && lotSectionType.equals(LotsSectionType.FOLLOWING_RECOMMENDED_LOTS)) {
            AppUtils.trackHeap(getActivity(), "INV Android - Following - Click - Recommended Items", lot.getHeapTrackingMap());
        }

        // The current lot is stored in the subscription service before the detail screen opens.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            subscriptionService.setCurrentLot(lot);
            ((BaseActivity) this.getActivity()).showLotDetailFromSearchScreen(lot, ActionSource.FOLLOWING);
        }
    }

    @Override
    public void onLotFavorited(Lot lot, boolean setFavorite, LotsSectionType lotSectionType) {
        // Sends the watch change through the pending-action service with MY_ACCOUNT as the source.
        // The local lists are updated later through onWatchLotUpdated, not here.
        pendingActionService.watchLot(ActionSource.MY_ACCOUNT, lot.getLotRef(), setFavorite, false, false, false, null);
    }

    /**
     * Flattens every lot ID under the keyword map into one list. A lot listed under two keywords
     * appears twice, and an empty map gives an empty list.
     */
    public List<Long> getLotIdsLongKeys(Map<Long, List<Lot>> itemsMap) {
        List<Long> lotIds = new ArrayList<>();

        Set<Map.Entry<Long, List<Lot>>> itemMaps = itemsMap.entrySet();
        for (Map.Entry<Long, List<Lot>> entry : itemMaps) {
            for (Lot lot : entry.getValue()) {
                lotIds.add(lot.getLotID());
            }
        }
        return lotIds;
    }

    /**
     * Same as getLotIdsLongKeys for maps keyed by ref. Both methods are needed because the two map
     * types cannot share one signature.
     */
    public List<Long> getLotIdsStringKeys(Map<String, List<Lot>> itemsMap) {
        List<Long> lotIds = new ArrayList<>();

        Set<Map.Entry<String, List<Lot>>> itemMaps = itemsMap.entrySet();
        for (Map.Entry<String, List<Lot>> entry : itemMaps) {
            for (Lot lot : entry.getValue()) {
                lotIds.add(lot.getLotID());
            }
        }
        return lotIds;
    }

    /**
     * Asks the server for the user's per-lot properties for the given IDs. The callback applies
     * the returned watch states to all four maps, not only the section that asked, and then
     * redraws.
     */
    private void getUserItemProperties(final List<Long> lotIDs) {
        UserItemPropertiesRequest request = new UserItemPropertiesRequest(lotIDs);
        asyncService.getUserItemProperties(request, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // A null or non-list result is ignored, and the cached watch states stay as they
                // were.
                if (result != null && result instanceof List) {
                    List<UserItemPropertiesResponse> response = (List<UserItemPropertiesResponse>) result;
                    updateWatchValue(keywordLots, response);
                    updateWatchValue(response, categoryLots);
                    updateWatchValue(response, sellerLots);
                    updateWatchValue(response, artistLots);
                    updateRecyclerView();
                }
            }
        });
    }

    /**
     * The argument order differs between the two overloads because the map types erase to the same
     * Map in Java. Swapping the order gives them distinct signatures. Every response is applied to
     * every list in the map.
     */
    private void updateWatchValue(Map<Long, List<Lot>> allLotsMap, List<UserItemPropertiesResponse> responseList) {
        if (responseList == null || allLotsMap == null) {
            return;
        }
        for (UserItemPropertiesResponse response : responseList) {
            Set<Map.Entry<Long, List<Lot>>> set = allLotsMap.entrySet();
            for (Map.Entry<Long, List<Lot>> entry : set) {
                AppUtils.updateLotWatchValue(entry.getValue(), response.lotID, response.isWatched);
            }
        }
    }

    /**
     * Ref-keyed counterpart of the method above. It likewise returns without change when either
     * argument is null.
     */
    private void updateWatchValue(List<UserItemPropertiesResponse> responseList, Map<String, List<Lot>> allLotsMap) {
        if (responseList == null || allLotsMap == null) {
            return;
        }
        for (UserItemPropertiesResponse response: responseList) {
            Set<Map.Entry<String, List<Lot>>> set = allLotsMap.entrySet();
            for (Map.Entry<String, List<Lot>> entry : set) {
                AppUtils.updateLotWatchValue(entry.getValue(), response.lotID, response.isWatched);
            }
        }
    }
    //endregion

    // -------------------------------------------------------------------------------------------------------------------------------------

    //region followed items update
    @Override
    public void onFollowingKeywordsUpdated(int totalNumberOfFollowingKeywords, List<FollowingKeyword> keywords, Map<Long, List<Lot>> keywordLots) {

        // The time is logged only for the first update after a reset. Later load-more pages arrive
        // while keywordsLoaded is already true.
        if (!keywordsLoaded) {
            Calendar current = Calendar.getInstance();
            Log.d("LOG_FOLLOWING", "Keywords section loaded: " + DateTimeUtils.getCurrentDateString() + ". Took " + (current.getTimeInMillis() - pageLoadStartCalender.getTimeInMillis()) + " milliseconds.");
        }

        keywordsLoaded = true;
        keywordLotsLoadInProgress = false;

        // A negative total means the update carries no total, so the stored one is kept.
        if (totalNumberOfFollowingKeywords > -1) {
            this.totalNumberOfFollowingKeywords = totalNumberOfFollowingKeywords;
            updateFollowingTotalCount();
        }

        if (keywords != null) {
            // Items are appended rather than replaced, because later pages add to what is already
            // held. A reload empties the list first through resetKeywords.
            this.keywords.addAll(keywords);
        }

        if (keywordLots != null) {
            for (Map.Entry<Long, List<Lot>> longListEntry : keywordLots.entrySet()) {
                // An entry with an existing key replaces the old lots for that keyword.
                this.keywordLots.put(longListEntry.getKey(), longListEntry.getValue());
            }
            // Watch states are fetched only for the lots in this update, but the result is applied
            // to all maps.
            getUserItemProperties(getLotIdsLongKeys(keywordLots));
        }

        // Keywords come first in the list, so their arrival always triggers a redraw.
        updateRecyclerView();
    }

    @Override
    public void onFollowingCategoriesUpdated(int totalNumOfFollowedCategories, List<FollowingCategory> categories, Map<String, List<Lot>> categoryLots) {

        if (!categoriesLoaded) {
            Calendar current = Calendar.getInstance();
            Log.d("LOG_FOLLOWING", "Categories section loaded: " + DateTimeUtils.getCurrentDateString() + ". Took " + (current.getTimeInMillis() - pageLoadStartCalender.getTimeInMillis()) + " milliseconds.");
        }

        categoriesLoaded = true;
        categoryLotsLoadInProgress = false;

        if (totalNumOfFollowedCategories > -1) {
            this.totalNumberOfFollowingCategories = totalNumOfFollowedCategories;
            updateFollowingTotalCount();
        }

        if (categories != null) {
            this.categories.addAll(categories);
        }

        if (categoryLots != null) {
            for (Map.Entry<String, List<Lot>> longListEntry : categoryLots.entrySet()) {
                this.categoryLots.put(longListEntry.getKey(), longListEntry.getValue());
            }
            getUserItemProperties(getLotIdsStringKeys(categoryLots));
        }

        // Categories redraw only once the keywords and artists above them have loaded. Otherwise
        // the data waits in the fields for the redraw triggered by those sections.
        if (keywordsLoaded && artistsLoaded) {
            updateRecyclerView();
        }

    }

    @Override
    public void onFollowingSellersUpdated(int totalNumOfFollowedSellers, List<FollowingSeller> sellers, Map<String, List<Lot>> sellerLots) {

        if (!sellersLoaded) {
            Calendar current = Calendar.getInstance();
            Log.d("LOG_FOLLOWING", "Sellers section loaded: " + DateTimeUtils.getCurrentDateString() + ". Took " + (current.getTimeInMillis() - pageLoadStartCalender.getTimeInMillis()) + " milliseconds.");
        }

        sellersLoaded = true;
        sellerLotsLoadInProgress = false;

        if (totalNumOfFollowedSellers > -1) {
            this.totalNumberOfFollowingSellers = totalNumOfFollowedSellers;
            updateFollowingTotalCount();
        }

        if (sellers != null) {
            this.sellers.addAll(sellers);
        }

        if (sellerLots != null) {
            for (Map.Entry<String, List<Lot>> longListEntry : sellerLots.entrySet()) {
                this.sellerLots.put(longListEntry.getKey(), longListEntry.getValue());
            }
            getUserItemProperties(getLotIdsStringKeys(sellerLots));
        }

        // Sellers use the same rule as categories: a redraw happens only after keywords and
        // artists have loaded.
        if (keywordsLoaded && artistsLoaded) {
            updateRecyclerView();
        }

    }

    @Override
    public void onFollowingArtistsUpdated(int totalNumOfFollowedArtist, List<Artist> artists, Map<String, List<Lot>> artistLots) {

        if (!artistsLoaded) {
            Calendar current = Calendar.getInstance();
            Log.d("LOG_FOLLOWING", "Artists section loaded: " + DateTimeUtils.getCurrentDateString() + ". Took " + (current.getTimeInMillis() - pageLoadStartCalender.getTimeInMillis()) + " milliseconds.");
        }

        artistsLoaded = true;
        artistLotsLoadInProgress = false;

        if (totalNumOfFollowedArtist > -1) {
            this.totalNumberOfFollowingArtists = totalNumOfFollowedArtist;
            updateFollowingTotalCount();
        }

        if (artists != null) {
            this.artists.addAll(artists);
        }


        if (artistLots != null) {
            for (Map.Entry<String, List<Lot>> longListEntry : artistLots.entrySet()) {
                this.artistLots.put(longListEntry.getKey(), longListEntry.getValue());
            }
            getUserItemProperties(getLotIdsStringKeys(artistLots));
        }

        // Artists sit directly under keywords, so a redraw needs only the keywords to have loaded.
        if (keywordsLoaded) {
            updateRecyclerView();
        }
    }
    // endregion

    // -------------------------------------------------------------------------------------------------------------------------------------

    // region adapter callbacks

    @Override
    public void onEditSection(LotsSectionType section, int numberOfItems) {
        // All four lists are passed whatever the section, along with the count given by the
        // adapter.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).showEditFollowingScreen(section, numberOfItems, keywords, categories, sellers, artists);
        }
    }

    @Override
    public void onViewAllItems(LotsSectionType lotsSectionType, String name, String ref) {
        // Each case zeroes the item's new-item count in the subscription service and in countMap,
        // redraws so its badge clears, and then opens that item's screen.
        if (lotsSectionType != null) {
            switch (lotsSectionType) {
                case KEYWORDS:
                    // The adapter passes the display title as the name, but countMap is keyed by
                    // withAll, so the title is mapped back before the count is zeroed.
                    String withAll = getKeywordWithAll(name);
                    subscriptionService.setKeywordNewItemCount(withAll, 0);
                    countMap.put(withAll, 0);
                    updateRecyclerView();
                    ((BaseActivity) this.getActivity()).showSearchResultsScreenWithFilterOption(name, SearchFilterUtils.getRecentlyAdded());
                    break;
                case CATEGORIES:
                    subscriptionService.setCategoryNewItemCount(ref, 0);
                    countMap.put(ref, 0);
                    updateRecyclerView();
                    Category category = new Category(name, ref);
                    SearchCategory searchCategory = SearchCategory.getCustomCategory(category.name, category.ref);
                    ((BaseActivity) this.getActivity()).showSearchSubCategoryResults(null, searchCategory, true);
                    break;
                case SELLERS:
                    subscriptionService.setSellerNewItemCount(ref, 0);
                    countMap.put(ref, 0);
                    updateRecyclerView();
                    Seller selectedSeller = new Seller(name, ref);
                    ((BaseActivity) this.getActivity()).showAuctionHousePageScreen(null, selectedSeller);
                    break;
                case ARTISTS:
                    subscriptionService.setArtistNewItemCount(ref, 0);
                    countMap.put(ref, 0);
                    updateRecyclerView();
                    ((BaseActivity) this.getActivity()).showArtistPage(new Artist(name, ref));
                    break;
            }
            // Sent after any of the four cases, so badge holders refresh once the count is zeroed.
            subscriptionService.notifySubscribers(Interfaces.FollowingNewItemBadgeUpdated.class);
        }
    }

    @Override
    public void onFollowingItemsEdited(LotsSectionType section) {
        // Shows the spinner until the reloaded section arrives and the redraw hides it. Only the
        // edited section is reset and re-requested.
        progressBar.setVisibility(View.VISIBLE);

        switch (section) {
            case KEYWORDS:
                reloadKeywords();
                break;
            case CATEGORIES:
                reloadCategories();
                break;
            case SELLERS:
                reloadSellers();
                break;
            case ARTISTS:
                reloadArtists();
                break;

        }
    }

    /**
     * Grows or collapses one section. When load more would show more entries than have been
     * fetched and the server has more, the next page is requested and the method returns without a
     * redraw. Otherwise the lots for the next slice of fetched items are requested. A collapse
     * goes back to the default and scrolls to the section.
     */
    @Override
    public void onLoadMore(LotsSectionType section, boolean loadMore) {
        // Set when some items in the next slice already have lots. Those can be drawn at once, so
        // a redraw is made at the end.
        boolean alreadyAPICalled = false;
        switch (section) {
            case KEYWORDS:
                if (loadMore) {
                    keywordLotsLoadInProgress = true;

                    // Example: 10 visible, 20 fetched, 35 total. 10 + 10 = 20 is not above 20, so
                    // the next slice is taken from the fetched list. On the next click, 20 + 10 =
                    // 30 is above 20 and 20 < 35, so page 1 is requested.
                    if (numOfKeywordsVisible + DEFAULT_KEYWORDS_SECTIONS_VISIBLE > keywords.size() && keywords.size() < totalNumberOfFollowingKeywords) {
                        // The page index is incremented before the request, so this asks for the
                        // page after the last one requested.
                        asyncService.getFollowingKeywordsWithLots(++currentKeywordsPage, DEFAULT_PAGE_SIZE, null);
                        // The count grows by one step here, because this line runs only when
                        // loadMore is true. The rows show once the page's callback redraws.
                        numOfKeywordsVisible = loadMore ? numOfKeywordsVisible + DEFAULT_KEYWORDS_SECTIONS_VISIBLE : DEFAULT_KEYWORDS_SECTIONS_VISIBLE;
                        return;
                    } else {
                        List<FollowingKeyword> moreKeywords = new ArrayList<>();
                        // The next slice covers indices numOfKeywordsVisible up to ten past it,
                        // and indices beyond the fetched list are skipped.
                        for (int index = numOfKeywordsVisible; index < numOfKeywordsVisible + DEFAULT_KEYWORDS_SECTIONS_VISIBLE; index++) {
                            if (index < keywords.size()) {
                                FollowingKeyword currentKeyword = keywords.get(index);
                                // Only keywords with no cached lots are asked for. Those that
                                // already have lots only mark that a redraw can happen now.
                                if (keywordLots.get(currentKeyword.getKeywordID()) == null) {
                                    moreKeywords.add(currentKeyword);
                                } else {
                                    alreadyAPICalled = true;
                                }
                            }
                        }

                        asyncService.getKeywordLots(moreKeywords, -1, null, null);
                    }
                }

                // Grows the count by one step on load more and goes back to the default on
                // collapse.
                numOfKeywordsVisible = loadMore ? numOfKeywordsVisible + DEFAULT_KEYWORDS_SECTIONS_VISIBLE : DEFAULT_KEYWORDS_SECTIONS_VISIBLE;
                break;
            case CATEGORIES:
                if (loadMore) {
                    categoryLotsLoadInProgress = true;

                    // Same test with steps of 4. Example: 4 visible, 4 fetched, 9 total: 4 + 4 = 8
                    // is above 4 and 4 < 9, so the next category page is requested.
                    if (numOfCategoriesVisible + DEFAULT_SECTIONS_VISIBLE > categories.size() && categories.size() < totalNumberOfFollowingCategories) {
                        asyncService.getFollowingCategoriesWithLots(++currentCategoriesPage, DEFAULT_PAGE_SIZE, null);
                        numOfCategoriesVisible = loadMore ? numOfCategoriesVisible + DEFAULT_SECTIONS_VISIBLE : DEFAULT_SECTIONS_VISIBLE;
                        return;
                    } else {
                        List<FollowingCategory> moreCategories = new ArrayList<>();
                        // The next slice of four fetched categories. Those without cached lots go
                        // into one lots request.
                        for (int index = numOfCategoriesVisible; index < numOfCategoriesVisible + DEFAULT_SECTIONS_VISIBLE; index++) {
                            if (index < categories.size()) {
                                FollowingCategory currentCategory = categories.get(index);
                                if (categoryLots.get(currentCategory.categoryRef) == null) {
                                    moreCategories.add(currentCategory);
                                } else {
                                    alreadyAPICalled = true;
                                }
                            }
                        }

                        asyncService.getCategoryLots(moreCategories, -1, null, null);
                    }
                }

                numOfCategoriesVisible = loadMore ? numOfCategoriesVisible + DEFAULT_SECTIONS_VISIBLE : DEFAULT_SECTIONS_VISIBLE;
                break;
            case SELLERS:
                if (loadMore) {
                    sellerLotsLoadInProgress = true;

                    // The sellers follow the same paging rule as the categories, keyed by
                    // houseRef.
                    if (numOfSellersVisible + DEFAULT_SECTIONS_VISIBLE > sellers.size() && sellers.size() < totalNumberOfFollowingSellers) {
                        asyncService.getFollowingSellersWithLots(++currentSellersPage, DEFAULT_PAGE_SIZE, null);
                        numOfSellersVisible = loadMore ? numOfSellersVisible + DEFAULT_SECTIONS_VISIBLE : DEFAULT_SECTIONS_VISIBLE;
                        return;
                    } else {
                        List<FollowingSeller> moreSellers = new ArrayList<>();
                        for (int index = numOfSellersVisible; index < numOfSellersVisible + DEFAULT_SECTIONS_VISIBLE; index++) {
                            if (index < sellers.size()) {
                                FollowingSeller currentSeller = sellers.get(index);
                                if (sellerLots.get(currentSeller.houseRef) == null) {
                                    moreSellers.add(currentSeller);
                                } else {
                                    alreadyAPICalled = true;
                                }
                            }
                        }

                        asyncService.getSellerLots(moreSellers, -1, null, null);
                    }
                }

                numOfSellersVisible = loadMore ? numOfSellersVisible + DEFAULT_SECTIONS_VISIBLE : DEFAULT_SECTIONS_VISIBLE;
                break;
            case ARTISTS:
                if (loadMore) {
                    artistLotsLoadInProgress = true;

                    // The artists follow the same paging rule, keyed by artistRef.
                    if (numOfArtistsVisible + DEFAULT_SECTIONS_VISIBLE > artists.size() && artists.size() < totalNumberOfFollowingArtists) {
                        asyncService.getFollowingArtistsWithLots(++currentArtistsPage, DEFAULT_PAGE_SIZE, null);
                        numOfArtistsVisible = loadMore ? numOfArtistsVisible + DEFAULT_SECTIONS_VISIBLE : DEFAULT_SECTIONS_VISIBLE;
                        return;
                    } else {
                        List<Artist> moreArtists = new ArrayList<>();
                        for (int index = numOfArtistsVisible; index < numOfArtistsVisible + DEFAULT_SECTIONS_VISIBLE; index++) {
                            if (index < artists.size()) {
                                Artist currentArtist = artists.get(index);
                                if (artistLots.get(currentArtist.getArtistRef()) == null) {
                                    moreArtists.add(currentArtist);
                                } else {
                                    alreadyAPICalled = true;
                                }
                            }
                        }

                        asyncService.getArtistLots(moreArtists, -1, null, null);
                    }
                }

                numOfArtistsVisible = loadMore ? numOfArtistsVisible + DEFAULT_SECTIONS_VISIBLE : DEFAULT_SECTIONS_VISIBLE;
                break;
        }

        // A collapse redraws at once and scrolls to the section. Load more redraws here only when
        // part of the slice already had lots; otherwise no redraw is made here.
        if (!loadMore || alreadyAPICalled) {
            updateRecyclerView(loadMore ? null : section);
        }

    }

    // endregion

    public void setScrollToSectionType(LotsSectionType type) {
        // Stored only. The scroll happens on a later redraw, once the sections above the target
        // have loaded.
        scrollToSectionType = type;
    }

    // -------------------------------------------------------------------------------------------------------------------------------------

    //region items count update
    @Override
    public void onFollowingKeywordItemCountUpdated(String withAll, int diff) {
        // The count is stored even during a load so the next redraw shows it. An immediate redraw
        // happens only after all four sections have loaded and while no keyword request is
        // running.
        countMap.put(withAll, diff);
        if (isFirstLoadComplete() && !keywordLotsLoadInProgress) {
            updateRecyclerView();
        }
    }

    @Override
    public void onFollowingSellerItemCountUpdated(String ref, int diff) {
        // Keyed by the seller's houseRef, matching the lookup used when seller rows are built.
        countMap.put(ref, diff);
        if (isFirstLoadComplete() && !sellerLotsLoadInProgress) {
            updateRecyclerView();
        }
    }

    @Override
    public void onFollowingArtistItemCountUpdated(String ref, int diff) {
        // Keyed by the artist's ref. The redraw is held back while artist data is loading.
        countMap.put(ref, diff);
        if (isFirstLoadComplete() && !artistLotsLoadInProgress) {
            updateRecyclerView();
        }
    }

    @Override
    public void onFollowingCategoryItemCountUpdated(String ref, int diff) {
        // Keyed by the category's ref. The redraw is held back until the first load is complete
        // and no category request is running.
        countMap.put(ref, diff);
        if (isFirstLoadComplete() && !categoryLotsLoadInProgress) {
            updateRecyclerView();
        }
    }
    // endregion

}
