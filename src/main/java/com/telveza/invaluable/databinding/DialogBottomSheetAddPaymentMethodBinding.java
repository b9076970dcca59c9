/*
 * Holds typed references to the views of the add-payment-method bottom sheet, so callers reach
 * them without repeated lookups. Either inflate method builds
 * R.layout.dialog_bottom_sheet_add_payment_method and hands the root to bind. bind finds each
 * required child by ID and creates the binding only when all of them are present. The root must be
 * a NestedScrollView, and it is exposed both through getRoot and as parentLayout. A missing child
 * stops binding with a NullPointerException naming its ID, so every field of a built instance is
 * non-null.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class DialogBottomSheetAddPaymentMethodBinding implements ViewBinding {
  /**
   * The same NestedScrollView object as parentLayout. getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout addBankLayout;

  @NonNull
  public final ConstraintLayout addCardLayout;

  @NonNull
  public final FontTextView addDebitCreditCard;

  @NonNull
  public final FontTextView bankDescription;

  @NonNull
  public final AppCompatImageView bankIcon;

  @NonNull
  public final FontTextView bankTitle;

  @NonNull
  public final AppCompatImageView ccIcon;

  @NonNull
  public final AppCompatImageView close;

  /**
   * The root view itself rather than a child. bind fills it by casting rootView.
   */
  @NonNull
  public final NestedScrollView parentLayout;

  @NonNull
  public final FontTextView title;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogBottomSheetAddPaymentMethodBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout addBankLayout, @NonNull ConstraintLayout addCardLayout,
      @NonNull FontTextView addDebitCreditCard, @NonNull FontTextView bankDescription,
      @NonNull AppCompatImageView bankIcon, @NonNull FontTextView bankTitle,
      @NonNull AppCompatImageView ccIcon, @NonNull AppCompatImageView close,
      @NonNull NestedScrollView parentLayout, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.addBankLayout = addBankLayout;
    this.addCardLayout = addCardLayout;
    this.addDebitCreditCard = addDebitCreditCard;
    this.bankDescription = bankDescription;
    this.bankIcon = bankIcon;
    this.bankTitle = bankTitle;
    this.ccIcon = ccIcon;
    this.close = close;
    this.parentLayout = parentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is attached nowhere, and the inflater has no parent to
    // build its layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then attaches with addView, so parent only shapes the layout
    // params here. The binding's root is still the inflated view. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAddPaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block at the first child not found, and only when all
    // are present does the return inside run. For example, if add_bank_layout exists but
    // add_card_layout does not, id is R.id.add_card_layout when control reaches the error below.
    missingId: {
      id = R.id.add_bank_layout;
      ConstraintLayout addBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankLayout == null) {
        break missingId;
      }

      id = R.id.add_card_layout;
      ConstraintLayout addCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardLayout == null) {
        break missingId;
      }

      id = R.id.add_debit_credit_card;
      FontTextView addDebitCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (addDebitCreditCard == null) {
        break missingId;
      }

      id = R.id.bank_description;
      FontTextView bankDescription = ViewBindings.findChildViewById(rootView, id);
      if (bankDescription == null) {
        break missingId;
      }

      id = R.id.bank_icon;
      AppCompatImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.bank_title;
      FontTextView bankTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankTitle == null) {
        break missingId;
      }

      id = R.id.cc_icon;
      AppCompatImageView ccIcon = ViewBindings.findChildViewById(rootView, id);
      if (ccIcon == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Cast rather than searched for, because the root itself is the parent layout. A root of any
      // other type fails here with ClassCastException.
      NestedScrollView parentLayout = (NestedScrollView) rootView;

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBottomSheetAddPaymentMethodBinding((NestedScrollView) rootView,
          addBankLayout, addCardLayout, addDebitCreditCard, bankDescription, bankIcon, bankTitle,
          ccIcon, close, parentLayout, title);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
