/*
 * Shows one auction house's page: a seller header with rating and follow state, followed by that
 * house's upcoming auctions, loaded 30 per page from the async service. initializeViews reads the
 * current auction house from the subscription service and wires the adapter and its listeners. It
 * then starts the rating, follow-state and auction fetches. Each result updates fields and calls
 * updateRecyclerView, which rebuilds every row from currentUpcomingAuctions,
 * totalUpcomingAuctionsCount, bottomLine and initialFetchComplete. Events from other screens
 * replace or patch catalogs in place, and a register request that needed a login is resumed when
 * the login screen detaches.
 */
package com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.request.LastSearchedDate;
import com.telveza.invaluable.api.model.response.YoptoReviewBottomLine;
import com.telveza.invaluable.api.model.response.auction.UpcomingAuctionsResponse;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.gallery.SellerFollowed;
import com.telveza.invaluable.database.model.SellerRating;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.gallery.sellerpage.bottomsheet.SellerBottomSheetFragment;
import com.telveza.invaluable.fragment.gallery.sellerpage.viewholder.SellerInfoViewHolder;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.ContactSellerBottomSheetFragment;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.ContactSellerFrom;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements several listener interfaces so that follow, catalog, auction-close, login,
 * registration and rating events raised elsewhere can patch this page's state and re-render it.
 */
public class AuctionHousePageFragment extends BaseFragment implements Interfaces.SellerFollowCompleted, Interfaces.BottomNavigationItemClicked, Interfaces.CatalogUpdated, Interfaces.AuctionClosed, Interfaces.LoginFragmentDetached, Interfaces.AuctionRegistrationComplete, Interfaces.SellerRatingLoaded, Interfaces.AllSellerRatingsLoaded {

    /**
     * Rows handed to the adapter; cleared and rebuilt in updateRecyclerView, and every rebuild
     * puts the seller info row first.
     */
    private final List<AuctionHousePageAdapter.AuctionHousePageType> viewTypes = new ArrayList<>();
    /**
     * Auctions loaded so far: the first page replaces the contents, later pages append, and
     * catalog events swap entries matched by catalogRef.
     */
    private final List<Catalog> currentUpcomingAuctions = new ArrayList<>();

    @BindView(R.id.pullToRefreshView)
    protected SwipeRefreshLayout pullToRefreshView;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.actionBar)
    protected CardView actionBar;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    /**
     * Created in setupRecyclerView but attached to the list only once the first fetch reports a
     * positive total, as tracked by auctionsEndlessScrollListenerAdded.
     */
    protected UpcomingAuctionsEndlessScrollListener auctionsEndlessScrollListener;

    private AuctionHousePageAdapter adapter;

    /**
     * When non-empty, onDetach reopens the search input with this keyword; a bottom navigation
     * click clears it.
     */
    private String keywordUsedToSearchAuctionHouse;

    private Seller seller;

    /**
     * Rating summary for the header row; null until onSellerRatingLoaded builds it.
     */
    private YoptoReviewBottomLine bottomLine;

    /**
     * Set when a register request needed a login first; together with catalogToRFA it lets
     * onLoginFragmentDetached resume the registration.
     */
    private boolean rfaAfterLogin = false;

    private Catalog catalogToRFA;

    @OnClick(R.id.closeBtn)
    protected void close() {
        // Guarded so a back press is never sent to a missing or finishing activity.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            this.getActivity().onBackPressed();
        }
    }

    /**
     * Holds the catalog across the permission request, because the launcher's result callback has
     * no other way to know which auction to add.
     */
    private Catalog addToCalendarCatalog;

    /**
     * Registered as a field initializer so the registration happens while the fragment is being
     * created, as the Activity Result API requires; the callback passes addToCalendarCatalog to
     * addToCalendar.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted ->
                    addToCalendar(addToCalendarCatalog));

    /**
     * Sets up the page for the seller stored as the current auction house; with no seller it stops
     * before any views or listeners are wired.
     */
    protected void initializeViews() {
        this.hideKeyboard();
        this.seller = this.subscriptionService.getCurrentAuctionHouse();

        if (this.seller == null) {
            return;
        }

        // Request the seller's rating if it isn't cached yet
        if (this.subscriptionService.getSellerRating(this.seller.getSellerRef()) == null) {
            List<String> _sellerRefs = new ArrayList<>();
            _sellerRefs.add(this.seller.getSellerRef());
            this.asyncService.getBulkSellerRatings(new ArrayList<>(), _sellerRefs);
        }

        // Records this visit with the "seller" type and the seller's ref; no callback is passed.
        asyncService.setLastSearchedDate(new LastSearchedDate("seller", this.seller.getSellerRef()), null);

        // Pull-to-refresh and the adapter must exist before updateSellerFollowed runs, because it
        // writes the follow state into adapter.
        setupPullToRefresh();

        setupRecyclerView();
        updateSellerFollowed();

        Bundle _bundle = new Bundle();
        _bundle.putString("inv_auction_house_name", this.seller.getSellerName());
        _bundle.putString("inv_auction_house_ref", this.seller.getSellerRef());
        this.fireBaseAnalyticsService.trackEvent("auction_seller_page_opened", _bundle);

        // The fetches run asynchronously; the updateRecyclerView call below renders the seller
        // header at once, and each fetch renders again when it returns.
        this.getSellerReviewBottomLine();
        this.getAuctionsAndGalleryData();
        this.updateRecyclerView();
    }

    /**
     * Requests the review summary with the client id for the current environment: the prod
     * resource in PROD, the stage resource otherwise.
     */
    private void getSellerReviewBottomLine() {
        if (this.seller == null) {
            return;
        }

        String clientId = getString(Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ? R.string.yopto_client_id_prod : R.string.yopto_client_id_stage);
        this.service.getSellerRating(clientId, this.seller.getSellerRef(), true, null);
    }

    /**
     * Loads the first page of upcoming auctions for the seller's ref; it is called at startup and
     * on pull-to-refresh.
     */
    private void getAuctionsAndGalleryData() {
        if (this.seller == null) {
            return;
        }

        this.fetchUpcomingAuctionsForHouse(seller.getSellerRef());
    }

    /**
     * Builds the adapter with stable ids and wires its three click listeners, then configures the
     * layout, the row cache and the paging listener.
     */
    private void setupRecyclerView() {
        this.adapter = new AuctionHousePageAdapter(getActivity());
        this.adapter.setHasStableIds(true);
        this.recyclerView.setAdapter(adapter);
        this.adapter.setListener(new AuctionHousePageAdapter.UpcomingAuctionClickListener() {

            @Override
            public void onClick(Catalog catalog) {
                // Opening a catalog stores it as the current catalog first, so the catalog screen
                // shown next can read it from the subscription service.
                if (getActivity() != null && catalog != null && !getActivity().isFinishing()) {
                    if (getActivity() instanceof BaseActivity) {
                        subscriptionService.setCurrentCatalog(catalog);
                        ((BaseActivity) getActivity()).showCatalogScreen();
                    }
                }
            }

            @Override
            public void onViewLotsButtonClicked(Catalog catalog) {
                // Same navigation as tapping the auction, plus an analytics event.
                this.onClick(catalog);

                Map<String, String> heapProps = new HashMap<>();
                AppUtils.trackHeap(getActivity(), "INV Android - Upcoming Auctions - Click - View Lots", heapProps);
            }

            @Override
            public void onEnterLiveAuction(Catalog catalog) {
                fireBaseAnalyticsService.trackEvent("enter_live_auction_button_click_house_upcoming_auctions", getCatalogBundle(catalog));

                if (getActivity() != null && getActivity() instanceof BaseActivity && catalog != null) {
                    ((BaseActivity) getActivity()).enterLiveAuction(catalog);
                }
            }

            @Override
            public void onRegisterToBidRequested(Catalog catalog) {
                // Stores the catalog before any check; only auctions still in REGISTER_TO_BID go
                // on to registration, and any other state does nothing more.
                subscriptionService.setCurrentCatalog(catalog);
                BidderCatalogStatus.RegistrationStatus registrationStatus = catalog.getRegistrationStatus();

                if (registrationStatus != null && registrationStatus.equals(BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID)) {
                    if (prefs.isLoggedIn().getOr(false)) {
                        ((BaseActivity) getActivity()).showAuctionRegistrationScreen();
                    } else {
                        // Logged out: remember the catalog and show login; onLoginFragmentDetached
                        // refetches it and opens registration if it is still needed.
                        rfaAfterLogin = true;
                        catalogToRFA = catalog;
                        showSSOScreen();
                    }
                }
            }

            @Override
            public void onAddToCalendarRequested(Catalog catalog) {
                // Saved before the permission check so the launcher callback can use it.
                addToCalendarCatalog = catalog;

                // Three paths: if the permission is held, add at once; if the system asks for an
                // explanation, show an alert before requesting; otherwise request directly.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                    addToCalendar(catalog);
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
                    AppUtils.showAlert(getActivity(), "Calendar Permission Required", "Invaluable needs permission to view your calendar in order to determine if an auction has already been added.", false, (dialog, which) -> {
                        // Forwards the click to the analytics hook before launching the request.
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                        requestPermissionLauncher.launch(Manifest.permission.READ_CALENDAR);
                    });
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.READ_CALENDAR);
                }
            }
        });

        // Only lot taps act on this page; the favorite and view-all callbacks are left empty.
        this.adapter.setLotClickListener(new HomeAdapter.LotClickListener() {
            @Override
            public void onLotClicked(Lot lot, LotsSectionType section) {
                Map<String, String> heapProperties = new HashMap<>();
                AppUtils.trackHeap(getActivity(), "INV Android Enhanced Listings - Upcoming Auctions - Lot - Click", heapProperties);
                ((BaseActivity) getActivity()).showLotDetailFromSearchScreen(lot, ActionSource.OTHER);
            }

            @Override
            public void onLotFavorited(Lot lot, boolean isFavorite, LotsSectionType section) {
            }

            @Override
            public void onViewAllLotsClicked(LotsSectionType section, String keyword, String categoryId) {
            }
        });

        this.adapter.setSellerInfoClickListener(new SellerInfoViewHolder.OnSellerInfoClickedListener() {

            @Override
            public void onSellerInfoClicked(Seller seller, SellerInfoViewHolder.Option sellerOption) {
                // A null seller or option ignores the tap.
                if (seller != null && sellerOption != null) {
                    switch (sellerOption) {
                        case MESSAGE_SELLER:
                            Map<String, String> heapProps = new HashMap<>();
                            AppUtils.trackHeap(getActivity(), "INV Android Click Contact Seller AHP \u2013 Message Center", heapProps);
                            AuctionHousePageFragment.this.messageSeller();
                            break;
                        case FOLLOW_SELLER:
                            // The follow event is tracked only when the seller is not yet
                            // followed; followSeller then flips the current state.
                            if (!adapter.isSellerIsFollowed()) {
                                Map<String, String> _heapProperties = new HashMap<>();
                                AppUtils.trackHeap(getActivity(), "INV Android Follow Seller Tracking", _heapProperties);
                            }
                            AuctionHousePageFragment.this.followSeller(adapter.isSellerIsFollowed());
                            break;
                        case GOOGLE_MAPS:
                            String uri = seller.getGoogleMapUrl();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                            // If no app can open the map URI, the ActivityNotFoundException is
                            // swallowed and the tap does nothing.
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ignored) {
                            }
                            break;
                        case PHONE_NUMBER:
                            Map<String, String> heapProperties = new HashMap<>();
                            AppUtils.trackHeap(getActivity(), "INV Android Click Contact Seller AHP \u2013 Phone", heapProperties);
                            AppUtils.call(getContext(), seller.getPhoneNumber());
                            break;
                        case SHOW_CONTACT_OPTIONS:
                            // Shows the contact choices for this house, tagged with
                            // AUCTION_HOUSE_PAGE as the origin.
                            ContactSellerBottomSheetFragment contactSellerOptionsDialog = new ContactSellerBottomSheetFragment();
                            contactSellerOptionsDialog.setContactSellerFrom(ContactSellerFrom.AUCTION_HOUSE_PAGE);
                            contactSellerOptionsDialog.setHouseName(seller.getSellerName());
                            contactSellerOptionsDialog.setHouseRef(seller.getSellerRef());
                            contactSellerOptionsDialog.setPhoneNumber(seller.getPhoneNumber());
                            contactSellerOptionsDialog.show(getChildFragmentManager(), contactSellerOptionsDialog.getTag());
                            break;
                        // These five options share one bottom sheet whose content is chosen by
                        // setSheetType; isAdded guards getChildFragmentManager, which throws when
                        // the fragment is not attached.
                        case VIEW_ALL_LOCATIONS:
                        case DESCRIPTION:
                        case INVALUABLE_TERMS:
                        case SELLER_TERMS:
                        case PAYMENT_SHIPPING_INFO:
                            if (isAdded()) {
                                SellerBottomSheetFragment sellerBottomSheetDialog = new SellerBottomSheetFragment();
                                sellerBottomSheetDialog.setGallery(seller);
                                sellerBottomSheetDialog.setSheetType(sellerOption);
                                sellerBottomSheetDialog.show(getChildFragmentManager(), sellerBottomSheetDialog.getTag());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(false);
        // Not added to recyclerView here; fetchUpcomingAuctionsForHouse attaches it once.
        this.auctionsEndlessScrollListener = new UpcomingAuctionsEndlessScrollListener(getActivity(), this.recyclerView);

        // Keeps up to 50 off-screen rows, and with the item animator removed, list rebuilds are
        // drawn without item animations.
        this.recyclerView.setItemViewCacheSize(50);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        this.recyclerView.setItemAnimator(null);
    }

    /**
     * Prevents the scroll listener from being added twice across refreshes.
     */
    private boolean auctionsEndlessScrollListenerAdded = false;
    /**
     * False until the first fetch finishes; while it is false, no empty-state row is shown.
     */
    private boolean initialFetchComplete = false;

    /**
     * Total number of upcoming auctions reported by the server, used for the count header and to
     * decide whether more pages remain.
     */
    private long totalUpcomingAuctionsCount = 0;

    /**
     * Rebuilds every row from current state and hands the list to the adapter; a null seller sends
     * the user back instead. Example: a total of 45 with 30 loaded gives the seller info row, a
     * count header of 45, then 30 auction rows.
     */
    private void updateRecyclerView() {
        if (seller == null && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
            return;
        }

        // Clears any sort button listener; this page sets none.
        this.adapter.setSortButtonClickListener(null);

        this.viewTypes.clear();
        this.viewTypes.add(new AuctionHousePageAdapter.SellerInfoType(this.seller, bottomLine));

        if (!this.currentUpcomingAuctions.isEmpty()) {
            boolean catalogCountHeaderAdded = false;
            for (Catalog _catalog : currentUpcomingAuctions) {
                if (!catalogCountHeaderAdded) {
                    // count header goes above the first auction
                    if (totalUpcomingAuctionsCount > 0) {
                        this.viewTypes.add(new AuctionHousePageAdapter.CatalogCountType(totalUpcomingAuctionsCount, getString(R.string.upcoming)));
                        catalogCountHeaderAdded = true;
                    }
                }

                // Each auction row carries that catalog's featured lots from featuredLotsMap, or
                // an empty list when none are cached for its catalogRef.
                List<Lot> catalogLots = subscriptionService.featuredLotsMap.get(_catalog.getCatalogRef());
                this.viewTypes.add(new AuctionHousePageAdapter.UpcomingAuctionType(_catalog, catalogLots == null ? new ArrayList<>() : catalogLots));
            }
        }

        // Adds the empty-state row only when the seller row is the only row.
        this.addNoResultsViewIfNecessary(this.getString(R.string.upcoming_auctions), this.getString(R.string.no_upcoming_auctions_for_seller));

        if (this.recyclerView != null) {
            this.recyclerView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);
        }

        this.adapter.setViewTypes(this.viewTypes);
    }

    /**
     * A size of 1 means only the seller info row was added, so no auctions are loaded. Requiring
     * initialFetchComplete keeps the message hidden during the first load and right after a
     * refresh clears the list.
     */
    private void addNoResultsViewIfNecessary(String sectionTitle, String noResultsText) {
        if (this.viewTypes.size() == 1 && this.initialFetchComplete) {
            this.viewTypes.add(new AuctionHousePageAdapter.NoResultsType(sectionTitle, noResultsText));
        }
    }

    private void setupPullToRefresh() {
        this.pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        this.pullToRefreshView.setOnRefreshListener(this::pullToRefresh);
    }

    /**
     * Clears the loaded auctions, resets paging and the fetch flag, and renders the seller-only
     * list, then refetches page 0; the refresh spinner stops in that fetch's onBackgroundFinished.
     */
    private void pullToRefresh() {
        this.currentUpcomingAuctions.clear();
        this.auctionsEndlessScrollListener.reset();
        this.initialFetchComplete = false;

        this.updateRecyclerView();

        this.getAuctionsAndGalleryData();
    }

    /**
     * isFollowing is the current state, so the service receives its inverse; logged-out users have
     * the action queued through pendingActionService and are shown the login screen.
     */
    private void followSeller(boolean isFollowing) {
        if (prefs.isLoggedIn().getOr(false)) {
            pendingActionService.followSeller(this.seller.getSellerRef(), this.seller.getSellerName(), !isFollowing);
        } else {
            pendingActionService.queueFollowSeller(this.seller.getSellerRef(), this.seller.getSellerName(), !isFollowing);

            if (getActivity() != null)
                showSSOScreen();
        }
    }


    /**
     * Loads whether the current seller is followed by the user
     */
    private void updateSellerFollowed() {
        // Logged-out users see the seller as not followed, with no request made.
        if (!prefs.isLoggedIn().getOr(false)) {
            this.adapter.setSellerIsFollowed(false);
            return;
        }

        this.asyncService.isAuctionHouseFollowed(this.seller.getSellerRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // The callback can arrive after the user has left, so it acts only while the
                // fragment is attached and its activity is alive.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    // Any response other than SellerFollowed counts as not followed, and so do
                    // errors below.
                    if (responseObject != null && responseObject instanceof SellerFollowed) {
                        SellerFollowed sellerFollowedResponse = (SellerFollowed) responseObject;
                        adapter.setSellerIsFollowed(sellerFollowedResponse.isSellerFollowed());
                    } else {
                        adapter.setSellerIsFollowed(false);
                    }

                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Exception e) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                    adapter.setSellerIsFollowed(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onSellerFollowChanged(String sellerRef, boolean isFollowing) {
        // Ignores follow changes for other sellers.
        if (this.seller != null && this.seller.getSellerRef().equals(sellerRef)) {
            this.adapter.setSellerIsFollowed(isFollowing);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAllSellerRatingLoaded() {
        // Re-renders the page once ratings for all sellers have loaded.
        this.updateRecyclerView();
    }

    private void messageSeller() {
        ((BaseActivity) getActivity()).messageSeller(this.seller);
    }

    public void setKeywordUsedToSearchAuctionHouse(String keywordUsedToSearchAuctionHouse) {
        this.keywordUsedToSearchAuctionHouse = keywordUsedToSearchAuctionHouse;
    }

    private void fetchUpcomingAuctionsForHouse(final String sellerRef) {
        // Requests page 0 with 30 auctions per page.
        this.asyncService.getUpcomingAuctionsForHouse(0, 30, sellerRef, new ApiCallback() {

            @Override
            public void onSuccess(Object responseObject) {
                super.onSuccess(responseObject);

                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }

                if (responseObject != null && responseObject instanceof UpcomingAuctionsResponse) {
                    final UpcomingAuctionsResponse upComingAuctionCatalogs = (UpcomingAuctionsResponse) responseObject;

                    // The total comes from totalElements and drives paging; the loaded list is
                    // replaced rather than appended, so a refresh starts from this page alone.
                    totalUpcomingAuctionsCount = upComingAuctionCatalogs.totalElements;

                    currentUpcomingAuctions.clear();
                    currentUpcomingAuctions.addAll(upComingAuctionCatalogs.getAllUpcomingAuctions());
                    // The scroll listener is attached once, and only when the house has at least
                    // one upcoming auction.
                    if (!auctionsEndlessScrollListenerAdded && totalUpcomingAuctionsCount > 0) {
                        auctionsEndlessScrollListenerAdded = true;
                        recyclerView.addOnScrollListener(auctionsEndlessScrollListener);
                    }
                }

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onBackgroundFinished() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }

                initialFetchComplete = true;
                updateRecyclerView();

                pullToRefreshView.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // If the page was opened from a search, leaving it returns to the search with the same
        // keyword; onBottomNavigationItemClicked clears the keyword so this step is skipped.
        if (this.keywordUsedToSearchAuctionHouse != null && !this.keywordUsedToSearchAuctionHouse.isEmpty()) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof MainActivity) {
                ((MainActivity) getActivity()).showSearchInputScreen(this.keywordUsedToSearchAuctionHouse);
            }
        }
    }

    @Override
    public void onBottomNavigationItemClicked() {
        this.keywordUsedToSearchAuctionHouse = null;
    }

    @Override
    public void onCatalogUpdated(Catalog catalog) {
        // Replaces the first catalog with the same catalogRef and re-renders once; catalogs not on
        // this page are ignored.
        if (currentUpcomingAuctions != null) {
            for (Catalog curCatalog : currentUpcomingAuctions) {
                if (curCatalog.getCatalogRef().equals(catalog.getCatalogRef())) {
                    currentUpcomingAuctions.set(currentUpcomingAuctions.indexOf(curCatalog), catalog);
                    updateRecyclerView();
                    return;
                }
            }
        }
    }

    @Override
    public void onAuctionClosed(String catalogRef) {
        // The matching catalog is changed in place: its status is marked not in progress with the
        // console closed, then the page re-renders.
        for (Catalog curCatalog : currentUpcomingAuctions) {
            if (catalogRef != null && curCatalog.bidderCatalogStatus != null && curCatalog.getCatalogRef().equals(catalogRef)) {
                curCatalog.bidderCatalogStatus.inProgress = false;
                curCatalog.bidderCatalogStatus.consoleOpen = false;
                currentUpcomingAuctions.set(currentUpcomingAuctions.indexOf(curCatalog), curCatalog);

                updateRecyclerView();
                return;
            }
        }
    }

    /**
     * Appends a progress row below the list; the layout manager's state is saved and restored
     * around the insert so the scroll position stays put.
     */
    private void addSpinnerToTheBottom() {
        if (recyclerView == null) {
            return;
        }

        Parcelable parcelable = this.recyclerView.getLayoutManager().onSaveInstanceState();
        final List<AuctionHousePageAdapter.AuctionHousePageType> newTypes = new ArrayList<>();
        newTypes.add(new AuctionHousePageAdapter.ProgressItemType());
        this.adapter.insertViewTypes(newTypes);
        this.recyclerView.getLayoutManager().onRestoreInstanceState(parcelable);
    }


    @Override
    public void onLoginFragmentDetached() {
        // A register request resumes only when the user is now logged in and a request was
        // pending; otherwise the pending request is dropped.
        if (prefs.isLoggedIn().get() && rfaAfterLogin && catalogToRFA != null) {
            // Refetches the catalog so its registration status is current after login;
            // registration opens only if it is still REGISTER_TO_BID.
            this.asyncService.getCatalog(catalogToRFA.getCatalogRef(), new ApiCallback() {

                @Override
                public void onSuccess(Object responseObject) {
                    if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    if (responseObject != null) {
                        Catalog _catalog = (Catalog) responseObject;
                        BidderCatalogStatus.RegistrationStatus registrationStatus = _catalog.getRegistrationStatus();

                        if (registrationStatus != null && registrationStatus.equals(BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID)) {
                            subscriptionService.setCurrentCatalog(_catalog);
                            ((BaseActivity) getActivity()).showAuctionRegistrationScreen();
                        }
                    }
                }
            });
        } else {
            rfaAfterLogin = false;
            catalogToRFA = null;
        }
    }

    @Override
    public void onAuctionRegistrationCompleted(String catalogRef) {
        // After registration the catalog is refetched and the matching entry is replaced, so its
        // row shows the new status.
        this.asyncService.getCatalog(catalogRef, new ApiCallback() {

            @Override
            public void onSuccess(Object responseObject) {
                if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (responseObject != null) {
                    for (Catalog curCatalog : currentUpcomingAuctions) {
                        if (curCatalog.getCatalogRef().equals(((Catalog) responseObject).getCatalogRef())) {
                            currentUpcomingAuctions.set(currentUpcomingAuctions.indexOf(curCatalog), (Catalog) responseObject);
                            updateRecyclerView();

                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSellerRatingLoaded(SellerRating sellerRating) {
        // Only a rating for this page's seller is used; its bottom line and total review count
        // become the header summary.
        if (sellerRating != null && this.seller != null && sellerRating.getSellerRef().equals(this.seller.getSellerRef())) {
            this.bottomLine = new YoptoReviewBottomLine(sellerRating.getBottomLine().floatValue(), sellerRating.getTotalReviews());
            this.updateRecyclerView();
        }
    }

    /**
     * Handles paging for the list and the action bar shadow.
     */
    public class UpcomingAuctionsEndlessScrollListener extends BaseEndlessListener {

        private UpcomingAuctionsEndlessScrollListener(final Context context, final RecyclerView recyclerView) {
            super(context, recyclerView, 0);
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);

            // Example: while the first row is fully visible, position 0 gives no elevation; once
            // the user scrolls past it, the bar gets 4 dp converted to pixels. If no row is fully
            // visible, the position is not 0, so the shadow shows.
            int scrollPosition = this.linearLayoutManager.findFirstCompletelyVisibleItemPosition();

            float paddingValue = scrollPosition == 0 ? 0 : ConversionUtils.dpToPx(4.0F);

            actionBar.setCardElevation(paddingValue);
        }

        @Override
        public void loadNextPage() {
            // Without a list, loading is cleared so a later scroll can try again.
            if (this.recyclerView == null) {
                this.loading = false;
                return;
            }

            // Fetches more only while fewer auctions are loaded than the total. Example: a total
            // of 45 with 30 loaded requests the next page; with 45 loaded nothing is requested.
            if (totalUpcomingAuctionsCount >= 0 && ((currentUpcomingAuctions.size() < totalUpcomingAuctionsCount))) {
                synchronized (this) {
                    AuctionHousePageFragment.this.addSpinnerToTheBottom();
                    // lastLoadedPage is advanced before the request, so each call asks for the
                    // page after the last one; loading is cleared in onBackgroundFinished.
                    asyncService.getUpcomingAuctionsForHouse(++this.lastLoadedPage, 30, seller.getSellerRef(), new ApiCallback() {
                        @Override
                        public void onBackgroundFinished() {
                            UpcomingAuctionsEndlessScrollListener.this.loading = false;
                        }

                        @Override
                        public void onSuccess(Object responseObject) {
                            if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                                return;
                            }

                            if (responseObject != null && responseObject instanceof UpcomingAuctionsResponse) {
                                UpcomingAuctionsResponse _upcomingAuctionsResponse = (UpcomingAuctionsResponse) responseObject;
                                // Later pages are appended, then every row is rebuilt; the rebuilt
                                // rows contain no progress row.
                                currentUpcomingAuctions.addAll(_upcomingAuctionsResponse.getAllUpcomingAuctions());
                            }

                            updateRecyclerView();
                        }
                    });
                }
            }

        }
    }
}
