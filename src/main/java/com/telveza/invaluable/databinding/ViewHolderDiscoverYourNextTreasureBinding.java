/*
 * Inflates and binds the view_holder_discover_your_next_treasure layout: a LinearLayout root
 * holding a FontButton and a FrameLayout found by ID. Both inflate overloads end in bind. bind
 * looks up each required child in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;

public final class ViewHolderDiscoverYourNextTreasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is non-null whenever a binding exists, because bind throws rather than construct
   * one with a missing child.
   */
  @NonNull
  public final FontButton browseCuratedCollection;

  @NonNull
  public final FrameLayout videoLayout;

  private ViewHolderDiscoverYourNextTreasureBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton browseCuratedCollection, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.browseCuratedCollection = browseCuratedCollection;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDiscoverYourNextTreasureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDiscoverYourNextTreasureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which is what bind expects. When attachToParent is true, the root is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_holder_discover_your_next_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDiscoverYourNextTreasureBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // set to that lookup's ID. Only the return inside the block leaves normally.
    missingId: {
      id = R.id.browse_curated_collection;
      FontButton browseCuratedCollection = ViewBindings.findChildViewById(rootView, id);
      if (browseCuratedCollection == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is cast, not looked up, and must be a
      // LinearLayout.
      return new ViewHolderDiscoverYourNextTreasureBinding((LinearLayout) rootView,
          browseCuratedCollection, videoLayout);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message names
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
