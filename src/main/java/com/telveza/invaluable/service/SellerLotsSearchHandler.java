/*
 * Carries one followed seller's lot search from the Algolia client back to InvaluableAsyncService.
 * Its fields capture the arguments the service needs later. When the request finishes,
 * requestCompleted hands them to onSellerLotsSearched, together with the JSON result and the
 * exception.
 */
package com.telveza.invaluable.service;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.telveza.invaluable.api.model.response.following.FollowingSeller;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

public final class SellerLotsSearchHandler implements CompletionHandler {
    public final InvaluableAsyncService service;
    /**
     * The handler keeps references rather than copies: this map, both lists and the semaphore are
     * the caller's objects, so changes made through them in onSellerLotsSearched reach every
     * handler built with them.
     */
    public final Map allSellersMap;
    public final FollowingSeller seller;
    public final String indexNameFinal;
    public final Semaphore semaphore;
    /**
     * Copied by value at construction, so these counts stay as they were when this handler was
     * made.
     */
    public final int numSellers;
    public final int totalNumberOfSellers;
    public final List allSellers;
    public final List sellerList;

    public SellerLotsSearchHandler(InvaluableAsyncService service, Map allSellersMap, FollowingSeller seller, String indexNameFinal, Semaphore semaphore, int numSellers, int totalNumberOfSellers, List allSellers, List sellerList) {
        this.service = service;
        this.allSellersMap = allSellersMap;
        this.seller = seller;
        this.indexNameFinal = indexNameFinal;
        this.semaphore = semaphore;
        this.numSellers = numSellers;
        this.totalNumberOfSellers = totalNumberOfSellers;
        this.allSellers = allSellers;
        this.sellerList = sellerList;
    }

    /**
     * Adds nothing of its own: passes the captured fields to onSellerLotsSearched in order, then
     * the JSON result and the AlgoliaException. The order must match the target method's
     * parameters.
     */
    public final void requestCompleted(JSONObject jSONObject, AlgoliaException algoliaException) {
        // The result and the exception are not checked here and go on just as the client gives
        // them.
        this.service.onSellerLotsSearched(this.allSellersMap, this.seller, this.indexNameFinal, this.semaphore, this.numSellers, this.totalNumberOfSellers, this.allSellers, this.sellerList, jSONObject, algoliaException);
    }
}
