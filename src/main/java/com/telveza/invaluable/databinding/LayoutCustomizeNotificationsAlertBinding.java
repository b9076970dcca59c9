/*
 * Binds a layout that holds a never-ask-again checkbox and its surrounding LinearLayout, both
 * looked up by id under a LinearLayout root. Either inflate overload loads the layout and passes
 * the root to bind. bind resolves each child in turn and then either builds the binding or throws
 * with the name of the first id it could not find.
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

public final class LayoutCustomizeNotificationsAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox neverAskAgainCheckbox;

  @NonNull
  public final LinearLayout neverAskAgainLayout;

  private LayoutCustomizeNotificationsAlertBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCustomizeNotificationsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomizeNotificationsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params that fit it. Attaching is done
    // separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_customize_notifications_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomizeNotificationsAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so after a break, id still holds the first
    // missing view. For example, with the checkbox present but the layout absent, the message ends
    // with the full resource name of never_ask_again_layout.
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

      return new LayoutCustomizeNotificationsAlertBinding((LinearLayout) rootView,
          neverAskAgainCheckbox, neverAskAgainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
