/*
 * A short address record for a catalog, with both a full and a short location string.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class CatalogAddress {

    public String addressPhone;
    public String googleMapURL;
    public Long id;
    public String location;
    public String locationShort;


}
