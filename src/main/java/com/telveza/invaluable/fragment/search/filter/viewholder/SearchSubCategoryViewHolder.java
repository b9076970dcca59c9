/*
 * Holds the name and count text views of one subcategory row and fills them in bindItem, with the
 * lot count formatted by AppUtils.getNumberWithCommas. getMainLayout exposes the row container so
 * the adapter can attach its click handler.
 */
package com.telveza.invaluable.fragment.search.filter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.search.SubCategory;
import com.telveza.invaluable.util.AppUtils;

public class SearchSubCategoryViewHolder extends RecyclerView.ViewHolder {
    private TextView subCategoryCount;
    private TextView subCategoryName;
    private LinearLayout mainLayout;

    public SearchSubCategoryViewHolder(View itemView) {
        super(itemView);
        subCategoryCount = itemView.findViewById(R.id.category_count);
        subCategoryName = itemView.findViewById(R.id.category_name);
        mainLayout = itemView.findViewById(R.id.main_layout);
    }

    public void bindItem(SubCategory subCategory) {
        // A null subcategory leaves the texts from whatever row this holder showed before
        // recycling.
        if (subCategory == null) {
            return;
        }

        subCategoryName.setText(subCategory.getCategoryName());
        subCategoryCount.setText(AppUtils.getNumberWithCommas(subCategory.getLotCount()));
    }

    public LinearLayout getMainLayout() {
        return mainLayout;
    }
}
