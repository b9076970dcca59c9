/*
 * Wraps the view_holder_upcoming_auctions_enhanced layout and holds a typed reference to each of
 * its required child views, so callers use fields instead of repeated id lookups. Both inflate
 * overloads end in bind. bind looks up every view by id, stops at the first id it can't find and
 * throws a NullPointerException naming that id; otherwise it passes all the views to the private
 * constructor. The layout root must be a FrameLayout, and it serves as both getRoot() and
 * mainLayout. An instance only stores references: it sets no text, listeners or visibility on any
 * view.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once a caller holds the object. The fields are final, so a binding refers to one inflated view
 * tree for its whole life, and a new tree needs a new binding.
 */
public final class ViewHolderUpcomingAuctionsEnhancedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same object as mainLayout, since bind
   * casts the one root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addToCalendar;

  @NonNull
  public final LinearLayout approvalStatus;

  @NonNull
  public final AppCompatImageView approvalStatusIcon;

  @NonNull
  public final LinearLayout auctionLayout;

  @NonNull
  public final FontTextView auctionType;

  @NonNull
  public final FrameLayout auctioneerAndReviewsLayout;

  @NonNull
  public final FontTextView auctioneerName;

  @NonNull
  public final LinearLayout blackButton;

  @NonNull
  public final AppCompatImageView bpParityIcon;

  @NonNull
  public final LinearLayout bpParityLayout;

  @NonNull
  public final FontButton enterLiveAuction;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on it, so
   * it shows nothing until a caller does.
   */
  @NonNull
  public final RecyclerView featuredLotsRecyclerView;

  @NonNull
  public final ImageView featuredLotsScrollToEnd;

  @NonNull
  public final AppCompatImageView featuredLotsScrollToStart;

  @NonNull
  public final FontTextView inProgressText;

  @NonNull
  public final LinearLayout liveNowLayout;

  @NonNull
  public final FontTextView liveNowText;

  @NonNull
  public final LinearLayout liveTimedBadge;

  @NonNull
  public final FontTextView location;

  @NonNull
  public final LinearLayout locationLayout;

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
   * Not found by id: bind fills it by casting the root itself, so this field and getRoot() return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LinearLayout notInProgressActionOptionsLayout;

  @NonNull
  public final FontTextView notLiveDateLayout;

  @NonNull
  public final LinearLayout redButton;

  @NonNull
  public final FontTextView registerToBidButton;

  @NonNull
  public final FontTextView registrationStatus;

  @NonNull
  public final FontTextView reviewCount;

  @NonNull
  public final LinearLayout sellerReviews;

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

  @NonNull
  public final FontTextView viewLots;

  /**
   * Stores each argument in the field of the same name. bind must pass the views in exactly this
   * parameter order, and because several parameters share a type, a swapped pair would still
   * compile while binding the wrong view.
   */
  private ViewHolderUpcomingAuctionsEnhancedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addToCalendar, @NonNull LinearLayout approvalStatus,
      @NonNull AppCompatImageView approvalStatusIcon, @NonNull LinearLayout auctionLayout,
      @NonNull FontTextView auctionType, @NonNull FrameLayout auctioneerAndReviewsLayout,
      @NonNull FontTextView auctioneerName, @NonNull LinearLayout blackButton,
      @NonNull AppCompatImageView bpParityIcon, @NonNull LinearLayout bpParityLayout,
      @NonNull FontButton enterLiveAuction, @NonNull RecyclerView featuredLotsRecyclerView,
      @NonNull ImageView featuredLotsScrollToEnd,
      @NonNull AppCompatImageView featuredLotsScrollToStart, @NonNull FontTextView inProgressText,
      @NonNull LinearLayout liveNowLayout, @NonNull FontTextView liveNowText,
      @NonNull LinearLayout liveTimedBadge, @NonNull FontTextView location,
      @NonNull LinearLayout locationLayout, @NonNull FontTextView lotDate,
      @NonNull AppCompatImageView lotImage, @NonNull ProgressBar lotImageProgressBar,
      @NonNull LinearLayout lotInProgress, @NonNull FontTextView lotTitle,
      @NonNull AppCompatImageView lotType, @NonNull FrameLayout mainLayout,
      @NonNull LinearLayout notInProgressActionOptionsLayout,
      @NonNull FontTextView notLiveDateLayout, @NonNull LinearLayout redButton,
      @NonNull FontTextView registerToBidButton, @NonNull FontTextView registrationStatus,
      @NonNull FontTextView reviewCount, @NonNull LinearLayout sellerReviews,
      @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star5, @NonNull FontTextView viewLots) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.approvalStatus = approvalStatus;
    this.approvalStatusIcon = approvalStatusIcon;
    this.auctionLayout = auctionLayout;
    this.auctionType = auctionType;
    this.auctioneerAndReviewsLayout = auctioneerAndReviewsLayout;
    this.auctioneerName = auctioneerName;
    this.blackButton = blackButton;
    this.bpParityIcon = bpParityIcon;
    this.bpParityLayout = bpParityLayout;
    this.enterLiveAuction = enterLiveAuction;
    this.featuredLotsRecyclerView = featuredLotsRecyclerView;
    this.featuredLotsScrollToEnd = featuredLotsScrollToEnd;
    this.featuredLotsScrollToStart = featuredLotsScrollToStart;
    this.inProgressText = inProgressText;
    this.liveNowLayout = liveNowLayout;
    this.liveNowText = liveNowText;
    this.liveTimedBadge = liveTimedBadge;
    this.location = location;
    this.locationLayout = locationLayout;
    this.lotDate = lotDate;
    this.lotImage = lotImage;
    this.lotImageProgressBar = lotImageProgressBar;
    this.lotInProgress = lotInProgress;
    this.lotTitle = lotTitle;
    this.lotType = lotType;
    this.mainLayout = mainLayout;
    this.notInProgressActionOptionsLayout = notInProgressActionOptionsLayout;
    this.notLiveDateLayout = notLiveDateLayout;
    this.redButton = redButton;
    this.registerToBidButton = registerToBidButton;
    this.registrationStatus = registrationStatus;
    this.reviewCount = reviewCount;
    this.sellerReviews = sellerReviews;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.viewLots = viewLots;
  }

  /**
   * Returns the FrameLayout that bind received, typed narrower than View so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no LayoutParams for the root and its layout_
   * attributes in the XML are not applied; the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewHolderUpcomingAuctionsEnhancedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used by LayoutInflater to build LayoutParams for the root; attaching to
   * it is a separate step below.
   */
  @NonNull
  public static ViewHolderUpcomingAuctionsEnhancedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the new root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.view_holder_upcoming_auctions_enhanced, parent, false);
    // attachToParent true requires a non-null parent: with null, addView is called on null and
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view, not only one from inflate. It must be a FrameLayout whose subtree
   * holds every listed id, each on a view of the declared class; otherwise a cast fails with
   * ClassCastException.
   */
  @NonNull
  public static ViewHolderUpcomingAuctionsEnhancedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup yields null the break leaves id naming
    // exactly the view that was not found. The labeled block lets every failure share the single
    // throw after it.
    missingId: {
      id = R.id.add_to_calendar;
      // findChildViewById has a generic return type that is assigned straight to the declared
      // class, so a view with this id but a different class fails here with ClassCastException
      // instead of giving null.
      ImageView addToCalendar = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first miss: if both add_to_calendar and
      // lot_title are absent, only add_to_calendar is reported.
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.approval_status;
      LinearLayout approvalStatus = ViewBindings.findChildViewById(rootView, id);
      if (approvalStatus == null) {
        break missingId;
      }

      id = R.id.approval_status_icon;
      AppCompatImageView approvalStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (approvalStatusIcon == null) {
        break missingId;
      }

      id = R.id.auction_layout;
      LinearLayout auctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionLayout == null) {
        break missingId;
      }

      id = R.id.auction_type;
      FontTextView auctionType = ViewBindings.findChildViewById(rootView, id);
      if (auctionType == null) {
        break missingId;
      }

      id = R.id.auctioneer_and_reviews_layout;
      FrameLayout auctioneerAndReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctioneerAndReviewsLayout == null) {
        break missingId;
      }

      id = R.id.auctioneer_name;
      FontTextView auctioneerName = ViewBindings.findChildViewById(rootView, id);
      if (auctioneerName == null) {
        break missingId;
      }

      id = R.id.black_button;
      LinearLayout blackButton = ViewBindings.findChildViewById(rootView, id);
      if (blackButton == null) {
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
      FontButton enterLiveAuction = ViewBindings.findChildViewById(rootView, id);
      if (enterLiveAuction == null) {
        break missingId;
      }

      id = R.id.featured_lots_recycler_view;
      RecyclerView featuredLotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredLotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.featured_lots_scroll_to_end;
      ImageView featuredLotsScrollToEnd = ViewBindings.findChildViewById(rootView, id);
      if (featuredLotsScrollToEnd == null) {
        break missingId;
      }

      id = R.id.featured_lots_scroll_to_start;
      AppCompatImageView featuredLotsScrollToStart = ViewBindings.findChildViewById(rootView, id);
      if (featuredLotsScrollToStart == null) {
        break missingId;
      }

      id = R.id.in_progress_text;
      FontTextView inProgressText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressText == null) {
        break missingId;
      }

      id = R.id.live_now_layout;
      LinearLayout liveNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveNowLayout == null) {
        break missingId;
      }

      id = R.id.live_now_text;
      FontTextView liveNowText = ViewBindings.findChildViewById(rootView, id);
      if (liveNowText == null) {
        break missingId;
      }

      id = R.id.live_timed_badge;
      LinearLayout liveTimedBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveTimedBadge == null) {
        break missingId;
      }

      id = R.id.location;
      FontTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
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

      // The root needs no lookup. Casting it here means a root that is not a FrameLayout fails
      // with ClassCastException, but only after every earlier id was found, since a missing one
      // breaks out first.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.not_in_progress_action_options_layout;
      LinearLayout notInProgressActionOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notInProgressActionOptionsLayout == null) {
        break missingId;
      }

      id = R.id.not_live_date_layout;
      FontTextView notLiveDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLiveDateLayout == null) {
        break missingId;
      }

      id = R.id.red_button;
      LinearLayout redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }

      id = R.id.register_to_bid_button;
      FontTextView registerToBidButton = ViewBindings.findChildViewById(rootView, id);
      if (registerToBidButton == null) {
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

      // view_lots is the last check; reaching the constructor means every id above resolved.
      id = R.id.view_lots;
      FontTextView viewLots = ViewBindings.findChildViewById(rootView, id);
      if (viewLots == null) {
        break missingId;
      }

      // Repeats the cast used for mainLayout, so the rootView and mainLayout fields hold one
      // object.
      return new ViewHolderUpcomingAuctionsEnhancedBinding((FrameLayout) rootView, addToCalendar,
          approvalStatus, approvalStatusIcon, auctionLayout, auctionType,
          auctioneerAndReviewsLayout, auctioneerName, blackButton, bpParityIcon, bpParityLayout,
          enterLiveAuction, featuredLotsRecyclerView, featuredLotsScrollToEnd,
          featuredLotsScrollToStart, inProgressText, liveNowLayout, liveNowText, liveTimedBadge,
          location, locationLayout, lotDate, lotImage, lotImageProgressBar, lotInProgress, lotTitle,
          lotType, mainLayout, notInProgressActionOptionsLayout, notLiveDateLayout, redButton,
          registerToBidButton, registrationStatus, reviewCount, sellerReviews, star1, star2, star3,
          star4, star5, viewLots);
    }
    // Reached only through a break, so id holds the failing id. getResourceName returns the
    // package:type/entry form, so a missing lot_title gives a message ending in id/lot_title after
    // the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull result holds on every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
