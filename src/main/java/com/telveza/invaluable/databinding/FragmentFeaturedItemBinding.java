/*
 * Gives typed, final references to the views of the fragment_featured_item layout, so callers need
 * no per-view lookups. A caller either uses one of the inflate methods, which pass the new root to
 * bind, or calls bind directly on a view tree already inflated from that layout. bind looks up ten
 * required children by id and builds the binding only when all of them are present; otherwise it
 * throws, so an instance never holds a null view.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentFeaturedItemBinding implements ViewBinding {
  /**
   * The layout root, kept private and handed out only through getRoot; bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bpParityLayout;

  @NonNull
  public final LinearLayout featuredFragment;

  @NonNull
  public final FontTextView inProgressText;

  @NonNull
  public final FontTextView lotDate;

  @NonNull
  public final FontTextView lotDescription;

  @NonNull
  public final AppCompatImageView lotImage;

  @NonNull
  public final LinearLayout lotInProgress;

  @NonNull
  public final FontTextView lotTitle;

  @NonNull
  public final AppCompatImageView lotType;

  @NonNull
  public final FontTextView registrationStatus;

  private FragmentFeaturedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bpParityLayout, @NonNull LinearLayout featuredFragment,
      @NonNull FontTextView inProgressText, @NonNull FontTextView lotDate,
      @NonNull FontTextView lotDescription, @NonNull AppCompatImageView lotImage,
      @NonNull LinearLayout lotInProgress, @NonNull FontTextView lotTitle,
      @NonNull AppCompatImageView lotType, @NonNull FontTextView registrationStatus) {
    this.rootView = rootView;
    this.bpParityLayout = bpParityLayout;
    this.featuredFragment = featuredFragment;
    this.inProgressText = inProgressText;
    this.lotDate = lotDate;
    this.lotDescription = lotDescription;
    this.lotImage = lotImage;
    this.lotInProgress = lotInProgress;
    this.lotTitle = lotTitle;
    this.lotType = lotType;
    this.registrationStatus = registrationStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent is still passed so the root's layout parameters are built for it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_featured_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it; the return
    // inside is reached only when all ten views were found.
    missingId: {
      id = R.id.bp_parity_layout;
      // findChildViewById searches below rootView, not rootView itself, and its result takes the
      // type of the variable it is assigned to.
      LinearLayout bpParityLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpParityLayout == null) {
        break missingId;
      }

      id = R.id.featured_fragment;
      LinearLayout featuredFragment = ViewBindings.findChildViewById(rootView, id);
      if (featuredFragment == null) {
        break missingId;
      }

      id = R.id.in_progress_text;
      FontTextView inProgressText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressText == null) {
        break missingId;
      }

      id = R.id.lot_date;
      FontTextView lotDate = ViewBindings.findChildViewById(rootView, id);
      if (lotDate == null) {
        break missingId;
      }

      id = R.id.lot_description;
      FontTextView lotDescription = ViewBindings.findChildViewById(rootView, id);
      if (lotDescription == null) {
        break missingId;
      }

      id = R.id.lot_image;
      AppCompatImageView lotImage = ViewBindings.findChildViewById(rootView, id);
      if (lotImage == null) {
        break missingId;
      }

      id = R.id.lot_in_progress;
      LinearLayout lotInProgress = ViewBindings.findChildViewById(rootView, id);
      if (lotInProgress == null) {
        break missingId;
      }

      id = R.id.lot_title;
      FontTextView lotTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotTitle == null) {
        break missingId;
      }

      id = R.id.lot_type;
      AppCompatImageView lotType = ViewBindings.findChildViewById(rootView, id);
      if (lotType == null) {
        break missingId;
      }

      id = R.id.registration_status;
      FontTextView registrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatus == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of another type fails here
      // with a ClassCastException.
      return new FragmentFeaturedItemBinding((LinearLayout) rootView, bpParityLayout,
          featuredFragment, inProgressText, lotDate, lotDescription, lotImage, lotInProgress,
          lotTitle, lotType, registrationStatus);
    }
    // getResourceName turns the numeric id into its resource name, so a tree lacking lot_date ends
    // with a message naming lot_date rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
