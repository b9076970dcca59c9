/*
 * Inflates and binds the view_holder_following_load_more layout: a LinearLayout root holding an
 * underlined text and a ProgressBar. The root is also exposed as mainLayout. bind looks up
 * load_more_text and then load_progress, and throws with the name of the first one missing. The
 * inflate overloads inflate, optionally attach, and then call bind.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class ViewHolderFollowingLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * loadMoreText and loadProgress are non-null in every instance, because bind throws before
   * constructing when either is missing.
   */
  @NonNull
  public final UnderlinedFontTextView loadMoreText;

  @NonNull
  public final ProgressBar loadProgress;

  /**
   * Same object as rootView: bind casts the root itself for this field.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private ViewHolderFollowingLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlinedFontTextView loadMoreText, @NonNull ProgressBar loadProgress,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.loadMoreText = loadMoreText;
    this.loadProgress = loadProgress;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFollowingLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFollowingLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root that bind needs. The add below for
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_following_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFollowingLoadMoreBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // If both children are missing, only load_more_text is reported, since the first miss breaks
    // out before load_progress is searched.
    missingId: {
      id = R.id.load_more_text;
      UnderlinedFontTextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      id = R.id.load_progress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ViewHolderFollowingLoadMoreBinding((LinearLayout) rootView, loadMoreText,
          loadProgress, mainLayout);
    }
    // getResourceName turns the failing int ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
