/*
 * Wraps the view_holder_following_header layout, whose entire content is one FontTextView root, so
 * there are no child fields. The inflate overloads inflate the layout, optionally add it to
 * parent, and pass the root to bind, which null-checks and casts it.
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

public final class ViewHolderFollowingHeaderBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private ViewHolderFollowingHeaderBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFollowingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFollowingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Adding it when attachToParent is true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_following_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFollowingHeaderBinding bind(@NonNull View rootView) {
    // Checked explicitly, because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FontTextView.
    return new ViewHolderFollowingHeaderBinding((FontTextView) rootView);
  }
}
