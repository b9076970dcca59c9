/*
 * Fills in the action menu: on a rebind it reads ActionMenuConfig's four flags to set the
 * visibility of the agent, file, photo and camera buttons, and on the first pass it attaches click
 * listeners to three of them. A long of dirty bits records what changed. Setters set a bit and
 * request a rebind, and executeBindings snapshots and clears the bits, then does only the work
 * they select. Clicks return through _internalCallbackOnClick with a source ID and go to the
 * current CommonViewModel.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.BR;

public class SmiActionMenuFragmentBindingImpl extends SmiActionMenuFragmentBinding implements com.salesforce.android.smi.ui.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views looked up by ID, so
     * mapBindings finds all five views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The IDs given in the constructor tie each listener to a branch of _internalCallbackOnClick:
     * 3 opens files, 1 the gallery and 2 the camera. The numbers in the field names do not follow
     * that order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public SmiActionMenuFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SmiActionMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots differ from the parameter order: slot 1 is the agent button, 4 is attach
        // file, 2 is attach photo and 3 is camera, while slot 0 is the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnAddAgent.setTag(null);
        this.btnAddAttachFile.setTag(null);
        this.btnAddAttachPhoto.setTag(null);
        this.btnAddCamera.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.salesforce.android.smi.ui.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are built, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. The value 0x4 alone still drives both
                // kinds of work: 0x4 & 0x5 is 4, so visibility is set, and 0x4 & 0x4 wires the
                // listeners.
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
        // Returns false for an ID this layout does not declare, so the caller can tell the value
        // was not taken.
        boolean variableSet = true;
        if (BR.actionMenuConfig == variableId) {
            setActionMenuConfig((com.salesforce.android.smi.ui.internal.actionmenu.ActionMenuConfig) variable);
        }
        else if (BR.commonViewModel == variableId) {
            setCommonViewModel((com.salesforce.android.smi.ui.internal.common.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionMenuConfig(@Nullable com.salesforce.android.smi.ui.internal.actionmenu.ActionMenuConfig ActionMenuConfig) {
        this.mActionMenuConfig = ActionMenuConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionMenuConfig);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }
    public void setCommonViewModel(@Nullable com.salesforce.android.smi.ui.internal.common.CommonViewModel CommonViewModel) {
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither 0x5 nor 0x4, so setting only the view model changes no view.
            // The click handler reads the field when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commonViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no observable fields to watch.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under one lock means a setter that runs during this pass
        // sets a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay false when actionMenuConfig is null, so visibleOrGone then receives false for
        // every button.
        boolean actionMenuConfigShowAttachFile = false;
        boolean actionMenuConfigShowAgentTransfer = false;
        boolean actionMenuConfigShowAttachPhoto = false;
        boolean actionMenuConfigShowTakePhoto = false;
        com.salesforce.android.smi.ui.internal.actionmenu.ActionMenuConfig actionMenuConfig = mActionMenuConfig;
        com.salesforce.android.smi.ui.internal.common.CommonViewModel commonViewModel = mCommonViewModel;

        if ((dirtyFlags & 0x5L) != 0) {



                if (actionMenuConfig != null) {
                    // read actionMenuConfig.showAttachFile
                    actionMenuConfigShowAttachFile = actionMenuConfig.getShowAttachFile();
                    // read actionMenuConfig.showAgentTransfer
                    actionMenuConfigShowAgentTransfer = actionMenuConfig.getShowAgentTransfer();
                    // read actionMenuConfig.showAttachPhoto
                    actionMenuConfigShowAttachPhoto = actionMenuConfig.getShowAttachPhoto();
                    // read actionMenuConfig.showTakePhoto
                    actionMenuConfigShowTakePhoto = actionMenuConfig.getShowTakePhoto();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.visibleOrGone(this.btnAddAgent, actionMenuConfigShowAgentTransfer);
            com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.visibleOrGone(this.btnAddAttachFile, actionMenuConfigShowAttachFile);
            com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.visibleOrGone(this.btnAddAttachPhoto, actionMenuConfigShowAttachPhoto);
            com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.visibleOrGone(this.btnAddCamera, actionMenuConfigShowTakePhoto);
        }
        // Listeners are set only on a pass that follows invalidateAll. The agent button gets its
        // visibility from this method but no listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAddAttachFile.setOnClickListener(mCallback9);
            this.btnAddAttachPhoto.setOnClickListener(mCallback7);
            this.btnAddCamera.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // commonViewModel
        com.salesforce.android.smi.ui.internal.common.CommonViewModel commonViewModel = mCommonViewModel;
        // commonViewModel != null
        boolean commonViewModelJavaLangObjectNull = false;



        // With a null view model, every click does nothing.
        commonViewModelJavaLangObjectNull = (commonViewModel) != (null);
        if (commonViewModelJavaLangObjectNull) {




            // The source IDs match those used to build the three listeners in the constructor.
            switch(sourceId) {
                case 1: {

                    commonViewModel.openGallery();
                    break;
                }
                case 2: {

                    commonViewModel.openCamera();
                    break;
                }
                case 3: {

                    commonViewModel.openFile();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionMenuConfig
        flag 1 (0x2L): commonViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
