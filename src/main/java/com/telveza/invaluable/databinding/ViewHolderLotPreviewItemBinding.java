/*
 * Binds the views of a lot preview card: image, title, estimate, bid amount and bid status text, a
 * favorite button and badge views, all inside a FrameLayout root that is also exposed as
 * mainLayout. inflate builds the card from its layout and passes it to bind, which looks up the
 * nine child views by id in field order and throws on the first one missing. Because the private
 * constructor is only called after every lookup succeeded, each public field of a returned binding
 * is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.LocalizedBidTextView;

public final class ViewHolderLotPreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocalizedBidTextView bid;

  @NonNull
  public final FontTextView bidStatus;

  @NonNull
  public final FontTextView estimate;

  @NonNull
  public final FloatingActionButton favoriteButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout lcbHighBidderBidBadge;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final AppCompatImageView vipBidBadgeIcon;

  @NonNull
  public final FontTextView vipBidBadgeText;

  private ViewHolderLotPreviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull LocalizedBidTextView bid, @NonNull FontTextView bidStatus,
      @NonNull FontTextView estimate, @NonNull FloatingActionButton favoriteButton,
      @NonNull AppCompatImageView image, @NonNull LinearLayout lcbHighBidderBidBadge,
      @NonNull FrameLayout mainLayout, @NonNull FontTextView title,
      @NonNull AppCompatImageView vipBidBadgeIcon, @NonNull FontTextView vipBidBadgeText) {
    this.rootView = rootView;
    this.bid = bid;
    this.bidStatus = bidStatus;
    this.estimate = estimate;
    this.favoriteButton = favoriteButton;
    this.image = image;
    this.lcbHighBidderBidBadge = lcbHighBidderBidBadge;
    this.mainLayout = mainLayout;
    this.title = title;
    this.vipBidBadgeIcon = vipBidBadgeIcon;
    this.vipBidBadgeText = vipBidBadgeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLotPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, since no
    // container is there to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLotPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attachToRoot false;
    // attaching happens below and throws at addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_holder_lot_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLotPreviewItemBinding bind(@NonNull View rootView) {
    // id is kept outside the block so the exception can report the last id tried; e.g. if
    // vip_bid_badge_icon is absent, the message names it even though all earlier views were found.
    int id;
    missingId: {
      id = R.id.bid;
      // The lookup's generic return is cast to LocalizedBidTextView on assignment, so a view with
      // this id of another class fails here with ClassCastException rather than returning null.
      LocalizedBidTextView bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }

      id = R.id.bid_status;
      FontTextView bidStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidStatus == null) {
        break missingId;
      }

      id = R.id.estimate;
      FontTextView estimate = ViewBindings.findChildViewById(rootView, id);
      if (estimate == null) {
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

      id = R.id.lcb_high_bidder_bid_badge;
      LinearLayout lcbHighBidderBidBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcbHighBidderBidBadge == null) {
        break missingId;
      }

      // mainLayout is the root cast directly, not a lookup, so it cannot take the missing-id path
      // and is the same object getRoot returns; this cast throws ClassCastException before the
      // later lookups if the root is not a FrameLayout.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_bid_badge_icon;
      AppCompatImageView vipBidBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipBidBadgeIcon == null) {
        break missingId;
      }

      id = R.id.vip_bid_badge_text;
      FontTextView vipBidBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (vipBidBadgeText == null) {
        break missingId;
      }

      return new ViewHolderLotPreviewItemBinding((FrameLayout) rootView, bid, bidStatus, estimate,
          favoriteButton, image, lcbHighBidderBidBadge, mainLayout, title, vipBidBadgeIcon,
          vipBidBadgeText);
    }
    // Reached only by a break; the resource name replaces the integer id so the message identifies
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
