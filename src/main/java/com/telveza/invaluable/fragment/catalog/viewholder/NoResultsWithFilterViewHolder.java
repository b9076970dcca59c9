/*
 * Binds the RecyclerView row shown when a filtered search returns nothing. The row has two message
 * texts and one removable chip per applied filter, laid out in a FlexboxLayout. Each bind call
 * rebuilds the chips from scratch. Tapping a chip's clear icon removes that chip from the layout
 * first, then passes its FilterOption to the optional listener so the caller can drop the filter.
 */
package com.telveza.invaluable.fragment.catalog.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.manualsearchresults.viewholder.FiltersViewHolder;
import com.telveza.invaluable.util.AppUtils;

import java.util.List;

/**
 * Looks up its three child views once in the constructor; bind only updates those cached views.
 */
public class NoResultsWithFilterViewHolder extends RecyclerView.ViewHolder {

    protected TextView noResultsForSearchTextView;
    protected TextView noResultsNewSearchTextView;
    protected FlexboxLayout flexboxLayout;

    public NoResultsWithFilterViewHolder(View itemView) {
        super(itemView);

        noResultsForSearchTextView = itemView.findViewById(R.id.no_results_for_text);
        noResultsNewSearchTextView = itemView.findViewById(R.id.no_results_new_search_text);
        flexboxLayout = itemView.findViewById(R.id.flexbox_layout);
    }

    public void bind(String noResultText,
                     String noResultSubText,
                     List<FilterOption> appliedFilterOptions,
                     FiltersViewHolder.OnOptionRemovedListener filterOptionRemovedListener,
                     Long minPriceRange,
                     Long maxPriceRange) {
        noResultsForSearchTextView.setText(noResultText);
        noResultsNewSearchTextView.setText(noResultSubText);

        // View holders are recycled, so without clearing, chips from the previously bound data
        // would pile up next to the new ones.
        flexboxLayout.removeAllViews();
        for (FilterOption filterOption : appliedFilterOptions) {

            // get a new FilterOption view
            View filterOptionView = LayoutInflater.from(flexboxLayout.getContext()).inflate(R.layout.layout_search_filter_option, null);
            TextView name = filterOptionView.findViewById(R.id.filter_name);
            ImageView removeOptionImageView = filterOptionView.findViewById(R.id.clear_filter);
            // The lambda captures this iteration's chip view and FilterOption, so each clear icon
            // removes only its own chip and reports only its own option.
            removeOptionImageView.setOnClickListener((v) -> {
                flexboxLayout.removeView(filterOptionView);
                // A null listener is allowed; the chip is then removed from the screen without
                // notifying anyone.
                if (filterOptionRemovedListener != null) {
                    filterOptionRemovedListener.onFilterOptionRemoved(filterOption);
                }
            });

            // this assigns the filter name, currency filters are formatted as a price range
            if (filterOption.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_CURRENCY)) {
                // Only KEYWORD_SEARCH_CURRENCY options go through the currency formatter, with
                // both range bounds passed as null; every other type shows its raw name.
                name.setText(AppUtils.getCurrencyPriceRange(filterOption.getName(), null, null));
            }
            else {
                name.setText(filterOption.getName());
            }

            // this sets the filter margins
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // Values passed to setMargins are raw pixels, so this 30 pixel top gap looks smaller
            // on denser screens.
            layoutParams.setMargins(0, 30, 0, 0);
            // The chip was inflated with a null parent, so the root layout params from its XML are
            // dropped; without these params addView would fall back to the layout's defaults.
            filterOptionView.setLayoutParams(layoutParams);

            flexboxLayout.addView(filterOptionView);
        }
    }
}
