/*
 * Fills the header row of the search results list: a title, an item count, and a follow button,
 * plus a sort control in keyword mode. The adapter calls bindItem with the header data and two
 * listeners. bindItem also stores the search mode and followed state that the follow button click
 * and updateFollowedButton rely on. A follow click flips the stored state, reports it, updates the
 * label and icon, and disables the button until the next bind.
 */
package com.telveza.invaluable.fragment.search.searchcategory;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.util.AppUtils;

/**
 * Several views are looked up by id in the constructor, so the layout being bound must contain
 * them.
 */
public class SearchResultsHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView itemCountTextView;
    private TextView titleTextView;

    private FrameLayout followButtonContainer;
    private View followButton;
    private TextView followTextView;
    private ImageView followIcon;

    private LinearLayout sortLayout;
    private TextView sortTextView;
    private ImageView sortChevron;
    /**
     * Local copy of the followed state, flipped by each follow click without waiting for a new
     * bind.
     */
    private boolean isFollowed;
    /**
     * Set on each bind; decides which pair of follow strings updateFollowedButton uses.
     */
    private boolean isKeywordSearch;
    private LinearLayout sortOptionLayout;
    private ImageView imageView;

    /**
     * The sort views are looked up here but are only touched in keyword mode.
     */
    public SearchResultsHeaderViewHolder(View itemView) {
        super(itemView);
        itemCountTextView = itemView.findViewById(R.id.item_count);
        titleTextView = itemView.findViewById(R.id.keyword);
        followButtonContainer = itemView.findViewById(R.id.follow_layout);
        followButton = itemView.findViewById(R.id.follow_bg_layout);
        followTextView = itemView.findViewById(R.id.follow);
        followIcon = itemView.findViewById(R.id.follow_icon);

        sortLayout = itemView.findViewById(R.id.sort_layout);
        sortTextView = itemView.findViewById(R.id.sort);
        sortChevron = itemView.findViewById(R.id.sort_chevron);
    }

    /**
     * Must run before updateFollowedButton is called from outside, since that method reads the
     * search mode stored here.
     */
    public void bindItem(long itemCount, String searchTitle, boolean followed, boolean isKeyword, boolean showFollow, FilterOption selectedSortOption, SortOptionClickListener sortOptionClickListener, FollowButtonClickListener followButtonClickListener) {
        Context context = itemCountTextView.getContext();
        isKeywordSearch = isKeyword;
        isFollowed = followed;

        // The title is hidden whenever a sort option is given, so it only shows when
        // selectedSortOption is null.
        titleTextView.setText(isKeyword ? String.format(context.getString(R.string.search_results_items_for), searchTitle) : String.format(context.getString(R.string.search_results_items_in), searchTitle));
        titleTextView.setVisibility(selectedSortOption == null ? View.VISIBLE : View.GONE);
        // Keyword mode reads the sort option's name, so it requires a non-null selectedSortOption.
        if (isKeyword) {
            // A count of exactly 1 gets its own string; any other count, 0 included, is formatted
            // by AppUtils.getNumberWithCommas.
            itemCountTextView.setText(itemCount == 1 ? context.getString(R.string.one_item) : String.format(context.getString(R.string.search_results_x_items_without_parenthesis), AppUtils.getNumberWithCommas(itemCount)));
            // The chevron is reset to collapsed on every bind; a tap switches it to expanded
            // before asking the listener, and it stays expanded until the row is bound again.
            sortChevron.setImageResource(R.drawable.ic_collapsed);
            sortTextView.setText("Sort: " + selectedSortOption.getName());
            sortLayout.setOnClickListener(v -> {
                sortChevron.setImageResource(R.drawable.ic_expanded);
                if (sortOptionClickListener != null) {
                    sortOptionClickListener.onSortRequested();
                }
            });
        } else {
            // Outside keyword mode, exactly 1 and exactly 10,000 have their own strings; for
            // example, 9,999 goes through the formatted string instead.
            itemCountTextView.setText(itemCount == 1 ? context.getString(R.string.search_results_one_item) : itemCount == 10_000 ? context.getString(R.string.search_results_10000_items) : String.format(context.getString(R.string.search_results_x_items), AppUtils.getNumberWithCommas(itemCount)));
        }

        // The follow container is hidden on every bind, yet the button still gets its listener and
        // state.
        followButtonContainer.setVisibility(View.GONE);
        // Re-enabled on each bind, because a click disables the button to block repeated taps.
        followButton.setClickable(true);
        // Without a listener a tap changes nothing, not even the stored state.
        followButton.setOnClickListener(v -> {
            if (followButtonClickListener != null) {
                followButton.setClickable(false);
                // For example, a row bound with followed false becomes true on the first tap, so
                // the listener receives true and the label switches to its following text.
                isFollowed = !isFollowed;
                followButtonClickListener.onFollowRequested(isFollowed);
                updateFollowedButton(isFollowed);
            }
        });
        AppUtils.addScaleAnimationOnTouch(followButton, followButtonContainer);
        // Shows the state passed in, which matches the stored one right after binding.
        updateFollowedButton(followed);
    }

    /**
     * Picks the label from the search mode and the given state, and the icon from the state alone.
     */
    public void updateFollowedButton(boolean followed) {
        if (isKeywordSearch) {
            followTextView.setText(followed ? followTextView.getContext().getString(R.string.following_keyword) : followTextView.getContext().getString(R.string.follow_keyword));
        } else
            followTextView.setText(followed ? followTextView.getContext().getString(R.string.following) : followTextView.getContext().getString(R.string.follow_category));

        followIcon.setImageResource(followed ? R.drawable.ic_following_seller : R.drawable.ic_follow_seller);
    }

    /**
     * Receives the new followed state after the flip.
     */
    public interface FollowButtonClickListener {
        void onFollowRequested(boolean followed);
    }


    /**
     * Called after the chevron has switched to expanded.
     */
    public interface SortOptionClickListener {
        void onSortRequested();
    }


}
