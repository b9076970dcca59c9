package com.telveza.invaluable.api.model.commonmodel;

/**
 * A date object in the catalog and lot responses. No field of it is read.
 */
public class InvaluableDate {
}
