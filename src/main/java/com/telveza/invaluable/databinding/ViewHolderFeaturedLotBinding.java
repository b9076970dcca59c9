/*
 * Inflates and binds the view_holder_featured_lot layout: a FrameLayout root holding an end Space
 * and an image. The root is also exposed as mainLayout. bind looks up end_space and then image,
 * and throws naming the first one missing; the inflate overloads inflate, optionally attach, then
 * call bind.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;

public final class ViewHolderFeaturedLotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field uses android.widget.Space, so the view with ID end_space must be that class.
   */
  @NonNull
  public final Space endSpace;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Same object as rootView: bind casts the root rather than looking up a child, so the layout
   * root carries the main_layout role.
   */
  @NonNull
  public final FrameLayout mainLayout;

  private ViewHolderFeaturedLotBinding(@NonNull FrameLayout rootView, @NonNull Space endSpace,
      @NonNull AppCompatImageView image, @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.endSpace = endSpace;
    this.image = image;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFeaturedLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFeaturedLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as the FrameLayout root. The later add
    // requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_featured_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFeaturedLotBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // If end_space is missing, image is never searched and end_space is reported; image is
    // reported only when end_space was found.
    missingId: {
      id = R.id.end_space;
      Space endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup happens here, so a root that is not a FrameLayout throws ClassCastException
      // instead of the missing-view message.
      FrameLayout mainLayout = (FrameLayout) rootView;

      return new ViewHolderFeaturedLotBinding((FrameLayout) rootView, endSpace, image, mainLayout);
    }
    // id still holds whichever of the two lookups failed; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
