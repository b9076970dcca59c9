/*
 * Declares the three search calls: keyword search, the category list, and lots in one category.
 * Root URL, RestTemplate and error-handler access come from the three extended interfaces, and
 * SearchOASClient_ implements all of them.
 */
package com.telveza.invaluable.api.client.oas;

import com.telveza.invaluable.api.model.response.searchoas.AllCategoriesResponse;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface SearchOASClient extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {

    /**
     * Price bounds are passed as strings and paging as ints. SearchOASClient_ puts every argument
     * into the request's query string.
     */
    public OASSearchResultsResponse search(String searchString, int pageSize, int pageNum, String filter, String sort, String minPrice, String maxPrice);

    public AllCategoriesResponse getAllSearchCategories();

    public OASSearchResultsResponse getLotsForSelectedCategory(String categoryRef, int pageSize, int pageNum, String sort, String date);

}
