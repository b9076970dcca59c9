/*
 * Places a live bid; Gson renames each field, so catalogRef, lotID, lotAskPrice and
 * liveApprovalGuid are sent as auctionId, itemId, bid and userId.
 */
package com.telveza.invaluable.api.model.request;

import com.google.gson.annotations.SerializedName;

public class LiveAuctionPlaceBidRequest {

    @SerializedName("auctionId")
    public String catalogRef;

    @SerializedName("itemId")
    public Long lotID;

    @SerializedName("bid")
    public Long lotAskPrice;

    @SerializedName("userId")
    public String liveApprovalGuid;

}
