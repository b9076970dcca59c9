/*
 * Holds typed references to the views of the search result type bottom sheet, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout resource and pass its root to bind,
 * which finds eight views by id, casts the root, and builds the binding only when all are present.
 * Otherwise it throws an exception naming the first id, in field order, that had no view.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class DialogBottomSheetSearchResultTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FontTextView apply;

  @NonNull
  public final AppCompatImageView bottomSheetDownArrow;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final NestedScrollView parentLayout;

  @NonNull
  public final LinearLayout pastItems;

  /**
   * Held as a separate field from the pastItems row; the binding does not link the two, or this
   * button with upcomingItemsRadioButton, so any coupling between them is up to the caller.
   */
  @NonNull
  public final RadioButton pastItemsRadioButton;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final LinearLayout upcomingItems;

  @NonNull
  public final RadioButton upcomingItemsRadioButton;

  private DialogBottomSheetSearchResultTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull FontTextView apply, @NonNull AppCompatImageView bottomSheetDownArrow,
      @NonNull AppCompatImageView close, @NonNull NestedScrollView parentLayout,
      @NonNull LinearLayout pastItems, @NonNull RadioButton pastItemsRadioButton,
      @NonNull FontTextView title, @NonNull LinearLayout upcomingItems,
      @NonNull RadioButton upcomingItemsRadioButton) {
    this.rootView = rootView;
    this.apply = apply;
    this.bottomSheetDownArrow = bottomSheetDownArrow;
    this.close = close;
    this.parentLayout = parentLayout;
    this.pastItems = pastItems;
    this.pastItemsRadioButton = pastItemsRadioButton;
    this.title = title;
    this.upcomingItems = upcomingItems;
    this.upcomingItemsRadioButton = upcomingItemsRadioButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetSearchResultTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetSearchResultTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation rather than by the inflater, so bind always receives
    // the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_search_result_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetSearchResultTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup. For example, if close is absent, apply and
    // bottom_sheet_down_arrow are found, id is R.id.close, and control jumps past the remaining
    // lookups to the exception below.
    missingId: {
      id = R.id.apply;
      FontTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_down_arrow;
      AppCompatImageView bottomSheetDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownArrow == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is taken as parentLayout without a lookup; a root of any other type fails this
      // cast with ClassCastException once the first three lookups have passed.
      NestedScrollView parentLayout = (NestedScrollView) rootView;

      id = R.id.past_items;
      LinearLayout pastItems = ViewBindings.findChildViewById(rootView, id);
      if (pastItems == null) {
        break missingId;
      }

      id = R.id.past_items_radio_button;
      RadioButton pastItemsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pastItemsRadioButton == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upcoming_items;
      LinearLayout upcomingItems = ViewBindings.findChildViewById(rootView, id);
      if (upcomingItems == null) {
        break missingId;
      }

      id = R.id.upcoming_items_radio_button;
      RadioButton upcomingItemsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (upcomingItemsRadioButton == null) {
        break missingId;
      }

      // The root is cast again here for rootView, so rootView and parentLayout end up holding the
      // same object.
      return new DialogBottomSheetSearchResultTypeBinding((NestedScrollView) rootView, apply,
          bottomSheetDownArrow, close, parentLayout, pastItems, pastItemsRadioButton, title,
          upcomingItems, upcomingItemsRadioButton);
    }
    // Converts the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
