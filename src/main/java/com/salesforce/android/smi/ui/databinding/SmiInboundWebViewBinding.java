/*
 * Gives callers a typed handle for the smi_inbound_web_view layout, obtained through an inflate or
 * bind factory. Through its final fields the handle exposes the root container, the inner frame
 * and the nested web-view binding. The view model and the inbound web view entry are kept in
 * protected fields: the getters return them, and a concrete subclass fills them through the
 * abstract setters. Factories without a component argument pass DataBindingUtil's default
 * component on, so each one ends in inflateInternal or the base bind lookup for this layout id.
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

public abstract class SmiInboundWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout urlPreviewContainer;

  /**
   * The web view content comes from an included layout, so it is held as a nested binding and not
   * as a plain view.
   */
  @NonNull
  public final SmiWebViewBinding webViewContainer;

  @NonNull
  public final FrameLayout webViewMessageContainer;

  @Bindable
  protected ConversationViewModel mViewModel;

  @Bindable
  protected UIConversationEntry.InboundWebView mInboundWebView;

  /**
   * Only stores the views it is handed. _localFieldCount sets how many observable slots the base
   * class tracks.
   */
  protected SmiInboundWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout urlPreviewContainer, SmiWebViewBinding webViewContainer,
      FrameLayout webViewMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.urlPreviewContainer = urlPreviewContainer;
    this.webViewContainer = webViewContainer;
    this.webViewMessageContainer = webViewMessageContainer;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setInboundWebView(@Nullable UIConversationEntry.InboundWebView inboundWebView);

  @Nullable
  public UIConversationEntry.InboundWebView getInboundWebView() {
    return mInboundWebView;
  }

  @NonNull
  public static SmiInboundWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiInboundWebViewBinding>inflateInternal(inflater, R.layout.smi_inbound_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static SmiInboundWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root stays unattached until the
    // caller adds it.
    return ViewDataBinding.<SmiInboundWebViewBinding>inflateInternal(inflater, R.layout.smi_inbound_web_view, null, false, component);
  }

  public static SmiInboundWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiInboundWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (SmiInboundWebViewBinding)bind(component, view, R.layout.smi_inbound_web_view);
  }
}
