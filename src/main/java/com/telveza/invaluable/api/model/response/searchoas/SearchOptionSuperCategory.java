/*
 * Holds one super-category option from the search facet fields, together with the child categories
 * listed under it in childCategories.
 */
package com.telveza.invaluable.api.model.response.searchoas;

import java.util.List;

public class SearchOptionSuperCategory {

    public Long _count;
    public String displayName;
    public String id;
    public Long level;
    public String ref;
    public String urlName;
    public List<SearchOptionChildCategory> childCategories;
}
