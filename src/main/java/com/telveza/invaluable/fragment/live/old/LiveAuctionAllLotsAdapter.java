/*
 * Adapter that shows a list of live auction rows in a RecyclerView. setViewTypes replaces the
 * backing list and redraws, each entry's getViewType chooses the layout in onCreateViewHolder, and
 * onBindViewHolder hands the fields of a LotType and the shared click listener to
 * LiveLotViewHolder. Row equality, hash codes and item ids depend only on the wrapped Lot, through
 * safeEquals and hash.
 */
package com.telveza.invaluable.fragment.live.old;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLot;
import com.telveza.invaluable.fragment.home.viewholder.EmptyViewHolder;
import com.telveza.invaluable.fragment.live.LiveLotViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({"EmptyMethod", "unused"})
public class LiveAuctionAllLotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The only view type with its own layout; any other value, including the base type's -1, gets
    // an EmptyViewHolder.
    public static final int LOT = 0;

    protected Context context;
    protected FragmentManager childFragmentManager;
    // Backing list; setViewTypes copies the given entries into it, so later changes to the
    // caller's list do not reach it.
    protected List<LiveAuctionItemType> viewTypes = new ArrayList<>();

    // Passed to each LOT row when it binds, so a listener set later only reaches rows bound after
    // that.
    private LotClickListener lotClickListener;

    public LiveAuctionAllLotsAdapter(Context context, FragmentManager childFragmentManager) {
        this.context = context;
        this.childFragmentManager = childFragmentManager;
        // A non-null context is replaced by its application context, so the adapter does not
        // retain an activity; layouts are inflated with it.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;

        switch (viewType) {
            case LOT:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_all_lots_item, viewGroup, false);
                return new LiveLotViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_empty, viewGroup, false);
                return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Out-of-range positions are ignored instead of throwing.
        if (position < 0 || position >= viewTypes.size()) {
            return;
        }

        LiveAuctionItemType type = viewTypes.get(position);
        switch (type.getViewType()) {
            case LOT:
                // An entry that reports LOT but is not a LotType is left unbound.
                if (type instanceof LotType) {
                    LotType lotType = (LotType) type;
                    // This cast relies on onCreateViewHolder having built a LiveLotViewHolder for
                    // the LOT type.
                    LiveLotViewHolder lotViewHolder = (LiveLotViewHolder) viewHolder;
                    lotViewHolder.bindItem(
                            lotType.getItem(),
                            lotType.getLiveAuctionLot(),
                            lotType.isLive(),
                            lotType.getLotsAway(),
                            lotType.getLastValue(),
                            lotClickListener
                    );
                }
                break;
        }
    }

    // Clears and refills in place, then redraws every row; synchronized only orders concurrent
    // calls to this method.
    public synchronized void setViewTypes(List<LiveAuctionItemType> originalList) {
        this.viewTypes.clear();
        this.viewTypes.addAll(originalList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // For a LotType the id is hash(lot), so rows wrapping equal Lots share an id; base entries
        // use the object's identity hash code.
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

    public LiveAuctionItemType getItem(int index) {
        return viewTypes.get(index);
    }

    public void setLotClickListener(LotClickListener lotClickListener) {
        this.lotClickListener = lotClickListener;
    }

    public static class LiveAuctionItemType {

        @Override
        public boolean equals(Object object) {
            // Any two LiveAuctionItemType instances compare equal at this level; LotType narrows
            // the check to the wrapped Lot.
            return (object instanceof LiveAuctionItemType);
        }

        public int getViewType() {
            // -1 matches no case, so base entries get an EmptyViewHolder and are skipped in
            // onBindViewHolder.
            return -1;
        }
    }

    public static class LotType extends LiveAuctionItemType {

        private Lot lot;
        private LiveAuctionLot liveAuctionLot;
        private boolean isLive;
        private Integer lotsAway;
        private Long lastValue;

        /**
         * lastPrice may be null; getLastValue reports that as 0.
         */
        public LotType(Lot item, LiveAuctionLot liveAuctionLot, boolean isLive, Integer lotsAway, @Nullable Long lastPrice) {
            lot = item;
            this.liveAuctionLot = liveAuctionLot;
            this.isLive = isLive;
            this.lotsAway = lotsAway;
            lastValue = lastPrice;
        }

        @Override
        public boolean equals(Object object) {
            // The super check only rejects objects that are not a LiveAuctionItemType;
            // liveAuctionLot, isLive, lotsAway and lastValue never affect equality.
            if (!super.equals(object)) {
                return false;
            }

            if (!(object instanceof LotType)) {
                return false;
            }

            LotType itemType = (LotType) object;
            return safeEquals(lot, itemType.lot);
        }

        @Override
        public int hashCode() {
            // Arrays.hashCode of a one-element array gives 31 plus the lot's hash code, or 31 for
            // a null lot; it stays consistent with equals.
            return hash(lot);
        }

        public Integer getLastValue() {
            // A stored 1500 gives 1500, and a null price gives 0.
            return lastValue == null ? 0 : lastValue.intValue();
        }

        // Getters and Setters

        public Lot getItem() {
            return lot;
        }

        public void setItem(Lot item) {
            lot = item;
        }

        public LiveAuctionLot getLiveAuctionLot() {
            return liveAuctionLot;
        }

        public boolean isLive() {
            return isLive;
        }

        public Integer getLotsAway() {
            return lotsAway;
        }

        @Override
        public int getViewType() {
            return LOT;
        }
    }

    // Callbacks handed to each LiveLotViewHolder at bind time; that holder decides when each one
    // fires.
    public interface LotClickListener {

        void onLotClicked(Lot lot);

        void onLotFavorited(Lot lot, boolean favorite);

        void onLBCHighBidBadgeClicked();
    }

    private static int hash(Object... obj) {
        return Arrays.hashCode(obj);
    }

    // Objects.equals is true for two nulls and false when only one side is null; otherwise it uses
    // lhs.equals(rhs).
    public static boolean safeEquals(Object lhs, Object rhs) {
        return Objects.equals(lhs, rhs);
    }
}
