package com.telveza.invaluable.livevideo;

/**
 * One server-sent event: its name (the "event:" field, "message" when the server gives none) and
 * its data (the "data:" lines, joined by newlines).
 */
public class MessageEvent {
    private final String event;
    private final String data;

    public MessageEvent(String event, String data) {
        this.event = event;
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public String getData() {
        return data;
    }
}
