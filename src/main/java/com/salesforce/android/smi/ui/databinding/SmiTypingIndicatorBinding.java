/*
 * Typed binding for the smi_typing_indicator layout. It holds the container, a message text view,
 * an overflow image and three nested SmiInboundAvatarBinding instances for avatar slots, plus one
 * bindable UIConversationEntry.TypingIndicator. The abstract setTypingIndicator, implemented in a
 * subclass, stores the indicator, and getTypingIndicator reads it back. The static inflate and
 * bind overloads all target R.layout.smi_typing_indicator and differ only in the parent, the
 * attach flag and whether the default DataBindingComponent is used.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

public abstract class SmiTypingIndicatorBinding extends ViewDataBinding {
  /**
   * avatar1 to avatar3 are nested bindings, not views, so their contents are reached through each
   * binding's own fields.
   */
  @NonNull
  public final SmiInboundAvatarBinding avatar1;

  @NonNull
  public final SmiInboundAvatarBinding avatar2;

  @NonNull
  public final SmiInboundAvatarBinding avatar3;

  @NonNull
  public final ImageView avatarMore;

  @NonNull
  public final TextView textInboundMessageBody;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout typingIndicatorContainer;

  /**
   * Holds the TypingIndicator subtype rather than any UIConversationEntry; it stays null until
   * setTypingIndicator runs.
   */
  @Bindable
  protected UIConversationEntry.TypingIndicator mTypingIndicator;

  /**
   * All six references arrive already resolved, and the constructor keeps them as given.
   */
  protected SmiTypingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmiInboundAvatarBinding avatar1, SmiInboundAvatarBinding avatar2,
      SmiInboundAvatarBinding avatar3, ImageView avatarMore, TextView textInboundMessageBody,
      androidx.constraintlayout.widget.ConstraintLayout typingIndicatorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarMore = avatarMore;
    this.textInboundMessageBody = textInboundMessageBody;
    this.typingIndicatorContainer = typingIndicatorContainer;
  }

  public abstract void setTypingIndicator(@Nullable UIConversationEntry.TypingIndicator typingIndicator);

  @Nullable
  public UIConversationEntry.TypingIndicator getTypingIndicator() {
    return mTypingIndicator;
  }

  @NonNull
  public static SmiTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; attachToRoot decides whether root becomes
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiTypingIndicatorBinding>inflateInternal(inflater, R.layout.smi_typing_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static SmiTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached.
    return ViewDataBinding.<SmiTypingIndicatorBinding>inflateInternal(inflater, R.layout.smi_typing_indicator, null, false, component);
  }

  public static SmiTypingIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiTypingIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an smi_typing_indicator layout.
    return (SmiTypingIndicatorBinding)bind(component, view, R.layout.smi_typing_indicator);
  }
}
