/*
 * Backs a row that shows only its inflated layout, because bindItem sets nothing.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

	public EmptyViewHolder(View view) {
		super(view);
	}

	public void bindItem() {

	}

}
