/*
 * Wraps the inflated login layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Both inflate overloads hand the new root to bind, and callers with an
 * existing root can call bind directly; bind resolves every required child and only then calls the
 * private constructor.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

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

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null by
 * the time a caller sees it.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FontTextInputEditText email;

  @NonNull
  public final UnderlinedFontTextView expressLogin;

  @NonNull
  public final FontTextView forgotPassword;

  @NonNull
  public final ProgressBar loginProgress;

  /**
   * Same object as the root view: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final FontTextInputEditText password;

  @NonNull
  public final FontTextView rememberMe;

  @NonNull
  public final CheckBox rememberMeCheckBox;

  @NonNull
  public final FontButton signIn;

  @NonNull
  public final AppCompatImageView title;

  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull FontTextInputEditText email, @NonNull UnderlinedFontTextView expressLogin,
      @NonNull FontTextView forgotPassword, @NonNull ProgressBar loginProgress,
      @NonNull FrameLayout main, @NonNull ScrollView mainScrollView,
      @NonNull FontTextInputEditText password, @NonNull FontTextView rememberMe,
      @NonNull CheckBox rememberMeCheckBox, @NonNull FontButton signIn,
      @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.expressLogin = expressLogin;
    this.forgotPassword = forgotPassword;
    this.loginProgress = loginProgress;
    this.main = main;
    this.mainScrollView = mainScrollView;
    this.password = password;
    this.rememberMe = rememberMe;
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.signIn = signIn;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment forced off so the parent only supplies layout parameters, then adds
   * the root by hand when asked; with attachToParent true the parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children one at a time in a fixed order and stops at the first that is
   * absent; the order only decides which id is reported when several are missing, e.g. with both
   * email and password absent the message names email.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      FontTextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.express_login;
      UnderlinedFontTextView expressLogin = ViewBindings.findChildViewById(rootView, id);
      if (expressLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      FontTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      // The root itself fills main, so it can never be reported missing; a root that is not a
      // FrameLayout fails here with ClassCastException instead of the NullPointerException below.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.main_scroll_view;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.password;
      FontTextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.remember_me;
      FontTextView rememberMe = ViewBindings.findChildViewById(rootView, id);
      if (rememberMe == null) {
        break missingId;
      }

      id = R.id.remember_me_check_box;
      CheckBox rememberMeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCheckBox == null) {
        break missingId;
      }

      id = R.id.sign_in;
      FontButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentLoginBinding((FrameLayout) rootView, back, email, expressLogin,
          forgotPassword, loginProgress, main, mainScrollView, password, rememberMe,
          rememberMeCheckBox, signIn, title);
    }
    // getResourceName turns the numeric id back into its full resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
