/*
 * Sets up the create-account screen on top of CreateNewAccountFragment by supplying its
 * preferences and services, finding its views and attaching its input handlers. onCreate makes
 * this instance's notifier the current one while init_ fills the injected fields and registers
 * this fragment as a view-change listener. onCreateView keeps the root view in contentView_, and
 * onViewCreated fires the notifier. That call reaches onViewChanged, which looks each view up
 * through internalFindViewById, attaches click, editor-action and text-change handlers, and
 * finally calls initialize(). onDestroyView drops the root and every view field, so they are
 * looked up again for the next view, and the two image-clearing overrides move the superclass work
 * onto the UI thread or a background executor.
 */
package com.telveza.invaluable.fragment.createaccount;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.telveza.invaluable.widget.passwordstrength.PasswordStrengthMeterView;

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
 * Subclass that the builder below instantiates; it also serves as its own view source (HasViews),
 * view-change listener and class-keyed bean store.
 */
public final class CreateNewAccountFragment_
    extends CreateNewAccountFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment; registrations made in init_ land here only because onCreate makes it
     * the current notifier first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Filled only through putBean, so getBean gives null for any class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();
    /**
     * Null before onCreateView and again after onDestroyView; internalFindViewById returns null
     * during those periods.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the old one, so the
        // registration inside init_ goes to this fragment's notifier and no other.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the preferences and services are already assigned
        // when the superclass onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations by other objects off this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A null result here makes onViewChanged leave the field null and skip attaching that
        // view's listener.
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: if the view under the id is not the type the caller assigns it to, the
        // ClassCastException surfaces at the caller.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout below is inflated only when the superclass returns no view; attachToRoot is
        // false because the fragment manager adds the view to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_create_new_account, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared after super.onDestroyView, so the superclass can still use them
        // there; the next onViewChanged assigns them again.
        super.onDestroyView();
        contentView_ = null;
        scrollView = null;
        nameET = null;
        emailET = null;
        passwordET = null;
        passwordConfirmET = null;
        progressBar = null;
        signUpButton = null;
        createAccountExpressButton = null;
        strengthMeterTitle = null;
        strengthMeterWarning = null;
        strengthMeter = null;
        strengthMeterLayout = null;
        ssoTerms = null;
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
        // Registers on whichever notifier is current, which during onCreate is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each service comes from its getInstance_ factory, called with the hosting activity.
        invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
        asyncService = InvaluableAsyncService_.getInstance_(getActivity());
        subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
        pendingActionService = PendingActionService_.getInstance_(getActivity());
        service = InvaluableService_.getInstance_(getActivity());
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatching after super.onViewCreated is what triggers onViewChanged, so the view fields
        // are first set at this point and not in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * build() on the returned builder creates this subclass, not the plain fragment, and passes
     * the builder's arguments to it.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the id is missing from the layout, and that field then
        // stays null.
        scrollView = hasViews.internalFindViewById(R.id.scroll_view);
        nameET = hasViews.internalFindViewById(R.id.name);
        emailET = hasViews.internalFindViewById(R.id.email);
        passwordET = hasViews.internalFindViewById(R.id.password);
        passwordConfirmET = hasViews.internalFindViewById(R.id.password_confirm);
        progressBar = hasViews.internalFindViewById(R.id.progress);
        signUpButton = hasViews.internalFindViewById(R.id.sign_up);
        createAccountExpressButton = hasViews.internalFindViewById(R.id.create_express);
        strengthMeterTitle = hasViews.internalFindViewById(R.id.strength_meter_title);
        strengthMeterWarning = hasViews.internalFindViewById(R.id.strength_meter_warning);
        strengthMeter = hasViews.internalFindViewById(R.id.strength_meter);
        strengthMeterLayout = hasViews.internalFindViewById(R.id.strength_meter_container);
        ssoTerms = hasViews.internalFindViewById(R.id.sso_terms);
        // The back view is kept only locally because it is needed only to attach its click
        // handler.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (createAccountExpressButton!= null) {
            createAccountExpressButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The tap is recorded through HeapInternal first, and the fragment's handler
                    // runs after that.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    createAccountExpress();
                }

            }
            );
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    back();
                }

            }
            );
        }
        if (signUpButton!= null) {
            signUpButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    createNewAccount();
                }

            }
            );
        }
        if (passwordConfirmET!= null) {
            passwordConfirmET.setOnEditorActionListener(new TextView.OnEditorActionListener() {


                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Returning true consumes every editor action on the confirm field, whatever
                    // actionId is, once confirmPasswordActionSend has run.
                    confirmPasswordActionSend(((EditText) textView), actionId, keyEvent);
                    return true;
                }

            }
            );
        }
        {
            // The email view is fetched again as a TextView, and emailTextChanged runs after each
            // edit has been applied, through afterTextChanged.
            TextView view_email = hasViews.internalFindViewById(R.id.email);
            if (view_email!= null) {
                HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_email, new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        emailTextChanged();
                    }

                }
                );
            }
        }
        {
            TextView view_password = hasViews.internalFindViewById(R.id.password);
            if (view_password!= null) {
                HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_password, new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        passwordTextChanged();
                    }

                }
                );
            }
        }
        {
            TextView view_password_confirm = hasViews.internalFindViewById(R.id.password_confirm);
            if (view_password_confirm!= null) {
                HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_password_confirm, new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        passwordConfirmTextChanged();
                    }

                }
                );
            }
        }
        {
            TextView view_name = hasViews.internalFindViewById(R.id.name);
            if (view_name!= null) {
                HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view_name, new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        nameTextChanged();
                    }

                }
                );
            }
        }
        // initialize runs last, so it sees every view field and handler already in place.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // Runs the superclass clearImageMemory on the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CreateNewAccountFragment_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // Runs the superclass clearImageCache as a background executor task with no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CreateNewAccountFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Throwables go to the default uncaught-exception handler, so a failure on the
                    // worker thread is reported instead of being dropped silently.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CreateNewAccountFragment>
    {


        @Override
        public CreateNewAccountFragment build() {
            // The subclass is created here so that onCreate and the view wiring above apply to
            // fragments made through the builder.
            CreateNewAccountFragment_ fragment_ = new CreateNewAccountFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
