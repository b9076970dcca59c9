/*
 * Binds a title layout whose LinearLayout root contains one FontTextView, welcomeMessage. Both
 * inflate overloads pass the root to bind, which casts it to LinearLayout for mainLayout, looks up
 * the text view by id, and throws with the id's name if it is absent.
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

public final class ViewHolderPersonalizeArtistNoteworthyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FontTextView welcomeMessage;

  private ViewHolderPersonalizeArtistNoteworthyTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull FontTextView welcomeMessage) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPersonalizeArtistNoteworthyTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPersonalizeArtistNoteworthyTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.view_holder_personalize_artist_noteworthy_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPersonalizeArtistNoteworthyTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException before welcome_message is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The only lookup; on failure id still holds welcome_message, which becomes the exception
      // text.
      id = R.id.welcome_message;
      FontTextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // mainLayout and the root argument are the same object.
      return new ViewHolderPersonalizeArtistNoteworthyTitleBinding((LinearLayout) rootView,
          mainLayout, welcomeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
