/*
 * Covers two routes from notifications. AppUtils.shouldDeepLinkIntoLiveAuction sorts the
 * notification types. open() then starts DeepLinkActivity_ with a push's extras and captures the
 * intent it starts for MainActivity_, whose extras carry the type, ref, link and live-auction
 * flag. reads() counts read-status posts, so the test can see which pushes were marked read. The
 * second test opens a message-centre notification from the history list and checks that the linked
 * inbox message opens.
 */
package com.telveza.invaluable.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.activity.DeepLinkActivity_;
import com.telveza.invaluable.activity.MainActivity_;
import com.telveza.invaluable.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The notification types and the screens that opening a notification leads to. */
public class NotificationRoutingTest extends AppTest {

    @Test
    public void onlyLiveTypesWithAnIdPushIntoTheLiveAuction() throws Exception {
        // One entry is lowercase, so this check accepts that type in either case.
        for (String live : new String[]{"OUTBID_PUSH", "UPCOMING_BID_LIVE_PUSH", "upcoming_watched_lot_live_push", "LIVE_SALE_STARTING_PUSH"}) {
            assertTrue(live, AppUtils.shouldDeepLinkIntoLiveAuction(live));
        }
        assertFalse(AppUtils.shouldDeepLinkIntoLiveAuction("WATCHED_LOT_CLOSING_PUSH"));
        // A missing type gives false rather than an exception.
        assertFalse(AppUtils.shouldDeepLinkIntoLiveAuction(null));

        returningVisitor();
        // A numeric id with a live type: the main screen is told to push into the live auction.
        Intent live = open("77", "OUTBID_PUSH");
        assertTrue(live.getBooleanExtra(MainActivity_.PUSH_INTO_LIVE_AUCTION_EXTRA, false));
        assertEquals("OUTBID_PUSH", live.getStringExtra(MainActivity_.NOTIFICATION_TYPE_EXTRA));
        // The ref is the lot code at the end of the data link, and the full link is passed on as
        // well.
        assertEquals("L1A2B3C4D5", live.getStringExtra(MainActivity_.DEEP_LINK_REF_EXTRA));
        assertEquals("invaluable-app://lots/L1A2B3C4D5", live.getStringExtra(MainActivity_.DEEP_LINK_URL_EXTRA));

        // A numeric id but a type that is not live: no live-auction flag.
        assertFalse(open("78", "WATCHED_LOT_CLOSING_PUSH").getBooleanExtra(MainActivity_.PUSH_INTO_LIVE_AUCTION_EXTRA, false));
        // An id that is no number marks nothing read and keeps the lot out of the live auction.
        Intent noId = open("n79", "OUTBID_PUSH");
        // A live type is not enough on its own; without a numeric id the flag stays false, but the
        // ref still reaches the main screen.
        assertFalse(noId.getBooleanExtra(MainActivity_.PUSH_INTO_LIVE_AUCTION_EXTRA, false));
        assertEquals("L1A2B3C4D5", noId.getStringExtra(MainActivity_.DEEP_LINK_REF_EXTRA));
        // Ids 77 and 78 each give one read-status post, and n79 gives none, so the count settles
        // at 2.
        assertTrue(waitFor(() -> reads() == 2, 5000));
    }

    @Test
    public void aMessageCentreNotificationOpensThatMessage() throws Exception {
        signIn();
        // The body holds a newline and the deep link points at message 9001, one of the two
        // messages answered below.
        answer("GET", "/push/notificationHistory", 200, "[{\"notificationID\":42,\"title\":\"New message\","
                + "\"body\":\"Harbor Fine Auctions\\nwrote to you\",\"deepLink\":\"invaluable-app://my-account/message-center/9001\",\"read\":true}]");
        // Two messages come from the same house, so only the id in the deep link picks 9001 over
        // 9000.
        answer("GET", "/app/v2/member/messages/inbox", 200, "{\"httpStatus\":200,\"data\":{\"messages\":["
                + "{\"messageID\":9000,\"msgSubject\":\"Welcome\",\"houseName\":\"Harbor Fine Auctions\",\"msgIsRead\":true},"
                + "{\"messageID\":9001,\"msgSubject\":\"Shipping for lot 12\",\"houseName\":\"Harbor Fine Auctions\","
                + "\"senderName\":\"Alex Reed\",\"msgText\":\"Your lot ships on Monday.\",\"msgIsRead\":true}]}}");
        launch();
        assertTrue(waitFor(() -> follow(null) instanceof MainActivity_, 20000));
        ((MainActivity_) current.get()).showMyNotifications();
        // A message-centre notification's body shows on one line.
        assertTrue(waitForText("Harbor Fine Auctions wrote to you"));

        assertTrue(Views.clickText(current.get().getWindow().getDecorView(), "New message"));
        assertTrue(waitForRequest("GET", "/app/v2/member/messages/inbox"));
        // The message itself opens: its sender and house show only on the message's own screen.
        assertTrue(waitForText("Alex Reed\nHarbor Fine Auctions"));
        // This text belongs only to message 9001, which proves the right message opened.
        assertTrue(screenText().contains("Your lot ships on Monday."));
    }

    /**
     * An IOException counts as -1, so a waitFor comparing with 2 keeps polling instead of
     * throwing.
     */
    private int reads() {
        try {
            return sent("POST", "/push/notificationReadStatus").size();
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    /** Opens a lot push's notification as the device does, and gives the main screen's intent. */
    private Intent open(String id, String type) {
        // The intent is built as a push delivers it: the id as a string, the type, and the lot
        // link under "data".
        Intent push = new Intent(app, DeepLinkActivity_.class)
                .putExtra("notificationID", id)
                .putExtra("notificationType", type)
                .putExtra("data", "invaluable-app://lots/L1A2B3C4D5");
        // Robolectric's setup() takes the activity through create, start and resume, so it handles
        // the push at once.
        controllers.add(Robolectric.buildActivity(DeepLinkActivity_.class, push).setup());
        Intent[] started = new Intent[1];
        // Polls until the activity starts something; a one-element array holds the result because
        // the lambda cannot assign a local.
        assertTrue(waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertNotNull(started[0].getComponent());
        // Only a start of MainActivity_ is accepted as the push's destination.
        assertEquals(MainActivity_.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
