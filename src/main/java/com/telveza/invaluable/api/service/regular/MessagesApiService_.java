/*
 * Supplies one shared MessagesApiService: getInstance_ builds it once from the application
 * context, then init_ assigns the error handler, context and messagesClient before setting the
 * root URL.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.MessagesClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessagesApiService_
    extends MessagesApiService
{

    private Context context_;
    private Object rootFragment_;

    private MessagesApiService_(Context context) {
        context_ = context;
    }

    private MessagesApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Later calls return the stored instance and ignore their context argument.
     */
    public static MessagesApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is set aside during construction and restored once init_
            // finishes.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MessagesApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        messagesClient = new MessagesClient_(context_);
        // Stays last because setRootUrl reads messagesClient.
        setRootUrl();
    }

    private static MessagesApiService_ instance_;

}
