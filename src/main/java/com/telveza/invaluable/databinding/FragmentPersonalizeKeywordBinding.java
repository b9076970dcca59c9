/*
 * Binds the keyword personalization layout, whose root is a CoordinatorLayout, to typed fields for
 * its thirteen child views plus the root. Both inflate overloads create the view tree and pass its
 * root to bind, which can also be called directly on an existing tree. bind checks each expected
 * child in a fixed order and either returns a fully filled binding or throws a
 * NullPointerException that names the first child it could not find. A caller therefore never
 * receives a binding with a null field.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentPersonalizeKeywordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as FrameLayout, so callers get only FrameLayout members through this field, unlike
   * topSection, which is typed CardView.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final FontTextView headerDescription;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final FontButton next;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root returned by getRoot; bind fills it by a cast rather than a lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FontEditText searchKeywordEditText;

  @NonNull
  public final UnderlinedFontTextView skip;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final CardView topSection;

  /**
   * Reachable only from bind; the arguments are stored as given with no checks here, because bind
   * has already rejected any null.
   */
  private FragmentPersonalizeKeywordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView back,
      @NonNull FrameLayout cardView, @NonNull AppCompatImageView clear,
      @NonNull FontTextView headerDescription, @NonNull FontTextView headerTitle,
      @NonNull FontButton next, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout rootLayout, @NonNull FontEditText searchKeywordEditText,
      @NonNull UnderlinedFontTextView skip, @NonNull FontTextView title,
      @NonNull CardView topSection) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.cardView = cardView;
    this.clear = clear;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.next = next;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.searchKeywordEditText = searchKeywordEditText;
    this.skip = skip;
    this.title = title;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false, which leaves
   * the returned root unattached.
   */
  @NonNull
  public static FragmentPersonalizeKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizeKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next step, because
    // inflating with attach set would return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.fragment_personalize_keyword, parent, false);
    // Callers must pass a non-null parent whenever this flag is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If, say, next is missing, the six lookups before it succeed, id is set to R.id.next and the
   * exception names next; recyclerView and the views after it are never searched.
   */
  @NonNull
  public static FragmentPersonalizeKeywordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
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

      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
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

      id = R.id.next;
      FontButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by cast, not by id; this cast throws ClassCastException when the root is
      // not a CoordinatorLayout.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.searchKeywordEditText;
      FontEditText searchKeywordEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordEditText == null) {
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

      // The root is cast once more for the private rootView, so rootView and rootLayout refer to
      // one object.
      return new FragmentPersonalizeKeywordBinding((CoordinatorLayout) rootView, appBarLayout, back,
          cardView, clear, headerDescription, headerTitle, next, progress, recyclerView, rootLayout,
          searchKeywordEditText, skip, title, topSection);
    }
    // getResourceName turns the stored int back into a resource name of the form
    // package:type/entry, so the message is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
