/*
 * Shows the browse screen for one sub category, reusing the parent browse fragment's list, adapter
 * and loading. setSubCategory must run before initViews, since the shared custom category is
 * filled from the stored sub category. currentCategoryRef remembers the loaded category's
 * identifier, so a change notice for the same category is ignored. Any other category clears the
 * current lots, shows the progress bar and loads again.
 */
package com.telveza.invaluable.fragment.search.searchcategory;

import android.os.Bundle;
import android.view.View;

import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.notification.Interfaces;

public class SearchSubCategoryBrowseFragment extends SearchCategoryBrowseFragment implements Interfaces.SearchSubCategoryChanged {

    /**
     * Starts empty, so the first comparison in onSearchSubCategoryChanged fails unless the
     * category's identifier is also empty.
     */
    private String currentCategoryRef = "";

    /**
     * Only acts when a sub category is set and the host is MainActivity; it passes the stored sub
     * category, not the shared custom one.
     */
    @Override
    protected void filter() {
        if (subCategory != null) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showSearchFilterActivity(subCategory);
                // The event is sent with an empty Bundle, only after the filter screen was
                // requested.
                fireBaseAnalyticsService.trackEvent("search_sub_category_filter_button_clicked", new Bundle());
            }
        }
    }

    @Override
    protected void initViews() {
        // Needs a sub category set beforehand, since getSubCategory reads its identifier and
        // title.
        currentSearchCategory = getSubCategory();
        currentCategoryRef = currentSearchCategory.getIdentifier();
        setup();
        initializeData();
    }

    /**
     * A null argument falls back to this fragment's own sub category.
     */
    @Override
    public void onSearchSubCategoryChanged(SearchCategory searchCategory) {
        if (searchCategory == null) {
            searchCategory = getSubCategory();
        }
        if (currentCategoryRef.equals(searchCategory.getIdentifier())) {
            return;
        }

        // Scrolls to the top only when there are rows, before the old lots are cleared.
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }

        // Clearing and refreshing first removes the previous category's results while the new ones
        // load.
        currentLots.clear();

        updateRecyclerViewData();
        progressBar.setVisibility(View.VISIBLE);

        // The new identifier is stored before loading, so a repeat notice for this category
        // returns early.
        currentSearchCategory = searchCategory;
        currentCategoryRef = searchCategory.getIdentifier();
        initializeData();
    }

    public void setSubCategory(SearchCategory subCategory) {
        this.subCategory = subCategory;
    }

    // Reuses the shared custom category instance, filled with this fragment's sub category
    public SearchCategory getSubCategory() {
        // The same instance is returned on every call, so each call overwrites its identifier and
        // title for every reference already held; the stored sub category must not be null.
        SearchCategory customSubCategory = SearchCategory.CUSTOM_SUB_CATEGORY;
        customSubCategory.identifier = this.subCategory.identifier;
        customSubCategory.title = this.subCategory.title;
        return customSubCategory;
    }
}
