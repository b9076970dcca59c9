/*
 * Shows the signed-in member's bids in a two-column staggered grid, either current or past
 * depending on the flag passed to setCurrent before the views are bound. fetchNewBids asks
 * asyncService for a page of bids. When onMyCurrentBidsRefreshed or onMyPastBidsRefreshed fires
 * for the active mode, updateRecyclerViewData rebuilds the rows from the lists stored in
 * subscriptionService. allLots, viewTypes and totalElementsToFetch are shared by the scroll
 * listener, the refresh callbacks and the update handlers. Pull-to-refresh and a successful bid
 * cancel reset paging and reload page 0. Watch, lot and bid notifications patch the stored lots
 * and redraw the grid.
 */
package com.telveza.invaluable.fragment.myinvaluable.mybids;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCurrentAndPastBidsFragment extends BaseFragment implements Interfaces.MyCurrentBidsRefreshed, Interfaces.MyPastBidsRefreshed, Interfaces.WatchLotUpdated, Interfaces.LotUpdated, Interfaces.LotBidPlaced, RecommendedLotViewHolder.OnMoreClickListener {

    protected RecyclerView recyclerView;

    protected LinearLayout emptyLayout;

    protected ImageView noBidsIcon;

    protected TextView noBidsText;

    protected ProgressBar progressBar;

    protected SwipeRefreshLayout pullToRefreshView;

    /**
     * Selects current or past mode. init reads it for the empty-state text and the adapter flags,
     * so it must be set first. Each refresh callback ignores data for the other mode.
     */
    private boolean current;
    protected final int MAX_COLUMN_NUM = 2;

    /**
     * fetchNewBids treats page 0 as a fresh load and clears the known total.
     */
    private final int PAGE_START = 0;
    /**
     * Rows handed to the adapter: a count header, then one row per lot, plus a spinner row
     * appended while a further page loads.
     */
    private final List<HomeAdapter.HomeItemType> viewTypes = new ArrayList<>();

    protected HomeAdapter adapter;
    private MyBidsEndlessScrollListener endlessScrollListener;

    /**
     * Lots shown in the active mode, re-copied from subscriptionService on every rebuild. The
     * endless listener compares its size with totalElementsToFetch to decide whether more pages
     * exist.
     */
    private final List<Lot> allLots = new ArrayList<>();

    /**
     * Set as soon as any cancel is attempted, even one that fails. onDetach uses it to ask for a
     * delayed bid-count update.
     */
    private boolean userCanceledBid = false;
    /**
     * -1 means the server total is unknown. Because allLots.size() < -1 can never hold, no further
     * page loads until a refresh callback supplies the count.
     */
    private int totalElementsToFetch = -1;

    /**
     * Runs from onViewChanged once the view fields are bound. It configures the adapter and its
     * click handlers, the grid layout, endless scrolling and pull-to-refresh.
     */
    public void init() {
        noBidsIcon.setImageResource(R.drawable.ic_no_bids);
        HeapInternal.suppress_android_widget_TextView_setText(noBidsText,
                current ? getString(R.string.no_current_bids) : getString(R.string.no_past_bids));

        adapter = new HomeAdapter(getActivity(), getChildFragmentManager());
        adapter.setShowLotTitle(true);
        adapter.setIsPastLotsScreen(!current);
        adapter.setCurrentBidsScreen(current);
        adapter.setHighBidBadgeClickListener(() -> AppUtils.showLCBHighBidderAlert(getActivity()));
        recyclerView.setAdapter(adapter);

        // Acts only while the host is a running MainActivity. A lot row with a lotRef is stored as
        // the current lot before its detail screen opens.
        adapter.setListener(pos -> {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing() || activity instanceof MainActivity == false) {
                return;
            }

            HomeAdapter.HomeItemType item = adapter.getItem(pos);
            if (item instanceof HomeAdapter.FeaturedViewPagerType) {
                ((HomeAdapter.FeaturedViewPagerType) item).getFeaturedItems();
            } else if (item instanceof HomeAdapter.RecommendedLotType) {
                HomeAdapter.RecommendedLotType recommended = (HomeAdapter.RecommendedLotType) item;
                Lot lot = recommended.getItem();
                if (lot != null && lot.lotRef != null) {
                    subscriptionService.setCurrentLot(lot);
                    ((MainActivity) activity).showLotDetailScreen(ActionSource.MY_ACCOUNT, lot);
                }
            }
        });

        adapter.setMoreClickListener(this);

        // A logged-in user's watch toggle is sent at once. Otherwise the toggle is queued with
        // pendingActionService and the sign-in screen is shown.
        adapter.setFavoriteClickListener((existingLotRef, watchValue) -> {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing() || !(activity instanceof MainActivity)) {
                return;
            }

            // A missing login preference counts as logged out.
            Boolean isLoggedIn = prefs.isLoggedIn().getOr(false);
            if (isLoggedIn) {
                pendingActionService.watchLot(ActionSource.MY_ACCOUNT, existingLotRef, watchValue);
            } else {
                pendingActionService.queueWatchLot(ActionSource.MY_ACCOUNT, existingLotRef, watchValue);
                ((MainActivity) activity).showSSOScreen();
            }
        });

        adapter.setPayInvoiceClickListener(new RecommendedLotViewHolder.OnPayInvoiceClickListener() {
            @Override
            public void onPayInvoiceButtonClicked(Lot lot) {
                showInvoicePaymentScreen(lot);
            }

            @Override
            public void onPreparingInvoiceTextClicked() {
                AppUtils.showPreparingInvoiceAlert(getActivity());
            }
        });

        // The animator is cleared so the notifyItemChanged calls made on watch updates redraw rows
        // without change animations.
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(MAX_COLUMN_NUM, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(sglm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(50);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(MAX_COLUMN_NUM, 50);
        recyclerView.setItemAnimator(null);

        setupEndlessListener();
        setupPullToRefresh();
    }

    private void setupEndlessListener() {

        // The listener keeps lastLoadedPage, and loadNextPage pre-increments it, so the first
        // scroll-triggered load requests page 1 after page 0.
        endlessScrollListener = new MyBidsEndlessScrollListener(getActivity(), recyclerView);
        recyclerView.addOnScrollListener(endlessScrollListener);
        recyclerView.setItemAnimator(null);
    }

    private void setupPullToRefresh() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        // reset also empties allLots. Fetching page 0 then clears the total so the next refresh
        // callback records it again.
        pullToRefreshView.setOnRefreshListener(() -> {
            endlessScrollListener.reset();
            fetchNewBids(0, null);
        });
    }

    /**
     * Rows are rebuilt from subscriptionService's stored lists, not from a response, so every
     * caller must first update those lists. Clearing viewTypes also drops any spinner row. The
     * layout manager state is saved before the rows are swapped and restored after, which keeps
     * the scroll position.
     */
    protected void updateRecyclerViewData() {

        if (recyclerView == null) {
            return;
        }

        // save the layout manager state to restore the scroll position
        Parcelable recyclerViewState = null;
        if (recyclerView != null) {
            recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
        }

        viewTypes.clear();
        allLots.clear();

        if (current) {
            List<Lot> currentBids = subscriptionService.getCurrentMemberBids();
            allLots.addAll(currentBids);
        } else {
            List<Lot> pastBids = subscriptionService.getPastMemberBids();
            allLots.addAll(pastBids);
        }

        if (!allLots.isEmpty()) {
            // The header receives totalElementsToFetch, which is still -1 if no count has arrived
            // yet.
            viewTypes.add(new HomeAdapter.LotCountType(totalElementsToFetch));
            for (Lot lot : allLots) {
                viewTypes.add(new HomeAdapter.RecommendedLotType(lot, true));
            }
        }

        // With no rows, the grid is hidden and the empty layout and its icon are shown instead.
        pullToRefreshView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(viewTypes.isEmpty() ? View.VISIBLE : View.GONE);
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            animateEmptyLogo(true);
        }

        adapter.setViewTypes(viewTypes);
        progressBar.setVisibility(View.GONE);

        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    /**
     * Both stored lists are updated so the other mode also sees the change. Visible rows are then
     * matched by lotRef, ignoring case, and each match is redrawn at its own index.
     */
    @Override
    public void onWatchLotUpdated(String existingLotRef, boolean watchValue) {

        AppUtils.updateLotWatchValue(subscriptionService.getCurrentMemberBids(), existingLotRef, watchValue);
        AppUtils.updateLotWatchValue(subscriptionService.getPastMemberBids(), existingLotRef, watchValue);

        for (HomeAdapter.HomeItemType type : viewTypes) {
            if (type instanceof HomeAdapter.RecommendedLotType) {
                HomeAdapter.RecommendedLotType recommended = (HomeAdapter.RecommendedLotType) type;
                if (recommended.getItem() != null && recommended.getItem().getLotRef() != null && recommended.getItem().getLotRef().equalsIgnoreCase(existingLotRef)) {
                    recommended.getItem().lotStatus.watchingLot = watchValue;
                    adapter.notifyItemChanged(viewTypes.indexOf(type));
                }
            }
        }
    }

    /**
     * Finds the first lot whose lotRef matches, ignoring case. The matched lot is replaced, and
     * allLots is written back to subscriptionService before redrawing, because
     * updateRecyclerViewData re-reads the service and would otherwise discard the replacement.
     */
    @Override
    public void onLotUpdated(Lot updatedLot) {
        if (allLots == null || updatedLot == null) {
            return;
        }

        Lot found = null;
        for (Lot lot : allLots) {
            if (lot.getLotRef() != null && lot.getLotRef().equalsIgnoreCase(updatedLot.getLotRef())) {
                found = lot;
                break;
            }
        }

        if (found != null) {
            // keep the stored seller phone, estimate text and start date
            updatedLot.sellerPhoneNumber = found.getSellerPhoneNumber();
            updatedLot.lotEstimateText = found.getLotEstimateText();
            updatedLot.startDate = found.getStartDate();

            int foundIndex = allLots.indexOf(found);
            allLots.set(foundIndex, updatedLot);
            if (current) {
                subscriptionService.setCurrentMemberBids(null, allLots, false);
            } else {
                subscriptionService.setPastMemberBids(null, allLots, false);
            }
            updateRecyclerViewData();
        }
    }

    /**
     * The total is taken only while it is -1, i.e. from the first response after a page-0 fetch.
     * Later pages keep it. The refresh spinner is stopped before the rebuild.
     */
    @Override
    public void onMyCurrentBidsRefreshed(OASLotsResponse lotsResponse) {
        if (current) {
            if (lotsResponse != null && totalElementsToFetch == -1) {
                totalElementsToFetch = lotsResponse.getTotalElementCount();
            }
            if (pullToRefreshView != null) {
                pullToRefreshView.setRefreshing(false);
            }
            updateRecyclerViewData();
        }
    }

    /**
     * Past-mode counterpart of onMyCurrentBidsRefreshed, with the same rule for capturing the
     * total.
     */
    @Override
    public void onMyPastBidsRefreshed(OASLotsResponse lotsResponse) {
        if (!current) {
            if (lotsResponse != null && totalElementsToFetch == -1) {
                totalElementsToFetch = lotsResponse.getTotalElementCount();
            }
            if (pullToRefreshView != null) {
                pullToRefreshView.setRefreshing(false);
            }
            updateRecyclerViewData();
        }
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        HeapInternal.capture_androidx_fragment_app_Fragment_setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (noBidsIcon != null) {
            animateEmptyLogo(isVisibleToUser && viewTypes.size() == 0);
        }
    }

    /**
     * INVISIBLE hides the icon but keeps its space in the layout.
     */
    public synchronized void animateEmptyLogo(boolean visible) {
        noBidsIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Appends a temporary progress row for the page being fetched. The next updateRecyclerViewData
     * clears it along with the other rows.
     */
    private void addSpinnerToTheBottom() {
        if (recyclerView != null) {
            Parcelable recyclerViewState = null;
            if (recyclerView != null) {
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
            }

            viewTypes.add(new HomeAdapter.ProgressItemType());
            adapter.setViewTypes(viewTypes);
            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * The caller's callback is forwarded only if the fragment is still attached when the
     * background work finishes.
     */
    private void fetchNewBids(final int pageToLoad, final ApiCallback apiCallback) {

        if (pageToLoad == 0) {
            totalElementsToFetch = -1;
        }

        asyncService.getMyBids(current, pageToLoad, new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }

                if (apiCallback != null) {
                    apiCallback.onBackgroundFinished();
                }
            }
        });
    }

    /**
     * The tracked event differs for concierge and absentee bids. The progress bar shown here is
     * hidden by the error branch or by the rebuild after reloading.
     */
    private void cancelBid(Lot lot) {

        if (lot.isConciergeBid) {
            AppUtils.trackHeap(getActivity(), "INV Android My Account - Click - Cancel Concierge Bid", new HashMap<>());
        } else {
            AppUtils.trackHeap(getActivity(), "INV Android My Account - Click - Cancel Absentee Bid", new HashMap<>());
        }

        userCanceledBid = true;
        progressBar.setVisibility(View.VISIBLE);
        asyncService.deleteBid(lot.getLotRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // Clears allLots and the page counter, then reloads page 0 so the cancelled bid
                // drops out.
                endlessScrollListener.reset();
                fetchNewBids(PAGE_START, null);
            }

            @Override
            public void onError(Exception ex) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                AppUtils.showAlert(getActivity(), getString(R.string.cancel_bid_failed_title), getString(R.string.cancel_bid_failed));
            }
        });
    }

    @Override
    public void onCancelBidRequested(final Lot lot) {

        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.cancel_bid))
                .setMessage(getString(R.string.are_you_sure_cancel_bid))
                .setPositiveButton(getString(R.string.yes_cancel_bid), (dialog, whichButton) -> {
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, whichButton);
                    cancelBid(lot);
                })
                .setNegativeButton(getString(R.string.no), null).create().show();
    }

    @Override
    public void onIncreaseBidRequested(Lot lot) {
        // The lot is stored as current even when the host is not a BaseActivity and no screen
        // opens. Concierge bids go to the live concierge flow, and other bids go to the max-bid
        // screen.
        subscriptionService.setCurrentLot(lot);

        if (getActivity() instanceof BaseActivity) {

            if (lot.isConciergeBid) {
                AppUtils.trackHeap(getActivity(), "INV Android My Account - Click - Edit Concierge Bid", new HashMap<>());
                ((BaseActivity) getActivity()).setLiveConciergeBid(ActionSource.MY_ACCOUNT);
            } else {
                AppUtils.trackHeap(getActivity(), "INV Android My Account - Click - Increase Absentee Bid", new HashMap<>());
                ((BaseActivity) getActivity()).showSetLotMaxBidScreen(ActionSource.MY_ACCOUNT, true);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (userCanceledBid) {
            // refresh count in Home Menu because user might have cancelled some bids
            subscriptionService.notifySubscribersWithDelay(Interfaces.UpdateMyCurrentBidCount.class);
        }
    }

    @Override
    public void onContactSellerRequested(Lot lot) {
        AppUtils.call(getContext(), lot.sellerPhoneNumber);
    }

    @Override
    public void onLotBidPlaced(String lotRef, long maxBid) {

        for (Lot lot : allLots) {
            if (lot.getLotRef().equals(lotRef)) {
                lot.lotStatus.myMaxBid = maxBid;
                updateRecyclerViewData();
                return;
            }
        }
    }

    /**
     * Loads further pages while fewer lots are held than the server total. Example: with a total
     * of 45 and 40 lots loaded, it appends a spinner and requests the next page.
     */
    private class MyBidsEndlessScrollListener extends BaseEndlessListener {

        private MyBidsEndlessScrollListener(Context context, RecyclerView recyclerView) {
            super(context, recyclerView, 0);
        }

        @Override
        public void loadNextPage() {
            // Clearing loading lets a later scroll retry once the dependencies exist.
            if (recyclerView == null || context == null || subscriptionService == null || asyncService == null) {
                loading = false;
                return;
            }

            if (allLots.size() < totalElementsToFetch) {
                synchronized (this) {
                    MyCurrentAndPastBidsFragment.this.addSpinnerToTheBottom();

                    // loading is cleared only in this callback, so it stays set if the fragment is
                    // gone when the fetch finishes.
                    MyCurrentAndPastBidsFragment.this.fetchNewBids(++lastLoadedPage, new ApiCallback() {
                        @Override
                        public void onBackgroundFinished() {
                            if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                                return;
                            }

                            loading = false;
                        }
                    });
                }
            }
        }

        @Override
        public void reset() {
            super.reset();
            MyCurrentAndPastBidsFragment.this.allLots.clear();
        }
    }
}
