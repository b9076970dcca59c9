/*
 * Abstract binding for the smi_attachment_list layout, holding one RecyclerView and two bindable
 * variables: a set of inbound attachments and the conversation view model. The concrete subclass
 * implements both setters. All static inflate and bind overloads resolve to
 * R.layout.smi_attachment_list, so the view tree matches these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

public abstract class SmiAttachmentListBinding extends ViewDataBinding {
  /**
   * Changes to this field are announced under BR.inboundMultipleAttachments; its type is the
   * InboundAttachments variant of UIConversationEntry.
   */
  @Bindable
  protected UIConversationEntry.InboundAttachments mInboundMultipleAttachments;

  @Bindable
  protected ConversationViewModel mViewModel;

  /**
   * The only view exposed here; the subclass supplies it from the mapped view array, and it is
   * held in a final field.
   */
  public final RecyclerView smiInputList;

  protected SmiAttachmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView smiInputList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smiInputList = smiInputList;
  }

  public abstract void setInboundMultipleAttachments(@Nullable UIConversationEntry.InboundAttachments inboundMultipleAttachments);

  @Nullable
  public UIConversationEntry.InboundAttachments getInboundMultipleAttachments() {
    return mInboundMultipleAttachments;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default binding component; the deprecated overloads below take one
   * explicitly.
   */
  @NonNull
  public static SmiAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SmiAttachmentListBinding)ViewDataBinding.<SmiAttachmentListBinding>inflateInternal(inflater, R.layout.smi_attachment_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached and the
   * caller must add it to a parent.
   */
  @NonNull
  public static SmiAttachmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SmiAttachmentListBinding)ViewDataBinding.<SmiAttachmentListBinding>inflateInternal(inflater, R.layout.smi_attachment_list, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static SmiAttachmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiAttachmentListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SmiAttachmentListBinding)bind(bindingComponent, view, R.layout.smi_attachment_list);
  }
}
