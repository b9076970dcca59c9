/*
 * Binds a home-screen row showing a title, a "view all" link and a horizontally scrolling,
 * snapping preview of at most ten auction catalogs. bindItem trims the list, builds the title from
 * the total count, wires "view all" to the listener, then installs a fresh layout manager and
 * PreviewAdapter while keeping the previous horizontal scroll offset. PreviewAdapter is an inner
 * class that reads the outer weakly held listener each time an item binds, so bindItem must run
 * before any item is bound.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeMyAuctionsViewHolder extends RecyclerView.ViewHolder {

    protected RecyclerView previewRecyclerView;
    protected TextView titleView;
    protected TextView viewAll;

    /**
     * Weak reference read by both the "view all" click and PreviewAdapter.onBindViewHolder, so the
     * holder does not keep the listener reachable on its own.
     */
    private WeakReference<HomeAdapter.AuctionClickListener> auctionClickListener;

    public HomeMyAuctionsViewHolder(View itemView) {
        super(itemView);
        previewRecyclerView = itemView.findViewById(R.id.recycler_view);
        titleView = itemView.findViewById(R.id.title);
        viewAll = itemView.findViewById(R.id.view_all);

    }

    /**
     * A null list returns at once and leaves the previous binding on screen.
     */
    public void bindItem(List<Catalog> auctions, int totalCount, HomeAdapter.AuctionClickListener auctionClickListener) {
        if(auctions == null)
            return;

        this.auctionClickListener = new WeakReference<>(auctionClickListener);

        // Only the first 10 auctions are previewed
        List<Catalog> list = new ArrayList<>();
        for (Catalog auction: auctions) {
            // The loop walks the whole list but adds only while fewer than ten are kept, e.g. 25
            // auctions give a 10-item preview.
            if(list.size() < 10)
                list.add(auction);
        }

        // A total of 0 selects the plain title; otherwise the count string is substituted, e.g. 7
        // becomes "7" in the counted title. String.format ignores the extra argument when the
        // plain title has no placeholder.
        String text = String.format(titleView.getContext().
                getString(totalCount == 0 ? R.string.my_auctions : R.string.auctions_with_count), String.valueOf(totalCount));
        HeapInternal.suppress_android_widget_TextView_setText(titleView, text);
        viewAll.setOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            this.auctionClickListener.get().onViewAllMyAuctionsClicked();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(previewRecyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        PreviewAdapter adapter = new PreviewAdapter(list);

        // Read before the new layout manager and adapter replace the old ones, because those reset
        // the position; scrollBy below moves back by the saved amount.
        int previewsHorizontalScrollOffset = previewRecyclerView.computeHorizontalScrollOffset();

        this.auctionClickListener = new WeakReference<>(auctionClickListener);

        previewRecyclerView.setHasFixedSize(true);
        previewRecyclerView.setLayoutManager(layoutManager);
        previewRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        previewRecyclerView.scrollBy(previewsHorizontalScrollOffset, 0);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // Clears any fling listener left by an earlier bind; SnapHelper.attachToRecyclerView
        // throws IllegalStateException if one is already set, which happens when this recycled
        // holder is bound again.
        previewRecyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(previewRecyclerView);
    }

    /**
     * Non-static so onBindViewHolder can read the outer auctionClickListener.
     */
    public class PreviewAdapter extends RecyclerView.Adapter<NewAuctionViewHolder> {

        private final List<Catalog> auctions;

        public PreviewAdapter(List<Catalog> auctions) {
            this.auctions = auctions;
        }

        @Override
        public NewAuctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_home_my_auction_item, parent, false);
            return new NewAuctionViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull NewAuctionViewHolder holder, int position) {
            // The listener is resolved from the weak reference for each item, then passed with the
            // catalog to NewAuctionViewHolder.bind.
            holder.bind(auctions.get(position), auctionClickListener.get());
        }
        @Override
        public int getItemCount() {
            return auctions.size();
        }
    }

}
