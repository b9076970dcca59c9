/*
 * Declares the binding type for the search result layout. It exposes no child views, only the
 * root, and holds three nullable Boolean variables (hasRecentSearch, hasSearchResult and
 * isSearching) whose abstract setters a subclass supplies. Static inflate and bind methods all
 * resolve to layout smi_search_result.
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

public abstract class SmiSearchResultBinding extends ViewDataBinding {

  /**
   * These are boxed Booleans, so null is a third state apart from true and false. Each getter
   * returns null until its setter has run.
   */
  @Bindable
  protected java.lang.Boolean mHasRecentSearch;

  @Bindable
  protected java.lang.Boolean mHasSearchResult;

  @Bindable
  protected java.lang.Boolean mIsSearching;


  /**
   * Only the root and the local field count are passed up, because no child view is referenced.
   */
  protected SmiSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHasRecentSearch(@Nullable java.lang.Boolean hasRecentSearch);

  @Nullable
  public java.lang.Boolean getHasRecentSearch() {
    return mHasRecentSearch;
  }

  public abstract void setHasSearchResult(@Nullable java.lang.Boolean hasSearchResult);

  @Nullable
  public java.lang.Boolean getHasSearchResult() {
    return mHasSearchResult;
  }

  public abstract void setIsSearching(@Nullable java.lang.Boolean isSearching);

  @Nullable
  public java.lang.Boolean getIsSearching() {
    return mIsSearching;
  }

  @NonNull
  public static SmiSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component from DataBindingUtil is passed on to the deprecated overload, which
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the layout inflation unchanged, so the layout's parent and
    // attachment follow the caller's choice.
    return ViewDataBinding.<SmiSearchResultBinding>inflateInternal(inflater, R.layout.smi_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static SmiSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<SmiSearchResultBinding>inflateInternal(inflater, R.layout.smi_search_result, null, false, component);
  }

  public static SmiSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmiSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type for the smi_search_result layout.
    return (SmiSearchResultBinding)bind(component, view, R.layout.smi_search_result);
  }
}
