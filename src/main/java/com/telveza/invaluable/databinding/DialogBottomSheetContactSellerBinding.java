/*
 * Binds the contact-seller bottom-sheet layout, whose root is a NestedScrollView, to typed
 * non-null fields. Both inflate overloads end in bind, which looks up eight children by ID in
 * order, stops at the first one absent and throws a NullPointerException naming it, so a returned
 * binding holds no null views.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class DialogBottomSheetContactSellerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FontTextView email;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final AppCompatImageView europe;

  @NonNull
  public final AppCompatImageView northAmerica;

  /**
   * The root itself, cast in bind rather than found by ID, so it is the same instance getRoot
   * returns and has no missing-view check.
   */
  @NonNull
  public final NestedScrollView parentLayout;

  @NonNull
  public final FontTextView phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final FontTextView title;

  private DialogBottomSheetContactSellerBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView close, @NonNull FontTextView email,
      @NonNull LinearLayout emailLayout, @NonNull AppCompatImageView europe,
      @NonNull AppCompatImageView northAmerica, @NonNull NestedScrollView parentLayout,
      @NonNull FontTextView phone, @NonNull LinearLayout phoneLayout,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.email = email;
    this.emailLayout = emailLayout;
    this.europe = europe;
    this.northAmerica = northAmerica;
    this.parentLayout = parentLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetContactSellerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are ignored until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetContactSellerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params; attachment stays false so the
    // returned view is the root that bind expects.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_contact_seller, parent, false);
    // attachToParent true needs a non-null parent; the root is added after inflation and before
    // bind, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetContactSellerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    // On a break, control leaves the block with id still set to the ID just searched for, and the
    // code after the block reports it; for example, with no R.id.email_layout view, close and
    // email are found and the message names email_layout.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      FontTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.europe;
      AppCompatImageView europe = ViewBindings.findChildViewById(rootView, id);
      if (europe == null) {
        break missingId;
      }

      id = R.id.north_america;
      AppCompatImageView northAmerica = ViewBindings.findChildViewById(rootView, id);
      if (northAmerica == null) {
        break missingId;
      }

      // Casting the root here leaves id unchanged, so a later missing view still reports its own
      // ID; a root that isn't a NestedScrollView throws ClassCastException here once the five
      // lookups before it have succeeded.
      NestedScrollView parentLayout = (NestedScrollView) rootView;

      id = R.id.phone;
      FontTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; argument order must match the constructor,
      // whose several FontTextView and AppCompatImageView parameters would accept a swap without a
      // compile error.
      return new DialogBottomSheetContactSellerBinding((NestedScrollView) rootView, close, email,
          emailLayout, europe, northAmerica, parentLayout, phone, phoneLayout, title);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
