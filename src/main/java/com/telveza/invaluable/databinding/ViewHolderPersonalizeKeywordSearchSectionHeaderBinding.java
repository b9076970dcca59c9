/*
 * Binds a keyword search section header: a LinearLayout root, exposed also as mainLayout, with one
 * FontTextView, sectionTitle. Both inflate overloads delegate to bind, which casts the root, looks
 * up the title by id, and throws with the id's resource name if the title is absent.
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

public final class ViewHolderPersonalizeKeywordSearchSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FontTextView sectionTitle;

  private ViewHolderPersonalizeKeywordSearchSectionHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderPersonalizeKeywordSearchSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPersonalizeKeywordSearchSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the LinearLayout itself, then added to the parent only on
    // request.
    View root = inflater.inflate(R.layout.view_holder_personalize_keyword_search_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPersonalizeKeywordSearchSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before the lookup, so a root of another type throws ClassCastException
      // before section_title is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The only lookup; on failure id still holds section_title for the message.
      id = R.id.section_title;
      FontTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // mainLayout and the root argument are the same object.
      return new ViewHolderPersonalizeKeywordSearchSectionHeaderBinding((LinearLayout) rootView,
          mainLayout, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
