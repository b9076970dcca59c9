/*
 * Binds one sort option row to typed fields: a LinearLayout root holding a check mark image and a
 * name text. The root is exposed again as optionItem. Both inflate methods lead to bind, which
 * finds check_mark and then name by id and reports the first missing one by its resource name. It
 * casts the root only once both are found.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class LayoutSavedLotsSortOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final LinearLayout optionItem;

  private LayoutSavedLotsSortOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkMark, @NonNull FontTextView name,
      @NonNull LinearLayout optionItem) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.name = name;
    this.optionItem = optionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSavedLotsSortOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSavedLotsSortOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without receiving the view, and the root is added to it only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_saved_lots_sort_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSavedLotsSortOptionsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // If check_mark is missing, name is never looked up, so fixing one missing view can expose the
    // next on a later run.
    missingId: {
      id = R.id.check_mark;
      AppCompatImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // optionItem and the private root end up as the same object, so getRoot and optionItem are
      // interchangeable.
      LinearLayout optionItem = (LinearLayout) rootView;

      return new LayoutSavedLotsSortOptionsItemBinding((LinearLayout) rootView, checkMark, name,
          optionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
