/*
 * Exposes the pre-chat submission card layout's text view and its FrameLayout container, together
 * with a bindable ConversationViewModel. It offers the usual inflate and bind entry points for
 * R.layout.smi_prechat_submission_card. The inflate overloads attach to a parent or inflate
 * detached, and the bind overloads wrap an existing view of this layout. Overloads without a
 * component use DataBindingUtil's default component. setViewModel is abstract and left to a
 * subclass; getViewModel only returns the stored field, null until it is set.
 */
package com.salesforce.android.smi.ui.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;

@SuppressWarnings("unchecked")
@SuppressLint({"UnnecessaryLambda", "Deprecated"})
public abstract class SmiPrechatSubmissionCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView textPreChatSubmissionCard;

    @NonNull
    public final FrameLayout textPreChatSubmissionCardContainer;

    // Bindable view model returned by getViewModel; it is assigned only by a subclass's
    // setViewModel.
    @Bindable
    protected ConversationViewModel mViewModel;

    // Both view fields are final and set once, after the base class has stored the component, root
    // and local field count.
    protected SmiPrechatSubmissionCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textPreChatSubmissionCard,
            FrameLayout textPreChatSubmissionCardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPreChatSubmissionCard = textPreChatSubmissionCard;
        this.textPreChatSubmissionCardContainer = textPreChatSubmissionCardContainer;
    }

    public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

    @Nullable
    public ConversationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SmiPrechatSubmissionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true and root is non-null,
        // the card is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmiPrechatSubmissionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the card layout through the base helper, which returns the binding typed as
        // this class.
        return ViewDataBinding.<SmiPrechatSubmissionCardBinding>inflateInternal(inflater, R.layout.smi_prechat_submission_card, root, attachToRoot, component);
    }

    @NonNull
    public static SmiPrechatSubmissionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, the same as the detached four-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmiPrechatSubmissionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null root and false, so no layout parameters from a parent are applied.
        return ViewDataBinding.<SmiPrechatSubmissionCardBinding>inflateInternal(inflater, R.layout.smi_prechat_submission_card, null, false, component);
    }

    public static SmiPrechatSubmissionCardBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SmiPrechatSubmissionCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is valid only when view was inflated from smi_prechat_submission_card.
        return (SmiPrechatSubmissionCardBinding)bind(component, view, R.layout.smi_prechat_submission_card);
    }
}
