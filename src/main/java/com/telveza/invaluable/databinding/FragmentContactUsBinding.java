/*
 * Gives typed access to the contact-us layout: a FrameLayout root and eight named children, among
 * them three LinearLayout rows for email, live chat and phone, a back icon and a progress bar.
 * Both inflate methods use R.layout.fragment_contact_us and then call bind. bind checks each child
 * in order and throws a NullPointerException naming the first id it cannot find, so a binding
 * exists only when every view is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FontTextView emailCustomerCareText;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout liveChatLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FontTextView sendFeedbackText;

  @NonNull
  public final FontTextView title;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private FragmentContactUsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull FontTextView emailCustomerCareText, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout liveChatLayout, @NonNull LinearLayout phoneLayout,
      @NonNull ProgressBar progress, @NonNull FontTextView sendFeedbackText,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.emailCustomerCareText = emailCustomerCareText;
    this.emailLayout = emailLayout;
    this.liveChatLayout = liveChatLayout;
    this.phoneLayout = phoneLayout;
    this.progress = progress;
    this.sendFeedbackText = sendFeedbackText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's layout params unless attachToParent is true, and in that
   * case it must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // Attaching here instead of through the inflater keeps root as the inflated layout, because
    // inflating with attachToRoot true returns the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a FrameLayout, and NullPointerException if any of
   * the eight children is absent below it.
   */
  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported when several are absent. If both phone_layout
    // and title are absent, the block breaks at phone_layout and title is never tried.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email_customer_care_text;
      FontTextView emailCustomerCareText = ViewBindings.findChildViewById(rootView, id);
      if (emailCustomerCareText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.live_chat_layout;
      LinearLayout liveChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveChatLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.send_feedback_text;
      FontTextView sendFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackText == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Each local here is non-null, matching the @NonNull fields.
      return new FragmentContactUsBinding((FrameLayout) rootView, back, emailCustomerCareText,
          emailLayout, liveChatLayout, phoneLayout, progress, sendFeedbackText, title);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
