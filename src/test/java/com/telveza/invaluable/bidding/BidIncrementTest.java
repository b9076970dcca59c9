package com.telveza.invaluable.bidding;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.telveza.invaluable.api.model.commonmodel.CatalogTerms;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The next valid bid on an auction's increment scales, where the bid picker starts, and the buyer's premium. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own would leave its singletons to the next test
public class BidIncrementTest {

    /** A lot in an auction whose terms are as the server sends them: $25 up to $500, $100 up to $2,000, $250 up to $10,000, 25% premium. */
    static Lot lot(Long currentBid, Long nextBidOnIncrement, Long myMaxBid) {
        Lot lot = new Lot();
        lot.catalog = new Catalog();
        lot.catalog.auction = new Gson().fromJson("{\"auctionBiddingIncrements\": [{\"min\": 0, \"max\": 500, \"increment\": 25},"
                + " {\"min\": 500, \"max\": 2000, \"increment\": 100}, {\"min\": 2000, \"max\": 10000, \"increment\": 250}],"
                + " \"auctionBuyersPremiums\": [{\"amountLow\": 0, \"amountHigh\": 5000, \"premium\": 25.0},"
                + " {\"amountLow\": 5001, \"amountHigh\": 100000, \"premium\": 20.0}]}", CatalogTerms.class);
        lot.lotStatus = new LotStatus();
        lot.lotStatus.currentBid = currentBid;
        lot.lotStatus.myMaxBid = myMaxBid;
        lot.nextBidOnIncrement = nextBidOnIncrement;
        return lot;
    }

    @Test
    public void nextBidStepsOnTheScaleThatHoldsTheAmount() {
        Lot lot = lot(1500L, null, null);
        assertEquals(165, lot.getNextBidValue(140));     // $25 steps
        assertEquals(25, lot.getNextBidValue(10));       // less than a step above the scale's floor: from the floor
        assertEquals(1600, lot.getNextBidValue(1500));   // $100 steps
        assertEquals(2250, lot.getNextBidValue(2000 + 1)); // the next scale's floor plus its step
        assertEquals(-1, lot.getNextBidValue(500));      // at a scale's top that the next scale starts from: none
        assertEquals(10000, lot.getNextBidValue(10000)); // the top of the last scale stays
        assertEquals(12000, lot.getNextBidValue(12000)); // above every scale: unchanged
        assertEquals(1600, lot.getNextPossibleBid());
        Lot noTerms = lot(1500L, null, null);
        noTerms.catalog.auction = null;
        assertEquals(1500, noTerms.getNextBidValue(1500));
    }

    @Test
    public void bidPickerStartsAtTheMembersMaxBidTheNextIncrementOrTheCurrentBid() {
        assertEquals(10, lot(null, null, null).getBidPickerMinValue());      // no bid yet
        assertEquals(1500, lot(1500L, null, null).getBidPickerMinValue());
        assertEquals(1600, lot(1500L, 1600L, null).getBidPickerMinValue());
        assertEquals(1800, lot(1500L, 1600L, 1800L).getBidPickerMinValue()); // the member's own max bid
        assertEquals(1600, lot(1500L, 1600L, 1200L).getBidPickerMinValue()); // an outbid max bid does not count
        assertEquals(1500, lot(1500L, 1400L, null).getBidPickerMinValue());  // an increment below the current bid does not count
        Lot concierge = lot(1500L, 1600L, 1800L);
        concierge.isConciergeBid = true;
        assertEquals(1600, concierge.getBidPickerMinValue());
    }

    @Test
    public void buyersPremiumComesFromTheBandThatHoldsTheBid() {
        Lot lot = lot(1500L, null, null);
        assertEquals(425.0, lot.getBuyersPremiumForBid(1700), 0.001);
        assertEquals(25, lot.getBuyersPremiumPercentageForBid(5000));
        assertEquals(1200.0, lot.getBuyersPremiumForBid(6000), 0.001);
        assertEquals(0.0, lot.getBuyersPremiumForBid(200000), 0.001);
    }
}
