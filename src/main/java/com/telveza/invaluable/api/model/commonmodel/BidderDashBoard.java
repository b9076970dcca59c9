/*
 * Counts and names for a bidder's summary. The counts are boxed Longs and can be null, so check
 * them before unboxing.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class BidderDashBoard {
    public Long currentBidsCount;
    public Long wonLotsCount;
    public Long watchedLotsCount;
    public Long messageCount;
    public Long deniedRegsCount;
    public Long pendingRegsCount;
    public String firstName;
    public Long activeAlertsCount;
    public Long approvedRegsCount;
    public String userRef;
    public String displayName;
}
