/*
 * Lets a logged-in user write and send a message to a seller, choosing a subject from a spinner.
 * The caller passes the seller, subject, catalog and lot references through the setters before the
 * view is created. initializeViews then either stores those values with the pending-action service
 * and opens the sign-in screen, or fills in the seller name, builds the subject spinner and
 * preselects a subject. Changes to the text and the spinner call updateButtonStatus. sendMessage
 * turns the spinner position into a message type id through getMessageId, posts the request and
 * reports the result in an alert.
 */
package com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.messages.SendMessageRequest;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.HashMap;

public class MessageSellerFragment extends BaseFragment {

    protected TextView subjectTextView;

    protected Button sendMessaegButton;

    protected TextView sellerName;

    protected EditText messageEditText;

    protected Spinner spinner;

    protected ProgressBar progressBar;

    private Seller seller;
    /**
     * These are set through the setters below and read by initializeViews and sendMessage. subject
     * is a key such as "consignment" and is used only to preselect a spinner position.
     */
    private String subject, catalogRef, lotRef;

    /**
     * Leaves through the activity's back handling, and does nothing when the fragment is detached
     * or the activity is finishing.
     */
    protected void close() {
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        getActivity().onBackPressed();
    }

    /**
     * Shows progress and disables the send button so a second tap cannot post a duplicate. Empty
     * catalog and lot references are sent as null, not as empty strings. On success the button
     * stays disabled and the screen closes when the alert is dismissed. On error the button is
     * enabled again so the user can retry.
     */
    protected void sendMessage(){
        progressBar.setVisibility(View.VISIBLE);
        AppUtils.updateEnabledState(sendMessaegButton, false);
        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        sendMessageRequest.catalogRef = TextUtils.isEmpty(catalogRef) ? null : catalogRef;
        sendMessageRequest.lotRef =  TextUtils.isEmpty(lotRef) ? null : lotRef;
        sendMessageRequest.messageText = messageEditText.getText().toString();
        sendMessageRequest.houseRef = seller.getSellerRef();
        sendMessageRequest.messageTypeID = getMessageId();
        asyncService.messageSeller(sendMessageRequest, new ApiCallback(){
            @Override public void onSuccess(Object responseObject) {
                super.onSuccess(responseObject);
                // The callback can arrive after the user has left, so the UI work is skipped once
                // the fragment is no longer attached.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()){
                    return;
                }
                progressBar.setVisibility(View.GONE);
                AppUtils.trackHeap(getActivity(), "INV Android Send New Message", new HashMap<>());
                AppUtils.showAlert(getActivity(), "Message Sent", "Your message was successfully sent.", false, new DialogInterface.OnClickListener() {
                    @Override public void onClick (DialogInterface dialog,int which){
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                        getActivity().onBackPressed();
                    }
                });
            }

            @Override public void onError(Exception e) {
                super.onError(e);
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()){
                    return;
                }
                progressBar.setVisibility(View.GONE);
                AppUtils.updateEnabledState(sendMessaegButton, true);
                AppUtils.showAlert(getActivity(), "Message Not Sent", "Your message was not sent. Please try again");
            }
        });
    }

    protected void initializeViews(){
        // For a signed-out user the whole request is stored in the pending-action service before
        // the sign-in screen opens. The spinner and its listener are not set up on this path.
        if (!prefs.isLoggedIn().get()){
            pendingActionService.pendingMessageSeller = true;
            pendingActionService.pendingMessageSellerSeller = seller;
            pendingActionService.pendingMessageSellerSubject = subject;
            pendingActionService.pendingMessageSellerLotRef = lotRef;
            pendingActionService.pendingMessageSellerCatalogRef = catalogRef;
            ((BaseActivity)getActivity()).showSSOScreen();
            return;
        }
        if (seller == null){return;}
        // The button starts disabled because the message box is empty, and updateButtonStatus
        // enables it later.
        AppUtils.updateEnabledState(sendMessaegButton, false);
        HeapInternal.suppress_android_widget_TextView_setText(sellerName, seller.getSellerName());
        subjectTextView.setVisibility(View.VISIBLE);


        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(spinner.getContext(),
                R.array.message_subject_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                HeapInternal.capture_android_widget_AdapterView_OnItemSelectedListener_onItemSelected(view);
                // The subject label shows only while position 0 is selected, which is the position
                // updateButtonStatus treats as no subject chosen.
                subjectTextView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                updateButtonStatus();
            }

            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });
        // The listener is already attached, so a preselection made here also updates the label and
        // the button. An unknown subject leaves the spinner where it is. For example, "other"
        // selects position 8, which getMessageId sends as type 11.
        if (!TextUtils.isEmpty(subject)){
            switch (subject) {
                case "consignment":
                    spinner.setSelection(4);
                    break;
                case "bidding_approval":
                    spinner.setSelection(2);
                    break;
                case "other":
                    spinner.setSelection(8);
                    break;

                case "bid_limit":
                    spinner.setSelection(1);
                    break;
            }

        }
    }

    /**
     * Allows sending only when the message text is not empty and a spinner position other than 0
     * is selected.
     */
    protected void updateButtonStatus(){
        boolean enabled = true;
        if (TextUtils.isEmpty(messageEditText.getText().toString()) || spinner.getSelectedItemPosition() == 0){
            enabled = false;
        }
        AppUtils.updateEnabledState(sendMessaegButton, enabled);
    }

    public void setSeller(Seller seller) {
        this.seller = seller;
    }

    public void setSubject(String subject){
        this.subject = subject;
    }

    public void setCatalogRef(String catalogRef){
        this.catalogRef = catalogRef;
    }

    public void setLotRef(String lotRef){
        this.lotRef = lotRef;
    }

    // Maps the selected spinner position to the server's message type id
    private int getMessageId(){
        // Positions 0 to 3 are sent as their own index, so bid_limit's position 1 becomes id 1.
        // Positions 4 to 8 are remapped, so consignment's position 4 becomes 12.
        switch (spinner.getSelectedItemPosition()){
            case 4:
                return 12;

            case 5:
                return 6;

            case 6:
                return 5;

            case 7:
                return 4;

            case 8:
                return 11;

            default:
                return spinner.getSelectedItemPosition();

        }
    }
}
