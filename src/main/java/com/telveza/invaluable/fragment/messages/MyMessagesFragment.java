/*
 * Shows one mailbox of messages (inbox, archive, trash or sent) as a paged list with a header row,
 * and lets the user select rows for bulk archive, move, delete and read-state changes, or swipe
 * single rows. getAllMessages fills the shared messages list page by page, and updateRecyclerView
 * rebuilds viewTypes from it (header first, then one row per message) for the adapter. Selection
 * is kept in selectedPositions as adapter positions, so message i sits at position i + 1. The view
 * fields must be assigned before init runs, because init wires the list, pull-to-refresh and the
 * endless scroll listener in that order and then loads page one.
 */
package com.telveza.invaluable.fragment.messages;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.api.model.response.messages.Message;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;
import com.telveza.invaluable.api.model.response.messages.MessagesResponse;
import com.telveza.invaluable.api.service.regular.MessagesApiService.MessageUpdateType;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.messages.MyMessagesAdapter.HeaderType;
import com.telveza.invaluable.fragment.messages.MyMessagesAdapter.MessageType;
import com.telveza.invaluable.fragment.messages.MyMessagesAdapter.ProgressItemType;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.CreditCardRecyclerItemTouchHelper;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.Interfaces.UpdateMyMessagesCount;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMessagesFragment extends BaseFragment
        implements CreditCardRecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
        Interfaces.MessageRead, Interfaces.MessagesMoved,
        Interfaces.CloseNestedLayout {


    protected ProgressBar progressBar;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout pullToRefreshView;
    protected LinearLayout emptyLayout;
    protected TextView emptyTextView;
    protected TextView hintTextView;
    /**
     * Page number last requested; shared with the endless scroll listener, which advances it
     * before each request and steps it back when that request fails.
     */
    protected int lastLoadedPage;

    protected LinearLayout selectedToolbar;
    protected LinearLayout selectAllLayout;
    protected ImageView moveToInboxIcon;
    protected ImageView trashIcon;
    protected ImageView archiveIcon;
    protected ImageView markUnreadIcon;
    protected CheckBox checkBox;
    protected TextView selectedItemCount;

    /**
     * Loads further pages on scroll; bulk actions and swipe deletes also call it to top the list
     * up when it gets short.
     */
    private MessagesEndlessScrollListener endlessScrollListener;
    private MyMessagesAdapter adapter;
    private final int PAGE_START = 1;
    private final int PAGE_SIZE = 30;
    /**
     * Posted with a delay after a hint appears so the hint hides itself; kept as one instance so
     * removeCallbacks can cancel a pending hide.
     */
    private Runnable runnable = () -> hideHint();
    /**
     * Message to open automatically once it turns up in a loaded page; cleared after the first
     * successful load whether or not it was found.
     */
    private Long deeplinkMessageID;
    private MessageInboxType inboxType = MessageInboxType.INBOX;
    /**
     * Set when a page comes back shorter than PAGE_SIZE; while true, getAllMessages and
     * loadNextPage do nothing until a refresh clears it.
     */
    private boolean noMoreToLoad = false;
    /**
     * Adapter positions of selected rows; position 0 is the header, so the first message is
     * position 1.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Messages loaded so far, in server order; every redraw builds rows from this list.
     */
    private List<Message> messages = new ArrayList<>();
    /**
     * Rows handed to the adapter: a header, one row per message, and sometimes a trailing spinner
     * row.
     */
    private List<MyMessagesAdapter.BaseType> viewTypes = new ArrayList<>();
    private boolean isSelectionMode = false;
    /**
     * When true, the next checkChanged call only clears it, so changing the select-all box from
     * code does not select or clear everything again.
     */
    private boolean ignoreCheckChange = false;
    /**
     * True while the list is reloaded after a bulk action emptied it; it keeps the progress bar up
     * and the empty layout hidden until the reload ends.
     */
    private boolean checkingForMoreMessages = false;
    /**
     * True while a bulk request is pending; like the flag above, it keeps the progress bar and
     * hides the empty layout during redraws.
     */
    private boolean moveInProgress = false;

    protected void archivePrompt() {
        showHint(archiveIcon, "Archive");
    }

    protected void moveToInboxPrompt() {
        showHint(moveToInboxIcon, "Move To Inbox");
    }

    protected void deletePrompt() {
        showHint(trashIcon, "Delete");
    }

    protected void markUnreadPrompt() {
        // The hint text follows the same rule as the action: if any selected message is unread the
        // action marks all read.
        showHint(markUnreadIcon, shouldBulkMarkAsRead() ? "Mark Read" : "Mark Unread");
    }

    /**
     * Reacts to the select-all box. A change made through toggleSelectAll or uncheckSelectAll set
     * the ignore flag first, so it is swallowed here once.
     */
    protected void checkChanged() {
        if (ignoreCheckChange) {
            ignoreCheckChange = false;
            return;
        }
        selectAll(checkBox.isChecked());
    }

    /**
     * The selection is applied before the box flips, and the flag stops the box change from
     * running selectAll a second time.
     */
    protected void toggleSelectAll() {
        ignoreCheckChange = true;
        boolean shouldSelect = !checkBox.isChecked();
        selectAll(shouldSelect);
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * Walks viewTypes in order and keeps only selected positions that hold a message row, so the
     * header and any spinner row never reach the result, and messages come out in list order.
     */
    private List<Message> getSelectedMessages() {
        List<Message> selectedMessages = new ArrayList<>();
        for (int i = 0; i < viewTypes.size(); i++) {
            if (selectedPositions.contains(new Integer(i))) {
                if (viewTypes.get(i) instanceof MessageType) {
                    selectedMessages.add(((MessageType) viewTypes.get(i)).getMessage());
                }
            }
        }
        return selectedMessages;
    }

    /**
     * Returns true when at least one selected message is unread. Example: three selected with one
     * unread gives true, so all three get marked read; three selected and all read gives false, so
     * they get marked unread.
     */
    private boolean shouldBulkMarkAsRead() {
        for (int i = 0; i < viewTypes.size(); i++) {
            if (selectedPositions.contains(new Integer(i))) {
                if (viewTypes.get(i) instanceof MessageType) {
                    if (!((MessageType) viewTypes.get(i)).getMessage().isMsgIsRead())
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * The server request carries no callback, and the local read flags change right away instead
     * of waiting for a reply; the icon is then redrawn for the new state.
     */
    protected void markReadOrUnread() {
        boolean shouldMarkAsRead = shouldBulkMarkAsRead();
        asyncService.updateMessages(shouldMarkAsRead ? MessageUpdateType.READ : MessageUpdateType.UNREAD, getSelectedMessages(), null);
        for(Message message : getSelectedMessages()) {
            markMessageRead(shouldMarkAsRead, message);
        }
        updateReadIcon();
    }

    /**
     * Archives the selected messages through the service. adjustingForMorePages is true when the
     * selection covers every loaded message, for example 30 selected out of 30 loaded.
     */
    protected void archive() {
        moveInProgress = true;
        progressBar.setVisibility(View.VISIBLE);
        List<Message> messages = getSelectedMessages();
        // Compared before the request because the answer decides how the list is refreshed once it
        // succeeds.
        boolean adjustingForMorePages = messages.size() >= this.messages.size();
        asyncService.updateMessages(MessageUpdateType.ARCHIVE, messages, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // The callback can arrive after the fragment has left its activity, so the UI is
                // touched only while it is still attached.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    ToastUtils.showCenteredToast(getActivity(), messages.size() == 1 ? "Message Archived" : "Messages Archived", Toast.LENGTH_SHORT);
                    getActivity().onBackPressed();
                    // If every loaded message was moved and the server may hold more, the list
                    // reloads from page one after a delay, with checkingForMoreMessages keeping
                    // the spinner up; otherwise it redraws at once.
                    if(adjustingForMorePages && !noMoreToLoad) {
                        checkingForMoreMessages = true;
                        pullToRefreshWithDelay();
                    } else {
                        moveInProgress = false;
                        updateRecyclerView();
                        hideProgressBar();
                    }
                    // With fewer than 10 messages left and more pages on the server, the next page
                    // is fetched without a bottom spinner row; the listener is marked loading
                    // first so scrolling cannot start the same request again.
                    if(MyMessagesFragment.this.messages.size() < 10 && !adjustingForMorePages && !noMoreToLoad && !endlessScrollListener.isLoading()) {
                        endlessScrollListener.setShouldAddSpinnerToBottom(false);
                        endlessScrollListener.setLoading(true);
                        endlessScrollListener.loadNextPage();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    ToastUtils.showCenteredToast(getActivity(), "Archive failed. Please try again.", Toast.LENGTH_SHORT);
                    hideProgressBar();
                }
            }

            @Override
            public void onBackgroundFinished() {
                super.onBackgroundFinished();
                moveInProgress = false;
            }
        });
    }

    /**
     * Clears the in-progress flag as well as hiding the bar, so later redraws may hide the bar on
     * their own again.
     */
    private void hideProgressBar() {
        moveInProgress = false;
        if(progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the selected messages back to the inbox; the request type depends on whether the list
     * shown is the archive or the trash, and it is the trash type for any list that is not the
     * archive.
     */
    protected void moveToInbox() {
        moveInProgress = true;
        progressBar.setVisibility(View.VISIBLE);
        List<Message> messages = getSelectedMessages();
        boolean isArchive = inboxType != null && inboxType.equals(MessageInboxType.ARCHIVE);
        boolean adjustingForMorePages = messages.size() >= this.messages.size();
        asyncService.updateMessages(
                isArchive ? MessageUpdateType.MOVE_ARCHIVE_TO_INBOX : MessageUpdateType.MOVE_TRASH_TO_INBOX,
                messages,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object responseObject) {
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                            ToastUtils.showCenteredToast(getActivity(), messages.size() == 1 ? "Message moved to Inbox" : "Messages moved to Inbox", Toast.LENGTH_SHORT);
                            getActivity().onBackPressed();
                            // Same refresh rule as archive: a full reload after a delay when all
                            // loaded messages moved, else an immediate redraw.
                            if(adjustingForMorePages && !noMoreToLoad) {
                                checkingForMoreMessages = true;
                                pullToRefreshWithDelay();
                            } else {
                                moveInProgress = false;
                                updateRecyclerView();
                                hideProgressBar();
                            }
                            // Tops the list up when it drops under 10 messages, as archive does.
                            if(MyMessagesFragment.this.messages.size() < 10 && !adjustingForMorePages && !noMoreToLoad && !endlessScrollListener.isLoading()) {
                                endlessScrollListener.setShouldAddSpinnerToBottom(false);
                                endlessScrollListener.setLoading(true);
                                endlessScrollListener.loadNextPage();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                            ToastUtils.showCenteredToast(getActivity(), "Move to Inbox failed. Please try again.", Toast.LENGTH_SHORT);
                            hideProgressBar();
                        }
                    }

                    @Override
                    public void onBackgroundFinished() {
                        super.onBackgroundFinished();
                        moveInProgress = false;
                    }
                }
        );
    }

    /**
     * Deletes the selected messages using the delete type AppUtils picks for the current inbox;
     * the success path refreshes and tops up the list the same way archive does.
     */
    protected void deleteMessage() {
        moveInProgress = true;
        progressBar.setVisibility(View.VISIBLE);
        List<Message> messages = getSelectedMessages();
        boolean adjustingForMorePages = messages.size() >= this.messages.size();
        asyncService.updateMessages(AppUtils.getDeleteType(inboxType), messages, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    ToastUtils.showCenteredToast(getActivity(), messages.size() == 1 ? "Message Deleted" : "Messages Deleted", Toast.LENGTH_SHORT);
                    getActivity().onBackPressed();
                    if(adjustingForMorePages && !noMoreToLoad) {
                        checkingForMoreMessages = true;
                        pullToRefreshWithDelay();
                    } else {
                        moveInProgress = false;
                        updateRecyclerView();
                        hideProgressBar();
                    }
                    if(MyMessagesFragment.this.messages.size() < 10 && !adjustingForMorePages && !noMoreToLoad && !endlessScrollListener.isLoading()) {
                        endlessScrollListener.setShouldAddSpinnerToBottom(false);
                        endlessScrollListener.setLoading(true);
                        endlessScrollListener.loadNextPage();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    ToastUtils.showCenteredToast(getActivity(), "Failed to delete message. Please try again.", Toast.LENGTH_SHORT);
                    hideProgressBar();
                }
            }

            @Override
            public void onBackgroundFinished() {
                super.onBackgroundFinished();
                moveInProgress = false;
            }
        });
    }

    /**
     * Does nothing outside selection mode. Selecting marks every loaded message, so 5 messages
     * give positions 1 to 5; clearing leaves the set empty.
     */
    private void selectAll(boolean select) {
        if(!isSelectionMode) {
            return;
        }
        selectedPositions.clear();
        if(select) {
            // list positions are offset by one for the header row
            for (int i = 0; i < messages.size(); i++) {
                selectedPositions.add(i + 1);
            }
        }
        updateRecyclerView();
        updateSelectedItemCount();
    }

    /**
     * Runs through the activity's back handling rather than closing the fragment directly.
     */
    protected void back() {
        getActivity().onBackPressed();
    }

    /**
     * The list must exist before the endless listener, which attaches to it; page one is then
     * loaded with no extra callback.
     */
    protected void init() {
        setupRecyclerView();
        setupPullToRefresh();
        setupEndlessListener();
        getAllMessages(1, null);
    }

    /**
     * A tap toggles selection while selecting and opens the message otherwise; a long press always
     * toggles, so the first long press enters selection mode. Rows can be swiped left or right but
     * not dragged.
     */
    private void setupRecyclerView() {
        adapter = new MyMessagesAdapter(getActivity());
        adapter.setInboxTypeItemChangeListener(inboxType -> loadInbox(inboxType));
        adapter.setListener(new MyMessagesAdapter.MessageClickListener() {
            @Override
            public void onMessageClicked(int position, Message message) {
                if (isSelectionMode) {
                    toggleSelection(position);
                } else {
                    messageClicked(message);
                }
            }

            @Override
            public void onMessageLongClicked(int position) {
                toggleSelection(position);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new MyMessagesRecyclerItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
    }

    /**
     * Marks an unread message read on the server before the activity shows it; the local flag
     * changes only once that request succeeds.
     */
    private void messageClicked(Message message) {
        if (!message.isMsgIsRead()) {
            markItemRead(message);
        }
        ((BaseActivity) getActivity()).showMessage(message, inboxType);
    }

    /**
     * Raises the ignore flag only when the box actually changes, since an unchanged box would
     * leave the flag set and swallow a later real change.
     */
    private void uncheckSelectAll() {
        if (checkBox.isChecked()) {
            ignoreCheckChange = true;
            checkBox.setChecked(false);
        }
    }

    /**
     * Adds or removes the tapped position; removing one also unticks select-all. An empty
     * selection leaves selection mode, and the first selected row enters it. The row and the
     * header are then updated in place rather than rebuilding the whole list.
     */
    private void toggleSelection(int position) {
        boolean selected;
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(new Integer(position));
            uncheckSelectAll();
            selected = false;
        } else {
            selectedPositions.add(position);
            selected = true;
        }
        if (selectedPositions.isEmpty()) {
            setSelectionMode(false);
        } else if (!isSelectionMode) {
            setSelectionMode(true);
        }
        // Guards against a position beyond the current rows; the row there is taken to be a
        // message row.
        if (position < viewTypes.size()) {
            ((MessageType) viewTypes.get(position)).setSelected(selected);
            adapter.notifyItemChanged(position);
            ((HeaderType) viewTypes.get(0)).setSelectionMode(isSelectionMode);
            adapter.notifyItemChanged(0);
        }
        updateSelectedItemCount();
        updateReadIcon();
    }

    private void updateSelectedItemCount() {
        selectedItemCount.setText(selectedPositions.size() + " selected");
    }

    /**
     * Shows the mark-read icon when any selected message is unread and the mark-unread icon
     * otherwise.
     */
    private void updateReadIcon() {
        markUnreadIcon.setImageResource(shouldBulkMarkAsRead() ? R.drawable.ic_mark_read : R.drawable.ic_mark_unread);
    }

    /**
     * Leaving selection mode clears the selection while the old mode is still set, so selectAll
     * still acts and redraws. Toolbar icons are first all shown, then hidden per inbox: the inbox
     * hides move-to-inbox, the archive hides archive and read toggle, the trash keeps only
     * move-to-inbox, and sent keeps only delete.
     */
    private void setSelectionMode(boolean selectionMode) {
        boolean isChangingMode = selectionMode != isSelectionMode;
        // Passes the new mode to the subscription service so back presses can be handled while
        // rows are selected.
        subscriptionService.setActivityShouldNotBackPress(selectionMode);
        if (!selectionMode) {
            selectedPositions.clear();
            selectAll(false);
            uncheckSelectAll();
        }
        isSelectionMode = selectionMode;
        archiveIcon.setVisibility(View.VISIBLE);
        moveToInboxIcon.setVisibility(View.VISIBLE);
        trashIcon.setVisibility(View.VISIBLE);
        markUnreadIcon.setVisibility(View.VISIBLE);
        switch(inboxType) {
            case INBOX:
                moveToInboxIcon.setVisibility(View.GONE);
                break;
            case ARCHIVE:
                archiveIcon.setVisibility(View.GONE);
                markUnreadIcon.setVisibility(View.GONE);
                break;
            case TRASH:
                archiveIcon.setVisibility(View.GONE);
                markUnreadIcon.setVisibility(View.GONE);
                trashIcon.setVisibility(View.GONE);
                break;
            case SENT:
                archiveIcon.setVisibility(View.GONE);
                moveToInboxIcon.setVisibility(View.GONE);
                markUnreadIcon.setVisibility(View.GONE);
                break;
        }
        selectedItemCount.setText(String.valueOf(selectedPositions.size()));
        // Pull-to-refresh is off while selecting, so a reload cannot wipe the rows the user
        // picked.
        pullToRefreshView.setEnabled(!isSelectionMode);
        selectedToolbar.setVisibility(isSelectionMode ? View.VISIBLE : View.GONE);

        // Only an actual change of mode schedules a redraw, one second later; the view check skips
        // it if the list is gone by then.
        if (isChangingMode) {
            new Handler().postDelayed(() -> {
                if(recyclerView != null) {
                    updateRecyclerView();
                }
            }, 1000);
        }
    }

    /**
     * Ignores null and the inbox already shown. On a switch it shows only the header with the
     * progress bar, then reloads page one for the new inbox.
     */
    private void loadInbox(MessageInboxType inboxType) {
        if (inboxType != null && !inboxType.equals(this.inboxType)) {
            this.inboxType = inboxType;
            viewTypes.clear();
            viewTypes.add(new HeaderType(inboxType, isSelectionMode));
            adapter.setViewTypes(viewTypes);
            progressBar.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            pullToRefresh();
        }
    }

    /**
     * Saves the scroll state, rebuilds every row from messages and selectedPositions, then
     * restores the state so the user keeps their place. Any spinner row added for paging is
     * dropped by the rebuild.
     */
    protected void updateRecyclerView() {
        if(isAdded() && recyclerView != null) {
            Parcelable parcelable = recyclerView != null ?
                    recyclerView.getLayoutManager().onSaveInstanceState()
                    : null;

            viewTypes.clear();
            viewTypes.add(new HeaderType(inboxType, isSelectionMode));
            for (int i = 0; i < messages.size(); i++) {
                // Message i is selected when position i + 1 is in the set, matching the header
                // offset.
                viewTypes.add(new MessageType(messages.get(i), selectedPositions.contains(i + 1), isSelectionMode, inboxType));
            }
            adapter.setViewTypes(viewTypes);
            // Keeps the progress bar up while a bulk action or a follow-up reload is still
            // pending.
            if(!moveInProgress && !checkingForMoreMessages) {
                progressBar.setVisibility(View.GONE);
            }
            pullToRefreshView.setRefreshing(false);
            switch(inboxType) {
                case INBOX:
                    emptyTextView.setText("Your inbox is empty.");
                    break;
                case ARCHIVE:
                    emptyTextView.setText("Your archive is empty.");
                    break;
                case TRASH:
                    emptyTextView.setText("Your trash is empty.");
                    break;
                case SENT:
                    emptyTextView.setText("You have no sent messages.");
                    break;
            }
            pullToRefreshView.setVisibility(View.VISIBLE);
            // The empty layout appears only when nothing beyond the header is listed and no bulk
            // action or reload is pending.
            emptyLayout.setVisibility(viewTypes.size() > 1 || checkingForMoreMessages || moveInProgress ? View.GONE : View.VISIBLE);
            recyclerView.getLayoutManager().onRestoreInstanceState(parcelable);
        }
    }

    /**
     * Fetches one page for the current inbox. Page one replaces the list and any other page is
     * appended. Callers reloading must clear noMoreToLoad first, because the method returns at
     * once while it is set.
     */
    public void getAllMessages(final int pageNum, ApiCallback apiCallback) {
        final boolean reloadPage = (pageNum == PAGE_START);
        if(noMoreToLoad) return;
        // A null pull-to-refresh view means the views are not bound, so no request is made.
        if (pullToRefreshView != null) {
            // On a pull gesture the refresh indicator already shows progress, so the progress bar
            // is used only for other page-one loads.
            if (reloadPage && !pullToRefreshView.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            asyncService.getMessages(inboxType, pageNum, 30, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    super.onSuccess(responseObject);
                    if (getActivity() == null || getActivity().isFinishing() || !isAdded() || responseObject == null) {
                        return;
                    }
                    if (responseObject instanceof MessagesResponse) {
                        List<Message> loadedMessages = ((MessagesResponse) responseObject).getAllMessages();
                        for(Message loadedMessage : loadedMessages) {
                            // Opens the deep-linked message if this page holds it, and overrides
                            // the activity's pending transition.
                            if(deeplinkMessageID != null && loadedMessage.getMessageID() == deeplinkMessageID) {
                                messageClicked(loadedMessage);
                                deeplinkMessageID = null;
                                getActivity().overridePendingTransition(-1, -1);
                                break;
                            }
                        }
                        deeplinkMessageID = null;
                        // A page shorter than PAGE_SIZE is the last one: 12 messages set
                        // noMoreToLoad, while a full 30 leave it open. A full page found during a
                        // post-move reload tells the user more messages exist.
                        if (loadedMessages.isEmpty() || loadedMessages.size() < PAGE_SIZE) {
                            noMoreToLoad = true;
                        } else {
                            if(checkingForMoreMessages) {
                                ToastUtils.showCenteredToast(getActivity(), "We found more messages in your mailbox.", Toast.LENGTH_SHORT);
                            }
                        }
                        // New rows come in unselected, so select-all is unticked to match.
                        if(isSelectionMode) {
                            uncheckSelectAll();
                        }
                        if (reloadPage) {
                            messages.clear();
                        }
                        messages.addAll(loadedMessages);
                        checkingForMoreMessages = false;
                        updateRecyclerView();
                    }
                }

                @Override
                public void onError(Exception exception) {
                    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                        checkingForMoreMessages = false;
                        updateRecyclerView();
                    }
                    if (apiCallback != null) {
                        apiCallback.onError(exception);
                    }
                }

                @Override
                public void onBackgroundFinished() {
                    if(apiCallback != null) {
                        apiCallback.onBackgroundFinished();
                    }
                }
            });
        }
    }

    /**
     * Updates the local read flag only after the server confirms, finding the message by list
     * equality.
     */
    protected void markItemRead(Message newlyReadMessage) {
        asyncService.updateMessages(MessageUpdateType.READ, newlyReadMessage, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                int index = MyMessagesFragment.this.messages.indexOf(newlyReadMessage);
                if (index > -1) {
                    newlyReadMessage.msgIsRead = true;
                    MyMessagesFragment.this.messages.set(index, newlyReadMessage);
                    adapter.updateReadValue(true, newlyReadMessage);
                }
            }
        });
    }

    /**
     * Handles a swiped row: archives when asked, otherwise uses the delete type for the current
     * inbox. The row leaves the list only after the server succeeds.
     */
    protected void deleteMessage(final RecyclerView.ViewHolder itemViewHolder, final Message message, boolean shouldArchive) {
        final MessageUpdateType delete = shouldArchive ? MessageUpdateType.ARCHIVE : AppUtils.getDeleteType(inboxType);
        asyncService.updateMessages(delete, message, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // Removes the first message with the same ID and stops at once; continuing the
                // for-each loop after a removal would throw a ConcurrentModificationException.
                for (Message messageToRemove : MyMessagesFragment.this.messages) {
                    if (messageToRemove.getMessageID() == message.getMessageID()) {
                        MyMessagesFragment.this.messages.remove(messageToRemove);
                        break;
                    }
                }
                updateRecyclerView();
                // Tops the list up when it drops under 10 messages and more pages exist.
                if(MyMessagesFragment.this.messages.size() < 10 && !noMoreToLoad && !endlessScrollListener.isLoading()) {
                    endlessScrollListener.setShouldAddSpinnerToBottom(false);
                    endlessScrollListener.setLoading(true);
                    endlessScrollListener.loadNextPage();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    // Redrawing puts the swiped-away row back on screen after the failure.
                    updateRecyclerView();
                    AppUtils.showAlert(getActivity(), "", "Something went wrong when deleting your notification. Please try again.");
                }
            }
        });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof MessageViewHolder) {
            final Message message = ((MessageViewHolder) viewHolder).getMessage();
            if (direction == ItemTouchHelper.RIGHT) {
                asyncService.updateMessages(message.isMsgIsRead() ? MessageUpdateType.UNREAD : MessageUpdateType.READ, message, null);
                markMessageRead(!message.isMsgIsRead(), message);
                updateRecyclerView();
            } else {
                if (inboxType.equals(MessageInboxType.INBOX)) {
                    deleteMessage(viewHolder, message, true);
                } else if (inboxType.equals(MessageInboxType.ARCHIVE)) {
                    deleteMessage(viewHolder, message, false);
                } else {
                    // other inboxes: redraw the list to restore the swiped row
                    updateRecyclerView();
                }
            }
        }
    }

    private void setupPullToRefresh() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        pullToRefreshView.setOnRefreshListener(() -> {
            // reset empties messages; the loaded ones are put back so a failed reload keeps them.
            List<Message> loaded = new ArrayList<>(messages);
            endlessScrollListener.reset();
            messages.addAll(loaded);
            noMoreToLoad = false;
            getAllMessages(PAGE_START, null);
        });
    }

    /**
     * Waits two seconds before reloading page one, and skips the reload if the views are gone by
     * then.
     */
    private void pullToRefreshWithDelay() {
        new Handler().postDelayed(() -> {
            if(pullToRefreshView != null) {
                pullToRefresh();
            }
        }, 2000L);
    }

    /**
     * Resets paging and clears the end flag before asking for page one, since getAllMessages
     * refuses to load while that flag is set.
     */
    private void pullToRefresh() {
        endlessScrollListener.reset();
        noMoreToLoad = false;
        getAllMessages(PAGE_START, null);
    }

    /**
     * With no item animator, adapter updates redraw rows without change animations.
     */
    private void setupEndlessListener() {
        endlessScrollListener = new MessagesEndlessScrollListener(getActivity(), recyclerView);
        recyclerView.addOnScrollListener(endlessScrollListener);
        recyclerView.setItemAnimator(null);
    }

    /**
     * Appends a spinner row at the end while the next page loads, keeping the scroll position; the
     * next rebuild of the rows removes it.
     */
    private void addSpinnerToTheBottom() {
        if(recyclerView != null) {
            Parcelable parcelable = recyclerView != null ?
                    recyclerView.getLayoutManager().onSaveInstanceState()
                    : null;
            viewTypes.add(new ProgressItemType());
            adapter.setViewTypes(viewTypes);
            recyclerView.getLayoutManager().onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public void moveMessage(MessageUpdateType messageUpdateType, List<Message> messageList) {
        List<Long> messageIDs = new ArrayList<>();
        for(final Message message : messageList) {
            messageIDs.add(message.getMessageID());
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            final Message message = messages.get(i);
            if (messageUpdateType.equals(MessageUpdateType.ARCHIVE) ||
                    messageUpdateType.equals(MessageUpdateType.DELETE_INBOX) ||
                    messageUpdateType.equals(MessageUpdateType.DELETE_ARCHIVE) ||
                    messageUpdateType.equals(MessageUpdateType.DELETE_SENT) ||
                    messageUpdateType.equals(MessageUpdateType.DELETE_TRASH) ||
                    messageUpdateType.equals(MessageUpdateType.MOVE_ARCHIVE_TO_INBOX) ||
                    messageUpdateType.equals(MessageUpdateType.MOVE_TRASH_TO_INBOX)) {
                if (messageIDs.contains(message.getMessageID())) {
                    messages.remove(i);
                }
            }
        }
        updateRecyclerView();
    }

    @Override
    public void markMessageRead(boolean read, Message message) {
        int index = getIndexOfMessage(message);
        if(index > -1) {
            message.msgIsRead = read;
            messages.set(index, message);
            adapter.updateReadValue(read, message);
        }
    }

    /**
     * Matches by message ID, then looks up the index of the matched list entry.
     */
    private int getIndexOfMessage(Message message) {
        for(Message messageToCheck : messages) {
            if(messageToCheck.getMessageID() == message.getMessageID()) {
                return messages.indexOf(messageToCheck);
            }
        }
        return -1;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Subscribers to the message count are notified when the fragment detaches.
        subscriptionService.notifySubscribersWithDelay(UpdateMyMessagesCount.class);
    }

    @Override
    public void onCloseNestedLayoutRequested() {
        if(isSelectionMode) {
            setSelectionMode(false);
            updateRecyclerView();
        }
    }

    /**
     * Vibrates briefly and places the hint centred over the icon, clamped so its right edge stays
     * 8dp inside the screen. Example: screen 1080px, hint 200px, 8dp = 24px gives a limit of 856;
     * an icon at x 900 and 96px wide centres to 848, which is under 856 and is used as is. Any
     * pending hide is cancelled, the hint scales in over 100ms, and a hide is posted 1.5 seconds
     * later.
     */
    private void showHint(View view, String hint) {
        AppUtils.vibrate(getContext(), 10L);
        hintTextView.setVisibility(View.INVISIBLE);
        hintTextView.setText(hint);
        float maxX = AppUtils.getScreenWidth(getActivity()) - hintTextView.getWidth() - ConversionUtils.dpToPx(8);
        float newX = view.getX() + view.getWidth() / 2f - hintTextView.getWidth() / 2f;
        hintTextView.animate().x(newX < maxX ? newX : maxX)
                .setDuration(0).start();
        hintTextView.removeCallbacks(runnable);
        AnimationUtils.scaleXYCentered(hintTextView, 0, 100, () -> {
            if(hintTextView != null) {
                hintTextView.postDelayed(runnable, 1500);
            }
        }, new AccelerateDecelerateInterpolator(),
                0,
                new float[]{0f, 1f});

        hintTextView.animate().x(newX < maxX ? newX : maxX)
                .setDuration(0).start();
    }

    /**
     * Cancels any pending hide and scales the hint from full size to nothing over 100ms.
     */
    private void hideHint() {
        if(hintTextView != null) {
            hintTextView.removeCallbacks(runnable);
        }
        AnimationUtils.scaleXYCentered(hintTextView, 0, 100, () -> {

        }, new AccelerateDecelerateInterpolator(),
                0,
                new float[]{1f, 0f});
    }

    /**
     * The stored ID is checked against the next successful page load only.
     */
    public void setDeeplinkMessageID(Long deeplinkMessageID) {
        this.deeplinkMessageID = deeplinkMessageID;
    }

    /**
     * Paging listener that asks the fragment for the next page and shows a spinner row while it
     * loads, unless a top-up call turned the spinner off for one load.
     */
    private class MessagesEndlessScrollListener extends BaseEndlessListener {

        private boolean shouldAddSpinnerToBottom = true;

        /**
         * Starts the shared page counter at the first page.
         */
        private MessagesEndlessScrollListener(Context context, RecyclerView recyclerView) {
            super(context, recyclerView, PAGE_START);
            lastLoadedPage = PAGE_START;
            loadThreshold = 0.7;
        }

        @Override
        public void loadNextPage() {
            // Without a list, context or services no request can be made, so the loading flag is
            // cleared to let a later scroll try again.
            if (recyclerView == null || context == null || subscriptionService == null || asyncService == null) {
                loading = false;
                return;
            }
            if(noMoreToLoad) return;
            synchronized(this) {
                if (shouldAddSpinnerToBottom) {
                    addSpinnerToTheBottom();
                }
                // The page counter is advanced before the request, so the first call asks for page
                // 2. A failed page steps it back, so the next scroll asks for that page again.
                getAllMessages(++lastLoadedPage, new ApiCallback() {
                    @Override
                    public void onError(Exception e) {
                        lastLoadedPage--;
                    }

                    @Override
                    public void onBackgroundFinished() {
                        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                            return;
                        }
                        MessagesEndlessScrollListener.this.loading = false;
                        MessagesEndlessScrollListener.this.shouldAddSpinnerToBottom = true;
                    }
                });
            }
        }

        public void setShouldAddSpinnerToBottom(boolean shouldAddSpinnerToBottom) {
            this.shouldAddSpinnerToBottom = shouldAddSpinnerToBottom;
        }

        @Override
        public void reset() {
            super.reset();
            messages.clear();
            lastLoadedPage = PAGE_START;
        }
    }
}
