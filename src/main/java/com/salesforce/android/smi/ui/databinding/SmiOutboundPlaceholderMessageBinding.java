/*
 * Declares the views and the footer-visibility variable that a concrete binding of the placeholder
 * outbound message layout fills in, plus static factories that inflate or bind that layout.
 * Subclasses pass the root container, the message text view and its frame container to the
 * constructor, which keeps them as final fields. The overloads without a component argument
 * delegate to those that take one, supplying DataBindingUtil's default component.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;

public abstract class SmiOutboundPlaceholderMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout outboundStaticContentTextContainer;

  @NonNull
  public final TextView textOutboundMessageBody;

  @NonNull
  public final FrameLayout textOutboundMessageContainer;

  /**
   * Returned by getIsFooterVisible. It is null until the concrete setter stores a value.
   */
  @Bindable
  protected Boolean mIsFooterVisible;

  protected SmiOutboundPlaceholderMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout outboundStaticContentTextContainer,
      TextView textOutboundMessageBody, FrameLayout textOutboundMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outboundStaticContentTextContainer = outboundStaticContentTextContainer;
    this.textOutboundMessageBody = textOutboundMessageBody;
    this.textOutboundMessageContainer = textOutboundMessageContainer;
  }

  /**
   * The getter below only returns mIsFooterVisible, so this setter is the only shown path that
   * changes what the getter reports.
   */
  public abstract void setIsFooterVisible(@Nullable Boolean isFooterVisible);

  @Nullable
  public Boolean getIsFooterVisible() {
    return mIsFooterVisible;
  }

  /**
   * Inflates smi_outbound_placeholder_message with the default component; when attachToRoot is
   * true, the new view is added to root.
   */
  @NonNull
  public static SmiOutboundPlaceholderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundPlaceholderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiOutboundPlaceholderMessageBinding>inflateInternal(inflater, R.layout.smi_outbound_placeholder_message, root, attachToRoot, component);
  }

  @NonNull
  public static SmiOutboundPlaceholderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundPlaceholderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without a root and is not attached anywhere.
    return ViewDataBinding.<SmiOutboundPlaceholderMessageBinding>inflateInternal(inflater, R.layout.smi_outbound_placeholder_message, null, false, component);
  }

  @NonNull
  public static SmiOutboundPlaceholderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiOutboundPlaceholderMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by this layout's id, so the view passed in has to be the root of
    // smi_outbound_placeholder_message.
    return (SmiOutboundPlaceholderMessageBinding)bind(component, view, R.layout.smi_outbound_placeholder_message);
  }
}
