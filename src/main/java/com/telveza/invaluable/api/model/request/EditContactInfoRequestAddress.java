/*
 * Holds a contact address for editing, with every field set to an empty string by the constructor,
 * so none of them starts null.
 */
package com.telveza.invaluable.api.model.request;

public class EditContactInfoRequestAddress {

    public String addressStreet1;
    public String addressStreet2;
    public String addressCity;
    public String postalCode;
    public String province;
    public String stateCode;
    public String countryCode;
    public String addressPhone;

    /**
     * Because of these empty strings, a field the caller never assigns still has a non-null value
     * when it is read.
     */
    public EditContactInfoRequestAddress() {
        this.addressStreet1 = "";
        this.addressStreet2 = "";
        this.addressCity = "";
        this.postalCode = "";
        this.province = "";
        this.stateCode = "";
        this.countryCode = "";
        this.addressPhone = "";
    }

}
