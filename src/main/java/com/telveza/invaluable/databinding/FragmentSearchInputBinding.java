/*
 * Binds the fragment_search_input layout to typed fields for its search box, cancel and
 * clear-history links, recent-search list, hit list and empty-state text. inflate creates the tree
 * with the layout's own root and hands it to bind, which resolves each child by id and builds the
 * instance through the private constructor. rootLayout is not looked up but is the root itself, so
 * it and getRoot() are one object. Any absent id makes bind throw, naming the first missing view.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentSearchInputBinding implements ViewBinding {
  /**
   * Set from the cast root in bind; a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderlinedFontTextView cancel;

  @NonNull
  public final UnderlinedFontTextView clearSearchHistory;

  @NonNull
  public final RecyclerView hits;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FontTextView noSearchesText;

  @NonNull
  public final LinearLayout recentSearchesLayout;

  /**
   * The same LinearLayout as rootView: bind assigns the root here rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout search;

  /**
   * This is the AppCompat SearchView, so a layout that puts the platform android.widget.SearchView
   * under this id would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentSearchInputBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlinedFontTextView cancel, @NonNull UnderlinedFontTextView clearSearchHistory,
      @NonNull RecyclerView hits, @NonNull AppCompatImageView iconSearch, @NonNull ListView listView,
      @NonNull FontTextView noSearchesText, @NonNull LinearLayout recentSearchesLayout,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout search,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearSearchHistory = clearSearchHistory;
    this.hits = hits;
    this.iconSearch = iconSearch;
    this.listView = listView;
    this.noSearchesText = noSearchesText;
    this.recentSearchesLayout = recentSearchesLayout;
    this.rootLayout = rootLayout;
    this.search = search;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_search_input, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id tracks the lookup in progress, so the error below reports whichever required view was
    // missing first in this order. For example, with both hits and search absent, hits is named.
    missingId: {
      id = R.id.cancel;
      UnderlinedFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_search_history;
      UnderlinedFontTextView clearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchHistory == null) {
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

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_searches_text;
      FontTextView noSearchesText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchesText == null) {
        break missingId;
      }

      id = R.id.recent_searches_layout;
      LinearLayout recentSearchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesLayout == null) {
        break missingId;
      }

      // No id is set for this step, so it can never be the cause of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentSearchInputBinding((LinearLayout) rootView, cancel, clearSearchHistory,
          hits, iconSearch, listView, noSearchesText, recentSearchesLayout, rootLayout, search,
          searchView);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
