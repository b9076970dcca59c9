/*
 * Pushes the pre-chat field list of a PreChatViewModel into the preChatViewerEntries RecyclerView
 * through PreChatListBindingsKt.setItems whenever the model or its preChatFields LiveData changes.
 * Each change is recorded as a bit in mDirtyFlags under the instance lock, and a rebind is
 * requested. executeBindings later takes the flags, re-registers the LiveData in observable slot 0
 * and applies the current list. The constructor maps the inflated views and ends with
 * invalidateAll, so the first pass runs every binding.
 */
package com.salesforce.android.smi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.prechat.PreChatListBindingsKt;

public class SmiPrechatViewerFragmentBindingImpl extends SmiPrechatViewerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // default_toolbar has no binding expression, so it is found by id and lands in bindings[2].
    // Indices 0 and 1 (root and RecyclerView) are resolved by mapBindings without this table.
    sViewsWithIds.put(R.id.default_toolbar, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SmiPrechatViewerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array: root, RecyclerView and toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SmiPrechatViewerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved: slot 0, which executeBindings uses for the preChatFields
    // LiveData.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the view tags now that the views are held in fields.
    this.mboundView0.setTag(null);
    this.preChatViewerEntries.setTag(null);
    setRootTag(root);
    // Runs last so that every field is set before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit with no source variable. executeBindings masks with 0x7, so this bit
        // alone forces every binding to run.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 marks the model itself. The next pass re-reads getPreChatFields, so a new model's
      // LiveData replaces the old observation in slot 0.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is observed; any other id returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPreChatFields((androidx.lifecycle.LiveData<java.util.List<com.salesforce.android.smi.network.data.domain.prechat.PreChatField>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPreChatFields(androidx.lifecycle.LiveData<java.util.List<com.salesforce.android.smi.network.data.domain.prechat.PreChatField>> ViewModelPreChatFields, int fieldId) {
    // A LiveData emission arrives as BR._all. It sets bit 0x1, and returning true tells the base
    // class to schedule a rebind.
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
      // Flags are copied and zeroed under the lock, so a change made while bindings run is kept
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel viewModel = mViewModel;
    java.util.List<com.salesforce.android.smi.network.data.domain.prechat.PreChatField> viewModelPreChatFieldsGetValue = null;
    androidx.lifecycle.LiveData<java.util.List<com.salesforce.android.smi.network.data.domain.prechat.PreChatField>> viewModelPreChatFields = null;

    // 0x7 covers all three bits, so a LiveData emission (0x1), a new model (0x2) or invalidateAll
    // (0x4) each reaches the code below.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.preChatFields
          viewModelPreChatFields = viewModel.getPreChatFields();
        }
        // Called even with null, so a null model unregisters whatever LiveData slot 0 held.
        // Emissions are delivered only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, viewModelPreChatFields);


        if (viewModelPreChatFields != null) {
          // read viewModel.preChatFields.getValue()
          viewModelPreChatFieldsGetValue = viewModelPreChatFields.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Receives null when there is no model, no LiveData or no value yet; what null shows is up
      // to setItems.
      PreChatListBindingsKt.setItems(this.preChatViewerEntries, viewModelPreChatFieldsGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.preChatFields
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
