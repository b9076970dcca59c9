/*
 * Adapter that shows an auction house page as one flat list of AuctionHousePageType entries, whose
 * getViewType picks the row holder that is made and bound: seller info, upcoming-auction count,
 * upcoming auction, progress row, no-results message, or an empty fallback. setViewTypes replaces
 * the list, insertViewTypes appends a page and removeProgressBar drops a trailing progress row,
 * and each sends the matching RecyclerView notification. The seller-info and upcoming-auction
 * listener fields are read when a click happens, so replacing them also affects rows already
 * bound. Each entry type defines equals and hashCode over selected fields, and getItemId reuses
 * that hash.
 */
package com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.YoptoReviewBottomLine;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.fragment.catalog.viewholder.CatalogCountViewHolder;
import com.telveza.invaluable.fragment.catalog.viewholder.LotCountViewHolder;
import com.telveza.invaluable.fragment.gallery.sellerpage.viewholder.SellerInfoViewHolder;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.EmptyViewHolder;
import com.telveza.invaluable.fragment.upcoming.ProgressViewHolder;
import com.telveza.invaluable.fragment.upcoming.UpcomingAuctionsViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuctionHousePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by the entry types; onCreateViewHolder treats 4, 5 and any other
     * unknown code, including the base type's -1, as the empty row.
     */
    public static final int SELLER_INFO = 0;
    public static final int UPCOMING_AUCTIONS_COUNT = 1;
    public static final int UPCOMING_AUCTION = 2;
    public static final int PROGRESS_BAR = 3;
    public static final int NO_RESULTS = 6;

    /**
     * The adapter's own list; setViewTypes copies into it, but getViewTypes hands it out directly,
     * so changes made through that reference send no notification.
     */
    private List<AuctionHousePageType> viewTypes = new ArrayList<>();
    private Context context;

    private SellerInfoViewHolder.OnSellerInfoClickedListener sellerInfoClickedListener;
    private UpcomingAuctionClickListener upcomingAuctionClickListener;
    private HomeAdapter.LotClickListener lotClickListener;
    private LotCountViewHolder.SortButtonClickListener sortButtonClickListener;
    /**
     * Passed to the seller info holder on each bind; setSellerIsFollowed does not notify, so a
     * change shows only when that row is bound again.
     */
    private boolean sellerIsFollowed = false;

    /**
     * Base equals accepts any AuctionHousePageType; each subclass calls it first and then narrows
     * by its own class and fields, and getViewType of -1 sends a plain base entry to the empty
     * row.
     */
    public static class AuctionHousePageType {
        @Override
        public boolean equals(Object o) {
            return o instanceof AuctionHousePageType;
        }

        public int getViewType() {
            return -1;
        }
    }

    public static class SellerInfoType extends AuctionHousePageType {
        private Seller gallery;
        private YoptoReviewBottomLine bottomLine;

        public SellerInfoType(Seller gallery, YoptoReviewBottomLine bottomLine) {
            this.gallery = gallery;
            this.bottomLine = bottomLine;
        }

        @Override
        public boolean equals(Object o) {
            // Only the seller is compared, so two entries with the same seller but different
            // review summaries are equal, and hashCode agrees because it also uses the seller
            // alone.
            if (!super.equals(o)) return false;
            if (!(o instanceof SellerInfoType)) return false;
            return safeEquals(((SellerInfoType)o).gallery, gallery);
        }

        @Override
        public int hashCode() {
            return hash(gallery);
        }

        public Seller getGallery() {
            return gallery;
        }

        public void setGallery(Seller gallery) {
            this.gallery = gallery;
        }

        public YoptoReviewBottomLine getBottomLine() { return bottomLine; }

        @Override
        public int getViewType() {
            return SELLER_INFO;
        }
    }

    public static class CatalogCountType extends AuctionHousePageType {
        private long catalogCount;
        private String middleText;

        public CatalogCountType(long catalogCount, String middleText) {
            this.catalogCount = catalogCount;
            this.middleText = middleText;
        }

        @Override
        public boolean equals(Object o) {
            if (!super.equals(o)) return false;
            if (!(o instanceof CatalogCountType)) return false;
            CatalogCountType cct = (CatalogCountType)o;
            // The longs are boxed and compared by value, while middleText is ignored:
            // CatalogCountType(12, "a") equals CatalogCountType(12, "b").
            return safeEquals(cct.catalogCount, catalogCount);
        }

        @Override
        public int hashCode() {
            // For a count of 12 this is 31 + Long.hashCode(12) = 31 + 12 = 43.
            return hash(catalogCount);
        }

        public long getCatalogCount() {
            return catalogCount;
        }

        public String getMiddleText() {
            return middleText;
        }

        @Override
        public int getViewType() {
            return UPCOMING_AUCTIONS_COUNT;
        }
    }

    public static class UpcomingAuctionType extends AuctionHousePageType {
        Catalog auctionItem;
        List<Lot> featuredLots;

        public UpcomingAuctionType(Catalog auctionItem, List<Lot> featuredLots) {
            this.auctionItem = auctionItem;
            this.featuredLots = featuredLots;
        }

        @Override
        public boolean equals(Object o) {
            if (!super.equals(o)) return false;
            if (!(o instanceof UpcomingAuctionType)) return false;
            // Only the catalog is compared; featuredLots does not affect equality or hashCode.
            return safeEquals(((UpcomingAuctionType)o).auctionItem, auctionItem);
        }

        @Override
        public int hashCode() {
            return hash(auctionItem);
        }

        public Catalog getAuctionItem() {
            return auctionItem;
        }

        public List<Lot> getFeaturedLots() {
            return featuredLots;
        }

        @Override
        public int getViewType() {
            return UPCOMING_AUCTION;
        }
    }

    public static class ProgressItemType extends AuctionHousePageType {
        @Override
        public boolean equals(Object o) {
            if (!super.equals(o)) return false;
            if (!(o instanceof ProgressItemType)) return false;
            // Every progress entry equals every other one, and the constant hash gives them all
            // the same item id.
            return true;
        }

        @Override
        public int hashCode() {
            return hash("PROGRESS_BAR");
        }

        @Override
        public int getViewType() {
            return PROGRESS_BAR;
        }
    }

    public static class NoResultsType extends AuctionHousePageType {
        private String title;
        private String text;

        /**
         * Used only for hashCode, so every no-results entry has the same hash even though equals
         * also compares title and text.
         */
        public final String TYPE = "NoResults";

        public NoResultsType(String title, String text) {
            this.title = title;
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            if (!super.equals(o)) return false;
            if (!(o instanceof NoResultsType)) return false;

            NoResultsType noResultsType = (NoResultsType)o;
            return safeEquals(noResultsType.getText(), getText()) && safeEquals(noResultsType.getTitle(), getTitle());
        }

        public String getText() {return text;}
        public String getTitle() { return title;}

        @Override
        public int hashCode() {
            return hash(TYPE);
        }

        @Override
        public int getViewType() { return NO_RESULTS; }
    }

    public interface OnLotClickListener {
        void onClick(int lotId);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * When a context is given, only its application context is kept, so the adapter does not hold
     * the caller's own context; a null context stays null.
     */
    public AuctionHousePageAdapter(Context context) {
        this.context = context;
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView;

        // Each known view type inflates its own layout with attachToRoot false, since RecyclerView
        // attaches rows itself; the default branch catches every other code.
        switch (viewType) {
            case SELLER_INFO:
                rowView = LayoutInflater.from(context).inflate(R.layout.view_holder_seller_info, parent, false);
                return new SellerInfoViewHolder(rowView);
            case UPCOMING_AUCTIONS_COUNT:
                rowView = LayoutInflater.from(context).inflate(R.layout.view_holder_enhanced_catalog_count, parent, false);
                CatalogCountViewHolder countViewHolder = new CatalogCountViewHolder(rowView);
                return countViewHolder;
            case UPCOMING_AUCTION:
                rowView = LayoutInflater.from(context).inflate(R.layout.view_holder_upcoming_auctions_enhanced, parent, false);
                UpcomingAuctionsViewHolder upcomingAuctionsViewHolder = new UpcomingAuctionsViewHolder(rowView);
                return upcomingAuctionsViewHolder;
            case PROGRESS_BAR:
                View progressView = LayoutInflater.from(context).inflate(R.layout.view_holder_progress_bar, parent, false);
                ProgressViewHolder progressViewHolder = new ProgressViewHolder(progressView);
                return progressViewHolder;
            case NO_RESULTS:
                View emptyAuctionsView = LayoutInflater.from(context).inflate(R.layout.view_holder_seller_page_empty_auctions, parent, false);
                SellerEmptyAuctionsViewHolder emptyAuctionsViewHolder = new SellerEmptyAuctionsViewHolder(emptyAuctionsView);
                return emptyAuctionsViewHolder;
            default:
                View emptyView = LayoutInflater.from(context).inflate(R.layout.view_holder_empty, parent, false);
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder(emptyView);
                return emptyViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions outside the list are ignored and leave the holder as it was.
        if (position < 0 || position >= viewTypes.size()) return;

        AuctionHousePageType auctionHousePageType = viewTypes.get(position);
        switch(auctionHousePageType.getViewType()) {
            case SELLER_INFO:
                // The instanceof checks skip binding when an entry reports a view type its class
                // does not match; progress rows and the default case are never bound.
                if(!(auctionHousePageType instanceof SellerInfoType))
                    return;
                SellerInfoType sellerInfoType = (SellerInfoType) auctionHousePageType;
                ((SellerInfoViewHolder)holder).bindItem(sellerInfoType.getGallery(), sellerInfoType.getBottomLine(), (gallery, sourceType) -> {
                    if (sellerInfoClickedListener != null) {
                        sellerInfoClickedListener.onSellerInfoClicked(gallery, sourceType);
                    }
                }, sellerIsFollowed);
                break;
            case UPCOMING_AUCTIONS_COUNT:
                if (!(auctionHousePageType instanceof CatalogCountType)) return;
                CatalogCountType catalogCountType = (CatalogCountType) auctionHousePageType;
                ((CatalogCountViewHolder) holder).bindItem(catalogCountType.getCatalogCount(), catalogCountType.getMiddleText());
                break;
            case UPCOMING_AUCTION:
                if (!(auctionHousePageType instanceof UpcomingAuctionType)) return;
                UpcomingAuctionType upcomingAuctionType = (UpcomingAuctionType) auctionHousePageType;
                ((UpcomingAuctionsViewHolder) holder).bindItem(upcomingAuctionType.getAuctionItem(), upcomingAuctionType.getFeaturedLots(), lotClickListener);
                ((UpcomingAuctionsViewHolder) holder).getMainLayout().setOnClickListener(view -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    if (upcomingAuctionClickListener != null)
                        upcomingAuctionClickListener.onClick(upcomingAuctionType.getAuctionItem());
                });
                ((UpcomingAuctionsViewHolder) holder).getViewTimedAuctionButton().setOnClickListener(view -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    if (upcomingAuctionClickListener != null)
                        upcomingAuctionClickListener.onClick(upcomingAuctionType.getAuctionItem());
                });
                ((UpcomingAuctionsViewHolder) holder).getAddToCalendarIcon().setOnClickListener(view -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    if (upcomingAuctionClickListener != null)
                        upcomingAuctionClickListener.onAddToCalendarRequested(upcomingAuctionType.getAuctionItem());
                });
                ((UpcomingAuctionsViewHolder) holder).getRegisterToBidButton().setOnClickListener(view -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    if (upcomingAuctionClickListener != null)
                        upcomingAuctionClickListener.onRegisterToBidRequested(upcomingAuctionType.getAuctionItem());
                });

                ((UpcomingAuctionsViewHolder) holder).getViewLotsButton().setOnClickListener(view -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    if (upcomingAuctionClickListener != null)
                        upcomingAuctionClickListener.onViewLotsButtonClicked(upcomingAuctionType.getAuctionItem());
                });

                ((UpcomingAuctionsViewHolder) holder).getEnterLiveAuctionButton().setOnClickListener(view -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    if (upcomingAuctionClickListener != null)
                        upcomingAuctionClickListener.onEnterLiveAuction(upcomingAuctionType.getAuctionItem());
                });
                break;
            case NO_RESULTS:
                if (!(auctionHousePageType instanceof NoResultsType)) return;
                SellerEmptyAuctionsViewHolder auctionsViewHolder = (SellerEmptyAuctionsViewHolder)holder;
                NoResultsType noResultsType = (NoResultsType) auctionHousePageType;
                auctionsViewHolder.bindItem(noResultsType.getTitle(), noResultsType.getText());
                break;
        }
    }

    public boolean isSellerIsFollowed() {
        return sellerIsFollowed;
    }

    public void setSellerIsFollowed(boolean sellerIsFollowed) {
        this.sellerIsFollowed = sellerIsFollowed;
    }

    /**
     * The entries are copied into the adapter's list, so later changes to the caller's list have
     * no effect, and the whole list is redrawn.
     */
    public synchronized void setViewTypes(List<AuctionHousePageType> viewTypes) {
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);
        notifyDataSetChanged();
    }

    /**
     * Looks only at the last entry and removes it only if it is a progress row; any other last
     * entry leaves the list unchanged.
     */
    public synchronized void removeProgressBar() {
        AuctionHousePageType lastItem = viewTypes.get(viewTypes.size()-1);
        int pos = viewTypes.indexOf(lastItem);
        if (lastItem instanceof ProgressItemType) {
            viewTypes.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    public synchronized void insertViewTypes(List<AuctionHousePageType> viewTypes) {
        // The old size is where the new rows start: with 5 entries and 3 appended,
        // notifyItemRangeInserted(5, 3); the parameter shadows the field, so size() below counts
        // only the new entries.
        int start = this.viewTypes.size();
        this.viewTypes.addAll(viewTypes);
        notifyItemRangeInserted(start, viewTypes.size());
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the entry hashes above, so entries that are equal share an id;
        // RecyclerView uses these ids only when stable ids are turned on.
        return viewTypes.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position).getViewType();
    }

    public AuctionHousePageType getItem(int position) {
        return viewTypes.get(position);
    }

    public List<AuctionHousePageType> getViewTypes() {
        return viewTypes;
    }

    public void setSellerInfoClickListener(SellerInfoViewHolder.OnSellerInfoClickedListener sellerInfoClickedListener) {
        this.sellerInfoClickedListener = sellerInfoClickedListener;
    }

    public void setListener(UpcomingAuctionClickListener clickListener) {
        this.upcomingAuctionClickListener = clickListener;
    }

    public void setLotClickListener(HomeAdapter.LotClickListener lotClickListener) {
        this.lotClickListener = lotClickListener;
    }

    public void setSortButtonClickListener(LotCountViewHolder.SortButtonClickListener sortButtonClickListener) {
        this.sortButtonClickListener = sortButtonClickListener;
    }

    /**
     * Arrays.hashCode over the varargs array gives 31 + the value's hash for a single value, with
     * a null value counting as 0.
     */
    private static int hash(Object... vals) {
        return Arrays.hashCode(vals);
    }

    /**
     * Null-safe equality: two nulls are equal, null and non-null are not, otherwise o1.equals(o2)
     * decides.
     */
    public static boolean safeEquals(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Callbacks for the buttons of an upcoming-auction row, each given that row's catalog; onClick
     * serves both the row body and the timed-auction button.
     */
    public interface UpcomingAuctionClickListener {
        void onClick(Catalog catalogItem);
        void onAddToCalendarRequested(Catalog catalogItem);
        void onRegisterToBidRequested(Catalog catalogItem);
        void onViewLotsButtonClicked(Catalog catalogItem);
        void onEnterLiveAuction(Catalog catalogItem);
    }

}
