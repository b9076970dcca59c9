/*
 * Gives typed access to the views of the fragment_announcement_dynamic_pricing layout, so callers
 * avoid their own id lookups and casts. Both inflate overloads create the layout and pass its root
 * to bind. bind finds each of thirteen children by id in a fixed order and builds an instance only
 * when every one is present, so all fourteen public fields are non-null. The root must be a
 * ScrollView, and it is stored twice: as the private rootView and as the public scrollview. Every
 * field is final, so an instance keeps pointing at the same views for its whole life.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentAnnouncementDynamicPricingBinding implements ViewBinding {
  /**
   * Holds the same object as scrollview; it is private here and reached through getRoot, which the
   * ViewBinding contract requires.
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
  public final FrameLayout image1;

  @NonNull
  public final AppCompatImageView image1Background;

  @NonNull
  public final FrameLayout image2;

  @NonNull
  public final AppCompatImageView image2Image;

  @NonNull
  public final LinearLayout scrollableContent;

  /**
   * This field is not found by id: bind fills it by casting the root, so it is the very object
   * getRoot() returns.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final FontTextView subDescription;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final LinearLayout vipPerks;

  @NonNull
  public final LinearLayout whyBidOnInvaluableLayout;

  /**
   * The constructor is private, so instances can come only from bind, after every view has been
   * checked for null.
   */
  private FragmentAnnouncementDynamicPricingBinding(@NonNull ScrollView rootView,
      @NonNull Space bottomSpaceSmallerDevice, @NonNull FontTextView description,
      @NonNull Space extraSpacingForLargeScreens, @NonNull FrameLayout image1,
      @NonNull AppCompatImageView image1Background, @NonNull FrameLayout image2,
      @NonNull AppCompatImageView image2Image, @NonNull LinearLayout scrollableContent,
      @NonNull ScrollView scrollview, @NonNull FontTextView subDescription,
      @NonNull LinearLayout textContainer, @NonNull FontTextView title,
      @NonNull LinearLayout vipPerks, @NonNull LinearLayout whyBidOnInvaluableLayout) {
    this.rootView = rootView;
    this.bottomSpaceSmallerDevice = bottomSpaceSmallerDevice;
    this.description = description;
    this.extraSpacingForLargeScreens = extraSpacingForLargeScreens;
    this.image1 = image1;
    this.image1Background = image1Background;
    this.image2 = image2;
    this.image2Image = image2Image;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
    this.subDescription = subDescription;
    this.textContainer = textContainer;
    this.title = title;
    this.vipPerks = vipPerks;
    this.whyBidOnInvaluableLayout = whyBidOnInvaluableLayout;
  }

  /**
   * Narrows the return type to ScrollView, so callers get the scrolling container without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAnnouncementDynamicPricingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are resolved against it.
   * Attaching happens afterwards through addView, and only when attachToParent is true, which then
   * needs a non-null parent. Because addView runs before bind, a missing view throws after the
   * root is already in the parent.
   */
  @NonNull
  public static FragmentAnnouncementDynamicPricingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_announcement_dynamic_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Which missing id gets reported depends on the order of the checks below. For example, if both
   * image_2 and title are absent, the image_2 lookup breaks first, so id holds R.id.image_2 and
   * the message ends with that resource's name.
   */
  @NonNull
  public static FragmentAnnouncementDynamicPricingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_space_smaller_device;
      // ViewBindings.findChildViewById searches the descendants of rootView, so a view may sit at
      // any depth, not only as a direct child.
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

      id = R.id.image_1;
      FrameLayout image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_1_background;
      AppCompatImageView image1Background = ViewBindings.findChildViewById(rootView, id);
      if (image1Background == null) {
        break missingId;
      }

      id = R.id.image_2;
      FrameLayout image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_2_image;
      AppCompatImageView image2Image = ViewBindings.findChildViewById(rootView, id);
      if (image2Image == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      // This is a cast, not a lookup, because the root is the scroll view itself. A root of any
      // other type fails here with a ClassCastException instead of the missing-view exception.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.sub_description;
      FontTextView subDescription = ViewBindings.findChildViewById(rootView, id);
      if (subDescription == null) {
        break missingId;
      }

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

      id = R.id.vip_perks;
      LinearLayout vipPerks = ViewBindings.findChildViewById(rootView, id);
      if (vipPerks == null) {
        break missingId;
      }

      id = R.id.why_bid_on_invaluable_layout;
      LinearLayout whyBidOnInvaluableLayout = ViewBindings.findChildViewById(rootView, id);
      if (whyBidOnInvaluableLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups above succeeded. rootView is cast again for the
      // private field, giving the same object as scrollview.
      return new FragmentAnnouncementDynamicPricingBinding((ScrollView) rootView,
          bottomSpaceSmallerDevice, description, extraSpacingForLargeScreens, image1,
          image1Background, image2, image2Image, scrollableContent, scrollview, subDescription,
          textContainer, title, vipPerks, whyBidOnInvaluableLayout);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
