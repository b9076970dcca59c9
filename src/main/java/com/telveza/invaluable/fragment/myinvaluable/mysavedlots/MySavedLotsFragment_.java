/*
 * Subclass of MySavedLotsFragment that supplies its services and preferences, inflates the tabbed
 * layout and binds the tab bar, pager, body and title. onCreate swaps in a per-instance
 * view-change notifier while init_ assigns services and registers the fragment, then restores the
 * previous notifier after the parent's onCreate. After the view is built, onViewCreated fires the
 * notifier. onViewChanged then binds the views, wires the back control to back() and calls init(),
 * which sets up the tabs. onDestroyView clears the view fields, and the image-clearing overrides
 * run the parent's work on the UI thread or in the background.
 */
package com.telveza.invaluable.fragment.myinvaluable.mysavedlots;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class MySavedLotsFragment_
    extends MySavedLotsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView; all view lookups search only inside it.
     */
    private View contentView_;
    /**
     * Separate per fragment, so this fragment's views bind only this fragment's fields.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier before init_ makes registerOnViewChangedListener attach the
        // fragment to it; the displaced notifier is kept for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Services are assigned before the parent's onCreate executes.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so registrations made outside this fragment are
        // unaffected.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null when there is no content view, so onViewChanged gets nulls rather than an
        // exception.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins; fragment_member_current_past_tabs is inflated only when the
        // parent returns null, without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_member_current_past_tabs, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Released with the view; onViewChanged reassigns them when a new view is created.
        tabLayout = null;
        viewPager = null;
        mainView = null;
        title = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() is non-null here because onCreate runs after the fragment is attached.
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
        // Starts view binding now that contentView_ holds the inflated layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MySavedLotsFragment_.FragmentBuilder_ builder() {
        return new MySavedLotsFragment_.FragmentBuilder_();
    }

    /**
     * Holds at most one bean per class; a second putBean for the same class overwrites the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * @return the bean instance if exists, else null.
     */
    @Override
    public <T> T getBean(Class<T> classType) {
        // Unchecked cast; returns null for a class never stored.
        return ((T) beans_.get(classType));
    }

    @Override
    public <T> void putBean(Class<T> classType, T bean) {
        beans_.put(classType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null if an id is absent, and a mismatched widget type fails at the cast.
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.view_pager));
        mainView = ((LinearLayout) hasViews.internalFindViewById(R.id.main_body));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        {
            // The back control is looked up as a plain View, so any widget type works; it only
            // gets a click listener.
            View view = hasViews.internalFindViewById(R.id.back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Records the click with Heap analytics before calling back().
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        MySavedLotsFragment_.this.back();
                    }

                });
            }
        }
        // Runs only after tabLayout, viewPager and title are assigned, because init() uses
        // tabLayout and viewPager without null checks.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // The parent's clearImageMemory is posted as a UI-thread task with no delay and an empty
        // id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MySavedLotsFragment_.super.clearImageMemory();
            }

        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // The parent's clearImageCache runs off the main thread as a background task with an empty
        // id and serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    MySavedLotsFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Sends any throwable from the cache clearing to the default
                    // uncaught-exception handler of the process.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MySavedLotsFragment_.FragmentBuilder_, MySavedLotsFragment>
    {


        @Override
        public MySavedLotsFragment build() {
            MySavedLotsFragment_ fragment_ = new MySavedLotsFragment_();
            // The builder's collected arguments are set on the new fragment before it is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
