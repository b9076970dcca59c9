/*
 * Inflates or wraps the activity_ixrerex_introduction layout and keeps direct references to five
 * of its views plus the root LinearLayout. Both inflate overloads end in bind, which looks each id
 * up under the given root in a fixed order. It then either builds the holder or throws, naming the
 * first absent id. The holder keeps no other state, and callers read its public fields once bind
 * has returned.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;

/**
 * Holds the views of R.layout.activity_ixrerex_introduction. Every field is non-null, because bind
 * returns an instance only after all five lookups succeed.
 */
public final class ActivityIxrerexIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView actionBar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FontButton startVerification;

  @NonNull
  public final AppCompatImageView title;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has returned
   * a view.
   */
  private ActivityIxrerexIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView actionBar, @NonNull AppCompatImageView back,
      @NonNull ProgressBar progressBar, @NonNull FontButton startVerification,
      @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.progressBar = progressBar;
    this.startVerification = startVerification;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIxrerexIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxrerexIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only for the root's layout params;
    // when attaching is asked for, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ixrerex_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIxrerexIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      CardView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_verification;
      FontButton startVerification = ViewBindings.findChildViewById(rootView, id);
      if (startVerification == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException instead of a missing-id error.
      return new ActivityIxrerexIntroductionBinding((LinearLayout) rootView, actionBar, back,
          progressBar, startVerification, title);
    }
    // Example: if action_bar is found but back is not, id still holds R.id.back here, so the
    // message ends in back's full resource name, of the form package:id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
