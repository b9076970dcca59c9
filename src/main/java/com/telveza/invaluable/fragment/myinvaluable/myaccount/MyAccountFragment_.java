/*
 * Subclass of MyAccountFragment that fills in the setup its parent leaves open, using the
 * AndroidAnnotations runtime. onCreate sets the inherited service fields, and onCreateView
 * inflates the profile settings layout. onViewCreated then fires onViewChanged, which binds the
 * views, attaches the click handlers and finally calls init. Instances come from builder(), which
 * attaches the arguments. onDestroyView clears every view reference, so the fragment does not hold
 * a destroyed view.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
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

public final class MyAccountFragment_
    extends MyAccountFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_, here only this fragment, and fires them once
     * the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs the BeanHolder interface, keyed by class; getBean returns null for a class that was
     * never put.
     */
    private final Map<Class<?> ,Object> beans_ = new HashMap<Class<?> ,Object>();
    /**
     * Root of the inflated layout; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById relies on that.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's own notifier is made current while init_ runs, so
        // registerOnViewChangedListener(this) lands in it; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the services are already set when the parent's create
        // logic runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no view exists yet or it has been destroyed.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it supplies one; otherwise it inflates
        // fragment_profile_settings without attaching it, since a fragment must return an
        // unattached view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_profile_settings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // References are dropped after the parent tears down the view, because the fragment
        // outlives its view and would otherwise keep the old hierarchy alive.
        super.onDestroyView();
        contentView_ = null;
        tabLayout = null;
        viewPager = null;
        saveButton = null;
        mainView = null;
        progressBar = null;
        addPaymentMethodButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity is available here because onCreate runs after the fragment is attached; each
        // service is fetched through its getInstance_ accessor.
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
        // This is where onViewChanged runs, binding the views and calling init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating instances with arguments.
     */
    public static MyAccountFragment_.FragmentBuilder_ builder() {
        return new MyAccountFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the id is missing from the layout; only the click hookups below
        // check for null, while init uses the fields directly.
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.view_pager));
        saveButton = ((TextView) hasViews.internalFindViewById(R.id.save));
        mainView = ((LinearLayout) hasViews.internalFindViewById(R.id.main_body));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        addPaymentMethodButton = ((ImageView) hasViews.internalFindViewById(R.id.payment_method_add));
        {
            // The close view has no field, so its handler is attached inline.
            View view = hasViews.internalFindViewById(R.id.close);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Each click is reported to Heap analytics before the action runs.
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        MyAccountFragment_.this.close();
                    }

                }
                );
            }
        }
        if (saveButton!= null) {
            saveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyAccountFragment_.this.saveProfile();
                }

            }
            );
        }
        if (addPaymentMethodButton!= null) {
            addPaymentMethodButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyAccountFragment_.this.addPaymentMethod();
                }

            }
            );
        }
        // init runs last, after every view field is assigned, because it dereferences them.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Forwards to the parent implementation on the UI thread with no delay, whichever thread
        // calls it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyAccountFragment_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // The parent's cache clearing runs on a background executor, and any throwable is passed
        // to the default uncaught handler instead of being lost in the worker.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                {
                    try {
                        MyAccountFragment_.super.clearImageCache();
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyAccountFragment_.FragmentBuilder_, MyAccountFragment>
    {


        @Override
        public MyAccountFragment build() {
            // The builder always returns this subclass so that the wiring above applies, with the
            // collected arguments set before it is returned.
            MyAccountFragment_ fragment_ = new MyAccountFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
