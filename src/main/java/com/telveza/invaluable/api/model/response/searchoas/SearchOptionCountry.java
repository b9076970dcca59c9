/*
 * Holds one country option from the search response's facet fields.
 */
package com.telveza.invaluable.api.model.response.searchoas;

public class SearchOptionCountry {

    public Long _count;
    public String name;
    public String id;
}
