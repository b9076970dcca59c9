/*
 * Declares the views and two bindable variables, an outbound URL preview entry and the
 * conversation view model, for the outbound URL preview layout, along with static factories that
 * inflate or bind it. The rich link area is held as a nested SmiRichLinkBinding rather than a
 * plain view, next to a ConstraintLayout and a FrameLayout container. Each variable has an
 * abstract setter for the concrete binding and a getter that returns the stored field. The
 * overloads without a component delegate to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

public abstract class SmiOutboundUrlPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout outboundImageContainer;

  /**
   * Nested binding for the included rich link layout. It is stored as the subclass passes it and
   * keeps its own variables and pending work.
   */
  @NonNull
  public final SmiRichLinkBinding outboundRichLinkContainer;

  @NonNull
  public final FrameLayout outboundUrlPreviewContainer;

  /**
   * Holds the preview entry for the getter below; it stays null until the concrete setter stores
   * one.
   */
  @Bindable
  protected UIConversationEntry.OutboundUrlPreview mOutboundUrlPreview;

  /**
   * Holds the view model for getViewModel; it is null until setViewModel stores a value.
   */
  @Bindable
  protected ConversationViewModel mViewModel;

  protected SmiOutboundUrlPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout outboundImageContainer, SmiRichLinkBinding outboundRichLinkContainer,
      FrameLayout outboundUrlPreviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outboundImageContainer = outboundImageContainer;
    this.outboundRichLinkContainer = outboundRichLinkContainer;
    this.outboundUrlPreviewContainer = outboundUrlPreviewContainer;
  }

  /**
   * getOutboundUrlPreview only returns the field, so what it reports depends on this setter
   * storing the value.
   */
  public abstract void setOutboundUrlPreview(@Nullable UIConversationEntry.OutboundUrlPreview outboundUrlPreview);

  @Nullable
  public UIConversationEntry.OutboundUrlPreview getOutboundUrlPreview() {
    return mOutboundUrlPreview;
  }

  /**
   * Like the preview setter, this must store into mViewModel for getViewModel to return the new
   * value.
   */
  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiOutboundUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates smi_outbound_url_preview under root with the given component, attaching the result
    // only when attachToRoot is true.
    return ViewDataBinding.<SmiOutboundUrlPreviewBinding>inflateInternal(inflater, R.layout.smi_outbound_url_preview, root, attachToRoot, component);
  }

  @NonNull
  public static SmiOutboundUrlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated layout has no root and is not attached.
    return ViewDataBinding.<SmiOutboundUrlPreviewBinding>inflateInternal(inflater, R.layout.smi_outbound_url_preview, null, false, component);
  }

  @NonNull
  public static SmiOutboundUrlPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundUrlPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by the smi_outbound_url_preview layout id, so the view has to be that layout's root.
    return (SmiOutboundUrlPreviewBinding)bind(component, view, R.layout.smi_outbound_url_preview);
  }
}
