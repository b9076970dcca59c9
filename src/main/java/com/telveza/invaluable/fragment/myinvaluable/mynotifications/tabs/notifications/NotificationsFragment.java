/*
 * Shows the user's notification history as a paged list, rebuilding a list of view types (a count
 * header plus one row per notification) from the `notifications` list each time
 * `updateRecyclerView` runs. Pages of up to 30 are fetched through `asyncService`, using the ID of
 * the last loaded notification as the cursor. Pull-to-refresh reloads from the start, and the
 * endless scroll listener appends more pages while the loaded count is below the stored total.
 * Swiping left deletes one notification before the server replies and puts it back if the request
 * fails; "delete all" asks for confirmation first. The delete-in-progress flag on the swipe
 * callback is shared state: it blocks new swipes and keeps the progress bar visible. `init` must
 * run after the view fields are bound, because it reads them all before the first load.
 */
package com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.notifications;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.response.push.NotificationHistory;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.CreditCardRecyclerItemTouchHelper;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends BaseFragment implements CreditCardRecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
        Interfaces.AddNotificationToList,
        Interfaces.UpdateMyNotificationCount,
        Interfaces.DisplayNotificationIDRequested {

    protected RecyclerView recyclerView;
    protected LinearLayout progressBar;
    protected LinearLayout emptyLayout;
    protected FrameLayout rootLayout;
    protected SwipeRefreshLayout pullToRefreshView;
    private final int PAGE_START = 0;
    private final int PAGE_SIZE = 30;
    /**
     * Set when a page comes back empty; while true `getAllNotifications` does nothing, and only
     * pull-to-refresh clears it.
     */
    private boolean noMoreToLoad = false;
    private NotificationHistory lastDeletedNotification = null;
    private NotificationsAdapter adapter;
    private NotificationsRecyclerItemTouchHelper itemTouchHelperCallback;
    /**
     * Adapter position of the last swiped row, which counts the header row, so the list index is
     * one less.
     */
    private int positionToRestore = -1;
    private NotificationsEndlessScrollListener endlessScrollListener;
    /**
     * Source of truth for the loaded notifications; `viewTypes` is derived from it and rebuilt on
     * every `updateRecyclerView`.
     */
    private List<NotificationHistory> notifications = new ArrayList<>();
    private List<NotificationsAdapter.BaseType> viewTypes = new ArrayList<>();

    protected void close() {
        if ((this.getActivity() != null)) {
            this.getActivity().onBackPressed();
        }
    }

    /**
     * Clicking a row follows its deep link and then marks it read if it was unread. The adapter's
     * delete-all action opens the confirmation dialog.
     */
    private void setupRecyclerView() {
        adapter = new NotificationsAdapter(this.getActivity());
        adapter.setListener(new NotificationsAdapter.NotificationClickListener() {
            @Override
            public void onNotificationClicked(NotificationHistory notification) {
                handleDeepLink(notification);
                if (!notification.isRead()) {
                    markItemRead(notification);
                }
            }

            @Override
            public void onDeleteAll() {
                deleteAll();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView.setAdapter(adapter);
        // No drag directions and left swipes only; swipes are reported back to this fragment
        // through `onSwiped`.
        itemTouchHelperCallback = new NotificationsRecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Parses the deep link by prefix. A message-center link opens the folder named by its last
     * path segment, e.g. ".../message-center/inbox" gives "inbox". Lot and auction links take
     * everything after "lots/" or "auctions/" as the item ID; the added 5 and 9 are the lengths of
     * those markers.
     */
    private void handleDeepLink(NotificationHistory notification) {
        if (notification != null && notification.getDeepLink() != null) {
            String deepLink = notification.getDeepLink();
            String itemId = "";
            if (deepLink.startsWith("invaluable-app://my-account/message-center") && getActivity() != null && getActivity() instanceof BaseActivity) {
                String[] segments = deepLink.split("/");
                String folder = segments[segments.length - 1];
                ((BaseActivity) getActivity()).showMyMessages(folder);
            } else if (deepLink.startsWith("invaluable-app://lots")) {
                int startIndex = deepLink.indexOf("lots/");
                if (startIndex != -1) {
                    itemId = deepLink.substring(startIndex + 5);
                }
            } else if (deepLink.startsWith("invaluable-app://auctions")) {
                int startIndex = deepLink.indexOf("auctions/");
                if (startIndex != -1) {
                    itemId = deepLink.substring(startIndex + 9);
                }
            }
            // When an item ID was found, the progress bar is shown for 2000 ms, then hidden unless
            // a delete is running, so a delete's own spinner is not cut short.
            if (!itemId.isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.postDelayed(() -> {
                    if (progressBar != null && !itemTouchHelperCallback.isDeleteInProgress()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }, 2000);
            }
            // Every link reaches `MainActivity` when it is the host, including message-center
            // links, which pass an empty item ID.
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).handleDeepLink(deepLink, itemId);
            }
        }
    }

    /**
     * Order matters: `setupPullToRefresh` uses the endless listener in its callback, and the first
     * load needs the adapter and views ready.
     */
    protected void init() {
        setupRecyclerView();
        setupPullToRefresh();
        setupEndlessListener();
        getAllNotifications(true, null);
    }

    /**
     * Saves and restores the layout manager state around `setViewTypes` so the scroll position
     * survives the rebuild. Clearing `viewTypes` also drops any bottom spinner row. An empty list
     * gives no header, so the empty layout shows and the refresh view hides.
     */
    protected void updateRecyclerView() {
        if (!this.isAdded() || recyclerView == null) {
            return;
        }

        Parcelable recyclerViewState = recyclerView != null ? recyclerView.getLayoutManager().onSaveInstanceState() : null; //save recyclerView state
        viewTypes.clear();
        if (!notifications.isEmpty()) {
            viewTypes.add(new NotificationsAdapter.NotificationHeaderType(subscriptionService.getMyNotificationsCount()));
        }
        for (NotificationHistory notification : notifications) {
            viewTypes.add(new NotificationsAdapter.NotificationType(notification));
        }

        adapter.setViewTypes(viewTypes);
        // Keeps the progress bar up while a delete is still running, even though loading is done.
        progressBar.setVisibility(itemTouchHelperCallback.isDeleteInProgress() ? View.VISIBLE : View.GONE);
        pullToRefreshView.setRefreshing(false);
        pullToRefreshView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(viewTypes.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState); //restore recyclerView state
    }

    /**
     * When appending, the cursor is the last loaded ID, e.g. last ID 9876 requests the 30 after
     * "9876". A reload or an empty list sends an empty string. The progress bar is skipped during
     * a pull gesture, which shows its own spinner.
     */
    public void getAllNotifications(boolean reloadPage, ApiCallback callback) {
        if (noMoreToLoad || pullToRefreshView == null) {
            return;
        }
        if (reloadPage && !pullToRefreshView.isRefreshing()){
            progressBar.setVisibility(View.VISIBLE);
        }
        asyncService.getNotificationHistory(PAGE_SIZE, !notifications.isEmpty() && !reloadPage ? String.valueOf(notifications.get(notifications.size() - 1).getNotificationID()) : "", new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                super.onSuccess(responseObject);
                if (NotificationsFragment.this.getActivity() == null || NotificationsFragment.this.getActivity().isFinishing() || !NotificationsFragment.this.isAdded()) { //activity not alive, no further action should be taken
                    return;
                }
                // A reload clears the old list only once the new page has arrived, so the old rows
                // stay visible until then.
                if (responseObject != null && responseObject instanceof List) {
                    List<NotificationHistory> newNotifications = (List<NotificationHistory>) responseObject;
                    if (newNotifications.isEmpty()) {
                        noMoreToLoad = true;
                    }
                    if (reloadPage) {
                        notifications.clear();
                    }
                    notifications.addAll(newNotifications);
                    updateRecyclerView();
                }
            }

            @Override
            public void onError(Exception ex) {
                if (NotificationsFragment.this.getActivity() == null || NotificationsFragment.this.getActivity().isFinishing() || !NotificationsFragment.this.isAdded()) { //activity not alive, no further action should be taken
                    return;
                }
                // Rebuilding on error removes the bottom spinner row and settles the progress and
                // refresh indicators.
                updateRecyclerView();
            }

            @Override
            public void onBackgroundFinished() {
                // Forwards completion to the caller; the endless listener uses this to clear its
                // loading flag.
                if (callback != null) {
                    callback.onBackgroundFinished();
                }
            }
        });
    }

    /**
     * Sets the delete flag before the request so swipes are ignored until it finishes. On success,
     * both the list and the stored notification and badge counts are reset to zero.
     */
    private void deleteAll() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.clear_all))
                .setMessage(getString(R.string.clear_notifications_body))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    progressBar.setVisibility(View.VISIBLE);
                    itemTouchHelperCallback.setDeleteInProgress(true);
                    asyncService.deleteAll(new ApiCallback() {
                        @Override
                        public void onSuccess(Object responseObject) {
                            notifications.clear();
                            updateRecyclerView();
                            subscriptionService.setMyNotificationsCount(0);
                            subscriptionService.setBadgeCount(0);
                        }

                        @Override
                        public void onError(Exception ex) {
                            AppUtils.showAlert(getActivity(), "", "Something went wrong when clearing all notifications. Please try again.");
                        }

                        @Override
                        public void onBackgroundFinished() {
                            // Runs after success or error, so the flag is always cleared once the
                            // request ends while the view exists.
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                                itemTouchHelperCallback.setDeleteInProgress(false);
                            }
                        }
                    });
                })
                .setNegativeButton(getString(R.string.no), null)
                .create()
                .show();
    }

    /**
     * Sends a one-element ID list. On success it sets the read flag on the same object found in
     * the list and lets the adapter redraw that row, then notifies badge-count subscribers with
     * false.
     */
    protected void markItemRead(final NotificationHistory newlyReadNotification) {
        asyncService.markNotificationRead(new ArrayList<Long>() {{
            add(newlyReadNotification.getNotificationID());
        }}, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                int index = notifications.indexOf(newlyReadNotification);
                if (index > -1) {
                    newlyReadNotification.read = true;
                    notifications.set(index, newlyReadNotification);
                    adapter.updateReadValue(newlyReadNotification);
                }
                subscriptionService.notifySubscribers(Interfaces.UpdateBadgeCount.class, false);
            }
        });
    }

    /**
     * Updates counts, list and adapter before the server replies. The counters are notified with
     * false here and with true on error, which undoes the earlier change.
     */
    protected void deleteNotification(RecyclerView.ViewHolder viewHolder, final NotificationHistory notificationToDelete) {
        progressBar.setVisibility(View.VISIBLE);
        itemTouchHelperCallback.setDeleteInProgress(true);
        if (!notificationToDelete.isRead()) {
            subscriptionService.notifySubscribers(Interfaces.UpdateBadgeCount.class, false);
        }
        subscriptionService.notifySubscribers(Interfaces.UpdateMyNotificationCount.class, false);
        notifications.remove(notificationToDelete);
        // Removes by the holder's current adapter position, which includes the header offset.
        adapter.removeItem(viewHolder.getAdapterPosition());
        asyncService.deleteNotifications(new ArrayList<Long>() {{
            add(notificationToDelete.getNotificationID());
        }}, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // Single removals are already applied in the adapter; a full rebuild is needed
                // only to drop the header and show the empty layout.
                if (notifications.isEmpty()) {
                    updateRecyclerView();
                }
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                if (!NotificationsFragment.this.isAdded() || NotificationsFragment.this.getActivity() == null || NotificationsFragment.this.getActivity().isFinishing()) { //activity not alive, no further action should be taken
                    return;
                }
                if (!notificationToDelete.isRead()) {
                    subscriptionService.notifySubscribers(Interfaces.UpdateBadgeCount.class, true);
                }
                subscriptionService.notifySubscribers(Interfaces.UpdateMyNotificationCount.class, true);
                // Example: a row swiped at adapter position 4 goes back to list index 3.
                // `Math.min` keeps the index within bounds if the list shrank meanwhile.
                notifications.add(Math.min(positionToRestore - 1, notifications.size()), notificationToDelete);
                adapter.notifyDataSetChanged();
                updateRecyclerView();
                AppUtils.showAlert(getActivity(), "", "Something went wrong. Please try again.", false, null);
            }

            @Override
            public void onBackgroundFinished() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    itemTouchHelperCallback.setDeleteInProgress(false);
                }
            }
        });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Ignores non-notification rows such as the header or spinner, and ignores swipes while
        // another delete is running.
        if (viewHolder instanceof NotificationViewHolder && !itemTouchHelperCallback.isDeleteInProgress()) {
            final NotificationHistory notificationToDelete = ((NotificationViewHolder) viewHolder).getNotification();
            lastDeletedNotification = notificationToDelete;
            positionToRestore = position;
            deleteNotification(viewHolder, notificationToDelete);
        }
    }

    @Override
    public void onAddNotificationRequested(NotificationHistory notification) {
        // New notifications go on top. The first one needs a full rebuild to add the header and
        // hide the empty layout; otherwise the adapter inserts the row directly.
        notifications.add(0, notification);
        if (notifications.size() == 1) {
            updateRecyclerView();
        } else {
            adapter.insertNotification(notification);
        }
    }

    @Override
    public void onMyNotificationsCountUpdated(boolean addOne) {
        // Passes count changes to the adapter so the header total stays in step.
        adapter.updateTotal(addOne);
    }

    @Override
    public void onToggleNotificationIDVisibility() {

    }

    /**
     * Fetches the total count first. The reload starts from `onBackgroundFinished`, so it runs
     * whether that request succeeds or fails.
     */
    private void setupPullToRefresh() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        pullToRefreshView.setOnRefreshListener(() -> {
            // reset also empties notifications; the loaded items are put back so they stay until
            // the reload replies, and the reload itself sends an empty cursor.
            List<NotificationHistory> loaded = new ArrayList<>(notifications);
            endlessScrollListener.reset();
            notifications.addAll(loaded);
            // Cleared so the reload is not skipped by the early return in `getAllNotifications`.
            noMoreToLoad = false;
            asyncService.getMyNotificationsCount(new ApiCallback() {
                @Override
                public void onBackgroundFinished() {
                    getAllNotifications(true, null);
                }
            });
        });
    }

    private void setupEndlessListener() {
        endlessScrollListener = new NotificationsEndlessScrollListener(this.getActivity(), recyclerView);
        recyclerView.addOnScrollListener(endlessScrollListener);
        recyclerView.setItemAnimator(null);
    }

    /**
     * Appends a progress row below the loaded items while the next page loads; the next
     * `updateRecyclerView` removes it by rebuilding `viewTypes`.
     */
    private void addSpinnerToTheBottom() {
        if (recyclerView == null) {
            return;
        }
        Parcelable state = recyclerView != null ? recyclerView.getLayoutManager().onSaveInstanceState() : null; //save recyclerView state
        viewTypes.add(new NotificationsAdapter.ProgressItemType());
        adapter.setViewTypes(viewTypes);
        recyclerView.getLayoutManager().onRestoreInstanceState(state); //restore recyclerViewState
    }

    private class NotificationsEndlessScrollListener extends BaseEndlessListener {

        private NotificationsEndlessScrollListener(Context context, RecyclerView recyclerView) {
            // The page tracking and load threshold used by `BaseEndlessListener` are set here: the
            // page starts at `PAGE_START` and the threshold at 0.7.
            super(context, recyclerView, 0);
            lastLoadedPage = PAGE_START;
            loadThreshold = 0.7;
        }

        @Override
        public void loadNextPage() {
            // Clears `loading` so a later scroll can try again once the fragment's dependencies
            // exist.
            if (recyclerView == null || context == null || subscriptionService == null || asyncService == null) {
                loading = false;
                return;
            }
            int totalCount = subscriptionService.getMyNotificationsCount();
            // Loads only while fewer notifications are loaded than the stored total, e.g. 60 of 75
            // requests more, but 75 of 75 stops.
            if (notifications.size() < totalCount && !noMoreToLoad) {
                synchronized (this) {
                    addSpinnerToTheBottom();
                    getAllNotifications(false, new ApiCallback(){
                        @Override
                        public void onBackgroundFinished() {
                            // `loading` stays set if the fragment is gone by the time the request
                            // ends.
                            if (NotificationsFragment.this.getActivity() == null || NotificationsFragment.this.getActivity().isFinishing() || !NotificationsFragment.this.isAdded() || NotificationsFragment.this.isDetached()) { //activity not alive, no further action should be taken
                                return;
                            }
                            loading = false;
                        }
                    });
                }
            }
        }

        @Override
        public void reset() {
            // Also empties `notifications`, which is why the refresh handler copies the list first
            // and restores it afterwards.
            super.reset();
            notifications.clear();
        }
    }

}
