/*
 * Gives typed access to the lot details layout: a back image, a title, and LinearLayout containers
 * and FontTextView texts for sections such as artist, condition and provenance. Both inflate
 * overloads end in bind, which requires all 22 child views to be present under the root and throws
 * naming the first one it cannot find. The private constructor only stores the references, so the
 * binding does no lookups after bind returns.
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

/**
 * The constructor is private and only bind calls it, so a binding exists only for a root in which
 * all 22 required children were found.
 */
public final class FragmentLotDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout artistLayout;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout circulationLayout;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout dimensionsLayout;

  @NonNull
  public final LinearLayout exhibitedLayout;

  @NonNull
  public final LinearLayout literatureLayout;

  @NonNull
  public final FontTextView lotArtist;

  @NonNull
  public final FontTextView lotCirculation;

  @NonNull
  public final FontTextView lotCondition;

  @NonNull
  public final FontTextView lotDescription;

  @NonNull
  public final FontTextView lotDimensions;

  @NonNull
  public final FontTextView lotExhibited;

  @NonNull
  public final FontTextView lotLiterature;

  @NonNull
  public final FontTextView lotMedium;

  @NonNull
  public final FontTextView lotNotes;

  @NonNull
  public final FontTextView lotProvenance;

  @NonNull
  public final LinearLayout mediumLayout;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final LinearLayout provenanceLayout;

  @NonNull
  public final FontTextView title;

  /**
   * Parameter order must match the argument order in bind's final call; many parameters share a
   * type, so two of the same type swapped would still compile and bind the wrong view to a field.
   */
  private FragmentLotDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout artistLayout, @NonNull AppCompatImageView back,
      @NonNull LinearLayout circulationLayout, @NonNull LinearLayout conditionLayout,
      @NonNull LinearLayout descriptionLayout, @NonNull LinearLayout dimensionsLayout,
      @NonNull LinearLayout exhibitedLayout, @NonNull LinearLayout literatureLayout,
      @NonNull FontTextView lotArtist, @NonNull FontTextView lotCirculation,
      @NonNull FontTextView lotCondition, @NonNull FontTextView lotDescription,
      @NonNull FontTextView lotDimensions, @NonNull FontTextView lotExhibited,
      @NonNull FontTextView lotLiterature, @NonNull FontTextView lotMedium,
      @NonNull FontTextView lotNotes, @NonNull FontTextView lotProvenance,
      @NonNull LinearLayout mediumLayout, @NonNull LinearLayout notesLayout,
      @NonNull LinearLayout provenanceLayout, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.artistLayout = artistLayout;
    this.back = back;
    this.circulationLayout = circulationLayout;
    this.conditionLayout = conditionLayout;
    this.descriptionLayout = descriptionLayout;
    this.dimensionsLayout = dimensionsLayout;
    this.exhibitedLayout = exhibitedLayout;
    this.literatureLayout = literatureLayout;
    this.lotArtist = lotArtist;
    this.lotCirculation = lotCirculation;
    this.lotCondition = lotCondition;
    this.lotDescription = lotDescription;
    this.lotDimensions = lotDimensions;
    this.lotExhibited = lotExhibited;
    this.lotLiterature = lotLiterature;
    this.lotMedium = lotMedium;
    this.lotNotes = lotNotes;
    this.lotProvenance = lotProvenance;
    this.mediumLayout = mediumLayout;
    this.notesLayout = notesLayout;
    this.provenanceLayout = provenanceLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentLotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then, if requested, added with addView; this
    // keeps one path into bind and means a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several views are absent the first in that order is the
   * one reported; for example a layout missing both lot_notes and title reports lot_notes.
   */
  @NonNull
  public static FragmentLotDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Section containers and their text views are looked up by separate ids, so a layout that
      // has lot_medium but lacks medium_layout still fails.
      id = R.id.artist_layout;
      LinearLayout artistLayout = ViewBindings.findChildViewById(rootView, id);
      if (artistLayout == null) {
        break missingId;
      }

      // findChildViewById searches only under this root, so views with the same id in other
      // layouts or elsewhere in the window do not count.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circulation_layout;
      LinearLayout circulationLayout = ViewBindings.findChildViewById(rootView, id);
      if (circulationLayout == null) {
        break missingId;
      }

      id = R.id.condition_layout;
      LinearLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.dimensions_layout;
      LinearLayout dimensionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsLayout == null) {
        break missingId;
      }

      id = R.id.exhibited_layout;
      LinearLayout exhibitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (exhibitedLayout == null) {
        break missingId;
      }

      id = R.id.literature_layout;
      LinearLayout literatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (literatureLayout == null) {
        break missingId;
      }

      id = R.id.lot_artist;
      FontTextView lotArtist = ViewBindings.findChildViewById(rootView, id);
      if (lotArtist == null) {
        break missingId;
      }

      id = R.id.lot_circulation;
      FontTextView lotCirculation = ViewBindings.findChildViewById(rootView, id);
      if (lotCirculation == null) {
        break missingId;
      }

      id = R.id.lot_condition;
      FontTextView lotCondition = ViewBindings.findChildViewById(rootView, id);
      if (lotCondition == null) {
        break missingId;
      }

      id = R.id.lot_description;
      FontTextView lotDescription = ViewBindings.findChildViewById(rootView, id);
      if (lotDescription == null) {
        break missingId;
      }

      id = R.id.lot_dimensions;
      FontTextView lotDimensions = ViewBindings.findChildViewById(rootView, id);
      if (lotDimensions == null) {
        break missingId;
      }

      id = R.id.lot_exhibited;
      FontTextView lotExhibited = ViewBindings.findChildViewById(rootView, id);
      if (lotExhibited == null) {
        break missingId;
      }

      id = R.id.lot_literature;
      FontTextView lotLiterature = ViewBindings.findChildViewById(rootView, id);
      if (lotLiterature == null) {
        break missingId;
      }

      id = R.id.lot_medium;
      FontTextView lotMedium = ViewBindings.findChildViewById(rootView, id);
      if (lotMedium == null) {
        break missingId;
      }

      id = R.id.lot_notes;
      FontTextView lotNotes = ViewBindings.findChildViewById(rootView, id);
      if (lotNotes == null) {
        break missingId;
      }

      id = R.id.lot_provenance;
      FontTextView lotProvenance = ViewBindings.findChildViewById(rootView, id);
      if (lotProvenance == null) {
        break missingId;
      }

      id = R.id.medium_layout;
      LinearLayout mediumLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediumLayout == null) {
        break missingId;
      }

      id = R.id.notes_layout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.provenance_layout;
      LinearLayout provenanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (provenanceLayout == null) {
        break missingId;
      }

      // title is the last lookup; getting past it means all 22 children were found.
      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new FragmentLotDetailsBinding((LinearLayout) rootView, artistLayout, back,
          circulationLayout, conditionLayout, descriptionLayout, dimensionsLayout, exhibitedLayout,
          literatureLayout, lotArtist, lotCirculation, lotCondition, lotDescription, lotDimensions,
          lotExhibited, lotLiterature, lotMedium, lotNotes, lotProvenance, mediumLayout,
          notesLayout, provenanceLayout, title);
    }
    // id holds the last id assigned before the break, which is the missing view's, e.g.
    // R.id.lot_notes when lotNotes came back null, and getResourceName expands it to the full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null result, so callers never need to
    // null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
