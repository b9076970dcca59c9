/*
 * Binds the messages-list header: a LinearLayout root holding a header text, a Spinner and a
 * layout. inflate forwards the inflated tree to bind. bind finds those three children by ID,
 * reuses the root as mainLayout, and throws with the name of the first one missing.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderMessagesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView headerText;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * bind only locates the Spinner; it sets no adapter or listener, so the owner must supply both.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout spinnerLayout;

  private ViewHolderMessagesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView headerText, @NonNull LinearLayout mainLayout,
      @NonNull Spinner spinner, @NonNull LinearLayout spinnerLayout) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.mainLayout = mainLayout;
    this.spinner = spinner;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMessagesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMessagesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The view is added below when requested, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_messages_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMessagesHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order header_text, spinner, spinner_layout, and id follows along, so
      // the error names the first missing view.
      id = R.id.header_text;
      FontTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root of the wrong type fails with
      // ClassCastException before spinner is searched.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      return new ViewHolderMessagesHeaderBinding((LinearLayout) rootView, headerText, mainLayout,
          spinner, spinnerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
