/*
 * Gives typed access to the CardView-rooted view_holder_add_payment_method layout. It exposes one
 * FontTextView, found by ID as addButton, and mainLayout, which is the root card itself. Both
 * inflate overloads hand the new root to bind, which builds the object once addButton is found.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView addButton;

  /**
   * Same object as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final CardView mainLayout;

  private ViewHolderAddPaymentMethodBinding(@NonNull CardView rootView,
      @NonNull FontTextView addButton, @NonNull CardView mainLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAddPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // add_button is the only child searched, so it is the only ID the exception below can name.
      id = R.id.add_button;
      FontTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after addButton is
      // found.
      CardView mainLayout = (CardView) rootView;

      return new ViewHolderAddPaymentMethodBinding((CardView) rootView, addButton, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
