/*
 * Checks that three kinds of link reach the same lot screen. Each test answers a lot page under a
 * ref of its own, opens a link, and passes the activity shown to opensTheLot, which requires
 * MainActivity_, a request for that ref's lot page and the title on screen. lot() runs before the
 * link opens, so the answer is registered before the app asks for it.
 */
package com.telveza.invaluable.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.activity.MainActivity_;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** An app link, a web link and a marketing e-mail's click link each open the lot's screen. */
public class DeepLinkJobsTest extends AppTest {

    /** The backend's lot page for ref, made from a sample lot with another ref and title. */
    private void lot(String ref, String title) throws IOException {
        // Samples are stored under the data directory by host, method and path, with a .json
        // ending; the L2E4F5G6H7 sample is reused for every ref.
        String sample = new String(Files.readAllBytes(data.resolve(BASE + "/GET/api/auctions/lot/L2E4F5G6H7/pdp.json")), StandardCharsets.UTF_8);
        answer(BASE, "GET", "/api/auctions/lot/" + ref + "/pdp", sample.replace("L2E4F5G6H7", ref).replace("Blue Glazed Porcelain Vase", title));
    }

    private void opensTheLot(Activity shown, String ref, String title) {
        assertEquals(MainActivity_.class, shown.getClass());
        assertTrue(waitForRequest("GET", "/api/auctions/lot/" + ref + "/pdp"));
        assertTrue(waitForText(title));
    }

    @Test
    public void appLinkOpensTheLot() throws Exception {
        lot("LDEEP00001", "Harbor Lighthouse Study");
        returningVisitor();
        opensTheLot(openLink("invaluable-app://lots/LDEEP00001"), "LDEEP00001", "Harbor Lighthouse Study");
    }

    @Test
    public void webLinkOpensTheLot() throws Exception {
        lot("LDEEP00002", "Ship Portrait");
        returningVisitor();
        // The web link carries a slug before the ref and a tracking query after it; the lot must
        // still load by its ref.
        opensTheLot(openLink("https://www.bidmarket.example/auction-lot/ship-portrait-LDEEP00002?utm_source=newsletter"),
                "LDEEP00002", "Ship Portrait");
    }

    @Test
    public void emailClickLinkIsFollowedToTheLot() throws Exception {
        lot("LDEEP00003", "Pewter Candlesticks");
        // The click host answers with a 302 whose Location is the web link, so the app must follow
        // the redirect; the last check confirms the next request went to the web host.
        answer("click.e.telveza.com", "GET", "/ls/click/8842", "{\"status\":302,\"headers\":{\"Location\":"
                + "\"https://www.bidmarket.example/auction-lot/pewter-candlesticks-LDEEP00003?utm_source=email\"}}");
        returningVisitor();
        opensTheLot(openLink("https://click.e.telveza.com/ls/click/8842"), "LDEEP00003", "Pewter Candlesticks");
        assertTrue(sent("GET", "/auction-lot/pewter-candlesticks-LDEEP00003").get(0).contains("www.bidmarket.example"));
    }
}
