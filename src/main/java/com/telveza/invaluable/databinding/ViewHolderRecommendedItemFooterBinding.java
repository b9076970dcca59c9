/*
 * Holds the footer of the recommended items list: a LinearLayout root with a horizontal progress
 * view, a load-more text and a viewed-count text. inflate loads the layout and passes it to bind.
 * bind looks up the three children in a fixed order and throws a NullPointerException naming the
 * first one missing. Only after all three are found does it build the binding. The root has no
 * field of its own apart from the private one behind getRoot.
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
import com.telveza.invaluable.widget.HorizontalProgressView;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderRecommendedItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalProgressView horizontalProgress;

  @NonNull
  public final FontTextView loadMore;

  @NonNull
  public final FontTextView youVeViewedXOfYItems;

  private ViewHolderRecommendedItemFooterBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalProgressView horizontalProgress, @NonNull FontTextView loadMore,
      @NonNull FontTextView youVeViewedXOfYItems) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.loadMore = loadMore;
    this.youVeViewedXOfYItems = youVeViewedXOfYItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRecommendedItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the footer is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecommendedItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_recommended_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRecommendedItemFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it on the missing view; if load_more is
    // absent, the message names load_more and the viewed-count text is never looked up.
    missingId: {
      id = R.id.horizontal_progress;
      HorizontalProgressView horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.load_more;
      FontTextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.you_ve_viewed_x_of_y_items;
      FontTextView youVeViewedXOfYItems = ViewBindings.findChildViewById(rootView, id);
      if (youVeViewedXOfYItems == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new ViewHolderRecommendedItemFooterBinding((LinearLayout) rootView, horizontalProgress,
          loadMore, youVeViewedXOfYItems);
    }
    // Resolves the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
