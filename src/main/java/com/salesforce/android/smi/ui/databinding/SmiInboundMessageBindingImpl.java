/*
 * Tracks which of its two variables changed in a bit mask and applies only the affected view
 * expressions. Each setter stores its value, sets its bit under a lock, notifies property
 * listeners and requests a rebind. executeBindings later swaps the mask to zero. If the message
 * bit or the full-invalidation bit was set, it renders the message into the body TextView through
 * ConversationBindingAdapters.textContent. The view model is stored and notified, but no binding
 * here reads it.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;

public class SmiInboundMessageBindingImpl extends SmiInboundMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public SmiInboundMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root view and index 1 is the message body TextView
        // handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SmiInboundMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Both mapped views have their lookup tags cleared before setRootTag links this binding to
        // the root.
        this.textInboundMessageBody.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it alone is enough because executeBindings
                // tests it with the message bit, as in 0x4 & 0x5 = 0x4.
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
        // Dispatches by BR id to the typed setter; a value of the wrong type fails the cast with
        // ClassCastException, and an unknown id changes nothing and returns false.
        if (BR.inboundMessage == variableId) {
            setInboundMessage((com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setInboundMessage(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage InboundMessage) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value.
        this.mInboundMessage = InboundMessage;
        synchronized(this) {
            // Bit 0x1 marks the message as changed; OR keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inboundMessage);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, but the 0x5 mask in executeBindings leaves
            // it out, so setting only the view model (0x2 & 0x5 = 0) redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Snapshot and reset happen under the lock, so a setter running during the pass sets
            // its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage inboundMessage = mInboundMessage;
        // 0x5 combines the message bit 0x1 and the invalidation bit 0x4. After setInboundMessage
        // the flags are 0x1 and the text is refreshed; after the constructor's invalidateAll they
        // are 0x4 and it is refreshed too.
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter receives the body view, the current message (which may be null) and a
            // null third argument.
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.textContent(this.textInboundMessageBody, inboundMessage, null);
        }
    }
    // Lifecycle bits: each variable has one bit, the last bit is the full invalidation.
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inboundMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
