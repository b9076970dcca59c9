/*
 * Static helpers that forward to shared services obtained with getInstance_(context). They cover
 * saving the keyboard height in preferences, registering event listeners and reading recent
 * searches through the subscription service, and starting seller lookups and artist follows
 * through the async service. No method keeps state of its own.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput;

import android.content.Context;

import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.HashMap;
import java.util.List;

public class InstantSearchUtils {

    /**
     * Only writes the value into the preference store held by InvaluableService_; nothing in this
     * class reads it back.
     */
    public static void setKeyboardHeight(Context context, long keyboardHeight) {
        InvaluableService_.getInstance_(context).getPrefs().keyboardHeight().put(keyboardHeight);
    }

    /**
     * Pair each call with removeSubscriber, passing the same listener object.
     */
    public static void addSubscriber(Context context, Object eventListener) {
        InvaluableSubscriptionService_.getInstance_(context).addSubscriber(eventListener);
    }

    public static void removeSubscriber(Context context, Object eventListener) {
        InvaluableSubscriptionService_.getInstance_(context).removeSubscriber(eventListener);
    }

    /**
     * @param context Context
     * @return List Recent Searches
     */
    public static List<RecentSearch> getRecentSearches(Context context) {
        // Reads the recent searches from the subscription service on each call; no copy is cached
        // here.
        return InvaluableSubscriptionService_.getInstance_(context).getAllRecentSearches();
    }

    public static void searchAuctionHouse(Context context, String sellerRef,
                                          ApiCallback apiCallback) {
        // Nothing is returned; the result or error reaches the caller only through apiCallback.
        InvaluableAsyncService_.getInstance_(context)
                .getAuctionHouseOrGallery(sellerRef,
                        apiCallback);
    }

    public static void followArtists(Context context, List<String> artistRefs,
                               ApiCallback apiCallback) {
        // The follow flag is always passed as true, so this helper can only follow. The tracking
        // event below is sent as soon as this call returns, without waiting on apiCallback, so it
        // fires whether or not the follow succeeds.
        InvaluableAsyncService_.getInstance_(context)
                .followArtists(artistRefs, true, apiCallback);
        AppUtils.trackHeap(context, "INV Android Follow Artist Tracking", new HashMap<>());
    }
}
