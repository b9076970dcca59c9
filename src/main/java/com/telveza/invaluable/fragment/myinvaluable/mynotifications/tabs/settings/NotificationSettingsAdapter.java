/*
 * Shows one row per notification type with its name and an on/off switch, reading straight from
 * the list the fragment passes in, so changes to that list appear after a notify call. A user
 * toggle hides the switch behind a spinner and hands the row position and new state to the
 * listener. The row stays busy until it is rebound, when bindOption restores the switch from the
 * model.
 */
package com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.FCMUserNotification;

import java.util.List;

public class NotificationSettingsAdapter extends RecyclerView.Adapter<NotificationSettingsAdapter.FCMUserNotificationViewHolder> {

    private ItemClickListener itemClickListener;
    /**
     * The same list instance the fragment clears and refills; the adapter keeps no copy, so
     * getItemCount and binding always reflect its current contents.
     */
    private List<FCMUserNotification> userNotifications;

    public NotificationSettingsAdapter(Context context, List<FCMUserNotification> userNotifications) {
        this.userNotifications = userNotifications;
    }

    @Override
    public FCMUserNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FCMUserNotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_fcm_notification_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(FCMUserNotificationViewHolder holder, int position) {
        // Detach the listener so binding the checked state doesn't fire a change
        holder.getNotificationSwitch().setOnCheckedChangeListener(null);

        // Runs while no listener is attached, so setChecked here never reaches the listener. It
        // also resets the spinner and switch visibility, which clears the busy state left by an
        // earlier toggle once notifyItemChanged rebinds the row.
        holder.bindOption(userNotifications.get(position));

        holder.getNotificationSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The switch already shows the new state; hiding it behind the spinner keeps it out of
            // reach until the row is rebound.
            holder.getProgressBar().setVisibility(View.VISIBLE);
            holder.getNotificationSwitch().setVisibility(View.INVISIBLE);
            // The position is the one captured when this row was bound, not looked up at click
            // time.
            itemClickListener.onCheckChanged(position, isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return userNotifications.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class FCMUserNotificationViewHolder extends RecyclerView.ViewHolder {

        private TextView notificationNameTV;
        private ProgressBar progressBar;
        private Switch notificationSwitch;

        public FCMUserNotificationViewHolder(View itemView) {
            super(itemView);
            notificationNameTV = itemView.findViewById(R.id.notification_name);
            progressBar = itemView.findViewById(R.id.progress_bar);
            notificationSwitch = itemView.findViewById(R.id.notification_switch);
        }

        /**
         * Sets both text and switch from the model, and always leaves the row in its idle state:
         * spinner gone, switch visible.
         */
        public void bindOption(FCMUserNotification notification) {
            notificationNameTV.setText(notification.getDefaultText());
            notificationSwitch.setChecked(notification.isNotificationOnForUser());

            progressBar.setVisibility(View.GONE);
            notificationSwitch.setVisibility(View.VISIBLE);
        }

        public Switch getNotificationSwitch() {
            return notificationSwitch;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }
    }

    /**
     * Fires only for user toggles, because binding sets the checked state with the listener
     * detached.
     */
    public interface ItemClickListener {
        void onCheckChanged(int position, boolean isChecked);
    }
}
