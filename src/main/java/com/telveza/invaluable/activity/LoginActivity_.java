/*
 * Drives the sign-in screen on top of LoginActivity. onCreate fills the preferences, the services
 * and the optional email extra before the base onCreate runs, and then inflates activity_login.
 * That inflation fires onViewChanged, which binds ten views and routes four clicks (cancel, sign
 * in, forgot password, remember me) to base methods. It also routes the password field's editor
 * action and the text changes in both fields, and finally calls init. Inherited image,
 * conversation and recent-search methods are moved to the UI thread or a background thread.
 * IntentBuilder_ can pass an email and launches from a context or a fragment.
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
 * Generated subclass of LoginActivity: injects the services, the email extra and the views of
 * activity_login, then wires the sign-in screen's handlers. Start it through intent(), never as
 * the plain base class.
 */
public final class LoginActivity_
    extends LoginActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key under which the builder's email setter stores the address and injectExtras_ reads it
     * back.
     */
    public final static String EMAIL_EXTRA = "email";
    /**
     * Notified by each setContentView overload, which is how onViewChanged is reached for this
     * activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store for getBean and putBean. A second bean of the same class overwrites the
     * first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HeapInternal.autoInit(this);
        // Listeners registered while init_ runs attach to this activity's notifier; the previous
        // notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate runs after init_, so email and all service fields are already set by
        // then.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This line fires onViewChanged, so the ten view fields are null until it has run and init
        // is called from inside it.
        setContentView(R.layout.activity_login);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A layout view of another type causes ClassCastException at the
        // assignment, and an unknown id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(this);
        // Registers on the notifier that onCreate installed just before calling init_, linking
        // this activity's onViewChanged to its own layout changes.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(this);
        asyncService = InvaluableAsyncService_.getInstance_(this);
        subscriptionService = InvaluableSubscriptionService_.getInstance_(this);
        pendingActionService = PendingActionService_.getInstance_(this);
        invaluableService = InvaluableService_.getInstance_(this);
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(this);
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(this);
        // Extras are read after the services are set, and still before the base onCreate runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after each call means a second setContentView binds the new views, attaches
        // new listeners and runs init again.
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

    public static LoginActivity_.IntentBuilder_ intent(Context context) {
        return new LoginActivity_.IntentBuilder_(context);
    }

    public static LoginActivity_.IntentBuilder_ intent(Fragment fragmentSupport) {
        return new LoginActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        // Null when no bean of that class was put. The object stored must match T, since the cast
        // is unchecked.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout stays null and gets no listener.
        loginProgress = hasViews.internalFindViewById(R.id.loginProgress);
        emailEditText = hasViews.internalFindViewById(R.id.emailEditText);
        passwordEditText = hasViews.internalFindViewById(R.id.passwordEditText);
        signIn = hasViews.internalFindViewById(R.id.signIn);
        forgotPassword = hasViews.internalFindViewById(R.id.forgotPassword);
        rememberMeCheckBox = hasViews.internalFindViewById(R.id.rememberMeCheckBox);
        rememberMe = hasViews.internalFindViewById(R.id.rememberMe);
        mainLayout = hasViews.internalFindViewById(R.id.mainLayout);
        mainScrollView = hasViews.internalFindViewById(R.id.mainScrollView);
        expressLogin = hasViews.internalFindViewById(R.id.expressLogin);
        // Needed only for its click listener, so it is kept in a local variable rather than a
        // field.
        View view_cancelRegistration = hasViews.internalFindViewById(R.id.cancelRegistration);
        if (view_cancelRegistration != null) {
            view_cancelRegistration.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LoginActivity_.this.cancel();
                }
            });
        }
        // Uses the field bound just above; the null check skips the listener when the layout has
        // no view with that id.
        if (signIn != null) {
            signIn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LoginActivity_.this.signIn();
                }
            });
        }
        if (forgotPassword != null) {
            forgotPassword.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LoginActivity_.this.forgotPassword();
                }
            });
        }
        // The click goes on rememberMe. rememberMeCheckBox is only stored in its field and gets no
        // listener here.
        if (rememberMe != null) {
            rememberMe.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LoginActivity_.this.rememberMeClicked();
                }
            });
        }
        // The password field is looked up again as a TextView. The cast to EditText in the
        // listener throws ClassCastException if that view is not an EditText.
        TextView view_passwordEditText_editor = hasViews.internalFindViewById(R.id.passwordEditText);
        if (view_passwordEditText_editor != null) {
            view_passwordEditText_editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    LoginActivity_.this.passwordActionSend(((EditText) textView), actionId, keyEvent);
                    // Returning true for every actionId and key event marks the action as handled,
                    // so the platform's default editor action never runs for this field.
                    return true;
                }
            });
        }
        TextView view_emailEditText_text = hasViews.internalFindViewById(R.id.emailEditText);
        if (view_emailEditText_text != null) {
            // afterTextChanged fires on every edit, including text set from code after this point,
            // so emailChanged runs for both typed and programmatic changes.
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_emailEditText_text, new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LoginActivity_.this.emailChanged();
                }
            });
        }
        TextView view_passwordEditText_text = hasViews.internalFindViewById(R.id.passwordEditText);
        if (view_passwordEditText_text != null) {
            // Same pattern for the password field: passwordChanged runs after each change to its
            // text, whatever its source.
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_passwordEditText_text, new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LoginActivity_.this.passwordChanged();
                }
            });
        }
        // Runs after every view above is bound and every listener attached.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // The key check means a new intent without email leaves the field holding the previous
            // value.
            if (extras_.containsKey(EMAIL_EXTRA)) {
                // getString yields null if the value under the key is not a String.
                email = extras_.getString(EMAIL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // getIntent returns the new intent only after setIntent, so the email field is refreshed
        // here to match it.
        injectExtras_();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the base clearImageMemory to the main thread with a 0 ms delay. The caller does
        // not wait for it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginActivity_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void handleUnSupportedUrl(final String url) {
        // url is final so the posted Runnable can pass it to the base method on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginActivity_.super.handleUnSupportedUrl(url);
            }
        }, 0L);
    }

    @Override
    protected void deleteAllConversations() {
        // Returns immediately and the base work runs on a BackgroundExecutor thread, so it must
        // not update views directly.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LoginActivity_.super.deleteAllConversations();
                } catch (Throwable e) {
                    // Throwables from the background work go to the default uncaught handler
                    // rather than being lost inside the executor.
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
                    LoginActivity_.super.getAllConversations();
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
                    LoginActivity_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void addRecentSearch(final RecentSearch recentSearch) {
        // The RecentSearch is captured and handed to the base method on a background thread after
        // this call returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LoginActivity_.super.addRecentSearch(recentSearch);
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
                    LoginActivity_.super.removeAllRecentSearches();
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
                    LoginActivity_.super.loadRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Launch helper for LoginActivity_. The email setter adds the one extra this activity reads,
     * and startForResult picks the fragment or the context as the launcher.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_>
    {

        /**
         * Set only when the builder comes from a fragment; that fragment then receives the result
         * in its onActivityResult.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity is null for a detached fragment, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), LoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // Launching through the fragment delivers the result to the fragment rather than
                // to its host activity.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // An Activity context keeps the request code and the builder's last options,
                    // and receives the result itself.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // With a plain context there is nowhere to deliver a result, so requestCode is
                    // dropped. For example, startForResult(3) from an application context only
                    // starts the screen.
                    context.startActivity(intent);
                }
            }
            // The starter wraps the launching context for calls made after the launch.
            return new PostActivityStarter(context);
        }

        public LoginActivity_.IntentBuilder_ email(String email) {
            // Puts the address under EMAIL_EXTRA, which injectExtras_ copies into the email field
            // when the activity starts.
            return super.extra(EMAIL_EXTRA, email);
        }

    }

}
