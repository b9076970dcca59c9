/*
 * Shows a lot's text details as a column of sections, one layout and text view per field.
 * initialize runs one setter per section; each setter reads the stored lot, hides the section when
 * its text is empty and renders the text as HTML. setLot must be called and the views bound before
 * initialize runs. The artist section follows hasArtistName instead of text emptiness, and it
 * becomes a link to the artist page when the lot has an artist ref.
 */
package com.telveza.invaluable.fragment.lot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;

public class LotDetailsFragment extends BaseFragment
{
    /**
     * Lot that every setter reads. It stays null until setLot is called, so initialize before
     * setLot throws a NullPointerException on the first getter.
     */
    private Lot lot;

    /**
     * Each section pairs a container layout, shown or hidden as a whole, with a TextView holding
     * its text. The subclass binds these fields once the view exists and nulls them in
     * onDestroyView.
     */
    protected LinearLayout descriptionLayout;
    protected TextView descriptionTextView;

    protected LinearLayout conditionLayout;
    protected TextView conditionTextView;

    protected LinearLayout notesLayout;
    protected TextView notesTextView;

    protected LinearLayout dimensionsLayout;
    protected TextView dimensionsTextView;

    protected LinearLayout artistLayout;
    protected TextView artistTextView;

    protected LinearLayout mediumLayout;
    protected TextView mediumTextView;

    protected LinearLayout circulationLayout;
    protected TextView circulationTextView;

    protected LinearLayout provenanceLayout;
    protected TextView provenanceTextView;

    protected LinearLayout exhibitedLayout;
    protected TextView exhibitedTextView;

    protected LinearLayout literatureLayout;
    protected TextView literatureTextView;


    protected void dismiss()
    {
        // Closes the screen the same way the system back button would, so any back-stack handling
        // in the activity also applies here.
        getActivity().onBackPressed();
    }

    protected void initialize()
    {
        // Each setter touches only its own section, so their order has no effect. All of them need
        // lot and the bound views to be non-null.
        setLotDescription();
        setLotCondition();
        setLotNotes();
        setLotDimensions();
        setLotArtist();
        setLotMedium();
        setLotCirculationDate();
        setLotProvenance();
        setLotExhibited();
        setLotLiterature();
    }

    private void setLotDescription()
    {
        // The text is set even when the section is hidden, so an empty description leaves a GONE
        // layout holding an empty TextView. The same pattern repeats for each text section below.
        descriptionLayout.setVisibility(lot.getLotDescription().isEmpty() ? View.GONE : View.VISIBLE);
        AppUtils.setHtmlText(descriptionTextView, lot.getLotDescription());
    }

    private void setLotNotes()
    {
        notesLayout.setVisibility(lot.getLotNotes().isEmpty() ? View.GONE : View.VISIBLE);
        AppUtils.setHtmlText(notesTextView, lot.getLotNotes());
    }

    private void setLotDimensions()
    {
        dimensionsLayout.setVisibility(lot.getLotDimension().isEmpty() ? View.GONE : View.VISIBLE);
        AppUtils.setHtmlText(dimensionsTextView, lot.getLotDimension());
    }

    private void setLotMedium()
    {
        mediumLayout.setVisibility(lot.getLotMedium().isEmpty() ? View.GONE : View.VISIBLE);
        AppUtils.setHtmlText(mediumTextView, lot.getLotMedium());
    }

    private void setLotCirculationDate()
    {
        circulationLayout.setVisibility(lot.getLotCirculationDate().isEmpty() ? View.GONE : View.VISIBLE);
        AppUtils.setHtmlText(circulationTextView, lot.getLotCirculationDate());
    }

    private void setLotProvenance()
    {
        provenanceLayout.setVisibility(lot.getLotProvenance().isEmpty() ? View.GONE : View.VISIBLE);
        AppUtils.setHtmlText(provenanceTextView, lot.getLotProvenance());
    }

    private void setLotCondition()
    {
        conditionLayout.setVisibility(lot.getLotCondition().isEmpty() ? View.GONE : View.VISIBLE);
        AppUtils.setHtmlText(conditionTextView, lot.getLotCondition());
    }

    private void setLotExhibited()
    {
        exhibitedLayout.setVisibility(lot.getLotExhibited().isEmpty() ? View.GONE : View.VISIBLE);
        AppUtils.setHtmlText(exhibitedTextView, lot.getLotExhibited());
    }
    private void setLotLiterature()  {
        literatureLayout.setVisibility(lot.getLotLiterature().isEmpty() ? View.GONE : View.VISIBLE);
        AppUtils.setHtmlText(literatureTextView, lot.getLotLiterature());
    }

    private void setLotArtist()
    {
        // Unlike the other sections, visibility comes from hasArtistName rather than from whether
        // the displayed name-with-date text is empty.
        AppUtils.setHtmlText(artistTextView, lot.getArtistNameWithDOB());
        artistLayout.setVisibility(lot.hasArtistName() ? View.VISIBLE : View.GONE);
        // Only lots with an artist ref get a clickable name. A tap is recorded through Heap, then
        // opens the artist page from the name and ref. The host activity must be a BaseActivity or
        // the cast throws.
        if(lot.hasArtistRef())
        {
            AppUtils.makeTextClickable(artistTextView, lot.getArtistNameWithDOB(), v -> {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                        ((BaseActivity)getActivity()).showArtistPage(new Artist(lot.getArtistName(), lot.getArtistRef()));
                    }
            );
        }
    }

    //region Getters & setters
    public void setLot(Lot lot)
    {
        // Only stores the reference and refreshes no views, so it must come before initialize for
        // the new lot to appear.
        this.lot = lot;
    }
    //endregion
}
