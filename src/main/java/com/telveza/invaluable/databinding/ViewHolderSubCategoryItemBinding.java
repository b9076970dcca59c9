/*
 * Binds the sub-category row layout to typed fields, so callers reach its views without repeated
 * lookups. Both inflate overloads end in bind. bind looks up the count text, name text, inner
 * LinearLayout and chevron image by id, then either builds the instance or throws naming the first
 * view it could not find. The fields are final and set once in the private constructor, so an
 * instance reflects the view tree as it was at bind time.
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

public final class ViewHolderSubCategoryItemBinding implements ViewBinding {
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

  private ViewHolderSubCategoryItemBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderSubCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout root gets no layout params from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSubCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the layout's own root, which bind
    // needs in order to cast it, while parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_holder_sub_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSubCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.category_count;
      FontTextView categoryCount = ViewBindings.findChildViewById(rootView, id);
      if (categoryCount == null) {
        break missingId;
      }

      id = R.id.category_name;
      FontTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this inner layout is a separate view
      // from the one getRoot returns.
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

      // The root cast runs only after all four lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new ViewHolderSubCategoryItemBinding((LinearLayout) rootView, categoryCount,
          categoryName, mainLayout, rightChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
