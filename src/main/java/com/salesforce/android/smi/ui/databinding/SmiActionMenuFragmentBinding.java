/*
 * Abstract binding for the smi_action_menu_fragment layout, holding the four action buttons and
 * two bindable variables. The concrete subclass implements the setters, which mark state dirty and
 * schedule a rebind. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's ID, which keeps the view tree and
 * these fields matched.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.actionmenu.ActionMenuConfig;
import com.salesforce.android.smi.ui.internal.common.CommonViewModel;

public abstract class SmiActionMenuFragmentBinding extends ViewDataBinding {
  /**
   * The subclass reads this on each rebind to set the visibility of all four buttons; a null value
   * passes false for every button.
   */
  @Bindable
  protected ActionMenuConfig mActionMenuConfig;

  /**
   * Never read while binding views; button clicks read it at click time to reach openGallery,
   * openCamera or openFile.
   */
  @Bindable
  protected CommonViewModel mCommonViewModel;

  public final TextView btnAddAgent;

  public final TextView btnAddAttachFile;

  public final TextView btnAddAttachPhoto;

  public final TextView btnAddCamera;

  /**
   * The subclass supplies these buttons from the view array it maps out of the inflated layout,
   * and each is held in a final field.
   */
  protected SmiActionMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddAgent, TextView btnAddAttachFile, TextView btnAddAttachPhoto,
      TextView btnAddCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAgent = btnAddAgent;
    this.btnAddAttachFile = btnAddAttachFile;
    this.btnAddAttachPhoto = btnAddAttachPhoto;
    this.btnAddCamera = btnAddCamera;
  }

  public abstract void setActionMenuConfig(@Nullable ActionMenuConfig actionMenuConfig);

  @Nullable
  public ActionMenuConfig getActionMenuConfig() {
    return mActionMenuConfig;
  }

  public abstract void setCommonViewModel(@Nullable CommonViewModel commonViewModel);

  @Nullable
  public CommonViewModel getCommonViewModel() {
    return mCommonViewModel;
  }

  @NonNull
  public static SmiActionMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads take a binding component explicitly; the other overloads pass
   * DataBindingUtil's default component instead.
   */
  @NonNull
  @Deprecated
  public static SmiActionMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SmiActionMenuFragmentBinding)ViewDataBinding.<SmiActionMenuFragmentBinding>inflateInternal(inflater, R.layout.smi_action_menu_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SmiActionMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is not added to any
   * ViewGroup.
   */
  @NonNull
  @Deprecated
  public static SmiActionMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SmiActionMenuFragmentBinding)ViewDataBinding.<SmiActionMenuFragmentBinding>inflateInternal(inflater, R.layout.smi_action_menu_fragment, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static SmiActionMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiActionMenuFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SmiActionMenuFragmentBinding)bind(bindingComponent, view, R.layout.smi_action_menu_fragment);
  }
}
