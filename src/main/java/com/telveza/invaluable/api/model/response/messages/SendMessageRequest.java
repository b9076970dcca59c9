/*
 * Request body for a new message, with its text, the refs it refers to and a numeric message type.
 */
package com.telveza.invaluable.api.model.response.messages;

public class SendMessageRequest {
    public String messageText;
    public String houseRef;
    public String lotRef;
    public String catalogRef;
    public int messageTypeID;
}
