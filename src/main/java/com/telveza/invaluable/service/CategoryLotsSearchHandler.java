/*
 * Carries one followed category's lot search from the Algolia client back to
 * InvaluableAsyncService. The constructor captures the arguments the service needs later.
 * requestCompleted then passes them on unchanged to onCategoryLotsSearched, together with the JSON
 * result and the exception from the client.
 */
package com.telveza.invaluable.service;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.telveza.invaluable.api.model.response.following.FollowingCategory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

public final class CategoryLotsSearchHandler implements CompletionHandler {
    public final InvaluableAsyncService service;
    /**
     * Only references are kept: this map, both lists and the semaphore are the very objects the
     * caller passed, so work done on them in onCategoryLotsSearched is shared with every handler
     * built from them.
     */
    public final Map allCategoryMap;
    public final FollowingCategory followingCategory;
    public final String indexNameFinal;
    public final Semaphore semaphore;
    /**
     * Both counts are copied when the handler is built and do not follow later changes to the
     * caller's variables.
     */
    public final int numCategories;
    public final int totalNumberOfCategories;
    public final List allCategories;
    public final List categoryList;

    public CategoryLotsSearchHandler(InvaluableAsyncService service, Map allCategoryMap, FollowingCategory followingCategory, String indexNameFinal, Semaphore semaphore, int numCategories, int totalNumberOfCategories, List allCategories, List categoryList) {
        this.service = service;
        this.allCategoryMap = allCategoryMap;
        this.followingCategory = followingCategory;
        this.indexNameFinal = indexNameFinal;
        this.semaphore = semaphore;
        this.numCategories = numCategories;
        this.totalNumberOfCategories = totalNumberOfCategories;
        this.allCategories = allCategories;
        this.categoryList = categoryList;
    }

    /**
     * Adds nothing of its own: passes the captured fields to onCategoryLotsSearched in order, then
     * the JSON result and the AlgoliaException. The order must match the target method's
     * parameters.
     */
    public final void requestCompleted(JSONObject jSONObject, AlgoliaException algoliaException) {
        // The result and the exception are passed through as the client gives them, with neither
        // checked for null here.
        this.service.onCategoryLotsSearched(this.allCategoryMap, this.followingCategory, this.indexNameFinal, this.semaphore, this.numCategories, this.totalNumberOfCategories, this.allCategories, this.categoryList, jSONObject, algoliaException);
    }
}
