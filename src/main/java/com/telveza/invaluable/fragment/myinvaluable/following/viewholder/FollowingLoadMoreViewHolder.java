/*
 * Footer row of a following section that shows an underlined load-more or load-less link and
 * replaces it with a progress bar while the listener loads.
 */
package com.telveza.invaluable.fragment.myinvaluable.following.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.myinvaluable.following.FollowingAdapter;

public class FollowingLoadMoreViewHolder extends RecyclerView.ViewHolder {

    private TextView loadMoreTextView;
    private ProgressBar loadProgressBar;

    public FollowingLoadMoreViewHolder(View itemView) {
        super(itemView);
        loadMoreTextView = itemView.findViewById(R.id.load_more_text);
        loadProgressBar = itemView.findViewById(R.id.load_progress);
    }

    /**
     * isLoadMore picks the label (true gives load_more, false gives load_less) and is passed back
     * unchanged to the listener. Each bind resets the row to link visible and progress hidden, so
     * a recycled row that was left spinning after an earlier click shows the link again.
     */
    public void bindItem(LotsSectionType lotSectionType, boolean isLoadMore, FollowingAdapter.LoadMoreClickListener loadMoreClickListener) {
        loadMoreTextView.setOnClickListener(v -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            // With no listener the click does nothing, and the link stays visible.
            if (loadMoreClickListener != null) {
                loadProgressBar.setVisibility(View.VISIBLE);
                loadMoreTextView.setVisibility(View.GONE);
                loadMoreClickListener.onLoadMore(lotSectionType, isLoadMore);
            }
        });
        loadProgressBar.setVisibility(View.GONE);
        loadMoreTextView.setVisibility(View.VISIBLE);
        loadMoreTextView.setPaintFlags(loadMoreTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        HeapInternal.suppress_android_widget_TextView_setText(loadMoreTextView,
                isLoadMore ? loadMoreTextView.getContext().getString(R.string.load_more) :
                loadMoreTextView.getContext().getString(R.string.load_less));
    }

}
