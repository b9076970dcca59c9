/*
 * Gives typed access to the credit cards layout: a FrameLayout root holding a progress bar, a
 * SwipeRefreshLayout and a RecyclerView. Both inflate methods use R.layout.fragment_credit_cards
 * and call bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first one not found.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;

public final class FragmentCreditCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same FrameLayout object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private FragmentCreditCardsBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.progress = progress;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Attaching after inflation keeps root as the layout's own root rather than the parent.
   */
  @NonNull
  public static FragmentCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_credit_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static FragmentCreditCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With progress found but pull_to_refresh absent, the block breaks with id set to
    // R.id.pull_to_refresh, and recycler_view is not tried.
    missingId: {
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

      // findChildViewById only searches below rootView, so the root cannot be found that way;
      // rootLayout is filled by casting rootView itself, and both fields hold the same object.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FragmentCreditCardsBinding((FrameLayout) rootView, progress, pullToRefresh,
          recyclerView, rootLayout);
    }
    // id holds the first id whose lookup returned null; getResourceName makes it readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
