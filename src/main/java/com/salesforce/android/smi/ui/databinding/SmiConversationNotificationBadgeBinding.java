/*
 * Holds the views of the smi_conversation_notification_badge layout: the badge's button text, icon
 * and container, plus a bindable ConversationViewModel. Callers get an instance from the static
 * inflate or bind factories, each of which ends in ViewDataBinding.inflateInternal or bind with
 * that layout id. They then pass in the view model through setViewModel, which a concrete subclass
 * implements. getViewModel returns the mViewModel field as it stands, which is null until a setter
 * assigns it.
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
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;

public abstract class SmiConversationNotificationBadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView notificationButton;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ConstraintLayout smiConversationNotificationBadge;

  @Bindable
  protected ConversationViewModel mViewModel;

  /**
   * Keeps the three views found in the inflated layout. The base constructor receives the binding
   * component, the root view and the count of observed local fields unchanged.
   */
  protected SmiConversationNotificationBadgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView notificationButton, ImageView notificationIcon,
      ConstraintLayout smiConversationNotificationBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationButton = notificationButton;
    this.notificationIcon = notificationIcon;
    this.smiConversationNotificationBadge = smiConversationNotificationBadge;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent(). With attachToRoot true and a non-null root,
   * the inflated tree is added to root, following LayoutInflater rules.
   */
  @NonNull
  public static SmiConversationNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiConversationNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiConversationNotificationBadgeBinding>inflateInternal(inflater, R.layout.smi_conversation_notification_badge, root, attachToRoot, component);
  }

  /**
   * Uses the default component and reaches the overload below, which inflates with a null parent
   * and attachToRoot false. The root therefore comes back detached and without layout params from
   * a parent.
   */
  @NonNull
  public static SmiConversationNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiConversationNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmiConversationNotificationBadgeBinding>inflateInternal(inflater, R.layout.smi_conversation_notification_badge, null, false, component);
  }

  /**
   * Wraps an existing view that must already be the root of smi_conversation_notification_badge,
   * because bind is given that layout id. The result is cast to this type.
   */
  public static SmiConversationNotificationBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiConversationNotificationBadgeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmiConversationNotificationBadgeBinding)bind(component, view, R.layout.smi_conversation_notification_badge);
  }
}
