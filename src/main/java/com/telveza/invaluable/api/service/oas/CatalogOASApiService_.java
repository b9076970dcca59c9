/*
 * Creates the one shared CatalogOASApiService instance. On the first call getInstance_ builds it
 * from the application context, and init_ assigns the preferences, error handler, context and
 * client before calling setRootUrl. Later calls return that same instance.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.client.oas.CatalogOASClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CatalogOASApiService_
    extends CatalogOASApiService
{

    private Context context_;
    private Object rootFragment_;
    private static CatalogOASApiService_ instance_;

    private CatalogOASApiService_(Context context) {
        context_ = context;
    }

    private CatalogOASApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static CatalogOASApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is set to null during construction and put back
            // afterwards.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CatalogOASApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
        // prefs is assigned here too, because getUpcomingAuctions reads it for the request
        // headers.
        prefs = new InvaluablePreferences_(context_);
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        catalogOASClient = new CatalogOASClient_(context_);
        // Runs after catalogOASClient is assigned, since setRootUrl passes that client on.
        setRootUrl();
    }

}
