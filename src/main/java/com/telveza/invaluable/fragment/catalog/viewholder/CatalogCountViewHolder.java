/*
 * Shows a row's auction count as one line of text, singular for exactly one and hidden when the
 * count is zero or below.
 */
package com.telveza.invaluable.fragment.catalog.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.util.AppUtils;

public class CatalogCountViewHolder extends RecyclerView.ViewHolder {
    private TextView catalogCountTextView;

    public CatalogCountViewHolder(View itemView) {
        super(itemView);
        catalogCountTextView = itemView.findViewById(R.id.lot_count);
    }

    /**
     * Adds the total catalog count
     */
    public void bindItem(long totalCount, String type) {
        // A non-empty type is trimmed and prefixed with one space; a null or empty type becomes an
        // empty string, so the text has no stray gap.
        if (!TextUtils.isEmpty(type)) {
            type = " " + type.trim();
        } else {
            type = "";
        }
        if (totalCount > 0) {
            // Example: a count of 1 with type "  Live " gives "1 Live Auction"; larger counts go
            // through AppUtils.getNumberWithCommas and take the plural.
            String text = (totalCount == 1) ? "1" + type + " Auction" :
                    AppUtils.getNumberWithCommas(totalCount) + type + " Auctions";
            catalogCountTextView.setText(text);
            catalogCountTextView.setVisibility(View.VISIBLE);
        } else {
            catalogCountTextView.setVisibility(View.GONE);
        }
    }
}
