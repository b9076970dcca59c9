/*
 * Holds the title and body text views of a list row and fills them with the strings passed to
 * bindItem.
 */
package com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;

public class SellerEmptyAuctionsViewHolder extends RecyclerView.ViewHolder {

    private TextView emptyTitle, emptyText;

    public SellerEmptyAuctionsViewHolder(View itemView) {
        super(itemView);
        // Both views are looked up once here so bindItem can set their text without searching the
        // row again.
        emptyTitle = (TextView)itemView.findViewById(R.id.title);
        emptyText = (TextView)itemView.findViewById(R.id.text);
    }

    public void bindItem(String title, String text){
        HeapInternal.suppress_android_widget_TextView_setText(emptyTitle, title);
        HeapInternal.suppress_android_widget_TextView_setText(emptyText, text);
    }
}
