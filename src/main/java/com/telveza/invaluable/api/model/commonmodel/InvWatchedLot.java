/*
 * One lot on a bidder's watch list: the Lot itself, the bidder's LotStatus, and invoice and
 * payment state. Amounts such as maxBid and realizedPrice are held as strings, not numbers.
 */
package com.telveza.invaluable.api.model.commonmodel;

import com.telveza.invaluable.api.model.commonmodel.main.Lot;

public class InvWatchedLot {
    public LotStatus bidderStatus;
    public Boolean suppressed;
    public Boolean hasPaymentProcessing;
    public Boolean priceVerified;
    public boolean restricted;
    public String realizedPrice;
    public String paidDate;
    public String shippingPaidDate;
    public String originalBidLimit;
    public String remainingBidLimit;
    public Boolean invoiceViewable;
    public Boolean invoiceIsPaid;
    public Boolean hasInvoice;
    public String maxBid;
    public Lot lot;
    public String emailAuctioneerLink;
}
