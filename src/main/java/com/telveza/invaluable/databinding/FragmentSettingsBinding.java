/*
 * Binds the fragment_settings layout, whose root is a FrameLayout, to typed fields for the back
 * button, delete-account row, stay-signed-in card with its switch, progress bar and title. inflate
 * produces the root and calls bind, which resolves each child by id and passes them to the private
 * constructor. A missing id makes bind throw instead of returning.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, so bind's cast fails with
   * ClassCastException for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout deleteAccount;

  /**
   * This is the platform android.widget.Switch, so the view with this id must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final Switch keepMeSignedIn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView staySignedInLayout;

  @NonNull
  public final FontTextView title;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull LinearLayout deleteAccount, @NonNull Switch keepMeSignedIn,
      @NonNull ProgressBar progress, @NonNull CardView staySignedInLayout,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.deleteAccount = deleteAccount;
    this.keepMeSignedIn = keepMeSignedIn;
    this.progress = progress;
    this.staySignedInLayout = staySignedInLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // After a break, id names the first view in this order that could not be found. For example,
    // it names keep_me_signed_in if both it and title are missing.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_account;
      LinearLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.keep_me_signed_in;
      Switch keepMeSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (keepMeSignedIn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.stay_signed_in_layout;
      CardView staySignedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (staySignedInLayout == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((FrameLayout) rootView, back, deleteAccount,
          keepMeSignedIn, progress, staySignedInLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
