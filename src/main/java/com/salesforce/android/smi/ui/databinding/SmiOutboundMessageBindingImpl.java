/*
 * Binds an outbound text message, its selection state and a conversation view model to a layout
 * with a root ConstraintLayout, a message TextView, a FrameLayout found by id and an included
 * outbound footer. Each setter stores its variable, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then re-runs only the adapter calls
 * whose mask matches. The message drives the footer, the accessibility description, focusability
 * and the text, while the selection flag drives only highlighting. Taps on the footer or on the
 * message body both ask the view model, read at tap time, to show the error dialog for the current
 * message.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;

public class SmiOutboundMessageBindingImpl extends SmiOutboundMessageBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 the body text, 2 the footer included under view 0,
        // and 3 the container registered by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"smi_outbound_footer"},
            new int[] {2},
            new int[] {com.salesforce.android.smi.ui.R.layout.smi_outbound_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        // url_preview_message_container is found by its id rather than by a tag and lands in slot
        // 3. That slot is passed to the super constructor and gets no binding work in this class.
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.url_preview_message_container, 3);
    }
    /**
     * Footer binding from slot 2. It receives the message and is invalidated, flushed and given
     * the lifecycle owner along with this binding.
     */
    @NonNull
    private final com.salesforce.android.smi.ui.databinding.SmiOutboundFooterBinding mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 carries source id 2 and goes on the footer root; mCallback2 carries source id 1
     * and goes on the message body.
     */
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Maps views into 4 slots, which the private constructor casts in the order 0 root, 1 text, 3
     * container for the super call, with slot 2 kept as the footer.
     */
    public SmiOutboundMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SmiOutboundMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView2 = (com.salesforce.android.smi.ui.databinding.SmiOutboundFooterBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        // Clears the tags used to find these views during mapBindings.
        this.outboundStaticContentTextContainer.setTag(null);
        this.textOutboundMessageBody.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets the listeners, the message and the
        // highlight.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any other bits without losing work, because masks 0x9, 0x8
                // and 0xa all include 0x8.
                mDirtyFlags = 0x8L;
        }
        // The footer tracks its own dirty flags, so it has to be invalidated on its own.
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work means either a dirty bit here or pending work in the footer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An unknown id returns false, and a matching id with an object of
        // the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (BR.outboundMessage == variableId) {
            setOutboundMessage((com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundMessage) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls only under mask 0x9, so a change in selection re-runs the highlight and
     * nothing else.
     */
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls under mask 0xa, which re-runs the footer update and all three text adapters.
     */
    public void setOutboundMessage(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundMessage OutboundMessage) {
        this.mOutboundMessage = OutboundMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.outboundMessage);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by no mask; clicks pick up the new view model because they read mViewModel
     * at tap time.
     */
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the footer binding.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically; a setter racing this pass sets its bit after
            // the clear and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundMessage outboundMessage = mOutboundMessage;
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
        // Defaults to false, so a null isSelected is applied as not highlighted.
        boolean isSelected1 = false;

        // Example: after setIsSelected(true) alone the flags are 0x1. Here 0x1 & 0x9 unboxes true,
        // 0x1 & 0x8 and 0x1 & 0xa are 0, and only highlightText runs again, with true.
        if ((dirtyFlags & 0x9L) != 0) {



                if (isSelected != null) {
                    // read androidxDatabindingViewDataBindingSafeUnboxIsSelected
                    isSelected1 = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
                }
        }
        // Listeners are attached only on a full rebind, since both callbacks are fixed objects
        // that read the current variables when they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.getRoot().setOnClickListener(mCallback3);
            this.textOutboundMessageBody.setOnClickListener(mCallback2);
        }
        // Runs on a message change or a full rebind. All four calls take the message as it stands,
        // which may be null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setOutboundMessage(outboundMessage);
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.setContentDescriptionForAccessibility(this.outboundStaticContentTextContainer, outboundMessage);
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.setFocusable(this.textOutboundMessageBody, outboundMessage);
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.textContent(textOutboundMessageBody, outboundMessage, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.highlightText(this.textOutboundMessageBody, isSelected1, false);
        }
        // Flushes the footer after it got the message, so both update in the same pass.
        executeBindingsOn(mboundView2);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call showErrorDialog with the current message, so tapping the footer root
        // or the body has the same effect.
        switch(sourceId) {
            case 2: {
                // outboundMessage
                com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundMessage outboundMessage = mOutboundMessage;
                // viewModel
                com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;



                // No view model set means the tap is ignored.
                if (viewModel != null) {
                    // viewModel.showErrorDialog(outboundMessage)
                    viewModel.showErrorDialog(outboundMessage);
                }
                break;
            }
            case 1: {
                // outboundMessage
                com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundMessage outboundMessage = mOutboundMessage;
                // viewModel
                com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;



                // Same null guard as source 2; the message passed may itself be null.
                if (viewModel != null) {
                    // viewModel.showErrorDialog(outboundMessage)
                    viewModel.showErrorDialog(outboundMessage);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): outboundMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
