/*
 * Binds the enhanced filter-options layout, whose root HorizontalScrollView wraps one LinearLayout
 * container. Fields, lookups and failure paths match ViewHolderManualSearchFilterOptionsBinding.
 * Only the inflated layout resource differs, so each binding must be paired with its own layout.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;

public final class ViewHolderManualSearchFilterOptionsEnhancedBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the cast root itself; it is never looked up, so it cannot be reported missing.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  private ViewHolderManualSearchFilterOptionsEnhancedBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout container, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderManualSearchFilterOptionsEnhancedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderManualSearchFilterOptionsEnhancedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params fit the parent. Attachment
    // follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_manual_search_filter_options_enhanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderManualSearchFilterOptionsEnhancedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. If it fails, id still holds R.id.container and the thrown message names
      // it.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      return new ViewHolderManualSearchFilterOptionsEnhancedBinding((HorizontalScrollView) rootView,
          container, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
