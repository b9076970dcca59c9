/*
 * Carries only the user identifier for a live-auction bid status query.
 */
package com.telveza.invaluable.api.model.request;

public class LiveAuctionBidStatusRequest {

    public String user;
}
