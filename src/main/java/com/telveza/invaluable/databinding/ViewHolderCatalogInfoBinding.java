/*
 * Binds the catalog-info row layout to typed, final view fields so callers can reach each child
 * without their own lookups. Control runs one way: either inflate overload inflates
 * R.layout.view_holder_catalog_info and hands the root to bind. bind resolves every required child
 * by ID in a fixed order, and only when all 42 are found does it call the private constructor,
 * which stores them along with the root. Any absent ID ends binding with a NullPointerException
 * naming that ID, so a returned binding has no null field. Instances share no state; each holds
 * references into one inflated view tree.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.expandablelayout.ExpandableLayout;
import com.telveza.invaluable.widget.text.FontTextView;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. Instances come only
 * from bind, since the constructor is private.
 */
public final class ViewHolderCatalogInfoBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot. bind fills it by casting
   * the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acceptOnlinePaymentLayout;

  @NonNull
  public final FontTextView acceptsOnlinePayment;

  @NonNull
  public final AppCompatImageView amex;

  @NonNull
  public final FontTextView auctionTerms;

  @NonNull
  public final AppCompatImageView auctionTermsIcon;

  @NonNull
  public final FrameLayout auctionTermsLayout;

  /**
   * Typed as plain View, so the lookup for this ID accepts any view class.
   * descriptionLayoutDivider, phoneLayoutDivider and shippingLayoutDivider follow the same
   * pattern.
   */
  @NonNull
  public final View auctionTermsLayoutDivider;

  @NonNull
  public final LinearLayout bpParityLayout;

  /**
   * Declared as CardView, so the element with this ID must be a CardView or a subclass of it, or
   * the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CardView catalogBottomSection;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final AppCompatImageView descriptionIcon;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final View descriptionLayoutDivider;

  @NonNull
  public final AppCompatImageView discover;

  @NonNull
  public final AppCompatImageView emailIcon;

  /**
   * Uses the Space from androidx.legacy, so the layout element with this ID must be that class and
   * not android.widget.Space. Otherwise the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final Space enterLiveAuctionSpace;

  /**
   * A project widget that bind only locates. Nothing in this class expands or collapses it; that
   * is left to code that uses this field.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final AppCompatImageView expandingChevron;

  @NonNull
  public final RecyclerView featuredLotsRecyclerView;

  @NonNull
  public final FontTextView houseName;

  @NonNull
  public final AppCompatImageView houseNameChevron;

  @NonNull
  public final FrameLayout houseNameLayout;

  @NonNull
  public final FontTextView inProgressText;

  @NonNull
  public final FontTextView invTermsAndConditions;

  @NonNull
  public final AppCompatImageView invTermsAndConditionsIcon;

  @NonNull
  public final RelativeLayout invTermsAndConditionsLayout;

  @NonNull
  public final FontTextView location;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final LinearLayout lotDateTime;

  @NonNull
  public final AppCompatImageView lotType;

  @NonNull
  public final AppCompatImageView master;

  @NonNull
  public final FontTextView phone;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final View phoneLayoutDivider;

  @NonNull
  public final FontTextView registrationStatus;

  @NonNull
  public final FontTextView shipping;

  @NonNull
  public final AppCompatImageView shippingIcon;

  @NonNull
  public final RelativeLayout shippingLayout;

  @NonNull
  public final View shippingLayoutDivider;

  @NonNull
  public final AppCompatImageView visa;

  /**
   * Stores the root and each resolved child without checks, and bind is its only caller. bind's
   * argument list must stay in the same order as these parameters, because many share a type and a
   * swap would still compile.
   */
  private ViewHolderCatalogInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptOnlinePaymentLayout,
      @NonNull FontTextView acceptsOnlinePayment, @NonNull AppCompatImageView amex,
      @NonNull FontTextView auctionTerms, @NonNull AppCompatImageView auctionTermsIcon,
      @NonNull FrameLayout auctionTermsLayout, @NonNull View auctionTermsLayoutDivider,
      @NonNull LinearLayout bpParityLayout, @NonNull CardView catalogBottomSection,
      @NonNull FontTextView description, @NonNull AppCompatImageView descriptionIcon,
      @NonNull RelativeLayout descriptionLayout, @NonNull View descriptionLayoutDivider,
      @NonNull AppCompatImageView discover, @NonNull AppCompatImageView emailIcon,
      @NonNull Space enterLiveAuctionSpace, @NonNull ExpandableLayout expandableLayout,
      @NonNull AppCompatImageView expandingChevron,
      @NonNull RecyclerView featuredLotsRecyclerView, @NonNull FontTextView houseName,
      @NonNull AppCompatImageView houseNameChevron, @NonNull FrameLayout houseNameLayout,
      @NonNull FontTextView inProgressText, @NonNull FontTextView invTermsAndConditions,
      @NonNull AppCompatImageView invTermsAndConditionsIcon,
      @NonNull RelativeLayout invTermsAndConditionsLayout, @NonNull FontTextView location,
      @NonNull AppCompatImageView locationIcon, @NonNull RelativeLayout locationLayout,
      @NonNull LinearLayout lotDateTime, @NonNull AppCompatImageView lotType,
      @NonNull AppCompatImageView master, @NonNull FontTextView phone,
      @NonNull AppCompatImageView phoneIcon, @NonNull RelativeLayout phoneLayout,
      @NonNull View phoneLayoutDivider, @NonNull FontTextView registrationStatus,
      @NonNull FontTextView shipping, @NonNull AppCompatImageView shippingIcon,
      @NonNull RelativeLayout shippingLayout, @NonNull View shippingLayoutDivider,
      @NonNull AppCompatImageView visa) {
    // The assignments only store references. Every field is final, so a binding's views cannot be
    // replaced after construction, although the views themselves stay mutable.
    this.rootView = rootView;
    this.acceptOnlinePaymentLayout = acceptOnlinePaymentLayout;
    this.acceptsOnlinePayment = acceptsOnlinePayment;
    this.amex = amex;
    this.auctionTerms = auctionTerms;
    this.auctionTermsIcon = auctionTermsIcon;
    this.auctionTermsLayout = auctionTermsLayout;
    this.auctionTermsLayoutDivider = auctionTermsLayoutDivider;
    this.bpParityLayout = bpParityLayout;
    this.catalogBottomSection = catalogBottomSection;
    this.description = description;
    this.descriptionIcon = descriptionIcon;
    this.descriptionLayout = descriptionLayout;
    this.descriptionLayoutDivider = descriptionLayoutDivider;
    this.discover = discover;
    this.emailIcon = emailIcon;
    this.enterLiveAuctionSpace = enterLiveAuctionSpace;
    this.expandableLayout = expandableLayout;
    this.expandingChevron = expandingChevron;
    this.featuredLotsRecyclerView = featuredLotsRecyclerView;
    this.houseName = houseName;
    this.houseNameChevron = houseNameChevron;
    this.houseNameLayout = houseNameLayout;
    this.inProgressText = inProgressText;
    this.invTermsAndConditions = invTermsAndConditions;
    this.invTermsAndConditionsIcon = invTermsAndConditionsIcon;
    this.invTermsAndConditionsLayout = invTermsAndConditionsLayout;
    this.location = location;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.lotDateTime = lotDateTime;
    this.lotType = lotType;
    this.master = master;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.phoneLayout = phoneLayout;
    this.phoneLayoutDivider = phoneLayoutDivider;
    this.registrationStatus = registrationStatus;
    this.shipping = shipping;
    this.shippingIcon = shippingIcon;
    this.shippingLayout = shippingLayout;
    this.shippingLayoutDivider = shippingLayoutDivider;
    this.visa = visa;
  }

  /**
   * Returns the same LinearLayout on every call. The public fields all point at descendants of it,
   * because bind searches below the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
   * not turned into LayoutParams. Use the three-argument form when a parent is available.
   */
  @NonNull
  public static ViewHolderCatalogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no addView call is made.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewHolderCatalogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing attachment lets the inflater build LayoutParams that match
    // the parent type without adding the view yet. Attachment, if asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.view_holder_catalog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. If a lookup fails, the root has still been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and returns a binding, or throws. rootView must be a
   * LinearLayout whose subtree contains all 42 IDs. Lookups run in the order below, so when
   * several IDs are absent, the first one in this order is the one reported.
   */
  @NonNull
  public static ViewHolderCatalogInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still holds the ID that came back
    // null, which is what the error message reports.
    int id;
    // Labeled block: each break skips the remaining lookups and the constructor call and lands on
    // the error path below, so no separate flag or per-view throw is needed.
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null for every ID, so
      // accept_online_payment_layout, the first ID, is the one reported.
      id = R.id.accept_online_payment_layout;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the local's type on assignment, so an ID bound to a view of another class
      // raises ClassCastException here rather than the NullPointerException below.
      LinearLayout acceptOnlinePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptOnlinePaymentLayout == null) {
        break missingId;
      }

      id = R.id.accepts_online_payment;
      FontTextView acceptsOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (acceptsOnlinePayment == null) {
        break missingId;
      }

      id = R.id.amex;
      // Example of the ordering rule: if both amex and visa were absent, amex would be reported,
      // because it is looked up third and visa last.
      AppCompatImageView amex = ViewBindings.findChildViewById(rootView, id);
      if (amex == null) {
        break missingId;
      }

      id = R.id.auction_terms;
      FontTextView auctionTerms = ViewBindings.findChildViewById(rootView, id);
      if (auctionTerms == null) {
        break missingId;
      }

      id = R.id.auction_terms_icon;
      AppCompatImageView auctionTermsIcon = ViewBindings.findChildViewById(rootView, id);
      if (auctionTermsIcon == null) {
        break missingId;
      }

      id = R.id.auction_terms_layout;
      FrameLayout auctionTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionTermsLayout == null) {
        break missingId;
      }

      id = R.id.auction_terms_layout_divider;
      View auctionTermsLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (auctionTermsLayoutDivider == null) {
        break missingId;
      }

      id = R.id.bp_parity_layout;
      LinearLayout bpParityLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpParityLayout == null) {
        break missingId;
      }

      id = R.id.catalog_bottom_section;
      CardView catalogBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (catalogBottomSection == null) {
        break missingId;
      }

      id = R.id.description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_icon;
      // Example: if description_icon is absent, id is R.id.description_icon when the break runs.
      // The 31 lookups after it are skipped, and the message names description_icon.
      AppCompatImageView descriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.description_layout;
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_layout_divider;
      View descriptionLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayoutDivider == null) {
        break missingId;
      }

      id = R.id.discover;
      AppCompatImageView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.email_icon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.enter_live_auction_space;
      Space enterLiveAuctionSpace = ViewBindings.findChildViewById(rootView, id);
      if (enterLiveAuctionSpace == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expanding_chevron;
      AppCompatImageView expandingChevron = ViewBindings.findChildViewById(rootView, id);
      if (expandingChevron == null) {
        break missingId;
      }

      id = R.id.featured_lots_recycler_view;
      // The RecyclerView is only located here. This class gives it no adapter or layout manager,
      // so it shows no items until its user sets both.
      RecyclerView featuredLotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredLotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.house_name;
      FontTextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.house_name_chevron;
      AppCompatImageView houseNameChevron = ViewBindings.findChildViewById(rootView, id);
      if (houseNameChevron == null) {
        break missingId;
      }

      id = R.id.house_name_layout;
      FrameLayout houseNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseNameLayout == null) {
        break missingId;
      }

      id = R.id.in_progress_text;
      FontTextView inProgressText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressText == null) {
        break missingId;
      }

      id = R.id.inv_terms_and_conditions;
      FontTextView invTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (invTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.inv_terms_and_conditions_icon;
      AppCompatImageView invTermsAndConditionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (invTermsAndConditionsIcon == null) {
        break missingId;
      }

      id = R.id.inv_terms_and_conditions_layout;
      RelativeLayout invTermsAndConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (invTermsAndConditionsLayout == null) {
        break missingId;
      }

      id = R.id.location;
      FontTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_icon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.lot_date_time;
      LinearLayout lotDateTime = ViewBindings.findChildViewById(rootView, id);
      if (lotDateTime == null) {
        break missingId;
      }

      id = R.id.lot_type;
      AppCompatImageView lotType = ViewBindings.findChildViewById(rootView, id);
      if (lotType == null) {
        break missingId;
      }

      id = R.id.master;
      AppCompatImageView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.phone;
      FontTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout_divider;
      View phoneLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayoutDivider == null) {
        break missingId;
      }

      id = R.id.registration_status;
      FontTextView registrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatus == null) {
        break missingId;
      }

      id = R.id.shipping;
      FontTextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.shipping_icon;
      AppCompatImageView shippingIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingIcon == null) {
        break missingId;
      }

      id = R.id.shipping_layout;
      RelativeLayout shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.shipping_layout_divider;
      View shippingLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayoutDivider == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 42 children were found.
      id = R.id.visa;
      AppCompatImageView visa = ViewBindings.findChildViewById(rootView, id);
      if (visa == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root that is not a LinearLayout
      // passes the lookups but fails here with ClassCastException instead of the ID error below.
      return new ViewHolderCatalogInfoBinding((LinearLayout) rootView, acceptOnlinePaymentLayout,
          acceptsOnlinePayment, amex, auctionTerms, auctionTermsIcon, auctionTermsLayout,
          auctionTermsLayoutDivider, bpParityLayout, catalogBottomSection, description,
          descriptionIcon, descriptionLayout, descriptionLayoutDivider, discover, emailIcon,
          enterLiveAuctionSpace, expandableLayout, expandingChevron, featuredLotsRecyclerView,
          houseName, houseNameChevron, houseNameLayout, inProgressText, invTermsAndConditions,
          invTermsAndConditionsIcon, invTermsAndConditionsLayout, location, locationIcon,
          locationLayout, lotDateTime, lotType, master, phone, phoneIcon, phoneLayout,
          phoneLayoutDivider, registrationStatus, shipping, shippingIcon, shippingLayout,
          shippingLayoutDivider, visa);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing amex view is reported as com.telveza.invaluable:id/amex instead of as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
