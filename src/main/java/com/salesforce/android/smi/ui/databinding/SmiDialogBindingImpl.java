/*
 * Finds the five views of smi_dialog and tracks which inputs changed in the mDirtyFlags bit set.
 * In executeBindings it pushes DialogConfig values into the title, message and both button texts,
 * and wires the two buttons to the DialogViewModel's click methods. Setters, called directly or
 * through setVariable, set a bit and call requestRebind. executeBindings then copies and clears
 * the bits under the object lock and reapplies only the groups whose bits are set. Two reusable
 * Function0 holders adapt the view model's click methods to the Kotlin callback type that the
 * onClick adapter takes.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heapanalytics.android.internal.HeapInternal;
import com.salesforce.android.smi.ui.BR;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SmiDialogBindingImpl extends SmiDialogBinding  {

    /**
     * Both stay null, so mapBindings receives no include table and no id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout and the negative button, which the abstract parent does not expose.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Created on the first bind that has a view model and reused afterwards; later binds only
     * change the view model they hold.
     */
    private Function0Impl1 negativeButtonClickFunction;
    private Function0Impl positiveButtonClickFunction;

    public SmiDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views into an array that the private constructor indexes: 0 is
        // the root, 1 the title, 2 the message, 3 the positive button and 4 the negative button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SmiDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view's tag is reset to null; setRootTag then links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.message.setTag(null);
        this.positiveButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the all bit, which both masks used in
                // executeBindings (0x5 and 0x6) include, so every group is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare and leaves the fields
        // unchanged; a value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.dialogConfig == variableId) {
            setDialogConfig((com.salesforce.android.smi.ui.internal.dialog.DialogConfig) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.dialog.DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogConfig(@Nullable com.salesforce.android.smi.ui.internal.dialog.DialogConfig DialogConfig) {
        this.mDialogConfig = DialogConfig;
        synchronized(this) {
            // Bit 0x1 selects the text group in executeBindings. notifyPropertyChanged informs
            // registered callbacks before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogConfig);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.dialog.DialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 selects only the click-handler group, so a new view model leaves the texts
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and gets its own rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogConfigMessage = 0;
        java.lang.Integer dialogConfigNegativeButtonText = null;
        java.lang.Integer dialogConfigPositiveButtonText = null;
        int dialogConfigTitle = 0;
        com.salesforce.android.smi.ui.internal.dialog.DialogConfig dialogConfig = mDialogConfig;
        com.salesforce.android.smi.ui.internal.dialog.DialogViewModel viewModel = mViewModel;
        int dialogConfigNegativeButtonTextInt = 0;
        int dialogConfigPositiveButtonTextInt = 0;
        Function0Impl viewModelOnPositiveButtonClickViewModel = null;
        Function0Impl1 viewModelOnNegativeButtonClickViewModel = null;

        // 0x5 means dialogConfig or all. For example, after only setViewModel the flags are 0x2,
        // and 0x2 & 0x5 is 0, so both the config reads and the text updates are skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                // With no config, every local keeps 0 or null. safeUnbox below turns a null button
                // text into 0, which is the value setText then receives.
                if (dialogConfig != null) {
                    // read dialogConfig.message
                    dialogConfigMessage = dialogConfig.getMessage();
                    // read dialogConfig.negativeButtonText
                    dialogConfigNegativeButtonText = dialogConfig.getNegativeButtonText();
                    // read dialogConfig.positiveButtonText
                    dialogConfigPositiveButtonText = dialogConfig.getPositiveButtonText();
                    // read dialogConfig.title
                    dialogConfigTitle = dialogConfig.getTitle();
                }


                // read safeUnbox(dialogConfig.negativeButtonText)
                dialogConfigNegativeButtonTextInt = androidx.databinding.ViewDataBinding.safeUnbox(dialogConfigNegativeButtonText);
                // read safeUnbox(dialogConfig.positiveButtonText)
                dialogConfigPositiveButtonTextInt = androidx.databinding.ViewDataBinding.safeUnbox(dialogConfigPositiveButtonText);
        }
        // 0x6 means viewModel or all; when viewModel is null, both callback locals stay null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read (viewModel::onPositiveButtonClick)
                if(positiveButtonClickFunction == null) {
                    // Each holder is built once and only retargeted on later binds.
                    positiveButtonClickFunction = new Function0Impl();
                }
                // setValue returns the holder itself here, because viewModel is non-null inside
                // this branch.
                viewModelOnPositiveButtonClickViewModel = positiveButtonClickFunction.setValue(viewModel);
                // read (viewModel::onNegativeButtonClick)
                if(negativeButtonClickFunction == null) {
                    negativeButtonClickFunction = new Function0Impl1();
                }
                viewModelOnNegativeButtonClickViewModel = negativeButtonClickFunction.setValue(viewModel);
            }
        }
        // Uses the same mask as the read step, so texts are written only when the values above
        // were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            // The int values from DialogConfig, including the unboxed button texts, go to the
            // HeapInternal setText wrapper for each text view.
            HeapInternal.suppress_android_widget_TextView_setText(this.mboundView4, dialogConfigNegativeButtonTextInt);
            HeapInternal.suppress_android_widget_TextView_setText(this.message, dialogConfigMessage);
            HeapInternal.suppress_android_widget_TextView_setText(this.positiveButton, dialogConfigPositiveButtonTextInt);
            HeapInternal.suppress_android_widget_TextView_setText(this.title, dialogConfigTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // a null listener clears the click handler when there is no view model
            com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.onClick(this.mboundView4, viewModelOnNegativeButtonClickViewModel);
            com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.onClick(this.positiveButton, viewModelOnPositiveButtonClickViewModel);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogConfig
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static class Function0Impl1 implements Function0<Unit> {
        private com.salesforce.android.smi.ui.internal.dialog.DialogViewModel value;
        public Function0Impl1 setValue(com.salesforce.android.smi.ui.internal.dialog.DialogViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller passes no listener instead of a
            // holder whose invoke would dereference null.
            return (value == null) ? null : this;
        }
        @Override
        public Unit invoke() {
                // Forwards the click to the held view model and returns null where Unit is
                // expected.
                value.onNegativeButtonClick();
            return null;
        }
    }
    public static class Function0Impl implements Function0<Unit> {
        private com.salesforce.android.smi.ui.internal.dialog.DialogViewModel value;
        public Function0Impl setValue(com.salesforce.android.smi.ui.internal.dialog.DialogViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public Unit invoke() {
                value.onPositiveButtonClick();
            return null;
        }
    }
}
