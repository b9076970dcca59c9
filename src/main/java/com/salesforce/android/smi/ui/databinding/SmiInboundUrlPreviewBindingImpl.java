/*
 * Binds an inbound URL preview message. It maps the five views of the inflated layout, copies
 * fields of the preview entry into the avatar, rich-link and footer nested bindings, and routes a
 * tap on the rich link to the view model. Setters and child-change handlers only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and applies only the blocks whose bits are set.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

public class SmiInboundUrlPreviewBindingImpl extends SmiInboundUrlPreviewBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are five slots in the mapBindings array. Index 0 is the root ConstraintLayout, which
    // holds the avatar include at 2 and the footer include at 4. Index 1 is the FrameLayout, which
    // holds the rich-link include at 3.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"smi_inbound_avatar", "smi_inbound_footer"},
        new int[] {2, 4},
        new int[] {R.layout.smi_inbound_avatar, R.layout.smi_inbound_footer});
    sIncludes.setIncludes(1, 
        new String[] {"smi_rich_link"},
        new int[] {3},
        new int[] {R.layout.smi_rich_link});
    sViewsWithIds = null;
  }
  @Nullable
    private final android.view.View.OnClickListener mCallbackOnClick;

  public SmiInboundUrlPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SmiInboundUrlPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed nested bindings, matching localFieldId 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
      , (com.salesforce.android.smi.ui.databinding.SmiInboundAvatarBinding) bindings[2]
      , (com.salesforce.android.smi.ui.databinding.SmiRichLinkBinding) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.salesforce.android.smi.ui.databinding.SmiInboundFooterBinding) bindings[4]
      , (android.widget.FrameLayout) bindings[1]
      );
    // Marks each included binding as belonging to this one, so rebind requests on it go through
    // this parent.
    setContainedBinding(this.imageMessageProfile);
    // Clears the tag that mapBindings used to find this view.
    this.urlPreviewContainer.setTag(null);
    setContainedBinding(this.richLinkContainer);
    setContainedBinding(this.urlPreviewFooter);
    this.urlPreviewMessageContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackOnClick = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
    // Starts the first full bind. The listener block in executeBindings needs flag 0x20, which
    // only this path sets.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of ORing into them. 32 is 0x20, which passes every mask in
        // executeBindings, so the next pass rebinds everything and reattaches the listener.
        mDirtyFlags = 32L;
    }
    imageMessageProfile.invalidateAll();
    richLinkContainer.invalidateAll();
    urlPreviewFooter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (imageMessageProfile.hasPendingBindings()) {
        return true;
    }
    if (richLinkContainer.hasPendingBindings()) {
        return true;
    }
    if (urlPreviewFooter.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.inboundUrlPreview == variableId) {
      setInboundUrlPreview((UIConversationEntry.InboundUrlPreview) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ConversationViewModel) variable);
    }
    else {
      // An unknown id changes nothing and returns false, which tells the caller the variable is
      // not part of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setInboundUrlPreview(@Nullable UIConversationEntry.InboundUrlPreview InboundUrlPreview) {
    this.mInboundUrlPreview = InboundUrlPreview;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.inboundUrlPreview);
    super.requestRebind();
  }
  public void setViewModel(@Nullable ConversationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x10 is tested by no block in executeBindings, because the click callback reads mViewModel
      // itself at tap time.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    imageMessageProfile.setLifecycleOwner(lifecycleOwner);
    richLinkContainer.setLifecycleOwner(lifecycleOwner);
    urlPreviewFooter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeImageMessageProfile((com.salesforce.android.smi.ui.databinding.SmiInboundAvatarBinding) object, fieldId);
        case 1 :
            return onChangeRichLinkContainer((com.salesforce.android.smi.ui.databinding.SmiRichLinkBinding) object, fieldId);
        case 2 :
            return onChangeUrlPreviewFooter((com.salesforce.android.smi.ui.databinding.SmiInboundFooterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeImageMessageProfile(com.salesforce.android.smi.ui.databinding.SmiInboundAvatarBinding ImageMessageProfile, int fieldId) {
    // Only a whole-binding change of the avatar is recorded. Any other field id returns false and
    // causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRichLinkContainer(com.salesforce.android.smi.ui.databinding.SmiRichLinkBinding RichLinkContainer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUrlPreviewFooter(com.salesforce.android.smi.ui.databinding.SmiInboundFooterBinding UrlPreviewFooter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing the flags under the lock means a setter called during this pass
      // marks the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundUrlPreview inboundUrlPreview = mInboundUrlPreview;
    com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
    boolean groupedInboundUrlPreview = false;
    com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem inboundUrlPreviewLinkItem = null;
    com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.ImageAsset.RichLinkImage inboundUrlPreviewRichLinkImage = null;

    // 0x28 is 0x20 plus 0x8. For example, the flags are 0x20 after the constructor and 0x8 after
    // setInboundUrlPreview alone, and both pass this mask.
    if ((dirtyFlags & 0x28L) != 0) {



        // A null preview skips these reads, so the nested bindings receive null for the message,
        // link item and image, and false for visibility.
        if (inboundUrlPreview != null) {
            // read inboundUrlPreview.richLinkImage
            inboundUrlPreviewRichLinkImage = inboundUrlPreview.getRichLinkImage();
            // read inboundUrlPreview.linkItem
            inboundUrlPreviewLinkItem = inboundUrlPreview.getLinkItem();
            // read inboundUrlPreview.grouped
            groupedInboundUrlPreview = inboundUrlPreview.isGrouped();
        }
    }
    if ((dirtyFlags & 0x28L) != 0) {

        this.imageMessageProfile.setInboundMessage(inboundUrlPreview);
        this.imageMessageProfile.setIsVisible(groupedInboundUrlPreview);
        this.richLinkContainer.setLinkItem(inboundUrlPreviewLinkItem);
        this.richLinkContainer.setRichLinkImage(inboundUrlPreviewRichLinkImage);
        this.urlPreviewFooter.setInboundMessage(inboundUrlPreview);
    }
    // Only invalidateAll sets 0x20, so the listener is attached on full binds, not on every change
    // of the preview.
    if ((dirtyFlags & 0x20L) != 0) {

        this.richLinkContainer.getRoot().setOnClickListener(mCallbackOnClick);
    }
    // The nested bindings run after their variables were set above, so they show the new values in
    // this same pass.
    executeBindingsOn(imageMessageProfile);
    executeBindingsOn(richLinkContainer);
    executeBindingsOn(urlPreviewFooter);
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // inboundUrlPreview
    com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundUrlPreview inboundUrlPreview = mInboundUrlPreview;
    // viewModel
    com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Both fields are read at tap time, so whatever was set last is used. With no view model, the
    // tap does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        // The preview is passed even when it is null, together with a fixed second argument of 0.
        viewModel.onFileAssetSelected(inboundUrlPreview, 0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imageMessageProfile
      flag 1 (0x2L): richLinkContainer
      flag 2 (0x4L): urlPreviewFooter
      flag 3 (0x8L): inboundUrlPreview
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
