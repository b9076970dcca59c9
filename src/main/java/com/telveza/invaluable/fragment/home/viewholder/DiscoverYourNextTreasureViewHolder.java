/*
 * Binds a promotional row that has a video area and a browse button, and forwards taps on each to
 * a listener kept through a weak reference.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;

import java.lang.ref.WeakReference;

public class DiscoverYourNextTreasureViewHolder extends RecyclerView.ViewHolder {
	
	private FrameLayout videoLayout;
	private Button browseCollectionButton;
	
	private WeakReference<HomeAdapter.DiscoverNextTreasureClickListener> discoverNextTreasureClickListener;
	
	public DiscoverYourNextTreasureViewHolder(View itemView) {
		super(itemView);
		videoLayout = itemView.findViewById(R.id.video_layout);
		browseCollectionButton = itemView.findViewById(R.id.browse_curated_collection);
	}

	public void bindItem(final HomeAdapter.DiscoverNextTreasureClickListener discoverNextTreasureClickListener) {
		this.discoverNextTreasureClickListener = new WeakReference<>(discoverNextTreasureClickListener);

		// Both handlers read the weak reference at tap time and do nothing if the listener has
		// been collected. Rebinding replaces the reference, so the handlers always reach the
		// latest listener.
		videoLayout.setOnClickListener(view -> {
			HomeAdapter.DiscoverNextTreasureClickListener listener = this.discoverNextTreasureClickListener.get();
			if (listener != null) listener.onPlayVideoRequested();
		});

		// The browse button goes to the curated-collection callback rather than to video playback.
		browseCollectionButton.setOnClickListener(view -> {
			HomeAdapter.DiscoverNextTreasureClickListener listener = this.discoverNextTreasureClickListener.get();
			if (listener != null) listener.onBrowseCuratedCollectionClicked();
		});
	}
	
}
