/*
 * Declares the binding type for the connectivity banner layout, exposing the root ConstraintLayout
 * and the offline and online TextViews as final fields. The static inflate and bind methods create
 * or attach a binding through ViewDataBinding for R.layout.smi_connectivity_banner. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which do
 * the work.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;

public abstract class SmiConnectivityBannerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout connectivityBanner;
    @NonNull
    public final android.widget.TextView connectivityBannerOfflineText;
    @NonNull
    public final android.widget.TextView connectivityBannerOnlineText;
    /**
     * The layout has no variables, so subclasses add only dirty-flag handling around these views.
     */
    protected SmiConnectivityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout connectivityBanner
        , android.widget.TextView connectivityBannerOfflineText
        , android.widget.TextView connectivityBannerOnlineText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectivityBanner = connectivityBanner;
        this.connectivityBannerOfflineText = connectivityBannerOfflineText;
        this.connectivityBannerOnlineText = connectivityBannerOnlineText;
    }
    @NonNull
    public static SmiConnectivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SmiConnectivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return androidx.databinding.ViewDataBinding.<SmiConnectivityBannerBinding>inflateInternal(inflater, R.layout.smi_connectivity_banner, root, attachToRoot, component);
    }
    @NonNull
    public static SmiConnectivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SmiConnectivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<SmiConnectivityBannerBinding>inflateInternal(inflater, R.layout.smi_connectivity_banner, null, false, component);
    }
    public static SmiConnectivityBannerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SmiConnectivityBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated smi_connectivity_banner layout; the cast relies
        // on the binding found for that layout id.
        return (SmiConnectivityBannerBinding)bind(component, view, R.layout.smi_connectivity_banner);
    }
}
