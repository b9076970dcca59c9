/*
 * Checks that searches are saved across a screen recreation. They are listed newest first, with
 * repeats merged. Three keyword searches are made, each backed out of. The activity is recreated
 * before the list is read.
 */
package com.telveza.invaluable.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Searches made in the app are stored (RecentSearchDao) and listed again, newest first, once each. */
public class RecentSearchTest extends SearchAppTest {

    @Test
    public void recentSearchesOutliveTheScreenNewestFirstAndOnceEach() throws Exception {
        returningVisitor();
        launch();
        // "clara" is searched twice, so the list must both reorder and drop the repeat.
        for (String keyword : new String[] {"clara", "vase", "clara"}) {
            tap("search");
            type(keyword, true);
            assertTrue(waitForText("Sort: Relevance"));
            current.get().onBackPressed();
            follow(null);
        }
        // The recreation makes the list come from storage, not from the screen's memory.
        current.recreate();
        follow(null);
        tap("search");
        assertTrue(waitForText("Recent searches"));
        String shown = screenText();
        String list = shown.substring(shown.indexOf("Recent searches"));
        // After clara, vase, clara, the newest-first list starts with clara, then vase.
        assertTrue(list, list.contains("clara\nvase\n"));
        // The first and last positions of "clara" match, so it is listed once.
        assertEquals(list, list.indexOf("clara"), list.lastIndexOf("clara"));
    }
}
