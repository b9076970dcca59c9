/*
 * Typed binding for the smi_attachment_item layout. It exposes the item container and the preview
 * image, and it holds four bindable values: the conversation entry, the file asset, the
 * conversation view model and the item position. The setters are abstract and left to a subclass,
 * while the getters simply return the stored fields. Instances come from the static inflate and
 * bind methods, which all resolve to the same layout resource.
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

public abstract class SmiAttachmentItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multiAttachmentItem;

  @NonNull
  public final android.widget.ImageView urlPreviewImage;


  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry mAttachmentEntry;

  @Bindable
  protected com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset mAttachmentItem;

  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel mViewModel;

  /**
   * Holds 0 until a position is stored.
   */
  @Bindable
  protected int mPosition;


  /**
   * The views arrive already found, and the public fields are final, so they stay fixed for the
   * binding's life.
   */
  protected SmiAttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout multiAttachmentItem, android.widget.ImageView urlPreviewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiAttachmentItem = multiAttachmentItem;
    this.urlPreviewImage = urlPreviewImage;
  }

  public abstract void setAttachmentEntry(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry attachmentEntry);

  /**
   * Each getter returns whatever was last stored, or null before any value is set.
   */
  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry getAttachmentEntry() {
    return mAttachmentEntry;
  }

  public abstract void setAttachmentItem(@Nullable com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset attachmentItem);

  @Nullable
  public com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset getAttachmentItem() {
    return mAttachmentItem;
  }

  public abstract void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPosition(int position);

  
  public int getPosition() {
    return mPosition;
  }

  /**
   * Uses the default binding component; root only supplies layout parameters unless attachToRoot
   * is true.
   */
  @NonNull
  public static SmiAttachmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component; the three-argument inflate delegates
   * here.
   */
  @NonNull
  @Deprecated
  public static SmiAttachmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiAttachmentItemBinding>inflateInternal(inflater, R.layout.smi_attachment_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and leaves the view unattached.
   */
  @NonNull
  public static SmiAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiAttachmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmiAttachmentItemBinding>inflateInternal(inflater, R.layout.smi_attachment_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from smi_attachment_item, using the default component.
   */
  public static SmiAttachmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiAttachmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding, hence the cast to this type.
    return (SmiAttachmentItemBinding)bind(component, view, R.layout.smi_attachment_item);
  }
}
