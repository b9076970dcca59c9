/*
 * Wraps the empty-auctions row layout, whose root LinearLayout also serves as the
 * noBuyNowResultsLayout field, and holds its title and text views. Either inflate overload loads
 * the layout and passes the root to bind. bind finds the two text views by id and throws naming
 * the first one that is missing.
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

public final class ViewHolderSellerPageEmptyAuctionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout noBuyNowResultsLayout;

  @NonNull
  public final FontTextView text;

  @NonNull
  public final FontTextView title;

  private ViewHolderSellerPageEmptyAuctionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noBuyNowResultsLayout, @NonNull FontTextView text,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.noBuyNowResultsLayout = noBuyNowResultsLayout;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSellerPageEmptyAuctionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSellerPageEmptyAuctionsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only resolves layout params here, and the view is added by hand below. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_holder_seller_page_empty_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSellerPageEmptyAuctionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so it needs no id check. A root that is not a
      // LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout noBuyNowResultsLayout = (LinearLayout) rootView;

      // text is checked before title, so when both are missing the message names text only.
      id = R.id.text;
      FontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHolderSellerPageEmptyAuctionsBinding((LinearLayout) rootView,
          noBuyNowResultsLayout, text, title);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
