/*
 * Holds the views of the smi_dialog layout: title and message text views, a positive button, and
 * two bindable inputs, a DialogViewModel and a DialogConfig. SmiDialogBindingImpl implements the
 * two setters. Each setter stores its field, marks it dirty and schedules a rebind, after which
 * the config drives the texts and the view model drives the click handlers. The static inflate and
 * bind factories all pass R.layout.smi_dialog to ViewDataBinding.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.dialog.DialogConfig;
import com.salesforce.android.smi.ui.internal.dialog.DialogViewModel;

public abstract class SmiDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Read during binding to attach the positive and negative button click callbacks.
   */
  @Bindable
  protected DialogViewModel mViewModel;

  /**
   * Source of the dialog's title, message and both button texts during binding.
   */
  @Bindable
  protected DialogConfig mDialogConfig;

  /**
   * The negative button is not passed here; only the subclass keeps a reference to it.
   */
  protected SmiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, Button positiveButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable DialogViewModel viewModel);

  @Nullable
  public DialogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDialogConfig(@Nullable DialogConfig dialogConfig);

  @Nullable
  public DialogConfig getDialogConfig() {
    return mDialogConfig;
  }

  @NonNull
  public static SmiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiDialogBinding>inflateInternal(inflater, R.layout.smi_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view comes back detached.
   */
  @NonNull
  public static SmiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmiDialogBinding>inflateInternal(inflater, R.layout.smi_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from smi_dialog, using the default component.
   */
  public static SmiDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmiDialogBinding)bind(component, view, R.layout.smi_dialog);
  }
}
