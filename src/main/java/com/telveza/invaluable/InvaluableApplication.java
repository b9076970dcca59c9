package com.telveza.invaluable;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.evergage.android.ClientConfiguration;
import com.evergage.android.Evergage;
import com.salesforce.android.smi.ui.UIConfiguration;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.database.model.Conversation;
import com.telveza.invaluable.fragment.livechat.AppViewModel;
import com.telveza.invaluable.fragment.livechat.LiveChatUtils;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;
import com.telveza.invaluable.service.InvaluableDbService;
import com.telveza.invaluable.service.InvaluableService;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import java.util.List;
import java.util.UUID;

import siftscience.android.Sift;

/**
 * The application. InvaluableApplication_ fills the service fields before onCreate runs. It also
 * holds the live chat state: the conversation in progress, its UI configuration and the view model
 * that follows it.
 */
public class InvaluableApplication extends Application {

    protected InvaluablePreferences_ prefs;
    protected InvaluableService service;
    protected InvaluableDbService invaluableDbService;
    protected InvaluableSubscriptionService subscriptionService;
    protected FireBaseAnalyticsService fireBaseAnalyticsService;
    protected FacebookAnalyticsService facebookAnalyticsService;

    public Conversation currentConversation;
    public UIConfiguration uiConfiguration;
    public AppViewModel appViewModel;

    /**
     * Number of started activities; the app is in the foreground while it is above zero.
     */
    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Views inflated with the application context (the home adapter's) take the app's theme.
        setTheme(R.style.Theme_Main);
        // The stored environment (PROD unless one was chosen) is restored and every API service
        // pointed at it.
        service.setEnvironment(Environment.EnvironmentType.valueOf(prefs.environment().get()));
        fireBaseAnalyticsService.initializeFireBase(this);
        // The Facebook SDK reads its settings from the manifest's meta-data.
        FacebookSdk.sdkInitialize(this);
        facebookAnalyticsService.initialize(this);

        Evergage.initialize(this);
        Evergage.getInstance().start(new ClientConfiguration.Builder()
                .account("telveza")
                .dataset("engage")
                .build());

        Sift.open(this, new Sift.Config.Builder().build());
        Sift.collect();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                if (startedActivities == 1) {
                    subscriptionService.notifySubscribers(Interfaces.AppForegrounded.class);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                if (startedActivities == 0) {
                    subscriptionService.notifySubscribers(Interfaces.AppBackgrounded.class);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Builds the chat configuration for the conversation with this UUID and remembers the UUID as
     * the current live chat, so a minimized chat can be opened again.
     */
    public void configureLiveChat(String uuid) {
        prefs.liveChatUUID().put(uuid);
        uiConfiguration = LiveChatUtils.Companion.configureLiveChat(this, UUID.fromString(uuid));
        if (appViewModel == null) {
            appViewModel = LiveChatUtils.Companion.getAppViewModel(this);
        }
    }

    /**
     * Stores the current conversation on a background thread; when reloadConversations is set the
     * conversation list is loaded again afterwards.
     */
    public void saveConversation(final boolean reloadConversations) {
        final Conversation conversation = currentConversation;
        if (conversation == null) {
            return;
        }
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    invaluableDbService.getDatabase().conversationDaoAccess().insertConversation(conversation);
                    if (reloadConversations) {
                        getAllConversations();
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Reads the member's stored conversations into the subscription service and announces them
     * on the main thread. Reads the database, so it must not run on the main thread.
     */
    public void getAllConversations() {
        final List<Conversation> conversations = invaluableDbService.getDatabase().conversationDaoAccess()
                .getAllConversations(prefs.memberId().getOr(1L));
        subscriptionService.setLiveChatConversations(conversations);
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                subscriptionService.notifySubscribers(Interfaces.LiveChatConversationsUpdated.class, conversations);
            }
        }, 0);
    }
}
