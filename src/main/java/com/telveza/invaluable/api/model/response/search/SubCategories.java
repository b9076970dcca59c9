/*
 * Wraps a subcategory response and gives back the parsed list, or an empty list when none was
 * parsed.
 */
package com.telveza.invaluable.api.model.response.search;

import java.util.ArrayList;
import java.util.List;

public class SubCategories {
    public Long httpStatus;
    public Data data;

    public List<SubCategory> getAllSubCategories() {
        if (data != null && data.subcategories != null) {
            // Returns the parsed list itself, not a copy.
            return data.subcategories;
        }
        return new ArrayList<>();
    }

    public class Data {
        public List<SubCategory> subcategories;
    }
}
