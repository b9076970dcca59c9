/*
 * Bare RecyclerView holder that wraps an inflated view for the adapter's progress row.
 */
package com.telveza.invaluable.fragment.upcoming;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
