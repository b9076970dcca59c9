/*
 * Checks that a timed lot's page takes its close time and bids from the live-info answer and shows
 * a countdown that keeps changing. The stubbed answer puts the end three hours ahead. The test
 * waits for the countdown line, checks the bid amount and count, then waits two seconds and
 * expects different text.
 */
package com.telveza.invaluable.bidding;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telveza.invaluable.AppTest;

import org.junit.Test;

import java.util.Arrays;

/** A timed lot's page in its last day: the close time and bids come from the lot's live info, and the countdown ticks. */
public class TimedLotCountdownTest extends AppTest {

    /**
     * Gives the first screen line ending in the countdown phrase, or an empty string when none
     * shows, so polling with matches never meets null.
     */
    private String countdown() {
        return Arrays.stream(screenText().split("\n")).filter(l -> l.endsWith("until timed bidding closes")).findFirst().orElse("");
    }

    @Test
    public void timedLotCountsDownToTheCloseTheServerGives() throws Exception {
        returningVisitor();
        // 3 × 3,600,000 ms is 10,800,000 ms, three hours, in step with secondsToClose 10800.
        long end = System.currentTimeMillis() + 3 * 3600000L;
        answer("GET", "/api/auctions/lot/v2/liveInfo/L5S4T5U6V3", 200, "{\"lotRef\": \"L5S4T5U6V3\", \"endTime\": " + end
                + ", \"isClosed\": false, \"isExtended\": false, \"secondsToClose\": 10800, \"bidCount\": 7, \"currentBidAmount\": 1200}");
        openLink("invaluable-app://lots/L5S4T5U6V3");
        assertTrue(waitForText("Walnut Lounge Chair and Ottoman"));
        // With a few seconds under three hours left, the display reads like "2h 59m 57s"; the
        // pattern takes 5 or 50 to 59 minutes.
        assertTrue(waitFor(() -> countdown().matches("2h 5\\d?m \\d+s until timed bidding closes"), 10000));
        assertTrue(screenText().contains("Current Bid: $1,200 USD"));
        assertTrue(screenText().contains("7 bids"));
        String before = countdown();
        settle(2000);
        // After two seconds the seconds part must have moved, so equal text would mean the
        // countdown is frozen.
        assertNotEquals(before, countdown());
        assertTrue(waitForRequest("GET", "/api/auctions/lot/v2/liveInfo/L5S4T5U6V3"));
    }
}
