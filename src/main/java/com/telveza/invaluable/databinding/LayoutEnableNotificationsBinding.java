/*
 * Gives typed access to a LinearLayout-rooted layout with a never-ask-again checkbox and a
 * LinearLayout container. These are the same two ids the customize-notifications alert uses, but
 * they come from this class's own layout resource. inflate loads that resource and defers to bind,
 * which must find both children or it throws.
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

public final class LayoutEnableNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox neverAskAgainCheckbox;

  @NonNull
  public final LinearLayout neverAskAgainLayout;

  private LayoutEnableNotificationsBinding(@NonNull LinearLayout rootView,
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
  public static LayoutEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_enable_notifications, parent, false);
    // If attachToParent is true and parent is null, addView fails here. When it is false, the
    // caller has to add getRoot to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnableNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up first, then the layout, and the block stops at whichever is
    // missing first with id set to it. getResourceName turns that id into a package:type/entry
    // name for the exception message.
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

      return new LayoutEnableNotificationsBinding((LinearLayout) rootView, neverAskAgainCheckbox,
          neverAskAgainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
