/*
 * Holds a message list response; getAllMessages never returns null.
 */
package com.telveza.invaluable.api.model.response.messages;

import java.util.ArrayList;
import java.util.List;

public class MessagesResponse {

    public Integer httpStatus;
    public Data data;

    public List<Message> getAllMessages() {
        if (data != null && data.messages != null) {
            // Returns the parsed list itself, so changes made by the caller change this response
            // too.
            return data.messages;
        }
        return new ArrayList<>();
    }

    public class Data {
        public List<Message> messages;
    }
}
