/*
 * Binds a row layout that has the same six child IDs and view types as the other increment-row
 * binding, but inflates a separate layout resource. Within these classes, the two differ only in
 * the layout they inflate and in their Java type. Instances come from inflate or bind, and bind
 * fails on the first missing child before any constructor call.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

/**
 * A separate type from the non-grey row binding, so code holding one cannot be handed the other
 * even though the fields match.
 */
public final class LayoutCatalogBiddingIncrementRowGreyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView from;

  @NonNull
  public final FontTextView increment;

  @NonNull
  public final FontTextView off;

  @NonNull
  public final FrameLayout secondColumn;

  @NonNull
  public final View thirdColumnDivider;

  @NonNull
  public final FontTextView to;

  private LayoutCatalogBiddingIncrementRowGreyBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView from, @NonNull FontTextView increment, @NonNull FontTextView off,
      @NonNull FrameLayout secondColumn, @NonNull View thirdColumnDivider,
      @NonNull FontTextView to) {
    this.rootView = rootView;
    this.from = from;
    this.increment = increment;
    this.off = off;
    this.secondColumn = secondColumn;
    this.thirdColumnDivider = thirdColumnDivider;
    this.to = to;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCatalogBiddingIncrementRowGreyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the caller to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCatalogBiddingIncrementRowGreyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the row itself. When attaching is
    // asked for, addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_catalog_bidding_increment_row_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCatalogBiddingIncrementRowGreyBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup. After a break it is the ID of the first view found
    // missing, and later views are never looked up.
    int id;
    missingId: {
      id = R.id.from;
      FontTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }
      id = R.id.increment;
      FontTextView increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }
      id = R.id.off;
      FontTextView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }
      id = R.id.second_column;
      FrameLayout secondColumn = ViewBindings.findChildViewById(rootView, id);
      if (secondColumn == null) {
        break missingId;
      }
      id = R.id.third_column_divider;
      View thirdColumnDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdColumnDivider == null) {
        break missingId;
      }
      id = R.id.to;
      FontTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }
      // All six children were found; the cast requires the row root to be a LinearLayout.
      return new LayoutCatalogBiddingIncrementRowGreyBinding((LinearLayout) rootView, from,
          increment, off, secondColumn, thirdColumnDivider, to);
    }
    // Converts the failed ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
