/*
 * Feeds site addresses to AppUtils.extractDeepLinkFromUrl and compares what comes back, flattened
 * by link() into "uri | ref". The first test covers lot, catalog, house, artist and account paths,
 * and the recording of UTM parameters on the subscription service. The second covers search links:
 * a keyword with certain other parameters maps into the app, while other parameters, paths or
 * hosts give null.
 */
package com.telveza.invaluable.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.telveza.invaluable.AppTest;
import com.telveza.invaluable.api.model.commonmodel.WebDeepLink;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** AppUtils.extractDeepLinkFromUrl: which web links become app links, and the ref each one carries. */
public class DeepLinkParsingTest extends AppTest {

    private static final String SITE = "https://www.bidmarket.example";

    /**
     * Joins the app link and its ref so one assertEquals checks both; a null result stays null for
     * assertNull, and an empty ref leaves a trailing "| ".
     */
    private static String link(Activity activity, String url) {
        WebDeepLink link = AppUtils.extractDeepLinkFromUrl(activity, url);
        return link == null ? null : link.deepLinkUri + " | " + link.deepLinkRef;
    }

    @Test
    public void webLinksBecomeAppLinksWithTheirRef() {
        // The search cases pass a null activity, so only these cases run with a Context.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals("invaluable-app://lots/L1A2B3C4D5 | L1A2B3C4D5",
                link(activity, SITE + "/auction-lot/clara-whitfield-harbor-at-dusk-L1A2B3C4D5?utm_source=mail&utm_campaign=spring_sale"));
        // Extraction also records the link's tracking parameters: the first link's utm_source can
        // be read back from the subscription service.
        assertEquals("mail", InvaluableSubscriptionService_.getInstance_(activity).getUtmProps().get("utm_source"));
        // The ref is the code at the end of the slug; here only an underscore precedes it, and it
        // is still found.
        assertEquals("invaluable-app://lots/L2E4F5G6H7 | L2E4F5G6H7", link(activity, SITE + "/auction-lot/_L2E4F5G6H7"));
        assertEquals("invaluable-app://auctions/C4R8T2Y6WB | C4R8T2Y6WB", link(activity, SITE + "/catalog/C4R8T2Y6WB"));
        assertEquals("invaluable-app://auction_house/H7K2M9PQ01 | H7K2M9PQ01", link(activity, SITE + "/auction-house/harbor-fine-auctions-H7K2M9PQ01"));
        // The artist's trailing "/lots" segment and its page query do not reach the app link.
        assertEquals("invaluable-app://artist/A5Q2X8Z1RT | A5Q2X8Z1RT", link(activity, SITE + "/artist/clara-whitfield-A5Q2X8Z1RT/lots?page=2"));
        // The send_message tab becomes the contact-seller link, and catalogRef supplies the ref.
        assertEquals("invaluable-app://following/contact-seller | C9W3E5U7KD",
                link(activity, SITE + "/my-account/auctions?tab=send_message&catalogRef=C9W3E5U7KD"));
        // This page carries no ref, so the string ends in "| " with an empty ref.
        assertEquals("invaluable-app://following/categories | ", link(activity, SITE + "/my-account/categories"));
    }

    @Test
    public void searchLinksKeepOnlyTheirKeywordAndOthersStayOnTheWeb() {
        assertEquals("invaluable-app://search/blue vase | blue vase",
                link(null, SITE + "/search?keyword=blue%20vase&utm_medium=email&sort=relevance"));
        assertEquals("invaluable-app://search/okafor | okafor", link(null, SITE + "/search?keyword=okafor&queryContext=abc&supercategoryName=Fine%20Art"));
        // houseName keeps the link on the web, while queryContext and supercategoryName in the
        // case above do not.
        assertNull(link(null, SITE + "/search?keyword=okafor&houseName=Harbor"));
        assertNull(link(null, SITE + "/catalog/advancedSearch?keyword=vase"));
        assertNull(link(null, "https://www.telveza.com/plaid/oauth"));
    }
}
