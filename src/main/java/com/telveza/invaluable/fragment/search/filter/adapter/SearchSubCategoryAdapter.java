/*
 * RecyclerView adapter for two row kinds, a view-all row and a subcategory row, each described by
 * a BaseType subclass in viewTypes. getItemViewType reads the row's getViewType, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the holder and attaches
 * a click handler that forwards the row's data to the listener set for that kind. setViewTypes
 * replaces every row at once and redraws the whole list.
 */
package com.telveza.invaluable.fragment.search.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.api.model.response.search.SubCategory;
import com.telveza.invaluable.fragment.search.filter.viewholder.SearchSubCategoryViewHolder;
import com.telveza.invaluable.fragment.search.filter.viewholder.SearchViewAllViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SearchSubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_ALL_ITEM = 0;
    public static final int SUB_CATEGORY_ITEM = 1;

    /**
     * Set to the application context whenever one is given, and used only to inflate layouts.
     */
    private Context context;
    private SearchCategoryClickListener subCategoryClickListener;
    private ViewAllClickListener viewAllClickListener;
    /**
     * Owned by the adapter; setViewTypes copies entries into it, so later changes to the caller's
     * list object do not reach it.
     */
    private List<BaseType> viewTypes = new ArrayList<>();

    public SearchSubCategoryAdapter(Context context) {
        this.context = context;
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type value gets the view-all layout, including the -1 of a plain BaseType.
        if (viewType == SUB_CATEGORY_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_holder_sub_category_item, parent, false);
            return new SearchSubCategoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_holder_sub_category_view_all_item, parent, false);
            return new SearchViewAllViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions are ignored rather than throwing.
        if (position < 0 || position >= viewTypes.size()) {
            return;
        }

        final BaseType type = viewTypes.get(position);
        switch (type.getViewType()) {
            case SUB_CATEGORY_ITEM: {
                // A row whose type value and class disagree is left unbound, so a wrong holder
                // cast cannot happen here.
                if (!(type instanceof SubCategoryType)) {
                    return;
                }

                SubCategoryType subCategoryType = (SubCategoryType) type;
                SearchSubCategoryViewHolder searchSubCategoryViewHolder = (SearchSubCategoryViewHolder) holder;
                searchSubCategoryViewHolder.bindItem(subCategoryType.getSubCategory());
                // The listener is read at click time, so one set after binding still receives
                // clicks, and a null listener ignores them.
                searchSubCategoryViewHolder.getMainLayout().setOnClickListener(view -> {
                    if (subCategoryClickListener != null) {
                        subCategoryClickListener.onClick(((SubCategoryType) type).getSubCategory());
                    }
                });
            }
            break;

            case VIEW_ALL_ITEM: {
                if (type instanceof ViewAllType) {
                    ViewAllType viewAllType = (ViewAllType) type;
                    SearchViewAllViewHolder searchViewAllViewHolder = (SearchViewAllViewHolder) holder;
                    SearchCategory searchCategory = viewAllType.getSearchCategory();
                    // bindItem returns early on a null category anyway, so the 0 fallback is never
                    // displayed.
                    searchViewAllViewHolder.bindItem(searchCategory, searchCategory != null ? searchCategory.getLotCount() : 0);
                    searchViewAllViewHolder.getMainLayout().setOnClickListener(view -> {
                        if (viewAllClickListener != null) {
                            viewAllClickListener.onClick(((ViewAllType) type).getSearchCategory());
                        }
                    });
                }
            }
            break;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the row's hashCode, so equal rows share an id. A ViewAllType's id, for
        // example, is 31 plus its category's hash, or 31 for null.
        return viewTypes.get(position).hashCode();
    }

    /**
     * Runs notifyDataSetChanged, which redraws every row with no per-item animation.
     */
    public synchronized void setViewTypes(List<BaseType> viewTypes) {
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position).getViewType();
    }

    public BaseType getItem(int position) {
        return viewTypes.get(position);
    }

    public void setSubCategoryClickListener(SearchCategoryClickListener subCategoryClickListener) {
        this.subCategoryClickListener = subCategoryClickListener;
    }

    public void setViewAllClickListener(ViewAllClickListener viewAllClickListener) {
        this.viewAllClickListener = viewAllClickListener;
    }

    public interface SearchCategoryClickListener {
        void onClick(SubCategory subCategory);
    }

    public interface ViewAllClickListener {
        void onClick(SearchCategory searchCategory);
    }

    /**
     * Base for row descriptions. Its getViewType of -1 matches neither constant, and its equals
     * accepts any BaseType, so subclasses call super first and then narrow by class.
     */
    public static class BaseType {
        public int getViewType() {
            return -1;
        }

        @Override
        public boolean equals(Object object) {
            return object instanceof BaseType;
        }
    }

    public static class ViewAllType extends BaseType {
        SearchCategory searchCategory;

        public ViewAllType(SearchCategory searchCategory) {
            this.searchCategory = searchCategory;
        }

        @Override
        public boolean equals(Object object) {
            if (!super.equals(object)) {
                return false;
            } else if (!(object instanceof ViewAllType)) {
                return false;
            }

            // Objects.equals allows null, so two view-all rows with null categories are equal.
            return safeEquals(((ViewAllType) object).searchCategory, searchCategory);
        }

        @Override
        public int hashCode() {
            // Arrays.hashCode of a single-element array gives 31 plus the element's hash, matching
            // equals: equal categories give equal hashes.
            return hash(searchCategory);
        }

        public SearchCategory getSearchCategory() {
            return searchCategory;
        }

        @Override
        public int getViewType() {
            return VIEW_ALL_ITEM;
        }
    }

    public static class SubCategoryType extends BaseType {
        private SubCategory subCategory;

        public SubCategoryType(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        @Override
        public boolean equals(Object object) {
            if (!super.equals(object)) {
                return false;
            } else if (!(object instanceof SubCategoryType)) {
                return false;
            }

            return safeEquals(((SubCategoryType) object).subCategory, subCategory);
        }

        @Override
        public int hashCode() {
            return hash(subCategory);
        }

        public SubCategory getSubCategory() {
            return subCategory;
        }

        @Override
        public int getViewType() {
            return SUB_CATEGORY_ITEM;
        }
    }

    /**
     * Null-tolerant equality: true when both are null, false when only one is.
     */
    public static boolean safeEquals(Object object1, Object object2) {
        return Objects.equals(object1, object2);
    }

    /**
     * Varargs wrap the arguments in an array, so one null argument hashes to 31 instead of
     * throwing.
     */
    private static int hash(Object... object) {
        return Arrays.hashCode(object);
    }
}
