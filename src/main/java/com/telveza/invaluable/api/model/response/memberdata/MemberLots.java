/*
 * Models the member's lots response, with separate lists for won lots, current and past bids, and
 * current and past watched lots. Each list entry wraps a Lot with bidder-side details such as the
 * max bid, bid limits and invoice state. The list getters unwrap the entries into new lists of Lot
 * and skip entries without a lot, while the count getters return raw list sizes, so the two can
 * disagree.
 */
package com.telveza.invaluable.api.model.response.memberdata;

import com.telveza.invaluable.api.model.commonmodel.BidderDashBoard;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import java.util.ArrayList;
import java.util.List;

public class MemberLots {
    public Data data;
    public List<Error> errors;
    public String locale;
    public Long time;
    public Long httpStatus;

    public class Data {
        public Boolean singleSignOn;
        public Boolean isLoggedIn;
        public BidderDashBoard bidderDashboard;

        /**
         * Each list may be absent in the JSON; every helper below treats null as empty.
         */
        public List<LotData> wonLots;
        public List<LotData> currentBids, pastBids;
        public List<LotData> pastWatchedLots;
        public List<LotData> currentWatchedLots;

        /**
         * One bidder-side row: the lot plus the member's bid, limit, invoice and payment details
         * for it.
         */
        public class LotData {
            public Lot lot;
            public String maxBid, originalBidLimit, remainingBidLimit, emailAuctioneerLink;
            public LotStatus bidderStatus;
            /**
             * Boxed flags, so a missing value stays null and is not read as false.
             */
            public Boolean priceVerified, invoiceViewable, suppressed, invoiceIsPaid, hasPaymentProcessing,
                hasInvoice;
            public String paidDate, shippingPaidDate, realizedPrice;
            public boolean restricted;
        }
    }

    public class Error {

    }

    /**
     * Collects the Lot from each current-bid entry into a new list and drops entries whose lot is
     * null.
     */
    public List<Lot> getCurrentBids() {
        List<Lot> allBids = new ArrayList<>();
        if (data != null && data.currentBids != null) {
            for (Data.LotData bid : data.currentBids) {
                if (bid.lot != null)
                    allBids.add(bid.lot);
            }
        }
        return allBids;
    }

    /**
     * Counts entries, not lots: three entries with one null lot give 3 here but a list of 2 from
     * getCurrentBids.
     */
    public int getCurrentBidCount() {
        int count = 0;
        if (data != null && data.currentBids != null) {
            count = data.currentBids.size();
        }
        return count;
    }

    public List<Lot> getPastBids() {
        List<Lot> allPastBids = new ArrayList<>();
        if (data != null && data.pastBids != null) {
            for (Data.LotData bid : data.pastBids) {
                if (bid.lot != null)
                    allPastBids.add(bid.lot);
            }
        }
        return allPastBids;
    }

    /**
     * Counts won lots whose invoiceIsPaid is explicitly false; entries with a null flag are not
     * counted as unpaid.
     */
    public int getUnpaidItemCount() {
        int count = 0;
        if (data != null && data.wonLots != null) {
            for (Data.LotData d : data.wonLots) {
                if (d.invoiceIsPaid != null && !d.invoiceIsPaid) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Same unwrapping as getCurrentBids, applied to won lots.
     */
    public List<Lot> getWonLots() {
        List<Lot> wonLots = new ArrayList<>();
        if (data != null && data.wonLots != null) {
            for (Data.LotData won : data.wonLots) {
                if (won.lot != null)
                    wonLots.add(won.lot);
            }
        }
        return wonLots;
    }

    /**
     * Raw list size, so entries without a lot are still counted.
     */
    public int getCurrentWatchedLotCount() {
        return (data != null && data.currentWatchedLots != null) ? data.currentWatchedLots.size() : 0;
    }

    public List<Lot> getAllCurrentWatchedLots() {
        List<Lot> allCurWatList = new ArrayList<>();
        if (data != null && data.currentWatchedLots != null) {
            for (Data.LotData wat : data.currentWatchedLots) {
                if (wat.lot != null)
                    allCurWatList.add(wat.lot);
            }
        }
        return allCurWatList;
    }

    /**
     * Returns a count, the size of pastWatchedLots, or 0 when it is missing.
     */
    public int getPastWatchedLots() {
        return (data != null && data.pastWatchedLots != null) ? data.pastWatchedLots.size() : 0;
    }

    /**
     * Same unwrapping as getCurrentBids, applied to past watched lots.
     */
    public List<Lot> getAllPastWatchedLots() {
        List<Lot> allPastWatList = new ArrayList<>();
        if (data != null && data.pastWatchedLots != null) {
            for (Data.LotData wat : data.pastWatchedLots) {
                if (wat.lot != null)
                    allPastWatList.add(wat.lot);
            }
        }
        return allPastWatList;
    }
}
