/*
 * Flattens followed categories: each content entry groups subcategories, and
 * getFollowingCategories joins them in order into one new list.
 */
package com.telveza.invaluable.api.model.response.following;

import java.util.ArrayList;
import java.util.List;

public class FollowingCategoriesResponse
{
    public int totalElements;

    public List<Content> content;

    public List<FollowingCategory> getFollowingCategories()
    {
        List<FollowingCategory> actualCategories = new ArrayList<>();

        if(content != null)
        {
            for(Content c : content)
            {
                // Entries without subcategories are skipped and duplicates are kept; a null
                // content gives an empty list.
                if(c.subCategories != null)
                {
                    actualCategories.addAll(c.subCategories);
                }
            }
        }

        return actualCategories;
    }

    public class Content
    {
        public List<FollowingCategory> subCategories;
    }
}
