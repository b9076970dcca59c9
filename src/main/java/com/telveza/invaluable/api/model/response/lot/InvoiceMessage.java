/*
 * Holds an invoice message as a header and a detail text.
 */
package com.telveza.invaluable.api.model.response.lot;

public class InvoiceMessage {
    public String header, detail;
}
