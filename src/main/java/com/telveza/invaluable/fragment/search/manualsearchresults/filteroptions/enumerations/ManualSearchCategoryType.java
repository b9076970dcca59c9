/*
 * Marks a category option as parent, child or neither for cascade selection.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations;

public enum ManualSearchCategoryType {
    NONE,
    SUPER_CATEGORY,
    CHILD_CATEGORY;
}
