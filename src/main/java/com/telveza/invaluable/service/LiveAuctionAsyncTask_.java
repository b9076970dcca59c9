/*
 * Keeps one shared LiveAuctionAsyncTask, held in its own static field apart from the
 * InvaluableAsyncTask_ singleton, and routes its hooks through library executors: onPostExecute is
 * queued on the UI thread, and doInBackground submits the job under the LiveLotsAsyncTask id. That
 * literal matches BACKGROUND_TASK_ID, which is what lets cancelTask reach these jobs.
 */
package com.telveza.invaluable.service;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.service.callback.ApiCallback;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveAuctionAsyncTask_
    extends LiveAuctionAsyncTask
{

    private Context context_;
    private static LiveAuctionAsyncTask_ instance_;
    private Object rootFragment_;

    private LiveAuctionAsyncTask_(Context context) {
        context_ = context;
    }

    private LiveAuctionAsyncTask_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Builds the object once from the application context; instance_ is set before init_ runs, so
     * a call reached again during init_ returns this same object. Later context arguments are
     * ignored.
     */
    public static LiveAuctionAsyncTask_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LiveAuctionAsyncTask_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * service comes from InvaluableService_.getInstance_, so the first call here may also create
     * that service and its collaborators.
     */
    private void init_() {
        prefs = new InvaluablePreferences_(context_);
        service = InvaluableService_.getInstance_(context_);
        context = context_;
    }

    protected void onPostExecute(final Object response, final ApiCallback apiCallback, final Exception exception) {
        // The superclass result handling always runs on the main thread, whichever thread finished
        // the job.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                LiveAuctionAsyncTask_.super.onPostExecute(response, apiCallback, exception);
            }
        }, 0L);
    }

    /**
     * Because both tasks share one id, a cancelAll on that id removes the job whether it is still
     * waiting as the outer task or has already been queued as the inner one.
     */
    protected void doInBackground(final InvaluableAsyncTask.BackgroundJob job, final boolean shouldRetryAfterLogin, final ApiCallback apiCallback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("LiveLotsAsyncTask", 0L, "") {


            public void execute() {
                try {
                    // The job itself runs in this inner task, which carries the same id as the
                    // outer task so that cancelTask reaches it. The outer task ends as soon as
                    // this is queued.
                    BackgroundExecutor.execute(new BackgroundExecutor.Task("LiveLotsAsyncTask", 0L, "") {


                        public void execute() {
                            try {
                                LiveAuctionAsyncTask_.super.doInBackground(job, shouldRetryAfterLogin, apiCallback);
                            } catch (Throwable e) {
                                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                            }
                        }
                    });
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
