/*
 * Gives typed access to a single TextView, actorName, inside the MaterialCardView-rooted
 * list_item_algolia layout. Both inflate overloads, and callers holding a root, lead to bind,
 * which finds the TextView by ID and wraps it with the root. getRoot returns the card itself.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telveza.invaluable.R;

public final class ListItemAlgoliaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Never null in a built instance, since bind returns only after finding it.
   */
  @NonNull
  public final TextView actorName;

  private ListItemAlgoliaBinding(@NonNull MaterialCardView rootView, @NonNull TextView actorName) {
    this.rootView = rootView;
    this.actorName = actorName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlgoliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_algolia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlgoliaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no descendant has this ID, control leaves the block and the exception below names
      // actorName's resource; the root is then never cast.
      id = R.id.actorName;
      TextView actorName = ViewBindings.findChildViewById(rootView, id);
      if (actorName == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView, matching the return type of getRoot.
      return new ListItemAlgoliaBinding((MaterialCardView) rootView, actorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
