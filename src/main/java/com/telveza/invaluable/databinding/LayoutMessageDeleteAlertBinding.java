/*
 * Binds a LinearLayout-rooted layout holding a checkbox and its enclosing layout to typed fields.
 * Either inflate method builds the view tree and then calls bind. bind finds both children by id
 * and throws a NullPointerException naming the first missing id. The root must be a LinearLayout,
 * or the final cast throws.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;

public final class LayoutMessageDeleteAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox neverAskAgainCheckbox;

  @NonNull
  public final LinearLayout neverAskAgainLayout;

  private LayoutMessageDeleteAlertBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox neverAskAgainCheckbox, @NonNull LinearLayout neverAskAgainLayout) {
    this.rootView = rootView;
    this.neverAskAgainCheckbox = neverAskAgainCheckbox;
    this.neverAskAgainLayout = neverAskAgainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageDeleteAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageDeleteAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, shapes the root's layout params, but the root is added to it only
    // when attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_delete_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageDeleteAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run checkbox first, then its layout. If both are missing, only the checkbox id
    // appears in the message, because the block is left at the first failure.
    missingId: {
      id = R.id.never_ask_again_checkbox;
      CheckBox neverAskAgainCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (neverAskAgainCheckbox == null) {
        break missingId;
      }

      id = R.id.never_ask_again_layout;
      LinearLayout neverAskAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (neverAskAgainLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrongly typed root surfaces as
      // ClassCastException rather than as a missing-view error.
      return new LayoutMessageDeleteAlertBinding((LinearLayout) rootView, neverAskAgainCheckbox,
          neverAskAgainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
