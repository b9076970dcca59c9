/*
 * Binds a layout whose root is a LinearLayout and which holds one required FontTextView with id
 * button. The inflate overloads inflate it and pass the root to bind. bind looks up button, then
 * casts the root for both getRoot() and mainLayout; a missing button ends in a
 * NullPointerException naming its id.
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

public final class ViewholderEvergageSectionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView button;

  @NonNull
  public final LinearLayout mainLayout;

  private ViewholderEvergageSectionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView button, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.button = button;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderEvergageSectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderEvergageSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout itself; attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_evergage_section_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderEvergageSectionFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button;
      FontTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Cast after the lookup, so when button is missing, the NullPointerException is thrown
      // before a wrong root type could raise a ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ViewholderEvergageSectionFooterBinding((LinearLayout) rootView, button,
          mainLayout);
    }
    // button is the only lookup, so id here is always R.id.button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
