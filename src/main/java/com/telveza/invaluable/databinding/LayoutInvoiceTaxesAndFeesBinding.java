/*
 * Binds the invoice taxes and fees layout, which shares many ids with the invoice item binding,
 * such as chevron_down, expandable_layout, lot_total and other_fees, and adds premium and
 * total_text. inflate turns the layout into a view tree and passes its root to bind. bind finds
 * each required child in a fixed order, throws on the first absent one, and only then builds the
 * object whose final fields point into that tree. Nothing is held besides those references.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.expandablelayout.ExpandableLayout;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.FontTextViewWithImages;

/**
 * Every public field is non-null once an instance exists, since bind is the only caller of the
 * private constructor.
 */
public final class LayoutInvoiceTaxesAndFeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Same object as the private rootView: bind fills both from the root itself rather than from an
   * id search.
   */
  @NonNull
  public final LinearLayout invoiceItem;

  @NonNull
  public final AppCompatImageView lotImage;

  @NonNull
  public final CardView lotImageLayout;

  @NonNull
  public final FontTextView lotTotal;

  @NonNull
  public final FontTextView otherFees;

  @NonNull
  public final AppCompatImageView otherFeesIcon;

  @NonNull
  public final FontTextViewWithImages otherFeesText;

  @NonNull
  public final FontTextView premium;

  @NonNull
  public final FontTextView shipping;

  @NonNull
  public final FontTextView tax;

  @NonNull
  public final FontTextView totalText;

  /**
   * Fields are assigned in parameter order. Most parameters are FontTextView, so a mismatched
   * argument list in bind would still compile but bind each text to the wrong view.
   */
  private LayoutInvoiceTaxesAndFeesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chevronDown, @NonNull View divider,
      @NonNull ExpandableLayout expandableLayout, @NonNull FontTextView finalBid,
      @NonNull FontTextView insurance, @NonNull LinearLayout invoiceItem,
      @NonNull AppCompatImageView lotImage, @NonNull CardView lotImageLayout,
      @NonNull FontTextView lotTotal, @NonNull FontTextView otherFees,
      @NonNull AppCompatImageView otherFeesIcon, @NonNull FontTextViewWithImages otherFeesText,
      @NonNull FontTextView premium, @NonNull FontTextView shipping, @NonNull FontTextView tax,
      @NonNull FontTextView totalText) {
    this.rootView = rootView;
    this.chevronDown = chevronDown;
    this.divider = divider;
    this.expandableLayout = expandableLayout;
    this.finalBid = finalBid;
    this.insurance = insurance;
    this.invoiceItem = invoiceItem;
    this.lotImage = lotImage;
    this.lotImageLayout = lotImageLayout;
    this.lotTotal = lotTotal;
    this.otherFees = otherFees;
    this.otherFeesIcon = otherFeesIcon;
    this.otherFeesText = otherFeesText;
    this.premium = premium;
    this.shipping = shipping;
    this.tax = tax;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent-derived layout params.
   */
  @NonNull
  public static LayoutInvoiceTaxesAndFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceTaxesAndFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind casts; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_invoice_taxes_and_fees, parent, false);
    // addView is called on parent without a check, so attachToParent true requires a non-null
    // parent, and the view is attached before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all fifteen children looked up by id exist. For example, if premium is
   * missing, the lookups through other_fees_text succeed, id becomes R.id.premium, the block is
   * left, and the message ends in id/premium; shipping, tax and total_text are never checked.
   */
  @NonNull
  public static LayoutInvoiceTaxesAndFeesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chevron_down;
      AppCompatImageView chevronDown = ViewBindings.findChildViewById(rootView, id);
      if (chevronDown == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is bound as a plain View, so a view of any type with that id is accepted.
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

      // The root is taken by cast because the child lookup does not match rootView itself. A root
      // that is not a LinearLayout throws ClassCastException here, before lot_image is searched.
      LinearLayout invoiceItem = (LinearLayout) rootView;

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

      id = R.id.lot_total;
      FontTextView lotTotal = ViewBindings.findChildViewById(rootView, id);
      if (lotTotal == null) {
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

      id = R.id.other_fees_text;
      FontTextViewWithImages otherFeesText = ViewBindings.findChildViewById(rootView, id);
      if (otherFeesText == null) {
        break missingId;
      }

      id = R.id.premium;
      FontTextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.shipping;
      FontTextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.tax;
      FontTextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.total_text;
      FontTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new LayoutInvoiceTaxesAndFeesBinding((LinearLayout) rootView, chevronDown, divider,
          expandableLayout, finalBid, insurance, invoiceItem, lotImage, lotImageLayout, lotTotal,
          otherFees, otherFeesIcon, otherFeesText, premium, shipping, tax, totalText);
    }
    // id names the first lookup that came back null, so the thrown NullPointerException carries
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
