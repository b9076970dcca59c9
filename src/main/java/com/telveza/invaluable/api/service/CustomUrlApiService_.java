/*
 * Keeps one lazily built CustomUrlApiService per process, bound to the application context rather
 * than the caller's, and wires its fields in init_ before first use.
 */
package com.telveza.invaluable.api.service;

import android.content.Context;

import com.telveza.invaluable.api.client.CustomUrlClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomUrlApiService_
    extends CustomUrlApiService
{

    private Context context_;
    private Object rootFragment_;

    private static CustomUrlApiService_ instance_;

    private CustomUrlApiService_(Context context) {
        context_ = context;
    }

    private CustomUrlApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static CustomUrlApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the instance is built and restored
            // afterwards, so the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CustomUrlApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The handler, context and client are all set before setRootUrl runs last.
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        customUrlClient = new CustomUrlClient_(context_);
        setRootUrl();
    }

}
