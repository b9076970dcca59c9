/*
 * Variant of InvaluableAsyncTask whose background jobs all carry one fixed task id so they can be
 * cancelled together.
 */
package com.telveza.invaluable.service;

import com.telveza.invaluable.service.callback.ApiCallback;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.api.BackgroundExecutor;

@EBean
public class LiveAuctionAsyncTask extends InvaluableAsyncTask {

    public final String BACKGROUND_TASK_ID = "LiveLotsAsyncTask";


    // Runs under its own task id so that cancelTask can stop it
    @Background(id=BACKGROUND_TASK_ID)
    protected void doInBackground(BackgroundJob job, boolean shouldRetryAfterLogin, ApiCallback apiCallback) {
        super.doInBackground(job, shouldRetryAfterLogin ,apiCallback);
    }

    protected void cancelTask (){
        // Passing true interrupts jobs that are already running as well as dropping queued ones; a
        // job that never checks for interruption may still run to its end.
        BackgroundExecutor.cancelAll(BACKGROUND_TASK_ID, true);
    }
}
