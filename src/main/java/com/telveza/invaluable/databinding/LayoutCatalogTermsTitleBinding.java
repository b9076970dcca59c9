/*
 * Wraps a layout whose root is a single FontTextView and gives typed access to it under two names,
 * getRoot and the public text field, which both point at the same view. The inflate overloads load
 * the layout and hand the result to bind, which does the null check and the casting.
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

public final class LayoutCatalogTermsTitleBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView text;

  private LayoutCatalogTermsTitleBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCatalogTermsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCatalogTermsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. The explicit addView then does the attaching, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_catalog_terms_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCatalogTermsTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and text are one and the same view, so a root that is not a FontTextView fails here
    // with a ClassCastException.
    FontTextView text = (FontTextView) rootView;

    return new LayoutCatalogTermsTitleBinding((FontTextView) rootView, text);
  }
}
