/*
 * Declares the artist endpoints, a biography lookup and a paged search of works by artist, next to
 * the inherited root-URL, template and error-handler accessors.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.response.artist.ArtistBio;
import com.telveza.invaluable.api.model.response.searchoas.OASSearchResultsResponse;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface ArtistClient extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling {

    public ArtistBio getArtistBio(String artistRef);

    /**
     * The implementation passes pageNum, pageSize and sort straight into the query string.
     */
    public OASSearchResultsResponse getAvailableWorks(String artistRef, int pageNum, int pageSize, String sort);

}
