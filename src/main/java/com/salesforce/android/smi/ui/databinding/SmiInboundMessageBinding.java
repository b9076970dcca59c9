/*
 * Declares the typed binding for the smi_inbound_message layout. It holds the message body
 * TextView and two bindable variables: an inbound message entry and the conversation view model.
 * The static inflate and bind factories all pass that layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, and the non-deprecated ones supply DataBindingUtil's default component.
 * Subclasses implement the two setters, and the getters read the values back from the protected
 * fields.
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

public abstract class SmiInboundMessageBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass from its mapped views and assigned once in the constructor.
   */
  @NonNull
  public final android.widget.TextView textInboundMessageBody;


  /**
   * Protected so the subclass setter can store the value that getInboundMessage returns; null
   * while nothing has been set.
   */
  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage mInboundMessage;

  /**
   * Stored by the subclass setter and returned by getViewModel.
   */
  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel mViewModel;


  /**
   * The local field count tells the base class how many observable fields to track; the subclass
   * passes the mapped TextView in.
   */
  protected SmiInboundMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textInboundMessageBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInboundMessageBody = textInboundMessageBody;
  }

  public abstract void setInboundMessage(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage inboundMessage);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage getInboundMessage() {
    return mInboundMessage;
  }

  public abstract void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiInboundMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SmiInboundMessageBinding>inflateInternal(inflater, R.layout.smi_inbound_message, root, attachToRoot, component);
  }

  @NonNull
  public static SmiInboundMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<SmiInboundMessageBinding>inflateInternal(inflater, R.layout.smi_inbound_message, null, false, component);
  }

  public static SmiInboundMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiInboundMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (SmiInboundMessageBinding)bind(component, view, R.layout.smi_inbound_message);
  }
}
