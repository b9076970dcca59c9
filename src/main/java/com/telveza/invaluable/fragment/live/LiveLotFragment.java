/*
 * Shows one lot of a live auction as a page inside a CustomSpeedViewPager, and lets the user watch
 * the lot, register for the catalog or place a live bid by sliding a button to the right edge.
 * initialize rebuilds the whole page from state shared through subscriptionService: console lots
 * keyed by id, full lots keyed by lot ref, the current catalog and the latest server-sent event
 * lot. Server-sent events, lot updates, visibility changes and finished fetches all feed back into
 * initialize or into the narrower updateBidButton and updateCurrentBidTextAndBidButtonState. The
 * slider moves between active, bid-sent and bid-accepted states, and a bid goes out only if the
 * ask price captured at touch-down is still current at release. setLotId must be called before
 * initialize runs, because every lookup is keyed by lotId.
 */
package com.telveza.invaluable.fragment.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.LiveAuctionActivity;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSELot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSEResponse;
import com.telveza.invaluable.api.model.request.LiveAuctionBidStatusRequest;
import com.telveza.invaluable.api.model.request.LiveAuctionPlaceBidRequest;
import com.telveza.invaluable.api.model.response.lot.LiveAuctionBidStatusResponse;
import com.telveza.invaluable.api.model.response.user.AccountInfo;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.widget.text.BidCountDownTextView;
import com.telveza.invaluable.widget.text.MultiFontTextView;
import com.telveza.invaluable.widget.viewpager.CustomSpeedViewPager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each callback checks that the event concerns this page before refreshing, by lotId, by lot ref
 * or by thisLotIsBeingAuctioned; onServerSentEventReceived accepts every event and filters inside
 * its own body.
 */
public class LiveLotFragment extends BaseFragment implements Interfaces.SSEListener, Interfaces.LiveAuctionLotRefreshRequested, Interfaces.AuctionRegistrationRequested, Interfaces.WatchLotUpdated, Interfaces.LotUpdated, Interfaces.LiveAuctionBidLimitUpdated {

    /**
     * Views are bound by AndroidAnnotations from ids that match the field names, so they are null
     * until binding happens; that is why async callbacks null-check them.
     */
    @ViewById
    protected FrameLayout bidContainer, bannedLotLayout, lotSoldLayout;
    @ViewById
    protected MultiFontTextView lotTitle, lotTitle2;
    @ViewById
    protected ImageView lotImageView, bidPlacedImageView, lotTitleChevron, lotTitleChevron2,
            bannedIconImageView, lotSoldIcon;
    @ViewById
    protected TextView bidSentText, estimateValue, lotStatusTextView, bidSliderButton;
    @ViewById
    protected BidCountDownTextView startingBidValue;
    @ViewById
    protected TextView startingBidText, swipeToBidText;
    @ViewById
    protected LinearLayout startingBidLayout, estimateLayout;
    @ViewById
    protected FloatingActionButton favoriteButton;
    @ViewById
    protected Button registerToBidButton, bannedReturnToLiveButton, bannedRegisterToBidButton, bannedUnavailableButton;
    @ViewById
    protected Button returnToLiveButton, returnToLiveButton2, auctionPausedButton, bidLimitMetButton;

    /**
     * Kept so that updateCurrentBidValue can cancel a running count animation before it starts the
     * next one.
     */
    private AnimatorSet bidCountDownAnimatorSet;
    @ViewById
    protected ProgressBar progressBar;

    /**
     * Stops fetchLiveAuctionLot from sending overlapping requests; it is cleared on every exit
     * path, whether early returns or the callbacks.
     */
    private boolean lotApiCallsInProgress = false;

    /**
     * Latest server-sent event data, first copied from subscriptionService in initialize and then
     * replaced by each non-timer event.
     */
    private LiveAuctionSSEResponse currentlyLiveAuctionSSEResponse;
    private LiveAuctionSSELot currentlyAuctionedLotItem;
    /**
     * The console entry for lotId; thisLot is the full Lot found in the shared map by this entry's
     * lot ref.
     */
    private LiveAuctionLot thisLiveAuctionLot;

    private Lot thisLot;
    public String catalogRef = "";
    private long lotId;

    /**
     * Width of the slider at rest, 55% of the container width, set in setBidButtonHeightWidth; the
     * width animations return to it.
     */
    private int defaultBidButtonWidth = 0;
    /**
     * Resting position of the slider; -1 means not yet captured, and the three state animations do
     * nothing while either value is <= 0.
     */
    private float initialX = -1, initialY = -1;
    /**
     * Right-most x the slider may reach; the slider is pinned here while a bid is sent.
     */
    private int maxDxConstraint = -1;
    /**
     * True while the finger holds the slider within 22 dp of maxDxConstraint; checked on release
     * to decide whether to bid.
     */
    private boolean slideDistanceMet = false;
    /**
     * When true, onTouch consumes every event without moving the slider, which locks it while a
     * bid is pending or accepted.
     */
    private boolean disableBidButtonTouch = false;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while it is set, code that would
     * move, resize or re-wire the slider stands aside.
     */
    private boolean userDraggingBidButton = false;
    /**
     * Ask price captured at touch-down; the bid is sent at this price, and release compares it
     * with the current ask.
     */
    private long lockedBidPrice = -1;
    /**
     * Amount of the bid this page last sent, or 0 if none is pending; compared with the ask to
     * show the bid-sent state.
     */
    private long lastBidPlaced = 0;
    /**
     * Enclosing pager found by walking up the view parents; its swiping is turned off while the
     * slider is dragged.
     */
    private CustomSpeedViewPager viewPager = null;
    private Boolean watchingLot = null;
    /**
     * Time of the last accepted image click, used to ignore repeat clicks within one second.
     */
    private Calendar lastTimeLotImageClicked = Calendar.getInstance();


    /**
     * Opens the image preview through the listener, using the carousel images or, if there are
     * none, the primary image; nothing happens when both are missing.
     */
    @Click(R.id.lotImageView)
    protected void showLotImages() {
        // Debounce: a click at 1000 ms followed by one at 1500 ms gives a gap of 500, so the
        // second click is dropped and the timestamp is left unchanged.
        if (Calendar.getInstance().getTimeInMillis() - lastTimeLotImageClicked.getTimeInMillis() < 1000)
            return;

        lastTimeLotImageClicked = Calendar.getInstance();

        if (thisLot != null && listener != null) {
            List<InvaluableImage> imagesToShow = new ArrayList<>();
            imagesToShow.addAll(thisLot.getCarouselImages());
            if (imagesToShow.isEmpty() && thisLot.getPrimaryImage() != null) {
                imagesToShow.add(thisLot.getPrimaryImage());
            }
            if (!imagesToShow.isEmpty()) {
                listener.onShowPreviewRequested(imagesToShow);
            }
        }
    }

    /**
     * The sold overlay can sit over the lot image, so a click on it opens the same preview.
     */
    @Click(R.id.lotSoldLayout)
    protected void soldLayoutClicked() {
        showLotImages();
    }

    /**
     * Toggles the watch state of thisLot. A logged-in user's change is sent at once; otherwise it
     * is queued, the sign-in screen opens and this user leaves the auction as an online
     * participant.
     */
    @Click(R.id.favoriteButton)
    protected void watchLot() {
        if (thisLot != null) {
            String lotRef = thisLot.getLotRef();
            // The desired new state is the inverse of what the lot currently reports.
            boolean value = !thisLot.isWatchingLot();

            if (prefs.isLoggedIn().getOr(false))
                pendingActionService.watchLot(ActionSource.BIDDER_CONSOLE, lotRef, value, true, false, true, null);
            else {
                pendingActionService.queueWatchLot(ActionSource.BIDDER_CONSOLE, lotRef, value, true);
                showSSOScreen();
                unWatchLiveAuction();
            }
        }
    }

    @Click(R.id.bannedReturnToLiveButton)
    protected void returnToLive3() {
        returnToLive();
    }

    @Click(R.id.returnToLiveButton2)
    protected void returnToLive2() {
        returnToLive();
    }

    /**
     * Clears the image cache before asking subscribers to jump back to the lot on the block; the
     * two other return buttons delegate here.
     */
    @Click(R.id.returnToLiveButton)
    protected void returnToLive() {
        clearImageCache();
        subscriptionService.notifySubscribers(Interfaces.ReturnToLiveAuctionRequested.class);
    }

    /**
     * Records an analytics event, then, only inside LiveAuctionActivity, asks subscribers to open
     * the product detail page for thisLot.
     */
    @Click(R.id.lotTitle)
    protected void lotTitleClicked() {
        if (thisLot != null) {
            HashMap<String, String> props = new HashMap<>();
            props.put("Catalog Ref", thisLot.getCatalogRef());
            props.put("Lot Ref", thisLot.getLotRef());
            AppUtils.trackHeap(getActivity(), "INV Android BC - View - Catalog PDP", props);
        }
        if (getActivity() != null && getActivity() instanceof LiveAuctionActivity) {
            if (thisLot != null
                && thisLot.catalog != null
                && thisLot.catalog.bidderCatalogStatus != null) {
                // These flags are changed on the shared Lot's catalog status itself, so everything
                // else that holds this Lot sees the catalog marked live and not timed.
                thisLot.catalog.bidderCatalogStatus.timed = false;
                thisLot.catalog.bidderCatalogStatus.live = true;
            }
            subscriptionService.notifySubscribers(Interfaces.MainPDPLoadRequested.class, thisLot);
        }
    }

    @Click(R.id.lotTitle2)
    protected void lotTitleClicked2() {
        lotTitleClicked();
    }

    @Click(R.id.bannedRegisterToBidButton)
    protected void registerToBid2() {
        registerToBid();
    }

    /**
     * Acts only inside LiveAuctionActivity and only when a current catalog exists. A logged-in
     * user goes straight to registration; otherwise registration is queued behind sign-in.
     */
    @Click(R.id.registerToBidButton)
    protected void registerToBid() {
        if (getActivity() != null && getActivity() instanceof LiveAuctionActivity && subscriptionService.getCurrentCatalog() != null) {
            if (prefs.isLoggedIn().getOr(false)) {
                unWatchLiveAuction();
                ((BaseActivity) getActivity()).showAuctionRegistrationScreen();
            } else {
                pendingActionService.queueRegisterToBidCatalog(subscriptionService.getCurrentCatalog().getCatalogRef());
                unWatchLiveAuction();
                showSSOScreen();
            }
        }
    }

    /**
     * Rebuilds the page from shared state and can run many times: after binding, on events, on lot
     * updates and on visibility. Banned lots get only the banned overlay; complete data gets the
     * bid or sold views; missing data shows placeholders and may start a fetch.
     */
    @AfterViews
    protected void initialize() {
        // Callbacks can call this after the fragment has been removed, when the views must not be
        // touched.
        if (!isAdded())
            return;

        // Clearing the tint lets the favorite drawables show their own colors.
        this.favoriteButton.setImageTintList(null);
        this.returnToLiveButton.setVisibility(View.INVISIBLE);

        // A negative id means no lot is assigned, so only the lines above run.
        if (lotId < 0)
            return;

        this.currentlyAuctionedLotItem = subscriptionService.getCurrentlyAuctionedLotItem();
        this.currentlyLiveAuctionSSEResponse = subscriptionService.getCurrentlyLiveAuctionSSEResponse();

        setupViewPagerAndImageViewHeight();

        thisLiveAuctionLot = subscriptionService.getLiveAuctionConsoleLots().get(lotId);
        if (thisLiveAuctionLot != null) {
            thisLot = subscriptionService.getAllLotsForLiveAuction().get(thisLiveAuctionLot.getLotRef());
        }

        Catalog currentCatalog = subscriptionService.getCurrentCatalog();

        if (thisLiveAuctionLot != null && currentCatalog != null) {

            // The banned overlay follows the console lot's banned flag, and it is hidden again
            // when the flag clears.
            bannedLotLayout.setVisibility(thisLiveAuctionLot.isBanned() ? View.VISIBLE : View.GONE);

            if (thisLiveAuctionLot.isBanned()) {

                // All three banned buttons are hidden first so that exactly one of them is shown
                // below.
                returnToLiveButton.setVisibility(View.VISIBLE);

                bannedRegisterToBidButton.setVisibility(View.GONE);
                bannedReturnToLiveButton.setVisibility(View.GONE);
                bannedUnavailableButton.setVisibility(View.GONE);

                // On the block, a user who can still register sees the register button and anyone
                // else sees the unavailable button; off the block, the overlay offers a way back
                // to the live lot.
                if (thisLotIsBeingAuctioned()) {
                    switch (currentCatalog.getRegistrationStatus()) {
                        case REGISTER_TO_BID:
                            bannedRegisterToBidButton.setVisibility(View.VISIBLE);
                            break;
                        default:
                            bannedUnavailableButton.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    bannedReturnToLiveButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // A banned page stops here, so the bid views and the slider touch handling are never set
        // up for it.
        if (bannedLotLayout.getVisibility() == View.VISIBLE)
            return;

        if (thisLiveAuctionLot != null && thisLot != null) {
            // A missing primary image is passed as an empty string rather than null.
            loadLotImage(thisLiveAuctionLot.getPrimaryImage() == null ? "" : thisLiveAuctionLot.getPrimaryImage());

            lotTitle.setText(String.format(getString(R.string.formatted_lot_title), thisLiveAuctionLot.getLotNumber(), thisLiveAuctionLot.getSafeTitle()));

            // Unsold lots get the bid area; sold lots get the sold overlay, with the bid-placed
            // marker if this user bid.
            if (!thisLot.itemSold()) {

                updateBidButton();

                updateCurrentBidTextAndBidButtonState();

                hideSoldItemStateViews();

            } else {
                boolean bidAlreadyPlaced = (thisLot != null && thisLot.bidPlaced());
                bidPlacedImageView.setVisibility(!bidAlreadyPlaced ? View.GONE : View.VISIBLE);

                updateSoldItemState();
            }



            updateFavoriteButton(thisLot.isWatchingLot());

            progressBar.setVisibility(View.GONE);

        } else {

            estimateValue.setText(getString(R.string.no_estimate));
            startingBidValue.setText("--");

            showProgressBar();

            if (getParentFragment() != null
                    && getParentFragment() instanceof LiveAuctionMainFragment_
                    && ((LiveAuctionMainFragment_) getParentFragment()).currentAuctionItem != null
                    && ((LiveAuctionMainFragment_) getParentFragment()).currentAuctionItem.getLotId().equals(lotId)) {
                fetchLiveAuctionLot(lotId);
            }
        }

        // Runs for every non-banned page, even one that is still waiting for data, so that the
        // slider is sized and touchable early.
        setupBidButton();
    }

    /**
     * Loads whatever this page lacks. If the console lot is cached, it fetches the full Lot by lot
     * ref; otherwise it fetches the console lot by catalog ref and id. Both paths read the result
     * back from subscriptionService's maps, rerun initialize and tell the parent that a first lot
     * has loaded.
     */
    private void fetchLiveAuctionLot(final long lotId) {
        if (lotApiCallsInProgress)
            return;

        lotApiCallsInProgress = true;

        final LiveAuctionLot liveAuctionLot = subscriptionService.getLiveAuctionConsoleLots().get(lotId);

        if (liveAuctionLot != null) {
            // A banned lot needs no full Lot, because initialize shows only the overlay; the flag
            // is reset here because no request was sent.
            if (liveAuctionLot.isBanned()) {
                this.initialize();

                if (getParentFragment() != null && getParentFragment() instanceof LiveAuctionMainFragment_) {
                    ((LiveAuctionMainFragment_) getParentFragment()).setFirstLotLoaded();
                }

                lotApiCallsInProgress = false;
                return;
            }

            asyncService.fetchLotForLiveAuction(liveAuctionLot.getLotRef(), new ApiCallback() {

                @Override
                public void onSuccess(final Object responseObject) {
                    // The response can arrive after the fragment has been detached or its activity
                    // is gone.
                    if (getActivity() != null && isAdded() && !isDetached()) {
                        // The fetched lot is read back from the shared map by lot ref instead of
                        // from responseObject.
                        thisLot = subscriptionService.getAllLotsForLiveAuction().get(liveAuctionLot.getLotRef());
                        if (thisLot != null) {
                            initialize();
                            // Other subscribers are told the lot changed so they can refresh their
                            // copies.
                            subscriptionService.notifySubscribers(Interfaces.LotUpdated.class, thisLot);
                        }

                        hideProgress();

                        if (getParentFragment() != null && getParentFragment() instanceof LiveAuctionMainFragment_) {
                            ((LiveAuctionMainFragment_) getParentFragment()).setFirstLotLoaded();
                        }
                    }
                }

                @Override
                public void onBackgroundFinished() {
                    // The guard is released here, not in onSuccess, so it is cleared even when
                    // onSuccess bails out because the fragment is gone.
                    lotApiCallsInProgress = false;
                    if (isAdded()) {
                        hideProgress();
                    }
                }
            });

        } else {

            // Without a catalog ref the console lot cannot be requested, so the guard is released
            // and nothing happens.
            if (subscriptionService.getCurrentCatalog() == null || subscriptionService.getCurrentCatalog().getCatalogRef() == null) {
                lotApiCallsInProgress = false;
                return;
            }

            asyncService.fetchLiveAuctionLot(subscriptionService.getCurrentCatalog().getCatalogRef(), lotId, true, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    if (getActivity() != null && isAdded() && !isDetached()) {

                        // The console lot is re-read by id; if it is still absent, only the
                        // spinner is hidden.
                        thisLiveAuctionLot = subscriptionService.getLiveAuctionConsoleLots().get(lotId);

                        if (thisLiveAuctionLot != null) {
                            thisLot = subscriptionService.getAllLotsForLiveAuction().get(thisLiveAuctionLot.getLotRef());

                            initialize();
                        }

                        hideProgress();

                        if (getParentFragment() != null && getParentFragment() instanceof LiveAuctionMainFragment_) {
                            ((LiveAuctionMainFragment_) getParentFragment()).setFirstLotLoaded();
                        }
                    }
                }

                @Override
                public void onBackgroundFinished() {
                    if (isAdded()) {
                        hideProgress();
                    }
                    lotApiCallsInProgress = false;
                }
            });
        }
    }

    /**
     * Loads the image at screen width and a third of screen height with immediate priority.
     * Success shows the bitmap with no padding and counts the load; failure shows a placeholder
     * with 300 px padding on each side.
     */
    private void loadLotImage(String lotImageUrl) {
        if (lotImageView == null)
            return;

        Glide.with(this.getContext())
                .asBitmap()
                .load(String.valueOf(lotImageUrl))
                .priority(Priority.IMMEDIATE)
                .override(AppUtils.getScreenWidth(getContext()), AppUtils.getScreenHeight(getContext()) / 3)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null && lotImageView != null) {
                            lotImageView.setPadding(0, 0, 0, 0);
                            lotImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            lotImageView.setImageBitmap(resource);
                            lotImageView.setVisibility(View.VISIBLE);
                        }
                        // This shared counter is checked in onDetach, where five or more loads
                        // trigger clearImageCache.
                        subscriptionService.setLiveLotImageLoadCount(subscriptionService.getLiveLotImageLoadCount() + 1);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        if (lotImageView != null) {
                            lotImageView.setPadding(300, 300, 300, 300);
                            lotImageView.setVisibility(View.VISIBLE);
                            lotImageView.setImageResource(R.drawable.ic_icon_placeholder);
                        }
                    }
                });
    }

    /**
     * Finds the enclosing pager by walking up from bidSliderButton, then sizes the lot image and
     * the banned icon to the pager height minus dpToPx(240). Example: a 1800 px pager with
     * dpToPx(240) at 720 gives 1080 px, rounded up by Math.ceil.
     */
    private void setupViewPagerAndImageViewHeight() {
        ViewParent parent = bidSliderButton.getParent();
        while (parent != null) {

            if (parent instanceof CustomSpeedViewPager) {
                viewPager = (CustomSpeedViewPager) parent;
                break;
            }
            parent = parent.getParent();
        }

        if (viewPager != null) {
            lotImageView.getLayoutParams().height = (int) Math.ceil(viewPager.getHeight() - ConversionUtils.dpToPx(240));
            bannedIconImageView.getLayoutParams().height = (int) Math.ceil(viewPager.getHeight() - ConversionUtils.dpToPx(240));
        }
    }

    public void setLotId(Long lotId) {
        this.lotId = lotId;
    }

    /**
     * Handles one server-sent event. Timer ticks are dropped at once; any other event replaces the
     * stored event data, updates the return-to-live buttons and, unless this page shows a sold lot
     * the event is not about, runs the event-specific refresh. updateBidButton runs at the end.
     */
    @Override
    public void onServerSentEventReceived(final String event, LiveAuctionSSEResponse liveAuctionSSEResponse, final LiveAuctionSSELot liveAuctionSSELot) {

        if (event.equalsIgnoreCase("timer")) {
            return;
        }

        this.currentlyAuctionedLotItem = liveAuctionSSELot;
        this.currentlyLiveAuctionSSEResponse = liveAuctionSSEResponse;

        if (thisLiveAuctionLot != null) {

            // Both return buttons are shown only when this page is not the lot on the block.
            returnToLiveButton.setVisibility(thisLotIsBeingAuctioned() ? View.GONE : View.VISIBLE);
            returnToLiveButton2.setVisibility(!thisLotIsBeingAuctioned() ? View.VISIBLE : View.GONE);

        }


        // ignore updates on sold lots unless the event concerns this lot
        if (thisLot != null && thisLot.itemSold() && !thisLot.getLotNumber().equalsIgnoreCase(liveAuctionSSELot.getLotNumber()))
            return;

        if (event != null) {
            switch (event) {
                // A change in which lot is unsold or sold can change this page's whole layout, so
                // these events rebuild the page.
                case "nextUnsold":
                    initialize();
                    break;
                case "undoSell":
                    initialize();
                    break;
                case "sell":
                    initialize();
                    break;
                case "undoBid":
                    // Clearing the sent amount lets the state logic drop the bid-sent state and
                    // return the slider to active if needed.
                    lastBidPlaced = 0;
                    updateCurrentBidTextAndBidButtonState();
                    break;
                case "lot":
                    // A new lot is on the block. If it is this page and the cached Lot is still
                    // marked sold, the Lot is refetched instead of being rebuilt from old data.
                    // Every page forgets its sent bid.
                    if (thisLotIsBeingAuctioned()) {
                        if (thisLot != null && thisLot.itemSold()) {
                            showProgressBar();
                            fetchLiveAuctionLot(lotId);
                        } else {
                            initialize();
                        }
                    }
                    lastBidPlaced = 0;
                    break;
                case "stop":
                    // Auction paused or resumed; on resume the bid texts are also refreshed.
                    showPausedAuctionButton(true);
                    break;
                case "start":
                    showPausedAuctionButton(false);
                    updateCurrentBidTextAndBidButtonState();
                    break;
                case "timer":
                    return;
                // Other events refresh the bid texts, except the generic "event" name, which still
                // reaches updateBidButton below.
                default:
                    if (!event.equalsIgnoreCase("event")) {
                        updateCurrentBidTextAndBidButtonState();
                    }
                    break;
            }
        }

        updateBidButton();
    }

    /**
     * Paused with this lot on the block: a drag is cancelled back to active, all bidding controls
     * are hidden and the paused button is shown. In every other case the slider is set up again
     * and the paused button is hidden.
     */
    private void showPausedAuctionButton(boolean isAuctionPaused) {
        if (isAuctionPaused && thisLotIsBeingAuctioned()) {

            if (userDraggingBidButton)
                setBidButtonBackToActive();

            bidContainer.setVisibility(View.GONE);

            bidLimitMetButton.setVisibility(View.GONE);

            returnToLiveButton.setVisibility(View.GONE);

            registerToBidButton.setVisibility(View.GONE);

            auctionPausedButton.setVisibility(View.VISIBLE);
        } else {
            setupBidButton();
            auctionPausedButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses updateSoldItemState's hiding of the title, estimate and starting bid rows, and
     * removes the sold overlay.
     */
    private void hideSoldItemStateViews() {
        lotTitle.setVisibility(View.VISIBLE);
        lotTitleChevron.setVisibility(View.VISIBLE);
        estimateLayout.setVisibility(View.VISIBLE);
        startingBidLayout.setVisibility(View.VISIBLE);
        lotSoldLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the bid area and replaces it with the sold overlay, whose title color, background,
     * status text and icon depend on this user's bid status. It needs thisLot and
     * thisLiveAuctionLot to be non-null.
     */
    private void updateSoldItemState() {
        returnToLiveButton.setVisibility(View.VISIBLE);

        lotTitle.setVisibility(View.INVISIBLE);
        bidContainer.setVisibility(View.GONE);
        bidLimitMetButton.setVisibility(View.GONE);
        registerToBidButton.setVisibility(View.GONE);
        estimateLayout.setVisibility(View.INVISIBLE);
        startingBidLayout.setVisibility(View.INVISIBLE);
        lotTitleChevron.setVisibility(View.INVISIBLE);
        auctionPausedButton.setVisibility(View.GONE);
        returnToLiveButton2.setVisibility(thisLotIsBeingAuctioned() ? View.GONE : View.VISIBLE);
        returnToLiveButton.setVisibility(!thisLotIsBeingAuctioned() ? View.VISIBLE : View.GONE);

        // Keeps returnToLiveButton2 placed on top of returnToLiveButton.
        alignButtons();

        lotTitle2.setText(String.format(getString(R.string.formatted_lot_title), thisLiveAuctionLot.getLotNumber(), thisLiveAuctionLot.getSafeTitle()));

        // The four won states share the won colors and a white-tinted sold icon. Outbid uses grey
        // with a transparent tint on the outbid icon, and every other status uses the generic sold
        // look.
        switch (thisLot.getBidStatus()) {
            case WON:
            case WON_INVOICE_PAID:
            case WON_INVOICE_PENDING_PAYMENT:
            case WON_PREPARING_INVOICE:
                lotTitle2.setTextColor(getColor(R.color.live_auction_won_text_color));

                AppUtils.setImageViewTint(getContext(), lotTitleChevron2, R.color.live_auction_won_text_color);

                lotSoldLayout.setBackgroundColor(getColor(R.color.live_auction_won));

                lotStatusTextView.setText(getString(R.string.live_auction_lot_won));

                ImageViewCompat.setImageTintList(lotSoldIcon, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));

                lotSoldIcon.setImageResource(R.drawable.ic_auction_sold);

                break;
            case OUTBID:
                lotTitle2.setTextColor(getColor(R.color.md_grey_200));

                AppUtils.setImageViewTint(getContext(), lotTitleChevron2, R.color.md_grey_200);

                lotSoldLayout.setBackgroundColor(getColor(R.color.live_auction_sold));

                lotStatusTextView.setText(getString(R.string.live_auction_outbid));

                ImageViewCompat.setImageTintList(lotSoldIcon, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.transparent)));

                lotSoldIcon.setImageResource(R.drawable.ic_auction_outbid);

                break;
            default:
                lotTitle2.setTextColor(getColor(R.color.md_grey_200));

                AppUtils.setImageViewTint(getContext(), lotTitleChevron2, R.color.md_grey_200);

                lotSoldLayout.setBackgroundColor(getColor(R.color.live_auction_sold));

                lotStatusTextView.setText(getString(R.string.live_auction_sold));

                ImageViewCompat.setImageTintList(lotSoldIcon, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));

                lotSoldIcon.setImageResource(R.drawable.ic_auction_sold);

                break;
        }

        lotSoldLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only one alignment listener is kept, so repeated calls to alignButtons do not pile up
     * listeners.
     */
    private ViewTreeObserver.OnGlobalLayoutListener alignButtonsListener;

    private void alignButtons() {
        // One listener stays registered; a new call replaces the previous one. On every layout
        // pass in which returnToLiveButton has a
        // positive position, returnToLiveButton2 is moved onto it.
        if (alignButtonsListener != null)
            returnToLiveButton.getViewTreeObserver().removeOnGlobalLayoutListener(alignButtonsListener);
        alignButtonsListener = () -> {
            if (returnToLiveButton == null)
                return;

            // A zero coordinate is treated as not yet laid out, and the move is skipped for that
            // pass.
            if (returnToLiveButton.getX() > 0 && returnToLiveButton.getY() > 0) {
                returnToLiveButton2
                        .animate()
                        .x(returnToLiveButton.getX())
                        .y(returnToLiveButton.getY())
                        .setDuration(0)
                        .start();
            }
        };
        returnToLiveButton.getViewTreeObserver().addOnGlobalLayoutListener(alignButtonsListener);
    }

    /**
     * Chooses which of the bid container, register button, bid-limit button and return-to-live
     * button are visible. Off the block only return-to-live shows. Logged-out users see register.
     * Logged-in users get the controls that match the catalog's approval state, the pause state
     * and the bid limit.
     */
    private void updateBidButton() {
        if (returnToLiveButton == null)
            return;

        if (currentlyAuctionedLotItem != null && thisLiveAuctionLot != null && thisLot != null) {

            if (thisLotIsBeingAuctioned()) {

                if (!prefs.isLoggedIn().getOr(false)) {
                    bidContainer.setVisibility(View.GONE);

                    bidLimitMetButton.setVisibility(View.GONE);

                    returnToLiveButton.setVisibility(View.GONE);

                    registerToBidButton.setVisibility(View.VISIBLE);
                } else {
                    Catalog currentCatalog = subscriptionService.getCurrentCatalog();
                    returnToLiveButton.setVisibility(View.GONE);
                    if (currentCatalog == null) {
                        // With no catalog, only the label is set; the register button's visibility
                        // is left as it was.
                        registerToBidButton.setText("      Register To Bid      ");
                    } else {
                        if (!currentCatalog.isApproved()) {
                            if (currentCatalog.isPending()) {
                                registerToBidButton.setText("   pending   ");
                            } else {
                                registerToBidButton.setText("      Register To Bid      ");
                            }

                            // Registration is enabled only when the catalog allows it; the pending
                            // branch below then disables it anyway.
                            registerToBidButton.setEnabled(currentCatalog.canRegisterToBid());

                            // Sold lots never bring the register button back.
                            if (!thisLot.itemSold())
                                registerToBidButton.setVisibility(View.VISIBLE);
                        } else {
                            registerToBidButton.setVisibility(View.GONE);
                        }
                    }

                    // This second pass overrides the labels above: pending takes its text from a
                    // resource and is disabled, while approved users get the bidding row.
                    if (currentCatalog != null) {
                        bidContainer.setVisibility(currentCatalog.isApproved() ? View.VISIBLE : View.GONE);
                        if (currentCatalog.isPending()) {
                            registerToBidButton.setText(getString(R.string.registration_pending));
                            AppUtils.updateEnabledState(registerToBidButton, false);
                        } else if (currentCatalog.isApproved()) {
                            registerToBidButton.setVisibility(View.GONE);
                            boolean userIsHighestBidder = userIsHighestBidder(currentlyAuctionedLotItem);
                            // While paused, approved users see neither the slider nor the
                            // bid-limit button.
                            if (currentlyLiveAuctionSSEResponse != null && currentlyLiveAuctionSSEResponse.getAuctionState().equals("Paused")) {
                                bidContainer.setVisibility(View.GONE);
                                bidLimitMetButton.setVisibility(View.GONE);
                            } else if (userIsHighestBidder) {
                                bidContainer.setVisibility(View.VISIBLE);
                                bidLimitMetButton.setVisibility(View.GONE);
                            } else {
                                // Example: bidLimit 5000, creditRemaining 1200 and ask 1500 give
                                // bidLimitMet true, so the limit button replaces the slider.
                                bidContainer.setVisibility(bidLimitMet() ? View.GONE : View.VISIBLE);
                                bidLimitMetButton.setVisibility(!bidLimitMet() ? View.GONE : View.VISIBLE);
                            }
                        } else {
                            AppUtils.updateEnabledState(registerToBidButton, true);
                        }
                    } else {
                        AppUtils.updateEnabledState(registerToBidButton, true);
                    }
                }

                // Each call adds a listener that removes itself after the first layout pass with
                // no drag in progress. It captures the resting position if it is unknown, then
                // refreshes the bid state; during a drag it stays registered and waits.
                bidSliderButton
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (bidSliderButton == null || userDraggingBidButton)
                                    return;

                                bidSliderButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                if (initialX <= 0) {
                                    initialX = bidSliderButton.getX();
                                }
                                if (initialY <= 0) {
                                    initialY = bidSliderButton.getY();
                                }

                                updateCurrentBidTextAndBidButtonState();
                            }
                        });

            } else {

                bidContainer.setVisibility(View.GONE);
                bidLimitMetButton.setVisibility(View.GONE);
                registerToBidButton.setVisibility(View.GONE);
                returnToLiveButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Updates the bid texts and the slider state. On the block it shows the live ask or current
     * bid and places the slider for highest bidder, bid sent or active; off the block it shows the
     * values stored on thisLot. It needs all three lot objects.
     */
    private void updateCurrentBidTextAndBidButtonState() {
        if (currentlyAuctionedLotItem == null || thisLiveAuctionLot == null || thisLot == null)
            return;

        boolean bidAlreadyPlaced = (thisLot != null && thisLot.bidPlaced());
        bidPlacedImageView.setVisibility(!bidAlreadyPlaced ? View.GONE : View.VISIBLE);

        if (thisLotIsBeingAuctioned()) {
            returnToLiveButton.setVisibility(View.GONE);
            estimateValue.setText(
                    thisLiveAuctionLot.hasEstimate() ? thisLiveAuctionLot.getEstimate() : getString(R.string.no_estimate));

            // The paused check comes before any bid values are shown, so a paused lot keeps its
            // old values.
            if (currentlyLiveAuctionSSEResponse != null && currentlyLiveAuctionSSEResponse.getAuctionState().equals("Paused")) {
                showPausedAuctionButton(true);
                return;
            } else {
                showPausedAuctionButton(false);
            }

            // Example: current bid 0 and ask 100 show "starting bid" counting to 100; current bid
            // 250 shows "current bid" counting to 250.
            if (currentlyAuctionedLotItem.getCurrentBid() > 0) {
                startingBidText.setText(getString(R.string.current_Bid));
                updateCurrentBidValue(currentlyAuctionedLotItem.getCurrentBid().intValue());
            } else {
                startingBidText.setText(getString(R.string.starting_bid));
                updateCurrentBidValue((int) currentlyAuctionedLotItem.getAskPrice());
            }

            // During a drag the texts are updated, but the slider is left where the finger holds
            // it.
            if (userDraggingBidButton)
                return;

            if (userIsHighestBidder(currentlyAuctionedLotItem)) {
                // The winning amount becomes lastBidPlaced, so the page treats it as this user's
                // bid.
                lastBidPlaced = (long) currentlyAuctionedLotItem.currentBid;
                updateCurrentBidValue((int) lastBidPlaced);
                setBidButtonBidAccepted();
            } else {
                // Example: ask 1100 with lastBidPlaced 1000 goes into this branch, showing sent if
                // the Lot records a bid of at least 1100 and otherwise active. lastBidPlaced 1100
                // shows sent. lastBidPlaced above 1100 leaves the slider unchanged.
                if (lastBidPlaced < currentlyAuctionedLotItem.getAskPrice()) {
                    if (thisLot.getBidPlacedAmount() >= currentlyAuctionedLotItem.getAskPrice()) {
                        setBidSentState();
                    } else {
                        if (!userDraggingBidButton) {
                            setBidButtonBackToActive();
                        }
                    }
                } else if (lastBidPlaced == currentlyAuctionedLotItem.getAskPrice()) {
                    setBidSentState();
                }
            }

            // The label shows the winning amount when this user is the highest bidder and the ask
            // otherwise.
            bidSliderButton.setText(userIsHighestBidder(currentlyAuctionedLotItem) ? "Bid is Mine! " + currentlyAuctionedLotItem.getCurrentBidWithCurrencySymbol() :
                    (currentlyAuctionedLotItem.getAskPriceWithCurrencySymbol()));

        } else {
            // Off the block, the label depends only on whether the lot has bids.
            startingBidText.setText(thisLot.getBidCount() > 0 ? getString(R.string.current_Bid) : getString(R.string.starting_bid));
            startingBidValue.setText(thisLot.getCurrentBidAmount());
            estimateValue.setText(
                    thisLiveAuctionLot.hasEstimate() ? thisLiveAuctionLot.getEstimate() : "No Estimate");
        }
    }


    /**
     * True only when the event lot carries a non-empty approval id equal to this user's and the
     * winning bid came from the internet. With no current catalog the user id is "" and never
     * matches.
     */
    private boolean userIsHighestBidder(LiveAuctionSSELot liveAuctionSSELot) {
        return (liveAuctionSSELot != null
                && !TextUtils.isEmpty(liveAuctionSSELot.getApprovalId())
                && liveAuctionSSELot.getApprovalId().equals(getApprovalId())
                && liveAuctionSSELot.winnerIsInternetBid());
    }

    private String getApprovalId() {
        if (subscriptionService.getCurrentCatalog() != null) {
            return subscriptionService.getCurrentCatalog().getUserApprovalId();
        }
        return "";
    }


    /**
     * Animates the counter from its shown value to bidCount: 1000 ms for a change above 1000 and
     * 300 ms otherwise. Example: 500 to 2000 is a change of 1500, so it takes 1000 ms.
     */
    public void updateCurrentBidValue(int bidCount) {

        if (bidCountDownAnimatorSet != null) {
            bidCountDownAnimatorSet.cancel();
            bidCountDownAnimatorSet = null;
        }

        bidCountDownAnimatorSet = new AnimatorSet();
        bidCountDownAnimatorSet.setDuration(Math.abs(bidCount - startingBidValue.getValue()) > 1000 ? 1000 : 300);

        if (currentlyAuctionedLotItem != null) {
            // The currency is set before the animation so that the counting values show with it.
            this.startingBidValue.setCurrencyCode(currentlyAuctionedLotItem.getCurrency());
        }

        bidCountDownAnimatorSet.playTogether(
                this.startingBidValue.getValueAnimator(bidCount));

        bidCountDownAnimatorSet.start();
    }

    /**
     * Sizing comes first because it sets maxDxConstraint and defaultBidButtonWidth, which the
     * touch listener reads.
     */
    private void setupBidButton() {

        if (bidSliderButton == null)
            return;

        setBidButtonHeightWidth();

        setBidButtonTouchListener();
    }

    /**
     * Pins the slider at the right edge with its default width and the sent text, and locks touch
     * while the bid is pending. It does nothing until the resting position is known.
     */
    private void setBidSentState() {
        if (initialY <= 0 || initialX <= 0) {
            return;
        }

        setDisableBidButtonTouch(true);

        setBidButtonBackground(false, 150);

        bidSliderButton.animate().x(maxDxConstraint)
                .y(initialY)
                .setDuration(300)
                .start();


        bidSentText.setVisibility(View.VISIBLE);

        // Already at default width, so the width animation is skipped.
        if (bidSliderButton.getWidth() == defaultBidButtonWidth)
            return;

        ValueAnimator va = ValueAnimator.ofInt(bidSliderButton.getWidth(), defaultBidButtonWidth);
        va.setDuration(300);

        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (bidSentText != null) {
                    bidSentText.setVisibility(View.VISIBLE);
                }
            }
        });

        va.setInterpolator(new DecelerateInterpolator());

        va.addUpdateListener(animation -> {
            if (bidSliderButton != null) {
                bidSliderButton.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                bidSliderButton.requestLayout();
            }
        });

        va.start();

    }

    /**
     * Moves the slider back to its resting position and widens it to the container width minus 8
     * dp, with the inactive background after 220 ms and touch locked. It shows that this user
     * holds the winning bid.
     */
    private void setBidButtonBidAccepted() {
        if (initialY <= 0 || initialX <= 0) {
            return;
        }

        bidSentText.setVisibility(View.GONE);
        swipeToBidText.setVisibility(View.GONE);

        setDisableBidButtonTouch(true);

        setBidButtonBackground(false, 220);

        bidSliderButton.animate()
                .x(initialX)
                .y(initialY)
                .setDuration(300)
                .start();


        ValueAnimator va = ValueAnimator.ofInt(bidSliderButton.getWidth(), bidContainer.getWidth() - (int) ConversionUtils.dpToPx(8));
        va.setDuration(440);

        va.addUpdateListener(animation -> {
            if (bidSliderButton != null) {
                bidSliderButton.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                bidSliderButton.requestLayout();
            }
        });

        va.start();
    }

    /**
     * Unlocks touch, turns on the active background and returns the slider to its resting position
     * and default width. Swipe help is shown at once if the width is already default, or when the
     * shrink ends.
     */
    private void setBidButtonBackToActive() {
        if (initialY <= 0 || initialX <= 0) {
            return;
        }

        bidSentText.setVisibility(View.GONE);

        setDisableBidButtonTouch(false);

        setBidButtonBackground(true, 150);

        if (bidSliderButton.getWidth() == defaultBidButtonWidth) {
            bidSliderButton.animate()
                    .x(initialX)
                    .y(initialY)
                    .setDuration(150)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();

            swipeToBidText.setVisibility(View.VISIBLE);
            return;
        }

        ValueAnimator va = ValueAnimator.ofInt(bidSliderButton.getWidth(), defaultBidButtonWidth);
        va.setDuration(300);

        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (swipeToBidText != null)
                    swipeToBidText.setVisibility(View.VISIBLE);
            }
        });

        va.setInterpolator(new DecelerateInterpolator());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bidSliderButton.getLayoutParams();
        // The shared layout params are changed here; the first update's requestLayout makes the
        // new gravity take effect.
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        va.addUpdateListener(animation -> {
            if (bidSliderButton != null) {
                bidSliderButton.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                bidSliderButton.requestLayout();
            }
        });

        va.start();

    }

    /**
     * Swaps the slider and container backgrounds after delay ms, so the change can land after a
     * move has started; the view is checked again when the post runs.
     */
    private void setBidButtonBackground(final boolean enable, int delay) {
        if (bidSliderButton != null) {
            bidSliderButton.postDelayed(() -> {
                if (bidSliderButton != null) {
                    bidSliderButton.setBackground(ContextCompat.getDrawable(getContext(), enable ? R.drawable.bg_button_place_live_bid_active : R.drawable.bg_button_place_live_bid_inactive));
                    bidContainer.setBackground(ContextCompat.getDrawable(getContext(), enable ? R.drawable.bg_layout_garnet_ring : R.drawable.bg_layout_garnet_light_ring));
                }
            }, delay);
        }
    }

    /**
     * Sizes the container to the screen width minus 40 dp and the slider to 55% of that. Example:
     * screen 1080, with dpToPx(40) at 120 and dpToPx(4) at 12, gives container 960, slider 528 and
     * maxDxConstraint 960 - 528 - 12 = 420. It is skipped mid-drag, because new layout params
     * would jump the slider.
     */
    private void setBidButtonHeightWidth() {

        if (userDraggingBidButton)
            return;

        int screenWidth = AppUtils.getScreenWidth(getContext());

        if (bidSliderButton != null) {
            int bidContainerWidth = screenWidth - (int) ConversionUtils.dpToPx(40);
            LinearLayout.LayoutParams bidContainerParams = new LinearLayout.LayoutParams(
                    bidContainerWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            bidContainerParams.gravity = Gravity.CENTER_HORIZONTAL;
            bidContainer.setLayoutParams(bidContainerParams);

            int bidButtonWidth = (int) (bidContainerWidth * .55);
            int bidButtonHeight = (int) ConversionUtils.dpToPx(40);

            FrameLayout.LayoutParams bidButtonParams = new FrameLayout.LayoutParams(
                    bidButtonWidth,
                    bidButtonHeight
            );

            bidSliderButton.setLayoutParams(bidButtonParams);
            maxDxConstraint = bidContainerWidth - bidButtonWidth - (int) ConversionUtils.dpToPx(4);
            defaultBidButtonWidth = bidButtonWidth;
        }
    }

    /**
     * Installs the slide-to-bid handler, which replaces any earlier one on the button; it is
     * skipped mid-drag so the active gesture keeps its state.
     */
    private void setBidButtonTouchListener() {

        if (userDraggingBidButton) {
            return;
        }

        // slide-to-bid: dragging the button to the right edge places a bid at the locked ask price
        bidSliderButton.setOnTouchListener(new View.OnTouchListener() {
            // Offset from finger raw x to slider x; -1 after release makes the next move take a
            // new offset.
            float dX;
            private boolean vibrated = false;
            private boolean disabledPullToRefresh = false;

            @Override
            public boolean onTouch(final View view, MotionEvent event) {

                // Returning true consumes the touch, so a locked slider cannot be dragged.
                if (disableBidButtonTouch || currentlyAuctionedLotItem == null)
                    return true;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!disabledPullToRefresh) {
                            disablePullToRefresh(true);
                            disabledPullToRefresh = true;
                        }
                        vibrated = false;
                        userDraggingBidButton = true;
                        // The ask at touch-down is locked here, so a price change mid-drag is
                        // caught on release.
                        lockedBidPrice = currentlyAuctionedLotItem.getAskPrice();

                        if (viewPager != null) {
                            viewPager.setSwipeEnabled(false);
                        }

                        slideDistanceMet = false;

                        // The first touch may come before the layout listener has captured the
                        // resting position.
                        if (initialX == -1) {
                            initialX = view.getX();
                            initialY = view.getY();
                        }

                        dX = view.getX() - event.getRawX();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:

                        disablePullToRefresh(false);
                        disabledPullToRefresh = false;

                        userDraggingBidButton = false;

                        // Returning early here skips the bid decision and leaves the pager swipe
                        // disabled.
                        if (swipeToBidText == null)
                            return false;

                        swipeToBidText.setVisibility(View.VISIBLE);

                        if (viewPager != null) {
                            viewPager.setSwipeEnabled(true);
                        }

                        dX = -1;

                        boolean askPriceChanged = (currentlyAuctionedLotItem.getAskPrice() != lockedBidPrice);

                        // A bid goes out only if the slider reached the edge zone and the ask is
                        // unchanged. Example: locked 1100 with the ask now 1200 snaps the slider
                        // back and shows the toast.
                        if (slideDistanceMet && !askPriceChanged) {
                            setDisableBidButtonTouch(true);

                            placeBid();

                            bidSentText.setText(getString(R.string.bid_sent));
                            bidSentText.setVisibility(View.VISIBLE);

                            // The slider is pinned to the right edge and touch stays locked until
                            // a later state change unlocks it.
                            view.animate().x(maxDxConstraint).setDuration(0).start();

                            setBidButtonBackground(false, 0);
                        } else {
                            setDisableBidButtonTouch(false);

                            view.animate().setInterpolator(new AccelerateInterpolator()).x(initialX).y(initialY).setDuration(80).start();
                            setBidButtonBackground(true, 0);

                            if (askPriceChanged && slideDistanceMet) {
                                ToastUtils.showCenteredToast(getContext(), "Your bid was not placed because the current ask amount has changed.", Toast.LENGTH_LONG);
                            }
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!disabledPullToRefresh) {
                            disablePullToRefresh(true);
                            disabledPullToRefresh = true;
                        }

                        if (viewPager != null) {
                            viewPager.setSwipeEnabled(false);
                        }

                        swipeToBidText.setVisibility(View.GONE);

                        if (dX == -1) {
                            dX = view.getX() - event.getRawX();
                        }
                        // Past the right edge: the slider is clamped and vibrates once, and the
                        // offset is reset so moving back left responds at once.
                        if (event.getRawX() + dX >= maxDxConstraint) {

                            if (!vibrated) {
                                AppUtils.vibrate(getContext(), 10);
                                vibrated = true;
                            }

                            view.animate().x(maxDxConstraint).setDuration(0).start();
                            dX = maxDxConstraint - event.getRawX();

                            break;
                        }

                        // Left of the resting position: the slider is clamped there in the same
                        // way.
                        if (event.getRawX() + dX < initialX) {
                            view.animate().x(initialX).setDuration(0).start();
                            dX = initialX - event.getRawX();
                            break;
                        }

                        // Being inside the track re-arms the vibration for the next time the edge
                        // is reached.
                        vibrated = false;

                        view.animate()
                                .x(event.getRawX() + dX)
                                .setDuration(0)
                                .start();

                        // Example: maxDxConstraint 420 with dpToPx(22) at 66 means any x of 354 or
                        // more counts as a full slide.
                        slideDistanceMet = (event.getRawX() + dX >= (maxDxConstraint - ConversionUtils.dpToPx(22)));

                        break;
                    default:
                        // Other actions re-enable pager swiping.
                        if (viewPager != null) {
                            viewPager.setSwipeEnabled(true);
                        }
                        break;
                }

                return true;
            }
        });
    }

    /**
     * Broadcasts to subscribers whether pull-to-refresh should be off, so a drag on the slider is
     * not taken as a refresh gesture.
     */
    private void disablePullToRefresh(boolean disable) {
        subscriptionService.notifySubscribers(Interfaces.DisablePullToRefresh.class, disable);
    }

    private void setDisableBidButtonTouch(boolean disableBidButtonTouch) {
        this.disableBidButtonTouch = disableBidButtonTouch;
    }

    /**
     * Sends the bid at lockedBidPrice for lotId and records it in lastBidPlaced so the slider
     * shows sent while that amount is the ask. On error the slider returns to active and the bid
     * limit is checked; on success the shared Lot gets the new max bid and history entry, and
     * subscribers are told.
     */
    private void placeBid() {
        Catalog currentCatalog = subscriptionService.getCurrentCatalog();

        if (currentCatalog != null && currentlyAuctionedLotItem != null) {

            LiveAuctionPlaceBidRequest request = new LiveAuctionPlaceBidRequest();

            request.catalogRef = currentCatalog.getCatalogRef();
            request.liveApprovalGuid = currentCatalog.getLiveApprovalGuid();
            request.lotAskPrice = lockedBidPrice;
            request.lotID = lotId;

            lastBidPlaced = request.lotAskPrice;

            asyncService.placeBidOnLiveAuction(request, currentCatalog.getCatalogRef(), new ApiCallback() {

                // Set in onError so that onBackgroundFinished, running after an error, skips the
                // success steps.
                private boolean bidFailed = false;

                @Override
                public void onError(Exception e) {
                    bidFailed = true;
                    if (getActivity() == null || getActivity().isFinishing())
                        return;

                    setBidButtonBackToActive();
                    // The amount is passed before lastBidPlaced is cleared on the next line.
                    checkBidStatusForAuction(lastBidPlaced);
                    lastBidPlaced = 0;
                }

                @Override
                public void onBackgroundFinished() {
                    if (bidFailed || getActivity() == null || getActivity().isFinishing() || !isAdded())
                        return;

                    if (bidSentText != null) {
                        bidSentText.setText(getString(R.string.bid_sent));
                    }

                    AppUtils.trackHeap(getActivity(), "INV Android Live Bid Placed Tracking", new HashMap<>());

                    Map<String, Lot> lotsForLiveAuction = subscriptionService.getAllLotsForLiveAuction();

                    if (lotsForLiveAuction != null
                            && thisLot != null
                            && lotsForLiveAuction.get(thisLot.getLotRef()) != null
                            && thisLot.lotStatus != null) {

                        Lot thisLotFromList = lotsForLiveAuction.get(thisLot.getLotRef());

                        // The shared map's Lot is updated in place and put back under its own ref.
                        thisLotFromList.lotStatus.myMaxLiveBid = lockedBidPrice;
                        thisLotFromList.lotStatus.liveBidHistory.add(lockedBidPrice);
                        lotsForLiveAuction.put(thisLotFromList.getLotRef(), thisLotFromList);

                        subscriptionService.notifySubscribers(Interfaces.LotUpdated.class, thisLotFromList);
                    }
                }
            });

            // Recorded as soon as the request is sent, before any response, using the ask at that
            // moment.
            trackLiveBidPlaced(currentlyAuctionedLotItem.getAskPrice(), currentlyAuctionedLotItem.getAskPriceWithCurrencySymbol());
        }
    }

    /**
     * Asks for this user's bid status and, if bidAmount is above the credit remaining, shows a
     * bid-limit dialog. Example: bid 1500 with credit 1200 shows the dialog; with credit 2000
     * nothing is shown.
     */
    private void checkBidStatusForAuction(final long bidAmount) {

        Catalog currentCatalog = subscriptionService.getCurrentCatalog();

        if (currentCatalog == null)
            return;

        LiveAuctionBidStatusRequest request = new LiveAuctionBidStatusRequest();
        request.user = currentCatalog.getLiveApprovalGuid();

        asyncService.checkBidStatusForAuction(request, currentCatalog.getCatalogRef(), new ApiCallback() {

            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded())
                    return;

                if (responseObject != null
                        && responseObject instanceof LiveAuctionBidStatusResponse
                        && thisLot != null) {
                    LiveAuctionBidStatusResponse bidStatusResponse = ((LiveAuctionBidStatusResponse) responseObject);
                    if (bidAmount > bidStatusResponse.getCreditRemaining()) {

                        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle("Bid Limit Met")
                                .setMessage("You seemed to have exceeded your bid limit of "
                                        + bidStatusResponse.getBidLimitString(thisLot.getCurrencyCode()) + ". You have "
                                        + bidStatusResponse.getCreditRemainingString(thisLot.getCurrencyCode()) + " credit remaining.")
                                .setPositiveButton("OK", null)
                                .create();

                        dialog.show();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ToastUtils.showCenteredToast(getContext(), getString(R.string.error_placing_bid), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Reports the bid to the analytics services, with the member id only when account info exists,
     * plus add-to-cart events for thisLot.
     */
    private void trackLiveBidPlaced(long bidValue, String bidAmount) {

        Bundle bundle = new Bundle();

        AccountInfo accountInfo = subscriptionService.getAccountInfo();

        if (accountInfo != null) {
            bundle.putString("inv_member_id_string", String.valueOf(accountInfo.getUserId()));
        }

        bundle.putLong("inv_bid_value", bidValue);
        bundle.putString("inv_bid_amount", bidAmount);

        fireBaseAnalyticsService.trackEvent("live_bid_placed", bundle);

        fireBaseAnalyticsService.addToCart(thisLot, bidValue);

        if (thisLot != null) {
            facebookAnalyticsService.logAddedToCartEvent(thisLot.getLotRef(), thisLot.getCurrencyCode(), bidValue);
            trackEvergageAddToCart(thisLot.getLotRef(), thisLot.getLotTitle(), thisLot.getCurrencyCode(), bidValue);
        }
    }

    /**
     * Refetches only when the request names this page's lot.
     */
    @Override
    public void onLiveAuctionLotRefreshRequested(long currentLotId) {
        if (lotId == currentLotId) {
            fetchLiveAuctionLot(lotId);
        }
    }

    /**
     * Can run before the service field is injected, so the singleton is fetched directly. On
     * becoming visible, a page with a cached console lot rebuilds; otherwise it shows the spinner
     * and fetches.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (subscriptionService == null && getContext() != null) {
            subscriptionService = InvaluableSubscriptionService_.getInstance_(getContext());
        }

        if (isVisibleToUser && subscriptionService != null) {

            LiveAuctionLot liveAuctionLot = subscriptionService.getLiveAuctionConsoleLots().get(lotId);

            if (liveAuctionLot == null) {
                showProgressBar();
                fetchLiveAuctionLot(lotId);
            } else {
                initialize();
            }
        }
    }

    /**
     * The spinner is hidden one second later, and only if the view still exists.
     */
    private void hideProgress() {
        if (progressBar != null) {
            progressBar.postDelayed(() -> {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    /**
     * Asks every ancestor of the given view to stop, or resume, intercepting touch events.
     */
    private void requestDisallowTouchEvent(View viewPager, boolean disallowTouchEvent) {
        if (viewPager == null)
            return;

        ViewParent parent = viewPager.getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowTouchEvent);
            parent = parent.getParent();
        }
    }

    /**
     * Lots are matched by lot number between the latest event lot and this page's console lot, and
     * false is returned while either is missing.
     */
    private boolean thisLotIsBeingAuctioned() {
        return currentlyAuctionedLotItem != null
                && thisLiveAuctionLot != null
                && currentlyAuctionedLotItem.getLotNumber().equals(thisLiveAuctionLot.getLotNumber());
    }

    /**
     * Only the page on the block acts. It fetches the catalog and makes it current; a user who can
     * still register is sent to registration, and otherwise the Lot gets the new catalog and the
     * page rebuilds.
     */
    @Override
    public void onAuctionRegistrationRequested(String catalogRef) {
        if (!thisLotIsBeingAuctioned())
            return;

        showProgressBar();

        asyncService.getCatalog(catalogRef, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached() && responseObject != null && responseObject instanceof Catalog) {
                    Catalog catalog = (Catalog) responseObject;

                    BidderCatalogStatus.RegistrationStatus registrationStatus = catalog.getRegistrationStatus();

                    subscriptionService.setCurrentCatalog(catalog);

                    switch (registrationStatus) {
                        case REGISTER_TO_BID:

                            if (getActivity() instanceof BaseActivity) {
                                unWatchLiveAuction();

                                ((BaseActivity) getActivity()).showAuctionRegistrationScreen();
                            }
                            break;
                        default: {
                            // The fetched catalog is attached to the shared Lot so its
                            // registration state is current when initialize runs.
                            if (thisLot != null)
                                thisLot.catalog = catalog;
                            initialize();
                            hideProgress();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onBackgroundFinished() {
                if (isAdded()) {
                    hideProgress();
                }
            }
        });

    }

    private void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the filled or empty favorite icon and records the shown state.
     */
    private void updateFavoriteButton(boolean isWatching) {
        this.favoriteButton.setImageResource(isWatching ? R.drawable.ic_icon_favorite_checked : R.drawable.ic_icon_favorite_unchecked);
        watchingLot = isWatching;
    }

    @Override
    public void onWatchLotUpdated(String lotRef, boolean isWatchingLot) {
        if (thisLot != null && lotRef != null && thisLot.getLotRef().equals(lotRef)) {
            updateFavoriteButton(isWatchingLot);
        }
    }

    /**
     * Drops the preview listener; while the activity continues, the image cache is cleared once
     * five or more lot images have loaded.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (subscriptionService.getLiveLotImageLoadCount() >= 5) {
                clearImageCache();
            }
        }
    }

    /**
     * Signs this user out as an online participant of the current catalog, if there is one.
     */
    private void unWatchLiveAuction() {
        Catalog catalog = subscriptionService.getCurrentCatalog();
        if (catalog != null) {
            signOutAsOnlineParticipant(catalog.getCatalogRef());
        }
    }

    /**
     * A bidLimit of 0 or less means no limit; otherwise the limit is met when the ask exceeds the
     * credit remaining.
     */
    private boolean bidLimitMet() {
        return currentlyAuctionedLotItem != null && bidLimit > 0 && currentlyAuctionedLotItem.getAskPrice() > creditRemaining;
    }

    public void setCreditRemaining(long creditRemaining) {
        this.creditRemaining = creditRemaining;
    }

    public void setBidLimit(long bidLimit) {
        this.bidLimit = bidLimit;
    }

    private long creditRemaining;
    private long bidLimit;

    /**
     * Receives image preview requests from showLotImages; cleared in onDetach.
     */
    private OnShowPreviewListener listener;

    public void setListener(OnShowPreviewListener listener) {
        this.listener = listener;
    }

    public interface OnShowPreviewListener {
        void onShowPreviewRequested(List<InvaluableImage> images);
    }

    /**
     * Stores the updated Lot in the shared map before rebuilding, so initialize reads the new
     * version.
     */
    @Override
    public void onLotUpdated(Lot lot) {
        if (thisLot != null && lot != null && thisLot.getLotRef().equals(lot.getLotRef())) {
            subscriptionService.addToLotsForLiveAuction(lot);
            initialize();
        }
    }

    /**
     * The limits are always stored, but the buttons are refreshed only on the page whose lot is on
     * the block.
     */
    @Override
    public void onBidLimitUpdated(long newBidLimit, long creditRemaining) {
        this.creditRemaining = creditRemaining;
        this.bidLimit = newBidLimit;

        if (thisLotIsBeingAuctioned())
            updateBidButton();
    }
}
