/*
 * Binds the typing-indicator layout, which includes the inbound avatar layout three times. The
 * included bindings fill slots 1 to 3, and an image, the message text and the container fill slots
 * 4 to 6. Invalidation, the pending check, the lifecycle owner and execution are all passed on to
 * the three avatar bindings, so they stay in step with this one. The typingIndicator variable is
 * stored and flagged, but executeBindings only clears its own flags and runs the avatar bindings.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;

public class SmiTypingIndicatorBindingImpl extends SmiTypingIndicatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 7 to match the bindings array. setIncludes(0, ...) places the
        // includes under the root at slot 0, and lists their layout names, slots 1 to 3 and layout
        // ids in matching order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"smi_inbound_avatar", "smi_inbound_avatar", "smi_inbound_avatar"},
            new int[] {1, 2, 3},
            new int[] {com.salesforce.android.smi.ui.R.layout.smi_inbound_avatar,
                com.salesforce.android.smi.ui.R.layout.smi_inbound_avatar,
                com.salesforce.android.smi.ui.R.layout.smi_inbound_avatar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.avatar_more, 4);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.text_inbound_message_body, 5);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.typing_indicator_container, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public SmiTypingIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three included bindings and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmiTypingIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 hold child bindings rather than views, because the include table makes
        // mapBindings store the included layouts' bindings there.
        super(bindingComponent, root, 0
            , (SmiInboundAvatarBinding) bindings[1]
            , (SmiInboundAvatarBinding) bindings[2]
            , (SmiInboundAvatarBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each avatar as contained routes its rebind requests through this binding
        // instead of scheduling them on their own.
        setContainedBinding(this.avatar1);
        setContainedBinding(this.avatar2);
        setContainedBinding(this.avatar3);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated as well, so a full refresh here also rebinds every avatar.
        avatar1.invalidateAll();
        avatar2.invalidateAll();
        avatar3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any avatar counts as pending here. The checks stop at the first one that
        // reports true.
        if (avatar1.hasPendingBindings()) {
            return true;
        }
        if (avatar2.hasPendingBindings()) {
            return true;
        }
        if (avatar3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.typingIndicator == variableId) {
            // Any id other than typingIndicator returns false. The value is not passed on to the
            // avatar bindings.
            setTypingIndicator((com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.TypingIndicator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setTypingIndicator(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.TypingIndicator TypingIndicator) {
        this.mTypingIndicator = TypingIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.typingIndicator);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down lets the included bindings observe lifecycle-aware data
        // under the same lifecycle as this binding.
        avatar1.setLifecycleOwner(lifecycleOwner);
        avatar2.setLifecycleOwner(lifecycleOwner);
        avatar3.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        // Each avatar's pending bindings run after this binding's flags are cleared, in the order
        // avatar1, avatar2, avatar3.
        executeBindingsOn(avatar1);
        executeBindingsOn(avatar2);
        executeBindingsOn(avatar3);
    }
    // Lifecycle bits: each variable has one bit, the last bit is the full invalidation.
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typingIndicator
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
