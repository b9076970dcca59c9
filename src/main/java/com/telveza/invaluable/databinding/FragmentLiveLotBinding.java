/*
 * Gives typed access to the fragment_live_lot layout: 33 child views found by id, plus the
 * LinearLayout root, which is exposed twice, as getRoot and as rootLayout. inflate creates the
 * view tree and delegates to bind. bind resolves each id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it; otherwise it passes all
 * references to the private constructor. Because that constructor is reachable only from bind,
 * every public field of a returned instance is non-null and final. The binding holds views only
 * and sets no listeners, text or visibility.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.BidCountDownTextView;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.MultiFontTextView;

public final class FragmentLiveLotBinding implements ViewBinding {
  /**
   * Holds the inflated root as a LinearLayout; bind casts rootView once for this field and once
   * for rootLayout, so the two always reference the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton auctionPausedButton;

  @NonNull
  public final AppCompatImageView bannedIcon;

  @NonNull
  public final FrameLayout bannedLotLayout;

  @NonNull
  public final FontButton bannedRegisterToBid;

  @NonNull
  public final FontButton bannedReturnToLive;

  @NonNull
  public final FontButton bannedUnavailable;

  @NonNull
  public final FrameLayout bidButtonContainer;

  @NonNull
  public final FontButton bidLimitMet;

  @NonNull
  public final AppCompatImageView bidPlaced;

  @NonNull
  public final FontTextView bidSentText;

  /**
   * Typed as FontTextView rather than FontButton like the other button-named fields, so only the
   * TextView API is reachable through it.
   */
  @NonNull
  public final FontTextView bidSliderButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout estimateLayout;

  @NonNull
  public final FontTextView estimateValue;

  /**
   * Declared with the Material FloatingActionButton type, so the view under favorite_button must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final FloatingActionButton favoriteButton;

  @NonNull
  public final AppCompatImageView lotImage;

  @NonNull
  public final AppCompatImageView lotSoldIcon;

  @NonNull
  public final FrameLayout lotSoldLayout;

  @NonNull
  public final FontTextView lotStatusText;

  /**
   * The title views come in two parallel sets, lot_title and lot_title_2, each with its own layout
   * and chevron; all six are required, so removing either set from the layout makes bind throw.
   */
  @NonNull
  public final MultiFontTextView lotTitle;

  @NonNull
  public final MultiFontTextView lotTitle2;

  @NonNull
  public final LinearLayout lotTitle2Layout;

  @NonNull
  public final AppCompatImageView lotTitleChevron;

  @NonNull
  public final AppCompatImageView lotTitleChevron2;

  @NonNull
  public final LinearLayout lotTitleLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FontButton registerToBidButton;

  @NonNull
  public final FontButton returnToLive;

  @NonNull
  public final FontButton returnToLive2;

  /**
   * Not found by id: bind takes it straight from the root, so it is identical to getRoot() and can
   * never be the view named in the missing-view exception.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout startingBidLayout;

  @NonNull
  public final FontTextView startingBidText;

  /**
   * The only BidCountDownTextView in the binding, unlike the neighbouring starting_bid views, so
   * the layout must use that class under starting_bid_value or the lookup's cast fails.
   */
  @NonNull
  public final BidCountDownTextView startingBidValue;

  @NonNull
  public final FontTextView swipeToBidText;

  /**
   * Stores the 34 view references plus the root without checking them; private, so it runs only
   * from bind after every lookup has returned non-null.
   */
  private FragmentLiveLotBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton auctionPausedButton, @NonNull AppCompatImageView bannedIcon,
      @NonNull FrameLayout bannedLotLayout, @NonNull FontButton bannedRegisterToBid,
      @NonNull FontButton bannedReturnToLive, @NonNull FontButton bannedUnavailable,
      @NonNull FrameLayout bidButtonContainer, @NonNull FontButton bidLimitMet,
      @NonNull AppCompatImageView bidPlaced, @NonNull FontTextView bidSentText,
      @NonNull FontTextView bidSliderButton, @NonNull CardView cardView,
      @NonNull LinearLayout estimateLayout, @NonNull FontTextView estimateValue,
      @NonNull FloatingActionButton favoriteButton, @NonNull AppCompatImageView lotImage,
      @NonNull AppCompatImageView lotSoldIcon, @NonNull FrameLayout lotSoldLayout,
      @NonNull FontTextView lotStatusText, @NonNull MultiFontTextView lotTitle,
      @NonNull MultiFontTextView lotTitle2, @NonNull LinearLayout lotTitle2Layout,
      @NonNull AppCompatImageView lotTitleChevron, @NonNull AppCompatImageView lotTitleChevron2,
      @NonNull LinearLayout lotTitleLayout, @NonNull ProgressBar progressBar,
      @NonNull FontButton registerToBidButton, @NonNull FontButton returnToLive,
      @NonNull FontButton returnToLive2, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout startingBidLayout, @NonNull FontTextView startingBidText,
      @NonNull BidCountDownTextView startingBidValue, @NonNull FontTextView swipeToBidText) {
    this.rootView = rootView;
    this.auctionPausedButton = auctionPausedButton;
    this.bannedIcon = bannedIcon;
    this.bannedLotLayout = bannedLotLayout;
    this.bannedRegisterToBid = bannedRegisterToBid;
    this.bannedReturnToLive = bannedReturnToLive;
    this.bannedUnavailable = bannedUnavailable;
    this.bidButtonContainer = bidButtonContainer;
    this.bidLimitMet = bidLimitMet;
    this.bidPlaced = bidPlaced;
    this.bidSentText = bidSentText;
    this.bidSliderButton = bidSliderButton;
    this.cardView = cardView;
    this.estimateLayout = estimateLayout;
    this.estimateValue = estimateValue;
    this.favoriteButton = favoriteButton;
    this.lotImage = lotImage;
    this.lotSoldIcon = lotSoldIcon;
    this.lotSoldLayout = lotSoldLayout;
    this.lotStatusText = lotStatusText;
    this.lotTitle = lotTitle;
    this.lotTitle2 = lotTitle2;
    this.lotTitle2Layout = lotTitle2Layout;
    this.lotTitleChevron = lotTitleChevron;
    this.lotTitleChevron2 = lotTitleChevron2;
    this.lotTitleLayout = lotTitleLayout;
    this.progressBar = progressBar;
    this.registerToBidButton = registerToBidButton;
    this.returnToLive = returnToLive;
    this.returnToLive2 = returnToLive2;
    this.rootLayout = rootLayout;
    this.startingBidLayout = startingBidLayout;
    this.startingBidText = startingBidText;
    this.startingBidValue = startingBidValue;
    this.swipeToBidText = swipeToBidText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveLotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflation never attaches by itself; a non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_live_lot, parent, false);
    // Attachment happens only through this explicit addView, which needs a non-null parent; true
    // with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveLotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id set to the failing resource id; the
    // only normal exit is the return at its end, so falling past the block always means a view was
    // missing.
    missingId: {
      id = R.id.auction_paused_button;
      // findChildViewById is generic and the result is cast to the declared local type, so a view
      // with this id but of an unrelated class throws ClassCastException here rather than
      // producing null.
      FontButton auctionPausedButton = ViewBindings.findChildViewById(rootView, id);
      if (auctionPausedButton == null) {
        break missingId;
      }

      id = R.id.banned_icon;
      AppCompatImageView bannedIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannedIcon == null) {
        break missingId;
      }

      id = R.id.banned_lot_layout;
      FrameLayout bannedLotLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannedLotLayout == null) {
        break missingId;
      }

      id = R.id.banned_register_to_bid;
      FontButton bannedRegisterToBid = ViewBindings.findChildViewById(rootView, id);
      if (bannedRegisterToBid == null) {
        break missingId;
      }

      id = R.id.banned_return_to_live;
      FontButton bannedReturnToLive = ViewBindings.findChildViewById(rootView, id);
      if (bannedReturnToLive == null) {
        break missingId;
      }

      id = R.id.banned_unavailable;
      FontButton bannedUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (bannedUnavailable == null) {
        break missingId;
      }

      id = R.id.bid_button_container;
      FrameLayout bidButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidButtonContainer == null) {
        break missingId;
      }

      id = R.id.bid_limit_met;
      FontButton bidLimitMet = ViewBindings.findChildViewById(rootView, id);
      if (bidLimitMet == null) {
        break missingId;
      }

      id = R.id.bid_placed;
      AppCompatImageView bidPlaced = ViewBindings.findChildViewById(rootView, id);
      if (bidPlaced == null) {
        break missingId;
      }

      id = R.id.bid_sent_text;
      FontTextView bidSentText = ViewBindings.findChildViewById(rootView, id);
      if (bidSentText == null) {
        break missingId;
      }

      id = R.id.bid_slider_button;
      FontTextView bidSliderButton = ViewBindings.findChildViewById(rootView, id);
      if (bidSliderButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.estimate_layout;
      LinearLayout estimateLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimateLayout == null) {
        break missingId;
      }

      id = R.id.estimate_value;
      FontTextView estimateValue = ViewBindings.findChildViewById(rootView, id);
      if (estimateValue == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      FloatingActionButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.lot_image;
      AppCompatImageView lotImage = ViewBindings.findChildViewById(rootView, id);
      if (lotImage == null) {
        break missingId;
      }

      id = R.id.lot_sold_icon;
      AppCompatImageView lotSoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotSoldIcon == null) {
        break missingId;
      }

      id = R.id.lot_sold_layout;
      FrameLayout lotSoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotSoldLayout == null) {
        break missingId;
      }

      id = R.id.lot_status_text;
      FontTextView lotStatusText = ViewBindings.findChildViewById(rootView, id);
      if (lotStatusText == null) {
        break missingId;
      }

      // The search runs through the root's descendants, so lot_title is found wherever it sits in
      // the tree; if the layout repeated an id, the first match found would be bound and the rest
      // ignored.
      id = R.id.lot_title;
      MultiFontTextView lotTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotTitle == null) {
        break missingId;
      }

      id = R.id.lot_title_2;
      MultiFontTextView lotTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (lotTitle2 == null) {
        break missingId;
      }

      id = R.id.lot_title_2_layout;
      LinearLayout lotTitle2Layout = ViewBindings.findChildViewById(rootView, id);
      if (lotTitle2Layout == null) {
        break missingId;
      }

      id = R.id.lot_title_chevron;
      AppCompatImageView lotTitleChevron = ViewBindings.findChildViewById(rootView, id);
      if (lotTitleChevron == null) {
        break missingId;
      }

      id = R.id.lot_title_chevron_2;
      AppCompatImageView lotTitleChevron2 = ViewBindings.findChildViewById(rootView, id);
      if (lotTitleChevron2 == null) {
        break missingId;
      }

      id = R.id.lot_title_layout;
      LinearLayout lotTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotTitleLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register_to_bid_button;
      FontButton registerToBidButton = ViewBindings.findChildViewById(rootView, id);
      if (registerToBidButton == null) {
        break missingId;
      }

      id = R.id.return_to_live;
      FontButton returnToLive = ViewBindings.findChildViewById(rootView, id);
      if (returnToLive == null) {
        break missingId;
      }

      id = R.id.return_to_live_2;
      FontButton returnToLive2 = ViewBindings.findChildViewById(rootView, id);
      if (returnToLive2 == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because the search covers only the root's
      // descendants; if the root is not a LinearLayout this throws ClassCastException before the
      // remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookups resume after the cast in the same alphabetical id order, with root_layout's slot
      // taken by the cast above.
      id = R.id.starting_bid_layout;
      LinearLayout startingBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingBidLayout == null) {
        break missingId;
      }

      id = R.id.starting_bid_text;
      FontTextView startingBidText = ViewBindings.findChildViewById(rootView, id);
      if (startingBidText == null) {
        break missingId;
      }

      id = R.id.starting_bid_value;
      BidCountDownTextView startingBidValue = ViewBindings.findChildViewById(rootView, id);
      if (startingBidValue == null) {
        break missingId;
      }

      id = R.id.swipe_to_bid_text;
      FontTextView swipeToBidText = ViewBindings.findChildViewById(rootView, id);
      if (swipeToBidText == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; argument order must match the constructor's
      // parameter list exactly, since many neighbours share a type and a swap would still compile.
      return new FragmentLiveLotBinding((LinearLayout) rootView, auctionPausedButton, bannedIcon,
          bannedLotLayout, bannedRegisterToBid, bannedReturnToLive, bannedUnavailable,
          bidButtonContainer, bidLimitMet, bidPlaced, bidSentText, bidSliderButton, cardView,
          estimateLayout, estimateValue, favoriteButton, lotImage, lotSoldIcon, lotSoldLayout,
          lotStatusText, lotTitle, lotTitle2, lotTitle2Layout, lotTitleChevron, lotTitleChevron2,
          lotTitleLayout, progressBar, registerToBidButton, returnToLive, returnToLive2, rootLayout,
          startingBidLayout, startingBidText, startingBidValue, swipeToBidText);
    }
    // Example: if every view through lot_title_chevron_2 is present but lot_title_layout is
    // absent, id still holds R.id.lot_title_layout, the name resolves to its
    // package:id/lot_title_layout form, and no later view such as progress_bar is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
