/*
 * A bidder's view of one lot's bidding state: bids, display flags, texts, amounts and a live-bid
 * history. getCurrentBidStatus reduces the boxed show flags and the live max bid to a single
 * BidStatus, whose constants carry the label, background color and drawable used for display.
 * getNextLiveBidAfterUndo reads liveBidHistory to find the bid to fall back to. The setters take
 * primitive booleans, so any flag set through them is never null.
 */
package com.telveza.invaluable.api.model.commonmodel;

import com.telveza.invaluable.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LotStatus {
    public Long currentBid;
    public Long lotBidCount;
    /**
     * Date here is the nested LotStatus.Date class holding a long time value, not java.util.Date.
     * binPurchaseDate uses the same shape through BINPurchaseDate.
     */
    public Date purchaseDate;
    public String outbidText;
    public String currentHighBidder;
    public String watchLotText;
    public Long myMaxBid;
    public String currencySymbol;
    public String pendingText;
    public BINPurchaseDate binPurchaseDate;
    public String highBidderText;
    public Boolean showHighBidderText;
    public Boolean watchingLot;
    public boolean hasReserve;
    public Boolean showSoldLotText;
    public String currentBidText;
    public boolean reserveMet;
    public Boolean showOutbidText;
    public String timeRemaining;
    public String lotBidCountString;
    public Long lotViewCount;
    public String pendingTooltipText;
    public Boolean showRequestInfoText;
    public Boolean binShowPurchased;
    public String currentBidAmount;
    public Boolean showBiddingExtended;
    public Long myMaxLiveBid;
    public String currencyCode;
    public Double shipping;
    public Double insurance;
    public Double tax;
    public Double totalAmount;
    public Boolean priceIsVerified;
    public Boolean showPendingText;
    public Boolean showEndingSoon;
    public Boolean showRealizedPrice;
    public String priceResultAmount;
    public Boolean showWonLotText;
    public Double priceResult;
    public Boolean priceIsUnverified;
    public Boolean showCalculating;
    public Long lotWatcherCount;
    /**
     * Starts as an empty list rather than null. getNextLiveBidAfterUndo sorts it in place.
     */
    public List<Long> liveBidHistory = new ArrayList<>();

    /**
     * Several constants share one label, color and icon. All six WON variants show "You Won!" on
     * #268600, and SOLD and PAST share "Past Lot". UNKNOWN has no label and resId -1, so check for
     * -1 before loading a drawable.
     */
    public enum BidStatus {
        WON("You Won!", "#268600", R.drawable.ic_lot_detail_won),
        WON_PREPARING_INVOICE("You Won!", "#268600", R.drawable.ic_lot_detail_won),
        WON_INVOICE_PAID("You Won!", "#268600", R.drawable.ic_lot_detail_won),
        WON_INVOICE_PENDING_PAYMENT("You Won!", "#268600", R.drawable.ic_lot_detail_won),
        WON_VIEW_INVOICE_RESTRICTED_ITEM("You Won!", "#268600", R.drawable.ic_lot_detail_won),
        WON_VIEW_INVOICE_NO_PAYMENT_PROCESSING("You Won!", "#268600", R.drawable.ic_lot_detail_won),
        SOLD("Past Lot", "#777777", R.drawable.ic_lot_detail_past),
        OUTBID("You’ve Been Outbid", "#E10000", R.drawable.ic_lot_detail_outbid),
        PAST("Past Lot", "#777777", R.drawable.ic_lot_detail_past),
        BID_PLACED("Your Bid Has Been Placed", "#268600", R.drawable.ic_lot_detail_bid_placed),
        BID_PENDING("Your Bid is Pending", "#AC6400", R.drawable.ic_lot_detail_pending),
        AUCTION_REGISTRATION_PENDING("Registration Pending", "#AC6400", R.drawable.ic_lot_detail_pending),
        AUCTION_REGISTRATION_DECLINED("Registration Pending", "#AC6400", R.drawable.ic_lot_detail_pending),
        AUCTION_REGISTRATION_APPROVED("Registration Approved", "#268600", R.drawable.ic_lot_detail_bid_placed),
        UNKNOWN("", "#777777", -1);

        private String statusText;
        private String statusBgColor;
        private int resId;

        BidStatus(String statusText, String statusBgColor, int resId) {
            this.statusBgColor = statusBgColor;
            this.statusText = statusText;
            this.resId = resId;
        }

        public String getStatusBgColor() {
            return statusBgColor;
        }

        public int getResId() {
            return resId;
        }

        public String getStatusText() {
            return statusText;
        }
    }

    public boolean hasReserve() {
        return hasReserve;
    }

    public boolean isReserveMet() {
        return reserveMet;
    }

    /**
     * Checks run in a fixed priority and the first match wins; a null flag counts as false. The
     * order matters: won beats outbid, outbid beats placed, and placed beats pending and sold.
     * Only WON, OUTBID, BID_PLACED, BID_PENDING, SOLD and UNKNOWN can come back from here.
     */
    public BidStatus getCurrentBidStatus() {
        if (showWonLotText != null && showWonLotText) return BidStatus.WON;
        // && binds tighter than ||, so this means outbid, or sold with a live max bid above 0. For
        // example, a sold lot where the bidder's live max was 300 returns OUTBID, even if the
        // outbid flag is null.
        if (showOutbidText != null && showOutbidText ||
                showSoldLotText != null && showSoldLotText && getMyLiveMaxBid() > 0) return BidStatus.OUTBID;
        // When the high-bidder flag is set, the result is BID_PLACED at once. Otherwise BID_PLACED
        // needs showSoldLotText to be non-null and false, a live max bid above 0, and that bid at
        // least the current bid. A max of 500 against a current bid of 450 gives BID_PLACED; a max
        // of 400 against 450 falls through.
        if (showHighBidderText == null || !showHighBidderText) {
            if (showSoldLotText != null && !showSoldLotText && getMyLiveMaxBid() > 0 && getMyLiveMaxBid() >= getCurrentBid())
                return BidStatus.BID_PLACED;
        } else return BidStatus.BID_PLACED;

        // Pending and sold come last, so a sold lot with no live max bid and no other flag ends as
        // SOLD.
        if (showPendingText != null && showPendingText) return BidStatus.BID_PENDING;
        if (showSoldLotText != null && showSoldLotText) return BidStatus.SOLD;

        // Reached when no flag matched, for example when every flag is null.
        return BidStatus.UNKNOWN;
    }

    /**
     * Null reads as 0, so the comparisons in getCurrentBidStatus never unbox null; getMyLiveMaxBid
     * does the same for myMaxLiveBid.
     */
    public Long getCurrentBid() {
        return (currentBid == null ? 0 : currentBid);
    }

    public Long getMyLiveMaxBid() {
        return (myMaxLiveBid == null ? 0 : myMaxLiveBid);
    }

    public boolean isShowBiddingExtended() {
        return (showBiddingExtended != null && showBiddingExtended);
    }

    // Highest earlier live bid that is below the current live max bid, or 0.
    public Long getNextLiveBidAfterUndo() {
        long nextBid = 0;
        // With no live max bid, whether null or 0, the history is not read and 0 is returned.
        if (getMyLiveMaxBid() > 0) {
            // Sorts the field's own list in descending order, so the new order is seen by every
            // later reader. The comparator subtracts intValue results, so values are compared as
            // ints. Example: history [300, 500, 400] with a max of 500 sorts to [500, 400, 300];
            // 500 is not below 500 but 400 is, so 400 is returned.
            Collections.sort(liveBidHistory, (o1, o2) -> o2.intValue() - o1.intValue());
            for (Long bidHisItem : liveBidHistory) {
                // The comparison is strict, so entries equal to the current max are skipped; with
                // no smaller entry the result stays 0.
                if (bidHisItem < getMyLiveMaxBid()) {
                    nextBid = bidHisItem;
                    break;
                }
            }
        }
        return nextBid;
    }

    /**
     * BINPurchaseDate and Date are inner, non-static classes that each hold one long time value,
     * so each needs an enclosing LotStatus.
     */
    public class BINPurchaseDate {
        public long time;
    }

    public class Date {
        public long time;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * currentBid feeds getCurrentBid, which the BID_PLACED check compares against the live max
     * bid.
     */
    public void setCurrentBid(Long currentBid) {
        this.currentBid = currentBid;
    }

    public void setCurrentBidAmount(String currentBidAmount) {
        this.currentBidAmount = currentBidAmount;
    }

    public void setHasReserve(boolean hasReserve) {
        this.hasReserve = hasReserve;
    }

    public void setLotBidCount(Long lotBidCount) {
        this.lotBidCount = lotBidCount;
    }

    /**
     * This sets myMaxBid, but getCurrentBidStatus and getNextLiveBidAfterUndo read myMaxLiveBid,
     * which none of these setters changes.
     */
    public void setMyMaxBid(Long myMaxBid) {
        this.myMaxBid = myMaxBid;
    }

    public void setPriceResult(Double priceResult) {
        this.priceResult = priceResult;
    }

    public void setPriceResultAmount(String priceResultAmount) {
        this.priceResultAmount = priceResultAmount;
    }

    public void setReserveMet(boolean reserveMet) {
        this.reserveMet = reserveMet;
    }

    public void setShowBiddingExtended(boolean showBiddingExtended) {
        this.showBiddingExtended = showBiddingExtended;
    }

    public void setShowHighBidderText(boolean showHighBidderText) {
        this.showHighBidderText = showHighBidderText;
    }

    public void setShowOutbidText(boolean showOutbidText) {
        this.showOutbidText = showOutbidText;
    }

    public void setShowPendingText(boolean showPendingText) {
        this.showPendingText = showPendingText;
    }

    public void setShowRealizedPrice(boolean showRealizedPrice) {
        this.showRealizedPrice = showRealizedPrice;
    }

    /**
     * showSoldLotText steers three branches of getCurrentBidStatus. True with a live max bid gives
     * OUTBID, false can give BID_PLACED, and true on its own gives SOLD.
     */
    public void setShowSoldLotText(boolean showSoldLotText) {
        this.showSoldLotText = showSoldLotText;
    }

    /**
     * A true value here outranks every other flag in getCurrentBidStatus.
     */
    public void setShowWonLotText(boolean showWonLotText) {
        this.showWonLotText = showWonLotText;
    }

    public void setWatchingLot(boolean watchingLot) {
        this.watchingLot = watchingLot;
    }
}
