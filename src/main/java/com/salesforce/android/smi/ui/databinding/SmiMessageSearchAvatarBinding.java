/*
 * Holds the avatar views for a message-search entry (a bot avatar image, an icon container, and an
 * initials avatar with its text) together with a bindable UIConversationEntry.MessageSearch. The
 * constructor only stores the views a subclass supplies, and the subclass implements
 * setMessageSearch. The static inflate and bind helpers all target smi_message_search_avatar; the
 * shorter forms use DataBindingUtil's default component.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

public abstract class SmiMessageSearchAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView botAvatar;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final ConstraintLayout initialsAvatar;

  @NonNull
  public final TextView initialsText;

  /**
   * Written by the subclass's setter; getMessageSearch returns null until one is set.
   */
  @Bindable
  protected UIConversationEntry.MessageSearch mMessageSearch;

  protected SmiMessageSearchAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView botAvatar, ConstraintLayout iconContainer,
      ConstraintLayout initialsAvatar, TextView initialsText) {
    // The local field count goes to the superclass; the four views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.botAvatar = botAvatar;
    this.iconContainer = iconContainer;
    this.initialsAvatar = initialsAvatar;
    this.initialsText = initialsText;
  }

  /**
   * The subclass decides how the entry drives the bot avatar and the initials.
   */
  public abstract void setMessageSearch(@Nullable UIConversationEntry.MessageSearch messageSearch);

  @Nullable
  public UIConversationEntry.MessageSearch getMessageSearch() {
    return mMessageSearch;
  }

  @NonNull
  public static SmiMessageSearchAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiMessageSearchAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot flag are passed through to inflateInternal unchanged.
    return ViewDataBinding.<SmiMessageSearchAvatarBinding>inflateInternal(inflater, R.layout.smi_message_search_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static SmiMessageSearchAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiMessageSearchAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view, because there is no parent and attachToRoot is false.
    return ViewDataBinding.<SmiMessageSearchAvatarBinding>inflateInternal(inflater, R.layout.smi_message_search_avatar, null, false, component);
  }

  public static SmiMessageSearchAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiMessageSearchAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from smi_message_search_avatar.
    return (SmiMessageSearchAvatarBinding)bind(component, view, R.layout.smi_message_search_avatar);
  }
}
