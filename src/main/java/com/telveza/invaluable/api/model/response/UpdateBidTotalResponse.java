/*
 * Interprets the reply to a bid total update: status 200 means success, and the nested order bid
 * response supplies the error text, KYC bid limits and suggested next bids. Accessors check each
 * level for null and fall back to an empty string, false, null or -1.
 */
package com.telveza.invaluable.api.model.response;

import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;

import java.util.List;

import org.springframework.http.HttpStatus;

public class UpdateBidTotalResponse {

    public Long httpStatus;
    public Data data;

    public boolean success() {
        return null != httpStatus && httpStatus.intValue() == HttpStatus.OK.value();
    }

    public String getErrorMessage() {
        if(data == null || data.orderBidResponse == null || data.orderBidResponse.errorMessage == null) {
            return "";
        }

        return data.orderBidResponse.errorMessage;
    }

    public boolean bidLimitMet() {
        // Detection relies on the error message containing this exact English phrase, and an empty
        // message gives false.
        return getErrorMessage().contains("You have exceeded your bid limit");
    }

    public boolean kycBidLimited() {
        // The Boolean wrapper is unboxed only after its null check, so a missing flag reads as
        // false.
        return (data != null && data.orderBidResponse != null && data.orderBidResponse.KYCBidLimited != null && data.orderBidResponse.KYCBidLimited);
    }

    public Long getKycBidLimit() {
        if(data != null && data.orderBidResponse != null &&
                data.orderBidResponse.kycBidLimit != null && data.orderBidResponse.kycBidLimit > 0) {
            return data.orderBidResponse.kycBidLimit;
        }

        return null;
    }

    public long getFirstCorrectIncrement() {
        // Returns the first suggested amount, e.g. 1100 for [1100, 1200, 1300], while -1 signals
        // that there are no suggestions.
        if (hasNextThreeBidsOnIncrement()) {
            return data.orderBidResponse.nextThreeBidsOnIncrement.get(0).bidAmount;
        }

        return -1;
    }

    public boolean hasNextThreeBidsOnIncrement() {
        return (data != null && data.orderBidResponse != null && data.orderBidResponse.nextThreeBidsOnIncrement != null &&
                !data.orderBidResponse.nextThreeBidsOnIncrement.isEmpty());
    }

    public DynamicPricing getDynamicPricing() {
        if (data != null && data.dynamicPricing != null) {
            return data.dynamicPricing;
        }

        return null;
    }

    public class Data {
        public OrderBidResponse orderBidResponse;
        public DynamicPricing dynamicPricing;

        public class OrderBidResponse {
            public String errorMessage;
            public Long kycBidLimit;
            public Boolean KYCBidLimited;
            public List<BidIncrement> nextThreeBidsOnIncrement;
        }

        public class BidIncrement {
            public long bidAmount;
        }
    }
}
