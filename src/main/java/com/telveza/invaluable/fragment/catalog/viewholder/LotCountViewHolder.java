/*
 * Fills the header row of a lot list with a count title and optional filter and sort controls. The
 * three shorter bindItem overloads all call the four-argument one, passing null for any missing
 * listener and false for searchResults. A null listener hides its control, and a non-null one
 * shows it and forwards taps.
 */
package com.telveza.invaluable.fragment.catalog.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.util.AppUtils;

public class LotCountViewHolder extends RecyclerView.ViewHolder {

    public interface FilterButtonClickListener {
        void onFilterButtonClicked();
    }

    public interface SortButtonClickListener {
        void onSortButtonClicked();
    }

    protected TextView titleText;
    protected RelativeLayout sortLayout;
    protected ImageView filterButton;

    public LotCountViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.lot_count);
        sortLayout = itemView.findViewById(R.id.sort_layout);
        filterButton = itemView.findViewById(R.id.filter_button);
    }

    public void bindItem(long totalCount) {
        bindItem(totalCount, null, null, false);
    }

    public void bindItem(long totalCount, SortButtonClickListener sortButtonClickListener) {
        bindItem(totalCount, null, sortButtonClickListener, false);
    }

    public void bindItem(long totalCount, FilterButtonClickListener filterButtonClickListener) {
        bindItem(totalCount, filterButtonClickListener, null, false);
    }

    public void bindItem(final long totalCount,
                         final FilterButtonClickListener filterButtonClickListener,
                         final SortButtonClickListener sortButtonClickListener,
                         final boolean searchResults) {

        // The title is set and shown only when the view has a context; otherwise it keeps its
        // previous text and visibility.
        Context titleTextContext = titleText.getContext();
        if (titleTextContext != null) {
            // Search results use the search_results format with the formatted count. Otherwise
            // exactly 1 uses one_lot and every other count fills x_lot, so 0 is shown through
            // x_lot rather than hidden.
            if (searchResults) {
                titleText.setText(String.format(
                        titleText.getContext().getString(R.string.search_results),
                        AppUtils.getNumberWithCommas(totalCount)));
            } else {
                titleText.setText(totalCount == 1 ?
                        titleTextContext.getString(R.string.one_lot) : String.format(
                        titleTextContext.getString(R.string.x_lot),
                        AppUtils.getNumberWithCommas(totalCount)));
            }
            titleText.setVisibility(View.VISIBLE);
        }

        setupFilterListener(filterButtonClickListener);
        setupSortListener(sortButtonClickListener);
    }

    /**
     * The click listener is replaced on each bind so a recycled row calls the newest listener;
     * when the button is hidden, the old listener stays attached but a gone view cannot be tapped.
     */
    protected void setupFilterListener(final FilterButtonClickListener filterButtonClickListener) {
        if (filterButtonClickListener != null) {
            filterButton.setVisibility(View.VISIBLE);
            filterButton.setOnClickListener(view -> {
                filterButtonClickListener.onFilterButtonClicked();
            });
        } else {
            filterButton.setVisibility(View.GONE);
        }
    }

    /**
     * The same rule as the filter button, applied to the whole sort layout.
     */
    protected void setupSortListener(final SortButtonClickListener sortButtonClickListener) {
        if (sortButtonClickListener != null) {
            sortLayout.setVisibility(View.VISIBLE);
            sortLayout.setOnClickListener(view -> {
                sortButtonClickListener.onSortButtonClicked();
            });
        } else {
            sortLayout.setVisibility(View.GONE);
        }
    }
}
