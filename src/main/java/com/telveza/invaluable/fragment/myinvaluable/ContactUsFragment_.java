/*
 * Subclass of ContactUsFragment that fills its injected fields and wires its views. onCreate sets
 * prefs and the services through init_ before the parent's onCreate runs, onCreateView inflates
 * fragment_contact_us unless the parent returns a view, and onViewCreated fires the notifier whose
 * callback, onViewChanged, binds the two text fields, attaches the four click listeners and then
 * calls initialize. onDestroyView drops the view references again, and builder() creates instances
 * carrying their arguments.
 */
package com.telveza.invaluable.fragment.myinvaluable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactUsFragment_ extends ContactUsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; it is null before creation and after onDestroyView, and every
     * lookup returns null while it is.
     */
    private View contentView_;
    /**
     * This fragment's own notifier; init_ registers the fragment on it, so notifyViewChanged
     * reaches onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped for this fragment's own while init_ runs, so the
        // registration inside init_ lands here. The previous notifier is restored afterwards so
        // that other components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so prefs and the services are already set if the
        // parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of failing when no view exists, so every caller must handle null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins, and the layout is inflated only when it returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_contact_us, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps the fragment from holding destroyed views while it stays alive, for
        // example on the back stack; onViewChanged binds them again for the next view.
        contentView_ = null;
        sendFeedbackText = null;
        emailCustomerCareText = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Every value is taken from the activity, so init_ needs the fragment to be attached when
        // onCreate runs.
        prefs = new InvaluablePreferences_(getActivity());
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
        // Fires after the parent's onViewCreated, when contentView_ is already set, so the lookups
        // in onViewChanged find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Store keyed by class: putBean replaces any earlier bean of the same class, and getBean
     * returns null for a class never put.
     */
    private Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout give null. The text fields are assigned as they come, while
        // listeners below are attached only to views that exist.
        sendFeedbackText = ((TextView) hasViews.internalFindViewById(R.id.send_feedback_text));
        emailCustomerCareText = ((TextView) hasViews.internalFindViewById(R.id.email_customer_care_text));
        View view_live_chat_layout = hasViews.internalFindViewById(R.id.live_chat_layout);
        View view_email_layout = hasViews.internalFindViewById(R.id.email_layout);
        View view_phone_layout = hasViews.internalFindViewById(R.id.phone_layout);
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_live_chat_layout!= null) {
            view_live_chat_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap is reported to Heap before the fragment's action runs.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ContactUsFragment_.this.liveChat();
                }
            });
        }
        if (view_email_layout!= null) {
            view_email_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ContactUsFragment_.this.email();
                }
            });
        }
        if (view_phone_layout!= null) {
            view_phone_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ContactUsFragment_.this.phone();
                }
            });
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    ContactUsFragment_.this.back();
                }
            });
        }
        // Called last because initialize uses sendFeedbackText and emailCustomerCareText, which
        // are set only above.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the parent's clearImageMemory to the main thread with no delay, whichever thread
        // calls this override.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ContactUsFragment_.super.clearImageMemory();
            }
        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // Cache clearing runs on a background executor, and any Throwable is passed to the default
        // uncaught exception handler rather than lost on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ContactUsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ContactUsFragment>
    {


        @Override
        public ContactUsFragment build() {
            // Builds the concrete subclass, so the injection and view wiring above are in place,
            // and attaches the arguments the builder collected.
            ContactUsFragment_ fragment_ = new ContactUsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
