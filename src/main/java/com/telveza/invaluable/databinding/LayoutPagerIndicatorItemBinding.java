/*
 * Binds a pager indicator item whose FrameLayout root holds a LinearLayout and a TextView found by
 * id. The root doubles as pagerBulletIndicatorContainer, so that field and getRoot return one
 * object. bind checks pagerBulletIndicator, then takes the root as the container, then checks
 * pagerBulletIndicatorText. It reports the first missing id by its resource name.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;

public final class LayoutPagerIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout pagerBulletIndicator;

  @NonNull
  public final FrameLayout pagerBulletIndicatorContainer;

  @NonNull
  public final TextView pagerBulletIndicatorText;

  private LayoutPagerIndicatorItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout pagerBulletIndicator,
      @NonNull FrameLayout pagerBulletIndicatorContainer,
      @NonNull TextView pagerBulletIndicatorText) {
    this.rootView = rootView;
    this.pagerBulletIndicator = pagerBulletIndicator;
    this.pagerBulletIndicatorContainer = pagerBulletIndicatorContainer;
    this.pagerBulletIndicatorText = pagerBulletIndicatorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-based layout params.
    // The explicit addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pager_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerIndicatorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The container step between the two lookups leaves id unchanged, so a missing text view is
    // reported as pagerBulletIndicatorText. A missing indicator ends the block before the text is
    // looked up.
    missingId: {
      id = R.id.pagerBulletIndicator;
      LinearLayout pagerBulletIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerBulletIndicator == null) {
        break missingId;
      }

      // The root is cast here, mid-block. A root that is not a FrameLayout throws
      // ClassCastException before the text lookup runs.
      FrameLayout pagerBulletIndicatorContainer = (FrameLayout) rootView;

      id = R.id.pagerBulletIndicatorText;
      TextView pagerBulletIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (pagerBulletIndicatorText == null) {
        break missingId;
      }

      return new LayoutPagerIndicatorItemBinding((FrameLayout) rootView, pagerBulletIndicator,
          pagerBulletIndicatorContainer, pagerBulletIndicatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
