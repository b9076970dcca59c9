/*
 * Binds a LinearLayout-rooted layout that holds a single ViewPagerWithIndicatorUnderneathLayout,
 * giving callers a typed reference to it. Creation goes through inflate, which inflates the layout
 * and then calls bind, or straight through bind on an existing view.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.pagerwithindicator.ViewPagerWithIndicatorUnderneathLayout;

public final class ViewHolderLiveBottomSheetLotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicator;

  private ViewHolderLiveBottomSheetLotBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicator) {
    this.rootView = rootView;
    this.viewPagerWithIndicator = viewPagerWithIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLiveBottomSheetLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLiveBottomSheetLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_live_bottom_sheet_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLiveBottomSheetLotBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block either returns a binding or falls through to the
    // error, where id still holds R.id.view_pager_with_indicator.
    missingId: {
      id = R.id.view_pager_with_indicator;
      ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWithIndicator == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated layout's root is not a
      // LinearLayout.
      return new ViewHolderLiveBottomSheetLotBinding((LinearLayout) rootView, viewPagerWithIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
