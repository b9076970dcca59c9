/*
 * Builds a horizontally scrolling row of filter pills for search results. Each bind clears the row
 * and resets its state. It then counts applied filters, noting the seller, country and currency
 * options, adds fixed pills when an item type is given, and appends one removable pill per applied
 * option. Taps go to OnOptionRemovedListener: fixed pills report onExpandablePillSelected, while
 * applied pills remove their own view and report onFilterOptionRemoved. The scroll offset is
 * restored after layout and reported on every scroll, so the caller can pass it back into the next
 * bind.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.ResultItemType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.SearchPillType;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.text.Font;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class FiltersViewHolder extends RecyclerView.ViewHolder {
    private HorizontalScrollView scrollView;
    private LinearLayout containerLayout;
    /**
     * Copy of the options from the latest bind; getAppliedFilterItemCount reads it.
     */
    private List<FilterOption> filterOptions = new ArrayList<>();

    /**
     * Last seller-location option seen in the latest bind, or null; it drives the country pill's
     * style and label.
     */
    private FilterOption countryFilter;
    private FilterOption sellerFilter;
    private int countryFilterCount = 0;
    private int sellerFilterCount = 0;
    private boolean currentBidFilterApplied = false;
    private int appliedFiltersCount = 0;
    /**
     * Name of the last currency option bound, or "" if there is none; getPriceRange formats with
     * it.
     */
    private String selectedCurrencyCode = "";
    private boolean priceFilterApplied = false;
    /**
     * True when either bound was passed to bind; it switches the bid pill to its selected style
     * and price-range text.
     */
    private boolean priceRangeExists = false;
    private Long minAmount;
    private Long maxAmount;

    public FiltersViewHolder(View view) {
        super(view);
        scrollView = view.findViewById(R.id.scroll_view);
        containerLayout = view.findViewById(R.id.container);
    }

    public void bind(List<FilterOption> options, OnOptionRemovedListener listener, Long minAmount, Long maxAmount, ResultItemType itemType) {
        // Binds with the scroll offset at the origin.
        bind(0, 0, options, listener, minAmount, maxAmount, itemType);
    }

    /**
     * The order matters here. The counters and references are reset before
     * getAppliedFilterItemCount refills them, and the bounds are stored before any pill is built,
     * because addOption reads all of this state.
     */
    public void bind(int scrollPositionX, int scrollPositionY, List<FilterOption> options, OnOptionRemovedListener listener, Long minAmount, Long maxAmount, ResultItemType itemType) {
        filterOptions.clear();
        filterOptions.addAll(options);

        selectedCurrencyCode = "";
        countryFilterCount = 0;
        sellerFilterCount = 0;
        countryFilter = null;
        sellerFilter = null;
        currentBidFilterApplied = false;
        priceFilterApplied = false;
        appliedFiltersCount = getAppliedFilterItemCount();
        priceRangeExists = (minAmount != null) || (maxAmount != null);
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;

        // Recycled holders are rebound, so old pills must go before new ones are added.
        containerLayout.removeAllViews();
        if (itemType != null) {
            addOption(new FilterOption(itemType), SearchPillType.FILTER_BUTTON, listener);
            addOption(new FilterOption(itemType), SearchPillType.UPCOMING_PAST, listener);
            addOption(new FilterOption(itemType), SearchPillType.COUNTRY, listener);
            addOption(new FilterOption(itemType), SearchPillType.BID, listener);
        }
        for (FilterOption option : options) {
            // Result type, min/max, sort and seller-location options get no removable pill. Seller
            // location and min/max appear instead in the country and bid pills' text and style.
            // ALL-type options are not excluded here.
            if (!option.getOptionType().equals(FilterOptionType.KEYWORD_RESULTS_TYPE) && !option.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_MIN_MAX) && !option.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_SORT) && !option.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_SELLER_LOCATION)) {
                addOption(option, SearchPillType.APPLIED_FILTER, listener);
            }
        }
        containerLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        // Posted so that the scroll runs after the new children are laid out; negative offsets are
        // clamped to 0.
        scrollView.post(() -> scrollView.scrollTo(scrollPositionX <= 0 ? 0 : scrollPositionX, scrollPositionY <= 0 ? 0 : scrollPositionY));
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (listener != null) {
                listener.onFiltersRecyclerViewScrolled(scrollView.getScrollX(), scrollView.getScrollY());
            }
        });
    }

    /**
     * Skips ALL options and counts every other type except result type and sort. Along the way it
     * records seller, seller-location and currency state. Example: [ALL, SORT, SELLER a, SELLER b,
     * CURRENCY named USD] returns 3 and sets sellerFilterCount to 2, sellerFilter to b,
     * selectedCurrencyCode to "USD" and priceFilterApplied to true.
     */
    private int getAppliedFilterItemCount() {
        int count = 0;
        for (FilterOption option : filterOptions) {
            if (option.getOptionType().equals(FilterOptionType.ALL)) {
                continue;
            }
            if (!option.getOptionType().equals(FilterOptionType.KEYWORD_RESULTS_TYPE) && !option.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_SORT)) {
                count++;
            }

            if (option.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_SELLER)) {
                sellerFilter = option;
                sellerFilterCount++;
            }

            if (option.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_SELLER_LOCATION)) {
                countryFilter = option;
                countryFilterCount++;
            }

            if (option.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_CURRENCY)) {
                selectedCurrencyCode = option.getName();
                priceFilterApplied = true;
            }
        }
        return count;
    }

    /**
     * Adds nothing for a null option or option type. The callers here always pass a non-null pill
     * type, which the later equals calls rely on. The filter button uses its own layout with a
     * count badge, applied filters use the filter-option layout, and the other pills use the
     * results-type layout.
     */
    private void addOption(FilterOption option, SearchPillType searchPillType, OnOptionRemovedListener listener) {
        if (option == null || option.getOptionType() == null) {
            return;
        }
        // For applied-filter pills only the clear button responds, and a tap removes the pill;
        // other pills respond anywhere and open a selection.
        final boolean isAppliedFilterOption = ((searchPillType != null) && searchPillType.equals(SearchPillType.APPLIED_FILTER));
        View optionLayout;
        final TextView optionName;
        ImageView clearFilterButton;

        if ((searchPillType != null) && searchPillType.equals(SearchPillType.FILTER_BUTTON)) {
            optionLayout = LayoutInflater.from(containerLayout.getContext()).inflate(R.layout.layout_search_results_type_filter, null);
            TextView optionFilterCountValue = optionLayout.findViewById(R.id.filter_count);
            LinearLayout mainLayout = optionLayout.findViewById(R.id.main_layout);
            // The badge is capped, so 51 shows "50+" and 7 shows "7"; at 0 the badge is hidden and
            // the plain background is used.
            optionFilterCountValue.setText(String.valueOf(appliedFiltersCount > 50 ? "50+" : appliedFiltersCount));
            optionFilterCountValue.setVisibility((appliedFiltersCount > 0) ? View.VISIBLE : View.GONE);
            mainLayout.setBackground(ContextCompat.getDrawable(mainLayout.getContext(), (appliedFiltersCount > 0) ? R.drawable.bg_search_oval_selected : R.drawable.bg_search_oval));

        } else {
            optionLayout = LayoutInflater.from(containerLayout.getContext()).inflate(searchPillType.equals(SearchPillType.APPLIED_FILTER) ? R.layout.layout_search_filter_option : R.layout.layout_search_results_type_option, null);
            LinearLayout mainLayout = optionLayout.findViewById(R.id.main_layout);
            if (searchPillType != null) {
                switch (searchPillType) {
                    case UPCOMING_PAST:
                        ((TextView) optionLayout.findViewById(R.id.filter_name)).setTypeface(Font.GothamBook.getTypeface(mainLayout.getContext()));
                        mainLayout.setBackground(ContextCompat.getDrawable(mainLayout.getContext(), R.drawable.bg_search_oval));
                        break;
                    // The bid, country and seller pills use the medium font and the selected
                    // background once their filter is present.
                    case BID:
                        ((TextView) optionLayout.findViewById(R.id.filter_name)).setTypeface(priceRangeExists ? Font.GothamMedium.getTypeface(mainLayout.getContext()) : Font.GothamBook.getTypeface(mainLayout.getContext()));
                        mainLayout.setBackground(ContextCompat.getDrawable(mainLayout.getContext(), priceRangeExists ? R.drawable.bg_search_oval_selected : R.drawable.bg_search_oval));
                        break;
                    case COUNTRY:
                        ((TextView) optionLayout.findViewById(R.id.filter_name)).setTypeface((countryFilter == null) ? Font.GothamBook.getTypeface(mainLayout.getContext()) : Font.GothamMedium.getTypeface(mainLayout.getContext()));
                        mainLayout.setBackground(ContextCompat.getDrawable(mainLayout.getContext(), (countryFilter == null) ? R.drawable.bg_search_oval : R.drawable.bg_search_oval_selected));
                        break;
                    case SELLER:
                        ((TextView) optionLayout.findViewById(R.id.filter_name)).setTypeface((sellerFilter == null) ? Font.GothamBook.getTypeface(mainLayout.getContext()) : Font.GothamMedium.getTypeface(mainLayout.getContext()));
                        mainLayout.setBackground(ContextCompat.getDrawable(mainLayout.getContext(), (sellerFilter == null) ? R.drawable.bg_search_oval : R.drawable.bg_search_oval_selected));
                        break;
                    default:
                        break;
                }
            }
        }
        optionName = optionLayout.findViewById(R.id.filter_name);
        clearFilterButton = optionLayout.findViewById(R.id.clear_filter);
        // The final argument marks fixed pills as expandable, so their taps keep the view in the
        // row.
        addClickListener(option, searchPillType, isAppliedFilterOption ? clearFilterButton : optionLayout, optionLayout, clearFilterButton, listener, !isAppliedFilterOption);
        if (!isAppliedFilterOption) {
            AppUtils.addScaleAnimationOnTouch(optionLayout, optionLayout);
        }
        if (optionName != null) {
            if (searchPillType.equals(SearchPillType.UPCOMING_PAST)) {
                optionName.setText(option.getResultItemType().equals(ResultItemType.PAST) ? "Past lots" : "Upcoming lots");
            } else if (searchPillType.equals(SearchPillType.SELLER)) {
                // The label depends on the count: 0 gives "Seller", 1 gives the trimmed name, and
                // 3 gives "Seller (3)". The country pill follows the same rule.
                optionName.setText(sellerFilterCount == 0 ? "Seller" : sellerFilterCount == 1 ? trim(sellerFilter.getName()) : "Seller (" + sellerFilterCount + ")");
            } else if (searchPillType.equals(SearchPillType.COUNTRY)) {
                optionName.setText(countryFilterCount == 0 ? "Country" : countryFilterCount == 1 ? trim(countryFilter.getName()) : "Country (" + countryFilterCount + ")");
            } else if (searchPillType.equals(SearchPillType.BID)) {
                optionName.setText(
                        priceRangeExists ? getPriceRange() : "Current Bid"
                );
            } else if (option.getOptionType().equals(FilterOptionType.KEYWORD_SEARCH_CURRENCY)) {
                // A currency pill is formatted from its code alone, with no bounds.
                optionName.setText(AppUtils.getCurrencyPriceRange(option.getName(), null, null));
            } else {
                // Only these two exact names are URL-decoded, turning their percent-encoded comma
                // back into a comma. If decoding throws, the raw name is shown.
                if (option.getName().equals("Dolls%2C Bears & Toys")
                        || option.getName().equals("Automobiles%2C Boats & Airplanes")) {
                    try {
                        String name = option.getName();
                        String decodedURL = URLDecoder.decode(name, "UTF-8");
                        optionName.setText(decodedURL);
                    } catch (Exception ex) {
                        optionName.setText(option.getName());
                    }
                } else {
                    optionName.setText(option.getName());
                }
            }
        }
        containerLayout.addView(optionLayout);
    }

    /**
     * Uses the currency code and bounds stored by the latest bind.
     */
    private String getPriceRange() {
        return AppUtils.getCurrencyPriceRange(selectedCurrencyCode, minAmount, maxAmount);
    }

    /**
     * Returns "" for null or empty input and "USA" for "United States of America". A name longer
     * than 18 characters keeps its first 18, loses trailing spaces and gets "..." appended; a
     * 25-character name becomes at most 21 characters.
     */
    private String trim(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        if (string.equals("United States of America")) {
            return "USA";
        }
        String toReturn = string;
        if (toReturn.length() > 18) {
            toReturn = toReturn.substring(0, 18).trim() + "...";
        }
        return toReturn;
    }

    /**
     * A non-expandable pill removes its own view, while an expandable one swaps its clear icon for
     * ic_expanded if it has one. The listener then gets onExpandablePillSelected for non-applied
     * pill types, or onFilterOptionRemoved otherwise. Removal changes only the views; the counts
     * stay as they are until the next bind. The row is hidden once no pills are left.
     */
    private void addClickListener(final FilterOption option, SearchPillType searchPillType, final View viewToAddClickFor, final View container, final ImageView clearFilterButton, final OnOptionRemovedListener listener, boolean expandablePill) {
        viewToAddClickFor.setOnClickListener(v -> {
            if (!expandablePill) {
                containerLayout.removeView(container);
            } else {
                if (clearFilterButton != null) {
                    clearFilterButton.setImageResource(R.drawable.ic_expanded);
                }
            }
            if (listener != null) {
                if ((searchPillType != null) && (!searchPillType.equals(SearchPillType.APPLIED_FILTER))) {
                    listener.onExpandablePillSelected(searchPillType);
                } else {
                    listener.onFilterOptionRemoved(option);
                }
            }
            if (containerLayout.getChildCount() == 0) {
                containerLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Callbacks to the owner of the row: an applied filter removed, a fixed pill tapped, or a new
     * scroll offset to keep for the next bind.
     */
    public interface OnOptionRemovedListener {
        void onFilterOptionRemoved(FilterOption option);

        void onExpandablePillSelected(SearchPillType searchPillType);

        void onFiltersRecyclerViewScrolled(int scrollX, int scrollY);
    }
}
