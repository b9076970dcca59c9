/*
 * Presents the sort options for one lot section as a checkable list and reports the user's choice.
 * The caller must call setSectionType and setCurrentSort before init, because init resolves the
 * current label to an option, picks the matching option list and builds the adapter. Row clicks
 * and reset only move the selection in memory. applyFilters publishes the choice and then closes
 * the screen, while cancel closes it without publishing.
 */
package com.telveza.invaluable.fragment.myinvaluable.mysavedlots.filter;

import android.widget.ListView;

import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.notification.Interfaces;

import java.util.ArrayList;

public class LotsSortFilterFragment extends BaseFragment {

    protected ListView listView;
    private LotsSectionType sectionType;
    private MySavedLotsSortFilterAdapter adapter;
    private String currentSort;
    private LotSortOption initialSelectedSortOption;
    private LotSortOption selectedSortOption;
    private ArrayList<LotSortOption> sortOptions;
    /**
     * The order of each list fixes the row positions, so listViewItemClicked and init rely on the
     * same order that the adapter displays.
     */
    private final ArrayList<LotSortOption> PAST_LOT_SORT_OPTIONS = new ArrayList<LotSortOption>() {{
        add(LotSortOption.RECENTLY_SAVED);
        add(LotSortOption.OLDEST_SAVED);
        add(LotSortOption.PAST_PRICE_HIGH_TO_LOW);
        add(LotSortOption.PAST_PRICE_LOW_TO_HIGH);
        add(LotSortOption.STARTING_SOONEST);
        add(LotSortOption.STARTING_LATEST);
    }};
    private final ArrayList<LotSortOption> CURRENT_LOT_SAVED_OPTIONS = new ArrayList<LotSortOption>() {{
        add(LotSortOption.RECENTLY_SAVED);
        add(LotSortOption.OLDEST_SAVED);
        add(LotSortOption.CURRENT_PRICE_HIGH_TO_LOW);
        add(LotSortOption.CURRENT_PRICE_LOW_TO_HIGH);
        add(LotSortOption.STARTING_SOONEST);
        add(LotSortOption.STARTING_LATEST);
    }};
    private final ArrayList<LotSortOption> ARTIST_ITEMS_SORT_OPTIONS = new ArrayList<LotSortOption>() {{
        add(LotSortOption.ARTIST_RECENTLY_ADDED);
        add(LotSortOption.ARTIST_PRICE_LOW_TO_HIGH);
        add(LotSortOption.ARTIST_PRICE_HIGH_TO_LOW);
        add(LotSortOption.ARTIST_BIDS_LOW_TO_HIGH);
        add(LotSortOption.ARTIST_BIDS_HIGH_TO_LOW);
    }};

    /**
     * The position indexes the list for the current section; a section outside the three cases
     * leaves the selection unchanged.
     */
    protected void listViewItemClicked(int position) {
        switch (sectionType) {
            case MY_SAVED_LOTS:
                selectedSortOption = CURRENT_LOT_SAVED_OPTIONS.get(position);
                break;
            case MY_SAVED_LOTS_PAST:
                selectedSortOption = PAST_LOT_SORT_OPTIONS.get(position);
                break;
            case ARTIST_AVAILALBLE_ITEMS:
                selectedSortOption = ARTIST_ITEMS_SORT_OPTIONS.get(position);
                break;
        }
        // The adapter only redraws the check mark after notifyDataSetChanged.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    protected void cancel() {
        getActivity().onBackPressed();
    }

    protected void reset() {
        if (sectionType == LotsSectionType.ARTIST_AVAILALBLE_ITEMS) {
            selectedSortOption = LotSortOption.ARTIST_RECENTLY_ADDED;
        } else {
            selectedSortOption = LotSortOption.RECENTLY_SAVED;
        }
        // Each section's default is in its own list, so indexOf finds a real row here rather than
        // -1.
        adapter.setSelectedPosition(sortOptions.indexOf(selectedSortOption));
        adapter.notifyDataSetChanged();
    }

    protected void applyFilters() {
        // Enum constants compare by identity, so an unchanged choice skips both saving and
        // notifying.
        if (initialSelectedSortOption != selectedSortOption) {
            switch (sectionType) {
                case MY_SAVED_LOTS:
                case MY_SAVED_LOTS_PAST:
                    // The stored value is the display label, which is the form findSortType reads
                    // back through setCurrentSort.
                    prefs.savedLotsSortKey().put(selectedSortOption.getSortTypeName());
                    break;
                case ARTIST_AVAILALBLE_ITEMS:
                    break;
            }
            // Subscribers are told about the change for every section type, including artist
            // items, which are not saved to preferences.
            subscriptionService.notifySubscribers(Interfaces.SortFilterChanged.class, sectionType, selectedSortOption);
        }

        // The screen closes whether or not anything changed.
        getActivity().onBackPressed();
    }

    public void setCurrentSort(String currentSort) {
        this.currentSort = currentSort;
    }

    protected void init() {
        // Both fields get the same constant; the initial copy is kept only for the comparison in
        // applyFilters.
        initialSelectedSortOption = LotSortOption.findSortType(sectionType, currentSort);
        selectedSortOption = LotSortOption.findSortType(sectionType, currentSort);
        switch (sectionType) {
            case MY_SAVED_LOTS:
                sortOptions = CURRENT_LOT_SAVED_OPTIONS;
                break;
            case MY_SAVED_LOTS_PAST:
                sortOptions = PAST_LOT_SORT_OPTIONS;
                break;
            case ARTIST_AVAILALBLE_ITEMS:
                sortOptions = ARTIST_ITEMS_SORT_OPTIONS;
                break;
        }
        // Defaults to the first row if the resolved option is absent from the list. For example,
        // MY_SAVED_LOTS with "Price: Low to High" resolves to CURRENT_PRICE_LOW_TO_HIGH, which is
        // at index 3.
        int selectedPosition = 0;
        for (LotSortOption option : sortOptions) {
            if (option.equals(selectedSortOption)) {
                selectedPosition = sortOptions.indexOf(option);
            }
        }
        adapter = new MySavedLotsSortFilterAdapter(getActivity(), sortOptions, selectedPosition);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setSectionType(LotsSectionType sectionType) {
        this.sectionType = sectionType;
    }

}
