/*
 * Represents a followed keyword search made of four term fields and an optional ID. The ID may
 * arrive under keywordID or keywordId; getKeywordID prefers keywordID and falls back to the other.
 * getFollowingKeywordRequest copies only the four terms into a request, leaving the ID out.
 */
package com.telveza.invaluable.api.model.response.following;

import com.telveza.invaluable.api.model.request.FollowKeywordRequest;

public class FollowingKeyword
{
    public String withAll;
    public String withOne;
    public String withPhrase;
    public String notWith;
    public Long keywordID;
    public Long keywordId;

    public Long lastSearchedDate;

    /**
     * Builds a keyword not yet saved, so its ID stays null and hasKeywordId returns false.
     */
    public FollowingKeyword(String withAll, String withOne, String withPhrase, String notWith)
    {
        this(null, withAll, withOne, withPhrase, notWith);
    }

    public FollowingKeyword(Long keywordID, String withAll, String withOne, String withPhrase, String notWith)
    {
        this.keywordID = keywordID;
        this.withAll = withAll;
        this.withOne = withOne;
        this.withPhrase = withPhrase;
        this.notWith = notWith;
    }

    public String getWithAll()
    {
        return withAll;
    }

    public String getWithOne()
    {
        return withOne;
    }

    public String getWithPhrase()
    {
        return withPhrase;
    }

    public String getNotWith()
    {
        return notWith;
    }

    public Long getKeywordID()
    {
        return keywordID == null ? keywordId : keywordID;
    }

    public FollowKeywordRequest getFollowingKeywordRequest()
    {
        return new FollowKeywordRequest(withAll, withOne, withPhrase, notWith);
    }

    public boolean hasKeywordId()
    {
        // Only a positive ID counts, e.g. keywordID null with keywordId 0 gives false.
        return getKeywordID() != null && getKeywordID() > 0;
    }
}
