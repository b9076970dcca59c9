/*
 * Binds the views of the fragment_message_seller layout to typed fields for one inflated tree.
 * inflate creates the tree from the layout and passes its root to bind. bind looks up each
 * required child by id and stops at the first one that is absent. Only when all lookups succeed
 * does it call the private constructor, so a returned binding never holds a null field. The root
 * also serves as mainContent and must be a FrameLayout.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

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

public final class FragmentMessageSellerBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView actionBar;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Not a separate view: bind stores the root itself here, so this is the same object as rootView.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final FontEditText message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FontTextView sellerName;

  @NonNull
  public final FontButton sendMessage;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final FontTextView subject;

  @NonNull
  public final FontTextView title;

  /**
   * Reachable only from bind, which calls it once every required view has been found; parameter
   * order must match the argument list in bind.
   */
  private FragmentMessageSellerBinding(@NonNull FrameLayout rootView, @NonNull CardView actionBar,
      @NonNull AppCompatImageView back, @NonNull FrameLayout mainContent,
      @NonNull FontEditText message, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull FontTextView sellerName,
      @NonNull FontButton sendMessage, @NonNull Spinner spinner, @NonNull FontTextView subject,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.mainContent = mainContent;
    this.message = message;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.sellerName = sellerName;
    this.sendMessage = sendMessage;
    this.spinner = spinner;
    this.subject = subject;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately below, so the view
    // is never added twice.
    View root = inflater.inflate(R.layout.fragment_message_seller, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSellerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the view being sought, which the code after
    // the block uses to name it; only the return inside this block leaves with a binding.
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

      // The root is cast here after two lookups, so a non-FrameLayout root fails with
      // ClassCastException rather than the missing-view error.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.message;
      FontEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seller_name;
      FontTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.send_message;
      FontButton sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      // The root is cast once more for the private field, giving rootView and mainContent one
      // shared object.
      return new FragmentMessageSellerBinding((FrameLayout) rootView, actionBar, back, mainContent,
          message, progressBar, scrollView, sellerName, sendMessage, spinner, subject, title);
    }
    // Turns the id of the first missing view into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
