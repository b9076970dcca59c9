/*
 * Defines the sort choices for lot lists, each pairing a label shown to the user with a
 * "field,direction" string. findSortType turns a stored label back into a constant, and the
 * section type picks the constant when several constants share a label. The first eight constants
 * use upper-case directions, and the artist constants use lower-case ones.
 */
package com.telveza.invaluable.fragment.myinvaluable.mysavedlots.filter;

import com.telveza.invaluable.fragment.home.LotsSectionType;

public enum LotSortOption {

    /**
     * These eight options serve the saved-lots screens, and the prices split by field: past lots
     * sort on soldPrice and current lots sort on currentBid.
     */
    RECENTLY_SAVED("Recently Saved", "savedDate,DESC"),
    OLDEST_SAVED("Oldest Saved", "savedDate,ASC"),
    PAST_PRICE_HIGH_TO_LOW("Price: High to Low", "soldPrice,DESC"),
    PAST_PRICE_LOW_TO_HIGH("Price: Low to High", "soldPrice,ASC"),
    CURRENT_PRICE_HIGH_TO_LOW("Price: High to Low", "currentBid,DESC"),
    CURRENT_PRICE_LOW_TO_HIGH("Price: Low to High", "currentBid,ASC"),
    STARTING_SOONEST("Starting Soonest", "eventDateUTC,ASC"),
    STARTING_LATEST("Starting Latest", "eventDateUTC,DESC"),

    /**
     * Artist-item options use lower-case "asc"/"desc" in their value strings.
     */
    ARTIST_RECENTLY_ADDED("Newly Listed Items", "postDate,desc"),
    ARTIST_PRICE_LOW_TO_HIGH("Price: Low to High", "currentBid,asc"),
    ARTIST_PRICE_HIGH_TO_LOW("Price: High to Low", "currentBid,desc"),
    ARTIST_BIDS_LOW_TO_HIGH("Number of Bids: Low to High", "totalBids,asc"),
    ARTIST_BIDS_HIGH_TO_LOW("Number of Bids: High to Low", "totalBids,desc");

    /**
     * The label doubles as the lookup key for findSortType, so changing a label changes which
     * stored labels resolve to this option.
     */
    public String sortTypeName;
    public String sortTypeValue;

    LotSortOption(String sortTypeName, String sortTypeValue) {
        this.sortTypeName = sortTypeName;
        this.sortTypeValue = sortTypeValue;
    }

    public String getSortTypeName() {
        return this.sortTypeName;
    }

    public String getSortTypeValue() {
        return this.sortTypeValue;
    }

    // Price names are shared between sections, so the section decides which option they map to.
    public static LotSortOption findSortType(LotsSectionType sectionType, String sortTypeValue) {
        // The switch matches the display label, not the value string, despite the parameter name;
        // a null argument throws NullPointerException when the switch runs.
        switch (sortTypeValue) {
            case "Recently Saved":
                return RECENTLY_SAVED;
            case "Oldest Saved":
                return OLDEST_SAVED;
            case "Price: High to Low":
                if (sectionType == LotsSectionType.ARTIST_AVAILALBLE_ITEMS) {
                    return ARTIST_PRICE_HIGH_TO_LOW;
                }
                if (sectionType == LotsSectionType.MY_SAVED_LOTS) {
                    return CURRENT_PRICE_HIGH_TO_LOW;
                }
                // Any other section falls through to the past sold-price option, including
                // MY_SAVED_LOTS_PAST or a null section.
                return PAST_PRICE_HIGH_TO_LOW;
            case "Price: Low to High":
                if (sectionType == LotsSectionType.ARTIST_AVAILALBLE_ITEMS) {
                    return ARTIST_PRICE_LOW_TO_HIGH;
                }
                if (sectionType == LotsSectionType.MY_SAVED_LOTS) {
                    return CURRENT_PRICE_LOW_TO_HIGH;
                }
                return PAST_PRICE_LOW_TO_HIGH;
            case "Starting Soonest":
                return STARTING_SOONEST;
            case "Starting Latest":
                return STARTING_LATEST;
            case "Newly Listed Items":
                return ARTIST_RECENTLY_ADDED;
            case "Number of Bids: Low to High":
                return ARTIST_BIDS_LOW_TO_HIGH;
            case "Number of Bids: High to Low":
                return ARTIST_BIDS_HIGH_TO_LOW;
            // An unknown or empty label falls back to the first option of the section's list.
            default:
                if (sectionType == LotsSectionType.ARTIST_AVAILALBLE_ITEMS) {
                    return ARTIST_RECENTLY_ADDED;
                }
                return RECENTLY_SAVED;
        }
    }
}
