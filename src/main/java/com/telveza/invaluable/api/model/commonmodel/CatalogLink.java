/*
 * A pair of Reference links, one to this resource and one to its catalog.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class CatalogLink {

    public Reference self;
    public Reference catalog;
}
