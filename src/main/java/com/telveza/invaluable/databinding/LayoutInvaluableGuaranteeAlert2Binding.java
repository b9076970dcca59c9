/*
 * Binds a guarantee alert layout under a FrameLayout root that holds a description FontTextView, a
 * close image, a got-it FontTextView and a learn-more LinearLayout. inflate loads the resource and
 * calls bind, which requires all four children and throws on the first one missing. A caller
 * holding a binding can therefore use every field without null checks.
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
import com.telveza.invaluable.widget.text.FontTextView;

public final class LayoutInvaluableGuaranteeAlert2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView alertDescription;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FontTextView gotIt;

  @NonNull
  public final LinearLayout learnMore;

  private LayoutInvaluableGuaranteeAlert2Binding(@NonNull FrameLayout rootView,
      @NonNull FontTextView alertDescription, @NonNull AppCompatImageView close,
      @NonNull FontTextView gotIt, @NonNull LinearLayout learnMore) {
    this.rootView = rootView;
    this.alertDescription = alertDescription;
    this.close = close;
    this.gotIt = gotIt;
    this.learnMore = learnMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvaluableGuaranteeAlert2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvaluableGuaranteeAlert2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params based on the
    // parent. The explicit addView afterwards is the only attaching step.
    View root = inflater.inflate(R.layout.layout_invaluable_guarantee_alert_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvaluableGuaranteeAlert2Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order is alert_description, close, got_it, learn_more. For example, if close and
    // learn_more are both absent, the exception names close, because the block exits at the first
    // null.
    missingId: {
      id = R.id.alert_description;
      FontTextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.got_it;
      FontTextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.learn_more;
      LinearLayout learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, unlike the LinearLayout root of the other guarantee alert
      // binding. A mismatched root type throws ClassCastException here.
      return new LayoutInvaluableGuaranteeAlert2Binding((FrameLayout) rootView, alertDescription,
          close, gotIt, learnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
