/*
 * Gives typed, non-null access to five child views of the LinearLayout-rooted
 * layout_seller_location layout. Callers get an instance from inflate, which inflates the layout,
 * optionally attaches it, and then calls bind. They can also call bind on a root they already
 * hold. bind checks the five IDs in the order they are listed and builds the object only when all
 * are present, so the public fields never hold null.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class LayoutSellerLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final FontTextView sellerAddress;

  @NonNull
  public final LinearLayout sellerAddressLayout;

  @NonNull
  public final FontTextView sellerName;

  @NonNull
  public final FontTextView sellerPhone;

  private LayoutSellerLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView locationIcon, @NonNull FontTextView sellerAddress,
      @NonNull LinearLayout sellerAddressLayout, @NonNull FontTextView sellerName,
      @NonNull FontTextView sellerPhone) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.sellerAddress = sellerAddress;
    this.sellerAddressLayout = sellerAddressLayout;
    this.sellerName = sellerName;
    this.sellerPhone = sellerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent LayoutParams to be read
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_seller_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellerLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw below, with id set to that lookup's
    // ID, so the message names the first missing view in this order. If location_icon and
    // seller_address are present but seller_address_layout is not, the message ends in
    // id/seller_address_layout, and the later two views are never searched.
    missingId: {
      id = R.id.location_icon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.seller_address;
      FontTextView sellerAddress = ViewBindings.findChildViewById(rootView, id);
      if (sellerAddress == null) {
        break missingId;
      }

      id = R.id.seller_address_layout;
      LinearLayout sellerAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerAddressLayout == null) {
        break missingId;
      }

      id = R.id.seller_name;
      FontTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.seller_phone;
      FontTextView sellerPhone = ViewBindings.findChildViewById(rootView, id);
      if (sellerPhone == null) {
        break missingId;
      }

      return new LayoutSellerLocationBinding((LinearLayout) rootView, locationIcon, sellerAddress,
          sellerAddressLayout, sellerName, sellerPhone);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
