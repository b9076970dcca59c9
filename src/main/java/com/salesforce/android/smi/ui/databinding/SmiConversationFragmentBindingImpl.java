/*
 * Binds the conversation screen layout to a ConversationViewModel and keeps its views in step with
 * the model. The constructor maps the inflated views, including three included sub-layouts that
 * have their own bindings, and then marks everything dirty. Setters and change callbacks from the
 * observed LiveData and StateFlow values set bits in mDirtyFlags. executeBindings snapshots and
 * clears that mask under the lock, reads only the groups of view-model values whose masks match,
 * and pushes them into two dialog views and the connectivity banner. It then runs the child
 * bindings, which receive the same view model and lifecycle owner.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.salesforce.android.smi.ui.BR;

public class SmiConversationFragmentBindingImpl extends SmiConversationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 8 slots; this table says which of them hold the bindings of
        // included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The three includes are children of the view at index 0, the root ConstraintLayout. Their
        // bindings land in bindings[3], [4] and [5], which the constructor casts to the banner,
        // badge and input binding types.
        sIncludes.setIncludes(0, 
            new String[] {"smi_connectivity_banner", "smi_conversation_notification_badge", "smi_conversation_input"},
            new int[] {3, 4, 5},
            new int[] {com.salesforce.android.smi.ui.R.layout.smi_connectivity_banner,
                com.salesforce.android.smi.ui.R.layout.smi_conversation_notification_badge,
                com.salesforce.android.smi.ui.R.layout.smi_conversation_input});
        // Views that have ids but no binding expressions still get slots, 6 and 7, so that
        // mapBindings can find them. They become the FrameLayout and the RecyclerView passed to
        // super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.conversation_entries_container, 6);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.conversation_entries, 7);
    }
    // views
    private final com.salesforce.android.smi.ui.internal.dialog.SMIDialogView mboundView1;
    /**
     * mboundView1 is the retry dialog and mboundView2 is the permission dialog. Both are
     * SMIDialogView instances, taken from bindings[1] and bindings[2].
     */
    @NonNull
    private final com.salesforce.android.smi.ui.internal.dialog.SMIDialogView mboundView2;

    public SmiConversationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an 8-entry array: 0 is the root, 1
        // and 2 are the dialog views, 3 to 5 are the included bindings, and 6 and 7 are the views
        // with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SmiConversationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 is the number of observable local fields and matches ids 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.salesforce.android.smi.ui.databinding.SmiConversationInputBinding) bindings[5]
            , (com.salesforce.android.smi.ui.databinding.SmiConnectivityBannerBinding) bindings[3]
            , (com.salesforce.android.smi.ui.databinding.SmiConversationNotificationBadgeBinding) bindings[4]
            );
        // mapBindings found these views through their layout tags; clearing the tags leaves the
        // bound views untagged.
        this.conversationFragmentContainer.setTag(null);
        // Linking each included binding to this one as its container lets the final
        // executeBindingsOn calls drive the child's own pass.
        setContainedBinding(this.layoutChatbox);
        this.mboundView1 = (com.salesforce.android.smi.ui.internal.dialog.SMIDialogView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.salesforce.android.smi.ui.internal.dialog.SMIDialogView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.networkConnectivityView);
        setContainedBinding(this.notificationBadge);
        // Storing this binding on the root view lets a later bind on the same view return this
        // instance.
        setRootTag(root);
        // The first invalidateAll sets flag 0x100, so the first executeBindings runs every block.
        invalidateAll();
    }

    /**
     * Sets the mask to 0x100 (flag 8), which is part of every mask tested in executeBindings
     * (0x182, 0x180, 0x188, 0x190, 0x1c0). The next pass therefore re-reads and re-applies
     * everything. It assigns instead of ORing because flag 8 already covers every block. It then
     * invalidates each child and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        networkConnectivityView.invalidateAll();
        notificationBadge.invalidateAll();
        layoutChatbox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (networkConnectivityView.hasPendingBindings()) {
            return true;
        }
        if (notificationBadge.hasPendingBindings()) {
            return true;
        }
        if (layoutChatbox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x80 is in every mask, so a new view model reruns every block. This re-registers the
     * observers on the new model's LiveData and StateFlow and passes the model down to the
     * children.
     */
    @Override
    public void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets each child's LiveData observers follow the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        networkConnectivityView.setLifecycleOwner(lifecycleOwner);
        notificationBadge.setLifecycleOwner(lifecycleOwner);
        layoutChatbox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 1, 4 and 6 are the LiveData slots, 3 is
        // the StateFlow slot, and 0, 2 and 5 are for the included bindings. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationBadge((com.salesforce.android.smi.ui.databinding.SmiConversationNotificationBadgeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsPermissionDialogVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutChatbox((com.salesforce.android.smi.ui.databinding.SmiConversationInputBinding) object, fieldId);
            case 3 :
                return onChangeViewModelNetworkConnectivity((kotlinx.coroutines.flow.StateFlow<com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus>) object, fieldId);
            case 4 :
                return onChangeViewModelPermissionDialogConfig((androidx.lifecycle.LiveData<com.salesforce.android.smi.ui.internal.dialog.DialogConfig>) object, fieldId);
            case 5 :
                return onChangeNetworkConnectivityView((com.salesforce.android.smi.ui.databinding.SmiConnectivityBannerBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsDialogVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false. Bits
     * 0x1, 0x4 and 0x20 fall in no mask in executeBindings, so a pass caused by them only runs the
     * child bindings at the end.
     */
    private boolean onChangeNotificationBadge(com.salesforce.android.smi.ui.databinding.SmiConversationNotificationBadgeBinding NotificationBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which is inside mask 0x182, so only the permission dialog's visibility is
     * re-read and re-applied.
     */
    private boolean onChangeViewModelIsPermissionDialogVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPermissionDialogVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutChatbox(com.salesforce.android.smi.ui.databinding.SmiConversationInputBinding LayoutChatbox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which is inside mask 0x188, so the offline check and the banner toggle run
     * again.
     */
    private boolean onChangeViewModelNetworkConnectivity(kotlinx.coroutines.flow.StateFlow<com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus> ViewModelNetworkConnectivity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which is inside mask 0x190, so the permission dialog's text and actions are
     * rebound.
     */
    private boolean onChangeViewModelPermissionDialogConfig(androidx.lifecycle.LiveData<com.salesforce.android.smi.ui.internal.dialog.DialogConfig> ViewModelPermissionDialogConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkConnectivityView(com.salesforce.android.smi.ui.databinding.SmiConnectivityBannerBinding NetworkConnectivityView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which is inside mask 0x1c0, so only the retry dialog's visibility is
     * re-applied.
     */
    private boolean onChangeViewModelIsDialogVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDialogVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsPermissionDialogVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPermissionDialogVisible = null;
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsDialogVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDialogVisible = null;
        com.salesforce.android.smi.ui.internal.dialog.DefaultDialogViewModel viewModelPermissionDialogConfigViewModel = null;
        com.salesforce.android.smi.ui.internal.dialog.DefaultDialogViewModel viewModelRetryDialogViewModel = null;
        com.salesforce.android.smi.ui.internal.dialog.DialogConfig viewModelPermissionDialogConfigGetValue = null;
        com.salesforce.android.smi.ui.internal.dialog.DialogConfig viewModelRetryDialogConfig = null;
        com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus viewModelNetworkConnectivityGetValue = null;
        androidx.lifecycle.LiveData<com.salesforce.android.smi.ui.internal.dialog.DialogConfig> viewModelPermissionDialogConfig = null;
        boolean viewModelNetworkConnectivityIsOffline = false;
        kotlinx.coroutines.flow.StateFlow<com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus> viewModelNetworkConnectivity = null;

        // 0x182 combines flag 8, the view-model flag 0x80 and the permission-visibility flag 0x2.
        // For example, if only that LiveData emitted, dirtyFlags is 0x2 and 0x2 & 0x182 is
        // nonzero, so this block runs while the 0x188 block is skipped.
        if (((dirtyFlags & 0x182) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isPermissionDialogVisible()
                    viewModelIsPermissionDialogVisible = viewModel.isPermissionDialogVisible();
                }
                // Slot 1 is re-registered with the current LiveData, or with null when there is no
                // view model, so observation always follows the model now held. Without a model
                // the Boolean stays null.
                updateLiveDataRegistration(1, viewModelIsPermissionDialogVisible);


                if (viewModelIsPermissionDialogVisible != null) {
                    // read viewModel.isPermissionDialogVisible().getValue()
                    viewModelIsPermissionDialogVisibleGetValue = viewModelIsPermissionDialogVisible.getValue();
                }
            }
        // The retry dialog's config and view model are plain getters with no observer. They
        // refresh only when the view model is replaced or everything is invalidated.
        if (((dirtyFlags & 0x180) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getRetryDialogViewModel()
                    viewModelRetryDialogViewModel = viewModel.getRetryDialogViewModel();
                    // read viewModel.getRetryDialogConfig()
                    viewModelRetryDialogConfig = viewModel.getRetryDialogConfig();
                }
        }
        if (((dirtyFlags & 0x188) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getNetworkConnectivity()
                    viewModelNetworkConnectivity = viewModel.getNetworkConnectivity();
                }
                // Slot 3 follows the current StateFlow in the same way the LiveData slots do.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelNetworkConnectivity);


                if (viewModelNetworkConnectivity != null) {
                    // read viewModel.getNetworkConnectivity().getValue()
                    viewModelNetworkConnectivityGetValue = viewModelNetworkConnectivity.getValue();
                }


                // read viewModel.getNetworkConnectivity().getValue() == NetworkConnectivityStatus.Offline
                viewModelNetworkConnectivityIsOffline = (viewModelNetworkConnectivityGetValue) == (com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus.Offline);
        }
        // 0x190 is flag 8, the view model, or a change in the permission-dialog config LiveData in
        // slot 4.
        if (((dirtyFlags & 0x190) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getPermissionDialogConfig()
                    viewModelPermissionDialogConfig = viewModel.getPermissionDialogConfig();
                    // read viewModel.getPermissionDialogConfigViewModel()
                    viewModelPermissionDialogConfigViewModel = viewModel.getPermissionDialogConfigViewModel();
                }
                updateLiveDataRegistration(4, viewModelPermissionDialogConfig);


                if (viewModelPermissionDialogConfig != null) {
                    // read viewModel.getPermissionDialogConfig().getValue()
                    viewModelPermissionDialogConfigGetValue = viewModelPermissionDialogConfig.getValue();
                }
        }
        // 0x1c0 is flag 8, the view model, or a change in the retry-visibility LiveData in slot 6.
        if (((dirtyFlags & 0x1c0) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isDialogVisible()
                    viewModelIsDialogVisible = viewModel.isDialogVisible();
                }
                updateLiveDataRegistration(6, viewModelIsDialogVisible);


                if (viewModelIsDialogVisible != null) {
                    // read viewModel.isDialogVisible().getValue()
                    viewModelIsDialogVisibleGetValue = viewModelIsDialogVisible.getValue();
                }
        }
        // The retry dialog content and the children's view model depend on no observed value, so
        // they are applied only under 0x180.
        if ((dirtyFlags & 0x180) != 0) {

            this.layoutChatbox.setViewModel(viewModel);
            com.salesforce.android.smi.ui.internal.dialog.DialogBindingAdapters.bindTextAndActions(this.mboundView1, viewModelRetryDialogConfig, viewModelRetryDialogViewModel);
            this.notificationBadge.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1c0) != 0) {

            // The retry dialog, mboundView1, is shown or hidden from isDialogVisible; the value
            // may be null when there is no model or no value yet.
            com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.visibleOrGone(this.mboundView1, viewModelIsDialogVisibleGetValue);
        }
        if ((dirtyFlags & 0x182) != 0) {

            // The permission dialog, mboundView2, gets its visibility from a separate LiveData, so
            // the two dialogs change independently.
            com.salesforce.android.smi.ui.internal.common.CommonBindingAdapters.visibleOrGone(this.mboundView2, viewModelIsPermissionDialogVisibleGetValue);
        }
        if ((dirtyFlags & 0x190) != 0) {

            com.salesforce.android.smi.ui.internal.dialog.DialogBindingAdapters.bindTextAndActions(this.mboundView2, viewModelPermissionDialogConfigGetValue, viewModelPermissionDialogConfigViewModel);
        }
        if ((dirtyFlags & 0x188) != 0) {

            // The banner's root view is passed, so the included layout as a whole is toggled by
            // the offline flag.
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.toggleBanner(this.networkConnectivityView.getRoot(), viewModelNetworkConnectivityIsOffline);
        }
        // The children run after this binding has set their view model in the same pass, so they
        // see the new model.
        executeBindingsOn(networkConnectivityView);
        executeBindingsOn(notificationBadge);
        executeBindingsOn(layoutChatbox);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationBadge
        flag 1 (0x2L): viewModel.isPermissionDialogVisible()
        flag 2 (0x4L): layoutChatbox
        flag 3 (0x8L): viewModel.networkConnectivity
        flag 4 (0x10L): viewModel.permissionDialogConfig
        flag 5 (0x20L): networkConnectivityView
        flag 6 (0x40L): viewModel.isDialogVisible()
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
