/*
 * Binds a search results type filter to typed fields: a LinearLayout root holding a filter image,
 * a count text and a main_layout LinearLayout. Unlike the roots reused as fields in some of these
 * bindings, mainLayout is a looked-up descendant, a different view from getRoot. Both inflate
 * methods go through bind. bind checks filter, filter_count and main_layout in that order and
 * reports the first one missing by resource name.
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

public final class LayoutSearchResultsTypeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final FontTextView filterCount;

  @NonNull
  public final LinearLayout mainLayout;

  private LayoutSearchResultsTypeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView filter, @NonNull FontTextView filterCount,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterCount = filterCount;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultsTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultsTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being added. Attaching happens below only
    // when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_results_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultsTypeFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // If filter_count is the missing view, filter has already been found but nothing is built, and
    // main_layout is never searched.
    missingId: {
      id = R.id.filter;
      AppCompatImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_count;
      FontTextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new LayoutSearchResultsTypeFilterBinding((LinearLayout) rootView, filter, filterCount,
          mainLayout);
    }
    // getResourceName yields the package-qualified name of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
