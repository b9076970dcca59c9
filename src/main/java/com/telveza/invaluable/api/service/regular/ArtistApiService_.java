/*
 * Provides the single shared ArtistApiService, created lazily from the application context. Later
 * calls return the same instance and ignore their context argument.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.ArtistClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArtistApiService_
        extends ArtistApiService {
    private Context context_;
    private Object rootFragment_;

    private ArtistApiService_(Context context) {
        context_ = context;
    }

    private ArtistApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private static ArtistApiService_ instance_;

    public static ArtistApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view notifier is cleared while the instance is built and put back
            // afterwards, so the build runs with no notifier set and the caller's notifier is
            // restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ArtistApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Assigned before setRootUrl, which hands this handler to the client.
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        artistClient = new ArtistClient_(context_);
        setRootUrl();
    }
}
