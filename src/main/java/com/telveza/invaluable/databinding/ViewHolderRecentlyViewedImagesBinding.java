/*
 * Wraps a list of recently viewed images whose layout root is itself a RecyclerView. inflate loads
 * the layout and passes it to bind. bind only checks for null and casts, so recyclerView and
 * getRoot return the same object.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveza.invaluable.R;

public final class ViewHolderRecentlyViewedImagesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewHolderRecentlyViewedImagesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRecentlyViewedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the list is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecentlyViewedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_recently_viewed_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRecentlyViewedImagesBinding bind(@NonNull View rootView) {
    // Explicit null check, because the annotation alone is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView; bind does nothing
    // beyond this cast, so configuring the list is left to the caller.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewHolderRecentlyViewedImagesBinding((RecyclerView) rootView, recyclerView);
  }
}
