/*
 * Shows one home-page section as a title over a horizontal, scrollable row of artist cards. Each
 * bindItem call builds a fresh LinearLayoutManager and inner PreviewAdapter, stores the click
 * listener weakly in the outer holder, and restores the previous scroll offset. The inner adapter
 * reads that shared weak reference when it binds each EvergageArtistViewHolder, so every card in
 * the row reports to the listener from the latest bindItem call.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class ArtistsPreviewViewHolder extends RecyclerView.ViewHolder {

	protected RecyclerView previewRecyclerView;
	protected TextView titleText;

	private WeakReference<HomeAdapter.ArtistClickListener> artistItemClickListener;

	public ArtistsPreviewViewHolder(View view) {
		super(view);
		previewRecyclerView = view.findViewById(R.id.recycler_view);
		titleText = view.findViewById(R.id.title);
	}

	/**
	 * The adapter keeps a reference to the artists list rather than a copy, so later changes to
	 * that list appear only after another notify or rebind.
	 */
	public void bindItem(List<Artist> artists, final LotsSectionType sectionType, String sectionTitle, final HomeAdapter.ArtistClickListener artistClickListener) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(previewRecyclerView.getContext(), RecyclerView.HORIZONTAL, false);
		PreviewAdapter adapter = new PreviewAdapter(artists, sectionType);
		// keep the horizontal scroll position across rebinds
		int currentRecyclerViewPosition = previewRecyclerView.computeHorizontalScrollOffset();
		artistItemClickListener = new WeakReference<>(artistClickListener);
		previewRecyclerView.setHasFixedSize(true);
		previewRecyclerView.setLayoutManager(layoutManager);
		previewRecyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// The new layout manager starts at the first item, so scrolling by the offset captured
		// earlier brings the row back to where it was. For example, an offset of 300 px scrolls
		// 300 px to the right.
		previewRecyclerView.scrollBy(currentRecyclerViewPosition, 0);
		titleText.setText(sectionTitle);
	}

	public class PreviewAdapter extends RecyclerView.Adapter<EvergageArtistViewHolder> {

		private final List<Artist> artists;
		private final LotsSectionType type;

		public PreviewAdapter(List<Artist> artists, LotsSectionType type) {
			this.artists = artists;
			this.type = type;
		}

		@NonNull
		@Override
		public EvergageArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.view_holder_artist_preview_item, parent, false);
			return new EvergageArtistViewHolder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull EvergageArtistViewHolder holder, int position) {
			// The listener is read when each card binds. If it is no longer reachable, the card
			// receives null and its taps are ignored.
			holder.bind(artists.get(position), type, artistItemClickListener.get());
		}

		@Override
		public int getItemCount() {
			return artists.size();
		}
	}
}
