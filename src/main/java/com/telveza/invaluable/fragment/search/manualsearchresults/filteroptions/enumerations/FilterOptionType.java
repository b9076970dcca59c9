/*
 * Names the filter a FilterOption belongs to. FilterOptionsFragment uses it to title its list and
 * enable category cascading, and FiltersViewHolder uses it to choose pills and count applied
 * filters.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations;

public enum FilterOptionType {
    KEYWORD_SEARCH_SORT,
    KEYWORD_SEARCH_CATEGORY,
    KEYWORD_SEARCH_SELLER,
    KEYWORD_SEARCH_SELLER_LOCATION,
    KEYWORD_SEARCH_CURRENCY,
    KEYWORD_SEARCH_MIN_MAX,
    KEYWORD_SEARCH_DATE_RANGE,
    KEYWORD_RESULTS_TYPE,
    CATALOG_SORT,
    CATALOG_KEYWORD,
    CATALOG_CATEGORY,
    CATALOG_ARTIST,
    ARTIST_ITEMS_SORT,
    UPCOMING_COUNTRY,
    UPCOMING_STATE,
    UPCOMING_CATEGORY,
    UPCOMING_HOUSE,
    UPCOMING_START_DATE,
    UPCOMING_END_DATE,
    UPCOMING_SORT,
    UPCOMING_AUCTION_TYPE,
    ALL;
}
