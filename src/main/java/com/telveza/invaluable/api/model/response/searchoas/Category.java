/*
 * Models a category with a name, a ref and a selection flag that the caller sets. Its level is
 * taken from the response, or derived from the ref through SearchCategory when the response leaves
 * it out.
 */
package com.telveza.invaluable.api.model.response.searchoas;

import com.telveza.invaluable.api.model.response.search.SearchCategory;

public class Category{

    public String name, ref;
    public String categoryLevel;
    public boolean isSelected;

    public Category(String name, String ref){
        this.name = name;
        this.ref = ref;
    }

    public void setSelected(boolean selected){
        isSelected = selected;
    }

    public boolean isSelected(){
        return isSelected;
    }

    /**
     * A null ref is reported as an empty string, and that empty string is also what
     * getCategoryLevel passes to SearchCategory.
     */
    public String getRef(){
        return ref == null? "": ref;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Derives the level from the ref when the server did not send one; the result is not stored.
     */
    public String getCategoryLevel() {
        String categoryLevel = this.categoryLevel;
        if(categoryLevel == null){
            if(SearchCategory.getSuperCategory(getRef()) == null){
                categoryLevel = "BASE";
            } else{
                categoryLevel = "SUPER";
            }
        }
        return categoryLevel;
    }

    @Override
    public Object clone(){
        // The copy carries only the name and ref. Its isSelected starts false, and its level is
        // derived again rather than copied.
        return new Category(getName(), getRef());
    }
}
