/*
 * Shows toasts with centered, padded, white message text on a bg_toast background, and picks which
 * message to show after a post request. showCenteredToast builds a toast and passes it to
 * centerAndShowToast, which restyles the toast's view when one exists and then shows it. The error
 * and success handlers choose a message from an exception or a response and send it through
 * showCenteredToast with LENGTH_LONG. Every path does nothing when the context is null.
 */
package com.telveza.invaluable.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.response.GenericPostResponse;

public class ToastUtils {

    public static void showCenteredToast(Context context, String msg, int duration) {
        if (context != null) {
            // String.valueOf turns a null msg into the text "null" instead of failing.
            Toast toast = Toast.makeText(context, String.valueOf(msg), duration);
            centerAndShowToast(context, toast);
        }
    }

    public static void centerAndShowToast(Context context, Toast toast){
        if (toast == null || context == null) return;
        // When getView() returns null, no styling is applied, but the toast is still shown below.
        if(toast.getView() != null) {
            TextView v = toast.getView().findViewById(android.R.id.message);
            String message = v.getText().toString();
            // Five spaces on each side widen the visible text, on top of the 30 px side padding
            // set below.
            message = "     " + message + "     ";
            // The padded message is written back to the TextView through this HeapInternal call,
            // not through setText directly.
            HeapInternal.suppress_android_widget_TextView_setText(v, message);

            if (v != null) {
                v.setPadding(30, 0, 30, 0);
                v.setGravity(Gravity.CENTER);
                v.setTextColor(ContextCompat.getColor(context, R.color.white));
                toast.getView().setBackground(ContextCompat.getDrawable(context,R.drawable.bg_toast));
            }
        }
        toast.show();
    }
    /**
     * Method shows toast message on failure of post response
     *
     * @param exception Invaluable Exception
     */
    public static void showErrorMessage(Context context, InvaluableException exception, String defaultToastMessage) {
        // The message is the exception's error message when it is non-empty, and
        // defaultToastMessage otherwise. A null exception counts as empty.
        String message = exception != null ? exception.getErrorMessage() : "";

        if (message == null || message.isEmpty()) {
            message = defaultToastMessage;
        }

        if (context != null) {
            showCenteredToast(context, message, Toast.LENGTH_LONG);
        }
    }

    /**
     * Handle failure response of a post request
     *
     * @param response           Error response
     * @param defaultToastString Toast string to show
     */
    public static void handlePostErrorToast(Activity activity, Exception response, String defaultToastString) {

        // Only an InvaluableException supplies its own message. Any other exception, or null,
        // shows defaultToastString.
        if (response != null && response instanceof InvaluableException) {
            InvaluableException invaluableException = (InvaluableException) response;
            ToastUtils.showErrorMessage(activity, invaluableException, defaultToastString);
        } else {
            ToastUtils.showCenteredToast(activity, defaultToastString, Toast.LENGTH_LONG);
        }
    }

    /**
     * Handle success response for generic post modal
     *
     * @param response            Success response
     * @param successToastMessage Toast string to show on success
     * @param failToastMessage    Toast string to show on failure
     */
    public static void handleGenericPostSuccess(Object response, Activity activity, String successToastMessage, String failToastMessage) {

        // A GenericPostResponse picks the success or the fail message from success(). Any other
        // object, including null, shows the success message.
        if (response != null && response instanceof GenericPostResponse) {
            GenericPostResponse genericPostResponse = (GenericPostResponse) response;
            if (genericPostResponse.success()) {
                ToastUtils.showCenteredToast(activity, successToastMessage, Toast.LENGTH_LONG);
            } else {
                ToastUtils.showCenteredToast(activity, failToastMessage, Toast.LENGTH_LONG);
            }
        } else {
            ToastUtils.showCenteredToast(activity, successToastMessage, Toast.LENGTH_LONG);
        }
    }
}
