/*
 * Binds a keyword header layout: a LinearLayout root with one FontTextView, welcomeMessage. The
 * inflate overloads pass the root to bind, which finds the child by id and throws with its
 * resource name when it cannot.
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

public final class ViewHolderPersonalizeKeywordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView welcomeMessage;

  private ViewHolderPersonalizeKeywordHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderPersonalizeKeywordHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPersonalizeKeywordHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root is the layout's own LinearLayout, which bind
    // casts.
    View root = inflater.inflate(R.layout.view_holder_personalize_keyword_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPersonalizeKeywordHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup; a null result breaks out with id still set to welcome_message.
      id = R.id.welcome_message;
      FontTextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a missing child is reported before a wrong root type
      // would be.
      return new ViewHolderPersonalizeKeywordHeaderBinding((LinearLayout) rootView,
          welcomeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
