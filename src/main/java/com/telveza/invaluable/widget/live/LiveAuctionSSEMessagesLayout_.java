/*
 * Subclass that pins the threading of the two rendering entry points: every showMessage call runs
 * the base busy-check and queueing logic in a BackgroundExecutor task, and show runs on the main
 * thread, inline when already there and otherwise posted through UiThreadExecutor. Instances from
 * the static build methods have onFinishInflate called at once, and a flag keeps the view-changed
 * notification to a single call.
 */
package com.telveza.invaluable.widget.live;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveAuctionSSEMessagesLayout_
    extends LiveAuctionSSEMessagesLayout
    implements HasViews
{

    /**
     * Ensures notifyViewChanged fires only once, even if onFinishInflate is called both by build
     * and by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LiveAuctionSSEMessagesLayout_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view built in code is not inflated from XML, so the framework does not call
     * onFinishInflate; build calls it itself.
     */
    public static LiveAuctionSSEMessagesLayout build(Context context) {
        LiveAuctionSSEMessagesLayout_ instance = new LiveAuctionSSEMessagesLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier as the current one and restores the previous one right
        // away; nothing registers between the two calls here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public LiveAuctionSSEMessagesLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LiveAuctionSSEMessagesLayout build(Context context, AttributeSet attrs) {
        LiveAuctionSSEMessagesLayout_ instance = new LiveAuctionSSEMessagesLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    protected void show(final int eventIcon, final String eventMessage, final String eventSubMessage) {
        // View changes must happen on the main thread, so the base show runs inline there and is
        // posted with no delay from any other thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.show(eventIcon, eventMessage, eventSubMessage);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    LiveAuctionSSEMessagesLayout_ .super.show(eventIcon, eventMessage, eventSubMessage);
                }
            }, 0);
        }
    }

    @Override
    protected void showMessage(final int eventIcon, final String eventMessage, final String eventSubMessage) {
        // This includes calls from pollQueue and the waiting timer; the base method then calls
        // show, which the override above moves back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LiveAuctionSSEMessagesLayout_ .super.showMessage(eventIcon, eventMessage, eventSubMessage);
                } catch (Throwable e) {
                    // A throwable from the background task goes to the default uncaught-exception
                    // handler instead of being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
