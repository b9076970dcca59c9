/*
 * Shows a screen for filtering a catalog: one sort option picked from a fixed list, plus a
 * free-text keyword. The caller can preset both through the setters, and updateData copies them
 * into the keyword box and the list selection. Apply builds a keyword option from the typed text,
 * sends it to subscribers with the chosen sort, logs analytics events and goes back. Cancel goes
 * back without notifying anyone. The activity's soft input mode is saved in initialize, switched
 * to pan in onResume, and put back in onDetach.
 */
package com.telveza.invaluable.fragment.catalog.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOptionsFragment;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.CatalogFilterUtils;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_catalog_filter)
public class CatalogFilterFragment extends FilterOptionsFragment {

    protected @ViewById(R.id.keyword) EditText keywordTextView;

    protected @ViewById(R.id.icon_clear) ImageView clearTextImageView;

    protected @ViewById(R.id.search_this_auction_section) CardView searchThisAuctionSection;

    /**
     * Starts as the default sort; it is replaced by setSortOption, by a click on a list row, or by
     * reset.
     */
    private FilterOption sortOption = CatalogFilterUtils.getDefaultSortOption();

    /**
     * Stays null until a caller sets it or apply runs; a null keyword shows as an empty box.
     */
    private FilterOption searchKeyword;

    private boolean isUpcoming;

    /**
     * Holds the activity's mode saved in initialize, restored in onDetach; it stays ADJUST_NOTHING
     * if initialize never ran.
     */
    private int softInputMode = LayoutParams.SOFT_INPUT_ADJUST_NOTHING;

    @AfterTextChange(R.id.keyword)
    protected void showClearButton() {
        // Example: the text "lamp" makes the clear icon visible, and clearing the box to "" hides
        // it with GONE.
        final boolean showClearButton = !keywordTextView.getText().toString().isEmpty();
        clearTextImageView.setVisibility(showClearButton ? View.VISIBLE : View.GONE);
    }

    @Click(R.id.icon_clear)
    protected void clearEditText() {
        // The text watcher reacts to this change, so the clear icon hides itself.
        keywordTextView.setText("");
    }

    @Click(R.id.icon_search)
    protected void focusKeywordTextView() {
        keywordTextView.requestFocus();
        AppUtils.showKeyboard(getActivity(), keywordTextView);
    }

    @Click(R.id.cancel)
    protected void cancel() {
        // The keyboard is hidden first so it does not stay open after the fragment is popped.
        AppUtils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    @Click(R.id.reset)
    protected void reset() {
        sortOption = CatalogFilterUtils.getDefaultSortOption();
        // The existing keyword object is cleared in place, so an instance passed in through
        // setSearchKeyword is emptied as well. Reset notifies no subscribers; only apply does.
        if (searchKeyword != null) {
            searchKeyword.value = "";
        }
        // updateData resets the text and the selection, then updateAdapter pushes both lists into
        // the adapter and redraws it.
        updateData();
        updateAdapter();
    }

    @Click(R.id.apply_filters)
    protected void applyFilters() {
        final String keyword = keywordTextView.getText().toString();
        // The typed text serves as both label and value, and a new option is created on every
        // apply.
        searchKeyword = new FilterOption(keyword, keyword, FilterOptionType.CATALOG_KEYWORD);

        // Subscribers are notified before the screen is popped.
        subscriptionService.notifySubscribersWithDelay(Interfaces.CatalogFilterChanged.class, sortOption, searchKeyword);

        // Example: the keyword "lamp" logs both events, while an empty keyword with the sort
        // "price,asc" logs only catalog_filter_applied.
        final boolean keywordNotEmpty = !TextUtils.isEmpty(searchKeyword.getValue());
        final boolean sortNotEmpty = !TextUtils.isEmpty(sortOption.getValue());

        if (keywordNotEmpty || sortNotEmpty) {
            fireBaseAnalyticsService.trackEvent("catalog_filter_applied", new Bundle());
        }
        if (keywordNotEmpty) {
            fireBaseAnalyticsService.trackEvent("catalog_filter_searched_text", new Bundle());
        }
        getActivity().onBackPressed();
    }

    /**
     * Each value is a field and a direction joined by a comma, such as "bidCount,desc". The
     * default sort comes first, and each fragment instance builds its own list.
     */
    private final List<FilterOption> SORT_OPTIONS = new ArrayList<FilterOption>() {{
        add(CatalogFilterUtils.getDefaultSortOption());
        add(new FilterOption("Price: Low to High", "price,asc", FilterOptionType.CATALOG_SORT));
        add(new FilterOption("Price: High to Low", "price,desc", FilterOptionType.CATALOG_SORT));
        add(new FilterOption("Bids Placed: Low to High", "bidCount,asc", FilterOptionType.CATALOG_SORT));
        add(new FilterOption("Bids Placed: High to Low", "bidCount,desc", FilterOptionType.CATALOG_SORT));
    }};

    @Override
    protected void initialize() {
        // The mode is captured here, before onResume switches it to pan, so onDetach can restore
        // the original.
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;

        // The options, type and selection are all in place before the base initialization runs.
        setOptions(SORT_OPTIONS);
        setOptionType(FilterOptionType.CATALOG_SORT);
        updateData();
        super.initialize();
    }

    private void updateData() {
        keywordTextView.setText(searchKeyword == null ? "" : searchKeyword.getValue());
        // The selection is always a one-element list holding the current sort.
        setSelectedOptions(new ArrayList<FilterOption>() {{
            add(sortOption);
        }});
    }

    protected void updateAdapter() {
        adapter.setSelectedOptions(selectedOptions);
        adapter.setOptions(options);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void recyclerViewItemClicked(int position) {
        super.recyclerViewItemClicked(position);
        AppUtils.hideKeyboard(getActivity());

        // The position indexes the options list, so the clicked row becomes the sort that apply
        // will send.
        sortOption = options.get(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pan mode shifts the window so the focused keyword box stays visible above the keyboard.
        getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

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
        // The bottom navigation is shown again only when the host is MainActivity.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.VISIBLE);
        }
        // Puts back the mode saved in initialize, or ADJUST_NOTHING if none was saved.
        getActivity().getWindow().setSoftInputMode(softInputMode);
    }
}
