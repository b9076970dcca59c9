/*
 * Declares the search REST client with a single call that fetches sub-categories for a given
 * catlistcd. It inherits root URL, RestTemplate access and error-handler setting from the
 * AndroidAnnotations interfaces.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.response.search.SubCategories;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface SearchClient
    extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling
{

    /**
     * Get Sub Categories
     * 
     * @param catlistcd
     * @return
     *     returns com.telveza.invaluable.api.model.response.search.SubCategories
     */
    SubCategories getSubCategories(String catlistcd);

}
