/*
 * Plain record of one followed category: its name, reference and last-searched date.
 */
package com.telveza.invaluable.api.model.response.following;

public class FollowingCategory
{
    public String categoryName;
    public String categoryRef;
    public Long lastSearchedDate;
}
