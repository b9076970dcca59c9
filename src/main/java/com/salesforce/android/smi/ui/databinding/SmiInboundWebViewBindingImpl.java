/*
 * Binds an inbound web view message. The entry is handed to the nested web-view binding, and a tap
 * on that binding's root reaches the view model's survey handler. Setters and the child-change
 * handler only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the lock and applies the blocks whose masks match.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

public class SmiInboundWebViewBindingImpl extends SmiInboundWebViewBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three slots: index 0 is the root ConstraintLayout, index 1 the FrameLayout, and index 2 the
    // web-view include placed inside index 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, 
        new String[] {"smi_web_view"},
        new int[] {2},
        new int[] {R.layout.smi_web_view});
    sViewsWithIds = null;
  }
  @Nullable
    private final android.view.View.OnClickListener mCallbackOnClick;

  public SmiInboundWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SmiInboundWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the single observed nested binding, handled as localFieldId 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.salesforce.android.smi.ui.databinding.SmiWebViewBinding) bindings[2]
      , (android.widget.FrameLayout) bindings[1]
      );
    this.urlPreviewContainer.setTag(null);
    setContainedBinding(this.webViewContainer);
    this.webViewMessageContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackOnClick = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-bind flag. It passes both masks in executeBindings, so the listener is
        // attached and the entry is pushed.
        mDirtyFlags = 0x8L;
    }
    webViewContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (webViewContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.inboundWebView == variableId) {
      setInboundWebView((UIConversationEntry.InboundWebView) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ConversationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInboundWebView(@Nullable UIConversationEntry.InboundWebView InboundWebView) {
    this.mInboundWebView = InboundWebView;
    synchronized(this) {
      // 0x2 marks the entry as changed, and the 0xa mask picks it up.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.inboundWebView);
    super.requestRebind();
  }
  public void setViewModel(@Nullable ConversationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x4 is tested by no block, because the click callback reads mViewModel when the tap
      // happens.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    webViewContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeWebViewContainer((com.salesforce.android.smi.ui.databinding.SmiWebViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWebViewContainer(com.salesforce.android.smi.ui.databinding.SmiWebViewBinding WebViewContainer, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundWebView inboundWebView = mInboundWebView;
    com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
    // Only a full invalidation sets 0x8, so the click listener is set on full binds and not on
    // every change of the entry.
    if ((dirtyFlags & 0x8L) != 0) {

        this.webViewContainer.getRoot().setOnClickListener(mCallbackOnClick);
    }
    // 0xa is 0x8 plus 0x2. The first bind passes with 0x8, and a later setInboundWebView alone
    // passes with 0x2.
    if ((dirtyFlags & 0xaL) != 0) {

        this.webViewContainer.setWebViewItem(inboundWebView);
    }
    // Runs the nested binding after its item was set, so the new entry is shown in this same pass.
    executeBindingsOn(webViewContainer);
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // inboundWebView
    com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry.InboundWebView inboundWebView = mInboundWebView;
    // viewModel
    com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The fields are read at tap time. If no view model has been set, the tap is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        // The entry is passed even when it is null.
        viewModel.onSurveySelected(inboundWebView);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): webViewContainer
      flag 1 (0x2L): inboundWebView
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
