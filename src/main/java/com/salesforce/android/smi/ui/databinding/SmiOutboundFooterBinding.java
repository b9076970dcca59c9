/*
 * Holds the views and the bindable outbound message of the smi_outbound_footer layout: a date, a
 * status text and a divider inside a ConstraintLayout container. Setting the message is left to a
 * subclass, and the getter returns the stored field. Static factories inflate or bind the layout
 * by its id, using the default binding component unless a component is passed.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

public abstract class SmiOutboundFooterBinding extends ViewDataBinding {
  /**
   * Nullable, and stays null until a subclass's setOutboundMessage stores a value.
   */
  @Bindable
  protected UIConversationEntry.OutboundMessage mOutboundMessage;

  @NonNull
  public final TextView conversationEntryDate;

  @NonNull
  public final ConstraintLayout conversationEntryFooterContainer;

  @NonNull
  public final TextView conversationEntryFooterDivider;

  @NonNull
  public final TextView conversationEntryStatus;

  /**
   * The four views arrive already located and are stored as final fields, so they cannot be
   * swapped after construction.
   */
  protected SmiOutboundFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView conversationEntryDate, ConstraintLayout conversationEntryFooterContainer,
      TextView conversationEntryFooterDivider, TextView conversationEntryStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationEntryDate = conversationEntryDate;
    this.conversationEntryFooterContainer = conversationEntryFooterContainer;
    this.conversationEntryFooterDivider = conversationEntryFooterDivider;
    this.conversationEntryStatus = conversationEntryStatus;
  }

  public abstract void setOutboundMessage(@Nullable UIConversationEntry.OutboundMessage outboundMessage);

  @Nullable
  public UIConversationEntry.OutboundMessage getOutboundMessage() {
    return mOutboundMessage;
  }

  @NonNull
  public static SmiOutboundFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The deprecated overloads that take a component do the actual inflation, with the layout id
    // fixed to smi_outbound_footer.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SmiOutboundFooterBinding>inflateInternal(inflater, R.layout.smi_outbound_footer, parent, attachToParent, component);
  }

  @NonNull
  public static SmiOutboundFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmiOutboundFooterBinding>inflateInternal(inflater, R.layout.smi_outbound_footer, null, false, component);
  }

  @NonNull
  public static SmiOutboundFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to smi_outbound_footer.
    return (SmiOutboundFooterBinding)bind(component, view, R.layout.smi_outbound_footer);
  }
}
