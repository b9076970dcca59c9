/*
 * Provides the single shared FCMApiService, built lazily from the application context. Every later
 * call returns that instance, whatever context is passed.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.FCMClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FCMApiService_
        extends FCMApiService {
    private Context context_;
    private Object rootFragment_;

    private FCMApiService_(Context context) {
        context_ = context;
    }

    private FCMApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private static FCMApiService_ instance_;

    public static FCMApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clearing the view notifier during construction and restoring it afterwards leaves
            // the caller's notifier unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new FCMApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Set before setRootUrl so the client receives a non-null error handler.
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        fcmClient = new FCMClient_(context_);
        setRootUrl();
    }
}
