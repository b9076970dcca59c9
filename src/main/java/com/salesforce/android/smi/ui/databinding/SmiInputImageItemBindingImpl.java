/*
 * Binds an input-image row: it shows a File's preview in an image view and, when the cancel button
 * is tapped, asks a ConversationViewModel to remove that image by file name. The setters store the
 * variables, set bits in the shared mDirtyFlags long and request a rebind. executeBindings then
 * reads and clears those bits under a lock and applies only the work whose bits are set. The click
 * listener is attached only on the initial-bind pass, and it reads the current file and view model
 * when the tap happens.
 */
package com.salesforce.android.smi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.BR;
import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.generated.callback.OnClickListener;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;

import java.io.File;

public class SmiInputImageItemBindingImpl extends SmiInputImageItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // smi_image_view has no binding expression, but it is mapped to slot 3 so the constructor
        // can hand it to the superclass as the card view.
        sViewsWithIds.put(R.id.smi_image_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;

    public SmiInputImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slots 0 to 2 are the bound views and slot 3 comes
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SmiInputImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smiInputImageCancelButton.setTag(null);
        this.urlPreviewImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 (initial bind) rather than OR-ing it in still reloads the file,
            // because executeBindings tests 0x5 for loadFile; 0x4 & 0x5 is non-zero.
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
        boolean variableSet = true;
        // Any id other than file or viewModel returns false, telling the caller this layout does
        // not declare that variable.
        if (BR.file == variableId) {
            setFile((File) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable File File) {
        this.mFile = File;
        synchronized(this) {
            // Bit 0x1 marks the file as changed; it triggers loadFile but not listener wiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 schedules a rebind but drives no view: with dirty = 0x2, both 0x2 & 0x4 and
            // 0x2 & 0x5 are 0, since the view model is only read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means a setter called during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        java.io.File file = mFile;
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x4L) != 0) {

            this.smiInputImageCancelButton.setOnClickListener(mCallback17);
        }
        // After setFile on an already bound row, dirty is 0x1 and 0x1 & 0x5 = 1, so the preview
        // reloads while the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            com.salesforce.android.smi.ui.internal.conversation.ConversationBindingAdapters.loadFile(this.urlPreviewImage, com.salesforce.android.smi.ui.internal.conversation.model.UIImageItemType.InputImageItem, file);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // file
        java.io.File file = mFile;
        // file.getName()
        java.lang.String fileGetName = null;
        // fileGetName != null
        boolean fileGetNameJavaLangObjectNull = false;
        // viewModel
        com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel viewModel = mViewModel;



        // The tap removes an image only when a view model, a file and a non-null name are all
        // present; otherwise it does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            fileGetNameJavaLangObjectNull = (file) != (null);
            if (fileGetNameJavaLangObjectNull) {


                fileGetName = file.getName();

                fileGetNameJavaLangObjectNull = (fileGetName) != (null);
                if (fileGetNameJavaLangObjectNull) {


                    // The removal key is the file's name alone, not its path, so the view model
                    // matches input items by name.
                    viewModel.removeInputImageItem(fileGetName.toString());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
