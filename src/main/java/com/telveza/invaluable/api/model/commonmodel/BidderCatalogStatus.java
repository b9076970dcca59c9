/*
 * The bidder's registration and timing state for one catalog, read from JSON. RegistrationStatus
 * pairs each state with a label, some of them space-padded.
 */
package com.telveza.invaluable.api.model.commonmodel;

import com.google.gson.annotations.SerializedName;

public class BidderCatalogStatus {
    public String liveApprovalGuid;
    public Long originalBidLimit;
    public String linkLiveButtonURL;
    public String linkRFAURL;
    public Long daysRemaining;
    public String timeStatusText2;
    public String timeStatusText3;
    public String timeStatusText1;
    public Long minRemaining;
    public Boolean hasHouseAlert;
    public Boolean showRegisterToBidText;
    public Boolean showBidButton;
    public Boolean showWatchButton;
    public Boolean showAV;
    public Boolean timed;
    public Boolean live;
    public Boolean showPendingText;
    public Boolean showDeclinedText;
    public Boolean showApprovedText;
    public Boolean inProgress;
    public String approvalId;
    public Long secRemaining;
    public Boolean consoleOpen;
    public Long creditRemaining;
    public Long hoursRemaining;
    public boolean isViewOnly;
    /**
     * Gson reads the JSON key "KYCBidLimited" into this field, because the key's case differs from
     * the field name.
     */
    @SerializedName("KYCBidLimited")
    public boolean kycBidLimited;
    public boolean fixedPrice;

    /**
     * NO_STATUS and REGISTRATION_CLOSED carry empty labels, so show nothing for them rather than a
     * blank badge.
     */
    public enum RegistrationStatus {
        NO_STATUS(""),
        APPROVED_TO_BID("   approved   "),
        PENDING("   pending   "),
        DECLINED("   pending   "),
        REGISTRATION_CLOSED(""),
        REGISTER_TO_BID("      Register To Bid      ");

        private String registrationStatus;

        RegistrationStatus(String status) {
            this.registrationStatus = status;
        }

        public String getRegistrationStatus() {
            return registrationStatus;
        }
    }

    public String getLiveApprovalGuid() {
        return (liveApprovalGuid == null ? "" : liveApprovalGuid);
    }

    /**
     * These setters take primitive booleans, which are autoboxed, so after a call the Boolean
     * field is never null.
     */
    public void setLive(boolean live) {
        this.live = live;
    }

    public void setTimed(boolean timed) {
        this.timed = timed;
    }
}
