/*
 * Binds a layout holding two plain views and a TextView, and holds two optional variables: a Long
 * timestamp and a Boolean displayTime. Construction maps the views into a four-slot array by id,
 * passes slots 1 to 3 to the superclass in order, keeps slot 0 as the root, then marks everything
 * dirty. Each setter stores its value, ORs its own bit into mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings takes and clears those bits under the object's lock, and
 * hasPendingBindings reports whether any bit is still set.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;

public class SmiDateBreakHeaderBindingImpl extends SmiDateBreakHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these ids take slots 1 to 3, and the count of 4 passed to
        // mapBindings must be the highest slot plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.divider_end, 1);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.divider_start, 2);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.placeholder_system_header, 3);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public SmiDateBreakHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SmiDateBreakHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, and each cast must match the view type
        // found in its slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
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
                // 0x4 is the full-invalidation bit; it replaces any variable bits rather than
                // merging with them.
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
        // An id other than the two known ones returns false and changes nothing, and a value of
        // the wrong type fails the cast.
        if (BR.timestamp == variableId) {
            setTimestamp((java.lang.Long) variable);
        }
        else if (BR.displayTime == variableId) {
            setDisplayTime((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setTimestamp(@Nullable java.lang.Long Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            // OR keeps bits set earlier, so calling setDisplayTime and then setTimestamp leaves
            // 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timestamp);
        super.requestRebind();
    }
    public void setDisplayTime(@Nullable java.lang.Boolean DisplayTime) {
        this.mDisplayTime = DisplayTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.displayTime);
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
            // Copying and zeroing under one lock means a racing setter's bit is either consumed
            // here or stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Lifecycle bits: each variable has one bit, the last bit is the full invalidation.
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timestamp
        flag 1 (0x2L): displayTime
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
