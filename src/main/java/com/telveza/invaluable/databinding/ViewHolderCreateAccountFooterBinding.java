/*
 * Binds the create-account footer layout. inflate builds the tree and passes its root to bind,
 * which looks up the button and title by ID, reuses the root itself as mainLayout, and then calls
 * the private constructor. A null lookup ends binding with a NullPointerException naming that ID.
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
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderCreateAccountFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton createNewAccount;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FontTextView title;

  private ViewHolderCreateAccountFooterBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton createNewAccount, @NonNull LinearLayout mainLayout,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.createNewAccount = createNewAccount;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCreateAccountFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCreateAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_create_account_footer, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCreateAccountFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_new_account;
      FontButton createNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (createNewAccount == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below the root, so the root is taken by
      // cast instead. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHolderCreateAccountFooterBinding((LinearLayout) rootView, createNewAccount,
          mainLayout, title);
    }
    // Holds whichever of create_new_account or title came back null. The button is checked first,
    // so it is the one named if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
