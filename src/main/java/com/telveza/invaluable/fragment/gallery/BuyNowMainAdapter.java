/*
 * Binds rows of a staggered grid using the data and listener fields inherited from HomeAdapter.
 * The first row spans all columns and every other row takes one column. Only recommended-lot items
 * (view type 2) are bound here: their favorite, invoice and row-click callbacks are forwarded to
 * the adapter's listeners, each checked for null before use.
 */
package com.telveza.invaluable.fragment.gallery;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;

public class BuyNowMainAdapter extends HomeAdapter {

    public BuyNowMainAdapter(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Full span is set for position 0 and cleared for every other position. Recycled holders
        // keep their layout params, so without the reset a holder first shown at row 0 would stay
        // full width when reused further down.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams && position == 0 &&
                holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        } else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(false);
        }

        // An out-of-range position returns after the span setup, leaving the holder unbound.
        if (position < 0 || position >= viewTypes.size()) {
            return;
        }

        HomeItemType item = viewTypes.get(position);

        // view type 2: recommended lot
        if (item.getViewType() == 2 && item instanceof RecommendedLotType) {
            RecommendedLotType recommendedLotItem = (RecommendedLotType) item;
            // The cast relies on holders for view type 2 being RecommendedLotViewHolder instances.
            final RecommendedLotViewHolder recommendedLotViewHolder = (RecommendedLotViewHolder) holder;
            recommendedLotViewHolder.bindItem(recommendedLotItem.getItem(), null, (lotRef, isFav) -> {
                if (favoriteClickListener != null) {
                    favoriteClickListener.onFavoriteClicked(lotRef, isFav);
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
            }, null, null, false, isPastLotsScreen, false);
            FrameLayout mainLayout = recommendedLotViewHolder.getMainLayout();
            if (mainLayout != null) {
                // The click reports the position captured at bind time, not a position looked up
                // at click time.
                mainLayout.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                });
            }
        }
    }
}
