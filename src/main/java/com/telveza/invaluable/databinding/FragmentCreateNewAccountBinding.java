/*
 * Gives typed access to the create-account layout: a FrameLayout root and sixteen named children,
 * including name, email, password and confirm fields, a password strength meter with its
 * container, title and warning, and a sign-up button. Both inflate methods use
 * R.layout.fragment_create_new_account and call bind. bind looks up each child in a fixed order
 * and throws a NullPointerException naming the first id not found. Only a complete set reaches the
 * private constructor, so every field of a built binding is non-null.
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
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextInputEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentCreateNewAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FontTextView completeYourAccount;

  @NonNull
  public final UnderlinedFontTextView createExpress;

  @NonNull
  public final FontEditText email;

  @NonNull
  public final FontEditText name;

  /**
   * password and passwordConfirm are FontTextInputEditText, while email and name are FontEditText;
   * code that reads them gets these exact types.
   */
  @NonNull
  public final FontTextInputEditText password;

  @NonNull
  public final FontTextInputEditText passwordConfirm;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FontButton signUp;

  @NonNull
  public final FontTextView ssoTerms;

  /**
   * The meter, its container, title and warning are four separate views, and bind requires all of
   * them, so each must stay in the layout even when it is not shown.
   */
  @NonNull
  public final PasswordStrengthMeterView strengthMeter;

  @NonNull
  public final LinearLayout strengthMeterContainer;

  @NonNull
  public final FontTextView strengthMeterTitle;

  @NonNull
  public final FontTextView strengthMeterWarning;

  /**
   * title is typed AppCompatImageView, not a text view, so it has no setText.
   */
  @NonNull
  public final AppCompatImageView title;

  /**
   * Private: only bind builds instances, after checking all sixteen views.
   */
  private FragmentCreateNewAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView back, @NonNull FontTextView completeYourAccount,
      @NonNull UnderlinedFontTextView createExpress, @NonNull FontEditText email,
      @NonNull FontEditText name, @NonNull FontTextInputEditText password,
      @NonNull FontTextInputEditText passwordConfirm, @NonNull ProgressBar progress,
      @NonNull ScrollView scrollView, @NonNull FontButton signUp, @NonNull FontTextView ssoTerms,
      @NonNull PasswordStrengthMeterView strengthMeter,
      @NonNull LinearLayout strengthMeterContainer, @NonNull FontTextView strengthMeterTitle,
      @NonNull FontTextView strengthMeterWarning, @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.back = back;
    this.completeYourAccount = completeYourAccount;
    this.createExpress = createExpress;
    this.email = email;
    this.name = name;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.progress = progress;
    this.scrollView = scrollView;
    this.signUp = signUp;
    this.ssoTerms = ssoTerms;
    this.strengthMeter = strengthMeter;
    this.strengthMeterContainer = strengthMeterContainer;
    this.strengthMeterTitle = strengthMeterTitle;
    this.strengthMeterWarning = strengthMeterWarning;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes do not become layout params.
   */
  @NonNull
  public static FragmentCreateNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise parent only supplies layout params for the root.
   */
  @NonNull
  public static FragmentCreateNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_new_account, parent, false);
    // Attaching separately keeps root as the inflated layout, since inflating with attachToRoot
    // true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast in the return statement throws ClassCastException;
   * children are searched for below it, not at rootView itself.
   */
  @NonNull
  public static FragmentCreateNewAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out with id still set to that view's id, and later
    // views are skipped. If back through password are found but password_confirm is not, the
    // exception names password_confirm, and nothing from progress to title is looked up.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.complete_your_account;
      FontTextView completeYourAccount = ViewBindings.findChildViewById(rootView, id);
      if (completeYourAccount == null) {
        break missingId;
      }

      id = R.id.create_express;
      UnderlinedFontTextView createExpress = ViewBindings.findChildViewById(rootView, id);
      if (createExpress == null) {
        break missingId;
      }

      id = R.id.email;
      FontEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      FontEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      FontTextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_confirm;
      FontTextInputEditText passwordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The result is assigned to an android.widget.ScrollView local, so the element with this id
      // must be a ScrollView or a subclass; another type fails here with ClassCastException. The
      // same holds for each typed lookup.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_up;
      FontButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.sso_terms;
      FontTextView ssoTerms = ViewBindings.findChildViewById(rootView, id);
      if (ssoTerms == null) {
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

      // Reached only after all sixteen lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new FragmentCreateNewAccountBinding((FrameLayout) rootView, back, completeYourAccount,
          createExpress, email, name, password, passwordConfirm, progress, scrollView, signUp,
          ssoTerms, strengthMeter, strengthMeterContainer, strengthMeterTitle, strengthMeterWarning,
          title);
    }
    // The numeric id becomes its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
