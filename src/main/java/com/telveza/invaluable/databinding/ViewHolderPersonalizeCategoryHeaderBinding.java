/*
 * Binds a header layout with a LinearLayout root and one FontTextView, welcomeMessage. Both
 * inflate overloads end in bind, which looks up that child by id and throws with its resource name
 * if it is absent.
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

public final class ViewHolderPersonalizeCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView welcomeMessage;

  private ViewHolderPersonalizeCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView welcomeMessage) {
    this.rootView = rootView;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPersonalizeCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPersonalizeCategoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_personalize_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPersonalizeCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; when it fails, id still holds welcome_message for the message built after
      // the block.
      id = R.id.welcome_message;
      FontTextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a missing child is
      // reported before a wrong root type would be.
      return new ViewHolderPersonalizeCategoryHeaderBinding((LinearLayout) rootView,
          welcomeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
