/*
 * Wraps one inflated address-entry layout and exposes each of its views as a typed final field.
 * The root is a LinearLayout holding name, phone, address, city, state, zip and country views,
 * plus a progress bar and two underlined text actions. Callers either inflate the layout resource
 * through one of the two inflate overloads or hand an already inflated tree to bind. Both paths
 * end in bind, which resolves every required child by ID and only then calls the private
 * constructor. After that nothing in the instance changes, so the field references stay valid as
 * long as the inflated tree is kept.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontAutoCompleteTextView;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

/**
 * Holds view references only; it does no listening, validation or text handling itself, so
 * behaviour for these views lives with the code that owns the binding.
 */
public final class LayoutAuctionRegistrationAddressChooserBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontAutoCompleteTextView address;

  @NonNull
  public final AppCompatImageView addressClear;

  @NonNull
  public final FontTextView addressText;

  @NonNull
  public final UnderlinedFontTextView cancelShippingAddressChange;

  @NonNull
  public final FontEditText city;

  @NonNull
  public final FontTextView cityText;

  @NonNull
  public final FontTextView country;

  @NonNull
  public final FontTextView countryText;

  @NonNull
  public final FontEditText firstName;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final View firstNameLayoutDivider;

  @NonNull
  public final FontTextView firstNameText;

  @NonNull
  public final FontEditText lastName;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final View lastNameLayoutDivider;

  @NonNull
  public final FontTextView lastNameText;

  @NonNull
  public final FontEditText phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final View phoneLayoutDivider;

  @NonNull
  public final FontTextView phoneText;

  /**
   * Not found by child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout shippingAddressLayout;

  @NonNull
  public final ProgressBar shippingAddressValidationProgress;

  @NonNull
  public final FontEditText state;

  @NonNull
  public final FontTextView stateText;

  @NonNull
  public final View statesDivider;

  @NonNull
  public final LinearLayout statesLayout;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final UnderlinedFontTextView updateShippingAddress;

  @NonNull
  public final FontEditText zip;

  @NonNull
  public final FontTextView zipText;

  /**
   * Private, so bind is the single way to obtain an instance. Bind has already checked each view
   * for null, and the constructor stores them without further checks.
   */
  private LayoutAuctionRegistrationAddressChooserBinding(@NonNull LinearLayout rootView,
      @NonNull FontAutoCompleteTextView address, @NonNull AppCompatImageView addressClear,
      @NonNull FontTextView addressText,
      @NonNull UnderlinedFontTextView cancelShippingAddressChange, @NonNull FontEditText city,
      @NonNull FontTextView cityText, @NonNull FontTextView country,
      @NonNull FontTextView countryText, @NonNull FontEditText firstName,
      @NonNull LinearLayout firstNameLayout, @NonNull View firstNameLayoutDivider,
      @NonNull FontTextView firstNameText, @NonNull FontEditText lastName,
      @NonNull LinearLayout lastNameLayout, @NonNull View lastNameLayoutDivider,
      @NonNull FontTextView lastNameText, @NonNull FontEditText phone,
      @NonNull LinearLayout phoneLayout, @NonNull View phoneLayoutDivider,
      @NonNull FontTextView phoneText, @NonNull LinearLayout shippingAddressLayout,
      @NonNull ProgressBar shippingAddressValidationProgress, @NonNull FontEditText state,
      @NonNull FontTextView stateText, @NonNull View statesDivider,
      @NonNull LinearLayout statesLayout, @NonNull FontTextView title,
      @NonNull UnderlinedFontTextView updateShippingAddress, @NonNull FontEditText zip,
      @NonNull FontTextView zipText) {
    this.rootView = rootView;
    this.address = address;
    this.addressClear = addressClear;
    this.addressText = addressText;
    this.cancelShippingAddressChange = cancelShippingAddressChange;
    this.city = city;
    this.cityText = cityText;
    this.country = country;
    this.countryText = countryText;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.firstNameLayoutDivider = firstNameLayoutDivider;
    this.firstNameText = firstNameText;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.lastNameLayoutDivider = lastNameLayoutDivider;
    this.lastNameText = lastNameText;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneLayoutDivider = phoneLayoutDivider;
    this.phoneText = phoneText;
    this.shippingAddressLayout = shippingAddressLayout;
    this.shippingAddressValidationProgress = shippingAddressValidationProgress;
    this.state = state;
    this.stateText = stateText;
    this.statesDivider = statesDivider;
    this.statesLayout = statesLayout;
    this.title = title;
    this.updateShippingAddress = updateShippingAddress;
    this.zip = zip;
    this.zipText = zipText;
  }

  /**
   * Satisfies ViewBinding. The returned view is the top of the tree that every field of this
   * binding belongs to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached tree. No parent is supplied, so the inflated root gets no
   * layout params from a container and must be attached by the caller.
   */
  @NonNull
  public static LayoutAuctionRegistrationAddressChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuctionRegistrationAddressChooserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Here parent only supplies layout
    // params for the root, and the explicit addView below does the attaching. This keeps the
    // returned root the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.layout_auction_registration_address_chooser, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in a fixed order and fails fast on the first one absent. The
   * view must already be inflated from a layout that has all these IDs below the root, and the
   * root must be a LinearLayout for the casts to succeed.
   */
  @NonNull
  public static LayoutAuctionRegistrationAddressChooserBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup returns null and the block is left, it still
    // holds the ID that was missing.
    int id;
    // Labelled block used as a forward jump. Each break skips straight to the error path after the
    // block, while reaching the return inside it means every view was found.
    missingId: {
      // First lookup, so its ID is the one the error names when rootView is not a ViewGroup,
      // because findChildViewById returns null for such a view.
      id = R.id.address;
      FontAutoCompleteTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      id = R.id.address_clear;
      AppCompatImageView addressClear = ViewBindings.findChildViewById(rootView, id);
      if (addressClear == null) {
        break missingId;
      }
      id = R.id.address_text;
      FontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.cancel_shipping_address_change;
      UnderlinedFontTextView cancelShippingAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (cancelShippingAddressChange == null) {
        break missingId;
      }
      id = R.id.city;
      FontEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }
      id = R.id.city_text;
      FontTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }
      id = R.id.country;
      FontTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      id = R.id.country_text;
      FontTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }
      id = R.id.first_name;
      FontEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }
      id = R.id.first_name_layout;
      LinearLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }
      id = R.id.first_name_layout_divider;
      View firstNameLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayoutDivider == null) {
        break missingId;
      }
      id = R.id.first_name_text;
      FontTextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }
      id = R.id.last_name;
      FontEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }
      id = R.id.last_name_layout;
      LinearLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }
      id = R.id.last_name_layout_divider;
      View lastNameLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayoutDivider == null) {
        break missingId;
      }
      id = R.id.last_name_text;
      FontTextView lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }
      id = R.id.phone;
      FontEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      id = R.id.phone_layout_divider;
      View phoneLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayoutDivider == null) {
        break missingId;
      }
      id = R.id.phone_text;
      FontTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }
      // The root itself, taken by cast rather than by child lookup, since findChildViewById
      // searches only the views below the one it is given. A root that is not a LinearLayout
      // throws ClassCastException here, after the earlier lookups have succeeded.
      LinearLayout shippingAddressLayout = (LinearLayout) rootView;
      id = R.id.shipping_address_validation_progress;
      ProgressBar shippingAddressValidationProgress = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressValidationProgress == null) {
        break missingId;
      }
      id = R.id.state;
      FontEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      id = R.id.state_text;
      FontTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }
      id = R.id.states_divider;
      View statesDivider = ViewBindings.findChildViewById(rootView, id);
      if (statesDivider == null) {
        break missingId;
      }
      id = R.id.states_layout;
      LinearLayout statesLayout = ViewBindings.findChildViewById(rootView, id);
      if (statesLayout == null) {
        break missingId;
      }
      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.update_shipping_address;
      UnderlinedFontTextView updateShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (updateShippingAddress == null) {
        break missingId;
      }
      id = R.id.zip;
      FontEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }
      id = R.id.zip_text;
      FontTextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }
      // Reached only when all lookups returned non-null. rootView is cast again for the root
      // field, so the root and shippingAddressLayout end up as one object.
      return new LayoutAuctionRegistrationAddressChooserBinding((LinearLayout) rootView, address,
          addressClear, addressText, cancelShippingAddressChange, city, cityText, country,
          countryText, firstName, firstNameLayout, firstNameLayoutDivider, firstNameText, lastName,
          lastNameLayout, lastNameLayoutDivider, lastNameText, phone, phoneLayout,
          phoneLayoutDivider, phoneText, shippingAddressLayout, shippingAddressValidationProgress,
          state, stateText, statesDivider, statesLayout, title, updateShippingAddress, zip, zipText);
    }
    // Turns the integer ID into its full resource name, of the form package:id/zip_text when the
    // last lookup failed, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException so a layout lacking any required view fails at bind time
    // instead of later, when a field would be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
