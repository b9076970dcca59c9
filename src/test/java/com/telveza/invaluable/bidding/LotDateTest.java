package com.telveza.invaluable.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telveza.invaluable.util.DateTimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.TimeZone;

/** The dates and countdowns of the lot and auction screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own would leave its singletons to the next test
public class LotDateTest {
    private static final long SECOND = 1000, MINUTE = 60 * SECOND, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    private TimeZone zone;

    @Before
    public void utc() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    private static Date in(long millis) {
        return new Date(System.currentTimeMillis() + millis + 500); // half a second for the call itself
    }

    @Test
    public void countdownShowsTheLargestUnitsLeft() {
        assertEquals("2d 3h 15m 20s", DateTimeUtils.getTimeUntil(in(2 * DAY + 3 * HOUR + 15 * MINUTE + 20 * SECOND)));
        assertEquals("1h 0m 5s", DateTimeUtils.getTimeUntil(in(HOUR + 5 * SECOND)));
        assertEquals("20s", DateTimeUtils.getTimeUntil(in(20 * SECOND)));
        assertEquals("0s", DateTimeUtils.getTimeUntil(in(-HOUR)));
        assertEquals("3h 15m", DateTimeUtils.getTimeUntil(in(3 * HOUR + 15 * MINUTE + 20 * SECOND), false));
        assertTrue(DateTimeUtils.auctionIsLessThan5MinsAway(in(4 * MINUTE)));
        assertTrue(DateTimeUtils.auctionIsLessThan5MinsAway(in(-MINUTE)));
        assertFalse(DateTimeUtils.auctionIsLessThan5MinsAway(in(6 * MINUTE)));
        assertFalse(DateTimeUtils.auctionIsLessThan5MinsAway(null));
        assertTrue(DateTimeUtils.auctionIsMoreThan8DaysAway(in(9 * DAY)));
        assertFalse(DateTimeUtils.auctionIsMoreThan8DaysAway(in(7 * DAY)));
    }

    @Test
    public void auctionDatesReadAsTheScreensShowThem() {
        Date start = new Date(1812823200000L); // the sample live auction, June 12, 2027, 18:00 UTC
        assertEquals("Jun 12, 6:00 PM UTC", DateTimeUtils.getDateStringFeatured(start, true, false));
        assertEquals("Jun 12, 2027", DateTimeUtils.getDateStringFeatured(start, false, true));
        assertEquals("Jun 12, 2027 6:00 PM UTC", DateTimeUtils.getSetMaxBidDate(start));
        assertEquals(start, DateTimeUtils.getDateFromISO("2027-06-12T18:00:00Z"));
        assertEquals(start, DateTimeUtils.getDateFromISO("2027-06-12T14:00:00.000-04:00"));
        assertEquals(start, DateTimeUtils.getDateFromISO("2027-06-12T18:00:00"));
        assertNull(DateTimeUtils.getDateFromISO("June 12"));
    }

    @Test
    public void searchFiltersCoverWholeDaysAndNoDateIsNoBound() {
        Date start = new Date(1812823200000L);
        assertEquals("2027-06-12T00:00:00Z", DateTimeUtils.getSearchFilterUTCDate(start, false));
        assertEquals("2027-06-12T23:59:59Z", DateTimeUtils.getSearchFilterUTCDate(start, true));
        assertEquals(1812758400L, DateTimeUtils.getSearchFilterDateTimeUnix(start, false));
        assertEquals("", DateTimeUtils.getSearchFilterUTCDate(null, false));
    }
}
