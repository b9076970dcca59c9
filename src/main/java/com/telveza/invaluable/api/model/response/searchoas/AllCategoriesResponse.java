/*
 * Wraps the category list nested under an embedded object in the response. getAllCategories
 * returns that list itself, or a new empty list when either level is missing.
 */
package com.telveza.invaluable.api.model.response.searchoas;

import java.util.ArrayList;
import java.util.List;

public class AllCategoriesResponse {

    public Embedded _embedded;

    public List<Category> getAllCategories() {
        if (_embedded != null && _embedded.superAndBaseCategoryViewList != null)
            return _embedded.superAndBaseCategoryViewList;
        return new ArrayList<>();
    }

    public class Embedded {
        public List<Category> superAndBaseCategoryViewList;
    }
}
