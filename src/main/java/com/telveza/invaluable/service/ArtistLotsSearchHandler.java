/*
 * Carries one artist's lot search from the Algolia client back to InvaluableAsyncService. The
 * constructor captures every argument the service needs later. When the request completes,
 * requestCompleted hands these arguments to onArtistLotsSearched together with the search result,
 * so the handler holds no logic of its own.
 */
package com.telveza.invaluable.service;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

public final class ArtistLotsSearchHandler implements CompletionHandler {
    public final InvaluableAsyncService service;
    /**
     * Only references are stored, not copies: the map, both lists and the semaphore are the
     * caller's own objects, so any change made through them in onArtistLotsSearched is seen by
     * every handler built with them.
     */
    public final Map allArtistMap;
    public final Artist artist;
    public final String indexNameFinal;
    public final Semaphore semaphore;
    /**
     * The two counts are copied by value at construction, so this handler keeps them as they were
     * when it was built.
     */
    public final int numArtists;
    public final int totalNumberOfArtists;
    public final List allArtists;
    public final List artistList;

    public ArtistLotsSearchHandler(InvaluableAsyncService service, Map allArtistMap, Artist artist, String indexNameFinal, Semaphore semaphore, int numArtists, int totalNumberOfArtists, List allArtists, List artistList) {
        this.service = service;
        this.allArtistMap = allArtistMap;
        this.artist = artist;
        this.indexNameFinal = indexNameFinal;
        this.semaphore = semaphore;
        this.numArtists = numArtists;
        this.totalNumberOfArtists = totalNumberOfArtists;
        this.allArtists = allArtists;
        this.artistList = artistList;
    }

    /**
     * Adds nothing of its own: passes the captured fields to onArtistLotsSearched in order, then
     * the JSON result and the exception. The order must match the target parameters.
     */
    public final void requestCompleted(JSONObject jSONObject, AlgoliaException algoliaException) {
        this.service.onArtistLotsSearched(this.allArtistMap, this.artist, this.indexNameFinal, this.semaphore, this.numArtists, this.totalNumberOfArtists, this.allArtists, this.artistList, jSONObject, algoliaException);
    }
}
