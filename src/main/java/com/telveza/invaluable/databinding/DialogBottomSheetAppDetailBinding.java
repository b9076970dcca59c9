/*
 * Gives typed access to the views of the app-detail bottom sheet: a close icon, title and detail
 * texts, a toolbar card and the root LinearLayout. The inflate methods build
 * R.layout.dialog_bottom_sheet_app_detail and pass the root to bind. bind finds each child by ID
 * and creates the binding only when all four exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class DialogBottomSheetAppDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FontTextView detail;

  /**
   * Not a child view: the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final CardView toolbar;

  private DialogBottomSheetAppDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull FontTextView detail,
      @NonNull LinearLayout parentLayout, @NonNull FontTextView title, @NonNull CardView toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.detail = detail;
    this.parentLayout = parentLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so parent only supplies layout params here. addView
    // then attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_app_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAppDetailBinding bind(@NonNull View rootView) {
    // Tracks the last ID looked up, so a break leaves the missing view's ID here for the error
    // message.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detail;
      FontTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a LinearLayout throws
      // ClassCastException here, after close and detail were already found.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogBottomSheetAppDetailBinding((LinearLayout) rootView, close, detail,
          parentLayout, title, toolbar);
    }
    // Resolves the numeric ID to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
