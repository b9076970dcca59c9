/*
 * Binds the seller info card layout to typed fields so callers reach its 42 child views without
 * repeated findViewById calls. Either inflate overload loads the layout and hands the root to
 * bind, which looks up each child by id in a fixed order. If every child is found, bind builds the
 * binding; otherwise it throws, naming the first id that was absent. The root must be a CardView
 * and is returned by getRoot. All fields are final and set once in the private constructor, so a
 * binding never changes after bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.expandablelayout.ExpandableLayout;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderSellerInfoBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree, kept private and exposed only through getRoot with
   * its concrete CardView type.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * allLocations and the three fields after it share a prefix and follow one type pattern: a
   * FontTextView, an AppCompatImageView, a RelativeLayout and a plain View. The description,
   * paymentShippingInfo, phone and sellerTerms groups repeat the same four types.
   */
  @NonNull
  public final FontTextView allLocations;

  @NonNull
  public final AppCompatImageView allLocationsIcon;

  @NonNull
  public final RelativeLayout allLocationsLayout;

  @NonNull
  public final View allLocationsLayoutDivider;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final AppCompatImageView descriptionIcon;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final View descriptionLayoutDivider;

  /**
   * emailIcon has no matching text, layout or divider field, unlike the grouped icons around it.
   */
  @NonNull
  public final AppCompatImageView emailIcon;

  /**
   * Its type comes from the app's own widget package, so the bind lookup fails with
   * ClassCastException if this id is put on a view of another class.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final AppCompatImageView expandingChevron;

  /**
   * The follow group mixes containers: a FontTextView, a LinearLayout, an AppCompatImageView and a
   * FrameLayout, each looked up on its own id.
   */
  @NonNull
  public final FontTextView follow;

  @NonNull
  public final LinearLayout followBgLayout;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final FrameLayout followLayout;

  /**
   * This group has a text view, an icon and a layout but no divider field, unlike the four-field
   * groups.
   */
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

  /**
   * A second FontTextView beside location; both ids must exist in the layout or bind throws.
   */
  @NonNull
  public final FontTextView locationOld;

  @NonNull
  public final FontTextView paymentShippingInfo;

  @NonNull
  public final AppCompatImageView paymentShippingInfoIcon;

  @NonNull
  public final RelativeLayout paymentShippingInfoLayout;

  @NonNull
  public final View paymentShippingInfoLayoutDivider;

  @NonNull
  public final FontTextView phone;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final View phoneLayoutDivider;

  @NonNull
  public final FontTextView reviewCount;

  @NonNull
  public final FontTextView sellerName;

  /**
   * A LinearLayout looked up by id like the rest; bind only checks that it exists and does nothing
   * with its children.
   */
  @NonNull
  public final LinearLayout sellerReviews;

  @NonNull
  public final FontTextView sellerTerms;

  @NonNull
  public final AppCompatImageView sellerTermsIcon;

  @NonNull
  public final RelativeLayout sellerTermsLayout;

  @NonNull
  public final View sellerTermsLayoutDivider;

  /**
   * The five stars are separate fields, not an array, and each is found by its own id, so code
   * that sets a rating must address star1 to star5 one by one.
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

  private ViewHolderSellerInfoBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull FontTextView allLocations, @NonNull AppCompatImageView allLocationsIcon,
      @NonNull RelativeLayout allLocationsLayout, @NonNull View allLocationsLayoutDivider,
      @NonNull FontTextView description, @NonNull AppCompatImageView descriptionIcon,
      @NonNull RelativeLayout descriptionLayout, @NonNull View descriptionLayoutDivider,
      @NonNull AppCompatImageView emailIcon, @NonNull ExpandableLayout expandableLayout,
      @NonNull AppCompatImageView expandingChevron, @NonNull FontTextView follow,
      @NonNull LinearLayout followBgLayout, @NonNull AppCompatImageView followIcon,
      @NonNull FrameLayout followLayout, @NonNull FontTextView invTermsAndConditions,
      @NonNull AppCompatImageView invTermsAndConditionsIcon,
      @NonNull RelativeLayout invTermsAndConditionsLayout, @NonNull FontTextView location,
      @NonNull AppCompatImageView locationIcon, @NonNull RelativeLayout locationLayout,
      @NonNull FontTextView locationOld, @NonNull FontTextView paymentShippingInfo,
      @NonNull AppCompatImageView paymentShippingInfoIcon,
      @NonNull RelativeLayout paymentShippingInfoLayout,
      @NonNull View paymentShippingInfoLayoutDivider, @NonNull FontTextView phone,
      @NonNull AppCompatImageView phoneIcon, @NonNull RelativeLayout phoneLayout,
      @NonNull View phoneLayoutDivider, @NonNull FontTextView reviewCount,
      @NonNull FontTextView sellerName, @NonNull LinearLayout sellerReviews,
      @NonNull FontTextView sellerTerms, @NonNull AppCompatImageView sellerTermsIcon,
      @NonNull RelativeLayout sellerTermsLayout, @NonNull View sellerTermsLayoutDivider,
      @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star5) {
    this.rootView = rootView;
    this.allLocations = allLocations;
    this.allLocationsIcon = allLocationsIcon;
    this.allLocationsLayout = allLocationsLayout;
    this.allLocationsLayoutDivider = allLocationsLayoutDivider;
    this.description = description;
    this.descriptionIcon = descriptionIcon;
    this.descriptionLayout = descriptionLayout;
    this.descriptionLayoutDivider = descriptionLayoutDivider;
    this.emailIcon = emailIcon;
    this.expandableLayout = expandableLayout;
    this.expandingChevron = expandingChevron;
    this.follow = follow;
    this.followBgLayout = followBgLayout;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.invTermsAndConditions = invTermsAndConditions;
    this.invTermsAndConditionsIcon = invTermsAndConditionsIcon;
    this.invTermsAndConditionsLayout = invTermsAndConditionsLayout;
    this.location = location;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.locationOld = locationOld;
    this.paymentShippingInfo = paymentShippingInfo;
    this.paymentShippingInfoIcon = paymentShippingInfoIcon;
    this.paymentShippingInfoLayout = paymentShippingInfoLayout;
    this.paymentShippingInfoLayoutDivider = paymentShippingInfoLayoutDivider;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.phoneLayout = phoneLayout;
    this.phoneLayoutDivider = phoneLayoutDivider;
    this.reviewCount = reviewCount;
    this.sellerName = sellerName;
    this.sellerReviews = sellerReviews;
    this.sellerTerms = sellerTerms;
    this.sellerTermsIcon = sellerTermsIcon;
    this.sellerTermsLayout = sellerTermsLayout;
    this.sellerTermsLayoutDivider = sellerTermsLayoutDivider;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  /**
   * Returns the same object that was passed to bind, typed as CardView.
   */
  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params written on the root in the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params can be resolved, and attach is always
    // false; adding the view is done below.
    View root = inflater.inflate(R.layout.view_holder_seller_info, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 42 children in declaration order, and the first one not found stops the search.
   * This also works on a view inflated elsewhere, provided its root is a CardView and its tree
   * holds every one of these ids.
   */
  @NonNull
  public static ViewHolderSellerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId jumps past the return to the throw below, with id still holding the failed
    // lookup. The block cannot end normally because its last statement is a return.
    missingId: {
      // id is written before each lookup, never after, so at any break it names exactly the view
      // that came back null. For example, if every view through email_icon exists but
      // expandable_layout does not, the tenth lookup returns null while id equals
      // R.id.expandable_layout.
      id = R.id.all_locations;
      // findChildViewById is generic in its return type, so this assignment casts to FontTextView.
      // A view that carries this id but has another class throws ClassCastException rather than
      // taking the missing-view path.
      FontTextView allLocations = ViewBindings.findChildViewById(rootView, id);
      if (allLocations == null) {
        break missingId;
      }

      id = R.id.all_locations_icon;
      AppCompatImageView allLocationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (allLocationsIcon == null) {
        break missingId;
      }

      id = R.id.all_locations_layout;
      RelativeLayout allLocationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLocationsLayout == null) {
        break missingId;
      }

      id = R.id.all_locations_layout_divider;
      View allLocationsLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (allLocationsLayoutDivider == null) {
        break missingId;
      }

      id = R.id.description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_icon;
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

      id = R.id.email_icon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      // A null here breaks out before expanding_chevron is checked, so the message names only this
      // id even if later views are missing too.
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expanding_chevron;
      AppCompatImageView expandingChevron = ViewBindings.findChildViewById(rootView, id);
      if (expandingChevron == null) {
        break missingId;
      }

      id = R.id.follow;
      FontTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_bg_layout;
      LinearLayout followBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (followBgLayout == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      AppCompatImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      FrameLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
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

      id = R.id.location_old;
      // location_old is required like every other id; a layout that drops it fails bind even
      // though location is present.
      FontTextView locationOld = ViewBindings.findChildViewById(rootView, id);
      if (locationOld == null) {
        break missingId;
      }

      id = R.id.payment_shipping_info;
      FontTextView paymentShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentShippingInfo == null) {
        break missingId;
      }

      id = R.id.payment_shipping_info_icon;
      AppCompatImageView paymentShippingInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentShippingInfoIcon == null) {
        break missingId;
      }

      id = R.id.payment_shipping_info_layout;
      RelativeLayout paymentShippingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentShippingInfoLayout == null) {
        break missingId;
      }

      id = R.id.payment_shipping_info_layout_divider;
      View paymentShippingInfoLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentShippingInfoLayoutDivider == null) {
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

      id = R.id.review_count;
      FontTextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.seller_name;
      FontTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.seller_reviews;
      LinearLayout sellerReviews = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviews == null) {
        break missingId;
      }

      id = R.id.seller_terms;
      FontTextView sellerTerms = ViewBindings.findChildViewById(rootView, id);
      if (sellerTerms == null) {
        break missingId;
      }

      id = R.id.seller_terms_icon;
      AppCompatImageView sellerTermsIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerTermsIcon == null) {
        break missingId;
      }

      id = R.id.seller_terms_layout;
      RelativeLayout sellerTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerTermsLayout == null) {
        break missingId;
      }

      id = R.id.seller_terms_layout_divider;
      View sellerTermsLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (sellerTermsLayoutDivider == null) {
        break missingId;
      }

      id = R.id.star_1;
      // The star ids are checked one by one. If star_3 is absent, bind throws naming star_3 even
      // when star_4 and star_5 are also missing, because the search stops at the first gap.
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

      // This is reached only when all 42 lookups succeed. The cast of the root to CardView comes
      // last, so a wrong root type surfaces only after every child has been found.
      return new ViewHolderSellerInfoBinding((androidx.cardview.widget.CardView) rootView,
          allLocations, allLocationsIcon, allLocationsLayout, allLocationsLayoutDivider,
          description, descriptionIcon, descriptionLayout, descriptionLayoutDivider, emailIcon,
          expandableLayout, expandingChevron, follow, followBgLayout, followIcon, followLayout,
          invTermsAndConditions, invTermsAndConditionsIcon, invTermsAndConditionsLayout, location,
          locationIcon, locationLayout, locationOld, paymentShippingInfo, paymentShippingInfoIcon,
          paymentShippingInfoLayout, paymentShippingInfoLayoutDivider, phone, phoneIcon,
          phoneLayout, phoneLayoutDivider, reviewCount, sellerName, sellerReviews, sellerTerms,
          sellerTermsIcon, sellerTermsLayout, sellerTermsLayoutDivider, star1, star2, star3, star4,
          star5);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id cannot be found in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the entry name, for example id/star_3 when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
