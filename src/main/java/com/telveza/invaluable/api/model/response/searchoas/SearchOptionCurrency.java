/*
 * Holds one currency option from the search facet fields; getId turns a null id into an empty
 * string.
 */
package com.telveza.invaluable.api.model.response.searchoas;

public class SearchOptionCurrency {

    public Long _count;
    public String id;

    public String getId(){
        return id == null? "" : id;
    }

}
