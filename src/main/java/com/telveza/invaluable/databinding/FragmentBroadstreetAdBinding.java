/*
 * Binds R.layout.fragment_broadstreet_ad, a LinearLayout root with one required
 * AppCompatImageView, through the same inflate-then-bind path. bind throws a NullPointerException
 * naming broad_street_ad_image when that child is absent.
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

public final class FragmentBroadstreetAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView broadStreetAdImage;

  private FragmentBroadstreetAdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView broadStreetAdImage) {
    this.rootView = rootView;
    this.broadStreetAdImage = broadStreetAdImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadstreetAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadstreetAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it. If attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_broadstreet_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadstreetAdBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing the block is left with its id.
    int id;
    missingId: {
      id = R.id.broad_street_ad_image;
      // Only rootView's descendants are searched, not rootView itself, so the image must sit below
      // the root for this to be non-null.
      AppCompatImageView broadStreetAdImage = ViewBindings.findChildViewById(rootView, id);
      if (broadStreetAdImage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the image is found. A root of another type throws a
      // ClassCastException here.
      return new FragmentBroadstreetAdBinding((LinearLayout) rootView, broadStreetAdImage);
    }
    // With a single lookup, id can only be broad_street_ad_image at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
