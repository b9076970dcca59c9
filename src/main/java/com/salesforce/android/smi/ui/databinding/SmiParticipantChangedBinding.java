/*
 * Holds direct references to the views of the smi_participant_changed layout, including avatars,
 * name, date and dividers, plus the participant-changed entry they show. Every static inflate and
 * bind overload ends in the data binding library's inflateInternal or bind with this layout's
 * resource id. Those calls produce a concrete subclass, which must implement setParticipantChanged
 * to store the entry and update the views.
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

public abstract class SmiParticipantChangedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView botAvatar;

  @NonNull
  public final TextView conversationEntryDate;

  @NonNull
  public final TextView conversationEntryFooterDivider;

  @NonNull
  public final TextView conversationEntryName;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final ConstraintLayout initialsAvatar;

  @NonNull
  public final TextView initialsText;

  @Bindable
  protected UIConversationEntry.ParticipantChanged mParticipantChanged;

  protected SmiParticipantChangedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView botAvatar, TextView conversationEntryDate, TextView conversationEntryFooterDivider,
      TextView conversationEntryName, View dividerEnd, View dividerStart,
      ConstraintLayout iconContainer, ConstraintLayout initialsAvatar, TextView initialsText) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.botAvatar = botAvatar;
    this.conversationEntryDate = conversationEntryDate;
    this.conversationEntryFooterDivider = conversationEntryFooterDivider;
    this.conversationEntryName = conversationEntryName;
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.iconContainer = iconContainer;
    this.initialsAvatar = initialsAvatar;
    this.initialsText = initialsText;
  }

  public abstract void setParticipantChanged(@Nullable UIConversationEntry.ParticipantChanged participantChanged);

  @Nullable
  public UIConversationEntry.ParticipantChanged getParticipantChanged() {
    return mParticipantChanged;
  }

  @NonNull
  public static SmiParticipantChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiParticipantChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<SmiParticipantChangedBinding>inflateInternal(inflater, R.layout.smi_participant_changed, root, attachToRoot, component);
  }

  @NonNull
  public static SmiParticipantChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiParticipantChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated without parent layout params and is left
    // detached.
    return ViewDataBinding.<SmiParticipantChangedBinding>inflateInternal(inflater, R.layout.smi_participant_changed, null, false, component);
  }

  public static SmiParticipantChangedBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiParticipantChangedBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout's resource id and cast, so the view must come from
    // smi_participant_changed.
    return (SmiParticipantChangedBinding)bind(component, view, R.layout.smi_participant_changed);
  }
}
