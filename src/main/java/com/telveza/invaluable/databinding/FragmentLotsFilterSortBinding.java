/*
 * Binds the lots filter and sort layout: an apply button, cancel and reset texts, a list, a title,
 * and main, which is the FrameLayout root itself. inflate hands the new root to bind; bind
 * resolves the five child views in order, throwing with the first missing id, and builds the
 * binding only when all are present.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentLotsFilterSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontButton applyFilters;

  @NonNull
  public final UnderlinedFontTextView cancel;

  @NonNull
  public final ListView list;

  /**
   * Same object as rootView, so getRoot and main always refer to one view.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final UnderlinedFontTextView reset;

  @NonNull
  public final FontTextView title;

  private FragmentLotsFilterSortBinding(@NonNull FrameLayout rootView,
      @NonNull FontButton applyFilters, @NonNull UnderlinedFontTextView cancel,
      @NonNull ListView list, @NonNull FrameLayout main, @NonNull UnderlinedFontTextView reset,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.applyFilters = applyFilters;
    this.cancel = cancel;
    this.list = list;
    this.main = main;
    this.reset = reset;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotsFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with addView after an
   * unattached inflate.
   */
  @NonNull
  public static FragmentLotsFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lots_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotsFilterSortBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.apply_filters;
      FontButton applyFilters = ViewBindings.findChildViewById(rootView, id);
      if (applyFilters == null) {
        break missingId;
      }

      id = R.id.cancel;
      UnderlinedFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The ListView is only located here; this class sets no adapter on it.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // main is taken by casting the root rather than by a child lookup, so it cannot cause the
      // missing-view error; a non-FrameLayout root throws ClassCastException here.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.reset;
      UnderlinedFontTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentLotsFilterSortBinding((FrameLayout) rootView, applyFilters, cancel, list,
          main, reset, title);
    }
    // If reset is absent, for example, id still holds R.id.reset from its last assignment, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
