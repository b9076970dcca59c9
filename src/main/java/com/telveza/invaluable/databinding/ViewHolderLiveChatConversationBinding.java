/*
 * Binds the views of one live chat conversation row: agent name, avatar, date and subject under a
 * LinearLayout root, which is also exposed as mainView. The inflate overloads create the row and
 * hand it to bind, which resolves each child by id and fails on the first one missing, so a
 * returned binding has every field set.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderLiveChatConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView agentName;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final FontTextView subject;

  private ViewHolderLiveChatConversationBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView agentName, @NonNull AppCompatImageView avatar,
      @NonNull FontTextView date, @NonNull LinearLayout mainView, @NonNull FontTextView subject) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.avatar = avatar;
    this.date = date;
    this.mainView = mainView;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLiveChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLiveChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done after inflation and throws at
    // addView if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.view_holder_live_chat_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLiveChatConversationBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception after the block can name the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.agent_name;
      FontTextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      FontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // mainView needs no lookup because it is the root itself, so it and getRoot return the same
      // object; although it sits between the date and subject lookups, it cannot break out of the
      // block.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.subject;
      FontTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      return new ViewHolderLiveChatConversationBinding((LinearLayout) rootView, agentName, avatar,
          date, mainView, subject);
    }
    // Only reached through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
