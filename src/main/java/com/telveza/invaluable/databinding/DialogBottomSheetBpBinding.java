/*
 * Wraps the inflated dialog_bottom_sheet_bp layout in an object whose fields point straight at its
 * child views, so callers can read and set those views without doing their own id lookups. Control
 * enters through one of the two inflate overloads or directly through bind. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout and hands the root to
 * bind. bind finds every required child by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when all 39 children were found. Each field is final and
 * set once, so a binding stays tied to the one view tree it was bound to.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

/**
 * Implements ViewBinding so code that accepts any binding can reach the layout root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class DialogBottomSheetBpBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same view object that was passed to bind, cast
   * to CoordinatorLayout, and not a child found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below holds the child view with the matching id, found in bind. None is ever
   * null on a constructed instance, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatImageView bottomSheetDownArrow;

  @NonNull
  public final FontTextView bottomText;

  @NonNull
  public final FontTextView exampleHammer;

  /**
   * The hammer price, savings and savings percentage views come in numbered sets of eight, indexed
   * 1 to 8, while the RelativeLayout fields below exist only for indexes 6, 7 and 8. Code that
   * loops over these sets must handle indexes 1 to 5 having no layout field.
   */
  @NonNull
  public final FontTextView exampleHammerPrice1;

  @NonNull
  public final FontTextView exampleHammerPrice2;

  @NonNull
  public final FontTextView exampleHammerPrice3;

  @NonNull
  public final FontTextView exampleHammerPrice4;

  @NonNull
  public final FontTextView exampleHammerPrice5;

  @NonNull
  public final FontTextView exampleHammerPrice6;

  @NonNull
  public final FontTextView exampleHammerPrice7;

  @NonNull
  public final FontTextView exampleHammerPrice8;

  @NonNull
  public final FontTextView exampleSavings1;

  @NonNull
  public final FontTextView exampleSavings2;

  @NonNull
  public final FontTextView exampleSavings3;

  @NonNull
  public final FontTextView exampleSavings4;

  @NonNull
  public final FontTextView exampleSavings5;

  @NonNull
  public final FontTextView exampleSavings6;

  @NonNull
  public final FontTextView exampleSavings7;

  @NonNull
  public final FontTextView exampleSavings8;

  @NonNull
  public final RelativeLayout exampleSavingsLayout6;

  @NonNull
  public final RelativeLayout exampleSavingsLayout7;

  @NonNull
  public final RelativeLayout exampleSavingsLayout8;

  @NonNull
  public final FontTextView exampleSavingsPercentage1;

  @NonNull
  public final FontTextView exampleSavingsPercentage2;

  @NonNull
  public final FontTextView exampleSavingsPercentage3;

  @NonNull
  public final FontTextView exampleSavingsPercentage4;

  @NonNull
  public final FontTextView exampleSavingsPercentage5;

  @NonNull
  public final FontTextView exampleSavingsPercentage6;

  @NonNull
  public final FontTextView exampleSavingsPercentage7;

  @NonNull
  public final FontTextView exampleSavingsPercentage8;

  @NonNull
  public final FontTextView exampleSavingsText;

  @NonNull
  public final LinearLayout lessThan200Layout;

  @NonNull
  public final FontTextView mainTitle;

  @NonNull
  public final FontButton ok;

  /**
   * Found by id like the other fields, so it is a descendant of the CoordinatorLayout root and
   * never the root itself.
   */
  @NonNull
  public final NestedScrollView parentLayout;

  @NonNull
  public final FontTextView savingsVaryText;

  @NonNull
  public final FontTextView subTitle;

  @NonNull
  public final FontTextView tenWithAsterix;

  @NonNull
  public final FontTextView winningBid;

  /**
   * Takes the root and all 39 children in the same order that bind finds them. It runs no checks
   * of its own and relies on bind having already rejected null lookups, which is what keeps the
   * non-null guarantee on the fields.
   */
  private DialogBottomSheetBpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomSheetDownArrow, @NonNull FontTextView bottomText,
      @NonNull FontTextView exampleHammer, @NonNull FontTextView exampleHammerPrice1,
      @NonNull FontTextView exampleHammerPrice2, @NonNull FontTextView exampleHammerPrice3,
      @NonNull FontTextView exampleHammerPrice4, @NonNull FontTextView exampleHammerPrice5,
      @NonNull FontTextView exampleHammerPrice6, @NonNull FontTextView exampleHammerPrice7,
      @NonNull FontTextView exampleHammerPrice8, @NonNull FontTextView exampleSavings1,
      @NonNull FontTextView exampleSavings2, @NonNull FontTextView exampleSavings3,
      @NonNull FontTextView exampleSavings4, @NonNull FontTextView exampleSavings5,
      @NonNull FontTextView exampleSavings6, @NonNull FontTextView exampleSavings7,
      @NonNull FontTextView exampleSavings8, @NonNull RelativeLayout exampleSavingsLayout6,
      @NonNull RelativeLayout exampleSavingsLayout7, @NonNull RelativeLayout exampleSavingsLayout8,
      @NonNull FontTextView exampleSavingsPercentage1,
      @NonNull FontTextView exampleSavingsPercentage2,
      @NonNull FontTextView exampleSavingsPercentage3,
      @NonNull FontTextView exampleSavingsPercentage4,
      @NonNull FontTextView exampleSavingsPercentage5,
      @NonNull FontTextView exampleSavingsPercentage6,
      @NonNull FontTextView exampleSavingsPercentage7,
      @NonNull FontTextView exampleSavingsPercentage8, @NonNull FontTextView exampleSavingsText,
      @NonNull LinearLayout lessThan200Layout, @NonNull FontTextView mainTitle,
      @NonNull FontButton ok, @NonNull NestedScrollView parentLayout,
      @NonNull FontTextView savingsVaryText, @NonNull FontTextView subTitle,
      @NonNull FontTextView tenWithAsterix, @NonNull FontTextView winningBid) {
    // One plain assignment per parameter. Adding a view to the layout means adding a field, a
    // parameter here, an assignment here, and a lookup in bind, kept in matching order in both
    // argument lists.
    this.rootView = rootView;
    this.bottomSheetDownArrow = bottomSheetDownArrow;
    this.bottomText = bottomText;
    this.exampleHammer = exampleHammer;
    this.exampleHammerPrice1 = exampleHammerPrice1;
    this.exampleHammerPrice2 = exampleHammerPrice2;
    this.exampleHammerPrice3 = exampleHammerPrice3;
    this.exampleHammerPrice4 = exampleHammerPrice4;
    this.exampleHammerPrice5 = exampleHammerPrice5;
    this.exampleHammerPrice6 = exampleHammerPrice6;
    this.exampleHammerPrice7 = exampleHammerPrice7;
    this.exampleHammerPrice8 = exampleHammerPrice8;
    this.exampleSavings1 = exampleSavings1;
    this.exampleSavings2 = exampleSavings2;
    this.exampleSavings3 = exampleSavings3;
    this.exampleSavings4 = exampleSavings4;
    this.exampleSavings5 = exampleSavings5;
    this.exampleSavings6 = exampleSavings6;
    this.exampleSavings7 = exampleSavings7;
    this.exampleSavings8 = exampleSavings8;
    this.exampleSavingsLayout6 = exampleSavingsLayout6;
    this.exampleSavingsLayout7 = exampleSavingsLayout7;
    this.exampleSavingsLayout8 = exampleSavingsLayout8;
    this.exampleSavingsPercentage1 = exampleSavingsPercentage1;
    this.exampleSavingsPercentage2 = exampleSavingsPercentage2;
    this.exampleSavingsPercentage3 = exampleSavingsPercentage3;
    this.exampleSavingsPercentage4 = exampleSavingsPercentage4;
    this.exampleSavingsPercentage5 = exampleSavingsPercentage5;
    this.exampleSavingsPercentage6 = exampleSavingsPercentage6;
    this.exampleSavingsPercentage7 = exampleSavingsPercentage7;
    this.exampleSavingsPercentage8 = exampleSavingsPercentage8;
    this.exampleSavingsText = exampleSavingsText;
    this.lessThan200Layout = lessThan200Layout;
    this.mainTitle = mainTitle;
    this.ok = ok;
    this.parentLayout = parentLayout;
    this.savingsVaryText = savingsVaryText;
    this.subTitle = subTitle;
    this.tenWithAsterix = tenWithAsterix;
    this.winningBid = winningBid;
  }

  /**
   * Returns the view that bind received rather than any child, so attaching getRoot() to a window
   * or a parent shows the whole layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent. Use the three-argument form when a parent is known and its layout params should apply.
   */
  @NonNull
  public static DialogBottomSheetBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With attachToParent false, a null parent is allowed.
   */
  @NonNull
  public static DialogBottomSheetBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets parent supply layout params for
    // the root, while the returned root stays the inflated view itself. With true, LayoutInflater
    // would return the parent instead, and bind would then look up children under the wrong view.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_bp, parent, false);
    // Attaching happens before bind runs, so if a required child is missing, the root is already
    // inside parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind passes through unchanged, so no binding is ever returned for a
    // layout that lacks a required view.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate. It must be a CoordinatorLayout with all 39
   * ids among its descendants, or this method throws.
   */
  @NonNull
  public static DialogBottomSheetBpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that just
    // failed. The code after the block turns that id into the error message.
    int id;
    // A labeled block used as an early exit: each failed lookup breaks out to the throw below.
    // Reaching the return inside the block means every lookup succeeded, so the block never
    // completes normally.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // bottom_text and ok are absent, id is left at R.id.bottom_text and only that one is
      // reported.
      id = R.id.bottom_sheet_down_arrow;
      // findChildViewById returns null when no descendant of rootView carries the id. Its generic
      // result is taken as the declared type, so a view of some other class under this id fails
      // here with ClassCastException rather than with a missing-id error.
      AppCompatImageView bottomSheetDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownArrow == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      FontTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.example_hammer;
      FontTextView exampleHammer = ViewBindings.findChildViewById(rootView, id);
      if (exampleHammer == null) {
        break missingId;
      }

      id = R.id.example_hammer_price_1;
      FontTextView exampleHammerPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (exampleHammerPrice1 == null) {
        break missingId;
      }

      id = R.id.example_hammer_price_2;
      FontTextView exampleHammerPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (exampleHammerPrice2 == null) {
        break missingId;
      }

      id = R.id.example_hammer_price_3;
      FontTextView exampleHammerPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (exampleHammerPrice3 == null) {
        break missingId;
      }

      id = R.id.example_hammer_price_4;
      FontTextView exampleHammerPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (exampleHammerPrice4 == null) {
        break missingId;
      }

      id = R.id.example_hammer_price_5;
      FontTextView exampleHammerPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (exampleHammerPrice5 == null) {
        break missingId;
      }

      id = R.id.example_hammer_price_6;
      FontTextView exampleHammerPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (exampleHammerPrice6 == null) {
        break missingId;
      }

      id = R.id.example_hammer_price_7;
      FontTextView exampleHammerPrice7 = ViewBindings.findChildViewById(rootView, id);
      if (exampleHammerPrice7 == null) {
        break missingId;
      }

      id = R.id.example_hammer_price_8;
      FontTextView exampleHammerPrice8 = ViewBindings.findChildViewById(rootView, id);
      if (exampleHammerPrice8 == null) {
        break missingId;
      }

      id = R.id.example_savings_1;
      FontTextView exampleSavings1 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavings1 == null) {
        break missingId;
      }

      id = R.id.example_savings_2;
      FontTextView exampleSavings2 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavings2 == null) {
        break missingId;
      }

      id = R.id.example_savings_3;
      FontTextView exampleSavings3 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavings3 == null) {
        break missingId;
      }

      id = R.id.example_savings_4;
      FontTextView exampleSavings4 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavings4 == null) {
        break missingId;
      }

      id = R.id.example_savings_5;
      FontTextView exampleSavings5 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavings5 == null) {
        break missingId;
      }

      id = R.id.example_savings_6;
      FontTextView exampleSavings6 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavings6 == null) {
        break missingId;
      }

      id = R.id.example_savings_7;
      FontTextView exampleSavings7 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavings7 == null) {
        break missingId;
      }

      id = R.id.example_savings_8;
      FontTextView exampleSavings8 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavings8 == null) {
        break missingId;
      }

      id = R.id.example_savings_layout_6;
      RelativeLayout exampleSavingsLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsLayout6 == null) {
        break missingId;
      }

      id = R.id.example_savings_layout_7;
      RelativeLayout exampleSavingsLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsLayout7 == null) {
        break missingId;
      }

      id = R.id.example_savings_layout_8;
      RelativeLayout exampleSavingsLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsLayout8 == null) {
        break missingId;
      }

      id = R.id.example_savings_percentage_1;
      FontTextView exampleSavingsPercentage1 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsPercentage1 == null) {
        break missingId;
      }

      id = R.id.example_savings_percentage_2;
      FontTextView exampleSavingsPercentage2 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsPercentage2 == null) {
        break missingId;
      }

      id = R.id.example_savings_percentage_3;
      FontTextView exampleSavingsPercentage3 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsPercentage3 == null) {
        break missingId;
      }

      id = R.id.example_savings_percentage_4;
      FontTextView exampleSavingsPercentage4 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsPercentage4 == null) {
        break missingId;
      }

      id = R.id.example_savings_percentage_5;
      FontTextView exampleSavingsPercentage5 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsPercentage5 == null) {
        break missingId;
      }

      id = R.id.example_savings_percentage_6;
      FontTextView exampleSavingsPercentage6 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsPercentage6 == null) {
        break missingId;
      }

      id = R.id.example_savings_percentage_7;
      FontTextView exampleSavingsPercentage7 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsPercentage7 == null) {
        break missingId;
      }

      id = R.id.example_savings_percentage_8;
      FontTextView exampleSavingsPercentage8 = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsPercentage8 == null) {
        break missingId;
      }

      id = R.id.example_savings_text;
      FontTextView exampleSavingsText = ViewBindings.findChildViewById(rootView, id);
      if (exampleSavingsText == null) {
        break missingId;
      }

      id = R.id.less_than_200_layout;
      LinearLayout lessThan200Layout = ViewBindings.findChildViewById(rootView, id);
      if (lessThan200Layout == null) {
        break missingId;
      }

      id = R.id.main_title;
      FontTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.ok;
      FontButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      NestedScrollView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.savings_vary_text;
      FontTextView savingsVaryText = ViewBindings.findChildViewById(rootView, id);
      if (savingsVaryText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      FontTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.ten_with_asterix;
      FontTextView tenWithAsterix = ViewBindings.findChildViewById(rootView, id);
      if (tenWithAsterix == null) {
        break missingId;
      }

      // This is the last lookup. Getting past its null check means all 39 children were found.
      id = R.id.winning_bid;
      FontTextView winningBid = ViewBindings.findChildViewById(rootView, id);
      if (winningBid == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException instead of a missing-id error,
      // and only when the layout has every required child.
      return new DialogBottomSheetBpBinding((CoordinatorLayout) rootView, bottomSheetDownArrow,
          bottomText, exampleHammer, exampleHammerPrice1, exampleHammerPrice2, exampleHammerPrice3,
          exampleHammerPrice4, exampleHammerPrice5, exampleHammerPrice6, exampleHammerPrice7,
          exampleHammerPrice8, exampleSavings1, exampleSavings2, exampleSavings3, exampleSavings4,
          exampleSavings5, exampleSavings6, exampleSavings7, exampleSavings8,
          exampleSavingsLayout6, exampleSavingsLayout7, exampleSavingsLayout8,
          exampleSavingsPercentage1, exampleSavingsPercentage2, exampleSavingsPercentage3,
          exampleSavingsPercentage4, exampleSavingsPercentage5, exampleSavingsPercentage6,
          exampleSavingsPercentage7, exampleSavingsPercentage8, exampleSavingsText,
          lessThan200Layout, mainTitle, ok, parentLayout, savingsVaryText, subTitle, tenWithAsterix,
          winningBid);
    }
    // getResourceName gives the full package:type/entry name, for example the package followed by
    // ":id/ok" when the button is missing, so the message names the exact id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching it see the same type as an ordinary null
    // dereference. The message text is the only way to tell which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
