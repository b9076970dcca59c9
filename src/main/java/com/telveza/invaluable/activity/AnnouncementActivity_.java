/*
 * Subclass of AnnouncementActivity that supplies preferences, services, views, click handlers and
 * the intent extra before the parent's logic runs, and moves several parent methods onto the UI
 * thread or a background executor. In onCreate it makes its own notifier current, runs init_ to
 * fill fields and register as a view listener, calls super.onCreate, restores the previous
 * notifier, and then sets the layout. Each setContentView override fires onViewChanged, which
 * binds the views, attaches the next and close handlers, and only then calls init() and
 * initialize(). IntentBuilder_ builds launch intents that carry the announcement type.
 */
package com.telveza.invaluable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;
import com.rd.PageIndicatorView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnouncementActivity_
    extends AnnouncementActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key shared by IntentBuilder_.type and injectExtras_, so the value a caller sets is the one
     * this activity reads back.
     */
    public final static String TYPE_EXTRA = "announcementType";
    /**
     * Collects the listener registration made in init_ and is told about each new content view,
     * which triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-activity bean store behind getBean and putBean; a class that was never put maps to null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts Heap instrumentation for this activity before any other setup runs.
        HeapInternal.autoInit(this);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the parent already sees the injected services,
        // preferences and type.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only from here on, through the setContentView override; every view field
        // is null before this call.
        setContentView(R.layout.activity_announcement);
    }

    @Override
    public<T extends View >T internalFindViewById(int id) {
        // Lookup that onViewChanged uses through the HasViews interface.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(this);
        // Registers with whichever notifier is current, which during onCreate is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(this);
        asyncService = InvaluableAsyncService_.getInstance_(this);
        subscriptionService = InvaluableSubscriptionService_.getInstance_(this);
        pendingActionService = PendingActionService_.getInstance_(this);
        invaluableService = InvaluableService_.getInstance_(this);
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(this);
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(this);
        // Extras go last, so type is set before super.onCreate runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify call comes after the super call so the views exist when onViewChanged looks
        // them up; calling any setContentView again rebinds the views and runs init() and
        // initialize() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for launching this screen, e.g. intent(context).type(2).startForResult(5).
     */
    public static AnnouncementActivity_.IntentBuilder_ intent(Context context) {
        return new AnnouncementActivity_.IntentBuilder_(context);
    }

    public static AnnouncementActivity_.IntentBuilder_ intent(Fragment fragmentSupport) {
        return new AnnouncementActivity_.IntentBuilder_(fragmentSupport);
    }

    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast of the stored bean; returns null when nothing was put for clazz.
        return((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks the id; only nextButton and closeButton are
        // null-checked before use.
        dummyTitleText = hasViews.internalFindViewById(R.id.dummy_title);
        dummyLongestDescription = hasViews.internalFindViewById(R.id.dummy_longest_description);
        dummyLearnMore = hasViews.internalFindViewById(R.id.dummy_learn_more);
        betaBadge = hasViews.internalFindViewById(R.id.beta_badge);
        betaBadgeSpace = hasViews.internalFindViewById(R.id.beta_badge_space);
        viewPager = hasViews.internalFindViewById(R.id.view_pager);
        closeButton = hasViews.internalFindViewById(R.id.close);
        scrollableContent = hasViews.internalFindViewById(R.id.scrollable_content);
        bottomPinnedLayoutShadowForSmallerDevices = hasViews.internalFindViewById(R.id.shadow);
        pageIndicatorLargeDevice = hasViews.internalFindViewById(R.id.page_indicator_large_device);
        pageIndicatorLargeDeviceContainer = hasViews.internalFindViewById(R.id.page_indicator_large_device_container);
        pageIndicatorSmallDevice = hasViews.internalFindViewById(R.id.page_indicator_small_device);
        nextButton = hasViews.internalFindViewById(R.id.next);
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        bottomPinnedLayout = hasViews.internalFindViewById(R.id.bottom_pinned_layout);
        if (nextButton!= null) {
            nextButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Records the tap with Heap before delegating to the parent's next().
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AnnouncementActivity_.this.next();
                }

            }
            );
        }
        if (closeButton!= null) {
            closeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    AnnouncementActivity_.this.close();
                }

            }
            );
        }
        // These run only after every view field is assigned and both handlers are attached.
        init();
        initialize();
    }

    private void injectExtras_() {
        // With no extras or no TYPE_EXTRA key, type keeps whatever value it already had.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(TYPE_EXTRA)) {
                // Reads the value as Serializable and casts it to Integer, so a value of another
                // type under this key throws ClassCastException.
                type = ((Integer) extras_.getSerializable(TYPE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps type in step with the newest intent.
        injectExtras_();
    }

    @Override
    protected void clearImageMemory() {
        // Queues the parent implementation on the main thread; the caller returns without waiting
        // for it to run.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AnnouncementActivity_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void handleUnSupportedUrl(final String url) {
        // url is final so the queued task can capture it for the parent call on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AnnouncementActivity_.super.handleUnSupportedUrl(url);
            }

        }
        , 0);
    }

    @Override
    protected void deleteAllConversations() {
        // The parent work runs on BackgroundExecutor off the calling thread; callers get no result
        // or completion signal.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    AnnouncementActivity_.super.deleteAllConversations();
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught-exception handler instead of
                    // being lost inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void getAllConversations() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    AnnouncementActivity_.super.getAllConversations();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    AnnouncementActivity_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void addRecentSearch(final RecentSearch recentSearch) {
        // recentSearch is final so the background task can capture it; the parent call happens
        // later, off the caller's thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    AnnouncementActivity_.super.addRecentSearch(recentSearch);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void removeAllRecentSearches() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    AnnouncementActivity_.super.removeAllRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loadRecentSearches() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    AnnouncementActivity_.super.loadRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds intents aimed at AnnouncementActivity_; the fragment form keeps the fragment so that
     * results come back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AnnouncementActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AnnouncementActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the builder's context.
            super(fragment.getActivity(), AnnouncementActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment goes first, then an Activity context; any other context falls back to a
            // plain start.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // lastOptions forwards any launch options set on the builder.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so requestCode is
                    // dropped here.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the Integer under TYPE_EXTRA; type(2) leads injectExtras_ to set type to 2 in the
         * launched activity.
         */
        public AnnouncementActivity_.IntentBuilder_ type(Integer type) {
            return super.extra(TYPE_EXTRA, type);
        }

    }

}
