package com.telveza.invaluable.service;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.ConnectionUtils;
import com.telveza.invaluable.util.ToastUtils;

/**
 * Runs a BackgroundJob and reports its result or exception to an ApiCallback.
 */
public class InvaluableAsyncTask {

    protected InvaluablePreferences_ prefs;
    protected InvaluableService service;
    protected Context context;

    private final String LOG = getClass().getSimpleName();

    //Background
    //----------------------------------------------------------------------------------------------
    private final String BACKGROUND_TASK_ID = "InvaluableAsyncTask";
    protected void doInBackground(BackgroundJob job, ApiCallback callback) {
        // Retries once after re-login by default.
        doInBackground(job, true, callback);

    }

    protected void doInBackground(BackgroundJob job, boolean shouldRetryAfterLogin, ApiCallback callback) {

        Object result = null;
        Exception exception = null;

        //no connection: report the error without running the job
        if (!ConnectionUtils.hasInternet(context)) {
            // The job never runs offline. The callback gets onError with NO_INTERNET, and a toast
            // is shown.
            exception = new InvaluableException(InvaluableException.Reason.NO_INTERNET, new Throwable(String.valueOf(InvaluableException.Reason.NO_INTERNET)));
            onPostExecute(result, callback, exception);
            return;
        }

        //execute the job in background
        try {
            result = executeJob(job);
        } catch (Exception e) {
            exception = e;

            //on Exception
            Log.d("LOG_IMPORTANT", e.toString());
            Log.d("LOG_IMPORTANT", String.valueOf(e.getMessage()));


            //401 response check - retries request once, before exception thrown to user
            if(e instanceof InvaluableException && ((InvaluableException)e).getReason().equals((InvaluableException.Reason.UNAUTHORIZED_401))) {

                //skip re-auth for SSO logins
                if(prefs.isSSOLogin().getOr(false)) {
                    // SSO users are not logged in again. Tokens are cleared and the original 401
                    // reaches onError.
                    logout();
                } else {

                    //re-authenticate user - will store API token in prefs
                    try {
                        String userName = prefs.email().getOr("");
                        String password = service.getPassword();

                        //if login success, retry request
                        if (service.login(userName, password) && shouldRetryAfterLogin) {
                            // Cleared so that a successful retry reports success. Without a retry
                            // the original 401 stays, and a failure from login or from the retried
                            // job replaces it. Only one retry. A second 401 here goes to onError
                            // without another login.
                            exception = null;
                            result = executeJob(job);
                        }
                    } catch (Exception ee) {
                        exception = ee;
                    }
                }
            }
        }

        onPostExecute(result, callback, exception);
    }

    /**
     * With a non-null callback, exactly one of onError or onSuccess runs, then always
     * onBackgroundFinished. The offline toast shows even with no callback.
     */
    protected void onPostExecute(Object result, ApiCallback callback, Exception e) {

        //make no internet toast
        if(e != null && e instanceof InvaluableException && ((InvaluableException)e).getReason().equals((InvaluableException.Reason.NO_INTERNET))) {

            //show error toast.
            ToastUtils.showCenteredToast(context,"No Internet Connection",Toast.LENGTH_LONG);
        }

        if (callback != null) {
            if (e != null) {

                //callback will take care of error type
                callback.onError(e);
            } else {
                callback.onSuccess(result);
            }
            callback.onBackgroundFinished();
        }
    }

    public abstract static class BackgroundJob<T> {
        protected abstract T execute() throws Exception;
    }

    /**
     * Logs the reason of an InvaluableException and rethrows the same exception unchanged.
     */
    private Object executeJob(BackgroundJob job) throws Exception {
        try {
            return job.execute();
        } catch (Exception e) {

            if (e instanceof InvaluableException) {
                InvaluableException.Reason reason = ((InvaluableException) e).getReason();
                Log.d(LOG, String.format("API Exception. Reason: %s", reason.toString()));
            }
            throw e;
        }
    }

    //User auth is no longer valid, clear all persisted authentication / session data
    private void logout() {
        service.clearTokens();
    }
}
