/*
 * Holds the views of an inflated seller row: a LinearLayout root with a following icon, its
 * background frame and a seller name text. Both inflate overloads load the layout and pass the
 * root to bind. bind looks up each required child once and throws before building anything if one
 * is absent, so a caller never gets a partly filled binding. mainLayout and the root returned by
 * getRoot are the same view object.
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
import com.telveza.invaluable.widget.text.TightTextView;

public final class ViewHolderPersonalizeSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView followingIcon;

  @NonNull
  public final FrameLayout iconBackground;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TightTextView sellerName;

  private ViewHolderPersonalizeSellerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView followingIcon, @NonNull FrameLayout iconBackground,
      @NonNull LinearLayout mainLayout, @NonNull TightTextView sellerName) {
    this.rootView = rootView;
    this.followingIcon = followingIcon;
    this.iconBackground = iconBackground;
    this.mainLayout = mainLayout;
    this.sellerName = sellerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPersonalizeSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPersonalizeSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so it can supply layout params, but always with attach set to false; attaching
    // happens only through addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_holder_personalize_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPersonalizeSellerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so on a break id names the view that was
    // missing; if icon_background is absent, the exception names it and seller_name is never
    // searched.
    missingId: {
      id = R.id.following_icon;
      AppCompatImageView followingIcon = ViewBindings.findChildViewById(rootView, id);
      if (followingIcon == null) {
        break missingId;
      }

      id = R.id.icon_background;
      FrameLayout iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      // The cast runs before seller_name is checked, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view exception.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.seller_name;
      TightTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      return new ViewHolderPersonalizeSellerBinding((LinearLayout) rootView, followingIcon,
          iconBackground, mainLayout, sellerName);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
