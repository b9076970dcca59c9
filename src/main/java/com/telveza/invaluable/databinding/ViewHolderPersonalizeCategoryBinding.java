/*
 * Binds a category row layout: a LinearLayout root holding a ConstraintLayout named backgound, a
 * category name text view and a following icon. The inflate overloads funnel into bind, which
 * finds the three children by id in that order, reuses the root as mainLayout, and passes all of
 * them to the private constructor. If a lookup returns null, bind throws with the name of that
 * first missing id.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.TightTextView;

public final class ViewHolderPersonalizeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout backgound;

  @NonNull
  public final TightTextView categoryName;

  @NonNull
  public final AppCompatImageView followingIcon;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Called from bind only after each lookup has returned a view.
   */
  private ViewHolderPersonalizeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout backgound, @NonNull TightTextView categoryName,
      @NonNull AppCompatImageView followingIcon, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.backgound = backgound;
    this.categoryName = categoryName;
    this.followingIcon = followingIcon;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPersonalizeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPersonalizeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root is the layout's own LinearLayout, added to the
    // parent afterwards if asked.
    View root = inflater.inflate(R.layout.view_holder_personalize_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPersonalizeCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run backgound, category_name, following_icon; the first null breaks out with id
      // still naming it.
      id = R.id.backgound;
      ConstraintLayout backgound = ViewBindings.findChildViewById(rootView, id);
      if (backgound == null) {
        break missingId;
      }

      id = R.id.category_name;
      TightTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.following_icon;
      AppCompatImageView followingIcon = ViewBindings.findChildViewById(rootView, id);
      if (followingIcon == null) {
        break missingId;
      }

      // Not found by id: mainLayout is the root cast again, so it and getRoot return the same
      // view.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ViewHolderPersonalizeCategoryBinding((LinearLayout) rootView, backgound,
          categoryName, followingIcon, mainLayout);
    }
    // getResourceName expands the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
