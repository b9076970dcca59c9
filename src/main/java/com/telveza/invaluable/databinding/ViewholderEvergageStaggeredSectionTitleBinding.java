/*
 * Binds a CardView-rooted layout holding three required views: title and subText as FontTextViews
 * and viewAll as an UnderlinedFontTextView. bind casts the root first, then looks the three up in
 * the order subText, title, viewAll and throws a NullPointerException naming the first id it can't
 * find. Otherwise the private constructor stores all of them, with the root serving as both
 * getRoot() and mainLayout.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class ViewholderEvergageStaggeredSectionTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final FontTextView subText;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final UnderlinedFontTextView viewAll;

  private ViewholderEvergageStaggeredSectionTitleBinding(@NonNull CardView rootView,
      @NonNull CardView mainLayout, @NonNull FontTextView subText, @NonNull FontTextView title,
      @NonNull UnderlinedFontTextView viewAll) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.subText = subText;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderEvergageStaggeredSectionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderEvergageStaggeredSectionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the card itself because attachToRoot is false; attachToParent true with
    // a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.viewholder_evergage_staggered_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderEvergageStaggeredSectionTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a CardView fails with
      // ClassCastException even when all three children exist.
      CardView mainLayout = (CardView) rootView;

      id = R.id.sub_text;
      FontTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_all;
      // The view under view_all must be an UnderlinedFontTextView; a FontTextView that is not one
      // fails this assignment with ClassCastException.
      UnderlinedFontTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      return new ViewholderEvergageStaggeredSectionTitleBinding((CardView) rootView, mainLayout,
          subText, title, viewAll);
    }
    // id names whichever of sub_text, title or view_all was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
