/*
 * Binds one message-search result row. It copies the sender name, timestamp, body text and
 * accessibility description from a MessageSearch entry into the row's views, passes the same entry
 * to the included avatar binding, and sends taps on the content container to the view model.
 * Setters store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. The
 * avatar child's dirtiness, lifecycle owner and pending work are chained through this class.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters;

public class SmiMessageSearchBindingImpl extends SmiMessageSearchBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots are mapped, and the layout at slot 0 includes
        // smi_message_search_avatar, whose binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"smi_message_search_avatar"},
            new int[] {4},
            new int[] {R.layout.smi_message_search_avatar});
        // The footer and the divider are located by view id rather than by tag, into slots 5 and
        // 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_search_footer, 5);
        sViewsWithIds.put(R.id.conversation_entry_footer_divider, 6);
    }
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Bits: 0x1 avatar child changed, 0x2 textOverride, 0x4 messageSearch, 0x8 viewModel, 0x10
     * full invalidate. 0x20 and 0x40 are set only inside executeBindings to choose the remote or
     * local sender branch. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SmiMessageSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the seven-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmiMessageSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.salesforce.android.smi.ui.databinding.SmiMessageSearchAvatarBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.conversationEntryDate.setTag(null);
        this.conversationEntryName.setTag(null);
        // Ties the avatar binding to this one as its container, so the child is handled together
        // with this binding.
        setContainedBinding(this.imageMessageSearchProfile);
        this.messageSearchStaticContentTextContainer.setTag(null);
        this.textMessageSearchBody.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only 0x10 is kept. The masks 0x16, 0x14 and
                // 0x10 in executeBindings all contain that bit, so the next pass rebinds
                // everything.
                mDirtyFlags = 0x10L;
        }
        // The avatar child is invalidated as well, so it also rebinds fully.
        imageMessageSearchProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or the avatar child still has pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageMessageSearchProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was not applied.
        boolean variableSet = true;
        if (BR.textOverride == variableId) {
            setTextOverride((java.lang.String) variable);
        }
        else if (BR.messageSearch == variableId) {
            setMessageSearch((com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.MessageSearch) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextOverride(@Nullable java.lang.String TextOverride) {
        // Each setter stores the field, sets its bit under the lock and asks for a rebind. A
        // textOverride change alone (0x2) reaches only the body text, through the 0x16 mask.
        this.mTextOverride = TextOverride;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textOverride);
        super.requestRebind();
    }
    @Override
    public void setMessageSearch(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.MessageSearch MessageSearch) {
        this.mMessageSearch = MessageSearch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.messageSearch);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is not tested in executeBindings. The click handler reads mViewModel when
            // the tap happens, so a new view model takes effect without a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the avatar child so its observers follow the same lifecycle.
        imageMessageSearchProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the avatar child, the only observed field, matching the count of 1
        // passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangeImageMessageSearchProfile((com.salesforce.android.smi.ui.databinding.SmiMessageSearchAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageMessageSearchProfile(com.salesforce.android.smi.ui.databinding.SmiMessageSearchAvatarBinding ImageMessageSearchProfile, int fieldId) {
        // Only a whole-object change of the child sets 0x1. That bit is not read in
        // executeBindings, which calls executeBindingsOn for the child on every pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setter called during binding
            // leaves fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textOverride = mTextOverride;
        long messageSearchTimestamp = 0;
        java.lang.String messageSearchSenderStacked_TextViewAndroidStringSmi_users_name = null;
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.MessageSearch messageSearch = mMessageSearch;
        com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel viewModel = mViewModel;
        boolean messageSearchSenderIsLocal = false;
        java.lang.String messageSearchSenderDisplayName = null;
        com.salesforce.android.smi.network.data.domain.participant.Participant messageSearchSender = null;

        // The outer mask covers a full invalidate, messageSearch or textOverride. The inner 0x14
        // mask reads the sender and timestamp; with a null messageSearch the timestamp stays 0 and
        // the sender counts as not local.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {

                if (messageSearch != null) {
                    // read messageSearch.sender
                    messageSearchSender = messageSearch.getSender();
                    // read messageSearch.timestamp
                    messageSearchTimestamp = messageSearch.getTimestamp();
                }


                if (messageSearchSender != null) {
                    // read messageSearch.sender.local
                    messageSearchSenderIsLocal = messageSearchSender.isLocal();
                }
                // Picks the name branch. A local sender sets 0x40, and any other sender, or none,
                // sets 0x20, so the display name is read only when it will be shown.
                if(messageSearchSenderIsLocal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {



                if (messageSearch != null) {
                    // read messageSearch.senderDisplayName
                    messageSearchSenderDisplayName = messageSearch.getSenderDisplayName();
                }
        }
        // Example: a local sender shows the smi_users_name string, and a remote sender shows its
        // senderDisplayName. A null messageSearch goes down the 0x20 branch and leaves the name
        // null.
        if ((dirtyFlags & 0x14L) != 0) {

            if (messageSearchSenderIsLocal) {
                messageSearchSenderStacked_TextViewAndroidStringSmi_users_name = this.conversationEntryName.getResources().getString(R.string.smi_users_name);
            }
            else {
                messageSearchSenderStacked_TextViewAndroidStringSmi_users_name = messageSearchSenderDisplayName;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Timestamp 0 is passed when messageSearch is null. The avatar and the accessibility
            // description receive the same possibly null entry.
            ConversationBindingAdapters.setFormattedFooterTimestamp(this.conversationEntryDate, messageSearchTimestamp);
            TextViewBindingAdapter.setText(this.conversationEntryName, messageSearchSenderStacked_TextViewAndroidStringSmi_users_name);
            this.imageMessageSearchProfile.setMessageSearch(messageSearch);
            ConversationBindingAdapters.setContentDescriptionForAccessibility(this.messageSearchStaticContentTextContainer, messageSearch);
        }
        // The listener is attached only on a full invalidate, since mCallback5 is final and never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.messageSearchStaticContentTextContainer.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Both the entry and textOverride go to textContent, so a change to either one reruns
            // this call.
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.textContent(this.textMessageSearchBody, messageSearch, textOverride);
        }
        // Runs the avatar child's pending bindings after its messageSearch was set above.
        executeBindingsOn(imageMessageSearchProfile);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // messageSearch
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.MessageSearch messageSearch = mMessageSearch;
        // viewModel
        com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel viewModel = mViewModel;



        // A null view model drops the tap. A null messageSearch is still passed on when the view
        // model exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectedMessage(messageSearch);
        }
    }
}
