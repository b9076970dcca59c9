/*
 * Declares the binding type for the recent-search item layout. It exposes the delete button and
 * the body text view as final fields, and holds the three bindable variables in protected fields
 * that a subclass's setters fill. Static inflate and bind methods all resolve to layout
 * smi_recent_search_item.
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

public abstract class SmiRecentSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton recentSearchActionDelete;

  @NonNull
  public final android.widget.TextView textRecentSearchBody;


  @Bindable
  protected com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel mViewModel;

  @Bindable
  protected java.lang.String mText;

  /**
   * This is a primitive int, so getIndex returns 0 until setIndex runs, while the two reference
   * variables start as null.
   */
  @Bindable
  protected int mIndex;


  /**
   * The subclass passes the views it found while mapping the layout. _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected SmiRecentSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton recentSearchActionDelete, android.widget.TextView textRecentSearchBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentSearchActionDelete = recentSearchActionDelete;
    this.textRecentSearchBody = textRecentSearchBody;
  }

  public abstract void setViewModel(@Nullable com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel viewModel);

  @Nullable
  public com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  /**
   * The setters are abstract, so each implementation decides which dirty bit a change sets and
   * what a rebind does with it.
   */
  public abstract void setIndex(int index);

  
  public int getIndex() {
    return mIndex;
  }

  @NonNull
  public static SmiRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The plain overloads supply DataBindingUtil's default component and delegate to the
    // deprecated overloads, which do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<SmiRecentSearchItemBinding>inflateInternal(inflater, R.layout.smi_recent_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static SmiRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<SmiRecentSearchItemBinding>inflateInternal(inflater, R.layout.smi_recent_search_item, null, false, component);
  }

  public static SmiRecentSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiRecentSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id and view, and the cast narrows the
    // result to this type.
    return (SmiRecentSearchItemBinding)bind(component, view, R.layout.smi_recent_search_item);
  }
}
