/*
 * Binds a bank-account row: a FrameLayout root holding a CardView foreground and a RelativeLayout
 * with icon, name, number, state and a radio button. Every field is found by id under the root,
 * including main and viewForeground, rather than taken from the root itself. inflate builds the
 * tree from the layout resource. bind either returns a complete binding or throws naming the first
 * missing id.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderBankAccountBinding implements ViewBinding {
  /**
   * The FrameLayout root. Unlike the public fields, bind only casts it and does not look it up by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView bankAccountNumber;

  @NonNull
  public final AppCompatImageView bankIcon;

  @NonNull
  public final FontTextView bankName;

  /**
   * bind fails with ClassCastException if the view under bank_primary is not a RadioButton,
   * because the generic lookup result is implicitly cast.
   */
  @NonNull
  public final RadioButton bankPrimary;

  @NonNull
  public final FontTextView bankState;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView viewForeground;

  /**
   * Reached only from bind once all seven lookups have returned non-null views. It only stores
   * them.
   */
  private ViewHolderBankAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView bankAccountNumber, @NonNull AppCompatImageView bankIcon,
      @NonNull FontTextView bankName, @NonNull RadioButton bankPrimary,
      @NonNull FontTextView bankState, @NonNull RelativeLayout main,
      @NonNull CardView viewForeground) {
    this.rootView = rootView;
    this.bankAccountNumber = bankAccountNumber;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
    this.bankPrimary = bankPrimary;
    this.bankState = bankState;
    this.main = main;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row is neither attached nor given parent-dependent layout params.
   */
  @NonNull
  public static ViewHolderBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView, not the inflater, attaches the root when asked, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ViewHolderBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a FrameLayout root. The cast happens only when the binding is constructed, after all
   * seven lookups, so missing ids are reported before a wrong root type is detected.
   */
  @NonNull
  public static ViewHolderBankAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bank_account_number;
      FontTextView bankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.bank_icon;
      AppCompatImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.bank_name;
      FontTextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_primary;
      RadioButton bankPrimary = ViewBindings.findChildViewById(rootView, id);
      if (bankPrimary == null) {
        break missingId;
      }

      id = R.id.bank_state;
      FontTextView bankState = ViewBindings.findChildViewById(rootView, id);
      if (bankState == null) {
        break missingId;
      }

      id = R.id.main;
      // Found by id below the root, so a view named main must exist inside the FrameLayout rather
      // than be the root itself.
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      CardView viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      return new ViewHolderBankAccountBinding((FrameLayout) rootView, bankAccountNumber, bankIcon,
          bankName, bankPrimary, bankState, main, viewForeground);
    }
    // Example: with bank_state missing but main and view_foreground present, the first four
    // lookups pass and bank_state's resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
