/*
 * Binds an image-only featured-lot tile: it loads the lot's primary image, shows a trailing spacer
 * when the tile is marked as the end, and forwards taps to a weakly held
 * HomeAdapter.LotClickListener tagged FEATURED_LOTS.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.util.ImageUtils;

import java.lang.ref.WeakReference;

public class FeaturedLotViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private FrameLayout mainLayout;
    private Space endSpace;

    /**
     * Weak, so the tile does not keep the listener alive; it is replaced on every bind.
     */
    private WeakReference<HomeAdapter.LotClickListener> lotsPreviewClickListener;

    public FeaturedLotViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        mainLayout = itemView.findViewById(R.id.main_layout);
        endSpace = itemView.findViewById(R.id.end_space);
    }

    public void bind(@NonNull final Lot lot, boolean isEnd, @NonNull final HomeAdapter.LotClickListener lotsPreviewClickListener) {
        this.lotsPreviewClickListener = new WeakReference<>(lotsPreviewClickListener);
        ImageUtils.loadImage(imageView.getContext(), lot.getPrimaryImageUrl(), imageView,
                R.drawable.ic_icon_placeholder, false, true);
        // The spacer takes up room only for the tile marked as the end, and is GONE for all
        // others.
        endSpace.setVisibility(isEnd ? View.VISIBLE : View.GONE);

        mainLayout.setOnClickListener(v -> {
            // Once the reference is cleared, a tap does nothing.
            if (FeaturedLotViewHolder.this.lotsPreviewClickListener != null && FeaturedLotViewHolder.this.lotsPreviewClickListener.get() != null) {
                FeaturedLotViewHolder.this.lotsPreviewClickListener.get().onLotClicked(lot, LotsSectionType.FEATURED_LOTS);
            }
        });
    }

}
