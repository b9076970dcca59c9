/*
 * Inflates and binds the view_holder_evergage_artist layout: a CardView root holding an artist
 * name, a follow control built from a text, icon and two layouts, an image, and a follower count.
 * The inflate overloads inflate without attaching, optionally add the root to parent, and call
 * bind. bind fetches seven children by ID in a fixed order, failing on the first one missing. The
 * cardView field is taken from the root itself rather than looked up.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderEvergageArtistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView artistName;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so the layout's
   * root carries this ID.
   */
  @NonNull
  public final CardView cardView;

  /**
   * follow, followBgLayout, followIcon and followLayout are four distinct views, each with its own
   * required ID.
   */
  @NonNull
  public final FontTextView follow;

  @NonNull
  public final LinearLayout followBgLayout;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final FrameLayout followLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FontTextView itemFollowersCount;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null and passes
   * the root twice, as rootView and as cardView.
   */
  private ViewHolderEvergageArtistBinding(@NonNull CardView rootView,
      @NonNull FontTextView artistName, @NonNull CardView cardView, @NonNull FontTextView follow,
      @NonNull LinearLayout followBgLayout, @NonNull AppCompatImageView followIcon,
      @NonNull FrameLayout followLayout, @NonNull AppCompatImageView image,
      @NonNull FontTextView itemFollowersCount) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.cardView = cardView;
    this.follow = follow;
    this.followBgLayout = followBgLayout;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.image = image;
    this.itemFollowersCount = itemFollowersCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEvergageArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEvergageArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the CardView root itself, which bind requires. The add below for
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_evergage_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEvergageArtistBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Any failed lookup breaks to the error path after this block with id naming that lookup; only
    // the return inside exits normally.
    missingId: {
      id = R.id.artist_name;
      FontTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      // No lookup is done for cardView, so id still names artist_name at this point. A root that
      // is not a CardView throws ClassCastException here rather than reaching the missing-view
      // message.
      CardView cardView = (CardView) rootView;

      // From here the order decides which ID is reported when several are absent. For example,
      // with both follow_icon and image missing, the break happens at follow_icon and image is
      // never searched.
      id = R.id.follow;
      FontTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_bg_layout;
      LinearLayout followBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (followBgLayout == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      AppCompatImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      FrameLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_followers_count;
      FontTextView itemFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowersCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ViewHolderEvergageArtistBinding((CardView) rootView, artistName, cardView, follow,
          followBgLayout, followIcon, followLayout, image, itemFollowersCount);
    }
    // getResourceName turns the failing int ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
