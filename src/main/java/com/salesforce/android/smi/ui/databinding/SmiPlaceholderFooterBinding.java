/*
 * Holds the date, status and container views of the smi_placeholder_footer layout, which declares
 * no bound variables. The static inflate overloads and bind methods all pass this layout's
 * resource id to the data binding library, which returns a concrete subclass populated with these
 * views. Views are reached through the final fields, and no data is pushed into them here.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;

public abstract class SmiPlaceholderFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView conversationEntryDate;

  @NonNull
  public final ConstraintLayout conversationEntryFooterContainer;

  @NonNull
  public final TextView conversationEntryStatus;

  protected SmiPlaceholderFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView conversationEntryDate, ConstraintLayout conversationEntryFooterContainer,
      TextView conversationEntryStatus) {
    // The subclass supplies the three views in the order declared here after mapping them from the
    // inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationEntryDate = conversationEntryDate;
    this.conversationEntryFooterContainer = conversationEntryFooterContainer;
    this.conversationEntryStatus = conversationEntryStatus;
  }

  @NonNull
  public static SmiPlaceholderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiPlaceholderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the returned root is not
    // added to it.
    return ViewDataBinding.<SmiPlaceholderFooterBinding>inflateInternal(inflater, R.layout.smi_placeholder_footer, root, attachToRoot, component);
  }

  @NonNull
  public static SmiPlaceholderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root gets no parent layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiPlaceholderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means inflateInternal returns a detached root.
    return ViewDataBinding.<SmiPlaceholderFooterBinding>inflateInternal(inflater, R.layout.smi_placeholder_footer, null, false, component);
  }

  public static SmiPlaceholderFooterBinding bind(@NonNull View view) {
    // Wraps an already inflated footer view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiPlaceholderFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from smi_placeholder_footer, because the lookup uses
    // that layout id.
    return (SmiPlaceholderFooterBinding)bind(component, view, R.layout.smi_placeholder_footer);
  }
}
