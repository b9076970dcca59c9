/*
 * Extends the live-auction SSE fragment with AndroidAnnotations wiring. onCreate injects
 * preferences and service singletons from the activity before the base onCreate runs, the root
 * view is kept for internalFindViewById and dropped in onDestroyView, and a static builder creates
 * instances with arguments. It also sets the thread each hook runs on. checkSSEResponse and
 * clearImageMemory are posted to the UI thread, closeFragment runs inline on the main thread and
 * is posted from any other, and clearImageCache runs on a background executor. Posting
 * checkSSEResponse means the timer Handler is created on the main looper whatever thread onOpen or
 * connectSSEListener is called from.
 */
package com.telveza.invaluable.fragment.live;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telveza.invaluable.InvaluablePreferences_;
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
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveAuctionSSEFragment_
    extends LiveAuctionSSEFragment
    implements HasViews, BeanHolder
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current during init_ and super.onCreate, so view-change
        // listeners registered then attach to this instance; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while no root view is held.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback layout here, so the root is whatever the base class returns,
        // possibly null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    /**
     * Runs before super.onCreate, so the injected preferences and services are already set when
     * the base lifecycle code runs.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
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
        // Fires after the base onViewCreated, so any listener on this fragment's notifier sees a
        // fully created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LiveAuctionSSEFragment_.FragmentBuilder_ builder() {
        return new LiveAuctionSSEFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> clazz) {
        // Unchecked cast: a key with no bean gives null, and a bean stored under a mismatched type
        // fails with ClassCastException at the caller.
        return ((T)beans_.get(clazz));
    }

    public <T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void clearImageMemory() {
        // A delay of 0 posts the base call to the main thread as soon as possible instead of
        // running it on the caller's thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LiveAuctionSSEFragment_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void closeFragment() {
        // Compares the current thread with the main looper's thread and runs inline when they
        // match, avoiding an extra post.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.closeFragment();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LiveAuctionSSEFragment_.super.closeFragment();
                }

            }
            , 0);
        }
    }

    @Override
    protected void checkSSEResponse() {
        // Always posted, even from the main thread, so the base call runs later in the main queue
        // rather than within the caller.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LiveAuctionSSEFragment_.super.checkSSEResponse();
            }

        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    LiveAuctionSSEFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Errors from the background task go to the default uncaught-exception handler
                    // instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LiveAuctionSSEFragment_.FragmentBuilder_, LiveAuctionSSEFragment>
    {


        @Override
        public LiveAuctionSSEFragment build() {
            // Builds this subclass rather than the base, so the injection and view wiring above
            // take effect; args is the builder's argument bundle.
            LiveAuctionSSEFragment_ fragment_ = new LiveAuctionSSEFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
