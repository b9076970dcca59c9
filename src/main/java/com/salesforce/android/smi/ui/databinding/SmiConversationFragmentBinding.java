/*
 * Declares the binding type for the conversation fragment layout: a RecyclerView of entries inside
 * a FrameLayout, the root ConstraintLayout, and child bindings for three included layouts, namely
 * the chat input, the connectivity banner and the notification badge. It holds a bindable
 * ConversationViewModel, which subclasses set through setViewModel and which getViewModel returns
 * as stored. The static inflate and bind methods create or attach a binding for
 * R.layout.smi_conversation_fragment, and the overloads without a component forward with
 * DataBindingUtil's default component.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel;

public abstract class SmiConversationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView conversationEntries;
    @NonNull
    public final android.widget.FrameLayout conversationEntriesContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conversationFragmentContainer;
    /**
     * Child bindings for included layouts, so callers reach their views as fields of these
     * objects, for example networkConnectivityView.connectivityBannerOnlineText.
     */
    @NonNull
    public final SmiConversationInputBinding layoutChatbox;
    @NonNull
    public final SmiConnectivityBannerBinding networkConnectivityView;
    @NonNull
    public final SmiConversationNotificationBadgeBinding notificationBadge;
    @Bindable
    protected ConversationViewModel mViewModel;
    /**
     * Takes the child bindings that were already created for the included layouts, along with the
     * views of this layout.
     */
    protected SmiConversationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView conversationEntries
        , android.widget.FrameLayout conversationEntriesContainer
        , androidx.constraintlayout.widget.ConstraintLayout conversationFragmentContainer
        , SmiConversationInputBinding layoutChatbox
        , SmiConnectivityBannerBinding networkConnectivityView
        , SmiConversationNotificationBadgeBinding notificationBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conversationEntries = conversationEntries;
        this.conversationEntriesContainer = conversationEntriesContainer;
        this.conversationFragmentContainer = conversationFragmentContainer;
        this.layoutChatbox = layoutChatbox;
        this.networkConnectivityView = networkConnectivityView;
        this.notificationBadge = notificationBadge;
    }
    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ConversationViewModel viewModel);
    @Nullable
    public ConversationViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SmiConversationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SmiConversationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return androidx.databinding.ViewDataBinding.<SmiConversationFragmentBinding>inflateInternal(inflater, R.layout.smi_conversation_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static SmiConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SmiConversationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<SmiConversationFragmentBinding>inflateInternal(inflater, R.layout.smi_conversation_fragment, null, false, component);
    }
    public static SmiConversationFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SmiConversationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated smi_conversation_fragment layout; the cast
        // relies on the binding found for that layout id.
        return (SmiConversationFragmentBinding)bind(component, view, R.layout.smi_conversation_fragment);
    }
}
