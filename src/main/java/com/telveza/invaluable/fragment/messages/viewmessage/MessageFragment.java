/*
 * Shows one message and offers only the actions its mailbox allows. initialize fills the texts and
 * picks the visible buttons from inboxType. Archive, delete and move share updateMessage, which
 * lets one request run at a time and closes the screen only after success. Mark unread changes
 * local state, tells MessageRead subscribers and closes without waiting. Reply hands the message
 * to the host activity.
 */
package com.telveza.invaluable.fragment.messages.viewmessage;

import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.api.model.response.messages.Message;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;
import com.telveza.invaluable.api.service.regular.MessagesApiService.MessageUpdateType;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.ToastUtils;

import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * One message of the message center, opened from the list of its mailbox. setMessage and
 * setInboxType must be called before the view is created. Archive, delete and move go to the
 * server; the list hears of them through Interfaces.MessagesMoved and this screen closes.
 */
@EFragment(R.layout.fragment_message)
public class MessageFragment extends BaseFragment {

    @ViewById(R.id.subject)
    protected TextView subjectTextView;

    @ViewById(R.id.from)
    protected TextView fromTextView;

    @ViewById(R.id.date)
    protected TextView dateTextView;

    @ViewById(R.id.message)
    protected TextView messageTextView;

    @ViewById(R.id.archive)
    protected View archiveButton;

    @ViewById(R.id.move_to_inbox)
    protected View moveToInboxButton;

    @ViewById(R.id.mark_unread)
    protected View markUnreadButton;

    @ViewById(R.id.reply)
    protected View replyButton;

    @ViewById(R.id.reply_shortcut)
    protected View replyShortcutButton;

    /**
     * Stays null when setMessage was never called; initialize then closes the screen.
     */
    private Message message;
    /**
     * INBOX is used when setInboxType is never called.
     */
    private MessageInboxType inboxType = MessageInboxType.INBOX;
    /**
     * True while a server update runs, so repeated taps send a single request.
     */
    private boolean updateInProgress = false;

    @AfterViews
    protected void initialize() {
        if (message == null) {
            close();
            return;
        }

        // SENT hides mark unread and both reply buttons below.
        boolean isSent = inboxType == MessageInboxType.SENT;
        HeapInternal.suppress_android_widget_TextView_setText(subjectTextView, message.getMsgSubject());
        // A sent message shows whom it went to; the others show the sender and the house.
        HeapInternal.suppress_android_widget_TextView_setText(fromTextView, isSent
                ? "To: " + message.getReceiverName()
                : message.getSenderName() + "\n" + message.getHouseName());
        // getTime is taken as milliseconds since the epoch, which is what new Date(long) expects.
        HeapInternal.suppress_android_widget_TextView_setText(dateTextView, DateTimeUtils.getMessageDate(new Date(message.getTime())));
        // A null body shows empty text; otherwise the body's HTML markup is rendered as styled
        // text.
        HeapInternal.suppress_android_widget_TextView_setText(messageTextView, message.getMsgText() == null ? "" : Html.fromHtml(message.getMsgText()));

        // Archive exists only in the inbox; archived and deleted messages can be moved back.
        archiveButton.setVisibility(inboxType == MessageInboxType.INBOX ? View.VISIBLE : View.GONE);
        // Example: TRASH shows move to inbox and hides archive, INBOX shows archive and hides
        // move, SENT hides both.
        moveToInboxButton.setVisibility(inboxType == MessageInboxType.ARCHIVE || inboxType == MessageInboxType.TRASH ? View.VISIBLE : View.GONE);
        // Delete has no field, and its visibility is never changed here.
        markUnreadButton.setVisibility(isSent ? View.GONE : View.VISIBLE);
        replyButton.setVisibility(isSent ? View.GONE : View.VISIBLE);
        replyShortcutButton.setVisibility(isSent ? View.GONE : View.VISIBLE);
    }

    @Click(R.id.back)
    protected void close() {
        // Nothing happens when the fragment is detached or its activity is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Leaves through the activity's back handling, the same path the back key takes.
            getActivity().onBackPressed();
        }
    }

    @Click(R.id.archive)
    protected void archive() {
        updateMessage(MessageUpdateType.ARCHIVE, "Message Archived");
    }

    @Click(R.id.delete)
    protected void delete() {
        // AppUtils.getDeleteType picks the delete type for the current mailbox.
        updateMessage(AppUtils.getDeleteType(inboxType), "Message Deleted");
    }

    @Click(R.id.move_to_inbox)
    protected void moveToInbox() {
        // Any mailbox other than ARCHIVE maps to the trash move; the button is shown only in
        // ARCHIVE and TRASH.
        updateMessage(inboxType == MessageInboxType.ARCHIVE ? MessageUpdateType.MOVE_ARCHIVE_TO_INBOX : MessageUpdateType.MOVE_TRASH_TO_INBOX,
                "Message Moved To Inbox");
    }

    /**
     * Like the list's own read toggle, the local state changes without waiting for the server.
     */
    @Click(R.id.mark_unread)
    protected void markUnread() {
        // The null callback means no result is awaited and no failure reaches the user.
        asyncService.updateMessages(MessageUpdateType.UNREAD, message, null);
        // MessageRead subscribers hear of the change right away, before the server answers.
        subscriptionService.notifySubscribers(Interfaces.MessageRead.class, false, message);
        close();
    }

    @Click({R.id.reply, R.id.reply_shortcut})
    protected void reply() {
        // A host that is not a BaseActivity ignores the tap.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showReplyFragment(message);
        }
    }

    private void updateMessage(MessageUpdateType updateType, final String successText) {
        // A tap while a request is still running is dropped.
        if (updateInProgress) {
            return;
        }
        updateInProgress = true;
        asyncService.updateMessages(updateType, message, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // The answer can come after the user has left; the toast and close happen only
                // while the fragment is still attached to an activity that is not finishing.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    ToastUtils.showCenteredToast(getActivity(), successText, Toast.LENGTH_SHORT);
                    close();
                }
            }

            @Override
            public void onError(Exception e) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    // The screen stays open, so the user can try again once the flag is cleared.
                    AppUtils.showAlert(getActivity(), "", "Something went wrong. Please try again.");
                }
            }

            @Override
            public void onBackgroundFinished() {
                // This is the only place the flag is cleared; until it runs, archive, delete and
                // move do nothing.
                updateInProgress = false;
            }
        });
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setInboxType(MessageInboxType inboxType) {
        this.inboxType = inboxType;
    }
}
