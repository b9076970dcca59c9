/*
 * Binds the notifications personalization layout, whose root is a LinearLayout, to typed fields
 * for its four child views. Both inflate overloads end in bind. bind returns a binding only when
 * back, skip, title and turnOnNotifications are all found; otherwise it throws an exception naming
 * the first one that is missing.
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
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentPersonalizeNotificationsBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind sets it by casting the given view, which must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final UnderlinedFontTextView skip;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontButton turnOnNotifications;

  private FragmentPersonalizeNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull UnderlinedFontTextView skip,
      @NonNull FontTextView title, @NonNull FontButton turnOnNotifications) {
    this.rootView = rootView;
    this.back = back;
    this.skip = skip;
    this.title = title;
    this.turnOnNotifications = turnOnNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizeNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizeNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, which bind needs; the parent, if
    // given, only shapes its layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_personalize_notifications, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if back and skip are found but title is missing, id holds R.id.title at the break
   * and turnOnNotifications is never looked up.
   */
  @NonNull
  public static FragmentPersonalizeNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.skip;
      UnderlinedFontTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.turn_on_notifications;
      FontButton turnOnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (turnOnNotifications == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another class, even when
      // all four children were found.
      return new FragmentPersonalizeNotificationsBinding((LinearLayout) rootView, back, skip, title,
          turnOnNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
