/*
 * Binds one pre-chat text field: the TextInputLayout root and its edit view get max length, hint,
 * input type, user text, enabled state, error and IME options. These come from four variables plus
 * the view model's isEnabled LiveData. Each setter sets its own bit (imeOption 0x2, preChatField
 * 0x4, preChatErrorType 0x8, viewModel 0x10) and requests a rebind, while LiveData updates come
 * back through onFieldChange as bit 0x1. executeBindings swaps out the bits under a lock, reads
 * values only for the groups whose mask matches, then applies those groups. The full-refresh bit
 * 0x20 matches every mask. Unset inputs fall back to 0, false or null.
 */
package com.salesforce.android.smi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heapanalytics.android.internal.HeapInternal;
import com.salesforce.android.smi.ui.BR;

@SuppressWarnings("unchecked")
public class SmiPrechatTextFieldBindingImpl extends SmiPrechatTextFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SmiPrechatTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped views: slot 0 is the TextInputLayout, which is also the root, and slot 1 is
        // the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SmiPrechatTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the isEnabled LiveData observed in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.preChatTextFieldLayout.setTag(null);
        this.preChatTextInputEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask used in executeBindings, so the pass it triggers
                // reapplies all view state.
                mDirtyFlags = 0x20L;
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
        // Routes each known variable id to its setter; any other id returns false. A value of the
        // wrong type fails the cast.
        if (BR.imeOption == variableId) {
            setImeOption((Integer) variable);
        }
        else if (BR.preChatField == variableId) {
            setPreChatField((com.salesforce.android.smi.network.data.domain.prechat.PreChatField) variable);
        }
        else if (BR.preChatErrorType == variableId) {
            setPreChatErrorType((com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImeOption(@Nullable Integer ImeOption) {
        this.mImeOption = ImeOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imeOption);
        super.requestRebind();
    }
    @Override
    public void setPreChatField(@Nullable com.salesforce.android.smi.network.data.domain.prechat.PreChatField PreChatField) {
        this.mPreChatField = PreChatField;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.preChatField);
        super.requestRebind();
    }
    @Override
    public void setPreChatErrorType(@Nullable com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType PreChatErrorType) {
        this.mPreChatErrorType = PreChatErrorType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.preChatErrorType);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because mask 0x31 includes 0x10, a new view model makes the next pass read isEnabled
            // from it and move the slot 0 observation to that LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        // Only a whole-object notification marks the enabled state dirty; returning true reports
        // that the change was taken, while any other field id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer imeOption = mImeOption;
        com.salesforce.android.smi.network.data.domain.prechat.PreChatField preChatField = mPreChatField;
        com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType preChatErrorType = mPreChatErrorType;
        com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel viewModel = mViewModel;
        // These defaults are what the views receive when an input is missing, for example max
        // length 0, no input type, null text and enabled false.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnabled = null;
        boolean viewModelIsEnabledGetValue = false;
        int preChatFieldMaxLength = 0;
        com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType preChatFieldType = null;
        java.lang.String preChatFieldUserInput = null;
        int imeOptionValue = 0;

        // Example: after setViewModel(vm) the flags are 0x10, and 0x10 & 0x31 is non-zero, so
        // isEnabled is read from vm, registered and unboxed.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEnabled()
                    viewModelIsEnabled = viewModel.isEnabled();
                }
                // Runs even when the LiveData is null, so slot 0 always follows the current
                // model's LiveData, or none when there is no model.
                updateLiveDataRegistration(0, viewModelIsEnabled);

                if (viewModelIsEnabled != null) {
                    // read viewModel.isEnabled().getValue()
                    viewModelIsEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnabled.getValue());
                }
        }
        // Max length, user input and type are read together because all three depend on the single
        // preChatField bit 0x4.
        if ((dirtyFlags & 0x24L) != 0) {

                if (preChatField != null) {
                    // read preChatField.getMaxLength()
                    preChatFieldMaxLength = preChatField.getMaxLength();
                    // read preChatField.getUserInput()
                    preChatFieldUserInput = preChatField.getUserInput();
                    // read preChatField.getType()
                    preChatFieldType = preChatField.getType();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(imeOption)
                imeOptionValue = androidx.databinding.ViewDataBinding.safeUnbox(imeOption);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Example: a field with max length 80 sets both the layout counter limit and the edit
            // view's limit to 80; with no field, both receive 0.
            this.preChatTextFieldLayout.setCounterMaxLength(preChatFieldMaxLength);
            com.salesforce.android.smi.ui.internal.prechat.PreChatBindingAdapters.setHintText(this.preChatTextFieldLayout, preChatField);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.preChatTextInputEdit, preChatFieldMaxLength);
            com.salesforce.android.smi.ui.internal.prechat.PreChatBindingAdapters.setInputType(this.preChatTextInputEdit, preChatFieldType);
            // The edit view and the field's stored user input go to this call; the input is null
            // when no field is set.
            HeapInternal.suppress_android_widget_TextView_setText(this.preChatTextInputEdit, preChatFieldUserInput);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs for a new enabled value, a new view model or a full refresh, all covered by
            // mask 0x31.
            com.salesforce.android.smi.ui.internal.prechat.PreChatBindingAdapters.setEnabled(this.preChatTextFieldLayout, viewModelIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null preChatErrorType is passed on as-is whenever bit 0x8 or the full-refresh bit
            // is set.
            com.salesforce.android.smi.ui.internal.prechat.PreChatBindingAdapters.setError(this.preChatTextFieldLayout, preChatErrorType);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The IME option is applied only when the reported build SDK int is at least 3.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.preChatTextInputEdit.setImeOptions(imeOptionValue);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelIsEnabled
        flag 1 (0x2L): imeOption
        flag 2 (0x4L): preChatField
        flag 3 (0x8L): preChatErrorType
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
