package com.telveza.invaluable.live;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorratec.shadows.ShadowAudioTrack;
import com.lorratec.shadows.ShadowClient;
import com.lorratec.shadows.ShadowSubscriber;
import com.lorratec.shadows.ShadowVideoTrack;
import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.activity.LiveAuctionActivity_;

import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * The live auction's console against the stand-in server: the sample live catalog in progress, the
 * member approved for it (approval id AP-77, GUID G-77), two lots (30001 = lot 12, 30002 = lot 13),
 * the events that the test streams, and the live-video engine's shadows.
 */
@Config(shadows = {ShadowClient.class, ShadowSubscriber.class, ShadowAudioTrack.class, ShadowVideoTrack.class})
public abstract class LiveConsole extends AppTest {
    protected static final String CATALOG = "C4R8T2Y6WB";

    /** One event of the stream about one lot; accepted is the approval id of the winning bid. */
    protected static String event(String name, String message, long lotId, String lotNumber, long bid, long ask, String accepted) {
        return "event: " + name + "\ndata: {\"auctionState\":\"Open\",\"message\":\"" + message + "\",\"items\":[{\"itemId\":" + lotId
                + ",\"lotNumber\":\"" + lotNumber + "\",\"currentBid\":" + bid + ",\"askPrice\":" + ask + ",\"currency\":\"USD\","
                + "\"currentWinner\":\"internet\",\"acceptedApprovalId\":\"" + accepted + "\",\"signInCount\":14}]}\n\n";
    }

    protected void liveCatalog() throws IOException {
        Path catalog = data.resolve(BASE + "/GET/api/auctions/catalog/" + CATALOG + ".json");
        Files.write(catalog, new String(Files.readAllBytes(catalog), StandardCharsets.UTF_8).replace("\"inProgress\": false",
                "\"inProgress\": true, \"bidderCatalogStatus\": {\"approvalStat\": \"a\", \"approvalId\": \"AP-77\", \"liveApprovalGuid\": \"G-77\"}")
                .getBytes(StandardCharsets.UTF_8));
        answer("GET", "/api/auctions/consoleCatalogInfo/catalogRef/" + CATALOG, 200, "{\"lotIDList\":[30001,30002]}");
        answer("GET", "/api/auctions/lot/consoleLotInfo/catalogRef/" + CATALOG + "/lotID/{}", 200, "{\"lots\":["
                + "{\"lotID\":30001,\"lotRef\":\"L1A2B3C4D5\",\"lotNumber\":\"12\",\"title\":\"Harbor at Dusk\",\"estimateLow\":2000,\"estimateHigh\":3000,\"currencyCode\":\"USD\"},"
                + "{\"lotID\":30002,\"lotRef\":\"L2E4F5G6H7\",\"lotNumber\":\"13\",\"title\":\"Silver Teapot\",\"estimateLow\":400,\"estimateHigh\":600,\"currencyCode\":\"USD\"}]}");
        answer("live.bidhall.example", "POST", "/ltc/" + CATALOG + "/bidStatus", "{\"body\":{\"bidLimit\":50000,\"creditRemaining\":50000}}");
        answer("live.bidhall.example", "POST", "/ltc/" + CATALOG + "/signin", "{\"status\":200}");
        answer("live.bidhall.example", "POST", "/ltc/" + CATALOG + "/signout", "{\"status\":200}");
        answer("broker.bidhall.example", "POST", "/am2b/auction/" + CATALOG + "/bid", "{\"status\":200}");
        answer("director.lorratec.com", "POST", "/api/director/subscribe",
                "{\"body\":{\"status\":\"success\",\"data\":{\"jwt\":\"jwt-77\",\"streamAccountId\":\"acc-1\"}}}");
    }

    /** Adds events to the stream; the server sends what is added while the stream is open. */
    protected void stream(String events) throws IOException {
        Path file = data.resolve("broker.bidhall.example/GET/am2b/auction/" + CATALOG + "/event.sse");
        Files.createDirectories(file.getParent());
        Files.write(file, events.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** The signed-in member opens the catalog by its link and taps its live button; the stream starts with firstEvents. */
    protected void enterConsole(String firstEvents) throws Exception {
        signIn();
        liveCatalog();
        stream(firstEvents);
        openLink("invaluable-app://auctions/" + CATALOG);
        assertTrue(waitFor(() -> {
            View enter = withText(current.get().getWindow().getDecorView(), "Enter Live Auction");
            if (enter != null) {
                enter.performClick();
                follow(null);
            }
            return current.get() instanceof LiveAuctionActivity_;
        }, 15000));
    }
}
