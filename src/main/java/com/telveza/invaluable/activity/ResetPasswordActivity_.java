/*
 * Supplies what ResetPasswordActivity's annotations declare: init_ fills the preferences and
 * services and copies the reset link from the intent. Setting the layout then fires onViewChanged,
 * which binds ten views, hooks the cancel and done clicks, the send action and text watchers on
 * both password fields, and finally calls init and initViews. The overridden BaseActivity methods
 * run their parent bodies on the main thread or on a background executor. The nested builder
 * starts the screen with the link as an extra.
 */
package com.telveza.invaluable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of ResetPasswordActivity: injects the services, the reset link and the views
 * of the password layout, and wires the password fields, done and cancel.
 */
public final class ResetPasswordActivity_
    extends ResetPasswordActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder writes the link and injectExtras_ reads it under this one key, which matches the
     * field name.
     */
    public final static String RESET_PASSWORD_DEEP_LINK_URL_EXTRA = "resetPasswordDeepLinkUrl";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are stored per class: a repeat put replaces the earlier bean, and an unknown class
     * yields null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HeapInternal.autoInit(this);
        // Listeners registered while init_ runs attach to this activity's notifier; the previous
        // notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here fires onViewChanged, so initViews runs inside onCreate once
        // the views exist.
        setContentView(R.layout.activity_change_password);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a layout view of another type fails with ClassCastException
        // where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences and every service are set before super.onCreate, so BaseActivity code run
        // from it can use them.
        prefs = new InvaluablePreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(this);
        asyncService = InvaluableAsyncService_.getInstance_(this);
        subscriptionService = InvaluableSubscriptionService_.getInstance_(this);
        pendingActionService = PendingActionService_.getInstance_(this);
        invaluableService = InvaluableService_.getInstance_(this);
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(this);
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(this);
        // The link is copied before the layout is set, so resetPasswordDeepLinkUrl is ready for
        // initViews and for any later reset.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the parent call, so every way of setting content binds the
        // views and reruns init and initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for starting this screen; chain resetPasswordDeepLinkUrl before starting to
     * supply the link.
     */
    public static ResetPasswordActivity_.IntentBuilder_ intent(Context context) {
        return new ResetPasswordActivity_.IntentBuilder_(context);
    }

    /**
     * With the fragment overload, a result returns to that fragment rather than to its activity.
     */
    public static ResetPasswordActivity_.IntentBuilder_ intent(Fragment fragmentSupport) {
        return new ResetPasswordActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout stays null and gets no listener.
        currentPasswordLayout = hasViews.internalFindViewById(R.id.current_password);
        newPasswordET = hasViews.internalFindViewById(R.id.new_password);
        confirmPasswordET = hasViews.internalFindViewById(R.id.confirm_password);
        // doneButton is bound here before its listener is attached; initViews later disables it.
        doneButton = hasViews.internalFindViewById(R.id.done);
        progressBar = hasViews.internalFindViewById(R.id.progress);
        scrollView = hasViews.internalFindViewById(R.id.scroll_view);
        strengthMeter = hasViews.internalFindViewById(R.id.strength_meter);
        strengthMeterLayout = hasViews.internalFindViewById(R.id.strength_meter_container);
        strengthMeterTitle = hasViews.internalFindViewById(R.id.strength_meter_title);
        strengthMeterWarning = hasViews.internalFindViewById(R.id.strength_meter_warning);
        // Cancel needs no field, so its view is only a local used to attach the listener.
        View view_cancel = hasViews.internalFindViewById(R.id.cancel);
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ResetPasswordActivity_.this.cancel();
                }
            });
        }
        if (doneButton != null) {
            doneButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // HeapInternal sees each click before doneClicked runs its checks.
                    ResetPasswordActivity_.this.doneClicked();
                }
            });
        }
        // confirm_password is looked up once for each kind of listener, and every lookup returns
        // the same view as confirmPasswordET.
        TextView view_confirm_password_editor = hasViews.internalFindViewById(R.id.confirm_password);
        if (view_confirm_password_editor != null) {
            view_confirm_password_editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    ResetPasswordActivity_.this.confirmPasswordActionSend(((EditText) textView), actionId, keyEvent);
                    // Returns true for every action, so the keyboard treats the event as handled
                    // even when confirmPasswordActionSend does nothing, for instance when done is
                    // disabled.
                    return true;
                }
            });
        }
        TextView view_new_password_text = hasViews.internalFindViewById(R.id.new_password);
        if (view_new_password_text != null) {
            // Both fields use the same handler, so an edit in either field re-scores the new
            // password and re-evaluates done. Only afterTextChanged acts, once per edit, after the
            // text has been updated.
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_new_password_text, new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ResetPasswordActivity_.this.passwordChanged();
                }
            });
        }
        TextView view_confirm_password_text = hasViews.internalFindViewById(R.id.confirm_password);
        if (view_confirm_password_text != null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_confirm_password_text, new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ResetPasswordActivity_.this.passwordChanged();
                }
            });
        }
        // Runs after every view above is bound and every listener attached.
        init();
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Because of the key check, an intent without the key leaves the earlier value. A
            // present key with a null value sets the field to null, which getResetToken turns into
            // an empty token.
            if (extras_.containsKey(RESET_PASSWORD_DEEP_LINK_URL_EXTRA)) {
                resetPasswordDeepLinkUrl = extras_.getString(RESET_PASSWORD_DEEP_LINK_URL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent is read again, so the next reset uses its link; the views and the
        // validation state are not touched.
        injectExtras_();
    }

    @Override
    protected void clearImageMemory() {
        // The parent body is posted to the main thread with zero delay, and the caller does not
        // wait for it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetPasswordActivity_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void handleUnSupportedUrl(final String url) {
        // Same hand-off to the main thread; url is final so the Runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetPasswordActivity_.super.handleUnSupportedUrl(url);
            }
        }, 0L);
    }

    @Override
    protected void deleteAllConversations() {
        // Runs the parent body on BackgroundExecutor with no delay and returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ResetPasswordActivity_.super.deleteAllConversations();
                } catch (Throwable e) {
                    // Errors go to the default uncaught-exception handler, so a failure in the
                    // task is not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void getAllConversations() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ResetPasswordActivity_.super.getAllConversations();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ResetPasswordActivity_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void addRecentSearch(final RecentSearch recentSearch) {
        // recentSearch is captured and read later on the background thread, so the caller should
        // not change it after the call.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ResetPasswordActivity_.super.addRecentSearch(recentSearch);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void removeAllRecentSearches() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ResetPasswordActivity_.super.removeAllRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadRecentSearches() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ResetPasswordActivity_.super.loadRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds the launch intent, and which constructor was used decides how startForResult
     * launches.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ResetPasswordActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ResetPasswordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity supplies the context.
            super(fragment.getActivity(), ResetPasswordActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment comes first, so its onActivityResult gets the result. Otherwise an
            // Activity context launches with the stored options, and any other context starts
            // without a result and drops requestCode.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public ResetPasswordActivity_.IntentBuilder_ resetPasswordDeepLinkUrl(String resetPasswordDeepLinkUrl) {
            // Stores the link under the shared key and returns the builder for chaining;
            // injectExtras_ reads it back when the activity is created.
            return super.extra(RESET_PASSWORD_DEEP_LINK_URL_EXTRA, resetPasswordDeepLinkUrl);
        }

    }

}
