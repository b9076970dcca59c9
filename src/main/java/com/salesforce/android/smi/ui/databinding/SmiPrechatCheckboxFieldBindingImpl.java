/*
 * Binds one pre-chat checkbox field row, mapping the root, an error text view and the checkbox
 * into a three-slot array. Three variables (preChatField, preChatErrorType and viewModel) each own
 * one dirty bit (0x1, 0x2 and 0x4), and 0x8 is the full-invalidation bit. Each setter stores its
 * value, sets its bit, notifies observers and requests a rebind. executeBindings then clears all
 * bits without touching any view.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;

public class SmiPrechatCheckboxFieldBindingImpl extends SmiPrechatCheckboxFieldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.checkbox_error_text, 1);
        // Slot 1 holds the error text and slot 2 the checkbox. The constructor casts bindings[1]
        // to TextView and bindings[2] to CheckBox, so the two orders must agree.
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.prechat_checkbox_input, 2);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public SmiPrechatCheckboxFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SmiPrechatCheckboxFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first bit above the three variable bits. Assigning it drops any
                // variable bits that were set before, since a full invalidation covers them all.
                mDirtyFlags = 0x8L;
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
        // The ids are compared in turn and the first match wins. If none matches, variableSet
        // becomes false, and a caller can use that to tell that this layout does not declare the
        // variable.
        if (BR.preChatField == variableId) {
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
    public void setPreChatField(@Nullable com.salesforce.android.smi.network.data.domain.prechat.PreChatField PreChatField) {
        this.mPreChatField = PreChatField;
        synchronized(this) {
            // Bits accumulate until executeBindings runs. For example, setPreChatField followed by
            // setPreChatErrorType leaves 0x1 | 0x2 = 0x3 pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.preChatField);
        super.requestRebind();
    }
    public void setPreChatErrorType(@Nullable com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType PreChatErrorType) {
        this.mPreChatErrorType = PreChatErrorType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.preChatErrorType);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the view model sets 0x4. With all three setters called before a rebind, the
            // flags reach 0x7.
            mDirtyFlags |= 0x4L;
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
        // The parent constructor was given 0 local fields, so no observable field is tracked and
        // this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // All pending bits, including 0x8, are taken and zeroed in one locked step, so
            // hasPendingBindings is false afterwards.
            mDirtyFlags = 0;
        }
    }
    // Lifecycle bits: each variable has one bit, the last bit is the full invalidation.
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preChatField
        flag 1 (0x2L): preChatErrorType
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
