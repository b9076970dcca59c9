/*
 * Binds an artist preview card. It either inflates the layout or accepts an existing tree rooted
 * at a CardView, then keeps the name, image, follower count and follow-control views in final
 * fields. Both inflate overloads route to bind. bind checks each child id in order and throws with
 * the resource name of the first missing id. The root card is reused as cardView rather than
 * looked up.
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

public final class ViewHolderArtistPreviewItemBinding implements ViewBinding {
  /**
   * Same object as cardView, since bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView artistName;

  @NonNull
  public final CardView cardView;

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
   * Only bind calls this, after all lookups succeed. It stores references without touching the
   * views.
   */
  private ViewHolderArtistPreviewItemBinding(@NonNull CardView rootView,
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

  /**
   * With no parent, the root's parent-dependent layout attributes are not applied, and the card is
   * left unattached.
   */
  @NonNull
  public static ViewHolderArtistPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. When attachToParent is true, addView adds it afterwards,
   * so parent must then be non-null.
   */
  @NonNull
  public static ViewHolderArtistPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_artist_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must have a CardView at its root. A lookup whose declared type differs from the view
   * under that id throws ClassCastException from the implicit generic cast.
   */
  @NonNull
  public static ViewHolderArtistPreviewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.artist_name;
      FontTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      // This cast happens after artist_name is checked. A tree lacking artist_name therefore
      // reports that id even if its root is not a CardView.
      CardView cardView = (CardView) rootView;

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

      return new ViewHolderArtistPreviewItemBinding((CardView) rootView, artistName, cardView,
          follow, followBgLayout, followIcon, followLayout, image, itemFollowersCount);
    }
    // Example: a tree that has artist_name, follow and follow_bg_layout but no follow_icon passes
    // three checks and reports follow_icon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
