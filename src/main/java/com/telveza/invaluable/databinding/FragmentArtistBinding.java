/*
 * Binds the artist screen layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_artist, adds it to a parent only on request, and passes it to bind. bind finds
 * each required child by id and builds one holder with final fields. Callers can also call bind
 * directly on a tree inflated elsewhere. The root must be a CoordinatorLayout and every listed id
 * must exist below it; otherwise bind throws instead of returning a partial binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentArtistBinding implements ViewBinding {
  /**
   * The inflated layout root. bind also stores this same object in mainContent instead of looking
   * that field up by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FontTextView artistName;

  @NonNull
  public final FontTextView availableWorks;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView follow;

  @NonNull
  public final LinearLayout followBgLayout;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final FrameLayout followLayout;

  /**
   * Not found by id: bind casts the root itself into this field, so mainContent and getRoot() are
   * the same object for every instance.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private FragmentArtistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FontTextView artistName,
      @NonNull FontTextView availableWorks, @NonNull AppCompatImageView back,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View divider,
      @NonNull FontTextView follow, @NonNull LinearLayout followBgLayout,
      @NonNull AppCompatImageView followIcon, @NonNull FrameLayout followLayout,
      @NonNull CoordinatorLayout mainContent, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView share, @NonNull FontTextView title, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topContent, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.artistName = artistName;
    this.availableWorks = availableWorks;
    this.back = back;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.follow = follow;
    this.followBgLayout = followBgLayout;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.share = share;
    this.title = title;
    this.toolbar = toolbar;
    this.topContent = topContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows the ViewBinding return type, so callers get the CoordinatorLayout without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the view gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and attaching is done by hand below. This way bind receives the inflated layout root, not
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_artist, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the exception code below, with id still
    // holding the view that was missing. Reaching the return means every lookup succeeded. Lookups
    // run in field order, so only the first missing view is reported. For example, if both follow
    // and share are absent, the message names follow.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches. Its generic result is assigned to the declared
      // type, so a view of another class under this id fails with ClassCastException rather than
      // the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.artist_name;
      FontTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.available_works;
      FontTextView availableWorks = ViewBindings.findChildViewById(rootView, id);
      if (availableWorks == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follow;
      FontTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_bg_layout;
      LinearLayout followBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (followBgLayout == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      AppCompatImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      FrameLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched for, and id is not updated, so this step never
      // reaches the missing-view path. A root of another type throws ClassCastException here,
      // before the remaining lookups run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. The rootView and mainContent fields end
      // up referencing the same object.
      return new FragmentArtistBinding((CoordinatorLayout) rootView, appBarLayout, artistName,
          availableWorks, back, collapsingToolbar, divider, follow, followBgLayout, followIcon,
          followLayout, mainContent, progressBar, share, title, toolbar, topContent, viewPager);
    }
    // getResourceName turns the last recorded id into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view surfaces as NullPointerException, so callers that want to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
