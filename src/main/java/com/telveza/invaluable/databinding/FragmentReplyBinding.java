/*
 * Binds R.layout.fragment_reply: an action bar card with back button and title, recipient, subject
 * and date texts, an editable message, a scroll view, a send button, and a progress overlay plus
 * progress bar. bind finds eleven children by id and takes the FrameLayout root itself as
 * mainContent. It returns the holder only when every lookup succeeds. Both inflate overloads route
 * through bind, so any binding they return has all public fields non-null; a missing id instead
 * raises a NullPointerException that names it.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentReplyBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot and also passed in as mainContent, so both
   * refer to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView actionBar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final FontEditText message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressOverlay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FontButton sendMessage;

  @NonNull
  public final FontTextView subject;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView to;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private FragmentReplyBinding(@NonNull FrameLayout rootView, @NonNull CardView actionBar,
      @NonNull AppCompatImageView back, @NonNull FontTextView date,
      @NonNull FrameLayout mainContent, @NonNull FontEditText message,
      @NonNull ProgressBar progress, @NonNull LinearLayout progressOverlay,
      @NonNull ScrollView scrollView, @NonNull FontButton sendMessage,
      @NonNull FontTextView subject, @NonNull FontTextView title, @NonNull FontTextView to) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.date = date;
    this.mainContent = mainContent;
    this.message = message;
    this.progress = progress;
    this.progressOverlay = progressOverlay;
    this.scrollView = scrollView;
    this.sendMessage = sendMessage;
    this.subject = subject;
    this.title = title;
    this.to = to;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached hierarchy with no parent layout params; the caller places getRoot where
    // it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root pointing at the layout's own top view rather than at the parent. The parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_reply, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as the single failure exit. Any failed lookup jumps past the return
    // to the error code below, carrying the id it was searching for.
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

      id = R.id.date;
      FontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // id is not reassigned here, so a later failure such as a missing message view still reports
      // message, not the root.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.message;
      FontEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      LinearLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_message;
      FontButton sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.subject;
      FontTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to;
      FontTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once earlier for mainContent, yielding one
      // FrameLayout in both fields.
      return new FragmentReplyBinding((FrameLayout) rootView, actionBar, back, date, mainContent,
          message, progress, progressOverlay, scrollView, sendMessage, subject, title, to);
    }
    // Turns the last id tried into its full resource name. For example, a missing to view produces
    // a message ending in that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
