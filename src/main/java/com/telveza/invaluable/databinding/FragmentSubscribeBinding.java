/*
 * Binds the fragment_subscribe layout's ConstraintLayout root and the twenty-two views it must
 * contain into final public fields: four buttons, nine linear layouts, three spinners, a switch
 * and five text views. Both inflate overloads funnel into bind, and bind is also the entry point
 * for a root that was inflated elsewhere. bind checks the ids one by one in declaration order. On
 * the first miss it throws a NullPointerException carrying that id's resource name, so no partly
 * filled binding is ever returned.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;

public final class FragmentSubscribeBinding implements ViewBinding {
  /**
   * The cast in bind fixes this type. A root that is not a ConstraintLayout makes bind throw
   * ClassCastException, but only after all twenty-two lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field below holds the view bind found under the snake_case form of its name; for example,
   * linearLayoutSub311 comes from R.id.linear_layout_sub_3_1_1. switchDirectionSub is the one
   * field whose id keeps its camel-case spelling.
   */
  @NonNull
  public final Button buttonAudioSub;

  @NonNull
  public final Button buttonScaleSub;

  @NonNull
  public final Button buttonSubscribe;

  @NonNull
  public final Button buttonVideoSub;

  @NonNull
  public final LinearLayout linearLayoutConSub;

  @NonNull
  public final LinearLayout linearLayoutSub0;

  @NonNull
  public final LinearLayout linearLayoutSub2;

  @NonNull
  public final LinearLayout linearLayoutSub3;

  @NonNull
  public final LinearLayout linearLayoutSub31;

  @NonNull
  public final LinearLayout linearLayoutSub311;

  @NonNull
  public final LinearLayout linearLayoutSub312;

  @NonNull
  public final LinearLayout linearLayoutSub4;

  @NonNull
  public final LinearLayout linearLayoutVideoSub;

  @NonNull
  public final Spinner spinnerLayerSub;

  @NonNull
  public final Spinner spinnerSourceAudioSub;

  @NonNull
  public final Spinner spinnerSourceVideoSub;

  /**
   * The id for this switch is R.id.switchDirectionSub exactly, so code that refers to it must use
   * that spelling rather than a snake_case form.
   */
  @NonNull
  public final Switch switchDirectionSub;

  @NonNull
  public final TextView textViewLayerList;

  @NonNull
  public final TextView textViewSourceAudio;

  @NonNull
  public final TextView textViewSourceList;

  @NonNull
  public final TextView textViewSourceVideo;

  @NonNull
  public final TextView textViewStream;

  /**
   * Takes the root and all twenty-two views in one call. It is private, so only bind can supply
   * them, and only after each has been found.
   */
  private FragmentSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAudioSub, @NonNull Button buttonScaleSub,
      @NonNull Button buttonSubscribe, @NonNull Button buttonVideoSub,
      @NonNull LinearLayout linearLayoutConSub, @NonNull LinearLayout linearLayoutSub0,
      @NonNull LinearLayout linearLayoutSub2, @NonNull LinearLayout linearLayoutSub3,
      @NonNull LinearLayout linearLayoutSub31, @NonNull LinearLayout linearLayoutSub311,
      @NonNull LinearLayout linearLayoutSub312, @NonNull LinearLayout linearLayoutSub4,
      @NonNull LinearLayout linearLayoutVideoSub, @NonNull Spinner spinnerLayerSub,
      @NonNull Spinner spinnerSourceAudioSub, @NonNull Spinner spinnerSourceVideoSub,
      @NonNull Switch switchDirectionSub, @NonNull TextView textViewLayerList,
      @NonNull TextView textViewSourceAudio, @NonNull TextView textViewSourceList,
      @NonNull TextView textViewSourceVideo, @NonNull TextView textViewStream) {
    this.rootView = rootView;
    this.buttonAudioSub = buttonAudioSub;
    this.buttonScaleSub = buttonScaleSub;
    this.buttonSubscribe = buttonSubscribe;
    this.buttonVideoSub = buttonVideoSub;
    this.linearLayoutConSub = linearLayoutConSub;
    this.linearLayoutSub0 = linearLayoutSub0;
    this.linearLayoutSub2 = linearLayoutSub2;
    this.linearLayoutSub3 = linearLayoutSub3;
    this.linearLayoutSub31 = linearLayoutSub31;
    this.linearLayoutSub311 = linearLayoutSub311;
    this.linearLayoutSub312 = linearLayoutSub312;
    this.linearLayoutSub4 = linearLayoutSub4;
    this.linearLayoutVideoSub = linearLayoutVideoSub;
    this.spinnerLayerSub = spinnerLayerSub;
    this.spinnerSourceAudioSub = spinnerSourceAudioSub;
    this.spinnerSourceVideoSub = spinnerSourceVideoSub;
    this.switchDirectionSub = switchDirectionSub;
    this.textViewLayerList = textViewLayerList;
    this.textViewSourceAudio = textViewSourceAudio;
    this.textViewSourceList = textViewSourceList;
    this.textViewSourceVideo = textViewSourceVideo;
    this.textViewStream = textViewStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout params come from a parent and the view stays
    // unattached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build the root's layout params. Attaching happens
    // separately so that the inflater returns the root view rather than the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.fragment_subscribe, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeBinding bind(@NonNull View rootView) {
    // Tracks the id under test. It is the only state that survives a break, and the error path
    // turns it into a readable name.
    int id;
    // Every lookup breaks out of this block on null, so reaching the return means all twenty-two
    // views were found. For example, if spinner_layer_sub is absent, the thirteen lookups before
    // it succeed, id is left at R.id.spinner_layer_sub, and the eight after it never run.
    missingId: {
      id = R.id.button_audio_sub;
      // Returns null when no descendant of the root has this id. A match of a different class
      // throws ClassCastException at this assignment rather than reaching the null check.
      Button buttonAudioSub = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudioSub == null) {
        break missingId;
      }

      id = R.id.button_scale_sub;
      Button buttonScaleSub = ViewBindings.findChildViewById(rootView, id);
      if (buttonScaleSub == null) {
        break missingId;
      }

      id = R.id.button_subscribe;
      Button buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.button_video_sub;
      Button buttonVideoSub = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoSub == null) {
        break missingId;
      }

      id = R.id.linear_layout_con_sub;
      LinearLayout linearLayoutConSub = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutConSub == null) {
        break missingId;
      }

      id = R.id.linear_layout_sub_0;
      LinearLayout linearLayoutSub0 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub0 == null) {
        break missingId;
      }

      id = R.id.linear_layout_sub_2;
      LinearLayout linearLayoutSub2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_sub_3;
      LinearLayout linearLayoutSub3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub3 == null) {
        break missingId;
      }

      id = R.id.linear_layout_sub_3_1;
      LinearLayout linearLayoutSub31 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub31 == null) {
        break missingId;
      }

      id = R.id.linear_layout_sub_3_1_1;
      LinearLayout linearLayoutSub311 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub311 == null) {
        break missingId;
      }

      id = R.id.linear_layout_sub_3_1_2;
      LinearLayout linearLayoutSub312 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub312 == null) {
        break missingId;
      }

      id = R.id.linear_layout_sub_4;
      LinearLayout linearLayoutSub4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub4 == null) {
        break missingId;
      }

      id = R.id.linear_layout_video_sub;
      LinearLayout linearLayoutVideoSub = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVideoSub == null) {
        break missingId;
      }

      id = R.id.spinner_layer_sub;
      Spinner spinnerLayerSub = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayerSub == null) {
        break missingId;
      }

      id = R.id.spinner_source_audio_sub;
      Spinner spinnerSourceAudioSub = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSourceAudioSub == null) {
        break missingId;
      }

      id = R.id.spinner_source_video_sub;
      Spinner spinnerSourceVideoSub = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSourceVideoSub == null) {
        break missingId;
      }

      id = R.id.switchDirectionSub;
      Switch switchDirectionSub = ViewBindings.findChildViewById(rootView, id);
      if (switchDirectionSub == null) {
        break missingId;
      }

      id = R.id.text_view_layer_list;
      TextView textViewLayerList = ViewBindings.findChildViewById(rootView, id);
      if (textViewLayerList == null) {
        break missingId;
      }

      id = R.id.text_view_source_audio;
      TextView textViewSourceAudio = ViewBindings.findChildViewById(rootView, id);
      if (textViewSourceAudio == null) {
        break missingId;
      }

      id = R.id.text_view_source_list;
      TextView textViewSourceList = ViewBindings.findChildViewById(rootView, id);
      if (textViewSourceList == null) {
        break missingId;
      }

      id = R.id.text_view_source_video;
      TextView textViewSourceVideo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSourceVideo == null) {
        break missingId;
      }

      id = R.id.text_view_stream;
      TextView textViewStream = ViewBindings.findChildViewById(rootView, id);
      if (textViewStream == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after every lookup, so a root of another type passes
      // all id checks before failing here.
      return new FragmentSubscribeBinding((ConstraintLayout) rootView, buttonAudioSub,
          buttonScaleSub, buttonSubscribe, buttonVideoSub, linearLayoutConSub, linearLayoutSub0,
          linearLayoutSub2, linearLayoutSub3, linearLayoutSub31, linearLayoutSub311,
          linearLayoutSub312, linearLayoutSub4, linearLayoutVideoSub, spinnerLayerSub,
          spinnerSourceAudioSub, spinnerSourceVideoSub, switchDirectionSub, textViewLayerList,
          textViewSourceAudio, textViewSourceList, textViewSourceVideo, textViewStream);
    }
    // getResourceName yields the package:type/entry form, so the message ends in, for example,
    // id/text_view_stream when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though nothing was dereferenced, so callers that want
    // to handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
