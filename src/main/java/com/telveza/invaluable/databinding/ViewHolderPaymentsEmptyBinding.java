/*
 * Binds a layout whose root is itself a single FontTextView, exposing that one view both as the
 * root and as emptyText.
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

public final class ViewHolderPaymentsEmptyBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView emptyText;

  private ViewHolderPaymentsEmptyBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPaymentsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPaymentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the text view itself, which bind casts directly.
    View root = inflater.inflate(R.layout.view_holder_payments_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPaymentsEmptyBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this is the only check on the argument; a root that is not a
    // FontTextView instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyText and the root are the same object, so setting text on either changes what the row
    // shows.
    FontTextView emptyText = (FontTextView) rootView;

    return new ViewHolderPaymentsEmptyBinding((FontTextView) rootView, emptyText);
  }
}
