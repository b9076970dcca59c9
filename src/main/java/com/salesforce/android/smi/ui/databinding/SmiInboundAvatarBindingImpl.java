/*
 * Maps four views for SmiInboundAvatarBinding and tracks changes in mDirtyFlags. When the inbound
 * message or the whole binding is dirty, it tests whether the sender's role is exactly "Agent". It
 * passes that result to visibleOrInvisible for the initials avatar and its inverse for the bot
 * avatar, then fills the initials text. setInboundMessage sets bit 0x1 and requests a rebind;
 * executeBindings snapshots and clears the bits under the lock before reading the message.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.BR;

public class SmiInboundAvatarBindingImpl extends SmiInboundAvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SmiInboundAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views; the private constructor casts them in index order for
        // the superclass and clears their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SmiInboundAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.botAvatar.setTag(null);
        this.iconContainer.setTag(null);
        this.initialsAvatar.setTag(null);
        this.initialsText.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 passes the 0x5 mask in executeBindings and forces a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false, and values of the wrong type fail the cast.
        if (BR.inboundMessage == variableId) {
            setInboundMessage((com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage) variable);
        }
        else if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInboundMessage(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage InboundMessage) {
        this.mInboundMessage = InboundMessage;
        synchronized(this) {
            // Bit 0x1 is the only input bit that executeBindings tests, together with the all bit
            // 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inboundMessage);
        super.requestRebind();
    }
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a bit set by a concurrent setter survive for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.salesforce.android.smi.network.data.domain.participant.Participant inboundMessageSender = null;
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage inboundMessage = mInboundMessage;
        java.lang.String inboundMessageSenderRole = null;
        java.lang.String inboundMessageSenderInitials = null;
        boolean inboundMessageSenderRoleEqualsAgent = false;
        boolean inboundMessageSenderRoleEqualsAgentInverse = false;

        // 0x5 covers inboundMessage and the all bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null message leaves sender and initials null, so the role is null, the Agent
                // test is false and its inverse is true. For example, a role of "Agent" gives true
                // for the initials avatar and false for the bot avatar, while "agent" fails the
                // case-sensitive equals and gives the opposite.
                if (inboundMessage != null) {
                    // read inboundMessage.sender
                    inboundMessageSender = inboundMessage.getSender();
                    // read inboundMessage.senderInitials
                    inboundMessageSenderInitials = inboundMessage.getSenderInitials();
                }


                // read inboundMessage.sender.role
                inboundMessageSenderRole = (inboundMessageSender != null) ? inboundMessageSender.getRole() : null;
                // read inboundMessage.sender.role.equals(\"Agent\")
                inboundMessageSenderRoleEqualsAgent = (inboundMessageSenderRole != null) && (inboundMessageSenderRole).equals("Agent");


                // read !inboundMessage.sender.role.equals(\"Agent\")
                inboundMessageSenderRoleEqualsAgentInverse = (inboundMessageSenderRoleEqualsAgent) ? false : true;
        }
        // Uses the same mask as above, so views change only when the values were recomputed.
        // Exactly one of the two avatars receives true.
        if ((dirtyFlags & 0x5L) != 0) {

            com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.visibleOrInvisible(this.botAvatar, inboundMessageSenderRoleEqualsAgentInverse);
            com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.visibleOrInvisible(this.initialsAvatar, inboundMessageSenderRoleEqualsAgent);
            // Receives null when there is no message or no initials.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.initialsText, inboundMessageSenderInitials);
        }
    }
    /**
     * All bits are set at first, then replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inboundMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
