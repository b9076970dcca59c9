/*
 * One buyer's-premium band between amountLow and amountHigh, with its display texts.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class AuctionBuyersPremium {
    public Long amountHigh;
    public Long amountLow;
    public Double premium;
    public String buyersPremiumAmount;
    public String fromToAmounts;

    /**
     * Appends "*" when dynamic pricing is on, even to an empty amount, which then reads "*".
     */
    public String getBuyersPremiumAmount(boolean isDynamicPricingEnabled) {
        return isDynamicPricingEnabled ? getBuyersPremiumAmount() + "*" : getBuyersPremiumAmount();
    }

    public String getBuyersPremiumAmount() {
        return (buyersPremiumAmount == null ? "" : buyersPremiumAmount);
    }

    public String getFromToAmounts() {
        // "1-5" becomes "1 - 5"; collapsing double spaces stops "1 - 5" from turning into "1  -
        // 5".
        return (fromToAmounts == null ? "" : fromToAmounts.replaceAll("-", " - ").replaceAll("  ", " "));
    }
}
