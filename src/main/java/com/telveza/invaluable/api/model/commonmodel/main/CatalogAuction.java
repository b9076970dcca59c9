/*
 * Declares an empty model type with no fields or methods.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

public class CatalogAuction {}
