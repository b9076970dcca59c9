package com.telveza.invaluable.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.net.URLDecoder;
import java.util.List;

/** The keyword results' filter string and index, as a search link's context and the filter pills set them. */
public class SearchFilterTest extends SearchAppTest {

    private String lastQuery(String index) throws Exception {
        List<String> sent = sent("POST", "/1/indexes/" + index + "/query");
        return URLDecoder.decode(sent.get(sent.size() - 1), "UTF-8");
    }

    /** The clear button of the smallest showing group whose filter name is this. */
    private View clearButtonOf(View v, String name) {
        if (!(v instanceof ViewGroup) || !v.isShown()) return null;
        for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
            View found = clearButtonOf(((ViewGroup) v).getChildAt(k), name);
            if (found != null) return found;
        }
        TextView filterName = v.findViewById(app.getResources().getIdentifier("filter_name", "id", app.getPackageName()));
        return filterName != null && name.contentEquals(filterName.getText())
                ? v.findViewById(app.getResources().getIdentifier("clear_filter", "id", app.getPackageName())) : null;
    }

    @Test
    public void aLinksCategoryAndSortNarrowTheResultsUntilThePillIsRemoved() throws Exception {
        write("search/upcoming_lots_prod.json", "[" + lotRecord("LOKAF00001", "Marina Okafor, Tide Pool", "Fine Art", 800, 3) + ","
                + lotRecord("LOKAF00002", "Marina Okafor, Gulls", "Fine Art", 400, 9) + ","
                + lotRecord("LOKAF00003", "Okafor Studio Vase", "Decorative Art", 150, 20) + "]");
        returningVisitor();
        openLink("https://www.bidmarket.example/search?keyword=okafor&queryContext=q1&supercategoryName=Fine%20Art&sort=bidsDesc");
        assertTrue(waitForText("Est: $800 - $1,200"));
        // the sort picks the index; the category goes in front of the visibility clause
        String query = lastQuery("upcoming_lots_bidCount_desc_prod");
        assertTrue(query, query.contains("filters=(\"supercategoryName\":\"Fine Art\") AND (closed:false AND banned:false"));
        String shown = screenText();
        assertTrue(shown, shown.indexOf("Est: $800 - $1,200") < shown.indexOf("Est: $1,600 - $2,400"));
        assertFalse(shown.contains("Est: $300 - $450"));

        // the link's category shows as a pill; its clear button removes the filter
        assertTrue(waitFor(() -> clearButtonOf(current.get().getWindow().getDecorView(), "Fine Art") != null, 5000));
        clearButtonOf(current.get().getWindow().getDecorView(), "Fine Art").performClick();
        assertTrue(waitForText("Est: $300 - $450"));
        query = lastQuery("upcoming_lots_bidCount_desc_prod");
        assertTrue(query, query.contains("filters=(closed:false AND banned:false") && !query.contains("supercategoryName\":"));
    }
}
