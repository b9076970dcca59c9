/*
 * Reuses the catalog lot-count header layout as a section title. The one-argument bind hides the
 * sort and filter controls, while the two-argument bind wires a sort listener.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.View;

import com.telveza.invaluable.fragment.catalog.viewholder.LotCountViewHolder;

public class DynamicHeaderViewHolder extends LotCountViewHolder {
	public DynamicHeaderViewHolder(View view) {
		super(view);
	}

	public void bind(String title) {
		titleText.setText(String.valueOf(title));
		sortLayout.setVisibility(View.GONE);
		filterButton.setVisibility(View.GONE);
	}

	public void bind(String title, SortButtonClickListener sortButtonClickListener) {
		titleText.setText(String.valueOf(title));
		setupSortListener(sortButtonClickListener);
	}
}
