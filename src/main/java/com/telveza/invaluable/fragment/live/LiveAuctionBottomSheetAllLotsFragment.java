/*
 * Shows a live auction's lots in a bottom sheet in one of three modes (all lots, lots with the
 * user's bids, saved lots), plus a floating "live now" button that points to the lot currently on
 * the block. Loading, server-sent-event, bid, saved-lot, watch and lot-update callbacks refresh
 * the id lists and shared lot objects, then call updateRecyclerView, which joins the chosen id
 * list with the console-lot and full-lot maps held by subscriptionService to build adapter rows.
 * The button's visibility and arrow depend on where the live lot's position falls relative to the
 * visible rows. Several timed flags (allLotsLoaded, ignoreLiveNowScroll, disableLiveNowButton,
 * lastTimeScrolledToLiveItem) hold the button back while programmatic scrolls settle. Most work
 * requires the grandparent fragment to be a LiveAuctionMainFragment, which supplies the loaded
 * flags, the collapsed state and navigation.
 */
package com.telveza.invaluable.fragment.live;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSELot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSEResponse;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.live.old.LiveAuctionAllLotsAdapter;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.centerlayoutmanager.CenterLayoutManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@EFragment(R.layout.fragment_live_auction_bottom_sheet_all_lots)
public class LiveAuctionBottomSheetAllLotsFragment extends BaseFragment implements
        Interfaces.LiveAuctionLotsLoaded,
        Interfaces.SSEListener,
        Interfaces.ScrollToLiveItemRequested,
        Interfaces.WatchLotUpdated,
        Interfaces.LoginFragmentDetached,
        Interfaces.LiveAuctionBidsLoaded,
        Interfaces.LiveAuctionSavedLotsLoaded,
        Interfaces.LiveAuctionBottomContentTypeChangeRequested,
        Interfaces.ReloadSavedItems,
        Interfaces.ReloadMyBids,
        Interfaces.MainPDPLoadRequested,
        Interfaces.LotUpdated,
        Interfaces.LiveAuctionBottomSheetExpanding
{
            
    @ViewById(R.id.progress_bar)
    protected ProgressBar progressBar;
    
    @ViewById(R.id.live_now_button)
    protected CardView liveNowButton;
    
    @ViewById(R.id.live_now_tappable_area)
    protected View liveNowTappableArea;

    @ViewById(R.id.up_arrow)
    protected ImageView upArrow;

    @ViewById(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @ViewById(R.id.empty_layout)
    protected LinearLayout emptyLayout;

    @ViewById(R.id.bottom_sheet_empty_text)
    protected TextView bottomSheetEmptyText;

    @ViewById(R.id.live_lot_number_textview)
    protected TextView liveLotNumberTextView;

    private LiveAuctionAllLotsAdapter adapter;
    /**
     * Maps a lotRef to the value shown on the previous rebuild: the price result if the lot sold,
     * otherwise its current bid. Each new row receives this earlier value next to the lot's
     * current one.
     */
    private Map<String, Long> lastValuesMap = new HashMap<>();

    /**
     * Selects which id list updateRecyclerView reads; it changes only in onContentTypeChanged, and
     * the live-now logic acts only in ALL_LOTS.
     */
    private MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType bottomSheetContentType = MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.ALL_LOTS;
    /**
     * Holds the lot a logged-out user tried to watch, so onLoginFragmentDetached can watch it once
     * login succeeds; it is cleared there whether or not login succeeded.
     */
    private String lotRefToWatchAfterLogin = null;

    /**
     * Set for about 50 ms during a switch to ALL_LOTS so the scroll listener and
     * determineLiveButtonsVisibility ignore the programmatic scroll.
     */
    private boolean ignoreLiveNowScroll = false;
    /**
     * Live row position recorded after lot-changing events; compared against the visible positions
     * in firstItemIsLiveIndex and lastItemIsLiveIndex.
     */
    private long previouslyLiveItemIndex = -1;
    /**
     * True for one second after the live-now button is tapped, so the button is not re-shown while
     * the list scrolls to the live lot.
     */
    private boolean disableLiveNowButton = false;

    /**
     * Rows handed to the adapter; cleared and refilled in place on every rebuild, and also scanned
     * by onWatchLotUpdated.
     */
    private List<LiveAuctionAllLotsAdapter.LiveAuctionItemType> viewTypes = new ArrayList<>();

    /**
     * Ids for ALL_LOTS; getCurrentLiveIndex and getLotsAway read subscriptionService's own lot id
     * list instead of this one.
     */
    private List<Long> lotIds = new ArrayList<>();
    private List<Long> savedItems = new ArrayList<>();
    private List<Long> bids = new ArrayList<>();

    /**
     * Time of the last requested scroll to the live lot; determineLiveButtonsVisibility keeps the
     * button hidden for 500 ms after it.
     */
    private Calendar lastTimeScrolledToLiveItem = Calendar.getInstance();

    /**
     * Gates the live-now button; it turns true either in init or 500 ms after
     * onLiveAuctionLotsLoaded.
     */
    private boolean allLotsLoaded = false;

    /**
     * Result of showUpArrow: which arrow the button should show, or HIDE when the live row is
     * visible or no lot is live.
     */
    public enum ShowUpArrow {
        UP,
        DOWN,
        HIDE
    }

//CLICK METHODS:
    @Click(R.id.live_now_button)
    protected void scrollToLiveItem() {
        // Disabling first stops the scroll listener from re-showing the button while the scroll
        // below is in progress.
        disableLiveButtonTemporarily();
        AnimationUtils.scaleXYCentered(liveNowButton, 0, 100, null, new AccelerateDecelerateInterpolator(), 1, 0);
        // Uses a smooth scroll only when the live row is fewer than 25 positions outside the
        // visible window, and otherwise jumps straight to it.
        scrollToLiveItem(0, smoothScroll());
    }

//END CLICK METHODS:

//INIT METHODS:
    @AfterViews
    protected void init() {
        AppUtils.addScaleAnimationOnTouch(liveNowButton, liveNowButton);
        emptyLayout.setVisibility(View.GONE);

        // Vertical list with a custom layout manager; the casts to LinearLayoutManager below rely
        // on it being one.
        recyclerView.setLayoutManager(new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new LiveAuctionAllLotsAdapter(getActivity(), getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputes the button only when a live lot exists in the lot id list and no
                // content-type switch is in progress.
                if (getCurrentLiveIndex() > -1 && !ignoreLiveNowScroll) {
                    determineLiveButtonsVisibility();
                }
            }
        });
        adapter.setLotClickListener(new LiveAuctionAllLotsAdapter.LotClickListener() {
            @Override
            public void onLotClicked(Lot lot) {
                // Clicks are ignored unless the grandparent is the generated
                // LiveAuctionMainFragment, which is the fragment that opens the lot page.
                if (lot != null && getParentFragment() != null && getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof LiveAuctionMainFragment_) {
                    HashMap<String, String> parameterList = new HashMap<>();
                    if (getParentFragment() != null && getParentFragment() instanceof MainLiveAuctionMainBottomSheetFragment_) {
                        parameterList.put("Catalog Ref", ((MainLiveAuctionMainBottomSheetFragment_) getParentFragment()).getCatalogRef());
                        parameterList.put("Lot Ref", lot.getLotRef());
                    }
                    AppUtils.trackHeap(getActivity(), "INV Android BC - Catalog Drawer - Click - Lot Card", parameterList);
                    ((LiveAuctionMainFragment_) getParentFragment().getParentFragment()).showLotFragment(lot, false, "LIVE_AUCTION_PDP_TAG_" + lot.getLotRef() + new Random(Calendar.getInstance().getTimeInMillis()).nextInt(9999999));
                }
            }

            @Override
            public void onLBCHighBidBadgeClicked() {
                AppUtils.showLCBHighBidderAlert(getActivity());
            }

            @Override
            public void onLotFavorited(Lot lot, boolean watch) {
                // Logged-in users watch at once and other subscribers are told. Otherwise the
                // lotRef is kept, the sign-in screen is opened and the status bar is made
                // transparent, which onLoginFragmentDetached later restores.
                if (prefs.isLoggedIn().get()) {
                    asyncService.watchLot(lot.getLotRef(), watch, true, false, null);
                    subscriptionService.notifySubscribers(Interfaces.WatchLotUpdated.class, lot.getLotRef(), watch);
                } else {
                    lotRefToWatchAfterLogin = lot.getLotRef();
                    ((BaseActivity) getActivity()).showSSOScreen();
                    ((BaseActivity) getActivity()).animateLiveStatusBar(ContextCompat.getColor(getContext(),R.color.transparent));
                }
            }
        });

        // If the grandparent already has both lot sets loaded, the data arrived before this view
        // was built, so the list is filled and scrolled now rather than waiting for
        // onLiveAuctionLotsLoaded.
        if (getParentFragment() != null && getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof LiveAuctionMainFragment_) {
            allLotsLoaded = ((LiveAuctionMainFragment_) getParentFragment().getParentFragment()).allLotsForCatalogLoaded && ((LiveAuctionMainFragment_) getParentFragment().getParentFragment()).allLiveAuctionLotsForCatalogLoaded;
            if (allLotsLoaded) {
                lotIds = subscriptionService.getLiveAuctionLotIds();
                progressBar.setVisibility(View.GONE);
                updateLiveLotNumber();
                updateRecyclerView();
                onScrollToLiveItemRequested(true);
            }
        }
    }
//END INIT METHODS:

//UPDATE METHODS
    private void updateRecyclerView() {
        updateRecyclerView(false);
    }

    private void updateRecyclerView(boolean animate) {
        // Casts the grandparent before any null check, so callers must only rebuild while it is a
        // LiveAuctionMainFragment. The collapsed state is captured now and reused by the delayed
        // reveal below.
        boolean bottomSheetCollapsed = ((LiveAuctionMainFragment) getParentFragment().getParentFragment()).isBottomSheetCollapsed();
        // A null view field means the views are not bound yet, so nothing is touched.
        if (progressBar == null)
            return;
        bottomSheetEmptyText.setText(getString(bottomSheetContentType.equals(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.SAVED_LOTS) ? R.string.bottom_sheet_empty_saved_lots : R.string.bottom_sheet_empty_bids));
        // A logged-out user has no bids or saved lots, so those modes show the empty state
        // straight away with no rows.
        if (prefs.isLoggedIn().get() == false && !bottomSheetContentType.equals(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.ALL_LOTS)) {
            progressBar.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            adapter.setViewTypes(new ArrayList<>());
            recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        // Rows are built only after both lot sets are loaded; otherwise control drops to the
        // loading state at the end of the method.
        if (getParentFragment() != null && getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof LiveAuctionMainFragment) {
            if (((LiveAuctionMainFragment) getParentFragment().getParentFragment()).allLotsForCatalogLoaded && ((LiveAuctionMainFragment) getParentFragment().getParentFragment()).allLiveAuctionLotsForCatalogLoaded) {
                viewTypes.clear();
                // Copies the chosen id list so the loop runs over a snapshot of the field chosen
                // by the current mode.
                List<Long> lotIdsToIterate = new ArrayList<>();
                switch (bottomSheetContentType) {
                    case ALL_LOTS :
                        lotIdsToIterate.addAll(lotIds);
                        break;
                    case BIDS :
                        lotIdsToIterate.addAll(bids);
                        break;
                    case SAVED_LOTS :
                        lotIdsToIterate.addAll(savedItems);
                        break;
                }
                // Ids missing from the console-lot map are skipped, so there can be fewer rows
                // than ids. A missing full Lot still yields a row, with a null item.
                for (Long lotId : lotIdsToIterate) {
                    boolean isLotLive = isLotLive(lotId);
                    Integer lotsAway = getLotsAway(lotId);
                    LiveAuctionLot liveAuctionLot = subscriptionService.getLiveAuctionConsoleLots().get(lotId);
                    if (liveAuctionLot == null)
                        continue;
                    Lot aLotItem = subscriptionService.getAllLotsForLiveAuction().get(liveAuctionLot.getLotRef());
                    viewTypes.add(new LiveAuctionAllLotsAdapter.LotType(aLotItem, liveAuctionLot, isLotLive, lotsAway, lastValuesMap.get(liveAuctionLot.getLotRef())));
                    // The value is stored after the row is built, so each row carries the previous
                    // value. For example, a bid that rises from 100 to 150 gives a row with last
                    // value 100, and the map then holds 150.
                    if (liveAuctionLot != null && aLotItem != null)
                        lastValuesMap.put(liveAuctionLot.getLotRef(), aLotItem.itemSold() ? aLotItem.getPriceResult() : aLotItem.getCurrentBid());
                }
                adapter.setViewTypes(viewTypes);
                // A non-empty list that is still hidden is revealed after 200 ms, but only if the
                // sheet was not collapsed when the rebuild began.
                if (!viewTypes.isEmpty() && recyclerView.getVisibility() != View.VISIBLE) {
                    //Reveal the list after a short delay.
                    recyclerView.postDelayed(() -> {
                        if (recyclerView != null && !bottomSheetCollapsed)
                            recyclerView.setVisibility(View.VISIBLE);
                    }, 200);
                }
                // While the sheet is collapsed, the rows are updated but the spinner and empty
                // state are left as they are; onLiveBottomSheetExpanding rebuilds again later.
                if (bottomSheetCollapsed)
                    return;
                progressBar.setVisibility(View.GONE);
                // Fades in the empty text or the list when the caller asks for animation, or when
                // either is about to appear for the first time.
                if (animate || (viewTypes.isEmpty() && emptyLayout.getVisibility() != View.VISIBLE) || (!viewTypes.isEmpty() && recyclerView.getVisibility() != View.VISIBLE)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    AnimationUtils.animateAlpha((viewTypes.isEmpty() ? bottomSheetEmptyText : recyclerView), 0, 0, 1, (viewTypes.isEmpty() ? 200 : 100), null, false);
                }
                // In ALL_LOTS an empty result shows neither the empty layout nor any rows; the
                // empty layout is used only for bids and saved lots.
                emptyLayout.setVisibility(viewTypes.isEmpty() && !bottomSheetContentType.equals(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.ALL_LOTS) ? View.VISIBLE : View.INVISIBLE);
                return;
            }
        }
        // Loading state: the spinner is shown while the list and empty layout are hidden.
        progressBar.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * False when no lot is currently being auctioned.
     */
    private boolean isLotLive(Long lotId) {
        return subscriptionService.getCurrentlyAuctionedLotItem() != null && subscriptionService.getCurrentlyAuctionedLotItem().getLotId().equals(lotId);
    }

    private Integer getLotsAway(Long lotId) {
        List<Long> allLotIds = subscriptionService.getLiveAuctionLotIds();
        // Example: with lot ids [10, 11, 12, 13] and lot 11 live, asking for 13 counts 0 at 11, 1
        // at 12 and 2 at 13, so it returns 2. Asking for 11 or 10 returns null, as does any id not
        // in the list.
        Integer lotsAway = -1; //Start at -1. Will get set to 0 for whatever lot is currently live, and will cumulatively add by 1 for each until the passed in lot id.
        boolean currentLotIdLive = false;
        for (Long lotIdToIterate : allLotIds) {
            if (isLotLive(lotIdToIterate) && !currentLotIdLive)
                currentLotIdLive = true;
            if (currentLotIdLive)
                lotsAway++;
            if (lotIdToIterate.equals(lotId))
                return lotsAway > 0 ? lotsAway : null;
        }
        return null;
    }

    @Override
    public void onLiveAuctionLotsLoaded(String catalogRef, List<Long> lotIds) {
        // Refreshes the live lot's bid and label before the lists are stored and the rows rebuilt.
        updateLiveLotCurrentBid();
        updateLiveLotNumber();
        this.lotIds = lotIds;
        // Bids and saved lots are recomputed from the newly loaded catalog so every mode is
        // current, not only the visible one.
        this.bids = getLotsWithBidsForCurrentLiveAuction();
        this.savedItems = getSavedLotsForCurrentLiveAuction();
        updateRecyclerView();
        // Auto-scrolls to the live lot only in ALL_LOTS, so the other modes keep their position.
        if (bottomSheetContentType.equals(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.ALL_LOTS))
            onScrollToLiveItemRequested(true);
        progressBar.setVisibility(View.GONE);
        //Mark all lots as loaded after a short delay.
        new Handler().postDelayed(() -> allLotsLoaded = true, 500);
    }

    @Override
    public void onServerSentEventReceived(String eventKey, LiveAuctionSSEResponse liveAuctionResponse, LiveAuctionSSELot liveAuctionSSELot) {
        if (getParentFragment() != null && getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof LiveAuctionMainFragment_) {
            // Timer ticks return here before any work is done, so they never trigger a rebuild.
            if (eventKey.equalsIgnoreCase("timer"))
                return;
            // The live lot's bid is refreshed for every non-timer event before the event type is
            // examined.
            updateLiveLotCurrentBid();
            if (eventKey != null) {
                switch (eventKey) {
                    case "timer": {
                        return;
                    }
                    case "event":
                        break;
                    case "nextUnsold":
                    case "undoSell":
                    case "undoBid":
                    case "ask":
                    case "lot":
                    // These events can change which lot is live or its price, so the label, rows
                    // and button are all refreshed, and the new live position is recorded.
                    case "sell": {
                        updateLiveLotNumber();
                        updateRecyclerView();
                        determineLiveButtonsVisibility();
                        previouslyLiveItemIndex = getCurrentLiveIndex();
                        break;
                    }
                    // Any other key rebuilds the rows; "event" itself only gets the bid refresh
                    // above.
                    default:
                        if (!eventKey.equalsIgnoreCase("event"))
                            updateRecyclerView();
                        break;
                }
            }
        }
    }

    /**
     * Writes into the shared Lot object in the all-lots map, so every reader of that map sees the
     * new value. When no bid exists yet (currentBid 0), the ask price is shown instead; for
     * example, an ask of 250 becomes the current bid.
     */
    private void updateLiveLotCurrentBid() {
        LiveAuctionSSELot liveAuctionSSELot = subscriptionService.getCurrentlyAuctionedLotItem();
        if (liveAuctionSSELot != null) {
            LiveAuctionLot consoleLot = subscriptionService.getLiveAuctionConsoleLots().get(liveAuctionSSELot.getLotId());
            Lot newLotItem = subscriptionService.getAllLotsForLiveAuction().get((consoleLot != null && consoleLot.getLotRef() != null ? consoleLot.getLotRef() : ""));
            if (newLotItem != null && newLotItem.lotStatus != null)
                newLotItem.lotStatus.currentBid = liveAuctionSSELot.currentBid == 0 ? liveAuctionSSELot.askPrice : liveAuctionSSELot.currentBid;
        }
    }

    @Override
    public void onLiveBottomSheetExpanding() {
        updateRecyclerView();
    }

    @Override
    public void onScrollToLiveItemRequested(boolean initialLoad) {
        // Stamping the time keeps determineLiveButtonsVisibility from showing the button during
        // this scroll.
        lastTimeScrolledToLiveItem = Calendar.getInstance();
        // The first load waits 100 ms before scrolling; later requests scroll at once, always by
        // jumping rather than smoothly.
        scrollToLiveItem(initialLoad ? 100 : 0, false);
        liveNowButton.setVisibility(View.GONE);
        // After 600 ms the 500 ms hold has passed, so this check can show the button if the live
        // row ended up off screen.
        new Handler().postDelayed(() -> determineLiveButtonsVisibility(), 600);
    }

    /**
     * Uses the live lot's index in subscriptionService's lot id list as the adapter position;
     * nothing happens outside ALL_LOTS or when no lot is live.
     */
    public void scrollToLiveItem(int delay, boolean smoothScrollTo) {
        if (!bottomSheetContentType.equals(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.ALL_LOTS))
            return;
        int liveIndex = getCurrentLiveIndex();
        if (liveIndex > -1) {
            // If the live row is already the top row and fully visible, no scroll is needed; only
            // the button is refreshed.
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() && (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == liveIndex)) {
                determineLiveButtonsVisibility();
                return;
            }
            if (!smoothScrollTo)
                recyclerView.getLayoutManager().scrollToPosition(viewTypes.size() - 1);
            new Handler().postDelayed(() -> {
                // The view or its layout manager may be gone by the time the delay ends.
                if (recyclerView == null || recyclerView.getLayoutManager() == null)
                    return;
                if (smoothScrollTo) {
                    updateLiveLotNumber();
                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
                        @Override
                        protected int getVerticalSnapPreference() {
                            // SNAP_TO_START aligns the live row with the top edge instead of
                            // scrolling the minimum distance.
                            return LinearSmoothScroller.SNAP_TO_START;
                        }
                    };
                    smoothScroller.setTargetPosition(liveIndex);
                    recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                } else
                    recyclerView.getLayoutManager().scrollToPosition(liveIndex);
                determineLiveButtonsVisibility();
            }, delay);
        }
    }

    /**
     * Returns -1 when the lot id list or current lot is missing, the lot has no id, or its id is
     * not in the list.
     */
    private int getCurrentLiveIndex() {
        List<Long> itemlist = subscriptionService.getLiveAuctionLotIds();
        LiveAuctionSSELot currentlyAuctionedLotItem = subscriptionService.getCurrentlyAuctionedLotItem();
        if (itemlist != null && currentlyAuctionedLotItem != null && currentlyAuctionedLotItem.getLotId() != null && itemlist.indexOf(currentlyAuctionedLotItem.getLotId()) >= 0) {
            int index = (itemlist.indexOf(currentlyAuctionedLotItem.getLotId()));
            return index;
        }
        return -1;
    }

    /**
     * The label is left unchanged when the current lot has no lot number.
     */
    private void updateLiveLotNumber() {
        if (subscriptionService.getCurrentlyAuctionedLotItem() != null && !TextUtils.isEmpty(subscriptionService.getCurrentlyAuctionedLotItem().getLotNumber()))
            liveLotNumberTextView.setText("Lot " + subscriptionService.getCurrentlyAuctionedLotItem().getLotNumber());
    }

    /**
     * The guards are checked in order: switching modes, views not bound, wrong mode, within 500 ms
     * of a requested scroll, data not loaded or button just tapped. Only after all of them does
     * the arrow decide between scaling the button in and hiding it.
     */
    private void determineLiveButtonsVisibility() {
        if (ignoreLiveNowScroll)
            return;
        if (liveNowButton == null) {
            return;
        }
        if (!bottomSheetContentType.equals(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.ALL_LOTS)) {
            liveNowButton.setVisibility(View.GONE);
            return;
        }
        if ((Calendar.getInstance().getTimeInMillis() - lastTimeScrolledToLiveItem.getTimeInMillis()) < 500) {
            liveNowButton.setVisibility(View.GONE);
            return;
        }
        if (!allLotsLoaded || disableLiveNowButton) {
            return;
        }
        updateLiveLotNumber();
        ShowUpArrow showUpArrow = showUpArrow();
        if (!showUpArrow.equals(ShowUpArrow.HIDE) && liveNowButton.getVisibility() != View.VISIBLE)
            AnimationUtils.scaleXYCentered(liveNowButton, 0, 100, null, new AccelerateDecelerateInterpolator());
        else if (showUpArrow.equals(ShowUpArrow.HIDE) && liveNowButton.getVisibility() == View.VISIBLE)
            liveNowButton.setVisibility(View.GONE);
        else if (liveNowButton.getVisibility() == View.VISIBLE)
            AnimationUtils.scaleXYCentered(liveNowButton, 0, 1, null, new AccelerateDecelerateInterpolator(), 1, 1);
        // The tappable area follows the arrow, so hidden buttons cannot be tapped.
        liveNowTappableArea.setVisibility((showUpArrow.equals(ShowUpArrow.HIDE) ? View.GONE : View.VISIBLE));
        // The arrow image is updated only while the button is in use.
        if (!showUpArrow.equals(ShowUpArrow.HIDE))
            upArrow.setImageResource(showUpArrow.equals(ShowUpArrow.UP) ? R.drawable.ic_all_lots_up : R.drawable.ic_all_lots_down);
    }

    /**
     * Example: with rows 5 to 9 visible, a live index of 7 gives HIDE, 2 gives UP and 12 gives
     * DOWN. Because the visible range is tested first, the UP test effectively means the live row
     * is above the first visible row.
     */
    private ShowUpArrow showUpArrow() {
        int lastVisibleItemIndex = (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
        int firstVisibleItemIndex = (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        int liveIndex = getCurrentLiveIndex();
        if (liveIndex <= -1)
            return ShowUpArrow.HIDE;
        if (liveIndex >= firstVisibleItemIndex && liveIndex <= lastVisibleItemIndex)
            return ShowUpArrow.HIDE;
        if (liveIndex < lastVisibleItemIndex)
            return ShowUpArrow.UP;
        else
            return ShowUpArrow.DOWN;
    }

    /**
     * Example: with rows 40 to 45 visible, a live index of 20 is 20 rows away, which is under 25,
     * so the scroll is smooth; 10 is 30 rows away, so it jumps. A visible live row returns false.
     */
    private boolean smoothScroll() {
        int lastVisibleItemIndex = (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
        int firstVisibleItemIndex = (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        int liveIndex = getCurrentLiveIndex();
        return (liveIndex < firstVisibleItemIndex && (firstVisibleItemIndex - liveIndex) < 25) || (liveIndex > lastVisibleItemIndex) && (liveIndex - lastVisibleItemIndex) < 25;
    }

    /**
     * True when the previously recorded live row is the top row, whether partly or fully visible.
     */
    private boolean firstItemIsLiveIndex() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == previouslyLiveItemIndex ||
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == previouslyLiveItemIndex;
    }

    /**
     * True when the previously recorded live row is the bottom row, whether partly or fully
     * visible.
     */
    private boolean lastItemIsLiveIndex() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == previouslyLiveItemIndex ||
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == previouslyLiveItemIndex;
    }

    /**
     * After one second the flag is cleared and the button is re-evaluated for wherever the scroll
     * ended.
     */
    private void disableLiveButtonTemporarily() {
        disableLiveNowButton = true;
        new Handler().postDelayed(() -> {
            disableLiveNowButton = false;
            determineLiveButtonsVisibility();
        }, 1000);
    }

    @Override
    @UiThread
    public void onLiveAuctionBidsLoaded(String catalogRef, List<Long> lotIdList) {
        setBids(lotIdList);
    }

    @Override
    @UiThread
    public void onLiveAuctionSavedLotsLoaded(String catalogRef, List<Long> lotIdList) {
        setSavedItems(lotIdList);
    }

    //Item Setters:
    public void setBids(List<Long> bids) {
        this.bids = bids;
        updateRecyclerView();
    }

    public void setSavedItems(List<Long> savedItems) {
        this.savedItems = savedItems;
        updateRecyclerView();
    }

    @Override
    public void onContentTypeChanged(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType newContentType) {
        // Re-selecting the current mode does nothing, which avoids flashing the spinner.
        if (bottomSheetContentType.equals(newContentType))
            return;
        if (newContentType.equals(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.ALL_LOTS))
            emptyLayout.setVisibility(View.GONE);
        bottomSheetContentType = newContentType;
        // The list is hidden and the spinner shown until updateRecyclerView reveals the new rows.
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        if (newContentType.equals(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.BIDS)) {
            // Scrolls back to the top before the rows are swapped so the new mode starts at its
            // first lot.
            if (!viewTypes.isEmpty())
                recyclerView.scrollToPosition(0);
            this.bids = getLotsWithBidsForCurrentLiveAuction();
            // Fades in only when the user has bids; otherwise the empty state appears through the
            // first-appearance branch.
            updateRecyclerView(!bids.isEmpty());
        } else if (newContentType.equals(MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.SAVED_LOTS)) {
            if (!viewTypes.isEmpty())
                recyclerView.scrollToPosition(0);
            this.savedItems = getSavedLotsForCurrentLiveAuction();
            updateRecyclerView(!savedItems.isEmpty());
        } else if (!lotIds.isEmpty()) {
            ignoreLiveNowScroll = true;
            updateRecyclerView(true);
            if (getCurrentLiveIndex() > -1) {
                scrollToLiveItem(10, false);
            }
        }
        // The flag is cleared 50 ms later, after the 10 ms scroll has run.
        recyclerView.postDelayed(() -> {
            if (recyclerView != null)
                ignoreLiveNowScroll = false;
        }, 50);
    }

    @Override
    public void reloadBids() {
        // Logged-out users have nothing to reload; otherwise the current catalog is requested
        // again through subscriptionService.
        if (prefs == null || !prefs.isLoggedIn().get())
            return;
        subscriptionService.getCurrentCatalog();
    }

    @Override
    public void reloadSavedItems() {
        if (prefs == null || !prefs.isLoggedIn().get())
            return;
        subscriptionService.getCurrentCatalog();
    }

    @Override
    public void onWatchLotUpdated(String lotRef, boolean isLotWatched) {
        // Only the first row whose lot has this lotRef is updated; a lot not among the rows is
        // ignored.
        for (LiveAuctionAllLotsAdapter.LiveAuctionItemType entry : viewTypes) {
            if (!(entry instanceof LiveAuctionAllLotsAdapter.LotType))
                continue;
            LiveAuctionAllLotsAdapter.LotType lotType = (LiveAuctionAllLotsAdapter.LotType) entry;
            if (lotType.getItem() != null && lotType.getItem().getLotRef().equals(lotRef)) {
                Lot lot = lotType.getItem();
                lot.lotStatus.watchingLot = isLotWatched;
                lotType.setItem(lot);
                Map<String, Lot> lotMap = subscriptionService.getAllLotsForLiveAuction();
                // The map entry is replaced only when the lot is already in it, so no new lots are
                // added.
                if (lotMap != null && lot != null && lotMap.get(lot.getLotRef()) != null)
                    lotMap.put(lot.getLotRef(), lot);
                updateRecyclerView();
                return;
            }
        }
    }

    @Override
    public void onMainPDPLoadRequested(Lot lot) {
        // Uses the same random tag scheme as lot clicks, but opens the main lot page.
        if (lot != null && getParentFragment() != null && getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof LiveAuctionMainFragment_)
            ((LiveAuctionMainFragment_) getParentFragment().getParentFragment()).showMainPDPFragment(lot, "LIVE_AUCTION_PDP_TAG_" + lot.getLotRef() + new Random(Calendar.getInstance().getTimeInMillis()).nextInt(9999999), true);
    }

    @Override
    public void onLoginFragmentDetached() {
        // Completes the watch the user asked for before signing in, always as "watch", then clears
        // the pending lot.
        if (prefs.isLoggedIn().get() && !TextUtils.isEmpty(lotRefToWatchAfterLogin)) {
            asyncService.watchLot(lotRefToWatchAfterLogin, true, true, false, null);
            subscriptionService.notifySubscribers(Interfaces.WatchLotUpdated.class, lotRefToWatchAfterLogin, true);
        }
        this.lotRefToWatchAfterLogin = null;
        if (getParentFragment() != null && getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof LiveAuctionMainFragment_) {
            // Restores the sheet's status bar colour unless the sheet is collapsed; it was made
            // transparent when the sign-in screen opened.
            if (BottomSheetBehavior.from(((LiveAuctionMainFragment_) getParentFragment().getParentFragment()).bottomSheet).getState() != BottomSheetBehavior.STATE_COLLAPSED)
                ((BaseActivity) getActivity()).animateLiveStatusBar(ContextCompat.getColor(getContext(),R.color.bottom_sheet_bg));
        }
    }

    @Override
    public void onLotUpdated(Lot newLot) {
        Map<String, Lot> lotMap = subscriptionService.getAllLotsForLiveAuction();
        // Updates are applied only to lots already in the all-lots map; others are ignored.
        if (lotMap != null && newLot != null && lotMap.get(newLot.getLotRef()) != null) {
            lotMap.put(newLot.getLotRef(), newLot);
            // A lot leaves the bids list when it has no max bid, no live max bid, was not won and
            // is not outbid; it is added when the lot itself reports that it belongs in my bids.
            if (bids.contains(newLot.getLotID()) && newLot.getMyMaxBid() <= 0 && newLot.getMyMaxLiveBid() <= 0 && !newLot.userWonLot() && !newLot.getBidStatus().equals(LotStatus.BidStatus.OUTBID))
                bids.remove(newLot.getLotID());
            if (!bids.contains(newLot.getLotID()) && newLot.shouldLotShowInMyBids())
                bids.add(newLot.getLotID());
            // Sorted by ascending lot id so the bids mode keeps a stable order after additions.
            Collections.sort(bids);
            updateRecyclerView();
        }
    }

}
