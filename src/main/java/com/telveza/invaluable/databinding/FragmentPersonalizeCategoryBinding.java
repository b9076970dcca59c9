/*
 * Maps the fragment_personalize_category layout, rooted in a LinearLayout, to six typed child
 * fields. Both inflate overloads inflate the layout and pass the root to bind, and bind may also
 * be called on a view inflated elsewhere. bind looks the six children up in order and builds the
 * binding through the private constructor only when none is missing. Otherwise it throws a
 * NullPointerException with the missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentPersonalizeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FontButton next;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UnderlinedFontTextView skip;

  @NonNull
  public final FontTextView title;

  private FragmentPersonalizeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull FontButton next, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull UnderlinedFontTextView skip,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.next = next;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.skip = skip;
    this.title = title;
  }

  /**
   * Returns the LinearLayout root, which no public field exposes in this binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and adds the root by hand, so attaching does not change
   * which view bind receives. Passing true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentPersonalizeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personalize_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view: the root cast happens only at construction, so a root that is not a
   * LinearLayout passes all six lookups before failing with a ClassCastException.
   */
  @NonNull
  public static FragmentPersonalizeCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.next;
      FontButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The id constant here is R.id.recycler_view, the same name FragmentNotificationsBinding
      // looks up. Each binding searches only under its own root, so the shared id does not mix
      // them.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skip;
      UnderlinedFontTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPersonalizeCategoryBinding((LinearLayout) rootView, back, next, progress,
          recyclerView, skip, title);
    }
    // id here is always the first missing view in lookup order, from back through title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
