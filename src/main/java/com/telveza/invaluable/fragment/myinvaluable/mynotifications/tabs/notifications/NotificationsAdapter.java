package com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.push.NotificationHistory;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.EmptyViewHolder;
import com.telveza.invaluable.fragment.upcoming.ProgressViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter for notification history items.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // PRIVATE ========================================================================================================

    private Context context;

    /**
     * List order is display order. Once data has loaded, index 0 is expected to hold the header.
     */
    private List<BaseType> viewTypes = new ArrayList<>();

    public NotificationsAdapter(Context context) {
        this.context = context;

        if (this.context != null) {
            // Stores the application context instead of the caller's, so the adapter does not hold
            // on to an activity. All layouts are inflated with this context.
            this.context = this.context.getApplicationContext();
        }
    }

    // INTERFACE ======================================================================================================

    // This is to allow us to respond to item clicks in the parent.

    public interface NotificationClickListener {
        void onDeleteAll();

        void onNotificationClicked(NotificationHistory notification);
    }

    // CONSTANTS ======================================================================================================

    // View types.

    public static final int HEADER = 0;
    /**
     * These values must match what each type class returns from getViewType, which are hard-coded
     * as 0, 1 and 2.
     */
    public static final int NOTIFICATION = 1;
    public static final int PROGRESS_ITEM = 2;

    // PRIVATE ========================================================================================================

    private NotificationClickListener listener;

    private boolean showNotificationID = false;

    // OVERRIDDEN =====================================================================================================

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case HEADER:
                View content = LayoutInflater.from(context).inflate(R.layout.view_holder_notification_header, parent, false);
                holder = new NotificationCountViewHolder(content);
                break;

            case NOTIFICATION:
                content = LayoutInflater.from(context).inflate(R.layout.view_holder_notification_history, parent, false);
                NotificationViewHolder notificationViewHolder = new NotificationViewHolder(content);
                ((RelativeLayout) content.findViewById(R.id.main)).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onNotificationClicked(notificationViewHolder.getNotification());
                    }
                });
                holder = notificationViewHolder;
                break;

            case PROGRESS_ITEM:
                content = LayoutInflater.from(context).inflate(R.layout.view_holder_progress_bar, parent, false);
                holder = new ProgressViewHolder(content);
                break;

            default:
                // Covers the base type's -1 and any other unknown value.
                View view = LayoutInflater.from(context).
                        inflate(R.layout.view_holder_empty, parent, false);
                holder = new EmptyViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Progress rows and unknown types bind nothing. Positions out of range are ignored.
        if (i >= 0 && i < viewTypes.size()) {
            BaseType data = viewTypes.get(i);
            int type = data.getViewType();

            switch (type) {
                case HEADER:

                    if (data instanceof NotificationHeaderType) {
                        NotificationHeaderType headerType = (NotificationHeaderType) data;
                        ((NotificationCountViewHolder) viewHolder).bindItem((headerType.getTotalCount()), listener);
                    }

                    break;

                case NOTIFICATION:

                    if (data instanceof NotificationType) {
                        NotificationType notificationType = (NotificationType) data;
                        ((NotificationViewHolder) viewHolder).bindItem(notificationType.getNotification(), showNotificationID);
                    }

                    break;
            }
        }
    }

    /**
     * Set the view types that will be used to inflate our recycler locations.
     * Will force a full recycler reset.
     *
     * @param viewTypes - The view types to set.
     */
    public synchronized void setViewTypes(List<NotificationsAdapter.BaseType> viewTypes) {
        // Copies the entries, so later changes to the caller's list do not reach the adapter.
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);
        notifyDataSetChanged();
    }

    /**
     * Insert a new notification at the top of the view list.
     *
     * @param notificationHistory - The notification.
     */
    public synchronized void insertNotification(NotificationHistory notificationHistory) {
        // While the list is empty the new item is dropped, not queued. Index 1 assumes the header
        // sits at index 0.
        if (!viewTypes.isEmpty()) { //only after header is inserted we can sure that the data has been loaded
            // Insert below the header item, giving the appearance of a newly added notification.
            viewTypes.add(1, new NotificationType(notificationHistory));
            notifyItemInserted(1);
        }
    }

    public void removeItem(int position) {
        // The position must be in range, or this throws IndexOutOfBoundsException.
        viewTypes.remove(position);
        notifyItemRemoved(position);
        // After the first row is removed, the row now at index 1 is redrawn as well.
        if (position == 0 && getItemCount() > 1) {
            notifyItemChanged(1);
        }
    }

    /**
     * Update the total notification value.
     *
     * @param increase - True when we want to increase the value and false to decrease.
     */
    public void updateTotal(boolean increase) {
        // Only the first header is changed, and nothing stops the count going below zero. indexOf
        // finds the first entry equal to the header, which compares by count.
        for (BaseType viewType : viewTypes) {
            if (viewType instanceof NotificationHeaderType) {
                ((NotificationHeaderType) viewType).totalCount += increase ? 1 : -1;
                notifyItemChanged(viewTypes.indexOf(viewType));
                break;
            }
        }
    }

    /**
     * Update the read value in the adapter for a particular notification.
     *
     * @param notificationHistory - The notification to update.
     */
    public void updateReadValue(NotificationHistory notificationHistory) {
        // Changes the shared NotificationHistory in place and stops at the first matching ID.
        // indexOf finds the first entry whose notification is equal.
        for (BaseType viewType : viewTypes) {
            if (viewType instanceof NotificationType) {
                NotificationType notificationType = (NotificationType) viewType;

                if (notificationType.getNotification().getNotificationID().equals(notificationHistory.getNotificationID())) {
                    notificationType.getNotification().read = true;
                    notifyItemChanged(viewTypes.indexOf(viewType));
                    break;
                }
            }
        }
    }

    /**
     * The position may range from 0 to the current size inclusive.
     */
    public void restoreItem(NotificationHistory item, int position) {
        viewTypes.add(position, new NotificationType(item));
        notifyItemInserted(position);
    }

    @Override
    public long getItemId(int position) {
        // Entries that compare equal share an id. For example, every progress row returns the same
        // hash.
        return viewTypes.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws for a position out of range.
        return viewTypes.get(position).getViewType();
    }

    // PUBLIC METHODS =================================================================================================

    /**
     * Getter for an item at a specific position.
     *
     * @param position - The position required.
     * @return A view type.
     */
    public BaseType getItem(int position) {
        return viewTypes.get(position);
    }

    /**
     * Setter for the listener to notify about selected notifications.
     *
     * @param listener - The listener to set.
     */
    public void setListener(NotificationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Toggle to show the notification IDs.
     */
    public void onToggleNotificationIDVisibility() {
        // A full rebind, because every title changes whether it carries the ID prefix.
        showNotificationID = !showNotificationID;
        notifyDataSetChanged();
    }

    // STATIC METHODS =================================================================================================

    /**
     * For determining uniqueness.
     *
     * @param objects - The object data.
     * @return The hash code.
     */
    private static int hash(final Object... objects) {
        // Arrays.hashCode over the arguments. A single Integer 5 gives 31 + 5 = 36, and a single
        // null gives 31.
        return Arrays.hashCode(objects);
    }

    /**
     * Compare 2 objects.
     * If the first object is null the comparison is against null.
     * If the first object is not null the equals method of that object is used.
     *
     * @param a - First object to compare.
     * @param b - Second object to compare to the first.
     * @return True if equal, otherwise false.
     */
    public static boolean safeEquals(final Object a, final Object b) {
        boolean result;

        // Two nulls count as equal. A null first argument never equals a non-null second one.
        if (a == null) {
            result = (b == null);
        } else {
            result = a.equals(b);
        }

        return result;
    }

    // VIEW TYPES =====================================================================================================

    /**
     * Base type for view types.
     */
    public static class BaseType {
        /**
         * Compare the objects for equality.
         *
         * @param obj - The object to compare to.
         * @return true if it's a base type, otherwise false.
         */
        @Override
        public boolean equals(Object obj) {
            // Any two BaseType instances are equal at this level. Subclasses narrow this by
            // checking their own class and fields.
            return (obj instanceof BaseType);
        }

        /**
         * Getter for the view type.
         *
         * @return The view type.
         */
        public int getViewType() {
            // -1 matches no view-type constant, so a plain BaseType is shown with the empty
            // holder.
            return -1;
        }
    }

    public static class NotificationType extends BaseType {
        private NotificationHistory notification;

        public NotificationType(NotificationHistory notification) {
            this.notification = notification;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = false;

            if (super.equals(obj)) {
                if (obj instanceof NotificationType) {
                    // Equality depends on NotificationHistory's own equals.
                    equal = safeEquals(((NotificationType) obj).notification, notification);
                }
            }

            return equal;
        }

        @Override
        public int hashCode() {
            return NotificationsAdapter.hash(notification);
        }

        @Override
        public int getViewType() {
            return 1;
        }

        public NotificationHistory getNotification() {
            return notification;
        }
    }

    public static class NotificationHeaderType extends BaseType {
        private int totalCount;

        public NotificationHeaderType(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = false;

            if (super.equals(obj)) {
                if (obj instanceof NotificationHeaderType) {
                    // Both ints are boxed, so they are compared by value.
                    equal = safeEquals(((NotificationHeaderType) obj).totalCount, totalCount);
                }
            }

            return equal;
        }

        @Override
        public int hashCode() {
            // updateTotal changes totalCount in place, so this hash changes while the entry is in
            // the list.
            return NotificationsAdapter.hash(totalCount);
        }

        @Override
        public int getViewType() {
            return 0;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    public static class ProgressItemType extends BaseType {
        @Override
        public boolean equals(Object obj) {
            boolean equal = false;

            if (super.equals(obj)) {
                if (obj instanceof ProgressItemType) {
                    equal = true;
                }
            }

            return equal;
        }

        @Override
        public int hashCode() {
            // A constant seed, so all progress items hash alike and compare equal.
            return NotificationsAdapter.hash("ProgressItem");
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }
}
