/*
 * Runs the keyword-search filter screen. It keeps the user's current choices: result type
 * (upcoming or past), sort, categories, sellers, seller countries and states, currency, price
 * range and date range. It also keeps separate full option lists for upcoming and past searches,
 * shows the choices in the views, and publishes them as one SearchFilterChanged notification when
 * applied. Each picker opens the shared options screen through BaseActivity, and the result
 * returns through onFilterOptionsUpdated, keyed by FilterOptionType. Seller states are fetched for
 * a single chosen country and arrive in onUpcomingAuctionsFacetsUpdated. Past option lists are
 * requested when needed and arrive in onPastFacetsLoaded, which removes choices they no longer
 * offer.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.response.auction.Facets;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.ResultItemType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.ManualSearchCategoryType;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.SearchFilterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements three callbacks: option picks from the options screen, state facets for a country,
 * and loaded past-search option lists. Setters are meant to be called before init, which reads the
 * stored choices to set up the radio buttons and text views.
 */
public class ManualFilterFragment extends BaseFragment implements Interfaces.FilterOptionsUpdated,
        Interfaces.UpcomingAuctionsFacetsUpdated,
        Interfaces.KeywordSearchPastFiltersLoaded {

    /**
     * Sort choices offered while upcoming is selected. Each value is a "field,direction" string
     * carried as the option's value, and the first entry is the shared default sort. The list is a
     * mutable anonymous ArrayList subclass, so final only fixes the reference.
     */
    public static final List<FilterOption> SORT_OPTIONS = new ArrayList<FilterOption>() {{
        add(SearchFilterUtils.getDefaultSortOption());
        add(
                new FilterOption(
                        "Recently Added",
                        "postDate,desc",
                        FilterOptionType.KEYWORD_SEARCH_SORT
                )
        );
        add(
                new FilterOption(
                        "Ending Soonest",
                        "date,asc",
                        FilterOptionType.KEYWORD_SEARCH_SORT
                )
        );
        add(
                new FilterOption(
                        "Price: Low to High",
                        "currentBid,asc",
                        FilterOptionType.KEYWORD_SEARCH_SORT
                )
        );
        add(
                new FilterOption(
                        "Price: High to Low",
                        "currentBid,desc",
                        FilterOptionType.KEYWORD_SEARCH_SORT
                )
        );
        add(
                new FilterOption(
                        "Number of Bids: Low to High",
                        "totalBids,asc",
                        FilterOptionType.KEYWORD_SEARCH_SORT
                )
        );
        add(
                new FilterOption(
                        "Number of Bids: High to Low",
                        "totalBids,desc",
                        FilterOptionType.KEYWORD_SEARCH_SORT
                )
        );
    }};

    /**
     * Sort choices for past searches. "Auction Date: Soonest" reuses the "postDate,desc" value of
     * "Recently Added". Bid-count and "Ending Soonest" entries are absent, so when past is chosen
     * such a sort can be replaced by the default in removeFiltersThatDontExist.
     */
    public static final List<FilterOption> SORT_OPTIONS_PAST = new ArrayList<FilterOption>() {{
        add(SearchFilterUtils.getDefaultSortOption());
        add(
                new FilterOption(
                        "Auction Date: Soonest",
                        "postDate,desc",
                        FilterOptionType.KEYWORD_SEARCH_SORT
                )
        );
        add(
                new FilterOption(
                        "Auction Date: Furthest",
                        "postDate,asc",
                        FilterOptionType.KEYWORD_SEARCH_SORT
                )
        );
        add(
                new FilterOption(
                        "Price: Low to High",
                        "currentBid,asc",
                        FilterOptionType.KEYWORD_SEARCH_SORT
                )
        );
        add(
                new FilterOption(
                        "Price: High to Low",
                        "currentBid,desc",
                        FilterOptionType.KEYWORD_SEARCH_SORT
                )
        );
    }};

    protected LinearLayout dateRangeSection;
    protected RadioButton timedAuctionsRadioButton;
    protected RadioButton allAuctionsRadioButton;
    protected RadioButton upcomingAuctionsRadioButton;
    protected RadioButton pastAuctionsRadioButton;
    protected RadioButton liveAuctionsRadioButton;
    /**
     * Set in init only when the screen opened with an UPCOMING result type. applyFilters then logs
     * the past-lots event only if past is checked at apply time.
     */
    private boolean trackIfUserSwitchesToPastSearch = false;

    protected TextView sortByTextView;

    protected TextView categoriesTextView;
    protected TextView sellersTextView;

    protected TextView sellerLocationsTextView;
    protected ImageView stateChevronIcon;
    protected TextView sellerStateTextView;
    protected TextView currencyTextView;
    protected TextView currencyText;
    protected TextView price;

    protected TextView minAmountText;
    protected EditText minAmountValue;
    protected TextView maxAmountText;
    protected EditText maxAmountValue;

    protected TextView startDateTextView;
    protected TextView endDateTextView;

    protected ScrollView scrollView;

    /**
     * The selected lists start empty, and the setSelected... setters append to them. reset,
     * onFilterOptionsUpdated and pruning can replace them with other list objects, so hold no
     * long-lived reference to them.
     */
    protected List<FilterOption> selectedCategoriesOptions = new ArrayList<>();
    protected List<FilterOption> selectedSellersOptions = new ArrayList<>();
    protected List<FilterOption> selectedArtistsOptions = new ArrayList<>();
    protected List<FilterOption> selectedSellerLocationsOptions = new ArrayList<>();
    protected List<FilterOption> selectedSellerStateOptions = new ArrayList<>();
    /**
     * The options screen edits selectedSellerLocationsOptions in place, so the last published
     * selection is kept as a copy to tell whether the country changed.
     */
    private List<FilterOption> lastSellerLocationsOptions = new ArrayList<>();

    /**
     * A null amount means no price bound on that side. The value is the digits of the formatted
     * text field.
     */
    private Long minAmount;
    private Long maxAmount;

    /**
     * A null date means no bound on that side of the date range.
     */
    protected Date startDate;
    protected Date endDate;

    /**
     * Window soft-input mode captured in init and restored in onDetach, because onResume switches
     * the window to ADJUST_PAN while this screen is shown.
     */
    private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;

    private FilterOption selectedResultItemType = SearchFilterUtils.getDefaultResultItemType();
    private FilterOption selectedSortOption = SearchFilterUtils.getDefaultSortOption();
    private FilterOption selectedCurrency = SearchFilterUtils.getDefaultCurrency();

    /**
     * Full option lists for upcoming searches, shown by the pickers and used to drop selections
     * they don't contain. The allPast... lists below play the same role when past is checked.
     */
    protected List<FilterOption> allCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
    protected List<FilterOption> allSellersOptions = SearchFilterUtils.getDefaultFilterList();
    protected List<FilterOption> allSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
    protected List<FilterOption> allSellerStateOptions = SearchFilterUtils.getDefaultFilterList();
    protected List<FilterOption> allCurrencyOptions = SearchFilterUtils.getDefaultFilterList();

    protected List<FilterOption> allPastCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
    protected List<FilterOption> allPastSellersOptions = SearchFilterUtils.getDefaultFilterList();
    protected List<FilterOption> allPastSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
    protected List<FilterOption> allPastCurrencyOptions = SearchFilterUtils.getDefaultFilterList();

    protected void selectAllItems() {
        selectAllItems(true);
    }

    protected void selectAuctionItems() {
        selectAuctionItems(true);
    }

    protected void selectBuyNowItems() {
        selectBuyNowItems(true);
    }

    protected void selectAllItems(boolean showDate) {
    }

    protected void selectAuctionItems(boolean showDate) {
    }

    /**
     * Only flips the two radio buttons. Unlike uncheckPastItems, it does not prune selections,
     * clear dates or change selectedResultItemType.
     */
    protected void selectUpcomingItemsOption() {
        upcomingAuctionsRadioButton.setChecked(true);
        pastAuctionsRadioButton.setChecked(false);
    }

    protected void selectPastItemsOption() {
        upcomingAuctionsRadioButton.setChecked(false);
        pastAuctionsRadioButton.setChecked(true);
    }

    protected void selectBuyNowItems(boolean showDate) {
    }

    /**
     * Switches the state to upcoming. Selections are first pruned against the upcoming lists. If
     * both buttons are still checked, past is unchecked and both dates are cleared, since a past
     * range does not fit an upcoming search. The result type becomes UPCOMING in every case.
     */
    protected void uncheckPastItems() {
        removeFiltersThatDontExist(true);
        if (upcomingAuctionsRadioButton.isChecked() && pastAuctionsRadioButton.isChecked()) {
            pastAuctionsRadioButton.setChecked(false);
            startDate = null;
            endDate = null;
            updateDateRange();
        }
        selectedResultItemType = new FilterOption(ResultItemType.UPCOMING);
    }

    /**
     * Mirror of uncheckPastItems for past searches. Pruning uses the past lists, but if those four
     * lists are all empty the prune only requests them and returns, and finishes later in
     * onPastFacetsLoaded.
     */
    protected void uncheckUpcomingItems() {
        removeFiltersThatDontExist(false);
        if (upcomingAuctionsRadioButton.isChecked() && pastAuctionsRadioButton.isChecked()) {
            upcomingAuctionsRadioButton.setChecked(false);
            startDate = null;
            endDate = null;
            updateDateRange();
        }
        selectedResultItemType = new FilterOption(ResultItemType.PAST);
    }

    /**
     * Rewrites the field only when reformatting changed the text, and moves the cursor to the end
     * so typing continues after the last digit. validateMinMax(false) recolors the labels without
     * an alert, so the user sees a bad range while typing.
     */
    protected void minValueChanged() {
        String amount = minAmountValue.getText().toString();
        String formatted = AppUtils.reformatPriceString(amount);
        if (!amount.equalsIgnoreCase(formatted)) {
            minAmountValue.setText(formatted);
            minAmountValue.setSelection(formatted.length());
        }
        minAmount = AppUtils.getDigitsOnly(formatted);

        validateCurrency(false);
        validateMinMax(false);
    }

    /**
     * Same flow as minValueChanged, for the upper bound.
     */
    protected void maxValueChanged() {
        String amount = maxAmountValue.getText().toString();
        String formatted = AppUtils.reformatPriceString(amount);
        if (!amount.equalsIgnoreCase(formatted)) {
            maxAmountValue.setText(formatted);
            maxAmountValue.setSelection(formatted.length());
        }
        maxAmount = AppUtils.getDigitsOnly(formatted);

        validateCurrency(false);
        validateMinMax(false);
    }

    private boolean validateCurrency(boolean showAlert) {
        return true;
    }

    /**
     * The keyboard is hidden before leaving, so it does not stay open over the previous screen.
     */
    protected void cancel() {
        AppUtils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * Restores every choice to its default, giving fresh default lists rather than clearing the
     * existing ones. It checks upcoming and then redraws all views through updateData.
     */
    protected void reset() {
        selectedResultItemType = SearchFilterUtils.getDefaultResultItemType();
        selectedSortOption = SearchFilterUtils.getDefaultSortOption();
        selectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
        selectedSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
        selectedSellerStateOptions = SearchFilterUtils.getDefaultFilterList();
        selectedSellersOptions = SearchFilterUtils.getDefaultFilterList();
        selectedArtistsOptions = SearchFilterUtils.getDefaultFilterList();
        selectedCurrency = SearchFilterUtils.getDefaultCurrency();

        minAmount = null;
        maxAmount = null;

        startDate = null;
        endDate = null;

        upcomingAuctionsRadioButton.setChecked(true);

        updateData();
    }

    /**
     * The min/max check runs first and stops the apply with an alert if it fails. After that, the
     * screen is popped before the notification is sent.
     */
    protected void applyFilters() {
        if (!validateCurrency(true)) {
            return;
        }
        if (!validateMinMax(true)) {
            return;
        }
        getActivity().onBackPressed();

        // if date selected was today, clear the start date filter
        if (startDate != null && DateTimeUtils.isSameDay(Calendar.getInstance().getTime(), startDate)) {
            startDate = null;
        }

        // The argument order must match the SearchFilterChanged callback, as the trailing comments
        // list. The list fields are passed as the same objects this fragment holds.
        subscriptionService.notifySubscribersWithDelay(
                Interfaces.SearchFilterChanged.class,
                selectedResultItemType, // FilterOption resultItemType
                selectedSortOption, // FilterOption sortOption
                selectedCurrency, // FilterOption currencyOption
                selectedCategoriesOptions, // List<FilterOption> categoriesOptions
                selectedSellersOptions, // List<FilterOption> sellersOptions
                selectedSellerLocationsOptions, // List<FilterOption> sellerLocationsOptions
                selectedSellerStateOptions, // List<FilterOption> sellerStatesOptions
                minAmount, // Long minPrice
                maxAmount, // Long maxPrice
                startDate, // Date startDate
                endDate // Date endDate
        );

        //Firebase
        fireBaseAnalyticsService.trackEvent("keywordSearchFilterApplied", new Bundle());

        // if user switched to past search
        if (trackIfUserSwitchesToPastSearch && pastAuctionsRadioButton.isChecked()) {
            // Logged only when the screen opened on upcoming and past is checked at apply time,
            // that is, when the user switched to past here.
            AppUtils.trackHeap(
                    getActivity(),
                    "INV Android Past Lot - Search - Filter Past Lots Success",
                    new HashMap<>()
            );
        }

        //Heap
        AppUtils.trackHeap(getActivity(), "INV Android - Search - Applied Filter Success", new HashMap<>());

    }

    /**
     * The single current sort is wrapped in a one-item list, because the options screen takes a
     * list of selected options. Passing false makes the screen single-select. The sort list shown
     * depends on whether past is checked.
     */
    protected void changeSortValue() {
        ArrayList<FilterOption> selectedSortList = new ArrayList<FilterOption>() {{
            add(selectedSortOption);
        }};
        ((BaseActivity) getActivity()).showFilterOptionsScreen(
                selectedSortList,
                pastAuctionsRadioButton.isChecked() ? SORT_OPTIONS_PAST : SORT_OPTIONS,
                false,
                FilterOptionType.KEYWORD_SEARCH_SORT
        );
    }

    /**
     * Passes the live selected list. The screen's result returns through onFilterOptionsUpdated
     * under KEYWORD_SEARCH_CATEGORY and replaces selectedCategoriesOptions.
     */
    protected void selectCategories() {
        ((BaseActivity) getActivity()).showFilterOptionsScreen(
                selectedCategoriesOptions,
                pastAuctionsRadioButton.isChecked() ? allPastCategoriesOptions : allCategoriesOptions,
                true, // allItemsShouldBeSelectable
                FilterOptionType.KEYWORD_SEARCH_CATEGORY
        );
    }

    /**
     * Same pattern as selectCategories for sellers. The past or upcoming seller list is chosen by
     * the past radio button.
     */
    protected void selectSellers() {
        ((BaseActivity) getActivity()).showFilterOptionsScreen(
                selectedSellersOptions,
                pastAuctionsRadioButton.isChecked() ? allPastSellersOptions : allSellersOptions,
                true, // allItemsShouldBeSelectable
                FilterOptionType.KEYWORD_SEARCH_SELLER
        );
    }

    protected void selectSellerLocations() {
        // The snapshot is refreshed each time the picker opens, so countryChange in
        // onFilterOptionsUpdated compares against the choice at opening time.
        lastSellerLocationsOptions = new ArrayList<>(selectedSellerLocationsOptions);
        ((BaseActivity) getActivity()).showFilterOptionsScreen(
                selectedSellerLocationsOptions,
                pastAuctionsRadioButton.isChecked() ? allPastSellerLocationsOptions : allSellerLocationsOptions,
                true, // allItemsShouldBeSelectable
                FilterOptionType.KEYWORD_SEARCH_SELLER_LOCATION
        );
    }

    protected void updateItemType() {

    }

    /**
     * Three guards run in order. The first catches no country chosen (the selection equals the
     * default location list). The second catches several countries, or the "all" option. The third
     * catches an empty state list, which also happens right after a country change, before the
     * state facets arrive.
     */
    protected void selectSellerStates() {
        if (selectedSellerLocationsOptions.equals(SearchFilterUtils.getDefaultFilterLocationList())) {
            AppUtils.showAlert(
                    getActivity(),
                    "",
                    "Please select a seller's country before selecting a seller's state/province(s)."
            );
            return;
        } else if (!shouldShowStates()) {
            AppUtils.showAlert(
                    getActivity(),
                    "",
                    "Please select only one country in order to select a seller's state/province(s)."
            );
            return;
        } else if (allSellerStateOptions.isEmpty()) {
            AppUtils.showAlert(
                    getActivity(),
                    "",
                    selectedSellerLocationsOptions.get(0).getName() + " has no states or provinces."
            );
            return;
        }
        // track which screen the state filter was opened from, based on the country option type
        if (selectedSellerLocationsOptions.get(selectedSellerLocationsOptions.size() - 1).optionType == FilterOptionType.UPCOMING_COUNTRY) {
            fireBaseAnalyticsService.trackEvent("upcoming_auctions_state_filter_clicked", new Bundle());
        }else{
            fireBaseAnalyticsService.trackEvent("keyword_search_state_filter_clicked", new Bundle());
        }
        ((BaseActivity) getActivity()).showFilterOptionsScreen(
                selectedSellerStateOptions,
                allSellerStateOptions,
                true, // allItemsShouldBeSelectable
                FilterOptionType.UPCOMING_STATE
        );
    }

    /**
     * Single-select like sort, so the current currency is wrapped in a one-item list.
     */
    protected void selectCurrency() {
        ArrayList<FilterOption> selectedCurrencyList = new ArrayList<FilterOption>() {{
            add(selectedCurrency);
        }};

        ((BaseActivity) getActivity()).showFilterOptionsScreen(
                selectedCurrencyList,
                pastAuctionsRadioButton.isChecked() ? allPastCurrencyOptions : allCurrencyOptions,
                false, // allItemsShouldBeSelectable
                FilterOptionType.KEYWORD_SEARCH_CURRENCY
        );
    }

    /**
     * For upcoming searches the earliest pickable start is now. For past searches the latest
     * pickable start is the end date, or now if no end date is set. The chosen day goes to
     * onDateSet as the start bound.
     */
    protected void selectStartDate() {
        boolean upcomingSearch = upcomingAuctionsRadioButton.isChecked();

        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setListener(
                (view, year, month, dayOfMonth) ->
                        onDateSet(
                                true, // isStartDatePicker
                                year,
                                month,
                                dayOfMonth
                        )
        );
        datePickerFragment.setDate(startDate);
        datePickerFragment.setUpcomingSearch(upcomingSearch);
        if (upcomingSearch) {
            datePickerFragment.setMinimumDate(Calendar.getInstance().getTime());
        } else {
            datePickerFragment.setMaximumDate(endDate == null ? Calendar.getInstance().getTime() : endDate);
        }
        datePickerFragment.show(getFragmentManager(), "startDatePicker");
    }

    /**
     * For upcoming searches the end cannot precede the start date, or now when no start is set.
     * For past searches the only limit is now, and onDateSet clears a start that ends up later.
     */
    protected void selectEndDate() {
        boolean upcomingSearch = upcomingAuctionsRadioButton.isChecked();

        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setListener(
                (view, year, month, dayOfMonth) ->
                        onDateSet(
                                false, // isStartDatePicker
                                year,
                                month,
                                dayOfMonth
                        )
        );
        datePickerFragment.setDate(endDate);
        datePickerFragment.setUpcomingSearch(upcomingSearch);
        if (upcomingSearch) {
            datePickerFragment.setMinimumDate(startDate == null ? Calendar.getInstance().getTime() : startDate);
        } else {
            datePickerFragment.setMaximumDate(Calendar.getInstance().getTime());
        }
        datePickerFragment.show(getFragmentManager(), "endDatePicker");
    }

    /*********************************************************************************************
     *** Lifecycle Methods
     *********************************************************************************************/
    protected void scrollToBottom(boolean hasFocus) {
        if (hasFocus) {
            scrollView.post(
                    () -> scrollView.fullScroll(View.FOCUS_DOWN)
            );
        }
    }

    /**
     * A null result type counts as upcoming, so exactly one of the two radio buttons ends up
     * checked. The view fields must already be bound, because every step here dereferences them.
     */
    protected void init() {
        upcomingAuctionsRadioButton.setChecked(selectedResultItemType == null || selectedResultItemType.getResultItemType().equals(ResultItemType.UPCOMING));
        pastAuctionsRadioButton.setChecked(selectedResultItemType != null && selectedResultItemType.getResultItemType().equals(ResultItemType.PAST));
        if (selectedResultItemType != null && selectedResultItemType.getResultItemType().equals(ResultItemType.UPCOMING)) {
            trackIfUserSwitchesToPastSearch = true;
        }

        // Saved so that onDetach can undo the ADJUST_PAN mode that onResume applies.
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;

        hideBottomNavigation();
        updateData();

        // A state list still equal to the default list means no states were supplied through the
        // setter. States are then fetched for the one chosen country, if exactly one non-"all"
        // country is selected.
        if (allSellerStateOptions.equals(SearchFilterUtils.getDefaultFilterList()) && shouldShowStates()) {
            updateStateFacetsForCountry(selectedSellerLocationsOptions.get(0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Pans the window so the price fields stay visible above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Redraws every field from the stored state. Call it after any bulk change, such as reset, a
     * pruning pass or a country change.
     */
    protected void updateData() {
        updateSortByText();
        updateItemType();
        updateFilterText(selectedSellersOptions, sellersTextView);
        updateFilterText(selectedCategoriesOptions, categoriesTextView);
        updateFilterText(selectedSellerLocationsOptions, sellerLocationsTextView);
        updateFilterText(selectedSellerStateOptions, sellerStateTextView);
        updateCurrencyText();
        updateMinMaxAmounts();
        updateDateRange();
        updateStateClickable();
    }

    private void updateSortByText() {
        sortByTextView.setText(selectedSortOption.getName());
    }

    /**
     * Joins option names with ", ". For example [Paintings, Furniture] shows "Paintings,
     * Furniture", and an empty list shows blank text.
     */
    private void updateFilterText(List<FilterOption> selectedOptions, TextView textView) {
        String selectedOptionsString = "";
        for (FilterOption selectedOption : selectedOptions) {
            if(!selectedOptionsString.isEmpty()){
                selectedOptionsString += ", ";
            }
            selectedOptionsString += selectedOption.getName();
        }
        textView.setText(selectedOptionsString);
    }

    /**
     * The state row is dimmed to 0.6 alpha unless exactly one non-"all" country is chosen, the
     * same condition selectSellerStates enforces.
     */
    private void updateStateClickable() {
        stateChevronIcon.setAlpha(shouldShowStates() ? 1 : .6f);
        sellerStateTextView.setAlpha(!shouldShowStates() ? .6f : 1);
    }

    /**
     * The label switches to the primary color once a currency with a non-empty value is chosen.
     * Its name is shown in every case.
     */
    private void updateCurrencyText() {
        if (!selectedCurrency.getValue().isEmpty()) {
            currencyText.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryTextColor));
        }
        currencyTextView.setText(selectedCurrency.getName());
    }

    /**
     * Null amounts show as empty fields. Set values show as plain digits.
     */
    private void updateMinMaxAmounts() {
        minAmountValue.setText(minAmount == null ? "" : String.valueOf(minAmount));
        maxAmountValue.setText(maxAmount != null ? String.valueOf(maxAmount) : "");
    }

    /**
     * For upcoming searches, the start always goes to the date formatter, even when null, and a
     * null end shows "none". For past searches, a null start shows "none" and the end always goes
     * to the formatter.
     */
    private void updateDateRange() {
        boolean upcoming = upcomingAuctionsRadioButton.isChecked();
        startDateTextView.setText(
                upcoming || startDate != null ?
                        DateTimeUtils.getSearchFilterDateString(startDate) :
                        getString(R.string.none)
        );
        endDateTextView.setText(
                upcoming ?
                        (endDate == null ?
                                (getString(R.string.none)) :
                                DateTimeUtils.getSearchFilterDateString(endDate)) :
                        DateTimeUtils.getSearchFilterDateString(endDate)
        );
    }

    /**
     * Fails only when both bounds are set and min is greater than max. Example: min 500 and max
     * 200 turn both labels red and return false, while 300 and 300 pass. The alert appears only
     * when showAlert is true, but the colors update either way.
     */
    protected boolean validateMinMax(boolean showAlert) {
        boolean minExists = minAmount != null;
        boolean maxExists = maxAmount != null;
        if (minExists && maxExists && minAmount > maxAmount) {
            //error
            if (showAlert) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.min_exceeds_max_title))
                        .setMessage(getString(R.string.min_exceeds_max))
                        .setPositiveButton(getString(R.string.ok), null)
                        .create().show();
            }

            minAmountText.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_red));
            maxAmountText.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_red));
            return false;
        } else {
            minAmountText.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryTextColor));
            maxAmountText.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryTextColor));
            return true;
        }
    }

    /*********************************************************************************************
     *** Interface Methods
     *********************************************************************************************/

    @Override
    public void onFilterOptionsUpdated(FilterOptionType optionsType, List<FilterOption> selectedOptions) {
        // Single-select types (sort and currency) take the first returned item and keep the old
        // value when the list is empty. Multi-select types replace the stored list with the
        // returned one.
        switch (optionsType) {
            case KEYWORD_SEARCH_SORT:
                if (selectedOptions.size() > 0) {
                    selectedSortOption = selectedOptions.get(0);
                }
                updateSortByText();
                break;
            case KEYWORD_SEARCH_CATEGORY:
                selectedCategoriesOptions = selectedOptions;
                updateFilterText(selectedCategoriesOptions, categoriesTextView);
                break;
            case KEYWORD_SEARCH_SELLER:
                selectedSellersOptions = selectedOptions;
                updateFilterText(selectedSellersOptions, sellersTextView);
                break;
            case KEYWORD_SEARCH_SELLER_LOCATION:
                // Compared against the copy taken when the picker opened. Example: [Canada] before
                // and [Canada] after means no change, so states are kept. [Canada] before and
                // [Australia] after resets the chosen states and empties the state list.
                boolean countryChange = !lastSellerLocationsOptions.equals(selectedOptions);
                lastSellerLocationsOptions = new ArrayList<>(selectedOptions);

                selectedSellerLocationsOptions = selectedOptions;
                updateFilterText(selectedSellerLocationsOptions, sellerLocationsTextView);
                if (countryChange) {
                    selectedSellerStateOptions = SearchFilterUtils.getDefaultFilterList();
                    // Cleared in place, so any other holder of this list object also sees it empty
                    // until new facets arrive.
                    allSellerStateOptions.clear();

                    updateData();
                }
                // The states fetch runs whenever exactly one non-"all" country is chosen, even if
                // it did not change.
                if (shouldShowStates()) {
                    updateStateFacetsForCountry(selectedOptions.get(0));
                }
                break;
            case UPCOMING_STATE:
                selectedSellerStateOptions = selectedOptions;
                updateFilterText(selectedSellerStateOptions, sellerStateTextView);
                break;
            case KEYWORD_SEARCH_CURRENCY:
                if (selectedOptions.size() > 0) {
                    selectedCurrency = selectedOptions.get(0);
                }
                updateCurrencyText();
                validateCurrency(false);
                break;
        }
    }

    @Override
    public void onUpcomingAuctionsFacetsUpdated(Facets facets) {
        // A null facets result is ignored. Otherwise the list contents are replaced in place and
        // the views are redrawn, which re-enables the state row.
        if (facets != null) {
            allSellerStateOptions.clear();
            allSellerStateOptions.addAll(facets.getStateOptions());
            updateData();
        }
    }

    /**
     * Example: [US] gives true, [US, CA] gives false, and a selection holding the default "all"
     * option gives false.
     */
    private boolean shouldShowStates() {
        return selectedSellerLocationsOptions.size() == 1 && !selectedSellerLocationsOptions.contains(SearchFilterUtils.getDefaultFilterAll());
    }

    /**
     * Two-character values are used as country codes directly. Four full country names are mapped
     * to codes, and any other value maps to "". Only US, UK, AU and CA are fetched. For example
     * "Canada" fetches "CA", while "FR" or a null value returns without a request. The initial
     * "US" is overwritten on every path.
     */
    private void updateStateFacetsForCountry(FilterOption selected) {
        if (selected == null) {
            return;
        }
        String country = "US";
        List<String> supportedCountries = Arrays.asList("US", "UK", "AU", "CA");
        String code = selected.getValue() != null ? selected.getValue() : "";
        if (code.length() != 2) {
            switch (code) {
                case "United Kingdom":
                    country = "UK";
                    break;
                case "Australia":
                    country = "AU";
                    break;
                case "United States of America":
                    country = "US";
                    break;
                case "Canada":
                    country = "CA";
                    break;
                default:
                    country = "";
                    break;
            }
        } else {
            country = code;
        }
        if(!supportedCountries.contains(country)){
            return;
        }
        asyncService.getUpcomingAuctionsFacets(country, null);
    }

    /*********************************************************************************************
     *** Private Methods
     *********************************************************************************************/

    private void onDateSet(boolean startDateSelector, int year, int month, int day) {
        // A year of -1 is handled as a request to clear that bound rather than set a date.
        if (year == -1) {
            if (startDateSelector) {
                startDate = null;
            } else {
                endDate = null;
            }
            updateDateRange();
            return;
        }
        // Starts from the current moment and replaces only year, month and day, so the stored date
        // keeps the current time of day. Month follows Calendar's zero-based numbering.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DATE, day);

        if (startDateSelector) {
            startDate = selectedDate.getTime();

            //clear end date if needed
            if (endDate != null && startDate.after(endDate)
                    && !DateTimeUtils.isSameDay(startDate, endDate)) {
                endDate = null;
            }
        } else {
            endDate = selectedDate.getTime();

            //clear start date if needed
            if (startDate != null && startDate.after(endDate)
                    && !DateTimeUtils.isSameDay(startDate, endDate)) {
                startDate = null;
            }
        }

        updateDateRange();
    }

    /*********************************************************************************************
     *** Getter/Setter
     *********************************************************************************************/

    public void setSelectedSortOption(FilterOption selectedSortOption) {
        this.selectedSortOption = selectedSortOption;
    }

    public void setResultItemType(FilterOption selectedResultItemType) {
        this.selectedResultItemType = selectedResultItemType;
    }

    /**
     * Appends to the existing list rather than replacing it, so calling this twice accumulates
     * entries. The seller, artist and location setters below behave the same way, while
     * setSelectedSellerStateOptions replaces its list.
     */
    public void setSelectedCategoriesOptions(List<FilterOption> selectedCategoriesOptions) {
        this.selectedCategoriesOptions.addAll(selectedCategoriesOptions);
    }

    /**
     * Stores both references as given. Pruning and the pickers then read from these same list
     * objects.
     */
    public void setAllCategoriesOptions(List<FilterOption> allCategoriesOptions, List<FilterOption> allPastCategoriesOptions) {
        this.allCategoriesOptions = allCategoriesOptions;
        this.allPastCategoriesOptions = allPastCategoriesOptions;
    }

    public void setAllSellersOptions(List<FilterOption> allSellersOptions, List<FilterOption> allPastSellersOptions) {
        this.allSellersOptions = allSellersOptions;
        this.allPastSellersOptions = allPastSellersOptions;
    }

    public void setSelectedSellersOptions(List<FilterOption> selectedSellersOptions) {
        this.selectedSellersOptions.addAll(selectedSellersOptions);
    }

    public void setSelectedArtistsOptions(List<FilterOption> selectedArtistsOptions) {
        this.selectedArtistsOptions.addAll(selectedArtistsOptions);
    }

    public void setAllSellerLocationsOptions(List<FilterOption> allSellerLocationsOptions, List<FilterOption> allPastSellerLocationsOptions) {
        this.allSellerLocationsOptions = allSellerLocationsOptions;
        this.allPastSellerLocationsOptions = allPastSellerLocationsOptions;
    }

    public void setSelectedSellerLocationsOptions(List<FilterOption> selectedSellerLocationsOptions) {
        this.selectedSellerLocationsOptions.addAll(selectedSellerLocationsOptions);
    }

    /**
     * Replaces the reference. Later country changes clear this list object in place, and incoming
     * facets refill it in place.
     */
    public void setAllSellerStateOptions(List<FilterOption> allSellerStateOptions) {
        this.allSellerStateOptions = allSellerStateOptions;
    }

    public void setSelectedSellerStateOptions(List<FilterOption> selectedSellerStateOptions) {
        this.selectedSellerStateOptions = selectedSellerStateOptions;
    }

    public void setSelectedCurrency(FilterOption selectedCurrency) {
        this.selectedCurrency = selectedCurrency;
    }

    public void setAllCurrencyOptions(List<FilterOption> allCurrencyOptions, List<FilterOption> allPastCurrencyOptions) {
        this.allCurrencyOptions = allCurrencyOptions;
        this.allPastCurrencyOptions = allPastCurrencyOptions;
    }

    public void setMinAmount(Long minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(Long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /*********************************************************************************************
     *** Utility Methods
     *********************************************************************************************/

    private void hideBottomNavigation() {
        //Hide bottom navigation
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.GONE);
        }
    }

    /**
     * Uses the current radio state to choose which full lists to prune against.
     */
    private void removeFiltersThatDontExist() {
        removeFiltersThatDontExist(upcomingAuctionsRadioButton.isChecked());
    }

    private void removeFiltersThatDontExist(boolean upcomingSearchUsed) {
        // If past is checked and none of the four past lists holds anything, the past lists are
        // requested and pruning waits for onPastFacetsLoaded. This check reads the radio button,
        // not the upcomingSearchUsed argument.
        if (pastAuctionsRadioButton.isChecked()) {
            if (allPastCategoriesOptions.isEmpty() && allPastSellersOptions.isEmpty() && allPastSellerLocationsOptions.isEmpty() && allPastCurrencyOptions.isEmpty()) {
                subscriptionService.notifySubscribers(Interfaces.KeywordSearchPastFiltersRequested.class);
                return;
            }
        }

        List<FilterOption> categoriesToBeRemoved = AppUtils.getFilterOptionsThatDoNotExist(upcomingSearchUsed ? allCategoriesOptions : allPastCategoriesOptions, selectedCategoriesOptions);
        List<FilterOption> sellersToBeRemoved = AppUtils.getFilterOptionsThatDoNotExist(upcomingSearchUsed ? allSellersOptions : allPastSellersOptions, selectedSellersOptions);
        List<FilterOption> locationsToBeRemoved = AppUtils.getFilterOptionsThatDoNotExist(upcomingSearchUsed ? allSellerLocationsOptions : allPastSellerLocationsOptions, selectedSellerLocationsOptions);
        List<FilterOption> currenciesToBeRemoved = AppUtils.getFilterOptionsThatDoNotExist(upcomingSearchUsed ? allCurrencyOptions : allPastCurrencyOptions, new ArrayList<FilterOption>() {{
            add(selectedCurrency);
        }});

        selectedCategoriesOptions.removeAll(categoriesToBeRemoved);
        List<String> selectedSuperCategories = AppUtils.getSelectedSuperCategories(selectedCategoriesOptions);
        List<String> selectedCategoryNames = AppUtils.getSelectedCategoryNames(selectedCategoriesOptions);

        List<FilterOption> categoriesToCheck = upcomingSearchUsed ? allCategoriesOptions : allPastCategoriesOptions;
        // Adds back each child category whose super category is selected but which is itself
        // missing by name. As a result, choosing a super category also selects all of its children
        // from the full list.
        for (FilterOption category : categoriesToCheck) {
            if (!selectedCategoryNames.contains(category.getName()) && category.getCategoryType() != null && category.getCategoryType().equals(ManualSearchCategoryType.CHILD_CATEGORY)) {
                if (category.superCategory != null && selectedSuperCategories.contains(category.superCategory.getName())) {
                    selectedCategoriesOptions.add(category);
                }
            }
        }
        selectedSellersOptions.removeAll(sellersToBeRemoved);
        selectedSellerLocationsOptions.removeAll(locationsToBeRemoved);
        // If the selected currency is not offered, the default currency is restored and both price
        // bounds are dropped with it.
        if (!currenciesToBeRemoved.isEmpty()) {
            selectedCurrency = SearchFilterUtils.getDefaultCurrency();
            minAmount = null;
            maxAmount = null;
        }

        // An emptied selection is replaced by the default list, so the views never show a blank
        // choice. Clearing every country also resets the chosen states.
        if (selectedSellerLocationsOptions.isEmpty()) {
            selectedSellerLocationsOptions = SearchFilterUtils.getDefaultFilterLocationList();
            selectedSellerStateOptions = SearchFilterUtils.getDefaultFilterList();
        }

        if (selectedCategoriesOptions.isEmpty()) {
            selectedCategoriesOptions = SearchFilterUtils.getDefaultFilterList();
        }
        if (selectedSellersOptions.isEmpty()) {
            selectedSellersOptions = SearchFilterUtils.getDefaultFilterList();
        }

        // A sort not offered for the chosen mode falls back to the default sort.
        if (!AppUtils.optionExists(upcomingSearchUsed ? SORT_OPTIONS : SORT_OPTIONS_PAST, selectedSortOption)) {
            selectedSortOption = SearchFilterUtils.getDefaultSortOption();
        }

        updateData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //Show bottom navigation again
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.VISIBLE);
        }

        // Restores the soft-input mode saved in init.
        getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    @Override
    public void onPastFacetsLoaded(ArrayList<FilterOption> pastCategoriesOptions, ArrayList<FilterOption> pastLocationsOptions, ArrayList<FilterOption> pastSellersOptions, ArrayList<FilterOption> pastCurrencyOptions) {
        allPastCategoriesOptions = pastCategoriesOptions;
        allPastSellersOptions = pastSellersOptions;
        allPastSellerLocationsOptions = pastLocationsOptions;
        allPastCurrencyOptions = pastCurrencyOptions;

        // Pruning runs only when at least one past list has entries. With all four empty and past
        // checked, pruning would just send the past-filters request again.
        if (!pastCategoriesOptions.isEmpty() || !allPastSellersOptions.isEmpty() || !allPastSellerLocationsOptions.isEmpty() || !allPastCurrencyOptions.isEmpty()) {
            removeFiltersThatDontExist();
        }
    }
}
