package com.telveza.invaluable.service;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.telveza.invaluable.api.model.response.following.FollowingSeller;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

/**
 * Completion handler for a search started in getSellerLots. Captures the service, a map, the
 * followed seller, a string, a shared Semaphore, two ints and two lists.
 */
public final /* synthetic */ class InvaluableAsyncService$$ExternalSyntheticLambda3 implements CompletionHandler {
    public final /* synthetic */ InvaluableAsyncService f$0;
    public final /* synthetic */ Map f$1;
    public final /* synthetic */ FollowingSeller f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ Semaphore f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int f$6;
    public final /* synthetic */ List f$7;
    public final /* synthetic */ List f$8;

    public /* synthetic */ InvaluableAsyncService$$ExternalSyntheticLambda3(InvaluableAsyncService invaluableAsyncService, Map map, FollowingSeller followingSeller, String str, Semaphore semaphore, int i, int i2, List list, List list2) {
        this.f$0 = invaluableAsyncService;
        this.f$1 = map;
        this.f$2 = followingSeller;
        this.f$3 = str;
        this.f$4 = semaphore;
        this.f$5 = i;
        this.f$6 = i2;
        this.f$7 = list;
        this.f$8 = list2;
    }

    /**
     * Adds nothing of its own: passes f$1 to f$8 in order, then the JSON result and the
     * AlgoliaException. The order must match the target method's parameters.
     */
    public final void requestCompleted(JSONObject jSONObject, AlgoliaException algoliaException) {
        this.f$0._lambda$getSellerLots$4$com_telveza_invaluable_service_InvaluableAsyncService(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, jSONObject, algoliaException);
    }
}
