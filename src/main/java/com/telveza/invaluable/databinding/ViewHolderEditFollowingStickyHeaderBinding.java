/*
 * Wraps the view_holder_edit_following_sticky_header layout, whose whole content is a single
 * FontTextView root, so the binding has no child fields. The inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, then pass the root to bind. bind checks
 * the root for null and casts it.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderEditFollowingStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private ViewHolderEditFollowingStickyHeaderBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEditFollowingStickyHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEditFollowingStickyHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. attachToParent true requires a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.view_holder_edit_following_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEditFollowingStickyHeaderBinding bind(@NonNull View rootView) {
    // This check runs even though the parameter is @NonNull, because the annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FontTextView.
    return new ViewHolderEditFollowingStickyHeaderBinding((FontTextView) rootView);
  }
}
