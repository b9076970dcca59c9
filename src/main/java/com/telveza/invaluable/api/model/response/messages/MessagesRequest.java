/*
 * Request body that names a set of messages, one ID per entry.
 */
package com.telveza.invaluable.api.model.response.messages;

import java.util.List;

public class MessagesRequest {
    public List<MessageRequestItem> messageList;

    public static class MessageRequestItem {
        public Long messageID;
    }
}
