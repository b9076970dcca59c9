/*
 * Holds a billing address; the constructor sets the second street line to an empty string, while
 * every other field starts null.
 */
package com.telveza.invaluable.api.model.request;

public class BillingAddress {

    public String addressStreet1;
    public String addressStreet2;
    public String addressCity;
    public String postalCode;
    public String countryCode;
    public String stateCode;
    public String addressPhone;
    public String countryName;

    public BillingAddress() {
        this.addressStreet2 = "";
    }
}
