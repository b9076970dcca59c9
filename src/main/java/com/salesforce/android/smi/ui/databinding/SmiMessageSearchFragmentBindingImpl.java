/*
 * Binds the message search screen. It maps the layout's five views, keeps three nullable search
 * flags and forwards each one to the included search-result binding when its dirty bit is set.
 * Setters set bits in mDirtyFlags and request a rebind. executeBindings consumes the bits, pushes
 * the flags down and then runs the child's pending bindings. The view model is only stored here,
 * and no view in this binding reads it.
 */
package com.salesforce.android.smi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel;

public class SmiMessageSearchFragmentBindingImpl extends SmiMessageSearchFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots are mapped. The view at slot 1, the result FrameLayout, includes
    // smi_search_result, whose binding goes into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"smi_search_result"},
        new int[] {3},
        new int[] {R.layout.smi_search_result});
    // The toolbar and the search bar are located by id into slots 2 and 4. The constructor reads
    // slot 0 as the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.default_toolbar, 2);
    sViewsWithIds.put(R.id.search_bar, 4);
  }

  /**
   * Bits: 0x1 child changed, 0x2 hasRecentSearch, 0x4 hasSearchResult, 0x10 isSearching, 0x20 full
   * invalidate. 0x8 is never set because setViewModel marks nothing.
   */
  private long mDirtyFlags = -1L;

  public SmiMessageSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SmiMessageSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (View) bindings[2], (FrameLayout) bindings[1], (ConstraintLayout) bindings[0], (SearchView) bindings[4], (SmiSearchResultBinding) bindings[3]);
    // Clears the tags that mapBindings used to find these views.
    this.messageSearchResultContainer.setTag(null);
    this.messageSearchResultFragmentContainer.setTag(null);
    setContainedBinding(this.searchResultContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the bits with 0x20, which each mask in executeBindings includes, so every flag is
      // forwarded on the next pass.
      mDirtyFlags = 0x20L;
    }
    searchResultContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child that still has pending work counts as pending here too.
    if (searchResultContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown variable ids leave every field untouched and return false.
    boolean variableSet = true;
    if (BR.hasRecentSearch == variableId) {
      setHasRecentSearch((Boolean) variable);
    } else if (BR.hasSearchResult == variableId) {
      setHasSearchResult((Boolean) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((MessageSearchViewModel) variable);
    } else if (BR.isSearching == variableId) {
      setIsSearching((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasRecentSearch(@Nullable Boolean HasRecentSearch) {
    this.mHasRecentSearch = HasRecentSearch;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.hasRecentSearch);
    super.requestRebind();
  }

  @Override
  public void setHasSearchResult(@Nullable Boolean HasSearchResult) {
    this.mHasSearchResult = HasSearchResult;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.hasSearchResult);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MessageSearchViewModel ViewModel) {
    // Stores the view model without a dirty bit, notification or rebind. The value is seen only
    // through getViewModel.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setIsSearching(@Nullable Boolean IsSearching) {
    this.mIsSearching = IsSearching;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.isSearching);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    searchResultContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the result child, matching the count of 1 passed to super.
        return onChangeSearchResultContainer((SmiSearchResultBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSearchResultContainer(SmiSearchResultBinding SearchResultContainer,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared under the lock, so a setter racing with binding leaves its bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean hasRecentSearch = mHasRecentSearch;
    java.lang.Boolean hasSearchResult = mHasSearchResult;
    java.lang.Boolean isSearching = mIsSearching;

    // Each mask pairs one flag bit with 0x20. For example, setHasSearchResult alone gives 0x4,
    // which matches only 0x24, so only hasSearchResult is forwarded. Null values are forwarded
    // unchanged.
    if ((dirtyFlags & 0x30L) != 0) {

      this.searchResultContainer.setIsSearching(isSearching);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.searchResultContainer.setHasSearchResult(hasSearchResult);
    }
    if ((dirtyFlags & 0x22L) != 0) {

      this.searchResultContainer.setHasRecentSearch(hasRecentSearch);
    }
    // Applies the forwarded flags to the child's views in this same pass.
    executeBindingsOn(searchResultContainer);
  }
}
