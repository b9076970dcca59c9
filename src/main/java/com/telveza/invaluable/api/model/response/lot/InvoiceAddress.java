/*
 * Holds an invoice address as parsed from a response, with its country and state codes in a nested
 * pair.
 */
package com.telveza.invaluable.api.model.response.lot;

public class InvoiceAddress {
    public InvoiceAddress.StateCompositeKey stateCountryCompositeKey;
    public String street1, street2, city, postCode, province, telNo, emailAddress;

    public class StateCompositeKey {
        public String countryCode, stateCode;
    }
}
