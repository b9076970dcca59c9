/*
 * Binds the auction house page layout to typed references: a card serving as action bar with back
 * and logo images, a content column, a progress bar and a pull-to-refresh list. inflate builds the
 * tree from R.layout.fragment_auction_house_page, attaches it to a parent only on request, and
 * hands it to bind. bind either returns a holder whose seven child fields are all non-null or
 * throws naming the first id it could not find. The root must be a FrameLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;

public final class FragmentAuctionHousePageBinding implements ViewBinding {
  /**
   * The root FrameLayout. Unlike the child fields, it is not found by id; it is the view passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView actionBar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView invaluableLogo;

  /**
   * Here mainContent is a child found by id below the FrameLayout root, not the root itself.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind constructs instances, after every lookup has succeeded.
   */
  private FragmentAuctionHousePageBinding(@NonNull FrameLayout rootView,
      @NonNull CardView actionBar, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView invaluableLogo, @NonNull LinearLayout mainContent,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.invaluableLogo = invaluableLogo;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionHousePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view gets no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionHousePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root, not the parent, is returned and passed
    // to bind. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_auction_house_page, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionHousePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out to the exception code with id holding the missing view. Lookups
    // follow field order from action_bar to recycler_view. For example, if both progress_bar and
    // recycler_view are missing, the message names progress_bar.
    missingId: {
      id = R.id.action_bar;
      // The generic lookup result is assigned to CardView, so a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      CardView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.invaluable_logo;
      AppCompatImageView invaluableLogo = ViewBindings.findChildViewById(rootView, id);
      if (invaluableLogo == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast runs only after all seven lookups succeed. A non-FrameLayout root therefore
      // throws ClassCastException here only when no child is missing.
      return new FragmentAuctionHousePageBinding((FrameLayout) rootView, actionBar, back,
          invaluableLogo, mainContent, progressBar, pullToRefresh, recyclerView);
    }
    // Resolves the last recorded id, the one whose lookup failed, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
