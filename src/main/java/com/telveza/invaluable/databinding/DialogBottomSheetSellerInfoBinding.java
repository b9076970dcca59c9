/*
 * Gives typed access to the views of the seller info bottom sheet, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout resource and end in bind, which looks up twenty-one
 * views by id in a fixed order, casts the root to LinearLayout, and constructs the binding only if
 * every lookup succeeded. The first absent id stops binding with a NullPointerException that names
 * it, so a fully built binding never has a null field.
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
import com.telveza.invaluable.widget.text.FontTextView;

public final class DialogBottomSheetSellerInfoBinding implements ViewBinding {
  /**
   * Same LinearLayout as parentLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acceptOnlinePaymentLayout;

  @NonNull
  public final LinearLayout acceptedFormsPaymentLayout;

  /**
   * Typed as LinearLayout, so callers can add child views to it; the binding itself keeps no
   * reference to any such children.
   */
  @NonNull
  public final LinearLayout allLocationsContainer;

  @NonNull
  public final AppCompatImageView amex;

  @NonNull
  public final FontTextView catalogInvaluableTerms;

  @NonNull
  public final FontTextView catalogPaymentOptions;

  @NonNull
  public final FontTextView catalogPaymentOptionsTitle;

  @NonNull
  public final FontTextView catalogShippingTerms;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final AppCompatImageView discover;

  @NonNull
  public final LinearLayout invaluableTermsLayout;

  @NonNull
  public final AppCompatImageView master;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final FontTextView sellerDescription;

  @NonNull
  public final LinearLayout shippingTermsLayout;

  @NonNull
  public final FontTextView shipsTo;

  @NonNull
  public final LinearLayout shipsToLayout;

  @NonNull
  public final FontTextView title;

  /**
   * A CardView, so only CardView methods and those of its superclasses apply to it without a cast.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final AppCompatImageView visa;

  @NonNull
  public final FontTextView website;

  /**
   * Private so that bind is the only way in; it stores each argument as given without further
   * checks, relying on bind's null tests.
   */
  private DialogBottomSheetSellerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptOnlinePaymentLayout,
      @NonNull LinearLayout acceptedFormsPaymentLayout,
      @NonNull LinearLayout allLocationsContainer, @NonNull AppCompatImageView amex,
      @NonNull FontTextView catalogInvaluableTerms, @NonNull FontTextView catalogPaymentOptions,
      @NonNull FontTextView catalogPaymentOptionsTitle,
      @NonNull FontTextView catalogShippingTerms, @NonNull AppCompatImageView close,
      @NonNull LinearLayout descriptionLayout, @NonNull AppCompatImageView discover,
      @NonNull LinearLayout invaluableTermsLayout, @NonNull AppCompatImageView master,
      @NonNull LinearLayout parentLayout, @NonNull FontTextView sellerDescription,
      @NonNull LinearLayout shippingTermsLayout, @NonNull FontTextView shipsTo,
      @NonNull LinearLayout shipsToLayout, @NonNull FontTextView title, @NonNull CardView toolbar,
      @NonNull AppCompatImageView visa, @NonNull FontTextView website) {
    this.rootView = rootView;
    this.acceptOnlinePaymentLayout = acceptOnlinePaymentLayout;
    this.acceptedFormsPaymentLayout = acceptedFormsPaymentLayout;
    this.allLocationsContainer = allLocationsContainer;
    this.amex = amex;
    this.catalogInvaluableTerms = catalogInvaluableTerms;
    this.catalogPaymentOptions = catalogPaymentOptions;
    this.catalogPaymentOptionsTitle = catalogPaymentOptionsTitle;
    this.catalogShippingTerms = catalogShippingTerms;
    this.close = close;
    this.descriptionLayout = descriptionLayout;
    this.discover = discover;
    this.invaluableTermsLayout = invaluableTermsLayout;
    this.master = master;
    this.parentLayout = parentLayout;
    this.sellerDescription = sellerDescription;
    this.shippingTermsLayout = shippingTermsLayout;
    this.shipsTo = shipsTo;
    this.shipsToLayout = shipsToLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.visa = visa;
    this.website = website;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetSellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the layout root; a non-null
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_seller_info, parent, false);
    // The manual attach happens before bind, so if bind then throws, the root has already been
    // added to parent; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetSellerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so the break carries the failing id out of this block.
    // With accept_online_payment_layout and accepted_forms_payment_layout present but
    // all_locations_container absent, id ends as R.id.all_locations_container and nothing after it
    // is looked up.
    missingId: {
      id = R.id.accept_online_payment_layout;
      // The generic return is cast to the declared type on assignment, so a view with this id but
      // of another type fails with ClassCastException rather than being reported as missing.
      LinearLayout acceptOnlinePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptOnlinePaymentLayout == null) {
        break missingId;
      }

      id = R.id.accepted_forms_payment_layout;
      LinearLayout acceptedFormsPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptedFormsPaymentLayout == null) {
        break missingId;
      }

      id = R.id.all_locations_container;
      LinearLayout allLocationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allLocationsContainer == null) {
        break missingId;
      }

      id = R.id.amex;
      AppCompatImageView amex = ViewBindings.findChildViewById(rootView, id);
      if (amex == null) {
        break missingId;
      }

      id = R.id.catalog_invaluable_terms;
      FontTextView catalogInvaluableTerms = ViewBindings.findChildViewById(rootView, id);
      if (catalogInvaluableTerms == null) {
        break missingId;
      }

      id = R.id.catalog_payment_options;
      FontTextView catalogPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (catalogPaymentOptions == null) {
        break missingId;
      }

      id = R.id.catalog_payment_options_title;
      FontTextView catalogPaymentOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogPaymentOptionsTitle == null) {
        break missingId;
      }

      id = R.id.catalog_shipping_terms;
      FontTextView catalogShippingTerms = ViewBindings.findChildViewById(rootView, id);
      if (catalogShippingTerms == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.discover;
      AppCompatImageView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.invaluable_terms_layout;
      LinearLayout invaluableTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (invaluableTermsLayout == null) {
        break missingId;
      }

      id = R.id.master;
      AppCompatImageView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      // The root is parentLayout itself, so it is cast rather than looked up; this cast runs only
      // after the thirteen lookups above it have succeeded.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.seller_description;
      FontTextView sellerDescription = ViewBindings.findChildViewById(rootView, id);
      if (sellerDescription == null) {
        break missingId;
      }

      id = R.id.shipping_terms_layout;
      LinearLayout shippingTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingTermsLayout == null) {
        break missingId;
      }

      id = R.id.ships_to;
      FontTextView shipsTo = ViewBindings.findChildViewById(rootView, id);
      if (shipsTo == null) {
        break missingId;
      }

      id = R.id.ships_to_layout;
      LinearLayout shipsToLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipsToLayout == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.visa;
      AppCompatImageView visa = ViewBindings.findChildViewById(rootView, id);
      if (visa == null) {
        break missingId;
      }

      id = R.id.website;
      FontTextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView, so rootView and parentLayout hold the
      // same object.
      return new DialogBottomSheetSellerInfoBinding((LinearLayout) rootView,
          acceptOnlinePaymentLayout, acceptedFormsPaymentLayout, allLocationsContainer, amex,
          catalogInvaluableTerms, catalogPaymentOptions, catalogPaymentOptionsTitle,
          catalogShippingTerms, close, descriptionLayout, discover, invaluableTermsLayout, master,
          parentLayout, sellerDescription, shippingTermsLayout, shipsTo, shipsToLayout, title,
          toolbar, visa, website);
    }
    // id still holds the id whose lookup returned null; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
