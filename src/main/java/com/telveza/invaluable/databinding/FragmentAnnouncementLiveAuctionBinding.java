/*
 * Gives typed access to the views of the fragment_announcement_live_auction layout. Either inflate
 * overload creates the layout and hands its root to bind. bind finds nine children by id in a
 * fixed order and fails on the first one that is absent, so a built instance has all ten public
 * fields non-null. The root itself must be a ScrollView and serves as both rootView and
 * scrollview.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentAnnouncementLiveAuctionBinding implements ViewBinding {
  /**
   * Holds the same object as scrollview; only getRoot exposes it under this name.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Space bottomSpaceSmallerDevice;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final Space extraSpacingForLargeScreens;

  @NonNull
  public final FrameLayout image2;

  @NonNull
  public final UnderlinedFontTextView learnMore;

  @NonNull
  public final LinearLayout scrollableContent;

  /**
   * Filled by casting the root rather than by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView vipExclusive;

  /**
   * The constructor is private, so the only way to build an instance is bind, which checks every
   * argument first.
   */
  private FragmentAnnouncementLiveAuctionBinding(@NonNull ScrollView rootView,
      @NonNull Space bottomSpaceSmallerDevice, @NonNull FontTextView description,
      @NonNull Space extraSpacingForLargeScreens, @NonNull FrameLayout image2,
      @NonNull UnderlinedFontTextView learnMore, @NonNull LinearLayout scrollableContent,
      @NonNull ScrollView scrollview, @NonNull LinearLayout textContainer,
      @NonNull FontTextView title, @NonNull FontTextView vipExclusive) {
    this.rootView = rootView;
    this.bottomSpaceSmallerDevice = bottomSpaceSmallerDevice;
    this.description = description;
    this.extraSpacingForLargeScreens = extraSpacingForLargeScreens;
    this.image2 = image2;
    this.learnMore = learnMore;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
    this.textContainer = textContainer;
    this.title = title;
    this.vipExclusive = vipExclusive;
  }

  /**
   * The covariant return lets callers treat the root as a ScrollView directly.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentAnnouncementLiveAuctionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the root is added to parent by hand only when
   * attachToParent is true, which then needs a non-null parent. bind runs after that, so a missing
   * view is reported once the root is already attached.
   */
  @NonNull
  public static FragmentAnnouncementLiveAuctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_announcement_live_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if learn_more is missing, the lookups for bottom_space_smaller_device,
   * description, extra_spacing_for_large_screens and image_2 pass, the fifth breaks, and the
   * exception names learn_more.
   */
  @NonNull
  public static FragmentAnnouncementLiveAuctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_space_smaller_device;
      // The search covers all descendants of rootView, not just its direct children.
      Space bottomSpaceSmallerDevice = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceSmallerDevice == null) {
        break missingId;
      }

      id = R.id.description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.extra_spacing_for_large_screens;
      Space extraSpacingForLargeScreens = ViewBindings.findChildViewById(rootView, id);
      if (extraSpacingForLargeScreens == null) {
        break missingId;
      }

      id = R.id.image_2;
      FrameLayout image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.learn_more;
      UnderlinedFontTextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here rather than the
      // missing-view exception.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_exclusive;
      FontTextView vipExclusive = ViewBindings.findChildViewById(rootView, id);
      if (vipExclusive == null) {
        break missingId;
      }

      // Only reached after all nine lookups returned views.
      return new FragmentAnnouncementLiveAuctionBinding((ScrollView) rootView,
          bottomSpaceSmallerDevice, description, extraSpacingForLargeScreens, image2, learnMore,
          scrollableContent, scrollview, textContainer, title, vipExclusive);
    }
    // Converts the id left by the failed lookup into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
