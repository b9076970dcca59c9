/*
 * Describes a followed seller and its catalogs; catalogRefsForSeller maps those catalogs to their
 * reference strings in list order.
 */
package com.telveza.invaluable.api.model.response.following;

import java.util.ArrayList;
import java.util.List;

public class FollowingSeller
{
    public String houseRef;
    public String corpName;
    public Long lastSearchedDate;

    public List<Catalog> catalogs;

    public List<String> catalogRefsForSeller()
    {
        List<String> catalogRefs = new ArrayList<>();

        // catalogs is iterated with no null check, so it must be set before this call; a null
        // catalogRef is kept as null.
        for(Catalog c : catalogs)
            catalogRefs.add(c.catalogRef);

        return catalogRefs;
    }

    public class Catalog
    {
        public String catalogRef;
    }
}
