/*
 * Binds a chooser layout made of a RadioGroup and three FontRadioButtons, all found by id under a
 * LinearLayout root. Both inflate overloads finish in bind, which checks the four ids in a fixed
 * order. It either builds the binding with every view set or reports the first missing one through
 * a NullPointerException. The buttons are exposed as their own fields next to the group, so
 * callers reach each one without a further lookup.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontRadioButton;

public final class LayoutEnvironmentChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup environment;

  @NonNull
  public final FontRadioButton radioFb03;

  @NonNull
  public final FontRadioButton radioProd;

  @NonNull
  public final FontRadioButton radioStage;

  private LayoutEnvironmentChooserBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup environment, @NonNull FontRadioButton radioFb03,
      @NonNull FontRadioButton radioProd, @NonNull FontRadioButton radioStage) {
    this.rootView = rootView;
    this.environment = environment;
    this.radioFb03 = radioFb03;
    this.radioProd = radioProd;
    this.radioStage = radioStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnvironmentChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnvironmentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is attached afterwards, and only if the
    // caller asks for it.
    View root = inflater.inflate(R.layout.layout_environment_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnvironmentChooserBinding bind(@NonNull View rootView) {
    int id;
    // The order is environment, radio_fb03, radio_prod, radio_stage. A layout lacking only
    // radio_stage passes three checks and throws naming radio_stage. One lacking both radio_fb03
    // and radio_stage names radio_fb03, since the search stops at the first gap.
    missingId: {
      id = R.id.environment;
      RadioGroup environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.radio_fb03;
      FontRadioButton radioFb03 = ViewBindings.findChildViewById(rootView, id);
      if (radioFb03 == null) {
        break missingId;
      }

      id = R.id.radio_prod;
      FontRadioButton radioProd = ViewBindings.findChildViewById(rootView, id);
      if (radioProd == null) {
        break missingId;
      }

      id = R.id.radio_stage;
      FontRadioButton radioStage = ViewBindings.findChildViewById(rootView, id);
      if (radioStage == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, so any other root type throws
      // ClassCastException even when every child was found.
      return new LayoutEnvironmentChooserBinding((LinearLayout) rootView, environment, radioFb03,
          radioProd, radioStage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
