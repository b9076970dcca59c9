/*
 * Typed binding for the smi_camera_fragment layout. It gives direct access to the button
 * container, the capture, dismiss, gallery and switch buttons, the outer container and the CameraX
 * preview view. It holds four bindable values: the bottom sheet dialog, the camera view model, the
 * common view model and a camera listener. Their setters are abstract and left to a subclass,
 * while the getters return the stored fields. Callers obtain instances through the static inflate
 * and bind methods, which all target the same layout resource.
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

import com.salesforce.android.smi.ui.R;

public abstract class SmiCameraFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cameraButtonContainer;

  @NonNull
  public final android.widget.ImageButton cameraCaptureButton;

  @NonNull
  public final android.widget.ImageButton cameraDismissButton;

  @NonNull
  public final android.widget.ImageButton cameraGalleryButton;

  @NonNull
  public final android.widget.ImageButton cameraSwitchButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * CameraX PreviewView, which displays the camera feed.
   */
  @NonNull
  public final androidx.camera.view.PreviewView viewFinder;


  @Bindable
  protected com.google.android.material.bottomsheet.BottomSheetDialog mDialog;

  @Bindable
  protected com.salesforce.android.smi.ui.internal.camera.CameraViewModel mViewModel;

  @Bindable
  protected com.salesforce.android.smi.ui.internal.common.CommonViewModel mCommonViewModel;

  @Bindable
  protected com.salesforce.android.smi.ui.internal.camera.CameraListener mCameraListener;


  /**
   * Receives every view already resolved from the layout, in the same order as the public fields.
   */
  protected SmiCameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cameraButtonContainer, android.widget.ImageButton cameraCaptureButton, android.widget.ImageButton cameraDismissButton, android.widget.ImageButton cameraGalleryButton, android.widget.ImageButton cameraSwitchButton, androidx.constraintlayout.widget.ConstraintLayout container, androidx.camera.view.PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButtonContainer = cameraButtonContainer;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraDismissButton = cameraDismissButton;
    this.cameraGalleryButton = cameraGalleryButton;
    this.cameraSwitchButton = cameraSwitchButton;
    this.container = container;
    this.viewFinder = viewFinder;
  }

  public abstract void setDialog(@Nullable com.google.android.material.bottomsheet.BottomSheetDialog dialog);

  /**
   * Returns null until a value is stored in mDialog.
   */
  @Nullable
  public com.google.android.material.bottomsheet.BottomSheetDialog getDialog() {
    return mDialog;
  }

  public abstract void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.camera.CameraViewModel viewModel);

  @Nullable
  public com.salesforce.android.smi.ui.internal.camera.CameraViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCommonViewModel(@Nullable com.salesforce.android.smi.ui.internal.common.CommonViewModel commonViewModel);

  @Nullable
  public com.salesforce.android.smi.ui.internal.common.CommonViewModel getCommonViewModel() {
    return mCommonViewModel;
  }

  public abstract void setCameraListener(@Nullable com.salesforce.android.smi.ui.internal.camera.CameraListener cameraListener);

  @Nullable
  public com.salesforce.android.smi.ui.internal.camera.CameraListener getCameraListener() {
    return mCameraListener;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SmiCameraFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; every inflate overload ends in
   * inflateInternal with the camera fragment layout.
   */
  @NonNull
  @Deprecated
  public static SmiCameraFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmiCameraFragmentBinding>inflateInternal(inflater, R.layout.smi_camera_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated detached, with the default component.
   */
  @NonNull
  public static SmiCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiCameraFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmiCameraFragmentBinding>inflateInternal(inflater, R.layout.smi_camera_fragment, null, false, component);
  }

  /**
   * Binds a view that was inflated from smi_camera_fragment, using the default component.
   */
  public static SmiCameraFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiCameraFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the library to this layout's type.
    return (SmiCameraFragmentBinding)bind(component, view, R.layout.smi_camera_fragment);
  }
}
