/*
 * Fills a rich-link preview from a LinkItem and a FileAsset. The link's URL feeds the host-name
 * text, its title item's title goes to the title view and to the image's content description, and
 * the asset's file is loaded into the preview image. Each setter records its own bit in
 * mDirtyFlags and requests a rebind, and executeBindings reapplies only the views whose source
 * changed. Neither value is observed, so changes inside a LinkItem or FileAsset show only after
 * its setter is called again.
 */
package com.salesforce.android.smi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.R;

public class SmiRichLinkBindingImpl extends SmiRichLinkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The chevron has no binding expression and is located by id at index 4. Indices 0 to 3 hold
    // the root and the bound views.
    sViewsWithIds.put(R.id.chevron_arrow, 4);
  }

  public SmiRichLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the bindings array size: root, image, title, host name and chevron.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SmiRichLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root LinearLayout at index 0 is itself the smiRichLink field.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Only the four views with bindings have their tags cleared; the chevron is left untouched.
    this.smiRichLink.setTag(null);
    this.urlPreviewHostName.setTag(null);
    this.urlPreviewImage.setTag(null);
    this.urlPreviewTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both masks, 0x5 and 0x6, so the first pass applies both the link and the
        // image.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.linkItem == variableId) {
      setLinkItem((com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem) variable);
    }
    else if (BR.richLinkImage == variableId) {
      setRichLinkImage((com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLinkItem(@Nullable com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem LinkItem) {
    this.mLinkItem = LinkItem;
    synchronized(this) {
      // 0x1 selects only the 0x5 blocks: host name, title and content description.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.linkItem);
    super.requestRebind();
  }
  @Override
  public void setRichLinkImage(@Nullable com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset RichLinkImage) {
    this.mRichLinkImage = RichLinkImage;
    synchronized(this) {
      // 0x2 selects only the 0x6 blocks, so a new image does not rewrite the texts.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.richLinkImage);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem linkItem = mLinkItem;
    com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.TitleLinkItem linkItemTitleItem = null;
    com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset richLinkImage = mRichLinkImage;
    java.lang.String linkItemTitleItemTitle = null;
    java.lang.String linkItemUrl = null;
    java.io.File richLinkImageGetFile = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // A null linkItem, or one with no title item, leaves url and title null, and null is then
        // passed on to the views.
        if (linkItem != null) {
          // read linkItem.titleItem
          linkItemTitleItem = linkItem.getTitleItem();
          // read linkItem.url
          linkItemUrl = linkItem.getUrl();
        }


        if (linkItemTitleItem != null) {
          // read linkItem.titleItem.title
          linkItemTitleItemTitle = linkItemTitleItem.getTitle();
        }
    }
    // A null richLinkImage passes a null File on to loadFile.
    if ((dirtyFlags & 0x6L) != 0) {



        if (richLinkImage != null) {
          // read richLinkImage.getFile()
          richLinkImageGetFile = richLinkImage.getFile();
        }
    }
    // Example: setLinkItem alone gives 0x1. Since 0x1 & 0x5 = 0x1, the texts update, and since 0x1
    // & 0x6 = 0, the image is not reloaded.
    if ((dirtyFlags & 0x5L) != 0) {

      // The host-name text is derived inside CommonBindingAdapters.hostFromUrl from the URL, which
      // may be null.
      com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.hostFromUrl(this.urlPreviewHostName, linkItemUrl);
      // The title is handed with urlPreviewTitle to
      // HeapInternal.suppress_android_widget_TextView_setText.
      com.heapanalytics.android.internal.HeapInternal.suppress_android_widget_TextView_setText(this.urlPreviewTitle, linkItemTitleItemTitle);
      // The same title becomes the image's content description, set only when getBuildSdkInt()
      // returns 4 or more.
      if(getBuildSdkInt() >= 4) {
        this.urlPreviewImage.setContentDescription(linkItemTitleItemTitle);
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Loads with UIImageItemType.RichLink; how a null file is handled is left to loadFile.
      com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.loadFile(this.urlPreviewImage, com.salesforce.android.smi.ui.internal.conversation.model.UIImageItemType.RichLink, richLinkImageGetFile);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): linkItem
      flag 1 (0x2L): richLinkImage
      flag 2 (0x4L): null
    flag mapping end*/
}
