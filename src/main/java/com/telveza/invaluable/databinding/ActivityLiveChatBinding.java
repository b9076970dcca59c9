/*
 * Wraps the activity_live_chat layout: a FrameLayout root with a CardView, an AppCompatImageView,
 * three FontTextViews, a LinearLayout, a ProgressBar, a RecyclerView and a FontButton. inflate
 * produces the tree and passes it to bind, which looks up nine ids in order under the root and
 * fails with the name of the first one missing. The main field needs no lookup because it is the
 * root itself, so main and getRoot() return the same object.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ActivityLiveChatBinding implements ViewBinding {
  /**
   * Same object as main; both are set from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView actionBar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FontTextView conversationsTextView;

  @NonNull
  public final FontTextView emptyView;

  @NonNull
  public final LinearLayout liveChatIcon;

  /**
   * Holds the root under its own field name, so it is never looked up and can never be the
   * reported missing id.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontButton startNewLiveChat;

  @NonNull
  public final FontTextView title;

  private ActivityLiveChatBinding(@NonNull FrameLayout rootView, @NonNull CardView actionBar,
      @NonNull AppCompatImageView back, @NonNull FontTextView conversationsTextView,
      @NonNull FontTextView emptyView, @NonNull LinearLayout liveChatIcon,
      @NonNull FrameLayout main, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull FontButton startNewLiveChat,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.conversationsTextView = conversationsTextView;
    this.emptyView = emptyView;
    this.liveChatIcon = liveChatIcon;
    this.main = main;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.startNewLiveChat = startNewLiveChat;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps only the layout params its own attributes produce.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it,
    // and makes it return the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_live_chat, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload passes false and
      // never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveChatBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      CardView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.conversations_textView;
      FontTextView conversationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (conversationsTextView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FontTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.live_chat_icon;
      LinearLayout liveChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveChatIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast placed before the remaining lookups, so a root that is not a
      // FrameLayout throws ClassCastException here, ahead of any missing-id error for progress_bar
      // onward.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_new_live_chat;
      FontButton startNewLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (startNewLiveChat == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLiveChatBinding((FrameLayout) rootView, actionBar, back,
          conversationsTextView, emptyView, liveChatIcon, main, progressBar, recyclerView,
          startNewLiveChat, title);
    }
    // Example: with every view present except recycler_view, the block exits at that check, and
    // getResourceName turns the id into a string like package:id/recycler_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
