/*
 * Extends LiveChatActivity with the wiring it needs at runtime. During onCreate it fills the
 * inherited preference and service fields, reads the prompt flag from the launching intent, and
 * registers itself for a view-changed callback. Setting the content view fires that callback,
 * which binds the inherited view fields, attaches click handlers and then calls init and
 * initialize. Several inherited operations are overridden to change threads, either posting to the
 * UI thread or running on a background executor. The nested builder creates and starts intents for
 * this activity and can carry the prompt flag.
 */
package com.telveza.invaluable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

public final class LiveChatActivity_
    extends LiveChatActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Intent extra key that injectExtras_ reads and IntentBuilder_.promptUserToCloseChat writes;
     * its string value differs from the constant's name, so both sides must use this constant
     * rather than a literal.
     */
    public final static String PROMPT_USER_TO_CLOSE_CHAT_EXTRA = "promptUserToMinimizeLiveChat";
    /**
     * Notifier owned by this instance; every setContentView overload fires it, which calls
     * onViewChanged on each listener registered while it was the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing map for getBean and putBean, keyed by class: a second put for the same class
     * replaces the first value, and an absent key yields null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Heap analytics is initialised first, before any field injection or the parent's
        // onCreate.
        HeapInternal.autoInit(this);
        // The shared notifier is swapped for this instance's notifier while init_ runs, so the
        // registerOnViewChangedListener call inside init_ attaches this activity to
        // onViewChangedNotifier_; the previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the inherited services, prefs and
        // promptUserToCloseChat are already set when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout fires onViewChanged through the setContentView override below; the
        // inherited view fields stay null until this call.
        setContentView(R.layout.activity_live_chat);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong T fails at the caller's assignment rather than here, and an
        // unknown id returns null.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        prefs = (InvaluablePreferences_)new InvaluablePreferences_(this);
        // Registers with whatever notifier is current, which onCreate has set to
        // onViewChangedNotifier_; calling init_ outside that window would attach this activity to
        // a different notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each service is obtained from its getInstance_ accessor with this activity as context,
        // then cast to the concrete subclass type of the field.
        invaluableDbService = (InvaluableDbService_)InvaluableDbService_.getInstance_(this);
        asyncService = (InvaluableAsyncService_) InvaluableAsyncService_.getInstance_(this);
        subscriptionService = (InvaluableSubscriptionService_) InvaluableSubscriptionService_.getInstance_(this);
        pendingActionService = (PendingActionService_) PendingActionService_.getInstance_(this);
        invaluableService = (InvaluableService_)InvaluableService_.getInstance_(this);
        fireBaseAnalyticsService = (FireBaseAnalyticsService_) FireBaseAnalyticsService_.getInstance_(this);
        facebookAnalyticsService = (FacebookAnalyticsService_) FacebookAnalyticsService_.getInstance_(this);
        // Extras are read last, after the services and preferences are in place.
        injectExtras_();
    }

    /**
     * Each overload notifies only after the parent call, so lookups in onViewChanged see the new
     * hierarchy; calling any overload again rebinds the fields and reruns init and initialize.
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
     * Launch entry point: intent(context).promptUserToCloseChat(true).start() builds an intent for
     * this class carrying the flag.
     */
    public static LiveChatActivity_.IntentBuilder_ intent(Context context) {
        return new LiveChatActivity_.IntentBuilder_(context);
    }

    /**
     * The builder keeps the fragment, so startForResult delivers the result to that fragment
     * instead of its activity.
     */
    public static LiveChatActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LiveChatActivity_.IntentBuilder_(fragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The view fields are assigned even when a lookup returns null; only the listener setup
        // below skips views that are missing from the layout.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        conversationsTextView = ((TextView) hasViews.internalFindViewById(R.id.conversations_textView));
        emptyView = ((TextView) hasViews.internalFindViewById(R.id.empty_view));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        liveChatIcon = (hasViews.internalFindViewById(R.id.live_chat_icon));
        View startNewLiveChatView = hasViews.internalFindViewById(R.id.start_new_live_chat);
        View backView = hasViews.internalFindViewById(R.id.back);
        if (liveChatIcon != null) {
            liveChatIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Heap records each click before the inherited handler runs.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    maximizeCurrentLiveChat();
                }
            }
            );
        }
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    back();
                }
            }
            );
        }
        if (startNewLiveChatView != null) {
            startNewLiveChatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    startNewLiveChat();
                }
            }
            );
            // A long press clears all chats; returning true consumes the gesture, so the ordinary
            // click handler does not also fire.
            startNewLiveChatView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    clearAllChats();
                    return true;
                }
            }
            );
        }

        // init and initialize run only after every view field and listener is bound, so both can
        // rely on them.
        init();
        initialize();
    }

    /**
     * The field is overwritten only when the key is present; with no extras or no key it keeps its
     * current value, including one taken from an earlier intent.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PROMPT_USER_TO_CLOSE_CHAT_EXTRA)) {
                promptUserToCloseChat = extras_.getBoolean(PROMPT_USER_TO_CLOSE_CHAT_EXTRA);
            }
        }
    }

    /**
     * Re-reads extras whenever the intent is replaced, so promptUserToCloseChat follows the latest
     * intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    protected void clearImageMemory() {
        // Posts the parent method to the UI thread with zero delay, so the caller does not wait
        // for it to run.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LiveChatActivity_.super.clearImageMemory();
            }
        }
        , 0);
    }


    @Override
    protected void handleUnSupportedUrl(final String url) {
        // The url is a final parameter so the posted runnable can pass it through unchanged.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LiveChatActivity_.super.handleUnSupportedUrl(url);
            }
        }
        , 0);
    }


    @Override
    protected void deleteAllConversations() {
        // Runs the parent method on BackgroundExecutor with zero delay and returns at once, before
        // the deletion has happened.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LiveChatActivity_.super.deleteAllConversations();
                } catch (final Throwable e) {
                    // A throwable from the parent is handed to the default uncaught handler, so it
                    // surfaces like a crash on that thread rather than being lost inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void getAllConversations() {
        // Runs off the main thread, like deleteAllConversations, and returns before the
        // conversations are loaded.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LiveChatActivity_.super.getAllConversations();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void clearImageCache() {
        // Same background pattern; the caller continues while the cache is cleared.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LiveChatActivity_.super.clearImageCache();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void addRecentSearch(final RecentSearch recentSearch) {
        // recentSearch is captured as final and passed unchanged to the parent method on the
        // worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LiveChatActivity_.super.addRecentSearch(recentSearch);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void removeAllRecentSearches() {
        // Same background pattern; nothing here waits for the removal to finish.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LiveChatActivity_.super.removeAllRecentSearches();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void loadRecentSearches() {
        // Returns immediately; the parent's loading work runs on the background executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LiveChatActivity_.super.loadRecentSearches();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Fluent builder: its extra setters return the builder itself, so options can be chained
     * before start or startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LiveChatActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor, and it decides in startForResult who receives the
         * result.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LiveChatActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), LiveChatActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routes the launch: a fragment first, then an Activity context with the stored
            // options; any other context gets a plain startActivity that ignores requestCode,
            // because no activity is there to receive a result.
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

        public LiveChatActivity_.IntentBuilder_ promptUserToCloseChat(boolean promptUserToCloseChat) {
            // Stores the flag under PROMPT_USER_TO_CLOSE_CHAT_EXTRA, which injectExtras_ reads
            // back in the launched activity.
            return super.extra(PROMPT_USER_TO_CLOSE_CHAT_EXTRA, promptUserToCloseChat);
        }

    }

}
