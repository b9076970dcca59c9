/*
 * Holds one auction house option from the search facet fields, with its id, ref and name.
 */
package com.telveza.invaluable.api.model.response.searchoas;

public class SearchOptionHouse {

    public Long _count;
    public Boolean auctionHouse;
    public String gallery;
    public String id;
    public String ref;
    public String name;

}
