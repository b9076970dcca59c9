/*
 * Gives typed, non-null access to a description text, an image view and a button in the
 * LinearLayout-rooted layout_upi_alert layout. An instance is made only by bind, which callers
 * reach directly or through either inflate overload. bind creates it only after all three children
 * are found by ID.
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
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

public final class LayoutUpiAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView alertDescription;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FontButton purchasesButton;

  /**
   * Private, so every instance has passed the checks in bind and holds no null field.
   */
  private LayoutUpiAlertBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView alertDescription, @NonNull AppCompatImageView close,
      @NonNull FontButton purchasesButton) {
    this.rootView = rootView;
    this.alertDescription = alertDescription;
    this.close = close;
    this.purchasesButton = purchasesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's LayoutParams rules for the
    // root while returning the root itself. The root is then added by hand only when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_upi_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, close, purchases button. The first null breaks out
    // with id left at that view's ID, so a missing close names R.id.close in the exception, and
    // purchases_button is never searched.
    missingId: {
      id = R.id.alert_description;
      FontTextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.purchases_button;
      FontButton purchasesButton = ViewBindings.findChildViewById(rootView, id);
      if (purchasesButton == null) {
        break missingId;
      }

      return new LayoutUpiAlertBinding((LinearLayout) rootView, alertDescription, close,
          purchasesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
