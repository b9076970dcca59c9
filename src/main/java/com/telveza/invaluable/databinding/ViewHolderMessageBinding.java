/*
 * Binds a message row whose root is a FrameLayout. bind looks up thirteen children in a fixed
 * order: text views such as date, message, sellerName and subject, two image views, two layouts
 * and four CardViews. It builds the instance only when all thirteen are present. No field here
 * refers to the root, so getRoot is the only way to reach it.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ViewHolderMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final FrameLayout leftIcons;

  @NonNull
  public final FontTextView letter;

  /**
   * Found by ID like the rest; it is a child RelativeLayout, not the root FrameLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FontTextView message;

  @NonNull
  public final AppCompatImageView readIcon;

  @NonNull
  public final FontTextView sellerName;

  @NonNull
  public final FontTextView subject;

  /**
   * Each of the four CardViews is looked up separately beneath the root; bind does not check how
   * they are nested relative to each other.
   */
  @NonNull
  public final CardView viewBackgroundArchive;

  @NonNull
  public final CardView viewBackgroundDelete;

  @NonNull
  public final CardView viewBackgroundRead;

  @NonNull
  public final CardView viewForeground;

  /**
   * Fourteen arguments in a fixed order. Swapping two of the same type, such as two CardViews,
   * would still compile and bind the wrong views.
   */
  private ViewHolderMessageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView checkmark, @NonNull FontTextView date,
      @NonNull FrameLayout leftIcons, @NonNull FontTextView letter, @NonNull RelativeLayout main,
      @NonNull FontTextView message, @NonNull AppCompatImageView readIcon,
      @NonNull FontTextView sellerName, @NonNull FontTextView subject,
      @NonNull CardView viewBackgroundArchive, @NonNull CardView viewBackgroundDelete,
      @NonNull CardView viewBackgroundRead, @NonNull CardView viewForeground) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.date = date;
    this.leftIcons = leftIcons;
    this.letter = letter;
    this.main = main;
    this.message = message;
    this.readIcon = readIcon;
    this.sellerName = sellerName;
    this.subject = subject;
    this.viewBackgroundArchive = viewBackgroundArchive;
    this.viewBackgroundDelete = viewBackgroundDelete;
    this.viewBackgroundRead = viewBackgroundRead;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. Attaching happens below when requested, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_holder_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMessageBinding bind(@NonNull View rootView) {
    // Updated before each of the thirteen lookups, so the error path reports exactly the one that
    // failed.
    int id;
    // The first absent view wins. For example, if checkmark, date and leftIcons are found but
    // letter is not, the break leaves id at R.id.letter and the remaining nine lookups never run.
    missingId: {
      id = R.id.checkmark;
      AppCompatImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.date;
      FontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.left_icons;
      FrameLayout leftIcons = ViewBindings.findChildViewById(rootView, id);
      if (leftIcons == null) {
        break missingId;
      }

      id = R.id.letter;
      FontTextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.message;
      FontTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.read_icon;
      AppCompatImageView readIcon = ViewBindings.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      id = R.id.seller_name;
      FontTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.subject;
      FontTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.view_background_archive;
      CardView viewBackgroundArchive = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundArchive == null) {
        break missingId;
      }

      id = R.id.view_background_delete;
      CardView viewBackgroundDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundDelete == null) {
        break missingId;
      }

      id = R.id.view_background_read;
      CardView viewBackgroundRead = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundRead == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      CardView viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast only here, so a root that is
      // not a FrameLayout throws ClassCastException after all lookups pass.
      return new ViewHolderMessageBinding((FrameLayout) rootView, checkmark, date, leftIcons,
          letter, main, message, readIcon, sellerName, subject, viewBackgroundArchive,
          viewBackgroundDelete, viewBackgroundRead, viewForeground);
    }
    // getResourceName converts the failing ID into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
