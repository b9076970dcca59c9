/*
 * Describes a keyword follow either by four search-term fields or by a lot ID.
 */
package com.telveza.invaluable.api.model.request;

public class FollowKeywordRequest {

    public String withAll;
    public String withOne;
    public String withPhrase;
    public String notWith;
    public Long lotId;


    public FollowKeywordRequest(String withAll, String withOne, String withPhrase, String notWith) {

        this.withAll = withAll;
        this.withOne = withOne;
        this.withPhrase = withPhrase;
        this.notWith = notWith;

    }

    /**
     * Lot-based form: all four term fields become empty strings, whereas the term-based
     * constructor leaves lotId null.
     */
    public FollowKeywordRequest(Long lotID) {
        this.withAll = "";
        this.withOne = "";
        this.withPhrase = "";
        this.notWith = "";
        this.lotId = lotID;
    }

}
