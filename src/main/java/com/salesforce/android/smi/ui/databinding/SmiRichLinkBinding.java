/*
 * Typed binding for the smi_rich_link layout. It gives final references to the chevron, the outer
 * LinearLayout, the host-name and title text views and the preview image, plus two bindable
 * values: a LinkItem and a FileAsset image. Each value has a getter returning the stored field and
 * an abstract setter that a concrete subclass implements to refresh the views. The inflate
 * overloads all call ViewDataBinding.inflateInternal with R.layout.smi_rich_link, and the bind
 * overloads attach to a view already inflated from that layout.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem;
import com.salesforce.android.smi.ui.R;

public abstract class SmiRichLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevronArrow;

  @NonNull
  public final LinearLayout smiRichLink;

  @NonNull
  public final TextView urlPreviewHostName;

  @NonNull
  public final ImageView urlPreviewImage;

  @NonNull
  public final TextView urlPreviewTitle;

  /**
   * Read back by getLinkItem; it stays null until setLinkItem is called.
   */
  @Bindable
  protected LinkItem mLinkItem;

  /**
   * Independent of mLinkItem with its own setter, so either value may be null while the other is
   * set.
   */
  @Bindable
  protected FileAsset mRichLinkImage;

  /**
   * The five views arrive already resolved from the inflated layout, and the constructor only
   * stores them.
   */
  protected SmiRichLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevronArrow, LinearLayout smiRichLink, TextView urlPreviewHostName,
      ImageView urlPreviewImage, TextView urlPreviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevronArrow = chevronArrow;
    this.smiRichLink = smiRichLink;
    this.urlPreviewHostName = urlPreviewHostName;
    this.urlPreviewImage = urlPreviewImage;
    this.urlPreviewTitle = urlPreviewTitle;
  }

  public abstract void setLinkItem(@Nullable LinkItem linkItem);

  @Nullable
  public LinkItem getLinkItem() {
    return mLinkItem;
  }

  public abstract void setRichLinkImage(@Nullable FileAsset richLinkImage);

  @Nullable
  public FileAsset getRichLinkImage() {
    return mRichLinkImage;
  }

  @NonNull
  public static SmiRichLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; attachToRoot decides whether root becomes
    // the view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiRichLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiRichLinkBinding>inflateInternal(inflater, R.layout.smi_rich_link, root, attachToRoot, component);
  }

  @NonNull
  public static SmiRichLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiRichLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<SmiRichLinkBinding>inflateInternal(inflater, R.layout.smi_rich_link, null, false, component);
  }

  public static SmiRichLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiRichLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which assumes view is the root of an smi_rich_link layout.
    return (SmiRichLinkBinding)bind(component, view, R.layout.smi_rich_link);
  }
}
