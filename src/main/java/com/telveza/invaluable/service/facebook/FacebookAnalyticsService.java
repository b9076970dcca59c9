/*
 * Sends app events to the Facebook SDK's AppEventsLogger. Each method packs its arguments into a
 * Bundle under the SDK's standard parameter keys and logs one named event. initialize must run
 * first, because every log method uses the logger it creates. Viewed-content and added-to-cart
 * events pass the amount as the event's value to sum, while purchases go through logPurchase with
 * a BigDecimal amount and a Currency.
 */
package com.telveza.invaluable.service.facebook;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookAnalyticsService {

    /**
     * Null until initialize runs; the log methods that have no try block throw if they are called
     * before it.
     */
    private AppEventsLogger facebookLogger;

    /**
     * Assigned by FacebookAnalyticsService_ when its single instance is first built.
     */
    protected InvaluableSubscriptionService subscriptionService;

    public FacebookAnalyticsService() {
    }

    public void initialize(Context context) {
        facebookLogger = AppEventsLogger.newLogger(context);
    }

    /**
     * Logging the search event for the facebook analytics service.
     *
     * @param search  String of the search took place.
     * @param success boolean as to reflect if search results were found
     */
    public void logSearchedEvent(String search, boolean success) {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "text");
        parameters.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, search);
        // The success flag is sent as an integer: true becomes 1 and false becomes 0.
        parameters.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);

        facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters);
    }

    public void logAuctionRFA(String rfaLotRef){
        Bundle regParameters = new Bundle();
        // Logs a completed-registration event labelled with a fixed method string, with the given
        // lot reference as the content id.
        regParameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "Android RFA");
        regParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, rfaLotRef);

        facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, regParameters);
    }

    public void logViewedContentEvent(String productType, String rfaLotRef, String currency, double productValue) {
        Bundle eventParameters = new Bundle();
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productType);
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, rfaLotRef);
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        // productValue goes in as the event's value to sum rather than as a bundle parameter, and
        // the currency string is passed through as given.
        facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, productValue, eventParameters);
    }

    public void logAddedToCartEvent(String lotRef, String currency, double productValue) {
        // Any exception while building or logging the event is caught here, so a failed
        // add-to-cart event is dropped and never reaches the caller.
        try {
            Bundle eventParameters = new Bundle();
            eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, lotRef);
            eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "lot");
            eventParameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
            facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, productValue, eventParameters);
        } catch (Exception e) {
        }
    }

    /**
     * Logging that the user added payment information.
     *
     * @param success whether adding the payment information succeeded
     */
    public void logAddedPaymentInfoEvent(boolean success) {
        Bundle eventParameters = new Bundle();
        eventParameters.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);
        facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, eventParameters);
    }

    public void logPurchasedEvent(int numItems, String purchaseId, String currency, double purchaseValue) {
        try {
            Bundle eventParameters = new Bundle();
            eventParameters.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);
            eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "lot");
            eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, purchaseId);
            eventParameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
            // Currency.getInstance throws for a null or unknown ISO 4217 code, and the catch then
            // drops the whole purchase event. BigDecimal.valueOf uses the double's string form, so
            // 12.5 becomes exactly 12.5.
            facebookLogger.logPurchase(BigDecimal.valueOf(purchaseValue), Currency.getInstance(currency), eventParameters);
        } catch (Exception e) {
        }
    }
}
