/*
 * Exposes a pre-chat text field layout: a TextInputLayout wrapping a TextInputEditText. It carries
 * four bindable inputs: an IME option, the PreChatField being edited, the PreChatViewModel and the
 * PreChatErrorType to show. All four setters are abstract, so turning these values into view state
 * is left to a subclass, while each getter returns the stored field, null until it is set. The
 * inflate overloads create the binding from R.layout.smi_prechat_text_field, attached or detached.
 * The bind overloads wrap an existing view of that layout, and the variants without a component
 * use DataBindingUtil's default component.
 */
package com.salesforce.android.smi.ui.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel;

@SuppressWarnings("unchecked")
@SuppressLint({"UnnecessaryLambda", "Deprecated"})
public abstract class SmiPrechatTextFieldBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout preChatTextFieldLayout;

    @NonNull
    public final TextInputEditText preChatTextInputEdit;

    // Kept boxed so "not set" can be null; the IME value applied to the edit view has to be
    // unboxed from it.
    @Bindable
    protected Integer mImeOption;
    // The field whose limits, hint, type and current input the views reflect.
    @Bindable
    protected PreChatField mPreChatField;
    // Bindable view model returned by getViewModel; it is null until a subclass setter stores one.
    @Bindable
    protected PreChatViewModel mViewModel;
    // The error to display on the layout; null when none has been assigned.
    @Bindable
    protected PreChatErrorType mPreChatErrorType;

    // Both views are final and assigned once, right after the base class records the component,
    // root and local field count.
    protected SmiPrechatTextFieldBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextInputLayout preChatTextFieldLayout,
            TextInputEditText preChatTextInputEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preChatTextFieldLayout = preChatTextFieldLayout;
        this.preChatTextInputEdit = preChatTextInputEdit;
    }

    public abstract void setImeOption(@Nullable Integer imeOption);

    @Nullable
    public Integer getImeOption() {
        return mImeOption;
    }

    public abstract void setPreChatField(@Nullable PreChatField preChatField);

    @Nullable
    public PreChatField getPreChatField() {
        return mPreChatField;
    }

    public abstract void setViewModel(@Nullable PreChatViewModel viewModel);

    @Nullable
    public PreChatViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPreChatErrorType(@Nullable PreChatErrorType preChatErrorType);

    @Nullable
    public PreChatErrorType getPreChatErrorType() {
        return mPreChatErrorType;
    }

    @NonNull
    public static SmiPrechatTextFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root may be null, and then attachToRoot has no
        // parent to use.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmiPrechatTextFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the text field layout through the base helper, typed as this binding.
        return ViewDataBinding.<SmiPrechatTextFieldBinding>inflateInternal(inflater, R.layout.smi_prechat_text_field, root, attachToRoot, component);
    }

    @NonNull
    public static SmiPrechatTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, like the detached form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmiPrechatTextFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false mean no parent layout parameters and no attachment.
        return ViewDataBinding.<SmiPrechatTextFieldBinding>inflateInternal(inflater, R.layout.smi_prechat_text_field, null, false, component);
    }

    public static SmiPrechatTextFieldBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SmiPrechatTextFieldBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from smi_prechat_text_field.
        return (SmiPrechatTextFieldBinding)bind(component, view, R.layout.smi_prechat_text_field);
    }
}
