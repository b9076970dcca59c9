/*
 * Holds a card's abbreviation and name. Catalog compares creditCardAbbr, ignoring case, with card
 * API names to decide which cards a catalog accepts.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

public class PaymentType {
    public String creditCardAbbr;
    public String creditCardName;

    public PaymentType(String creditCardAbbr, String creditCardName) {
        this.creditCardAbbr = creditCardAbbr;
        this.creditCardName = creditCardName;
    }
}
