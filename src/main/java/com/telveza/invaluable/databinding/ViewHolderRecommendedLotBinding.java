/*
 * Holds typed references to the views of the recommended-lot card layout, so callers reach each
 * view without their own id lookups. Both inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. When every lookup
 * succeeds, bind builds the holder through the private constructor. The root must be a CardView,
 * and the same object serves as both getRoot() and the cardView field. Every reference is final
 * and set once at construction.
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
import com.telveza.invaluable.widget.image.DynamicHeightWidthImageView;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.LocalizedBidTextView;
import com.telveza.invaluable.widget.text.MultiFontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

/**
 * The root is kept private and reached through getRoot(); every other view is a public final field
 * that never changes after bind returns.
 */
public final class ViewHolderRecommendedLotBinding implements ViewBinding {
  /**
   * This is the same object as cardView; it is typed CardView because bind casts the given root to
   * that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView additionalChargesDate;

  @NonNull
  public final AppCompatImageView amex;

  @NonNull
  public final AppCompatImageView bpParityIcon;

  @NonNull
  public final LinearLayout bpParityLayout;

  /**
   * This field is not looked up by id: bind stores the root itself here, so cardView and getRoot()
   * always return one view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FontTextView currentBidText;

  @NonNull
  public final AppCompatImageView discover;

  @NonNull
  public final FontTextView estimateText;

  @NonNull
  public final FloatingActionButton favoriteButton;

  @NonNull
  public final FontTextView inProgressText;

  @NonNull
  public final FontTextView itemNotPayable;

  @NonNull
  public final LinearLayout lcbBidStatusLayout;

  /**
   * This field is typed plain View, so a caller needs a cast for anything beyond View methods.
   */
  @NonNull
  public final View lcbBottomBackground;

  @NonNull
  public final LinearLayout lcbHighBidderBidBadge;

  @NonNull
  public final MultiFontTextView lcbMaxBid;

  @NonNull
  public final LocalizedBidTextView localizedCurrency;

  @NonNull
  public final FontTextView loginToViewSalePrice;

  @NonNull
  public final LinearLayout lotDateTime;

  @NonNull
  public final DynamicHeightWidthImageView lotImage;

  @NonNull
  public final FontTextView lotTitle;

  @NonNull
  public final AppCompatImageView lotType;

  /**
   * This FrameLayout is found under the root by R.id.main; it is a descendant of the root, not the
   * root itself.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final AppCompatImageView master;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final FontTextView myMaxBidText;

  @NonNull
  public final UnderlinedFontTextView paidViewInvoice;

  @NonNull
  public final FontButton payInvoiceButton;

  @NonNull
  public final CardView payInvoiceLayout;

  @NonNull
  public final LinearLayout paymentOptionsLayout;

  @NonNull
  public final FontTextView preparingInvoice;

  @NonNull
  public final LinearLayout preparingInvoiceLayout;

  @NonNull
  public final AppCompatImageView preparingInvoiceTip;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FontTextView registrationStatus;

  @NonNull
  public final FontTextView scheduleDetailsDate;

  @NonNull
  public final FontTextView subscribeToViewSalePrice;

  @NonNull
  public final LinearLayout upiBadge;

  @NonNull
  public final AppCompatImageView vipBidBadgeIcon;

  @NonNull
  public final FontTextView vipBidBadgeText;

  @NonNull
  public final AppCompatImageView visa;

  /**
   * The constructor is private, so instances come only from bind, which passes no null argument.
   * The parameter order must match the call at the end of bind. Many parameters share a type, such
   * as FontTextView or AppCompatImageView, so a swapped pair would still compile and silently bind
   * the wrong view to a field.
   */
  private ViewHolderRecommendedLotBinding(@NonNull CardView rootView,
      @NonNull FontTextView additionalChargesDate, @NonNull AppCompatImageView amex,
      @NonNull AppCompatImageView bpParityIcon, @NonNull LinearLayout bpParityLayout,
      @NonNull CardView cardView, @NonNull FontTextView currentBidText,
      @NonNull AppCompatImageView discover, @NonNull FontTextView estimateText,
      @NonNull FloatingActionButton favoriteButton, @NonNull FontTextView inProgressText,
      @NonNull FontTextView itemNotPayable, @NonNull LinearLayout lcbBidStatusLayout,
      @NonNull View lcbBottomBackground, @NonNull LinearLayout lcbHighBidderBidBadge,
      @NonNull MultiFontTextView lcbMaxBid, @NonNull LocalizedBidTextView localizedCurrency,
      @NonNull FontTextView loginToViewSalePrice, @NonNull LinearLayout lotDateTime,
      @NonNull DynamicHeightWidthImageView lotImage, @NonNull FontTextView lotTitle,
      @NonNull AppCompatImageView lotType, @NonNull FrameLayout main,
      @NonNull AppCompatImageView master, @NonNull AppCompatImageView more,
      @NonNull FontTextView myMaxBidText, @NonNull UnderlinedFontTextView paidViewInvoice,
      @NonNull FontButton payInvoiceButton, @NonNull CardView payInvoiceLayout,
      @NonNull LinearLayout paymentOptionsLayout, @NonNull FontTextView preparingInvoice,
      @NonNull LinearLayout preparingInvoiceLayout,
      @NonNull AppCompatImageView preparingInvoiceTip, @NonNull ProgressBar progress,
      @NonNull FontTextView registrationStatus, @NonNull FontTextView scheduleDetailsDate,
      @NonNull FontTextView subscribeToViewSalePrice, @NonNull LinearLayout upiBadge,
      @NonNull AppCompatImageView vipBidBadgeIcon, @NonNull FontTextView vipBidBadgeText,
      @NonNull AppCompatImageView visa) {
    this.rootView = rootView;
    this.additionalChargesDate = additionalChargesDate;
    this.amex = amex;
    this.bpParityIcon = bpParityIcon;
    this.bpParityLayout = bpParityLayout;
    this.cardView = cardView;
    this.currentBidText = currentBidText;
    this.discover = discover;
    this.estimateText = estimateText;
    this.favoriteButton = favoriteButton;
    this.inProgressText = inProgressText;
    this.itemNotPayable = itemNotPayable;
    this.lcbBidStatusLayout = lcbBidStatusLayout;
    this.lcbBottomBackground = lcbBottomBackground;
    this.lcbHighBidderBidBadge = lcbHighBidderBidBadge;
    this.lcbMaxBid = lcbMaxBid;
    this.localizedCurrency = localizedCurrency;
    this.loginToViewSalePrice = loginToViewSalePrice;
    this.lotDateTime = lotDateTime;
    this.lotImage = lotImage;
    this.lotTitle = lotTitle;
    this.lotType = lotType;
    this.main = main;
    this.master = master;
    this.more = more;
    this.myMaxBidText = myMaxBidText;
    this.paidViewInvoice = paidViewInvoice;
    this.payInvoiceButton = payInvoiceButton;
    this.payInvoiceLayout = payInvoiceLayout;
    this.paymentOptionsLayout = paymentOptionsLayout;
    this.preparingInvoice = preparingInvoice;
    this.preparingInvoiceLayout = preparingInvoiceLayout;
    this.preparingInvoiceTip = preparingInvoiceTip;
    this.progress = progress;
    this.registrationStatus = registrationStatus;
    this.scheduleDetailsDate = scheduleDetailsDate;
    this.subscribeToViewSalePrice = subscribeToViewSalePrice;
    this.upiBadge = upiBadge;
    this.vipBidBadgeIcon = vipBidBadgeIcon;
    this.vipBidBadgeText = vipBidBadgeText;
    this.visa = visa;
  }

  /**
   * Returns the CardView given to bind. The covariant return type narrows ViewBinding's View, so
   * callers get CardView methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and stays detached;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewHolderRecommendedLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since parent.addView is then called on
   * it; with false, parent may be null or non-null.
   */
  @NonNull
  public static ViewHolderRecommendedLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the call returns the layout's own root rather
    // than parent. A non-null parent still supplies the layout params built from the root's
    // layout_* attributes, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.view_holder_recommended_lot, parent, false);
    // Adding the view after inflation keeps root pointing at the layout's own view for bind; when
    // attachToParent is false, the view is left for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw here if the inflated tree lacks a required id, in which case nothing is
    // attached to a returned binding.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one from inflate. It throws
   * ClassCastException if the root is not a CardView or if a child found by id has an unexpected
   * class. It throws NullPointerException if a required id is absent.
   */
  @NonNull
  public static ViewHolderRecommendedLotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block gives every failed lookup one shared error path: break jumps past the
    // return to the throw below. id is set before each lookup, so after a break it names the view
    // that was not found; moving an assignment after its lookup would report the previous id
    // instead.
    missingId: {
      id = R.id.additional_charges_date;
      // findChildViewById searches the views below rootView and not rootView itself. Its generic
      // result is cast to the variable's type, so a view with this id but another class throws
      // ClassCastException here instead of being reported as missing.
      FontTextView additionalChargesDate = ViewBindings.findChildViewById(rootView, id);
      if (additionalChargesDate == null) {
        break missingId;
      }

      id = R.id.amex;
      AppCompatImageView amex = ViewBindings.findChildViewById(rootView, id);
      if (amex == null) {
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

      // Nothing is looked up here: the root is reused, so this step cannot break out and leaves id
      // unchanged. A root that is not a CardView throws ClassCastException at this point, after
      // the first four lookups have already succeeded.
      CardView cardView = (CardView) rootView;

      // Lookups resume after the root cast; each following step repeats the same pattern of
      // setting id, finding the child and breaking on null.
      id = R.id.current_bid_text;
      FontTextView currentBidText = ViewBindings.findChildViewById(rootView, id);
      if (currentBidText == null) {
        break missingId;
      }

      id = R.id.discover;
      AppCompatImageView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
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

      id = R.id.in_progress_text;
      FontTextView inProgressText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressText == null) {
        break missingId;
      }

      id = R.id.item_not_payable;
      FontTextView itemNotPayable = ViewBindings.findChildViewById(rootView, id);
      if (itemNotPayable == null) {
        break missingId;
      }

      id = R.id.lcb_bid_status_layout;
      LinearLayout lcbBidStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (lcbBidStatusLayout == null) {
        break missingId;
      }

      id = R.id.lcb_bottom_background;
      View lcbBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (lcbBottomBackground == null) {
        break missingId;
      }

      id = R.id.lcb_high_bidder_bid_badge;
      LinearLayout lcbHighBidderBidBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcbHighBidderBidBadge == null) {
        break missingId;
      }

      id = R.id.lcb_max_bid;
      MultiFontTextView lcbMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (lcbMaxBid == null) {
        break missingId;
      }

      id = R.id.localized_currency;
      LocalizedBidTextView localizedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (localizedCurrency == null) {
        break missingId;
      }

      id = R.id.login_to_view_sale_price;
      FontTextView loginToViewSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (loginToViewSalePrice == null) {
        break missingId;
      }

      id = R.id.lot_date_time;
      LinearLayout lotDateTime = ViewBindings.findChildViewById(rootView, id);
      if (lotDateTime == null) {
        break missingId;
      }

      id = R.id.lot_image;
      DynamicHeightWidthImageView lotImage = ViewBindings.findChildViewById(rootView, id);
      if (lotImage == null) {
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

      // The id named main is searched only among descendants, so it must sit inside the card; the
      // root's own id does not count.
      id = R.id.main;
      FrameLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.master;
      AppCompatImageView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.my_max_bid_text;
      FontTextView myMaxBidText = ViewBindings.findChildViewById(rootView, id);
      if (myMaxBidText == null) {
        break missingId;
      }

      id = R.id.paid_view_invoice;
      UnderlinedFontTextView paidViewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (paidViewInvoice == null) {
        break missingId;
      }

      id = R.id.pay_invoice_button;
      FontButton payInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (payInvoiceButton == null) {
        break missingId;
      }

      id = R.id.pay_invoice_layout;
      CardView payInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (payInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.payment_options_layout;
      LinearLayout paymentOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsLayout == null) {
        break missingId;
      }

      id = R.id.preparing_invoice;
      FontTextView preparingInvoice = ViewBindings.findChildViewById(rootView, id);
      if (preparingInvoice == null) {
        break missingId;
      }

      id = R.id.preparing_invoice_layout;
      LinearLayout preparingInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (preparingInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.preparing_invoice_tip;
      AppCompatImageView preparingInvoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (preparingInvoiceTip == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.registration_status;
      FontTextView registrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatus == null) {
        break missingId;
      }

      id = R.id.schedule_details_date;
      FontTextView scheduleDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailsDate == null) {
        break missingId;
      }

      id = R.id.subscribe_to_view_sale_price;
      FontTextView subscribeToViewSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToViewSalePrice == null) {
        break missingId;
      }

      id = R.id.upi_badge;
      LinearLayout upiBadge = ViewBindings.findChildViewById(rootView, id);
      if (upiBadge == null) {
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

      id = R.id.visa;
      AppCompatImageView visa = ViewBindings.findChildViewById(rootView, id);
      if (visa == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The arguments follow the constructor's
      // parameter order, and the second cast of rootView cannot fail because the same cast already
      // passed when cardView was set.
      return new ViewHolderRecommendedLotBinding((CardView) rootView, additionalChargesDate, amex,
          bpParityIcon, bpParityLayout, cardView, currentBidText, discover, estimateText,
          favoriteButton, inProgressText, itemNotPayable, lcbBidStatusLayout, lcbBottomBackground,
          lcbHighBidderBidBadge, lcbMaxBid, localizedCurrency, loginToViewSalePrice, lotDateTime,
          lotImage, lotTitle, lotType, main, master, more, myMaxBidText, paidViewInvoice,
          payInvoiceButton, payInvoiceLayout, paymentOptionsLayout, preparingInvoice,
          preparingInvoiceLayout, preparingInvoiceTip, progress, registrationStatus,
          scheduleDetailsDate, subscribeToViewSalePrice, upiBadge, vipBidBadgeIcon, vipBidBadgeText,
          visa);
    }
    // getResourceName turns the integer id into its full package:type/entry form, so the message
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so no partial binding is ever returned; a
    // caller that wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
