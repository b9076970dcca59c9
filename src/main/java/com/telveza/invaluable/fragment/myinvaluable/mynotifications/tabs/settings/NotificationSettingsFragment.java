/*
 * Lets the user turn push notifications on or off per type. After the views are bound it fills a
 * list shared with NotificationSettingsAdapter from getUsersNotifications. Each toggle sends an
 * update request with the flipped value of the stored setting. On success the local model is
 * flipped, and in both outcomes the row is rebound 600 ms later, so a failure snaps the switch
 * back to the stored state. Whether the list or the no-permission panel shows depends on whether
 * the system allows notifications for the app, rechecked on every resume.
 */
package com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.api.model.commonmodel.FCMUpdateNotificationRequest;
import com.telveza.invaluable.api.model.commonmodel.FCMUserNotification;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@EFragment(R.layout.fragment_notification_settings)
public class NotificationSettingsFragment extends BaseFragment {

    /**
     * The adapter holds this exact instance, so it is cleared and refilled, never reassigned.
     */
    private final List<FCMUserNotification> notifications = new ArrayList<>();

    @ViewById(R.id.recycler_view_layout)
    protected View recyclerViewLayout;

    @ViewById(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;

    @ViewById(R.id.no_permission_layout)
    protected LinearLayout noPermissionLayout;

    @ViewById(R.id.to_enable_notification_1)
    protected TextView goToSettingsText;

    @ViewById(R.id.notifications_intro)
    protected TextView notificationsIntroductionText;

    protected NotificationSettingsAdapter adapter;

    @AfterViews
    protected void initialize() {
        adapter = new NotificationSettingsAdapter(getActivity(), notifications);
        // The switch's isChecked is dropped; recyclerViewItemClicked works out the new value from
        // the model instead.
        adapter.setItemClickListener((position, isChecked) -> recyclerViewItemClicked(position));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // With the list still empty, this hides the spinner and, if notifications are allowed, shows
        // the list before the request below returns.
        updateRecyclerViewData();

        AppUtils.makeTextClickable(goToSettingsText, getString(R.string.to_enable_notifications_1_settings), view ->
                AppUtils.showAppNotificationSettings(getContext()));

        asyncService.getUsersNotifications(new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // A null response leaves the list as it was, which is empty on first load, with
                // the spinner already hidden.
                if (getActivity() != null && !getActivity().isFinishing() && responseObject != null) {
                    List<FCMUserNotification> list = (List<FCMUserNotification>) responseObject;
                    // Clearing before addAll replaces the rows rather than appending to them.
                    notifications.clear();
                    notifications.addAll(list);
                    updateRecyclerViewData();
                }
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    AppUtils.showAlert(getActivity(), "Notification Settings",
                            "We are unable to load your notification settings at this time. Please try again later.");
                }
            }
        });

        AppUtils.makeTextClickable(notificationsIntroductionText, getString(R.string.notifications_intro_clickable_text), view -> {
            Bundle analyticsBundle = new Bundle();
            fireBaseAnalyticsService.trackEvent("accountEmailPreferences_opened", analyticsBundle);
            WebViewActivity_.intent(getContext()).url("https://www.auctions.example/my-account/email-preferences").start();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean areNotificationsEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        // Exactly one of the two panels is visible, so turning notifications on in system settings
        // and returning shows the list again.
        recyclerViewLayout.setVisibility(areNotificationsEnabled ? View.VISIBLE : View.GONE);
        noPermissionLayout.setVisibility(areNotificationsEnabled ? View.GONE : View.VISIBLE);
    }

    protected void recyclerViewItemClicked(final int position) {
        // The request is built from the stored model, not the switch, so its value is always the
        // opposite of what the server last confirmed.
        final FCMUserNotification notification = notifications.get(position);

        if (notification.getNotificationType().equals("INV_TOP_AUCTIONS_PUSH")) {
            service.enableEvergagePush(!notification.isNotificationOnForUser());
        }

        FCMUpdateNotificationRequest request = new FCMUpdateNotificationRequest();
        request.memberID = prefs.memberId().get();
        request.notificationType = notification.getNotificationType();
        // Example: stored true gives a request of false, which matches the switch the user just
        // turned off.
        request.notificationOnForUser = !notification.isNotificationOnForUser();

        if(notification.getNotificationType().equalsIgnoreCase("INV_TOP_AUCTIONS_PUSH")){
            String heapMessage;
            if(request.notificationOnForUser){
                heapMessage = "INV Android - Push - Toggle - On";
            }
            else{
                heapMessage = "INV Android - Push - Toggle - Off";
            }
            AppUtils.trackHeap(getActivity(), heapMessage, new HashMap<>());
        }

        asyncService.updateNotification(request, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The model changes only on success; the later rebind then sets the switch
                    // from it.
                    notification.notificationOnForUser = request.notificationOnForUser;
                    // Rebinding 600 ms later keeps the spinner up for at least that long before
                    // bindOption restores the switch.
                    recyclerView.postDelayed(() -> adapter.notifyItemChanged(position), 600);
                }
            }

            @Override
            public void onError(Exception ex) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ToastUtils.showCenteredToast(getActivity(), "There was an error updating your notification setting", Toast.LENGTH_SHORT);
                    // The model is untouched here, so rebinding reverts the switch. A row stored
                    // as on that the user turned off shows on again.
                    recyclerView.postDelayed(() -> adapter.notifyItemChanged(position), 600);
                }
            }
        });

        // This event is sent right after the request goes out, before its outcome is known, and
        // carries the requested value.
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("notification_type", notification.getNotificationType());
        analyticsBundle.putString("isON", String.valueOf(request.notificationOnForUser));
        fireBaseAnalyticsService.trackEvent("awsPushNotification_switch", analyticsBundle);
    }

    private void updateRecyclerViewData() {
        adapter.notifyDataSetChanged();
        // Only the list's visibility changes here; the no-permission panel is left to onResume.
        recyclerViewLayout.setVisibility(NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()
                ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
