/*
 * Models one lot of a live-auction catalog, with getters that replace null text with an empty
 * string and null numbers with 0. Display helpers build on those getters: the estimate range and
 * bid strings format amounts through AppUtils with the lot's currency code, and the safe title
 * strips or escapes markup characters.
 */
package com.telveza.invaluable.api.model.liveauction;

import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.util.AppUtils;

public class LiveAuctionLot {

    public Long lotID;
    public String lotRef;
    public String lotNumber;
    public String title;
    public Long estimateLow;
    public Long estimateHigh;
    public String description;
    /**
     * Starts as false; isBanned still guards against the field being null.
     */
    public Boolean banned = false;


    public String currencyCode;
    public InvaluableImage primaryImage;

    public String getLotRef(){
        if (this.lotRef == null) return "";
        return this.lotRef;
    }

    public Long getLotID() {
        if (this.lotID == null) return 0L;
        return this.lotID;
    }

    public String getLotNumber() {
        if (this.lotNumber == null) return "";
        return this.lotNumber;
    }

    public String getTitle() {
        if (this.title == null) return "";
        return this.title;
    }

    /**
     * Escapes "&" first, then turns "/" into "," and drops angle brackets. For example, "Tom &
     * Jerry/<2>" becomes "Tom &amp; Jerry,2".
     */
    public String getSafeTitle() {
        return getTitle().replaceAll("&", "&amp;").replaceAll("/", ",").replaceAll("<", "").replaceAll(">", "");
    }

    public String getDescription() {
        if (this.description == null) return "";
        return this.description;
    }

    public Long getEstimateLow() {
        if (this.estimateLow == null) return 0L;
        return this.estimateLow;
    }

    public Long getEstimateHigh() {
        if (this.estimateHigh == null) return 0L;
        return this.estimateHigh;
    }

    /**
     * Both bounds must be positive; for example 100 and 200 give two formatted amounts joined by "
     * - ", while a low of 0 and a high of 200 give "No Estimate".
     */
    public String getEstimate() {
        if (getEstimateLow() > 0 && getEstimateHigh() > 0) {

            return getBidWithCurrency(getEstimateLow()) + " - " + getBidWithCurrency(getEstimateHigh());
        }
        else return "No Estimate";
    }

    /**
     * Looks only at the high bound, whereas getEstimate also needs a positive low bound.
     */
    public boolean hasEstimate() {
        return getEstimateHigh() > 0;
    }

    public String getBidWithCurrency(long bid) {
        return AppUtils.formatAmount(getCurrencyCode(), bid);
    }

    public String getCurrencyCode() {
        if (this.currencyCode == null) return "";
        return this.currencyCode;
    }

    /**
     * Gives the large-image URL of the primary image, or an empty string when no image is set.
     */
    public String getPrimaryImage() {
        if (this.primaryImage == null) return "";
        return primaryImage.getLargeURL();
    }

    public boolean isBanned() { return banned != null && banned; }
}
