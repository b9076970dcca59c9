/*
 * Request body for a reply: the message being replied to and the reply text.
 */
package com.telveza.invaluable.api.model.response.messages;

public class ReplyMessageRequest {
    public Long messageID;
    public String msgText;
}
