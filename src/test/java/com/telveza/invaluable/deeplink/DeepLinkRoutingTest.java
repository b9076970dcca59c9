/*
 * Opens a category app link and checks that the search tab asks for that category's lots. The
 * search answer is keyed on the category query value, so the lot's estimate appearing on screen
 * shows that the parameter was sent. The super-category's name showing confirms the tab browses
 * that category.
 */
package com.telveza.invaluable.deeplink;

import static org.junit.Assert.assertTrue;

import com.telveza.invaluable.search.SearchAppTest;

import org.junit.Test;

/** MainActivity.handleDeepLink: a category link opens the search tab on that category's lots. */
public class DeepLinkRoutingTest extends SearchAppTest {

    @Test
    public void categoryLinkBrowsesThatSuperCategory() throws Exception {
        answer(BASE, "GET", "/api/search", "[{\"when\":{\"query\":{\"category\":\"HV9SJ0PETO\"}},\"status\":200,\"body\":"
                + searchAnswer(item("LDECO00001", "Pewter Candlesticks", 90)) + "}]");
        returningVisitor();
        openLink("invaluable-app://categories/HV9SJ0PETO");
        // The asterisk lets any query string match, and the check looks for the category parameter
        // in it.
        assertTrue(waitForSent("GET", "/api/search*", "category=HV9SJ0PETO"));
        assertTrue(waitForText("Est: $90 - $180"));
        assertTrue(screenText().contains("Decorative Art"));
    }
}
