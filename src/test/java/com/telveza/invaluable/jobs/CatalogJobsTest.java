/*
 * Drives the app end to end through catalog screens. Each test first sets a visitor state with
 * returningVisitor or signIn, answers the backend calls it needs, then opens a link or tab and
 * waits for text and requests. Sample responses come from LotJobsTest's stored files through
 * sample(), often with one string replaced so that an assertion can only pass on data from that
 * answer. The requests the app sent are read back with sent() and requests() and checked for their
 * query or body. nextOutsideIntent drains the started-activity queue, so each call consumes every
 * intent up to the one it returns.
 */
package com.telveza.invaluable.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.fragment.sso.SSOFragment_;

import org.junit.Test;


/** A catalog, the Auctions tab, a seller's page, an artist's page, share, calendar and currency. */
public class CatalogJobsTest extends AppTest {

    /**
     * Reads the stored sample response for this path from the data directory held in AppTest's
     * data field.
     */
    String sample(String path) throws Exception {
        return LotJobsTest.sample(data, path);
    }

    /** The next intent the app started for another app (a chooser, the calendar), skipping its own screens. */
    Intent nextOutsideIntent() {
        // Each getNextStartedActivity call removes that intent from the queue, so the app's own
        // screens, which carry a component, are dropped on the way. A null component marks an
        // implicit intent such as a chooser or a calendar edit.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() == null) return i;
        }
        // Null when the queue runs out without such an intent.
        return null;
    }

    @Test
    public void auctionLinkShowsTheCatalogAndItsLots() throws Exception {
        returningVisitor();
        String path = "/api/auctions/catalog/C4R8T2Y6WB";
        // The catalog title is swapped so the screen can only show the new one if it came from
        // this answer.
        answer(BASE, "GET", path, sample(path).replace("\"catalogTitle\": \"Spring Fine Art & Antiques\"", "\"catalogTitle\": \"Spring Paintings & Silver\""));
        openLink("invaluable-app://auctions/C4R8T2Y6WB");
        assertTrue(waitForText("Spring Paintings & Silver"));
        assertTrue(waitForText("Lot 12: Clara Whitfield, Harbor at Dusk"));
        assertTrue(screenText().contains("by Harbor Fine Auctions"));
        // The lots come from a search index query, which must name the catalog; %3A is the
        // URL-encoded colon in catalogRef:C4R8T2Y6WB.
        assertTrue(waitForRequest("POST", "/1/indexes/upcoming_lots_lotNumber_asc_prod/query"));
        String query = sent("POST", "/1/indexes/upcoming_lots_lotNumber_asc_prod/query").get(0);
        assertTrue(query, query.contains("catalogRef%3AC4R8T2Y6WB"));
        // the lot count's row leads to the catalog's sort and filter
        assertTrue(waitForText("4 lots"));
        tap("filter_button");
        assertTrue(waitForText("Apply filters"));
    }

    @Test
    public void auctionsTabListsUpcomingAuctions() throws Exception {
        returningVisitor();
        String path = "/api/auctions/catalog/upcoming";
        // Renaming one auction proves that the tab renders this answer.
        answer(BASE, "GET", path, sample(path).replace("Mid-Century Design: Timed Online", "Danish Modern: Timed Online"));
        launch();
        assertTrue(waitForText("Featured auctions"));
        tap("navigation_auctions");
        assertTrue(waitForText("Danish Modern: Timed Online"));
        assertTrue(waitForText("2 Auctions"));
        // Each recorded request is a JSON string, so the check looks for its path and for a
        // first-page query of 30 rows with both auction types.
        assertTrue(requests().stream().anyMatch(r -> r.contains("\"path\":\"/api/auctions/catalog/upcoming\"")
                && r.contains("page=0&size=30&live=true&timed=true")));
        assertTrue(waitForRequest("GET", "/api/auctions/catalog/upcoming/facets"));
        // the filter offers the auction type, and Apply sends the chosen one
        tap("filter_upcoming_auctions");
        assertTrue(waitForText("Auction type"));
        assertTrue(screenText().contains("Timed auctions"));
        // Tapping the live layout turns the timed type off, which the next request shows as
        // timed=false while live stays true.
        tap("live_auctions_layout");
        tap("apply_filters");
        assertTrue(waitForSent("GET", "/api/auctions/catalog/upcoming", "live=true&timed=false"));
        assertTrue(waitForText("Danish Modern: Timed Online"));
        // neither auction is running: the cards offer registration, not the live console
        assertTrue(screenText().contains("Register to bid"));
        assertFalse(screenText().contains("Enter live auction"));
        tap("register_to_bid_button");
        // Passes once an SSOFragment_ is among the current activity's fragments, within five
        // seconds.
        assertTrue(waitFor(() -> ((FragmentActivity) current.get()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SSOFragment_), 5000));
    }

    @Test
    public void memberFollowsAndMessagesASeller() throws Exception {
        signIn();
        // Seller alerts start off, so following the seller must send them as true in the e-mail
        // preferences update.
        answer("GET", "/app/v2/user/emailPreferences", 200, "{\"data\": {\"emailPrefs\": {\"sendSellerAlerts\": false}}}");
        answer("POST", "/app/v2/user/submitEditEmailPrefs", 200, "{}");
        answer("POST", "/api/members/followSeller", 200, "true");
        answer("POST", "/app/requestForInfo", 200, "{}");
        openLink("invaluable-app://auction_house/H7K2M9PQ01");
        assertTrue(waitForText("Harbor Fine Auctions"));
        assertTrue(waitForText("2 Upcoming Auctions"));
        tap("follow_bg_layout");
        assertTrue(waitForRequest("POST", "/api/members/followSeller"));
        assertTrue(sent("POST", "/api/members/followSeller").get(0).contains("houseRef=H7K2M9PQ01&follow=true"));
        assertTrue(sent("POST", "/app/v2/user/submitEditEmailPrefs").get(0).contains("\"sendSellerAlerts\":true"));
        assertTrue(waitForText("Following seller"));

        tap("email_icon");
        assertTrue(waitFor(() -> view("send_message") != null, 5000));
        // Send is disabled before a topic and a text are set; spinner position 2, chosen next, is
        // sent as messageTypeID 2.
        assertFalse(view("send_message").isEnabled());
        ((Spinner) view("spinner")).setSelection(2);
        ((EditText) view("message")).setText("Is the frame original?");
        // A short pause lets the screen react to the new selection and text before Send is tapped.
        settle(200);
        tap("send_message");
        assertTrue(waitForRequest("POST", "/app/requestForInfo"));
        String message = sent("POST", "/app/requestForInfo").get(0);
        assertTrue(message, message.contains("\"messageText\":\"Is the frame original?\"") && message.contains("\"houseRef\":\"H7K2M9PQ01\"")
                && message.contains("\"messageTypeID\":2"));
        assertTrue(waitFor(() -> dialogText().contains("Your message was successfully sent."), 5000));
    }

    @Test
    public void memberFollowsAnArtist() throws Exception {
        signIn();
        answer("POST", "/api/members/followArtists", 200, "{}");
        openLink("invaluable-app://artist/A5Q2X8Z1RT");
        assertTrue(waitForText("Clara Whitfield"));
        assertTrue(waitForText("Available works (2)"));
        assertTrue(waitForRequest("GET", "/api/search/v2"));
        tap("follow_bg_layout");
        assertTrue(waitForRequest("POST", "/api/members/followArtists"));
        assertTrue(sent("POST", "/api/members/followArtists").get(0).contains("A5Q2X8Z1RT"));
        assertTrue(waitForText("Following artist"));
    }

    @Test
    public void artistPageEndsItsSpinnerWhenItsWorksCannotLoad() throws Exception {
        returningVisitor();
        // Every search call fails with status 500, so the works never load, and the test checks
        // that the progress bar still leaves the screen within five seconds.
        answer("GET", "/api/search/v2", 500, "{}");
        openLink("invaluable-app://artist/A5Q2X8Z1RT");
        assertTrue(waitForText("Clara Whitfield"));
        assertTrue(waitForRequest("GET", "/api/search/v2"));
        assertTrue(waitFor(() -> view("progress_bar") == null, 5000));
    }

    @Test
    public void lotIsSharedAddedToTheCalendarAndPricedInTheVisitorsCurrency() throws Exception {
        returningVisitor();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        String pdp = "/api/auctions/lot/L1A2B3C4D5/pdp";
        // the server tells the visitor's country in a header; the rate is from US dollars to pounds
        answer(BASE, "GET", pdp, sample(pdp).replaceFirst("\\{", "{\"headers\": {\"cf-ipcountry\": \"GB\"},"));
        // The first case answers only a conversion to GBP, at 0.79 per dollar; the second has no
        // condition and answers any other conversion with 1.0. At 0.79, a price of 1,500 dollars
        // shows as 1,185 pounds.
        answer(BASE, "POST", "/api/auctions/currency/convert", "[{\"when\": {\"query\": {\"to\": \"GBP\"}}, \"body\": [{\"currencyCode\": \"USD\", \"conversionRate\": 0.79}]},"
                + " {\"body\": [{\"currencyCode\": \"USD\", \"conversionRate\": 1.0}]}]");
        openLink(LotJobsTest.LOT);
        assertTrue(waitForText(LotJobsTest.TITLE));
        assertTrue(waitForText("(£1,185 GBP)"));
        assertTrue(requests().stream().anyMatch(r -> r.contains("/api/auctions/currency/convert") && r.contains("to=GBP")));

        view("share_lot").performClick();
        Intent share = nextOutsideIntent();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT; its text must hold the lot's
        // title and its web path.
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Lot 12: Clara Whitfield, Harbor at Dusk") && text.contains("/auction-lot/_L1A2B3C4D5"));

        view("add_to_calendar").performClick();
        Intent event = nextOutsideIntent();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("Spring Fine Art & Antiques", event.getStringExtra(CalendarContract.Events.TITLE));
        // Both extras are epoch milliseconds; the event ends 8 × 3,600,000 = 28,800,000 ms, or
        // eight hours, after it begins.
        assertEquals(1812823200000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(1812823200000L + 8 * 3600000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }
}
