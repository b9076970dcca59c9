/*
 * Binds one inflated layout whose LinearLayout root holds a frame, two image views and a
 * RecyclerView, and exposes each as a final field. Both inflate overloads funnel into bind. Bind
 * checks the four child views by ID before constructing the binding and throws with the first ID
 * it cannot find.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;

public final class LayoutAuctionRegistrationCcChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up a child.
   */
  @NonNull
  public final LinearLayout creditCardRecyclerViewLayout;

  @NonNull
  public final FrameLayout paymentMethodActionBar;

  @NonNull
  public final AppCompatImageView paymentMethodAdd;

  @NonNull
  public final AppCompatImageView paymentMethodBack;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutAuctionRegistrationCcChooserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout creditCardRecyclerViewLayout,
      @NonNull FrameLayout paymentMethodActionBar, @NonNull AppCompatImageView paymentMethodAdd,
      @NonNull AppCompatImageView paymentMethodBack, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.creditCardRecyclerViewLayout = creditCardRecyclerViewLayout;
    this.paymentMethodActionBar = paymentMethodActionBar;
    this.paymentMethodAdd = paymentMethodAdd;
    this.paymentMethodBack = paymentMethodBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuctionRegistrationCcChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuctionRegistrationCcChooserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params. Attaching happens through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_auction_registration_cc_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuctionRegistrationCcChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with a missing-ID error.
      LinearLayout creditCardRecyclerViewLayout = (LinearLayout) rootView;
      // Lookups run in field order while the id variable tracks the current one. The first null
      // ends the block, and that ID is reported.
      id = R.id.payment_method_action_bar;
      FrameLayout paymentMethodActionBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodActionBar == null) {
        break missingId;
      }
      id = R.id.payment_method_add;
      AppCompatImageView paymentMethodAdd = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodAdd == null) {
        break missingId;
      }
      id = R.id.payment_method_back;
      AppCompatImageView paymentMethodBack = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBack == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new LayoutAuctionRegistrationCcChooserBinding((LinearLayout) rootView,
          creditCardRecyclerViewLayout, paymentMethodActionBar, paymentMethodAdd, paymentMethodBack,
          recyclerView);
    }
    // Resource name of the failed ID, so the exception identifies which required child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
