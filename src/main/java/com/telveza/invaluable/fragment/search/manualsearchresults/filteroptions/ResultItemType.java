/*
 * Kinds of result item; PAST labels the pill "Past lots", otherwise "Upcoming lots".
 */
package com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions;

public enum ResultItemType {
    UPCOMING,
    PAST;
}
