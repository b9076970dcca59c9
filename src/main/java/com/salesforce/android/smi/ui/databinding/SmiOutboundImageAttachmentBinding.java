/*
 * Defines the binding contract for the smi_outbound_image_attachment layout. It holds a
 * ConstraintLayout container and an ImageView fixed at construction, plus two bindable variables:
 * an OutboundAttachment and a ConversationViewModel. Setters are abstract and left to a subclass,
 * while getters hand back the protected fields. Componentless inflate and bind overloads pass
 * DataBindingUtil's default component on to the deprecated overloads, which use
 * R.layout.smi_outbound_image_attachment.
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

public abstract class SmiOutboundImageAttachmentBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the container cannot be swapped after construction.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout outboundImageAttachmentContainer;

  /**
   * The ImageView shown inside the container; like the container it is fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final android.widget.ImageView outboundImageAttachmentView;


  /**
   * The variable is named for images, but its type is the general OutboundAttachment, so any
   * outbound attachment entry fits.
   */
  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundAttachment mOutboundImageAttachment;

  /**
   * Starts null; getViewModel returns null until a subclass assigns it.
   */
  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel mViewModel;


  /**
   * _localFieldCount is passed to ViewDataBinding; the two views are stored in declaration order.
   */
  protected SmiOutboundImageAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout outboundImageAttachmentContainer, android.widget.ImageView outboundImageAttachmentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outboundImageAttachmentContainer = outboundImageAttachmentContainer;
    this.outboundImageAttachmentView = outboundImageAttachmentView;
  }

  /**
   * Abstract so the concrete binding can mark its own dirty bit and schedule a rebind on each
   * change.
   */
  public abstract void setOutboundImageAttachment(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundAttachment outboundImageAttachment);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundAttachment getOutboundImageAttachment() {
    // Returns the stored field as it is, or null if nothing has been set.
    return mOutboundImageAttachment;
  }

  /**
   * Null is accepted and clears the view model.
   */
  public abstract void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiOutboundImageAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundImageAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root LayoutInflater ignores attachToRoot and returns the view detached.
    return ViewDataBinding.<SmiOutboundImageAttachmentBinding>inflateInternal(inflater, R.layout.smi_outbound_image_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static SmiOutboundImageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundImageAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root to a container itself.
    return ViewDataBinding.<SmiOutboundImageAttachmentBinding>inflateInternal(inflater, R.layout.smi_outbound_image_attachment, null, false, component);
  }

  public static SmiOutboundImageAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiOutboundImageAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from smi_outbound_image_attachment; any other layout resolves to
    // a different binding type and the cast fails.
    return (SmiOutboundImageAttachmentBinding)bind(component, view, R.layout.smi_outbound_image_attachment);
  }
}
