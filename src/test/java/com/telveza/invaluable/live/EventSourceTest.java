/*
 * Checks how EventSource parses a server-sent event stream served from a data file. The handler
 * records opens and messages in one list and errors in another. connect() runs until the stream
 * ends, and the end arrives through onError.
 */
package com.telveza.invaluable.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.livevideo.EventHandler;
import com.telveza.invaluable.livevideo.EventSource;
import com.telveza.invaluable.livevideo.MessageEvent;

import org.junit.Test;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

/** The live auction's event stream as EventSource reads it: names, data lines, comments. */
public class EventSourceTest extends AppTest {

    @Test
    public void eventsAreNamedJoinedAndFreeOfComments() throws Exception {
        // Data files are laid out as host/method/path, with .sse for the event stream. Comment
        // lines start with a colon, and a blank line ends each event.
        write("broker.bidhall.example/GET/am2b/auction/T1/event.sse", ": connected\n\n"
                + "event: lot\ndata: {\"a\":1}\n\n"
                + "event:sell\n: a comment inside the event\ndata:{\"b\":\ndata:  2}\n\n"
                + "data: unnamed\n\n"
                + "event: timer\n\n"
                + ": end\n");
        List<String> seen = new ArrayList<>();
        List<Exception> errors = new ArrayList<>();
        EventSource source = new EventSource("https://broker.bidhall.example/am2b/auction/T1/event", new EventHandler() {
            public void onOpen() {
                seen.add("open");
            }

            public void onMessage(MessageEvent e) {
                seen.add(e.getEvent() + "=" + e.getData());
            }

            public void onError(Exception e) {
                errors.add(e);
            }
        });
        source.connect();
        // Waiting for the first error is waiting for the end of the file, since the stream ends
        // there.
        assertTrue(waitFor(() -> !errors.isEmpty(), 10000));
        // Traced: "event:sell" needs no space; the comment line is skipped. The two data lines
        // join with a newline, and only one leading space is cut from "  2". Unnamed data is named
        // "message". "timer" has no data and is not delivered.
        assertEquals("[open, lot={\"a\":1}, sell={\"b\":\n 2}, message=unnamed]", seen.toString());
        // the stream's end is reported, not taken for a message
        assertTrue(errors.get(0) instanceof EOFException);
    }
}
