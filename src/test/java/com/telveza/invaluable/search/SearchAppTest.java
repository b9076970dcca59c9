package com.telveza.invaluable.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.telveza.invaluable.AppTest;

import java.io.IOException;

/** What the search tests share: the search service's and backend's records, and the taps and typing of the search screens. */
public abstract class SearchAppTest extends AppTest {

    /** A lot of the search service's upcoming lots index, as the index holds it. */
    protected static String lotRecord(String ref, String title, String supercategory, int bid, int bids) {
        return "{\"objectID\":\"" + Math.abs(ref.hashCode()) + "\",\"lotRef\":\"" + ref + "\",\"lotTitle\":\"" + title + "\",\"lotNumber\":\"7\","
                + "\"catalogRef\":\"C4R8T2Y6WB\",\"catalogTitle\":\"Spring Fine Art & Antiques\",\"houseRef\":\"H7K2M9PQ01\","
                + "\"houseName\":\"Harbor Fine Auctions\",\"countryName\":\"United States\",\"currencyCode\":\"USD\",\"currencySymbol\":\"$\","
                + "\"currentBid\":" + bid + ",\"estimateLow\":" + (bid * 2) + ",\"estimateHigh\":" + (bid * 3) + ",\"bidCount\":" + bids + ","
                + "\"saleType\":\"Live\",\"dateTimeUTCUnix\":1812823200,\"postDateTimeUTCUnix\":1795176000,\"photoPath\":\"x/" + ref + ".jpg\","
                + "\"photoHeight\":\"800\",\"photoWidth\":\"1000\",\"supercategoryName\":\"" + supercategory + "\",\"closed\":false,\"banned\":false,"
                + "\"unlotted\":false,\"onlineOnly\":false,\"channelIDs\":[1]}";
    }

    /** A lot of the backend's lot search (GET /api/search). */
    protected static String item(String ref, String title, int estimateLow) {
        return "{\"itemView\":{\"currencySymbol\":\"$\",\"ref\":\"" + ref + "\",\"title\":\"" + title + "\",\"lotNumber\":\"3\","
                + "\"price\":\"100\",\"currency\":\"USD\",\"estimateLow\":" + estimateLow + ",\"estimateHigh\":" + (estimateLow * 2) + ","
                + "\"bidCount\":1,\"live\":true,\"timed\":false,\"photos\":[{\"height\":800,\"width\":1000,\"_links\":{\"large\":"
                + "{\"rel\":\"large\",\"href\":\"https://image.bidhall.example/housePhotos/x/" + ref + ".jpg\"}}}],\"postedDate\":1795176000000,\"eventLocalDate\":1812823200000}}";
    }

    protected static String searchAnswer(String... items) {
        return "{\"page\":{\"size\":30,\"totalElements\":" + items.length + ",\"totalPages\":1,\"number\":0},\"itemViewList\":["
                + String.join(",", items) + "]}";
    }

    /** Waits for the text; when it does not show, prints the screen and the requests sent. */
    protected boolean waitForText(String text, long ms) {
        if (waitFor(() -> screenText().contains(text), ms)) return true;
        System.out.println("Not shown: " + text + "\n" + screenText());
        try {
            requests().forEach(System.out::println);
        } catch (IOException ignored) {
        }
        return false;
    }

    @Override
    protected boolean waitForText(String text) {
        return waitForText(text, 10000);
    }

    /** Taps the showing text, through the nearest view that takes the tap, and follows what the app starts. */
    protected void tapText(String text) {
        View v = textView(text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        follow(null);
    }

    /** The topmost showing view with this text. */
    protected View textView(String text) {
        View v = findText(current.get().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no text " + text + " shows on " + current.get() + ":\n" + screenText());
        return v;
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int k = ((ViewGroup) v).getChildCount() - 1; k >= 0; k--) {
                View f = findText(((ViewGroup) v).getChildAt(k), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Types into the search input screen's box, as the keyboard does. */
    protected void type(String query, boolean submit) {
        ((SearchView) view("search_view")).setQuery(query, submit);
        settle(200);
    }
}
