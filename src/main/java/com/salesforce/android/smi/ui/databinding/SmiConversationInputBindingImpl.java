/*
 * Binds the chat input bar to a ConversationViewModel. The message text and the image-attachment
 * list decide the send button's state and fill the text field, each text edit is forwarded to the
 * view model, and a tap on the send button calls sendMessage. The view-model setter and the change
 * callbacks of the observed StateFlow and LiveData set bits in mDirtyFlags. executeBindings
 * snapshots those bits, re-registers observers, applies the values, and then runs the nested
 * image-preview binding.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.salesforce.android.smi.ui.BR;

public class SmiConversationInputBindingImpl extends SmiConversationInputBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 6 slots. The view at index 1, the LinearLayout container, holds the
        // included image-preview list, whose binding lands at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"smi_input_list"},
            new int[] {4},
            new int[] {com.salesforce.android.smi.ui.R.layout.smi_input_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // The add button is only located by id at slot 5; no binding expression touches it.
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.chat_add_button, 5);
    }
    // variables
    private OnTextChangedImpl mViewModelOnMessageInputTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // listeners
    private final android.view.View.OnClickListener mCallback18;

    public SmiConversationInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 entries: 0 is the root ConstraintLayout, 1 the container, 2 the
        // EditText, 3 the send button, 4 the preview binding, and 5 the add button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SmiConversationInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.salesforce.android.smi.ui.databinding.SmiInputListBinding) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        this.chatSendMessageButton.setTag(null);
        this.inputTextLayoutContainer.setTag(null);
        this.layoutChatbox.setTag(null);
        setContainedBinding(this.layoutImagePreview);
        this.sendMessageTextField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
        // The click callback already exists at this first invalidateAll, so the 0x10 pass in
        // executeBindings can attach it.
        invalidateAll();
    }

    /**
     * Flag 0x10 is in every mask (0x1e, 0x10, 0x18, 0x1c), so the next pass reapplies everything,
     * including the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        layoutImagePreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutImagePreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in 0x1e, 0x18 and 0x1c but not in 0x10, so a new model rebinds text, watcher and
     * state but does not reattach the click listener. That is not needed, because the click
     * handler reads mViewModel when the click happens.
     */
    @Override
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutImagePreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the attachment StateFlow and slot 2 the text LiveData, as registered in
        // executeBindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutImagePreview((com.salesforce.android.smi.ui.databinding.SmiInputListBinding) object, fieldId);
            case 1 :
                return onChangeViewModelImageAttachmentPreview((kotlinx.coroutines.flow.StateFlow<java.util.List<java.io.File>>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 matches no mask, so a pass caused by it only runs the preview binding at the end.
     */
    private boolean onChangeLayoutImagePreview(com.salesforce.android.smi.ui.databinding.SmiInputListBinding LayoutImagePreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in 0x1e, so a change in the attachment list only recomputes the send button
     * state.
     */
    private boolean onChangeViewModelImageAttachmentPreview(kotlinx.coroutines.flow.StateFlow<java.util.List<java.io.File>> ViewModelImageAttachmentPreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in 0x1e and 0x1c, so a text change updates both the send button state and the
     * text field.
     */
    private boolean onChangeViewModelMessageInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        java.lang.String viewModelMessageInputTextGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.util.List<java.io.File>> viewModelImageAttachmentPreview = null;
        java.util.List<java.io.File> viewModelImageAttachmentPreviewGetValue = null;
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageInputText = null;

        // Both values are read together because the send button depends on both. For example, a
        // text change gives dirtyFlags 0x4, and 0x4 & 0x1e is nonzero, so this block runs.
        if (((dirtyFlags & 0x1e) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getImageAttachmentPreview()
                    viewModelImageAttachmentPreview = viewModel.getImageAttachmentPreview();
                    // read viewModel.getMessageInputText()
                    viewModelMessageInputText = viewModel.getMessageInputText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelImageAttachmentPreview);
                updateLiveDataRegistration(2, viewModelMessageInputText);


                if (viewModelImageAttachmentPreview != null) {
                    // read viewModel.getImageAttachmentPreview().getValue()
                    viewModelImageAttachmentPreviewGetValue = viewModelImageAttachmentPreview.getValue();
                }
                if (viewModelMessageInputText != null) {
                    // read viewModel.getMessageInputText().getValue()
                    viewModelMessageInputTextGetValue = viewModelMessageInputText.getValue();
                }
        }
        // Only full invalidation sets 0x10, so the listener is attached at most once per
        // invalidateAll.
        if ((dirtyFlags & 0x10) != 0) {

            this.chatSendMessageButton.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x1e) != 0) {

            // The text and the list may each be null when there is no model or no value yet.
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.setSendButtonState(this.chatSendMessageButton, viewModelMessageInputTextGetValue, viewModelImageAttachmentPreviewGetValue);
        }
        // The single OnTextChangedImpl is created lazily and reused, and setValue points it at the
        // current model. A null model passes a null watcher.
        if ((dirtyFlags & 0x18) != 0) {

            this.layoutImagePreview.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sendMessageTextField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(((viewModel != null) ? (((mViewModelOnMessageInputTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnMessageInputTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnMessageInputTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel)) : null)), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1c) != 0) {

            // Runs on a text LiveData change or a view-model swap; a null value is passed on to
            // setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendMessageTextField, viewModelMessageInputTextGetValue);
        }
        // The preview binding runs last, after it has received the current model in this pass.
        executeBindingsOn(layoutImagePreview);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that receives text edits; it is replaced on each rebind through setValue.
         */
        private com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel value;
        /**
         * Returns null for a null model, so the caller installs no watcher instead of one that
         * would call into null.
         */
        public OnTextChangedImpl setValue(com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            value.onMessageInputTextChanged(s, start, before, count);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;



        // Clicks that arrive while no view model is set do nothing. sourceId is not checked,
        // because the only callback, mCallback18, uses id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.sendMessage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutImagePreview
        flag 1 (0x2L): viewModel.imageAttachmentPreview
        flag 2 (0x4L): viewModel.messageInputText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
