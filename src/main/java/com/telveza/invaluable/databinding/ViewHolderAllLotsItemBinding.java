/*
 * Wraps one inflated all-lots list row and holds typed references to its banner, bid, badge,
 * favorite and lot views, so callers avoid repeated lookups. Both inflate overloads end in bind.
 * bind fetches each required child by id from under the root and passes them to the private
 * constructor. The root itself doubles as mainLayout. If the layout lacks a required id, bind
 * throws instead of returning a partial binding. The instance holds no state beyond these final
 * references.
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
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.MultiFontBidCountDownTextView;
import com.telveza.invaluable.widget.text.MultiFontTextView;

public final class ViewHolderAllLotsItemBinding implements ViewBinding {
  /**
   * Top-level row view returned by getRoot. bind passes this same object as mainLayout, so the two
   * fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bannedImage;

  @NonNull
  public final FontTextView bannedInfo;

  @NonNull
  public final FontTextView bidStatus;

  @NonNull
  public final FontTextView bidStatus2;

  /**
   * bind requires the view under current_bid to be this custom class or a subclass. Otherwise the
   * implicit cast of the generic lookup result throws ClassCastException.
   */
  @NonNull
  public final MultiFontBidCountDownTextView currentBid;

  @NonNull
  public final AppCompatImageView favoriteButton;

  /**
   * Held as a plain View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View favoriteButtonTappableArea;

  @NonNull
  public final LinearLayout lcbHighBidderBidBadge;

  @NonNull
  public final FontTextView liveNow;

  @NonNull
  public final LinearLayout liveNowText;

  @NonNull
  public final AppCompatImageView lotImage;

  @NonNull
  public final FontTextView lotNumber;

  @NonNull
  public final FontTextView lotTitle;

  @NonNull
  public final FontTextView lotsAway;

  /**
   * Not looked up by id: this is the root cast to LinearLayout, the same object as rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MultiFontTextView maxBid;

  @NonNull
  public final AppCompatImageView vipBidBadgeIcon;

  @NonNull
  public final FontTextView vipBidBadgeText;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null. It
   * only stores the arguments and does not touch the views.
   */
  private ViewHolderAllLotsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bannedImage, @NonNull FontTextView bannedInfo,
      @NonNull FontTextView bidStatus, @NonNull FontTextView bidStatus2,
      @NonNull MultiFontBidCountDownTextView currentBid, @NonNull AppCompatImageView favoriteButton,
      @NonNull View favoriteButtonTappableArea, @NonNull LinearLayout lcbHighBidderBidBadge,
      @NonNull FontTextView liveNow, @NonNull LinearLayout liveNowText,
      @NonNull AppCompatImageView lotImage, @NonNull FontTextView lotNumber,
      @NonNull FontTextView lotTitle, @NonNull FontTextView lotsAway,
      @NonNull LinearLayout mainLayout, @NonNull MultiFontTextView maxBid,
      @NonNull AppCompatImageView vipBidBadgeIcon, @NonNull FontTextView vipBidBadgeText) {
    this.rootView = rootView;
    this.bannedImage = bannedImage;
    this.bannedInfo = bannedInfo;
    this.bidStatus = bidStatus;
    this.bidStatus2 = bidStatus2;
    this.currentBid = currentBid;
    this.favoriteButton = favoriteButton;
    this.favoriteButtonTappableArea = favoriteButtonTappableArea;
    this.lcbHighBidderBidBadge = lcbHighBidderBidBadge;
    this.liveNow = liveNow;
    this.liveNowText = liveNowText;
    this.lotImage = lotImage;
    this.lotNumber = lotNumber;
    this.lotTitle = lotTitle;
    this.lotsAway = lotsAway;
    this.mainLayout = mainLayout;
    this.maxBid = maxBid;
    this.vipBidBadgeIcon = vipBidBadgeIcon;
    this.vipBidBadgeText = vipBidBadgeText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes that depend on a parent are not applied. The row
   * is left unattached, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ViewHolderAllLotsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes resolve against it,
   * always with attach false. Attaching is then done by addView when asked. A true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ViewHolderAllLotsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_all_lots_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. Each local's declared type must match the view under its
   * id, or the implicit cast from the generic lookup throws ClassCastException rather than the
   * missing-id exception.
   */
  @NonNull
  public static ViewHolderAllLotsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.banned_image;
      // findChildViewById searches below the root and returns null when no view carries the id.
      AppCompatImageView bannedImage = ViewBindings.findChildViewById(rootView, id);
      if (bannedImage == null) {
        break missingId;
      }

      id = R.id.banned_info;
      FontTextView bannedInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannedInfo == null) {
        break missingId;
      }

      id = R.id.bid_status;
      FontTextView bidStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidStatus == null) {
        break missingId;
      }

      id = R.id.bid_status_2;
      FontTextView bidStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (bidStatus2 == null) {
        break missingId;
      }

      id = R.id.current_bid;
      MultiFontBidCountDownTextView currentBid = ViewBindings.findChildViewById(rootView, id);
      if (currentBid == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_button_tappable_area;
      View favoriteButtonTappableArea = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonTappableArea == null) {
        break missingId;
      }

      id = R.id.lcb_high_bidder_bid_badge;
      LinearLayout lcbHighBidderBidBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcbHighBidderBidBadge == null) {
        break missingId;
      }

      id = R.id.live_now;
      FontTextView liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.live_now_text;
      LinearLayout liveNowText = ViewBindings.findChildViewById(rootView, id);
      if (liveNowText == null) {
        break missingId;
      }

      id = R.id.lot_image;
      AppCompatImageView lotImage = ViewBindings.findChildViewById(rootView, id);
      if (lotImage == null) {
        break missingId;
      }

      id = R.id.lot_number;
      FontTextView lotNumber = ViewBindings.findChildViewById(rootView, id);
      if (lotNumber == null) {
        break missingId;
      }

      id = R.id.lot_title;
      FontTextView lotTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotTitle == null) {
        break missingId;
      }

      id = R.id.lots_away;
      FontTextView lotsAway = ViewBindings.findChildViewById(rootView, id);
      if (lotsAway == null) {
        break missingId;
      }

      // This cast sits between lookups but does no lookup of its own, so it never changes which id
      // is reported. A non-LinearLayout root fails here with ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.max_bid;
      MultiFontTextView maxBid = ViewBindings.findChildViewById(rootView, id);
      if (maxBid == null) {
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

      // Reached only when all seventeen lookups succeeded, so every @NonNull field receives a real
      // view.
      return new ViewHolderAllLotsItemBinding((LinearLayout) rootView, bannedImage, bannedInfo,
          bidStatus, bidStatus2, currentBid, favoriteButton, favoriteButtonTappableArea,
          lcbHighBidderBidBadge, liveNow, liveNowText, lotImage, lotNumber, lotTitle, lotsAway,
          mainLayout, maxBid, vipBidBadgeIcon, vipBidBadgeText);
    }
    // Turns the failing id into its package:type/entry resource name and appends it to the
    // message. For example, if both bid_status and max_bid are absent, only bid_status is
    // reported, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
