/*
 * Binds one followed section (artists, sellers, keywords or categories) on top of the shared lot
 * preview row. The parent bind fills the lots and the total, then this class flattens the card and
 * shows one of three states: the lot list, an error message, or a first-load progress layout.
 * Loading overrides the other two. The view-all and edit links report back through
 * EditFollowingSectionListener.
 */
package com.telveza.invaluable.fragment.myinvaluable.following.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.LotsPreviewViewHolder;
import com.telveza.invaluable.fragment.myinvaluable.following.FollowingAdapter;
import com.telveza.invaluable.util.AppUtils;

import java.util.List;

public class FollowingLotsPreviewViewHolder extends LotsPreviewViewHolder {

    /**
     * Header for a single followed item, shown when showItemTitle is true.
     */
    private TextView followingItemTitle;
    private TextView followingViewAll;
    private TextView followingSectionCount;
    private LinearLayout followingItemLayout;

    private TextView followingNoResultsTextView;
    private LinearLayout followingFirstLoadProgressLayout;

    private LinearLayout editButtonLayout;
    private TextView editButton;

    public FollowingLotsPreviewViewHolder(View itemView) {
        super(itemView);

        followingItemTitle = itemView.findViewById(R.id.following_section_title);
        followingSectionCount = itemView.findViewById(R.id.following_section_count);
        followingViewAll = itemView.findViewById(R.id.following_view_all);
        followingItemLayout = itemView.findViewById(R.id.following_section_title_layout);

        followingNoResultsTextView = itemView.findViewById(R.id.following_no_results);
        followingFirstLoadProgressLayout = itemView.findViewById(R.id.following_first_load_layout);

        editButtonLayout = itemView.findViewById(R.id.edit_following_layout);
        editButton = itemView.findViewById(R.id.edit);
    }

    public void bindItem(LotsSectionType lotsSectionType, String title, String followingRef,
                         List<Lot> lotList, int totalCount, int sectionCount, boolean isLoading,
                         boolean showTitle, boolean showItemTitle, String errorMessage,
                         FollowingAdapter.EditFollowingSectionListener editFollowingSectionListener,
                         HomeAdapter.LotClickListener lotsPreviewClickListener) {

        // The parent receives the total as a string, for example 42 becomes "42", along with fixed
        // flag values.
        super.bindItem(lotsSectionType, lotList, String.valueOf(totalCount),
                true, false, false, lotsPreviewClickListener);

        cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(), R.color.white));
        cardView.setElevation(0f);
        // The cast requires the card's layout params to be RecyclerView.LayoutParams. Top and
        // bottom margins are zeroed so consecutive sections stack without gaps.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cardView.getLayoutParams();
        params.bottomMargin = 0;
        params.topMargin = 0;
        cardView.setLayoutParams(params);

        lotsPreviewSectionTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // A non-empty errorMessage hides the lot list and shows the message in its place.
        // TextUtils.isEmpty treats null like an empty string, so a null message keeps the list.
        previewRecyclerView.setVisibility(TextUtils.isEmpty(errorMessage) ? View.VISIBLE : View.GONE);

        followingNoResultsTextView.setVisibility(TextUtils.isEmpty(errorMessage) ? View.GONE : View.VISIBLE);
        HeapInternal.suppress_android_widget_TextView_setText(followingNoResultsTextView,
                TextUtils.isEmpty(errorMessage) ? "" : errorMessage);
        followingViewAll.setPaintFlags(followingViewAll.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Keyword titles are wrapped in quotes, so a title of shoes displays as "shoes" with
        // quotation marks, while other section types show the title as given.
        HeapInternal.suppress_android_widget_TextView_setText(followingItemTitle,
                lotsSectionType == LotsSectionType.KEYWORDS ?
                String.format("\"%s\"", title) :
                title);
        // lotList must be non-null here; view-all is hidden when it has no lots.
        followingViewAll.setVisibility(lotList.isEmpty() ? View.GONE : View.VISIBLE);
        followingViewAll.setOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            if (editFollowingSectionListener != null) {
                editFollowingSectionListener.onViewAllItems(lotsSectionType, title, followingRef);
            }
        });

        // The count text is the formatted sectionCount followed by " new", and it is hidden when
        // the count is zero or negative.
        HeapInternal.suppress_android_widget_TextView_setText(followingSectionCount,
                AppUtils.getNumberWithCommas(sectionCount) + " new");
        followingSectionCount.setVisibility(sectionCount > 0 ? View.VISIBLE : View.GONE);

        followingItemLayout.setVisibility(showItemTitle ? View.VISIBLE : View.GONE);

        // When loading, the header shows the section type's name instead of the item title, and
        // the list, the error message and the item header are all hidden. The switch has no
        // default case, so any other enum value leaves the header text as it was.
        if (isLoading) {
            Context context = lotsPreviewSectionTitle.getContext();
            switch (lotsSectionType) {
                case ARTISTS:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle,
                            context.getString(R.string.artists));
                    break;
                case SELLERS:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle,
                            context.getString(R.string.sellers));
                    break;
                case KEYWORDS:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle,
                            context.getString(R.string.keywords));
                    break;
                case CATEGORIES:
                    HeapInternal.suppress_android_widget_TextView_setText(lotsPreviewSectionTitle,
                            context.getString(R.string.categories));
                    break;
            }
            previewRecyclerView.setVisibility(View.GONE);
            followingNoResultsTextView.setVisibility(View.GONE);
            followingItemLayout.setVisibility(View.GONE);
        }
        followingFirstLoadProgressLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // The edit link appears only when the section header is shown and the section has at least
        // one followed entry.
        editButtonLayout.setVisibility(showTitle && totalCount > 0 ? View.VISIBLE : View.GONE);
        editButton.setPaintFlags(editButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        editButtonLayout.setOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            if (editFollowingSectionListener != null) {
                // totalCount is captured at bind time, so the listener receives the value from the
                // most recent bind.
                editFollowingSectionListener.onEditSection(lotsSectionType, totalCount);
            }
        });
    }
}
