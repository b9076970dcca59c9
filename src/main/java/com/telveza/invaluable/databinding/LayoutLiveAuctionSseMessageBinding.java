/*
 * Binds the views of one live-auction message layout, whose root is a RelativeLayout, to typed
 * public fields so callers need no lookups of their own. Both inflate methods end in bind, and
 * bind can also take a root that is already inflated. bind finds each required child by id in a
 * fixed order and stops at the first one that is missing. That id becomes a NullPointerException
 * naming the resource.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class LayoutLiveAuctionSseMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View connector;

  @NonNull
  public final FrameLayout imageAndDividerLayout;

  /**
   * Holds the same object as the private root, because bind assigns the root itself here instead
   * of looking up a child.
   */
  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final LinearLayout messagesLayout;

  @NonNull
  public final AppCompatImageView sseIcon;

  @NonNull
  public final FontTextView sseMainMessage;

  @NonNull
  public final FontTextView sseSubMessage;

  private LayoutLiveAuctionSseMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull View connector, @NonNull FrameLayout imageAndDividerLayout,
      @NonNull RelativeLayout messageLayout, @NonNull LinearLayout messagesLayout,
      @NonNull AppCompatImageView sseIcon, @NonNull FontTextView sseMainMessage,
      @NonNull FontTextView sseSubMessage) {
    this.rootView = rootView;
    this.connector = connector;
    this.imageAndDividerLayout = imageAndDividerLayout;
    this.messageLayout = messageLayout;
    this.messagesLayout = messagesLayout;
    this.sseIcon = sseIcon;
    this.sseMainMessage = sseMainMessage;
    this.sseSubMessage = sseSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAuctionSseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAuctionSseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from that
    // parent without adding it to the parent. The add happens below, and only on request.
    View root = inflater.inflate(R.layout.layout_live_auction_sse_message, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAuctionSseMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each failed lookup leaves the missing view's id in id, so the code after this block reports
    // the first absent view in lookup order. Views after it are never checked.
    missingId: {
      id = R.id.connector;
      View connector = ViewBindings.findChildViewById(rootView, id);
      if (connector == null) {
        break missingId;
      }

      id = R.id.image_and_divider_layout;
      FrameLayout imageAndDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageAndDividerLayout == null) {
        break missingId;
      }

      // This step does no lookup and cannot break out, but a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout messageLayout = (RelativeLayout) rootView;

      id = R.id.messages_layout;
      LinearLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      id = R.id.sse_icon;
      AppCompatImageView sseIcon = ViewBindings.findChildViewById(rootView, id);
      if (sseIcon == null) {
        break missingId;
      }

      id = R.id.sse__main_message;
      FontTextView sseMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (sseMainMessage == null) {
        break missingId;
      }

      id = R.id.sse_sub_message;
      FontTextView sseSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (sseSubMessage == null) {
        break missingId;
      }

      return new LayoutLiveAuctionSseMessageBinding((RelativeLayout) rootView, connector,
          imageAndDividerLayout, messageLayout, messagesLayout, sseIcon, sseMainMessage,
          sseSubMessage);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
