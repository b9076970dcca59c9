/*
 * Binds a home-screen section with a title, a "view all" link and a horizontal carousel of lots.
 * bindItem chooses the title from the LotsSectionType, stores the listeners weakly, and on every
 * call rebuilds the layout manager, scroll listener and PreviewAdapter. It restores the previous
 * horizontal offset only when both the section type and the login state match the previous bind.
 * PreviewAdapter is an inner class that reads the outer section type and weak listeners at
 * item-bind time, passing them to PreviewItemViewHolder and wiring the high-bid badge tap.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.util.ConversionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class LotsPreviewViewHolder extends RecyclerView.ViewHolder {

    protected TextView lotsPreviewSectionTitle;
    protected RecyclerView previewRecyclerView;
    private TextView viewAllSection;
    protected CardView cardView;

    /**
     * Type from the latest bind; compared on the next bind to decide whether to keep the scroll
     * offset, and read by PreviewAdapter to decide the badge.
     */
    private LotsSectionType lotsSectionType;

    private WeakReference<HomeAdapter.LotClickListener> lotsPreviewClickListener;
    /**
     * Replaced only when a non-null listener is passed, so a bind through the seven-argument
     * overload keeps any badge listener set earlier.
     */
    private WeakReference<HomeAdapter.HighBidBadgeClickListener> highBidBadgeClickListener;

    /**
     * Login state from the previous bind, false before the first one; a change resets the carousel
     * to its start.
     */
    private boolean isUserLoggedIn;

    /**
     * Kept so the next bind can remove it before adding a new one; without that, every rebind
     * would add another listener to the same RecyclerView.
     */
    private RecyclerView.OnScrollListener previewScrollListener;

    public LotsPreviewViewHolder(View itemView) {
        super(itemView);

        lotsPreviewSectionTitle  = itemView.findViewById(R.id.title);
        previewRecyclerView = itemView.findViewById(R.id.recycler_view);
        viewAllSection = itemView.findViewById(R.id.view_all);
        cardView = itemView.findViewById(R.id.main_layout);
    }

    /**
     * Delegates with a null badge listener, which leaves the stored badge listener unchanged.
     */
    public void bindItem(LotsSectionType type, List<Lot> lots, String sectionTitle, boolean isUserLoggedIn,
                         boolean shouldDisplayViewAllButton, boolean isEvergageAd, HomeAdapter.LotClickListener listener){
        bindItem(type, lots, sectionTitle, isUserLoggedIn, shouldDisplayViewAllButton, isEvergageAd, listener, null);
    }

    public void bindItem(LotsSectionType type, List<Lot> lots, String sectionTitle, boolean isUserLoggedIn,
                         boolean shouldDisplayViewAllButton, boolean isEvergageAd,
                         HomeAdapter.LotClickListener lotsPreviewClickListener,
                         HomeAdapter.HighBidBadgeClickListener highBidBadgeClickListener) {

        // Saved before the field is overwritten so the offset check below can compare old and new
        // types.
        LotsSectionType previousSectionType = this.lotsSectionType;
        this.lotsSectionType = type;

        // The switch sits inside this guard because switching on a null enum throws
        // NullPointerException; a null type hides the title instead.
        if(this.lotsSectionType != null) {
            this.lotsPreviewSectionTitle.setVisibility(View.VISIBLE);
            switch (type) {
                case NEWLY_ADDED_ARTIST_WORKS:
                    // Types whose title is built with String.format substitute sectionTitle; the
                    // others use a fixed string and ignore it.
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, String.format(lotsPreviewSectionTitle.getContext().getString(R.string.newly_added_from), sectionTitle));
                    break;
                case NOTABLE_AVAILABLE_ARTIST_WORKS:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, lotsPreviewSectionTitle.getContext().getString(R.string.notable_available_works));
                    break;
                case RECENTLY_VIEWED:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, lotsPreviewSectionTitle.getContext().getString(R.string.confirmation_recently_viewed_items));
                    break;
                case RECOMMENDED_ITEMS:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, lotsPreviewSectionTitle.getContext().getString(R.string.recommended_items));
                    break;
                case NEW_ON_INVALUABLE:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, lotsPreviewSectionTitle.getContext().getString(R.string.new_and_interesting_finds));
                    break;
                case NEW_FROM_PREMIER_SELLER:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, lotsPreviewSectionTitle.getContext().getString(R.string.new_from_premier_sellers));
                    break;
                case KEYWORDS:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, String.format(lotsPreviewSectionTitle.getContext().getString(R.string.keywords_count), sectionTitle));
                    break;
                case CATEGORIES:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, String.format(lotsPreviewSectionTitle.getContext().getString(R.string.categories_count), sectionTitle));
                    break;
                case ARTISTS:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, String.format(lotsPreviewSectionTitle.getContext().getString(R.string.artists_count), sectionTitle));
                    break;
                case SELLERS:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, String.format(lotsPreviewSectionTitle.getContext().getString(R.string.sellers_count), sectionTitle));
                    break;
                case DISCOVER_PREMIUM_LOTS:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, lotsPreviewSectionTitle.getContext().getString(R.string.discover_premium_lots));
                    break;
                case MY_BIDS:
                    // Compared as a string: null or "0" selects the plain title, while any other
                    // value such as "3" goes into the counted title. The saved-lots case below
                    // follows the same rule.
                    String myBidsText = (sectionTitle != null && !sectionTitle.equals("0"))
                            ? String.format(lotsPreviewSectionTitle.getContext().getString(R.string.my_bids_with_count), sectionTitle)
                            : lotsPreviewSectionTitle.getContext().getString(R.string.my_bids);
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, myBidsText);
                    break;
                case MY_SAVED_LOTS:
                    String myFavoritesText = (sectionTitle != null && !sectionTitle.equals("0"))
                            ? String.format(lotsPreviewSectionTitle.getContext().getString(R.string.saved_lots_with_count), sectionTitle)
                            : lotsPreviewSectionTitle.getContext().getString(R.string.saved_lots);
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle, myFavoritesText);
                    break;
            }
        } else {
            this.lotsPreviewSectionTitle.setVisibility(View.GONE);
        }

        this.lotsSectionType = type;

        this.lotsPreviewClickListener = new WeakReference<>(lotsPreviewClickListener);

        if(highBidBadgeClickListener != null)
            this.highBidBadgeClickListener = new WeakReference<>(highBidBadgeClickListener);

        previewRecyclerView.setHasFixedSize(true);
        // Stays 0 when the type changed, e.g. a holder that showed RECENTLY_VIEWED and is now
        // bound to MY_BIDS starts at the left edge.
        int previewsHorizontalScrollOffset = 0;
        if(previousSectionType == type)
            previewsHorizontalScrollOffset = previewRecyclerView.computeHorizontalScrollOffset();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(previewRecyclerView.getContext(),
                RecyclerView.HORIZONTAL, false);
        // Child sizes are measured again rather than taken from the layout manager's cache,
        // matching the relayout requested while scrolling.
        layoutManager.setMeasurementCacheEnabled(false);
        previewRecyclerView.setLayoutManager(layoutManager);
        if(previewScrollListener != null)
            previewRecyclerView.removeOnScrollListener(previewScrollListener);
        // On each scroll it requests a layout and sets the minimum height to the current measured
        // height, so the row cannot shrink below the height it had at that point.
        previewScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.requestLayout();
                previewRecyclerView.setMinimumHeight(previewRecyclerView.getMeasuredHeight());
            }
        };
        previewRecyclerView.addOnScrollListener(previewScrollListener);
        // A new adapter per bind holds this lots list by reference together with the isEvergageAd
        // flag.
        PreviewAdapter previewAdapter = new PreviewAdapter(lots, isEvergageAd);
        previewRecyclerView.setAdapter(previewAdapter);
        previewAdapter.notifyDataSetChanged();
        // Restore the previous scroll position unless the login state changed
        if(this.isUserLoggedIn == isUserLoggedIn)
            previewRecyclerView.scrollBy(previewsHorizontalScrollOffset, 0);
        // Stored only after the comparison above so the next bind compares against this one.
        this.isUserLoggedIn = isUserLoggedIn;

        viewAllSection.setVisibility(shouldDisplayViewAllButton ? View.VISIBLE : View.GONE);
        // Passes the section type and two nulls to onViewAllLotsClicked.
        viewAllSection.setOnClickListener(v -> {
           HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
           if(lotsPreviewClickListener != null) {
               lotsPreviewClickListener.onViewAllLotsClicked(type, null, null);
           }
        });

        // Only the two artist-work types get margins of -4 dp left and right, 8 dp top and 6 dp
        // bottom. The cast requires the card's parent to be laid out by a
        // StaggeredGridLayoutManager; any other parent makes it throw ClassCastException.
        if(type == LotsSectionType.NEWLY_ADDED_ARTIST_WORKS || type == LotsSectionType.NOTABLE_AVAILABLE_ARTIST_WORKS) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) cardView.getLayoutParams();
            params.setMargins((int)ConversionUtils.dpToPx(-4),
                    (int)ConversionUtils.dpToPx(8),
                    (int)ConversionUtils.dpToPx(-4),
                    (int)ConversionUtils.dpToPx(6));
            cardView.setLayoutParams(params);
        }
    }

    /**
     * Non-static so it can read lotsSectionType and both weak listeners of the outer holder.
     */
    public class PreviewAdapter extends RecyclerView.Adapter<PreviewItemViewHolder> {
        private boolean isEvergageAd;
        private List<Lot> lots;

        public PreviewAdapter(List<Lot> relatedLotList, boolean isEvergageAd) {
            this.isEvergageAd = isEvergageAd;
            this.lots = relatedLotList;
        }

        @NonNull
        @Override
        public PreviewItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_lot_preview_item, parent, false);
            return new PreviewItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull PreviewItemViewHolder holder, int position) {
            final Lot lot = lots.get(position);
            // A null entry returns before binding or badge wiring.
            if(lot == null)
                return;

            // Evaluated per item from the outer field, so it follows the type of the latest bind;
            // only MY_BIDS and MY_SAVED_LOTS are true.
            boolean showLCBBadge = lotsSectionType != null &&
                    (lotsSectionType.equals(LotsSectionType.MY_BIDS) ||
                    lotsSectionType.equals(LotsSectionType.MY_SAVED_LOTS));

            // The third argument is always false here; the lot listener is resolved from its weak
            // reference at this moment.
            holder.bind(lot, isEvergageAd, false, showLCBBadge, lotsSectionType, lotsPreviewClickListener.get());

            holder.getLcbBidBadgeLayout().setOnClickListener(v-> {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // The badge tap is forwarded only when the lot is not marked outbid and a badge
                // listener was stored and is still reachable.
                if(!lot.isUserLBCOutBid() && highBidBadgeClickListener != null && highBidBadgeClickListener.get() != null)
                    highBidBadgeClickListener.get().onLCBHighBidBadgeClicked();
            });
        }

        @Override
        public int getItemCount() {
            return lots.size();
        }
    }

}
