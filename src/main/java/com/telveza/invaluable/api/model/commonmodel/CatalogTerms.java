/*
 * Terms of sale for one catalog: bidding increment bands, buyer's premium bands and their maximum,
 * conditions and term texts, accepted card types, and fee and shipping texts. The nested classes
 * format amounts through AppUtils, using the currency symbol the caller passes in.
 */
package com.telveza.invaluable.api.model.commonmodel;

import com.telveza.invaluable.api.model.commonmodel.main.PaymentType;
import com.telveza.invaluable.util.AppUtils;

import java.util.List;

public class CatalogTerms {

    public List<AuctionBiddingIncrement> auctionBiddingIncrements;
    public String auctionPaymentMethodsText;
    public AuctionBuyersPremium maxBuyersPremium;
    public AuctionTerm auctionConditionsOfSale;
    public String auctionBiddingFeeText;
    public List<AuctionTerm> auctionTerms;
    public List<AuctionBuyersPremium> auctionBuyersPremiums;
    public List<PaymentType> availableCreditCardTypes;
    public String auctionShippingText;
    public boolean dynamicPricingEnabled;

    /**
     * One increment band from min to max. It is a non-static inner class, so each instance is tied
     * to an enclosing CatalogTerms.
     */
    public class AuctionBiddingIncrement {
        public Long min;
        public Long max;
        public String toAmount;
        public String fromAmount;
        public Long increment;
        public String biddingIncrementAmount;
        public String fromToAmounts;

        /**
         * A null min gives "". Otherwise min is comma-grouped by AppUtils and then combined with
         * the given symbol. The fromAmount string field is not read here, and getToAmount likewise
         * ignores toAmount.
         */
        public String getFromAmount(String currencySymbolTemp) {
            return (min == null ? "" :
                    AppUtils.formatAmountWithSymbol(currencySymbolTemp, AppUtils.getNumberWithCommas(min.toString())));
        }

        public String getToAmount(String currencySymbolTemp) {
            return (max == null ? "" :
                    AppUtils.formatAmountWithSymbol(currencySymbolTemp, AppUtils.getNumberWithCommas(max.toString())));
        }

        /**
         * A null increment reads as 0, so arithmetic on the result never unboxes null.
         */
        public Long getIncrement() {
            return (increment == null ? 0 : increment);
        }

        /**
         * Formats the same increment as getIncrement, but returns "" rather than 0 when it is
         * null.
         */
        public String getBiddingIncrementAmount(String currencySymbolTemp) {
            return (increment == null ? "" :
                    AppUtils.formatAmountWithSymbol(currencySymbolTemp, AppUtils.getNumberWithCommas(increment.toString())));
        }
    }

    /**
     * Static, unlike AuctionBiddingIncrement, so it can be created without a CatalogTerms
     * instance.
     */
    public static class AuctionTerm {

        public String termsText;
        public String termsTitle;

        /**
         * A null title gives ""; otherwise AppUtils.formatTermsTitle shapes it.
         */
        public String getTermsTitle() {
            return (termsTitle == null ? "" : AppUtils.formatTermsTitle(termsTitle));
        }

        public String getTermsText() {
            return (termsText == null ? "" : termsText);
        }
    }

}
