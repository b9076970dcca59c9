/*
 * Binds a layout whose only view is its root: bind stores the given view as both the root and the
 * title field, so the two always refer to one object and no child lookup can fail.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveza.invaluable.R;

public final class ViewHolderSearchSuggestionDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Title is the root itself, typed plain View, so a caller needs a cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View title;

  private ViewHolderSearchSuggestionDividerBinding(@NonNull View rootView, @NonNull View title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchSuggestionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchSuggestionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_search_suggestion_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchSuggestionDividerBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is made, so any view class is accepted as both root and title.
    View title = rootView;

    return new ViewHolderSearchSuggestionDividerBinding(rootView, title);
  }
}
