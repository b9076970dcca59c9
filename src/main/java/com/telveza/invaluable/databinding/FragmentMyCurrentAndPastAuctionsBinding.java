/*
 * Binds the views of the fragment_my_current_and_past_auctions layout to typed fields. inflate
 * builds the tree and hands its root to bind. bind checks the six required views in a fixed order
 * and throws, naming the first one missing. Only when all are present does it build the binding
 * through the private constructor. Unlike a layout whose root doubles as a field, this root is
 * kept only in rootView, but it must still be a FrameLayout.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentMyCurrentAndPastAuctionsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final FontTextView noAuctionsText;

  @NonNull
  public final AppCompatImageView noCurrentAuctionsIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind with all six views found; arguments must stay in
   * the order bind passes them.
   */
  private FragmentMyCurrentAndPastAuctionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout empty, @NonNull FontTextView noAuctionsText,
      @NonNull AppCompatImageView noCurrentAuctionsIcon, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.noAuctionsText = noAuctionsText;
    this.noCurrentAuctionsIcon = noCurrentAuctionsIcon;
    this.progress = progress;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCurrentAndPastAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCurrentAndPastAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is handled below, so the root is never
    // added twice.
    View root = inflater.inflate(R.layout.fragment_my_current_and_past_auctions, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCurrentAndPastAuctionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a break leaves id set to the view just sought. Because no
    // field takes the root itself, a root that is not a FrameLayout passes all six lookups and
    // fails only at the cast in the return.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.no_auctions_text;
      FontTextView noAuctionsText = ViewBindings.findChildViewById(rootView, id);
      if (noAuctionsText == null) {
        break missingId;
      }

      id = R.id.no_current_auctions_icon;
      AppCompatImageView noCurrentAuctionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noCurrentAuctionsIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Reached only after every lookup has returned non-null, so the binding holds no null field.
      return new FragmentMyCurrentAndPastAuctionsBinding((FrameLayout) rootView, empty,
          noAuctionsText, noCurrentAuctionsIcon, progress, pullToRefresh, recyclerView);
    }
    // Converts the first missing id into its resource name, so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
