/*
 * Runs the live auction bidder console: it reads server-sent auction events, keeps a pager of live
 * lot pages in step with the lot now being sold, and layers a draggable catalog bottom sheet, a
 * browse-all-lots strip and a floating live video stream over it. initializeViewData clears the
 * shared lot lists and wires the sheet, strip and refresh views. The first lot, nextUnsold or
 * undoSell event calls enterLiveAuction, whose success builds the pager and reveals the console.
 * Lot data then loads in pages, live lot records first and catalog lots second, starting up to
 * four requests at once. Video follows the lifecycle: onResume reuses or fetches a stream token
 * and subscribes, onPause stops it and saves play and mute state to the activity, while lot lists
 * and lot maps live in the subscription service and changes go out through its notifySubscribers
 * calls.
 */
package com.telveza.invaluable.fragment.live;

import android.animation.ArgbEvaluator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.LiveAuctionActivity;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.main.BidType;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSELot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSEResponse;
import com.telveza.invaluable.api.model.request.LiveAuctionBidStatusRequest;
import com.telveza.invaluable.api.model.response.LorratecSubscriberResponse;
import com.telveza.invaluable.api.model.response.catalogoas.OASLotsResponse;
import com.telveza.invaluable.api.model.response.lot.LiveAuctionBidStatusResponse;
import com.telveza.invaluable.api.model.response.user.AccountInfo;
import com.telveza.invaluable.fragment.lot.LotDetailFragment_;
import com.telveza.invaluable.fragment.lot.previewlotimage.PreviewLotImageMainFragment_;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.BuyersPremiumBottomSheet;
import com.telveza.invaluable.livevideo.LorratecManager;
import com.telveza.invaluable.livevideo.Utils;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.widget.centerlayoutmanager.CenterLayoutManager;
import com.telveza.invaluable.widget.custominterface.AnimationListener;
import com.telveza.invaluable.widget.custominterface.ViewPagerPageChangedListener;
import com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview.FastScroller;
import com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview.LiveAuctionScrollViewProvider;
import com.telveza.invaluable.widget.live.LiveAuctionProgressIndicator;
import com.telveza.invaluable.widget.live.LiveAuctionSSEMessagesLayout;
import com.telveza.invaluable.widget.scrollview.CustomScrollView;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.MultiFontTextView;
import com.telveza.invaluable.widget.viewpager.CustomSpeedViewPager;
import com.lorratec.AudioTrack;
import com.lorratec.VideoRenderer;
import com.lorratec.VideoTrack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.webrtc.RendererCommon;

/**
 * Fragment hosting the live console; it extends the SSE base fragment, which supplies the event
 * connection and shared fields such as currentCatalog and currentAuctionItem. It implements the
 * notification interfaces through which other screens ask it to expand the sheet, return to the
 * live lot, toggle pull-to-refresh, reload after login or rebuild the video.
 */
public class LiveAuctionMainFragment extends LiveAuctionSSEFragment implements Interfaces.ShowMainLiveAuctionBottomSheet,
        Interfaces.ReturnToLiveAuctionRequested, Interfaces.DisablePullToRefresh, LiveLotFragment.OnShowPreviewListener,
        Interfaces.LiveAuctionCatalogScrollStateChanged, Interfaces.LiveAuctionResumed, Interfaces.LiveAuctionPaused, Interfaces.AuctionRegistrationComplete, Interfaces.AppForegrounded, Interfaces.ResetupLiveVideo, Interfaces.UserLoginChanged {

    /**
     * Set once by setFirstLotLoaded; while it is false, close records an abandon event, and its
     * first switch to true starts the paged lot loading.
     */
    private boolean firstLotLoaded = false;
    /**
     * Reset before each new subscribe attempt so setUI runs its one-time start-up (enable tracks,
     * set fill scaling, hide the close spinner) once both audio and video tracks exist.
     */
    private boolean liveVideoFirstLoadComplete = false;
    /**
     * Left edge of the video container at rest, captured on the first touch down; -1 means not yet
     * captured. The drag handler never lets the container move left of it.
     */
    private float initialLiveVideoLayoutX = -1;
    /**
     * Makes onLoginChanged reload catalog data only on the first login seen by this fragment.
     */
    private boolean catalogReloadedAfterLogin = false;
    /**
     * Ensures a deep-linked lot's detail page opens at most once per fragment, from processData.
     */
    private boolean deeplinkedPDPShown = false;
    /**
     * Set by showMainPDPFragment so the expansion it triggers does not log the drawer-open event;
     * the STATE_EXPANDED callback clears it again.
     */
    private boolean ignoreExpandHeapEvent = false;
    //lorratec video
    public boolean fragmentPaused = true;
    /**
     * Whether video should be enabled when the stream is set up again; onPause saves the current
     * video state here and setUI applies it on the next first load. Audio is enabled on first load
     * only when this is also true.
     */
    public boolean resumeLiveVideo = true;
    /**
     * The user's mute choice, flipped by toggleAudio. Audio tracks are enabled only while this is
     * true and video is playing.
     */
    public boolean isAudioPlaying = false;
    private List<String> removedFragments = new ArrayList<>();
    /**
     * Runs playButtonTapRunnable on the main thread after a delay; callbacks are removed before
     * each repost so only one hide is pending at a time.
     */
    private Handler playButtonTapHandler = new Handler();
    /**
     * Latest remaining credit and bid limit from checkBidStatus; each LiveLotFragment the pager
     * creates is given these values.
     */
    private long creditRemaining;
    private long bidLimit;
    /**
     * Auto-hides the video control buttons a couple of seconds after a tap, but only if video is
     * playing, so paused video keeps its play button on screen.
     */
    private Runnable playButtonTapRunnable = new Runnable() {
        @Override
        public void run() {
            if (LorratecManager.getSingleInstance().isVideoEnabledSub()) {
                liveVideoButtonsContainer.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Guards enterLiveAuction so it is requested only for the first lot-type event; later lot
     * events switch the pager instead.
     */
    private boolean enteredLiveAuction = false;
    /**
     * Blocks opening or closing the catalog overlay while an animation runs; a 500 ms handler
     * clears it in both directions, and on open the slide animation's end clears it as well.
     */
    private boolean catalogAnimationInProgress = false;
    /**
     * Completion flags for the two paging passes; determineIfAllLotsAreLoaded enables swiping and
     * broadcasts lots-loaded only when both are true.
     */
    public boolean allLotsForCatalogLoaded = false;
    public boolean allLiveAuctionLotsForCatalogLoaded = false;
    /**
     * Set once enterLiveAuction succeeds with a non-empty lot list; foregrounding and login
     * reloads do nothing before that.
     */
    private boolean liveAuctionSetupComplete = false;
    /**
     * Keeps a single error or auction-closed dialog on screen; it is only ever set to true here,
     * and both dialogs leave the screen when dismissed.
     */
    private boolean errorAlertDialogVisible = false;
    /**
     * Error code from the server that parseConnectionError swaps for the localized
     * auction-not-found message.
     */
    private final String AUCTION_NOT_FOUND_ERROR = "AUCTION_NOT_FOUND";
    /**
     * True from onStartSubscribeClicked until onStopSubscribeClicked; toggleVideo and toggleAudio
     * leave the tracks untouched until it is set.
     */
    private boolean startedSubscribingLiveVideo = false;
    /**
     * Subscriber token from the last successful token request; when present, resetupLiveVideo and
     * onLiveActivityResumed reuse it instead of requesting a new one.
     */
    private String liveStreamToken;

    /**
     * True from the moment a token is obtained until both tracks have arrived; it stops
     * toggleVideo from starting a second setup. Cleared by setUI on first load or by the
     * ten-second fallback in initializeViewData.
     */
    public boolean liveVideoSetupInProgress = false;

    protected RecyclerView recyclerView;
    protected CustomSpeedViewPager viewPager;
    protected TextView title;
    protected FontTextView liveLotNumber;
    protected TextView liveItemAuctionCatalog;
    protected View bottomSheetBackground;
    protected CoordinatorLayout mainLayout;
    protected ProgressBar catalogLoadProgressBar;
    protected LiveAuctionProgressIndicator liveAuctionProgressIndicator;
    protected MultiFontTextView itemXOfY;
    protected View closeDisabledProgressBar;
    protected View closeButton;
    protected CustomScrollView scrollView;
    protected FastScroller fastScroller;
    protected LinearLayout bottomSheet;
    protected LinearLayout auctionCatalog;
    protected LinearLayout auctionCatalogContainer;
    protected FrameLayout bottomSheetFragmentContainer;
    protected FrameLayout expandCollapseLayout;
    protected ImageView bottomSheetUpArrow;
    protected ImageView bottomSheetDownArrow;
    protected View bottomSheetItemCount;
    protected TextView catalogButton;
    protected TextView participantCountView;
    protected LinearLayout participantCountLayout;
    protected FrameLayout lotInfoContainer;
    private LiveAuctionCatalogBrowseLotAdapter browseLotAdapter;
    protected SwipeRefreshLayout pullToRefreshView;
    private SectionsPagerAdapter adapter;

    //announcement popup
    protected RelativeLayout announcementBanner;
    protected CardView announcementBannerArrowShadow;

    //bp popup
    protected RelativeLayout promotionalBanner;

    //lorratec videos
    protected LinearLayout linearLayoutVideo;
    protected ImageView liveVideoPlayPauseIcon;
    protected ImageView liveVideoMutedUnmutedIcon;
    protected ImageView liveVideoMinimizeIcon;
    protected LinearLayout liveVideoContainer;
    protected LinearLayout liveVideoButtonsContainer;
    protected ProgressBar liveVideoProgressBar;
    protected FrameLayout liveVideoMaximizeLayout;
    protected ProgressBar enterLiveAuctionWhiteProgressBar;
    protected CardView progressDialog;
    protected LiveAuctionSSEMessagesLayout sseMessagesLayout;
    protected View liveAuctionSSEDivider;

    /**
     * Last settled state of the catalog bottom sheet, used by the sheet callback to tell which
     * direction a drag started from.
     */
    public static enum CollapsedExpandedState {EXPANDED, COLLAPSED}

    // Number of API calls to make for getting catalog lots
    private final int MAX_CATALOG_CALLS = 4;
    /**
     * Page size for catalog lot requests; each call also advances the deep paging page number by
     * one.
     */
    private final int CATALOG_PAGE_SIZE = 200;
    /**
     * Number of lots requested per live lot call, counted from the lot id at the current offset.
     */
    private final int LIVE_LOTS_PAGE_SIZE = 299;
    // Deep paging page to start on
    private int catalogLotPage = 0;
    /**
     * Offset into the lot id list covered by requests already issued, not by responses received;
     * it grows by a whole page per call, so it can run past the list size.
     */
    private int numOfLotsLoaded = 0;
    /**
     * Requests issued but not yet answered in the current pass; a pass finishes only when the
     * offset covers the list and this count is back to zero.
     */
    private int numOfApiCallsInProgress = 0;
    /**
     * Catalog fetched again after registration or approval changes; onDestroy broadcasts it so
     * listing screens stop showing the catalog as pending.
     */
    private Catalog updatedCatalogAfterRFA;
    /**
     * Counts 500 ms waits in resetupLiveVideo while a previous video release is in progress; once
     * past ten the wait is abandoned.
     */
    private int resetupRetryAttempt = 0;
    /**
     * Set on a sell event so the next lot switch waits 600 ms, giving the sold state time to show
     * before the pager moves.
     */
    private boolean lotJustSold = false;

    /**
     * Hides the buyer's premium promotion and stores that it was shown, so initializeViewData
     * keeps it hidden on later visits.
     */
    protected void dismissPromotionalBanner() {
        AppUtils.trackHeap(getActivity(), "INV Android -  Bidder Console - Click - Dynamic Pricing Banner Close", new HashMap<>());
        promotionalBanner.setVisibility(View.GONE);
        prefs.liveAuctionBPPromotionalBannerShown().put(true);
    }

    /**
     * Opens the buyer's premium explainer as a child bottom sheet, configured for the negative
     * savings bid type.
     */
    protected void showBPBottomSheet() {
        AppUtils.trackHeap(getActivity(), "INV Android -  Bidder Console - Click - Dynamic Pricing Banner Learn More", new HashMap<>());
        BuyersPremiumBottomSheet bottomSheet = new BuyersPremiumBottomSheet();
        bottomSheet.setBidType(BidType.NEGATIVE_SAVINGS);
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    /**
     * Stores the one-time announcement flag before calling resetupLiveVideo, because that method
     * returns at once while the flag is false; video is held back until this banner is dismissed.
     */
    protected void dismissLiveAuctionAnnouncementPopUp() {
        prefs.oneTimeLiveAuctionAnnouncementBannerShown().put(true);
        announcementBanner.setVisibility(View.GONE);
        announcementBannerArrowShadow.setVisibility(View.GONE);

        // With the flag now stored, this call either reuses the saved stream token or requests one
        // and starts subscribing.
        resetupLiveVideo();
    }

    /**
     * Toggles using the tracked slide offset rather than the behavior state, so a sheet more than
     * half open counts as expanded and is collapsed.
     */
    protected void expandCollapse() {
        if (expanded()) {
            collapseBottomSheet();
        } else {
            expandBottomSheet();
        }
    }

    public float getExpandCollapseLayoutHeight() {
        return expandCollapseLayout.getHeight();
    }

    /**
     * Back-press handler that returns true when the open sheet consumed the press. An open detail
     * page flagged as from the live main block only collapses the sheet; any other detail page is
     * removed with a slide-out and the back stack popped; with no detail page the sheet collapses.
     * A collapsed sheet returns false so the caller handles back.
     */
    public boolean isBottomSheetExpanded() {
        if (BottomSheetBehavior.from(bottomSheet).getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            Fragment pdpFragment = null;
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment.getTag() != null && fragment.getTag().startsWith("LIVE_AUCTION_PDP_TAG_")) {
                    pdpFragment = fragment;
                    break;
                }
            }
            if (pdpFragment != null) {
                if (pdpFragment instanceof LotDetailFragment_) {
                    // Check to make sure they came from the live auction catalog
                    if (((LotDetailFragment_) pdpFragment).isPDPFromLiveMainBlock) {
                        // Collapse back to catalog list
                        collapseBottomSheet();
                        return true;
                    }
                }
                // Pop back
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // -1 means no enter animation for this removal; only the exit slides out to the
                // left.
                transaction.setCustomAnimations(-1, R.anim.slide_out_left);
                // Remove the lot detail fragment
                transaction.remove(pdpFragment);
                // commitAllowingStateLoss does not throw if the state was already saved; the
                // following pop returns the container to the main sheet fragment.
                transaction.commitAllowingStateLoss();
                // Pop back once we are back on the main bottom sheet fragment
                fragmentManager.popBackStack();
            } else {
                collapseBottomSheet();
            }
            return true;
        }
        return false;
    }

    public boolean isBottomSheetCollapsed() {
        return BottomSheetBehavior.from(bottomSheet).getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    /**
     * Sets the target state; the arrows are refreshed again from onSlide as the offset changes
     * during the sheet animation.
     */
    public void expandBottomSheet() {
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        updateArrow();
    }

    public void collapseBottomSheet() {
        collapseBottomSheet(false);
    }

    /**
     * Collapses the sheet and, when asked, jumps the pager to the live lot; the jump is skipped
     * when no lot is being auctioned or its id is not in the lot list (index -1).
     */
    public void collapseBottomSheet(boolean scrollToLiveItem) {
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
        updateArrow();
        if (scrollToLiveItem && getIndexOfCurrentAuctionItem() > -1) {
            viewPager.setCurrentItem(getIndexOfCurrentAuctionItem());
        }
    }

    /**
     * Logs pause or play according to the video state before the tap, then toggles it.
     */
    protected void playPauseIconTapped() {
        fireBaseAnalyticsService.trackEvent(LorratecManager.getSingleInstance().isVideoEnabledSub() ? "pauseLiveAuctionVideo" : "playLiveAuctionVideo", new Bundle());
        toggleVideo();
    }

    /**
     * Last slide offset reported by the sheet callback, 0 when collapsed and 1 when expanded;
     * expanded() and collapsed() read it.
     */
    private float bottomSheetOffset = 0;
    /**
     * Expanded value seen on the previous updateArrow call, so the arrows animate only when that
     * value flips.
     */
    private boolean previouslyExpanded = false;
    /**
     * When the expanded state flips, scales one arrow from 0 to 1 and the other from 1 to 0 over
     * 200 ms, the down arrow growing when expanding; otherwise it sets both visibilities directly
     * to match the current state.
     */
    private void updateArrow() {
        boolean expandCollapsedStateChange = expanded() != previouslyExpanded;
        previouslyExpanded = expanded();

        if (expandCollapsedStateChange) {
            float[] scaleUpValues = new float[]{0, 1};
            float[] scaleDownValues = new float[]{1, 0};
            AnimationUtils.scaleXYCentered(bottomSheetUpArrow, 0, 200, null, new AccelerateDecelerateInterpolator(), expanded() ? scaleDownValues : scaleUpValues);
            AnimationUtils.scaleXYCentered(bottomSheetDownArrow, 0, 200, null, new AccelerateDecelerateInterpolator(), expanded() ? scaleUpValues : scaleDownValues);
        } else {
            bottomSheetUpArrow.setVisibility(expanded() ? View.GONE : View.VISIBLE);
            bottomSheetDownArrow.setVisibility(expanded() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * More than half open counts as expanded; for example an offset of 0.6 is expanded and 0.4 is
     * not, though neither counts as collapsed.
     */
    private boolean expanded() {
        return bottomSheetOffset > 0.5;
    }

    /**
     * Only an exact zero offset counts as collapsed, so a sheet at 0.01 is neither collapsed nor
     * expanded.
     */
    private boolean collapsed() {
        return bottomSheetOffset == 0;
    }

    /**
     * Three paths: with no subscription and no setup running, it starts a fresh subscription from
     * the saved token; with a subscription and no setup running, it flips video and sets audio to
     * match; while setup is running it does nothing.
     */
    protected void toggleVideo() {
        if (!LorratecManager.getSingleInstance().isVideoEnabledSub() && !startedSubscribingLiveVideo && !liveVideoSetupInProgress) {
            liveVideoFirstLoadComplete = false;

            String streamToken = liveStreamToken;
            initiateLiveVideo(streamToken, true);
        } else if (startedSubscribingLiveVideo && !liveVideoSetupInProgress) {
            // Video flips first so the following check reads the new state: turning video off also
            // silences audio, turning it on restores the stored mute choice.
            playVideo(!LorratecManager.getSingleInstance().isVideoEnabledSub());
            if (!LorratecManager.getSingleInstance().isVideoEnabledSub()) {
                playAudio(false);
            } else {
                playAudio(isAudioPlaying);
            }

            // Any pending auto-hide is cancelled; a new one is scheduled only when video is now
            // playing, so paused video keeps its controls visible.
            playButtonTapHandler.removeCallbacks(playButtonTapRunnable);
            if (LorratecManager.getSingleInstance().isVideoEnabledSub()) {
                playButtonTapHandler.postDelayed(playButtonTapRunnable, 2000);
            }

            setUI();
        }
    }

    protected void muteUnmuteIconTapped() {
        fireBaseAnalyticsService.trackEvent(LorratecManager.getSingleInstance().isAudioEnabledSub() ? "muteLiveAuctionAudio" : "unmuteLiveAuctionAudio", new Bundle());
        toggleAudio();
    }

    /**
     * Flips the stored mute choice even while video is off but then keeps audio disabled; the
     * choice takes effect once video plays again.
     */
    public void toggleAudio() {
        if (!startedSubscribingLiveVideo) {
            return;
        }

        isAudioPlaying = !isAudioPlaying;

        // With video off, audio is forced off and no auto-hide is scheduled.
        if (!LorratecManager.getSingleInstance().isVideoEnabledSub()) {
            playAudio(false);
            setUI();
            return;
        }

        playAudio(isAudioPlaying);

        setUI();
        playButtonTapHandler.removeCallbacks(playButtonTapRunnable);
        if (LorratecManager.getSingleInstance().isVideoEnabledSub()) {
            playButtonTapHandler.postDelayed(playButtonTapRunnable, 3000);
        }
    }

    /**
     * Enables or disables the subscribed video track and records the state in the manager; with no
     * track yet, nothing changes, including the recorded state.
     */
    private void playVideo(boolean playVideo) {
        VideoTrack videoTrack = LorratecManager.getSingleInstance().getVideoTrackSub();
        if (videoTrack != null) {
            videoTrack.setEnabled(playVideo);
            LorratecManager.getSingleInstance().setVideoEnabledSub(playVideo);
        }
    }

    /**
     * Same as playVideo for the audio track; the manager's audio flag is what muteUnmuteIconTapped
     * reads for its analytics event.
     */
    private void playAudio(boolean playAudio) {
        AudioTrack audioTrack = LorratecManager.getSingleInstance().getAudioTrackSub();
        if (audioTrack != null) {
            audioTrack.setEnabled(playAudio);
            LorratecManager.getSingleInstance().setAudioEnabledSub(playAudio);
        }
    }

    protected void minimizeButtonTapped() {
        fireBaseAnalyticsService.trackEvent("minimizedLiveAuctionVideo", new Bundle());
        minimizeLiveVideo();
    }

    /**
     * Fades in the maximize control and slides the container almost off screen. Example: on a 1080
     * px wide screen at 3x density it moves to x = 1080 - 120 = 960, leaving a 40 dp strip
     * visible.
     */
    protected void minimizeLiveVideo() {
        AnimationUtils.animateAlpha(liveVideoMaximizeLayout, 150, 0, 1, 100, null, false);
        liveVideoContainer.animate().x(AppUtils.getScreenWidth(getActivity()) - ConversionUtils.dpToPx(40)).setInterpolator(new OvershootInterpolator()).y(liveVideoContainer.getY()).setDuration(300).start();
    }

    protected void maximizeButtonTapped() {
        fireBaseAnalyticsService.trackEvent("maximizedLiveAuctionVideo", new Bundle());
        maximizeLiveVideo();
    }

    /**
     * Hides the maximize control at once and slides the container back so it starts 280 dp from
     * the right edge; on the same 1080 px screen that is x = 1080 - 840 = 240.
     */
    protected void maximizeLiveVideo() {
        liveVideoMaximizeLayout.setVisibility(View.INVISIBLE);
        liveVideoMaximizeLayout.setAlpha(0);
        liveVideoContainer.animate().x(AppUtils.getScreenWidth(getActivity()) - ConversionUtils.dpToPx(280)).y(liveVideoContainer.getY()).setDuration(150).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    protected void switchToLiveItem() {
        scrollRecyclerViewTo(getIndexOfCurrentAuctionItem(), false);
    }

    /**
     * Leaving before any lot page loaded is logged as abandoning the auction; back is skipped if
     * the activity is already finishing.
     */
    protected void close() {
        if (!firstLotLoaded) {
            // First lot not loaded, trigger abandon analytics
            fireBaseAnalyticsService.trackEvent("abandoned_live_auction", new Bundle());
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Opens the catalog strip over the pager: while still hidden the strip is scrolled to and
     * highlights the viewed and live lots, then it is laid out invisible and slid in from the top
     * while the backdrop fades from clear to its color.
     */
    protected void catalogClicked() {
        if (catalogAnimationInProgress) {
            return;
        }
        catalogAnimationInProgress = true;
        // Show view then animate
        // Scroll lot recycler to lot in view
        recyclerView.scrollToPosition(viewPager.getCurrentItem());
        // Update the items being viewed/auctioned
        browseLotAdapter.setIndexOfLotBeingViewed(viewPager.getCurrentItem());
        if (currentAuctionItem != null) {
            browseLotAdapter.setIndexOfLotBeingAuctioned(getIndexOfCurrentAuctionItem());
        }
        // Update browse lot adapter
        browseLotAdapter.notifyDataSetChanged();

        // Show initially but invisible
        auctionCatalog.setVisibility(View.INVISIBLE);
        // Container visible with the strip invisible lets the animation start without a flash;
        // onAnimationStart then makes the strip visible.
        auctionCatalogContainer.setVisibility(View.VISIBLE);
        // Run animation
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
        animation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                auctionCatalog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                catalogAnimationInProgress = false;
                scrollRecyclerViewTo(viewPager.getCurrentItem(), false);
            }
        });
        auctionCatalog.startAnimation(animation);
        // Start background color animation
        AnimationUtils.animateViewBackgroundColor(auctionCatalogContainer, ContextCompat.getColor(getContext(),
                R.color.auction_catalog_container_bg_clear), ContextCompat.getColor(getContext(),
                R.color.auction_catalog_container_bg));
        // Unlocks the catalog 500 ms after opening whether or not the animation end callback has
        // run.
        new Handler().postDelayed(() -> {
            catalogAnimationInProgress = false;
        }, 500);
    }

    /**
     * Any exception from scrolling is swallowed so a stale position does not crash the screen.
     */
    private void scrollRecyclerViewTo(int pos, boolean smooth) {
        try {
            if (smooth){
                recyclerView.smoothScrollToPosition(pos);
            } else {
                recyclerView.scrollToPosition(pos);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Slides the strip out and fades the backdrop to clear; the container is hidden only when the
     * animation ends, and the lock lifts after 500 ms.
     */
    protected void closeAuctionCatalogLayout() {
        if (catalogAnimationInProgress) {
            return;
        }
        catalogAnimationInProgress = true;

        Animation animation = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
        animation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                auctionCatalogContainer.setVisibility(View.GONE);
            }
        });
        auctionCatalog.startAnimation(animation);
        // Start background color animation
        AnimationUtils.animateViewBackgroundColor(auctionCatalogContainer, ContextCompat.getColor(getContext(),
                R.color.auction_catalog_container_bg), ContextCompat.getColor(getContext(),
                R.color.auction_catalog_container_bg_clear));

        new Handler().postDelayed(() -> {
            catalogAnimationInProgress = false;
        }, 500);
    }

    protected void closeAuctionCatalog() {
        closeAuctionCatalogLayout();
    }

    /**
     * One-time screen setup, run before any SSE lot event: clears the shared lot lists, reloads
     * the current catalog, and sets up banners, refresh, catalog strip, bottom sheet and the main
     * sheet fragment. With no current catalog it backs out of the screen and stops.
     */
    protected void initializeViewData() {
        // Shared lot lists are reset first so a previous auction's ids and lots do not reach the
        // pager or the paging passes.
        subscriptionService.setLiveAuctionLotIds(new ArrayList<>());
        // Initializing the indicator and setting the range from 0-totalNumber
        liveAuctionProgressIndicator.setValue(0, 2500, false);
        setViewPagerHeight();
        subscriptionService.clearLiveAuctionLots();
        subscriptionService.clearLotsForLiveAuction();
        subscriptionService.clearLotIds();
        // Update catalog in case pending
        currentCatalog = subscriptionService.getCurrentCatalog();
        if (currentCatalog == null && getActivity() != null) {
            getActivity().onBackPressed();
            return;
        }
        // An approved catalog without a user approval id is fetched again so later bid status and
        // win checks, which read the service's catalog, see the id; this fragment's currentCatalog
        // field keeps the old object.
        if (isMissingLiveApprovalId()) {
            asyncService.getCatalog(currentCatalog.getCatalogRef(), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (getActivity() != null && !getActivity().isFinishing() && response != null && response instanceof Catalog) {
                        updatedCatalogAfterRFA = (Catalog) response;
                        subscriptionService.setCurrentCatalog(updatedCatalogAfterRFA);
                    }
                }
            });
        }

        //Dynamic Pricing Promotional banner
        promotionalBanner.setVisibility(currentCatalog.isDynamicPricingEnabled() ? View.VISIBLE : View.GONE);
        // The banner starts visible when the catalog already has dynamic pricing, is hidden if it
        // was dismissed before, and otherwise the server is asked and may reveal it later.
        boolean promotionalBPBannerShown = prefs.liveAuctionBPPromotionalBannerShown().get();
        if (promotionalBPBannerShown) {
            promotionalBanner.setVisibility(View.GONE);
        } else if (!currentCatalog.isDynamicPricingEnabled()) {
            asyncService.isDynamicPricingEnabled(currentCatalog.getCatalogRef(), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (getActivity() != null && isAdded()) {
                        if (response instanceof Boolean) {
                            currentCatalog.dynamicPricingEnabled = (Boolean) response;
                            if (currentCatalog.dynamicPricingEnabled && !prefs.liveAuctionBPPromotionalBannerShown().get()) {
                                promotionalBanner.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }

        setTitle(currentCatalog.getCatalogTitle());

        setupPullToRefreshView();
        setupCatalogRecyclerView();

        checkBidStatus();
        addLiveVideoSwipeListener();

        //Default to fail after 10 seconds if the videos have not loaded
        title.postDelayed(() -> {
            // Fallback: ten seconds after setup the close button is restored and video setup is
            // marked finished, whether or not the tracks arrived.
            liveVideoSetupInProgress = false;
            showCloseProgressBar(false);
        }, 10000);

        // Analytics
        fireBaseAnalyticsService.trackEvent("entered_live_auction", getCatalogBundle(currentCatalog));

        // Runs once after the first layout pass to make the sheet 50 dp shorter than the main
        // layout, so a strip of the console stays above a fully open sheet; the listener removes
        // itself so later layouts keep that height.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                params.height = mainLayout.getHeight() - (int) ConversionUtils.dpToPx(50);
                bottomSheet.setLayoutParams(params);
            }
        });

        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Per-drag flags so the scroll-to-live notification fires once per collapse and once
            // per expand; isFirstTouch suppresses the collapsed broadcast on the very first slide
            // event.
            private boolean scrolledWhenCollapsing = true;
            private boolean scrolledWhenExpanding = false;
            private boolean isFirstTouch = true;
            private CollapsedExpandedState lastState = CollapsedExpandedState.COLLAPSED;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Settling
                if (newState == BottomSheetBehavior.STATE_SETTLING && expanded()) {
                    // Settling while past halfway resets the scroll flags and animates away any
                    // translation left by the expand effect.
                    scrolledWhenCollapsing = false;
                    scrolledWhenExpanding = false;
                    bottomSheet.animate().translationY(0);
                }
                // Expanded
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    lastState = CollapsedExpandedState.EXPANDED;
                    // Heap track open fly out
                    HashMap<String, String> props = new HashMap<>();
                    if (currentCatalog != null) {
                        props.put("Catalog Ref", currentCatalog.getCatalogRef());
                    }
                    if (!ignoreExpandHeapEvent) {
                        AppUtils.trackHeap(getActivity(), "INV Android BC - Catalog Drawer - Open View", props);
                    }
                    // Announcement banner popup visible, close it out
                    if (announcementBanner.getVisibility() == View.VISIBLE) {
                        dismissLiveAuctionAnnouncementPopUp();
                    }
                    // Open animation
                    scrolledWhenCollapsing = false;
                    scrolledWhenExpanding = false;
                    // Nudges the open sheet down 16 px over 170 ms as a settle effect; settling
                    // past halfway later animates it back to 0.
                    bottomSheet.animate().setDuration(170).translationY(16);
                    ignoreExpandHeapEvent = false;
                }
                // Collapsed
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Broadcasts the collapse and tells live lot pages to hide their lower
                    // content.
                    lastState = CollapsedExpandedState.COLLAPSED;
                    subscriptionService.notifySubscribers(Interfaces.LiveAuctionBottomSheetCollapsed.class);
                    subscriptionService.notifySubscribers(Interfaces.UpdateLiveLotsVisibility.class, false);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Offsets below 0 or above 1 are ignored, so every later step sees a value from 0
                // to 1.
                if (slideOffset < 0 || slideOffset > 1) {
                    return;
                }

                // When the sheet is (nearly) fully collapsed, scroll to the live item.
                if ((collapsed() || slideOffset <= .05) && !scrolledWhenCollapsing && lastState.equals(CollapsedExpandedState.EXPANDED)) {
                    // Only when the drag began from expanded: at 5 percent open or less, the pager
                    // is told once to scroll back to the live lot.
                    scrolledWhenCollapsing = true;
                    // Scroll to live item
                    subscriptionService.notifySubscribers(Interfaces.ScrollToLiveItemRequested.class, false);
                    if (!isFirstTouch) {
                        subscriptionService.notifySubscribers(Interfaces.LiveAuctionBottomSheetCollapsed.class);
                    }
                }

                // The divider shows once the sheet is more than 20 percent open, for example at
                // 0.25 but not at 0.15.
                isFirstTouch = false;
                // Update the divider
                subscriptionService.notifySubscribers(Interfaces.ShowBottomSheetDivider.class, slideOffset > .2);

                // When dragging to collapse, change the list to show all lots
                if (slideOffset < bottomSheetOffset && slideOffset < .2) {
                    // Dragging down below 20 percent switches the sheet to the all-lots list and,
                    // if any child other than live lot pages or the main sheet fragment is
                    // attached, replaces the container content with the main sheet fragment.
                    subscriptionService.notifySubscribers(Interfaces.LiveAuctionBottomContentTypeChangeRequested.class, MainLiveAuctionMainBottomSheetFragment.BottomSheetContentType.ALL_LOTS);

                    boolean pdpShowing = false;
                    for (Fragment fragment : getChildFragmentManager().getFragments()) {
                        if (fragment instanceof LiveLotFragment_ || fragment instanceof MainLiveAuctionMainBottomSheetFragment_) {
                            continue;
                        }
                        pdpShowing = true;
                        break;
                    }

                    // PDP covering up main screen, move back to catalog view
                    if (pdpShowing) {
                        showMainBottomSheetFragment();
                    }
                }

                // Any visible part of the sheet counts as visible for the live lot pages.
                boolean bottomVisible = slideOffset > 0;
                subscriptionService.notifySubscribers(Interfaces.UpdateLiveLotsVisibility.class, bottomVisible);

                // Scroll to live lot when user begins to expand
                if (slideOffset > bottomSheetOffset && slideOffset > .2 && !scrolledWhenExpanding && lastState.equals(CollapsedExpandedState.COLLAPSED)) {
                    // When dragging up from collapsed past 20 percent, the scroll-to-live and
                    // expanding notices go out once per expand.
                    scrolledWhenExpanding = true;
                    // Scroll to live item
                    subscriptionService.notifySubscribers(Interfaces.ScrollToLiveItemRequested.class, false);
                    subscriptionService.notifySubscribers(Interfaces.LiveAuctionBottomSheetExpanding.class, false);
                }

                // Stored before updateArrow so it and expanded() use the new offset; the next
                // slide event compares against it to learn the drag direction.
                bottomSheetOffset = slideOffset;
                updateArrow();

                ArgbEvaluator backgroundEvaluator = new ArgbEvaluator();
                ArgbEvaluator statusBarEvaluator = new ArgbEvaluator();
                if (slideOffset < 0) {
                    slideOffset = 0;
                } else if (slideOffset > 1) {
                    slideOffset = 1;
                }
                // Both colors blend from transparent to the sheet color by the offset, so at 0.5
                // every channel, alpha included, is halfway between; the dim background is set to
                // GONE at offset 0.
                int color = (int) backgroundEvaluator.evaluate(slideOffset, getColor(R.color.transparent), getColor(R.color.bottom_sheet_bg));
                int statusBarColor = (int) statusBarEvaluator.evaluate(slideOffset, getColor(R.color.transparent), getColor(R.color.bottom_sheet_bg));
                bottomSheetBackground.setVisibility(slideOffset > 0 ? View.VISIBLE : View.GONE);
                bottomSheetBackground.setBackgroundColor(color);
                ((BaseActivity) getActivity()).setStatusBarColorDirect(statusBarColor);
            }
        });

        // Show main fragment
        showMainBottomSheetFragment();

        // Delay loading bids and saved lots until after the page is visible
        new Handler().postDelayed(() -> {
            // Bids and saved lots for the catalog are requested one second after setup, with no
            // callback, once the screen is showing.
            asyncService.getBidsForCatalog(currentCatalog.getCatalogRef(), null);

            asyncService.getSavedLotsForCatalog(currentCatalog.getCatalogRef(), null);
        }, 1000);

        // Send notification to update visibility of the live lots
        subscriptionService.notifySubscribers(Interfaces.UpdateLiveLotsVisibility.class, false);
    }

    /**
     * Replaces whatever is in the sheet container, including any detail page, with a new main
     * sheet fragment for the current catalog.
     */
    @Override
    public void showMainBottomSheetFragment() {
        MainLiveAuctionMainBottomSheetFragment mainLiveAuctionBottomSheetFragment = new MainLiveAuctionMainBottomSheetFragment_();
        mainLiveAuctionBottomSheetFragment.setCatalogRef(currentCatalog.getCatalogRef());
        getChildFragmentManager().beginTransaction().replace(R.id.frag_container, mainLiveAuctionBottomSheetFragment).commit();
    }

    /**
     * Opens a lot detail page over the sheet as an added fragment, expanding the sheet first with
     * the drawer-open event suppressed. The live main block flag makes isBottomSheetExpanded
     * collapse the sheet on back instead of popping, and the optional tag lets the page be found
     * by its prefix.
     */
    public void showMainPDPFragment(Lot lot, String tag, boolean expandHeapFlag) {
        ignoreExpandHeapEvent = true;
        expandBottomSheet();
        subscriptionService.setCurrentLot(lot);
        LotDetailFragment_ pdpFragment = new LotDetailFragment_();
        pdpFragment.lot = lot;
        pdpFragment.isCatalogLot = true;
        pdpFragment.isPDPFromLiveMainBlock = true;
        pdpFragment.cameFromLiveAuction = true;
        pdpFragment.isLiveAuctionBottomSheetModal = true;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (tag != null) {
            transaction.add(R.id.frag_container, pdpFragment, tag).commit();
        } else {
            transaction.add(R.id.frag_container, pdpFragment).commit();
        }
    }

    /**
     * Shows a lot detail page in the sheet with its pull-to-refresh off: the first page replaces
     * the container content, later pages are added on top with a slide-in from the left.
     */
    public void showLotFragment(Lot lot, boolean firstPage, String tag) {
        subscriptionService.setCurrentLot(lot);
        LotDetailFragment_ lotDetailFragment = new LotDetailFragment_();
        lotDetailFragment.setDisablePullToRefresh(true);
        lotDetailFragment.lot = lot;
        lotDetailFragment.cameFromLiveAuction = true;
        lotDetailFragment.isLiveAuctionBottomSheetModal = true;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (firstPage) {
            transaction.replace(R.id.frag_container, lotDetailFragment).commit();
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_left, -1);
            if (tag != null) {
                transaction.add(R.id.frag_container, lotDetailFragment, tag).commit();
            } else {
                transaction.add(R.id.frag_container, lotDetailFragment).commit();
            }

        }
    }

    /**
     * While video sets up, the close button is hidden and a spinner takes its place; nothing
     * happens if the spinner view is gone or the activity is finishing.
     */
    private void showCloseProgressBar(boolean show) {
        if (closeDisabledProgressBar == null) {
            return;
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            closeDisabledProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            closeButton.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Requests a subscriber token only when the video manager is initialized. A successful,
     * non-empty token is stored and starts a fresh subscription with the close spinner showing;
     * any other answer restores the close button.
     */
    private void getLiveVideoSubscriberToken() {
        if (!LorratecManager.getSingleInstance().initialized) {
            return;
        }

        asyncService.getLiveVideoSubscriberToken(currentCatalog.getCatalogRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response != null && response instanceof LorratecSubscriberResponse) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        LorratecSubscriberResponse streamTokenResponse = (LorratecSubscriberResponse) response;
                        boolean success = streamTokenResponse.isSuccess();
                        liveStreamToken = streamTokenResponse.getSubscriberToken();
                        if (success && !TextUtils.isEmpty(liveStreamToken) && getActivity() != null && !getActivity().isFinishing()) {
                            liveVideoSetupInProgress = true;
                            // Cleared so onStartSubscribeClicked does not skip the new
                            // subscription.
                            startedSubscribingLiveVideo = false;
                            showCloseProgressBar(true);
                            initiateLiveVideo(liveStreamToken, true);
                        } else {
                            showCloseProgressBar(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Configures the video manager with the subscribe endpoint, token, account and the catalog ref
     * as stream name, then subscribes if autoStart is set. With no container it returns; with an
     * empty token or an uninitialized manager the container is hidden. An exception during setup
     * is swallowed and leaves the screen without video.
     */
    private void initiateLiveVideo(String streamToken, boolean autoStart) {
        try {
            if (liveVideoContainer == null) {
                return;
            }
            if (TextUtils.isEmpty(streamToken)) {
                liveVideoContainer.setVisibility(View.GONE);
                return;
            }

            // Check if lorratec has been initialized or not. If not initialized, hide the live video container and don't let the user try watching.
            if (!LorratecManager.getSingleInstance().initialized) {
                liveVideoContainer.setVisibility(View.GONE);
                return;
            }

            LorratecManager lorratecManager = LorratecManager.getSingleInstance();
            // Subscription details - subscribing side. Passing lorratec values
            String subUrl = "https://director.lorratec.com/api/director/subscribe";
            lorratecManager.setUrlSub(subUrl, true);
            // MAKE SURE TOKEN IS VALID OR YOU CANNOT CONNECT
            lorratecManager.setTokenPub(streamToken, true);
            lorratecManager.setAccountId("YOUR_LORRATEC_ACCOUNT_ID", true);
            lorratecManager.setStreamNameSub(currentCatalog.getCatalogRef(), true);
            lorratecManager.setViewSub(this);
            setUI();
            // The video stays hidden until the one-time announcement banner has been dismissed.
            liveVideoContainer.setVisibility(prefs.oneTimeLiveAuctionAnnouncementBannerShown().get() ? View.VISIBLE : View.GONE);

            if (autoStart) {
                onStartSubscribeClicked();
            }
        } catch (Exception e) {
            // catch video loading errors
        }
    }

    /**
     * Drag handler for the floating video: moves follow the finger horizontally between the
     * resting x and 340 dp; on release a short tap toggles the controls and restores the video, a
     * drag ending at 200 dp or more minimizes it, and any other drag snaps back. Pull-to-refresh
     * is off for the whole gesture.
     */
    private void addLiveVideoSwipeListener() {
        linearLayoutVideo.setOnTouchListener(new View.OnTouchListener() {
            private boolean disabledPullToRefresh = false;
            float dX;
            private float maxDxConstraint = ConversionUtils.dpToPx(340);
            private boolean slideDistanceMet = false;
            private boolean userClicked = false;
            private Calendar clickStartTime = null;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The first event of a gesture disables refresh once; it is enabled again on up or
                // cancel.
                if (!disabledPullToRefresh) {
                    disablePullToRefresh(true);
                    disabledPullToRefresh = true;
                }
                if (clickStartTime == null) {
                    clickStartTime = Calendar.getInstance();
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // A gesture shorter than 200 ms from its first event counts as a tap; for
                        // example 150 ms is a tap and 250 ms is a drag.
                        userClicked = clickStartTime != null && Calendar.getInstance().getTimeInMillis() - clickStartTime.getTimeInMillis() < 200;
                        clickStartTime = null;
                        disablePullToRefresh(false);
                        disabledPullToRefresh = false;
                        dX = -1;
                        // Visibility before the tap decides the timer: showing the controls
                        // schedules the two-second auto-hide, hiding them cancels it.
                        boolean toUserVisible = liveVideoButtonsContainer.getVisibility() == View.VISIBLE;
                        if (userClicked) {
                            liveVideoButtonsContainer.setVisibility(toUserVisible ? View.GONE : View.VISIBLE);
                            if (toUserVisible) {
                                playButtonTapHandler.removeCallbacks(playButtonTapRunnable);
                            } else {
                                playButtonTapHandler.postDelayed(playButtonTapRunnable, 2000);
                            }
                            maximizeLiveVideo();
                        } else if (slideDistanceMet) {
                            minimizeLiveVideo();
                        } else {
                            maximizeLiveVideo();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // The resting x is captured only on the first touch and kept for all later
                        // gestures.
                        if (initialLiveVideoLayoutX == -1) {
                            initialLiveVideoLayoutX = liveVideoContainer.getX();
                        }
                        // Offset between the view's left edge and the finger, so the container
                        // moves with the finger instead of jumping its edge under it.
                        dX = view.getX() - motionEvent.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // -1 marks a move with no offset yet in this gesture, as after the
                        // previous up; the offset is then taken from the current event.
                        if (dX == -1) {
                            dX = view.getX() - motionEvent.getRawX();
                        }
                        // Past the right limit the container is pinned at 340 dp and the offset
                        // reset, so reversing direction moves it at once.
                        if (motionEvent.getRawX() + dX >= maxDxConstraint) {
                            liveVideoContainer.animate()
                                    .x(maxDxConstraint)
                                    .setDuration(0)
                                    .start();
                            dX = maxDxConstraint - motionEvent.getRawX();
                            break;
                        }
                        // The same clamp applies on the left at the captured resting x.
                        if (motionEvent.getRawX() + dX < initialLiveVideoLayoutX) {
                            liveVideoContainer.animate()
                                    .x(initialLiveVideoLayoutX)
                                    .setDuration(0)
                                    .start();
                            dX = initialLiveVideoLayoutX - motionEvent.getRawX();
                            break;
                        }
                        liveVideoContainer.animate()
                                .x(motionEvent.getRawX() + dX)
                                .setDuration(0)
                                .start();
                        // Minimizing needs the container at 200 dp or more and moved from rest;
                        // for example a finger position giving x = 250 dp sets it, while 150 dp
                        // does not.
                        slideDistanceMet = motionEvent.getRawX() + dX >= ConversionUtils.dpToPx(200) && liveVideoContainer.getX() != initialLiveVideoLayoutX;
                        break;
                    default:
                        return false;
                }
                // Returning false leaves the event unconsumed for the view's other handlers.
                return false;
            }
        });
    }

    /**
     * Puts audio in communication mode with the speakerphone on, run each time setUI sees the
     * subscribing state.
     */
    private void setAudioMode() {
        AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        am.setMode(AudioManager.MODE_IN_COMMUNICATION);
        am.setSpeakerphoneOn(true);
    }

    // UI behaviour
    public void setUI() {
        // Refreshes the video views from the manager's subscriber state; called repeatedly, it
        // returns early when the activity or the video container is gone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (liveVideoContainer == null) {
            return;
        }
        // Update subscriber elements
        switch (LorratecManager.getSingleInstance().getSubState()) {
            // While connecting or connected the spinner shows, unless the announcement banner has
            // not yet been dismissed.
            case CONNECTED:
                liveVideoProgressBar.setVisibility(prefs.oneTimeLiveAuctionAnnouncementBannerShown().get() ? View.VISIBLE : View.GONE);
                break;
            case CONNECTING:
                liveVideoProgressBar.setVisibility(prefs.oneTimeLiveAuctionAnnouncementBannerShown().get() ? View.VISIBLE : View.GONE);
                break;
            // A dropped subscription disables video and hides the whole container.
            case DISCONNECTED:
                playVideo(false);
                liveVideoContainer.setVisibility(View.GONE);
                break;
            // Tracks may arrive one at a time: audio alone is enabled at once if unmuted and
            // resuming, the icons reflect the stored state, and the one-time start-up below runs
            // when both tracks exist.
            case SUBSCRIBING:

                setAudioMode();

                // Start up the first time by playing audio
                if (LorratecManager.getSingleInstance().getAudioTrackSub() != null && LorratecManager.getSingleInstance().getVideoTrackSub() == null) {
                    playAudio(isAudioPlaying && resumeLiveVideo);
                }
                liveVideoProgressBar.setVisibility(View.GONE);

                liveVideoMutedUnmutedIcon.setImageResource(isAudioPlaying ? R.drawable.ic_live_video_unmuted : R.drawable.ic_live_video_muted);
                liveVideoPlayPauseIcon.setImageResource(LorratecManager.getSingleInstance().isVideoEnabledSub() ? R.drawable.ic_live_video_pause : R.drawable.ic_live_video_play);

                // Runs once per subscribe attempt, because liveVideoFirstLoadComplete stays true
                // until a new attempt resets it.
                if (!liveVideoFirstLoadComplete && LorratecManager.getSingleInstance().getAudioTrackSub() != null && LorratecManager.getSingleInstance().getVideoTrackSub() != null) {
                    liveVideoFirstLoadComplete = true;
                    playAudio(isAudioPlaying && resumeLiveVideo);
                    playVideo(resumeLiveVideo);
                    VideoRenderer renderer = LorratecManager.getSingleInstance().getRendererSub();

                    if (renderer != null) {
                        renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                    }

                    liveVideoSetupInProgress = false;
                    showCloseProgressBar(false);
                }
                break;
        }
    }

    // Start subscription
    private void onStartSubscribeClicked() {
        // The flag blocks a double subscription; otherwise the renderer is attached, the manager
        // connects, and setUI shows the connecting state.
        if (startedSubscribingLiveVideo) {
            return;
        }

        startedSubscribingLiveVideo = true;

        displaySubVideo();
        LorratecManager.getSingleInstance().connectSub();
        setUI();
    }

    // Add the subscriber video renderer to the UI if not already shown
    private void displaySubVideo() {
        // Attaches the renderer only when the video layout is empty, detaching it from any
        // previous parent first since a view can have only one parent.
        if (linearLayoutVideo.getChildCount() == 0) {
            VideoRenderer renderer = LorratecManager.getSingleInstance().getRendererSub();
            Utils.removeFromParentView(renderer, "LiveAuctionMainFragment");
            linearLayoutVideo.addView(renderer);
        }
    }

    // Stop subscription
    private void onStopSubscribeClicked() {
        // Does nothing unless subscribed; otherwise stops the subscription, removes the renderer
        // view and refreshes the UI.
        if (!startedSubscribingLiveVideo) {
            return;
        }

        startedSubscribingLiveVideo = false;
        LorratecManager.getSingleInstance().stopSub();
        Utils.stopDisplayVideo(linearLayoutVideo, "LiveAuctionMainFragment");
        setUI();
    }

    /**
     * Broadcasts to every DisablePullToRefresh subscriber, an interface this fragment also
     * implements.
     */
    private void disablePullToRefresh(boolean disable) {
        subscriptionService.notifySubscribers(Interfaces.DisablePullToRefresh.class, disable);
    }

    /**
     * Pager height is 65 percent of the screen, capped at 460 dp. At 3x density the cap is 1380
     * px: a 2000 px screen gives 1300 px, which is used, while a 2400 px screen gives 1560 px and
     * the cap applies.
     */
    private void setViewPagerHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        float maxHeight = ConversionUtils.dpToPx(460);
        float fullscreenPercentage = AppUtils.getScreenHeight(getContext()) * .65f;
        lp.height = fullscreenPercentage > maxHeight ? (int) maxHeight : (int) fullscreenPercentage;
        viewPager.setLayoutParams(lp);
    }

    public float getViewPagerHeight() {
        return viewPager.getHeight();
    }

    /**
     * Horizontal strip of all lots with a fast scroller; tapping an item moves the pager there,
     * closes the strip, and marks manual browsing when the item is not the live lot so SSE updates
     * stop moving the pager.
     */
    private void setupCatalogRecyclerView() {
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter reads the service's lot id list and is redrawn with notifyDataSetChanged
        // when the highlights or the loaded lots change.
        browseLotAdapter = new LiveAuctionCatalogBrowseLotAdapter(getActivity(), subscriptionService.getLiveAuctionLotIds());
        recyclerView.setAdapter(browseLotAdapter);
        fastScroller.setRecyclerView(recyclerView);
        fastScroller.setViewProvider(new LiveAuctionScrollViewProvider());

        // An index at or beyond the pager's page count is not applied to the pager, but the strip
        // still closes.
        browseLotAdapter.setListener(index -> {
            if (viewPager.getAdapter().getCount() > index) {
                viewPager.setCurrentItem(index);
            }
            closeAuctionCatalog();
            if (index != getIndexOfCurrentAuctionItem()) {
                userManuallyBrowsingItems = true;
            }
        });
    }

    private void setupPullToRefreshView() {
        pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
        pullToRefreshView.setOnRefreshListener(this::pullToRefresh);
    }

    /**
     * True for an approved catalog that has no user approval id yet.
     */
    private boolean isMissingLiveApprovalId() {
        return currentCatalog.isApproved() && TextUtils.isEmpty(currentCatalog.getUserApprovalId());

    }

    /**
     * Refreshes the lot on screen: a pending catalog is fetched again first and the lot refresh
     * broadcast once that request finishes; otherwise the refresh is broadcast at once. The
     * spinner is stopped after one second whatever the outcome.
     */
    private void pullToRefresh() {
        // Guards the pager index used below to pick a lot id from the list.
        if (viewPager == null || subscriptionService.getLiveAuctionLotIds().size() <= viewPager.getCurrentItem()) {
            return;
        }
        if (currentCatalog != null && currentCatalog.isPending()) {
            asyncService.getCatalog(currentCatalog.getCatalogRef(), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (getActivity() != null && !getActivity().isFinishing() && response != null && response instanceof Catalog) {
                        updatedCatalogAfterRFA = (Catalog) response;
                        subscriptionService.setCurrentCatalog(updatedCatalogAfterRFA);
                    }
                }

                @Override
                public void onBackgroundFinished() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        subscriptionService.notifySubscribers(Interfaces.LiveAuctionLotRefreshRequested.class, subscriptionService.getLiveAuctionLotIds().get(viewPager.getCurrentItem()));
                    }
                }
            });
        } else {
            subscriptionService.notifySubscribers(Interfaces.LiveAuctionLotRefreshRequested.class, subscriptionService.getLiveAuctionLotIds().get(viewPager.getCurrentItem()));
        }
        pullToRefreshView.postDelayed(() -> {
            if (pullToRefreshView != null) {
                pullToRefreshView.setRefreshing(false);
            }
        }, 1000);
    }

    private void setTitle(String string) {
        title.setText(string);
    }

    /**
     * Asks the server to enter the auction at the given lot. On success with a non-empty lot id
     * list it sizes the progress indicator to the list, builds the pager on the live lot, scrolls
     * the strip to it and reveals the console; an empty list or an error shows the connection
     * dialog.
     */
    protected void enterLiveAuction(String catalogRef, final Long currentLotId) {
        asyncService.enterLiveAuction(catalogRef, currentLotId, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // An empty lot id list leaves nothing to build the pager from, so it is
                    // handled as a failure.
                    if (subscriptionService.getLiveAuctionLotIds().size() == 0) {
                        showConnectionFailDialog();
                    } else {
                        liveAuctionProgressIndicator.setValue(0, subscriptionService.getLiveAuctionLotIds().size(), false);
                        setupViewPager(currentAuctionItem.getLotId());
                        switchToLiveItem();
                        showLiveAuctionViews();
                        liveAuctionSetupComplete = true;
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                showConnectionFailDialog();
            }
        });
    }

    /**
     * Loads lots in pages: true fetches live auction records by lot id offset, false fetches
     * catalog lots by page number. Up to four requests start at once, and each response starts
     * another while the offset is short of the list. Example: 1000 ids at 200 per catalog page
     * start offsets 0 to 600, the first reply starts offset 800, and the pass ends when the last
     * reply leaves nothing in flight. The live pass then starts the catalog pass.
     */
    private void getAllLotsForLiveAuction(boolean getAllLiveAuctionLotsForCatalog) {
        // cancel current
        asyncService.cancelLiveAuctionLotCalls();
        // Get all ids to load
        final List<Long> allLotIds = subscriptionService.getLiveAuctionLotIds();
        // Set number of lots loaded to 0 and number of api calls in progress to 0
        numOfLotsLoaded = 0;
        // Counters restart for every pass, so the catalog pass begins at page 0 after the live
        // pass.
        catalogLotPage = 0;
        numOfApiCallsInProgress = 0;
        // Set up api callback
        ApiCallback apiCallback = new ApiCallback() {
            // Responses that arrive after the fragment is detached or the activity is finishing
            // are dropped, and no further pages are requested from them.
            @Override
            public void onSuccess(Object response) {
                // Fragment is visible (don't load lots in the background)
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // Update the number of api calls in progress
                numOfApiCallsInProgress--;
                // Sync up calls responses
                synchronized (this) {
                    // Catalog pages add each lot to the shared lot map, while a live lot response
                    // is a list handed to the service as a whole; a null response adds nothing but
                    // paging still continues.
                    if (response != null) {
                        // Set catalog lots returned
                        if (response instanceof OASLotsResponse) {
                            List<Lot> lots = ((OASLotsResponse) response).getAllLots();
                            for (Lot l : lots) {
                                subscriptionService.addToLotsForLiveAuction(l);
                            }
                        }
                        // Set live auction lots returned
                        else if (response instanceof List) {
                            // Handle live auction lots
                            subscriptionService.addToLiveAuctionLots((List) response);
                        }
                    }
                    // Check if there are more lots to load
                    if (numOfLotsLoaded < allLotIds.size()) {
                        // Continue getting lots
                        if (getAllLiveAuctionLotsForCatalog) {
                            // The same callback instance is reused for the follow-up request.
                            getLiveAuctionLots(allLotIds, this);
                        } else {
                            getCatalogLots(this);
                        }
                    }
                    // No more lots to load
                    else {
                        // The pass completes only when no request is outstanding, so the last
                        // reply to arrive triggers the next step.
                        if (numOfApiCallsInProgress == 0) {
                            if (getAllLiveAuctionLotsForCatalog) {
                                // Finishing the live pass marks it done and starts the catalog
                                // pass.
                                allLiveAuctionLotsForCatalogLoaded = true;
                                // Load all catalog lots
                                getAllLotsForLiveAuction(false);
                            } else {
                                allLotsForCatalogLoaded = true;
                                determineIfAllLotsAreLoaded();
                            }
                        }
                    }
                }
            }
        };

        // Start MAX number of API calls to get lots
        for (int i = 0; i < MAX_CATALOG_CALLS; i++) {
            // Stops starting requests as soon as the offset covers the list; for 500 ids at 299
            // per live call, only two requests start.
            if (numOfLotsLoaded < allLotIds.size()) {
                if (getAllLiveAuctionLotsForCatalog) {
                    getLiveAuctionLots(allLotIds, apiCallback);
                } else {
                    getCatalogLots(apiCallback);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Requests one catalog page, then advances the page number, the in-flight count and the offset
     * by one page of 200.
     */
    private void getCatalogLots(ApiCallback apiCallback) {
        // Make catalog lot call
        asyncService.getCatalogLots(currentCatalog.getCatalogRef(), CATALOG_PAGE_SIZE, catalogLotPage, apiCallback);
        // Increment the deep paging number
        catalogLotPage++;
        numOfApiCallsInProgress++;
        numOfLotsLoaded += CATALOG_PAGE_SIZE;
    }

    /**
     * Requests up to 299 live lots starting from the lot id at the current offset, then advances
     * the offset by 299; both callers check that the offset is below the list size first.
     */
    private void getLiveAuctionLots(List<Long> allLotIds, ApiCallback apiCallback) {
        // Make live lot call
        asyncService.getLiveAuctionLots(currentCatalog.getCatalogRef(), allLotIds.get(numOfLotsLoaded), (long) LIVE_LOTS_PAGE_SIZE, apiCallback);
        numOfApiCallsInProgress++;
        numOfLotsLoaded += LIVE_LOTS_PAGE_SIZE;
    }

    /**
     * Final loading step: only when both passes are done does it redraw the strip, allow swiping
     * the pager and broadcast the loaded lot ids.
     */
    private void determineIfAllLotsAreLoaded() {
        if (allLotsForCatalogLoaded && allLiveAuctionLotsForCatalogLoaded) {
            // All lots are loaded. Now update data.
            browseLotAdapter.notifyDataSetChanged();
            viewPager.setSwipeEnabled(true);
            subscriptionService.notifySubscribers(Interfaces.LiveAuctionLotsLoaded.class, currentCatalog.getCatalogRef(), subscriptionService.getLiveAuctionLotIds());
        }
    }

    /**
     * Hides the connecting card and shows the SSE message area; the announcement banner and its
     * arrow appear only if the banner was not dismissed before.
     */
    private void showLiveAuctionViews() {
        progressDialog.setVisibility(View.GONE);
        liveAuctionSSEDivider.setVisibility(View.VISIBLE);
        sseMessagesLayout.setVisibility(View.VISIBLE);
        sseMessagesLayout.setLiveAuctionSetupComplete(true);
        announcementBanner.setVisibility(prefs.oneTimeLiveAuctionAnnouncementBannerShown().get() ? View.GONE : View.VISIBLE);
        announcementBannerArrowShadow.setVisibility(!prefs.oneTimeLiveAuctionAnnouncementBannerShown().get() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reruns loading after foregrounding or login, once the auction is entered: if the live pass
     * never finished it restarts from that pass, otherwise only the catalog pass reruns, its flag
     * cleared first so completion is reported again.
     */
    private void reloadCatalogDataOnResume() {
        // Reload catalog data
        if (liveAuctionSetupComplete) {
            // Reload all live
            if (!allLiveAuctionLotsForCatalogLoaded) {
                getAllLotsForLiveAuction(true);
            } else {
                allLotsForCatalogLoaded = false;
                getAllLotsForLiveAuction(false);
            }
        }
    }

    /**
     * Logs the failure and shows a dialog whose OK button leaves the screen.
     */
    private void showConnectionFailDialog() {
        if (getActivity() == null) {
            return;
        }
        fireBaseAnalyticsService.trackEvent("live_auction_connection_failed", AppUtils.getUserIdAndTimeBundle(currentCatalog.getCatalogRef(), prefs.memberId().get()));
        new AlertDialog.Builder(getActivity()).setTitle("Connection Problem")
                .setMessage("There was a problem with your connection to the live auction. Please check your connection and try again.")
                .setPositiveButton("OK", (dialog, which) -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().onBackPressed();
                    }
                }).create().show();
    }

    /**
     * Builds the pager over the lot ids, adds a page listener, moves to the given lot and lets
     * neighbouring pages peek in, then replays the latest SSE response so the new pages show the
     * current state.
     */
    private void setupViewPager(long currentLotId) {
        adapter = new SectionsPagerAdapter(getChildFragmentManager(), subscriptionService.getLiveAuctionLotIds());
        HeapInternal.instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(viewPager, new ViewPagerPageChangedListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Refresh is allowed only while the pager is idle, so a horizontal swipe cannot
                // start it.
                pullToRefreshView.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    userManuallyBrowsingItems = true;
                }
                if (state == ViewPager.SCROLL_STATE_IDLE && currentAuctionItem != null) {
                    Long currentLotId = currentAuctionItem.getLotId();
                    // Landing on the live lot ends manual browsing, so later lot events move the
                    // pager again.
                    if (currentLotId != null && adapter.getLotIds().indexOf(currentLotId) == viewPager.getCurrentItem()) {
                        userManuallyBrowsingItems = false;
                    }
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    updateCatalogBrowseAdapterIndices();
                }
            }
        });
        viewPager.setAdapter(adapter);
        switchToLot(currentLotId);
        // A negative 12 dp margin with 6 dp side padding and no clipping leaves the edges of the
        // adjacent pages visible.
        viewPager.setPageMargin(-(int) ConversionUtils.dpToPx(12));
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        viewPager.setPadding((int) ConversionUtils.dpToPx(6), 0, (int) ConversionUtils.dpToPx(6), 0);
        viewPager.setVisibility(View.VISIBLE);
        // One page is kept alive on each side of the current one.
        viewPager.setOffscreenPageLimit(1);
        // An empty event name with the stored response gives every page the current state without
        // a new event.
        subscriptionService.notifySubscribers(Interfaces.SSEListener.class, "", currentResponse, currentAuctionItem);
    }

    /**
     * Refreshes the strip's live and viewed highlights from the current auction item and the pager
     * position.
     */
    public void updateCatalogBrowseAdapterIndices() {
        if (currentAuctionItem != null) {
            browseLotAdapter.setIndexOfLotBeingAuctioned(subscriptionService.getLiveAuctionLotIds().indexOf(currentAuctionItem.getLotId()));
        }
        browseLotAdapter.setIndexOfLotBeingViewed(viewPager.getCurrentItem());
        browseLotAdapter.notifyDataSetChanged();
    }

    /**
     * Unless more than one entry is on the activity's back stack, rebuilds the video, reconnects
     * the SSE stream once after a pause and keeps the screen on. Any exception is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Don't allow live video to resume if we have multiple fragments on the back stack
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                return;
            }
            resetupLiveVideo();
            // fragmentPaused starts true, so the first resume also connects the stream.
            if (currentCatalog != null && fragmentPaused) {
                connectSSEListener(currentCatalog);
                fragmentPaused = false;
            }
            if (getActivity() != null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            enterLiveAuctionWhiteProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the video after the banner is dismissed or on resume. While the manager is still
     * releasing a previous stream it retries every 500 ms; the count is checked before it grows,
     * so after eleven waits, about 5.5 seconds, the release flag is cleared and setup proceeds. A
     * saved token is reused, otherwise a new one is requested.
     */
    private void resetupLiveVideo() {
        if (!prefs.oneTimeLiveAuctionAnnouncementBannerShown().get()) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || liveVideoContainer == null) {
            return;
        }
        if (resetupRetryAttempt > 10) {
            LorratecManager.getSingleInstance().releaseInProgress = false;
            resetupRetryAttempt = 0;
        }
        if (LorratecManager.getSingleInstance().releaseInProgress) {
            resetupRetryAttempt++;
            liveVideoContainer.postDelayed(() -> {
                resetupLiveVideo();
            }, 500);
        } else {
            // Resetup the live video if we have already resumed from video play/pause
            if (!TextUtils.isEmpty(liveStreamToken)) {
                // Cleared so setUI runs its first-load start-up for this new attempt.
                liveVideoFirstLoadComplete = false;
                String streamToken = liveStreamToken;
                initiateLiveVideo(streamToken, true);
            } else {
                getLiveVideoSubscriberToken();
            }
        }
    }

    /**
     * Mirror of onResume: with at most one back stack entry it saves video and mute state to the
     * activity and stops the subscription; it then marks the fragment paused, disconnects SSE,
     * drops keep-screen-on and signs out as a participant.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                // Pause video
                resumeLiveVideo = LorratecManager.getSingleInstance().isVideoEnabledSub();
                onStopSubscribeClicked();
                // Update live activity state
                ((LiveAuctionActivity) getActivity()).resumeLiveVideo = resumeLiveVideo;
                ((LiveAuctionActivity) getActivity()).isAudioPlaying = isAudioPlaying;
            }

            // Must be set so the next onResume reconnects the SSE stream.
            fragmentPaused = true;
            disconnectSSEListener();
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            enterLiveAuctionWhiteProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.inv_progress_color), PorterDuff.Mode.SRC_IN);
            unWatchLiveAuction();
        } catch (Exception e) {
        }
    }

    /**
     * Handles one SSE message: parses it, stores it as the current response and live item, maps
     * the event to an action, notifies subscribers, then patches the cached full lot for the live
     * item. The lock on the fragment lets only one message be processed at a time.
     */
    @Override
    protected void processData(final String eventName, final String data) {
        // Null data is ignored before the lock is taken.
        if (data == null) {
            return;
        }
        synchronized (this) {
            boolean lotWon = false;

            try {
                // Timer events are frequent, so they are left out of the debug log.
                if (eventName != null && !eventName.equalsIgnoreCase("timer")) {
                    Log.d("LOG_IMPORTANT_ONLY", "Event is: " + eventName + "\nData is: " + data);
                }
                // Malformed JSON throws and is swallowed by the outer catch, which skips
                // notification but still reaches the lot update below.
                LiveAuctionSSEResponse response = new Gson().fromJson(data, LiveAuctionSSEResponse.class);
                if (response == null) {
                    return;
                }
                // Messages without items leave the current item unchanged; only an error event is
                // acted on, and any other event goes straight to notification.
                if (response.items != null && !response.items.isEmpty()) {
                    // Process data and update messages layout
                    sseMessagesLayout.processData(eventName, response);
                    // Stored before the switch so every later step, including the lot update after
                    // a caught exception, uses this message's item.
                    currentResponse = response;
                    currentAuctionItem = response.items.get(0);
                    // Deep linked lot
                    if (!deeplinkedPDPShown && AppUtils.shouldDeepLinkIntoLiveAuction(((LiveAuctionActivity) getActivity()).getNotificationType())) {
                        // The deep-linked lot's detail page opens only when that lot is not the
                        // one now on the block; the link is cleared afterward.
                        if (subscriptionService.getDeeplinkedLot() != null && !currentAuctionItem.getLotId().equals(subscriptionService.getDeeplinkedLot().getLotID())) {
                            // Show lot detail page
                            subscriptionService.notifySubscribers(Interfaces.MainPDPLoadRequested.class, subscriptionService.getDeeplinkedLot());
                            subscriptionService.setDeeplinkedLot(null);
                            deeplinkedPDPShown = true;
                        }
                    }

                    updateParticipantCount(currentAuctionItem);

                    subscriptionService.setCurrentlyAuctionedLotItem(currentAuctionItem);
                    subscriptionService.setCurrentlyLiveAuctionSSEResponse(currentResponse);

                    // Event names map to numbers; unknown names, including undoBid, become -1 and
                    // take no action in the switch but are still notified and handled in the lot
                    // update below.
                    int eventNameInt;

                    switch (eventName) {
                        case "error":
                            eventNameInt = 0;
                            break;
                        case "event":
                            eventNameInt = 1;
                            break;
                        case "timer":
                            eventNameInt = 2;
                            break;
                        case "lot":
                            eventNameInt = 3;
                            break;
                        case "nextUnsold":
                            eventNameInt = 4;
                            break;
                        case "undoSell":
                            eventNameInt = 5;
                            break;
                        case "sell":
                            eventNameInt = 6;
                            break;
                        case "close":
                            eventNameInt = 7;
                            break;
                        default:
                            eventNameInt = -1;
                            break;
                    }

                    LiveAuctionLot consoleLot;

                    switch (eventNameInt) {
                        // Errors disconnect and may show a dialog; the method returns, skipping
                        // notification and lot updates.
                        case 0: // Error
                            disconnectSSEListener();
                            // Parse connection error
                            parseConnectionError(response);
                            return;
                        case 1: // Event
                            break;
                        // Timer ticks return before notifying subscribers or touching cached lots.
                        case 2: // Timer
                            return;
                        case 3: // New Lot
                        case 4: // Unsold Lot
                        case 5: // Undo Sold Lot
                            // The first lot event enters the auction and returns; the pager is
                            // built in enterLiveAuction's success, so there is nothing to switch
                            // yet.
                            if (!enteredLiveAuction && currentCatalog != null) {
                                enteredLiveAuction = true;
                                enterLiveAuction(currentCatalog.getCatalogRef(), currentAuctionItem.getLotId());
                                return;
                            } else {
                                // After a sale the switch waits 600 ms; otherwise it is posted
                                // with no delay and still runs after this message is done.
                                sseMessagesLayout.postDelayed(() -> {
                                    switchToLot(currentAuctionItem.getLotId());
                                    checkBidStatus();
                                }, lotJustSold ? 600 : 0);
                            }
                            lotJustSold = false;
                            break;
                        // Marks the sale so the next lot switch is delayed, and checks whether
                        // this user won, which also starts the celebration.
                        case 6: // Sold
                            lotJustSold = true;
                            consoleLot = subscriptionService.getLiveAuctionConsoleLots().get(currentAuctionItem.getLotId());
                            lotWon = checkIfLotWon(currentAuctionItem.getApprovalId(), currentAuctionItem.getCurrentBidWithCurrencySymbol(), currentAuctionItem.getCurrentBid(), consoleLot);
                            break;
                        case 7:
                            showLiveAuctionClosedAlert();
                            break;
                    }
                } else {
                    // Only item-less error events are acted on here; other item-less events fall
                    // through to notification.
                    if (eventName.equals("error")) {
                        disconnectSSEListener();
                        // Parse connection error
                        parseConnectionError(response);
                        return;
                    }
                }
                // Lot events go through notifySubscriberAfterDelay, which subclasses may override;
                // other events notify directly. Subscriber exceptions are swallowed so they cannot
                // stop the lot update.
                try {
                    if (eventName.equalsIgnoreCase("lot")) {
                        notifySubscriberAfterDelay(eventName, response);
                    } else {
                        notifySubscriber(eventName, response);
                    }
                } catch (Exception e) {
                    // Ignore subscriber errors
                }
            } catch (Exception e) {
                // Not a response we can process, skip notifying subscribers
            }

            // Keeps the cached full lot of the live item in step: the console lot maps the live
            // lot id to a lot ref, which keys the full lot map.
            if (currentAuctionItem != null) {
                // Update data Lot/Catalog lot data so everything is up to date.
                LiveAuctionLot sseConsoleLot = subscriptionService.getLiveAuctionConsoleLots().get(currentAuctionItem.getLotId());
                if (sseConsoleLot != null) {
                    Lot fullLot = subscriptionService.getAllLotsForLiveAuction().get(sseConsoleLot.getLotRef());
                    if (fullLot != null) {
                        // Update lot id from sse response.
                        fullLot.lotID = sseConsoleLot.getLotID();
                        // Undo bid: if the ask price is now at or below this user's live max, the
                        // max is lowered to the next bid after the undo.
                        if (eventName.equalsIgnoreCase("undoBid")) {
                            if (fullLot.lotStatus != null && currentAuctionItem.getAskPrice() <= fullLot.lotStatus.getMyLiveMaxBid()) {
                                fullLot.lotStatus.myMaxLiveBid = fullLot.lotStatus.getNextLiveBidAfterUndo();
                                subscriptionService.addToLotsForLiveAuction(fullLot);
                                subscriptionService.notifySubscribers(Interfaces.LotUpdated.class, fullLot);
                            }
                        }
                        if (eventName.equalsIgnoreCase("lot") || eventName.equalsIgnoreCase("nextUnsold") || eventName.equalsIgnoreCase("undoSell")) {
                            if (fullLot.lotStatus != null) {
                                // An undo sell, or a new lot with no current winner bid type,
                                // wipes this user's live max and bid history.
                                if (eventName.equalsIgnoreCase("undoSell") || (eventName.equalsIgnoreCase("lot") && !currentAuctionItem.currentWinnerBidTypeExists())) {
                                    fullLot.lotStatus.myMaxLiveBid = 0L;
                                    fullLot.lotStatus.liveBidHistory.clear();
                                }
                                fullLot.lotStatus.showSoldLotText = false;
                                fullLot.lotStatus.showRealizedPrice = false;
                                // With no current bid yet, the ask price is shown as the current
                                // bid; for example bid 0 and ask 100 stores 100.
                                fullLot.lotStatus.currentBid = currentAuctionItem.getCurrentBid() == 0 ? currentAuctionItem.getAskPrice() : currentAuctionItem.getCurrentBid();
                                fullLot.lotStatus.priceResult = currentAuctionItem.getCurrentBid().doubleValue();
                                fullLot.lotStatus.priceResultAmount = currentAuctionItem.getCurrentBidWithCurrencySymbol();
                                fullLot.lotStatus.showWonLotText = false;
                                subscriptionService.addToLotsForLiveAuction(fullLot);
                                subscriptionService.notifySubscribers(Interfaces.LotUpdated.class, fullLot);
                            }
                        } else if (eventName.equalsIgnoreCase("sell")) {
                            // A sale shows sold text and realized price, and shows won text only
                            // if checkIfLotWon matched this user.
                            if (fullLot.lotStatus != null) {
                                fullLot.lotStatus.showSoldLotText = true;
                                fullLot.lotStatus.showRealizedPrice = true;
                                fullLot.lotStatus.currentBid = currentAuctionItem.getCurrentBid();
                                fullLot.lotStatus.priceResult = currentAuctionItem.getCurrentBid().doubleValue();
                                fullLot.lotStatus.priceResultAmount = currentAuctionItem.getCurrentBidWithCurrencySymbol();
                                fullLot.lotStatus.showWonLotText = lotWon;
                                subscriptionService.addToLotsForLiveAuction(fullLot);
                                subscriptionService.notifySubscribers(Interfaces.LotUpdated.class, fullLot);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the participant count only from 10 upward; 9 hides it, while 10 or more shows it with
     * comma grouping.
     */
    protected void updateParticipantCount(final LiveAuctionSSELot item) {
        // This check is needed since the update method may still be called even when the layout is destroyed
        if (participantCountLayout == null) {
            return;
        }
        participantCountLayout.setVisibility(item.getParticipantCount() < 10 ? View.GONE : View.VISIBLE);
        participantCountView.setText(String.format(getString(R.string.participant_count), AppUtils.getNumberWithCommas(item.getParticipantCount())));
    }

    /**
     * Sends the event and response to every SSE listener together with the current live item.
     */
    protected void notifySubscriber(String eventName, LiveAuctionSSEResponse response) {
        subscriptionService.notifySubscribers(Interfaces.SSEListener.class, eventName, response, currentAuctionItem);
    }

    /**
     * Currently forwards straight to notifySubscriber; being protected, it can be overridden.
     */
    protected void notifySubscriberAfterDelay(final String eventName, final LiveAuctionSSEResponse response) {
        notifySubscriber(eventName, response);
    }

    /**
     * Shows one blocking error dialog for an SSE error unless the fragment is off screen or a
     * dialog is already up. A missing message uses the generic connection error and
     * AUCTION_NOT_FOUND becomes its localized text. A null response shows nothing but the
     * connecting card is still hidden; OK leaves and asks upcoming auctions to reload.
     */
    protected void parseConnectionError(final LiveAuctionSSEResponse errorResponse) {
        //Guard against showing error dialog if the fragment is not visible on screen
        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
            return;
        }

        if (errorAlertDialogVisible) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.setVisibility(View.GONE);
        }
        if (errorResponse != null) {
            String errorMessage = errorResponse.hasErrorMessage() ? errorResponse.getErrorMessage() : getString(R.string.live_auction_connection_error);
            if (errorMessage.equals(AUCTION_NOT_FOUND_ERROR)) {
                errorMessage = getString(R.string.auction_not_found);
            }
            errorAlertDialogVisible = true;
            // Analytics
            fireBaseAnalyticsService.trackEvent("live_auction_connection_failed", AppUtils.getUserIdAndTimeBundle(currentCatalog.getCatalogRef(), prefs.memberId().get()));
            new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.error)).setMessage(errorMessage)
                    .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                            getActivity().onBackPressed();
                            subscriptionService.notifySubscribersWithDelay(Interfaces.UpcomingAuctionsReloadRequested.class);
                        }
                    }).setCancelable(false).create().show();
        }
    }

    /**
     * Blocking dialog for the end of the auction; OK broadcasts the closed catalog, then leaves
     * the screen.
     */
    protected void showLiveAuctionClosedAlert() {
        if (errorAlertDialogVisible) {
            return;
        }
        errorAlertDialogVisible = true;
        new AlertDialog.Builder(getActivity()).setTitle("Auction Ended").setCancelable(false)
                .setMessage("The live auction is now closed")
                .setPositiveButton("OK", (dialog, which) -> {
                    if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                        subscriptionService.notifySubscribersWithDelay(Interfaces.AuctionClosed.class, currentCatalog.getCatalogRef());
                        getActivity().onBackPressed();
                    }
                }).create().show();
    }

    /**
     * A sale counts as won only when the SSE approval id is non-empty and equals the current
     * catalog's user approval id; a match celebrates before returning true.
     */
    protected boolean checkIfLotWon(final String sseApprovalId, final String finalBid, final Long finalBidInt, final LiveAuctionLot soldLot) {
        // NOT won
        Catalog currentCatalog = subscriptionService.getCurrentCatalog();
        if (currentCatalog == null || currentAuctionItem == null || TextUtils.isEmpty(sseApprovalId) || !sseApprovalId.equals(currentCatalog.getUserApprovalId())) {
            return false;
        }
        // Won
        else {
            // Celebrate :)
            celebrate(finalBid, finalBidInt, soldLot);
            return true;
        }
    }

    /**
     * Confetti, analytics, a win tracking hit and a toast with the sold lot number, or an empty
     * number when the console lot is unknown.
     */
    protected void celebrate(final String finalBid, final Long finalBidInt, final LiveAuctionLot soldLot) {
        subscriptionService.notifySubscribers(Interfaces.ShowConfetti.class);
        // Track win
        trackWin(finalBid, finalBidInt, soldLot);
        // Tracking hit for live auction wins
        service.trackLiveWin();
        // Heap track win
        AppUtils.trackHeap(getActivity(), "INV Android Live Bid Won Tracking", new HashMap<>());
        ToastUtils.showCenteredToast(getContext(), String.format(getString(R.string.lot_won_message), soldLot == null ? "" : soldLot.getLotNumber()), Toast.LENGTH_LONG);
    }

    /**
     * Builds the win analytics bundle with fixed fallback text when the account or lot is missing;
     * purchase events are sent only when the lot is known.
     */
    private void trackWin(String finalBid, long finalBidInt, LiveAuctionLot soldLot) {
        Bundle b = new Bundle();
        AccountInfo accountInfo = subscriptionService.getAccountInfo();
        if (accountInfo != null) {
            b.putString("inv_member_id_string", String.valueOf(accountInfo.getUserId()));
        } else {
            b.putString("inv_member_id_string", "Couldn't Retrieve MemberId");
        }
        b.putString("inv_sale_amount", finalBid);
        b.putLong("inv_sale_value", finalBidInt);
        if (soldLot != null) {
            b.putString("inv_lot_title", soldLot.getTitle());
            b.putString("inv_lot_ref", soldLot.getLotRef());
            // Track purchase
            fireBaseAnalyticsService.purchase(soldLot, finalBidInt);
            facebookAnalyticsService.logPurchasedEvent(1, soldLot.getLotRef(), soldLot.getCurrencyCode(), finalBidInt);
        } else {
            b.putString("inv_lot_title", "Lot Was Null");
            b.putString("inv_lot_ref", "Lot Was Null");
        }
        fireBaseAnalyticsService.trackEvent("live_win", b);
    }

    /**
     * Moves the pager to a lot by id and refreshes the lot number and position labels; an unknown
     * id changes nothing. The pager moves only when it is elsewhere and the user is not browsing
     * manually; otherwise only the strip highlights refresh.
     */
    protected void switchToLot(Long lotId) {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
            return;
        }
        List<Long> lotIds = subscriptionService.getLiveAuctionLotIds();
        if (lotIds == null) {
            return;
        }
        for (int i = 0; i < lotIds.size(); i++) {
            Long id = lotIds.get(i);
            if (id != null && id.longValue() == lotId.longValue()) {
                int index = lotIds.indexOf(lotId);
                if (index > -1 && viewPager.getCurrentItem() != index && !userManuallyBrowsingItems) {
                    viewPager.setCurrentItem(index, true);
                    scrollRecyclerViewTo(index, false);
                } else {
                    updateCatalogBrowseAdapterIndices();
                }
                // Reaching the lot ends manual browsing.
                if (index == viewPager.getCurrentItem()) {
                    userManuallyBrowsingItems = false;
                }
                viewPager.setVisibility(View.VISIBLE);
                lotInfoContainer.setVisibility(View.VISIBLE);
                LiveAuctionLot consoleLot = subscriptionService.getLiveAuctionConsoleLots().get(lotId);
                if (consoleLot != null) {
                    liveLotNumber.setText(String.format(getString(R.string.live_lot_number), consoleLot.getLotNumber()));
                }
                // Position is one-based; the third id of 40 shows as 3 of 40.
                itemXOfY.setText(String.format(getString(R.string.x_item_of_y), String.valueOf(index + 1), String.valueOf(subscriptionService.getLiveAuctionLotIds().size())));
                break;
            }
        }
    }

    /**
     * Registers this user as an online participant for the catalog, and unWatchLiveAuction signs
     * out; both do nothing without a catalog.
     */
    private void watchLiveAuction() {
        if (currentCatalog == null) {
            return;
        }
        signInAsOnlineParticipant(currentCatalog.getCatalogRef());
    }

    private void unWatchLiveAuction() {
        if (currentCatalog == null) {
            return;
        }
        signOutAsOnlineParticipant(currentCatalog.getCatalogRef());
    }

    /**
     * Fetches the user's bid limit and remaining credit for an approved catalog, stores them for
     * pages created later and broadcasts them to existing ones.
     */
    public void checkBidStatus() {
        Catalog catalog = subscriptionService.getCurrentCatalog();
        if (catalog == null || !catalog.isApproved()) {
            return;
        }

        LiveAuctionBidStatusRequest request = new LiveAuctionBidStatusRequest();
        request.user = catalog.getLiveApprovalGuid();

        asyncService.checkBidStatusForAuction(request, catalog.getCatalogRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                if (response != null && response instanceof LiveAuctionBidStatusResponse) {
                    LiveAuctionBidStatusResponse bidStatusResponse = (LiveAuctionBidStatusResponse) response;
                    creditRemaining = bidStatusResponse.getCreditRemaining();
                    bidLimit = bidStatusResponse.getBidLimit();
                    subscriptionService.notifySubscribers(Interfaces.LiveAuctionBidLimitUpdated.class, bidLimit, creditRemaining);
                }
            }
        });
    }

    @Override
    public void onLiveAuctionResumed() {
        watchLiveAuction();
    }

    /**
     * After the app returns to the foreground, lot data reloads only once the auction has been
     * entered.
     */
    @Override
    public void onAppForegrounded() {
        if (liveAuctionSetupComplete) {
            reloadCatalogDataOnResume();
        }
    }

    @Override
    public void onLiveAuctionPaused() {
        unWatchLiveAuction();
    }

    /**
     * Jumps the pager to the live lot if it is a valid page, ends manual browsing and sets the
     * progress indicator to that index.
     */
    @Override
    public void onReturnToLiveAuctionRequested() {
        if (currentAuctionItem != null) {
            int indexOfCurrentLotBeingAuctioned = getIndexOfCurrentAuctionItem();
            if (indexOfCurrentLotBeingAuctioned > -1 && indexOfCurrentLotBeingAuctioned < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(indexOfCurrentLotBeingAuctioned, true);
                userManuallyBrowsingItems = false;
                liveAuctionProgressIndicator.setValue(indexOfCurrentLotBeingAuctioned, subscriptionService.getLiveAuctionLotIds().size(), false);
            }
        }
    }

    /**
     * Toggles both pull-to-refresh and the outer scroll view, so a nested drag such as the video
     * swipe keeps its touch events.
     */
    @Override
    public void onDisablePullToRefreshRequested(boolean disable) {
        pullToRefreshView.setEnabled(!disable);
        // Disable scrolling
        scrollView.setScrollingEnabled(!disable);
    }

    /**
     * Opens a full-screen image preview at the first image through the activity's fragment
     * manager, with a black status bar, but only inside the live auction activity.
     */
    @Override
    public void onShowPreviewRequested(List<InvaluableImage> imageList) {
        // Show preview for the passed in images.
        PreviewLotImageMainFragment_ fragment = new PreviewLotImageMainFragment_();
        fragment.setPosition(0);
        fragment.setImages(imageList);
        if (getActivity() != null && getActivity() instanceof LiveAuctionActivity) {
            ((LiveAuctionActivity) getActivity()).animateStatusBar(R.color.black);
            ((LiveAuctionActivity) getActivity()).getFragManager().switchToFragment(fragment, true, -1, -1);
        }
    }

    /**
     * Scroll updates from the catalog list. -1 for both ids marks a scroll state change, toggling
     * the adapter's manual scrolling mode and redrawing when scrolling stops. With real bounds and
     * the strip open, the live label turns grey when the live lot's index falls within the visible
     * range and red otherwise.
     */
    @Override
    public void onLiveAuctionCatalogScroll(boolean scrolling, long firstFullyVisibleLotId, long lastFullyVisibleLotId) {
        if (firstFullyVisibleLotId == -1 && lastFullyVisibleLotId == -1) {
            browseLotAdapter.setUserIsManuallyScrolling(scrolling);
            if (!scrolling) {
                browseLotAdapter.notifyDataSetChanged();
            }
        }

        if (auctionCatalogContainer.getVisibility() == View.VISIBLE && firstFullyVisibleLotId > -1 && lastFullyVisibleLotId > -1 && currentAuctionItem != null) {
            // Change text color if live item will be seen when user is closing out the catalog
            int indexOfCurrentLotBeingAuctioned = subscriptionService.getLiveAuctionLotIds().indexOf(currentAuctionItem.getLotId());
            boolean liveLotInView = indexOfCurrentLotBeingAuctioned > -1 && indexOfCurrentLotBeingAuctioned >= firstFullyVisibleLotId && indexOfCurrentLotBeingAuctioned <= lastFullyVisibleLotId;
            liveItemAuctionCatalog.setTextColor(ContextCompat.getColorStateList(liveLotInView ? getContext() : getContext(), liveLotInView ? R.color.selector_text_grey : R.color.selector_text_red));
        }
    }

    /**
     * When registration finishes for this catalog, fetches it again, keeps it for onDestroy, then
     * refreshes the visible lot and the bid status.
     */
    @Override
    public void onAuctionRegistrationCompleted(String catalogRef) {
        if (catalogRef != null && currentCatalog != null && currentCatalog.getCatalogRef().equalsIgnoreCase(catalogRef)) {
            // Refresh catalog now that registration is complete
            asyncService.getCatalog(catalogRef, new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (getActivity() != null && !getActivity().isFinishing() && response != null && response instanceof Catalog) {
                        updatedCatalogAfterRFA = (Catalog) response;
                        subscriptionService.setCurrentCatalog(updatedCatalogAfterRFA);
                        pullToRefresh();
                        checkBidStatus();
                    }
                }
            });
        }
    }

    /**
     * Index of the live lot in the lot id list, or -1 when there is no live item or its id is not
     * listed.
     */
    private int getIndexOfCurrentAuctionItem() {
        return currentAuctionItem != null ? subscriptionService.getLiveAuctionLotIds().indexOf(currentAuctionItem.getLotId()) : -1;
    }

    /**
     * Called when a lot page first loads: starts the live lot paging pass and sets the live lot
     * label; later calls do nothing.
     */
    public void setFirstLotLoaded() {
        if (!firstLotLoaded) {
            getAllLotsForLiveAuction(true);
            firstLotLoaded = true;

            if (currentAuctionItem != null) {
                LiveAuctionLot consoleLot = subscriptionService.getLiveAuctionConsoleLots().get(currentAuctionItem.getLotId());
                liveLotNumber.setText(String.format(getString(R.string.live_lot_number), consoleLot == null ? "" : consoleLot.getLotNumber()));
            }
        }
    }

    /**
     * Cancels lot paging and, if the catalog was fetched again, broadcasts it with a delay so
     * listing screens update after this screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        asyncService.cancelLiveAuctionLotCalls();
        if (updatedCatalogAfterRFA != null) {
            // Update catalog so its not "pending" in the listing page if a RFA was successful
            subscriptionService.notifySubscribersWithDelay(Interfaces.CatalogUpdated.class, updatedCatalogAfterRFA);
        }
    }

    protected void hideLiveVideoButtons() {
    }

    /**
     * When the activity resumes with a saved token, reconfigures the video without subscribing;
     * the flag is cleared so a later start is not blocked.
     */
    @Override
    public void onLiveActivityResumed() {
        // Fragment didn't start subscribing to live video yet. Attempt again
        if (!TextUtils.isEmpty(liveStreamToken)) {
            startedSubscribingLiveVideo = false;
            initiateLiveVideo(liveStreamToken, false);
        }
    }

    /**
     * Only the first login reloads catalog data; logout and later logins are ignored.
     */
    @Override
    public void onLoginChanged(boolean login) {
        if (login) {
            if (!catalogReloadedAfterLogin) {
                catalogReloadedAfterLogin = true;
                reloadCatalogDataOnResume();
            }
        }
    }

    /**
     * Pager adapter over a copy of the lot ids taken at creation; later changes to the service's
     * list are not seen until a new adapter is built.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Long> lotIds = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm, final List<Long> lotIds) {
            super(fm);
            this.lotIds.clear();
            this.lotIds.addAll(lotIds);
        }

        /**
         * Each page is a new LiveLotFragment carrying the current bid limit and credit, its lot
         * id, and this fragment as its preview listener.
         */
        @Override
        public Fragment getItem(int position) {
            LiveLotFragment live = new LiveLotFragment_();
            live.setBidLimit(bidLimit);
            live.setCreditRemaining(creditRemaining);
            live.setLotId(lotIds.get(position));
            live.setListener(LiveAuctionMainFragment.this);
            return live;
        }

        @Override
        public int getCount() {
            return lotIds.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        public List<Long> getLotIds() {
            return lotIds;
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
         * is called.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
