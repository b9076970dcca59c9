/*
 * Gives typed access to the views of the fragment_announcement_vip layout, including three
 * CircleFrameLayout containers, each paired with an AppCompatImageView. Either inflate overload
 * creates the layout and passes its root to bind. bind resolves thirteen ids in a fixed order and
 * throws on the first one that is absent. A built instance therefore has all fourteen public
 * fields non-null. The root must be a ScrollView, and it fills both rootView and scrollview.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.image.CircleFrameLayout;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentAnnouncementVipBinding implements ViewBinding {
  /**
   * The same object as scrollview, kept private for getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Space bottomSpaceSmallerDevice;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final Space extraSpacingForLargeScreens;

  /**
   * Each of image1, image2 and image3 is looked up separately from its image view, so the layout
   * must define both ids of every pair.
   */
  @NonNull
  public final CircleFrameLayout image1;

  @NonNull
  public final AppCompatImageView image1Image;

  @NonNull
  public final CircleFrameLayout image2;

  @NonNull
  public final AppCompatImageView image2Image;

  @NonNull
  public final CircleFrameLayout image3;

  @NonNull
  public final AppCompatImageView image3Image;

  @NonNull
  public final UnderlinedFontTextView learnMore;

  @NonNull
  public final LinearLayout scrollableContent;

  /**
   * Not found by id; bind casts the root into it, so it equals getRoot().
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final FontTextView title;

  /**
   * The constructor is private, so instances come only from bind after all views are checked.
   */
  private FragmentAnnouncementVipBinding(@NonNull ScrollView rootView,
      @NonNull Space bottomSpaceSmallerDevice, @NonNull FontTextView description,
      @NonNull Space extraSpacingForLargeScreens, @NonNull CircleFrameLayout image1,
      @NonNull AppCompatImageView image1Image, @NonNull CircleFrameLayout image2,
      @NonNull AppCompatImageView image2Image, @NonNull CircleFrameLayout image3,
      @NonNull AppCompatImageView image3Image, @NonNull UnderlinedFontTextView learnMore,
      @NonNull LinearLayout scrollableContent, @NonNull ScrollView scrollview,
      @NonNull LinearLayout textContainer, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.bottomSpaceSmallerDevice = bottomSpaceSmallerDevice;
    this.description = description;
    this.extraSpacingForLargeScreens = extraSpacingForLargeScreens;
    this.image1 = image1;
    this.image1Image = image1Image;
    this.image2 = image2;
    this.image2Image = image2Image;
    this.image3 = image3;
    this.image3Image = image3Image;
    this.learnMore = learnMore;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
    this.textContainer = textContainer;
    this.title = title;
  }

  /**
   * Narrows the return type to ScrollView for callers.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container shapes the root's layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragmentAnnouncementVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does, and only when attachToParent is true, which
   * requires a non-null parent. bind runs after the root is attached, so a missing view throws
   * with the root already in the parent.
   */
  @NonNull
  public static FragmentAnnouncementVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_announcement_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if image_2_image is missing, the six lookups before it pass, the seventh breaks
   * with id set to R.id.image_2_image, and the message names that id.
   */
  @NonNull
  public static FragmentAnnouncementVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_space_smaller_device;
      // Searches every descendant of rootView, not only its direct children.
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
      CircleFrameLayout image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // A container's lookup passing does not mean its image view exists; each id is checked on
      // its own.
      id = R.id.image_1_image;
      AppCompatImageView image1Image = ViewBindings.findChildViewById(rootView, id);
      if (image1Image == null) {
        break missingId;
      }

      id = R.id.image_2;
      CircleFrameLayout image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_2_image;
      AppCompatImageView image2Image = ViewBindings.findChildViewById(rootView, id);
      if (image2Image == null) {
        break missingId;
      }

      id = R.id.image_3;
      CircleFrameLayout image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_3_image;
      AppCompatImageView image3Image = ViewBindings.findChildViewById(rootView, id);
      if (image3Image == null) {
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

      // A cast rather than a lookup, so a non-ScrollView root throws ClassCastException here.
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

      // Reached only after all thirteen lookups returned views; rootView is cast again for the
      // private field.
      return new FragmentAnnouncementVipBinding((ScrollView) rootView, bottomSpaceSmallerDevice,
          description, extraSpacingForLargeScreens, image1, image1Image, image2, image2Image,
          image3, image3Image, learnMore, scrollableContent, scrollview, textContainer, title);
    }
    // Resolves the id of the failed lookup into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
