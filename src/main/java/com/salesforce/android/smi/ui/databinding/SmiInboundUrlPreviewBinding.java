/*
 * Gives callers a typed handle for the smi_inbound_url_preview layout, obtained through an inflate
 * or bind factory. Through its final fields the handle exposes the avatar, rich-link and footer
 * nested bindings and the two container views. The view model and the inbound URL preview entry
 * are kept in protected fields: the getters return them, and a concrete subclass fills them
 * through the abstract setters. Each factory without a component argument passes DataBindingUtil's
 * default component to its sibling, so every path ends in inflateInternal or the base bind lookup
 * for this one layout id.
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

public abstract class SmiInboundUrlPreviewBinding extends ViewDataBinding {
  /**
   * The avatar comes from an included layout, so it is held as its own ViewDataBinding and its
   * views are reached through it.
   */
  @NonNull
  public final SmiInboundAvatarBinding imageMessageProfile;

  @NonNull
  public final SmiRichLinkBinding richLinkContainer;

  @NonNull
  public final ConstraintLayout urlPreviewContainer;

  @NonNull
  public final SmiInboundFooterBinding urlPreviewFooter;

  @NonNull
  public final FrameLayout urlPreviewMessageContainer;

  @Bindable
  protected ConversationViewModel mViewModel;

  @Bindable
  protected UIConversationEntry.InboundUrlPreview mInboundUrlPreview;

  /**
   * Only stores what it is handed. _localFieldCount tells the base class how many observable slots
   * to track for this binding.
   */
  protected SmiInboundUrlPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmiInboundAvatarBinding imageMessageProfile, SmiRichLinkBinding richLinkContainer,
      ConstraintLayout urlPreviewContainer, SmiInboundFooterBinding urlPreviewFooter,
      FrameLayout urlPreviewMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMessageProfile = imageMessageProfile;
    this.richLinkContainer = richLinkContainer;
    this.urlPreviewContainer = urlPreviewContainer;
    this.urlPreviewFooter = urlPreviewFooter;
    this.urlPreviewMessageContainer = urlPreviewMessageContainer;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setInboundUrlPreview(@Nullable UIConversationEntry.InboundUrlPreview inboundUrlPreview);

  @Nullable
  public UIConversationEntry.InboundUrlPreview getInboundUrlPreview() {
    return mInboundUrlPreview;
  }

  @NonNull
  public static SmiInboundUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot and root are passed through unchanged, so the same rules as for a plain layout
    // inflation apply to the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiInboundUrlPreviewBinding>inflateInternal(inflater, R.layout.smi_inbound_url_preview, root, attachToRoot, component);
  }

  @NonNull
  public static SmiInboundUrlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root view is created unattached, and the caller adds it to a hierarchy
    // itself.
    return ViewDataBinding.<SmiInboundUrlPreviewBinding>inflateInternal(inflater, R.layout.smi_inbound_url_preview, null, false, component);
  }

  public static SmiInboundUrlPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiInboundUrlPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is given this layout id, and its result is cast to this type, so the view
    // must come from the same layout.
    return (SmiInboundUrlPreviewBinding)bind(component, view, R.layout.smi_inbound_url_preview);
  }
}
