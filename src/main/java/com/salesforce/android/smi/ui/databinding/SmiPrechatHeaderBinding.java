/*
 * Exposes the pre-chat header layout's title TextView and a bindable header string, with the usual
 * inflate and bind entry points for R.layout.smi_prechat_header. The inflate overloads either
 * attach the layout to a parent or inflate it detached. The bind overloads wrap a view already
 * inflated from this layout. The overloads without a component use DataBindingUtil's default
 * component. setHeaderText is abstract, so pushing the string into the TextView is left to a
 * subclass, while getHeaderText only reads the stored field.
 */
package com.salesforce.android.smi.ui.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;

@SuppressWarnings("unchecked")
@SuppressLint({"UnnecessaryLambda", "Deprecated"})
public abstract class SmiPrechatHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView preChatTitleText;

    // Bindable text returned by getHeaderText; it is null until a subclass setter stores a value.
    @Bindable
    protected String mHeaderText;

    // The title view is final and assigned once, after the base class has recorded the component,
    // root and local field count.
    protected SmiPrechatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView preChatTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preChatTitleText = preChatTitleText;
    }

    public abstract void setHeaderText(@Nullable String headerText);

    @Nullable
    public String getHeaderText() {
        return mHeaderText;
    }

    @NonNull
    public static SmiPrechatHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root may be null, in which case attachToRoot has no parent
        // to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmiPrechatHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SmiPrechatHeaderBinding>inflateInternal(inflater, R.layout.smi_prechat_header, root, attachToRoot, component);
    }

    @NonNull
    public static SmiPrechatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null root and false: the header is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmiPrechatHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SmiPrechatHeaderBinding>inflateInternal(inflater, R.layout.smi_prechat_header, null, false, component);
    }

    public static SmiPrechatHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SmiPrechatHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast succeeds only for a view inflated from smi_prechat_header.
        return (SmiPrechatHeaderBinding)bind(component, view, R.layout.smi_prechat_header);
    }
}
