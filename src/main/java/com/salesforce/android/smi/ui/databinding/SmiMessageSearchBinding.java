/*
 * Declares the binding contract for the smi_message_search layout. It holds seven final view
 * references set once in the constructor, one being a nested SmiMessageSearchAvatarBinding for the
 * profile image. It also holds three bindable variables: a text override, a MessageSearch entry
 * and a MessageSearchViewModel. Setters are abstract and left to a subclass, while getters return
 * the protected fields as they are. The componentless inflate and bind overloads pass
 * DataBindingUtil's default component on to the deprecated overloads, which use
 * R.layout.smi_message_search.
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

public abstract class SmiMessageSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView conversationEntryDate;

  @NonNull
  public final android.widget.TextView conversationEntryFooterDivider;

  @NonNull
  public final android.widget.TextView conversationEntryName;

  /**
   * The profile avatar is a binding in its own right, so its inner views are reached through this
   * field's own members.
   */
  @NonNull
  public final com.salesforce.android.smi.ui.databinding.SmiMessageSearchAvatarBinding imageMessageSearchProfile;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout messageSearchFooter;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout messageSearchStaticContentTextContainer;

  @NonNull
  public final android.widget.TextView textMessageSearchBody;


  /**
   * Nullable: the field starts null, and getTextOverride returns null until a subclass assigns it.
   */
  @Bindable
  protected java.lang.String mTextOverride;

  /**
   * Same MessageSearch type that SmiMessageSearchAvatarBinding takes, so one entry can feed both
   * bindings.
   */
  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.MessageSearch mMessageSearch;

  /**
   * The view model here is a MessageSearchViewModel, not the ConversationViewModel used by the
   * other message bindings.
   */
  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel mViewModel;


  /**
   * _localFieldCount goes to ViewDataBinding; every view argument is stored once in a final field
   * and cannot be replaced later.
   */
  protected SmiMessageSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView conversationEntryDate, android.widget.TextView conversationEntryFooterDivider, android.widget.TextView conversationEntryName, com.salesforce.android.smi.ui.databinding.SmiMessageSearchAvatarBinding imageMessageSearchProfile, androidx.constraintlayout.widget.ConstraintLayout messageSearchFooter, androidx.constraintlayout.widget.ConstraintLayout messageSearchStaticContentTextContainer, android.widget.TextView textMessageSearchBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationEntryDate = conversationEntryDate;
    this.conversationEntryFooterDivider = conversationEntryFooterDivider;
    this.conversationEntryName = conversationEntryName;
    this.imageMessageSearchProfile = imageMessageSearchProfile;
    this.messageSearchFooter = messageSearchFooter;
    this.messageSearchStaticContentTextContainer = messageSearchStaticContentTextContainer;
    this.textMessageSearchBody = textMessageSearchBody;
  }

  /**
   * Abstract so the concrete binding decides how a new value marks itself dirty and schedules a
   * rebind.
   */
  public abstract void setTextOverride(@Nullable java.lang.String textOverride);

  @Nullable
  public java.lang.String getTextOverride() {
    // Returns the field directly; it reflects only what a setter stored, not the text on screen.
    return mTextOverride;
  }

  /**
   * Null is allowed and is how the entry is cleared.
   */
  public abstract void setMessageSearch(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.MessageSearch messageSearch);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.MessageSearch getMessageSearch() {
    return mMessageSearch;
  }

  /**
   * Abstract like the other setters; the concrete binding stores the view model in mViewModel.
   */
  public abstract void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel viewModel);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiMessageSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the deprecated overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiMessageSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view is returned detached.
    return ViewDataBinding.<SmiMessageSearchBinding>inflateInternal(inflater, R.layout.smi_message_search, root, attachToRoot, component);
  }

  @NonNull
  public static SmiMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiMessageSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller is responsible for adding the root to a container.
    return ViewDataBinding.<SmiMessageSearchBinding>inflateInternal(inflater, R.layout.smi_message_search, null, false, component);
  }

  public static SmiMessageSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiMessageSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from smi_message_search; binding a different layout
    // yields a different binding type and the cast fails.
    return (SmiMessageSearchBinding)bind(component, view, R.layout.smi_message_search);
  }
}
