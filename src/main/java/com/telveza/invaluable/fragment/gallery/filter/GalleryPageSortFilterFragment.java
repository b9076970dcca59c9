/*
 * Sort-option picker for the gallery page. init reads the stored sort name from prefs, maps it to
 * an option and marks that row. Row clicks and reset change selectedSortOption and the marked row.
 * applyFilters stores the option's name and notifies GalleryPageSortFilterChanged subscribers only
 * if the choice differs from the one loaded in init, and then goes back. The subclass binds
 * listView and calls these methods from click listeners.
 */
package com.telveza.invaluable.fragment.gallery.filter;

import android.widget.ListView;

import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;

import java.util.ArrayList;

public class GalleryPageSortFilterFragment extends BaseFragment {
    protected ListView listView;

    private GalleryPageSortFilterAdapter adapter;
    private GalleryPageSortOptions initialSelectedSortOption = GalleryPageSortOptions.NEW_ARRIVALS;
    private GalleryPageSortOptions selectedSortOption = GalleryPageSortOptions.NEW_ARRIVALS;
    /**
     * List positions are row positions. listViewItemClicked indexes this list by row, and reset
     * relies on NEW_ARRIVALS sitting at index 0.
     */
    private final ArrayList<GalleryPageSortOptions> GALLERY_SORT_OPTIONS = new ArrayList<GalleryPageSortOptions>() {{
        add(GalleryPageSortOptions.NEW_ARRIVALS);
        add(GalleryPageSortOptions.PRICE_HIGH_TO_LOW);
        add(GalleryPageSortOptions.PRICE_LOW_TO_HIGH);
    }};

    protected void listViewItemClicked(int position) {
        selectedSortOption = GALLERY_SORT_OPTIONS.get(position);
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    protected void cancel() {
        getActivity().onBackPressed();
    }

    protected void reset() {
        selectedSortOption = GalleryPageSortOptions.NEW_ARRIVALS;
        adapter.setSelectedPosition(0);
        adapter.notifyDataSetChanged();
    }

    // Stores the chosen sort option and notifies subscribers only when it changed.
    protected void applyFilters() {
        // Example: if "Price: High to Low" was stored and the user picks it again, nothing is
        // written and no subscriber is notified.
        if (initialSelectedSortOption != selectedSortOption) {
            prefs.gallerySortKey().put(selectedSortOption.getSortTypeName());
            subscriptionService.notifySubscribers(Interfaces.GalleryPageSortFilterChanged.class);
        }

        getActivity().onBackPressed();
    }

    // Restores the stored sort option and marks it in the list.
    protected void init() {
        // Both fields start from the same stored name. findSortType maps unknown names to
        // NEW_ARRIVALS.
        initialSelectedSortOption = GalleryPageSortOptions.findSortType(prefs.gallerySortKey().get());
        selectedSortOption = GalleryPageSortOptions.findSortType(prefs.gallerySortKey().get());
        int index = 0;
        // findSortType only returns one of the three listed options, so a match is always found.
        // Example: PRICE_LOW_TO_HIGH gives index 2.
        for (GalleryPageSortOptions sortType : GALLERY_SORT_OPTIONS) {
            if (sortType.equals(selectedSortOption)) {
                index = GALLERY_SORT_OPTIONS.indexOf(sortType);
            }
        }
        adapter = new GalleryPageSortFilterAdapter(getActivity(), GALLERY_SORT_OPTIONS, index);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
