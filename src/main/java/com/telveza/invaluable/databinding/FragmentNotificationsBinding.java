/*
 * Holds typed references to the views of the fragment_notifications layout, so callers can reach
 * them without repeated lookups. Either inflate overload inflates that layout and hands its root
 * to bind. bind looks up each required child by id, casts the root, and builds the holder through
 * the private constructor. Because bind is the only path to that constructor, every field is
 * non-null once an instance exists. A missing child instead raises a NullPointerException that
 * names the absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final FontTextView emptyText;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the same cast of the root as rootView, so rootLayout and getRoot() return one object.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout empty,
      @NonNull AppCompatImageView emptyIcon, @NonNull FontTextView emptyText,
      @NonNull LinearLayout progressBar, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  /**
   * Narrows the return type to FrameLayout, so callers need no cast to use the root as that
   * layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root's layout params fit it. Attaching is
   * always false there and is done by addView instead, so the returned binding's root is the
   * inflated view either way. When attachToParent is true, the parent must not be null, or addView
   * throws.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      FontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself becomes the rootLayout field rather than a child lookup. A root of another
      // type therefore fails here with a ClassCastException, even after all six lookups succeed.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FragmentNotificationsBinding((FrameLayout) rootView, empty, emptyIcon, emptyText,
          progressBar, pullToRefresh, recyclerView, rootLayout);
    }
    // Reached only through a break, when id holds the first lookup that returned null. For
    // example, with empty and progress_bar both absent, id is R.id.empty, because the checks run
    // in the order written and the first miss stops them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
