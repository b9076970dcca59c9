/*
 * Gives typed access to the views of the fragment_live_bottom_sheet_all_lots layout, whose root is
 * a CoordinatorLayout. Both inflate overloads inflate that layout and pass the result to bind.
 * bind looks up ten required views by id in a fixed order and hands them to the private
 * constructor, so every instance holds only non-null references. If any lookup fails, bind stops
 * at the first failure and throws a NullPointerException naming that id instead of returning a
 * partial binding. The view fields are final and public, and the root is final and reachable only
 * through getRoot.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentLiveBottomSheetAllLotsBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; the cast in bind fixes this type, so a layout
   * whose root is anything else fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so any view class carrying accessbility_tappable_live_now_area satisfies
   * bind.
   */
  @NonNull
  public final View accessbilityTappableLiveNowArea;

  @NonNull
  public final LinearLayout bottomSheetEmptyLayout;

  @NonNull
  public final FontTextView bottomSheetEmptyText;

  @NonNull
  public final FontTextView liveLotNumber;

  @NonNull
  public final FontTextView liveNow;

  @NonNull
  public final CardView liveNowButton;

  @NonNull
  public final LinearLayout liveNowText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView upArrow;

  /**
   * Stores references only and does no null checks; being private, it is reached solely through
   * bind, which has already verified every argument.
   */
  private FragmentLiveBottomSheetAllLotsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View accessbilityTappableLiveNowArea, @NonNull LinearLayout bottomSheetEmptyLayout,
      @NonNull FontTextView bottomSheetEmptyText, @NonNull FontTextView liveLotNumber,
      @NonNull FontTextView liveNow, @NonNull CardView liveNowButton,
      @NonNull LinearLayout liveNowText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView upArrow) {
    this.rootView = rootView;
    this.accessbilityTappableLiveNowArea = accessbilityTappableLiveNowArea;
    this.bottomSheetEmptyLayout = bottomSheetEmptyLayout;
    this.bottomSheetEmptyText = bottomSheetEmptyText;
    this.liveLotNumber = liveLotNumber;
    this.liveNow = liveNow;
    this.liveNowButton = liveNowButton;
    this.liveNowText = liveNowText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBottomSheetAllLotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBottomSheetAllLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root, while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_live_bottom_sheet_all_lots, parent, false);
    // A true flag needs a non-null parent; with a null parent and true, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBottomSheetAllLotsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every null lookup breaks out of this labeled block with id still holding the failing
    // resource id, while the success path returns from inside it, so code after the block runs
    // only on failure.
    missingId: {
      id = R.id.accessbility_tappable_live_now_area;
      View accessbilityTappableLiveNowArea = ViewBindings.findChildViewById(rootView, id);
      if (accessbilityTappableLiveNowArea == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_empty_layout;
      LinearLayout bottomSheetEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEmptyLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_empty_text;
      FontTextView bottomSheetEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEmptyText == null) {
        break missingId;
      }

      id = R.id.live_lot_number;
      FontTextView liveLotNumber = ViewBindings.findChildViewById(rootView, id);
      if (liveLotNumber == null) {
        break missingId;
      }

      id = R.id.live_now;
      FontTextView liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.live_now_button;
      CardView liveNowButton = ViewBindings.findChildViewById(rootView, id);
      if (liveNowButton == null) {
        break missingId;
      }

      id = R.id.live_now_text;
      LinearLayout liveNowText = ViewBindings.findChildViewById(rootView, id);
      if (liveNowText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      AppCompatImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root itself is not looked up but cast.
      return new FragmentLiveBottomSheetAllLotsBinding((CoordinatorLayout) rootView,
          accessbilityTappableLiveNowArea, bottomSheetEmptyLayout, bottomSheetEmptyText,
          liveLotNumber, liveNow, liveNowButton, liveNowText, progressBar, recyclerView, upArrow);
    }
    // Turns the numeric id into its package:type/entry name, so if bottom_sheet_empty_text were
    // the first absent view the message would end in id/bottom_sheet_empty_text; views after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
