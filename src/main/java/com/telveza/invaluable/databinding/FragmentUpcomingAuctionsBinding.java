/*
 * Collects the fragment_upcoming_auctions layout's ten required child views into typed fields on
 * one binding. These range from image views and text views to a SwipeRefreshLayout, a RecyclerView
 * and a FloatingActionButton. The LinearLayout root is kept privately and returned by getRoot.
 * Creation runs from the one-argument inflate through the three-argument inflate into bind, or
 * straight into bind with an existing root. bind either finds every view or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentUpcomingAuctionsBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, after all lookups succeed; a root that is not a LinearLayout
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field: bind throws if R.id.empty is absent, so this view must stay
   * in the layout even when it is not shown.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final AppCompatImageView filterUpcomingAuctions;

  @NonNull
  public final AppCompatImageView noUpcomingAuctionsIcon;

  @NonNull
  public final FontTextView noUpcomingAuctionsText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView searchAuctionHouse;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FloatingActionButton upArrow;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentUpcomingAuctionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty, @NonNull AppCompatImageView filterUpcomingAuctions,
      @NonNull AppCompatImageView noUpcomingAuctionsIcon,
      @NonNull FontTextView noUpcomingAuctionsText, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView searchAuctionHouse, @NonNull FontTextView title,
      @NonNull FloatingActionButton upArrow) {
    this.rootView = rootView;
    this.empty = empty;
    this.filterUpcomingAuctions = filterUpcomingAuctions;
    this.noUpcomingAuctionsIcon = noUpcomingAuctionsIcon;
    this.noUpcomingAuctionsText = noUpcomingAuctionsText;
    this.progress = progress;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.searchAuctionHouse = searchAuctionHouse;
    this.title = title;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by hand afterwards
    // so that the value handed to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_upcoming_auctions, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingAuctionsBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order, and a null on any of them breaks out. For example, a
    // layout lacking recycler_view passes the first six checks and stops at the seventh, leaving
    // id at R.id.recycler_view for the message.
    missingId: {
      id = R.id.empty;
      // Null means no descendant of the root has the id; a view with the id but of another class
      // throws ClassCastException here.
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter_upcoming_auctions;
      AppCompatImageView filterUpcomingAuctions = ViewBindings.findChildViewById(rootView, id);
      if (filterUpcomingAuctions == null) {
        break missingId;
      }

      id = R.id.no_upcoming_auctions_icon;
      AppCompatImageView noUpcomingAuctionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noUpcomingAuctionsIcon == null) {
        break missingId;
      }

      id = R.id.no_upcoming_auctions_text;
      FontTextView noUpcomingAuctionsText = ViewBindings.findChildViewById(rootView, id);
      if (noUpcomingAuctionsText == null) {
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

      id = R.id.search_auction_house;
      AppCompatImageView searchAuctionHouse = ViewBindings.findChildViewById(rootView, id);
      if (searchAuctionHouse == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      FloatingActionButton upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      return new FragmentUpcomingAuctionsBinding((LinearLayout) rootView, empty,
          filterUpcomingAuctions, noUpcomingAuctionsIcon, noUpcomingAuctionsText, progress,
          pullToRefresh, recyclerView, searchAuctionHouse, title, upArrow);
    }
    // Builds the message from the full resource name in package:type/entry form, such as one
    // ending in id/up_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
