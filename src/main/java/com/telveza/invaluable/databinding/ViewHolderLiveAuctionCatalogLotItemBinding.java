/*
 * Holds direct references to the views of one live auction catalog lot row: banned and sold
 * overlays, bid marker, image, card, two name lines, progress bar and sale price, all under a
 * FrameLayout root. The inflate overloads build the row from its layout and pass it to bind, which
 * looks up each child by id once so callers need no further lookups. The private constructor is
 * only called after every lookup in bind succeeded, so each field of a returned binding is
 * non-null; otherwise bind throws.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderLiveAuctionCatalogLotItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bannedLotLayout;

  @NonNull
  public final FontTextView bannedTitle;

  @NonNull
  public final AppCompatImageView bidPlaced;

  @NonNull
  public final AppCompatImageView lotImage;

  @NonNull
  public final CardView lotItemContainer;

  @NonNull
  public final FontTextView lotName;

  @NonNull
  public final FontTextView lotName2;

  @NonNull
  public final LinearLayout lotSoldLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FontTextView salePrice;

  private ViewHolderLiveAuctionCatalogLotItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bannedLotLayout, @NonNull FontTextView bannedTitle,
      @NonNull AppCompatImageView bidPlaced, @NonNull AppCompatImageView lotImage,
      @NonNull CardView lotItemContainer, @NonNull FontTextView lotName,
      @NonNull FontTextView lotName2, @NonNull LinearLayout lotSoldLayout,
      @NonNull ProgressBar progressBar, @NonNull FontTextView salePrice) {
    this.rootView = rootView;
    this.bannedLotLayout = bannedLotLayout;
    this.bannedTitle = bannedTitle;
    this.bidPlaced = bidPlaced;
    this.lotImage = lotImage;
    this.lotItemContainer = lotItemContainer;
    this.lotName = lotName;
    this.lotName2 = lotName2;
    this.lotSoldLayout = lotSoldLayout;
    this.progressBar = progressBar;
    this.salePrice = salePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLiveAuctionCatalogLotItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into layout
    // params, since no container is there to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLiveAuctionCatalogLotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params; attachToRoot stays
    // false and attaching is done by hand below, which fails at addView if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.view_holder_live_auction_catalog_lot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLiveAuctionCatalogLotItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found, and the error below can name it.
    int id;
    // Lookups run in a fixed order and break out at the first null; e.g. if banned_title is
    // missing, id is left at R.id.banned_title and the eight later lookups never run.
    missingId: {
      id = R.id.banned_lot_layout;
      LinearLayout bannedLotLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannedLotLayout == null) {
        break missingId;
      }

      id = R.id.banned_title;
      FontTextView bannedTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannedTitle == null) {
        break missingId;
      }

      id = R.id.bid_placed;
      AppCompatImageView bidPlaced = ViewBindings.findChildViewById(rootView, id);
      if (bidPlaced == null) {
        break missingId;
      }

      id = R.id.lot_image;
      AppCompatImageView lotImage = ViewBindings.findChildViewById(rootView, id);
      if (lotImage == null) {
        break missingId;
      }

      id = R.id.lot_item_container;
      CardView lotItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lotItemContainer == null) {
        break missingId;
      }

      id = R.id.lot_name;
      FontTextView lotName = ViewBindings.findChildViewById(rootView, id);
      if (lotName == null) {
        break missingId;
      }

      id = R.id.lot_name_2;
      FontTextView lotName2 = ViewBindings.findChildViewById(rootView, id);
      if (lotName2 == null) {
        break missingId;
      }

      id = R.id.lot_sold_layout;
      LinearLayout lotSoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotSoldLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sale_price;
      FontTextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; casting the root to FrameLayout throws
      // ClassCastException if the layout's root is a different view type.
      return new ViewHolderLiveAuctionCatalogLotItemBinding((FrameLayout) rootView, bannedLotLayout,
          bannedTitle, bidPlaced, lotImage, lotItemContainer, lotName, lotName2, lotSoldLayout,
          progressBar, salePrice);
    }
    // Turns the integer id into its resource name, in package:type/entry form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
