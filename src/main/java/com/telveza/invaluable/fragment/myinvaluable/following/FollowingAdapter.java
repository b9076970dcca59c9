/*
 * Backs the Following screen's RecyclerView with a flat list of row models, each a BaseType
 * subclass that reports one of the seven view-type constants. The fragment builds the list and
 * passes it to setViewTypes, which copies it and redraws every row. onCreateViewHolder inflates
 * one layout per view type, and onBindViewHolder passes the matching model's fields and the stored
 * listeners into that holder. Listeners are stored through setters and read at bind or click time,
 * so they can be set after the adapter exists. The row models define equality over the fields they
 * display, and getItemId uses their hash.
 */
package com.telveza.invaluable.fragment.myinvaluable.following;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.EvergageStaggeredSectionHeaderViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.PreviewItemViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.following.viewholder.FollowingLoadMoreViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.following.viewholder.FollowingLotsPreviewViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.following.viewholder.MainFollowingNoResultsHeaderViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class FollowingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by the row models' getViewType and switched on in
     * onCreateViewHolder and onBindViewHolder. BaseType's -1 matches none of them, so it gets the
     * empty default layout.
     */
    public static final int HEADER = 0;
    public static final int PREVIEW_LOTS = 1;
    public static final int LOAD_MORE = 2;
    public static final int SPACE = 3;
    public static final int NO_RESULTS_HEADER = 4;
    public static final int EVERGAGE_STAGGERED_LOTS_HEADER = 5;
    public static final int EVERGAGE_STAGGERED_LOT = 6;

    /**
     * Rows in display order: RecyclerView position N is element N here. This class changes the
     * list only inside setViewTypes.
     */
    private List<BaseType> viewTypes = new ArrayList<>();
    private EditFollowingSectionListener editFollowingSectionListener;
    private LoadMoreClickListener loadMoreClickListener;
    private GetStartedClickListener getStartedClickListener;
    private Context context;
    private HomeAdapter.LotClickListener lotsPreviewClickListener;
    private boolean showNotificationID;

    public FollowingAdapter(Context context) {
        // Keeps the application context rather than the caller's, so this field holds no reference
        // to the activity. Every layout below is inflated from it.
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Null only until a case assigns it. Every branch either assigns it or returns a holder
        // directly, so the method never returns null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case HEADER:
                View headerView = LayoutInflater.from(context).inflate(R.layout.view_holder_following_header, parent, false);
                viewHolder = new EmptyViewHolder(headerView);
                break;
            case PREVIEW_LOTS:
                View previewLotsView = LayoutInflater.from(context).inflate(R.layout.view_holder_lots_preview, parent, false);
                viewHolder = new FollowingLotsPreviewViewHolder(previewLotsView);
                break;
            case LOAD_MORE:
                View loadMoreView = LayoutInflater.from(context).inflate(R.layout.view_holder_following_load_more, parent, false);
                viewHolder = new FollowingLoadMoreViewHolder(loadMoreView);
                break;
            case SPACE:
                View spaceView = LayoutInflater.from(context).inflate(R.layout.view_holder_following_section_divider, parent, false);
                viewHolder = new EmptyViewHolder(spaceView);
                break;
            case NO_RESULTS_HEADER:
                View noResultsHeaderView = LayoutInflater.from(context).inflate(R.layout.view_holder_main_following_header, parent, false);
                // The handler is attached once per created holder, but it reads
                // getStartedClickListener at click time, so a listener set later still receives
                // the tap. With no listener set, the tap is only passed to the analytics capture
                // call.
                noResultsHeaderView.findViewById(R.id.button).setOnClickListener(v -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                    if(getStartedClickListener != null) {
                        getStartedClickListener.getStarted();
                    }
                });
                // Returns directly instead of using the shared return at the end; the two Evergage
                // cases below do the same.
                return new MainFollowingNoResultsHeaderViewHolder(noResultsHeaderView);
            case EVERGAGE_STAGGERED_LOTS_HEADER:
                View evergageStaggeredLotsHeaderView = LayoutInflater.from(context).inflate(R.layout.viewholder_evergage_staggered_section_title, parent, false);
                return new EvergageStaggeredSectionHeaderViewHolder(evergageStaggeredLotsHeaderView);
            case EVERGAGE_STAGGERED_LOT:
                View evergageStaggeredLotView = LayoutInflater.from(context).inflate(R.layout.view_holder_lot_preview_item, parent, false);
                return new PreviewItemViewHolder(evergageStaggeredLotView);
            default:
                View defaultView = LayoutInflater.from(context).inflate(R.layout.view_holder_empty, parent, false);
                viewHolder = new EmptyViewHolder(defaultView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ignores positions outside the current list, for example a bind for position 5 after
        // setViewTypes has shrunk the list to 3 rows.
        if(position >= 0 && position < viewTypes.size()) {

            // Applies only when a staggered grid lays out the list. Every row spans all columns
            // except single lot cells (RecommendedLotViewHolder and PreviewItemViewHolder), so
            // headers, dividers and load-more rows run full width above and between the lot grid.
            if(holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                boolean fullSpan = !(holder instanceof RecommendedLotViewHolder) && !(holder instanceof PreviewItemViewHolder);
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(fullSpan);
            }

            BaseType baseType = viewTypes.get(position);
            int viewType = baseType.getViewType();
            // Each case checks the model's class before casting, so a model whose getViewType
            // disagrees with its class is left unbound instead of throwing. HEADER and SPACE rows
            // have nothing to bind.
            switch (viewType) {
                case HEADER :
                    // Empty
                    break;
                case PREVIEW_LOTS:
                    if(baseType instanceof FollowingLotsPreviewType) {
                        FollowingLotsPreviewType type = (FollowingLotsPreviewType)baseType;

                        ((FollowingLotsPreviewViewHolder)holder).bindItem(type.getType(), type.getTitle(), type.getRef(), type.getLots(), type.getTotalItemCount(), type.getNewItemCount(), type.isFirstLoadInProgress(), type.isShowSectionTitle(), type.isShowItemTitle(), type.getNoResultsText(), editFollowingSectionListener, lotsPreviewClickListener);
                    }
                    break;
                case LOAD_MORE:
                    if(baseType instanceof LoadMoreType) {
                        LoadMoreType type = (LoadMoreType) baseType;

                        ((FollowingLoadMoreViewHolder)holder).bindItem(type.getType(), type.isLoadMore(), loadMoreClickListener);
                    }
                    break;
                case NO_RESULTS_HEADER:
                    if(baseType instanceof NoResultsHeaderType) {
                        NoResultsHeaderType type = (NoResultsHeaderType) baseType;
                        
                        ((MainFollowingNoResultsHeaderViewHolder)holder).bindItem(type.isUserLoggedIn());
                    }
                    break;
                case SPACE: 
                    // Empty
                    break;
                case EVERGAGE_STAGGERED_LOTS_HEADER: 
                    if(baseType instanceof EvergageStaggeredLotsHeaderType) {
                        EvergageStaggeredLotsHeaderType type = (EvergageStaggeredLotsHeaderType) baseType;
                        ((EvergageStaggeredSectionHeaderViewHolder)holder).bindItem(type.getSectionType(), lotsPreviewClickListener);
                    }
                    break;
                case EVERGAGE_STAGGERED_LOT: 
                    // The ad flag comes from the model, while the third argument is fixed to true
                    // for every cell of this type.
                    if(baseType instanceof EvergageStaggeredLotType) {
                        EvergageStaggeredLotType type = (EvergageStaggeredLotType)baseType;
                        ((PreviewItemViewHolder)holder).bind(type.getLot(), type.isEvergageAd(), true, type.getType(), lotsPreviewClickListener);
                    }
                    break;
            }
        }
    }

    /**
     * Copies the given list into the adapter's own list, so later edits to the caller's list have
     * no effect until the next call. It then redraws every row with notifyDataSetChanged rather
     * than computing a diff. Synchronized on the adapter, so two callers cannot interleave the
     * clear and the addAll.
     */
    public synchronized void setViewTypes(List<BaseType> viewTypes) {
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row model's hashCode, so models that hash their fields get equal ids for
        // equal content. FollowingHeaderType, LoadMoreType and SpaceType do not override hashCode,
        // so their ids come from Object.hashCode.
        return viewTypes.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The RecyclerView asks for this code for each position and passes it to
        // onCreateViewHolder to choose which holder to create.
        return viewTypes.get(position).getViewType();
    }

    /**
     * Returns the live model held in the list, not a copy.
     */
    public BaseType getItem(int position) {
        return viewTypes.get(position);
    }

    public void setEditFollowingSectionListener(EditFollowingSectionListener editFollowingSectionListener) {
        this.editFollowingSectionListener = editFollowingSectionListener;
    }

    public void setLoadMoreClickListener(LoadMoreClickListener loadMoreClickListener) {
        this.loadMoreClickListener = loadMoreClickListener;
    }

    public void setGetStartedClickListener(GetStartedClickListener getStartedClickListener) {
        this.getStartedClickListener = getStartedClickListener;
    }

    public void setLotsPreviewClickListener(HomeAdapter.LotClickListener lotsPreviewClickListener) {
        this.lotsPreviewClickListener = lotsPreviewClickListener;
    }

    /**
     * Boxes the arguments into an array and combines them with Arrays.hashCode, so hash(a, b) is
     * 31 * (31 + h(a)) + h(b), with null hashing to 0. The row models use it to keep hashCode in
     * line with their field-by-field equals.
     */
    private static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
     * left.equals(right) decides. Primitive arguments are autoboxed first.
     */
    public static boolean safeEquals(Object left, Object right) {
        return Objects.equals(left, right);
    }

    /**
     * Root of all row models. Its equals accepts any BaseType, so each subclass first calls
     * super.equals and then checks its own class and fields. Its view type of -1 has no case in
     * either switch and gets the empty layout.
     */
    public static class BaseType {
        public int getViewType() {
            return -1;
        }

        public boolean equals(Object object) {
            return object instanceof BaseType;
        }
    }

    /**
     * Title row above the recommended lot grid. Two instances are equal when they carry the same
     * section type, and hashCode uses only that field, so equal instances hash alike.
     */
    public static class EvergageStaggeredLotsHeaderType extends BaseType {
        private LotsSectionType sectionType;

        public EvergageStaggeredLotsHeaderType(LotsSectionType sectionType) {
            this.sectionType = sectionType;
        }
        
        public boolean equals(Object object) {
            if(!super.equals(object)) {
                return false;
            }

            if(! (object instanceof EvergageStaggeredLotsHeaderType)) {
                return false;
            }

            return safeEquals(((EvergageStaggeredLotsHeaderType)object).sectionType, sectionType);
        }

        @Override
        public int hashCode() {
            return hash(sectionType);
        }
        
        public LotsSectionType getSectionType() {
            return sectionType;
        }

        @Override
        public int getViewType() {
            return EVERGAGE_STAGGERED_LOTS_HEADER;
        }
    }

    /**
     * Top row of the no-results layout, carrying only the login flag that onBindViewHolder passes
     * to its holder. Equality and hash use just that flag, so a list rebuilt after a login change
     * yields an unequal row.
     */
    public static class NoResultsHeaderType extends BaseType {
        private boolean isUserLoggedIn;

        public NoResultsHeaderType(boolean isUserLoggedIn) {
            this.isUserLoggedIn = isUserLoggedIn;
        }

        public boolean equals(Object object) {
            if(!super.equals(object)) {
                return false;
            }

            if(! (object instanceof NoResultsHeaderType)) {
                return false;
            }

            NoResultsHeaderType type = (NoResultsHeaderType)object;
            return safeEquals(isUserLoggedIn, type.isUserLoggedIn);
        }

        @Override
        public int hashCode() {
            return FollowingAdapter.hash(isUserLoggedIn);
        }
        
        public boolean isUserLoggedIn() {
            return isUserLoggedIn;
        }

        @Override
        public int getViewType() {
            return FollowingAdapter.NO_RESULTS_HEADER;
        }
    }

    /**
     * Carries no data: any two instances are equal, and the HEADER case binds nothing.
     */
    public static class FollowingHeaderType extends BaseType {

        public FollowingHeaderType() {}

        public boolean equals(Object object) {
            if(!super.equals(object)) {
                return false;
            }

            if(! (object instanceof FollowingHeaderType)) {
                return false;
            }

            return true;
        }

        @Override
        public int getViewType() {
            return FollowingAdapter.HEADER;
        }
    }

    /**
     * Model for one followed section's lot preview, either loaded content or a loading
     * placeholder; firstLoadInProgress tells them apart.
     */
    public static class FollowingLotsPreviewType extends BaseType {
        /**
         * The model's own copy of the lots given to the constructor. getLots returns this same
         * list, so a caller that edits it changes the model.
         */
        private final List<Lot> lots = new ArrayList<>();
        private int totalItemCount;
        private int newItemCount;
        private boolean firstLoadInProgress;
        private LotsSectionType type;
        private boolean showSectionTitle;
        private boolean showItemTitle;
        private String title;
        private String ref;
        private String noResultsText;

        /**
         * Content form: firstLoadInProgress stays false, and the lots are copied, so the caller
         * may reuse its list afterwards.
         */
        public FollowingLotsPreviewType(List<Lot> lots, String title, String ref, int totalItemCount, int newItemCount, boolean showSectionTitle, boolean showItemTitle, String noResultsText, LotsSectionType type) {
            this.newItemCount = newItemCount;
            this.lots.clear();
            this.lots.addAll(lots);
            this.type = type;
            this.title = title;
            this.ref = ref;
            this.noResultsText = noResultsText;
            this.showSectionTitle = showSectionTitle;
            this.showItemTitle = showItemTitle;
            this.totalItemCount = totalItemCount;
        }

        /**
         * Placeholder form for a section still loading. The lots stay empty, the counts are 0, the
         * strings are null and showItemTitle is false, while showSectionTitle is set to true.
         */
        public FollowingLotsPreviewType(boolean firstLoadInProgress, LotsSectionType type) {
            this.firstLoadInProgress = firstLoadInProgress;
            this.type = type;
            this.showSectionTitle = true;
        }

        @Override
        public boolean equals(Object object) {
            if(!super.equals(object)) {
                return false;
            }

            if(! (object instanceof FollowingLotsPreviewType)) {
                return false;
            }

            FollowingLotsPreviewType other = (FollowingLotsPreviewType)object;
            // All ten fields take part, the same set that hashCode uses. Two previews are equal
            // only when every displayed value matches and the lot lists match element by element
            // under List.equals.
            return safeEquals(lots, other.lots)
                    && totalItemCount == other.totalItemCount
                    && newItemCount == other.newItemCount
                    && firstLoadInProgress == other.firstLoadInProgress
                    && safeEquals(type, other.type)
                    && showSectionTitle == other.showSectionTitle
                    && showItemTitle == other.showItemTitle
                    && safeEquals(title, other.title)
                    && safeEquals(ref, other.ref)
                    && safeEquals(noResultsText, other.noResultsText);
        }

        @Override
        public int hashCode() {
            return FollowingAdapter.hash(lots, totalItemCount, newItemCount, firstLoadInProgress, type, showSectionTitle, showItemTitle, title, ref, noResultsText);
        }

        public List<Lot> getLots() {
            return lots;
        }
        
        public String getTitle() {
            return title;
        }

        public String getRef() {
            return ref;
        }
        
        public String getNoResultsText() {
            return noResultsText;
        }
        
        public int getNewItemCount() {
            return newItemCount;
        }

        public boolean isFirstLoadInProgress() {
            return firstLoadInProgress;
        }
        
        public boolean isShowSectionTitle() {
            return showSectionTitle;
        }
        
        public boolean isShowItemTitle() {
            return showItemTitle;
        }

        public int getTotalItemCount() {
            return totalItemCount;
        }

        public LotsSectionType getType() {
            return type;
        }

        @Override
        public int getViewType() {
            return PREVIEW_LOTS;
        }
    }

    /**
     * Footer row for a section. Equality compares only the loadMore flag, so rows from two
     * sections with the same flag are equal. The section type is passed to the holder together
     * with loadMoreClickListener, whose callback takes a section type.
     */
    public static class LoadMoreType extends BaseType {
        private boolean loadMore;
        private LotsSectionType type;

        public LoadMoreType(boolean loadMore, LotsSectionType type) {
            this.loadMore = loadMore;
            this.type = type;
        }

        @Override
        public boolean equals(Object object) {
            if(!super.equals(object)) {
                return false;
            }

            if(! (object instanceof LoadMoreType)) {
                return false;
            }

            LoadMoreType type = (LoadMoreType)object;
            return safeEquals(loadMore, type.loadMore);
        }

        public LotsSectionType getType() {
            return type;
        }
        
        public boolean isLoadMore() {
            return loadMore;
        }

        @Override
        public int getViewType() {
            return FollowingAdapter.LOAD_MORE;
        }
    }

    /**
     * Divider row with no data; any two instances are equal and nothing is bound.
     */
    public static class SpaceType extends BaseType {

        @Override
        public boolean equals(Object object) {
            if(!super.equals(object)) {
                return false;
            }

            if(! (object instanceof SpaceType)) {
                return false;
            }

            return true;
        }

        @Override
        public int getViewType() {
            return SPACE;
        }
    }
    
    /**
     * One cell in the recommended lot grid. Equality and hash use only the lot, so two cells for
     * the same lot are equal even when their ad flag or section type differs.
     */
    public static class EvergageStaggeredLotType extends BaseType {
        private Lot lot;
        private boolean isEvergageAd;
        private LotsSectionType type;

        public EvergageStaggeredLotType(Lot lot, boolean isEvergageAd, LotsSectionType type) {
            this.lot = lot;
            this.isEvergageAd = isEvergageAd;
            this.type = type;
        }
        
        @Override
        public boolean equals(Object object) {
            if(!super.equals(object)) {
                return false;
            }

            if(! (object instanceof EvergageStaggeredLotType)) {
                return false;
            }

            EvergageStaggeredLotType type = (EvergageStaggeredLotType)object;
            return safeEquals(lot, type.lot);
        }

        @Override
        public int hashCode() {
            return FollowingAdapter.hash(lot);
        }
        
        public Lot getLot() {
            return lot;
        }

        public LotsSectionType getType() {
            return type;
        }

        public boolean isEvergageAd() {
            return isEvergageAd;
        }

        @Override
        public int getViewType() {
            return EVERGAGE_STAGGERED_LOT;
        }
    }

    /**
     * Passed into each lot preview holder along with that section's type, total count, title and
     * ref taken from FollowingLotsPreviewType.
     */
    public interface EditFollowingSectionListener {
        void onEditSection(LotsSectionType type, int totalCount);
        void onViewAllItems(LotsSectionType type, String title, String ref);
    }

    public interface LoadMoreClickListener {
        void onLoadMore(LotsSectionType type, boolean loadMore);
    }

    /**
     * Fired by the no-results header's button; MainFollowingFragment implements it.
     */
    public interface GetStartedClickListener {
        void getStarted();
    }
}
