/*
 * Shows a live auction catalog as one row per lot id. Each row's holder receives the current
 * manual-scroll flag and the indexes of the lot being viewed and the lot being auctioned. Tapping
 * a row marks it as viewed, redraws every row, and then reports the position to the listener. When
 * a row is recycled its Glide image request is cleared. The setters only change state; the caller
 * must trigger a refresh for rows to pick up new values.
 */
package com.telveza.invaluable.fragment.live;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.live.auctioncatalogviewholder.LiveAuctionCatalogLotViewHolder;
import com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview.SectionHandleBarDrawableProvider;
import com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview.SectionTitleProvider;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Provides the lots of a live auction catalog, by lot id
 */
public class LiveAuctionCatalogBrowseLotAdapter extends RecyclerView.Adapter<LiveAuctionCatalogLotViewHolder> implements SectionTitleProvider, SectionHandleBarDrawableProvider {




    public interface CatalogLotClickListener{
        /**
         * when lot is selected
         */
        void onLotClicked(final int position);
    }

    /**
     * Held by reference, not copied, and read on every getItemCount and bind. Changes made to it
     * elsewhere show up only after a notify call.
     */
    public List<Long> lotIds;
    public LayoutInflater inflater;
    private CatalogLotClickListener listener;
    public boolean userIsManuallyScrolling = false;
    /**
     * -1 stands for no lot. For example, it stays -1 until a row is tapped or
     * setIndexOfLotBeingViewed is called.
     */
    public int indexOfLotBeingViewed = -1;
    public int indexOfLotBeingAuctioned = -1;
    /**
     * A weak reference, so the adapter and its holders do not keep the activity alive.
     */
    public WeakReference<Activity> activity;

    public LiveAuctionCatalogBrowseLotAdapter(final Activity activity,  final List<Long> lotIds){
        this.lotIds = lotIds;
        inflater = LayoutInflater.from(activity);
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public LiveAuctionCatalogLotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.view_holder_live_auction_catalog_lot_item, parent, false);
        final LiveAuctionCatalogLotViewHolder holder =  new LiveAuctionCatalogLotViewHolder(view, activity);
        return holder;
    }

    @Override
    public void onBindViewHolder(LiveAuctionCatalogLotViewHolder holder, final int position) {
        holder.bind(lotIds.get(position), userIsManuallyScrolling, indexOfLotBeingViewed,indexOfLotBeingAuctioned);
        // The lambda captures the position the row had when it was bound and reports that value on
        // click.
        holder.lotItemContainer.setOnClickListener((v) -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            // With no listener set, a tap does nothing: not even the viewed index changes.
            if (listener != null){
                this.indexOfLotBeingViewed = position;
                // A full refresh re-binds both the previously viewed row and the newly tapped one,
                // so each gets the new indexOfLotBeingViewed. For example, moving from 3 to 7
                // redraws rows 3 and 7 along with all the others.
                notifyDataSetChanged();
                listener.onLotClicked(position);
            }
        });
    }

    @Override
    public void onViewRecycled(LiveAuctionCatalogLotViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder != null && holder instanceof  LiveAuctionCatalogLotViewHolder){
            LiveAuctionCatalogLotViewHolder view = (LiveAuctionCatalogLotViewHolder) holder;
            // Cancels any pending or finished load on the image view, so a reused row does not
            // show the previous lot's image.
            Glide.with(view.getLotImage().getContext()).clear(view.getLotImage());
        }
    }

    @Override
    public int getItemCount() {
        return lotIds.size();
    }

    @Override
    public String getSectionTitle(int position) {
        // Every position gets an empty title.
        return "";
    }

    // Setters
    public void setUserIsManuallyScrolling(boolean userIsManuallyScrolling) {
        // None of these setters call notify, so rows already on screen keep their old values until
        // they are bound again.
        this.userIsManuallyScrolling = userIsManuallyScrolling;
    }

    public void setIndexOfLotBeingViewed(int indexOfLotBeingViewed) {
        this.indexOfLotBeingViewed = indexOfLotBeingViewed;
    }

    public void setIndexOfLotBeingAuctioned(int indexOfLotBeingAuctioned) {
        this.indexOfLotBeingAuctioned = indexOfLotBeingAuctioned;
    }

    public void setListener(CatalogLotClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getHandleBarRes(int position) {
        // Every position uses the same handle drawable.
        return R.drawable.ic_live_auction_grey_handle;
    }
}
