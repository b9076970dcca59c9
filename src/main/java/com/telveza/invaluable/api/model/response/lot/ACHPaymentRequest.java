/*
 * Carries an invoice ID and ACH identifier for a payment, with paidByBidder true unless changed.
 */
package com.telveza.invaluable.api.model.response.lot;

public class ACHPaymentRequest {

     public String invoiceID;
     public boolean paidByBidder = true;
     public String achGUID;
}
