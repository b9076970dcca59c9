/*
 * Carries a lot reference, bid amount, currency code and concierge flag for updating a bid total.
 */
package com.telveza.invaluable.api.model.request;

public class UpdateBidTotalRequest {

    public String currencyCode;
    public boolean conciergeBid;
    public String lotRef;
    public long bidAmount;

}
