/*
 * Wraps FirebaseAnalytics for screen, user and event tracking, and for two commerce events built
 * from lot models. initializeFireBase must run first to obtain the FirebaseAnalytics instance.
 * Without it, the screen, user-property and user-id methods do nothing, while trackEvent,
 * trackAppOpen, addToCart and purchase call the instance directly. purchase also reads the account
 * from subscriptionService, which FireBaseAnalyticsService_ fills in.
 */
package com.telveza.invaluable.service.firebase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLot;
import com.telveza.invaluable.api.model.response.user.AccountInfo;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;

import java.util.Set;

public class FireBaseAnalyticsService {

    private FirebaseAnalytics fireBaseAnalytics;

    protected InvaluableSubscriptionService subscriptionService;

    public FireBaseAnalyticsService() {
    }

    public void initializeFireBase(Context context) {
        fireBaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void trackScreen(Activity activity, String screenName) {
        // All three values must be non-null; the null passed last means no screen class override
        // is given.
        if (activity != null && screenName != null && fireBaseAnalytics != null)
            fireBaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    public void trackUserProperty(String property, String value) {
        if (property != null && value != null && fireBaseAnalytics != null)
            fireBaseAnalytics.setUserProperty(property, value);
    }

    public void trackUserId(String value) {
        // Null and empty ids are both ignored, so this method never clears an existing user id.
        if ((value != null) && (!value.isEmpty()))
            if (fireBaseAnalytics != null)
                fireBaseAnalytics.setUserId(value);
    }

    public void trackEvent(String eventName, Bundle bundleData) {
        // Requires initializeFireBase to have run; a null event name or a null bundle turns the
        // call into a no-op.
        if (eventName != null && bundleData != null) {
            fireBaseAnalytics.logEvent(eventName, bundleData);

            try {
                // Builds one debug line per bundle key, so keys a=1 and b=x give "\na = 1\nb = x".
                // A failure here only skips the log line, because the event has already been sent.
                String bundleString = "";
                Set<String> keys = bundleData.keySet();
                for (String key : keys) {
                    bundleString = bundleString + "\n" + key + " = ";
                    bundleString = bundleString + bundleData.get(key);
                }
                Log.d("FirebaseTag", "Tagging - EventName: " + eventName + "\nBundle Data:" + bundleString);
            } catch (Exception e) {
            }

        }
    }

    public void trackAppOpen(String memberId) {
        Bundle bundle = new Bundle();
        // TextUtils.isEmpty covers both a null id and an empty one, and both are tagged with a
        // fixed placeholder instead.
        if (!TextUtils.isEmpty(memberId)) {
            bundle.putString("inv_member_id_string", memberId);
        } else {
            bundle.putString("inv_member_id_string", "Member Not Logged In");
        }

        fireBaseAnalytics.logEvent("app_open", bundle);
    }

    public void addToCart(Lot item, Long bidAmount) {
        // Both the lot and the bid are required. The bid becomes the event value, and the currency
        // is added only when the lot carries a code.
        if (item != null && bidAmount != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getLotRef());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getLotTitle());

            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "lot");
            bundle.putLong(FirebaseAnalytics.Param.VALUE, bidAmount);

            if (item.hasCurrencyCode()) {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, item.getCurrencyCode());
            }

            fireBaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
        }
    }

    public void purchase(LiveAuctionLot item, long purchaseValue) {
        Bundle bundle = new Bundle();
        // subscriptionService must already be set, which happens when the singleton subclass is
        // built.
        AccountInfo accountInfo = subscriptionService.getAccountInfo();
        if (accountInfo != null) {
            // The account's user id is written as a string under four keys; without an account,
            // only the member-id key is set, and it gets a placeholder.
            bundle.putString(FirebaseAnalytics.Param.GROUP_ID, String.valueOf(accountInfo.getUserId()));
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, String.valueOf(accountInfo.getUserId()));
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, String.valueOf(accountInfo.getUserId()));
            bundle.putString("inv_member_id_string", String.valueOf(accountInfo.getUserId()));
        } else {
            bundle.putString("inv_member_id_string", "Couldn't Retrieve MemberId");
        }
        if (item != null) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getLotRef());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getTitle());
            if (!TextUtils.isEmpty(item.getCurrencyCode())) {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, item.getCurrencyCode());
            }
        } else {
            // A missing lot is recorded with placeholder title and reference keys, so the purchase
            // event is still logged.
            bundle.putString("inv_lot_title", "Lot Was Null");
            bundle.putString("inv_lot_ref", "Lot Was Null");
        }

        bundle.putLong(FirebaseAnalytics.Param.VALUE, purchaseValue);

        fireBaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }
}
