/*
 * Binds one inflated row layout whose LinearLayout root holds four text views, a FrameLayout and a
 * divider view, and exposes each as a final field. Callers obtain it through inflate, which
 * inflates the row resource and then calls bind, or through bind on an existing view. Bind checks
 * all six children, in declaration order, before calling the private constructor.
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

public final class LayoutCatalogBiddingIncrementRowBinding implements ViewBinding {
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

  private LayoutCatalogBiddingIncrementRowBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCatalogBiddingIncrementRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the parent is null, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCatalogBiddingIncrementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; with attachToParent true, a null
    // parent makes the addView below throw.
    View root = inflater.inflate(R.layout.layout_catalog_bidding_increment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCatalogBiddingIncrementRowBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the error path after the labelled block can name it. For
    // example, if only R.id.to is absent, the five earlier lookups succeed and the message names
    // to.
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
      // rootView is cast without an earlier check, so a non-LinearLayout root that passes every
      // lookup throws ClassCastException here.
      return new LayoutCatalogBiddingIncrementRowBinding((LinearLayout) rootView, from, increment,
          off, secondColumn, thirdColumnDivider, to);
    }
    // getResourceName turns the stored int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
