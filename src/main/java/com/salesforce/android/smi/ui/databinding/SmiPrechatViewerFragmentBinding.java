/*
 * Typed binding for the smi_prechat_viewer_fragment layout. It exposes the layout's toolbar view
 * and pre-chat RecyclerView as final fields and holds one bindable PreChatViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * so callers get the concrete subclass mapped to the layout, and setViewModel is left to that
 * subclass.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel;

public abstract class SmiPrechatViewerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View defaultToolbar;

  @NonNull
  public final RecyclerView preChatViewerEntries;

  /**
   * Set only through the subclass's setViewModel, and getViewModel just returns it, so it stays
   * null until a model has been bound.
   */
  @Bindable
  protected PreChatViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, and this constructor only stores them; the
   * local field count tells the base class how many observable slots to reserve.
   */
  protected SmiPrechatViewerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View defaultToolbar, RecyclerView preChatViewerEntries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultToolbar = defaultToolbar;
    this.preChatViewerEntries = preChatViewerEntries;
  }

  public abstract void setViewModel(@Nullable PreChatViewModel viewModel);

  @Nullable
  public PreChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiPrechatViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. With attachToRoot false, root only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiPrechatViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiPrechatViewerFragmentBinding>inflateInternal(inflater, R.layout.smi_prechat_viewer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SmiPrechatViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiPrechatViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is returned
    // unattached.
    return ViewDataBinding.<SmiPrechatViewerFragmentBinding>inflateInternal(inflater, R.layout.smi_prechat_viewer_fragment, null, false, component);
  }

  public static SmiPrechatViewerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiPrechatViewerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an smi_prechat_viewer_fragment layout.
    return (SmiPrechatViewerFragmentBinding)bind(component, view, R.layout.smi_prechat_viewer_fragment);
  }
}
