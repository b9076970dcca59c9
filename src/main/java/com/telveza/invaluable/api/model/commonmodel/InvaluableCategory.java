/*
 * One category with its name, reference, link, level in the tree and parent flag.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class InvaluableCategory {
    public String linkCategoryURL;
    public String categoryName;
    public String categoryRef;
    public Long categoryLevel;
    public Boolean isParent;
}
