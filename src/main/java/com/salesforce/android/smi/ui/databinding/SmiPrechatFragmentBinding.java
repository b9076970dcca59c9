/*
 * Holds the two views of the pre-chat fragment layout, a button and a RecyclerView of entries,
 * together with the PreChatViewModel bound to them. The inflate overloads turn
 * R.layout.smi_prechat_fragment into a binding, either attached to a parent or standalone. The
 * bind overloads wrap a view already inflated from that layout. The overloads without a component
 * argument pass DataBindingUtil's default component. setViewModel is left to a subclass, and
 * getViewModel only returns whatever mViewModel holds, which is null until it is assigned.
 */
package com.salesforce.android.smi.ui.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel;

@SuppressWarnings("unchecked")
@SuppressLint({"UnnecessaryLambda", "Deprecated"})
public abstract class SmiPrechatFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button preChatButton;

    @NonNull
    public final RecyclerView preChatEntries;

    // Bindable backing field for getViewModel; nothing in this class writes it, so it stays null
    // until a subclass setter assigns it.
    @Bindable
    protected PreChatViewModel mViewModel;

    // The base setup runs first with the component, root and local field count, then the two views
    // are stored once in final fields.
    protected SmiPrechatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button preChatButton, RecyclerView preChatEntries) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preChatButton = preChatButton;
        this.preChatEntries = preChatEntries;
    }

    public abstract void setViewModel(@Nullable PreChatViewModel viewModel);

    @Nullable
    public PreChatViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SmiPrechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component; with attachToRoot true,
        // LayoutInflater adds the inflated layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmiPrechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SmiPrechatFragmentBinding>inflateInternal(inflater, R.layout.smi_prechat_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SmiPrechatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated detached, exactly as the two-argument form
        // below does with a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmiPrechatFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SmiPrechatFragmentBinding>inflateInternal(inflater, R.layout.smi_prechat_fragment, null, false, component);
    }

    public static SmiPrechatFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SmiPrechatFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind finds the binding for this layout id; the cast holds only when view really
        // comes from smi_prechat_fragment.
        return (SmiPrechatFragmentBinding)bind(component, view, R.layout.smi_prechat_fragment);
    }
}
