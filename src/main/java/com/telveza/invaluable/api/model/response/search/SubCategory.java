/*
 * Holds one subcategory with null-safe getters for its name, ref, parent flag and lot count.
 */
package com.telveza.invaluable.api.model.response.search;

import androidx.annotation.NonNull;

public class SubCategory {
    public String categoryName;
    public String categoryRef;
    public String categoryShortName;
    public Boolean isParent;
    public Long lotCount;
    public Boolean popular;
    public Long categoryLevel;

    @NonNull
    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    @NonNull
    public String getCategoryRef() {
        return categoryRef == null ? "" : categoryRef;
    }

    public boolean isParent() {
        // A missing isParent value counts as true, not false.
        return isParent == null ? true : isParent;
    }

    public Long getLotCount() {
        // A missing lot count is returned as zero.
        return lotCount == null ? 0 : lotCount;
    }
}
