/*
 * Declares the binding for the smi_input_list layout, exposing its RecyclerView and a bindable
 * ConversationViewModel whose setter a subclass implements. Every static inflate and bind helper
 * resolves to the same layout resource, and the shorter forms pass DataBindingUtil's default
 * component.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;

public abstract class SmiInputListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView smiInputList;

  @Bindable
  protected ConversationViewModel mViewModel;

  protected SmiInputListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView smiInputList) {
    // _localFieldCount is the number of observable-field slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.smiInputList = smiInputList;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiInputListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInputListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiInputListBinding>inflateInternal(inflater, R.layout.smi_input_list, root, attachToRoot, component);
  }

  @NonNull
  public static SmiInputListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInputListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back unattached.
    return ViewDataBinding.<SmiInputListBinding>inflateInternal(inflater, R.layout.smi_input_list, null, false, component);
  }

  public static SmiInputListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiInputListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from smi_input_list.
    return (SmiInputListBinding)bind(component, view, R.layout.smi_input_list);
  }
}
