/*
 * Kinds of pill in the filter row; every kind except APPLIED_FILTER opens on tap.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations;

public enum SearchPillType {
    FILTER_BUTTON,
    UPCOMING_PAST,
    COUNTRY,
    BID,
    SELLER,
    APPLIED_FILTER
}
