/*
 * Scroll listener that drives paged loading and optionally a floating action button. Each
 * onScrolled call caches the layout manager by type, finds the last visible position and calls the
 * subclass's loadNextPage once that position crosses loadThreshold of the item count. It sets
 * loading first, so no further load fires until the owner calls setLoading(false) or reset(). The
 * same pass hides or shows the button by scroll direction, and hideFABRunnable, posted with a
 * delay after scrolling stops or a touch on the button ends, hides it.
 */
package com.telveza.invaluable.listener;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BaseEndlessListener extends RecyclerView.OnScrollListener {

    private FloatingActionButton floatingActionButton;
    protected StaggeredGridLayoutManager staggeredGridLayoutManager;
    protected LinearLayoutManager linearLayoutManager;
    /**
     * Reused buffer for the staggered grid position queries, sized to the span count on first use.
     */
    protected int[] into;
    private FlexboxLayoutManager flexboxLayoutManager;
    protected int totalItemCount;
    protected final int PAGE_SIZE = 30;
    private boolean sellerReviewsLoading = false;
    protected int pageStart;
    /**
     * Starts at pageStart and is restored to it by reset(); this class never advances it.
     */
    protected int lastLoadedPage;
    protected boolean loading = false;
    protected Context context;
    protected RecyclerView recyclerView;

    /**
     * Fraction of the total item count the last visible position must reach before the next page
     * is requested.
     */
    protected double loadThreshold = 0.7;

    public BaseEndlessListener(Context context, RecyclerView recyclerView, int pageStart) {
        this.recyclerView = recyclerView;
        this.pageStart = pageStart;
        this.lastLoadedPage = pageStart;
        // Only the application context is kept, so the listener does not hold the Activity passed
        // in; a null context leaves the field null.
        if (context != null)
            this.context = context.getApplicationContext();
    }

    public BaseEndlessListener(Context context, RecyclerView recyclerView, int pageStart, FloatingActionButton fab) {
       this(context, recyclerView, pageStart);
       floatingActionButton = fab;
       if (floatingActionButton != null) {
           floatingActionButton.setOnTouchListener((view, motionEvent) -> {
               // ACTION_UP and ACTION_CANCEL schedule a hide 600 ms later, and any other action
               // (down, move) cancels a pending hide, so the button stays while pressed; returning
               // false lets the button's own click handling run.
               switch (motionEvent.getAction()) {
                   case MotionEvent.ACTION_UP:
                   case MotionEvent.ACTION_CANCEL:
                       fab.postDelayed(hideFABRunnable, 600);
                       break;
                   default:
                       fab.removeCallbacks(hideFABRunnable);
                       break;
               }
               return false;
           });
       }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Everything below reads the recyclerView field, not the view parameter.
        super.onScrolled(recyclerView, dx, dy);
        totalItemCount = recyclerView.getLayoutManager().getItemCount();
        //checks if we've hit the threshold to make another load call
        int itemsRemainingBeforeScrollThreshold = (int) (totalItemCount * loadThreshold);

        // Each manager is cached on its first match; the staggered grid is checked first when
        // picking the last visible position.
        if (staggeredGridLayoutManager == null && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        }

        if (linearLayoutManager == null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }

        if (flexboxLayoutManager == null && recyclerView.getLayoutManager() instanceof FlexboxLayoutManager) {
            flexboxLayoutManager = (FlexboxLayoutManager) recyclerView.getLayoutManager();
        }

        int lastVisibleItem = 0;

        if (staggeredGridLayoutManager != null) {
            if (into == null) {
                into = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            // Only the first span's last visible position is used.
            lastVisibleItem = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPositions(into)[0];
        } else if (linearLayoutManager != null)
            lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        else if (flexboxLayoutManager != null)
            lastVisibleItem = ((FlexboxLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        // Because loading stays true until setLoading(false) or reset(), each threshold crossing
        // yields one loadNextPage call.
        if (!loading && (lastVisibleItem + 1) >= itemsRemainingBeforeScrollThreshold && itemsRemainingBeforeScrollThreshold > 0) {
            loading = true;
            loadNextPage();
        }

        determineFABVisibility(dy);
    }

    private void determineFABVisibility(int dy) {
        if (floatingActionButton == null) return;
        // Any forward scroll hides the button, and backward scrolls of 10 pixels or less leave it
        // unchanged.
        if (dy > 0) {
            floatingActionButton.hide();
        } else if (dy < -10) {
            int firstVisibleItem = -1;
            // whichLayout is the lowest first visible position at which the button may show: 1 for
            // linear and 2 for staggered. With linear and item 0 at the top, 0 < 1 hides it, and
            // with only a flexbox manager both values stay -1, so it shows.
            int whichLayout = -1;
            if (staggeredGridLayoutManager != null && into != null) {
                whichLayout = 2;
                firstVisibleItem = staggeredGridLayoutManager.findFirstVisibleItemPositions(into)[0];
            } else if (linearLayoutManager != null) {
                whichLayout = 1;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            }
            if (firstVisibleItem < whichLayout) {
                floatingActionButton.hide();
            } else {
                // A pending hide is cancelled first so it cannot hide the button right after it is
                // shown.
                floatingActionButton.removeCallbacks(hideFABRunnable);
                floatingActionButton.show();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (floatingActionButton != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // When scrolling stops, the button hides after 1200 ms unless a later show or touch
            // cancels it.
            floatingActionButton.postDelayed(hideFABRunnable,1200);
        }
    }

    private final Runnable hideFABRunnable = new Runnable() {
        @Override
        public void run() {
            floatingActionButton.hide();
        }
    };


    /**
     * Resets the loading state back to the starting page
     */
    public void reset() {
        this.loading = false;
        this.totalItemCount = 0;
        this.lastLoadedPage = pageStart;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Defines the process for actually loading more data based on page
     */
    protected abstract void loadNextPage();


}
