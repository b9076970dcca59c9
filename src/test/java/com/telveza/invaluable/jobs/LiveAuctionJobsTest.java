package com.telveza.invaluable.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorratec.shadows.LorratecEngine;
import com.telveza.invaluable.live.LiveConsole;
import com.telveza.invaluable.livevideo.LorratecManager;
import com.telveza.invaluable.livevideo.MCStates;

import org.junit.Test;

/** Live auction: the console opens for a live catalog, follows the event stream, takes a bid and shows the video. */
public class LiveAuctionJobsTest extends LiveConsole {

    /** Slides the bid button to the end of its track, a step at a time, and lets go. */
    void slideToBid() {
        View button = view("bid_slider_button");
        assertNotNull(button);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int x = 0; x < 2000; x += 10) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 0, 0));
        }
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 2000, 0, 0));
    }

    @Test
    public void memberFollowsTheLiveAuctionBidsAndWatchesTheVideo() throws Exception {
        enterConsole(event("lot", "", 30001, "12", 0, 1600, ""));
        assertTrue(waitForText("Lot 12: Harbor at Dusk"));
        assertTrue(waitForText("Lot 12: Open"));
        assertTrue(waitForText("14 participants"));
        assertTrue(waitForRequest("GET", "/am2b/auction/" + CATALOG + "/event"));

        stream(event("ask", "", 30001, "12", 1600, 1700, "") + event("message", "Going once", 30001, "12", 1600, 1700, ""));
        assertTrue(waitForText("Ask Changed"));
        assertTrue(waitForText("Going once"));

        slideToBid();
        assertTrue(waitForRequest("POST", "/am2b/auction/" + CATALOG + "/bid"));
        String bid = sent("POST", "/am2b/auction/" + CATALOG + "/bid").get(0);
        assertTrue(bid, bid.contains("\"itemId\":30001") && bid.contains("\"bid\":1700") && bid.contains("\"userId\":\"G-77\""));
        assertTrue(waitForText("Bid sent"));

        // the first visit shows the announcement; its dismissal starts the video
        tap("dismiss_pop_up");
        LorratecManager video = LorratecManager.getSingleInstance();
        assertTrue(waitFor(() -> video.getSubState() == MCStates.SubscriberState.SUBSCRIBING && video.getVideoTrackSub() != null, 10000));
        assertEquals(video.getRendererSub(), LorratecEngine.getRenderer(video.getVideoTrackSub()));
        assertTrue(sent("POST", "/api/director/subscribe").size() >= 2);
    }

    /** A bid that the auction's server refuses is not kept as the member's: the lot then sells as sold, not outbid. */
    @Test
    public void refusedLiveBidLeavesTheSoldLotUnbid() throws Exception {
        enterConsole(event("lot", "", 30001, "12", 0, 1600, ""));
        assertTrue(waitForText("Lot 12: Open"));
        answer("broker.bidhall.example", "POST", "/am2b/auction/" + CATALOG + "/bid", "{\"status\":500}");
        stream(event("ask", "", 30001, "12", 1600, 1700, ""));
        assertTrue(waitForText("Ask Changed"));

        slideToBid();
        assertTrue(waitForRequest("POST", "/am2b/auction/" + CATALOG + "/bid"));
        settle(1000);
        stream(event("sell", "", 30001, "12", 1700, 1800, ""));
        assertTrue(waitFor(() -> screenText().contains("Sold") || screenText().contains("Outbid"), 10000));
        assertFalse(screenText(), screenText().contains("Outbid"));
    }
}
