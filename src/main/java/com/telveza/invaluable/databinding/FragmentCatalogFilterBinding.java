/*
 * Gives typed access to the views of the catalog filter layout: a FrameLayout root and thirteen
 * named children, among them the keyword field, its search and clear icons, a RecyclerView list
 * and the apply, reset and cancel controls. Both inflate methods build the tree from
 * R.layout.fragment_catalog_filter and pass it to bind. bind looks up each child by id in a fixed
 * order, stops at the first one not found and throws a NullPointerException naming that id. Only
 * when every lookup succeeds does it pass the views to the private constructor. The binding holds
 * nothing but these final view references.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentCatalogFilterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which ViewBinding requires; every public field below
   * is a descendant of this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontButton applyFilters;

  @NonNull
  public final UnderlinedFontTextView cancel;

  @NonNull
  public final AppCompatImageView iconClear;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final FontEditText keyword;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FontTextView listTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final UnderlinedFontTextView reset;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final CardView searchThisAuctionSection;

  @NonNull
  public final FontTextView title;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores the references.
   */
  private FragmentCatalogFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FontButton applyFilters, @NonNull UnderlinedFontTextView cancel,
      @NonNull AppCompatImageView iconClear, @NonNull AppCompatImageView iconSearch,
      @NonNull FontEditText keyword, @NonNull RecyclerView list, @NonNull FontTextView listTitle,
      @NonNull ProgressBar progressBar, @NonNull UnderlinedFontTextView reset,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout search,
      @NonNull CardView searchThisAuctionSection, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.applyFilters = applyFilters;
    this.cancel = cancel;
    this.iconClear = iconClear;
    this.iconSearch = iconSearch;
    this.keyword = keyword;
    this.list = list;
    this.listTitle = listTitle;
    this.progressBar = progressBar;
    this.reset = reset;
    this.scrollView = scrollView;
    this.search = search;
    this.searchThisAuctionSection = searchThisAuctionSection;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root element are not turned into layout params for
   * it.
   */
  @NonNull
  public static FragmentCatalogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so it can build layout params for the root;
   * attaching is done separately below. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentCatalogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_filter, parent, false);
    // Attaching by hand keeps root as the inflated layout. Inflating with attachToRoot true would
    // return the parent instead, and bind needs the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast in the return statement throws ClassCastException.
   * Each child is searched for below rootView, not at rootView itself.
   */
  @NonNull
  public static FragmentCatalogFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being tried, so a break leaves it naming the view that was not found,
    // and later views are not looked up. If apply_filters through icon_search are found but
    // keyword is not, the block exits with id set to R.id.keyword, and the exception names that
    // resource.
    missingId: {
      id = R.id.apply_filters;
      FontButton applyFilters = ViewBindings.findChildViewById(rootView, id);
      if (applyFilters == null) {
        break missingId;
      }

      id = R.id.cancel;
      UnderlinedFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.keyword;
      FontEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_title;
      FontTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset;
      UnderlinedFontTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_this_auction_section;
      CardView searchThisAuctionSection = ViewBindings.findChildViewById(rootView, id);
      if (searchThisAuctionSection == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, so every field is non-null as its
      // annotation promises.
      return new FragmentCatalogFilterBinding((FrameLayout) rootView, applyFilters, cancel,
          iconClear, iconSearch, keyword, list, listTitle, progressBar, reset, scrollView, search,
          searchThisAuctionSection, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
