/*
 * Robolectric tests of the signed-in member's account area and nearby screens: dashboard counts,
 * the lists of auctions, bids, saved lots and purchases, the following tab, payment methods, and
 * paying an invoice through a card authentication page, plus two home screen checks. Helpers build
 * canned answers: lot turns a sample lot detail file into a list entry carrying the member's
 * state, page wraps entries in the paged envelope the lists read, and upcomingList serves that
 * page to the upcoming query and an empty page otherwise. openMyInvaluable signs in, launches and
 * opens the account tab, and tapText taps by visible text.
 */
package com.telveza.invaluable.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.AddCreditCardActivity_;
import com.telveza.invaluable.activity.SCAWebViewActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Following, pay an invoice, payment methods, My Invaluable, the member's lists. */
public class MyInvaluableJobsTest extends AppTest {

    /** The sample lot's detail answer, as a list entry, with the member's state of it. */
    String lot(String ref, String userItemProperties) {
        // Reads the sample detail file for ref, so the lot must exist at
        // BASE/GET/api/auctions/lot/<ref>/pdp.json under data.
        try {
            String file = new String(Files.readAllBytes(data.resolve(BASE + "/GET/api/auctions/lot/" + ref + "/pdp.json")), StandardCharsets.UTF_8).trim();
            // Keeps everything after the first colon and before the last closing brace. When the
            // file is a single-key object, that is the key's value; for example, {"k":
            // {"title":...}} gives {"title":...}.
            String body = file.substring(file.indexOf(':') + 1, file.lastIndexOf('}')).trim();
            // Dropping the value's opening brace makes userItemProperties its first field while
            // the result stays one object, e.g. {"userItemProperties":{...},"title":...}.
            return "{\"userItemProperties\":" + userItemProperties + "," + body.substring(1);
        } catch (IOException e) {
            // Rethrown unchecked, so callers need no throws clause for a missing sample file.
            throw new UncheckedIOException(e);
        }
    }

    /** A page of a member's list: these entries under the list's name, and their number. */
    static String page(String list, String... entries) {
        // totalElements is the number of entries passed. For example, page("savedItemViewList")
        // gives {"page":{"totalElements":0},"_embedded":{"savedItemViewList":[]}}.
        return "{\"page\":{\"totalElements\":" + entries.length + "},\"_embedded\":{\"" + list + "\":[" + String.join(",", entries) + "]}}";
    }

    /**
     * The member's list with these upcoming entries, the past one empty. The answer takes a second,
     * as over a network: the list's tabs subscribe to it while it is on its way.
     */
    void upcomingList(String path, String list, String... entries) throws IOException {
        // Two answers: the first applies only when the query has upcoming=true, and the second has
        // no condition and serves an empty page. Both wait 1000 ms before replying.
        answer(BASE, "GET", path, "[{\"when\":{\"query\":{\"upcoming\":\"true\"}},\"delay\":1000,\"body\":" + page(list, entries)
                + "},{\"delay\":1000,\"body\":" + page(list) + "}]");
    }

    /** The signed-in member opens the My Invaluable tab and then its row, when one is named. */
    void openMyInvaluable(String card) throws Exception {
        signIn();
        launch();
        tap("navigation_my_invaluable");
        // card_account appearing is the sign that the tab has built its rows.
        assertTrue(waitFor(() -> view("card_account") != null, 10000));
        // With null the test stays on the tab itself, as the dashboard test does.
        if (card != null) tap(card);
    }

    /** The member's contact details, which the card form takes as its billing address. */
    public static final String CONTACT = "{\"data\":{\"user\":{\"firstName\":\"Jordan\",\"lastName\":\"Reyes\",\"userAddress\":{"
            + "\"addressStreet1\":\"12 Pier Road\",\"addressCity\":\"Portland\",\"stateName\":\"Maine\",\"stateCode\":\"ME\","
            + "\"countryCode\":\"US\",\"countryName\":\"United States\",\"postalCode\":\"04101\"}}}}";

    /** Taps the shown view with this text, or the nearest of its parents that takes taps. */
    void tapText(String text) {
        // The view is looked up again after the wait, since the lambda's result is not kept.
        assertTrue(waitFor(() -> withText(current.get().getWindow().getDecorView(), text) != null, 10000));
        // A text view often sits inside a clickable row, so the loop below climbs parents until
        // one is both clickable and enabled.
        View v = withText(current.get().getWindow().getDecorView(), text);
        while (!v.isClickable() || !v.isEnabled()) v = (View) v.getParent();
        v.performClick();
        // follow(null) after the click lets a screen the click started become the one that later
        // lookups run against.
        follow(null);
    }

    @Test
    public void dashboardShowsTheMembersCountsAndName() throws Exception {
        // Each dashboard count has its own endpoint, and the values are distinct so that each line
        // checked below can be traced to its source.
        answer("GET", "/api/members/counts/registeredAuctions", 200, "{\"count\":2}");
        answer("GET", "/api/members/counts/activeBids", 200, "{\"count\":1}");
        answer("GET", "/api/members/counts/unreadMessagesCount", 200, "{\"count\":3}");
        answer("GET", "/api/members/counts/watchedLots", 200, "{\"count\":5}");
        answer("GET", "/api/members/counts/wonLots", 200, "{\"count\":0}");
        answer("GET", "/api/members/counts/keywordAlerts", 200, "{\"count\":4}");
        answer("GET", "/api/members/counts/artistAlerts", 200, "{\"count\":2}");
        answer("GET", "/app/v2/user/editContactInfo", 200, "{\"data\":{\"user\":{\"firstName\":\"Jordan\",\"lastName\":\"Reyes\"}}}");
        openMyInvaluable(null);
        assertTrue(waitForText("2 Upcoming Auctions"));
        assertTrue(waitForText("1 Current Bid"));
        assertTrue(waitForText("3 New Messages"));
        assertTrue(waitForText("5 Current Items"));
        // A won count of 0 shows the no purchases text rather than a number.
        assertTrue(waitForText(app.getString(R.string.no_purchases)));
        // Following sums the keyword and artist alerts: 4 + 2 gives 6.
        assertTrue(waitForText("6 Following items"));
        // The name comes from the contact info answer, with first and last names joined by a
        // space.
        assertTrue(waitForText("Jordan Reyes"));
    }

    @Test
    public void myAuctionsListsTheRegisteredAuctions() throws Exception {
        // One upcoming live auction that the member is approved for, served only to the upcoming
        // query.
        upcomingList("/api/members/auctions", "registeredAuctionsViewList",
                "{\"catalogRef\":\"C4R8T2Y6WB\",\"catalogID\":501,\"catalogTitle\":\"Spring Fine Art & Antiques\",\"catalogType\":\"LIVE\","
                        + "\"userStatus\":\"APPROVED\",\"houseName\":\"Harbor Fine Auctions\",\"houseRef\":\"H7K2M9PQ01\",\"catalogStatus\":\"UPCOMING\","
                        + "\"catalogDateUTC\":1812823200000}");
        openMyInvaluable("card_my_auctions");
        assertTrue(waitForText("Spring Fine Art & Antiques"));
        assertTrue(waitForText("Harbor Fine Auctions"));
        assertTrue(waitForRequest("GET", "/api/members/auctions"));
    }

    /** A timed auction of the member's that is running shows on home as closing, not as closed. */
    @Test
    public void homeShowsTheRunningTimedAuctionAsClosingNotClosed() throws Exception {
        // Served at once and for any query, unlike upcomingList.
        answer("GET", "/api/members/auctions", 200, page("registeredAuctionsViewList",
                "{\"catalogRef\":\"C9W3E5U7KD\",\"catalogID\":502,\"catalogTitle\":\"Coastal Prints Online\",\"catalogType\":\"TIMED\","
                        + "\"userStatus\":\"APPROVED\",\"houseName\":\"Harbor Fine Auctions\",\"houseRef\":\"H7K2M9PQ01\",\"catalogStatus\":\"ACTIVE\","
                        + "\"catalogDateUTC\":1812823200000}"));
        signIn();
        launch();
        assertTrue(waitForText("Coastal Prints Online"));
        String shown = screenText();
        // A TIMED catalog whose status is ACTIVE must show neither the closed text nor the ended
        // text.
        assertFalse(shown, shown.contains(app.getString(R.string.auction_closed)) || shown.contains(app.getString(R.string.auction_has_ended)));
        // It shows the closing now text instead.
        assertTrue(shown, shown.contains(app.getString(R.string.closing_now)));
    }

    /** Each resume of home's featured carousel steps one page on, through to its last page. */
    @Test
    public void featuredCarouselStepsOnToItsLastPage() throws Exception {
        returningVisitor();
        launch();
        assertTrue(waitForText("Featured auctions"));
        // Pausing first keeps the carousel from moving on its own between checks, so each step
        // below comes from a resume.
        tap("play_pause_image"); // pause
        ViewPager pager = (ViewPager) view("pager");
        // Checks every later page. For example, with four pages and the pager at 0, the loop
        // expects 1, 2 and 3; it stops at the last page, so wrapping round is never reached.
        for (int k = pager.getCurrentItem() + 1; k < pager.getAdapter().getCount(); k++) {
            tap("play_pause_image"); // resume: the next page comes within a second
            assertEquals(k, pager.getCurrentItem());
            // Paused again before the next resume, so that one resume moves exactly one page.
            tap("play_pause_image");
        }
    }

    @Test
    public void myBidsListsTheCurrentBidAndCancelsIt() throws Exception {
        // The lot appears as the member's high bid with an 1800 max, which the screen formats as
        // $1,800.
        upcomingList("/api/members/bids", "auctionLotUserItemViewList", lot("L1A2B3C4D5", "{\"hasBid\":true,\"highBidder\":true,\"maxBidAmount\":1800}"));
        answer("DELETE", "/my-account/api/bids/L1A2B3C4D5", 200, "{}");
        openMyInvaluable("card_my_bids");
        assertTrue(waitForText("My Max Bid: $1,800"));
        assertTrue(waitForText("high bidder"));

        tap("more");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item listener is called directly with the cancel item, through the shadow,
        // rather than by tapping a menu view.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.cancel_bid));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog is what sends the delete for the lot's ref.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitForRequest("DELETE", "/my-account/api/bids/L1A2B3C4D5"));
    }

    @Test
    public void mySavedLotsListsTheSavedLotAndUnsavesIt() throws Exception {
        // One saved lot with estimates 400 and 600, served to the upcoming tab.
        upcomingList("/api/members/savedLots", "savedItemViewList",
                "{\"lotID\":30002,\"ref\":\"L2E4F5G6H7\",\"lotNumber\":\"13\",\"lotNumberExtension\":\"\",\"title\":\"Georgian Silver Teapot\","
                        + "\"loEstimate\":400,\"hiEstimate\":600,\"currentBid\":250,\"bidCount\":2,\"currencyCode\":\"USD\",\"isLive\":true,"
                        + "\"catalogDateUTC\":1812823200000}");
        answer("GET", "/api/members/unwatchLot/L2E4F5G6H7", 200, "{}");
        openMyInvaluable("card_saved_lots");
        // The estimate line joins loEstimate and hiEstimate: 400 and 600 give $400 - $600.
        assertTrue(waitForText("Est: $400 - $600"));
        // On this list, the heart unsaves at once with the unwatch request for the saved lot's
        // ref.
        tap("favorite_button");
        assertTrue(waitForRequest("GET", "/api/members/unwatchLot/L2E4F5G6H7"));
    }

    @Test
    public void myPurchasesListsTheWonLotWithItsInvoice() throws Exception {
        // A payable purchase with online payment enabled, priced 2400.0.
        answer("GET", "/api/members/purchases", 200, page("purchasedItemViewList",
                "{\"title\":\"Clara Whitfield, Harbor at Dusk\",\"lotNumber\":\"12\",\"lotNumberExtension\":\"\",\"ref\":\"L1A2B3C4D5\","
                        + "\"price\":2400.0,\"bidCount\":6,\"purchaseDate\":1812830400000,\"catalogDateUTC\":1812823200000,\"currency\":\"USD\","
                        + "\"isLive\":true,\"invoiceStates\":\"PAYABLE\",\"paymentProcessingEnabled\":true}"));
        openMyInvaluable("card_purchases");
        // The price shows without cents: 2400.0 becomes $2,400.
        assertTrue(waitForText("Sold: $2,400"));
        // A payable invoice offers the pay invoice action.
        assertTrue(waitForText(app.getString(R.string.pay_invoice)));
    }

    @Test
    public void followingTabShowsTheFollowedItemsLotsAndUnfollowsAKeyword() throws Exception {
        // the two spellings of a keyword's id that the answers carry
        answer("GET", "/api/members/keywords", 200, "{\"totalElements\":2,\"content\":[{\"keywordId\":71,\"withAll\":\"teak\",\"lastSearchedDate\":1795000000},"
                + "{\"keywordID\":72,\"withAll\":\"walnut\",\"lastSearchedDate\":1794000000}]}");
        answer("GET", "/api/members/categories", 200, "{\"totalElements\":0,\"content\":[]}");
        answer("GET", "/api/members/sellers/followed", 200, "{\"totalElements\":0,\"content\":[]}");
        answer("GET", "/api/members/artists/followed", 200, "{\"totalElements\":1,\"content\":[{\"displayName\":\"Clara Whitfield\",\"artistRef\":\"A5Q2X8Z1RT\",\"lastSearchedDate\":1796000000}]}");
        answer("POST", "/api/members/unFollowKeywords", 200, "{}");
        signIn();
        launch();
        tap("navigation_following");
        assertTrue(waitForText("Teak Sideboard, Danish, 1960s"));
        assertTrue(waitForText("Walnut Lounge Chair and Ottoman"));
        assertTrue(waitForText("Clara Whitfield, Study of Gulls"));
        // Before editing, the toggle reads Edit.
        assertEquals("Edit", ((TextView) view("edit")).getText().toString());

        tap("edit_following_layout");
        assertTrue(waitFor(() -> view("background") != null, 10000));
        // The pills' container is the grandparent of the first pill's background view.
        ViewGroup pills = (ViewGroup) view("background").getParent().getParent();
        for (int k = 0; k < pills.getChildCount(); k++) {
            View pill = pills.getChildAt(k).findViewById(R.id.background);
            // Children with no background view are skipped; every other pill is tapped to mark it
            // for removal.
            if (pill != null) pill.performClick();
        }
        tap("done");
        assertTrue(waitForRequest("POST", "/api/members/unFollowKeywords"));
        String sent = sent("POST", "/api/members/unFollowKeywords").get(0);
        // The body lists both ids as strings and in order, 71 from keywordId and 72 from
        // keywordID, so both spellings must be read.
        assertTrue(sent, sent.contains("\"body\":[\"71\",\"72\"]"));
    }

    @Test
    public void paymentMethodsListTheCardsAndAddOneThroughTheVault() throws Exception {
        answer("GET", "/app/v2/user/editContactInfo", 200, CONTACT);
        // One primary card ending 5100, which the payments screen must list.
        answer("GET", "/pay/member/creditCards", 200, "{\"data\":{\"pageData\":[{\"ccType\":\"MC\",\"ccExpiryYear\":\"2031\","
                + "\"ccExpiryMonth\":\"04\",\"ccLast4\":\"5100\",\"ccGUID\":\"CC-1\",\"isPrimary\":true,\"isPrimaryBackend\":true}]}}");
        answer("GET", "/pay/ach/accounts", 200, "[]");
        answer("GET", "/app/member/siftCheck", 200, "{}");
        // The vault request id 9001 from this answer must reach both the vault post and the final
        // submit.
        answer("GET", "/pay/vgs/initiateCreditCard", 200, "{\"vaultID\":9001,\"memberRef\":\"M-1\"}");
        // The vault's redact endpoint sits on its own host and is stubbed with an envelope
        // carrying status and body.
        answer("your_vgs_vault_id.live.verygoodproxy.com", "POST", "/vgs/redactCreditCard", "{\"status\":200,\"body\":{}}");
        answer("POST", "/pay/submitCreditCard", 200, "{}");
        openMyInvaluable("card_account");
        // Payments is reached from the account screen by its visible text.
        tapText(app.getString(R.string.payments));
        assertTrue(waitForText("5100"));

        tapText(app.getString(R.string.add_credit_card));
        assertTrue(waitFor(() -> current.get() instanceof AddCreditCardActivity_, 10000));
        ((TextView) view("card_number")).setText("4111111111111111");
        ((TextView) view("card_expiration")).setText("09/30");
        ((TextView) view("card_cvv")).setText("123");
        tap("done");
        assertTrue(waitForRequest("POST", "/pay/submitCreditCard"));
        String vault = sent("POST", "/vgs/redactCreditCard").get(0);
        // The full card number goes to the vault request together with the vault id.
        assertTrue(vault, vault.contains("\"card_number\":\"4111111111111111\"") && vault.contains("\"vaultRequestID\":9001"));
        String card = sent("POST", "/pay/submitCreditCard").get(0);
        // The submit carries only the last four digits, 1111, the type VISA for a 4111 number, and
        // the expiry 09/30 split into 09 and 2030. It also carries the vault id and the street
        // from CONTACT as the billing address.
        assertTrue(card, card.contains("\"lastFour\":\"1111\"") && card.contains("\"ccType\":\"VISA\"")
                && card.contains("\"ccExpiryMonth\":\"09\"") && card.contains("\"ccExpiryYear\":\"2030\"")
                && card.contains("\"vaultRequestID\":9001") && card.contains("Pier Road"));
    }

    /** A bank account swiped away on Payment methods is deleted on the server. */
    @Test
    public void paymentMethodsDeleteTheSwipedBankAccount() throws Exception {
        answer("GET", "/app/v2/user/editContactInfo", 200, CONTACT);
        answer("GET", "/pay/member/creditCards", 200, "{\"data\":{\"pageData\":[]}}");
        // One primary checking account ending 6789, which the list shows as Checking ...6789.
        answer("GET", "/pay/ach/accounts", 200, "[{\"achGuid\":\"ACH-1\",\"bankName\":\"Casco Savings\",\"accountType\":\"checking\","
                + "\"lastFour\":\"6789\",\"isPrimary\":true,\"isPreferred\":true}]");
        answer("DELETE", "/pay/ach/account", 200, "{}");
        openMyInvaluable("card_account");
        tapText(app.getString(R.string.payments));
        assertTrue(waitForText("Checking ...6789"));

        // the member drags the account's row to the left, across most of its width
        View row = withText(current.get().getWindow().getDecorView(), "Checking ...6789");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // Touches land at the row's vertical middle, in the list's coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The swipe starts 10 px inside the row's right edge.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int k = 1; k <= 10; k++) {
            // Ten moves, 20 ms apart, each a further 1/12 of the width to the left. With a 1200 px
            // row, x goes 1090, 990 and so on down to 190.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, row.getWidth() - 10 - k * row.getWidth() / 12f, y, 0));
        }
        // Release at a sixth of the width, 220 ms after the press; for example, x 200 for a 1200
        // px row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, row.getWidth() / 6f, y, 0));
        // The delete must carry the swiped account's guid.
        assertTrue(waitForSent("DELETE", "/pay/ach/account", "ACH-1"));
    }

    @Test
    public void wonLotIsPaidByCardThroughTheAuthenticationPage() throws Exception {
        answer("GET", "/api/members/purchases", 200, page("purchasedItemViewList",
                "{\"title\":\"Clara Whitfield, Harbor at Dusk\",\"lotNumber\":\"12\",\"lotNumberExtension\":\"\",\"ref\":\"L1A2B3C4D5\","
                        + "\"price\":2400.0,\"bidCount\":6,\"catalogDateUTC\":1812823200000,\"currency\":\"USD\",\"isLive\":true,"
                        + "\"invoiceStates\":\"PAYABLE\",\"paymentProcessingEnabled\":true}"));
        // Invoice 88001 for the lot: hammer 2400 plus premium 600 makes the 3000 due, payable
        // online by VISA or MC, with validated billing info.
        answer("GET", "/pay/invoice/lotRef/L1A2B3C4D5", 200, "{\"data\":{\"invoiceGroups\":[{\"invoiceList\":[{\"invoiceID\":88001,"
                + "\"invoiceItems\":[{\"lotRef\":\"L1A2B3C4D5\",\"title\":\"Clara Whitfield, Harbor at Dusk\",\"lotNumber\":\"12\","
                + "\"hammerTotal\":\"2400\",\"premiumTotal\":\"600\",\"total\":\"3000\",\"paid\":false,\"onlinePayable\":true,"
                + "\"acceptedCards\":[\"VISA\",\"MC\"]}],\"subTotal\":\"3000\",\"hammerTotal\":\"2400\",\"premiumTotal\":\"600\","
                + "\"currency3LetterCode\":\"USD\",\"paidItemCount\":0,\"restrictedItemCount\":0,\"creditCardLimit\":10000,\"restrictedTotal\":\"0\","
                + "\"auctionList\":[{\"title\":\"Spring Fine Art & Antiques\",\"date\":\"Jun 12, 2027\"}],\"totalDue\":\"3000\",\"invoiceTotal\":\"3000\",\"onlineTotal\":3000,"
                + "\"acceptedCards\":[\"VISA\",\"MC\"],\"onlinePayable\":true,\"billingInfo\":{\"firstName\":\"Jordan\",\"lastName\":\"Reyes\","
                + "\"street\":\"12 Pier Road\",\"city\":\"Portland\",\"state\":\"ME\",\"country\":\"US\",\"postalCode\":\"04101\",\"phone\":\"2075550143\",\"isValidated\":true}}],\"house\":{\"name\":\"Harbor Fine Auctions\","
                + "\"houseRef\":\"H7K2M9PQ01\",\"houseAddress\":{\"street1\":\"40 Commercial Street\",\"city\":\"Portland\","
                + "\"stateCode\":\"ME\",\"postalCode\":\"04101\",\"countryCode\":\"US\"}}}]}}");
        answer("GET", "/pay/member/creditCards", 200, "{\"data\":{\"pageData\":[{\"ccType\":\"VISA\",\"ccExpiryYear\":\"2031\","
                + "\"ccExpiryMonth\":\"04\",\"ccLast4\":\"4242\",\"ccGUID\":\"CC-7\",\"isPrimary\":true,\"isPrimaryBackend\":true}]}}");
        answer("GET", "/pay/ach/accounts", 200, "[]");
        answer("GET", "/app/v2/user/editContactInfo", 200, CONTACT);
        // The charge path joins the primary card's guid CC-7 and the invoice id 88001. Its answer
        // gives an authentication address, which the test expects to open in the authentication
        // screen.
        answer("POST", "/app/member/chargeCreditCard/CC-7/invoice/88001", 200,
                "{\"httpStatus\":200,\"data\":{\"authenticationUrl\":\"https://www.bidhall.example/sca/authenticate/pi_77\"}}");
        // Confirming yields the confirmation number the last check expects on screen.
        answer("POST", "/app/confirmPaymentIntent", 200, "{\"httpStatus\":200,\"data\":{\"confirmationNumber\":\"CONF-5501\"}}");
        openMyInvaluable("card_purchases");
        tapText(app.getString(R.string.pay_invoice));
        // The primary card ending 4242 is offered for the payment.
        assertTrue(waitForText("4242"));
        // the invoice's address, postal code and all, shows on its first open; no dead Reset link
        assertTrue(waitForText("12 Pier Road"));
        assertFalse(screenText().contains(app.getString(R.string.add_shipping_information)));
        assertNull(view("reset_invoice"));

        tap("submit_secure_payment");
        assertTrue(waitFor(() -> current.get() instanceof SCAWebViewActivity_, 10000));
        // the card issuer's page sends the member back to the app's return address
        WebView page = (WebView) view("web_view");
        // The web client's onPageStarted is called directly with the app's return address, whose
        // payment_intent parameter is pi_77, instead of loading any page.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://www.bidhall.example/sca/mobile/redirectingUrl/?payment_intent=pi_77", null);
        // follow(null) moves on to whatever screen the return started.
        follow(null);
        assertTrue(waitForRequest("POST", "/app/confirmPaymentIntent"));
        // The confirm post carries the payment intent id read from that address.
        assertTrue(sent("POST", "/app/confirmPaymentIntent").get(0).contains("pi_77"));
        // The success toast is polled for up to 10 seconds after the confirm post.
        assertTrue(waitFor(() -> app.getString(R.string.payment_successful).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(waitForText("CONF-5501"));
    }
}
