/*
 * Carries one followed keyword's lot search from the Algolia client back to
 * InvaluableAsyncService. Its fields capture the arguments the service needs later. When the
 * request ends, requestCompleted forwards them, together with the JSON result and the exception,
 * to onKeywordLotsSearched.
 */
package com.telveza.invaluable.service;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

public final class KeywordLotsSearchHandler implements CompletionHandler {
    public final InvaluableAsyncService service;
    /**
     * Only references are held here: the map, the two lists and the semaphore are the caller's own
     * objects, so anything done to them in onKeywordLotsSearched shows in every handler built with
     * them.
     */
    public final Map allKeywordsMap;
    public final FollowingKeyword keyword;
    public final String indexNameFinal;
    public final Semaphore semaphore;
    /**
     * These counts are fixed at construction, being copied by value from the caller.
     */
    public final int numKeywords;
    public final int totalNumberOfKeywords;
    public final List allKeywords;
    public final List keywordList;

    public KeywordLotsSearchHandler(InvaluableAsyncService service, Map allKeywordsMap, FollowingKeyword keyword, String indexNameFinal, Semaphore semaphore, int numKeywords, int totalNumberOfKeywords, List allKeywords, List keywordList) {
        this.service = service;
        this.allKeywordsMap = allKeywordsMap;
        this.keyword = keyword;
        this.indexNameFinal = indexNameFinal;
        this.semaphore = semaphore;
        this.numKeywords = numKeywords;
        this.totalNumberOfKeywords = totalNumberOfKeywords;
        this.allKeywords = allKeywords;
        this.keywordList = keywordList;
    }

    /**
     * Adds nothing of its own: passes the captured fields to onKeywordLotsSearched in order, then
     * the JSON result and the AlgoliaException. The order must match the target method's
     * parameters.
     */
    public final void requestCompleted(JSONObject jSONObject, AlgoliaException algoliaException) {
        // Neither the result nor the exception is checked here; both go on exactly as the client
        // delivers them.
        this.service.onKeywordLotsSearched(this.allKeywordsMap, this.keyword, this.indexNameFinal, this.semaphore, this.numKeywords, this.totalNumberOfKeywords, this.allKeywords, this.keywordList, jSONObject, algoliaException);
    }
}
