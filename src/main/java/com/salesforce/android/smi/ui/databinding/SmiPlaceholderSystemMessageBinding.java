/*
 * Holds the two divider views and the header text of the smi_placeholder_system_message layout,
 * which declares no bound variables. Each static inflate overload and bind method hands this
 * layout's resource id to the data binding library, which builds a concrete subclass holding the
 * three views. Callers use the final fields directly to reach the views.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;

public abstract class SmiPlaceholderSystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final TextView placeholderSystemHeader;

  protected SmiPlaceholderSystemMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerEnd, View dividerStart, TextView placeholderSystemHeader) {
    // The subclass passes the views in declaration order after mapping them from the inflated
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.placeholderSystemHeader = placeholderSystemHeader;
  }

  @NonNull
  public static SmiPlaceholderSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiPlaceholderSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the returned root stays
    // detached from it.
    return ViewDataBinding.<SmiPlaceholderSystemMessageBinding>inflateInternal(inflater, R.layout.smi_placeholder_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static SmiPlaceholderSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiPlaceholderSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<SmiPlaceholderSystemMessageBinding>inflateInternal(inflater, R.layout.smi_placeholder_system_message, null, false, component);
  }

  public static SmiPlaceholderSystemMessageBinding bind(@NonNull View view) {
    // Wraps an already inflated system message view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiPlaceholderSystemMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the smi_placeholder_system_message id, so the cast fits only views from that
    // layout.
    return (SmiPlaceholderSystemMessageBinding)bind(component, view, R.layout.smi_placeholder_system_message);
  }
}
