/*
 * Extends WebViewActivity with the wiring its annotations ask for. onCreate injects the shared
 * services and the intent extras, then sets the layout, which fires onViewChanged. onViewChanged
 * binds the web view, progress bar and back button and then runs init and initialize. Calls to the
 * base class's background and UI-thread methods are rerouted so their bodies run on the matching
 * thread. The nested IntentBuilder_ writes the extras that this class reads back, under the same
 * keys.
 */
package com.telveza.invaluable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
 * Generated subclass of WebViewActivity: injects the services, the page extras and the web view,
 * then loads the page in initialize.
 */
public final class WebViewActivity_
    extends WebViewActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys. injectExtras_ and IntentBuilder_ both use these constants, so a screen started
     * through the builder finds its values under the names it reads.
     */
    public final static String URL_EXTRA = "url";
    public final static String IS_SUBSCRIPTION_UPGRADE_WEB_VIEW_EXTRA = "isSubscriptionUpgradeWebView";
    public final static String IS_SUBSCRIPTION_UPGRADE_FROM_P_D_P_EXTRA = "isSubscriptionUpgradeFromPDP";
    /**
     * Notifier owned by this activity. Each setContentView override fires it, so onViewChanged
     * runs once the layout is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans held for this activity through BeanHolder. getBean returns null for a class that was
     * never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HeapInternal.autoInit(this);
        // Listeners registered while init_ runs attach to this activity's notifier; the previous
        // notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the services and extras are already set when the
        // base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, through the override below, which fires onViewChanged. Views are
        // therefore bound only after the services and extras exist.
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type must match the view with that id, or a
        // ClassCastException surfaces at the assignment.
        return ((T) findViewById(id));
    }

    /**
     * Must run while onCreate has this activity's notifier in place, because
     * registerOnViewChangedListener attaches this activity to whichever notifier is current.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(this);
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

    /**
     * Each of the three setContentView overloads notifies after the content is set, so
     * onViewChanged runs whichever one is used. Calling one a second time binds the views and runs
     * initialize again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
     * Entry point for opening this screen: chain url and the two flags, then start it.
     */
    public static WebViewActivity_.IntentBuilder_ intent(Context context) {
        return new WebViewActivity_.IntentBuilder_(context);
    }

    /**
     * Builder tied to a fragment, so startForResult delivers the result to that fragment.
     */
    public static WebViewActivity_.IntentBuilder_ intent(Fragment fragmentSupport) {
        return new WebViewActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout stays null and gets no listener.
        webView = hasViews.internalFindViewById(R.id.web_view);
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        // If the layout has no back view, no listener is set, and only the system back key closes
        // the screen, through onBackPressed.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Reports the click to Heap's analytics before handling it.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    WebViewActivity_.this.back();
                }
            });
        }
        // Runs after every view above is bound and every listener attached.
        init();
        initialize();
    }

    private void injectExtras_() {
        // getExtras returns null when the intent carries no extras; every field then keeps its
        // declared default.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // containsKey guards each read, so a missing key leaves the field's default in place
            // (null for url, false for the flags) rather than overwriting it.
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(IS_SUBSCRIPTION_UPGRADE_WEB_VIEW_EXTRA)) {
                isSubscriptionUpgradeWebView = extras_.getBoolean(IS_SUBSCRIPTION_UPGRADE_WEB_VIEW_EXTRA);
            }
            if (extras_.containsKey(IS_SUBSCRIPTION_UPGRADE_FROM_P_D_P_EXTRA)) {
                isSubscriptionUpgradeFromPDP = extras_.getBoolean(IS_SUBSCRIPTION_UPGRADE_FROM_P_D_P_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent refreshes the three fields, but nothing here reloads the page, so a changed
        // url takes effect only if initialize runs again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    protected void clearImageMemory() {
        // Posted to the UI thread with zero delay rather than run inline, so the base method's
        // body runs on the main thread whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                WebViewActivity_.super.clearImageMemory();
            }
        }, 0L);
    }

    @Override
    protected void handleUnSupportedUrl(final String url) {
        // Same UI-thread posting. url is final so the runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                WebViewActivity_.super.handleUnSupportedUrl(url);
            }
        }, 0L);
    }

    @Override
    protected void deleteAllConversations() {
        // Returns at once while the base method runs on a background thread. Any Throwable it
        // throws is handed to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    WebViewActivity_.super.deleteAllConversations();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void getAllConversations() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    WebViewActivity_.super.getAllConversations();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    WebViewActivity_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void addRecentSearch(final RecentSearch recentSearch) {
        // recentSearch is final so the task can still use it after this method has returned.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    WebViewActivity_.super.addRecentSearch(recentSearch);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void removeAllRecentSearches() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    WebViewActivity_.super.removeAllRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadRecentSearches() {
        // Returns before loading has finished, since the base method runs later on a background
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    WebViewActivity_.super.loadRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects extras into an Intent for WebViewActivity_ and starts it from either a context or a
     * fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<WebViewActivity_.IntentBuilder_>
    {

        /**
         * Null when the builder is made from a Context; startForResult then starts from that
         * context.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WebViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), WebViewActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // There are three routes. Through the fragment, its onActivityResult receives the
            // result. When the context is an activity, ActivityCompat is used with any options set
            // on the builder. Otherwise a plain startActivity runs, requestCode is not used and no
            // result comes back.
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

        /**
         * Each setter stores its value under the matching constant and returns this builder for
         * chaining.
         */
        public WebViewActivity_.IntentBuilder_ url(String url) {
            return super.extra(URL_EXTRA, url);
        }

        public WebViewActivity_.IntentBuilder_ isSubscriptionUpgradeWebView(boolean isSubscriptionUpgradeWebView) {
            return super.extra(IS_SUBSCRIPTION_UPGRADE_WEB_VIEW_EXTRA, isSubscriptionUpgradeWebView);
        }

        public WebViewActivity_.IntentBuilder_ isSubscriptionUpgradeFromPDP(boolean isSubscriptionUpgradeFromPDP) {
            return super.extra(IS_SUBSCRIPTION_UPGRADE_FROM_P_D_P_EXTRA, isSubscriptionUpgradeFromPDP);
        }

    }

}
