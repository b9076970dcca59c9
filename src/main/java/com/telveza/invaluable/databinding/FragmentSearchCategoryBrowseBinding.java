/*
 * Wraps the fragment_search_category_browse layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Callers either inflate the layout with one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view to bind directly.
 * bind resolves each required child by id, casts the root to LinearLayout, and hands all the views
 * to the private constructor, so every instance holds a full set of non-null references. If the
 * layout lacks any looked-up id, bind throws instead of returning a partial binding.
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
import com.telveza.invaluable.widget.text.FontTextView;

/**
 * Only bind creates instances, because the constructor is private, and the fields never change
 * afterwards, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentSearchCategoryBrowseBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the given view, so a
   * root that is not a LinearLayout ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final FontTextView emptyStateFollow;

  @NonNull
  public final LinearLayout emptyStateFollowBgLayout;

  @NonNull
  public final AppCompatImageView emptyStateFollowIcon;

  @NonNull
  public final FrameLayout emptyStateFollowLayout;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final FontTextView followText;

  /**
   * This is not a child lookup: bind assigns the root view here, so mainContent and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final FontTextView noResultsForText;

  @NonNull
  public final AppCompatImageView noResultsIcon;

  @NonNull
  public final FontTextView noResultsNewSearchText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final CardView toolbar;

  private FragmentSearchCategoryBrowseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LinearLayout empty,
      @NonNull FontTextView emptyStateFollow, @NonNull LinearLayout emptyStateFollowBgLayout,
      @NonNull AppCompatImageView emptyStateFollowIcon,
      @NonNull FrameLayout emptyStateFollowLayout, @NonNull AppCompatImageView filter,
      @NonNull LinearLayout followButton, @NonNull AppCompatImageView followIcon,
      @NonNull FontTextView followText, @NonNull LinearLayout mainContent,
      @NonNull FontTextView noResultsForText, @NonNull AppCompatImageView noResultsIcon,
      @NonNull FontTextView noResultsNewSearchText, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView,
      @NonNull FontTextView title, @NonNull CardView toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.empty = empty;
    this.emptyStateFollow = emptyStateFollow;
    this.emptyStateFollowBgLayout = emptyStateFollowBgLayout;
    this.emptyStateFollowIcon = emptyStateFollowIcon;
    this.emptyStateFollowLayout = emptyStateFollowLayout;
    this.filter = filter;
    this.followButton = followButton;
    this.followIcon = followIcon;
    this.followText = followText;
    this.mainContent = mainContent;
    this.noResultsForText = noResultsForText;
    this.noResultsIcon = noResultsIcon;
    this.noResultsNewSearchText = noResultsNewSearchText;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentSearchCategoryBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCategoryBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, even when attaching is requested. Passing
    // parent still lets it build layout params that fit that parent, and with false it returns the
    // layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_search_category_browse, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCategoryBrowseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id always holds the id of the last lookup tried, so after a break it names the first missing
    // view in the order below. For example, if both filter and title are absent, the error reports
    // filter because its lookup comes first.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so the view is cast to the declared type on assignment. A
      // view with this id but a different class fails here with ClassCastException rather than
      // reaching the missing-id error.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_state_follow;
      FontTextView emptyStateFollow = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFollow == null) {
        break missingId;
      }

      id = R.id.empty_state_follow_bg_layout;
      LinearLayout emptyStateFollowBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFollowBgLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_follow_icon;
      AppCompatImageView emptyStateFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFollowIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_follow_layout;
      FrameLayout emptyStateFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFollowLayout == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.follow_button;
      LinearLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      AppCompatImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_text;
      FontTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // The root itself is used, not a lookup, so no id is set and this step can never trigger the
      // missing-view error; its position only keeps the steps in field order.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.no_results_for_text;
      FontTextView noResultsForText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsForText == null) {
        break missingId;
      }

      id = R.id.no_results_icon;
      AppCompatImageView noResultsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultsIcon == null) {
        break missingId;
      }

      id = R.id.no_results_new_search_text;
      FontTextView noResultsNewSearchText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsNewSearchText == null) {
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

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // the same object already held as mainContent.
      return new FragmentSearchCategoryBrowseBinding((LinearLayout) rootView, back, empty,
          emptyStateFollow, emptyStateFollowBgLayout, emptyStateFollowIcon, emptyStateFollowLayout,
          filter, followButton, followIcon, followText, mainContent, noResultsForText,
          noResultsIcon, noResultsNewSearchText, progressBar, pullToRefresh, recyclerView, title,
          toolbar);
    }
    // getResourceName turns the numeric id back into its full resource name in package:type/entry
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that wants to catch a failed bind
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
