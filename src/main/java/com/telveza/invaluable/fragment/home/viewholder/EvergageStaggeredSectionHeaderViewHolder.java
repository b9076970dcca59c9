/*
 * Binds the header above a home section and chooses the title, sub-text and view-all link from the
 * section type. Each bind stores the type and the click listener, and a view-all tap reports the
 * stored type to the weakly held listener. A null type hides all three views.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;

import java.lang.ref.WeakReference;

public class EvergageStaggeredSectionHeaderViewHolder extends RecyclerView.ViewHolder {

	private LotsSectionType lotsSectionType;

	protected TextView titleView;
	protected TextView subTextView;

	private TextView viewAllSection;
	private WeakReference<HomeAdapter.LotClickListener> lotsPreviewClickListener;

	public EvergageStaggeredSectionHeaderViewHolder(View itemView) {
		super(itemView);
		titleView = itemView.findViewById(R.id.title);
		subTextView = itemView.findViewById(R.id.sub_text);
		viewAllSection = itemView.findViewById(R.id.view_all);
	}

	public void bindItem(LotsSectionType lotsSectionType, final HomeAdapter.LotClickListener lotsPreviewClickListener) {
		this.lotsSectionType = lotsSectionType;
		this.lotsPreviewClickListener = new WeakReference<>(lotsPreviewClickListener);

		// All three views are made visible first because a recycled holder may have hidden some of
		// them for an earlier type. Each case then hides only what its section lacks.
		if (this.lotsSectionType != null) {
			viewAllSection.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
			subTextView.setVisibility(View.VISIBLE);

			switch (lotsSectionType) {
				case NEW_ITEMS:
					titleView.setText(titleView.getContext().getString(R.string.new_items));
					subTextView.setText(titleView.getContext().getString(R.string.new_items_sub_text));
					break;
				case ARTISTS_PICKED_FOR_YOU:
					viewAllSection.setVisibility(View.GONE);
					titleView.setText(titleView.getContext().getString(R.string.artists_picked_for_you));
					subTextView.setText(titleView.getContext().getString(R.string.artists_picked_for_you_sub_text));
					break;
				case IN_DEMAND_ARTISTS:
					titleView.setText(titleView.getContext().getString(R.string.in_demand_artists));
					subTextView.setText(titleView.getContext().getString(R.string.in_demand_artists_text));
					break;
				// Both recommendation types share the same title and show neither the sub-text nor
				// the view-all link.
				case FOLLOWING_RECOMMENDED_LOTS:
				case RECOMMENDED_ITEMS:
					viewAllSection.setVisibility(View.GONE);
					titleView.setText(titleView.getContext().getString(R.string.recommended_items));
					subTextView.setVisibility(View.GONE);
					break;
				// Other types hide only the title, while the sub-text and the view-all link stay
				// visible.
				default:
					titleView.setVisibility(View.GONE);
					break;
			}
		} else {
			titleView.setVisibility(View.GONE);
			subTextView.setVisibility(View.GONE);
			viewAllSection.setVisibility(View.GONE);
		}

		viewAllSection.setOnClickListener(view -> {
			if (this.lotsPreviewClickListener.get() != null) {
				// The two trailing arguments are null here because this header supplies only the
				// section type.
				this.lotsPreviewClickListener.get().onViewAllLotsClicked(this.lotsSectionType, null, null);
			}
		});
	}
}
