/*
 * Gives typed access to the upcoming-auction card: auctioneer and lot texts, a lot image with its
 * loading progress bar, the live-auction button, a featured-lots list, review count and five star
 * images. inflate creates the card from its layout and hands the root to bind. bind resolves
 * twenty-two children by id in a fixed order, stops at the first missing one and throws naming it.
 * The root CardView is held twice, as the private rootView returned by getRoot and as the public
 * mainLayout field, so both refer to the same object.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderUpcomingAuctionsBinding implements ViewBinding {
  /**
   * The card root; getRoot returns it, and it is the same object bind stores in mainLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout auctionLayout;

  @NonNull
  public final FontTextView auctioneerName;

  @NonNull
  public final AppCompatImageView bpParityIcon;

  @NonNull
  public final LinearLayout bpParityLayout;

  @NonNull
  public final FontButton enterLiveAuction;

  /**
   * A nested list inside the card; this binding sets neither its adapter nor its layout manager,
   * so the caller has to supply both.
   */
  @NonNull
  public final RecyclerView featuredLotsRecyclerView;

  @NonNull
  public final FontTextView inProgressText;

  @NonNull
  public final FontTextView lotDate;

  @NonNull
  public final AppCompatImageView lotImage;

  @NonNull
  public final ProgressBar lotImageProgressBar;

  @NonNull
  public final LinearLayout lotInProgress;

  @NonNull
  public final FontTextView lotTitle;

  @NonNull
  public final AppCompatImageView lotType;

  /**
   * Not looked up by id: bind assigns it from the cast root, so it always equals getRoot().
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final LinearLayout redButton;

  @NonNull
  public final FontTextView registrationStatus;

  @NonNull
  public final FontTextView reviewCount;

  @NonNull
  public final LinearLayout sellerReviews;

  /**
   * star1 through star5 are five separate required images, and bind fails if any one of the five
   * is absent from the layout.
   */
  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  /**
   * Takes views already resolved by bind. Because the constructor is private, bind is the only
   * path to an instance, and it always arrives with all twenty-four references set.
   */
  private ViewHolderUpcomingAuctionsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout auctionLayout, @NonNull FontTextView auctioneerName,
      @NonNull AppCompatImageView bpParityIcon, @NonNull LinearLayout bpParityLayout,
      @NonNull FontButton enterLiveAuction, @NonNull RecyclerView featuredLotsRecyclerView,
      @NonNull FontTextView inProgressText, @NonNull FontTextView lotDate,
      @NonNull AppCompatImageView lotImage, @NonNull ProgressBar lotImageProgressBar,
      @NonNull LinearLayout lotInProgress, @NonNull FontTextView lotTitle,
      @NonNull AppCompatImageView lotType, @NonNull CardView mainLayout,
      @NonNull LinearLayout redButton, @NonNull FontTextView registrationStatus,
      @NonNull FontTextView reviewCount, @NonNull LinearLayout sellerReviews,
      @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star5) {
    this.rootView = rootView;
    this.auctionLayout = auctionLayout;
    this.auctioneerName = auctioneerName;
    this.bpParityIcon = bpParityIcon;
    this.bpParityLayout = bpParityLayout;
    this.enterLiveAuction = enterLiveAuction;
    this.featuredLotsRecyclerView = featuredLotsRecyclerView;
    this.inProgressText = inProgressText;
    this.lotDate = lotDate;
    this.lotImage = lotImage;
    this.lotImageProgressBar = lotImageProgressBar;
    this.lotInProgress = lotInProgress;
    this.lotTitle = lotTitle;
    this.lotType = lotType;
    this.mainLayout = mainLayout;
    this.redButton = redButton;
    this.registrationStatus = registrationStatus;
    this.reviewCount = reviewCount;
    this.sellerReviews = sellerReviews;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderUpcomingAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card root's layout attributes have no container to produce layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderUpcomingAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the card itself, so bind can cast it to CardView; parent only supplies
    // layout params. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_holder_upcoming_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderUpcomingAuctionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first null wins. If both lot_title and star_3 are
      // missing, the exception names lot_title because its check comes first.
      id = R.id.auction_layout;
      LinearLayout auctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionLayout == null) {
        break missingId;
      }

      id = R.id.auctioneer_name;
      FontTextView auctioneerName = ViewBindings.findChildViewById(rootView, id);
      if (auctioneerName == null) {
        break missingId;
      }

      id = R.id.bp_parity_icon;
      AppCompatImageView bpParityIcon = ViewBindings.findChildViewById(rootView, id);
      if (bpParityIcon == null) {
        break missingId;
      }

      id = R.id.bp_parity_layout;
      LinearLayout bpParityLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpParityLayout == null) {
        break missingId;
      }

      id = R.id.enter_live_auction;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // FontButton throws ClassCastException instead of the missing-view error.
      FontButton enterLiveAuction = ViewBindings.findChildViewById(rootView, id);
      if (enterLiveAuction == null) {
        break missingId;
      }

      id = R.id.featured_lots_recycler_view;
      RecyclerView featuredLotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredLotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.in_progress_text;
      FontTextView inProgressText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressText == null) {
        break missingId;
      }

      id = R.id.lot_date;
      FontTextView lotDate = ViewBindings.findChildViewById(rootView, id);
      if (lotDate == null) {
        break missingId;
      }

      id = R.id.lot_image;
      AppCompatImageView lotImage = ViewBindings.findChildViewById(rootView, id);
      if (lotImage == null) {
        break missingId;
      }

      id = R.id.lot_image_progress_bar;
      ProgressBar lotImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lotImageProgressBar == null) {
        break missingId;
      }

      id = R.id.lot_in_progress;
      LinearLayout lotInProgress = ViewBindings.findChildViewById(rootView, id);
      if (lotInProgress == null) {
        break missingId;
      }

      id = R.id.lot_title;
      FontTextView lotTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotTitle == null) {
        break missingId;
      }

      id = R.id.lot_type;
      AppCompatImageView lotType = ViewBindings.findChildViewById(rootView, id);
      if (lotType == null) {
        break missingId;
      }

      // main_layout is the card root itself, which findChildViewById never returns because it
      // searches only below the root, so the root is cast directly. The cast sits mid-sequence: a
      // root that is not a CardView fails with ClassCastException here even if red_button or a
      // later view is also missing.
      CardView mainLayout = (CardView) rootView;

      id = R.id.red_button;
      LinearLayout redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }

      id = R.id.registration_status;
      FontTextView registrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatus == null) {
        break missingId;
      }

      id = R.id.review_count;
      FontTextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.seller_reviews;
      LinearLayout sellerReviews = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviews == null) {
        break missingId;
      }

      id = R.id.star_1;
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The same root object goes in twice,
      // once as rootView and once as mainLayout.
      return new ViewHolderUpcomingAuctionsBinding((CardView) rootView, auctionLayout,
          auctioneerName, bpParityIcon, bpParityLayout, enterLiveAuction, featuredLotsRecyclerView,
          inProgressText, lotDate, lotImage, lotImageProgressBar, lotInProgress, lotTitle, lotType,
          mainLayout, redButton, registrationStatus, reviewCount, sellerReviews, star1, star2, star3,
          star4, star5);
    }
    // getResourceName yields the package:type/entry form of the id, such as the star_5 entry if
    // that was the missing view, so the message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
