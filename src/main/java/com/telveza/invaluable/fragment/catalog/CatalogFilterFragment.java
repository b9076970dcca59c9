/*
 * Shows a filter screen for one catalog by reusing the manual-search filter layout: it hides the
 * parent's sections and shows a catalog scroll view with sort, keyword, category and artist
 * fields. Callers set the catalog, sort, keyword and artist choices through the setters before
 * init runs, because init reads those fields to fill the views. Picking a sort, category or artist
 * opens the activity's option screen, and the choice comes back through onFilterOptionsUpdated,
 * which replaces the matching selection. applyFilters sends the sort, keyword, categories and
 * artists to CatalogFilterChanged subscribers and then navigates back.
 */
package com.telveza.invaluable.fragment.catalog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.fragment.search.manualsearchresults.ManualFilterFragment;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.upcoming.UpcomingAuctionItemType;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CatalogFilterUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.SearchFilterUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogFilterFragment extends ManualFilterFragment implements Interfaces.FilterOptionsUpdated {

    /**
     * Sort choices for catalogs that are still open; the first entry comes from the same default
     * factory that the field initializer and reset use.
     */
    public static final List<FilterOption> SORT_OPTIONS = new ArrayList<FilterOption>() {{
        add(CatalogFilterUtils.getDefaultSortOption());
        add(new FilterOption("Price: Low to High", "price,asc", FilterOptionType.CATALOG_SORT));
        add(new FilterOption("Price: High to Low", "price,desc", FilterOptionType.CATALOG_SORT));
        add(new FilterOption("Bids Placed: Low to High", "bidCount,asc", FilterOptionType.CATALOG_SORT));
        add(new FilterOption("Bids Placed: High to Low", "bidCount,desc", FilterOptionType.CATALOG_SORT));
    }};

    /**
     * Shorter list used once the auction has ended; it has no bid-count orders.
     */
    public static final List<FilterOption> SORT_OPTIONS_PAST = new ArrayList<FilterOption>() {{
        add(CatalogFilterUtils.getDefaultSortOption());
        add(new FilterOption("Price: Low to High", "price,asc", FilterOptionType.CATALOG_SORT));
        add(new FilterOption("Price: High to Low", "price,desc", FilterOptionType.CATALOG_SORT));
    }};

    private Catalog catalog;

    protected LinearLayout mainLayout;
    protected ScrollView catalogFilterScrollView;

    // Sort By
    protected CardView sortBySection;
    protected TextView catalogSortByValue;
    /**
     * Holds a single option; the sort picker opens with it as the only selection, and its auction
     * item type drives the radio buttons in updateItemType.
     */
    private FilterOption sortOption = CatalogFilterUtils.getDefaultSortOption();

    // Search
    private FilterOption searchKeyword;
    protected EditText searchKeywordEditText;

    // Categories
    protected TextView catalogCategoriesTextView;

    // Artist
    protected CardView catalogArtistLayout;

    /**
     * Starts as the default list; init hides the artist card when this list is empty or holds only
     * the default "all" entry, so setAllArtistsOptions must run before init for artists to appear.
     */
    private List<FilterOption> allArtistsOptions = SearchFilterUtils.getDefaultFilterList();
    protected TextView catalogArtistsTextView;

    protected View bottomSpace;
    protected View applyFiltersSection;

    private boolean isUpcoming;
    protected CardView upcomingPastSection;

    protected CardView priceRangeSection;
    protected TextView priceRangeTitleText;

    protected CardView itemTypeCardView;
    protected TextView itemTypeTitleText;
    protected TextView allAuctionsText;
    protected TextView liveAuctionsText;
    protected TextView timedAuctionsText;

    private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;

    @Override
    protected void changeSortValue() {
        // The sort picker is single-choice (false is passed below), so the current option is
        // wrapped as a one-element selection.
        List<FilterOption> selectedOptions = new ArrayList<FilterOption>() {
            {
                add(sortOption);
            }
        };

        // A null catalog falls back to the full list; only a catalog whose auction has ended gets
        // the shorter list.
        List<FilterOption> sortOptions = ((catalog != null && catalog.isAuctionEnded()) ? SORT_OPTIONS_PAST : SORT_OPTIONS);

        ((BaseActivity) getActivity()).showFilterOptionsScreen(selectedOptions,
                sortOptions, false, FilterOptionType.CATALOG_SORT);
    }

    /**
     * Multi-select picker over the parent's category list; the result returns through
     * onFilterOptionsUpdated tagged CATALOG_CATEGORY.
     */
    protected void selectCatalogCategoriesFilter() {
        ((BaseActivity) getActivity()).showFilterOptionsScreen(selectedCategoriesOptions,
                allCategoriesOptions, true, FilterOptionType.CATALOG_CATEGORY);
    }

    /**
     * Multi-select picker over the artists supplied by setAllArtistsOptions; the result returns
     * tagged CATALOG_ARTIST.
     */
    protected void selectArtists() {
        ((BaseActivity) getActivity()).showFilterOptionsScreen(selectedArtistsOptions,
                allArtistsOptions, true, FilterOptionType.CATALOG_ARTIST);
    }

    @Override
    protected void reset() {
        // The catalog fields are restored first, then the parent's reset runs, then the views are
        // refreshed from the new values.
        sortOption = CatalogFilterUtils.getDefaultSortOption();
        searchKeyword = null;
        selectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
        selectedArtistsOptions = SearchFilterUtils.getDefaultFilterList();
        super.reset();
        updateCatalogSortByText();

        HeapInternal.suppress_android_widget_TextView_setText(searchKeywordEditText, "");
        updateFilterText(selectedCategoriesOptions, catalogCategoriesTextView);
        updateFilterText(selectedArtistsOptions, catalogArtistsTextView);
    }

    @Override
    protected void applyFilters() {
        String keyword = searchKeywordEditText.getText().toString();
        // The keyword is wrapped even when empty, so subscribers always get a non-null option
        // whose name and value are both the typed text.
        searchKeyword = new FilterOption(keyword, keyword, FilterOptionType.CATALOG_KEYWORD);

        subscriptionService.notifySubscribers(Interfaces.CatalogFilterChanged.class,
                sortOption, searchKeyword, selectedCategoriesOptions, selectedArtistsOptions);

        // Leaves the screen only after subscribers have been notified of the new filters.
        getActivity().onBackPressed();
    }

    @Override
    protected void init() {
        super.init();

        // Example: an empty list, or a list holding only the default "all" entry (size 1), hides
        // the card; a list with two entries shows it.
        boolean allArtistsOptionIsEmptyOrDefault = allArtistsOptions.isEmpty() || (allArtistsOptions.size() == 1 && allArtistsOptions.contains(SearchFilterUtils.getDefaultFilterAll()));
        catalogArtistLayout.setVisibility(allArtistsOptionIsEmptyOrDefault ? View.GONE : View.VISIBLE);

        HeapInternal.suppress_android_widget_TextView_setText(searchKeywordEditText, searchKeyword != null && searchKeyword.getName() != null ? searchKeyword.getName() : "");
        updateCatalogSortByText();
        updateFilterText(selectedCategoriesOptions, catalogCategoriesTextView);
        updateFilterText(selectedArtistsOptions, catalogArtistsTextView);

        // The parent's scroll view is hidden and the catalog scroll view shown, so the catalog
        // layout takes its place on the same screen.
        scrollView.setVisibility(View.GONE);
        catalogFilterScrollView.setVisibility(View.VISIBLE);
        updateMarginsAndHeights();

        // The sort card is hidden here, and the item-type section is reused and retitled as
        // auction type.
        upcomingPastSection.setVisibility(View.GONE);
        sortBySection.setVisibility(View.GONE);
        priceRangeTitleText.setVisibility(View.GONE);
        priceRangeSection.setVisibility(View.GONE);
        itemTypeTitleText.setVisibility(View.VISIBLE);
        itemTypeCardView.setVisibility(View.VISIBLE);
        HeapInternal.suppress_android_widget_TextView_setText(itemTypeTitleText, getString(R.string.auction_type));
        HeapInternal.suppress_android_widget_TextView_setText(allAuctionsText, getString(R.string.all_auction));
        HeapInternal.suppress_android_widget_TextView_setText(liveAuctionsText, getString(R.string.live_auctions));
        HeapInternal.suppress_android_widget_TextView_setText(timedAuctionsText, getString(R.string.timed_auctions));
    }

    @Override
    protected void updateItemType() {
        // One radio button ends up checked when the sort option's item type is ALL, LIVE or TIMED;
        // any other value leaves all three unchecked.
        HeapInternal.instrument_android_widget_CompoundButton_setChecked(allAuctionsRadioButton,
                sortOption.getAuctionItemType() == UpcomingAuctionItemType.ALL);
        HeapInternal.instrument_android_widget_CompoundButton_setChecked(liveAuctionsRadioButton,
                sortOption.getAuctionItemType() == UpcomingAuctionItemType.LIVE);
        HeapInternal.instrument_android_widget_CompoundButton_setChecked(timedAuctionsRadioButton,
                sortOption.getAuctionItemType() == UpcomingAuctionItemType.TIMED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptionService.setCurrentScreen(FragmentManager.Screen.CATALOG, false);
    }

    @Override
    public void onFilterOptionsUpdated(FilterOptionType whichFilter, List<FilterOption> filterOptions) {
        switch (whichFilter) {
            case CATALOG_SORT:
                // An empty result keeps the previous sort option, but the label is still
                // refreshed.
                if (filterOptions.size() > 0) {
                    sortOption = filterOptions.get(0);
                }
                updateCatalogSortByText();
                break;
            case CATALOG_CATEGORY:
                // Category and artist lists are replaced outright, so an empty result leaves a
                // blank label.
                selectedCategoriesOptions = filterOptions;
                updateFilterText(selectedCategoriesOptions, catalogCategoriesTextView);
                break;
            case CATALOG_ARTIST:
                selectedArtistsOptions = filterOptions;
                updateFilterText(selectedArtistsOptions, catalogArtistsTextView);
                break;
        }
    }

    /**
     * Joins option names with ", "; for example, options named Paintings and Prints give
     * "Paintings, Prints", and an empty list gives an empty label.
     */
    private void updateFilterText(List<FilterOption> filterOptions, TextView textView) {
        String newText = "";
        for (FilterOption option : filterOptions) {
            if (!newText.isEmpty()) {
                newText += ", ";
            }
            newText += option.getName();
        }
        HeapInternal.suppress_android_widget_TextView_setText(textView, newText);
    }

    private void updateCatalogSortByText() {
        HeapInternal.suppress_android_widget_TextView_setText(catalogSortByValue, sortOption.getName());
    }

    private void updateMarginsAndHeights() {

        // Removes the parent scroll view's padding, since the catalog scroll view is the one
        // shown.
        scrollView.setPadding(0, 0, 0, 0);


        LinearLayout.LayoutParams itemTypeTitlePararms = (LinearLayout.LayoutParams) itemTypeTitleText.getLayoutParams();
        // Keeps the title's other margins and sets only its top margin to 12 dp.
        itemTypeTitlePararms.setMargins(itemTypeTitlePararms.leftMargin,
                (int) ConversionUtils.dpToPx(12),
                itemTypeTitlePararms.rightMargin,
                itemTypeTitlePararms.bottomMargin);

        bottomSpace.setVisibility(View.VISIBLE);
        // The height calculation needs measured views, so it waits for the next global layout
        // pass.
        bottomSpace.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once, so the sizing runs a single time and not on
                // every later layout.
                bottomSpace.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int heightOfSpaceToScreenBottom = (int) ConversionUtils.dpToPx(40);
                int screenHeight = AppUtils.getScreenHeight(getActivity());
                int heightNeededToMakeBottomSpaceOnlyTakeScreenBottom = screenHeight - applyFiltersSection.getHeight();
                int currentHeight = mainLayout.getHeight();
                // Example: with a 2000 px screen, a 200 px apply section and 40 dp equal to 120
                // px, the band is 1800 to 2119; a main layout of 1900 gives bottom space 2000 -
                // 1900 + 120 = 220 px. Heights outside the band leave the space unchanged.
                if (currentHeight >= heightNeededToMakeBottomSpaceOnlyTakeScreenBottom &&
                        currentHeight < screenHeight + heightOfSpaceToScreenBottom) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomSpace.getLayoutParams();
                    params.height = screenHeight - mainLayout.getHeight() + heightOfSpaceToScreenBottom;
                    if (params.height > 0) {
                        bottomSpace.setLayoutParams(params);
                    }
                }
            }
        });
    }

    /**
     * Read only by changeSortValue to choose between the open and ended sort lists, and it may
     * stay null.
     */
    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    /**
     * Must be set before init and must be non-null, since init and updateItemType read its name
     * and item type.
     */
    public void setSortOption(FilterOption sortOption) {
        this.sortOption = sortOption;
    }

    public void setSearchKeyword(FilterOption searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setUpcoming(boolean upcoming) {
        isUpcoming = upcoming;
    }

    /**
     * Replaces the default list, and init decides from this list whether to show the artist card.
     */
    public void setAllArtistsOptions(List<FilterOption> allArtistsOptions) {
        this.allArtistsOptions = allArtistsOptions;
    }
}
