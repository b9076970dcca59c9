/*
 * Holds the views of the smi_date_break_header layout: two divider views, a header text view, and
 * two nullable bindable inputs, a Long timestamp and a Boolean displayTime flag. A concrete
 * subclass implements both setters, and the getters return the stored fields, which start as null.
 * Instances come from the static inflate and bind factories, all of which pass
 * R.layout.smi_date_break_header to the base ViewDataBinding helpers.
 */
package com.salesforce.android.smi.ui.databinding;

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

public abstract class SmiDateBreakHeaderBinding extends ViewDataBinding {
  /**
   * Boxed, so it can hold null as well as a number; it is null until a setter assigns it.
   */
  @Bindable
  protected java.lang.Long mTimestamp;

  /**
   * Boxed Boolean, so null is possible in addition to true and false, and null is the initial
   * value.
   */
  @Bindable
  protected java.lang.Boolean mDisplayTime;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final TextView placeholderSystemHeader;

  /**
   * Keeps the views found in the layout; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected SmiDateBreakHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerEnd, View dividerStart, TextView placeholderSystemHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.placeholderSystemHeader = placeholderSystemHeader;
  }

  public abstract void setTimestamp(@Nullable java.lang.Long timestamp);

  @Nullable
  public java.lang.Long getTimestamp() {
    return mTimestamp;
  }

  public abstract void setDisplayTime(@Nullable java.lang.Boolean displayTime);

  @Nullable
  public java.lang.Boolean getDisplayTime() {
    return mDisplayTime;
  }

  /**
   * Default-component overload. If root is null, there is no parent to attach to, whatever
   * attachToRoot says.
   */
  @NonNull
  public static SmiDateBreakHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiDateBreakHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiDateBreakHeaderBinding>inflateInternal(inflater, R.layout.smi_date_break_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  public static SmiDateBreakHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiDateBreakHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmiDateBreakHeaderBinding>inflateInternal(inflater, R.layout.smi_date_break_header, null, false, component);
  }

  /**
   * Binds to a view already inflated from smi_date_break_header, using the default component.
   */
  public static SmiDateBreakHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiDateBreakHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmiDateBreakHeaderBinding)bind(component, view, R.layout.smi_date_break_header);
  }
}
