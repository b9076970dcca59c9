/*
 * Gives typed access to the views of the search results header layout, whose root is a
 * LinearLayout. inflate builds the tree and hands it to bind, which finds six required children by
 * id and either returns a holder or throws with the name of the first id it could not find.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

/**
 * All six child references are public final and set once; the root is reached only through
 * getRoot(), which returns the LinearLayout given to bind.
 */
public final class ViewHolderSearchResultsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView follow;

  @NonNull
  public final LinearLayout followBgLayout;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final FrameLayout followLayout;

  @NonNull
  public final FontTextView itemCount;

  @NonNull
  public final FontTextView keyword;

  private ViewHolderSearchResultsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView follow, @NonNull LinearLayout followBgLayout,
      @NonNull AppCompatImageView followIcon, @NonNull FrameLayout followLayout,
      @NonNull FontTextView itemCount, @NonNull FontTextView keyword) {
    this.rootView = rootView;
    this.follow = follow;
    this.followBgLayout = followBgLayout;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.itemCount = itemCount;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. Inflation
   * itself never attaches, so the returned root is the layout's own view.
   */
  @NonNull
  public static ViewHolderSearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_search_results_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchResultsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The block is left by break as soon as a lookup returns null. id is assigned before every
    // lookup, so the throw below reports exactly the view that is missing, e.g. keyword when the
    // other five are present.
    missingId: {
      id = R.id.follow;
      // Only descendants of rootView are searched. A view found under this id with a class other
      // than FontTextView throws ClassCastException rather than being reported as missing.
      FontTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_bg_layout;
      LinearLayout followBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (followBgLayout == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      AppCompatImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      FrameLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.item_count;
      FontTextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.keyword;
      FontTextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout, even though every child was found.
      return new ViewHolderSearchResultsHeaderBinding((LinearLayout) rootView, follow,
          followBgLayout, followIcon, followLayout, itemCount, keyword);
    }
    // The resource name replaces the numeric id, so the message reads as a package-qualified id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
