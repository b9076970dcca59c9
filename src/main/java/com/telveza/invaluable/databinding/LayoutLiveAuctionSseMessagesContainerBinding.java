/*
 * Wraps a layout whose root is a single LinearLayout and exposes that root both through getRoot
 * and as mainContainer, so the two refer to one view. inflate builds the view and hands it to
 * bind. bind does no child lookups, so it fails only on a null root or a root of another type.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveza.invaluable.R;

public final class LayoutLiveAuctionSseMessagesContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContainer;

  private LayoutLiveAuctionSseMessagesContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAuctionSseMessagesContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAuctionSseMessagesContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is left to the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_auction_sse_messages_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAuctionSseMessagesContainerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with an
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout mainContainer = (LinearLayout) rootView;

    return new LayoutLiveAuctionSseMessagesContainerBinding((LinearLayout) rootView, mainContainer
       );
  }
}
