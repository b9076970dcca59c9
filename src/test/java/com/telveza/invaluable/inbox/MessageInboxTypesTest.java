/*
 * Checks that the picker's string array and MessageInboxType agree position by position, that an
 * unknown position falls back to INBOX, and that each type reads and deletes messages in its own
 * folder. For each type, the folder path comes from the lowercased title, and both the list and
 * delete endpoints get their own answers. The returned subject names the type, so it shows which
 * folder answered.
 */
package com.telveza.invaluable.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;
import com.telveza.invaluable.api.model.response.messages.MessagesRequest;
import com.telveza.invaluable.service.InvaluableService;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.util.AppUtils;

import org.junit.Test;

import java.util.Collections;

/** The message centre's mailboxes: the picker's order, and the folder each one reads and deletes in. */
public class MessageInboxTypesTest extends AppTest {

    @Test
    public void eachMailboxOfThePickerReadsAndDeletesInItsOwnFolder() throws Exception {
        String[] picker = app.getResources().getStringArray(R.array.message_inbox_types);
        // Equal counts, together with the loop below, tie each picker entry to exactly one type.
        assertEquals(MessageInboxType.values().length, picker.length);
        for (int position = 0; position < picker.length; position++) {
            MessageInboxType type = MessageInboxType.getInboxType(position);
            assertEquals(picker[position], type.getTitle());
            assertEquals(position, type.getPosition());
        }
        // A position of -1 matches no entry and gives INBOX.
        assertEquals(MessageInboxType.INBOX, MessageInboxType.getInboxType(-1));

        signIn();
        InvaluableService service = InvaluableService_.getInstance_(app);
        MessagesRequest.MessageRequestItem item = new MessagesRequest.MessageRequestItem();
        item.messageID = 9001L;
        for (MessageInboxType type : MessageInboxType.values()) {
            // For example, INBOX's title lowercases to the inbox folder that the notification test
            // also reads.
            String folder = "/app/v2/member/messages/" + type.getTitle().toLowerCase();
            // The subject embeds the enum name, for example "In INBOX", so a wrong folder would
            // show up as a wrong subject.
            answer("GET", folder, 200, "{\"httpStatus\":200,\"data\":{\"messages\":[{\"messageID\":9001,\"msgSubject\":\"In " + type + "\"}]}}");
            answer("POST", folder + "/delete", 200, "{}");

            // Asks for page 2 with 30 messages per page.
            assertEquals("In " + type, service.getMessages(type, 2, 30).getAllMessages().get(0).getMsgSubject());
            assertTrue(sent("GET", folder).get(0).contains("pageNum=2&displayNum=30"));
            // AppUtils.getDeleteType turns the mailbox type into the delete call's type, and the
            // delete must land in the same folder.
            service.updateMessages(AppUtils.getDeleteType(type), Collections.singletonList(item));
            // The delete body names the message only by its id, 9001.
            assertTrue(sent("POST", folder + "/delete").get(0).contains("\"messageList\":[{\"messageID\":9001}]"));
        }
    }
}
