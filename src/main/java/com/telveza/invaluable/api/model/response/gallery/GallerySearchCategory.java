/*
 * One node in a tree of search categories; childCategories holds the nested nodes, each with its
 * own item count.
 */
package com.telveza.invaluable.api.model.response.gallery;

import java.util.List;

public class GallerySearchCategory {

    public String name;
    public String categoryRef;
    public Long itemCount;
    public List<GallerySearchCategory> childCategories;
    public String categoryLevel;
}
