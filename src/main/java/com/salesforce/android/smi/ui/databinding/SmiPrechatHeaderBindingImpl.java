/*
 * Keeps the header title TextView in step with a header string. setHeaderText, or setVariable with
 * BR.headerText, stores the value, sets dirty bit 0x1 and asks for a rebind. executeBindings later
 * takes and clears the bits under a lock and writes the text when bit 0x1 or the full-refresh bit
 * 0x2 is set. The constructor maps the root and the title from the view tree, then calls
 * invalidateAll so the first pass always writes the text, null if none was set.
 */
package com.salesforce.android.smi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.BR;

@SuppressWarnings("unchecked")
public class SmiPrechatHeaderBindingImpl extends SmiPrechatHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SmiPrechatHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of mapped views: slot 0 is the root ConstraintLayout and slot 1 the
        // title TextView. No includes or id table are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SmiPrechatHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for mapping, now that they are held in fields.
        this.mboundView0.setTag(null);
        this.preChatTitleText.setTag(null);
        setRootTag(root);
        // Must come last, after the views are stored, because the rebind it schedules writes into
        // preChatTitleText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with only the full-refresh bit;
                // executeBindings' mask 0x3 still includes it, so the text is written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means a rebind was requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.headerText is accepted; any other id returns false so the caller knows nothing
        // was set. A non-String value throws ClassCastException on the cast.
        if (BR.headerText == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderText(@Nullable String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to swap the flags, so a
            // change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered here and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means only bits set before this point
            // are handled now.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerText = mHeaderText;
        // Example: after setHeaderText("Hi") the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // title shows "Hi". After invalidateAll the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preChatTitleText, headerText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerText
        flag 1 (0x2L): null
    flag mapping end*/
}
