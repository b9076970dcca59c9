/*
 * Binds the seller personalization layout, a CoordinatorLayout root with thirteen child views, to
 * typed public fields; the children include the sellerName field, the recyclerView list and the
 * done button. Inflating through either inflate overload and binding an existing view tree both go
 * through bind. bind fetches the children one at a time in a fixed order and builds the binding
 * only if none is missing; otherwise it throws a NullPointerException naming the first id it could
 * not find. The fields are final and are set once in the private constructor.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentPersonalizeSellerBinding implements ViewBinding {
  /**
   * Value of getRoot; it holds the same object as rootLayout, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final FontButton done;

  @NonNull
  public final FontTextView headerDescription;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FontEditText sellerName;

  @NonNull
  public final UnderlinedFontTextView skip;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final CardView topSection;

  /**
   * Takes the views bind found and does no checks of its own, so only bind, which has already
   * rejected nulls, may call it; being private enforces this.
   */
  private FragmentPersonalizeSellerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView back,
      @NonNull FrameLayout cardView, @NonNull AppCompatImageView clear, @NonNull FontButton done,
      @NonNull FontTextView headerDescription, @NonNull FontTextView headerTitle,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout rootLayout, @NonNull FontEditText sellerName,
      @NonNull UnderlinedFontTextView skip, @NonNull FontTextView title,
      @NonNull CardView topSection) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.cardView = cardView;
    this.clear = clear;
    this.done = done;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.sellerName = sellerName;
    this.skip = skip;
    this.title = title;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): there is no container, so no container layout
   * params, and the root is returned unattached.
   */
  @NonNull
  public static FragmentPersonalizeSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizeSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches: with true the inflater would hand back the parent, not this
    // layout's root, and bind would look for the children from the wrong view.
    View root = inflater.inflate(R.layout.fragment_personalize_seller, parent, false);
    // addView here assumes parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the message: if both clear and done are missing, the break happens at
   * clear, so clear is reported and done is never looked up.
   */
  @NonNull
  public static FragmentPersonalizeSellerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.done;
      FontButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header_description;
      FontTextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No id is read for the root; the cast throws ClassCastException for a root that is not a
      // CoordinatorLayout, after the nine lookups above have passed.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.seller_name;
      FontEditText sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.skip;
      UnderlinedFontTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_section;
      CardView topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      return new FragmentPersonalizeSellerBinding((CoordinatorLayout) rootView, appBarLayout, back,
          cardView, clear, done, headerDescription, headerTitle, progress, recyclerView, rootLayout,
          sellerName, skip, title, topSection);
    }
    // getResourceName maps the int in id to a name such as package:id/seller_name, so the message
    // points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
