/*
 * Exposes a bidder's remaining credit and bid limit for a live auction. It has raw and formatted
 * getters, and each getter falls back when its field is null.
 */
package com.telveza.invaluable.api.model.response.lot;

import com.telveza.invaluable.util.AppUtils;

public class LiveAuctionBidStatusResponse {
    public Long creditRemaining, bidLimit;

    /**
     * A null value reads as 0, so callers cannot tell a missing value from a real zero.
     */
    public long getCreditRemaining() {
        return creditRemaining == null ? 0 : creditRemaining;
    }

    public long getBidLimit() {
        return bidLimit == null ? 0 : bidLimit;
    }

    /**
     * When the value is null the text is "$0", whatever symbol was passed.
     */
    public String getCreditRemainingString(String currencySymbol) {
        return creditRemaining != null
                ? currencySymbol + AppUtils.getNumberWithCommas(creditRemaining)
                : "$0";
    }

    /**
     * Formats through AppUtils.formatAmount with the currency code, unlike the credit getter,
     * which prepends a symbol; null still gives "$0".
     */
    public String getBidLimitString(String currencyCode) {
        return bidLimit != null
                ? AppUtils.formatAmount(currencyCode, bidLimit)
                : "$0";
    }
}
