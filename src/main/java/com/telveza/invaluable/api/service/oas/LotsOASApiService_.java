/*
 * Creates the one shared LotsOASApiService instance. On the first call getInstance_ builds it from
 * the application context, and init_ assigns the error handler, context and client, then calls
 * setRootUrl. Later calls return that same instance.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.LotsOASClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LotsOASApiService_
    extends LotsOASApiService
{

    private Context context_;
    private Object rootFragment_;

    private static LotsOASApiService_ instance_;

    private LotsOASApiService_(Context context) {
        context_ = context;
    }

    private LotsOASApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static LotsOASApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is cleared during construction and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LotsOASApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        lotsOASClient = new LotsOASClient_(context_);
        // Runs last because setRootUrl passes lotsOASClient, which is assigned just above.
        setRootUrl();
    }

}
