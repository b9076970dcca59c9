/*
 * Binds the fragment_personalize_artist layout, rooted in a CoordinatorLayout, to fourteen typed
 * fields: thirteen are found as children by id, and one is the root itself. Both inflate overloads
 * lead to bind. bind checks the thirteen lookups in order and calls the private constructor only
 * when all succeed, so every public field is non-null on a returned binding. Any missing child
 * aborts with a NullPointerException naming its id.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentPersonalizeArtistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FontButton done;

  @NonNull
  public final FontTextView headerDescription;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final RecyclerView hits;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final ProgressBar progress;

  /**
   * Refers to the same CoordinatorLayout as the private rootView, since bind fills both from one
   * root.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final UnderlinedFontTextView skip;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final CardView topSection;

  /**
   * Private, so instances come only from bind, which passes the root twice: as rootView and as
   * rootLayout.
   */
  private FragmentPersonalizeArtistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView back,
      @NonNull FontButton done, @NonNull FontTextView headerDescription,
      @NonNull FontTextView headerTitle, @NonNull RecyclerView hits,
      @NonNull AppCompatImageView iconSearch, @NonNull ProgressBar progress,
      @NonNull CoordinatorLayout rootLayout, @NonNull RelativeLayout search,
      @NonNull SearchView searchView, @NonNull UnderlinedFontTextView skip,
      @NonNull FontTextView title, @NonNull CardView topSection) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.done = done;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.hits = hits;
    this.iconSearch = iconSearch;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.search = search;
    this.searchView = searchView;
    this.skip = skip;
    this.title = title;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizeArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation. The view is
   * added to it afterward, and only if attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentPersonalizeArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personalize_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizeArtistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup writes id before searching, so leaving the block by break always carries the id
    // of the failed lookup to the code that builds the message.
    missingId: {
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

      id = R.id.done;
      FontButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header_description;
      FontTextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.hits;
      RecyclerView hits = ViewBindings.findChildViewById(rootView, id);
      if (hits == null) {
        break missingId;
      }

      id = R.id.icon_search;
      AppCompatImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      // Lookups run in field order. With progress and skip both absent, id is R.id.progress at the
      // break, so only progress is reported.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast sits between the progress and search lookups. A root of another type
      // therefore throws a ClassCastException before search, search_view, skip, title and
      // top_section are checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The local type picks the type argument of findChildViewById. A search_view child that is
      // not the androidx SearchView fails with a ClassCastException here rather than at this null
      // check.
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.skip;
      UnderlinedFontTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_section;
      CardView topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // Casts rootView a second time for the private field; the earlier cast already ensures this
      // one succeeds.
      return new FragmentPersonalizeArtistBinding((CoordinatorLayout) rootView, appBarLayout, back,
          done, headerDescription, headerTitle, hits, iconSearch, progress, rootLayout, search,
          searchView, skip, title, topSection);
    }
    // Reached only after a break. getResourceName expands the numeric id into its
    // package:type/entry name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
