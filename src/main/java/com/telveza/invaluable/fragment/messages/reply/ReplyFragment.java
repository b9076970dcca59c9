/*
 * Compose screen for replying to one message. setMessage supplies the message, and initialize
 * fills the subject and recipient lines and opens the keyboard. sendMessage posts the typed text
 * through the async service and shows a progress overlay until the background work finishes.
 */
package com.telveza.invaluable.fragment.messages.reply;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.api.model.response.messages.Message;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.HashMap;

public class ReplyFragment extends BaseFragment {

    protected Button sendMessageButton;

    protected TextView subjectTextView;

    protected TextView toTextView;

    protected EditText messageEditText;

    protected LinearLayout progressOverlay;

    /**
     * Must be set through setMessage before initialize or sendMessage runs, because both
     * dereference it.
     */
    private Message message;

    protected void sendMessage() {

        String messageText = messageEditText.getText().toString();
        // Only empty text is rejected; text made only of whitespace is still sent.
        if (TextUtils.isEmpty(messageText))
            return;

        // The overlay and the disabled button block a second send while the request is in flight.
        progressOverlay.setVisibility(View.VISIBLE);
        AppUtils.updateEnabledState(sendMessageButton, false);

        asyncService.reply(message.getMessageID(), messageText, new ApiCallback() {

            @Override
            public void onSuccess(Object responseObject) {
                super.onSuccess(responseObject);

                AppUtils.trackHeap(getActivity(), "INV Android Reply to Message", new HashMap<>());

                // Subscribers receive the original message, not the reply text.
                subscriptionService.notifySubscribers(Interfaces.MessageReplySuccess.class, message);

                if (getActivity() != null)
                    getActivity().onBackPressed();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);

                AppUtils.showAlert(getActivity(), "Message Delivery Failed", "Your message was not sent. Please try again.\nIf the issue persists, you can contact us for further assistance.");
            }

            @Override
            public void onBackgroundFinished() {
                super.onBackgroundFinished();

                // The view may already be destroyed when the request ends, leaving the overlay
                // null, so the UI is restored only while it is still bound.
                if (progressOverlay != null) {
                    progressOverlay.setVisibility(View.GONE);
                    AppUtils.updateEnabledState(sendMessageButton, true);
                }
            }
        });
    }

    protected void close() {
        getActivity().onBackPressed();
    }

    protected void initialize() {

        messageEditText.requestFocus();
        AppUtils.showKeyboard(getActivity(), messageEditText);

        // The prefix is added unless the subject already begins with the exact, case-sensitive
        // "Re:". For example, "Lot question" becomes "Re: Lot question", while "Re: Lot question"
        // stays unchanged.
        String subject = message.getMsgSubject().startsWith("Re:") ? "" : "Re: ";
        HeapInternal.suppress_android_widget_TextView_setText(subjectTextView, subject + message.getMsgSubject());
        HeapInternal.suppress_android_widget_TextView_setText(toTextView, "To: " + message.getSenderName() + "\n" + message.getHouseName());
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
