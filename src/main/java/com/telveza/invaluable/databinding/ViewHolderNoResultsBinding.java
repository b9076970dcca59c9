/*
 * Binds a layout whose root is itself a FontTextView. With no child lookups, bind can fail only on
 * a null root or one of the wrong type.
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

public final class ViewHolderNoResultsBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Same object as rootView; both fields point at the layout's single view.
   */
  @NonNull
  public final FontTextView text;

  private ViewHolderNoResultsBinding(@NonNull FontTextView rootView, @NonNull FontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNoResultsBinding bind(@NonNull View rootView) {
    // With no child ID to report, this explicit check stands in for the missing-ID path, and the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FontTextView.
    FontTextView text = (FontTextView) rootView;

    return new ViewHolderNoResultsBinding((FontTextView) rootView, text);
  }
}
