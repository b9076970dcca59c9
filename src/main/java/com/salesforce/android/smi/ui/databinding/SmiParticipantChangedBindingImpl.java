/*
 * Binds the participant-changed conversation entry. The view tree is mapped into a ten-slot array,
 * nine views go to the parent binding, and the participantChanged variable drives one text field.
 * setParticipantChanged stores the entry and sets dirty bit 0x1. On the next rebind,
 * executeBindings copies the sender display name into conversationEntryName whenever that bit or
 * the full-invalidation bit 0x2 is set.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;

public class SmiParticipantChangedBindingImpl extends SmiParticipantChangedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.bot_avatar, 1);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.conversation_entry_date, 2);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.conversation_entry_footer_divider, 3);
        // Slot 4 has no entry in this map, so the view cast from bindings[4]
        // (conversationEntryName) is found during mapping by its binding tag rather than by id.
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.divider_end, 5);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.divider_start, 6);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.icon_container, 7);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.initials_avatar, 8);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.initials_text, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public SmiParticipantChangedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus slots 1 to 9, including slot 4, which is found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SmiParticipantChangedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // conversationEntryName was located through its tag, so the tag is cleared here once the
        // parent constructor holds the reference, just as for the root.
        this.conversationEntryName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit 0x2 is left set. It alone is enough to make
                // executeBindings refresh the name text, as the 0x3 mask shows.
                mDirtyFlags = 0x2L;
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
        if (BR.participantChanged == variableId) {
            // Passing a value of another type under this id throws ClassCastException at the cast.
            // Unknown ids fall through, and setVariable returns false.
            setParticipantChanged((com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.ParticipantChanged) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setParticipantChanged(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.ParticipantChanged ParticipantChanged) {
        this.mParticipantChanged = ParticipantChanged;
        synchronized(this) {
            // Bit 0x1 records that participantChanged changed. notifyPropertyChanged and
            // requestRebind follow outside the lock, so observers and the scheduled rebind see the
            // bit already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.participantChanged);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags before reading the variable means a setter that runs after this
            // point sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the null check and the getter call below work on
        // the same entry even if a setter runs meanwhile.
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.ParticipantChanged participantChanged = mParticipantChanged;
        java.lang.String participantChangedSenderDisplayName = null;
        // Mask 0x3 joins the variable bit 0x1 and the full bit 0x2. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2 is nonzero, so the text is applied
        // even before any entry is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (participantChanged != null) {
                participantChangedSenderDisplayName = participantChanged.getSenderDisplayName();
            }
            // With no entry the name stays null, and that null is still passed to the adapter
            // rather than the call being skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversationEntryName, participantChangedSenderDisplayName);
        }
    }
    // Lifecycle bits: each variable has one bit, the last bit is the full invalidation.
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): participantChanged
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
