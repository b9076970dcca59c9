/*
 * Stores rows through the app's Room DAOs and reads them back, both directly and through the
 * screens that use them. Conversations are listed per member with the newest first, and inserting
 * the same UUID again replaces the row. A stored conversation shows in live chat and reopens with
 * its UUID as conversationId. A two-day-old seller rating is served from the database with no
 * request, while a twenty-day-old one is fetched once and replaced. All database work goes through
 * onWorker.
 */
package com.telveza.invaluable.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.salesforce.android.smi.ui.internal.conversation.ConversationActivity;
import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.activity.LiveChatActivity_;
import com.telveza.invaluable.activity.MainActivity_;
import com.telveza.invaluable.database.AppDatabase;
import com.telveza.invaluable.database.model.Conversation;
import com.telveza.invaluable.database.model.SellerRating;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;

import org.junit.Test;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The app's database: live chat conversations and seller ratings, stored and read back by the app. */
public class ChatAndRatingStoreTest extends AppTest {
    /**
     * One day in milliseconds, 86,400,000, used to age rows before they are stored.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    @Test
    public void conversationsAreKeptPerMemberNewestFirstAndReplacedByUuid() throws Exception {
        AppDatabase db = InvaluableDbService_.getInstance_(app).getDatabase();
        long now = System.currentTimeMillis();
        // All four inserts and the read run in one worker call, so the read sees every write.
        List<Conversation> stored = onWorker(() -> {
            db.conversationDaoAccess().insertConversation(new Conversation(5L, "c-old", null, null, new Date(now - DAY)));
            db.conversationDaoAccess().insertConversation(new Conversation(5L, "c-new", null, "Shipping", new Date(now)));
            // This row belongs to member 6 and must not appear in member 5's list.
            db.conversationDaoAccess().insertConversation(new Conversation(6L, "c-other", null, null, new Date(now)));
            // the chat gave the older conversation its agent and subject
            db.conversationDaoAccess().insertConversation(new Conversation(5L, "c-old", "Sam", "Invoice", new Date(now - DAY)));
            return db.conversationDaoAccess().getAllConversations(5L);
        });
        // Two rows, not three: the second "c-old" insert replaced the first, and member 6's row is
        // left out.
        assertEquals(2, stored.size());
        // "c-new" is dated now and "c-old" is dated a day earlier, so newest-first order puts
        // "c-new" first.
        assertEquals("c-new", stored.get(0).getConversationUUID());
        assertNull(stored.get(0).getAgentName());
        assertEquals("c-old", stored.get(1).getConversationUUID());
        // The replacing insert's agent and subject are the ones kept, not the nulls of the first
        // "c-old" row.
        assertEquals("Sam", stored.get(1).getAgentName());
        assertEquals("Invoice", stored.get(1).getSubject());
        // The stored date comes back to the millisecond.
        assertEquals(now - DAY, stored.get(1).getDate().getTime());
        assertEquals(Long.valueOf(5L), stored.get(1).getMemberId());
    }

    @Test
    public void aStoredConversationIsListedAndReopensUnderItsOwnId() throws Exception {
        signIn();
        // The signed-in member's id is read from preferences, so the conversation is stored under
        // the member the screens will list.
        long member = new InvaluablePreferences_(app).memberId().getOr(1L);
        String uuid = "6f1c2a7e-3b4d-4e5f-8a9b-0c1d2e3f4a5b";
        AppDatabase db = InvaluableDbService_.getInstance_(app).getDatabase();
        onWorker(() -> {
            db.conversationDaoAccess().insertConversation(new Conversation(member, uuid, "Sam", "Invoice question", new Date()));
            return null;
        });
        // An empty entry list lets the conversation screen open with no messages from the
        // messaging host.
        answer("messaging.example", "GET", "/iamessage/v1/conversation/entries", "{\"body\":{\"conversationEntries\":[]}}");

        launch();
        assertTrue(waitFor(() -> follow(null) instanceof MainActivity_, 20000));
        tap("navigation_my_invaluable");
        assertTrue(waitFor(() -> view("contact_us_layout") != null, 10000));
        tap("contact_us_layout");
        assertTrue(waitFor(() -> view("live_chat_layout") != null, 10000));
        // tap returns the started screen, and the live chat screen lists the stored conversations.
        assertEquals(LiveChatActivity_.class, tap("live_chat_layout").getClass());
        assertTrue(waitForText("Invoice question"));
        assertTrue(screenText().contains("Sam"));

        assertTrue(Views.clickText(current.get().getWindow().getDecorView(), "Invoice question"));
        // Clicking the subject starts the chat library's conversation screen.
        assertEquals(ConversationActivity.class, follow(null).getClass());
        assertTrue(waitForRequest("GET", "/iamessage/v1/conversation/entries"));
        // The entries request carries the stored UUID, so the reopened chat is the stored one.
        assertTrue(sent("GET", "/iamessage/v1/conversation/entries").get(0).contains("conversationId=" + uuid));
    }

    @Test
    public void aSellersRatingIsReadFromTheDatabaseUntilItIsFifteenDaysOld() throws Exception {
        AppDatabase db = InvaluableDbService_.getInstance_(app).getDatabase();
        onWorker(() -> {
            // Stored two days ago with a bottom line of 4.0 and 10 reviews.
            db.sellerRatingsDaoAccess().insertSellerRating(new SellerRating("HFRESH0001", 4.0, new Date(System.currentTimeMillis() - 2 * DAY), 10));
            // Stored twenty days ago with 3.0 and 7 reviews.
            db.sellerRatingsDaoAccess().insertSellerRating(new SellerRating("H7K2M9PQ01", 3.0, new Date(System.currentTimeMillis() - 20 * DAY), 7));
            return null;
        });

        // The two-day-old row is returned unchanged, and no product request is sent for it.
        assertEquals(4.0, rating("HFRESH0001").getBottomLine(), 0);
        assertTrue(sent("GET", "/products/*").isEmpty());

        SellerRating refreshed = rating("H7K2M9PQ01");
        // 4.6 and 128 come from the server's sample answer, not from the stored 3.0 and 7.
        assertEquals(4.6, refreshed.getBottomLine(), 1e-6);
        assertEquals(128, refreshed.getTotalReviews());
        // the server logs a request once it has answered it
        assertTrue(waitForRequest("GET", "/products/*"));
        // Exactly one fetch, for the stale seller only.
        assertEquals(1, sent("GET", "/products/*").size());
        // the stale row gives way to the fetched one, which the app stores in the background
        assertTrue(waitFor(() -> {
            List<SellerRating> rows = onWorker(() -> db.sellerRatingsDaoAccess().getAllRatings("H7K2M9PQ01"));
            // One row holding 128 reviews means the fetched rating replaced the old one rather
            // than being added beside it.
            return rows.size() == 1 && rows.get(0).getTotalReviews() == 128;
        }, 5000));
    }

    /** The rating as the app's seller screens ask for it. */
    private SellerRating rating(String sellerRef) {
        // The callback may run on another thread, so the result goes through an AtomicReference
        // that the polling can read.
        AtomicReference<SellerRating> loaded = new AtomicReference<>();
        InvaluableService_.getInstance_(app).getSellerRating("Harbor Fine Auctions", sellerRef, false, loaded::set);
        // Fails the test if the callback gives nothing within ten seconds.
        assertTrue(waitFor(() -> loaded.get() != null, 10000));
        return loaded.get();
    }

    /** Room reads and writes off the main thread, as the app does. */
    private static <T> T onWorker(Callable<T> work) {
        // Room by default refuses queries on the main thread, so the work runs on a fresh thread.
        // get() waits at most ten seconds, and a timeout or an exception from the work becomes an
        // AssertionError.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        try {
            return task.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
