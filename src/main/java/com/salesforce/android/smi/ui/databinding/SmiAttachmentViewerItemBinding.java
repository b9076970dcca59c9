/*
 * Abstract binding for the smi_attachment_viewer_item layout: a FrameLayout container holding an
 * image view, a GifView and a ViewPager2, plus a single bindable FileAsset. The concrete subclass
 * implements setFileAsset. All static inflate and bind overloads end in the library call for this
 * layout's ID, which keeps the view tree and the four view fields matched.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.attachmentviewer.immersive.GifView;
import com.salesforce.android.smi.ui.internal.attachmentviewer.immersive.ImageView;

public abstract class SmiAttachmentViewerItemBinding extends ViewDataBinding {
  /**
   * This is the only bindable variable, and getFileAsset returns the field as it is, which may be
   * null.
   */
  @Bindable
  protected FileAsset mFileAsset;

  public final FrameLayout expandedAttachmentContainer;

  /**
   * This ImageView is the class from the attachmentviewer.immersive package, not
   * android.widget.ImageView, so callers get that class's API.
   */
  public final ImageView expandedImage;

  public final GifView gifView;

  public final ViewPager2 pdfViewpager;

  /**
   * The subclass passes each view in, and each is held in a final field, so the references stay
   * the same for the binding's lifetime.
   */
  protected SmiAttachmentViewerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout expandedAttachmentContainer, ImageView expandedImage,
      GifView gifView, ViewPager2 pdfViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedAttachmentContainer = expandedAttachmentContainer;
    this.expandedImage = expandedImage;
    this.gifView = gifView;
    this.pdfViewpager = pdfViewpager;
  }

  public abstract void setFileAsset(@Nullable FileAsset fileAsset);

  @Nullable
  public FileAsset getFileAsset() {
    return mFileAsset;
  }

  @NonNull
  public static SmiAttachmentViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes a binding component; the three-argument version passes
   * DataBindingUtil's default component here.
   */
  @NonNull
  @Deprecated
  public static SmiAttachmentViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SmiAttachmentViewerItemBinding)ViewDataBinding.<SmiAttachmentViewerItemBinding>inflateInternal(inflater, R.layout.smi_attachment_viewer_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SmiAttachmentViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the root view is returned without being attached
   * to any parent.
   */
  @NonNull
  @Deprecated
  public static SmiAttachmentViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SmiAttachmentViewerItemBinding)ViewDataBinding.<SmiAttachmentViewerItemBinding>inflateInternal(inflater, R.layout.smi_attachment_viewer_item, null, false, bindingComponent);
  }

  @NonNull
  public static SmiAttachmentViewerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiAttachmentViewerItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SmiAttachmentViewerItemBinding)bind(bindingComponent, view, R.layout.smi_attachment_viewer_item);
  }
}
