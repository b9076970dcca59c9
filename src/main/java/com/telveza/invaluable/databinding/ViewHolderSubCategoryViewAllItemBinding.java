/*
 * Wraps the view-all variant of the sub-category row in a binding that holds the same four views
 * as the plain row: count text, name text, inner layout and chevron. inflate builds the tree from
 * its own layout resource and passes the root to bind. bind resolves each child by id in a fixed
 * order and either returns the binding or throws. getRoot exposes the outer LinearLayout as the
 * row's view.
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

public final class ViewHolderSubCategoryViewAllItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView categoryCount;

  @NonNull
  public final FontTextView categoryName;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatImageView rightChevron;

  private ViewHolderSubCategoryViewAllItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView categoryCount, @NonNull FontTextView categoryName,
      @NonNull LinearLayout mainLayout, @NonNull AppCompatImageView rightChevron) {
    this.rootView = rootView;
    this.categoryCount = categoryCount;
    this.categoryName = categoryName;
    this.mainLayout = mainLayout;
    this.rightChevron = rightChevron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSubCategoryViewAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSubCategoryViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root rather than parent, which is what
    // bind casts; addView then attaches it by hand. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.view_holder_sub_category_view_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSubCategoryViewAllItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.category_count;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // FontTextView fails with ClassCastException instead of the missing-view message.
      FontTextView categoryCount = ViewBindings.findChildViewById(rootView, id);
      if (categoryCount == null) {
        break missingId;
      }

      id = R.id.category_name;
      FontTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.right_chevron;
      AppCompatImageView rightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      return new ViewHolderSubCategoryViewAllItemBinding((LinearLayout) rootView, categoryCount,
          categoryName, mainLayout, rightChevron);
    }
    // Reached only through a break. For example, if category_count is found but category_name is
    // not, id still holds R.id.category_name and the message carries that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
