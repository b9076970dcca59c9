/*
 * Gives typed access to the six named children of the fragment_onboarding_first_page layout, which
 * is rooted in a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or call bind directly on a view already inflated from that
 * layout. bind confirms every required child before constructing, so a binding is never partly
 * filled.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentOnboardingFirstPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton createAccount;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Unlike the sign_in view bound in FragmentOnboardingBinding, this one is a FontButton, so the
   * layout's sign_in child must be that class or bind fails its cast.
   */
  @NonNull
  public final FontButton signIn;

  @NonNull
  public final LinearLayout swipeToLearnMore;

  @NonNull
  public final FontTextView title;

  private FragmentOnboardingFirstPageBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton createAccount, @NonNull FontTextView description,
      @NonNull AppCompatImageView image, @NonNull FontButton signIn,
      @NonNull LinearLayout swipeToLearnMore, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.description = description;
    this.image = image;
    this.signIn = signIn;
    this.swipeToLearnMore = swipeToLearnMore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attaching, so the root gets
   * no layout params from a parent.
   */
  @NonNull
  public static FragmentOnboardingFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFirstPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets one shared exit report whichever lookup failed. Each break skips the
    // return and falls to the code after the block with id still set.
    missingId: {
      id = R.id.create_account;
      FontButton createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sign_in;
      FontButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.swipe_to_learn_more;
      LinearLayout swipeToLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLearnMore == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentOnboardingFirstPageBinding((LinearLayout) rootView, createAccount,
          description, image, signIn, swipeToLearnMore, title);
    }
    // getResourceName turns the id into its full package:type/entry name for the exception
    // message. For example, a missing title view is reported as com.telveza.invaluable:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
