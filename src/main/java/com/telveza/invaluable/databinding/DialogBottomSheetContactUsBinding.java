/*
 * Binds the contact-us bottom-sheet layout, rooted at a NestedScrollView, to typed non-null
 * fields. Both inflate overloads end in bind, which checks ten children by ID in a fixed order and
 * throws a NullPointerException naming the first one absent, so no field of a built binding is
 * null. The root is not looked up; it is cast and kept both as the private root and as
 * parentLayout.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class DialogBottomSheetContactUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView asia;

  @NonNull
  public final LinearLayout asiaLayout;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView emailUs;

  @NonNull
  public final LinearLayout emailUsLayout;

  @NonNull
  public final AppCompatImageView europe;

  @NonNull
  public final LinearLayout europeLayout;

  @NonNull
  public final AppCompatImageView northAmerica;

  @NonNull
  public final LinearLayout northAmericaLayout;

  /**
   * The root itself, cast in bind rather than found by ID, so it is the same instance getRoot
   * returns and needs no missing-view check.
   */
  @NonNull
  public final NestedScrollView parentLayout;

  @NonNull
  public final FontTextView title;

  private DialogBottomSheetContactUsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView asia, @NonNull LinearLayout asiaLayout,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView emailUs,
      @NonNull LinearLayout emailUsLayout, @NonNull AppCompatImageView europe,
      @NonNull LinearLayout europeLayout, @NonNull AppCompatImageView northAmerica,
      @NonNull LinearLayout northAmericaLayout, @NonNull NestedScrollView parentLayout,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.asia = asia;
    this.asiaLayout = asiaLayout;
    this.close = close;
    this.emailUs = emailUs;
    this.emailUsLayout = emailUsLayout;
    this.europe = europe;
    this.europeLayout = europeLayout;
    this.northAmerica = northAmerica;
    this.northAmericaLayout = northAmericaLayout;
    this.parentLayout = parentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetContactUsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored until a caller places
    // it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetContactUsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attachment is always false here so the inflater
    // returns the root itself, and attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_contact_us, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // the root stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetContactUsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    // A break leaves the block with id holding the ID just searched for. For example, if
    // R.id.europe_layout is missing, the six lookups before it succeed, the remaining ones and the
    // constructor are skipped, and the message names europe_layout.
    missingId: {
      // Each ID is stored before its lookup so the error path always reports the view that was
      // actually absent.
      id = R.id.asia;
      AppCompatImageView asia = ViewBindings.findChildViewById(rootView, id);
      if (asia == null) {
        break missingId;
      }

      id = R.id.asia_layout;
      LinearLayout asiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (asiaLayout == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email_us;
      AppCompatImageView emailUs = ViewBindings.findChildViewById(rootView, id);
      if (emailUs == null) {
        break missingId;
      }

      id = R.id.email_us_layout;
      LinearLayout emailUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailUsLayout == null) {
        break missingId;
      }

      id = R.id.europe;
      AppCompatImageView europe = ViewBindings.findChildViewById(rootView, id);
      if (europe == null) {
        break missingId;
      }

      id = R.id.europe_layout;
      LinearLayout europeLayout = ViewBindings.findChildViewById(rootView, id);
      if (europeLayout == null) {
        break missingId;
      }

      id = R.id.north_america;
      AppCompatImageView northAmerica = ViewBindings.findChildViewById(rootView, id);
      if (northAmerica == null) {
        break missingId;
      }

      id = R.id.north_america_layout;
      LinearLayout northAmericaLayout = ViewBindings.findChildViewById(rootView, id);
      if (northAmericaLayout == null) {
        break missingId;
      }

      // The cast does not touch id, so a missing title still reports its own ID; a root of another
      // class throws ClassCastException here after the nine earlier lookups pass.
      NestedScrollView parentLayout = (NestedScrollView) rootView;

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null; the root is cast again for rootView,
      // the same object already held as parentLayout.
      return new DialogBottomSheetContactUsBinding((NestedScrollView) rootView, asia, asiaLayout,
          close, emailUs, emailUsLayout, europe, europeLayout, northAmerica, northAmericaLayout,
          parentLayout, title);
    }
    // getResourceName gives the readable package:type/entry name for the failing ID, and the
    // unchecked exception lets the failure surface from bind or inflate without a throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
