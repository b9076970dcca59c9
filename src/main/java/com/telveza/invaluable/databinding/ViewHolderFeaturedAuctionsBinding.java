/*
 * Inflates and binds the view_holder_featured_auctions layout: a LinearLayout root holding a
 * ViewPager, a play/pause image, a Material TabLayout, a title and an underlined view-all text.
 * The inflate overloads inflate without attaching, optionally add the root to parent, and delegate
 * to bind. bind looks up the five children in a fixed order and throws with the name of the first
 * one it cannot find.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class ViewHolderFeaturedAuctionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pager and tabLayout are separate views bound independently; nothing here connects them to each
   * other.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatImageView playPauseImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FontTextView title;

  /**
   * Uses the project's UnderlinedFontTextView type, so the view with ID view_all must be of that
   * class or a subclass.
   */
  @NonNull
  public final UnderlinedFontTextView viewAll;

  /**
   * Private constructor: only bind creates instances, after every child has been found non-null.
   */
  private ViewHolderFeaturedAuctionsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull AppCompatImageView playPauseImage, @NonNull TabLayout tabLayout,
      @NonNull FontTextView title, @NonNull UnderlinedFontTextView viewAll) {
    this.rootView = rootView;
    this.pager = pager;
    this.playPauseImage = playPauseImage;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFeaturedAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFeaturedAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the LinearLayout root for bind. attachToParent true relies on
    // parent being non-null for addView below.
    View root = inflater.inflate(R.layout.view_holder_featured_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFeaturedAuctionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups stop at the first null, with id left on that lookup. For example, if tab_layout is
    // absent, pager and play_pause_image have already been found, but title and view_all are never
    // searched and tab_layout is reported.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.play_pause_image;
      AppCompatImageView playPauseImage = ViewBindings.findChildViewById(rootView, id);
      if (playPauseImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The view with this ID must be the Material library's TabLayout for the generic lookup to
      // return it as this type.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_all;
      UnderlinedFontTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root is cast, not looked up, and must
      // be a LinearLayout.
      return new ViewHolderFeaturedAuctionsBinding((LinearLayout) rootView, pager, playPauseImage,
          tabLayout, title, viewAll);
    }
    // Converts the failing int ID into its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
