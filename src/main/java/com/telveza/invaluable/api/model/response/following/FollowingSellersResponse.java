/*
 * Holds one page of followed sellers; getSellers returns content, or a new empty list when it was
 * absent.
 */
package com.telveza.invaluable.api.model.response.following;

import java.util.ArrayList;
import java.util.List;

public class FollowingSellersResponse
{
    public int totalElements;

    public List<FollowingSeller> content;

    public List<FollowingSeller> getSellers()
    {
        return content == null ? new ArrayList<>() : content;
    }
}
