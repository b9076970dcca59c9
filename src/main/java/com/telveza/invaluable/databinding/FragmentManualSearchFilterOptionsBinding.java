/*
 * Wraps the filter-options layout in typed references to its views. inflate builds the view tree
 * from R.layout.fragment_manual_search_filter_options and hands the root to bind. bind resolves
 * each required child by id and returns a binding that holds all of them, or throws and names the
 * first id it could not find. The fields never change after construction, so callers read them
 * directly instead of repeating lookups.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentManualSearchFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as plain View, so any widget class under header_divider binds without a cast failure.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FontTextView listTitle;

  /**
   * Not looked up by id: bind assigns the root view itself here, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final FontTextView title;

  private FragmentManualSearchFilterOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView back, @NonNull View headerDivider, @NonNull RecyclerView list,
      @NonNull FontTextView listTitle, @NonNull FrameLayout main, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.headerDivider = headerDivider;
    this.list = list;
    this.listTitle = listTitle;
    this.main = main;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualSearchFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualSearchFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent is used only to build layout parameters. Attaching happens
    // separately below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_manual_search_filter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualSearchFilterOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming that
    // view. Lookups run in field-name order, so if header_divider and title are both absent, only
    // header_divider is reported.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_title;
      FontTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, not rootView itself, so main comes from casting
      // the root. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentManualSearchFilterOptionsBinding((FrameLayout) rootView, back, headerDivider,
          list, listTitle, main, title);
    }
    // getResourceName gives the package:type/entry form of the id, and that string is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
