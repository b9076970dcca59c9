/*
 * Shows the member's auctions as a scrolling list, drawing on either the current or the past list
 * in subscriptionService according to the current flag. Pull-to-refresh and the endless scroll
 * listener request pages through asyncService. The matching refreshed callback then records the
 * total count and rebuilds the adapter rows from subscriptionService. Row actions open a catalog,
 * a live auction, lot detail, auction registration or a calendar entry. A registration started
 * while logged out is held in catalogToRFA until onLoginFragmentDetached. setCurrent has to be
 * called before init, because init reads the flag once to set the empty-state text.
 */
package com.telveza.invaluable.fragment.myinvaluable.myauctions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.memberoas.MyAuctionsResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.upcoming.UpcomingAuctionsAdapter;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the member's current or past auctions, depending on {@link #setCurrent(boolean)}.
 */
@EFragment(R.layout.fragment_my_current_and_past_auctions)
public class MyCurrentAndPastAuctionsFragment extends BaseFragment implements Interfaces.MyCurrentAuctionsRefreshed,
        Interfaces.MyPastAuctionsRefreshed,
        Interfaces.LoginFragmentDetached,
        Interfaces.AuctionRegistrationComplete,
        Interfaces.AllSellerRatingsLoaded {
    @ViewById(R.id.no_auctions_text)
    protected TextView noAuctionsText;
    @ViewById(R.id.pull_to_refresh)
    protected SwipeRefreshLayout pullToRefreshView;
    @ViewById(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @ViewById(R.id.empty)
    protected LinearLayout emptyView;
    @ViewById(R.id.no_current_auctions_icon)
    protected ImageView noCurrentAuctionsIcon;
    @ViewById(R.id.progress)
    protected ProgressBar progressBar;
    protected UpcomingAuctionsAdapter adapter;
    /**
     * True lists current auctions and false lists past ones; every data lookup and both refreshed
     * callbacks branch on it.
     */
    private boolean current;

    private MyAuctionsEndlessScrollListener endlessScrollListener;
    /**
     * Zero-based first page: pull-to-refresh requests it, and the scroll listener starts counting
     * from it.
     */
    private final int PAGE_START = 0;

    /**
     * Row models handed to the adapter: updateRecyclerViewData rebuilds them from scratch, and
     * addSpinnerToTheBottom appends to them.
     */
    private final List<UpcomingAuctionsAdapter.BaseType> viewTypes = new ArrayList<>();
    /**
     * Catalog whose registration waits for login; it is set together with rfaAfterLogin, and
     * onLoginFragmentDetached clears both.
     */
    private Catalog catalogToRFA;
    private boolean rfaAfterLogin = false;
    /**
     * Kept here because the permission callback receives only the grant result and needs to know
     * which catalog to add.
     */
    private Catalog addToCalendarCatalog;
    /**
     * Registered during field initialisation, so before the fragment is created, as the activity
     * result API requires. The callback ignores isGranted and passes the stored catalog to
     * addToCalendar either way.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> addToCalendar(addToCalendarCatalog));


    private final List<Catalog> myAuctions = new ArrayList<>();
    /**
     * -1 means no server total is known yet; while it stays -1, loadNextPage never fetches,
     * because no list size is below -1. The first refresh response that arrives while it is -1
     * sets it, and the count header row shows it.
     */
    private int totalElementsToFetch = -1;

    @Click(R.id.back)
    protected void back() {
        // Forwards the back press only while the activity is alive and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Runs once the views are bound; the adapter is built before the scroll listener and refresh
     * handler, which later rebuild and page through it.
     */
    public void init() {
        setupEmptyState();
        setupRecyclerView();
        setupEndlessListener();
        setupPullToRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the rows from whatever subscriptionService holds now, so data that arrived
        // while the fragment was paused appears.
        updateRecyclerViewData();
    }

    private void setupEmptyState() {
        noAuctionsText.setText(current ? getString(R.string.no_current_auctions) :
                getString(R.string.no_past_auctions));
    }

    private void setupRecyclerView() {
        adapter = new UpcomingAuctionsAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setListener(new UpcomingAuctionsAdapter.AuctionItemClickListener() {
            @Override
            public void onClick(Catalog catalog) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Opens the catalog screen only for a non-null catalog under MainActivity,
                    // after making it the shared current catalog that screen reads.
                    if ((getActivity() instanceof MainActivity) && catalog != null) {
                        subscriptionService.setCurrentCatalog(catalog);
                        if (getActivity() != null && (getActivity() instanceof MainActivity)) {
                            ((MainActivity) getActivity()).showCatalogScreen();
                        }
                    }
                }
            }

            @Override
            public void onViewLotsButtonClicked(Catalog catalog) {
                // View Lots acts like tapping the auction card.
                onClick(catalog);
            }

            @Override
            public void onEnterLiveAuction(Catalog catalog) {
                if (getActivity() != null && getActivity() instanceof BaseActivity && catalog != null) {
                    ((BaseActivity) getActivity()).enterLiveAuction(catalog);
                }
            }

            @Override
            public void onRegisterToBidRequested(Catalog catalog) {
                // The shared current catalog is set before the status check, so the registration
                // screen opened below reads this catalog.
                subscriptionService.setCurrentCatalog(catalog);
                BidderCatalogStatus.RegistrationStatus registrationStatus = catalog.getRegistrationStatus();
                if (registrationStatus != null &&
                        registrationStatus.equals(BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID)) {
                    // A missing login preference counts as logged out, which parks the request and
                    // shows sign-in; registration resumes in onLoginFragmentDetached.
                    if (prefs.isLoggedIn().getOr(false)) {
                        ((BaseActivity) getActivity()).showAuctionRegistrationScreen();
                    } else {
                        rfaAfterLogin = true;
                        catalogToRFA = catalog;
                        showSSOScreen();
                    }
                }
            }

            @Override
            public void onAddToCalendarRequested(Catalog catalog) {
                // Stored before the permission check, so the launcher callback can reach this
                // catalog after an asynchronous grant.
                addToCalendarCatalog = catalog;
                // Granted: add now. Rationale wanted: explain in an alert whose button asks for
                // permission. Otherwise: ask at once.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                    addToCalendar(catalog);
                }
                else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
                    AppUtils.showAlert(getActivity(),
                            "Calendar Permission Required",
                            "Invaluable needs permission to view your calendar in order to determine if an auction has already been added.",
                            false,
                            (dialogInterface, i) -> requestPermissionLauncher.launch(Manifest.permission.READ_CALENDAR));
                }
                else {
                    requestPermissionLauncher.launch(Manifest.permission.READ_CALENDAR);
                }
            }
        });
        adapter.setLotClickListener(new HomeAdapter.LotClickListener() {
            @Override
            public void onLotClicked(Lot lot, LotsSectionType sectionType) {
                // Sends an analytics event with no properties, then opens lot detail marked as
                // coming from My Account.
                AppUtils.trackHeap(getActivity(), "INV Android Enhanced Listings - Upcoming Auctions - Lot - Click", new HashMap<>());
                ((BaseActivity) getActivity()).showLotDetailFromSearchScreen(lot, ActionSource.MY_ACCOUNT);
            }

            @Override
            public void onViewAllLotsClicked(LotsSectionType sectionType, String name, String imageUrl) {
            }

            @Override
            public void onLotFavorited(Lot lot, boolean watching, LotsSectionType lotsSectionType) {
            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
    }

    private void setupEndlessListener() {
        endlessScrollListener = new MyAuctionsEndlessScrollListener(getActivity(), recyclerView);
        recyclerView.addOnScrollListener(endlessScrollListener);
        // Without an item animator, each full setViewTypes rebuild redraws rows without change
        // animations.
        recyclerView.setItemAnimator(null);
    }

    private void setupPullToRefresh() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        // Resets the listener's paging to PAGE_START and requests page 0 with no callback; the
        // refreshed callback stops the spinner.
        pullToRefreshView.setOnRefreshListener(() -> {
            endlessScrollListener.reset();
            asyncService.getMyAuctions(current, PAGE_START, null);
        });
    }

    /**
     * Saves the layout manager state, rebuilds the rows and restores that state, which keeps the
     * scroll position. Example: three current auctions with a total of 25 give four rows,
     * count(25) and then three auction rows. An empty or null list gives no rows, hides the
     * refresh layout and shows the empty view.
     */
    public void updateRecyclerViewData() {
        // recyclerView is null once the view has been destroyed, so callbacks arriving later do
        // nothing.
        if (recyclerView == null) {
            return;
        }
        Parcelable state = null;
        if (recyclerView != null) {
            state = recyclerView.getLayoutManager().onSaveInstanceState();
        }
        viewTypes.clear();
        List<Catalog> autionList;
        if (current) {
            autionList = subscriptionService.getCurrentMemberAuctions();
        } else {
            autionList = subscriptionService.getPastMemberAuctions();
        }
        if (autionList != null && !autionList.isEmpty()) {
            viewTypes.add(new UpcomingAuctionsAdapter.CatalogCountType(totalElementsToFetch));
            for (Catalog auction : autionList) {
                List<Lot> featuredLots = subscriptionService.featuredLotsMap.get(auction.getCatalogRef());
                // An auction with no featured lots gets an empty list, so every auction row holds
                // a non-null list.
                if (featuredLots == null) {
                    featuredLots = new ArrayList<>();
                }
                viewTypes.add(new UpcomingAuctionsAdapter.UpcomingAuctionType(auction, featuredLots));
            }
        }
        adapter.setViewTypes(viewTypes);
        pullToRefreshView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(viewTypes.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(state);

    }

    @Override
    public void onMyCurrentAuctionsRefreshed(MyAuctionsResponse auctionsResponse) {
        if (current) {
            // The total is only taken while still -1, so later pages do not change it.
            if (auctionsResponse != null && totalElementsToFetch == -1) {
                totalElementsToFetch = auctionsResponse.totalElementCount();
            }
            // The views may already be cleared after onDestroyView; the rows are rebuilt anyway,
            // and updateRecyclerViewData returns early in that case.
            if (pullToRefreshView != null) {
                pullToRefreshView.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
            updateRecyclerViewData();
        }
    }

    @Override
    public void onMyPastAuctionsRefreshed(MyAuctionsResponse auctionsResponse) {
        // Both refreshed callbacks may fire; each one acts only when the fragment shows its kind
        // of list.
        if (!current) {
            if (auctionsResponse != null && totalElementsToFetch == -1) {
                totalElementsToFetch = auctionsResponse.totalElementCount();
            }
            if (pullToRefreshView != null) {
                pullToRefreshView.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
            updateRecyclerViewData();
        }
    }

    public void setCurrent(final boolean current) {
        this.current = current;
    }

    /**
     * Adds a progress row at the end, keeping the scroll position; the next rebuild removes it
     * because updateRecyclerViewData clears viewTypes.
     */
    private void addSpinnerToTheBottom() {
        if (recyclerView != null) {
            Parcelable state = null;
            if (recyclerView != null) {
                state = recyclerView.getLayoutManager().onSaveInstanceState();
            }
            viewTypes.add(new UpcomingAuctionsAdapter.ProgressItemType());
            adapter.setViewTypes(viewTypes);
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }
    }

    private void fetchNewAuctions(int page, ApiCallback callback) {
        // Passes the background-finished event to the caller's callback only while the fragment is
        // still attached and its activity is not finishing.
        asyncService.getMyAuctions(current, page, new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    if (callback != null) {
                        callback.onBackgroundFinished();
                    }
                }
            }
        });
    }

    @Override
    public void onLoginFragmentDetached() {
        // Acts only on a registration left pending by onRegisterToBidRequested, which is cleared
        // here. The catalog is fetched again so registration opens only if it still needs
        // REGISTER_TO_BID.
        if (prefs.isLoggedIn().get()) {
            if (!rfaAfterLogin || catalogToRFA == null) {
                return;
            }
            final String catalogRef = catalogToRFA.getCatalogRef();
            rfaAfterLogin = false;
            catalogToRFA = null;
            asyncService.getCatalog(catalogRef, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                        if (responseObject != null) {
                            Catalog catalog = (Catalog) responseObject;
                            BidderCatalogStatus.RegistrationStatus registrationStatus = catalog.getRegistrationStatus();
                            if (registrationStatus != null &&
                                    registrationStatus.equals(BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID)) {
                                subscriptionService.setCurrentCatalog(catalog);
                                ((BaseActivity) getActivity()).showAuctionRegistrationScreen();
                            }
                        }
                    }
                }
            });
        }
        else {
            // A login screen closed without logging in drops the pending request, so a later login
            // elsewhere will not open registration.
            rfaAfterLogin = false;
            catalogToRFA = null;
        }
    }

    @Override
    public void onAuctionRegistrationCompleted(String catalogRef) {
        // Refetches the registered catalog and swaps the fresh copy into the displayed list in
        // place, so its row shows the new registration status.
        asyncService.getCatalog(catalogRef, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                    List<Catalog> auctions = current ? subscriptionService.getCurrentMemberAuctions() :
                            subscriptionService.getPastMemberAuctions();
                    if (responseObject != null && auctions != null) {
                        for (Catalog catalog :  auctions) {
                            if (catalog.getCatalogRef().equals(((Catalog)responseObject).getCatalogRef())) {
                                // Only the first catalog with the same reference is replaced, and
                                // the rows are rebuilt once.
                                auctions.set(auctions.indexOf(catalog), (Catalog)responseObject);
                                updateRecyclerViewData();
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads further pages through BaseEndlessListener, beginning its page count at PAGE_START.
     */
    private class MyAuctionsEndlessScrollListener extends BaseEndlessListener {

        private MyAuctionsEndlessScrollListener(Context context, RecyclerView recyclerView) {
            super(context, recyclerView, PAGE_START);
            lastLoadedPage = PAGE_START;
            loadThreshold = 0.7;
        }


        @Override
        public void loadNextPage() {
            // If a dependency is missing, loading is cleared, so a later scroll can try again.
            if (recyclerView == null || context == null || subscriptionService == null || asyncService == null) {
                loading = false;
                return;
            }
            int currentSize;
            if (current) {
                currentSize = subscriptionService.getCurrentMemberAuctions().size();
            } else {
                currentSize = subscriptionService.getPastMemberAuctions().size();
            }
            // Example: 20 loaded against a total of 25 fetches the next page; 25 of 25, or an
            // unknown total of -1, fetches nothing.
            if (currentSize < totalElementsToFetch) {
                synchronized (this) {
                    addSpinnerToTheBottom();
                    // The pre-increment makes the first scroll fetch ask for page 1, since page 0
                    // is the one pull-to-refresh requests.
                    fetchNewAuctions(++lastLoadedPage, new ApiCallback() {
                        @Override
                        public void onBackgroundFinished() {
                            if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                                // loading is cleared only while the fragment is attached, which
                                // lets the next threshold crossing load again.
                                loading = false;
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void reset() {
            // Besides resetting the base paging state, it empties myAuctions.
            super.reset();
            myAuctions.clear();
        }

    }

    @Override
    public void onAllSellerRatingLoaded() {
        // Rebuilds the rows so they pick up the newly loaded seller ratings.
        updateRecyclerViewData();
    }
}
