/*
 * Subclass of NotificationSettingsFragment that supplies what its annotations ask for. Before
 * onCreate it creates the preference and service objects. It inflates the layout when the base
 * class returns no view, and once the view exists it looks up every view field and then calls
 * initialize. View lookups go through the stored content view, and both it and the view fields are
 * nulled in onDestroyView. It runs clearImageMemory on the UI thread, clearImageCache as a
 * background task, and offers a builder that creates this subclass with arguments.
 */
package com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public final class NotificationSettingsFragment_
    extends NotificationSettingsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current while init_ runs so that registering there
        // targets it. The previous notifier is then restored, leaving other objects' registrations
        // where they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, because lookups only search the
        // stored content view.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = view;
        if (contentView_ == null) {
            // Inflated without attaching to the container; the fragment manager adds the returned
            // view itself.
            contentView_ = inflater.inflate(R.layout.fragment_notification_settings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Once the view is destroyed, the fragment keeps no references to its old views; the next
        // onViewChanged assigns fresh ones.
        recyclerViewLayout = null;
        recyclerView = null;
        progressBar = null;
        noPermissionLayout = null;
        goToSettingsText = null;
        notificationsIntroductionText = null;
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
        // Registered while onViewChangedNotifier_ is current, so the notifyViewChanged call in
        // onViewCreated reaches onViewChanged.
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
        // Runs after the base onViewCreated and passes this fragment as the HasViews whose lookups
        // onViewChanged uses.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Beans are stored by class; a class with nothing stored yields null.
     */
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        recyclerViewLayout = hasViews.internalFindViewById(R.id.recycler_view_layout);
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        noPermissionLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.no_permission_layout));
        goToSettingsText = ((TextView) hasViews.internalFindViewById(R.id.to_enable_notification_1));
        notificationsIntroductionText = ((TextView) hasViews.internalFindViewById(R.id.notifications_intro));
        // Called only after every view field is set, since initialize touches them. It runs again
        // each time the view is recreated, creating a new adapter and a new load request.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // The base method is posted to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                NotificationSettingsFragment_.super.clearImageMemory();
            }
        }, 0);
    }

    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    NotificationSettingsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Errors from the background task go to the thread's default
                    // uncaught-exception handler instead of being dropped.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, NotificationSettingsFragment>
    {


        @Override
        public NotificationSettingsFragment build() {
            // Returns this subclass rather than the base fragment, so the wiring in onCreate and
            // onViewChanged happens; the builder's arguments are attached first.
            NotificationSettingsFragment_ fragment_ = new NotificationSettingsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
