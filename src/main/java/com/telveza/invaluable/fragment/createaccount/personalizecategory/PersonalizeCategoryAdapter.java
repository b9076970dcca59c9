/*
 * Feeds a two-column staggered grid from one list of entries. Each entry is a BaseType subclass
 * whose getViewType picks the row kind: a full-width header showing a welcome text, or a category
 * tile. setViewTypes replaces the whole list and redraws it. getItemViewType, onCreateViewHolder
 * and onBindViewHolder then read that same list by position. The click listener is stored here and
 * handed to each tile's view holder when it is bound, so tiles report selection changes straight
 * to it.
 */
package com.telveza.invaluable.fragment.createaccount.personalizecategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PersonalizeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CategoryClickListener listener;

    public static final int HEADER = 0;
    public static final int CATEGORY = 1;

    private List<BaseType> viewTypes = new ArrayList<>();


    public PersonalizeCategoryAdapter(Context ctx) {
        // Keeps the application context rather than the one passed in; it is only used to inflate
        // rows.
        context = ctx.getApplicationContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than CATEGORY, including BaseType's -1, gets the header layout in an
        // EmptyViewHolder.
        switch(viewType){
            case CATEGORY:
                View categoryView = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_category, parent, false);
                RecyclerView.ViewHolder viewHolder = new PersonalizeCategoryViewHolder(categoryView);
                return viewHolder;
            default:
                View headerView = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_category_header, parent, false);
                return new EmptyViewHolder(headerView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions outside the list are ignored rather than throwing.
        if(position >= 0 && position < viewTypes.size()){
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                // Header rows span both grid columns; category tiles take one column each.
                lp.setFullSpan(holder instanceof EmptyViewHolder ? true : false);
            }

            BaseType base = viewTypes.get(position);
            switch(base.getViewType()) {
                case CATEGORY:
                    // The instanceof checks guard the casts, so an entry whose getViewType
                    // disagrees with its class is left unbound.
                    if(base instanceof PersonalizeCategoryType){
                        PersonalizeCategoryType type = (PersonalizeCategoryType)  base;
                        ((PersonalizeCategoryViewHolder)holder).bind(type.getCategory(),listener);
                    }
                    break;
                case HEADER:
                    if(base instanceof PersonalizeCategoryHeaderType){
                        PersonalizeCategoryHeaderType type = (PersonalizeCategoryHeaderType) base;
                        LinearLayout layout = (LinearLayout) holder.itemView;
                        HeapInternal.suppress_android_widget_TextView_setText((TextView) layout.findViewById(R.id.welcome_message), type.getHeaderText());
                    }
                    break;
            }
        }
    }

    /**
     * Takes effect only for tiles bound after this call, since bind captures the listener it is
     * given.
     */
    public void setListener(@Nullable CategoryClickListener value) {
        this.listener = value;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call; a full refresh follows.
     */
    public synchronized void setViewTypes(List<BaseType> source){
        this.viewTypes.clear();
        this.viewTypes.addAll(source);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // None of the entry classes here override hashCode, so the id is Object's per-instance
        // hash of the entry.
        return viewTypes.get(position).hashCode();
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

    /**
     * Null-safe: two nulls are equal, one null is not, and otherwise a.equals(b) decides.
     */
    public static boolean safeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static class BaseType{

        public BaseType(){

        }

        /**
         * -1 matches neither HEADER nor CATEGORY, so a bare BaseType binds nothing.
         */
        public int getViewType(){
            return -1;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Any two BaseType instances count as equal; the subclasses narrow this.
            if(!(obj instanceof BaseType)){
                return false;
            }
            return true;
        }
    }

    public static class PersonalizeCategoryHeaderType extends BaseType {

        public String headerText;

        public PersonalizeCategoryHeaderType(String headerText){
            super();
            this.headerText = headerText;
        }

        public String getHeaderText() {
            return headerText;
        }

        @Override
        public int getViewType() {
            return HEADER;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if(!super.equals(obj)){
                return false;
            }
            // All header entries are equal to each other, whatever their text.
            if(!(obj instanceof PersonalizeCategoryHeaderType)){
                return false;
            }
            return true;
        }

    }

    public static class PersonalizeCategoryType extends BaseType {

        private Category category;

        public PersonalizeCategoryType(@NonNull Category category){
            super();
            this.category = category;
        }

        public Category getCategory() {
            return category;
        }

        @Override
        public int getViewType() {
            return CATEGORY;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if(!super.equals(obj)){
                return false;
            }
            if(!(obj instanceof PersonalizeCategoryType)){
                return false;
            }
            // Two category entries are equal when their Category objects are, via Category.equals.
            PersonalizeCategoryType proxy = (PersonalizeCategoryType) obj;
            return safeEquals(proxy.getCategory(),getCategory());
		}

    }

    public interface CategoryClickListener {
        /**
         * selectState is the tile's selection state after the toggle.
         */
        public void onCategoryClicked(Category category, boolean selectState);
    }

}
