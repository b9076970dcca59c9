/*
 * Gives callers a typed handle for the smi_input_image_item layout, obtained through an inflate or
 * bind factory. Through its final fields the handle exposes the card, the cancel image button and
 * the preview image view. A conversation view model and a java.io.File are the two bindable
 * variables. They are kept in protected fields: the getters return them, and a concrete subclass
 * fills them through the abstract setters. Factories without a component argument pass
 * DataBindingUtil's default component on to the overload that takes one.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;

import java.io.File;

public abstract class SmiInputImageItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView smiImageView;

  @NonNull
  public final ImageButton smiInputImageCancelButton;

  @NonNull
  public final ImageView urlPreviewImage;

  @Bindable
  protected ConversationViewModel mViewModel;

  /**
   * Holds a plain File rather than a conversation entry, and a subclass sets it through setFile.
   */
  @Bindable
  protected File mFile;

  /**
   * Only stores the three views. _localFieldCount sets how many observable slots the base class
   * tracks.
   */
  protected SmiInputImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView smiImageView, ImageButton smiInputImageCancelButton, ImageView urlPreviewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smiImageView = smiImageView;
    this.smiInputImageCancelButton = smiInputImageCancelButton;
    this.urlPreviewImage = urlPreviewImage;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    return mFile;
  }

  @NonNull
  public static SmiInputImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInputImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiInputImageItemBinding>inflateInternal(inflater, R.layout.smi_input_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static SmiInputImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiInputImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created without a parent, and the caller attaches it.
    return ViewDataBinding.<SmiInputImageItemBinding>inflateInternal(inflater, R.layout.smi_input_image_item, null, false, component);
  }

  public static SmiInputImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiInputImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup uses this layout id, and the result is cast to this type, so the view must
    // come from this layout.
    return (SmiInputImageItemBinding)bind(component, view, R.layout.smi_input_image_item);
  }
}
