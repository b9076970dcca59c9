/*
 * Wraps the fragment_sso layout so that code can reach its twelve child views, and the root,
 * through typed fields instead of repeated id lookups. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind resolves each view by id in a fixed order and builds the binding only
 * when all of them are found. The first absent id stops binding with a NullPointerException that
 * names it. The root FrameLayout is exposed twice, through getRoot and as the main field.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton;

public final class FragmentSsoBinding implements ViewBinding {
  /**
   * Same object as main; this is what getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UnderlinedFontTextView cancel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FontButton continueButton;

  @NonNull
  public final SignInWithAppleButton continueWithApple;

  @NonNull
  public final FontButton continueWithGoogle;

  @NonNull
  public final FontTextInputEditText email;

  @NonNull
  public final UnderlinedFontTextView expressLogin;

  @NonNull
  public final ProgressBar loginProgress;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so main and getRoot()
   * always refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final FontTextView or;

  @NonNull
  public final FontTextView ssoTerms;

  @NonNull
  public final AppCompatImageView title;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentSsoBinding(@NonNull FrameLayout rootView, @NonNull UnderlinedFontTextView cancel,
      @NonNull AppCompatImageView close, @NonNull FontButton continueButton,
      @NonNull SignInWithAppleButton continueWithApple, @NonNull FontButton continueWithGoogle,
      @NonNull FontTextInputEditText email, @NonNull UnderlinedFontTextView expressLogin,
      @NonNull ProgressBar loginProgress, @NonNull FrameLayout main,
      @NonNull ScrollView mainScrollView, @NonNull FontTextView or,
      @NonNull FontTextView ssoTerms, @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.continueButton = continueButton;
    this.continueWithApple = continueWithApple;
    this.continueWithGoogle = continueWithGoogle;
    this.email = email;
    this.expressLogin = expressLogin;
    this.loginProgress = loginProgress;
    this.main = main;
    this.mainScrollView = mainScrollView;
    this.or = or;
    this.ssoTerms = ssoTerms;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false still lets it supply layout params for the
    // root. Attaching by hand below keeps the inflater's return value the root itself rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_sso, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsoBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a break it still names the view that was not found, which
    // the error path reports.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path. The first absent view therefore stops binding, and later ids are never checked.
    missingId: {
      id = R.id.cancel;
      // The lookup returns null when no descendant carries this id. A view with the id but of
      // another class fails with ClassCastException on this assignment instead.
      UnderlinedFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continue_button;
      FontButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_with_apple;
      SignInWithAppleButton continueWithApple = ViewBindings.findChildViewById(rootView, id);
      if (continueWithApple == null) {
        break missingId;
      }

      id = R.id.continue_with_google;
      FontButton continueWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (continueWithGoogle == null) {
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

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      // Cast rather than looked up because main is the root. A root that is not a FrameLayout
      // fails here with ClassCastException before the remaining four lookups run.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.main_scroll_view;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.or;
      FontTextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.sso_terms;
      FontTextView ssoTerms = ViewBindings.findChildViewById(rootView, id);
      if (ssoTerms == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSsoBinding((FrameLayout) rootView, cancel, close, continueButton,
          continueWithApple, continueWithGoogle, email, expressLogin, loginProgress, main,
          mainScrollView, or, ssoTerms, title);
    }
    // getResourceName gives the full name in package:type/entry form; for example, the message
    // ends in id/email when the email view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
