/*
 * Robolectric tests of the in-app chat reached from the contact screen. openChat stubs the chat
 * host's configuration, entry list, conversation and message endpoints, signs in, walks from the
 * main screen through the account tab and contact screen into the chat, and waits for the agent's
 * greeting. sendMessage types into the chat's text field and taps send; each test then checks the
 * request bodies sent and the text on screen. The stubbed message status decides the outcome: 202
 * lets sends succeed, while 500 makes them fail and opens the retry dialog that cancelRetry
 * dismisses.
 */
package com.telveza.invaluable.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.salesforce.android.smi.ui.internal.conversation.ConversationActivity;
import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.activity.LiveChatActivity_;
import com.telveza.invaluable.activity.MainActivity_;

import org.junit.Test;

/** Contact us and live chat. */
public class LiveChatJobsTest extends AppTest {
    /**
     * Host under which every chat endpoint is stubbed, apart from the backend the other answers
     * use.
     */
    private static final String CHAT = "messaging.example";

    @Test
    public void liveChatShowsTheAgentsEntriesSendsAMessageAndListsTheConversation() throws Exception {
        openChat(202);
        // The first entry list request must name the conversation in its query.
        assertTrue(sent("GET", "/iamessage/v1/conversation/entries").get(0).contains("conversationId="));

        sendMessage("Where is my invoice?");
        // Waiting first matters: sent(...).get(0) would fail on an empty list if the post has not
        // gone out yet.
        assertTrue(waitForRequest("POST", "/iamessage/v1/conversation/message"));
        String message = sent("POST", "/iamessage/v1/conversation/message").get(0);
        assertTrue(message, message.contains("\"text\":\"Where is my invoice?\""));
        assertTrue(waitForText("Where is my invoice?"));

        // Back in the app, the conversation is stored and the chat list shows it under its subject.
        current.get().finish();
        // Finishing the chat returns to the chat list screen; follow(null) is polled for up to 20
        // seconds until it reports that activity.
        assertTrue(waitFor(() -> follow(null) instanceof LiveChatActivity_, 20000));
        assertTrue(waitForText("Where is my invoice?"));
    }

    @Test
    public void eachMessageThatFailsStaysAndRetriesItsOwnText() throws Exception {
        // With status 500 every send fails, so each message below brings up its own retry dialog.
        openChat(500);
        sendMessage("First question");
        assertTrue(waitForText("Message not sent"));
        cancelRetry();
        sendMessage("Second question");
        assertTrue(waitForText("Message not sent"));
        cancelRetry();
        // The stub switches to 202 only after both failures, so the retry below is the one send
        // that can succeed.
        answer(CHAT, "POST", "/iamessage/v1/conversation/message", "{\"status\":202,\"body\":{}}");

        // The first failed message is tapped, and Retry sends that one again.
        assertTrue(waitForText("First question"));
        withText(current.get().getWindow().getDecorView(), "First question").performClick();
        assertTrue(waitForText("Message not sent"));
        tap("positive_button");
        // Three posts in all: the two failed sends and the retry. That is why the retried body is
        // read at index 2, and it must hold the first text, not the second.
        assertTrue(waitForRequests("POST", "/iamessage/v1/conversation/message", 3));
        String retried = sent("POST", "/iamessage/v1/conversation/message").get(2);
        assertTrue(retried, retried.contains("\"text\":\"First question\""));
    }

    /**
     * messageStatus is written into the stubbed message answer's status field; for example, 500
     * makes every send fail. The other answers are fixed so that the chat can open and show one
     * agent entry.
     */
    private void openChat(int messageStatus) throws Exception {
        signIn();
        answer(CHAT, "GET", "/embeddedservice/v1/embedded-service-config",
                "{\"body\":{\"name\":\"Invaluable_Messaging\",\"deploymentType\":\"Mobile\",\"forms\":[]}}");
        answer(CHAT, "GET", "/iamessage/v1/conversation/entries", "{\"body\":{\"conversationEntries\":[{\"entryType\":\"Message\","
                + "\"identifier\":\"e1\",\"sender\":{\"subject\":\"agent-7\",\"isLocal\":false,\"role\":\"Agent\"},"
                + "\"text\":\"Hello, how can we help?\",\"timestamp\":1812823200000,\"senderDisplayName\":\"Sam\"}]}}");
        answer(CHAT, "POST", "/iamessage/v1/conversation", "{\"status\":201,\"body\":{}}");
        answer(CHAT, "POST", "/iamessage/v1/conversation/message", "{\"status\":" + messageStatus + ",\"body\":{}}");

        launch();
        assertTrue(waitFor(() -> follow(null) instanceof MainActivity_, 20000));
        tap("navigation_my_invaluable");
        assertTrue(waitFor(() -> view("contact_us_layout") != null, 10000));
        tap("contact_us_layout");
        assertTrue(waitFor(() -> view("live_chat_layout") != null, 10000));
        // tap returns the activity the tap opened, and that must be the messaging library's
        // conversation screen rather than one of the app's own.
        assertEquals(ConversationActivity.class, tap("live_chat_layout").getClass());
        assertTrue(waitForText("Hello, how can we help?"));
    }

    private void cancelRetry() {
        withText(current.get().getWindow().getDecorView(), "Cancel").performClick();
        // The dialog has to be gone before the next send, or the following wait for its text would
        // match the old dialog at once.
        assertTrue(waitFor(() -> !screenText().contains("Message not sent"), 5000));
    }

    private void sendMessage(String text) {
        ((EditText) view("send_message_text_field")).setText(text);
        view("chat_send_message_button").performClick();
    }
}
