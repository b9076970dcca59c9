/*
 * Declares the typed view fields and the view-model slot for the chat input layout, plus static
 * factories that inflate that layout or bind an existing view of it. A concrete subclass supplies
 * setViewModel and the binding logic. The overloads without a component delegate to the default
 * DataBindingUtil component.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;

public abstract class SmiConversationInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton chatAddButton;

  @NonNull
  public final ImageButton chatSendMessageButton;

  @NonNull
  public final LinearLayout inputTextLayoutContainer;

  @NonNull
  public final ConstraintLayout layoutChatbox;

  @NonNull
  public final SmiInputListBinding layoutImagePreview;

  @NonNull
  public final EditText sendMessageTextField;

  @Bindable
  protected ConversationViewModel mViewModel;

  /**
   * Each view field is assigned exactly once here, from views the subclass has already located.
   * _localFieldCount sizes the slots for observed fields.
   */
  protected SmiConversationInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton chatAddButton, ImageButton chatSendMessageButton,
      LinearLayout inputTextLayoutContainer, ConstraintLayout layoutChatbox,
      SmiInputListBinding layoutImagePreview, EditText sendMessageTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatAddButton = chatAddButton;
    this.chatSendMessageButton = chatSendMessageButton;
    this.inputTextLayoutContainer = inputTextLayoutContainer;
    this.layoutChatbox = layoutChatbox;
    this.layoutImagePreview = layoutImagePreview;
    this.sendMessageTextField = sendMessageTextField;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiConversationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the resulting binding is built for
    // R.layout.smi_conversation_input.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiConversationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SmiConversationInputBinding>inflateInternal(inflater, R.layout.smi_conversation_input, root, attachToRoot, component);
  }

  @NonNull
  public static SmiConversationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiConversationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the layout's root parameters are not applied by a
    // parent.
    return ViewDataBinding.<SmiConversationInputBinding>inflateInternal(inflater, R.layout.smi_conversation_input, null, false, component);
  }

  @NonNull
  public static SmiConversationInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiConversationInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist instead of inflating new ones; the result is cast to this
    // type.
    return (SmiConversationInputBinding)bind(component, view, R.layout.smi_conversation_input);
  }
}
