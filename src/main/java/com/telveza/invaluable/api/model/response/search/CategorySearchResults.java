/*
 * Wraps lot search results and gives back the parsed lots, or an empty list when none were parsed.
 */
package com.telveza.invaluable.api.model.response.search;

import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchResults {

    public Long httpStatus;
    public CategorySearchResults.Data data;

    public List<Lot> getAllLots() {
        if (data != null && data.lots != null) {
            // Returns the parsed list itself, not a copy.
            return data.lots;
        }
        return new ArrayList<>();
    }

    public class Data {
        public List<Lot> lots;
    }
}
