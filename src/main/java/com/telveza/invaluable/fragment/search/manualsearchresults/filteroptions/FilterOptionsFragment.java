/*
 * Shows one filter's options in a RecyclerView and tracks which of them are selected, under the
 * FilterOptionType set by setOptionType. Taps reach recyclerViewItemClicked through the adapter's
 * click listener. That method changes selectedOptions in place, redraws the rows and publishes the
 * sorted selection through subscriptionService as FilterOptionsUpdated. Call the setters before
 * initialize, because initialize passes the current options and selectedOptions lists to the
 * adapter and titles the list from optionType.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.ManualSearchCategoryType;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.SearchFilterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterOptionsFragment extends BaseFragment {
    protected RecyclerView recyclerView;
    protected FilterOptionsAdapter adapter;

    /**
     * Options in display order; the entry at INDEX_OF_ALL is the catch-all choice, and taps are
     * resolved by position in this list.
     */
    protected List<FilterOption> options = new ArrayList<>();
    protected List<FilterOption> selectedOptions = new ArrayList<>();

    protected FilterOptionType optionType;
    protected boolean allowMultipleSelection = false;
    /**
     * Position of the catch-all entry; tapping it in multi-select mode clears every other choice.
     */
    protected final int INDEX_OF_ALL = 0;

    protected View headerDivider;
    protected TextView listTitle;
    /**
     * When false, initialize hides headerDivider and shows it only after the list scrolls past its
     * first row; when true, rows get the recycler_divider drawable instead.
     */
    private boolean showDivider = false;

    public FilterOptionsFragment() {
    }

    /**
     * In single mode a tap replaces the selection. In multi mode a tap on another row toggles that
     * row, cascades category links, then refills or trims the catch-all. Trace with options [All,
     * A, B] and selection [All]: tapping A gives [All, A]; if All equals the default all filter it
     * is removed, leaving [A]. Tapping A again empties the list, so options[0] is added back.
     */
    protected void recyclerViewItemClicked(int position) {

        if (allowMultipleSelection) {
            if (position == INDEX_OF_ALL) {
                selectedOptions.clear();
                selectedOptions.add(options.get(position));
                adapter.notifyDataSetChanged();
            } else {


                if (!selectedOptions.contains(options.get(position))) {
                    selectedOptions.add(options.get(position));
                }else {
                    selectedOptions.remove(options.get(position));
                }

                // Runs after the toggle, so validateCategorySelection can tell from contains()
                // whether this tap selected or deselected the option.
                if ((optionType == FilterOptionType.KEYWORD_SEARCH_CATEGORY) || (optionType == FilterOptionType.CATALOG_CATEGORY))  {
                    validateCategorySelection(options.get(position));
                }

                // Multi-select never leaves the selection empty; it falls back to the catch-all
                // entry.
                if (selectedOptions.isEmpty()) {
                    selectedOptions.add(options.get(INDEX_OF_ALL));
                }
                else if (selectedOptions.contains(SearchFilterUtils.getDefaultFilterAll())) {
                    // Once a specific option is chosen, the default "all" entry is dropped, or
                    // failing that the default "anywhere" entry, so it does not stay selected
                    // beside it.
                    selectedOptions.remove(SearchFilterUtils.getDefaultFilterAll());
                }else if (selectedOptions.contains(SearchFilterUtils.getDefaultFilterAnywhere())) {
                    selectedOptions.remove(SearchFilterUtils.getDefaultFilterAnywhere());
                }

                adapter.notifyDataSetChanged();
            }
        }else {
            selectedOptions.clear();
            selectedOptions.add(options.get(position));
            adapter.notifyDataSetChanged();
        }

        // Orders the selection by position in options, whatever the tap order: tapping index 3 and
        // then index 1 publishes [1, 3]. Cascaded parents land in their list position as well.
        Collections.sort(selectedOptions, (o1, o2) -> options.indexOf(o1) - options.indexOf(o2));
        subscriptionService.notifySubscribers(Interfaces.FilterOptionsUpdated.class, optionType, selectedOptions);
    }

    /**
     * Keeps parent and child categories consistent. Selecting a parent adds all its children, and
     * deselecting it removes them. Selecting a child adds the parent once every option with the
     * same superCategory is selected, and deselecting a child removes the parent. Example: parent
     * P has children c1 and c2, and the selection is [c1]; tapping c2 gives [c1, c2, P].
     */
    private void validateCategorySelection(FilterOption optionUserTappedOn) {
        if (selectedOptions.contains(optionUserTappedOn)) {
            if (optionUserTappedOn.getCategoryType() == ManualSearchCategoryType.SUPER_CATEGORY) {
                //add all child categories
                for (FilterOption option: options) {
                    if (option.superCategory != null && option.superCategory.equals(optionUserTappedOn)) {
                        if (!selectedOptions.contains(option)) {
                            selectedOptions.add(option);
                        }
                    }
                }
            }else if (optionUserTappedOn.getCategoryType() == ManualSearchCategoryType.CHILD_CATEGORY) {
                // Starts true only for a child that has a parent; the loop clears it at the first
                // sibling that is not selected.
                boolean shouldAddSuperCategory = optionUserTappedOn.superCategory != null;
                for (FilterOption option : options) {
                    if ((optionUserTappedOn.superCategory != null && option.superCategory != null) && option.superCategory.equals(optionUserTappedOn.superCategory)) {
                        if (!selectedOptions.contains(option)) {
                            shouldAddSuperCategory = false;
                            break;
                        }
                    }
                }
                if (shouldAddSuperCategory) {
                    //all child categories of the super category are selected.  select super category as well
                    selectedOptions.add(optionUserTappedOn.superCategory);
                }
            }
        }else {
            if (optionUserTappedOn.getCategoryType() == ManualSearchCategoryType.SUPER_CATEGORY) {
                //unselect super category.  remove its child categories from selectedOptions
                for (FilterOption option: options) {
                    if (option.superCategory != null && option.superCategory.equals(optionUserTappedOn)) {
                        selectedOptions.remove(option);
                    }
                }
            }else if (optionUserTappedOn.getCategoryType() == ManualSearchCategoryType.CHILD_CATEGORY) {
                //unselect child category.  remove its super category as well
                if (optionUserTappedOn.superCategory != null) {
                    // With one child now unselected, the parent can no longer stand for the whole
                    // group.
                    selectedOptions.remove(optionUserTappedOn.superCategory);
                }
            }
        }
    }

    protected void back() {
        // Needs the fragment to be attached, because getActivity() is dereferenced.
        getActivity().onBackPressed();
    }

    /**
     * Needs recyclerView, listTitle and optionType set beforehand, and headerDivider as well when
     * showDivider is false. Types with no case below leave listTitle unchanged.
     */
    protected void initialize() {
        adapter = new FilterOptionsAdapter(getActivity(), options, selectedOptions, optionType);
        adapter.setItemClickListener(this::recyclerViewItemClicked);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        if (showDivider) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                    DividerItemDecoration.VERTICAL);
            Drawable mDivider = ContextCompat.getDrawable(getContext(),
                    R.drawable.recycler_divider);
            dividerItemDecoration.setDrawable(mDivider);
            recyclerView.addItemDecoration(dividerItemDecoration);
        } else {
            headerDivider.setVisibility(View.GONE);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    //find top visible item position using layout manager
                    int index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // A first visible position of 0, or -1 for an empty list, means the top is
                    // showing, so the divider is hidden.
                    headerDivider.setVisibility((index <= 0) ? View.GONE : View.VISIBLE);
                }
            });
        }
        switch (optionType) {
            case KEYWORD_SEARCH_SORT:
                listTitle.setText(getString(R.string.sort_by));
                break;
            case KEYWORD_SEARCH_CATEGORY:
            case CATALOG_CATEGORY:
                listTitle.setText(getString(R.string.categories));
                break;
            case KEYWORD_SEARCH_SELLER:
                listTitle.setText(getString(R.string.sellers));
                break;
            case KEYWORD_SEARCH_SELLER_LOCATION:
                listTitle.setText(getString(R.string.seller_locations));
                break;
            case KEYWORD_SEARCH_CURRENCY:
                listTitle.setText(getString(R.string.currency));
                break;
            case CATALOG_ARTIST:
                listTitle.setText(getString(R.string.artists_maker));
                break;
        }
    }

    public void setAllowMultipleSelection(boolean allowMultipleSelection) {
        this.allowMultipleSelection = allowMultipleSelection;
    }

    /**
     * Replaces the list reference outright; set it before initialize so the adapter and click
     * handling use the same list.
     */
    public void setOptions(List<FilterOption> options) {
        this.options = options;
    }

    /**
     * The given list is changed in place by later taps and is published to subscribers.
     */
    public void setSelectedOptions(List<FilterOption> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public void setOptionType(FilterOptionType optionType) {
        this.optionType = optionType;
    }
}
