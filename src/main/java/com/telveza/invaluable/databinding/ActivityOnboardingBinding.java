/*
 * Wraps the activity_onboarding layout, keeping its FrameLayout root and five views: a
 * LinearLayout, an AppCompatImageView, a FontButton, an UnderlinedFontTextView and the project's
 * ViewPagerWithIndicatorUnderneathLayout. Either inflate overload builds the tree and calls bind,
 * which looks the five ids up in order and throws, naming the first one it cannot find.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.pagerwithindicator.ViewPagerWithIndicatorUnderneathLayout;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activityButtonsContainer;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FontButton createAccount;

  @NonNull
  public final UnderlinedFontTextView signIn;

  @NonNull
  public final ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicator;

  /**
   * Private; bind creates an instance only after every lookup returned a view.
   */
  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityButtonsContainer, @NonNull AppCompatImageView close,
      @NonNull FontButton createAccount, @NonNull UnderlinedFontTextView signIn,
      @NonNull ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicator) {
    this.rootView = rootView;
    this.activityButtonsContainer = activityButtonsContainer;
    this.close = close;
    this.createAccount = createAccount;
    this.signIn = signIn;
    this.viewPagerWithIndicator = viewPagerWithIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root, which bind casts to FrameLayout;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_buttons_container;
      LinearLayout activityButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityButtonsContainer == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.create_account;
      FontButton createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.sign_in;
      UnderlinedFontTextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.view_pager_with_indicator;
      // The declared type decides the cast: a view with the view_pager_with_indicator id that is
      // of another class throws ClassCastException here, not the missing-id error.
      ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWithIndicator == null) {
        break missingId;
      }

      // The root is cast only now, after all five lookups; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ActivityOnboardingBinding((FrameLayout) rootView, activityButtonsContainer, close,
          createAccount, signIn, viewPagerWithIndicator);
    }
    // Example: when close is absent, the block exits with id set to R.id.close, so create_account,
    // sign_in and view_pager_with_indicator are never checked and only close is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
