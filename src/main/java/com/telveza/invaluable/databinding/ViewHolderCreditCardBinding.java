/*
 * Binds the credit-card row layout, whose root is a FrameLayout, to seven typed child views.
 * Either inflate overload inflates R.layout.view_holder_credit_card and passes the root to bind.
 * bind looks up each child by ID in a fixed order and, once all are found, casts the root and
 * calls the private constructor. The first null lookup ends binding with a NullPointerException
 * naming that ID, so a returned binding has every field set.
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

public final class ViewHolderCreditCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView cardExpiration;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final FontTextView cardName;

  /**
   * A RadioButton, so its checked state lives in the view. This class only exposes it and sets no
   * listener or checked value.
   */
  @NonNull
  public final RadioButton cardPrimary;

  @NonNull
  public final FontTextView cardState;

  /**
   * Found by an ID lookup, unlike a root reused directly, so the element with this ID must sit
   * below the FrameLayout root and cannot be the root itself.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView viewForeground;

  private ViewHolderCreditCardBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView cardExpiration, @NonNull AppCompatImageView cardImage,
      @NonNull FontTextView cardName, @NonNull RadioButton cardPrimary,
      @NonNull FontTextView cardState, @NonNull RelativeLayout main,
      @NonNull CardView viewForeground) {
    this.rootView = rootView;
    this.cardExpiration = cardExpiration;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cardPrimary = cardPrimary;
    this.cardState = cardState;
    this.main = main;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so LayoutParams match the parent. addView then
    // attaches only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_holder_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCreditCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rootView is not a ViewGroup, this first lookup already returns null and card_expiration
      // is reported.
      id = R.id.card_expiration;
      FontTextView cardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiration == null) {
        break missingId;
      }

      id = R.id.card_image;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_name;
      FontTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_primary;
      RadioButton cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.card_state;
      FontTextView cardState = ViewBindings.findChildViewById(rootView, id);
      if (cardState == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      CardView viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups. A root of another class fails with
      // ClassCastException rather than the ID error below.
      return new ViewHolderCreditCardBinding((FrameLayout) rootView, cardExpiration, cardImage,
          cardName, cardPrimary, cardState, main, viewForeground);
    }
    // id still holds the ID of the failed lookup. For example, if card_state and view_foreground
    // are both absent, card_state is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
