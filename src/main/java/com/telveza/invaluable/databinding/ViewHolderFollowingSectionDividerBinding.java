/*
 * Binds the view_holder_following_section_divider layout, whose whole content is a single
 * androidx.legacy.widget.Space. That root is exposed both through getRoot and as mainLayout. The
 * inflate overloads inflate, optionally add the root to parent, and call bind, which null-checks
 * and casts it.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.telveza.invaluable.R;

public final class ViewHolderFollowingSectionDividerBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  /**
   * Same object as rootView; no child lookup is involved.
   */
  @NonNull
  public final Space mainLayout;

  private ViewHolderFollowingSectionDividerBinding(@NonNull Space rootView,
      @NonNull Space mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFollowingSectionDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFollowingSectionDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the Space root for bind. attachToParent true needs a non-null
    // parent for the add below.
    View root = inflater.inflate(R.layout.view_holder_following_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFollowingSectionDividerBinding bind(@NonNull View rootView) {
    // Explicit check, because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be the androidx.legacy Space class imported here; any other view type,
    // including android.widget.Space, throws ClassCastException.
    Space mainLayout = (Space) rootView;

    return new ViewHolderFollowingSectionDividerBinding((Space) rootView, mainLayout);
  }
}
