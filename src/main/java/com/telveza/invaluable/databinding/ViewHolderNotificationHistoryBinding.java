/*
 * Holds typed references to the seven named children of the notification history row layout, whose
 * root is a FrameLayout. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and passes them to the private constructor. The fields are final, so a holder can
 * keep one binding for the life of its row view. If any child is absent, bind stops at the first
 * missing one and throws, naming that id.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderNotificationHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final AppCompatImageView notificationArrow;

  @NonNull
  public final FontTextView notificationBody;

  @NonNull
  public final View notificationDot;

  @NonNull
  public final FontTextView notificationTitle;

  @NonNull
  public final View topDivider;

  @NonNull
  public final CardView viewForeground;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * null.
   */
  private ViewHolderNotificationHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout main, @NonNull AppCompatImageView notificationArrow,
      @NonNull FontTextView notificationBody, @NonNull View notificationDot,
      @NonNull FontTextView notificationTitle, @NonNull View topDivider,
      @NonNull CardView viewForeground) {
    this.rootView = rootView;
    this.main = main;
    this.notificationArrow = notificationArrow;
    this.notificationBody = notificationBody;
    this.notificationDot = notificationDot;
    this.notificationTitle = notificationTitle;
    this.topDivider = topDivider;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned unattached.
   */
  @NonNull
  public static ViewHolderNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards, so
    // root is the layout's own root view rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.view_holder_notification_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNotificationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed, and the code after the block reports that id.
    missingId: {
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.notification_arrow;
      AppCompatImageView notificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (notificationArrow == null) {
        break missingId;
      }

      id = R.id.notification_body;
      FontTextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_dot;
      View notificationDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationDot == null) {
        break missingId;
      }

      id = R.id.notification_title;
      FontTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      CardView viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewHolderNotificationHistoryBinding((FrameLayout) rootView, main,
          notificationArrow, notificationBody, notificationDot, notificationTitle, topDivider,
          viewForeground);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing arrow
    // gives a message ending in notification_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
