/*
 * Holds typed references to the views of one following pill: a background layout, an icon, a text
 * and the outer LinearLayout. inflate fills the layout and passes its root to bind, and bind can
 * also wrap a view that is already inflated. bind finds the background, icon and text by id in
 * that order. The first one that is absent stops it with a NullPointerException naming its id.
 * mainLayout and getRoot both return the outer layout.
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
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewholderFollowingEditPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final AppCompatImageView followingIcon;

  @NonNull
  public final FontTextView followingText;

  /**
   * Holds the same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private ViewholderFollowingEditPillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull AppCompatImageView followingIcon,
      @NonNull FontTextView followingText, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.background = background;
    this.followingIcon = followingIcon;
    this.followingText = followingText;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFollowingEditPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFollowingEditPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the returned view is the pill itself and not
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.viewholder_following_edit_pill, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFollowingEditPillBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed: a
    // missing icon leaves R.id.following_icon, and the text lookup never runs.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.following_icon;
      AppCompatImageView followingIcon = ViewBindings.findChildViewById(rootView, id);
      if (followingIcon == null) {
        break missingId;
      }

      id = R.id.following_text;
      FontTextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      // The view passed in must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ViewholderFollowingEditPillBinding((LinearLayout) rootView, background,
          followingIcon, followingText, mainLayout);
    }
    // getResourceName gives a package:type/entry string, such as
    // com.telveza.invaluable:id/following_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
