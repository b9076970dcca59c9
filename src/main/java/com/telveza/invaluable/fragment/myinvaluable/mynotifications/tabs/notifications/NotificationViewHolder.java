package com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.notifications;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.push.NotificationHistory;

/**
 * The view holder for notification history items.
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder {
    private TextView titleTextView;
    private TextView bodyTextView;
    private View foreGroundView;
    private View redDotView;
    /**
     * Kept so the click handler can report the bound item. It keeps its previous value when
     * bindItem gets null.
     */
    private NotificationHistory notification;

    public NotificationViewHolder(View itemView) {
        super(itemView);

        titleTextView = itemView.findViewById(R.id.notification_title);
        bodyTextView = itemView.findViewById(R.id.notification_body);
        foreGroundView = itemView.findViewById(R.id.view_foreground);
        redDotView = itemView.findViewById(R.id.notification_dot);
    }

    /**
     * Bind the notification to the view.
     *
     * @param notificationHistory - The notification to bind.
     * @param showNotificationID  - True when we want to show the notification ID.
     */
    public void bindItem(final NotificationHistory notificationHistory, boolean showNotificationID) {
        // On null nothing is updated, so the views keep the last bound content.
        if (null != notificationHistory) {
            notification = notificationHistory;

            if (!TextUtils.isEmpty(notificationHistory.getTitle())) {
                // With IDs shown, the title gets an ID prefix, for example "42 Outbid". The prefix
                // is added only when the title itself is not empty.
                String title = (showNotificationID ? notificationHistory.getNotificationID() + " " : "")
                        + notificationHistory.getTitle();
                titleTextView.setText(title);
                titleTextView.setVisibility(View.VISIBLE);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            bodyTextView.setText(notificationHistory.getBody());
            // INVISIBLE rather than GONE keeps the dot's space, so the text does not shift between
            // read and unread rows.
            redDotView.setVisibility(notificationHistory.isRead() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Getter for the notification.
     *
     * @return The current notification history.
     */
    public NotificationHistory getNotification() {
        return notification;
    }

    /**
     * Getter for the foreground view.
     *
     * @return The foreground view.
     */
    public View getForeGroundView() {
        return foreGroundView;
    }
}
