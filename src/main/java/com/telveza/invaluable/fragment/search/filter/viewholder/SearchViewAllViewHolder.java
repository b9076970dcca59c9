package com.telveza.invaluable.fragment.search.filter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.util.AppUtils;

/**
 * Holds the count text of the view-all row, filled by bindItem from a count passed separately from
 * the category. getMainLayout exposes the row container for the adapter's click handler.
 */
public class SearchViewAllViewHolder extends RecyclerView.ViewHolder {
    private TextView subCategoryCount;
    private LinearLayout mainLayout;

    public SearchViewAllViewHolder(View itemView) {
        super(itemView);
        subCategoryCount = itemView.findViewById(R.id.category_count);
        mainLayout = itemView.findViewById(R.id.main_layout);
    }

    public void bindItem(SearchCategory searchCategory, long categoryLotCount) {
        // The category is only checked for null; a null one leaves the previous count shown,
        // otherwise the given count is displayed.
        if (searchCategory == null) {
            return;
        }

        subCategoryCount.setText(AppUtils.getNumberWithCommas(categoryLotCount));
    }

    public LinearLayout getMainLayout() {
        return mainLayout;
    }
}
