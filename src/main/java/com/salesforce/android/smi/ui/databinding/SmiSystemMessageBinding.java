/*
 * Typed binding for the smi_system_message layout. It holds a divider view and the system message
 * TextView as final fields and one bindable UIConversationEntry item. setItem is abstract and
 * implemented by the concrete binding for the layout, while getItem just returns the stored entry.
 * Every inflate and bind overload resolves to R.layout.smi_system_message, with either an explicit
 * component or the default one from DataBindingUtil.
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
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

public abstract class SmiSystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final View dividerRule;

  @NonNull
  public final TextView systemMessageTextView;

  /**
   * Stays null until setItem is called on the concrete binding.
   */
  @Bindable
  protected UIConversationEntry mItem;

  /**
   * The subclass locates the views, and this constructor only stores them.
   */
  protected SmiSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerRule, TextView systemMessageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerRule = dividerRule;
    this.systemMessageTextView = systemMessageTextView;
  }

  public abstract void setItem(@Nullable UIConversationEntry item);

  @Nullable
  public UIConversationEntry getItem() {
    return mItem;
  }

  @NonNull
  public static SmiSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view stays detached, and root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiSystemMessageBinding>inflateInternal(inflater, R.layout.smi_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static SmiSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back without a parent.
    return ViewDataBinding.<SmiSystemMessageBinding>inflateInternal(inflater, R.layout.smi_system_message, null, false, component);
  }

  public static SmiSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an smi_system_message layout.
    return (SmiSystemMessageBinding)bind(component, view, R.layout.smi_system_message);
  }
}
