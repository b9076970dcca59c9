/*
 * Wraps the view_holder_update_password_suggestion layout, whose root is a CardView, and holds a
 * reference to its update_password FontTextView. Either inflate overload ends in bind. bind casts
 * the root for both getRoot() and mainLayout and throws a NullPointerException naming
 * update_password if that view is absent.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderUpdatePasswordSuggestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final FontTextView updatePassword;

  private ViewHolderUpdatePasswordSuggestionBinding(@NonNull CardView rootView,
      @NonNull CardView mainLayout, @NonNull FontTextView updatePassword) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.updatePassword = updatePassword;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderUpdatePasswordSuggestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderUpdatePasswordSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot keeps the inflated card as the return value; attachToParent
    // true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.view_holder_update_password_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderUpdatePasswordSuggestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView fails with ClassCastException
      // before update_password is looked up.
      CardView mainLayout = (CardView) rootView;

      id = R.id.update_password;
      FontTextView updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      return new ViewHolderUpdatePasswordSuggestionBinding((CardView) rootView, mainLayout,
          updatePassword);
    }
    // Only the update_password lookup can break out, so id here always holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
