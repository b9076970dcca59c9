/*
 * Binds the six views of the activity_forgot_password layout to typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves each view by ID and, only
 * if all are found, builds the object through the private constructor. A single absent view makes
 * bind throw, so a constructed binding never has a null field.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextInputEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot and not otherwise exposed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UnderlinedFontTextView cancel;

  @NonNull
  public final FontTextInputEditText email;

  @NonNull
  public final FontTextView forgotPasswordText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FontButton submitForgotPassword;

  @NonNull
  public final AppCompatImageView title;

  /**
   * Private, so bind's lookups are the only way to supply these references.
   */
  private ActivityForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull UnderlinedFontTextView cancel, @NonNull FontTextInputEditText email,
      @NonNull FontTextView forgotPasswordText, @NonNull ProgressBar progress,
      @NonNull FontButton submitForgotPassword, @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.email = email;
    this.forgotPasswordText = forgotPasswordText;
    this.progress = progress;
    this.submitForgotPassword = submitForgotPassword;
    this.title = title;
  }

  /**
   * Returns the root typed as FrameLayout rather than View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is not attached anywhere; the caller adds getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so root is the layout's own root rather than parent; if
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches below rootView but not rootView itself,
   * and throws NullPointerException for the first absent view or ClassCastException if rootView is
   * not a FrameLayout.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that ID; for
    // example, if cancel and email are found but forgot_password_text is not, the message names
    // forgot_password_text and the last three IDs are never tried.
    missingId: {
      id = R.id.cancel;
      UnderlinedFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      FontTextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      FontTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.submit_forgot_password;
      FontButton submitForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (submitForgotPassword == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned views.
      return new ActivityForgotPasswordBinding((FrameLayout) rootView, cancel, email,
          forgotPasswordText, progress, submitForgotPassword, title);
    }
    // Gives the failed ID's full resource name rather than its number in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
