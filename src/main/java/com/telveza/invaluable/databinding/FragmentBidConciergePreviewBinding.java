/*
 * Binds R.layout.fragment_bid_concierge_preview: a FrameLayout root plus ten required child views,
 * among them a CircleImageView from the de.hdodenhof library and one typed only as View. inflate
 * inflates the layout and passes the root to bind; bind finds every child by id and only then
 * constructs the object, so all fields are non-null. A child missing from the tree makes bind
 * throw a NullPointerException naming its resource id, and no object is built.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentBidConciergePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomPinnedLayout;

  @NonNull
  public final CircleImageView circleView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FontButton continueButton;

  @NonNull
  public final FontTextView introducingBidConcierge;

  @NonNull
  public final LinearLayout scrollableContent;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Typed only as View, so a view of any class under the shadow id satisfies bind. Only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Declared as a CardView, so the view under the toolbar id must be a CardView or a subclass, or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final CardView toolbar;

  private FragmentBidConciergePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomPinnedLayout, @NonNull CircleImageView circleView,
      @NonNull AppCompatImageView close, @NonNull FontButton continueButton,
      @NonNull FontTextView introducingBidConcierge, @NonNull LinearLayout scrollableContent,
      @NonNull ScrollView scrollview, @NonNull View shadow, @NonNull LinearLayout textContainer,
      @NonNull CardView toolbar) {
    this.rootView = rootView;
    this.bottomPinnedLayout = bottomPinnedLayout;
    this.circleView = circleView;
    this.close = close;
    this.continueButton = continueButton;
    this.introducingBidConcierge = introducingBidConcierge;
    this.scrollableContent = scrollableContent;
    this.scrollview = scrollview;
    this.shadow = shadow;
    this.textContainer = textContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBidConciergePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and its layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidConciergePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams for the root.
    // Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bid_concierge_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order, which is alphabetical. With several missing, only the
   * first is named; for example, bottom_pinned_layout would be reported before close.
   */
  @NonNull
  public static FragmentBidConciergePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bottom_pinned_layout;
      LinearLayout bottomPinnedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPinnedLayout == null) {
        break missingId;
      }

      id = R.id.circle_view;
      CircleImageView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continue_button;
      FontButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.introducing_bid_concierge;
      FontTextView introducingBidConcierge = ViewBindings.findChildViewById(rootView, id);
      if (introducingBidConcierge == null) {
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
      // Because the target type is View, this lookup can only fail by returning null, never with a
      // ClassCastException.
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

      // Reached only after all ten lookups succeed. The cast throws a ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentBidConciergePreviewBinding((FrameLayout) rootView, bottomPinnedLayout,
          circleView, close, continueButton, introducingBidConcierge, scrollableContent, scrollview,
          shadow, textContainer, toolbar);
    }
    // id still holds the last id assigned before the break. Its full resource name, such as one
    // ending in id/toolbar, is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
