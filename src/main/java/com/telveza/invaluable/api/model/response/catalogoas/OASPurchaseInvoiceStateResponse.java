/*
 * Carries a purchase's invoice state text plus its restricted and payment-processing flags.
 */
package com.telveza.invaluable.api.model.response.catalogoas;

public class OASPurchaseInvoiceStateResponse
{
    public String invoiceStates;
    public boolean paymentProcessingEnabled;
    public boolean restricted;
}
