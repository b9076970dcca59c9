/*
 * Shows one scrolling list built from typed row models: each model reports a view type,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills in section
 * titles, keyword pills and search-result rows. The whole list is swapped at once through
 * setViewTypes, which redraws every row. Pill and search-result rows share the single click
 * listener set through setListener. The row models compare equal by their own class plus their
 * payload, such as header text, keyword or display name.
 */
package com.telveza.invaluable.fragment.createaccount.personalizekeyword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.FollowingItem;
import com.telveza.invaluable.fragment.myinvaluable.following.EditFollowingAdapter;
import com.telveza.invaluable.fragment.myinvaluable.following.viewholder.FollowingPillViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PersonalizeKeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants: each row model returns one of these from getViewType, and
     * onCreateViewHolder maps each one to a layout.
     */
    public static final int MAIN_HEADER = 0;
    public static final int SECTION_HEADER = 1;
    public static final int KEYWORD = 2;
    public static final int SEARCH_KEYWORD_RESULT = 3;
    public static final int SEARCH_NO_RESULTS = 4;
    public static final int SEARCH_RESULTS_HEADER = 5;
    private Context context;
    private List<BaseType> viewTypes = new ArrayList<>();
    private EditFollowingAdapter.EditFollowingPillClickListener listener;

    public PersonalizeKeywordAdapter(Context context) {
        // Only the application context is kept, and it is used for every inflation in
        // onCreateViewHolder.
        this.context = context.getApplicationContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem;
        // MAIN_HEADER and any unknown value use the default layout, so a plain BaseType, which
        // reports -1, would be drawn with the main header layout.
        switch (viewType) {
            case SECTION_HEADER:
                viewItem = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_keyword_section_header, parent, false);
                // Rows with fixed content use EmptyViewHolder; the section header title is filled
                // in later by looking it up on itemView.
                return new EmptyViewHolder(viewItem);
            case KEYWORD:
                viewItem = LayoutInflater.from(context).inflate(R.layout.viewholder_following_edit_pill, parent, false);
                return new FollowingPillViewHolder(viewItem);
            case SEARCH_KEYWORD_RESULT:
                viewItem = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_seller, parent, false);
                return new PersonalizeKeywordViewHolder(viewItem);
            case SEARCH_NO_RESULTS:
                viewItem = LayoutInflater.from(context).inflate(R.layout.view_holder_no_results, parent, false);
                return new EmptyViewHolder(viewItem);
            case SEARCH_RESULTS_HEADER:
                viewItem = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_keyword_search_section_header, parent, false);
                return new EmptyViewHolder(viewItem);
            case MAIN_HEADER:
            default:
                viewItem = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_keyword_header, parent, false);
                return new EmptyViewHolder(viewItem);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions outside the current list are ignored instead of throwing.
        if (position < 0 || position >= viewTypes.size()) {
            return;
        }

        BaseType viewType = viewTypes.get(position);
        // Only three row types need binding; the no-results, search header and main header layouts
        // are shown as inflated. Each instanceof check skips binding when a model's class does not
        // match the type it reports.
        switch (viewType.getViewType()) {
            case SECTION_HEADER:
                if (viewType instanceof PersonalizeKeywordSectionHeaderType) {
                    PersonalizeKeywordSectionHeaderType sectionHeaderItem = (PersonalizeKeywordSectionHeaderType) viewType;

                    // Relies on the section header layout having a LinearLayout root that contains
                    // section_title.
                    final LinearLayout layout = (LinearLayout) holder.itemView;
                    final TextView titleText = (TextView) layout.findViewById(R.id.section_title);

                    // The title is set through Heap's wrapper for TextView.setText.
                    HeapInternal.suppress_android_widget_TextView_setText(titleText, sectionHeaderItem.getHeaderText());
                }
                break;
            case KEYWORD:
                if (viewType instanceof PersonalizeKeywordType) {
                    // The listener is passed as is, so it is null if setListener has not been
                    // called yet.
                    PersonalizeKeywordType keywordItem = (PersonalizeKeywordType) viewType;
                    ((FollowingPillViewHolder) holder).bindItem(keywordItem.getKeyword(), listener);
                }
                break;
            case SEARCH_KEYWORD_RESULT:
                if (viewType instanceof PersonalizeSearchKeywordType) {
                    // Search-result rows get the same listener as keyword pills, so a tap in
                    // either section reaches the same handler.
                    PersonalizeSearchKeywordType searchKeywordResultItem = (PersonalizeSearchKeywordType) viewType;
                    ((PersonalizeKeywordViewHolder) holder).bind(searchKeywordResultItem.getFollowingItem(), listener);
                }
                break;
        }
    }

    /**
     * One listener is shared by every pill and search-result row bound after this call.
     */
    public void setListener(EditFollowingAdapter.EditFollowingPillClickListener listener) {

        this.listener = listener;
    }

    /**
     * Stores the caller's list itself rather than a copy, then redraws every row. Later changes
     * the caller makes to that list are not announced until the next call.
     */
    public synchronized void setViewTypes(List<BaseType> viewTypes) {
        this.viewTypes = viewTypes;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each model's hashCode, and no row model here overrides hashCode, so a
        // rebuilt model gets a new id even when it equals the old one.
        return viewTypes.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type drives both the layout chosen and the binding path.
        return viewTypes.get(position).getViewType();
    }

    public BaseType getItem(int position) {
        return viewTypes.get(position);
    }

    /**
     * Root row model: type -1, and equal to any BaseType. Subclasses call this first and then
     * narrow the match by their own class and payload.
     */
    public static class BaseType {
        public int getViewType() {
            return -1;
        }

        @Override
        public boolean equals(Object obj) {
            // Example: new BaseType().equals(keywordRow) is true, while keywordRow.equals(new
            // BaseType()) is false because the subclass also checks its own class.
            return obj instanceof BaseType;
        }
    }

    public static class PersonalizeKeywordSectionHeaderType extends BaseType {
        public String headerText;

        public PersonalizeKeywordSectionHeaderType(String headerText) {
            super();
            this.headerText = headerText;
        }

        public String getHeaderText() {
            return headerText;
        }

        @Override
        public int getViewType() {
            return SECTION_HEADER;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof PersonalizeKeywordSectionHeaderType)) {
                return false;
            }

            // Objects.equals lets two headers whose text is null compare equal.
            return Objects.equals(getHeaderText(), ((PersonalizeKeywordSectionHeaderType) obj).getHeaderText());
        }
    }

    public static class PersonalizeKeywordType extends BaseType {
        private FollowingItem keyword;

        public PersonalizeKeywordType(FollowingItem keyword) {
            super();
            this.keyword = keyword;
        }

        @Override
        public int getViewType() {
            return KEYWORD;
        }

        public FollowingItem getKeyword() {
            return keyword;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof PersonalizeKeywordType)) {
                return false;
            }

            // Keyword rows match when their FollowingItem objects are equal by
            // FollowingItem.equals.
            return Objects.equals(((PersonalizeKeywordType) obj).getKeyword(), getKeyword());
        }
    }

    public static class PersonalizeKeywordSearchSectionHeaderType extends BaseType {
        @Override
        public int getViewType() {
            return SEARCH_RESULTS_HEADER;
        }

        @Override
        public boolean equals(Object obj) {
            // This has no payload, so any two search headers are equal; it does not call
            // super.equals.
            if (!(obj instanceof PersonalizeKeywordSearchSectionHeaderType)) {
                return false;
            }

            return true;
        }
    }

    public static class PersonalizeKeywordNoResultsType extends BaseType {
        @Override
        public int getViewType() {
            return SEARCH_NO_RESULTS;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof PersonalizeKeywordNoResultsType)) {
                return false;
            }

            // Any two no-results rows are equal.
            return true;
        }
    }

    public static class PersonalizeSearchKeywordType extends BaseType {

        private FollowingItem followingItem;

        public PersonalizeSearchKeywordType(FollowingItem followingItem, boolean isSelected) {
            super();
            this.followingItem = followingItem;
            // Writes isSelected onto the passed item itself. The fragment passes a clone, so its
            // own suggestion list keeps its state.
            this.followingItem.isSelected = isSelected;
        }

        public FollowingItem getFollowingItem() {
            return followingItem;
        }

        /**
         * Replaces the item but does not apply a selection state to it.
         */
        public void setFollowingItem(FollowingItem followingItem) {
            this.followingItem = followingItem;
        }

        @Override
        public int getViewType() {
            return SEARCH_KEYWORD_RESULT;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof PersonalizeSearchKeywordType)) {
                return false;
            }

            // Matches by display name ignoring case, so "Silver" equals "silver". Both items and
            // this row's display name must be non-null.
            return ((PersonalizeSearchKeywordType)obj).getFollowingItem().getDisplayName().equalsIgnoreCase(getFollowingItem().getDisplayName());
        }
    }

    public static boolean safeEquals(Object a, Object b) {
        // Null-tolerant equality: two nulls are equal, and null never equals a non-null value.
        return Objects.equals(a, b);
    }
}
