/*
 * Shows the footer under the recommended items: a progress bar and a "viewed X of Y" text built
 * from the two counts. A load-more button hides once all items are shown. Taps go to the host
 * through a weak listener reference that is replaced on every bind.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.widget.HorizontalProgressView;

import java.lang.ref.WeakReference;

public class RecommendedItemsFooterViewHolder extends RecyclerView.ViewHolder {

    protected TextView viewedXOfYTextView;
    protected HorizontalProgressView horizontalProgressView;
    protected TextView loadMoreButton;

    private WeakReference<HomeAdapter.RecommendedItemsFooterClickListener> buttonClickListener;

    public RecommendedItemsFooterViewHolder(@NonNull View view) {
        super(view);
        viewedXOfYTextView = itemView.findViewById(R.id.you_ve_viewed_x_of_y_items);
        horizontalProgressView = itemView.findViewById(R.id.horizontal_progress);
        loadMoreButton = itemView.findViewById(R.id.load_more);
    }

    /**
     * Example: currentLotCount 20 and totalLotCount 50 keep the button visible; 50 of 50, or any
     * current count above the total, hides it.
     */
    public void bindItem(int currentLotCount, int totalLotCount, HomeAdapter.RecommendedItemsFooterClickListener buttonClickListener) {
        this.buttonClickListener = new WeakReference<>(buttonClickListener);
        // The progress color is a fixed hex value, parsed again on each bind.
        horizontalProgressView.setColor(Color.parseColor("#BAC4C9"));
        horizontalProgressView.setCurrentIndex(currentLotCount);
        horizontalProgressView.setTotalLotCount(totalLotCount);
        viewedXOfYTextView.setText(String.format(viewedXOfYTextView.getContext().getString(R.string.youve_viewed_items), currentLotCount, totalLotCount));
        loadMoreButton.setVisibility(currentLotCount >= totalLotCount ? View.GONE : View.VISIBLE);
        loadMoreButton.setOnClickListener(view -> {
            // The tap is dropped if the listener has been garbage-collected.
            if (this.buttonClickListener.get() != null) {
                this.buttonClickListener.get().onLoadMoreRecommendedItemsClicked();
            }
        });
    }

}
