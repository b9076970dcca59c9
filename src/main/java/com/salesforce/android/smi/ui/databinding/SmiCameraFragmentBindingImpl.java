/*
 * Binds the camera fragment layout, made of a preview view, four image buttons and their
 * containers, to a bottom-sheet dialog, a camera view model, a common view model and a camera
 * listener. Each setter stores its variable, ORs a dirty bit into mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and reapplies only the parts they
 * cover. Clicks pass through four OnClickListener wrappers, each carrying a source id from 1 to 4,
 * into _internalCallbackOnClick, which reads the current fields at click time. The switch button's
 * clickable state follows the view model's isSwitchEnabled LiveData, which is observed through
 * local field slot 0.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.R;

public class SmiCameraFragmentBindingImpl extends SmiCameraFragmentBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have no binding expressions to binding-array slots 5 and 6; slots 0 to 4
     * hold the views that do have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_finder, 5);
        sViewsWithIds.put(R.id.camera_button_container, 6);
    }
    /**
     * Dirty bits: 0x1 means the isSwitchEnabled LiveData changed, 0x2 dialog, 0x4 viewModel, 0x8
     * commonViewModel, 0x10 cameraListener, and 0x20 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public SmiCameraFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root container, 1 to 4 are the dismiss, gallery, capture and
        // switch buttons, 5 is the view finder and 6 is the button container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmiCameraFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed isSwitchEnabled LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.camera.view.PreviewView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.cameraCaptureButton.setTag(null);
        this.cameraDismissButton.setTag(null);
        this.cameraGalleryButton.setTag(null);
        this.cameraSwitchButton.setTag(null);
        this.container.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback12 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are assigned, because the first executeBindings installs
        // them under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        if (BR.dialog == variableId) {
            setDialog((com.google.android.material.bottomsheet.BottomSheetDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.camera.CameraViewModel) variable);
        }
        else if (BR.commonViewModel == variableId) {
            setCommonViewModel((com.salesforce.android.smi.ui.internal.common.CommonViewModel) variable);
        }
        else if (BR.cameraListener == variableId) {
            setCameraListener((com.salesforce.android.smi.ui.internal.camera.CameraListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.google.android.material.bottomsheet.BottomSheetDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Picked up by the 0x22 mask, which recomputes the container height.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.camera.CameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Picked up by the 0x25 mask, which re-reads isSwitchEnabled from the new view model
            // and re-registers its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setCommonViewModel(@Nullable com.salesforce.android.smi.ui.internal.common.CommonViewModel CommonViewModel) {
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            // No executeBindings mask includes 0x8, because the gallery click reads
            // mCommonViewModel only when it fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.commonViewModel);
        super.requestRebind();
    }
    public void setCameraListener(@Nullable com.salesforce.android.smi.ui.internal.camera.CameraListener CameraListener) {
        this.mCameraListener = CameraListener;
        synchronized(this) {
            // As with 0x8, nothing is rebound; the dismiss, capture and switch clicks read
            // mCameraListener when they fire.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cameraListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSwitchEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSwitchEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSwitchEnabled, int fieldId) {
        // A LiveData update arrives as BR._all; setting 0x1 and returning true makes the base
        // class schedule a rebind of the switch button.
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
            // Snapshotting and clearing under the lock means a setter running during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;
        com.salesforce.android.smi.ui.internal.camera.CameraViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSwitchEnabled = null;
        java.lang.Boolean viewModelIsSwitchEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSwitchEnabledGetValue = false;
        com.salesforce.android.smi.ui.internal.common.CommonViewModel commonViewModel = mCommonViewModel;
        com.salesforce.android.smi.ui.internal.camera.CameraListener cameraListener = mCameraListener;

        // 0x25 is 0x20, 0x4 and 0x1; for example, a LiveData emission leaves dirtyFlags at 0x1,
        // 0x1 & 0x25 is nonzero, so the value is re-read.
        if ((dirtyFlags & 0x25L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSwitchEnabled
                    viewModelIsSwitchEnabled = viewModel.isSwitchEnabled();
                }
        // Also runs with null, which drops the previous registration when the view model is
        // cleared or replaced.
        updateLiveDataRegistration(0, viewModelIsSwitchEnabled);


                if (viewModelIsSwitchEnabled != null) {
                    // read viewModel.isSwitchEnabled.getValue()
                    viewModelIsSwitchEnabledGetValue = viewModelIsSwitchEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSwitchEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSwitchEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSwitchEnabledGetValue);
        }
        // These three listeners depend on no variable, so they are installed only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cameraCaptureButton.setOnClickListener(mCallback12);
            this.cameraDismissButton.setOnClickListener(mCallback10);
            this.cameraGalleryButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Sets the switch listener and makes the button clickable only when isSwitchEnabled is
            // true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cameraSwitchButton, mCallback13, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSwitchEnabledGetValue);
        }
        // Runs when the dialog changes (0x2) or on a full invalidation (0x20).
        if ((dirtyFlags & 0x22L) != 0) {

            com.salesforce.android.smi.ui.internal.common.DialogBindingAdapters.determineCameraHeight(this.container, dialog);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 4 are the dismiss, gallery, capture and switch buttons.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // cameraListener
                com.salesforce.android.smi.ui.internal.camera.CameraListener cameraListener = mCameraListener;
                // cameraListener != null
                boolean cameraListenerJavaLangObjectNull = false;



                    cameraListenerJavaLangObjectNull = (cameraListener) != (null);
                if (cameraListenerJavaLangObjectNull) {
                    cameraListener.dismissCamera();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // commonViewModel
                com.salesforce.android.smi.ui.internal.common.CommonViewModel commonViewModel = mCommonViewModel;
                // commonViewModel != null
                boolean commonViewModelJavaLangObjectNull = false;



                    commonViewModelJavaLangObjectNull = (commonViewModel) != (null);
                if (commonViewModelJavaLangObjectNull) {
                    commonViewModel.openGallery();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // cameraListener
                com.salesforce.android.smi.ui.internal.camera.CameraListener cameraListener = mCameraListener;
                // cameraListener != null
                boolean cameraListenerJavaLangObjectNull = false;



                    cameraListenerJavaLangObjectNull = (cameraListener) != (null);
                if (cameraListenerJavaLangObjectNull) {
                    cameraListener.capturePhoto();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.salesforce.android.smi.ui.internal.camera.CameraViewModel viewModel = mViewModel;
                // cameraListener
                com.salesforce.android.smi.ui.internal.camera.CameraListener cameraListener = mCameraListener;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                    // Only the view model is null-checked; switchLens receives the listener even
                    // when it is null.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.switchLens(cameraListener);
                }
                break;
            }
        }
    }
}
