/*
 * Holds the views of the smi_inbound_footer layout: its date, divider and name text views, and one
 * nullable bindable UIConversationEntry.InboundMessage. A concrete subclass implements
 * setInboundMessage, and getInboundMessage returns the stored field, which is null until assigned.
 * All static inflate and bind overloads pass R.layout.smi_inbound_footer to ViewDataBinding; the
 * shorter ones supply DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class SmiInboundFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView conversationEntryDate;

  @NonNull
  public final TextView conversationEntryFooterDivider;

  @NonNull
  public final TextView conversationEntryName;

  @Bindable
  protected UIConversationEntry.InboundMessage mInboundMessage;

  /**
   * Keeps the three text views found in the inflated layout; the observed field count goes to
   * ViewDataBinding unchanged.
   */
  protected SmiInboundFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView conversationEntryDate, TextView conversationEntryFooterDivider,
      TextView conversationEntryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationEntryDate = conversationEntryDate;
    this.conversationEntryFooterDivider = conversationEntryFooterDivider;
    this.conversationEntryName = conversationEntryName;
  }

  public abstract void setInboundMessage(@Nullable UIConversationEntry.InboundMessage inboundMessage);

  @Nullable
  public UIConversationEntry.InboundMessage getInboundMessage() {
    return mInboundMessage;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root, as
   * LayoutInflater does.
   */
  @NonNull
  public static SmiInboundFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiInboundFooterBinding>inflateInternal(inflater, R.layout.smi_inbound_footer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and with attachToRoot false, so the root view comes back detached.
   */
  @NonNull
  public static SmiInboundFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmiInboundFooterBinding>inflateInternal(inflater, R.layout.smi_inbound_footer, null, false, component);
  }

  /**
   * Wraps a view already inflated from smi_inbound_footer, using the default component.
   */
  public static SmiInboundFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiInboundFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmiInboundFooterBinding)bind(component, view, R.layout.smi_inbound_footer);
  }
}
