/*
 * Wraps a layout whose root is itself the title text view, so getRoot and the title field return
 * the same FontTextView; callers either inflate the layout through inflate or wrap an already
 * inflated view with bind.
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

public final class ViewHolderLargeSectionTitleBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView title;

  private ViewHolderLargeSectionTitleBinding(@NonNull FontTextView rootView,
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
  public static ViewHolderLargeSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLargeSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting a non-null
    // parent supply its layout params; attaching, if asked, happens just after, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_large_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLargeSectionTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FontTextView title = (FontTextView) rootView;

    return new ViewHolderLargeSectionTitleBinding((FontTextView) rootView, title);
  }
}
