/*
 * Wires HomeFragment's services and views. onCreate installs its own OnViewChangedNotifier around
 * init_, which creates the service instances and registers this fragment as a listener. After
 * onViewCreated, the notifier calls onViewChanged. That binds view fields by id and attaches click
 * handlers that log to Heap and then call HomeFragment methods, and it ends by calling init().
 * onDestroyView drops the bound views. The two image-clearing overrides move work onto the UI
 * thread or a background thread, and builder() creates instances with arguments.
 */
package com.telveza.invaluable.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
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

public final class HomeFragment_
    extends HomeFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; internalFindViewById searches only this view, so lookups return
     * null before onCreateView or after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, keyed by class; a key never put returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * The notifier is swapped in so that registerOnViewChangedListener in init_ registers with
     * this fragment's notifier, and the previous one is restored afterwards. init_ runs before
     * super.onCreate, so the services are set when HomeFragment's onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    /**
     * Falls back to inflating fragment_home only when the superclass returns no view; the fragment
     * manager attaches the view, so attachToRoot is false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    /**
     * Clears every bound view reference after super so the old view tree is not held;
     * onViewChanged binds them again when a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        settingsButton = null;
        recyclerView = null;
        pullToRefreshView = null;
        progressBar = null;
        firstLoadProgressBar = null;
        signInButton = null;
        environment = null;
        appBarLayout = null;
        welcomeHeaderText = null;
        welcomeHeaderDescriptionText = null;
    }

    /**
     * Each service comes from a getInstance_ call with the activity, while prefs is a new object
     * for each fragment.
     */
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

    /**
     * super runs first, then the notifier calls onViewChanged, so views are bound and init() runs
     * after HomeFragment's own onViewCreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * The cast is unchecked, so a value of the wrong type fails only at the caller's use site.
     */
    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    /**
     * An id missing from the layout leaves its field null, and the matching listener is simply not
     * attached.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        settingsButton = ((ImageView) hasViews.internalFindViewById(R.id.settings));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        pullToRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.pull_to_refresh));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        firstLoadProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.first_load_progress_bar));
        signInButton = ((TextView) hasViews.internalFindViewById(R.id.sign_in));
        environment = ((TextView) hasViews.internalFindViewById(R.id.environment));
        appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        welcomeHeaderText = ((TextView) hasViews.internalFindViewById(R.id.welcome_header));
        welcomeHeaderDescriptionText = ((TextView) hasViews.internalFindViewById(R.id.welcome_description));
        View view_search = hasViews.internalFindViewById(R.id.search);
        View view_search_edit_text = hasViews.internalFindViewById(R.id.search_edit_text);
        View title = hasViews.internalFindViewById(R.id.title);

        if (view_search!= null) {
            view_search.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The Heap capture runs before the handler, so the tap is recorded even if the
                    // handler throws.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    searchClicked();
                }

            });
        }
        if (view_search_edit_text != null) {
            view_search_edit_text.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    searchClicked();
                }

            });
        }
        if (environment!= null) {
            environment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    selectEnvironment();
                }

            });
            // Returning true consumes the long press, so the click handler on this view does not
            // also fire.
            environment.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    simulateCountry();
                    return true;
                }

            });
        }
        if (signInButton!= null) {
            signInButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    login();
                }

            });
        }
        if (settingsButton!= null) {
            settingsButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    settingsClicked();
                }

            });
        }
        if (title!= null) {
            title.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    testVIPLBCModals();
                    return true;
                }

            });
        }
        // Called last, after every view and listener is in place.
        init();
    }

    @Override
    protected void clearImageMemory() {
        // Posted to the UI thread with an empty id and no delay, so the superclass method runs on
        // the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeFragment_.super.clearImageMemory();
            }

        }
        , 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs on a background thread; any Throwable is handed to the default uncaught-exception
        // handler, as if the thread had thrown it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    HomeFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    java.lang.Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * build() returns HomeFragment_, so fragments made through the builder get the wiring above,
     * with the builder's arguments set.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HomeFragment>
    {


        @Override
        public HomeFragment build() {
            HomeFragment_ fragment_ = new HomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
