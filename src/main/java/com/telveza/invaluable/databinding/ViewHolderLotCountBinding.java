/*
 * Binds a lot count header row: a filter button, the count text and two sort containers, all under
 * a LinearLayout root. bind resolves the four children by id in a fixed order and throws on the
 * first one missing; inflate builds the layout and routes it through bind, so a returned binding
 * always has every field set.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderLotCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView filterButton;

  @NonNull
  public final FontTextView lotCount;

  @NonNull
  public final LinearLayout sort;

  @NonNull
  public final RelativeLayout sortLayout;

  private ViewHolderLotCountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView filterButton, @NonNull FontTextView lotCount,
      @NonNull LinearLayout sort, @NonNull RelativeLayout sortLayout) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.lotCount = lotCount;
    this.sort = sort;
    this.sortLayout = sortLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLotCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLotCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root; attaching is a separate
    // step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_lot_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLotCountBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; a break leaves it on the missing view, e.g.
    // R.id.sort when filter_button and lot_count exist but sort does not, and sort_layout is then
    // never searched.
    int id;
    missingId: {
      id = R.id.filter_button;
      AppCompatImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.lot_count;
      FontTextView lotCount = ViewBindings.findChildViewById(rootView, id);
      if (lotCount == null) {
        break missingId;
      }

      id = R.id.sort;
      LinearLayout sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      RelativeLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewHolderLotCountBinding((LinearLayout) rootView, filterButton, lotCount, sort,
          sortLayout);
    }
    // The resource name replaces the bare integer id so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
