/*
 * Binds a keyword section header layout: a LinearLayout root, also exposed as mainLayout, holding
 * one FontTextView, sectionTitle. Both inflate overloads end in bind, which casts the root, finds
 * the title by id, and throws with that id's resource name when it is missing.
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

public final class ViewHolderPersonalizeKeywordSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FontTextView sectionTitle;

  private ViewHolderPersonalizeKeywordSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull FontTextView sectionTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPersonalizeKeywordSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPersonalizeKeywordSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root is the layout's own LinearLayout; it joins the
    // parent afterwards only if requested.
    View root = inflater.inflate(R.layout.view_holder_personalize_keyword_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPersonalizeKeywordSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout fails before
      // section_title is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // Single lookup; a null result leaves id set to section_title for the exception text.
      id = R.id.section_title;
      FontTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as mainLayout, so both name the same
      // view.
      return new ViewHolderPersonalizeKeywordSectionHeaderBinding((LinearLayout) rootView,
          mainLayout, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
