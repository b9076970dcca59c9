/*
 * Wraps the payment intent ID, which is set once through the constructor, for a payment
 * confirmation.
 */
package com.telveza.invaluable.api.model.request;

public class SCAPaymentConfirmationRequest {

    public String paymentIntentID;
    public SCAPaymentConfirmationRequest(String intentId) {
        paymentIntentID = intentId;
    }
}
