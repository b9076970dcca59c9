/*
 * Extends PersonalizeDealerCollectorFragment to hook it into the AndroidAnnotations runtime.
 * onCreate fills the inherited service and preference fields and registers this fragment for view
 * notification. onCreateView inflates the layout when the parent returns no view, and
 * onViewCreated triggers onViewChanged. onViewChanged finds the five annotated views plus the
 * prefer-not-to-say row, adds click and check listeners that first record the event with
 * HeapInternal and then call the parent's handlers, and finally calls initialize. onDestroyView
 * clears the view fields, and builder() is the way to create instances.
 */
package com.telveza.invaluable.fragment.createaccount.personalizedealercollector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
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
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.MultiFontTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "CastToConcreteClass",
        "SynchronizeOnNonFinalField"
})
public final class PersonalizeDealerCollectorFragment_
        extends PersonalizeDealerCollectorFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    // Each instance has its own notifier. onCreate makes it the current one so the registration in
    // init_ lands here, and onViewCreated fires it.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Root view from onCreateView; it is null before that call and after onDestroyView.
    private View contentView_;

    // Backing map for getBean and putBean, keyed by class, so it holds at most one bean per class
    // and a second put for the same class replaces the first.
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous notifier, which is put back after super.onCreate,
        // so the shared slot points here only while this fragment sets up.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before super.onCreate, so the inherited service fields are already set if the
        // parent's onCreate uses them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView give null; onViewChanged null-checks
        // each view before wiring it.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view is used when it returns one. Otherwise the annotated layout is
        // inflated without attaching it, since the fragment manager adds the returned view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_personalize_dealer_collector, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and every bound view once the view is gone; the next onViewChanged
        // assigns them again.
        contentView_ = null;
        skipButton = null;
        privateCollectorTextView = null;
        dealerTextView = null;
        preferNotToSayRadioButton = null;
        doneButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Each dependency is built from the host activity, so getActivity() must be non-null when
        // onCreate runs.
        prefs = new InvaluablePreferences_(getActivity());
        // Registers on whichever notifier is current, which onCreate has just set to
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
        // Fires onViewChanged once the view exists, which binds the fields and then runs
        // initialize.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // Returns a builder whose build() gives this subclass with the builder's args as the fragment
    // arguments.
    public static PersonalizeDealerCollectorFragment_.FragmentBuilder_ builder() {
        return new PersonalizeDealerCollectorFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean is stored for the class; the cast is unchecked, so the stored
        // object must match its key.
        return (T) beans_.get(clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the declared field type. An id missing from the layout leaves the
        // field null, and its listener is skipped.
        skipButton = ((TextView) hasViews.internalFindViewById(R.id.skip));
        privateCollectorTextView = ((MultiFontTextView) hasViews.internalFindViewById(R.id.private_collector));
        dealerTextView = ((MultiFontTextView) hasViews.internalFindViewById(R.id.dealer));
        preferNotToSayRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.prefer_not_to_say_radio_button));
        doneButton = ((FontButton) hasViews.internalFindViewById(R.id.done));
        // The prefer-not-to-say row has no field; it is used only to attach the click listener
        // that checks the radio.
        View view_prefer_not_to_say = hasViews.internalFindViewById(R.id.prefer_not_to_say);
        if (skipButton != null) {
            skipButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Each listener reports the event to HeapInternal first, then forwards it to
                    // the parent's handler through the outer instance.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    PersonalizeDealerCollectorFragment_.this.skip();
                }
            });
        }
        if (doneButton != null) {
            doneButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    PersonalizeDealerCollectorFragment_.this.done();
                }
            });
        }
        if (view_prefer_not_to_say != null) {
            view_prefer_not_to_say.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    PersonalizeDealerCollectorFragment_.this.selectRadioButton();
                }
            });
        }
        if (dealerTextView != null) {
            dealerTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    PersonalizeDealerCollectorFragment_.this.selectDealer();
                }
            });
        }
        if (privateCollectorTextView != null) {
            privateCollectorTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    PersonalizeDealerCollectorFragment_.this.selectPrivateCollector();
                }
            });
        }
        if (preferNotToSayRadioButton != null) {
            // The check listener is attached through HeapInternal and runs on every change,
            // checked or unchecked; preferNotToSay ignores the unchecks.
            HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(preferNotToSayRadioButton, new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, b);
                    PersonalizeDealerCollectorFragment_.this.preferNotToSay();
                }
            });
        }
        // Runs last, after every field is bound and every listener attached, because initialize
        // styles the option views and sets the Done label.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // Forwards to the parent's clearImageMemory on the UI thread with no delay and an empty
        // id.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PersonalizeDealerCollectorFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the parent's clearImageCache on a background thread. Any Throwable goes to the
        // default uncaught-exception handler with the current thread.
        org.androidannotations.api.BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    PersonalizeDealerCollectorFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<PersonalizeDealerCollectorFragment_.FragmentBuilder_, PersonalizeDealerCollectorFragment> {

        @Override
        public PersonalizeDealerCollectorFragment build() {
            // Always builds this subclass, so the wiring above is in place, and attaches the
            // builder's args.
            PersonalizeDealerCollectorFragment_ fragment_ = new PersonalizeDealerCollectorFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
