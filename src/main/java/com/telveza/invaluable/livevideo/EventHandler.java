/*
 * Callbacks for an event stream: notified on open, for each received MessageEvent, and with the
 * exception on an error.
 */
package com.telveza.invaluable.livevideo;

public interface EventHandler {
    void onOpen();
    void onMessage(MessageEvent messageEvent);
    void onError(Exception e);
}
