/*
 * Binds an outbound URL preview entry to its layout, where the root includes a footer binding and
 * a FrameLayout includes a rich link binding. The setters only record dirty bits and request a
 * rebind. executeBindings later reads those bits, passes the preview, its link item and its image
 * into the included bindings, and attaches one click listener to the rich link root. A click on
 * that root hands the current preview to the view model's onFileAssetSelected with 0.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;

public class SmiOutboundUrlPreviewBindingImpl extends SmiOutboundUrlPreviewBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in total: 0 is the root, 1 the FrameLayout, 2 the included rich link
        // and 3 the included footer; the count must match the 4 passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 includes the smi_outbound_footer layout, and its binding is stored in
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"smi_outbound_footer"},
            new int[] {3},
            new int[] {com.salesforce.android.smi.ui.R.layout.smi_outbound_footer});
        // The FrameLayout in slot 1 includes smi_rich_link, and its binding lands in slot 2,
        // becoming outboundRichLinkContainer.
        sIncludes.setIncludes(1, 
            new String[] {"smi_rich_link"},
            new int[] {2},
            new int[] {com.salesforce.android.smi.ui.R.layout.smi_rich_link});
        // No further views are looked up by id, so every slot comes from the root, the tagged
        // FrameLayout or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.salesforce.android.smi.ui.databinding.SmiOutboundFooterBinding mboundId1;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public SmiOutboundUrlPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-element array from the inflated root using the include table
        // above, and the private constructor casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SmiOutboundUrlPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, id 0, which is the rich link
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.salesforce.android.smi.ui.databinding.SmiRichLinkBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundId1 = (com.salesforce.android.smi.ui.databinding.SmiOutboundFooterBinding) bindings[3];
        // Both included bindings are registered as contained in this one: the footer here and the
        // rich link two lines below.
        setContainedBinding(this.mboundId1);
        // The tags used to locate the two container views during mapping are cleared once the
        // views are held in fields.
        this.outboundImageContainer.setTag(null);
        setContainedBinding(this.outboundRichLinkContainer);
        this.outboundUrlPreviewContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
        // Runs only after the listener exists, so the first executeBindings pass can attach it
        // along with the data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet every step reruns: the data block tests 0xa, and 0x8 &
                // 0xa = 0x8, while the listener step tests 0x8 itself.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, since their own state is not covered by this
        // binding's flags.
        outboundRichLinkContainer.invalidateAll();
        mboundId1.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or either included binding still has
     * unflushed changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (outboundRichLinkContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundId1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the two variable ids to their setters; any other id leaves everything unchanged and
        // false is returned.
        if (BR.outboundUrlPreview == variableId) {
            setOutboundUrlPreview((com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundUrlPreview) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOutboundUrlPreview(@Nullable com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundUrlPreview OutboundUrlPreview) {
        this.mOutboundUrlPreview = OutboundUrlPreview;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xa mask, so the next pass rebinds the footer, the
            // accessibility description and the rich link data, but 0x2 & 0x8 = 0 leaves the
            // listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.outboundUrlPreview);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches neither mask in executeBindings, so a new view model changes no
            // view; the click callback reads mViewModel at click time and still sees it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        outboundRichLinkContainer.setLifecycleOwner(lifecycleOwner);
        mboundId1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the rich link binding, is observed; changes reported for any other
        // id return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOutboundRichLinkContainer((com.salesforce.android.smi.ui.databinding.SmiRichLinkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutboundRichLinkContainer(com.salesforce.android.smi.ui.databinding.SmiRichLinkBinding OutboundRichLinkContainer, int fieldId) {
        switch (fieldId) {
            // A change to any property of the rich link binding sets 0x1 and returns true, so the
            // base class requests a rebind; 0x1 matches neither mask below, so that pass only
            // reaches the child flushes at the end.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundUrlPreview outboundUrlPreview = mOutboundUrlPreview;
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
        com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem outboundRichLinkContainerLinkItem = null;
        com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.ImageAsset.RichLinkImage richLinkImage = null;

        // A null preview leaves the link item and the image null, and they are passed to the rich
        // link binding as null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (outboundUrlPreview != null) {
                    // read outboundUrlPreview.linkItem
                    outboundRichLinkContainerLinkItem = outboundUrlPreview.getLinkItem();
                    // read outboundUrlPreview.richLinkImage
                    richLinkImage = outboundUrlPreview.getRichLinkImage();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The footer gets the whole preview, and the same preview drives the image container's
            // accessibility description.
            this.mboundId1.setOutboundMessage(outboundUrlPreview);
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.setContentDescriptionForAccessibility(this.outboundImageContainer, outboundUrlPreview);
            this.outboundRichLinkContainer.setLinkItem(outboundRichLinkContainerLinkItem);
            this.outboundRichLinkContainer.setRichLinkImage(richLinkImage);
        }
        // Bit 0x8 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.outboundRichLinkContainer.getRoot().setOnClickListener(mCallback6);
        }
        // The included bindings are flushed last, after their inputs have been set above, so they
        // bind the new values in this same pass.
        executeBindingsOn(outboundRichLinkContainer);
        executeBindingsOn(mboundId1);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // outboundUrlPreview
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.OutboundUrlPreview outboundUrlPreview = mOutboundUrlPreview;
        // viewModel
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Runs when the rich link root is clicked; it is the only callback here, so sourceId is
        // not checked, and both fields are read into locals once before use.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Without a view model the click does nothing; with one, the preview, which may be
            // null, is passed with 0 as the second argument.
            viewModel.onFileAssetSelected(outboundUrlPreview, 0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outboundRichLinkContainer
        flag 1 (0x2L): outboundUrlPreview
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
