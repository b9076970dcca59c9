/*
 * Links a RecyclerView and a draggable bar in both directions. List scrolls reach scrollListener,
 * which turns the scroll offset into a fraction for setHandlePosition. Touches on the bar go
 * through scrollListTo, which moves the handle and scrolls the list. handleGrabbed blocks the
 * scroll path during a drag so the two paths do not fight. setRecyclerView and setViewProvider
 * must both be called before touches are handled.
 */
package com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview.viewprovider.ViewBehavior;

/**
 * A horizontal scroll bar for a RecyclerView: the handle follows the list's scroll position, and
 * dragging along the bar scrolls the list to the matching item. When the adapter provides them,
 * the handle shows the drawable and carries the section title of the current position.
 */
public class FastScroller extends FrameLayout {

    private RecyclerView recyclerView;
    private View handle;
    private ViewBehavior handleBehavior;
    /**
     * True from touch down to up or cancel. While it is set, list scroll events do not move the
     * handle.
     */
    private boolean handleGrabbed;
    /**
     * -1 means no item has been shown yet, so the first update always applies the drawable and the
     * title.
     */
    private int currentPosition = -1;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Only idle and dragging are passed on to the behavior; settling is ignored.
            if (handleBehavior == null)
                return;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                handleBehavior.onScrollFinished();
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                handleBehavior.onScrollStarted();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (!handleGrabbed) {
                // Scrollable distance. For example, a range of 3000 with an extent of 1000 gives
                // 2000, and an offset of 1000 gives a fraction of 0.5. When the content fits, the
                // range is 0 or less and the fraction becomes 0.
                int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
                float proportion = range <= 0 ? 0f : recyclerView.computeHorizontalScrollOffset() / (float) range;
                setHandlePosition(proportion);
            }
        }
    };

    public FastScroller(Context context) {
        super(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            // Detaches from the previous list so the handle is not driven by two lists.
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setViewProvider(LiveAuctionScrollViewProvider viewProvider) {
        // Drops the previous handle before adding the new one.
        removeAllViews();
        handle = viewProvider.provideHandleView(this);
        handleBehavior = viewProvider.provideHandleBehavior();
        addView(handle);
        // Reset so the new handle gets its drawable and title on the next position update.
        currentPosition = -1;
        // Posted because the bar's width may still be 0 before layout. Afterwards the handle is
        // placed at the start.
        post(() -> setHandlePosition(0f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a handle or a list, touches get the default FrameLayout handling.
        if (handle == null || recyclerView == null)
            return super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleGrabbed = true;
                if (handleBehavior != null)
                    handleBehavior.onHandleGrabbed();
                // Keeps parent views from taking over the drag while the handle is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollListTo(event.getX());
                // Returning true on down is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollListTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleGrabbed = false;
                if (handleBehavior != null)
                    handleBehavior.onHandleReleased();
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the handle under the finger and scrolls the list to the item at the same share of its
     * length.
     */
    private void scrollListTo(float x) {
        int track = getWidth() - handle.getWidth();
        // Centers the handle under the finger and clamps the result to 0..1. For example, a 500 px
        // bar with a 100 px handle has a 400 px track. x = 250 gives (250 - 50) / 400 = 0.5, and x
        // = 20 gives a negative value that is clamped to 0.
        float proportion = track <= 0 ? 0f : Math.max(0f, Math.min(1f, (x - handle.getWidth() / 2f) / track));
        setHandlePosition(proportion);

        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0)
            return;
        int position = getPosition(proportion, adapter.getItemCount());
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A LinearLayoutManager puts the item at the start edge with offset 0. Other managers only
        // bring the item into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private void setHandlePosition(float proportion) {
        if (handle == null)
            return;
        // The handle's x runs across the track, from 0 to the bar width minus the handle width.
        handle.setX(proportion * Math.max(0, getWidth() - handle.getWidth()));

        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0)
            return;
        int position = getPosition(proportion, adapter.getItemCount());
        // Skips the drawable and title work while the item under the handle is unchanged.
        if (position == currentPosition)
            return;
        currentPosition = position;
        // The drawable is applied only when the adapter provides one and the handle is an
        // ImageView.
        if (adapter instanceof SectionHandleBarDrawableProvider && handle instanceof ImageView) {
            ((ImageView) handle).setImageResource(((SectionHandleBarDrawableProvider) adapter).getHandleBarRes(position));
        }
        if (adapter instanceof SectionTitleProvider) {
            handle.setContentDescription(((SectionTitleProvider) adapter).getSectionTitle(position));
        }
    }

    private static int getPosition(float proportion, int itemCount) {
        // Maps the fraction to an index, clamped to the last item. For example, 0.5 of 7 items
        // gives (int) 3.5 = 3, and 1.0 gives 7, which is clamped to 6.
        return Math.min(itemCount - 1, (int) (proportion * itemCount));
    }
}
