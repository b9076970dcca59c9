// Stand-in for com.algolia.search.saas.CompletionHandler (the old Algolia Android client, served
// in 3.20.11 without Query.setClickAnalytics): receives a search's answer, or its failure, on the
// main thread.
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
