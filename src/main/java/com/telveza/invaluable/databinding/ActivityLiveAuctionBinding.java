/*
 * Turns the activity_live_auction layout into a holder of its FrameLayout root and three child
 * views: a KonfettiView and two FrameLayouts. inflate builds the view tree and hands it to bind,
 * which fetches the three ids in order and fails with the name of the first one absent.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ActivityLiveAuctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout overlay;

  private ActivityLiveAuctionBinding(@NonNull FrameLayout rootView,
      @NonNull KonfettiView confettiView, @NonNull FrameLayout container,
      @NonNull FrameLayout overlay) {
    this.rootView = rootView;
    this.confettiView = confettiView;
    this.container = container;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root rather than the parent,
    // which bind needs so it can cast that root to FrameLayout.
    View root = inflater.inflate(R.layout.activity_live_auction, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload passes false, so
      // it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAuctionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confetti_view;
      // The result type follows the variable, so a view with this id that is not a KonfettiView
      // fails with ClassCastException at this assignment rather than taking the missing-id path.
      KonfettiView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Reached only once all three lookups succeeded, so every public field is non-null.
      return new ActivityLiveAuctionBinding((FrameLayout) rootView, confettiView, container,
          overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
