/*
 * Binds the fragment_onboarding layout, whose root is a ConstraintLayout, to six typed child
 * fields. The inflate overloads inflate the layout and delegate to bind. bind resolves each child
 * by id in a fixed order and only then calls the private constructor, so a built instance never
 * holds a null view. A missing child ends bind with a NullPointerException that carries its
 * resource name.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton createAccount;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final LinearLayout fragmentButtonsContainer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final UnderlinedFontTextView signIn;

  @NonNull
  public final FontTextView title;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton createAccount, @NonNull FontTextView description,
      @NonNull LinearLayout fragmentButtonsContainer, @NonNull AppCompatImageView image,
      @NonNull UnderlinedFontTextView signIn, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.description = description;
    this.fragmentButtonsContainer = fragmentButtonsContainer;
    this.image = image;
    this.signIn = signIn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the view itself,
   * so the return is always the layout root rather than the parent. A true flag with a null parent
   * fails at addView.
   */
  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the view just
    // found missing. findChildViewById returns the type the local variable asks for. A view with
    // the right id but another class therefore fails with a ClassCastException rather than at this
    // null check.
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

      id = R.id.fragment_buttons_container;
      LinearLayout fragmentButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentButtonsContainer == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sign_in;
      UnderlinedFontTextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is unchecked until here: a root that is not a ConstraintLayout passes every
      // lookup and then throws a ClassCastException.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, createAccount, description,
          fragmentButtonsContainer, image, signIn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
