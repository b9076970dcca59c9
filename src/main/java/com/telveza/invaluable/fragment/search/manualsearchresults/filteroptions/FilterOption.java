/*
 * Serializable value describing one search filter choice: a result kind, an auction type, or a
 * named value such as a category with an optional parent category. The constructor used fixes
 * optionType, which getName consults to pick a fixed label for result-kind and auction-type
 * options, falling back to the stored name otherwise. equals compares display name, value, both
 * type enums, category kind and the parent chain, while equalsRef matches on value alone.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions;

import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.ManualSearchCategoryType;
import com.telveza.invaluable.fragment.upcoming.UpcomingAuctionItemType;

import java.io.Serializable;

public class FilterOption implements Serializable {
    public String value;
    public String name;
    /**
     * These defaults mean options from the name/value constructors still carry ALL, UPCOMING and
     * NONE, which equals compares.
     */
    public UpcomingAuctionItemType auctionItemType = UpcomingAuctionItemType.ALL;
    public boolean isQueryContextFilter = false;
    public ResultItemType resultItemType = ResultItemType.UPCOMING;
    public ManualSearchCategoryType categoryType = ManualSearchCategoryType.NONE;
    /**
     * Parent option for a child category, null for top-level ones; equals recurses through it.
     */
    public FilterOption superCategory = null;
    public FilterOptionType optionType;
    public String count;

    public FilterOption(ResultItemType resultItemType) {
        this.resultItemType = resultItemType;
        // Result-kind options leave name and value null, so their label comes from getName's
        // switch and their value reads as empty.
        this.optionType = FilterOptionType.KEYWORD_RESULTS_TYPE;
    }

    public FilterOption(UpcomingAuctionItemType auctionItemType) {
        this.auctionItemType = auctionItemType;
        this.optionType = FilterOptionType.UPCOMING_AUCTION_TYPE;
    }

    public FilterOption(String name, String value, FilterOptionType optionType) {
        this.name = name;
        this.value = value;
        this.optionType = optionType;
    }

    public FilterOption(String name, String value, String count, FilterOptionType optionType) {
        this.name = name;
        this.value = value;
        this.count = count;
        this.optionType = optionType;
    }

    public FilterOption(String name, String value, ManualSearchCategoryType categoryType, FilterOption superCategory, String count, FilterOptionType optionType) {
        this.name = name;
        this.value = value;
        this.categoryType = categoryType;
        this.superCategory = superCategory;
        this.count = count;
        this.optionType = optionType;
    }

    public String getName() {
        // Only LIVE and TIMED, or UPCOMING and PAST, get fixed labels; other values fall through
        // to name. For example new FilterOption(UpcomingAuctionItemType.LIVE) gives "Live
        // Auctions", while one built with ALL gives "" since its name is null.
        if (optionType == FilterOptionType.UPCOMING_AUCTION_TYPE) {
            switch (auctionItemType) {
                case LIVE:
                    return "Live Auctions";
                case TIMED:
                    return "Timed Auctions";
            }
        } else if (optionType == FilterOptionType.KEYWORD_RESULTS_TYPE) {
            switch (resultItemType) {
                case UPCOMING:
                    return "Upcoming Lots";
                case PAST:
                    return "Past Lots";
            }
        }
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public UpcomingAuctionItemType getAuctionItemType() {
        return auctionItemType;
    }

    public ResultItemType getResultItemType() {
        // Null maps to UPCOMING, matching the field default.
        return resultItemType == null ? ResultItemType.UPCOMING : resultItemType;
    }

    public ManualSearchCategoryType getCategoryType() {
        return categoryType;
    }

    public String getCount() {
        return count;
    }

    public FilterOptionType getOptionType() {
        // Null maps to ALL, so callers never switch on null.
        return optionType == null ? FilterOptionType.ALL : optionType;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof FilterOption) {
            FilterOption otherOption = (FilterOption) other;

            boolean superCategoriesEqual;
            // Equal when both lack a parent or the parents are equal, which compares their own
            // parents in turn.
            if ((superCategory == null && otherOption.superCategory == null) || (superCategory != null && superCategory.equals(otherOption.superCategory))) {
                superCategoriesEqual = true;
            } else {
                superCategoriesEqual = false;
            }

            // Names compare through getName, so two result-kind options of the same kind match
            // even though both stored names are null.
            return getName().equals(otherOption.getName()) && getValue().equals(otherOption.getValue()) && auctionItemType.equals(otherOption.auctionItemType) && resultItemType.equals(otherOption.resultItemType)  && categoryType.equals(otherOption.categoryType) && superCategoriesEqual;
        }

        return false;
    }

    /**
     * Looser than equals: true only when both values are non-null and equal, ignoring name, types
     * and parents, so an option with a null value matches nothing.
     */
    public boolean equalsRef(FilterOption other) {
        return value != null
                && other != null
                && other.value != null
                && value.equals(other.getValue());
    }
}
