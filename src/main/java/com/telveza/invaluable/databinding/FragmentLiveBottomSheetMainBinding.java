/*
 * Gives typed access to the eight required views of the fragment_live_bottom_sheet_main layout,
 * whose root is a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind. Both routes end in bind, which looks up each id in
 * order and only then calls the private constructor. The first missing view aborts binding with a
 * NullPointerException that names its resource, so no binding is ever built with a null field.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentLiveBottomSheetMainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; any other root type fails with
   * ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView allLots;

  @NonNull
  public final CardView cardView;

  /**
   * Declared as plain View, so bind accepts whatever view class carries the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView itemCount;

  @NonNull
  public final FontTextView myBids;

  @NonNull
  public final LinearLayout savedLots;

  @NonNull
  public final FontTextView savedLotsText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentLiveBottomSheetMainBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView allLots, @NonNull CardView cardView, @NonNull View divider,
      @NonNull FontTextView itemCount, @NonNull FontTextView myBids,
      @NonNull LinearLayout savedLots, @NonNull FontTextView savedLotsText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allLots = allLots;
    this.cardView = cardView;
    this.divider = divider;
    this.itemCount = itemCount;
    this.myBids = myBids;
    this.savedLots = savedLots;
    this.savedLotsText = savedLotsText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBottomSheetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root stays detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBottomSheetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_bottom_sheet_main, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBottomSheetMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order written, starting from all_lots; when several views are absent,
      // only the first one reached is reported.
      id = R.id.all_lots;
      FontTextView allLots = ViewBindings.findChildViewById(rootView, id);
      if (allLots == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_count;
      FontTextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.my_bids;
      FontTextView myBids = ViewBindings.findChildViewById(rootView, id);
      if (myBids == null) {
        break missingId;
      }

      id = R.id.saved_lots;
      LinearLayout savedLots = ViewBindings.findChildViewById(rootView, id);
      if (savedLots == null) {
        break missingId;
      }

      id = R.id.saved_lots_text;
      FontTextView savedLotsText = ViewBindings.findChildViewById(rootView, id);
      if (savedLotsText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLiveBottomSheetMainBinding((LinearLayout) rootView, allLots, cardView,
          divider, itemCount, myBids, savedLots, savedLotsText, viewPager);
    }
    // id still holds the resource id of the lookup that broke out, e.g. R.id.item_count if
    // all_lots, card_view and divider were found but item_count was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
