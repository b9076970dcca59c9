/*
 * Provides the single shared CatalogApiService, created on first request from the application
 * context and reused afterwards. Context arguments on later calls are ignored.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.CatalogClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CatalogApiService_
        extends CatalogApiService {
    private Context context_;
    private Object rootFragment_;

    private CatalogApiService_(Context context) {
        context_ = context;
    }

    private CatalogApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private static CatalogApiService_ instance_;

    public static CatalogApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view notifier is cleared for the build and put back afterwards, leaving
            // the caller's notifier as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CatalogApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Set before setRootUrl, which passes this handler to the new client.
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        catalogClient = new CatalogClient_(context_);
        setRootUrl();
    }
}
