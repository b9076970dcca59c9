/*
 * Backs a RecyclerView that shows one header row, a run of selectable pills and an optional
 * progress row at the end. Each row is described by a BaseType subclass kept in an owned list.
 * getItemViewType reads each row's view type, onCreateViewHolder inflates a layout for that type,
 * and onBindViewHolder fills in the header text or binds a pill together with the registered click
 * listener. Callers either replace every row with setViewTypes or append a single row with insert.
 * The equals overrides decide when two rows count as the same, which callers rely on to find and
 * remove rows.
 */
package com.telveza.invaluable.fragment.myinvaluable.following;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.FollowingItem;
import com.telveza.invaluable.fragment.myinvaluable.following.viewholder.FollowingPillViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.EmptyViewHolder;
import com.telveza.invaluable.fragment.upcoming.ProgressViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class EditFollowingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by the row classes' getViewType; any other value, such as
     * BaseType's -1, falls through to the empty layout in onCreateViewHolder.
     */
    public static final int HEADER = 0;
    public static final int PILL = 1;
    public static final int PROGRESS_ITEM = 2;

    /**
     * Rows in display order. The list is owned by the adapter and only ever filled by copying, so
     * a caller can keep changing its own list without affecting what is shown until the next
     * setViewTypes.
     */
    private List<BaseType> viewTypes = new ArrayList<>();

    private EditFollowingPillClickListener listener;
    private Context context;

    public EditFollowingAdapter(Context context) {
        // Keeps the application context instead of the one passed in, so inflating views holds no
        // reference to an Activity.
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // The header uses a plain EmptyViewHolder; onBindViewHolder casts its itemView to
            // TextView, so the root of this layout must be a TextView.
            case HEADER:
                final View headerView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.view_holder_edit_following_sticky_header, parent, false);
                return new EmptyViewHolder(headerView);
            case PILL:
                final View pillView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.viewholder_following_edit_pill, parent, false);
                return new FollowingPillViewHolder(pillView);
            case PROGRESS_ITEM:
                final View progressView = LayoutInflater.from(this.context)
                        .inflate(R.layout.view_holder_progress_bar,
                                parent, false);
                return new ProgressViewHolder(progressView);
            // Unknown types, including BaseType's -1, get an empty placeholder view.
            default:
                final View defaultView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.view_holder_empty, parent, false);
                return new EmptyViewHolder(defaultView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions outside the list are ignored rather than throwing.
        if (position < 0 || position >= viewTypes.size()) {
            return;
        }
        BaseType baseType = viewTypes.get(position);
        // Progress and unknown rows have nothing to bind. The instanceof checks skip any row whose
        // getViewType matches but whose class does not.
        switch (baseType.getViewType()) {
            case HEADER:
                if (baseType instanceof FollowingHeaderType) {
                    FollowingHeaderType followingHeaderType = (FollowingHeaderType) baseType;
                    TextView textView = (TextView) holder.itemView;
                    HeapInternal.suppress_android_widget_TextView_setText(textView, followingHeaderType.getHeaderText());
                }
                break;
            case PILL:
                if (baseType instanceof FollowingPillType) {
                    FollowingPillType followingPillType = (FollowingPillType) baseType;
                    FollowingPillViewHolder followingPillViewHolder = (FollowingPillViewHolder) holder;
                    followingPillViewHolder.bindItem(followingPillType.getFollowingItem(), listener);
                }
                break;
        }
    }

    public void setListener(EditFollowingPillClickListener listener) {
        this.listener = listener;
    }


    /**
     * Replaces all rows by copying the given list into the owned one, then redraws everything; a
     * progress row added earlier through insert is dropped unless the new list also holds one.
     */
    public synchronized void setViewTypes(List<BaseType> viewTypes) {
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);
        notifyDataSetChanged();
    }

    /**
     * Appends one row and announces only its position: a list of 7 rows becomes 8, and position 7
     * is reported as inserted.
     */
    public synchronized void insert(BaseType viewType) {
        this.viewTypes.add(viewType);
        notifyItemInserted(viewTypes.size() - 1);
    }

    /**
     * Uses the row's hashCode as its id. Only ProgressItemType overrides hashCode, with a
     * constant, so every progress row gets the same id; other rows get Object's identity hash.
     */
    @Override
    public long getItemId(int position) {
        BaseType baseType = this.viewTypes.get(position);
        return baseType.hashCode();
    }

    @Override
    public int getItemCount() {
        return this.viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewTypes.get(position).getViewType();
    }

    public BaseType getItem(int position) {
        return viewTypes.get(position);
    }

    /**
     * Root of all row descriptions. Any two BaseType objects are equal here, and subclasses narrow
     * this by also requiring their own class; a getViewType of -1 selects the empty layout.
     */
    public static class BaseType {

        @Override
        public boolean equals(Object obj) {
            return obj instanceof BaseType;
        }

        public int getViewType() {
            return -1;
        }
    }

    /**
     * Two headers are equal whatever their text, so contains or remove on a row list finds any
     * header.
     */
    public static class FollowingHeaderType extends BaseType {
        public String headerText;

        public FollowingHeaderType(String headerText) {
            this.headerText = headerText;
        }

        public String getHeaderText() {
            return headerText;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof FollowingHeaderType)) {
                return false;
            }
            return true;
        }

        @Override
        public int getViewType() {
            return HEADER;
        }
    }

    public static class FollowingPillType extends BaseType {
        private FollowingItem followingItem;

        public FollowingPillType(FollowingItem followingItem) {
            this.followingItem = followingItem;
        }

        public FollowingItem getFollowingItem() {
            return followingItem;
        }

        /**
         * Pills are equal when their items' followingItemId values match by Objects.equals. Two
         * different FollowingItem objects with the same id count as the same row, and two null ids
         * also match.
         */
        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof FollowingPillType)) {
                return false;
            }

            FollowingPillType other = (FollowingPillType) obj;
            return safeEquals(followingItem.followingItemId, other.followingItem.followingItemId);
        }

        @Override
        public int getViewType() {
            return PILL;
        }
    }

    /**
     * Every instance equals every other one and hashes alike, so a freshly created
     * ProgressItemType can be used to find and remove one already in a list.
     */
    public static class ProgressItemType extends BaseType {

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if(obj==null || !(obj instanceof ProgressItemType)){
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return hash("ProgressItem");
        }

        @Override
        public int getViewType() {
            return PROGRESS_ITEM;
        }
    }

    /**
     * Receives the pill's item and its new selected state.
     */
    public interface EditFollowingPillClickListener {
        void onPillClicked(FollowingItem followingItem, boolean isSelected);
    }

    /**
     * Combines the arguments with Arrays.hashCode, so equal argument lists give equal results.
     */
    private static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    /**
     * Null-tolerant comparison: true when both values are null, false when only one is.
     */
    public static boolean safeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
