/*
 * Holds typed references to the views of one notification-setting row: its name text, on/off
 * switch, progress bar and root LinearLayout. Both inflate methods end in bind, and a caller can
 * also call bind directly on a view it already has. bind looks up each child by id in a fixed
 * order and builds the holder only when all three are found. If one is missing, it throws a
 * NullPointerException naming that id. rootLayout and getRoot return the same object.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewholderFcmNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView notificationName;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same object as rootView, set from the same cast in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ViewholderFcmNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView notificationName, @NonNull Switch notificationSwitch,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.notificationName = notificationName;
    this.notificationSwitch = notificationSwitch;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFcmNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFcmNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching done by hand below, because
    // inflating with attach set to true would return the parent rather than the row that bind
    // expects.
    View root = inflater.inflate(R.layout.viewholder_fcm_notification_setting, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFcmNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // one: if the name is found but the switch is not, id stays R.id.notification_switch.
    missingId: {
      id = R.id.notification_name;
      FontTextView notificationName = ViewBindings.findChildViewById(rootView, id);
      if (notificationName == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // bind throws ClassCastException when the given view is not a LinearLayout, even when all
      // children are found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ViewholderFcmNotificationSettingBinding((LinearLayout) rootView, notificationName,
          notificationSwitch, progressBar, rootLayout);
    }
    // For example, this yields com.telveza.invaluable:id/progress_bar when the progress bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
