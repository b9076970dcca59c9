/*
 * Robolectric tests of the lot detail screen opened from its deep link: showing what the server
 * sends, saving and unsaving, placing a max bid, keeping a concierge bid's amount, and registering
 * for the lot's auction. Each test signs in or enters as a returning visitor, overrides some
 * backend answers, opens LOT, and then checks screen text, request bodies and toasts. sample reads
 * a canned backend answer from the test data folder so that a test can patch its JSON text with
 * replace and serve the result. approvedCatalog is one such patch, marking the member approved to
 * bid in the catalog.
 */
package com.telveza.invaluable.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.MainActivity_;
import com.telveza.invaluable.activity.SetMaxBidActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** View a lot, save it, place a max bid on it, register to bid in its auction. */
public class LotJobsTest extends AppTest {
    /**
     * Deep link to the sample lot, opened by openLink. TITLE is the title its canned detail answer
     * carries, and tests wait for it as the sign that the screen has loaded.
     */
    public static final String LOT = "invaluable-app://lots/L1A2B3C4D5";
    public static final String TITLE = "Clara Whitfield, Harbor at Dusk";
    /**
     * Backend path of the lot's auction catalog; sample maps it to a file under the GET folder.
     */
    static final String CATALOG = "/api/auctions/catalog/C4R8T2Y6WB";

    /** The sample data's answer to GET path on the backend, for a test to change and write back. */
    public static String sample(Path data, String path) throws Exception {
        // The file is BASE + "/GET" + path + ".json" under data. For example, CATALOG resolves to
        // BASE/GET/api/auctions/catalog/C4R8T2Y6WB.json. A missing file throws rather than
        // yielding an empty answer.
        return new String(Files.readAllBytes(data.resolve(BASE + "/GET" + path + ".json")), StandardCharsets.UTF_8);
    }

    /**
     * Instance shortcut that reads from this test's own data folder.
     */
    String sample(String path) throws Exception {
        return sample(data, path);
    }

    /** The answer to the live auction C4R8T2Y6WB in which the sample member is approved to bid. */
    public static String approvedCatalog(Path data) throws Exception {
        // The approval status is spliced in right after the ref key, so the sample must contain
        // that exact text, with one space after the colon. If it does not, replace leaves the
        // answer unchanged and the member is not approved.
        return sample(data, CATALOG).replace("\"ref\": \"C4R8T2Y6WB\",", "\"ref\": \"C4R8T2Y6WB\", \"bidderCatalogStatus\": {\"approvalStat\": \"a\"},");
    }

    @Test
    public void lotLinkShowsTheLotTheServerSends() throws Exception {
        returningVisitor();
        String pdp = "/api/auctions/lot/L1A2B3C4D5/pdp";
        // Both the title and the price differ from the sample, so the asserts below can pass only
        // if the screen shows this answer. Each replace needs the exact text, spacing included, to
        // take effect.
        answer(BASE, "GET", pdp, sample(pdp).replace("Harbor at Dusk", "Harbor at Noon").replace("\"price\": 1500.0", "\"price\": 1750.0"));
        openLink(LOT);
        assertTrue(waitForText("Clara Whitfield, Harbor at Noon"));
        assertTrue(waitForText("Harbor Fine Auctions"));
        String screen = screenText();
        assertTrue(screen, screen.contains("Estimate: $2,000 USD - $3,000 USD"));
        assertTrue(screen, screen.contains("Current Bid: $1,750 USD"));
        assertTrue(screen, screen.contains("Spring Fine Art & Antiques"));
        // the auction has not begun and the visitor is no VIP: no live console, no bid concierge
        assertFalse(screen, screen.contains("Enter live auction") || screen.contains("Schedule bid concierge"));
        // The detail answer is requested exactly once for the link.
        assertEquals(1, sent("GET", pdp).size());
        // The screen also asks for the neighbouring lots.
        assertTrue(waitForRequest("GET", "/api/auctions/lot/L1A2B3C4D5/previousNext/"));
    }

    @Test
    public void memberSavesAndUnsavesALot() throws Exception {
        signIn();
        answer("GET", "/api/members/watchLot/L1A2B3C4D5", 200, "true");
        answer("GET", "/api/members/unwatchLot/L1A2B3C4D5", 200, "true");
        openLink(LOT);
        assertTrue(waitForText(TITLE));
        tap("favorite_button");
        assertTrue(waitForRequest("GET", "/api/members/watchLot/L1A2B3C4D5"));
        // heart compares the resource the button's drawable was made from. The check is polled
        // because the icon is expected to change only once the watch request has gone out.
        assertTrue(waitFor(() -> heart() == R.drawable.ic_pdp_heart_selected, 5000));
        tap("favorite_button");
        assertTrue(waitForRequest("GET", "/api/members/unwatchLot/L1A2B3C4D5"));
        assertTrue(waitFor(() -> heart() == R.drawable.ic_pdp_heart_unselected, 5000));
    }

    private int heart() {
        // Robolectric's shadow records which resource id created the drawable, which a plain
        // Drawable does not expose.
        return shadowOf(((ImageView) view("favorite_button")).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void approvedMemberPlacesAMaxBid() throws Exception {
        signIn();
        // With the unpatched catalog, the lot offers Register now instead, as the registration
        // test below shows.
        answer(BASE, "GET", CATALOG, approvedCatalog(data));
        answer("POST", "/app/updateBidTotal", 200, "{\"httpStatus\": 200, \"data\": {\"orderBidResponse\": {}}}");
        answer("POST", "/app/v2/orderBid", 200, "{\"httpStatus\": 200}");
        openLink(LOT);
        assertTrue(waitForText(TITLE));
        tap("set_max_bid_button");
        // The tap opens the max bid screen in place of the lot.
        assertEquals(SetMaxBidActivity_.class, current.get().getClass());
        // the current bid is $1,500 and the scale from $500 to $2,000 steps by $100
        assertTrue(waitFor(() -> view("bid_picker") != null, 10000));
        tap("continue_placing_bid");
        assertTrue(waitForRequest("POST", "/app/updateBidTotal"));
        // Continuing without moving the picker sends 1700, two $100 steps above the $1,500 current
        // bid.
        assertTrue(sent("POST", "/app/updateBidTotal").get(0).contains("\"bidAmount\":1700"));
        assertTrue(waitForText("$2,125.00 USD")); // the total with the 25% buyer's premium
        tap("place_bid_button");
        assertTrue(waitForRequest("POST", "/app/v2/orderBid"));
        String order = sent("POST", "/app/v2/orderBid").get(0);
        assertTrue(order, order.contains("\"lotRef\":\"L1A2B3C4D5\"") && order.contains("\"bidAmount\":1700"));
        // Success is reported by toast, and the app then goes back to the main screen.
        assertEquals("Bid Successful", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> current.get() instanceof MainActivity_, 5000));
    }

    /** A concierge bidder who edits the scheduled bid and continues at once keeps the max bid already set. */
    @Test
    public void conciergeBidderContinuesWithTheScheduledMaxBid() throws Exception {
        signIn();
        // The member is a VIP who is allowed concierge bids, and the lot below waits for the edit
        // scheduled bid control.
        answer("GET", "/api/members/heap-info", 200, "{\"vip\": true}");
        answer("GET", "/api/members/shouldAllowConciergeBids", 200, "true");
        String pdp = "/api/auctions/lot/L1A2B3C4D5/pdp";
        // The member's state is spliced in ahead of itemView: a concierge max bid of 1900 on which
        // they are the high bidder. The sample's exact "itemView": { text is needed for this to
        // apply.
        answer(BASE, "GET", pdp, sample(pdp).replace("\"itemView\": {", "\"userItemProperties\": {\"hasBid\": true,"
                + " \"highBidder\": true, \"maxBidAmount\": 1900, \"isConciergeBid\": true}, \"itemView\": {"));
        answer(BASE, "GET", CATALOG, approvedCatalog(data));
        answer("POST", "/app/updateBidTotal", 200, "{\"httpStatus\": 200, \"data\": {\"orderBidResponse\": {}}}");
        launch();
        // The app asks whether concierge bids are allowed once it has launched, and the lot is
        // opened only after that request has gone out.
        assertTrue(waitForRequest("GET", "/api/members/shouldAllowConciergeBids"));
        openLink(LOT);
        assertTrue(waitFor(() -> view("vip_edit_scheduled_bid") != null, 10000));
        tap("vip_edit_scheduled_bid");
        assertEquals(SetMaxBidActivity_.class, current.get().getClass());
        // the picker opens on $1,900; its first amounts are $1,700 and $1,800
        assertTrue(waitFor(() -> view("bid_picker") != null, 10000));
        tap("continue_placing_bid");
        assertTrue(waitForRequest("POST", "/app/updateBidTotal"));
        String total = sent("POST", "/app/updateBidTotal").get(0);
        // Continuing at once sends the scheduled 1900, not the 1700 that the plain max bid test
        // sends.
        assertTrue(total, total.contains("\"bidAmount\":1900"));
    }

    @Test
    public void memberRegistersToBidFromTheLot() throws Exception {
        signIn();
        // Prefilled form answer with no card section, carrying the member's name, email, phone and
        // address.
        answer("GET", "/app/v2/requestForApproval/C4R8T2Y6WB", 200, "{\"data\": {\"pageData\": {\"showCreditCardSection\": false,"
                + " \"user\": {\"firstName\": \"Jordan\", \"lastName\": \"Reyes\", \"email\": \"jordan@example.com\", \"userAddress\":"
                + " {\"addressStreet1\": \"12 Elm Street\", \"addressCity\": \"Portland\", \"stateCode\": \"ME\", \"stateName\": \"Maine\","
                + " \"countryCode\": \"US\", \"countryName\": \"United States\", \"postalCode\": \"04101\", \"addressPhone\": \"2075550100\"}}}}}");
        answer("POST", "/app/requestForApproval", 200, "{\"httpStatus\": 200}");
        openLink(LOT);
        // Without the approved catalog patch, the lot offers registration.
        assertTrue(waitForText("Register now"));
        tap("register_now");
        assertTrue(waitForText("12 Elm Street"));
        tap("submit_registration_button");
        assertTrue(waitForRequest("POST", "/app/requestForApproval"));
        String sentForm = sent("POST", "/app/requestForApproval").get(0);
        // The submitted form carries the catalog of the lot's auction and the prefilled name and
        // postal code fields unchanged.
        assertTrue(sentForm, sentForm.contains("\"catalogRef\":\"C4R8T2Y6WB\"") && sentForm.contains("\"lastName\":\"Reyes\"")
                && sentForm.contains("\"postalCode\":\"04101\""));
        assertEquals("Registration Complete", ShadowToast.getTextOfLatestToast());
        // After registering, the app posts a mobile push request for that catalog.
        assertTrue(waitForRequest("POST", "/app/v2/setMobilePush/catalog/C4R8T2Y6WB"));
    }
}
