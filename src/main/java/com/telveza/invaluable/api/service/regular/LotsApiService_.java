/*
 * Supplies one shared LotsApiService: getInstance_ builds it once from the application context,
 * fills in the inherited fields, then sets the client root URL.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.LotsClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LotsApiService_
    extends LotsApiService
{

    private Context context_;
    private Object rootFragment_;

    private LotsApiService_(Context context) {
        context_ = context;
    }

    private LotsApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Later calls return that instance and ignore their context argument.
     */
    public static LotsApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is set aside during construction and put back after init_.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LotsApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        lotsClient = new LotsClient_(context_);
        // Runs last, after lotsClient is assigned.
        setRootUrl();
    }

    private static LotsApiService_ instance_;

}
