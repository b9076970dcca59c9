/*
 * Gallery sort choices, each with a display name and a sort expression string. The display name is
 * shown in the list and is also the value stored in preferences. findSortType maps a stored name
 * back to its constant and falls back to NEW_ARRIVALS for any other name.
 */
package com.telveza.invaluable.fragment.gallery.filter;

public enum GalleryPageSortOptions {
    /**
     * Renaming a display name would make previously stored preference values stop matching, and
     * they would load as NEW_ARRIVALS.
     */
    NEW_ARRIVALS("New Arrivals", "itemRecency.recencySeconds,title,asc"), 
    PRICE_HIGH_TO_LOW("Price: High to Low", "price,desc"), 
    PRICE_LOW_TO_HIGH("Price: Low to High", "price,asc");

    public String sortTypeName;
    public String sortTypeValue;

    private GalleryPageSortOptions(String sortTypeName, String sortTypeValue) {
        this.sortTypeName = sortTypeName;
        this.sortTypeValue = sortTypeValue;
    }

    public String getSortTypeName() {
        return sortTypeName;
    }

    public String getSortTypeValue() {
        return sortTypeValue;
    }

    /**
     * The lookup uses a string switch, so a null name throws NullPointerException rather than
     * reaching the default.
     */
    public static GalleryPageSortOptions findSortType(String sortName) {
        switch (sortName) {
            case "New Arrivals":
                return NEW_ARRIVALS;
            case "Price: High to Low":
                return PRICE_HIGH_TO_LOW;
            case "Price: Low to High":
                return PRICE_LOW_TO_HIGH;
            default:
                return NEW_ARRIVALS;
        }
    }
}
