/*
 * Creates the one shared AuctionHouseApiService instance. getInstance_ builds it on the first call
 * from the application context, then init_ assigns the error handler, context and client and calls
 * setRootUrl. Later calls return that same instance whatever context they pass.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.AuctionHouseClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuctionHouseApiService_
    extends AuctionHouseApiService
{

    private Context context_;
    private Object rootFragment_;
    private static AuctionHouseApiService_ instance_;

    private AuctionHouseApiService_(Context context) {
        context_ = context;
    }

    private AuctionHouseApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AuctionHouseApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Swaps the active view-change notifier for null while the instance is built, then
            // restores it after init_, leaving the caller's notifier as it was.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so the singleton keeps no reference to the
            // caller's own context.
            instance_ = new AuctionHouseApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        auctionHouseClient = new AuctionHouseClient_(context_);
        // Comes last because setRootUrl passes auctionHouseClient on, and that field is assigned
        // just above.
        setRootUrl();
    }

}
