/*
 * House details for an invoice, with a nested address. InvoiceHouseAddress is a non-static inner
 * class, so it belongs to an enclosing InvoiceHouse instance.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class InvoiceHouse {
    public class InvoiceHouseAddress {
        public String street2;
        public String street1;
        public String city;
        public String countryCode;
        public String postalCode;
        public String province;
        public String stateCode;
    }

    public String houseRef;
    public String email;
    public boolean paymentProcessingEnabled;
    public String phone;
    public String name;
    public InvoiceHouseAddress houseAddress;
}
