/*
 * Runs the final personalization step, which asks for notification permission. skip and
 * turnNotificationsOn each log an event. If the permission is already granted, the activity
 * finishes at once. Otherwise the request time is saved and the system prompt launched, and the
 * callback logs completion. A very fast denial triggers an alert that opens the notification
 * settings, and any other result just finishes the activity.
 */
package com.telveza.invaluable.fragment.createaccount.personalizenotifications;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;

import java.util.Calendar;

public class PersonalizeNotificationsFragment extends BaseFragment {

    /**
     * This is set just before each launch and is still null if a result arrives without one, which
     * maps to Long.MAX_VALUE below so the alert is not shown.
     */
    private Calendar permissionRequestStartTime;

    /**
     * The launcher is registered during field initialization, before the fragment is created, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts
                            .RequestPermission(), isGranted -> {

                Calendar now = Calendar.getInstance();

                String eventName = "personalization_complete";
                // The completion event is sent on every result, whether granted or denied.
                fireBaseAnalyticsService.trackEvent(eventName, new Bundle());

                // A denial within 500 ms is treated as one given without
                // the user being prompted, so point them to the settings
                long millis = permissionRequestStartTime == null ? Long.MAX_VALUE
                        : (now.getTimeInMillis() - permissionRequestStartTime.getTimeInMillis());
                // For example, a request at 1000 ms denied at 1300 ms gives 300, so the alert
                // shows; a denial at 2000 ms gives 1000, so the activity just finishes.
                if (millis < 500 && !isGranted) {
                    AppUtils.showAlert(getActivity(), "", "Since you have denied this permission before, you will have to go to the App Permissions page and allow us to send you push notifications there.", false, (dialog, which) -> {
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                        AppUtils.showAppNotificationSettings(getActivity());
                        // In the alert path the activity finishes only after the dialog button is
                        // pressed and the settings screen is opened.
                        getActivity().finish();
                    });
                } else {
                    getActivity().finish();
                }
            });

    protected void close() {

        // Closing goes through the activity's back handling rather than finishing it directly.
        getActivity().onBackPressed();
    }

    protected void skip() {

        String eventName = "personalization_notifications_skip_click";
        fireBaseAnalyticsService.trackEvent(eventName, new Bundle());

        ((BaseActivity) getActivity()).finishWithSlideDownAnimation();

    }

    protected void turnNotificationsOn() {

        String eventName = "personalization_turn_on_notifications_click";
        fireBaseAnalyticsService.trackEvent(eventName, new Bundle());

        int permissionState = ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.POST_NOTIFICATIONS);

        if (permissionState == PackageManager.PERMISSION_GRANTED) {

            getActivity().finish();

        } else {

            // The time is recorded just before launch, so the callback measures only how long the
            // prompt took to resolve.
            permissionRequestStartTime = Calendar.getInstance();
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

}
