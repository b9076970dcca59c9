/*
 * Describes one registered auction as Gson parses it; MyAuctionsResponse.getAuctions reads these
 * fields to build a Catalog.
 */
package com.telveza.invaluable.api.model.response.memberoas;

import com.google.gson.annotations.SerializedName;

public class OASAuction {
    /**
     * Filled from the JSON key "ref" rather than from a key matching the field name.
     */
    @SerializedName("ref")
    public String catalogRef;

    public Long catalogID;
    public String catalogTitle;
    public String coverImage;

    public String catalogType;
    public String userStatus;
    public String liveApprovalGuid;

    public String houseName;
    public String houseRef;

    public String catalogStatus;
    public Long catalogDateUTC;

    public boolean displayParityBanner;
}
