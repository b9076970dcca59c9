/*
 * Prepares SplashActivity before its own code runs: onCreate makes this activity's notifier
 * current, init_ creates the preferences and fetches each service, and then the superclass
 * onCreate runs. Unlike the bid and video screens, onCreate sets no layout, so onViewChanged fires
 * only when SplashActivity calls one of the setContentView overrides; that binds main and title
 * and then runs init. The intent builder adds no screen-specific extras. Overridden superclass
 * methods are re-routed, two to the main thread and the rest to a background thread.
 */
package com.telveza.invaluable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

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

/**
 * Generated subclass of SplashActivity: injects the services, and binds the splash views when
 * SplashActivity sets its layout.
 */
public final class SplashActivity_
    extends SplashActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Current notifier while init_ runs, so the registration there lands here and the
     * setContentView overrides can call back onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, one entry per class; empty at start.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Heap analytics is initialised before the services and the superclass onCreate.
        HeapInternal.autoInit(this);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services are assigned before super.onCreate, so the superclass can use them from its own
        // onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // No layout is set here; main and title stay null until SplashActivity calls
        // setContentView.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets callers assign without a cast; an absent id returns null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Each activity instance gets its own preferences object.
        prefs = new InvaluablePreferences_(this);
        // Attaches to the notifier that onCreate swapped in, which is why init_ must run between
        // the two replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(this);
        asyncService = InvaluableAsyncService_.getInstance_(this);
        subscriptionService = InvaluableSubscriptionService_.getInstance_(this);
        pendingActionService = PendingActionService_.getInstance_(this);
        invaluableService = InvaluableService_.getInstance_(this);
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(this);
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView call binds the views again and runs init again, so it should be
        // called once.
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
     * Entry point for launching the splash screen from any Context.
     */
    public static SplashActivity_.IntentBuilder_ intent(Context context) {
        return new SplashActivity_.IntentBuilder_(context);
    }

    /**
     * The fragment must be attached, since its activity becomes the builder's context.
     */
    public static SplashActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new SplashActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> clazz) {
        // Null for a class never put; unchecked cast.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        // Putting the same class twice keeps only the latest bean.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both casts are checked here, so a view of another class under R.id.main or R.id.title
        // throws ClassCastException, while an id missing from the layout leaves the field null.
        main = ((LinearLayout) hasViews.internalFindViewById(R.id.main));
        title = ((ImageView) hasViews.internalFindViewById(R.id.title));
        // init runs only after both views are assigned.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    protected void clearImageMemory() {
        // Queued on the main thread, so this call returns before the image memory is cleared.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void handleUnSupportedUrl(final String url) {
        // Same main-thread posting; url is final so the Runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.handleUnSupportedUrl(url);
            }

        }
        , 0);
    }

    @Override
    protected void deleteAllConversations() {
        // Runs the superclass method on a background thread and returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SplashActivity_.super.deleteAllConversations();
                } catch (Throwable e) {
                    // A failure goes to the default uncaught exception handler instead of
                    // vanishing on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void getAllConversations() {
        // Loads in the background; nothing it fetches is ready when this call returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SplashActivity_.super.getAllConversations();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void clearImageCache() {
        // The cache is cleared on a worker thread, after the call returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SplashActivity_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void addRecentSearch(final RecentSearch recentSearch) {
        // recentSearch is captured as final and saved later on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SplashActivity_.super.addRecentSearch(recentSearch);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void removeAllRecentSearches() {
        // Removal is deferred to a background thread, so a read straight after may still see old
        // entries.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SplashActivity_.super.removeAllRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void loadRecentSearches() {
        // Results arrive after this call returns, from the background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SplashActivity_.super.loadRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Wraps the Intent for this class; fragmentSupport_ chooses the launch path in startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SplashActivity_.IntentBuilder_>
    {

        /**
         * Null when built from a Context.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SplashActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result in its own onActivityResult; an Activity context launches
            // with lastOptions; any other Context falls back to startActivity, dropping
            // requestCode so no result returns.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
