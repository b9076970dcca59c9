/*
 * Provides one shared UserApiService. getInstance_ creates it on the first call, from the
 * application context, and init_ then wires the error handler, the user client and the root URL.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.UserClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserApiService_
    extends UserApiService
{

    private Context context_;
    private Object rootFragment_;

    private UserApiService_(Context context) {
        context_ = context;
    }

    private UserApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static UserApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // No view notifier is current while the instance is built, so nothing inside it
            // registers with the calling screen's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context outlives whichever activity asks first.
            instance_ = new UserApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        userClient = new UserClient_(context_);
        setRootUrl();
    }

    private static UserApiService_ instance_;

}
