/*
 * Holds the checkbox and error text views of the smi_prechat_checkbox_field layout together with
 * three bound inputs: a pre-chat field, its error type and the pre-chat view model. The getters
 * return whatever the setters of a concrete subclass last stored. Every static inflate and bind
 * overload passes this layout's resource id to the data binding library, which creates that
 * subclass. The subclass also decides how the inputs reach the views.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel;

public abstract class SmiPrechatCheckboxFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkboxErrorText;

  @NonNull
  public final CheckBox prechatCheckboxInput;

  /**
   * Error state for this field, kept apart from the field so that each can be set on its own.
   */
  @Bindable
  protected PreChatErrorType mPreChatErrorType;

  /**
   * The pre-chat field this checkbox represents.
   */
  @Bindable
  protected PreChatField mPreChatField;

  /**
   * The view model supplied to the layout for this field.
   */
  @Bindable
  protected PreChatViewModel mViewModel;

  protected SmiPrechatCheckboxFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView checkboxErrorText, CheckBox prechatCheckboxInput) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxErrorText = checkboxErrorText;
    this.prechatCheckboxInput = prechatCheckboxInput;
  }

  /**
   * Each of the three inputs has an abstract setter and a plain getter; the getter returns null
   * until its setter has stored a value.
   */
  public abstract void setPreChatField(@Nullable PreChatField preChatField);

  @Nullable
  public PreChatField getPreChatField() {
    return mPreChatField;
  }

  public abstract void setPreChatErrorType(@Nullable PreChatErrorType preChatErrorType);

  @Nullable
  public PreChatErrorType getPreChatErrorType() {
    return mPreChatErrorType;
  }

  public abstract void setViewModel(@Nullable PreChatViewModel viewModel);

  @Nullable
  public PreChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiPrechatCheckboxFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiPrechatCheckboxFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the returned root is not
    // added to it.
    return ViewDataBinding.<SmiPrechatCheckboxFieldBinding>inflateInternal(inflater, R.layout.smi_prechat_checkbox_field, root, attachToRoot, component);
  }

  @NonNull
  public static SmiPrechatCheckboxFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root gets no parent layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiPrechatCheckboxFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<SmiPrechatCheckboxFieldBinding>inflateInternal(inflater, R.layout.smi_prechat_checkbox_field, null, false, component);
  }

  public static SmiPrechatCheckboxFieldBinding bind(@NonNull View view) {
    // Wraps an already inflated checkbox field view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiPrechatCheckboxFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the smi_prechat_checkbox_field id, so the cast fits only views inflated from
    // that layout.
    return (SmiPrechatCheckboxFieldBinding)bind(component, view, R.layout.smi_prechat_checkbox_field);
  }
}
