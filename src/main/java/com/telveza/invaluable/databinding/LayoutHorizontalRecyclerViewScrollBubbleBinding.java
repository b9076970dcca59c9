/*
 * Wraps a layout made of one FontTextView and nothing else, exposed only through getRoot. There
 * are no child lookups: bind checks the root for null and casts it.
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

public final class LayoutHorizontalRecyclerViewScrollBubbleBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private LayoutHorizontalRecyclerViewScrollBubbleBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalRecyclerViewScrollBubbleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalRecyclerViewScrollBubbleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching. If attachToParent is true the root is added
    // here, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_horizontal_recycler_view_scroll_bubble, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalRecyclerViewScrollBubbleBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, since casting null succeeds in Java.
    // getRoot would then return null despite its NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHorizontalRecyclerViewScrollBubbleBinding((FontTextView) rootView);
  }
}
