/*
 * Holds typed references to a no-results row: a FlexboxLayout and two text views inside a root
 * LinearLayout. inflate fills the layout without attaching it, adds it to the parent only on
 * request, and passes the root to bind. bind can also take an existing view. It resolves the
 * flexbox, then the results text, then the new-search text. If any is missing, it throws a
 * NullPointerException with that id's resource name. Unlike the other row holders, it exposes the
 * root only through getRoot.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewholderNoResultsWithFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final FontTextView noResultsForText;

  @NonNull
  public final FontTextView noResultsNewSearchText;

  private ViewholderNoResultsWithFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull FontTextView noResultsForText,
      @NonNull FontTextView noResultsNewSearchText) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.noResultsForText = noResultsForText;
    this.noResultsNewSearchText = noResultsNewSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNoResultsWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNoResultsWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, so inflate returns the row rather than the
    // parent.
    View root = inflater.inflate(R.layout.viewholder_no_results_with_filter, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNoResultsWithFilterBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before every lookup, a break leaves it holding the failing id. If the
    // flexbox is found but the first text is not, id is R.id.no_results_for_text.
    missingId: {
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.no_results_for_text;
      FontTextView noResultsForText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsForText == null) {
        break missingId;
      }

      id = R.id.no_results_new_search_text;
      FontTextView noResultsNewSearchText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsNewSearchText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind gets a view that is not a LinearLayout.
      return new ViewholderNoResultsWithFilterBinding((LinearLayout) rootView, flexboxLayout,
          noResultsForText, noResultsNewSearchText);
    }
    // For example, the message ends in com.telveza.invaluable:id/no_results_for_text when that
    // text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
