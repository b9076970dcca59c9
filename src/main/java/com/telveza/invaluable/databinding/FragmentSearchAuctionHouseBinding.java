/*
 * Binds R.layout.fragment_search_auction_house: a search text field with clear and back icons, a
 * list view for autocomplete results, and a no-results layout with its icon, all under a
 * FrameLayout root. inflate always passes its freshly inflated root to bind. bind looks up six
 * children by id in field order. Only when all six are present is the holder built; the first
 * missing one aborts with a NullPointerException carrying its resource name.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontEditText;

public final class FragmentSearchAuctionHouseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated top view, cast to FrameLayout in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView autoCompleteResultsListView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView iconClear;

  @NonNull
  public final AppCompatImageView noResultsIcon;

  @NonNull
  public final LinearLayout noSearchResultsLayout;

  @NonNull
  public final FontEditText searchEditText;

  private FragmentSearchAuctionHouseBinding(@NonNull FrameLayout rootView,
      @NonNull ListView autoCompleteResultsListView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView iconClear, @NonNull AppCompatImageView noResultsIcon,
      @NonNull LinearLayout noSearchResultsLayout, @NonNull FontEditText searchEditText) {
    this.rootView = rootView;
    this.autoCompleteResultsListView = autoCompleteResultsListView;
    this.back = back;
    this.iconClear = iconClear;
    this.noResultsIcon = noResultsIcon;
    this.noSearchResultsLayout = noSearchResultsLayout;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAuctionHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAuctionHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would return the parent instead of the layout root. Passing false
    // and adding below keeps bind's argument the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_search_auction_house, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAuctionHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before the search, so if auto_complete_results_list_view is absent, the break
      // leaves id equal to its id and the error below names it.
      id = R.id.auto_complete_results_list_view;
      ListView autoCompleteResultsListView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteResultsListView == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      AppCompatImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.no_results_icon;
      AppCompatImageView noResultsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultsIcon == null) {
        break missingId;
      }

      id = R.id.no_search_results_layout;
      LinearLayout noSearchResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsLayout == null) {
        break missingId;
      }

      // The last lookup; passing it means all six required children exist.
      id = R.id.search_edit_text;
      FontEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; if it is not, this cast throws ClassCastException instead
      // of the missing-view exception.
      return new FragmentSearchAuctionHouseBinding((FrameLayout) rootView,
          autoCompleteResultsListView, back, iconClear, noResultsIcon, noSearchResultsLayout,
          searchEditText);
    }
    // Only the first missing id in field order is reported, even if others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
