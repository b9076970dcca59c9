/*
 * Gives typed access to the lots list layout: a FrameLayout root with a back icon, a progress bar,
 * a RecyclerView and an image used as the title. Both inflate methods use
 * R.layout.fragment_evergage_lots and call bind. bind looks up the four children in order and
 * throws a NullPointerException naming the first one not found; otherwise it builds the binding
 * from them.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;

public final class FragmentEvergageLotsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * title is an AppCompatImageView, not a text view, so it takes an image rather than text.
   */
  @NonNull
  public final AppCompatImageView title;

  /**
   * Private: only bind creates instances, after each lookup has returned a view.
   */
  private FragmentEvergageLotsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.back = back;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvergageLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Attaching after inflation keeps root as the layout's own root rather than the parent.
   */
  @NonNull
  public static FragmentEvergageLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evergage_lots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvergageLotsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If back and progress are found but recycler_view is not, the block breaks with id set to
    // R.id.recycler_view, and title is not tried. rootView must be a FrameLayout for the cast in
    // the return statement.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentEvergageLotsBinding((FrameLayout) rootView, back, progress, recyclerView,
          title);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
