/*
 * Gives typed references to the views of the home layout so callers never look them up by id
 * themselves. Callers either inflate the layout resource through one of the two inflate methods or
 * hand an already inflated root to bind. bind checks each required child in a fixed order and
 * stops at the first one that is absent. A missing child ends in a NullPointerException that names
 * that child's resource. Otherwise every reference goes to the private constructor and stays fixed
 * for the life of the binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

/**
 * Every view field is final and non-null once construction succeeds, so a holder of the binding
 * can use any field without checking it.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final UnderlinedFontTextView environment;

  @NonNull
  public final ProgressBar firstLoadProgressBar;

  /**
   * This is the same object as the root, cast in bind, not a separately found child.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final FontEditText searchEditText;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final UnderlinedFontTextView signIn;

  @NonNull
  public final AppCompatImageView title;

  @NonNull
  public final FontTextView welcomeDescription;

  @NonNull
  public final FontTextView welcomeHeader;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull UnderlinedFontTextView environment,
      @NonNull ProgressBar firstLoadProgressBar, @NonNull CoordinatorLayout mainContent,
      @NonNull ProgressBar progress, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout search,
      @NonNull FontEditText searchEditText, @NonNull AppCompatImageView settings,
      @NonNull UnderlinedFontTextView signIn, @NonNull AppCompatImageView title,
      @NonNull FontTextView welcomeDescription, @NonNull FontTextView welcomeHeader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.environment = environment;
    this.firstLoadProgressBar = firstLoadProgressBar;
    this.mainContent = mainContent;
    this.progress = progress;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchEditText = searchEditText;
    this.settings = settings;
    this.signIn = signIn;
    this.title = title;
    this.welcomeDescription = welcomeDescription;
    this.welcomeHeader = welcomeHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Callers usually pass this root to the fragment or activity as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the root returned here
    // is the layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, but lookups search only below the root, so attaching does
    // not change what is found.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from anywhere in this labeled block skips the return and lands on the throw below.
    // At that point id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.environment;
      UnderlinedFontTextView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.first_load_progress_bar;
      ProgressBar firstLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firstLoadProgressBar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails here with a
      // ClassCastException, not with the missing-view message.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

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

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      FontEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sign_in;
      UnderlinedFontTextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.welcome_description;
      FontTextView welcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDescription == null) {
        break missingId;
      }

      id = R.id.welcome_header;
      FontTextView welcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHeader == null) {
        break missingId;
      }

      // This is reached only when all thirteen child lookups found a view.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout, environment,
          firstLoadProgressBar, mainContent, progress, pullToRefresh, recyclerView, search,
          searchEditText, settings, signIn, title, welcomeDescription, welcomeHeader);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // if the search child were absent, the message would end in the name of the search id instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
