/*
 * Concrete binding for the attachment viewer item layout; it finds a root, a frame container, an
 * image view, a gif view and a ViewPager2 by id in one pass. Its only variable is the file asset,
 * whose setter marks bit 0x1 of mDirtyFlags and requests a rebind. Bit 0x2 stands for a full
 * invalidation. executeBindings clears the bits without touching any view, so the flags only feed
 * hasPendingBindings.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;

public class SmiAttachmentViewerItemBindingImpl extends SmiAttachmentViewerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 must match the order of the casts in the private constructor.
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.expanded_attachment_container, 1);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.expanded_image, 2);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.gif_view, 3);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.pdf_viewpager, 4);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public SmiAttachmentViewerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SmiAttachmentViewerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.salesforce.android.smi.ui.internal.attachmentviewer.immersive.ImageView) bindings[2]
            , (com.salesforce.android.smi.ui.internal.attachmentviewer.immersive.GifView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is folded into the single
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the constructor
            // invalidates everything.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.fileAsset is accepted; any other id returns false and leaves the state
        // unchanged.
        boolean variableSet = true;
        if (BR.fileAsset == variableId) {
            setFileAsset((com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setFileAsset(@Nullable com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset FileAsset) {
        this.mFileAsset = FileAsset;
        synchronized(this) {
            // E.g. when this is set after a rebind has cleared the flags, mDirtyFlags becomes 0x1
            // and hasPendingBindings turns true.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fileAsset);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
            // Read and cleared under the lock, so no concurrent setter's bit is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Lifecycle bits: each variable has one bit, the last bit is the full invalidation.
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileAsset
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
