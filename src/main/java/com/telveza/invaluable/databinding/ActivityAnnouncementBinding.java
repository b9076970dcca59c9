/*
 * Binds the views of the activity_announcement layout to typed final fields, so callers can reach
 * them without their own lookups. The inflate overloads inflate the layout and pass its root to
 * bind; a caller with an already inflated hierarchy calls bind directly. bind looks up all
 * seventeen child views by ID and throws at the first one that is absent. Only when every lookup
 * succeeds does it call the private constructor. The resulting object holds nothing but these
 * references.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;
import com.rd.PageIndicatorView;

public final class ActivityAnnouncementBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView betaBadge;

  @NonNull
  public final Space betaBadgeSpace;

  @NonNull
  public final LinearLayout bottomPinnedLayout;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final UnderlinedFontTextView dummyLearnMore;

  @NonNull
  public final FontTextView dummyLongestDescription;

  @NonNull
  public final FontTextView dummyTitle;

  @NonNull
  public final FontButton next;

  @NonNull
  public final PageIndicatorView pageIndicatorLargeDevice;

  @NonNull
  public final LinearLayout pageIndicatorLargeDeviceContainer;

  @NonNull
  public final PageIndicatorView pageIndicatorSmallDevice;

  @NonNull
  public final LinearLayout scrollableContent;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is a
   * non-null view found under the root; the constructor itself does no checks and only stores
   * references.
   */
  private ActivityAnnouncementBinding(@NonNull FrameLayout rootView, @NonNull TextView betaBadge,
      @NonNull Space betaBadgeSpace, @NonNull LinearLayout bottomPinnedLayout,
      @NonNull AppCompatImageView close, @NonNull UnderlinedFontTextView dummyLearnMore,
      @NonNull FontTextView dummyLongestDescription, @NonNull FontTextView dummyTitle,
      @NonNull FontButton next, @NonNull PageIndicatorView pageIndicatorLargeDevice,
      @NonNull LinearLayout pageIndicatorLargeDeviceContainer,
      @NonNull PageIndicatorView pageIndicatorSmallDevice, @NonNull LinearLayout scrollableContent,
      @NonNull ScrollView scrollview, @NonNull View shadow, @NonNull LinearLayout textContainer,
      @NonNull CardView toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.betaBadge = betaBadge;
    this.betaBadgeSpace = betaBadgeSpace;
    this.bottomPinnedLayout = bottomPinnedLayout;
    this.close = close;
    this.dummyLearnMore = dummyLearnMore;
    this.dummyLongestDescription = dummyLongestDescription;
    this.dummyTitle = dummyTitle;
    this.next = next;
    this.pageIndicatorLargeDevice = pageIndicatorLargeDevice;
    this.pageIndicatorLargeDeviceContainer = pageIndicatorLargeDeviceContainer;
    this.pageIndicatorSmallDevice = pageIndicatorSmallDevice;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
    this.shadow = shadow;
    this.textContainer = textContainer;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers get the
   * layout's root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container is available to build the
   * root's layout parameters; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise addView throws
   * NullPointerException; when it is false, parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which bind
    // needs as its rootView; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the descendants of rootView
   * but not rootView itself. The method throws NullPointerException naming the first absent ID,
   * and ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block can report it; the return inside is reached only when all
    // seventeen views were found.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported: if beta_badge is
      // found but beta_badge_space is not, id stays at R.id.beta_badge_space and the later IDs are
      // never tried.
      id = R.id.beta_badge;
      TextView betaBadge = ViewBindings.findChildViewById(rootView, id);
      if (betaBadge == null) {
        break missingId;
      }

      id = R.id.beta_badge_space;
      Space betaBadgeSpace = ViewBindings.findChildViewById(rootView, id);
      if (betaBadgeSpace == null) {
        break missingId;
      }

      id = R.id.bottom_pinned_layout;
      LinearLayout bottomPinnedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPinnedLayout == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dummy_learn_more;
      UnderlinedFontTextView dummyLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (dummyLearnMore == null) {
        break missingId;
      }

      id = R.id.dummy_longest_description;
      FontTextView dummyLongestDescription = ViewBindings.findChildViewById(rootView, id);
      if (dummyLongestDescription == null) {
        break missingId;
      }

      id = R.id.dummy_title;
      FontTextView dummyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dummyTitle == null) {
        break missingId;
      }

      id = R.id.next;
      FontButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.page_indicator_large_device;
      PageIndicatorView pageIndicatorLargeDevice = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLargeDevice == null) {
        break missingId;
      }

      id = R.id.page_indicator_large_device_container;
      LinearLayout pageIndicatorLargeDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLargeDeviceContainer == null) {
        break missingId;
      }

      id = R.id.page_indicator_small_device;
      PageIndicatorView pageIndicatorSmallDevice = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorSmallDevice == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes that the layout's root element is a FrameLayout, which is the type
      // getRoot returns.
      return new ActivityAnnouncementBinding((FrameLayout) rootView, betaBadge, betaBadgeSpace,
          bottomPinnedLayout, close, dummyLearnMore, dummyLongestDescription, dummyTitle, next,
          pageIndicatorLargeDevice, pageIndicatorLargeDeviceContainer, pageIndicatorSmallDevice,
          scrollableContent, scrollview, shadow, textContainer, toolbar, viewPager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // close view yields a message ending in "id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
