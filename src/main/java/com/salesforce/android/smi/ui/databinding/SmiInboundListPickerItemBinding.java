/*
 * Provides static factories for the smi_inbound_list_picker_item layout, which declares no views
 * or variables at this level. Overloads without a component fill in DataBindingUtil's default
 * component and call the deprecated overloads, which reach inflateInternal or bind with the
 * smi_inbound_list_picker_item id.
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

import com.salesforce.android.smi.ui.R;

public abstract class SmiInboundListPickerItemBinding extends ViewDataBinding {


  protected SmiInboundListPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SmiInboundListPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The given parent and attach flag are forwarded unchanged, with only the default component
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundListPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiInboundListPickerItemBinding>inflateInternal(inflater, R.layout.smi_inbound_list_picker_item, root, attachToRoot, component);
  }

  @NonNull
  public static SmiInboundListPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundListPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view.
    return ViewDataBinding.<SmiInboundListPickerItemBinding>inflateInternal(inflater, R.layout.smi_inbound_list_picker_item, null, false, component);
  }

  public static SmiInboundListPickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiInboundListPickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must be the root of this layout.
    return (SmiInboundListPickerItemBinding)bind(component, view, R.layout.smi_inbound_list_picker_item);
  }
}
