/*
 * Holds the billing address of an invoice together with two validation flags.
 */
package com.telveza.invaluable.api.model.response.lot;

public class InvoiceBillingAddress {
    public String firstName, lastName, street, street2, city, state, country, postalCode, phone;
    public boolean isValidated, isChangedByAvaTax;
}
