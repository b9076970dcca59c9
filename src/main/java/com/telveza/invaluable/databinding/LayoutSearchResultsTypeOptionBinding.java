/*
 * Gives typed, non-null access to three child views of the LinearLayout-rooted
 * layout_search_results_type_option layout. Both inflate overloads end in bind. bind can also be
 * called on a root that is already inflated. It finds each child by ID in a fixed order and only
 * then builds the object.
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

public final class LayoutSearchResultsTypeOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clearFilter;

  @NonNull
  public final FontTextView filterName;

  @NonNull
  public final LinearLayout mainLayout;

  private LayoutSearchResultsTypeOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clearFilter, @NonNull FontTextView filterName,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.clearFilter = clearFilter;
    this.filterName = filterName;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultsTypeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultsTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes resolve against the
    // parent's LayoutParams, while inflate still returns the root itself. Attaching is then done
    // by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_results_type_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultsTypeOptionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the ID of the view that
    // failed. For example, if clear_filter is found but filter_name is not, id is R.id.filter_name
    // and the message ends in id/filter_name.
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

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new LayoutSearchResultsTypeOptionBinding((LinearLayout) rootView, clearFilter,
          filterName, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
