/*
 * Holds an address check result and a possible suggested address; isAddressValid simply returns
 * the isValid flag.
 */
package com.telveza.invaluable.api.model.response.lot;

public class AddressValidationResponse {

    public boolean hasAddressChanged, isValid;
    public InvoiceBillingAddress suggestedAddress;

    public boolean isAddressValid() {
        return isValid;
    }
}
