/*
 * Binds the loading screen to a LoadingViewModel. It observes the model's isLoading LiveData and
 * passes its value to two FrameLayouts through ConversationBindingAdapters.isLoading, and on the
 * first pass only it sets placeholder animation on them (true for the first, false for the
 * second). Four included placeholder-message layouts become child bindings. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all four, so the
 * children update with this binding. Bits in the mDirtyFlags long record whether the LiveData
 * value, the view model or the initial bind needs applying.
 */
package com.salesforce.android.smi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.internal.loadingview.LoadingViewModel;

public class SmiLoadingViewBindingImpl extends SmiLoadingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the loading chat view, 2 and 3 the frames, 4 to 7 the
        // includes, and 8 to 13 the views that have only an id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The includes sit under view 1. smi_outbound_placeholder_message appears twice, at slots
        // 5 and 7, giving two separate child bindings of the same type.
        sIncludes.setIncludes(1, 
            new String[] {"smi_placeholder_system_message", "smi_outbound_placeholder_message", "smi_inbound_placeholder_message", "smi_outbound_placeholder_message"},
            new int[] {4, 5, 6, 7},
            new int[] {com.salesforce.android.smi.ui.R.layout.smi_placeholder_system_message, com.salesforce.android.smi.ui.R.layout.smi_outbound_placeholder_message,
                com.salesforce.android.smi.ui.R.layout.smi_inbound_placeholder_message, com.salesforce.android.smi.ui.R.layout.smi_outbound_placeholder_message});
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no expressions; mapping them lets the superclass fields point
        // at them.
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.layout_chatbox, 8);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.chat_add_button, 9);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.conversation_input_constraint_layout, 10);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.input_text_layout_container, 11);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.send_message_text_field, 12);
        sViewsWithIds.put(com.salesforce.android.smi.ui.R.id.chat_send_message_button, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final com.salesforce.android.smi.ui.databinding.SmiPlaceholderSystemMessageBinding mboundView1;
    @NonNull
    private final com.salesforce.android.smi.ui.databinding.SmiOutboundPlaceholderMessageBinding mboundView11;
    @NonNull
    private final com.salesforce.android.smi.ui.databinding.SmiInboundPlaceholderMessageBinding mboundView12;
    @NonNull
    private final com.salesforce.android.smi.ui.databinding.SmiOutboundPlaceholderMessageBinding mboundView13;

    public SmiLoadingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SmiLoadingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is used for the isLoading LiveData registration.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[12]
            );
        this.loadingChatView.setTag(null);
        this.loadingContainerView.setTag(null);
        this.mboundView1 = (com.salesforce.android.smi.ui.databinding.SmiPlaceholderSystemMessageBinding) bindings[4];
        // Each include is registered as a contained binding of this one.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.salesforce.android.smi.ui.databinding.SmiOutboundPlaceholderMessageBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.salesforce.android.smi.ui.databinding.SmiInboundPlaceholderMessageBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.salesforce.android.smi.ui.databinding.SmiOutboundPlaceholderMessageBinding) bindings[7];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the animation flags and the initial isLoading value are
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x7 mask, so the initial pass reads isLoading as well as
            // setting the animations.
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so their own first pass runs.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With dirty = 0x2, 0x2 & 0x7 is non-zero, so isLoading is re-read and re-registered;
            // 0x2 & 0x4 is 0, so the animation setup is not repeated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData is only observed once a lifecycle owner is set, so the owner is also handed to
        // each child binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 matches the id used by updateLiveDataRegistration in executeBindings.
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and returns true so a rebind follows;
        // other field ids are ignored.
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
            // Snapshot then clear under the lock, so changes arriving mid-pass are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        com.salesforce.android.smi.ui.internal.loadingview.LoadingViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.isLoading()
                viewModelIsLoading = viewModel.isLoading();
            }
            // Runs even when the view model is null; registering null drops the previous LiveData,
            // and re-registering on every pass follows a replaced model.
            updateLiveDataRegistration(0, viewModelIsLoading);


            // The value stays null when there is no model or no LiveData, and that null goes
            // straight to the adapter.
            if (viewModelIsLoading != null) {
                // read viewModel.isLoading().getValue()
                viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both frames receive the same loading value.
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.isLoading(this.mboundView2, viewModelIsLoadingGetValue);
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.isLoading(this.mboundView3, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The first frame gets true and the second false, and only on the initial pass.
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.setPlaceholderAnimation(this.mboundView2, true);
            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.setPlaceholderAnimation(this.mboundView3, false);
        }
        // Each pass ends by running the four included bindings after this binding's own work.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
