/*
 * Wraps the inflated search-filter bottom sheet layout in an object that holds a typed reference
 * to each of its named views. Callers either inflate the layout resource through one of the two
 * inflate overloads or pass an already inflated root to bind; both paths end in bind, which looks
 * up each view by id under the root and hands the results to the private constructor. Construction
 * succeeds only when all twenty-one id lookups return a view and the root is a CoordinatorLayout,
 * so every public field is non-null afterwards. A missing view ends the whole bind with an
 * exception naming its id.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;

public final class DialogBottomSheetSearchFilterBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind stores the same object in parentLayout as well, so both fields
   * refer to one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FontTextView apply;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView bottomSheetDownArrow;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final FontTextView clearAll;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final FontTextView currencyText;

  @NonNull
  public final LinearLayout currentBidLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View keyboardSpace;

  @NonNull
  public final AppCompatImageView maxClear;

  /**
   * Unlike minValue, which is a FontEditText, this field is a TextInputEditText, so code that
   * handles both bounds cannot assume one type for them.
   */
  @NonNull
  public final TextInputEditText maxValue;

  @NonNull
  public final FontTextView maxValueText;

  @NonNull
  public final AppCompatImageView minClear;

  @NonNull
  public final FontEditText minValue;

  @NonNull
  public final FontTextView minValueText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same object as rootView: bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView selectedCurrency;

  @NonNull
  public final View shadow;

  @NonNull
  public final Space space;

  @NonNull
  public final FontTextView title;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is assigned once
   * and never holds null.
   */
  private DialogBottomSheetSearchFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FontTextView apply, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView bottomSheetDownArrow, @NonNull LinearLayout bottomSheetLayout,
      @NonNull FontTextView clearAll, @NonNull LinearLayout currencyLayout,
      @NonNull FontTextView currencyText, @NonNull LinearLayout currentBidLayout,
      @NonNull View keyboardSpace, @NonNull AppCompatImageView maxClear,
      @NonNull TextInputEditText maxValue, @NonNull FontTextView maxValueText,
      @NonNull AppCompatImageView minClear, @NonNull FontEditText minValue,
      @NonNull FontTextView minValueText, @NonNull NestedScrollView nestedScrollView,
      @NonNull CoordinatorLayout parentLayout, @NonNull RecyclerView recyclerView,
      @NonNull FontTextView selectedCurrency, @NonNull View shadow, @NonNull Space space,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.apply = apply;
    this.backButton = backButton;
    this.bottomSheetDownArrow = bottomSheetDownArrow;
    this.bottomSheetLayout = bottomSheetLayout;
    this.clearAll = clearAll;
    this.currencyLayout = currencyLayout;
    this.currencyText = currencyText;
    this.currentBidLayout = currentBidLayout;
    this.keyboardSpace = keyboardSpace;
    this.maxClear = maxClear;
    this.maxValue = maxValue;
    this.maxValueText = maxValueText;
    this.minClear = minClear;
    this.minValue = minValue;
    this.minValueText = minValueText;
    this.nestedScrollView = nestedScrollView;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.selectedCurrency = selectedCurrency;
    this.shadow = shadow;
    this.space = space;
    this.title = title;
  }

  /**
   * Returns the view that bind received, narrowed to CoordinatorLayout by the cast in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogBottomSheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so it returns the layout root itself rather than the parent;
    // a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_search_filter, parent, false);
    // Attaching by hand keeps bind's input the layout root; with attachToParent true the parent
    // must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere, and checks it against this
   * layout's ids before building the binding.
   */
  @NonNull
  public static DialogBottomSheetSearchFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // holding the first id, in field order, whose view was not found. For example, if back_button
    // is absent, apply is found, id becomes R.id.back_button, the lookup returns null and the
    // break skips every later lookup.
    missingId: {
      id = R.id.apply;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id, which is why each result is tested before moving on.
      FontTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_down_arrow;
      AppCompatImageView bottomSheetDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownArrow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.clear_all;
      FontTextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.currency_layout;
      LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.currency_text;
      FontTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.current_bid_layout;
      LinearLayout currentBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentBidLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_space;
      View keyboardSpace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpace == null) {
        break missingId;
      }

      id = R.id.max_clear;
      AppCompatImageView maxClear = ViewBindings.findChildViewById(rootView, id);
      if (maxClear == null) {
        break missingId;
      }

      id = R.id.max_value;
      TextInputEditText maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.max_value_text;
      FontTextView maxValueText = ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.min_clear;
      AppCompatImageView minClear = ViewBindings.findChildViewById(rootView, id);
      if (minClear == null) {
        break missingId;
      }

      id = R.id.min_value;
      FontEditText minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.min_value_text;
      FontTextView minValueText = ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // No lookup here: the root itself is parentLayout. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout, but only after all sixteen earlier lookups have
      // succeeded.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_currency;
      FontTextView selectedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (selectedCurrency == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument passed here is null.
      return new DialogBottomSheetSearchFilterBinding((CoordinatorLayout) rootView, apply,
          backButton, bottomSheetDownArrow, bottomSheetLayout, clearAll, currencyLayout,
          currencyText, currentBidLayout, keyboardSpace, maxClear, maxValue, maxValueText, minClear,
          minValue, minValueText, nestedScrollView, parentLayout, recyclerView, selectedCurrency,
          shadow, space, title);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // error names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
