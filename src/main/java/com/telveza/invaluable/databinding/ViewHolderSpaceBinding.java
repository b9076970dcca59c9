/*
 * Wraps a layout whose root is a single Space view with no looked-up children, so the binding
 * holds only that root. inflate loads the layout and bind wraps an existing view.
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

public final class ViewHolderSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ViewHolderSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only resolves layout params. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_holder_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSpaceBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so bind fails only on a null rootView here or on a root
    // that is not a Space at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHolderSpaceBinding((Space) rootView);
  }
}
