/*
 * Declares a binding for the smi_web_view layout that exposes its chevron image, container row and
 * two text views as final fields and holds one bindable InboundWebView item. Callers get an
 * instance from inflate, which builds the views from the layout, or from bind, which wraps a view
 * that is already inflated. Overloads without a component pass DataBindingUtil's default
 * component. SmiWebViewBindingImpl implements setWebViewItem and writes the item's values into the
 * text views.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry;

public abstract class SmiWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevronArrow;

  @NonNull
  public final LinearLayout smiWebView;

  @NonNull
  public final TextView urlPreviewTitle;

  @NonNull
  public final TextView urlPreviewUrl;

  /**
   * Returned by getWebViewItem and assigned by setWebViewItem in SmiWebViewBindingImpl, so it
   * stays null until that setter runs.
   */
  @Bindable
  protected UIConversationEntry.InboundWebView mWebViewItem;

  /**
   * The views arrive already resolved from the layout. The local field count goes to
   * ViewDataBinding, and SmiWebViewBindingImpl passes 0 because it observes no fields.
   */
  protected SmiWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevronArrow, LinearLayout smiWebView, TextView urlPreviewTitle,
      TextView urlPreviewUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevronArrow = chevronArrow;
    this.smiWebView = smiWebView;
    this.urlPreviewTitle = urlPreviewTitle;
    this.urlPreviewUrl = urlPreviewUrl;
  }

  public abstract void setWebViewItem(@Nullable UIConversationEntry.InboundWebView webViewItem);

  @Nullable
  public UIConversationEntry.InboundWebView getWebViewItem() {
    return mWebViewItem;
  }

  @NonNull
  public static SmiWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmiWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies the layout parameters, and with attachToRoot true the new views are also added
    // to it.
    return ViewDataBinding.<SmiWebViewBinding>inflateInternal(inflater, R.layout.smi_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static SmiWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmiWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<SmiWebViewBinding>inflateInternal(inflater, R.layout.smi_web_view, null, false, component);
  }

  public static SmiWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (SmiWebViewBinding)bind(component, view, R.layout.smi_web_view);
  }
}
