/*
 * Base binding for the smi_inbound_avatar layout, exposing four views found at construction, an
 * ImageView and a TextView plus two ConstraintLayouts, and two bindable variables: an
 * InboundMessage and a Boolean visibility flag. Subclasses must implement the two setters, and the
 * getters return whatever was last stored in the protected fields, which may be null. Static
 * inflate and bind overloads fall back to DataBindingUtil's default component and delegate to the
 * overloads that take a component, which reach inflateInternal or bind with the smi_inbound_avatar
 * layout id.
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

public abstract class SmiInboundAvatarBinding extends ViewDataBinding {
  /**
   * This field and the three after it are final and set once by the constructor, so the views
   * cannot be swapped after binding.
   */
  @NonNull
  public final android.widget.ImageView botAvatar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout iconContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout initialsAvatar;

  @NonNull
  public final android.widget.TextView initialsText;


  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage mInboundMessage;

  @Bindable
  protected java.lang.Boolean mIsVisible;


  /**
   * The view arguments must come in this order, because a subclass passes them from its mapped
   * bindings array.
   */
  protected SmiInboundAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView botAvatar, androidx.constraintlayout.widget.ConstraintLayout iconContainer, androidx.constraintlayout.widget.ConstraintLayout initialsAvatar, android.widget.TextView initialsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botAvatar = botAvatar;
    this.iconContainer = iconContainer;
    this.initialsAvatar = initialsAvatar;
    this.initialsText = initialsText;
  }

  /**
   * Implementations store the value into mInboundMessage and schedule a rebind, which the getter
   * then reflects.
   */
  public abstract void setInboundMessage(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage inboundMessage);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundMessage getInboundMessage() {
    return mInboundMessage;
  }

  /**
   * A null Boolean is allowed here, so code reading getIsVisible must handle null as well as true
   * and false.
   */
  public abstract void setIsVisible(@Nullable java.lang.Boolean isVisible);

  @Nullable
  public java.lang.Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static SmiInboundAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiInboundAvatarBinding>inflateInternal(inflater, R.layout.smi_inbound_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static SmiInboundAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInboundAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot set to false.
    return ViewDataBinding.<SmiInboundAvatarBinding>inflateInternal(inflater, R.layout.smi_inbound_avatar, null, false, component);
  }

  public static SmiInboundAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiInboundAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the smi_inbound_avatar layout.
    return (SmiInboundAvatarBinding)bind(component, view, R.layout.smi_inbound_avatar);
  }
}
