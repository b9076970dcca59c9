/*
 * A lot's category name, its reference and its level in the category tree.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class LotCategory {

    public String categoryName;
    public String categoryRef;
    public Long categoryLevel;
}
