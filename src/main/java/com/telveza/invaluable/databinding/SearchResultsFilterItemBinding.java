/*
 * Gives typed access to a check box, a radio button and a name text inside the LinearLayout-rooted
 * search_results_filter_item layout. It also exposes optionItem, which is the root itself. bind
 * finds the three children by ID and builds the object only when all three exist; both inflate
 * overloads end in bind.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class SearchResultsFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FontTextView name;

  /**
   * Not looked up: it is the root cast to LinearLayout, so it is the same view as getRoot().
   */
  @NonNull
  public final LinearLayout optionItem;

  @NonNull
  public final RadioButton radioButton;

  private SearchResultsFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull FontTextView name, @NonNull LinearLayout optionItem,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
    this.optionItem = optionItem;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_results_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: check_box, then name, then radio_button, and the first
      // missing one is the ID reported. For example, a layout lacking only radio_button passes the
      // first two lookups and reports R.id.radio_button.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Placed between lookups but needs no null check, since the root is the view passed in. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout optionItem = (LinearLayout) rootView;

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new SearchResultsFilterItemBinding((LinearLayout) rootView, checkBox, name, optionItem,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
