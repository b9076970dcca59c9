/*
 * Implements the binding by mapping the layout's four views into an array and tracking changes in
 * a dirty-flag bitmask guarded by synchronized blocks. Bit 0x1 marks a new webViewItem and bit 0x2
 * requests a full refresh. Setters and invalidateAll set bits and then request a rebind. Later,
 * executeBindings clears the mask and copies the item's title and URL host into the two text
 * views. The mask starts with all bits set and the constructor calls invalidateAll, so the first
 * pass writes the views.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

public class SmiWebViewBindingImpl extends SmiWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the mapped array. The
     * chevron goes to slot 3, while slots 0 to 2 hold the tagged root and the two text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chevron_arrow, 3);
    }

    public SmiWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a four-element array, with index 0 being the
        // root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SmiWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find these views during mapping.
        this.smiWebView.setTag(null);
        this.urlPreviewTitle.setTag(null);
        this.urlPreviewUrl.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns the same
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still matches the 0x3 mask in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, after a setter or invalidateAll and before
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.webViewItem, so the caller can tell the variable is
     * not handled here. A non-InboundWebView object for that id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.webViewItem == variableId) {
            setWebViewItem((UIConversationEntry.InboundWebView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWebViewItem(@Nullable UIConversationEntry.InboundWebView WebViewItem) {
        this.mWebViewItem = WebViewItem;
        synchronized(this) {
            // Marks only the item bit. notifyPropertyChanged then informs observers of the getter,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.webViewItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is read and reset under the lock, so a setter running during binding sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String webViewItemTitle = null;
        java.lang.String webViewItemFormattedUrlHost = null;
        com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundWebView webViewItem = mWebViewItem;
        java.net.URL webViewItemFormattedUrl = null;
        java.lang.String webViewItemTitle1 = null;
        java.lang.String webViewItemFormattedUrlHost1 = null;

        // Either bit selects this branch. For example, after setWebViewItem the mask is 0x1, and
        // 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {


                if (webViewItem != null) {
                    // read webViewItem.formattedUrl
                    webViewItemFormattedUrl = webViewItem.getFormattedUrl();
                    // read webViewItem.title
                    webViewItemTitle1 = webViewItem.getTitle();
                }


                // A null item or a null URL leaves the host null, so the URL text view gets null
                // text.
                if (webViewItemFormattedUrl != null) {
                    // read webViewItem.formattedUrl.host
                    webViewItemFormattedUrlHost1 = webViewItemFormattedUrl.getHost();
                }
            webViewItemTitle = webViewItemTitle1;
            webViewItemFormattedUrlHost = webViewItemFormattedUrlHost1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.heapanalytics.android.internal.HeapInternal.suppress_android_widget_TextView_setText(this.urlPreviewTitle, webViewItemTitle);
            com.heapanalytics.android.internal.HeapInternal.suppress_android_widget_TextView_setText(this.urlPreviewUrl, webViewItemFormattedUrlHost);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webViewItem
        flag 1 (0x2L): null
    flag mapping end*/
}
