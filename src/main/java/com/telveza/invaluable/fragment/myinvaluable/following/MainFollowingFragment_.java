/*
 * Supplies MainFollowingFragment with its services, layout, view references and click handlers,
 * and moves two image-clearing methods onto other threads. During onCreate, init_ fills the
 * injected fields and registers this fragment with a private OnViewChangedNotifier. onViewCreated
 * later fires that notifier, which runs onViewChanged: it looks up each view in the inflated
 * layout, attaches the button listeners and then calls initialize(). onDestroyView drops every
 * view reference, so they are looked up again after the next inflation. Instances come from
 * builder(), which creates this subclass so that the wiring above takes place.
 */
package com.telveza.invaluable.fragment.myinvaluable.following;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public final class MainFollowingFragment_
    extends MainFollowingFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; it holds the listeners registered while init_ runs and is fired once
     * per onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backing store for BeanHolder, keyed by class; putting a second value under the same key
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers listeners on whichever notifier is current, so this one is swapped in
        // first and the previous one is restored afterwards. init_ runs before super.onCreate so
        // the injected fields are already set when the parent's onCreate uses them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made outside that
        // window yield null views.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence; otherwise fragment_following is inflated
        // with attachToRoot false, since the fragment system adds the view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_following, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only after super.onDestroyView, so the parent can still use these views while it
        // tears down.
        contentView_ = null;
        recyclerView = null;
        progressBar = null;
        pullToRefreshView = null;
        backButton = null;
        topTitleLayout = null;
        settingsButton = null;
        signInButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences are created fresh on each create, while the services below come from
        // getInstance_ with the hosting activity.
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
        // Runs after the parent's onViewCreated and triggers onViewChanged on this fragment, the
        // listener registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    protected void clearImageMemory() {
        // Posts the parent's clearImageMemory to the UI thread with zero delay, so the caller
        // returns before the clearing happens.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MainFollowingFragment_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the parent's clearImageCache on the background executor, off the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    MainFollowingFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // A failure inside the task is handed to the default uncaught-exception
                    // handler instead of ending in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these lookups returns null when the layout has no view with that id, which is why
        // each listener block checks for null.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        pullToRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.pull_to_refresh));
        backButton = hasViews.internalFindViewById(R.id.back);
        topTitleLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.main_following_title_layout));
        settingsButton = ((ImageView) hasViews.internalFindViewById(R.id.settings));
        signInButton = ((TextView) hasViews.internalFindViewById(R.id.sign_in));
        {
            View view = backButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Each click is recorded with Heap before the fragment method runs.
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        MainFollowingFragment_.this.close();
                    }
                });
            }
        }
        {
            View view = signInButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        MainFollowingFragment_.this.login();
                    }
                });
            }
        }
        {
            View view = settingsButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        MainFollowingFragment_.this.settingsClicked();
                    }
                });
            }
        }
        // Runs last, so initialize() can rely on every view field and click listener already being
        // set.
        initialize();
    }

    /**
     * build() creates the subclass rather than the parent so that the onCreate wiring runs, and it
     * passes along the arguments collected by the builder.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MainFollowingFragment>
    {


        @Override
        public MainFollowingFragment build() {
            MainFollowingFragment_ fragment_ = new MainFollowingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
