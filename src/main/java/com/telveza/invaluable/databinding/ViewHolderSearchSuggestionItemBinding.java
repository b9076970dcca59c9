/*
 * Binds a layout that is a single FontTextView. inflate builds it, and bind casts the root once
 * and stores it as both the root and the text field, so getRoot() and text return the same object.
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

public final class ViewHolderSearchSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * This field and the root are the same view, so setting text through either reference changes
   * what both show.
   */
  @NonNull
  public final FontTextView text;

  private ViewHolderSearchSuggestionItemBinding(@NonNull FontTextView rootView,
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
  public static ViewHolderSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_search_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchSuggestionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; no child search is made, so there
    // is no missing-id error path.
    FontTextView text = (FontTextView) rootView;

    // The second cast repeats the one above on the same object, so it cannot fail once text has
    // been assigned.
    return new ViewHolderSearchSuggestionItemBinding((FontTextView) rootView, text);
  }
}
