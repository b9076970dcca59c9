/*
 * Binds the views of the invoice item layout into one object, so callers reach each child through
 * a typed final field instead of looking ids up themselves. The inflate overloads turn the layout
 * resource into a view tree and hand its root to bind. bind finds every required child, fails on
 * the first absent one, and only then calls the private constructor. The instance holds no state
 * beyond these references, and each field points into the same tree that getRoot returns.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.expandablelayout.ExpandableLayout;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.FontTextViewWithImages;

/**
 * Instances exist only through bind, directly or via inflate, so every field is known to be
 * present once an object is returned. Anyone who adds or removes a view in the layout must keep
 * the lookups in bind and this constructor in step.
 */
public final class LayoutInvoiceItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very same object as invoiceItem, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyersPremiumContent;

  @NonNull
  public final FrameLayout buyersPremiumLayout;

  @NonNull
  public final FontTextView buyersPremiumPercentage;

  @NonNull
  public final FontTextView buyersPremiumPercentageOverflowed;

  @NonNull
  public final FontTextView buyersPremiumStrikedValue;

  @NonNull
  public final FontTextViewWithImages buyersPremiumText;

  @NonNull
  public final FontTextView buyersPremiumValue;

  @NonNull
  public final FontTextView buyersPremiumValueOverflowed;

  @NonNull
  public final AppCompatImageView chevronDown;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final FontTextView finalBid;

  @NonNull
  public final FontTextView insurance;

  @NonNull
  public final RelativeLayout insuranceLayout;

  /**
   * Unlike the other fields, this one is not searched for by id: bind takes it from the root view
   * itself, so it cannot be missing, only of the wrong type.
   */
  @NonNull
  public final LinearLayout invoiceItem;

  @NonNull
  public final FontTextView itemNotPayable;

  @NonNull
  public final AppCompatImageView lotImage;

  @NonNull
  public final CardView lotImageLayout;

  @NonNull
  public final FontTextView lotTitle;

  @NonNull
  public final FontTextView lotTotal;

  @NonNull
  public final FontTextView lotTotalStrikedThrough;

  @NonNull
  public final FontTextView otherFees;

  @NonNull
  public final AppCompatImageView otherFeesIcon;

  @NonNull
  public final ConstraintLayout otherFeesLayout;

  @NonNull
  public final FontTextViewWithImages otherFeesText;

  @NonNull
  public final LinearLayout overflowedLayout;

  @NonNull
  public final FontTextView paidStatus;

  @NonNull
  public final FontTextView shipping;

  @NonNull
  public final RelativeLayout shippingLayout;

  @NonNull
  public final FontTextView tax;

  @NonNull
  public final RelativeLayout taxesLayout;

  /**
   * Stores the references exactly as bind supplies them, with no checks of its own. The parameter
   * order must match the argument list in bind, and since many parameters share the type
   * FontTextView, swapping two would still compile but wire the wrong views.
   */
  private LayoutInvoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyersPremiumContent, @NonNull FrameLayout buyersPremiumLayout,
      @NonNull FontTextView buyersPremiumPercentage,
      @NonNull FontTextView buyersPremiumPercentageOverflowed,
      @NonNull FontTextView buyersPremiumStrikedValue,
      @NonNull FontTextViewWithImages buyersPremiumText, @NonNull FontTextView buyersPremiumValue,
      @NonNull FontTextView buyersPremiumValueOverflowed,
      @NonNull AppCompatImageView chevronDown, @NonNull View divider,
      @NonNull ExpandableLayout expandableLayout, @NonNull FontTextView finalBid,
      @NonNull FontTextView insurance, @NonNull RelativeLayout insuranceLayout,
      @NonNull LinearLayout invoiceItem, @NonNull FontTextView itemNotPayable,
      @NonNull AppCompatImageView lotImage, @NonNull CardView lotImageLayout,
      @NonNull FontTextView lotTitle, @NonNull FontTextView lotTotal,
      @NonNull FontTextView lotTotalStrikedThrough, @NonNull FontTextView otherFees,
      @NonNull AppCompatImageView otherFeesIcon, @NonNull ConstraintLayout otherFeesLayout,
      @NonNull FontTextViewWithImages otherFeesText, @NonNull LinearLayout overflowedLayout,
      @NonNull FontTextView paidStatus, @NonNull FontTextView shipping,
      @NonNull RelativeLayout shippingLayout, @NonNull FontTextView tax,
      @NonNull RelativeLayout taxesLayout) {
    this.rootView = rootView;
    this.buyersPremiumContent = buyersPremiumContent;
    this.buyersPremiumLayout = buyersPremiumLayout;
    this.buyersPremiumPercentage = buyersPremiumPercentage;
    this.buyersPremiumPercentageOverflowed = buyersPremiumPercentageOverflowed;
    this.buyersPremiumStrikedValue = buyersPremiumStrikedValue;
    this.buyersPremiumText = buyersPremiumText;
    this.buyersPremiumValue = buyersPremiumValue;
    this.buyersPremiumValueOverflowed = buyersPremiumValueOverflowed;
    this.chevronDown = chevronDown;
    this.divider = divider;
    this.expandableLayout = expandableLayout;
    this.finalBid = finalBid;
    this.insurance = insurance;
    this.insuranceLayout = insuranceLayout;
    this.invoiceItem = invoiceItem;
    this.itemNotPayable = itemNotPayable;
    this.lotImage = lotImage;
    this.lotImageLayout = lotImageLayout;
    this.lotTitle = lotTitle;
    this.lotTotal = lotTotal;
    this.lotTotalStrikedThrough = lotTotalStrikedThrough;
    this.otherFees = otherFees;
    this.otherFeesIcon = otherFeesIcon;
    this.otherFeesLayout = otherFeesLayout;
    this.otherFeesText = otherFeesText;
    this.overflowedLayout = overflowedLayout;
    this.paidStatus = paidStatus;
    this.shipping = shipping;
    this.shippingLayout = shippingLayout;
    this.tax = tax;
    this.taxesLayout = taxesLayout;
  }

  /**
   * Returns the top LinearLayout of the tree, the view a caller adds to a container; repeated
   * calls give the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater even when not attaching, so the root's layout attributes
   * become params suited to that parent; attaching is then done by hand with addView.
   */
  @NonNull
  public static LayoutInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // the view bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.layout_invoice_item, parent, false);
    // If attachToParent is true, the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the root may already sit in
    // the parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and stops at the first one not found. For
   * example, if lot_image were absent, every lookup before it succeeds, id is left holding
   * R.id.lot_image, and the call throws with a message ending in id/lot_image without checking the
   * later views.
   */
  @NonNull
  public static LayoutInvoiceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the only exit for failures: each null result breaks out to the throw
    // below, while the success path returns from inside the block.
    missingId: {
      id = R.id.buyers_premium_content;
      // findChildViewById searches the views under rootView, so these ids must be carried by the
      // root's descendants.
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

      id = R.id.chevron_down;
      AppCompatImageView chevronDown = ViewBindings.findChildViewById(rootView, id);
      if (chevronDown == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.final_bid;
      FontTextView finalBid = ViewBindings.findChildViewById(rootView, id);
      if (finalBid == null) {
        break missingId;
      }

      id = R.id.insurance;
      FontTextView insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.insurance_layout;
      RelativeLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched for because the descendant lookup does not match the
      // root itself. A root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout invoiceItem = (LinearLayout) rootView;

      id = R.id.item_not_payable;
      FontTextView itemNotPayable = ViewBindings.findChildViewById(rootView, id);
      if (itemNotPayable == null) {
        break missingId;
      }

      id = R.id.lot_image;
      AppCompatImageView lotImage = ViewBindings.findChildViewById(rootView, id);
      if (lotImage == null) {
        break missingId;
      }

      id = R.id.lot_image_layout;
      CardView lotImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotImageLayout == null) {
        break missingId;
      }

      id = R.id.lot_title;
      FontTextView lotTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotTitle == null) {
        break missingId;
      }

      id = R.id.lot_total;
      FontTextView lotTotal = ViewBindings.findChildViewById(rootView, id);
      if (lotTotal == null) {
        break missingId;
      }

      id = R.id.lot_total_striked_through;
      FontTextView lotTotalStrikedThrough = ViewBindings.findChildViewById(rootView, id);
      if (lotTotalStrikedThrough == null) {
        break missingId;
      }

      id = R.id.other_fees;
      FontTextView otherFees = ViewBindings.findChildViewById(rootView, id);
      if (otherFees == null) {
        break missingId;
      }

      id = R.id.other_fees_icon;
      AppCompatImageView otherFeesIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherFeesIcon == null) {
        break missingId;
      }

      id = R.id.other_fees_layout;
      ConstraintLayout otherFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherFeesLayout == null) {
        break missingId;
      }

      id = R.id.other_fees_text;
      FontTextViewWithImages otherFeesText = ViewBindings.findChildViewById(rootView, id);
      if (otherFeesText == null) {
        break missingId;
      }

      id = R.id.overflowed_layout;
      LinearLayout overflowedLayout = ViewBindings.findChildViewById(rootView, id);
      if (overflowedLayout == null) {
        break missingId;
      }

      id = R.id.paid_status;
      FontTextView paidStatus = ViewBindings.findChildViewById(rootView, id);
      if (paidStatus == null) {
        break missingId;
      }

      id = R.id.shipping;
      FontTextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.shipping_layout;
      RelativeLayout shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.tax;
      FontTextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.taxes_layout;
      RelativeLayout taxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxesLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no constructor argument is null.
      return new LayoutInvoiceItemBinding((LinearLayout) rootView, buyersPremiumContent,
          buyersPremiumLayout, buyersPremiumPercentage, buyersPremiumPercentageOverflowed,
          buyersPremiumStrikedValue, buyersPremiumText, buyersPremiumValue,
          buyersPremiumValueOverflowed, chevronDown, divider, expandableLayout, finalBid, insurance,
          insuranceLayout, invoiceItem, itemNotPayable, lotImage, lotImageLayout, lotTitle, lotTotal,
          lotTotalStrikedThrough, otherFees, otherFeesIcon, otherFeesLayout, otherFeesText,
          overflowedLayout, paidStatus, shipping, shippingLayout, tax, taxesLayout);
    }
    // id still holds the value set just before the failing lookup, so the resource name is that of
    // the first missing view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException, not a custom type, is what callers see when the layout and
    // this class disagree about the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
