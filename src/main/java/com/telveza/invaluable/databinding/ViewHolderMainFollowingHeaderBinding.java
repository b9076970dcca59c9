/*
 * Binds the following-section header, whose root LinearLayout holds a button, a description and a
 * title. inflate hands the inflated tree to bind. bind finds the three children by ID, reuses the
 * root as mainLayout, and throws naming the first child it cannot find.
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
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderMainFollowingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton button;

  @NonNull
  public final FontTextView description;

  /**
   * Same object that getRoot returns; bind supplies the cast root for both.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FontTextView title;

  private ViewHolderMainFollowingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton button, @NonNull FontTextView description,
      @NonNull LinearLayout mainLayout, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMainFollowingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMainFollowingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so layout params match it. Attaching is done separately below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_main_following_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMainFollowingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button, description, title. id tracks the current one, so the thrown message
    // names the first that is absent.
    missingId: {
      id = R.id.button;
      FontButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before title is searched.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHolderMainFollowingHeaderBinding((LinearLayout) rootView, button, description,
          mainLayout, title);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
