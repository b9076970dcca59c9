/*
 * Binds the lot image item layout, holding its LinearLayout root and the one image view it must
 * contain. inflate passes the new root to bind, which looks the image up among the root's children
 * and either builds the binding or throws naming the missing id.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.image.FixedHeightWidthImageView;

public final class FragmentLotDetailImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedHeightWidthImageView lotImage;

  private FragmentLotDetailImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull FixedHeightWidthImageView lotImage) {
    this.rootView = rootView;
    this.lotImage = lotImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotDetailImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; inflation itself never attaches, so the root is
   * added once, by addView.
   */
  @NonNull
  public static FragmentLotDetailImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lot_detail_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotDetailImageItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.lot_image;
      FixedHeightWidthImageView lotImage = ViewBindings.findChildViewById(rootView, id);
      if (lotImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new FragmentLotDetailImageItemBinding((LinearLayout) rootView, lotImage);
    }
    // Reached only when lotImage was not found, so id still holds R.id.lot_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
