package com.telveza.invaluable.fragment.artist.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;

/**
 * Row that says a list has nothing to show. The row layout is a single text view.
 */
public class NoResultsViewHolder extends RecyclerView.ViewHolder {

    private final TextView textView;

    public NoResultsViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView;
    }

    public void bindItem(String text) {
        HeapInternal.suppress_android_widget_TextView_setText(textView, text);
    }
}
