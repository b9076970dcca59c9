/*
 * Binds a guarantee alert layout made of a LinearLayout root with a description and a got-it
 * FontTextView, fewer views than the FrameLayout-rooted alert with its close and learn-more
 * controls. Inflating always goes through bind, which looks up both ids and throws naming
 * whichever is missing first.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class LayoutInvaluableGuaranteeAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView alertDescription;

  @NonNull
  public final FontTextView gotIt;

  private LayoutInvaluableGuaranteeAlertBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView alertDescription, @NonNull FontTextView gotIt) {
    this.rootView = rootView;
    this.alertDescription = alertDescription;
    this.gotIt = gotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvaluableGuaranteeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvaluableGuaranteeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params. attachToParent true adds
    // the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_invaluable_guarantee_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvaluableGuaranteeAlertBinding bind(@NonNull View rootView) {
    int id;
    // alert_description is checked before got_it, so a layout lacking both reports
    // alert_description. getResourceName gives a package:type/entry name for the message.
    missingId: {
      id = R.id.alert_description;
      FontTextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.got_it;
      FontTextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root.
      return new LayoutInvaluableGuaranteeAlertBinding((LinearLayout) rootView, alertDescription,
          gotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
