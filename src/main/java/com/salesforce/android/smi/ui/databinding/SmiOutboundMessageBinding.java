/*
 * Defines the binding contract for the smi_outbound_message layout. It holds three final views: a
 * ConstraintLayout text container, a body TextView and a FrameLayout for a URL preview. It also
 * holds three bindable variables: a selection flag, an OutboundMessage and a
 * ConversationViewModel. Setters are abstract and left to a subclass, and getters return the
 * protected fields directly. Componentless inflate and bind overloads supply DataBindingUtil's
 * default component to the deprecated overloads that use R.layout.smi_outbound_message.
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

public abstract class SmiOutboundMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout outboundStaticContentTextContainer;

  @NonNull
  public final android.widget.TextView textOutboundMessageBody;

  /**
   * A FrameLayout, so it works as a plain container into which preview content can be placed.
   */
  @NonNull
  public final android.widget.FrameLayout urlPreviewMessageContainer;


  /**
   * A boxed Boolean that starts null; callers of getIsSelected must check for null before
   * unboxing, or a NullPointerException follows.
   */
  @Bindable
  protected java.lang.Boolean mIsSelected;

  /**
   * Starts null; getOutboundMessage returns null until a subclass assigns it.
   */
  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundMessage mOutboundMessage;

  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel mViewModel;


  /**
   * _localFieldCount goes to ViewDataBinding; each view is stored once in a final field in
   * declaration order.
   */
  protected SmiOutboundMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout outboundStaticContentTextContainer, android.widget.TextView textOutboundMessageBody, android.widget.FrameLayout urlPreviewMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outboundStaticContentTextContainer = outboundStaticContentTextContainer;
    this.textOutboundMessageBody = textOutboundMessageBody;
    this.urlPreviewMessageContainer = urlPreviewMessageContainer;
  }

  /**
   * Takes a nullable Boolean, so null is a valid third state besides true and false.
   */
  public abstract void setIsSelected(@Nullable java.lang.Boolean isSelected);

  @Nullable
  public java.lang.Boolean getIsSelected() {
    // May return null, as described on the field; e.g. boolean b = getIsSelected() throws when
    // nothing has been set.
    return mIsSelected;
  }

  /**
   * Abstract so the concrete binding marks its own dirty bit and requests a rebind.
   */
  public abstract void setOutboundMessage(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundMessage outboundMessage);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundMessage getOutboundMessage() {
    return mOutboundMessage;
  }

  public abstract void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel getViewModel() {
    // Returns the stored reference as it is, or null.
    return mViewModel;
  }

  @NonNull
  public static SmiOutboundMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only with a non-null root; otherwise the view is returned
    // detached.
    return ViewDataBinding.<SmiOutboundMessageBinding>inflateInternal(inflater, R.layout.smi_outbound_message, root, attachToRoot, component);
  }

  @NonNull
  public static SmiOutboundMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root.
    return ViewDataBinding.<SmiOutboundMessageBinding>inflateInternal(inflater, R.layout.smi_outbound_message, null, false, component);
  }

  public static SmiOutboundMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiOutboundMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from smi_outbound_message, whose layout id selects
    // this binding type.
    return (SmiOutboundMessageBinding)bind(component, view, R.layout.smi_outbound_message);
  }
}
