/*
 * Declares the views and bindable variables of the smi_message_search_fragment layout and the
 * static factories that inflate or bind it. The concrete subclass supplies the setters and decides
 * which changes reach the included search-result binding. The getters here return whatever was
 * last stored in the protected fields. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with the same layout id, using the default binding component unless one is passed.
 */
package com.salesforce.android.smi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.R;
import com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel;

public abstract class SmiMessageSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View defaultToolbar;

  @NonNull
  public final FrameLayout messageSearchResultContainer;

  @NonNull
  public final ConstraintLayout messageSearchResultFragmentContainer;

  @NonNull
  public final SearchView searchBar;

  /**
   * This is the binding of the included smi_search_result layout, not a plain View, so the
   * subclass can forward the search flags to it.
   */
  @NonNull
  public final SmiSearchResultBinding searchResultContainer;

  /**
   * The three Boolean flags are nullable and stay null until a setter runs.
   */
  @Bindable
  protected Boolean mHasRecentSearch;

  @Bindable
  protected Boolean mHasSearchResult;

  @Bindable
  protected Boolean mIsSearching;

  @Bindable
  protected MessageSearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks by local
   * id.
   */
  protected SmiMessageSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View defaultToolbar, FrameLayout messageSearchResultContainer,
      ConstraintLayout messageSearchResultFragmentContainer, SearchView searchBar,
      SmiSearchResultBinding searchResultContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultToolbar = defaultToolbar;
    this.messageSearchResultContainer = messageSearchResultContainer;
    this.messageSearchResultFragmentContainer = messageSearchResultFragmentContainer;
    this.searchBar = searchBar;
    this.searchResultContainer = searchResultContainer;
  }

  public abstract void setHasRecentSearch(@Nullable Boolean hasRecentSearch);

  @Nullable
  public Boolean getHasRecentSearch() {
    return mHasRecentSearch;
  }

  public abstract void setHasSearchResult(@Nullable Boolean hasSearchResult);

  @Nullable
  public Boolean getHasSearchResult() {
    return mHasSearchResult;
  }

  public abstract void setIsSearching(@Nullable Boolean isSearching);

  @Nullable
  public Boolean getIsSearching() {
    return mIsSearching;
  }

  public abstract void setViewModel(@Nullable MessageSearchViewModel viewModel);

  @Nullable
  public MessageSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmiMessageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and lets the deprecated four-argument overload do the
    // inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiMessageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SmiMessageSearchFragmentBinding>inflateInternal(inflater, R.layout.smi_message_search_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static SmiMessageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiMessageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmiMessageSearchFragmentBinding>inflateInternal(inflater, R.layout.smi_message_search_fragment, null, false, component);
  }

  @NonNull
  public static SmiMessageSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmiMessageSearchFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding belongs to smi_message_search_fragment.
    return (SmiMessageSearchFragmentBinding)bind(component, view, R.layout.smi_message_search_fragment);
  }
}
