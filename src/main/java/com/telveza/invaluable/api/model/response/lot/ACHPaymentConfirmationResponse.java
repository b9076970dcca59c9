/*
 * Treats a payment as confirmed exactly when a non-empty confirmation number came back; a null
 * number reads as an empty string.
 */
package com.telveza.invaluable.api.model.response.lot;

public class ACHPaymentConfirmationResponse {

    public String confirmationNumber, errorType;

    public String getConfirmationNumber() {
        return confirmationNumber == null ? "" : confirmationNumber;
    }

    public boolean success() {
        return !getConfirmationNumber().isEmpty();
    }
}
