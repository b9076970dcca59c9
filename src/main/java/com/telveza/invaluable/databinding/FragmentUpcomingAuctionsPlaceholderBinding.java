/*
 * Binds the fragment_upcoming_auctions_placeholder layout, whose LinearLayout root must hold one
 * image view found by id. The root is stored twice, as the private field behind getRoot and as the
 * public mainLayout, because bind passes the same cast reference for both. Both inflate overloads
 * end in bind, which throws a NullPointerException naming upcoming_auctions if that view is
 * absent.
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

public final class FragmentUpcomingAuctionsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, taken by cast rather than found by id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatImageView upcomingAuctions;

  private FragmentUpcomingAuctionsPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull AppCompatImageView upcomingAuctions) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.upcomingAuctions = upcomingAuctions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingAuctionsPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingAuctionsPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching by hand below hands bind the inflated
    // root, and a null parent with a true flag fails on addView.
    View root = inflater.inflate(R.layout.fragment_upcoming_auctions_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingAuctionsPlaceholderBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // even when the image view is present.
    LinearLayout mainLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.upcoming_auctions;
      AppCompatImageView upcomingAuctions = ViewBindings.findChildViewById(rootView, id);
      if (upcomingAuctions == null) {
        break missingId;
      }

      return new FragmentUpcomingAuctionsPlaceholderBinding(mainLayout, mainLayout,
          upcomingAuctions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
