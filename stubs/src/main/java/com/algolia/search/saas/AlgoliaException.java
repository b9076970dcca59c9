// Stand-in for com.algolia.search.saas.AlgoliaException (the old Algolia Android client, served in
// 3.20.11 without Query.setClickAnalytics): a failed search, with the HTTP status if one came.
package com.algolia.search.saas;

public class AlgoliaException extends Exception {

    private final int statusCode;

    public AlgoliaException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
