/*
 * Shows recently viewed lots as a horizontal strip of thumbnails inside one feed row. bindItem
 * gives the inner RecyclerView a new horizontal layout manager and a new PreviewAdapter over the
 * given list on every call. The inner adapter is a non-static inner class, so its click handlers
 * read the outer holder's weak listener reference. That reference is replaced on each bind. Taps
 * report the lot with the RECENTLY_VIEWED section type.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecentlyViewedImagesViewHolder extends RecyclerView.ViewHolder {

    protected RecyclerView previewRecyclerView;

    private WeakReference<HomeAdapter.LotClickListener> lotsPreviewClickListener;

    public RecentlyViewedImagesViewHolder(@NonNull View view) {
        super(view);
        previewRecyclerView = itemView.findViewById(R.id.recycler_view);
    }

    /**
     * The list is kept by reference, not copied, so later changes to it show in the strip only
     * after the adapter is notified.
     */
    public void bindItem(List<Lot> lots, final HomeAdapter.LotClickListener lotClickListener) {
        lotsPreviewClickListener = new WeakReference<>(lotClickListener);
        // improve performance
        previewRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(previewRecyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        previewRecyclerView.setLayoutManager(linearLayoutManager);
        // use the adapter
        PreviewAdapter previewAdapter = new PreviewAdapter(lots);
        previewRecyclerView.setAdapter(previewAdapter);
        previewAdapter.notifyDataSetChanged();
    }

    /**
     * Preview adapter
     */
    public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.MyViewHolder> {

        /**
         * Holds the single thumbnail image of one strip item.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.image);
            }
        }

        private List<Lot> lots;

        public PreviewAdapter(List<Lot> lots) {
            this.lots = lots;
        }

        @Override
        public PreviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_recently_viewed_image, parent, false);
            return new PreviewAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final PreviewAdapter.MyViewHolder holder, final int position) {
            final Lot lot = lots.get(position);

            // Loads each lot's primary image, with the placeholder drawable shown until it
            // arrives.
            ImageUtils.loadImage(holder.imageView.getContext(), lot.getPrimaryImageUrl(), holder.imageView, R.drawable.ic_icon_placeholder, false, true);
            // The lambda captures the position from bind time and looks the lot up again when
            // tapped.
            holder.imageView.setOnClickListener(view -> {
                // Nothing happens when the listener has already been garbage-collected.
                if (lotsPreviewClickListener.get() != null) {
                    lotsPreviewClickListener.get().onLotClicked(lots.get(position), LotsSectionType.RECENTLY_VIEWED);
                }
            });

            AppUtils.addScaleAnimationOnTouch(holder.imageView, holder.imageView);
        }

        @Override
        public int getItemCount() {
            return lots.size();
        }
    }
}
