/*
 * Holds typed references to every view of the fragment_lot_set_max_bid layout, so callers can
 * reach each one without their own findViewById calls. An instance comes from one of the two
 * inflate methods, which inflate the layout and pass its root to bind, or from bind directly when
 * the view tree was inflated elsewhere. bind looks up each id in a fixed sequence and calls the
 * private constructor only after every lookup has returned a view. The constructor stores the root
 * and each child in final fields that are never reassigned. A single absent id stops the binding
 * with a NullPointerException naming that id, so no instance is ever built with a null field.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.BidCountDownTextView;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontNumberPickerGothamMedium;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.FontTextViewWithImages;
import com.telveza.invaluable.widget.text.MultiFontTextView;

/**
 * getRoot meets the ViewBinding contract by returning the stored LinearLayout. Every view field is
 * public and final and set once in the constructor, so a binding stays tied to the one view tree
 * it was built from; binding a new tree needs a new instance.
 */
public final class FragmentLotSetMaxBidBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot. It is typed LinearLayout
   * because bind casts the root to that class before building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this holds whatever view sat under its id at bind time. bind
   * assigns it through a generic lookup, so that view must be of the declared class or a subclass.
   */
  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final FontTextView auctionHouseName;

  @NonNull
  public final FontTextViewWithImages auctioneerEstimate;

  @NonNull
  public final LinearLayout bidConfirmLayout;

  /**
   * The layout's number picker, typed with the app's own widget class. As with every field, bind
   * fails with a ClassCastException if the view under R.id.bid_picker is some other class.
   */
  @NonNull
  public final FontNumberPickerGothamMedium bidPicker;

  /**
   * The only field of the platform ProgressBar class; the field named progressBar further down is
   * a LinearLayout.
   */
  @NonNull
  public final ProgressBar bidPickerProgressBar;

  /**
   * One of three CardView fields, with lotInfoLayout and pickerLayout; each is found by its own id
   * and none is nested in another by anything this class does.
   */
  @NonNull
  public final CardView bottomPinnedContent;

  @NonNull
  public final LinearLayout buyersPremiumContent;

  @NonNull
  public final FrameLayout buyersPremiumLayout;

  @NonNull
  public final FontTextView buyersPremiumPercentage;

  /**
   * buyersPremiumPercentage and this overflowed counterpart are separate views with separate ids,
   * and the same holds for the value pair. The binding sets the visibility of neither, so choosing
   * which of each pair shows is up to the code that uses the binding.
   */
  @NonNull
  public final FontTextView buyersPremiumPercentageOverflowed;

  /**
   * A separate view from buyersPremiumValue; both are required ids, so the layout must contain
   * each even if a caller leaves one hidden.
   */
  @NonNull
  public final FontTextView buyersPremiumStrikedValue;

  @NonNull
  public final FontTextViewWithImages buyersPremiumText;

  @NonNull
  public final FontTextView buyersPremiumValue;

  @NonNull
  public final FontTextView buyersPremiumValueOverflowed;

  @NonNull
  public final FontTextView byPlacingBid;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final FontTextView catalogDate;

  @NonNull
  public final FontTextView catalogTitle;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FontTextViewWithImages contactSellerBidLimit;

  /**
   * continuePlacingBid and placeBidButton are the two FontButton fields, bound by different ids,
   * so click handling has to be attached to each one on its own.
   */
  @NonNull
  public final FontButton continuePlacingBid;

  @NonNull
  public final FontTextView continueText;

  @NonNull
  public final LinearLayout estimateAndBidLayouts;

  @NonNull
  public final LinearLayout estimateLayout;

  @NonNull
  public final FontTextView estimateValue;

  @NonNull
  public final FontTextView excludesShipping;

  @NonNull
  public final LinearLayout invaluableGuaranteeLayout;

  @NonNull
  public final LinearLayout learnMore;

  @NonNull
  public final FontTextView learnMoreText;

  @NonNull
  public final AppCompatImageView lotImage;

  @NonNull
  public final CardView lotInfoLayout;

  @NonNull
  public final FontTextView lotTitle;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final FontTextView maxBidValue;

  @NonNull
  public final LinearLayout overflowedLayout;

  @NonNull
  public final CardView pickerLayout;

  @NonNull
  public final FontButton placeBidButton;

  @NonNull
  public final FontTextView plusShipping;

  /**
   * Declared LinearLayout, not ProgressBar; the view under R.id.progress_bar must be a
   * LinearLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RelativeLayout promotionalBanner;

  @NonNull
  public final AppCompatImageView promotionalIcon;

  /**
   * promotionalText and scheduleDetailsDate share the MultiFontTextView class; every other text
   * field uses FontTextView or FontTextViewWithImages.
   */
  @NonNull
  public final MultiFontTextView promotionalText;

  @NonNull
  public final FontTextView scheduleDetailsAuction;

  @NonNull
  public final MultiFontTextView scheduleDetailsDate;

  @NonNull
  public final LinearLayout scheduleDetailsLayout;

  /**
   * The only ScrollView field. As a ScrollView it takes one direct child, so any views that scroll
   * with it sit inside a single container in the layout.
   */
  @NonNull
  public final ScrollView scrollableContent;

  @NonNull
  public final FontTextViewWithImages setMaxBidText;

  @NonNull
  public final FrameLayout setMaxBidTitleLayout;

  /**
   * Declared as a plain View, so a view of any class under R.id.shadow binds without a cast
   * failure; only its absence can fail the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout startingBidLayout;

  @NonNull
  public final FontTextView startingBidText;

  @NonNull
  public final FontTextView startingBidValue;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final LinearLayout totalLayout;

  /**
   * Paired with totalValue the same way buyersPremiumStrikedValue is paired with
   * buyersPremiumValue; both views of the pair must exist.
   */
  @NonNull
  public final FontTextView totalStrikedValue;

  @NonNull
  public final FontTextView totalValue;

  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final LinearLayout vipDummy;

  @NonNull
  public final FontTextView yourBidWillBeHeld;

  @NonNull
  public final LinearLayout yourMaxBidLayout;

  @NonNull
  public final FontTextView yourMaxBidText;

  /**
   * The only BidCountDownTextView field. bind requires it to be that class, so a plain text view
   * under R.id.your_max_bid_value fails at bind time.
   */
  @NonNull
  public final BidCountDownTextView yourMaxBidValue;

  @NonNull
  public final FontTextViewWithImages yourMaximumBidText;

  /**
   * Private, so bind is the only way to create an instance, which means every argument has already
   * passed a null check. The parameters follow the same order as the fields and as the argument
   * list in bind; adding a view means inserting it at the matching spot in all three places.
   */
  private FragmentLotSetMaxBidBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
      @NonNull FontTextView auctionHouseName, @NonNull FontTextViewWithImages auctioneerEstimate,
      @NonNull LinearLayout bidConfirmLayout, @NonNull FontNumberPickerGothamMedium bidPicker,
      @NonNull ProgressBar bidPickerProgressBar, @NonNull CardView bottomPinnedContent,
      @NonNull LinearLayout buyersPremiumContent, @NonNull FrameLayout buyersPremiumLayout,
      @NonNull FontTextView buyersPremiumPercentage,
      @NonNull FontTextView buyersPremiumPercentageOverflowed,
      @NonNull FontTextView buyersPremiumStrikedValue,
      @NonNull FontTextViewWithImages buyersPremiumText, @NonNull FontTextView buyersPremiumValue,
      @NonNull FontTextView buyersPremiumValueOverflowed, @NonNull FontTextView byPlacingBid,
      @NonNull AppCompatImageView cancel, @NonNull FontTextView catalogDate,
      @NonNull FontTextView catalogTitle, @NonNull AppCompatImageView close,
      @NonNull FontTextViewWithImages contactSellerBidLimit,
      @NonNull FontButton continuePlacingBid, @NonNull FontTextView continueText,
      @NonNull LinearLayout estimateAndBidLayouts, @NonNull LinearLayout estimateLayout,
      @NonNull FontTextView estimateValue, @NonNull FontTextView excludesShipping,
      @NonNull LinearLayout invaluableGuaranteeLayout, @NonNull LinearLayout learnMore,
      @NonNull FontTextView learnMoreText, @NonNull AppCompatImageView lotImage,
      @NonNull CardView lotInfoLayout, @NonNull FontTextView lotTitle,
      @NonNull FrameLayout mainContent, @NonNull FontTextView maxBidValue,
      @NonNull LinearLayout overflowedLayout, @NonNull CardView pickerLayout,
      @NonNull FontButton placeBidButton, @NonNull FontTextView plusShipping,
      @NonNull LinearLayout progressBar, @NonNull RelativeLayout promotionalBanner,
      @NonNull AppCompatImageView promotionalIcon, @NonNull MultiFontTextView promotionalText,
      @NonNull FontTextView scheduleDetailsAuction, @NonNull MultiFontTextView scheduleDetailsDate,
      @NonNull LinearLayout scheduleDetailsLayout, @NonNull ScrollView scrollableContent,
      @NonNull FontTextViewWithImages setMaxBidText, @NonNull FrameLayout setMaxBidTitleLayout,
      @NonNull View shadow, @NonNull LinearLayout startingBidLayout,
      @NonNull FontTextView startingBidText, @NonNull FontTextView startingBidValue,
      @NonNull FontTextView title, @NonNull LinearLayout totalLayout,
      @NonNull FontTextView totalStrikedValue, @NonNull FontTextView totalValue,
      @NonNull LinearLayout vip, @NonNull LinearLayout vipDummy,
      @NonNull FontTextView yourBidWillBeHeld, @NonNull LinearLayout yourMaxBidLayout,
      @NonNull FontTextView yourMaxBidText, @NonNull BidCountDownTextView yourMaxBidValue,
      @NonNull FontTextViewWithImages yourMaximumBidText) {
    // Each reference is stored as given, with no check here. The @NonNull annotations are not
    // enforced at run time, so the no-null guarantee rests entirely on bind's checks.
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.auctionHouseName = auctionHouseName;
    this.auctioneerEstimate = auctioneerEstimate;
    this.bidConfirmLayout = bidConfirmLayout;
    this.bidPicker = bidPicker;
    this.bidPickerProgressBar = bidPickerProgressBar;
    this.bottomPinnedContent = bottomPinnedContent;
    this.buyersPremiumContent = buyersPremiumContent;
    this.buyersPremiumLayout = buyersPremiumLayout;
    this.buyersPremiumPercentage = buyersPremiumPercentage;
    this.buyersPremiumPercentageOverflowed = buyersPremiumPercentageOverflowed;
    this.buyersPremiumStrikedValue = buyersPremiumStrikedValue;
    this.buyersPremiumText = buyersPremiumText;
    this.buyersPremiumValue = buyersPremiumValue;
    this.buyersPremiumValueOverflowed = buyersPremiumValueOverflowed;
    this.byPlacingBid = byPlacingBid;
    this.cancel = cancel;
    this.catalogDate = catalogDate;
    this.catalogTitle = catalogTitle;
    this.close = close;
    this.contactSellerBidLimit = contactSellerBidLimit;
    this.continuePlacingBid = continuePlacingBid;
    this.continueText = continueText;
    this.estimateAndBidLayouts = estimateAndBidLayouts;
    this.estimateLayout = estimateLayout;
    this.estimateValue = estimateValue;
    this.excludesShipping = excludesShipping;
    this.invaluableGuaranteeLayout = invaluableGuaranteeLayout;
    this.learnMore = learnMore;
    this.learnMoreText = learnMoreText;
    this.lotImage = lotImage;
    this.lotInfoLayout = lotInfoLayout;
    this.lotTitle = lotTitle;
    this.mainContent = mainContent;
    this.maxBidValue = maxBidValue;
    this.overflowedLayout = overflowedLayout;
    this.pickerLayout = pickerLayout;
    this.placeBidButton = placeBidButton;
    this.plusShipping = plusShipping;
    this.progressBar = progressBar;
    this.promotionalBanner = promotionalBanner;
    this.promotionalIcon = promotionalIcon;
    this.promotionalText = promotionalText;
    this.scheduleDetailsAuction = scheduleDetailsAuction;
    this.scheduleDetailsDate = scheduleDetailsDate;
    this.scheduleDetailsLayout = scheduleDetailsLayout;
    this.scrollableContent = scrollableContent;
    this.setMaxBidText = setMaxBidText;
    this.setMaxBidTitleLayout = setMaxBidTitleLayout;
    this.shadow = shadow;
    this.startingBidLayout = startingBidLayout;
    this.startingBidText = startingBidText;
    this.startingBidValue = startingBidValue;
    this.title = title;
    this.totalLayout = totalLayout;
    this.totalStrikedValue = totalStrikedValue;
    this.totalValue = totalValue;
    this.vip = vip;
    this.vipDummy = vipDummy;
    this.yourBidWillBeHeld = yourBidWillBeHeld;
    this.yourMaxBidLayout = yourMaxBidLayout;
    this.yourMaxBidText = yourMaxBidText;
    this.yourMaxBidValue = yourMaxBidValue;
    this.yourMaximumBidText = yourMaximumBidText;
  }

  /**
   * Returns the same root passed to bind. The covariant LinearLayout return type lets callers use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the root's layout attributes into LayoutParams, so whoever attaches the view later must supply
   * its own.
   */
  @NonNull
  public static FragmentLotSetMaxBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentLotSetMaxBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. LayoutInflater.inflate with attachToRoot true returns
    // the parent rather than the inflated view, and bind needs the layout's own root. Passing
    // parent still lets the inflater build LayoutParams for the root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_lot_set_max_bid, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation gives the same tree as attachToRoot true while
      // root keeps pointing at the layout's top view.
      parent.addView(root);
    }
    // bind runs after the attachment, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold the layout's ids, including one inflated outside this
   * class. Lookups run in the same order as the fields, and the first id not found ends the
   * search, so only that one id is reported even if several are missing.
   */
  @NonNull
  public static FragmentLotSetMaxBidBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A labelled block used as a forward jump. Any break missingId skips the remaining lookups and
    // the return and lands on the error lines after the block, with id still holding the id that
    // failed. Example: if R.id.cancel is absent, the lookups from arrow_left through
    // by_placing_bid succeed, id is set to R.id.cancel, the null check breaks out, and the message
    // names cancel.
    missingId: {
      // id is assigned before each lookup, never after, so at any break it always names the view
      // that came back null.
      id = R.id.arrow_left;
      // findChildViewById is generic, so the declared local type drives an unchecked cast. A view
      // of another class under this id fails here with a ClassCastException rather than with the
      // missing-view error.
      AppCompatImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.auction_house_name;
      FontTextView auctionHouseName = ViewBindings.findChildViewById(rootView, id);
      if (auctionHouseName == null) {
        break missingId;
      }

      id = R.id.auctioneer_estimate;
      FontTextViewWithImages auctioneerEstimate = ViewBindings.findChildViewById(rootView, id);
      if (auctioneerEstimate == null) {
        break missingId;
      }

      id = R.id.bid_confirm_layout;
      LinearLayout bidConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidConfirmLayout == null) {
        break missingId;
      }

      id = R.id.bid_picker;
      FontNumberPickerGothamMedium bidPicker = ViewBindings.findChildViewById(rootView, id);
      if (bidPicker == null) {
        break missingId;
      }

      id = R.id.bid_picker_progress_bar;
      ProgressBar bidPickerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bidPickerProgressBar == null) {
        break missingId;
      }

      id = R.id.bottom_pinned_content;
      CardView bottomPinnedContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomPinnedContent == null) {
        break missingId;
      }

      id = R.id.buyers_premium_content;
      LinearLayout buyersPremiumContent = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumContent == null) {
        break missingId;
      }

      id = R.id.buyers_premium_layout;
      FrameLayout buyersPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumLayout == null) {
        break missingId;
      }

      id = R.id.buyers_premium_percentage;
      FontTextView buyersPremiumPercentage = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumPercentage == null) {
        break missingId;
      }

      id = R.id.buyers_premium_percentage_overflowed;
      // Required like every other id; a layout without this view fails the whole bind, not just
      // this one field.
      FontTextView buyersPremiumPercentageOverflowed = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumPercentageOverflowed == null) {
        break missingId;
      }

      id = R.id.buyers_premium_striked_value;
      FontTextView buyersPremiumStrikedValue = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumStrikedValue == null) {
        break missingId;
      }

      id = R.id.buyers_premium_text;
      FontTextViewWithImages buyersPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumText == null) {
        break missingId;
      }

      id = R.id.buyers_premium_value;
      FontTextView buyersPremiumValue = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumValue == null) {
        break missingId;
      }

      id = R.id.buyers_premium_value_overflowed;
      FontTextView buyersPremiumValueOverflowed = ViewBindings.findChildViewById(rootView, id);
      if (buyersPremiumValueOverflowed == null) {
        break missingId;
      }

      id = R.id.by_placing_bid;
      FontTextView byPlacingBid = ViewBindings.findChildViewById(rootView, id);
      if (byPlacingBid == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.catalog_date;
      FontTextView catalogDate = ViewBindings.findChildViewById(rootView, id);
      if (catalogDate == null) {
        break missingId;
      }

      id = R.id.catalog_title;
      FontTextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contact_seller_bid_limit;
      FontTextViewWithImages contactSellerBidLimit = ViewBindings.findChildViewById(rootView, id);
      if (contactSellerBidLimit == null) {
        break missingId;
      }

      id = R.id.continue_placing_bid;
      FontButton continuePlacingBid = ViewBindings.findChildViewById(rootView, id);
      if (continuePlacingBid == null) {
        break missingId;
      }

      id = R.id.continue_text;
      FontTextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.estimate_and_bid_layouts;
      LinearLayout estimateAndBidLayouts = ViewBindings.findChildViewById(rootView, id);
      if (estimateAndBidLayouts == null) {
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

      id = R.id.excludes_shipping;
      FontTextView excludesShipping = ViewBindings.findChildViewById(rootView, id);
      if (excludesShipping == null) {
        break missingId;
      }

      id = R.id.invaluable_guarantee_layout;
      LinearLayout invaluableGuaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invaluableGuaranteeLayout == null) {
        break missingId;
      }

      id = R.id.learn_more;
      LinearLayout learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.learn_more_text;
      FontTextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.lot_image;
      AppCompatImageView lotImage = ViewBindings.findChildViewById(rootView, id);
      if (lotImage == null) {
        break missingId;
      }

      id = R.id.lot_info_layout;
      CardView lotInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotInfoLayout == null) {
        break missingId;
      }

      id = R.id.lot_title;
      FontTextView lotTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotTitle == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.max_bid_value;
      FontTextView maxBidValue = ViewBindings.findChildViewById(rootView, id);
      if (maxBidValue == null) {
        break missingId;
      }

      id = R.id.overflowed_layout;
      LinearLayout overflowedLayout = ViewBindings.findChildViewById(rootView, id);
      if (overflowedLayout == null) {
        break missingId;
      }

      id = R.id.picker_layout;
      CardView pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.place_bid_button;
      FontButton placeBidButton = ViewBindings.findChildViewById(rootView, id);
      if (placeBidButton == null) {
        break missingId;
      }

      id = R.id.plus_shipping;
      FontTextView plusShipping = ViewBindings.findChildViewById(rootView, id);
      if (plusShipping == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The declared type is LinearLayout, unlike bid_picker_progress_bar, which is looked up as a
      // ProgressBar; a ProgressBar under R.id.progress_bar would fail the cast here.
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promotional_banner;
      RelativeLayout promotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionalBanner == null) {
        break missingId;
      }

      id = R.id.promotional_icon;
      AppCompatImageView promotionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionalIcon == null) {
        break missingId;
      }

      id = R.id.promotional_text;
      MultiFontTextView promotionalText = ViewBindings.findChildViewById(rootView, id);
      if (promotionalText == null) {
        break missingId;
      }

      id = R.id.schedule_details_auction;
      FontTextView scheduleDetailsAuction = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailsAuction == null) {
        break missingId;
      }

      id = R.id.schedule_details_date;
      MultiFontTextView scheduleDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailsDate == null) {
        break missingId;
      }

      id = R.id.schedule_details_layout;
      LinearLayout scheduleDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailsLayout == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      ScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.set_max_bid_text;
      FontTextViewWithImages setMaxBidText = ViewBindings.findChildViewById(rootView, id);
      if (setMaxBidText == null) {
        break missingId;
      }

      id = R.id.set_max_bid_title_layout;
      FrameLayout setMaxBidTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMaxBidTitleLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Declared as View, so this lookup can fail only on absence, never on the class of the view
      // found.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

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
      FontTextView startingBidValue = ViewBindings.findChildViewById(rootView, id);
      if (startingBidValue == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_striked_value;
      FontTextView totalStrikedValue = ViewBindings.findChildViewById(rootView, id);
      if (totalStrikedValue == null) {
        break missingId;
      }

      id = R.id.total_value;
      FontTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.vip;
      LinearLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vip_dummy;
      LinearLayout vipDummy = ViewBindings.findChildViewById(rootView, id);
      if (vipDummy == null) {
        break missingId;
      }

      id = R.id.your_bid_will_be_held;
      FontTextView yourBidWillBeHeld = ViewBindings.findChildViewById(rootView, id);
      if (yourBidWillBeHeld == null) {
        break missingId;
      }

      id = R.id.your_max_bid_layout;
      LinearLayout yourMaxBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMaxBidLayout == null) {
        break missingId;
      }

      id = R.id.your_max_bid_text;
      FontTextView yourMaxBidText = ViewBindings.findChildViewById(rootView, id);
      if (yourMaxBidText == null) {
        break missingId;
      }

      id = R.id.your_max_bid_value;
      BidCountDownTextView yourMaxBidValue = ViewBindings.findChildViewById(rootView, id);
      if (yourMaxBidValue == null) {
        break missingId;
      }

      // The last lookup. Passing this check means all sixty-five child ids were found, and control
      // falls through to the return.
      id = R.id.your_maximum_bid_text;
      FontTextViewWithImages yourMaximumBidText = ViewBindings.findChildViewById(rootView, id);
      if (yourMaximumBidText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded. A root of
      // another class that holds all the ids therefore ends in a ClassCastException, not the
      // missing-view error. Arguments are passed in the constructor's parameter order.
      return new FragmentLotSetMaxBidBinding((LinearLayout) rootView, arrowLeft, arrowRight,
          auctionHouseName, auctioneerEstimate, bidConfirmLayout, bidPicker, bidPickerProgressBar,
          bottomPinnedContent, buyersPremiumContent, buyersPremiumLayout, buyersPremiumPercentage,
          buyersPremiumPercentageOverflowed, buyersPremiumStrikedValue, buyersPremiumText,
          buyersPremiumValue, buyersPremiumValueOverflowed, byPlacingBid, cancel, catalogDate,
          catalogTitle, close, contactSellerBidLimit, continuePlacingBid, continueText,
          estimateAndBidLayouts, estimateLayout, estimateValue, excludesShipping,
          invaluableGuaranteeLayout, learnMore, learnMoreText, lotImage, lotInfoLayout, lotTitle,
          mainContent, maxBidValue, overflowedLayout, pickerLayout, placeBidButton, plusShipping,
          progressBar, promotionalBanner, promotionalIcon, promotionalText, scheduleDetailsAuction,
          scheduleDetailsDate, scheduleDetailsLayout, scrollableContent, setMaxBidText,
          setMaxBidTitleLayout, shadow, startingBidLayout, startingBidText, startingBidValue, title,
          totalLayout, totalStrikedValue, totalValue, vip, vipDummy, yourBidWillBeHeld,
          yourMaxBidLayout, yourMaxBidText, yourMaxBidValue, yourMaximumBidText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the view; an absent close view gives a name
    // ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind either returns a fully populated binding or
    // returns nothing. Callers see the failure at bind time, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
