/*
 * Reads a server-sent event stream over HTTP on a background thread and passes the open, each
 * event and any failure to an EventHandler on the main thread. connect starts a reader thread.
 * close sets the volatile closed flag and disconnects the live connection, which ends a blocked
 * read. The onOpen and onMessage posts check closed again on the main thread before calling the
 * handler.
 */
package com.telveza.invaluable.livevideo;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.channels.UnresolvedAddressException;
import java.nio.charset.StandardCharsets;

/**
 * Server-sent events client: reads the event stream at a URL on a background thread and hands the
 * open, each event and any error to its handler on the main thread.
 */
public class EventSource {
    private final String url;
    private final EventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean closed;
    /**
     * Set by the reader thread so that close, running on another thread, can disconnect it in the
     * middle of a read.
     */
    private volatile HttpURLConnection connection;

    public EventSource(String url, EventHandler handler) {
        this.url = url;
        this.handler = handler;
    }

    public void connect() {
        // Resetting the flag lets the same instance connect again after close; each call starts a
        // new reader thread.
        closed = false;
        new Thread(this::read, "EventSource").start();
    }

    public void close() {
        closed = true;
        HttpURLConnection current = connection;
        if (current != null) {
            current.disconnect();
        }
    }

    private void read() {
        HttpURLConnection current = null;
        try {
            URL address = new URL(url);
            if (new InetSocketAddress(address.getHost(), 443).isUnresolved()) {
                throw new UnresolvedAddressException();
            }
            current = (HttpURLConnection) address.openConnection();
            connection = current;
            current.setRequestProperty("Accept", "text/event-stream");
            // Any status outside 200–299 becomes an IOException reported through onError; for
            // example, 404 / 100 is 4.
            if (current.getResponseCode() / 100 != 2) {
                throw new IOException("Event stream answered " + current.getResponseCode());
            }
            mainHandler.post(() -> {
                if (!closed) handler.onOpen();
            });
            BufferedReader reader = new BufferedReader(new InputStreamReader(current.getInputStream(), StandardCharsets.UTF_8));
            String event = null;
            StringBuilder data = null;
            String line;
            while (!closed && (line = reader.readLine()) != null) {
                // A blank line ends an event. The event is sent only if at least one data line
                // arrived, and then both fields are reset.
                if (line.isEmpty()) {
                    if (data != null) {
                        // The message is built now because data is reset before the posted
                        // runnable runs.
                        MessageEvent message = new MessageEvent(event == null ? "message" : event, data.toString());
                        mainHandler.post(() -> {
                            if (!closed) handler.onMessage(message);
                        });
                    }
                    event = null;
                    data = null;
                } else if (line.startsWith("event:")) {
                    event = line.substring(6).trim();
                } else if (line.startsWith("data:")) {
                    String value = line.substring(5);
                    // Only one leading space is dropped, so "data:  x" gives " x".
                    value = value.startsWith(" ") ? value.substring(1) : value;
                    // Data lines are joined with newlines, so "data: a" followed by "data: b"
                    // gives "a\nb".
                    data = data == null ? new StringBuilder(value) : data.append('\n').append(value);
                }
            }
            // If the stream ends without close, it counts as a failure so that the handler hears
            // about it.
            if (!closed) {
                throw new EOFException("Event stream ended");
            }
        } catch (Exception e) {
            // Skips the exception that close causes when it disconnects the connection.
            if (!closed) {
                mainHandler.post(() -> handler.onError(e));
            }
        } finally {
            if (current != null) {
                current.disconnect();
            }
        }
    }
}
