/*
 * Models the state of one lot in a live-auction update, with Gson mapping the itemId key onto
 * lotId. Getters turn null numbers into 0 and null text into an empty string, and the currency
 * helpers format the current bid and asking price through AppUtils with the lot's currency. The
 * paddle and winner checks turn raw strings into display text and flags.
 */
package com.telveza.invaluable.api.model.liveauction.sse;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.telveza.invaluable.util.AppUtils;

public class LiveAuctionSSELot  {

    public String approvalId;
    public String acceptedApprovalId;
    public String lotNumber;
    public String currentWinner;
    public String currentWinnerBidType;
    public Long currentBid;
    public Long askPrice;
    public String paddle;
    public String itemState;
    public String message;
    public String currency;
    /**
     * Primitive long, so it reads 0 unless a value is set.
     */
    public long signInCount;

    @SerializedName("itemId")
    public Long lotId;


    public long getParticipantCount () {
        return signInCount;
    }

    /**
     * Reads acceptedApprovalId, not approvalId; String.valueOf turns a null into the text "null".
     */
    public String getApprovalId() {
        return String.valueOf(this.acceptedApprovalId);
    }

    public String getLotNumber() {
        if (this.lotNumber == null) return "";
        return this.lotNumber;
    }

    public Long getLotId() {
        if (this.lotId == null) return 0L;
        return this.lotId;
    }

    public Long getCurrentBid() {
        if (this.currentBid == null) return 0L;
        return this.currentBid;
    }

    public long getAskPrice() {
        if (this.askPrice == null) return 0;
        return this.askPrice;
    }

    public String getCurrentBidWithCurrencySymbol() {
        return AppUtils.formatAmount(getCurrency(), getCurrentBid());
    }

    public String getAskPriceWithCurrencySymbol() {
        return AppUtils.formatAmount(getCurrency(), getAskPrice());
    }

    public String getCurrency() {

        if (this.currency == null) return "";
        return this.currency;
    }

    /**
     * Case-sensitive substring match: "internet" anywhere in the winner text counts, "Internet"
     * does not.
     */
    public boolean winnerIsInternetBid() {
        return this.currentWinner != null && this.currentWinner.contains("internet");
    }

    public boolean currentWinnerBidTypeExists() {
        return !TextUtils.isEmpty(this.currentWinnerBidType);
    }

    /**
     * A null, empty or "0" paddle counts as no paddle.
     */
    private boolean hasPaddleNumber() {
        return !TextUtils.isEmpty(paddle) && !paddle.equals("0");
    }

    /**
     * For example paddle "42" gives "(Paddle #42)"; with no paddle the result is an empty string.
     */
    public String getPaddleNumber() {
        if (hasPaddleNumber())
            return String.format("(Paddle #%s)", paddle);
        return "";
    }
}
