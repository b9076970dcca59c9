/*
 * Subclass that wires SettingsFragment at runtime: it assigns the shared services and preferences,
 * finds the views by id, and attaches click and checked-change listeners that call the parent's
 * handlers. Lifecycle order matters here. onCreate registers this object as a view-changed
 * listener on a notifier, onCreateView keeps the inflated root, and onViewCreated fires the
 * notifier. onViewChanged then binds the views and finally calls init(), and onDestroyView drops
 * every view reference again. Image clean-up calls are moved onto the UI thread or a background
 * executor, and a builder creates instances with arguments.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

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

public final class SettingsFragment_
    extends SettingsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. onCreate makes it the current one, so the registration in init_
     * attaches this fragment to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backs getBean and putBean, keyed by class, and stays empty until putBean is called.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in before init_ and restored afterwards, so the listener
        // registration lands on this instance's notifier rather than on whichever notifier was
        // current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services and preferences are assigned before super.onCreate runs, so they are already
        // set when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups return null and
        // onViewChanged skips the matching listeners.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it returns one. Otherwise the settings layout is inflated
        // without attaching, since the fragment host adds the root itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_settings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets a fragment kept on the back stack release its views. Code
        // that runs later, such as the delete callback, must therefore check for null.
        contentView_ = null;
        staySignedInLayout = null;
        staySignedInSwitch = null;
        progressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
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
        // Triggers onViewChanged on this fragment, which binds the views and listeners and then
        // calls init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SettingsFragment_.FragmentBuilder_ builder() {
        return new SettingsFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored. putBean with the same class replaces the
        // earlier value.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        staySignedInLayout = hasViews.internalFindViewById(R.id.stay_signed_in_layout);
        staySignedInSwitch = hasViews.internalFindViewById(R.id.keep_me_signed_in);
        progressBar = hasViews.internalFindViewById(R.id.progress);
        {
            View view = hasViews.internalFindViewById(R.id.delete_account);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // HeapInternal records the click before the parent's handler runs.
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        SettingsFragment_.this.showDeleteAccountAlert();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        SettingsFragment_.this.back();
                    }

                });
            }
        }
        {
            Switch view = hasViews.internalFindViewById(R.id.keep_me_signed_in);
            if (view!= null) {
                // The listener is installed through HeapInternal so that checked changes are
                // recorded there as well.
                HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(view, new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, isChecked);
                        SettingsFragment_.this.stayOnSwitchClicked(isChecked);
                    }

                });
            }
        }
        // init() runs last because it reads the bound views. The switch listener is already
        // attached by now, so init's setChecked reaches stayOnSwitchClicked whenever it changes
        // the switch state.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // The parent's clearImageMemory is posted to the UI thread, so it runs there whichever
        // thread calls it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SettingsFragment_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // The parent's clearImageCache runs on a background executor. Any Throwable is handed to
        // the default uncaught-exception handler instead of being lost on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SettingsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SettingsFragment_.FragmentBuilder_, SettingsFragment>
    {


        @Override
        public SettingsFragment build() {
            // Builds the wiring subclass so that views and listeners get bound, and attaches the
            // arguments collected by the builder.
            SettingsFragment_ fragment_ = new SettingsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
