/*
 * Runs the signed-in member through the notification and message screens of the account tab, and
 * through push messages handled by the Firebase messaging service. Each test answers the backend
 * calls first, then opens a row with openMyInvaluableRow or feeds the service directly, and checks
 * the bodies it sent and the text shown. Some steps call into views directly instead of using
 * gestures: onSwiped on the notifications fragment, scrollToPosition on the messages list, and the
 * saved intent behind each posted notification. find and tapText reach nested fragments and rows
 * of text, and assertLotPageShows ends the tests that open lot L1A2B3C4D5.
 */
package com.telveza.invaluable.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.MainActivity_;
import com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.notifications.NotificationsFragment_;
import com.telveza.invaluable.inbox.Views;
import com.telveza.invaluable.service.firebasecloudmessaging.MyFireBaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Notifications inbox and push settings, messages, receive and open push notifications. */
public class InboxJobsTest extends AppTest {

    @Test
    public void notificationsInboxListsDeletesAndOpensTheHistory() throws Exception {
        signIn();
        answer("GET", "/push/notificationCount", 200, "2");
        // Two entries: 41 is unread and carries a lot link, 40 is read and has none.
        answer("GET", "/push/notificationHistory", 200,
                "[{\"notificationID\":41,\"title\":\"You have been outbid\",\"body\":\"Lot 12 has a higher bid.\","
                        + "\"deepLink\":\"invaluable-app://lots/L1A2B3C4D5\",\"read\":false},"
                        + "{\"notificationID\":40,\"title\":\"Auction starts soon\",\"body\":\"Harbor Fine Auctions opens at noon.\",\"read\":true}]");
        answer("DELETE", "/push/notificationHistory", 200, "{}");
        openMyInvaluableRow("card_notifications");
        assertTrue(waitForText("Auction starts soon"));
        // The history is requested in pages of 30.
        assertTrue(sent("GET", "/push/notificationHistory").get(0).contains("size=30"));

        // a swipe to the left deletes the notification
        NotificationsFragment_ list = find(((MainActivity_) current.get()).getSupportFragmentManager(), NotificationsFragment_.class);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        // Positions run one ahead of the entries: the second entry, ID 40, sits at position 2, as
        // the DELETE body confirms.
        list.onSwiped(rows.findViewHolderForAdapterPosition(2), ItemTouchHelper.LEFT, 2);
        assertTrue(waitForRequest("DELETE", "/push/notificationHistory"));
        assertTrue(sent("DELETE", "/push/notificationHistory").get(0).contains("\"notificationIDs\":[40]"));
        assertTrue(waitFor(() -> !screenText().contains("Auction starts soon"), 5000));

        // Opening the unread entry marks ID 41 as read and follows its link to the lot.
        tapText("You have been outbid");
        assertTrue(waitForRequest("POST", "/push/notificationReadStatus"));
        assertTrue(sent("POST", "/push/notificationReadStatus").get(0).contains("\"notificationIDs\":[41]"));
        assertLotPageShows();
    }

    @Test
    public void pushSettingsTurnATypeOff() throws Exception {
        signIn();
        answer("GET", "/push/userPreferences", 200,
                "[{\"notificationType\":\"OUTBID_PUSH\",\"defaultText\":\"When I am outbid\",\"notificationOnForUser\":true}]");
        answer("POST", "/push/userPreferences", 200,
                "{\"notificationType\":\"OUTBID_PUSH\",\"defaultText\":\"When I am outbid\",\"notificationOnForUser\":false}");
        openMyInvaluableRow("card_notifications");
        ((TabLayout) view("tab_layout")).getTabAt(1).select();
        assertTrue(waitForText("When I am outbid"));

        // The switch starts on, so one click sends the type back with notificationOnForUser false.
        view("notification_switch").performClick();
        assertTrue(waitForRequest("POST", "/push/userPreferences"));
        String update = sent("POST", "/push/userPreferences").get(0);
        assertTrue(update, update.contains("\"notificationType\":\"OUTBID_PUSH\"") && update.contains("\"notificationOnForUser\":false"));
    }

    @Test
    public void aFailedPageOfMessagesIsAskedForAgain() throws Exception {
        signIn();
        StringBuilder page = new StringBuilder();
        // Thirty messages, with IDs 9100 to 9129 and subjects Note 0 to Note 29, fill the first
        // page, so reaching its end asks for page 2.
        for (int k = 0; k < 30; k++) {
            // A comma goes before every entry except the first, which keeps the JSON array valid.
            page.append(k == 0 ? "" : ",").append("{\"messageID\":").append(9100 + k).append(",\"msgSubject\":\"Note ").append(k)
                    .append("\",\"houseName\":\"Harbor Fine Auctions\",\"msgIsRead\":true,\"dateMsg\":{\"time\":1812823200000}}");
        }
        // Any request for page 2 gets status 500; every other request gets the 30 messages.
        answer(BASE, "GET", "/app/v2/member/messages/inbox", "[{\"when\":{\"query\":{\"pageNum\":\"2\"}},\"status\":500,\"body\":{}},"
                + "{\"status\":200,\"body\":{\"httpStatus\":200,\"data\":{\"messages\":[" + page + "]}}}]");
        openMyInvaluableRow("card_message");
        assertTrue(waitForText("Note 0"));
        RecyclerView rows = (RecyclerView) view("recycler_view");
        rows.scrollToPosition(29);
        assertTrue(waitForSent("GET", "/app/v2/member/messages/inbox", "pageNum=2&"));
        // After the failure, scrolling up and back to the end must ask for page 2 again: request 0
        // is page 1, request 1 is the failed page 2, and request 2 is the retry.
        settle(500);
        rows.scrollToPosition(0);
        settle(200);
        rows.scrollToPosition(29);
        assertTrue(waitForRequests("GET", "/app/v2/member/messages/inbox", 3));
        String again = sent("GET", "/app/v2/member/messages/inbox").get(2);
        assertTrue(again, again.contains("pageNum=2&"));
    }

    @Test
    public void messageCentreOpensAMessageRepliesAndDeletesIt() throws Exception {
        signIn();
        answer("GET", "/app/v2/member/messages/inbox", 200, "{\"httpStatus\":200,\"data\":{\"messages\":[{\"messageID\":9001,"
                + "\"msgSubject\":\"Shipping for lot 12\",\"houseName\":\"Harbor Fine Auctions\",\"senderName\":\"Alex Reed\","
                + "\"msgText\":\"Your lot ships on Monday.\",\"msgIsRead\":false,\"dateMsg\":{\"time\":1812823200000}}]}}");
        answer("POST", "/app/v2/member/messages/inbox/read", 200, "{}");
        answer("POST", "/app/member/messages/inbox/reply/9001", 200, "{}");
        answer("POST", "/app/v2/member/messages/inbox/delete", 200, "{}");
        openMyInvaluableRow("card_message");
        assertTrue(waitForText("Shipping for lot 12"));
        // The message inbox numbers its pages from 1.
        assertTrue(sent("GET", "/app/v2/member/messages/inbox").get(0).contains("pageNum=1&"));

        tapText("Shipping for lot 12");
        // the message's own screen: its sender and house (the list shows the house alone)
        assertTrue(waitForText("Alex Reed\nHarbor Fine Auctions"));
        assertTrue(screenText().contains("Your lot ships on Monday."));
        assertTrue(waitForRequest("POST", "/app/v2/member/messages/inbox/read"));
        assertTrue(sent("POST", "/app/v2/member/messages/inbox/read").get(0).contains("\"messageID\":9001"));

        tap("reply");
        assertTrue(waitForText("Re: Shipping for lot 12"));
        // The reply box is found by looking up its id by name in the app's resources.
        Views.field(current.get().getWindow().getDecorView(), app.getResources().getIdentifier("message", "id", app.getPackageName()))
                .setText("Can it ship on Friday?");
        tap("send_message");
        assertTrue(waitForRequest("POST", "/app/member/messages/inbox/reply/9001"));
        String reply = sent("POST", "/app/member/messages/inbox/reply/9001").get(0);
        assertTrue(reply, reply.contains("\"msgText\":\"Can it ship on Friday?\"") && reply.contains("\"messageID\":9001"));

        // The message screen shows again after the reply; deleting its only message leaves the
        // inbox empty.
        assertTrue(waitForText("Alex Reed\nHarbor Fine Auctions"));
        tap("delete");
        assertTrue(waitForRequest("POST", "/app/v2/member/messages/inbox/delete"));
        assertTrue(sent("POST", "/app/v2/member/messages/inbox/delete").get(0).contains("\"messageID\":9001"));
        assertTrue(waitForText("Your inbox is empty."));
    }

    @Test
    public void aPushIsPostedAndOpeningItShowsItsLot() throws Exception {
        signIn();
        // Keys starting with gcm.notification. become the RemoteMessage's title and body;
        // notificationID, notificationType and data are its data fields, and data holds the target
        // link.
        Bundle push = new Bundle();
        push.putString("gcm.notification.title", "You have been outbid");
        push.putString("gcm.notification.body", "Lot 12 has a higher bid.");
        push.putString("notificationID", "77");
        push.putString("notificationType", "OUTBID_PUSH");
        push.putString("data", "invaluable-app://lots/L1A2B3C4D5");
        MyFireBaseMessagingService messaging = Robolectric.buildService(MyFireBaseMessagingService.class).create().get();
        // A new token is registered with the backend before any push arrives.
        messaging.onNewToken("fcm-token-1");
        assertTrue(waitForRequest("POST", "/push/deviceRegistration"));
        assertTrue(sent("POST", "/push/deviceRegistration").get(0).contains("\"deviceToken\":\"fcm-token-1\""));

        messaging.onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> shadowOf(manager).size() == 1, 10000));
        // The second push copies the first and changes its title, ID and link but keeps the body
        // and type, so the two differ only where the test looks.
        Bundle second = new Bundle(push);
        second.putString("gcm.notification.title", "Auction starts soon");
        second.putString("notificationID", "78");
        second.putString("data", "invaluable-app://lots/L2E4F5G6H7");
        messaging.onMessageReceived(new RemoteMessage(second));
        assertTrue(waitFor(() -> shadowOf(manager).size() == 2, 10000));

        // each push opens its own target: the second one first, then the first one
        follow(shadowOf(posted(manager, "Auction starts soon").contentIntent).getSavedIntent());
        assertTrue(waitForRequest("POST", "/push/notificationReadStatus"));
        assertTrue(sent("POST", "/push/notificationReadStatus").get(0).contains("\"notificationIDs\":[78]"));
        assertTrue(waitForRequest("GET", "/api/auctions/lot/L2E4F5G6H7/pdp"));

        follow(shadowOf(posted(manager, "You have been outbid").contentIntent).getSavedIntent());
        assertTrue(waitForSent("POST", "/push/notificationReadStatus", "\"notificationIDs\":[77]"));
        assertLotPageShows();
    }

    // ---- helpers ------------------------------------------------------------------------------------

    /** The posted notification with this title. */
    private static Notification posted(NotificationManager manager, String title) {
        // Matches on the content title, and fails with NoSuchElementException when no posted
        // notification has it.
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> title.equals(shadowOf(n).getContentTitle().toString())).findFirst().orElseThrow();
    }

    /** The signed-in member's launcher, the My Invaluable tab, then the row with this id. */
    private void openMyInvaluableRow(String row) {
        launch();
        // follow(null) is polled for up to 20 seconds until the screen it returns is a
        // MainActivity_.
        assertTrue(waitFor(() -> follow(null) instanceof MainActivity_, 20000));
        tap("navigation_my_invaluable");
        assertTrue(waitFor(() -> view(row) != null, 10000));
        tap(row);
    }

    /** The sample lot L1A2B3C4D5's own page (its title alone also shows in the home screen's lists). */
    private void assertLotPageShows() {
        assertTrue(waitForRequest("GET", "/api/auctions/lot/L1A2B3C4D5/pdp"));
        assertTrue(waitForText("A calm harbor at the last light of day"));
    }

    /** The fragment of this class among the screen's fragments and theirs. */
    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        // Searches depth first: each fragment is checked before its children, the first match
        // wins, and the result is null when nothing matches.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps the view that holds this text, and follows what the app starts. */
    private void tapText(String text) {
        // The failure message names the current activity and all its text, to show what the screen
        // held when the text was missing.
        assertTrue(text + " shows on " + current.get() + ":\n" + screenText(), Views.clickText(current.get().getWindow().getDecorView(), text));
        follow(null);
    }
}
