/*
 * Extends SSOFragment to supply its dependencies, bind its views and route its events. onCreate
 * runs init_, which builds the preferences, fetches the services and registers this object for
 * view notification. onCreateView inflates fragment_sso unless the superclass already returned a
 * view. onViewCreated then fires onViewChanged, which looks up each view by id, attaches click,
 * editor-action and text-change listeners, and calls init() last. onDestroyView drops every view
 * reference, and three overridden methods move the superclass work onto the UI thread or a
 * background executor.
 */
package com.telveza.invaluable.fragment.sso;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult;
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements BeanHolder with an in-memory map, and HasViews so that onViewChanged can find child
 * views inside contentView_.
 */
public final class SSOFragment_
    extends SSOFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate. It is installed as the current notifier
     * only while init_ runs, so registrations made there land here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the root view from onCreateView. It is null before creation and after onDestroyView,
     * and while it is null internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Backing store for getBean and putBean, keyed by class. It holds one value per class, so a
     * later putBean for the same key replaces the earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registerOnViewChangedListener call inside init_
        // attaches to it. The previous notifier is restored after super.onCreate, which leaves the
        // global notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Dependencies are filled before super.onCreate, so the superclass onCreate can already
        // use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so every lookup yields
        // null and the null checks in onViewChanged skip the listener wiring.
        if (contentView_ == null) {
            return null;
        }
        // This cast is unchecked. If the id belongs to a view of another type, the
        // ClassCastException appears at the caller's assignment, not here.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view, and fragment_sso is inflated only when it
        // returns null. attachToRoot is false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_sso, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound view releases the old view tree. onViewChanged binds
        // them again when a new view is created.
        contentView_ = null;
        mainScrollView = null;
        emailEditText = null;
        continueButton = null;
        loginProgress = null;
        expressLogin = null;
        cancelButton = null;
        mainLayout = null;
        ssoTerms = null;
        signInWithAppleButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Each dependency takes the activity as its Context, so init_ needs an attached activity
        // when onCreate runs.
        prefs = new InvaluablePreferences_(getActivity());
        // Registers with whichever notifier is current, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
        asyncService = InvaluableAsyncService_.getInstance_(getActivity());
        subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
        pendingActionService = PendingActionService_.getInstance_(getActivity());
        service = InvaluableService_.getInstance_(getActivity());
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when contentView_ is already set, so onViewChanged can
        // find children through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates the fragment along with its arguments. Its build() returns this subclass, so the
     * wiring above takes effect.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // This cast is unchecked, and the call returns null when nothing was put for the key.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the layout lacks the id, and the listener blocks below
        // test for that before attaching anything.
        mainScrollView = ((ScrollView) hasViews.internalFindViewById(R.id.main_scroll_view));
        emailEditText = ((EditText) hasViews.internalFindViewById(R.id.email));
        continueButton = ((Button) hasViews.internalFindViewById(R.id.continue_button));
        loginProgress = ((ProgressBar) hasViews.internalFindViewById(R.id.login_progress));
        expressLogin = ((TextView) hasViews.internalFindViewById(R.id.express_login));
        cancelButton = ((TextView) hasViews.internalFindViewById(R.id.cancel));
        mainLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.main));
        ssoTerms = ((TextView) hasViews.internalFindViewById(R.id.sso_terms));
        signInWithAppleButton = ((SignInWithAppleButton) hasViews.internalFindViewById(R.id.continue_with_apple));
        // The Google button is kept only in this local because no field holds it. It gets only the
        // click listener below.
        View internalFindViewById = hasViews.internalFindViewById(R.id.continue_with_google);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Each click is first passed to HeapInternal for analytics capture and then
                    // forwarded to the fragment method.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    SSOFragment_.this.close();
                }

            }
            );
        }
        if (continueButton != null) {
            continueButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    SSOFragment_.this.continueNext();
                }

            }
            );
        }
        if (expressLogin!= null) {
            expressLogin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    SSOFragment_.this.expressLogin();
                }

            }
            );
        }
        if (internalFindViewById!= null) {
            internalFindViewById.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    SSOFragment_.this.continueWithGoogle();
                }

            }
            );
        }
        if (emailEditText!= null) {
            emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {


                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                    // Returning true marks every editor action as consumed, whatever
                    // passwordActionSend does, so the default IME handling does not run
                    // afterwards.
                    SSOFragment_.this.passwordActionSend(((EditText) view), actionId, keyEvent);
                    return true;
                }

            }
            );
        }
        // Looks up the same email view again as a TextView so the watcher can be attached through
        // HeapInternal's instrumentation wrapper.
        TextView emailTextView = ((TextView) hasViews.internalFindViewById(R.id.email));

        if (emailTextView != null) {
            HeapInternal.instrument_android_widget_TextView_addTextChangedListener(emailTextView, new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only afterTextChanged does any work, and it runs after each edit has been
                    // applied to the text.
                    SSOFragment_.this.emailEditTextChanged();
                }
            }
            );
        }
        // init() runs last, so every view field and listener is already in place when it starts.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Queues the superclass call on the main thread with no delay, so the caller's thread does
        // not run it directly.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SSOFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void signInWithApple(final String authorizationCode, final SignInWithAppleResult.User userCredentials) {
        // Uses the same main-thread handoff. The final parameters let the Runnable capture the
        // authorization code and the user for the later call.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SSOFragment_.super.signInWithApple(authorizationCode, userCredentials);
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the superclass cache clearing on a background executor. Any Throwable it raises is
        // handed to the default uncaught-exception handler rather than being left inside the
        // executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SSOFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builder returned by builder(). The args collected through FragmentBuilder become the new
     * fragment's arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SSOFragment>
    {


        @Override
        public SSOFragment build() {
            SSOFragment_ fragment_ = new SSOFragment_();
            // setArguments must happen before the fragment is attached, which is why build() calls
            // it at creation.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
