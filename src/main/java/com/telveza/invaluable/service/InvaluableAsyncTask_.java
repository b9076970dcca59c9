/*
 * Keeps one shared InvaluableAsyncTask and moves two of its hooks onto library executors: the job
 * in doInBackground runs as a BackgroundExecutor task, and onPostExecute is queued on the UI
 * thread. Its fields are filled only through getInstance_, so that is the way to obtain it.
 */
package com.telveza.invaluable.service;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.service.callback.ApiCallback;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvaluableAsyncTask_
    extends InvaluableAsyncTask
{

    private Context context_;
    private static InvaluableAsyncTask_ instance_;
    private Object rootFragment_;

    private InvaluableAsyncTask_(Context context) {
        context_ = context;
    }

    private InvaluableAsyncTask_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Only the first call builds the object, and it uses the application context so no Activity is
     * retained; the context passed to any later call is ignored.
     */
    public static InvaluableAsyncTask_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InvaluableAsyncTask_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        prefs = new InvaluablePreferences_(context_);
        service = InvaluableService_.getInstance_(context_);
        context = context_;
    }

    protected void onPostExecute(final Object response, final ApiCallback apiCallback, final Exception exception) {
        // Returns at once; the superclass result handling runs later on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                InvaluableAsyncTask_.super.onPostExecute(response, apiCallback, exception);
            }
        }, 0L);
    }

    protected void doInBackground(final InvaluableAsyncTask.BackgroundJob job, final boolean shouldRetryAfterLogin, final ApiCallback apiCallback) {
        // The id lets BackgroundExecutor.cancelAll target these jobs by name.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("InvaluableAsyncTask", 0L, "") {


            public void execute() {
                try {
                    InvaluableAsyncTask_.super.doInBackground(job, shouldRetryAfterLogin, apiCallback);
                } catch (Throwable e) {
                    // A failing job reaches the app-wide uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
