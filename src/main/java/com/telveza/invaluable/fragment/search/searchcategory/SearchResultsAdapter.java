/*
 * Displays search results as a single RecyclerView list of SearchType items, where each subclass
 * reports one of the view type constants below. getItemViewType reads that constant,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item and holder
 * back to their concrete classes to fill the row. Callers register listeners through the setters,
 * replace the whole list through setViewTypes, and the adapter picks full or partial change
 * notifications. The nested item types define equals and hashCode, and getItemId reuses those hash
 * codes.
 */
package com.telveza.invaluable.fragment.search.searchcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.catalog.viewholder.LotCountViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.EmptyViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.ResultItemType;
import com.telveza.invaluable.fragment.search.manualsearchresults.viewholder.FiltersViewHolder;
import com.telveza.invaluable.fragment.upcoming.ProgressViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The listener fields are read only when a click happens, so they can be set before or after the
 * list is filled; a null listener makes the matching click do nothing.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match what each SearchType subclass returns from getViewType; any other
     * value, such as the base type's -1, falls through to the empty holder.
     */
    public static final int KEYWORD_SEARCH_HEADER = 0;
    public static final int LOT_COUNT = 1;
    public static final int LOTS = 2;
    public static final int PROGRESS = 4;
    public static final int FILTER_OPTIONS = 5;

    /**
     * Backs every position lookup; setViewTypes refills this same list object and never replaces
     * it.
     */
    private List<SearchType> viewTypes = new ArrayList<>();
    /**
     * Holds the application context when one is given, so the adapter keeps no reference to an
     * activity; it is used for inflating rows and for Glide.
     */
    private Context context;
    private boolean pageReloaded;
    private FiltersViewHolder.OnOptionRemovedListener optionRemovedListener;
    protected RecommendedLotViewHolder.ViewSoldPriceClickListener viewSoldPriceClickListener;
    private RecommendedLotViewHolder.OnFavoriteClickListener favoriteClickListener;
    private RecommendedLotViewHolder.OnPayInvoiceClickListener payInvoiceClickListener;
    private OnLotClickListener lotClickListener;
    /**
     * Chooses between the two header layouts and is passed on to the lot count row; it defaults to
     * the keyword search variant.
     */
    private boolean isKeywordSearchAdapter = true;
    private SearchResultsHeaderViewHolder.FollowButtonClickListener followButtonClickListener;
    private SearchResultsHeaderViewHolder.SortOptionClickListener sortOptionClickListener;

    public SearchResultsAdapter(Context context) {
        this.context = context;
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Null-safe equality used by the item types; primitive arguments are autoboxed, so two equal
     * ints compare equal through Integer.equals.
     */
    public static boolean safeEquals(Object instance1, Object instance2) {
        return instance1 == null ? instance2 == null : instance1.equals(instance2);
    }

    /**
     * Arrays.hashCode over the varargs array, so a single element e gives 31 + e.hashCode(), or 31
     * when e is null.
     */
    private static int hash(Object... elements) {
        return Arrays.hashCode(elements);
    }

    /**
     * The header layout depends on isKeywordSearchAdapter at creation time, so that flag must be
     * set before the first header row is created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case KEYWORD_SEARCH_HEADER: {
                View itemView = LayoutInflater.from(context).inflate(isKeywordSearchAdapter ? R.layout.view_holder_keyword_search_results_header : R.layout.view_holder_search_results_header, parent, false);
                return new SearchResultsHeaderViewHolder(itemView);
            }
            case LOT_COUNT: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_holder_lot_count, parent, false);
                return new LotCountViewHolder(itemView);
            }
            case LOTS: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_holder_recommended_lot, parent, false);
                return new RecommendedLotViewHolder(itemView);
            }
            case PROGRESS: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_holder_progress_bar, parent, false);
                return new ProgressViewHolder(itemView);
            }
            case FILTER_OPTIONS: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_holder_manual_search_filter_options, parent, false);
                return new FiltersViewHolder(itemView);
            }
        }

        // Reached for any view type the switch does not handle, so an unexpected item still gets a
        // row instead of a crash.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_holder_empty, parent, false);
        return new EmptyViewHolder(itemView);
    }

    /**
     * Each branch checks the item's class as well as its view type, so an item that reports a type
     * without being the matching class is left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Guards against positions outside the current list, which the RecyclerView can pass while
        // a change is being applied.
        if (position < 0 || position >= viewTypes.size()) {
            return;
        }
        
        // Under a StaggeredGridLayoutManager, header, lot count, progress and filter rows stretch
        // across every column, while lot rows stay in one column.
        if (holder instanceof LotCountViewHolder || holder instanceof ProgressViewHolder || holder instanceof SearchResultsHeaderViewHolder || holder instanceof FiltersViewHolder) {
            setFullSpan(holder);
        }

        SearchType item = viewTypes.get(position);

        switch (item.getViewType()) {
            case KEYWORD_SEARCH_HEADER: {
                if (item instanceof SearchResultsHeaderType) {
                    SearchResultsHeaderType type = (SearchResultsHeaderType) item;
                    ((SearchResultsHeaderViewHolder) holder).bindItem(type.getLotCount(), type.getSearchTitle(), type.isFollowed(), type.isKeywordSearch(), type.isShowFollowButton(), type.getSortOption(), sortOptionClickListener, followButtonClickListener);
                }
                break;
            }
            case LOT_COUNT: {
                if (item instanceof LotCountType) {
                    LotCountType type = (LotCountType) item;
                    ((LotCountViewHolder) holder).bindItem(type.getLotCount(), null, null, isKeywordSearchAdapter);
                }
                break;
            }
            case LOTS:
                // The three wrapper listeners forward to whatever adapter listener is set at click
                // time, so a holder bound before a listener was registered still reaches it.
                if (item instanceof RecommendedLotType) {
                    RecommendedLotType type = (RecommendedLotType) item;
                    ((RecommendedLotViewHolder) holder).bindItem(type.getLot(), new RecommendedLotViewHolder.ViewSoldPriceClickListener() {
                        @Override
                        public void loginToViewPrice() {
                            if (viewSoldPriceClickListener != null) {
                                viewSoldPriceClickListener.loginToViewPrice();
                            }
                        }

                        @Override
                        public void subscribeToViewPrice() {
                            if (viewSoldPriceClickListener != null) {
                                viewSoldPriceClickListener.subscribeToViewPrice();
                            }
                        }
                    }, (lotRef, isFavorite) -> {
                        if (favoriteClickListener != null) {
                            favoriteClickListener.onFavoriteClicked(lotRef, isFavorite);
                        }
                    }, new RecommendedLotViewHolder.OnPayInvoiceClickListener() {
                        @Override
                        public void onPayInvoiceButtonClicked(Lot lot) {
                            if (payInvoiceClickListener != null) {
                                payInvoiceClickListener.onPayInvoiceButtonClicked(lot);
                            }
                        }

                        @Override
                        public void onPreparingInvoiceTextClicked() {
                            if (payInvoiceClickListener != null) {
                                payInvoiceClickListener.onPreparingInvoiceTextClicked();
                            }
                        }
                    }, null, null, false, !type.isPastLot(), type.isPastLot(), true, type.displayPastPrice);

                    // The click reports the position this holder was bound at to the adapter's lot
                    // listener.
                    FrameLayout layout = ((RecommendedLotViewHolder) holder).getMainLayout();
                    if (layout != null) {
                        layout.setOnClickListener(v -> {
                            if (lotClickListener != null) {
                                lotClickListener.onClick(position);
                            }
                        });
                    }
                }
                break;
            // The progress row has no data, so binding only needs the full span set above.
            case PROGRESS:
                break;
            case FILTER_OPTIONS:
                // The filter row gets the options list that the item holds, along with its
                // amounts, result type and the x and y values.
                if (item instanceof ManualSearchFilterOptionsType) {
                    ManualSearchFilterOptionsType type = (ManualSearchFilterOptionsType) item;
                    ((FiltersViewHolder) holder).bind(type.getX(), type.getY(), type.getCurrentFilterOptions(),
                            optionRemovedListener, type.getMinAmount(), type.getMaxAmount(), type.getResultItemType());
                }
                break;
        }
    }

    public void setSortOptionClickListener(SearchResultsHeaderViewHolder.SortOptionClickListener sortOptionClickListener) {
        this.sortOptionClickListener = sortOptionClickListener;
    }

    public void setFollowButtonClickListener(SearchResultsHeaderViewHolder.FollowButtonClickListener followButtonClickListener) {
        this.followButtonClickListener = followButtonClickListener;
    }

    public void setKeywordSearchAdapter(boolean keywordSearchAdapter) {
        isKeywordSearchAdapter = keywordSearchAdapter;
    }

    /**
     * Does nothing under any other layout manager, whose layout params are not the staggered grid
     * type.
     */
    private void setFullSpan(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }

    /**
     * Always refreshes the whole list through notifyDataSetChanged.
     */
    public synchronized void setViewTypes(List<SearchType> viewTypes) {
        setViewTypes(viewTypes, false);
    }

    // When persisting, the first item is left untouched so its state is kept
    public synchronized void setViewTypes(List<SearchType> viewTypes, boolean persistHorizontalScrollPosition) {
        // The old size is read before the list is cleared, since it drives the partial
        // notifications; the caller's items are copied into the adapter's own list, so later
        // changes to the caller's list do not reach the adapter.
        int oldCount = this.viewTypes.size();
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);
        // With five items, four of them there before, this notifies positions 1 to 3 as changed
        // and 4 as inserted. With zero or one item, or when not persisting, the whole list is
        // refreshed.
        if (persistHorizontalScrollPosition && viewTypes.size() > 1) {
            notifyItemRangeChanged(1, Math.min(oldCount, viewTypes.size()) - 1);
            if (viewTypes.size() > oldCount) {
                notifyItemRangeInserted(oldCount, viewTypes.size() - oldCount);
            } else if (viewTypes.size() < oldCount) {
                // When the list shrinks, say from five items to three, positions 1 to 2 are
                // reported as changed and positions 3 and 4 as removed.
                notifyItemRangeRemoved(viewTypes.size(), oldCount - viewTypes.size());
            }
        } else
            notifyDataSetChanged();
    }

    /**
     * Items whose hashCode matches get the same id; the base SearchType keeps Object's identity
     * hash.
     */
    @Override
    public long getItemId(int position) {
        return viewTypes.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    /**
     * Throws for an out-of-range position, as ArrayList.get does.
     */
    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position).getViewType();
    }

    /**
     * Returns the stored item itself and does no bounds check.
     */
    public SearchType getItem(int position) {
        return viewTypes.get(position);
    }

    /**
     * Only stores the flag.
     */
    public void setPageReloaded(boolean pageReloaded) {
        this.pageReloaded = pageReloaded;
    }

    public void setOptionRemovedListener(FiltersViewHolder.OnOptionRemovedListener optionRemovedListener) {
        this.optionRemovedListener = optionRemovedListener;
    }

    public void setViewSoldPriceClickListener(RecommendedLotViewHolder.ViewSoldPriceClickListener viewSoldPriceClickListener) {
        this.viewSoldPriceClickListener = viewSoldPriceClickListener;
    }

    public void setFavoriteClickListener(RecommendedLotViewHolder.OnFavoriteClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
    }

    public void setPayInvoiceClickListener(RecommendedLotViewHolder.OnPayInvoiceClickListener payInvoiceClickListener) {
        this.payInvoiceClickListener = payInvoiceClickListener;
    }

    public void setLotClickListener(OnLotClickListener lotClickListener) {
        this.lotClickListener = lotClickListener;
    }

    /**
     * Clears the Glide request on a recycled lot image, so a load that finishes late does not draw
     * a previous lot's picture into the reused row.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder != null && holder instanceof RecommendedLotViewHolder)
            Glide.with(context).clear(((RecommendedLotViewHolder) holder).getLotImage());
    }

    /**
     * Base item type; its view type of -1 maps to the empty holder.
     */
    public static class SearchType {

        public int getViewType() {
            return -1;
        }

        /**
         * Accepts any SearchType, so each subclass first calls this to reject objects of other
         * classes and then adds its own checks.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof SearchType;
        }
    }

    /**
     * Header row data; only the lot count and the followed flag take part in equality.
     */
    public static class SearchResultsHeaderType extends SearchType {

        private int lotCount;
        private String searchTitle;
        private boolean isFollowed;
        private boolean isKeywordSearch;
        private boolean showFollowButton;
        private FilterOption sortOption;

        public SearchResultsHeaderType(int lotCount, String searchTitle, boolean isFollowed, boolean isKeywordSearch, boolean showFollowButton, FilterOption sortOption) {
            this.lotCount = lotCount;
            this.searchTitle = searchTitle;
            this.isFollowed = isFollowed;
            this.isKeywordSearch = isKeywordSearch;
            this.showFollowButton = showFollowButton;
            this.sortOption = sortOption;
        }

        public FilterOption getSortOption() {
            return sortOption;
        }

        public boolean isFollowed() {
            return isFollowed;
        }

        public String getSearchTitle() {
            return searchTitle;
        }

        public int getLotCount() {
            return lotCount;
        }

        public boolean isKeywordSearch() {
            return isKeywordSearch;
        }

        public boolean isShowFollowButton() {
            return showFollowButton;
        }

        /**
         * Title, search mode, follow button visibility and sort option are ignored, so two headers
         * that differ only in those count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof SearchResultsHeaderType)) {
                return false;
            }
            SearchResultsHeaderType type = (SearchResultsHeaderType) obj;
            return safeEquals(type.lotCount, this.lotCount) && safeEquals(type.isFollowed, this.isFollowed);
        }

        /**
         * Hashes only the lot count, which keeps equal headers at equal hashes.
         */
        @Override
        public int hashCode() {
            return hash(lotCount);
        }

        @Override
        public int getViewType() {
            return KEYWORD_SEARCH_HEADER;
        }
    }

    /**
     * Row showing a lot count; two instances are equal exactly when their counts are equal.
     */
    public static class LotCountType extends SearchType {

        private int lotCount;

        public LotCountType(int lotCount) {
            this.lotCount = lotCount;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof LotCountType)) {
                return false;
            }
            LotCountType type = (LotCountType) obj;
            return safeEquals(type.lotCount, this.lotCount);
        }

        @Override
        public int hashCode() {
            return hash(lotCount);
        }

        public int getLotCount() {
            return lotCount;
        }

        @Override
        public int getViewType() {
            return LOT_COUNT;
        }
    }

    /**
     * Every instance equals every other and they all share one constant hash, so progress rows are
     * interchangeable.
     */
    public static class ProgressItemType extends SearchType {
        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            return obj instanceof ProgressItemType;
        }

        @Override
        public int hashCode() {
            return hash("PROGRESS");
        }

        @Override
        public int getViewType() {
            return PROGRESS;
        }
    }

    /**
     * Filter row data; the options are copied into a list owned by the item.
     */
    public static class ManualSearchFilterOptionsType extends SearchType {
        private final List<FilterOption> currentFilterOptions = new ArrayList<>();
        private Long minAmount;
        private Long maxAmount;
        private ResultItemType resultItemType;
        private int x;
        private int y;

        /**
         * The options list must not be null, because addAll on null throws NullPointerException.
         */
        public ManualSearchFilterOptionsType(int x, int y, List<FilterOption> options, Long minAmount, Long maxAmount, ResultItemType resultItemType) {
            currentFilterOptions.clear();
            currentFilterOptions.addAll(options);
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            this.resultItemType = resultItemType;
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public List<FilterOption> getCurrentFilterOptions() {
            return currentFilterOptions;
        }

        public Long getMinAmount() {
            return minAmount;
        }

        public Long getMaxAmount() {
            return maxAmount;
        }

        public ResultItemType getResultItemType() {
            return resultItemType;
        }

        /**
         * Compares only the options lists with List.equals, which depends on their order; the
         * amounts, result type, x and y are not compared.
         */
        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof ManualSearchFilterOptionsType)) {
                return false;
            }
            ManualSearchFilterOptionsType type = (ManualSearchFilterOptionsType) obj;
            return type.currentFilterOptions.equals(currentFilterOptions);
        }

        /**
         * Mixes the options list with both amounts through Arrays.hashCode.
         */
        @Override
        public int hashCode() {
            return hash(currentFilterOptions, minAmount, maxAmount);
        }

        @Override
        public int getViewType() {
            return FILTER_OPTIONS;
        }
    }

    /**
     * One lot row; isPastLot chooses which of the two opposite flags is passed to the lot holder,
     * and displayPastPrice is passed through as is.
     */
    public static class RecommendedLotType extends SearchType {
        private Lot lot;
        private boolean isPastLot;
        private boolean displayPastPrice;

        public RecommendedLotType(Lot lot, boolean isPastLot, boolean displayPastPrice) {
            this.lot = lot;
            this.isPastLot = isPastLot;
            this.displayPastPrice = displayPastPrice;
        }

        /**
         * This item's lot must be non-null, because its lotRef and watching state are read
         * directly.
         */
        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof RecommendedLotType)) {
                return false;
            }
            RecommendedLotType type = (RecommendedLotType) obj;
            // Beyond Lot.equals, the lot reference and watching state must also match, so a change
            // in watching state makes the rows unequal.
            return safeEquals(lot, type.lot) && safeEquals(lot.lotRef, type.lot.lotRef) && safeEquals(lot.isWatchingLot(), type.lot.isWatchingLot());
        }

        @Override
        public int hashCode() {
            return hash(lot);
        }

        public boolean isPastLot() {
            return isPastLot;
        }

        public Lot getLot() {
            return lot;
        }

        @Override
        public int getViewType() {
            return LOTS;
        }
    }

    /**
     * Receives the adapter position at which the tapped lot was bound.
     */
    public interface OnLotClickListener {
        void onClick(int position);
    }
}
