/*
 * Binds one attachment thumbnail. When the FileAsset changes, it loads that asset's file into the
 * preview image, and a click on the root container reports the attachment entry and position to
 * ConversationViewModel.onFileAssetSelected. Dirty bits track which of the four variables changed.
 * Only attachmentItem and the first pass cause view work; the entry, position and view model are
 * read at click time.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.BR;

public class SmiAttachmentItemBindingImpl extends SmiAttachmentItemBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by ID; mapBindings finds both views by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built with ID 1 and the only callback here, so _internalCallbackOnClick never checks the
     * source ID.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public SmiAttachmentItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SmiAttachmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, a ConstraintLayout that becomes multiAttachmentItem, and slot
        // 1 is the preview ImageView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.multiAttachmentItem.setTag(null);
        this.urlPreviewImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Since 0x10 & 0x14 is nonzero, the first pass both loads the file and attaches
                // the click listener.
                mDirtyFlags = 0x10L;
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
        if (BR.attachmentEntry == variableId) {
            setAttachmentEntry((com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry) variable);
        }
        else if (BR.position == variableId) {
            // setPosition takes an int, so passing null for BR.position throws
            // NullPointerException when the Integer is unboxed.
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.attachmentItem == variableId) {
            setAttachmentItem((com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttachmentEntry(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry AttachmentEntry) {
        this.mAttachmentEntry = AttachmentEntry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attachmentEntry);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setAttachmentItem(@Nullable com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset AttachmentItem) {
        this.mAttachmentItem = AttachmentItem;
        synchronized(this) {
            // Bit 0x4 is the only setter bit inside 0x14, so only this setter makes
            // executeBindings reload the image. For example, setPosition sets 0x2, and 0x2 & 0x14
            // is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.attachmentItem);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are watched, so this never triggers
        // a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry attachmentEntry = mAttachmentEntry;
        int position = mPosition;
        com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset attachmentItem = mAttachmentItem;
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
        // Stays null when attachmentItem is null, and loadFile is then called with a null file.
        java.io.File file = null;

        if ((dirtyFlags & 0x14L) != 0) {

                if (attachmentItem != null) {
                    // read attachmentItem.file
                    file = attachmentItem.getFile();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a pass that follows invalidateAll; later passes leave the existing
            // listener in place.
            this.multiAttachmentItem.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Always passes UIImageItemType.InputImageItem as the image type for this item.
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.loadFile(this.urlPreviewImage, com.salesforce.android.smi.ui.internal.conversation.model.UIImageItemType.InputImageItem, file);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // attachmentEntry
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry attachmentEntry = mAttachmentEntry;
        // position
        int position = mPosition;
        // viewModel
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the click is ignored; otherwise the entry and position held at click
        // time are passed on, even if the entry is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onFileAssetSelected(attachmentEntry, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachmentEntry
        flag 1 (0x2L): position
        flag 2 (0x4L): attachmentItem
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
