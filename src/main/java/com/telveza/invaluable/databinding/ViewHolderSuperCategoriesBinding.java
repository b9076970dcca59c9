/*
 * Wraps the super-categories row in a binding; the row's only required child is a
 * pager-with-indicator layout. inflate builds the view tree and passes its root to bind. bind
 * finds that one child by id and returns the binding, or throws naming the id if the child is
 * absent. getRoot returns the outer LinearLayout for use as the row view.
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
import com.telveza.invaluable.widget.pagerwithindicator.ViewPagerWithIndicatorUnderneathLayout;

public final class ViewHolderSuperCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicator;

  private ViewHolderSuperCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicator) {
    this.rootView = rootView;
    this.viewPagerWithIndicator = viewPagerWithIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSuperCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSuperCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_super_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSuperCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicator;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the pager must sit below the root in the layout.
      id = R.id.view_pager_with_indicator;
      viewPagerWithIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWithIndicator == null) {
        break missingId;
      }

      return new ViewHolderSuperCategoriesBinding((LinearLayout) rootView, viewPagerWithIndicator);
    }
    // Reached only via the break, so id always holds R.id.view_pager_with_indicator here;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
