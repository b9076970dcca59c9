/*
 * Binds the twelve views of the activity_change_password layout to typed final fields. The inflate
 * overloads inflate the layout and hand its root to bind, and bind resolves each view by ID before
 * building the object through the private constructor. A missing view makes bind throw instead of
 * returning a partly filled binding, so every public field is non-null once an instance exists.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.passwordstrength.PasswordStrengthMeterView;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextInputEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UnderlinedFontTextView cancel;

  @NonNull
  public final FontTextInputEditText confirmPassword;

  @NonNull
  public final FontTextInputEditText currentPassword;

  @NonNull
  public final FontButton done;

  @NonNull
  public final FontTextInputEditText newPassword;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PasswordStrengthMeterView strengthMeter;

  @NonNull
  public final LinearLayout strengthMeterContainer;

  @NonNull
  public final FontTextView strengthMeterTitle;

  @NonNull
  public final FontTextView strengthMeterWarning;

  @NonNull
  public final AppCompatImageView title;

  /**
   * Reached only from bind, after every view has been found; it stores references and does nothing
   * else.
   */
  private ActivityChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull UnderlinedFontTextView cancel,
      @NonNull FontTextInputEditText confirmPassword,
      @NonNull FontTextInputEditText currentPassword, @NonNull FontButton done,
      @NonNull FontTextInputEditText newPassword, @NonNull ProgressBar progress,
      @NonNull ScrollView scrollView, @NonNull PasswordStrengthMeterView strengthMeter,
      @NonNull LinearLayout strengthMeterContainer, @NonNull FontTextView strengthMeterTitle,
      @NonNull FontTextView strengthMeterWarning, @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.done = done;
    this.newPassword = newPassword;
    this.progress = progress;
    this.scrollView = scrollView;
    this.strengthMeter = strengthMeter;
    this.strengthMeterContainer = strengthMeterContainer;
    this.strengthMeterTitle = strengthMeterTitle;
    this.strengthMeterWarning = strengthMeterWarning;
    this.title = title;
  }

  /**
   * Returns the FrameLayout root itself rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's root and not parent; attaching, if
    // asked for, happens on the next lines, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView via ViewBindings.findChildViewById, so an ID that sits on
   * rootView itself would count as missing; a root that is not a FrameLayout fails with
   * ClassCastException at the cast.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id left at the ID just tried; for example, if
    // cancel is present but confirm_password is not, the message names confirm_password and no
    // later lookup runs.
    missingId: {
      id = R.id.cancel;
      UnderlinedFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      FontTextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.current_password;
      FontTextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.done;
      FontButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.new_password;
      FontTextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.strength_meter;
      PasswordStrengthMeterView strengthMeter = ViewBindings.findChildViewById(rootView, id);
      if (strengthMeter == null) {
        break missingId;
      }

      id = R.id.strength_meter_container;
      LinearLayout strengthMeterContainer = ViewBindings.findChildViewById(rootView, id);
      if (strengthMeterContainer == null) {
        break missingId;
      }

      id = R.id.strength_meter_title;
      FontTextView strengthMeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (strengthMeterTitle == null) {
        break missingId;
      }

      id = R.id.strength_meter_warning;
      FontTextView strengthMeterWarning = ViewBindings.findChildViewById(rootView, id);
      if (strengthMeterWarning == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All twelve lookups succeeded here, so every constructor argument is non-null.
      return new ActivityChangePasswordBinding((FrameLayout) rootView, cancel, confirmPassword,
          currentPassword, done, newPassword, progress, scrollView, strengthMeter,
          strengthMeterContainer, strengthMeterTitle, strengthMeterWarning, title);
    }
    // Converts the numeric ID into its package:type/entry resource name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
