package com.telveza.invaluable.util;

import com.telveza.invaluable.fragment.myinvaluable.mysavedlots.filter.LotSortOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.ResultItemType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;

import java.util.ArrayList;

/**
 * The default options of the search filters. Each call returns new objects, which callers compare
 * with equals (name and value).
 */
public class SearchFilterUtils {

    /**
     * The catch-all first entry of a filter list, meaning no filter.
     */
    public static FilterOption getDefaultFilterAll() {
        return new FilterOption("All", "", FilterOptionType.ALL);
    }

    /**
     * The catch-all first entry of a location list, meaning no location filter.
     */
    public static FilterOption getDefaultFilterAnywhere() {
        return new FilterOption("Anywhere", "", FilterOptionType.ALL);
    }

    public static ArrayList<FilterOption> getDefaultFilterList() {
        ArrayList<FilterOption> options = new ArrayList<>();
        options.add(getDefaultFilterAll());
        return options;
    }

    public static ArrayList<FilterOption> getDefaultFilterLocationList() {
        ArrayList<FilterOption> options = new ArrayList<>();
        options.add(getDefaultFilterAnywhere());
        return options;
    }

    /**
     * Any currency: equal to getDefaultFilterAll, as the "All" entry of the currency list.
     */
    public static FilterOption getDefaultCurrency() {
        return new FilterOption("All", "", FilterOptionType.KEYWORD_SEARCH_CURRENCY);
    }

    /**
     * Keyword search results in the order of the search index itself.
     */
    public static FilterOption getDefaultSortOption() {
        return new FilterOption("Relevance", "", FilterOptionType.KEYWORD_SEARCH_SORT);
    }

    public static FilterOption getRecentlyAdded() {
        return new FilterOption("Recently Added", "postDate,desc", FilterOptionType.KEYWORD_SEARCH_SORT);
    }

    public static FilterOption getDefaultResultItemType() {
        return new FilterOption(ResultItemType.UPCOMING);
    }

    /**
     * The sort an artist's available items start with, the same as LotSortOption's default for
     * that section.
     */
    public static FilterOption getDefaultArtistItemsFilter() {
        return new FilterOption(LotSortOption.ARTIST_RECENTLY_ADDED.getSortTypeName(),
                LotSortOption.ARTIST_RECENTLY_ADDED.getSortTypeValue(), FilterOptionType.ARTIST_ITEMS_SORT);
    }
}
