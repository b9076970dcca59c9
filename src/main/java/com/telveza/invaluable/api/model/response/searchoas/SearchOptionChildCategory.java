/*
 * Holds one child category under a super-category facet, as listed in
 * SearchOptionSuperCategory.childCategories.
 */
package com.telveza.invaluable.api.model.response.searchoas;

public class SearchOptionChildCategory {

    public Long _count;
    public String displayName;
    public String id;
    public Long level;
    public String ref;
    public String urlName;
    public Long parentId;

}
