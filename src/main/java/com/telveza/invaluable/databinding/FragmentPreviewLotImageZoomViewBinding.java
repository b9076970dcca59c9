/*
 * Holds typed references to the views of R.layout.fragment_preview_lot_image_zoom_view: a progress
 * bar and a ZoomImageView under a FrameLayout root. Both inflate overloads end in bind. bind looks
 * up each required child by id and builds the holder only when every child is found; otherwise it
 * throws, naming the missing id.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.zoomimage.ZoomImageView;

public final class FragmentPreviewLotImageZoomViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout zoomImageLayout;

  @NonNull
  public final ZoomImageView zoomImageView;

  private FragmentPreviewLotImageZoomViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout zoomImageLayout,
      @NonNull ZoomImageView zoomImageView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.zoomImageLayout = zoomImageLayout;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewLotImageZoomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewLotImageZoomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, so bind always
    // receives the layout's own root. Calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_lot_image_zoom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewLotImageZoomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a FrameLayout raises
      // ClassCastException instead of the missing-view error.
      FrameLayout zoomImageLayout = (FrameLayout) rootView;

      id = R.id.zoom_image_view;
      ZoomImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      return new FragmentPreviewLotImageZoomViewBinding((FrameLayout) rootView, progressBar,
          zoomImageLayout, zoomImageView);
    }
    // Reached only through a break, while id still holds the id that failed. For example, a
    // missing zoom_image_view is reported by its resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
