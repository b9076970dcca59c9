/*
 * Binds the dealer-or-collector personalization layout, which has a CoordinatorLayout root, to
 * typed, non-null fields for its ten child views and for the root itself. Both inflate overloads
 * create the view tree and pass its root to bind, and a caller can also call bind directly on a
 * tree it already has. bind looks up the children one at a time in a fixed order. It builds the
 * binding only when every lookup succeeds; otherwise it throws an exception that names the first
 * id it could not find.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.MultiFontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentPersonalizeDealerCollectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MultiFontTextView dealer;

  @NonNull
  public final FontButton done;

  @NonNull
  public final LinearLayout preferNotToSay;

  @NonNull
  public final RadioButton preferNotToSayRadioButton;

  @NonNull
  public final MultiFontTextView privateCollector;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the root view, not a child: bind fills it by casting the view it is given, so it is
   * the same instance as the private rootView returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final UnderlinedFontTextView skip;

  @NonNull
  public final FontTextView title;

  /**
   * The constructor is private, so each instance comes from bind, which calls it only after every
   * lookup returned a view; every field therefore holds a non-null reference.
   */
  private FragmentPersonalizeDealerCollectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView back,
      @NonNull MultiFontTextView dealer, @NonNull FontButton done,
      @NonNull LinearLayout preferNotToSay, @NonNull RadioButton preferNotToSayRadioButton,
      @NonNull MultiFontTextView privateCollector, @NonNull ProgressBar progress,
      @NonNull CoordinatorLayout rootLayout, @NonNull UnderlinedFontTextView skip,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.dealer = dealer;
    this.done = done;
    this.preferNotToSay = preferNotToSay;
    this.preferNotToSayRadioButton = preferNotToSayRadioButton;
    this.privateCollector = privateCollector;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.skip = skip;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentPersonalizeDealerCollectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizeDealerCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout's root, and bind would then search the wrong view; the parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_personalize_dealer_collector, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if appBarLayout and back are found but dealer is not, id still holds R.id.dealer
   * at the break, so the exception names dealer and no later view is looked up.
   */
  @NonNull
  public static FragmentPersonalizeDealerCollectorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dealer;
      MultiFontTextView dealer = ViewBindings.findChildViewById(rootView, id);
      if (dealer == null) {
        break missingId;
      }

      id = R.id.done;
      FontButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.prefer_not_to_say;
      LinearLayout preferNotToSay = ViewBindings.findChildViewById(rootView, id);
      if (preferNotToSay == null) {
        break missingId;
      }

      id = R.id.prefer_not_to_say_radio_button;
      RadioButton preferNotToSayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (preferNotToSayRadioButton == null) {
        break missingId;
      }

      id = R.id.private_collector;
      MultiFontTextView privateCollector = ViewBindings.findChildViewById(rootView, id);
      if (privateCollector == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id; a root of another class throws
      // ClassCastException here instead of the missing-view exception.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.skip;
      UnderlinedFontTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPersonalizeDealerCollectorBinding((CoordinatorLayout) rootView,
          appBarLayout, back, dealer, done, preferNotToSay, preferNotToSayRadioButton,
          privateCollector, progress, rootLayout, skip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
