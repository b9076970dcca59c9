/*
 * Runs ForgotPasswordActivity with its preferences and services assigned in init_, then sets
 * activity_forgot_password at the end of onCreate. That setContentView fires the notifier, so
 * onViewChanged binds the email field, submit button, progress bar and text, attaches click,
 * editor-action and text-change listeners, and then calls init() and initViews(). Because the
 * layout is set after super.onCreate returns, the superclass's onCreate still sees these view
 * fields as null. Image-memory cleanup and unsupported-URL handling are posted to the main thread,
 * while conversation, image-cache and recent-search work runs on a background executor. The nested
 * builder launches this class from a context or a fragment.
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
 * Generated subclass of ForgotPasswordActivity: injects the services and the views of
 * activity_forgot_password and wires the submit and cancel handlers.
 */
public final class ForgotPasswordActivity_
    extends ForgotPasswordActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView overload, and the activity is its only listener registered in
     * init_, so each firing reaches onViewChanged here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Map behind getBean and putBean; one object per class key, with a later put replacing the
     * earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HeapInternal.autoInit(this);
        // Listeners registered while init_ runs attach to this activity's notifier; the previous
        // notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services exist before super.onCreate, so the superclass's onCreate can use them, but it
        // runs before any view is bound.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Placed after the notifier swap, which is harmless because setContentView uses the
        // instance notifier directly; this is the call that starts view binding.
        setContentView(R.layout.activity_forgot_password);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The caller's target type fixes T, so a mismatched view class throws ClassCastException
        // at the assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(this);
        // Registers with the notifier installed by onCreate, which is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(this);
        asyncService = InvaluableAsyncService_.getInstance_(this);
        subscriptionService = InvaluableSubscriptionService_.getInstance_(this);
        pendingActionService = PendingActionService_.getInstance_(this);
        invaluableService = InvaluableService_.getInstance_(this);
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(this);
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is attached; calling any overload again rebinds every
        // field, attaches fresh listeners and reruns init() and initViews().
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

    public static ForgotPasswordActivity_.IntentBuilder_ intent(Context context) {
        // Builds an intent for ForgotPasswordActivity_, so the launched activity gets this
        // injection and binding.
        return new ForgotPasswordActivity_.IntentBuilder_(context);
    }

    public static ForgotPasswordActivity_.IntentBuilder_ intent(Fragment fragmentSupport) {
        // The fragment must already be attached, since its activity becomes the builder's context.
        return new ForgotPasswordActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        // Returns null when nothing was put for that class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout stays null and gets no listener.
        email = hasViews.internalFindViewById(R.id.email);
        // progressBar and forgotPasswordText are only bound here; neither gets a listener.
        forgotPasswordButton = hasViews.internalFindViewById(R.id.submit_forgot_password);
        progressBar = hasViews.internalFindViewById(R.id.progress);
        forgotPasswordText = hasViews.internalFindViewById(R.id.forgot_password_text);
        // Kept in a local because only its click handler needs it.
        View view_cancel = hasViews.internalFindViewById(R.id.cancel);
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Heap records the click before cancel runs, so the capture happens even if
                    // cancel throws.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ForgotPasswordActivity_.this.cancel();
                }
            });
        }
        if (forgotPasswordButton != null) {
            forgotPasswordButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // The listener is attached only when the submit button exists, so a layout
                    // without it leaves submitForgotPassword unreachable by click.
                    ForgotPasswordActivity_.this.submitForgotPassword();
                }
            });
        }
        // Looks up R.id.email again, the same view as the email field, to attach the editor-action
        // listener.
        TextView view_email_editor = hasViews.internalFindViewById(R.id.email);
        if (view_email_editor != null) {
            view_email_editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // The cast assumes R.id.email is an EditText; another TextView type would
                    // throw here on the first editor action.
                    ForgotPasswordActivity_.this.emailActionSend(((EditText) textView), actionId, keyEvent);
                    // Returning true consumes every editor action whatever its actionId, so the
                    // keyboard's default handling does not run; emailActionSend gets actionId to
                    // tell actions apart.
                    return true;
                }
            });
        }
        TextView view_email_text = hasViews.internalFindViewById(R.id.email);
        if (view_email_text != null) {
            // Added through HeapInternal so Heap instruments the watcher; of its three callbacks
            // only afterTextChanged acts.
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_email_text, new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every change to the text, including deletions and text set in
                    // code, so validation follows each edit.
                    ForgotPasswordActivity_.this.validateTextField();
                }
            });
        }
        // Runs after every view above is bound and every listener attached.
        init();
        // Both calls run again whenever a setContentView overload fires the notifier.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Repeats extra injection for the new intent, so later reads use it rather than the launch
        // intent.
        injectExtras_();
    }

    @Override
    protected void clearImageMemory() {
        // Posted to the main thread, so this override returns before the superclass cleanup runs,
        // even when called there.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ForgotPasswordActivity_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void handleUnSupportedUrl(final String url) {
        // url is final so the posted task can hand it to the superclass afterwards.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ForgotPasswordActivity_.super.handleUnSupportedUrl(url);
            }
        }, 0L);
    }

    @Override
    protected void deleteAllConversations() {
        // Queued on BackgroundExecutor; the caller returns at once without waiting for the
        // deletion.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ForgotPasswordActivity_.super.deleteAllConversations();
                } catch (Throwable e) {
                    // Throwables go to the process-wide default handler on the worker thread
                    // rather than being kept inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void getAllConversations() {
        // Runs in the background like the other executor-backed overrides, so whatever it loads is
        // ready only after this call returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ForgotPasswordActivity_.super.getAllConversations();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void clearImageCache() {
        // Cache clearing runs off the caller's thread, while clearImageMemory is posted to the
        // main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ForgotPasswordActivity_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void addRecentSearch(final RecentSearch recentSearch) {
        // The worker reads recentSearch later, so changes made to that object after this call can
        // change what gets stored.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ForgotPasswordActivity_.super.addRecentSearch(recentSearch);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void removeAllRecentSearches() {
        // Queued like addRecentSearch, but the two go to BackgroundExecutor as separate tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ForgotPasswordActivity_.super.removeAllRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadRecentSearches() {
        // Returns before loading finishes; the results come from the superclass on the worker
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ForgotPasswordActivity_.super.loadRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Holds the intent for ForgotPasswordActivity_ and, when built from a fragment, that fragment
     * for result delivery.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ForgotPasswordActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ForgotPasswordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ForgotPasswordActivity_.class);
            // A non-null fragment makes startForResult start through the fragment instead of the
            // context.
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself; an Activity context gets it through
            // ActivityCompat with the builder's last options; any other context starts plainly,
            // dropping requestCode, so no result returns.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The starter wraps the same context for steps after launch, such as transition
            // animations.
            return new PostActivityStarter(context);
        }

    }

}
