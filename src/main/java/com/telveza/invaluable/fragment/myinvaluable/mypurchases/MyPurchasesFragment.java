/*
 * Shows the member's won lots in a two-column staggered grid with pull-to-refresh, page-by-page
 * loading on scroll and an empty state. init wires the adapter and its click listeners, then
 * requests page zero; the results do not come back through that request's callback but through
 * onPurchasesRefreshed, which rebuilds the rows from subscriptionService.getMemberWonLots(). The
 * inner scroll listener asks for further pages while fewer lots are held than the total reported
 * by the first response, showing a spinner row meanwhile. Pull-to-refresh and onInvoiceReset both
 * reset the listener and refetch page zero. The views must be bound before init runs, since it
 * uses them directly.
 */
package com.telveza.invaluable.fragment.myinvaluable.mypurchases;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.catalogoas.OASMyPurchasesResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPurchasesFragment extends BaseFragment implements Interfaces.PurchasesRefreshed, Interfaces.WatchLotUpdated, Interfaces.InvoiceResetComplete {

    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout pullToRefreshView;
    protected LinearLayout emptyLayout;

    protected TextView noBidsText;
    protected ImageView noBidsIcon;

    protected ProgressBar progressBar;

    private HomeAdapter adapter;
    /**
     * PAGE_START is the page index for the first load and every refresh; MAX_COLUMN_NUM is the
     * grid's span count and is also passed as the view-type key when sizing the recycled view
     * pool.
     */
    private final int PAGE_START = 0, MAX_COLUMN_NUM = 2;
    /**
     * Rows handed to the adapter: rebuilt from scratch by updateRecyclerViewData, extended with a
     * spinner by addSpinnerToTheBottom and scanned in place by onWatchLotUpdated.
     */
    private final List<HomeAdapter.HomeItemType> viewTypes = new ArrayList<>();
    /**
     * Copy of the won lots last shown; its size is compared with totalElementsToFetch to decide
     * whether another page exists.
     */
    private final List<Lot> myPurchases = new ArrayList<>();
    /**
     * -1 means the total is not known yet. While it stays -1 the check myPurchases.size() < -1 is
     * false, so no further pages are requested.
     */
    private int totalElementsToFetch = -1;
    /**
     * Set once the first page request finishes in the background; onResume rebuilds the rows only
     * after that.
     */
    private boolean initialLoadComplete = false;

    private MyPurchasesEndlessScrollListener endlessScrollListener;

    protected void back() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Must run after the views are bound; attaches the adapter and listeners before starting the
     * first request so that results arriving later find everything in place.
     */
    public void init() {
        adapter = new HomeAdapter(getActivity(), getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        adapter.setDisplayMaxBid(false);
        adapter.setUpiBadgeClickListener(new RecommendedLotViewHolder.UPIBadgeClickListener() {
            @Override
            public void onUPIBadgeClicked() {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Invoice Past Due")
                        .setMessage("Please pay this invoice to avoid account suspension. Contact Invaluable customer care if you have any questions or concerns.")
                        .setCancelable(false)
                        .setNegativeButton("Contact Us", (dialog, which) -> {
                            ((BaseActivity) getActivity()).showContactUsPage();
                        })
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
            }
        });
        adapter.setListener(position -> {

            Activity activity = getActivity();
            // Clicks are acted on only inside a live MainActivity; other hosts ignore them.
            if (activity != null && !activity.isFinishing() && activity instanceof MainActivity) {
                HomeAdapter.HomeItemType viewType = adapter.getItem(position);
                if (viewType instanceof HomeAdapter.FeaturedViewPagerType) {
                    HomeAdapter.FeaturedViewPagerType featuredViewPagerType = (HomeAdapter.FeaturedViewPagerType) viewType;
                    featuredViewPagerType.getFeaturedItems();

                } else if (viewType instanceof HomeAdapter.RecommendedLotType) {
                    Lot item = ((HomeAdapter.RecommendedLotType) viewType).getItem();
                    if (item != null && item.lotRef != null) {
                        // The lot is stored as the current lot before the detail screen opens, and
                        // only when it has a lotRef.
                        subscriptionService.setCurrentLot(item);
                        ((MainActivity) activity).showLotDetailScreen(ActionSource.MY_ACCOUNT, item);
                    }
                }
            }
        });
        adapter.setFavoriteClickListener((lotRef, newState) -> {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && activity instanceof MainActivity) {
                // A missing login preference counts as logged out; the watch change is then queued
                // and the sign-in screen is shown instead of sending it now.
                if (prefs.isLoggedIn().getOr(false)) {
                    pendingActionService.watchLot(ActionSource.MY_ACCOUNT, lotRef, newState);
                } else {
                    pendingActionService.queueWatchLot(ActionSource.MY_ACCOUNT, lotRef, newState);
                    ((MainActivity) activity).showSSOScreen();
                }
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

        // Two vertical columns; the grid's layout state is saved and restored around every row
        // rebuild.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(MAX_COLUMN_NUM, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(50);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(MAX_COLUMN_NUM, 50);
        recyclerView.setItemAnimator(null);

        setupEndlessListener();
        setupPullToRefresh();

        // This callback only records that the first load finished; the data itself is delivered
        // through onPurchasesRefreshed.
        asyncService.getMyPurchases(PAGE_START, new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                initialLoadComplete = true;
            }
        });
    }

    private void setupEndlessListener() {
        endlessScrollListener = new MyPurchasesEndlessScrollListener(getActivity(), recyclerView);
        recyclerView.addOnScrollListener(endlessScrollListener);
        recyclerView.setItemAnimator(null);
    }

    private void setupPullToRefresh() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        pullToRefreshView.setOnRefreshListener(() -> {
            // Resetting first clears myPurchases and the listener's paging state, so scrolling
            // restarts from PAGE_START once the refreshed page arrives.
            endlessScrollListener.reset();
            asyncService.getMyPurchases(PAGE_START, null);
        });
    }

    /**
     * Saves the layout state, rebuilds every row from the service's current won lots and restores
     * the state, so replacing the rows keeps the scroll position. Example: 3 won lots with a total
     * of 10 give a LotCountType(10) header plus 3 lot rows, 4 rows in all; no lots give no rows,
     * hiding the list and showing the empty layout.
     */
    protected void updateRecyclerViewData() {

        if (recyclerView == null) {
            return;
        }

        Parcelable layoutState = null;
        if (recyclerView != null) {
            layoutState = recyclerView.getLayoutManager().onSaveInstanceState();
        }

        viewTypes.clear();
        myPurchases.clear();

        List<Lot> lots = subscriptionService.getMemberWonLots();
        myPurchases.addAll(lots);

        if (!myPurchases.isEmpty()) {
            viewTypes.add(new HomeAdapter.LotCountType(totalElementsToFetch));

            for (Lot item : myPurchases) {
                viewTypes.add(new HomeAdapter.RecommendedLotType(item, true));
            }
        }

        pullToRefreshView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(viewTypes.isEmpty() ? View.VISIBLE : View.GONE);

        if(emptyLayout.getVisibility() == View.VISIBLE) {
            // animate now
            animateEmptyLogo(true);
        }

        // With no rows the progress bar is left as it is here; onPurchasesRefreshed hides it
        // anyway after calling this.
        if (!viewTypes.isEmpty()) {
            progressBar.setVisibility(View.GONE);
        }

        adapter.setViewTypes(viewTypes);
        recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
    }

    @Override
    public void onWatchLotUpdated(String lotRef, boolean newWatchValue) {
        // The service's list is updated first so the next rebuild keeps the new watch state; then
        // each matching row is patched in place and redrawn by its index, matching lotRef without
        // regard to case.
        AppUtils.updateLotWatchValue(subscriptionService.getMemberWonLots(), lotRef, newWatchValue);

        for (HomeAdapter.HomeItemType item : viewTypes) {
            if (item instanceof HomeAdapter.RecommendedLotType) {
                HomeAdapter.RecommendedLotType lotItem = (HomeAdapter.RecommendedLotType) item;
                if (lotItem.getItem() != null && lotItem.getItem().getLotRef().equalsIgnoreCase(lotRef)) {
                    lotItem.getItem().lotStatus.watchingLot = newWatchValue;
                    adapter.notifyItemChanged(viewTypes.indexOf(item));
                }
            }
        }
    }

    @Override
    public void onPurchasesRefreshed(OASMyPurchasesResponse myPurchasesResponse) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Only the first non-null response sets the total; later refreshes keep the earlier
            // value.
            if(myPurchasesResponse != null && totalElementsToFetch == -1) {
                totalElementsToFetch = myPurchasesResponse.getTotalElementCount();
            }
            // Stops the pull-to-refresh spinner before the rows are rebuilt.
            pullToRefreshView.setRefreshing(false);
            updateRecyclerViewData();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The icon may not be bound yet when this is called; it is shown only while the page is
        // visible and has no rows.
        if (noBidsIcon != null) {
            animateEmptyLogo(isVisibleToUser && viewTypes.size() == 0);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the empty layout.
     */
    public synchronized void animateEmptyLogo(final boolean animate) {
            if (animate) {
                noBidsIcon.setVisibility(View.VISIBLE);
            } else {
                noBidsIcon.setVisibility(View.INVISIBLE);
            }
    }

    /**
     * Appends a spinner row after the lots; it disappears when the next rebuild clears viewTypes.
     */
    private void addSpinnerToTheBottom() {

        if (recyclerView != null) {
            Parcelable layoutState = null;
            if (recyclerView != null) {
                layoutState = recyclerView.getLayoutManager().onSaveInstanceState();
            }

            viewTypes.add(new HomeAdapter.ProgressItemType());
            adapter.setViewTypes(viewTypes);

            recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
        }
    }

    /**
     * The caller's callback runs only if the fragment is still added and its activity alive when
     * the request finishes; otherwise it is dropped.
     */
    private void fetchNewPurchases(int page, final ApiCallback apiCallback) {
        asyncService.getMyPurchases(page, new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    if (apiCallback != null)
                        apiCallback.onBackgroundFinished();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume picks up won-lot or watch changes made while the fragment was off
        // screen.
        if (initialLoadComplete) {
            updateRecyclerViewData();
        }
    }

    @Override
    public void onInvoiceReset() {
        // Same steps as pull-to-refresh: reset paging, then reload page zero.
        endlessScrollListener.reset();
        asyncService.getMyPurchases(PAGE_START, null);
    }

    private class MyPurchasesEndlessScrollListener extends BaseEndlessListener {
        private MyPurchasesEndlessScrollListener(Context context, RecyclerView recyclerView) {
            super(context, recyclerView, PAGE_START);
        }

        @Override
        public void loadNextPage() {

            // Without the views or services there is nothing to load, so loading is cleared and no
            // request is made.
            if (recyclerView == null || context == null || subscriptionService == null || asyncService == null) {
                loading = false;
                return;
            }

            // Example: a total of 25 with 20 lots held requests the next page; 25 held, or a total
            // still at -1, requests nothing.
            if (myPurchases.size() < totalElementsToFetch) {

                synchronized (this) {
                    addSpinnerToTheBottom();

                    // Pre-increment means the first scroll load after a reset asks for page 1.
                    // loading is cleared only if the fragment is still attached when the request
                    // ends.
                    fetchNewPurchases(++lastLoadedPage, new ApiCallback() {
                        @Override
                        public void onBackgroundFinished() {
                            if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                                loading = false;
                            }
                        }
                    });
                }

            }
        }

        @Override
        public void reset() {
            // Also empties myPurchases, so the size check starts from 0 until the refreshed page
            // rebuilds the rows.
            super.reset();
            myPurchases.clear();
        }
    }
}
