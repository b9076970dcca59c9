/*
 * Wraps the search OAS client for keyword search, the category list and category lot pages. Each
 * client failure is rethrown as an InvaluableException built with the stored context.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.SearchOASClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.response.searchoas.AllCategoriesResponse;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchOASApiService extends OASApiService {

    protected SearchOASClient searchOASClient;
    Context context;

    /**
     * Must run after searchOASClient is assigned, or the client is left unconfigured.
     */
    protected void setRootUrl() {
        setRootUrl(searchOASClient);
    }

    @Override
    public void resetEnvironment() {
        setRootUrl(searchOASClient);
    }

    /**
     * Declared to throw Exception, but every failure inside is rethrown as InvaluableException.
     * Price bounds become strings before the call; for example, minPrice null and maxPrice 500
     * send "*" and "500".
     */
    public OASSearchResultsResponse search(String searchString, int pageSize, int pageNum, String filter, String sort, Long minPrice, Long maxPrice) throws Exception {
        try {
            // A missing price bound is sent as the "*" wildcard
            return searchOASClient.search(searchString, pageSize, pageNum, filter, sort, minPrice == null ? "*" : String.valueOf(minPrice), maxPrice == null ? "*" : String.valueOf(maxPrice));
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public List<Category> getAllSearchCategories() throws Exception {
        try {
            AllCategoriesResponse response = searchOASClient.getAllSearchCategories();
            // A null reply becomes an empty ArrayList rather than null.
            if (response != null) {
                return response.getAllCategories();
            } else {
                return new ArrayList<>();
            }
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * All parameters, including date, are passed through unchanged.
     */
    public OASSearchResultsResponse getLotsForSelectedCategory(String categoryRef, int pageSize, int pageNum, String sort, String date) throws Exception {
        try {
            return searchOASClient.getLotsForSelectedCategory(categoryRef, pageSize, pageNum, sort, date);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }
}
