/*
 * Gives typed access to the views of the fragment_announcement_past_search layout. It exposes the
 * same ten views under the same names and types as the live-auction binding, but it inflates a
 * different layout. Either inflate overload passes the new root to bind. bind resolves nine ids in
 * a fixed order and throws on the first absent one, so every public field of a built instance is
 * non-null. The root must be a ScrollView and is stored as both rootView and scrollview.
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

public final class FragmentAnnouncementPastSearchBinding implements ViewBinding {
  /**
   * The same object as scrollview, exposed only through getRoot.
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
   * Set from the root by a cast, with no id lookup.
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
   * The constructor is private, so instances exist only after bind has checked every view.
   */
  private FragmentAnnouncementPastSearchBinding(@NonNull ScrollView rootView,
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
   * Returns the ScrollView type so no cast is needed at the call site.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentAnnouncementPastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; addView runs only when
   * attachToParent is true, and in that case the parent must not be null. Attaching happens before
   * bind, so a failing bind leaves the root in the parent.
   */
  @NonNull
  public static FragmentAnnouncementPastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_announcement_past_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id in check order is the one named. For example, if vip_exclusive alone is
   * missing, the eight earlier lookups pass and the last one breaks.
   */
  @NonNull
  public static FragmentAnnouncementPastSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_space_smaller_device;
      // Matches descendants at any depth below rootView.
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

      // The root is the scroll view itself, so a root of another type fails here with
      // ClassCastException.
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

      // Reached only when every lookup succeeded; the cast root fills both rootView and
      // scrollview.
      return new FragmentAnnouncementPastSearchBinding((ScrollView) rootView,
          bottomSpaceSmallerDevice, description, extraSpacingForLargeScreens, image2, learnMore,
          scrollableContent, scrollview, textContainer, title, vipExclusive);
    }
    // id holds the value set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
