/*
 * Creates the one shared FollowingApiService instance. On the first call getInstance_ builds it
 * from the application context, and init_ assigns the preferences, error handler, context and
 * client before calling setRootUrl. Later calls return that same instance regardless of the
 * context passed.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.client.oas.FollowingClient_;
import com.telveza.invaluable.api.errorhandler.ErrorHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FollowingApiService_
    extends FollowingApiService
{
    private Context context_;

    private Object rootFragment_;
    private static FollowingApiService_ instance_;

    private FollowingApiService_(Context context) {
        context_ = context;
    }

    private FollowingApiService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static FollowingApiService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is set to null while the instance is built and
            // restored once init_ finishes.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so the singleton holds no reference to the
            // caller's context.
            instance_ = new FollowingApiService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
        prefs = new InvaluablePreferences_(context_);
        errorHandler = ErrorHandler_.getInstance_(context_);
        context = context_;
        followingClient = new FollowingClient_(context_);
        // Must come after followingClient is assigned, because setRootUrl passes that client on.
        setRootUrl();
    }

}
