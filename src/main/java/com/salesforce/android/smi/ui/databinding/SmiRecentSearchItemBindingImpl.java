/*
 * Binds one recent-search row: the row's text is shown in textRecentSearchBody, tapping the text
 * asks a MessageSearchViewModel to put that text in the search bar, and tapping the delete button
 * asks it to delete the item at index. The three variables are stored in fields and flagged in
 * mDirtyFlags. executeBindings only touches views for the text and for the one-time listener
 * setup, while index and viewModel are read when a click arrives. Clicks reach
 * _internalCallbackOnClick through two OnClickListener objects carrying source ids 1 and 2.
 */
package com.salesforce.android.smi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.BR;

public class SmiRecentSearchItemBindingImpl extends SmiRecentSearchItemBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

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
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  /**
   * mCallback3 (source id 2) serves the delete button and mCallback2 (source id 1) serves the
   * text. Both are created once in the constructor and reused for every click.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public SmiRecentSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SmiRecentSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are reserved, because none of the variables is observable; onFieldChange
    // therefore never reports a change.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recentSearchActionDelete.setTag(null);
    this.textRecentSearchBody.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 2);
    // The id given to each listener is the sourceId that _internalCallbackOnClick later switches
    // on.
    mCallback2 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
    // Both listeners must exist before this call, since the first pass attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the only bit that reattaches the listeners, and through mask 0xc it also rewrites
        // the text.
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
    if (BR.index == variableId) {
      // Unboxes the Object to int, so a null variable throws NullPointerException and a
      // non-Integer throws ClassCastException.
      setIndex((int) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel) variable);
    }
    else if (BR.text == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIndex(int index) {
    this.mIndex = index;
    synchronized(this) {
      // Bit 0x1 is set and a rebind requested, but no mask in executeBindings includes it. The new
      // index takes effect at the next delete click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.index);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 falls outside both masks as well, so no view changes; the model is read when a
      // click arrives.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setText(@Nullable java.lang.String text) {
    this.mText = text;
    synchronized(this) {
      // Bit 0x4 is inside mask 0xc, so the next pass rewrites the displayed text.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int index = mIndex;
    com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel viewModel = mViewModel;
    java.lang.String text = mText;

    // Only the invalidateAll bit attaches listeners. After the first pass, setIndex (0x1),
    // setViewModel (0x2) or setText (0x4) leave the listeners as they are.
    if ((dirtyFlags & 0x8L) != 0) {

      this.recentSearchActionDelete.setOnClickListener(mCallback3);
      this.textRecentSearchBody.setOnClickListener(mCallback2);
    }
    // 0xc is 0x8 | 0x4. For example, setText alone gives 0x4 & 0xc = 0x4, so the text is
    // rewritten, while setIndex alone gives 0x1 & 0xc = 0, so nothing happens here.
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRecentSearchBody, text);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // index
    int index = mIndex;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel viewModel = mViewModel;
    // text
    java.lang.String text = mText;



    // Source id 2 comes from the delete button and 1 from the text; any other id does nothing.
    switch(sourceId) {
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {



          // Passes the row's current index. With no model set, the click is ignored.
          viewModel.deleteRecentSearchItem(index);
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {



          // Passes the stored text, which can be newer than what is displayed while a rebind is
          // still pending.
          viewModel.updateSearchbarText(text);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): index
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): text
      flag 3 (0x8L): null
    flag mapping end*/
}
