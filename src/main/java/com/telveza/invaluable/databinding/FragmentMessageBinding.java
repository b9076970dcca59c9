/*
 * Holds typed references to the views of the fragment_message layout so callers do not repeat id
 * lookups. Callers get an instance only through inflate or bind. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind finds each required child by id and passes
 * them all to the private constructor. All fields are final, so a binding stays tied to one tree,
 * and the layout root must be a FrameLayout because it also serves as mainContent.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private, so other code reaches it only
   * through the ViewBinding interface method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView actionBar;

  @NonNull
  public final AppCompatImageView archive;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView bannerIcon;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final FontTextView bannerText;

  @NonNull
  public final FontTextView bannerTitle;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final FontTextView from;

  @NonNull
  public final FontTextView hint;

  /**
   * This field is not found by id: bind assigns the root view itself here, so it and rootView are
   * the same object.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final AppCompatImageView markUnread;

  @NonNull
  public final FontTextView message;

  @NonNull
  public final AppCompatImageView moveToInbox;

  @NonNull
  public final FontButton reply;

  @NonNull
  public final AppCompatImageView replyShortcut;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FontTextView subject;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. The
   * arguments arrive in the order bind passes them, so adding a view means changing this parameter
   * list and the call in bind together.
   */
  private FragmentMessageBinding(@NonNull FrameLayout rootView, @NonNull CardView actionBar,
      @NonNull AppCompatImageView archive, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView bannerIcon, @NonNull RelativeLayout bannerLayout,
      @NonNull FontTextView bannerText, @NonNull FontTextView bannerTitle,
      @NonNull FontTextView date, @NonNull AppCompatImageView delete, @NonNull FontTextView from,
      @NonNull FontTextView hint, @NonNull FrameLayout mainContent,
      @NonNull AppCompatImageView markUnread, @NonNull FontTextView message,
      @NonNull AppCompatImageView moveToInbox, @NonNull FontButton reply,
      @NonNull AppCompatImageView replyShortcut, @NonNull ScrollView scrollView,
      @NonNull FontTextView subject) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.archive = archive;
    this.back = back;
    this.bannerIcon = bannerIcon;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.bannerTitle = bannerTitle;
    this.date = date;
    this.delete = delete;
    this.from = from;
    this.hint = hint;
    this.mainContent = mainContent;
    this.markUnread = markUnread;
    this.message = message;
    this.moveToInbox = moveToInbox;
    this.reply = reply;
    this.replyShortcut = replyShortcut;
    this.scrollView = scrollView;
    this.subject = subject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is added to no hierarchy and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it from
    // attaching the view. Attaching is done below, and only on request, so the tree is added at
    // most once.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required view is missing, the root is still in
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just
    // searched, so the code after the block reports the first missing view. Reaching the return
    // inside means every lookup succeeded.
    missingId: {
      // Lookups run in field order. For example, if archive and delete were both absent, id would
      // be R.id.archive at the break, and only archive would be named in the error.
      id = R.id.action_bar;
      CardView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.archive;
      AppCompatImageView archive = ViewBindings.findChildViewById(rootView, id);
      if (archive == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      AppCompatImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_text;
      FontTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.banner_title;
      FontTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.date;
      FontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.from;
      FontTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.hint;
      FontTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a FrameLayout throws ClassCastException
      // here, after the ten lookups above have already succeeded.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.mark_unread;
      AppCompatImageView markUnread = ViewBindings.findChildViewById(rootView, id);
      if (markUnread == null) {
        break missingId;
      }

      id = R.id.message;
      FontTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.move_to_inbox;
      AppCompatImageView moveToInbox = ViewBindings.findChildViewById(rootView, id);
      if (moveToInbox == null) {
        break missingId;
      }

      id = R.id.reply;
      FontButton reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_shortcut;
      AppCompatImageView replyShortcut = ViewBindings.findChildViewById(rootView, id);
      if (replyShortcut == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subject;
      FontTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and mainContent refer to
      // the same object.
      return new FragmentMessageBinding((FrameLayout) rootView, actionBar, archive, back, bannerIcon,
          bannerLayout, bannerText, bannerTitle, date, delete, from, hint, mainContent, markUnread,
          message, moveToInbox, reply, replyShortcut, scrollView, subject);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
