/*
 * Binds the notification-list header: a LinearLayout root with a delete-all layout and a count
 * text. The inflate overloads pass the tree to bind, which looks up both children by ID and throws
 * naming the first one missing. Unlike several other headers here, the root has no field of its
 * own and is reached only through getRoot.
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

public final class ViewHolderNotificationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteAllLayout;

  @NonNull
  public final FontTextView notificationCount;

  private ViewHolderNotificationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteAllLayout, @NonNull FontTextView notificationCount) {
    this.rootView = rootView;
    this.deleteAllLayout = deleteAllLayout;
    this.notificationCount = notificationCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. Attaching happens below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_holder_notification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNotificationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are missing the message names delete_all_layout.
      id = R.id.delete_all_layout;
      LinearLayout deleteAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllLayout == null) {
        break missingId;
      }

      id = R.id.notification_count;
      FontTextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-ID error.
      return new ViewHolderNotificationHeaderBinding((LinearLayout) rootView, deleteAllLayout,
          notificationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
