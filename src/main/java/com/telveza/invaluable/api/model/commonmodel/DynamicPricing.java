/*
 * Buyer's-premium figures before and after dynamic pricing, with the resulting savings. Getters
 * map null to 0 so that comparisons never unbox null. getBidType sorts the sign of the savings
 * into one of three BidType values, and the string getters build display labels.
 */
package com.telveza.invaluable.api.model.commonmodel;

import com.telveza.invaluable.api.model.commonmodel.main.BidType;
import com.telveza.invaluable.util.AppUtils;

public class DynamicPricing {
    public Double totalPreMinMax;
    public Long hammer;
    public Double totalPostMinMax;
    public Double bpPreMinMax;
    public Double bpPostMinMax;
    public Double bpPreMinMaxPercentage;
    public Double bpPostMinMaxPercentage;
    public Double bpSavings;
    public Double bpSavingsPercentage;

    /**
     * Savings at or below zero show as "0". Otherwise bpSavings is truncated to a long and
     * comma-grouped, so 12.7 becomes 12 before grouping. AppUtils then joins the result with the
     * currency argument.
     */
    public String getSavingsWithCurrency(String currencyCode) {
        double savings = getBpSavings();
        String formattedSavings = String.valueOf((savings <= 0) ? 0 : AppUtils.getNumberWithCommas(bpSavings.longValue()));
        return AppUtils.formatAmountWithSymbol(currencyCode, formattedSavings);
    }

    public Double getBpSavings() {
        return (bpSavings == null) ? 0 : bpSavings;
    }

    public boolean hasPositiveSavings() {
        return getBpSavings() > 0;
    }

    public boolean hasNoSavings() {
        return getBpSavings() == 0;
    }

    /**
     * Savings of 5.0 give POSITIVE_SAVINGS, -3.0 gives NEGATIVE_SAVINGS, and 0 or null gives
     * NEUTRAL_SAVINGS.
     */
    public BidType getBidType() {
        if (hasPositiveSavings()) return BidType.POSITIVE_SAVINGS;
        else if (getBpSavings() < 0) return BidType.NEGATIVE_SAVINGS;
        return BidType.NEUTRAL_SAVINGS;
    }

    public Double getTotalPreMinMax() {
        return (totalPreMinMax == null) ? 0 : totalPreMinMax;
    }

    public Double getTotalPostMinMax() {
        return (totalPostMinMax == null) ? 0 : totalPostMinMax;
    }

    public Double getBpPreMinMax() {
        return (bpPreMinMax == null) ? 0 : bpPreMinMax;
    }

    public Double getBpPostMinMax() {
        return (bpPostMinMax == null) ? 0 : bpPostMinMax;
    }

    /**
     * Rounds up, so 12.1 becomes 13.0; null becomes 0.0.
     */
    public Double getBpSavingsPercentage() {
        return Math.ceil((bpSavingsPercentage == null) ? 0 : bpSavingsPercentage);
    }

    /**
     * Drops the fraction left after rounding up: 12.1 becomes "13% off".
     */
    public String getBpSavingsPercentageString() {
        return getBpSavingsPercentage().longValue() + "% off";
    }

    public String getBpPostMinMaxPercentageString() {
        // 15.0 becomes "15%" once ".0" is removed, while 15.5 stays "15.5%". Null gives "0.0%",
        // which becomes "0%".
        return (((bpPostMinMaxPercentage == null) ? 0 : bpPostMinMaxPercentage.doubleValue()) + "%").replace(".0%", "%");
    }
}
