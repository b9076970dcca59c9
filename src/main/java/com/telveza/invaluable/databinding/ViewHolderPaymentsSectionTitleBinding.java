/*
 * Binds a layout made of one FontTextView, exposing it both as the root and as title.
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

public final class ViewHolderPaymentsSectionTitleBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView title;

  private ViewHolderPaymentsSectionTitleBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPaymentsSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPaymentsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the text view itself; adding it to the parent happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_payments_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPaymentsSectionTitleBinding bind(@NonNull View rootView) {
    // This null check runs before any cast, so a null argument fails with the message rootView
    // rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title is the root cast to FontTextView; no findChildViewById is needed, and a root of
    // another type throws ClassCastException.
    FontTextView title = (FontTextView) rootView;

    return new ViewHolderPaymentsSectionTitleBinding((FontTextView) rootView, title);
  }
}
