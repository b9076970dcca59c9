package com.telveza.invaluable.util;

import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;

public class CatalogFilterUtils {

    /**
     * A catalog's lots are listed in lot order unless another sort is chosen. A new option on every
     * call.
     */
    public static FilterOption getDefaultSortOption() {
        return new FilterOption("Lot Order", "lotNumber,asc", FilterOptionType.CATALOG_SORT);
    }
}
