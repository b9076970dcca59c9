/*
 * Binds a featured-lot tile. Its FrameLayout root, also exposed as mainLayout, holds an image, a
 * title, an estimate, a localized current-bid text and a floating favorite button. Both inflate
 * overloads end in bind. bind looks up the five children in order and throws with the resource
 * name of the first absent one, so a returned binding never has a null field.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.LocalizedBidTextView;

public final class ViewHolderCatalogFeaturedLotBinding implements ViewBinding {
  /**
   * Same object as mainLayout. bind passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocalizedBidTextView currentBidText;

  @NonNull
  public final FontTextView estimateText;

  /**
   * Typed as a Material FloatingActionButton, so in this layout the favorite_button id must hold
   * that type. A different view type at that id fails the implicit cast in bind.
   */
  @NonNull
  public final FloatingActionButton favoriteButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FontTextView lotTitle;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Called only from bind after every lookup succeeded. It stores the references and changes
   * nothing on the views.
   */
  private ViewHolderCatalogFeaturedLotBinding(@NonNull FrameLayout rootView,
      @NonNull LocalizedBidTextView currentBidText, @NonNull FontTextView estimateText,
      @NonNull FloatingActionButton favoriteButton, @NonNull AppCompatImageView image,
      @NonNull FontTextView lotTitle, @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.currentBidText = currentBidText;
    this.estimateText = estimateText;
    this.favoriteButton = favoriteButton;
    this.image = image;
    this.lotTitle = lotTitle;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the tile is unattached and has no parent-dependent layout
   * params.
   */
  @NonNull
  public static ViewHolderCatalogFeaturedLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. addView does it afterwards when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ViewHolderCatalogFeaturedLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_catalog_featured_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each local's declared type must match the view found under its id, otherwise the generic
   * lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public static ViewHolderCatalogFeaturedLotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.current_bid_text;
      LocalizedBidTextView currentBidText = ViewBindings.findChildViewById(rootView, id);
      if (currentBidText == null) {
        break missingId;
      }

      id = R.id.estimate_text;
      FontTextView estimateText = ViewBindings.findChildViewById(rootView, id);
      if (estimateText == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      FloatingActionButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lot_title;
      FontTextView lotTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups, so missing ids are reported before a
      // non-FrameLayout root is detected.
      FrameLayout mainLayout = (FrameLayout) rootView;

      return new ViewHolderCatalogFeaturedLotBinding((FrameLayout) rootView, currentBidText,
          estimateText, favoriteButton, image, lotTitle, mainLayout);
    }
    // With image and lot_title both absent, image is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
