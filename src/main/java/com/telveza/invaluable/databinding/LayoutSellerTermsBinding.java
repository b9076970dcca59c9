/*
 * Gives typed, non-null access to the text and title views of the LinearLayout-rooted
 * layout_seller_terms layout. inflate builds the view tree and hands its root to bind. bind looks
 * up both children by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class LayoutSellerTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView sellerTermsText;

  @NonNull
  public final FontTextView sellerTermsTitle;

  private LayoutSellerTermsBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView sellerTermsText, @NonNull FontTextView sellerTermsTitle) {
    this.rootView = rootView;
    this.sellerTermsText = sellerTermsText;
    this.sellerTermsTitle = sellerTermsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellerTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellerTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_seller_terms, parent, false);
    // attachToParent true requires a non-null parent. Inflation itself never attaches, so the root
    // is added here, and inflate returns the root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellerTermsBinding bind(@NonNull View rootView) {
    int id;
    // If seller_terms_text is missing, the title lookup is skipped and id stays
    // R.id.seller_terms_text.
    missingId: {
      id = R.id.seller_terms_text;
      FontTextView sellerTermsText = ViewBindings.findChildViewById(rootView, id);
      if (sellerTermsText == null) {
        break missingId;
      }

      id = R.id.seller_terms_title;
      FontTextView sellerTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerTermsTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after both lookups pass.
      return new LayoutSellerTermsBinding((LinearLayout) rootView, sellerTermsText,
          sellerTermsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
