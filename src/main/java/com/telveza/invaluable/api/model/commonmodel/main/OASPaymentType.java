/*
 * Holds a payment type as an abbreviation and a display name, both public and nullable.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

public class OASPaymentType {
    public String abbr;
    public String name;
}
