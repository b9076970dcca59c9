/*
 * Holds one page of followed keywords; getKeywords returns the list, or a new empty one when
 * content was absent.
 */
package com.telveza.invaluable.api.model.response.following;

import java.util.ArrayList;
import java.util.List;

public class FollowingKeywordsResponse
{
    public int totalElements;

    public List<FollowingKeyword> content;

    public List<FollowingKeyword> getKeywords()
    {
        return content == null ? new ArrayList<>() : content;
    }
}
