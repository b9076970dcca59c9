/*
 * Contact screen actions, each run from a click listener bound in the subclass: start or resume
 * live chat, email customer care, open the phone bottom sheet, go back, and make the feedback and
 * customer-care texts into tappable email links once those text views are bound.
 */
package com.telveza.invaluable.fragment.myinvaluable;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluableApplication;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.LiveChatActivity_;
import com.telveza.invaluable.database.model.Conversation;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.livechat.LiveChatUtils;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.ContactUsBottomSheetFragment;
import com.telveza.invaluable.util.AppUtils;

import java.util.Date;
import java.util.UUID;

public class ContactUsFragment extends BaseFragment {

    protected TextView sendFeedbackText;

    protected TextView emailCustomerCareText;

    /**
     * Starts a new chat only when the subscription service holds no live chat conversations;
     * otherwise it just opens LiveChatActivity_ and creates nothing.
     */
    protected void liveChat() {
        if (subscriptionService.getLiveChatConversations().isEmpty()) {
            // One random id goes both to the new Conversation and to showLiveChat, so the stored
            // conversation and the chat screen refer to the same chat.
            String uuid = UUID.randomUUID().toString();
            // The conversation is stored only when the application is an InvaluableApplication;
            // the member id falls back to 1 when none is stored in prefs.
            if (getActivity().getApplication() instanceof InvaluableApplication) {
                ((InvaluableApplication) getActivity().getApplication()).currentConversation = new Conversation(prefs.memberId().getOr(1L), uuid, null, null, new java.util.Date());
            }
            LiveChatUtils.Companion.showLiveChat(getActivity(), uuid);
        } else {
            LiveChatActivity_.intent(getActivity()).start();
        }
    }

    protected void email() {
        AppUtils.emailInvaluable(getContext());
    }

    protected void phone() {
        ContactUsBottomSheetFragment phoneFragment = new ContactUsBottomSheetFragment();
        phoneFragment.show(getChildFragmentManager(), phoneFragment.getTag());
    }

    protected void back() {
        this.getActivity().onBackPressed();
    }

    protected void initialize() {
        // Both links use the onyx colour, and each tap is reported to Heap before the mail action
        // runs.
        AppUtils.makeTextClickable(sendFeedbackText, "feedback@support.example", ContextCompat.getColor(getContext(), R.color.inv_onyx),
            view -> {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                AppUtils.email(getContext(), "feedback@support.example", "App Feedback","");
            });

        // This call passes an extra true flag that the feedback link does not, and a tap opens the
        // same customer-care email as email().
        AppUtils.makeTextClickable(emailCustomerCareText, "customercare@support.example", ContextCompat.getColor(getContext(), R.color.inv_onyx), true,
            view -> {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                AppUtils.emailInvaluable(getContext());
            });
    }
}
