/*
 * Typed binding for the smi_inbound_multiple_attachments layout, which has no views with ids and
 * no variables. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id. The bind overloads call ViewDataBinding.bind and cast the result. The overloads without a
 * component argument use DataBindingUtil's default component.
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

public abstract class SmiInboundMultipleAttachmentsBinding extends ViewDataBinding {


  /**
   * The local field count from the subclass sets how many observable fields the base class tracks.
   */
  protected SmiInboundMultipleAttachmentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SmiInboundMultipleAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundMultipleAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is left
    // unattached.
    return ViewDataBinding.<SmiInboundMultipleAttachmentsBinding>inflateInternal(inflater, R.layout.smi_inbound_multiple_attachments, root, attachToRoot, component);
  }

  @NonNull
  public static SmiInboundMultipleAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundMultipleAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent layout parameters until the
    // caller adds it.
    return ViewDataBinding.<SmiInboundMultipleAttachmentsBinding>inflateInternal(inflater, R.layout.smi_inbound_multiple_attachments, null, false, component);
  }

  public static SmiInboundMultipleAttachmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiInboundMultipleAttachmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout, casting the result to this type.
    return (SmiInboundMultipleAttachmentsBinding)bind(component, view, R.layout.smi_inbound_multiple_attachments);
  }
}
