/*
 * Header row of the notification list, showing the total count and a delete-all control. bindItem
 * uses "Notification" only when the count is exactly 1, so 0 shows "0 Notifications". A non-null
 * listener makes the delete control visible and wires it to onDeleteAll. A null listener hides it.
 */
package com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.notifications;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;

public class NotificationCountViewHolder extends RecyclerView.ViewHolder {
    private TextView notificationCountTextView;
    private LinearLayout deleteAllButton;

    public NotificationCountViewHolder(View itemView) {
        super(itemView);

        notificationCountTextView = itemView.findViewById(R.id.notification_count);
        deleteAllButton = itemView.findViewById(R.id.delete_all_layout);
    }

    public void bindItem(long count, NotificationsAdapter.NotificationClickListener listener) {
        if (notificationCountTextView.getContext() != null) {
            // Handle pluralisation.
            notificationCountTextView.setText(count == 1 ?
                    String.format("%s Notification", count) :
                    String.format("%s Notifications", count));
        }

        // Set the listener for the delete button.
        if (null != listener) {
            deleteAllButton.setVisibility(View.VISIBLE);
            // The click goes to the listener passed in the most recent bind, so a recycled holder
            // never calls a stale listener.
            deleteAllButton.setOnClickListener(view -> listener.onDeleteAll());
        } else {
            // GONE removes the control from the layout, not just from view.
            deleteAllButton.setVisibility(View.GONE);
        }
    }
}
