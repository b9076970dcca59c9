/*
 * Feeds a RecyclerView with a mixed list of upcoming-auction rows. Callers build BaseType entries,
 * such as a count header, auction cards with featured lots, a progress row, active filter chips or
 * a no-results message, and pass them to setViewTypes. setViewTypes stores a copy and refreshes
 * only when the new list differs by equals. getItemViewType reads each entry's code,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and routes clicks
 * to the listeners given through the three setters. The entries' equals and hashCode also decide
 * the change check and the item ids.
 */
package com.telveza.invaluable.fragment.upcoming;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.catalog.viewholder.CatalogCountViewHolder;
import com.telveza.invaluable.fragment.catalog.viewholder.NoResultsWithFilterViewHolder;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.viewholder.FiltersViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpcomingAuctionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type codes are returned by the BaseType subclasses and switched on when creating
     * and binding holders. BaseType itself returns -1, which matches none of them.
     */
    public static final int AUCTION_COUNT_ITEM = 0;
    public static final int AUCTION_ITEM = 1;
    public static final int PROGRESS_ITEM = 2;
    public static final int FILTER_OPTIONS = 3;
    public static final int NO_RESULTS_WITH_FILTER = 4;

    /**
     * Holds the application context when one was given, so the holders and inflaters do not keep
     * an activity alive.
     */
    private Context context;
    /**
     * This is the adapter's own list. setViewTypes clears and refills it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<BaseType> viewTypes = new ArrayList<>();
    private AuctionItemClickListener listener;
    private HomeAdapter.LotClickListener lotClickListener;
    private FiltersViewHolder.OnOptionRemovedListener optionRemovedListener;

    /**
     * Callbacks for an auction card. Each one receives the Catalog of the card that was tapped.
     */
    public interface AuctionItemClickListener {
        void onClick(Catalog auction);
        void onAddToCalendarRequested(Catalog auction);
        void onRegisterToBidRequested(Catalog auction);
        void onViewLotsButtonClicked(Catalog auction);
        void onEnterLiveAuction(Catalog auction);
    }

    public UpcomingAuctionsAdapter(Context context) {
        this.context = context;
        // A null context is stored as null rather than failing here.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown codes, including -1 from a bare BaseType, fall through to the auction-card
        // layout.
        switch (viewType) {
            case AUCTION_COUNT_ITEM: {
                View recentSearchItem = LayoutInflater.from(context).inflate(
                        R.layout.view_holder_enhanced_catalog_count, parent, false);
                return new CatalogCountViewHolder(recentSearchItem);
            }
            case PROGRESS_ITEM: {
                View progressItem = LayoutInflater.from(context).inflate(
                        R.layout.view_holder_progress_bar, parent, false);
                return new ProgressViewHolder(progressItem);
            }
            case FILTER_OPTIONS: {
                View manualSearchFilterView = LayoutInflater.from(context).inflate(
                        R.layout.view_holder_manual_search_filter_options_enhanced, parent, false);
                return new FiltersViewHolder(manualSearchFilterView);
            }
            case NO_RESULTS_WITH_FILTER: {
                View noResultsWithFilterView = LayoutInflater.from(context).inflate(
                        R.layout.viewholder_no_results_with_filter, parent, false);
                return new NoResultsWithFilterViewHolder(noResultsWithFilterView);
            }
            case AUCTION_ITEM:
            default:
                View item = LayoutInflater.from(context).inflate(
                        R.layout.view_holder_upcoming_auctions_enhanced, parent, false);
                return new UpcomingAuctionsViewHolder(item);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips a position outside the current list, for example position 5 in a list of 5
        // entries, instead of throwing.
        if (position < 0 || position >= viewTypes.size()) {
            return;
        }
        BaseType viewType = viewTypes.get(position);
        // The instanceof checks below guard the casts. An entry whose code and class disagree is
        // left unbound rather than throwing.
        switch (viewType.getViewType()) {
            case AUCTION_COUNT_ITEM : {
                if (viewType instanceof CatalogCountType) {
                    CatalogCountType item = (CatalogCountType) viewType;
                    CatalogCountViewHolder catalogCountViewHolder = (CatalogCountViewHolder)holder;
                    catalogCountViewHolder.bindItem(item.getCatalogCount(), "");
                }
                break;
            }
            case AUCTION_ITEM: {
                if (viewType instanceof UpcomingAuctionType) {
                    UpcomingAuctionType auctionType = (UpcomingAuctionType) viewType;
                    final UpcomingAuctionsViewHolder auctionViewHolder = (UpcomingAuctionsViewHolder)holder;
                    auctionViewHolder.bindItem(auctionType.getAuctionItem(), auctionType.getFeaturedLots(), lotClickListener);
                    // Listeners are attached again on every bind and capture this entry, so a
                    // recycled holder reports the Catalog it now shows. The listener field is read
                    // at click time, so a later setListener still takes effect.
                    auctionViewHolder.getMainLayout().setOnClickListener(v -> {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                        if(listener != null) {
                            listener.onClick(auctionType.getAuctionItem());
                        }
                    });
                    // The timed-auction button reports the same onClick as tapping the whole card.
                    auctionViewHolder.getViewTimedAuctionButton().setOnClickListener(v -> {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                        if(listener != null) {
                            listener.onClick(auctionType.getAuctionItem());
                        }
                    });
                    auctionViewHolder.getAddToCalendarIcon().setOnClickListener(v -> {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                        if (listener != null) {
                            listener.onAddToCalendarRequested(auctionType.getAuctionItem());
                        }
                    });
                    auctionViewHolder.getRegisterToBidButton().setOnClickListener(v -> {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                        if (listener != null) {
                            listener.onRegisterToBidRequested(auctionType.getAuctionItem());
                        }
                    });
                    auctionViewHolder.getViewLotsButton().setOnClickListener(v -> {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                        if (listener != null) {
                            listener.onViewLotsButtonClicked(auctionType.getAuctionItem());
                        }
                    });
                    auctionViewHolder.getEnterLiveAuctionButton().setOnClickListener(v -> {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                        if (listener != null) {
                            listener.onEnterLiveAuction(auctionType.getAuctionItem());
                        }
                    });
                }
                break;
            }
            case (FILTER_OPTIONS) : {
                if (viewType instanceof UpcomingFilterOptionsType) {
                    UpcomingFilterOptionsType filterType = (UpcomingFilterOptionsType) viewType;
                    ((FiltersViewHolder)holder).bind(filterType.getCurrentFilterOptions(), optionRemovedListener,
                            null, null, null);
                }
                break;
            }
            case (NO_RESULTS_WITH_FILTER) : {
                if (viewType instanceof NoResultsWithFilterType) {
                    NoResultsWithFilterType filterType = (NoResultsWithFilterType) viewType;
                    ((NoResultsWithFilterViewHolder)holder).bind(context.getString(R.string.we_couldnt_find_upcoming_auctions),
                            context.getString(R.string.please_try_removing_filter), filterType.getFilterOptions(),
                            optionRemovedListener, null, null);
                }
                break;
            }
        }
    }

    /**
     * Root of the row models. Its equals treats any two BaseType instances as equal, so each
     * subclass calls super.equals first as a type check and then adds its own comparison.
     */
    public static class BaseType {
        public int getViewType() {
            return -1;
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof BaseType);
        }
    }

    /**
     * Auction card row. Equality and hash depend only on the Catalog, so a change in the featured
     * lots alone does not make setViewTypes refresh.
     */
    public static class UpcomingAuctionType extends BaseType {
        Catalog auctionItem;
        List<Lot> featuredLots = new ArrayList<>();

        public UpcomingAuctionType(Catalog auctionItem, List<Lot> featuredLots) {
            this.auctionItem = auctionItem;
            this.featuredLots = featuredLots;
        }

        public List<Lot> getFeaturedLots() {
            return featuredLots;
        }

        public int getViewType() {
            return AUCTION_ITEM;
        }

        public Catalog getAuctionItem() {
            return auctionItem;
        }

        /**
         * Changing the catalog also changes equals, hashCode and therefore the row's item id.
         */
        public void setAuctionItem(Catalog auctionItem) {
            this.auctionItem = auctionItem;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof UpcomingAuctionType)) {
                return false;
            }
            UpcomingAuctionType that = (UpcomingAuctionType)obj;
            // safeEquals treats two null catalogs as equal.
            return UpcomingAuctionsAdapter.safeEquals(that.auctionItem, this.auctionItem);
        }

        @Override
        public int hashCode() {
            return hash(this.auctionItem);
        }
    }

    /**
     * Header row holding the total count. Two headers are equal exactly when their counts match.
     */
    public static class CatalogCountType extends BaseType {
        private long catalogCount;

        public CatalogCountType(long catalogCount) {
            this.catalogCount = catalogCount;
        }

        public long getCatalogCount() {
            return catalogCount;
        }

        @Override
        public int getViewType() {
            return AUCTION_COUNT_ITEM;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof CatalogCountType)) {
                return false;
            }
            CatalogCountType that = ((CatalogCountType)obj);
            // The long values are boxed for safeEquals, so this compares the numbers through
            // Long.equals.
            return UpcomingAuctionsAdapter.safeEquals(that.catalogCount, this.catalogCount);
        }

        @Override
        public int hashCode() {
            return hash(this.catalogCount);
        }
    }

    /**
     * Every ProgressItemType equals every other one and hashes from a fixed string, so its item id
     * is always the same.
     */
    public static class ProgressItemType extends BaseType {
        public int getViewType() {
            return PROGRESS_ITEM;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            return (obj instanceof ProgressItemType);
        }

        @Override
        public int hashCode() {
            return hash("ProgressItem");
        }
    }

    public static class UpcomingFilterOptionsType extends BaseType {
        private final List<FilterOption> currentFilterOptions = new ArrayList<>();

        /**
         * Copies the given options, so later edits to the caller's list do not change this row. A
         * null list throws NullPointerException from addAll.
         */
        public UpcomingFilterOptionsType(List<FilterOption> options) {
            currentFilterOptions.clear();
            currentFilterOptions.addAll(options);
        }

        public List<FilterOption> getCurrentFilterOptions() {
            return currentFilterOptions;
        }

        @Override
        public int getViewType() {
            return FILTER_OPTIONS;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof UpcomingFilterOptionsType)) {
                return false;
            }
            UpcomingFilterOptionsType that = ((UpcomingFilterOptionsType)obj);
            // Uses list equality, which requires the same options in the same order.
            return that.currentFilterOptions.equals(this.currentFilterOptions);
        }

        @Override
        public int hashCode() {
            return hash(this.currentFilterOptions);
        }
    }

    public static class NoResultsWithFilterType extends BaseType {
        private List<FilterOption> filterOptions;

        /**
         * Keeps the caller's list reference, so this row's equality and hash follow any later
         * changes to that list.
         */
        public NoResultsWithFilterType(List<FilterOption> filterOptions) {
            this.filterOptions = filterOptions;
        }

        public List<FilterOption> getFilterOptions() {
            return filterOptions;
        }

        @Override
        public int getViewType() {
            return NO_RESULTS_WITH_FILTER;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof NoResultsWithFilterType)) {
                return false;
            }
            NoResultsWithFilterType that = ((NoResultsWithFilterType)obj);
            return UpcomingAuctionsAdapter.safeEquals(that.filterOptions, this.filterOptions);
        }

        @Override
        public int hashCode() {
            return hash(this.filterOptions);
        }
    }

    /**
     * Skips the refresh when both lists hold equal elements in the same order and count.
     */
    public synchronized void setViewTypes(List<BaseType> types) {
        // A null argument throws here. For example, a stored [count 3, card A] and a new [count 3,
        // card A] compare equal and return early, while a new [count 4, card A] differs at index 0
        // and triggers the refresh.
        if (types.equals(viewTypes)) {
            return;
        }
        // Copies rather than keeping the reference, so the next comparison is made against what
        // the adapter actually shows.
        this.viewTypes.clear();
        this.viewTypes.addAll(types);

        try {
            // RecyclerView throws IllegalStateException when notified during layout or scroll. The
            // notification is then posted to run after the current pass; the new list is already stored.
            notifyDataSetChanged();
        } catch (IllegalStateException ignore) {
            new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Detaches the auction card's layout listener when its view is handed back for reuse. The
        // other holder types have no such listener to remove.
        super.onViewRecycled(holder);
        if (holder instanceof UpcomingAuctionsViewHolder) {
            UpcomingAuctionsViewHolder viewHolder = (UpcomingAuctionsViewHolder) holder;
            viewHolder.removeLayoutListener();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's hashCode, so rows that compare equal share an id. A bare BaseType
        // falls back to Object's identity hash.
        return viewTypes.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike onBindViewHolder, this has no bounds check, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return viewTypes.get(position).getViewType();
    }

    public BaseType getItem(int position) { return viewTypes.get(position); }

    public void setListener(AuctionItemClickListener listener) {
        this.listener = listener;
    }

    public void setLotClickListener(HomeAdapter.LotClickListener lotClickListener) {
        this.lotClickListener = lotClickListener;
    }

    public void setOptionRemovedListener(FiltersViewHolder.OnOptionRemovedListener optionRemovedListener) {
        this.optionRemovedListener = optionRemovedListener;
    }

    private static int hash(Object... objects) {
        // Applies Arrays.hashCode to the varargs array. A null element contributes 0, and a single
        // argument with hash h gives 31 + h.
        return Arrays.hashCode(objects);
    }

    public static boolean safeEquals(Object obj1, Object obj2) {
        // Compares while tolerating null: (null, null) gives true, (null, x) gives false, and
        // otherwise obj1.equals(obj2) decides.
        return obj1 == null? obj2 == null : obj1.equals(obj2);
    }
}
