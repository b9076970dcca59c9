/*
 * Holds the views of the smi_entry_placeholder layout: its ConstraintLayout container and one
 * nullable bindable Boolean, isInbound. A concrete subclass implements setIsInbound, and
 * getIsInbound returns the stored field, which is null until assigned. Every static inflate and
 * bind overload passes R.layout.smi_entry_placeholder to ViewDataBinding; the short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;

public abstract class SmiEntryPlaceholderBinding extends ViewDataBinding {
  /**
   * Boxed so it can be null as well as true or false; null is the starting value.
   */
  @Bindable
  protected java.lang.Boolean mIsInbound;

  @NonNull
  public final ConstraintLayout smiEntryPlaceholderContainer;

  /**
   * Only the container is kept; the count of observed local fields goes to ViewDataBinding
   * unchanged.
   */
  protected SmiEntryPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout smiEntryPlaceholderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smiEntryPlaceholderContainer = smiEntryPlaceholderContainer;
  }

  public abstract void setIsInbound(@Nullable java.lang.Boolean isInbound);

  @Nullable
  public java.lang.Boolean getIsInbound() {
    return mIsInbound;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root, following
   * LayoutInflater rules.
   */
  @NonNull
  public static SmiEntryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiEntryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiEntryPlaceholderBinding>inflateInternal(inflater, R.layout.smi_entry_placeholder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
   * parent.
   */
  @NonNull
  public static SmiEntryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiEntryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmiEntryPlaceholderBinding>inflateInternal(inflater, R.layout.smi_entry_placeholder, null, false, component);
  }

  /**
   * Expects a view inflated from smi_entry_placeholder and returns it wrapped in this binding
   * type.
   */
  public static SmiEntryPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiEntryPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmiEntryPlaceholderBinding)bind(component, view, R.layout.smi_entry_placeholder);
  }
}
