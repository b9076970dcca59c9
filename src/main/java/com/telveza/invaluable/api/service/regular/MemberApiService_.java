/*
 * Supplies one shared MemberApiService: getInstance_ builds it once from the application context,
 * then init_ assigns the error handler, context and both clients before setting root URLs.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.MemberClient_;
import com.telveza.invaluable.api.client.TextPlainClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberApiService_
    extends MemberApiService
{

    private Context context_;
    private Object rootFragment_;

    private MemberApiService_(Context context) {
        context_ = context;
    }

    private MemberApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Later calls return the stored instance and ignore their context argument.
     */
    public static MemberApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is set aside during construction and restored once init_
            // finishes.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MemberApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        memberClient = new MemberClient_(context_);
        textPlainClient = new TextPlainClient_(context_);
        // This must stay after both client assignments, since MemberApiService.setRootUrl reads
        // memberClient and textPlainClient.
        setRootUrl();
    }

    private static MemberApiService_ instance_;

}
