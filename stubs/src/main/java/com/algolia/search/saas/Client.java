// Stand-in for com.algolia.search.saas.Client (the old Algolia Android client, served in 3.20.11
// without Query.setClickAnalytics): the application id, search key and hosts its indices query.
package com.algolia.search.saas;

public class Client {

    final String applicationId;
    final String apiKey;
    final String[] hosts;

    public Client(String applicationId, String apiKey, String[] hosts) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.hosts = hosts;
    }

    public Index getIndex(String indexName) {
        return new Index(this, indexName);
    }
}
