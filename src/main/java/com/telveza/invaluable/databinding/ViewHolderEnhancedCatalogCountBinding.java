/*
 * Inflates and binds the view_holder_enhanced_catalog_count layout: a LinearLayout root holding a
 * filter image, a lot count text, and two separate sort containers. Both inflate overloads end in
 * bind, which looks up filter_button, lot_count, sort and sort_layout in that order. If one is
 * absent, bind throws with its resource name; otherwise it builds the binding from the four
 * children and the cast root.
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

public final class ViewHolderEnhancedCatalogCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four view fields is set only by bind and is never null, since bind throws instead
   * of returning with a child missing.
   */
  @NonNull
  public final AppCompatImageView filterButton;

  @NonNull
  public final FontTextView lotCount;

  /**
   * sort and sortLayout are different views with their own IDs: a LinearLayout and a
   * RelativeLayout respectively.
   */
  @NonNull
  public final LinearLayout sort;

  @NonNull
  public final RelativeLayout sortLayout;

  private ViewHolderEnhancedCatalogCountBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderEnhancedCatalogCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEnhancedCatalogCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here, so bind always gets the layout root. When
    // attachToParent is true, the explicit add below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_enhanced_catalog_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEnhancedCatalogCountBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups run in source order and stop at the first miss. For example, if lot_count and sort
    // were both absent, the break happens at lot_count, so only lot_count is reported and the sort
    // lookups never run.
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

      // Reached only when all four lookups succeed. The root itself is cast and must be a
      // LinearLayout.
      return new ViewHolderEnhancedCatalogCountBinding((LinearLayout) rootView, filterButton,
          lotCount, sort, sortLayout);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
