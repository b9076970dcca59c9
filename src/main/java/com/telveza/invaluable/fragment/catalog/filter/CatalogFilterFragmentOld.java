/*
 * Shows a sort list and a keyword box for filtering a catalog, and sends the user's choice to
 * subscribers when they apply it. The sort and keyword come from the setters or from defaults.
 * initialize records the window's soft-input mode, installs the five sort options and copies both
 * values into the view through updateData. A row tap updates sortOption, and reset restores the
 * default sort and a blank keyword. applyFilters sends the sort and the typed keyword as a
 * CatalogFilterChanged notification, then navigates back. onDetach puts back the recorded
 * soft-input mode.
 */
package com.telveza.invaluable.fragment.catalog.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOptionsFragment;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CatalogFilterUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogFilterFragmentOld extends FilterOptionsFragment {

    protected EditText keywordTextView;

    protected ImageView clearTextImageView;

    protected CardView searchThisAuctionSection;

    /**
     * The keyboard is hidden before going back so it does not stay open over the previous screen;
     * nothing is sent to subscribers.
     */
    protected void cancel() {
        AppUtils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * Blanks the keyword in place rather than nulling it, then refreshes the text box, selection
     * and adapter; subscribers hear nothing until applyFilters.
     */
    protected void reset() {
        sortOption = CatalogFilterUtils.getDefaultSortOption();
        if (searchKeyword != null) {
            searchKeyword.value = "";
        }
        updateData();
        updateAdapter();
    }

    /**
     * The keyword is rebuilt from the box's current text, used as both label and value, so typed
     * edits count only here. Example: empty text and a sort valued "price,asc" fires only
     * "catalog_filter_applied"; text "vase" also fires "catalog_filter_searched_text".
     */
    protected void applyFilters() {
        String keywordValue = keywordTextView.getText().toString();
        searchKeyword = new FilterOption(keywordValue, keywordValue, FilterOptionType.CATALOG_KEYWORD);
        subscriptionService.notifySubscribersWithDelay(Interfaces.CatalogFilterChanged.class, sortOption, searchKeyword);
        boolean isKeywordEntered = !TextUtils.isEmpty(searchKeyword.getValue());
        boolean isSortSelected = !TextUtils.isEmpty(sortOption.getValue());
        if (isKeywordEntered || isSortSelected) {
            fireBaseAnalyticsService.trackEvent("catalog_filter_applied", new Bundle());
        }
        if (isKeywordEntered) {
            fireBaseAnalyticsService.trackEvent("catalog_filter_searched_text", new Bundle());
        }
        getActivity().onBackPressed();
    }

    /**
     * Called from the keyword box's text watcher, so the clear icon shows only while the box holds
     * text.
     */
    protected void showClearButton() {
        clearTextImageView.setVisibility(keywordTextView.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    protected void clearEditText() {
        // Empties only the box; the stored keyword option keeps its old value until applyFilters
        // rebuilds it.
        HeapInternal.suppress_android_widget_TextView_setText(this.keywordTextView, "");
    }

    protected void focusKeywordTextView() {
        this.keywordTextView.requestFocus();
        AppUtils.showKeyboard(getActivity(), this.keywordTextView);
    }

    /**
     * Null until setSearchKeyword or applyFilters sets it; updateData shows null as empty text.
     */
    private FilterOption searchKeyword;
    /**
     * Replaced by setSortOption, by a row tap and by reset.
     */
    private FilterOption sortOption = CatalogFilterUtils.getDefaultSortOption();

    /**
     * Sort values are "field,direction" pairs, for example "bidCount,desc"; the first entry is the
     * default sort.
     */
    private final List<FilterOption> SORT_OPTIONS = new ArrayList<FilterOption>(){{
        add(CatalogFilterUtils.getDefaultSortOption());
        add(new FilterOption("Price: Low to High", "price,asc", FilterOptionType.CATALOG_SORT));
        add(new FilterOption("Price: High to Low", "price,desc", FilterOptionType.CATALOG_SORT));
        add(new FilterOption("Bids Placed: Low to High", "bidCount,asc", FilterOptionType.CATALOG_SORT));
        add(new FilterOption("Bids Placed: High to Low", "bidCount,desc", FilterOptionType.CATALOG_SORT));
    }};

    /**
     * The ADJUST_NOTHING start value remains only if initialize never runs before onDetach.
     */
    private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;

    private boolean isUpcoming;

    @Override
    protected void initialize() {
        // Recorded here, before onResume switches to pan, so onDetach can restore the host's own
        // mode.
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;
        setOptions(SORT_OPTIONS);
        setOptionType(FilterOptionType.CATALOG_SORT);
        updateData();
        super.initialize();
    }

    /**
     * Copies the fields into the view: null keyword becomes empty text, and the selection is a
     * one-item list holding sortOption.
     */
    private void updateData() {
        HeapInternal.suppress_android_widget_TextView_setText(keywordTextView,
                searchKeyword == null ? "" : searchKeyword.getValue());
        setSelectedOptions(new ArrayList<FilterOption>(){{
            add(sortOption);
        }});
    }

    protected void updateAdapter() {
        adapter.setSelectedOptions(selectedOptions);
        adapter.setOptions(options);
        adapter.notifyDataSetChanged();
    }

    /**
     * position indexes options, the list set in initialize.
     */
    @Override
    protected void recyclerViewItemClicked(int position) {
        super.recyclerViewItemClicked(position);
        AppUtils.hideKeyboard(getActivity());
        sortOption = options.get(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Read only when initialize or reset calls updateData, so setting it later does not refresh
     * the view by itself.
     */
    public void setSearchKeyword(FilterOption searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setSortOption(FilterOption sortOption) {
        this.sortOption = sortOption;
    }

    public void setUpcoming(boolean upcoming) {
        isUpcoming = upcoming;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).getBottomNavigationView().setVisibility(View.VISIBLE);
        }
        // Restores the mode recorded in initialize, undoing the pan set in onResume.
        getActivity().getWindow().setSoftInputMode(softInputMode);
    }
}
