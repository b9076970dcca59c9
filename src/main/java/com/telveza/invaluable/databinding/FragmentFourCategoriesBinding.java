/*
 * Binds the fragment_four_categories layout, whose twelve required children are four FrameLayout
 * containers, four FontTextView names and four CircleImageView images, numbered 1 to 4. inflate
 * creates the tree and hands its root to bind. bind looks up all twelve by id, containers first,
 * then names, then images, and passes them to the private constructor in that same order. If any
 * lookup fails, bind throws a NullPointerException naming the missing id instead of returning a
 * binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentFourCategoriesBinding implements ViewBinding {
  /**
   * The layout root, exposed as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in three groups of four, numbered 1 to 4 to match the ids category_N,
   * category_name_N and image_N they are bound from.
   */
  @NonNull
  public final FrameLayout category1;

  @NonNull
  public final FrameLayout category2;

  @NonNull
  public final FrameLayout category3;

  @NonNull
  public final FrameLayout category4;

  @NonNull
  public final FontTextView categoryName1;

  @NonNull
  public final FontTextView categoryName2;

  @NonNull
  public final FontTextView categoryName3;

  @NonNull
  public final FontTextView categoryName4;

  @NonNull
  public final CircleImageView image1;

  @NonNull
  public final CircleImageView image2;

  @NonNull
  public final CircleImageView image3;

  @NonNull
  public final CircleImageView image4;

  /**
   * Parameter order must match the argument order in bind; all four members of a group share a
   * type, so a swap would still compile but bind the wrong views.
   */
  private FragmentFourCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout category1, @NonNull FrameLayout category2,
      @NonNull FrameLayout category3, @NonNull FrameLayout category4,
      @NonNull FontTextView categoryName1, @NonNull FontTextView categoryName2,
      @NonNull FontTextView categoryName3, @NonNull FontTextView categoryName4,
      @NonNull CircleImageView image1, @NonNull CircleImageView image2,
      @NonNull CircleImageView image3, @NonNull CircleImageView image4) {
    this.rootView = rootView;
    this.category1 = category1;
    this.category2 = category2;
    this.category3 = category3;
    this.category4 = category4;
    this.categoryName1 = categoryName1;
    this.categoryName2 = categoryName2;
    this.categoryName3 = categoryName3;
    this.categoryName4 = categoryName4;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; attaching, when asked
    // for, is done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_four_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourCategoriesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the failing view once control leaves the labeled block.
    int id;
    missingId: {
      // Containers are checked first, then names, then images; with several views missing, only
      // the first in this order is reported.
      id = R.id.category_1;
      FrameLayout category1 = ViewBindings.findChildViewById(rootView, id);
      if (category1 == null) {
        break missingId;
      }

      id = R.id.category_2;
      FrameLayout category2 = ViewBindings.findChildViewById(rootView, id);
      if (category2 == null) {
        break missingId;
      }

      id = R.id.category_3;
      FrameLayout category3 = ViewBindings.findChildViewById(rootView, id);
      if (category3 == null) {
        break missingId;
      }

      id = R.id.category_4;
      FrameLayout category4 = ViewBindings.findChildViewById(rootView, id);
      if (category4 == null) {
        break missingId;
      }

      id = R.id.category_name_1;
      FontTextView categoryName1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryName1 == null) {
        break missingId;
      }

      id = R.id.category_name_2;
      FontTextView categoryName2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryName2 == null) {
        break missingId;
      }

      id = R.id.category_name_3;
      FontTextView categoryName3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryName3 == null) {
        break missingId;
      }

      id = R.id.category_name_4;
      FontTextView categoryName4 = ViewBindings.findChildViewById(rootView, id);
      if (categoryName4 == null) {
        break missingId;
      }

      id = R.id.image_1;
      CircleImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      CircleImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      CircleImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      CircleImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the cast requires the layout root to be
      // a LinearLayout.
      return new FragmentFourCategoriesBinding((LinearLayout) rootView, category1, category2,
          category3, category4, categoryName1, categoryName2, categoryName3, categoryName4, image1,
          image2, image3, image4);
    }
    // The id becomes its resource name for the message; a tree lacking only image_4 reports
    // image_4, and only after the other eleven lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
