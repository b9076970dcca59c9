/*
 * Holds the result of a live-auction sign-in and reduces it to one yes/no check, with getters that
 * turn a null approval ID or paddle number into 0.
 */
package com.telveza.invaluable.api.model.liveauction;

import java.util.Map;

public class LiveAuctionAuthenticationResponse {

    public Boolean success;
    public Long memberID;
    public Long approvalID;
    public Long paddleNumber;
    public Map<String, String> errors;

    /**
     * True only when success is true, an approval ID is present and the member ID is positive; for
     * example success=true, approvalID=5, memberID=0 gives false.
     */
    public boolean isAuthenticatedAndApproved() {

        if (this.success == null || this.approvalID == null || !this.success)
            return false;

        if (this.memberID == null || this.memberID <= 0)
            return false;

        return true;
    }

    public Long getApprovalID() {
        if (this.approvalID == null) return 0L;
        return this.approvalID;
    }

    public Long getPaddleNumber() {
        if (this.paddleNumber == null) return 0L;
        return this.paddleNumber;
    }

    public String getErrorMessage() {
        return "";
    }
}
