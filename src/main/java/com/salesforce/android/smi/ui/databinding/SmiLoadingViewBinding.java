/*
 * Holds the views of the loading screen: the chat input row with its add and send buttons and text
 * field, the container layouts, and the loading chat view, plus a bindable LoadingViewModel. The
 * constructor only stores the views a subclass passes in, and the subclass does the binding work.
 * The static inflate and bind helpers all target the smi_loading_view layout, and the shorter
 * forms use DataBindingUtil's default component.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.loadingview.LoadingViewModel;

public abstract class SmiLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton chatAddButton;

  @NonNull
  public final ImageButton chatSendMessageButton;

  @NonNull
  public final ConstraintLayout conversationInputConstraintLayout;

  @NonNull
  public final LinearLayout inputTextLayoutContainer;

  @NonNull
  public final LinearLayout layoutChatbox;

  @NonNull
  public final LinearLayout loadingChatView;

  @NonNull
  public final ConstraintLayout loadingContainerView;

  @NonNull
  public final EditText sendMessageTextField;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; null until set.
   */
  @Bindable
  protected LoadingViewModel mViewModel;

  protected SmiLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton chatAddButton, ImageButton chatSendMessageButton,
      ConstraintLayout conversationInputConstraintLayout, LinearLayout inputTextLayoutContainer,
      LinearLayout layoutChatbox, LinearLayout loadingChatView,
      ConstraintLayout loadingContainerView, EditText sendMessageTextField) {
    // The superclass gets the observable-field count; the remaining arguments are only assigned to
    // the final fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatAddButton = chatAddButton;
    this.chatSendMessageButton = chatSendMessageButton;
    this.conversationInputConstraintLayout = conversationInputConstraintLayout;
    this.inputTextLayoutContainer = inputTextLayoutContainer;
    this.layoutChatbox = layoutChatbox;
    this.loadingChatView = loadingChatView;
    this.loadingContainerView = loadingContainerView;
    this.sendMessageTextField = sendMessageTextField;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through unchanged to inflateInternal.
    return ViewDataBinding.<SmiLoadingViewBinding>inflateInternal(inflater, R.layout.smi_loading_view, root, attachToRoot, component);
  }

  @NonNull
  public static SmiLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the view itself.
    return ViewDataBinding.<SmiLoadingViewBinding>inflateInternal(inflater, R.layout.smi_loading_view, null, false, component);
  }

  public static SmiLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is found for the view, so the view must come from smi_loading_view.
    return (SmiLoadingViewBinding)bind(component, view, R.layout.smi_loading_view);
  }
}
