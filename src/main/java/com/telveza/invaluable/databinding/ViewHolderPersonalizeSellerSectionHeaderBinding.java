/*
 * Holds the views of a seller section header: a LinearLayout root that also serves as mainLayout,
 * and a FontTextView title. inflate loads the layout and delegates to bind, which requires only
 * section_title among the descendants. If the title is absent, bind throws a NullPointerException
 * whose message carries that id's resource name.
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

public final class ViewHolderPersonalizeSellerSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FontTextView sectionTitle;

  private ViewHolderPersonalizeSellerSectionHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderPersonalizeSellerSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPersonalizeSellerSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.view_holder_personalize_seller_section_header, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPersonalizeSellerSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast comes first, so a root of another type fails with ClassCastException before the
      // title lookup runs.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.section_title;
      FontTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new ViewHolderPersonalizeSellerSectionHeaderBinding((LinearLayout) rootView, mainLayout,
          sectionTitle);
    }
    // section_title is the only lookup, so that is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
