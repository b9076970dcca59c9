package com.telveza.invaluable.api.model.commonmodel;

/**
 * <p>
 * Holds the watched and displayPrices flags of an item, plus its tax and shipping amounts
 */

public class UserItemProperty {

    /**
     * Boxed flags stay null when unset. Amounts are held as strings.
     */
    public Boolean watched;
    public Boolean displayPrices;
    public String taxAmount;
    public String shippingAmount;
}
