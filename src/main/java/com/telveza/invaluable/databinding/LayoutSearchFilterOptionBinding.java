/*
 * Binds a search filter option to typed fields: a LinearLayout root with a clear image and a
 * filter name text. Either inflate method leads to bind. bind resolves clear_filter and then
 * filter_name by id and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class LayoutSearchFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clearFilter;

  @NonNull
  public final FontTextView filterName;

  private LayoutSearchFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clearFilter, @NonNull FontTextView filterName) {
    this.rootView = rootView;
    this.clearFilter = clearFilter;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given. The root is attached only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.layout_search_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFilterOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookup order decides the error: with both views absent, the message names clear_filter.
    missingId: {
      id = R.id.clear_filter;
      AppCompatImageView clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.filter_name;
      FontTextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The root cast is the last step, so a missing child is reported before any type mismatch of
      // the root.
      return new LayoutSearchFilterOptionBinding((LinearLayout) rootView, clearFilter, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
