/*
 * Lazily creates a single LiveAuctionApiService per process, bound to the application context, and
 * wires it in init_ before returning it.
 */
package com.telveza.invaluable.api.service.live;

import android.content.Context;

import com.telveza.invaluable.api.client.LiveAuctionClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveAuctionApiService_
    extends LiveAuctionApiService
{

    private Context context_;
    private Object rootFragment_;

    private static LiveAuctionApiService_ instance_;

    private LiveAuctionApiService_(Context context) {
        context_ = context;
    }

    private LiveAuctionApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static LiveAuctionApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and then restored, so the caller's
            // notifier is unchanged afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LiveAuctionApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The error handler must be assigned before setRootUrl, which hands getErrorHandler() to
        // the client. In the reverse order the client would receive null.
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        liveAuctionClient = new LiveAuctionClient_(context_);
        setRootUrl();
    }

}
