/*
 * Binds the artist row layout, a LinearLayout root holding a name text view, a following icon and
 * its FrameLayout background. The inflate overloads both delegate to bind, which finds the three
 * children by id and treats the root itself as mainLayout. A missing child stops bind at the first
 * one absent and throws with that id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.TightTextView;

public final class ViewHolderPersonalizeArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TightTextView artistName;

  @NonNull
  public final AppCompatImageView followingIcon;

  @NonNull
  public final FrameLayout iconBackground;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Reached only from bind once all three lookups have succeeded.
   */
  private ViewHolderPersonalizeArtistBinding(@NonNull LinearLayout rootView,
      @NonNull TightTextView artistName, @NonNull AppCompatImageView followingIcon,
      @NonNull FrameLayout iconBackground, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.followingIcon = followingIcon;
    this.iconBackground = iconBackground;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPersonalizeArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPersonalizeArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root is the LinearLayout itself, then added to the
    // parent only on request.
    View root = inflater.inflate(R.layout.view_holder_personalize_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPersonalizeArtistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run artist_name, following_icon, icon_background; if the first two exist but
      // icon_background does not, the exception names icon_background.
      id = R.id.artist_name;
      TightTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.following_icon;
      AppCompatImageView followingIcon = ViewBindings.findChildViewById(rootView, id);
      if (followingIcon == null) {
        break missingId;
      }

      id = R.id.icon_background;
      FrameLayout iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      // mainLayout is not looked up by id; it is the root cast again, so mainLayout and getRoot
      // return the same object.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ViewHolderPersonalizeArtistBinding((LinearLayout) rootView, artistName,
          followingIcon, iconBackground, mainLayout);
    }
    // Reached only after a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
