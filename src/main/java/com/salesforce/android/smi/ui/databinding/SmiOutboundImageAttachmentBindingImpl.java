/*
 * Binds an outbound image attachment entry and a conversation view model to a layout made of a
 * root ConstraintLayout, an ImageView and an included outbound footer binding. Each setter stores
 * its variable, sets one dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock and redoes only the work they select. The file of the first
 * asset is loaded into the image view, and the attachment is handed to the footer, whose pending
 * work is flushed at the end of each pass. Taps on the image go through a single click callback
 * that reports asset index 0 to the view model as it is at tap time.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;

public class SmiOutboundImageAttachmentBindingImpl extends SmiOutboundImageAttachmentBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the one included layout: under the view at index 0, the footer layout is
        // mapped into slot 2 of a 3-slot binding array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"smi_outbound_footer"},
            new int[] {2},
            new int[] {com.salesforce.android.smi.ui.R.layout.smi_outbound_footer});
        // No views are looked up by id alone, so every bound view comes from the layout's tags or
        // from the include.
        sViewsWithIds = null;
    }
    /**
     * Footer binding taken from slot 2. It receives the attachment as its outbound message and is
     * invalidated, flushed and given the lifecycle owner together with this binding.
     */
    @NonNull
    private final com.salesforce.android.smi.ui.databinding.SmiOutboundFooterBinding mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the inflated views into a 3-entry array first; the private constructor then casts each
     * slot, so the order 0 root, 1 image, 2 footer must match sIncludes.
     */
    public SmiOutboundImageAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SmiOutboundImageAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView2 = (com.salesforce.android.smi.ui.databinding.SmiOutboundFooterBinding) bindings[2];
        // Registers the footer as a contained binding, so the footer's own rebind requests are
        // scheduled through this binding.
        setContainedBinding(this.mboundView2);
        // Clears the tags the layout used to locate these views during mapBindings.
        this.outboundImageAttachmentContainer.setTag(null);
        this.outboundImageAttachmentView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets the image, the footer message and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and bit 0x4 alone still means a full rebind,
                // because each mask tested in executeBindings (0x5, 0x5, 0x4) includes 0x4.
                mDirtyFlags = 0x4L;
        }
        // The footer keeps its own dirty flags, so it has to be invalidated separately.
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or when the footer has pending work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An id matching neither variable returns false and changes nothing;
        // a matching id paired with an object of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.outboundImageAttachment == variableId) {
            setOutboundImageAttachment((com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundAttachment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls under mask 0x5, so the next pass reloads the image and updates the footer.
     */
    public void setOutboundImageAttachment(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundAttachment OutboundImageAttachment) {
        this.mOutboundImageAttachment = OutboundImageAttachment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.outboundImageAttachment);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no mask. For example, with flags 0x2, both 0x2 & 0x5 and 0x2 & 0x4 are
     * 0, so the pass only flushes the footer. The new view model still takes effect because the
     * click callback reads mViewModel when the tap happens.
     */
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the footer binding observes the same lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during the pass sets its
        // bit after the clear and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundAttachment outboundImageAttachment = mOutboundImageAttachment;
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
        java.io.File androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssetsGet0FileMboundView1Ja = null;
        com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssetsGet0 = null;
        java.util.List<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset> androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssets = null;

        // Runs when the attachment changed or on a full rebind. The file stays null if the
        // attachment is null, its asset list is null or empty, or its first asset is null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (outboundImageAttachment != null) {
                    // read androidUiInternalConversationModelUIConversationEntryOutboundAttachment.getFileAssets()
                    androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssets = outboundImageAttachment.getFileAssets();
                }


                // read androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssets.get(0)
                androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssetsGet0 = getFromList(androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssets, 0);


                if (androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssetsGet0 != null) {
                    // read androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssetsGet0.getFile()
                    androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssetsGet0FileMboundView1Ja = androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssetsGet0.getFile();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setOutboundMessage(outboundImageAttachment);
            // loadFile gets the outbound-attachment item type and a file that may be null after
            // the checks above.
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.loadFile(this.outboundImageAttachmentView, com.salesforce.android.smi.ui.internal.conversation.model.UIImageItemType.OutboundAttachment, androidUiInternalConversationModelUIConversationEntryOutboundAttachmentGetFileAssetsGet0FileMboundView1Ja);
        }
        // The listener is attached only on a full rebind. mCallback1 never changes, and it reads
        // the current variables when it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            this.outboundImageAttachmentView.setOnClickListener(mCallback1);
        }
        // Runs after setOutboundMessage, so the footer shows the attachment within the same pass.
        executeBindingsOn(mboundView2);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
        // outboundImageAttachment
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundAttachment outboundImageAttachment = mOutboundImageAttachment;



        // When no view model is set, the tap is dropped. Otherwise asset index 0 is reported,
        // matching the file loaded from getFromList(..., 0); the attachment passed may be null.
        if (viewModel != null) {
            // viewModel.onFileAssetSelected(outboundImageAttachment, 0)
            viewModel.onFileAssetSelected(outboundImageAttachment, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outboundImageAttachment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
