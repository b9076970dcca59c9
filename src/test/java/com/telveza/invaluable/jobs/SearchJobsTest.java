/*
 * End-to-end tests of the search side of the app, each run against canned server answers and
 * search-index files. A test registers answers with answer() and index records with write(), signs
 * in or marks a returning visitor, and launches. It then drives the screens with tap, type and
 * tapText. Each test checks both the text that shows and the requests the app sent, with their
 * query strings. The estimate ranges it expects come from the record builders in SearchAppTest.
 */
package com.telveza.invaluable.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.SearchCategoryChangeActivity_;
import com.telveza.invaluable.search.SearchAppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

/** Home feed, search tab, instant search, keyword results and follow search, browse categories. */
public class SearchJobsTest extends SearchAppTest {

    @Test
    public void homeFeedShowsTheMembersSavedLots() throws Exception {
        answer("GET", "/api/members/savedLots", 200, "{\"page\":{\"totalElements\":1},\"_embedded\":{\"savedItemViewList\":[{"
                + "\"lotID\":91,\"ref\":\"LSAVED0001\",\"lotNumber\":\"4\",\"lotNumberExtension\":\"\",\"title\":\"Harbor Lighthouse Study\","
                + "\"loEstimate\":300,\"hiEstimate\":500,\"currentBid\":120,\"bidCount\":2,\"currencyCode\":\"USD\","
                + "\"catalogDateUTC\":1812823200000,\"isLive\":true}]}}");
        signIn();
        launch();
        assertTrue(waitForText("Today for you", 15000));
        assertTrue(screenText(), screenText().contains("Harbor Lighthouse Study"));
        // sent() lists each request to that path as text, so get(0) is the first one. The home
        // feed asks for upcoming lots, page 0, twelve at a time, newest saved first.
        assertTrue(sent("GET", "/api/members/savedLots").get(0).contains("upcoming=true&page=0&size=12&sort=savedDate,DESC"));
    }

    @Test
    public void searchTabShowsTheCategoriesAndRecommendedLots() throws Exception {
        // Two backend lots; the tab shows them once its own personalized request gets no answer.
        // The test allows up to 20 seconds for that fallback.
        answer("GET", "/api/search", 200, searchAnswer(item("LREC000001", "Marina Okafor, Tide Pool", 800),
                item("LREC000002", "Pewter Candlesticks", 90)));
        signIn();
        launch();
        tap("navigation_search");
        assertTrue(waitForText("Categories"));
        assertTrue(screenText().contains("Jewelry"));
        // the personalized lots stay silent, so the tab falls back to the backend's search
        assertTrue(waitForText("Marina Okafor, Tide Pool", 20000));
        assertTrue(screenText().contains("Pewter Candlesticks"));
        // The fallback is an empty-keyword search of up to 200 upcoming lots from page 0; the star
        // lets any query string match the path.
        assertTrue(waitForSent("GET", "/api/search*", "keyword=&size=200&page=0&upcoming=true"));
    }

    @Test
    public void instantSearchSuggestsFromFourIndexesAndOpensTheChosenCategory() throws Exception {
        // Each of the four suggestion indexes gets one record, and categories gets a second,
        // "Silver", that must not match "mar".
        write("search/artists_default_prod.json", "[{\"objectID\":\"A9MARINA01\",\"artistRef\":\"A9MARINA01\",\"displayName\":\"Marina Okafor\"}]");
        write("search/houses_default_prod.json", "[{\"objectID\":\"H9MARIGOLD\",\"houseRef\":\"H9MARIGOLD\",\"houseName\":\"Marigold Auction Rooms\"}]");
        write("search/upcoming_lots_prod_query_suggestions.json", "[{\"objectID\":\"marine paintings\",\"query\":\"marine paintings\"}]");
        write("search/categories_prod.json", "[{\"objectID\":\"MARITIME01\",\"name\":\"Maritime\",\"url\":\"/c/maritime-art-MARITIME01/\"},"
                + "{\"objectID\":\"SILVER0001\",\"name\":\"Silver\",\"url\":\"/c/silver-SILVER0001/\"}]");
        answer("GET", "/api/search", 200, searchAnswer(item("LMARIT0001", "Ship Portrait", 700)));
        returningVisitor();
        launch();
        tap("search");
        // Submit is false, so the text only drives suggestions. With two letters nothing shows
        // even after a second of settling, while three letters bring suggestions from all four
        // indexes.
        type("ma", false);
        settle(1000);
        assertFalse(screenText().contains("Marina Okafor"));
        type("mar", false);
        assertTrue(waitForText("Marigold Auction Rooms"));
        String shown = screenText();
        assertTrue(shown, shown.contains("marine paintings") && shown.contains("Marina Okafor") && shown.contains("Maritime"));
        assertFalse(shown.contains("Silver"));
        // The suggestions go out as one multi-index POST, and its body names the indexes and the
        // typed query.
        String multi = sent("POST", "/1/indexes/*/queries").get(0);
        assertTrue(multi, multi.contains("categories_prod") && multi.contains("houses_default_prod") && multi.contains("query=mar"));

        tapText("Maritime");
        // the category's ref is the end of its page address
        assertTrue(waitForSent("GET", "/api/search*", "category=MARITIME01"));
        // item() sets the high estimate to twice the low, so 700 shows as "$700 - $1,400".
        assertTrue(waitForText("Est: $700 - $1,400"));
    }

    @Test
    public void keywordResultsAndFollowingTheSearch() throws Exception {
        // Three upcoming-lot records; lotRecord makes the estimate two and three times the bid.
        // Only two titles contain "okafor", and "2 items" is expected.
        write("search/upcoming_lots_prod.json", "[" + lotRecord("LOKAF00001", "Marina Okafor, Tide Pool", "Fine Art", 800, 3) + ","
                + lotRecord("LOKAF00002", "Marina Okafor, Gulls", "Fine Art", 400, 1) + ","
                + lotRecord("LPEWT00001", "Pewter Candlesticks", "Decorative Art", 90, 0) + "]");
        answer("POST", "/api/members/keywords/isKeywordFollowed", 200, "{}");
        answer("POST", "/api/members/keywords", 200, "{\"keywordID\":77,\"withAll\":\"okafor\"}");
        signIn();
        // The tutorial flag is set before launch, so the follow button is reached directly.
        prefs().edit().putBoolean("oneTimeFollowSearchTutorialShown", true).commit();
        launch();
        tap("search");
        type("okafor", true);
        assertTrue(waitForText("2 items"));
        // The first record's bid of 800 gives estimates 1,600 and 2,400.
        assertTrue(screenText().contains("Est: $1,600 - $2,400"));
        assertTrue(screenText().contains("Marina Okafor, Tide Pool"));
        // The body is URL-decoded first, so the filter's spaces and parentheses compare as
        // written.
        String query = URLDecoder.decode(sent("POST", "/1/indexes/upcoming_lots_prod/query").get(0), "UTF-8");
        assertTrue(query, query.contains("query=okafor&") && query.contains("filters=(closed:false AND banned:false"));
        assertTrue(waitForRequest("POST", "/api/members/lastSearched"));

        assertTrue(waitFor(() -> view("follow_button") != null, 5000));
        tap("follow_button");
        assertTrue(waitForRequest("POST", "/api/members/keywords"));
        // The follow request carries the keyword in withAll; the answer echoes it with a
        // keywordID.
        assertTrue(sent("POST", "/api/members/keywords").get(0).contains("\"withAll\":\"okafor\""));
        assertTrue(waitForText("Following"));

        // the results' sheets: the current bid's price range, and the sort options
        tapText("Current Bid");
        // The price sheet shows its minimum field; dialogText() is the failure message.
        assertTrue(dialogText(), ShadowDialog.getLatestDialog().findViewById(R.id.min_value).isShown());
        ShadowDialog.getLatestDialog().onBackPressed();
        settle(500);
        tap("sort_layout");
        assertTrue(dialogText(), dialogText().contains("Price: Low to High"));
    }

    @Test
    public void browsingACategoryAndChangingItsSubcategory() throws Exception {
        // One answer list for /api/search picks its body by the category query parameter.
        // SG2BIX3JPJ gets a 300 lot and MARPAINT01 gets a 700 lot.
        answer(BASE, "GET", "/api/search", "[{\"when\":{\"query\":{\"category\":\"SG2BIX3JPJ\"}},\"status\":200,\"body\":"
                + searchAnswer(item("LFINE00001", "Harbor Lighthouse Study", 300)) + "},"
                + "{\"when\":{\"query\":{\"category\":\"MARPAINT01\"}},\"status\":200,\"body\":" + searchAnswer(item("LMARP00001", "Ship Portrait", 700)) + "}]");
        answer("GET", "/app/subcategories/SG2BIX3JPJ", 200, "{\"httpStatus\":200,\"data\":{\"subcategories\":["
                + "{\"categoryName\":\"Maritime Paintings\",\"categoryRef\":\"MARPAINT01\",\"lotCount\":1},"
                + "{\"categoryName\":\"Portraits\",\"categoryRef\":\"PORTRAIT01\",\"lotCount\":4}]}}");
        signIn();
        launch();
        tap("navigation_search");
        assertTrue(waitForText("Fine Art"));
        tapText("Fine Art");
        assertTrue(waitForText("Est: $300 - $600"));
        // A category page asks for 30 lots from page 0, by start date ascending.
        assertTrue(waitForSent("GET", "/api/search*", "category=SG2BIX3JPJ&size=30&page=0&sort=startDate,asc"));

        tap("filter");
        // The filter button opens the subcategory picker, which lists the subcategories answered
        // for the parent ref.
        assertEquals(SearchCategoryChangeActivity_.class, current.get().getClass());
        assertTrue(waitForText("Maritime Paintings"));
        assertTrue(screenText().contains("Portraits"));
        tapText("Maritime Paintings");
        assertTrue(waitForText("Est: $700 - $1,400"));
        assertTrue(waitForSent("GET", "/api/search*", "category=MARPAINT01"));
    }
}
