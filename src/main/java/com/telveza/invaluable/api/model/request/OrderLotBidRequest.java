/*
 * Carries a lot reference, a whole-number bid amount and a concierge flag.
 */
package com.telveza.invaluable.api.model.request;

public class OrderLotBidRequest {

    public boolean conciergeBid;
    public String lotRef;
    public long bidAmount;
}
