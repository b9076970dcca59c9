/*
 * Models the reply that starts a bid order. It exposes whether identity checks cap the bidder's
 * bids and what that cap is, and both accessors tolerate missing levels.
 */
package com.telveza.invaluable.api.model.response.lot;

public class OrderBidInitResponse {
    public Data data;
    public Long httpStatus;

    public class Data {
        public PageData pageData;

        public class PageData {
            public Boolean KYCBidLimited;
            public Long kycBidLimit;
        }
    }

    public boolean kycBidLimited() {
        // A missing flag counts as false, so unboxing a null Boolean is avoided.
        return data != null && data.pageData != null && data.pageData.KYCBidLimited != null && data.pageData.KYCBidLimited;
    }

    public Long getKycBidLimit() {
        // A limit of 0 or less is treated like an absent one and gives null, so a returned value
        // is always positive.
        if(data != null && data.pageData != null && data.pageData.kycBidLimit != null && data.pageData.kycBidLimit > 0)
            return data.pageData.kycBidLimit;
        else
            return null;
    }
}
