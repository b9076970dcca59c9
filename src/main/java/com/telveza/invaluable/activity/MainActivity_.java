/*
 * Subclass of MainActivity that fills its service fields, view fields, click handlers and intent
 * extras, and reroutes several of its methods onto the UI thread or a background executor. On
 * creation it injects services and extras before the superclass onCreate runs, while its own
 * view-change notifier is installed so the listener registration lands on it. Setting the content
 * view then triggers onViewChanged, which binds views, attaches click listeners and finally calls
 * init and initViews. Each rerouted override wraps the matching super call in a Runnable or
 * background task, some with a one-second delay. A nested builder produces Intents with the same
 * extra keys that injectExtras_ reads back.
 */
package com.telveza.invaluable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;
import com.telveza.invaluable.widget.InvaluableClipView;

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

public final class MainActivity_
    extends MainActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_, which writes them, and injectExtras_, which reads them;
     * changing one string on only one side means the value is never picked up.
     */
    public final static String SHOW_LOGIN_EXTRA = "showLogin";
    public final static String SHOW_CREATE_ACCOUNT_EXTRA = "showCreateAccount";
    public final static String PUSH_INTO_LIVE_AUCTION_EXTRA = "pushIntoLiveAuction";
    public final static String NOTIFICATION_TYPE_EXTRA = "notificationType";
    public final static String FROM_SPLASH_EXTRA = "fromSplash";
    public final static String DEEP_LINK_KYC_EXTRA = "deepLinkKyc";
    public final static String DEEP_LINK_REF_EXTRA = "deepLinkRef";
    public final static String DEEP_LINK_URL_EXTRA = "deepLinkUrl";
    public final static String DEEP_LINK_COMPLETE_URL_EXTRA = "deepLinkCompleteUrl";
    /**
     * Holds the listeners registered in init_ (this activity itself); each setContentView overload
     * fires it after the view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean store: putBean for a class already present replaces the old bean, and
     * getBean for an absent class returns null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HeapInternal.autoInit(this);
        // Installs this activity's notifier so registerOnViewChangedListener in init_ targets it;
        // the previous notifier is restored right after super.onCreate so later registrations
        // elsewhere are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so prefs, services and extras are already set when
        // MainActivity.onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier swap is undone; through setContentView it fires onViewChanged,
        // so init and initViews run only after super.onCreate has finished.
        setContentView(R.layout.activity_main);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the view at this id is not of the caller's type, the
        // ClassCastException appears at the caller's assignment; a missing id returns null.
        return ((T) findViewById(id));
    }

    /**
     * Service fields come from getInstance_ on each service class; injectExtras_ runs last so
     * extras are already in place when the superclass onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(this);
        // Registers on whichever notifier is current, which during onCreate is
        // onViewChangedNotifier_ because of the swap above.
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
        // Every overload notifies after the view is set, so each later setContentView call re-runs
        // onViewChanged, rebinding all view fields and calling init and initViews again.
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
     * Entry points for building a launch Intent; chain the extra setters on the returned builder,
     * then start it.
     */
    public static MainActivity_.IntentBuilder_ intent(Context context) {
        return new MainActivity_.IntentBuilder_(context);
    }

    public static MainActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new MainActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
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
        // Each lookup yields null when the current layout lacks that id; the click-listener blocks
        // below skip null views instead of failing.
        liveChatIcon = ((View) hasViews.internalFindViewById(R.id.live_chat_icon));
        overlayLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.overlay));
        bottomNavigationView = ((BottomNavigationView) hasViews.internalFindViewById(R.id.navigation));
        environmentSwitchLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.progress_bar));
        environmentSwitchProgressTextView = ((TextView) hasViews.internalFindViewById(R.id.progress_text));
        heapBanner = ((TextView) hasViews.internalFindViewById(R.id.heap_banner));
        popUp = ((RelativeLayout) hasViews.internalFindViewById(R.id.pop_up));
        popUpArrowShadow = ((FrameLayout) hasViews.internalFindViewById(R.id.pop_up_arrow_shadow));
        followSearchTutorialView = ((RelativeLayout) hasViews.internalFindViewById(R.id.follow_search_tutorial));
        followingTabFocusView = ((InvaluableClipView) hasViews.internalFindViewById(R.id.following_tab_focus_view));
        followButton = ((LinearLayout) hasViews.internalFindViewById(R.id.follow_button));
        followingTabUnblockedLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.following_tab_unblocked_layout));
        // These two views are held only locally, since they are needed just to attach dismiss
        // handlers.
        View view_dismiss_pop_up = hasViews.internalFindViewById(R.id.dismiss_pop_up);
        View view_dismiss_follow_search_tutorial = hasViews.internalFindViewById(R.id.dismiss_follow_search_tutorial);
        if (followButton!= null) {
            followButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Reports the click to Heap before dispatching to the activity method.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MainActivity_.this.follow();
                }

            }
            );
        }
        if (view_dismiss_pop_up!= null) {
            view_dismiss_pop_up.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MainActivity_.this.dismissPopUp();
                }

            }
            );
        }
        // The tutorial dismiss view shares the same handler as the pop-up dismiss view, so both
        // close through dismissPopUp.
        if (view_dismiss_follow_search_tutorial!= null) {
            view_dismiss_follow_search_tutorial.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MainActivity_.this.dismissPopUp();
                }

            }
            );
        }
        if (liveChatIcon!= null) {
            liveChatIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MainActivity_.this.maximizeCurrentLiveChat();
                }

            }
            );
        }
        // Runs after every view field above is assigned, so init and initViews can use them; init
        // always runs before initViews.
        init();
        initViews();
    }

    private void injectExtras_() {
        // Extras are null when the intent carries none, in which case every field keeps its
        // current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each key is checked first so an absent key leaves the field unchanged instead of
            // overwriting it with getBoolean's false or getString's null.
            if (extras_.containsKey(SHOW_LOGIN_EXTRA)) {
                showLogin = extras_.getBoolean(SHOW_LOGIN_EXTRA);
            }
            if (extras_.containsKey(SHOW_CREATE_ACCOUNT_EXTRA)) {
                showCreateAccount = extras_.getBoolean(SHOW_CREATE_ACCOUNT_EXTRA);
            }
            if (extras_.containsKey(PUSH_INTO_LIVE_AUCTION_EXTRA)) {
                pushIntoLiveAuction = extras_.getBoolean(PUSH_INTO_LIVE_AUCTION_EXTRA);
            }
            if (extras_.containsKey(NOTIFICATION_TYPE_EXTRA)) {
                notificationType = extras_.getString(NOTIFICATION_TYPE_EXTRA);
            }
            if (extras_.containsKey(FROM_SPLASH_EXTRA)) {
                fromSplash = extras_.getBoolean(FROM_SPLASH_EXTRA);
            }
            if (extras_.containsKey(DEEP_LINK_KYC_EXTRA)) {
                deepLinkKyc = extras_.getBoolean(DEEP_LINK_KYC_EXTRA);
            }
            if (extras_.containsKey(DEEP_LINK_REF_EXTRA)) {
                deepLinkRef = extras_.getString(DEEP_LINK_REF_EXTRA);
            }
            if (extras_.containsKey(DEEP_LINK_URL_EXTRA)) {
                deepLinkUrl = extras_.getString(DEEP_LINK_URL_EXTRA);
            }
            if (extras_.containsKey(DEEP_LINK_COMPLETE_URL_EXTRA)) {
                deepLinkCompleteUrl = extras_.getString(DEEP_LINK_COMPLETE_URL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras whenever a new intent is set; keys missing from the new intent keep the
        // values taken from the earlier one, so stale flags such as showLogin can persist.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    protected void clearImageMemory() {
        // Queues the superclass call on the UI thread with no delay; the empty id means the task
        // is not grouped for cancellation by id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void handleUnSupportedUrl(final String url) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.handleUnSupportedUrl(url);
            }

        }
        , 0);
    }

    @Override
    protected void deepLinkLot(final Lot lot) {
        // Queued on the UI thread 1000 ms later rather than immediately; the other deep-link
        // handlers below use the same one-second delay.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.deepLinkLot(lot);
            }

        }
        , 1000);
    }

    @Override
    protected void deepLinkCatalog(final Catalog catalog) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.deepLinkCatalog(catalog);
            }

        }
        , 1000);
    }

    @Override
    protected void deepLinkUpcomingAuctions() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.deepLinkUpcomingAuctions();
            }

        }
        , 1000);
    }

    @Override
    protected void navigationToSearchTab() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.navigationToSearchTab();
            }

        }
        , 0);
    }

    @Override
    protected void deepLinkKeywordSearch() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.deepLinkKeywordSearch();
            }

        }
        , 1000);
    }

    @Override
    protected void deepLinkSearchCategory(final String deepLinkRef) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.deepLinkSearchCategory(deepLinkRef);
            }

        }
        , 1000);
    }

    @Override
    protected void deepLinkShowCategory(final String deepLinkRef) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.deepLinkShowCategory(deepLinkRef);
            }

        }
        , 1000);
    }

    @Override
    protected void resetPassword(final String resetPasswordDeepLinkUrl) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.resetPassword(resetPasswordDeepLinkUrl);
            }

        }
        , 0);
    }

    @Override
    protected void deleteAllConversations() {
        // Runs the superclass work on BackgroundExecutor with no delay and an empty serial, so it
        // returns at once and the deletion finishes later on a worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MainActivity_.super.deleteAllConversations();
                } catch (Throwable e) {
                    // Any failure is handed to the default uncaught-exception handler so it is
                    // reported rather than lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void getAllConversations() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MainActivity_.super.getAllConversations();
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


            @Override
            public void execute() {
                try {
                    MainActivity_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void addRecentSearch(final RecentSearch recentSearch) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MainActivity_.super.addRecentSearch(recentSearch);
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


            @Override
            public void execute() {
                try {
                    MainActivity_.super.removeAllRecentSearches();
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


            @Override
            public void execute() {
                try {
                    MainActivity_.super.loadRecentSearches();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    protected void extractRedirectionDeepLink(final String deepLinkUri) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MainActivity_.super.extractRedirectionDeepLink(deepLinkUri);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Fluent Intent builder targeting this activity; each setter stores one extra under the shared
     * key and returns the same builder.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<MainActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; when present, results are delivered to that
         * fragment instead of the activity.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), MainActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses how to start: through the fragment if one was given, otherwise through the
         * context as an activity for a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-activity context cannot receive a result, so the activity is started
                    // plainly and requestCode is ignored.
                    context.startActivity(intent);
                }
            }
            // Returned starter wraps the same context used to launch, so follow-up calls such as
            // transition animations act on it.
            return new PostActivityStarter(context);
        }

        /**
         * Writes a boolean under SHOW_LOGIN_EXTRA; injectExtras_ reads it back into showLogin when
         * the activity starts or gets a new intent.
         */
        public MainActivity_.IntentBuilder_ showLogin(boolean showLogin) {
            return super.extra(SHOW_LOGIN_EXTRA, showLogin);
        }

        public MainActivity_.IntentBuilder_ showCreateAccount(boolean showCreateAccount) {
            return super.extra(SHOW_CREATE_ACCOUNT_EXTRA, showCreateAccount);
        }

        public MainActivity_.IntentBuilder_ pushIntoLiveAuction(boolean pushIntoLiveAuction) {
            return super.extra(PUSH_INTO_LIVE_AUCTION_EXTRA, pushIntoLiveAuction);
        }

        /**
         * String extras such as this accept null; injectExtras_ then sees the key present and sets
         * the field to null.
         */
        public MainActivity_.IntentBuilder_ notificationType(String notificationType) {
            return super.extra(NOTIFICATION_TYPE_EXTRA, notificationType);
        }

        public MainActivity_.IntentBuilder_ fromSplash(boolean fromSplash) {
            return super.extra(FROM_SPLASH_EXTRA, fromSplash);
        }

        public MainActivity_.IntentBuilder_ deepLinkKyc(boolean deepLinkKyc) {
            return super.extra(DEEP_LINK_KYC_EXTRA, deepLinkKyc);
        }

        public MainActivity_.IntentBuilder_ deepLinkRef(String deepLinkRef) {
            return super.extra(DEEP_LINK_REF_EXTRA, deepLinkRef);
        }

        public MainActivity_.IntentBuilder_ deepLinkUrl(String deepLinkUrl) {
            return super.extra(DEEP_LINK_URL_EXTRA, deepLinkUrl);
        }

        public MainActivity_.IntentBuilder_ deepLinkCompleteUrl(String deepLinkCompleteUrl) {
            return super.extra(DEEP_LINK_COMPLETE_URL_EXTRA, deepLinkCompleteUrl);
        }

    }

}
