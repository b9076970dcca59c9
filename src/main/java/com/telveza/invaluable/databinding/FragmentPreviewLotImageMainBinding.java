/*
 * Binds the lot image preview layout, a FrameLayout root holding a close image and a
 * ViewPagerWithIndicatorLayout, to two typed fields. Both inflate overloads end in bind. bind
 * returns a binding only when both children are found and otherwise throws an exception naming the
 * missing id.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.pagerwithindicator.ViewPagerWithIndicatorLayout;

public final class FragmentPreviewLotImageMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ViewPagerWithIndicatorLayout previewViewPager;

  private FragmentPreviewLotImageMainBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView close,
      @NonNull ViewPagerWithIndicatorLayout previewViewPager) {
    this.rootView = rootView;
    this.close = close;
    this.previewViewPager = previewViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewLotImageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewLotImageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that this layout's root, not the parent, is returned for bind; the
    // parent only supplies layout params, and a true flag, which requires a non-null parent, is
    // handled by addView below.
    View root = inflater.inflate(R.layout.fragment_preview_lot_image_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If close is present and preview_view_pager is absent, id holds R.id.preview_view_pager at the
   * break; if close itself is missing, the pager is not looked up.
   */
  @NonNull
  public static FragmentPreviewLotImageMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.preview_view_pager;
      ViewPagerWithIndicatorLayout previewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even after both
      // lookups succeeded.
      return new FragmentPreviewLotImageMainBinding((FrameLayout) rootView, close,
          previewViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
