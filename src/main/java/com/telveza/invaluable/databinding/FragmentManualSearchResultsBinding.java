/*
 * Turns the search-results layout, rooted at a CoordinatorLayout, into one object holding 27 typed
 * child references plus the root. inflate creates the tree from
 * R.layout.fragment_manual_search_results and passes it to bind. bind resolves every child by id
 * in field-name order, and either builds the binding or throws a NullPointerException that names
 * the first absent id. The constructor is private and bind rejects any null lookup, so every
 * public field of an instance refers to a view found in the bound tree.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentManualSearchResultsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Declared as plain View, so the layout may put any widget class under this id without breaking
   * the lookup.
   */
  @NonNull
  public final View collapsingToolbarBottomDivider;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ScrollView emptyFilterResults;

  @NonNull
  public final FontTextView emptyStateFollow;

  @NonNull
  public final LinearLayout emptyStateFollowBgLayout;

  @NonNull
  public final AppCompatImageView emptyStateFollowIcon;

  @NonNull
  public final FrameLayout emptyStateFollowLayout;

  /**
   * One of two RecyclerViews, each bound from its own id: filters_recycler_view here and
   * recycler_view further down. Swapping those ids in the layout would swap which list each field
   * reaches.
   */
  @NonNull
  public final RecyclerView filtersRecyclerView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final FontTextView followText;

  @NonNull
  public final AppCompatImageView iconClear;

  @NonNull
  public final AppCompatImageView iconSearch;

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
  public final RelativeLayout search;

  @NonNull
  public final FontEditText searchEditText;

  /**
   * This is the appcompat Toolbar class. If the layout declares a Toolbar class that is not this
   * one or a subclass under this id, bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * An androidx.legacy Space, bound from R.id.topView, which is the only camel-case id among these
   * lookups. Renaming it in the layout means changing the reference in bind as well.
   */
  @NonNull
  public final Space topView;

  @NonNull
  public final FloatingActionButton upArrow;

  /**
   * Only copies references and checks nothing itself. It relies on bind having already rejected
   * every null lookup, and since it is private, bind is the only way to obtain an instance.
   */
  private FragmentManualSearchResultsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView back,
      @NonNull View collapsingToolbarBottomDivider,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ScrollView emptyFilterResults, @NonNull FontTextView emptyStateFollow,
      @NonNull LinearLayout emptyStateFollowBgLayout,
      @NonNull AppCompatImageView emptyStateFollowIcon,
      @NonNull FrameLayout emptyStateFollowLayout, @NonNull RecyclerView filtersRecyclerView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull LinearLayout followButton,
      @NonNull AppCompatImageView followIcon, @NonNull FontTextView followText,
      @NonNull AppCompatImageView iconClear, @NonNull AppCompatImageView iconSearch,
      @NonNull FontTextView noResultsForText, @NonNull AppCompatImageView noResultsIcon,
      @NonNull FontTextView noResultsNewSearchText, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout search, @NonNull FontEditText searchEditText,
      @NonNull Toolbar toolbar, @NonNull Space topView, @NonNull FloatingActionButton upArrow) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.collapsingToolbarBottomDivider = collapsingToolbarBottomDivider;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyFilterResults = emptyFilterResults;
    this.emptyStateFollow = emptyStateFollow;
    this.emptyStateFollowBgLayout = emptyStateFollowBgLayout;
    this.emptyStateFollowIcon = emptyStateFollowIcon;
    this.emptyStateFollowLayout = emptyStateFollowLayout;
    this.filtersRecyclerView = filtersRecyclerView;
    this.flexboxLayout = flexboxLayout;
    this.followButton = followButton;
    this.followIcon = followIcon;
    this.followText = followText;
    this.iconClear = iconClear;
    this.iconSearch = iconSearch;
    this.noResultsForText = noResultsForText;
    this.noResultsIcon = noResultsIcon;
    this.noResultsNewSearchText = noResultsNewSearchText;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
    this.topView = topView;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the exact view that was passed to bind, cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentManualSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets default layout parameters from the inflater
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. The
    // parent, if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_manual_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentManualSearchResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is reassigned
    // before each lookup, so at the break it holds exactly the id whose view was not found.
    missingId: {
      // Example: if app_bar_layout and up_arrow are both absent, the very first step breaks, and
      // the message names only app_bar_layout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_bottom_divider;
      View collapsingToolbarBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarBottomDivider == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // findChildViewById returns whatever view carries the id, and the declared variable type
      // decides the cast. A view of a different class therefore throws ClassCastException here
      // instead of taking the missing-id path.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.empty_filter_results;
      ScrollView emptyFilterResults = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilterResults == null) {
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

      id = R.id.filters_recycler_view;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      // FlexboxLayout comes from the external flexbox library, so the layout must declare that
      // same class or a subclass under flexbox_layout.
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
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

      id = R.id.icon_clear;
      AppCompatImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.icon_search;
      AppCompatImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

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

      // search and search_edit_text are separate ids. Both must exist, and a layout holding only
      // one still fails at the other.
      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      FontEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      Space topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The last of 27 checks. Reaching the constructor call below means every child id was found.
      id = R.id.up_arrow;
      FloatingActionButton upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed. A root that is not a CoordinatorLayout,
      // with every id present, throws ClassCastException here, while a missing id is always
      // reported first.
      return new FragmentManualSearchResultsBinding((CoordinatorLayout) rootView, appBarLayout,
          back, collapsingToolbarBottomDivider, collapsingToolbarLayout, emptyFilterResults,
          emptyStateFollow, emptyStateFollowBgLayout, emptyStateFollowIcon, emptyStateFollowLayout,
          filtersRecyclerView, flexboxLayout, followButton, followIcon, followText, iconClear,
          iconSearch, noResultsForText, noResultsIcon, noResultsNewSearchText, progressBar,
          pullToRefresh, recyclerView, search, searchEditText, toolbar, topView, upArrow);
    }
    // id still holds the value set just before the failed lookup, because each break skips all
    // later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
