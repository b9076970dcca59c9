/*
 * Implements the search result binding for a layout with only a root view. Three Boolean variables
 * each own one dirty bit (hasRecentSearch 0x1, hasSearchResult 0x2, isSearching 0x4), and 0x8
 * means full invalidation. The setters store the value, set the bit, notify observers and request
 * a rebind. executeBindings only clears the flags, so setting these variables changes no view in
 * this class.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;

public class SmiSearchResultBindingImpl extends SmiSearchResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view besides the root is referenced, so both the include table and the id map are
        // null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public SmiSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is enough, since only the root at index 0 is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SmiSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No child views are passed, which matches the parent constructor's signature.
        super(bindingComponent, root, 0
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
                // The full bit 0x8 sits above the three variable bits and replaces any of them
                // still pending.
                mDirtyFlags = 0x8L;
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
        // A null value is accepted for any of the three ids, since a null cast to Boolean succeeds
        // and the setter stores it. An unknown id returns false.
        if (BR.hasRecentSearch == variableId) {
            setHasRecentSearch((java.lang.Boolean) variable);
        }
        else if (BR.hasSearchResult == variableId) {
            setHasSearchResult((java.lang.Boolean) variable);
        }
        else if (BR.isSearching == variableId) {
            setIsSearching((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setHasRecentSearch(@Nullable java.lang.Boolean HasRecentSearch) {
        this.mHasRecentSearch = HasRecentSearch;
        synchronized(this) {
            // Bits combine until the next rebind. For example, setIsSearching then
            // setHasSearchResult leaves 0x4 | 0x2 = 0x6.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasRecentSearch);
        super.requestRebind();
    }
    public void setHasSearchResult(@Nullable java.lang.Boolean HasSearchResult) {
        this.mHasSearchResult = HasSearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasSearchResult);
        super.requestRebind();
    }
    public void setIsSearching(@Nullable java.lang.Boolean IsSearching) {
        this.mIsSearching = IsSearching;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSearching);
        // Calling a setter with the value already held still sets the bit and requests a rebind;
        // nothing compares old and new values.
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
        // The parent was given 0 local fields, so this never has a field to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Every pending bit, from 0x1 through 0x8, is cleared at once, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // Lifecycle bits: each variable has one bit, the last bit is the full invalidation.
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasRecentSearch
        flag 1 (0x2L): hasSearchResult
        flag 2 (0x4L): isSearching
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
