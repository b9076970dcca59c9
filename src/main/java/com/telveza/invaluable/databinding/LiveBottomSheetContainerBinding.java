/*
 * Gives typed access to the LinearLayout-rooted live_bottom_sheet_container layout: two arrow
 * image views and two FrameLayouts found by ID, plus bottomSheet. bottomSheet is not looked up; it
 * is the root itself, so bottomSheet and getRoot() refer to the same view. Instances come from
 * bind, reached directly or through inflate. They exist only when all four lookups succeed.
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

public final class LiveBottomSheetContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is assigned by casting the root in bind, so it needs no ID check.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatImageView bottomSheetDownArrow;

  @NonNull
  public final AppCompatImageView bottomSheetUpArrow;

  @NonNull
  public final FrameLayout expandCollapse;

  @NonNull
  public final FrameLayout fragContainer;

  private LiveBottomSheetContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatImageView bottomSheetDownArrow,
      @NonNull AppCompatImageView bottomSheetUpArrow, @NonNull FrameLayout expandCollapse,
      @NonNull FrameLayout fragContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetDownArrow = bottomSheetDownArrow;
    this.bottomSheetUpArrow = bottomSheetUpArrow;
    this.expandCollapse = expandCollapse;
    this.fragContainer = fragContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the LayoutParams rules here. The root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_bottom_sheet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBottomSheetContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before id is first assigned, which is harmless because no break can happen until a
      // lookup sets id. A root that is not a LinearLayout throws ClassCastException here, before
      // any search.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Lookups run down arrow, up arrow, expand_collapse, frag_container. For example, if both
      // arrows exist but expand_collapse does not, id is R.id.expand_collapse at the break, and
      // frag_container is never searched.
      id = R.id.bottom_sheet_down_arrow;
      AppCompatImageView bottomSheetDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownArrow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_up_arrow;
      AppCompatImageView bottomSheetUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetUpArrow == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      FrameLayout expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      return new LiveBottomSheetContainerBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetDownArrow, bottomSheetUpArrow, expandCollapse, fragContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
