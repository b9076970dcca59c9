/*
 * Wraps a single recently viewed image whose root is itself an AppCompatImageView. inflate loads
 * the layout and hands it to bind. bind checks for null and casts without any child lookup, so
 * image and getRoot return the same view.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.telveza.invaluable.R;

public final class ViewHolderRecentlyViewedImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private ViewHolderRecentlyViewedImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRecentlyViewedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the image view gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecentlyViewedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_holder_recently_viewed_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRecentlyViewedImageBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any view other than an AppCompatImageView.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ViewHolderRecentlyViewedImageBinding((AppCompatImageView) rootView, image);
  }
}
