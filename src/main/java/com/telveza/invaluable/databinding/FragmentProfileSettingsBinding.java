/*
 * Binds R.layout.fragment_profile_settings, a FrameLayout root holding close and
 * add-payment-method icons, a save text, a progress bar, a title, a main body, a tab layout and a
 * view pager. Every inflate path hands the inflated root to bind. bind fetches eight children in
 * field order and constructs the holder only if each one exists. The first absent child stops the
 * search and is reported by resource name in a NullPointerException, so a layout that loses or
 * renames one of these ids fails at binding rather than at first use of the field.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout mainBody;

  @NonNull
  public final AppCompatImageView paymentMethodAdd;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final UnderlinedFontTextView save;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final ViewPager viewPager;

  private FragmentProfileSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView close, @NonNull LinearLayout mainBody,
      @NonNull AppCompatImageView paymentMethodAdd, @NonNull ProgressBar progress,
      @NonNull UnderlinedFontTextView save, @NonNull TabLayout tabLayout,
      @NonNull FontTextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.mainBody = mainBody;
    this.paymentMethodAdd = paymentMethodAdd;
    this.progress = progress;
    this.save = save;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, which it would do when
    // attaching. The parent is used only to build layout params, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step overwrites id before searching. If close and main_body exist but
      // payment_method_add does not, the break leaves id equal to R.id.payment_method_add.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.main_body;
      LinearLayout mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.payment_method_add;
      AppCompatImageView paymentMethodAdd = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodAdd == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      UnderlinedFontTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast then assumes the top element is a
      // FrameLayout; any other root type throws ClassCastException here.
      return new FragmentProfileSettingsBinding((FrameLayout) rootView, close, mainBody,
          paymentMethodAdd, progress, save, tabLayout, title, viewPager);
    }
    // Only the first missing view in field order is named, even if several ids are absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
