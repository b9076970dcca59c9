/*
 * Shows the detail screen for one auction lot: an image carousel, bid and price state, dates with
 * live countdowns, seller details, payment and shipping terms, and three recommendation rows. The
 * lot passed in is drawn first by initViews. onResume then either reuses that lot (deep link or
 * pending notify) or fetches a fresh one through getLotDetail. processLot stores the fetched lot
 * and starts side fetches for recommendations, seller, rating, KYC status or timed-lot info, and
 * each path ends in setupData. setupData re-derives the visibility of every section from the lot
 * plus flags such as lotApiCallFinished, timedLotClosed and reloadImages. Countdown timers poll
 * getTimedLotInfo for timed lots, and the listener callbacks from subscriptionService redraw parts
 * of the screen.
 */
package com.telveza.invaluable.fragment.lot;

import android.Manifest;
import android.animation.AnimatorSet;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evergage.android.Campaign;
import com.evergage.android.Evergage;
import com.evergage.android.Screen;
import com.evergage.android.promote.Product;
import com.google.android.material.appbar.AppBarLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.LiveAuctionActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.AddressInfo;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.api.model.commonmodel.LotStatus;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.BidType;
import com.telveza.invaluable.api.model.commonmodel.main.CalendarEvent;
import com.telveza.invaluable.api.model.commonmodel.main.EvergageTag;
import com.telveza.invaluable.api.model.commonmodel.main.KycStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSELot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSEResponse;
import com.telveza.invaluable.api.model.request.FollowKeywordRequest;
import com.telveza.invaluable.api.model.response.YoptoReviewBottomLine;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.lotoas.TimedLotInfo;
import com.telveza.invaluable.api.model.response.user.CountryCurrency;
import com.telveza.invaluable.database.model.SellerRating;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.catalog.bottomsheet.CatalogBottomSheetFragment;
import com.telveza.invaluable.fragment.catalog.viewholder.CatalogInfoViewHolder;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.live.LiveAuctionMainFragment_;
import com.telveza.invaluable.fragment.lot.previewlotimage.PreviewLotImageMainFragment;
import com.telveza.invaluable.fragment.lot.previewlotimage.PreviewLotImageMainFragment_;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.BuyersPremiumBottomSheet;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.ImageUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.util.constants.Constants;
import com.telveza.invaluable.widget.custominterface.ViewPagerPageChangedListener;
import com.telveza.invaluable.widget.pagerwithindicator.ViewPagerWithIndicatorLayout;
import com.telveza.invaluable.widget.text.BidCountDownTextView;
import com.telveza.invaluable.widget.text.Font;
import com.telveza.invaluable.widget.text.FontTextViewWithImages;
import com.telveza.invaluable.widget.text.MultiFontTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for the lot detail page that also serves as its own listener for watch, bid, login,
 * registration, subscription, live-event and seller-rating notifications. The same instance can be
 * hosted in three ways, and the layout changes for each: a normal screen, a live-auction bottom
 * sheet (isLiveAuctionBottomSheetModal), or the live main block (isPDPFromLiveMainBlock).
 * Previous/next navigation swaps the lot inside this same instance and does not push a new
 * fragment.
 */
public class LotDetailFragment extends BaseFragment implements
        Interfaces.WatchLotUpdated, Interfaces.LotBidPlaced, LotImageFragment.OnShowPreviewListener, PreviewLotImageMainFragment.OnImageSwipedListener,
        Interfaces.LoginFragmentDetached, HomeAdapter.LotClickListener, Interfaces.HeapInfoUpdated,
        Interfaces.AuctionRegistrationComplete, Interfaces.SubscriptionLoaded, Interfaces.SSEListener,
        Interfaces.SellerRatingLoaded {

    /**
     * None of the view fields below is assigned in this class. initViews and every setup method
     * assume they are already bound. Several methods test one of them for null
     * (swipeRefreshLayout, progressBar, vipBottomPinnedLayout) to skip work once the views are
     * gone.
     */
    protected CoordinatorLayout rootLayout;

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected NestedScrollView nestedScrollView;
    protected LinearLayout mainLinearLayout;

    protected AppBarLayout appBarLayout;
    protected AppBarLayout mainAppBarLayout;
    protected ViewPagerWithIndicatorLayout viewPagerWithIndicatorLayout;

    protected CardView actionBar;

    protected ViewPager imageViewPager;

    protected TextView catalogTitle;
    protected ImageView catalogTypeIcon;
    protected TextView catalogDateLocation;
    protected ImageView calendarIcon;
    protected TextView catalogDate;

    protected ImageView fitScreenToggleButton;

    protected LinearLayout previousNextLayout;
    protected LinearLayout previousLotLayout;
    protected LinearLayout nextLotLayout;

    protected ProgressBar previousProgressBar;
    protected ProgressBar nextProgressBar;

    protected LinearLayout currentBidLayout;
    protected LinearLayout vipLayout;

    protected View prevNextBottomSpace;

    protected MultiFontTextView currentBid;

    protected TextView currentBidCount;

    protected TextView lotsAwayTextView;
    protected LinearLayout liveNowText;

    protected LinearLayout setMaxBidView;
    protected Button setMaxBidButton;
    protected ImageView invaluableLogo;
    protected ImageView back;
    protected AppCompatImageView favoriteButton;
    protected ImageView shareLotButton;
    protected TextView title;
    protected TextView scrollableLotNumber;
    protected CardView scrollableLotNumberContainer;

    protected LinearLayout liveLotTitleLayout;
    protected ImageView liveBackButton;
    protected TextView liveLotTitle;


    protected LinearLayout bannedButtonView;

    protected LinearLayout bannedLotLayout;


    protected ImageView auctionTypeIcon;
    protected TextView lotTitle;
    protected TextView lotDate;
    protected MultiFontTextView lotDateStatus;

    protected RelativeLayout lotDateTimeLayout;

    protected LinearLayout discover;
    protected LinearLayout visa;
    protected LinearLayout master;
    protected LinearLayout amEx;
    protected LinearLayout acceptOnlinePaymentLayout;
    protected TextView paymentMethodsText;
    protected ImageView preparingInvoiceToolTip;
    protected Space bannerTopSpaceForPrevNextSection;

    protected LinearLayout soldPriceLayout;
    protected TextView soldPriceTextView;
    protected TextView soldSubscribeToViewPriceLayout;
    protected TextView soldPriceBidStatus;
    protected TextView soldLoginToViewPriceLayout;
    protected LinearLayout invaluableGuaranteeLayout;
    protected TextView passedText;
    protected LinearLayout paymentShippingTermsLayout;
    protected LinearLayout viewShippingPaymentInfoLayout;
    protected LinearLayout viewAuctionTermsLayout;
    protected LinearLayout editScheduledBidLayout;

    protected LinearLayout lcbHighBidderBadgeLayout;
    protected MultiFontTextView scheduledDateTextView;
    protected TextView lbcBidStatus;
    protected TextView bidStatusTextView;

    protected LinearLayout vipConciergeBidPreviewBadge;
    protected LinearLayout vipScheduleBidLayout;

    protected TextView vipStartingBidText;
    protected TextView vipStartingBidValue;
    protected TextView vipLocalizedAmount;

    protected TextView scheduleBidConciergeText;


    protected TextView startingBidText;
    protected TextView startingBidValue;
    protected Button scheduleBidConciergeButton;
    protected TextView localizedAmount;
    protected LinearLayout estimateLayout;
    protected MultiFontTextView estimateValue;
    protected TextView reserveMetTextView;

    protected ProgressBar progressBar;
    protected LinearLayout expandLotDetailsLayout;

    protected LinearLayout registerNowLayout;
    protected TextView notifyMeButtonText;
    protected TextView notifyMeButtonTextReplica;
    protected TextView notifyMeBannerTitle;
    protected TextView notifyMeBannerTitleReplica;
    protected TextView notifyMeBannerSubTitle;
    protected TextView notifyMeBannerSubTitleReplica;
    protected LinearLayout notifyMeButton;
    protected LinearLayout notifyMeBannerLayout;
    /**
     * Each notify-me view has a Replica twin. The replica is set INVISIBLE whenever the real
     * banner is VISIBLE, so it takes the same space in the scrolling content while the real banner
     * floats in the coordinator layout.
     */
    protected LinearLayout notifyMeBannerReplicaLayout;
    protected LinearLayout startingBidLayout;
    protected ImageView notifyMeBellIcon;
    protected ImageView notifyMeBellIconReplica;
    protected ImageView notifyMeCheckIcon;
    protected ImageView notifyMeCheckIconReplica;
    protected LinearLayout onTheBlockLayout;
    protected LinearLayout yourMaxBidLayout;
    protected TextView yourMaxBidText;
    protected BidCountDownTextView yourMaxBidValue;
    protected BidCountDownTextView lcbMaxBid;

    protected LinearLayout kycStatusLayout;
    protected FontTextViewWithImages verificationStatusText;
    protected Button enterLiveAuction;
    protected Button onTheBlockEnterLiveAuction;
    protected TextView auctionIsLiveBidNow;
    protected TextView contactSellerBidLimitText;

    protected LinearLayout auctioneerLayout;
    protected TextView auctioneerName;
    protected TextView auctioneerAddress;
    protected ImageView auctioneerImage;

    protected LinearLayout sellerReviewsLayout;
    protected TextView reviewCountText;
    protected ImageView star1;
    protected ImageView star2;
    protected ImageView star3;
    protected ImageView star4;
    protected ImageView star5;

    protected TextView approvalStatusView;
    protected TextView approvalStatusBottomView;

    protected LinearLayout descriptionLayout;
    protected TextView lotTitleArtistTextView;
    protected TextView descriptionTextView;
    protected CardView bottomPinnedLayout;
    protected LinearLayout auctionIsLiveBidNowLayout;
    protected View centerContentDividerTop;
    protected View centerContentDividerBottom;
    protected CardView vipBottomPinnedLayout;

    protected TextView similarLotsTextView;
    protected TextView moreByArtistTextView;
    protected RecyclerView catalogLotsRecyclerView;
    protected RecyclerView similarLotsRecyclerView;
    protected RecyclerView moreByArtistRecyclerView;

    protected RelativeLayout promotionalBanner;
    protected MultiFontTextView promotionalText;
    protected ImageView promotionalIcon;

    protected LinearLayout paidViewInvoiceLayout;
    protected TextView paidViewInvoiceTextView;
    protected TextView invoicePaymentStatus;

    protected TextView lotStatusTextView;
    protected ImageView lotStatusIcon;
    protected LinearLayout lotStatusLayout;

    protected TextView bpParityLayout;

    protected LinearLayout shippingLayout;
    protected TextView shippingText;

    /**
     * Pricing category of the current lot. processLot refreshes it from each fetched lot, and
     * showBottomSheet and setupData read it for the buyer's-premium banner and sheet.
     */
    private BidType bidType = BidType.NEUTRAL_SAVINGS;

    /**
     * Where the user came from. Passed to the bid, watch and concierge flows and added to
     * analytics events as "Action Source".
     */
    public ActionSource actionSource = ActionSource.OTHER;
    /**
     * The running max-bid count-up animation. It is kept so updateMaxBidValue can cancel it before
     * starting a new one.
     */
    private AnimatorSet bidCountDownAnimatorSet;

    /**
     * One-shot guards so the PDP view event and the concierge view event are each tracked at most
     * once per fragment instance. Previous/next navigation does not reset them.
     */
    private boolean initialPDPViewTracked = false;
    private boolean lbcPDPViewTracked = false;

    /**
     * Result of getPreviousNextLots. Index 0 is the previous lot and index 1 the next lot, and
     * either entry may be null.
     */
    private List<Lot> previousNextLots = null;
    public boolean isCatalogLot = false;
    /**
     * The lot being shown. It is public so the host can set it before initViews. processLot and
     * previousNextClicked replace it with another object.
     */
    public Lot lot = null;

    /**
     * Evergage campaigns returned with each recommendation result. Each is passed back into the
     * next getEvergageLots call for the same section.
     */
    private Campaign catalogLotsCampaign;
    private Campaign similarLotsCampaign;
    private Campaign moreByArtistCampaign;

    /**
     * Flags set before or after a login round trip. rfaAfterLogin opens registration,
     * notifyLotAfterLogin follows the lot, and watchLotAfterLogin records a favorite conversion
     * once the user is logged in. timedLotClosed records a close seen by getTimedLotInfo, which
     * processLot then forces onto every later lot object.
     */
    private boolean disablePullToRefresh = false;
    private boolean timedLotClosed = false;
    private boolean rfaAfterLogin = false;
    private boolean notifyLotAfterLogin = false;
    private boolean watchLotAfterLogin = false;

    /**
     * Image list shared with SectionsPagerAdapter and the full-screen preview. setupViewPager
     * clears it and refills it in place.
     */
    private final List<InvaluableImage> invaluableImages = new ArrayList<>();
    private final List<HomeAdapter.HomeItemType> moreInCatalogViewTypes = new ArrayList<>();
    private final List<HomeAdapter.HomeItemType> similarLotsViewTypes = new ArrayList<>();
    private final List<HomeAdapter.HomeItemType> moreByArtistViewTypes = new ArrayList<>();
    /**
     * Backing lists for the three recommendation rows. Each row's HomeAdapter is given a single
     * RecentlyViewedImagesType item that wraps the whole list.
     */
    private List<Lot> catalogLots = new ArrayList<>();
    private List<Lot> similarLots = new ArrayList<>();
    private List<Lot> moreByArtistLots = new ArrayList<>();
    protected HomeAdapter moreInCatalogAdapter;
    protected HomeAdapter similarLotsAdapter;
    protected HomeAdapter moreByArtistAdapter;
    /**
     * End time of a timed lot, copied in setupLotDate. startTimedCountDown and addToCalendar read
     * this copy.
     */
    private Date timedLotEndDate;
    private CountDownTimer countDownTimer;

    /**
     * Search tracking ids copied from the lot the screen was opened with. setMaxBid writes them
     * back onto fetched lots, and conversion tracking reads them.
     */
    private String algoliaQueryID;
    private Long algoliaObjectID;
    private String algoliaIndexName;

    /**
     * Calendar permission request. Its callback calls addToCalendar once the user answers the
     * system prompt.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> addToCalendar());

    /**
     * Seller and review summary, loaded by two independent requests. setupAuctioneerInfo draws
     * only when both are present, so the requests can finish in either order.
     */
    private Seller seller;
    private YoptoReviewBottomLine bottomLine;
    /**
     * KycStatus used by setupKycViews and passed to the bid screen. It stays INELIGIBLE until
     * getKycStatus receives a status.
     */
    private KycStatus currentKycStatus = KycStatus.INELIGIBLE;

    public boolean isPDPFromLiveMainBlock = false;
    public boolean isLiveAuctionBottomSheetModal = false;
    public boolean cameFromLiveAuction = false;

    /**
     * Number of fragments in the parent manager when initViews ran. startTimedCountDown polls only
     * while the count still matches, so the poll stops once another fragment has been added on
     * top. A value of 0 means the poll never runs.
     */
    private int fragmentStackCount = 0;
    /**
     * True when the carousel images are cropped to fill rather than fitted. fitScreenToggled flips
     * it and broadcasts the new value.
     */
    private boolean centerCrop = false;
    private Boolean watchingLot = null;

    private boolean appBarLayoutAlmostCollapsed = false;
    /**
     * Set once the first lot fetch has finished, whether it succeeded or failed. Many setup
     * methods draw date, status, price and pinned-bar details only after this is true. Until then
     * they hide those parts or leave them unchanged.
     */
    private boolean lotApiCallFinished = false;
    /**
     * Guards setMaxBid against repeated taps. onResume and the invoice path reset it.
     */
    private boolean setMaxButtonClicked = false;
    /**
     * Time the last timed-lot info request was sent. The timed countdown measures its poll
     * interval from this value.
     */
    private Calendar lastTimeLotFetched = Calendar.getInstance();

    /**
     * Guards against registering more than one pending global-layout listener for the description
     * and for the bottom bar margins.
     */
    private boolean descriptionVTOAdded = false;
    private boolean bottomLayoutVTOAdded = false;

    /**
     * Sets up the views for the current hosting mode and installs the refresh, scroll and page
     * listeners. When a lot is already present it runs a first drawing pass. With lot null it only
     * flags reloadImages and returns early, so the first processLot builds the carousel.
     */
    protected void initViews() {

        // In the live-auction bottom sheet (but not when opened from the live main block),
        // elevations are flattened and the spacer under the previous/next bar is removed.
        if (isLiveAuctionBottomSheetModal && !isPDPFromLiveMainBlock) {
            mainAppBarLayout.setElevation(0);
            appBarLayout.setElevation(0);
            actionBar.setCardElevation(0f);
            actionBar.setElevation(0f);
            prevNextBottomSpace.setVisibility(View.GONE);
        }
        // The bottom sheet shows the live title row and its own back button in place of the
        // standard back button and logo.
        liveLotTitleLayout.setVisibility(isLiveAuctionBottomSheetModal ? View.VISIBLE : View.GONE);
        liveBackButton.setVisibility(isLiveAuctionBottomSheetModal ? View.VISIBLE : View.GONE);
        back.setVisibility(isLiveAuctionBottomSheetModal ? View.GONE : View.VISIBLE);
        invaluableLogo.setVisibility(isLiveAuctionBottomSheetModal ? View.GONE : View.VISIBLE);

        if (isPDPFromLiveMainBlock) {
            liveBackButton.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        }

        // Toolbar height comes from the theme's actionBarSize, with a fallback of 50dp when the
        // attribute does not resolve. The action bar, the notify-me banner, the app bar margin and
        // the scroll listener below all use it.
        int toolbarHeight;
        TypedValue value = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        } else {
            toolbarHeight = (int) ConversionUtils.dpToPx(50);
        }

        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) actionBar.getLayoutParams();
        // The bottom sheet uses a fixed 40dp bar instead of the toolbar height.
        layoutParams.height = isLiveAuctionBottomSheetModal ? (int) ConversionUtils.dpToPx(40) : toolbarHeight;
        actionBar.setLayoutParams(layoutParams);

        // The notify-me banner starts below the bar. From the live main block that is 40dp plus
        // the previous/next bar height, in the bottom sheet 40dp, and otherwise the toolbar
        // height.
        CoordinatorLayout.LayoutParams notifyMeBannerLayoutParams = (CoordinatorLayout.LayoutParams) notifyMeBannerLayout.getLayoutParams();
        if (isPDPFromLiveMainBlock) {
            notifyMeBannerLayoutParams.topMargin = (int) ConversionUtils.dpToPx(40) + previousNextLayout.getHeight();
        } else {
            if (isLiveAuctionBottomSheetModal) {
                notifyMeBannerLayoutParams.topMargin = (int) ConversionUtils.dpToPx(40);
            } else {
                notifyMeBannerLayoutParams.topMargin = toolbarHeight;
            }
        }
        notifyMeBannerLayout.setLayoutParams(notifyMeBannerLayoutParams);

        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        appBarLayoutParams.topMargin = isLiveAuctionBottomSheetModal ? (int) ConversionUtils.dpToPx(40) : toolbarHeight;
        appBarLayout.setLayoutParams(appBarLayoutParams);

        // Makes the concierge-bid trademark phrase stand out inside the scheduled-bid text.
        scheduledDateTextView.addStringToHighlight(getString(R.string.concierge_bid_tm));

        // Snapshot that startTimedCountDown compares against, to poll only while no other fragment
        // has been added to the parent manager.
        if (getParentFragmentManager() != null && getParentFragmentManager().getFragments() != null) {
            fragmentStackCount = getParentFragmentManager().getFragments().size();
        }

        setupPullToRefresh();

        // SectionsPagerAdapter hands this listener to every LotImageFragment, so a tap on an image
        // reaches onShowPreviewRequested.
        listener = this;

        // The event is sent before the null check below, so getLotBundle is called even when no
        // lot is set yet.
        fireBaseAnalyticsService.trackEvent("pdp_page_opened", getLotBundle(lot));

        if (lot == null) {
            reloadImages = true;
            return;
        } else {
            updateLotTitleVisibility();
        }

        // These ids are copied from the lot the screen was opened with, because getLotDetail later
        // replaces lot with the server's object.
        algoliaQueryID = lot.algoliaQueryID;
        algoliaObjectID = lot.algoliaObjectID;
        algoliaIndexName = lot.algoliaIndexName;

        // Each row gets its own HomeAdapter. setupRecyclerView assigns it to the matching adapter
        // field by comparing the view.
        setupRecyclerView(catalogLotsRecyclerView);
        setupRecyclerView(similarLotsRecyclerView);
        setupRecyclerView(moreByArtistRecyclerView);

        // For catalog lots, the floating notify-me banner tracks the bottom edge of the collapsing
        // app bar. With an app bar 300px tall, scrollY 100 gives a top margin of 200. Any scroll
        // past 300 pins the banner at 0. A negative scrollY (overscroll) falls to the last branch
        // and keeps the full 300. From the live main block, paddingTop is subtracted in every
        // branch.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!isCatalogLot) return;

            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) notifyMeBannerLayout.getLayoutParams();
            // The toolbar height minus 40dp. For example, a 56dp toolbar leaves 16dp, converted to
            // pixels.
            int paddingTop = toolbarHeight - (int) ConversionUtils.dpToPx(40);

            if ((scrollY >= 0 && scrollY <= appBarLayout.getHeight())) {
                params.topMargin = appBarLayout.getHeight() - scrollY - (isPDPFromLiveMainBlock ? paddingTop : 0);
                notifyMeBannerLayout.setLayoutParams(params);
            } else if (scrollY > appBarLayout.getHeight()) {
                params.topMargin = 0 - (isPDPFromLiveMainBlock ? paddingTop : 0);
                notifyMeBannerLayout.setLayoutParams(params);
            } else {
                params.topMargin = appBarLayout.getHeight() - (isPDPFromLiveMainBlock ? paddingTop : 0);
                notifyMeBannerLayout.setLayoutParams(params);
            }
        });

        // Honors setDisablePullToRefresh called before initViews. The image page listener also
        // checks this flag when it re-enables refresh after a swipe.
        swipeRefreshLayout.setEnabled(!disablePullToRefresh);

        // setupLotStatus returns at once until the fetch has finished. On this first pass the
        // carousel and setupData do most of the drawing.
        setupLotStatus();
        setupViewPager();
        setupData();

        AppUtils.addScaleAnimationOnTouch(notifyMeButton, notifyMeButton);
        AppUtils.addScaleAnimationOnTouch(vipConciergeBidPreviewBadge, vipConciergeBidPreviewBadge);
        // Turns the quoted phrases inside the sold-price prompts into links to login and to the
        // subscription upgrade.
        AppUtils.makeTextClickable(soldLoginToViewPriceLayout, "Log in to view price history", v -> loginToViewPrice());
        AppUtils.makeTextClickable(soldSubscribeToViewPriceLayout, "Upgrade subscription to view", v -> subscribeToViewPrice());
    }

    /**
     * Sends the tooltip analytics event with no properties and then shows the guarantee alert.
     */
    protected void showPromiseAlert(){
        HashMap<String, String> eventValues = new HashMap<>();
        AppUtils.trackHeap(getActivity(), "INV Android -  PDP - Click - Invaluable Bidder Confidence Tooltip", eventValues);
        showGuaranteeAlert2();
    }

    /**
     * Publishes this lot as the subscription service's current lot before asking the activity to
     * open the concierge preview screen.
     */
    protected void vipPreview() {
        AppUtils.trackHeap(getActivity(), "INV Android PDP VIP Bidder Preview Badge Tapped", new HashMap<>());
        subscriptionService.setCurrentLot(lot);
        ((BaseActivity) getActivity()).showLBCPreviewScreen();
    }

    /**
     * scheduleBidConcierge and editScheduledBid open the same concierge-bid flow with
     * actionSource. Only the analytics event name differs.
     */
    protected void scheduleBidConcierge() {
        AppUtils.trackHeap(getActivity(), "INV Android PDP - Concierge Bid - Click Schedule Bid", new HashMap<>());
        subscriptionService.setCurrentLot(lot);
        ((BaseActivity) getActivity()).setLiveConciergeBid(actionSource);
    }

    protected void editScheduledBid() {
        AppUtils.trackHeap(getActivity(), "INV Android PDP - Concierge Bid Placed - Click Edit Bid", new HashMap<>());
        subscriptionService.setCurrentLot(lot);
        ((BaseActivity) getActivity()).setLiveConciergeBid(actionSource);
    }

    /**
     * Records which lot prompted the login, then opens the sign-in screen. onLoginFragmentDetached
     * refetches the lot when the user returns logged in.
     */
    private void loginToViewPrice() {
        HashMap<String, String> eventValues = new HashMap<>();
        eventValues.put("Lot Ref", lot.getLotRef());
        AppUtils.trackHeap(getActivity(), "INV Android Past Lot - PDP - Click Log in to view Sold Price", eventValues);
        ((BaseActivity) getActivity()).showSSOScreen();
    }

    /**
     * Opens the subscription upgrade page in a web view built from the configured base URL. It is
     * flagged as an upgrade started from this detail page.
     */
    private void subscribeToViewPrice() {
        HashMap<String, String> eventValues = new HashMap<>();
        eventValues.put("Lot Ref", lot.getLotRef());
        AppUtils.trackHeap(getActivity(), "INV Android Past Lot - PDP - Click Upgrade Subscription to View (Sold Price)", eventValues);
        WebViewActivity_.intent(getActivity())
                .url(ConfigManager.get().getBaseUrl() + "/invaluable/chooseSubPastPrices.cfm")
                .isSubscriptionUpgradeWebView(true)
                .isSubscriptionUpgradeFromPDP(true)
                .start();
    }

    /**
     * Builds a vertical list adapter that uses the child fragment manager and this fragment as the
     * lot-click listener. A view that matches neither the catalog nor the similar list becomes the
     * more-by-artist adapter.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        HomeAdapter homeAdapter = new HomeAdapter(getActivity(), getChildFragmentManager());
        homeAdapter.setLotClickListener(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);
        if (recyclerView.equals(catalogLotsRecyclerView)) {
            moreInCatalogAdapter = homeAdapter;
        } else if (recyclerView.equals(similarLotsRecyclerView)) {
            similarLotsAdapter = homeAdapter;
        } else {
            moreByArtistAdapter = homeAdapter;
        }
    }

    /**
     * Fills the "more in catalog" row from the subscription service's cache, keyed by catalog ref.
     * On a cache miss it asks Evergage with a Style tag "C_" plus the upper-cased catalog ref (for
     * example "ab12" gives "C_AB12") and a Brand tag of the upper-cased house ref. The result is
     * cached even when empty, but the row is redrawn only for a non-empty result.
     */
    private void getCatalogLots() {
        this.catalogLots = subscriptionService.getCatalogEvergageLots(lot.getCatalogRef());
        if (this.catalogLots.isEmpty()) {
            List<EvergageTag> evergageTags = new ArrayList<>();
            evergageTags.add(new EvergageTag("C_" + lot.getCatalogRef().toUpperCase(), "Style"));
            evergageTags.add(new EvergageTag(lot.getHouseRef().toUpperCase(), "Brand"));
            getEvergageLots(catalogLotsCampaign, LotsSectionType.PDP_CATALOG_LOTS, evergageTags, null, (campaign, lotsSectionType, lots, similarProducts) -> {
                fireBaseAnalyticsService.trackEvent("evergageCatalogLotsLoaded", new Bundle());
                catalogLotsCampaign = campaign;
                subscriptionService.setCatalogEvergageLots(lot.getCatalogRef(), lots);
                if (!lots.isEmpty()) {
                    catalogLots = lots;
                    updateCatalogLotsRecyclerView();
                }
            });
        } else {
            updateCatalogLotsRecyclerView();
        }
    }

    /**
     * Passing true turns pull-to-refresh off. The flag is applied in initViews and in the image
     * page listener.
     */
    public void setDisablePullToRefresh(boolean enabled) {
        this.disablePullToRefresh = enabled;
    }

    /**
     * Refills the similar-lots row from the cache for this lot ref. On a miss it hides the row and
     * requests Evergage recommendations for this product.
     */
    private void getSimilarLots() {
        similarLots.clear();
        similarLots.addAll(subscriptionService.getSimilarLots(lot.getLotRef()));
        if (similarLots.isEmpty()) {
            similarLotsRecyclerView.setVisibility(View.GONE);
            similarLotsTextView.setVisibility(View.GONE);
            // The ref is captured so that a late response is still cached under the lot that asked
            // for it. The response is drawn only if the screen has not moved to another lot
            // through previous/next.
            final String similarLotRef = lot.getLotRef();
            getEvergageLots(similarLotsCampaign, LotsSectionType.PDP_SIMILAR_LOTS, new ArrayList<>(), new Product(similarLotRef.toUpperCase()), (campaign, lotsSectionType, lots, similarProducts) -> {
                fireBaseAnalyticsService.trackEvent("evergageSimilarLotsLoaded", new Bundle());
                similarLotsCampaign = campaign;
                subscriptionService.setSimilarLots(similarLotRef, lots);
                if (!lots.isEmpty() && lot != null && similarLotRef.equals(lot.getLotRef())) {
                    similarLots.clear();
                    similarLots.addAll(lots);
                    updateSimilarLotsRecyclerView();
                }
            });
        } else {
            updateSimilarLotsRecyclerView();
        }
    }

    /**
     * Needs an artist ref. Without one the method returns and the row keeps whatever state it had.
     */
    private void getMoreByArtist() {
        final String artistID = lot.getArtistRef();
        if (TextUtils.isEmpty(artistID)) return;
        moreByArtistLots.clear();
        moreByArtistLots.addAll(subscriptionService.getMoreByArtistLots(artistID));

        // On a cache miss the row is hidden while Evergage is asked with the upper-cased artist
        // ref under the "Gender" tag name. The result is cached under that artist and drawn only
        // when non-empty.
        if (moreByArtistLots.isEmpty()) {
            moreByArtistRecyclerView.setVisibility(View.GONE);
            moreByArtistTextView.setVisibility(View.GONE);

            List<EvergageTag> evergageTags = new ArrayList<>();
            evergageTags.add(new EvergageTag(artistID.toUpperCase(), "Gender"));
            getEvergageLots(moreByArtistCampaign, LotsSectionType.PDP_MORE_BY_ARTIST, evergageTags, null, (campaign, lotsSectionType, lots, similarProducts) -> {
                fireBaseAnalyticsService.trackEvent("evergageMoreByArtistLotsLoaded", new Bundle());
                moreByArtistCampaign = campaign;
                subscriptionService.setMoreByArtistLots(artistID, lots);
                if (!lots.isEmpty()) {
                    moreByArtistLots.clear();
                    moreByArtistLots.addAll(lots);
                    updateMoreByArtistsRecyclerView();
                }
            });
        } else {
            updateMoreByArtistsRecyclerView();
        }
    }

    /**
     * Each update method wraps its whole list in one RecentlyViewedImagesType item and makes the
     * row visible. The null check skips the update when a response arrives after the views are
     * gone. Unlike the other two rows, this one has no header text to show.
     */
    private void updateCatalogLotsRecyclerView() {
        if(catalogLotsRecyclerView == null) return;
        moreInCatalogViewTypes.clear();
        HomeAdapter.RecentlyViewedImagesType lotsSectionType = new HomeAdapter.RecentlyViewedImagesType(catalogLots);
        moreInCatalogViewTypes.add(lotsSectionType);
        moreInCatalogAdapter.setViewTypes(moreInCatalogViewTypes);
        catalogLotsRecyclerView.setVisibility(View.VISIBLE);
    }

    private void updateSimilarLotsRecyclerView() {
        if(similarLotsRecyclerView == null) return;
        similarLotsViewTypes.clear();
        HomeAdapter.RecentlyViewedImagesType lotsSectionType = new HomeAdapter.RecentlyViewedImagesType(similarLots);
        similarLotsViewTypes.add(lotsSectionType);
        similarLotsAdapter.setViewTypes(similarLotsViewTypes);
        similarLotsRecyclerView.setVisibility(View.VISIBLE);
        similarLotsTextView.setVisibility(View.VISIBLE);
    }

    private void updateMoreByArtistsRecyclerView() {
        if(moreByArtistRecyclerView == null) return;
        moreByArtistViewTypes.clear();
        HomeAdapter.RecentlyViewedImagesType lotsSectionType = new HomeAdapter.RecentlyViewedImagesType(moreByArtistLots);
        moreByArtistViewTypes.add(lotsSectionType);
        moreByArtistAdapter.setViewTypes(moreByArtistViewTypes);
        moreByArtistRecyclerView.setVisibility(View.VISIBLE);
        moreByArtistTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Skips lots without a house ref and passes no callback. This class receives ratings through
     * onSellerRatingLoaded, which filters them by house ref.
     */
    private void getSellerReviewBottomLine() {
        if (lot.getHouseRef().isEmpty()) return;
        service.getSellerRating(lot.catalog.getHouseName(), lot.catalog.getHouseRef(), true, null);
    }

    /**
     * Loads the auction house for this lot. The result is ignored once the fragment is no longer
     * attached to a live activity.
     */
    private void getSellerInfo() {
        String houseRef = lot.getHouseRef();
        if (houseRef.isEmpty()) return;
        asyncService.getAuctionHouse(houseRef, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) return;
                if (responseObject != null && responseObject instanceof Seller) {
                    seller = (Seller) responseObject;
                    // Draws only if the review summary has also arrived. Otherwise
                    // onSellerRatingLoaded calls setupAuctioneerInfo again later.
                    setupAuctioneerInfo();
                }
            }
        });
    }

    /**
     * A pull-to-refresh clears the bottom-margin guard so the refreshed layout can register a new
     * layout listener, and then refetches the lot.
     */
    private void setupPullToRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.inv_progress_color);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            bottomLayoutVTOAdded = false;
            getLotDetail();
        });
        // Tints the indeterminate spinner with the same color as the refresh indicator.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.inv_progress_color), PorterDuff.Mode.SRC_IN);
    }

    private void getLotDetail() {
        getLotDetail(null);
    }

    /**
     * Only catalog lots have previous/next navigation. The response is cast to a list of lots
     * without a type check, and setupPreviousNext shows whichever arrows have a lot behind them.
     */
    private void getPrevNext() {
        if (isCatalogLot && lot != null) {
            asyncService.getPreviousNextLots(lot.getLotRef(), new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    if (responseObject != null) {
                        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) return;
                        previousNextLots = (List<Lot>) responseObject;
                        setupPreviousNext();
                    }
                }
            });
        }
    }

    /**
     * Refetches the current lot. The previous/next request runs in parallel. The caller's
     * callback, if any, gets onBackgroundFinished after both success and failure. With no lot set,
     * nothing is requested.
     */
    private void getLotDetail(ApiCallback apiCallback) {
        if (lot == null) return;
        getPrevNext();
        asyncService.getLotDetail(lot.getLotRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) return;
                // The flag is set before processLot so the setup methods gated on it draw the full
                // state in the same pass.
                lotApiCallFinished = true;
                if (responseObject != null && responseObject instanceof Lot) {
                    processLot((Lot)responseObject);
                }
            }

            // A NOT_FOUND error with a message swaps the page to the unavailable-lot layout. Other
            // InvaluableException errors only hide the spinner. A toast appears whenever the first
            // condition fails: the exception is null, is another type, or the fragment is no
            // longer attached.
            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()
                        && exception != null && exception instanceof InvaluableException) {
                    // The spinner view is used as the sign that the views still exist.
                    if(progressBar == null) return;
                    progressBar.setVisibility(View.GONE);
                    InvaluableException ex = (InvaluableException) exception;
                    if (ex.getErrorMessage() != null) {
                        if (ex.getReason().equals(InvaluableException.Reason.NOT_FOUND)) {
                            // Unavailable lot: sharing, watching and bidding are hidden, and the
                            // banned layout replaces the main content while the regular bottom bar
                            // stays pinned.
                            shareLotButton.setVisibility(View.GONE);
                            favoriteButton.setVisibility(View.GONE);
                            setMaxBidView.setVisibility(View.GONE);
                            bannedButtonView.setVisibility(View.VISIBLE);

                            bottomPinnedLayout.setVisibility(View.VISIBLE);
                            vipBottomPinnedLayout.setVisibility(View.GONE);

                            bannedLotLayout.setVisibility(View.VISIBLE);
                            mainLinearLayout.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);

                            // Clears the guard so a new layout listener can fix the bottom margin
                            // for the banned layout.
                            bottomLayoutVTOAdded = false;
                            addBottomMarginVTO(bottomPinnedLayout);
                        }
                    }
                } else {
                    ToastUtils.showCenteredToast(getActivity(), "Something went wrong when loading this item. Please try again.", Toast.LENGTH_LONG);
                }
                if (apiCallback != null) {
                    apiCallback.onBackgroundFinished();
                }
            }

            // Runs after the request whether it succeeded or failed. It marks the fetch finished,
            // stops the refresh spinner and shows the content again, which previousNextClicked had
            // hidden.
            @Override
            public void onBackgroundFinished() {
                lotApiCallFinished = true;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                if (apiCallback != null) {
                    apiCallback.onBackgroundFinished();
                }
            }
        });
    }

    /**
     * Takes a freshly fetched lot, applies pending post-login actions and one-time analytics,
     * starts the side fetches, and routes to the step that ends in setupData.
     */
    private void processLot(Lot lot) {
        if (lot == null) return;
        this.lot = lot;
        bidType = this.lot.getBidType();
        // A close detected by getTimedLotInfo is forced onto every later lot object, whatever
        // closed value that object arrived with.
        if (timedLotClosed) this.lot.closed = true;

        // Finishes a registration started while logged out (see registerNow). The registration
        // screen opens only if the lot still reports REGISTER_TO_BID.
        if (rfaAfterLogin && this.lot.getRegistrationStatus().equals(BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID)) {
            ((BaseActivity) getActivity()).showAuctionRegistrationScreen();
        }

        // Finishes a notify-me tap made while logged out. The lot is marked as followed locally
        // and the follow request is sent without a callback.
        if (notifyLotAfterLogin && !this.lot.hasKeywordAlert && prefs.isLoggedIn().get()) {
            this.lot.hasKeywordAlert = true;
            HashMap<String, String> eventValues = new HashMap<>();
            eventValues.put("Action Source", actionSource.getSource());
            AppUtils.trackHeap(getActivity(), "INV Android Past Lot - Click - Notify Me Alert", eventValues);
            asyncService.followLot(new FollowKeywordRequest(this.lot.getLotID()), null);
        }

        // Both pending flags are cleared after this one pass, whether or not they led to an
        // action.
        rfaAfterLogin = false;
        notifyLotAfterLogin = false;

        // The carousel is rebuilt only when flagged: on the first load with no lot, after
        // previous/next, or after setReloadImages(true).
        if (reloadImages) {
            setupViewPager();
            reloadImages = false;
        }

        // The PDP view event carries the dynamic-pricing and tracking maps for the next possible
        // bid. It is sent once per fragment instance.
        if (!initialPDPViewTracked) {
            initialPDPViewTracked = true;
            HashMap<String, String> eventValues = new HashMap<>();
            eventValues.putAll(this.lot.getDynamicPricingMap(this.lot.getNextPossibleBid()));
            eventValues.putAll(this.lot.getHeapTrackingMap());
            AppUtils.trackHeap(getActivity(), "INV Android - View - PDP Lot", eventValues);
        }

        // Applies only to VIP users allowed concierge bids on an open lot. It sends the placed-bid
        // view event when a concierge bid is already scheduled, otherwise the plain view event.
        if (!lbcPDPViewTracked && userIsVIPAndABTestConciergeBidAllowed() && !lot.lotClosed()) {
            lbcPDPViewTracked = true;
            if (userScheduledBid()) {
                AppUtils.trackHeap(getActivity(), "INV Android PDP - Concierge Bid Placed - View", new HashMap<>());
            } else {
                AppUtils.trackHeap(getActivity(), "INV Android PDP - Concierge Bid - View",  new HashMap<>());
            }
        }

        getCatalogLots();
        getSimilarLots();
        getMoreByArtist();
        setupPreviousNext();
        setupOnlinePaymentMethods();

        // Three drawing paths. KYC bid-limited lots first load the KycStatus. Open timed lots
        // first load live timing. All other lots draw at once. The first two also end in
        // setupData, or refetch if the timed lot turns out to be closed.
        if (lot.isKycBidLimited()) {
            getKycStatus();
        } else {
            if (lot.isTimedAuction() && !lot.closed) {
                getTimedLotInfo();
            } else {
                setupData();
            }
        }
        // The spinner hides 300ms later. The null check covers views destroyed during the delay.
        progressBar.postDelayed(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }, 300);

        // Updates the live-auction copy only for lots that the subscription service already
        // tracks.
        if (subscriptionService.getAllLotsForLiveAuction().containsKey(lot.getLotID())) {
            subscriptionService.addToLotsForLiveAuction(lot);
        }

        // Broadcasts the refreshed lot to other subscribers of LotUpdated.
        subscriptionService.notifySubscribers(Interfaces.LotUpdated.class, lot);

        service.askUserToRateApp(getActivity());

        // Seller and rating are fetched once per fragment. They are not cleared when previous/next
        // moves to another lot in the same catalog.
        if (this.seller == null) {
            getSellerInfo();
        }

        if (this.bottomLine == null) {
            getSellerReviewBottomLine();
        }
    }


    /**
     * Loads the user's KycStatus before drawing. Logged-out users draw at once with the default
     * INELIGIBLE.
     */
    private void getKycStatus() {
        if (!prefs.isLoggedIn().get()) {
            setupData();
            return;
        }
        asyncService.getCurrentKycStatus(new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (responseObject != null && responseObject instanceof KycStatus) {
                    currentKycStatus = (KycStatus) responseObject;
                }
            }

            // Drawing happens here rather than in onSuccess, so the page still draws on failure,
            // using the status held before the request.
            @Override
            public void onBackgroundFinished() {
                if (getActivity() == null || getActivity().isFinishing()) return;
                setupData();
            }
        });
    }

    /**
     * While true, setupData leaves the estimate, current-bid and VIP rows INVISIBLE, and
     * setupBidButton hides the dividers and the live prompt, until processLot rebuilds the
     * carousel and clears the flag.
     */
    private boolean reloadImages;

    public void setReloadImages(boolean reloadImages) {
        this.reloadImages = reloadImages;
    }

    /**
     * Consumed by the next onResume, which then reuses the lot already held instead of fetching
     * it.
     */
    private boolean isDeepLinked = false;

    public void setDeepLinked(boolean deepLinked) {
        this.isDeepLinked = deepLinked;
    }

    /**
     * A deep link or a pending notify-me reuses the lot already held and processes it at once,
     * with the fetch marked finished. Otherwise the lot is refetched. setupData then redraws from
     * the current state, and the bid-button guard is reset so the button works again after
     * returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isDeepLinked || notifyLotAfterLogin) {
            getPrevNext();
            lotApiCallFinished = true;
            progressBar.setVisibility(View.GONE);
            processLot(this.lot);
        } else {
            getLotDetail();
        }
        isDeepLinked = false;
        setMaxButtonClicked = false;
        setupData();
    }

    /**
     * The countdown stops while paused. It restarts when the next setupData pass reaches
     * setupLotDate.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopCountDown();
    }

    @Override
    public void onStart() {
        super.onStart();
        trackItemOnEvergage();
    }

    /**
     * Records an Evergage product view for this lot when the activity has a screen instance.
     */
    private void trackItemOnEvergage() {
        Screen screenInstance = Evergage.getInstance().getScreenForActivity(getActivity());
        if (screenInstance != null && lot != null) {
            screenInstance.viewItem(new Product(lot.getLotRef()));
        }
    }

    /**
     * Redraws the whole page from lot and the fragment's flags. Later steps override visibilities
     * set by earlier ones. For example, setupBidButton hides the date row that setupLotDate has
     * just shown when the lot is live and in progress, and determineBottomPinnedLayoutVisibility
     * replaces the sold-price badge visibility set in setupLotStatus.
     */
    private void setupData() {
        // A null swipeRefreshLayout means the views are gone. Responses and timer ticks can call
        // this after that point.
        if(swipeRefreshLayout == null || getActivity() == null || getActivity().isFinishing()) return;

        if (lot == null) return;

        promotionalBanner.setVisibility(!lot.lotClosed() && bidType.equals(BidType.POSITIVE_SAVINGS) ? View.VISIBLE : View.GONE);
        promotionalIcon.setImageResource(bidType.equals(BidType.NEGATIVE_SAVINGS) ? R.drawable.ic_promotional_invaluable_alert : R.drawable.ic_promotional_invaluable);
        promotionalText.setText((bidType.equals(BidType.NEGATIVE_SAVINGS) ? getString(R.string.buyers_premium_structure) : String.format(getString(R.string.you_save_amount_with_invaluable), lot.getBPSavings())));

        AppUtils.addSmallScaleAnimationOnTouch(promotionalBanner, promotionalBanner);

        promotionalBanner.setVisibility(View.GONE);

        // Restores the normal layout in case an earlier fetch switched to the unavailable-lot
        // layout.
        shareLotButton.setVisibility(View.VISIBLE);
        favoriteButton.setVisibility(View.VISIBLE);
        bannedButtonView.setVisibility(View.GONE);
        bannedLotLayout.setVisibility(View.GONE);
        mainLinearLayout.setVisibility(View.VISIBLE);
        setMaxBidView.setVisibility(View.VISIBLE);
        updateLotTitleVisibility();
        updateNotifyMeBannerUI();
        setupKycViews();
        setupLotStatus();
        setupCatalogApprovalStatus();
        setupLotTitle();
        setupMainTitle();
        setupLotDate();
        setupAuctioneerInfo();
        setupBidButton();
        setupReserveMetText();
        setupEstimateText();
        setupInvoiceState();
        setupLotDescription();
        setupPreviousNext();
        setLotArtist();
        setBPParityStatus();
        updateFavoriteButton(lot.isWatchingLot());
        setupCatalogInfo();
        setupLotsAwayBadge();

        // Timed lots are matched by lot link and end time, using the current time when the end is
        // unknown. Live lots are matched by catalog link and start time. An existing event
        // switches the icon to its "added" variant.
        String linkURL = lot.isTimedAuction() ? lot.getLinkLotURL() : lot.getLinkCatalogURL();
        Date startDate = (lot.isTimedAuction() ? (lot.endDate == null ? new Date() : lot.endDate) : lot.getCatalogStartDate());
        CalendarEvent calendarEvent = AppUtils.findCalendarEvent(getActivity(), linkURL, startDate);
        calendarIcon.setImageResource(calendarEvent == null ? R.drawable.ic_pdp_add_to_calendar : R.drawable.ic_pdp_add_to_calendar_added);

        // After the fetch, the calendar icon is shown only for an upcoming, unsold lot with a
        // start date whose catalog is not in progress.
        if (lotApiCallFinished) {
            invaluableGuaranteeLayout.setVisibility(View.VISIBLE);
            calendarIcon.setVisibility(lot.getStartDate() != null && !lot.itemSold() && lot.catalog.isUpcoming() && !lot.catalogInProgress() ? View.VISIBLE : View.GONE);
        }

        // INVISIBLE rather than GONE keeps the rows' space while the next lot loads, so the layout
        // does not jump.
        estimateLayout.setVisibility(reloadImages ? View.INVISIBLE : View.VISIBLE);
        currentBidLayout.setVisibility(reloadImages ? View.INVISIBLE : View.VISIBLE);
        vipLayout.setVisibility(reloadImages ? View.INVISIBLE : (prefs.isUserVIPBidder().get() ? View.VISIBLE : View.GONE));

        // The pinned bars stay hidden until the fetch has finished. After that the guard is
        // cleared so their margin can be recomputed once the new bar is laid out.
        if (!lotApiCallFinished) {
            bottomPinnedLayout.setVisibility(View.GONE);
            vipBottomPinnedLayout.setVisibility(View.GONE);
        } else {
            bottomLayoutVTOAdded = false;
            determineBottomPinnedLayoutVisibility();
        }

        AppUtils.setTMSuperScript(scheduleBidConciergeText, getString(R.string.schedule_bid_concierge));

        // Applies margins using the heights available now. The layout listener below repeats this
        // once the visible bar has been measured.
        updateBottomPinnedLayoutMargins();

        if (vipBottomPinnedLayout.getVisibility() == View.VISIBLE || bottomPinnedLayout.getVisibility() == View.VISIBLE) {
            addBottomMarginVTO(vipBottomPinnedLayout.getVisibility() == View.VISIBLE ? vipBottomPinnedLayout : bottomPinnedLayout);
        }

        setVipStatus();
    }

    /**
     * Catalog lots show the previous/next bar. Other lots show the floating lot number only when
     * the lot is open and the page is not in the bottom sheet. The banner spacer copies the bar's
     * visibility.
     */
    private void updateLotTitleVisibility() {
        if (isCatalogLot) {
            previousNextLayout.setVisibility(View.VISIBLE);
            scrollableLotNumberContainer.setVisibility(View.GONE);
        } else {
            if (!lot.lotClosed() && !isLiveAuctionBottomSheetModal) {
                previousNextLayout.setVisibility(View.GONE);
                scrollableLotNumberContainer.setVisibility(View.VISIBLE);
            } else {
                previousNextLayout.setVisibility(View.GONE);
                scrollableLotNumberContainer.setVisibility(View.GONE);
            }
        }
        bannerTopSpaceForPrevNextSection.setVisibility(previousNextLayout.getVisibility());
    }

    /**
     * Registers a one-shot global layout listener that recomputes the bottom margins after the
     * next layout pass. The guard keeps listeners from piling up, and the listener clears it when
     * it fires.
     */
    private void addBottomMarginVTO(View view) {
        if (!bottomLayoutVTOAdded) {
            bottomLayoutVTOAdded = true;
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        vto.removeOnGlobalLayoutListener(this);
                        bottomLayoutVTOAdded = false;
                        updateBottomPinnedLayoutMargins();
                    }
                });
        }
    }

    /**
     * True only when the lot has neither carousel images nor a primary image. setupLotStatus then
     * switches the header to its no-image look.
     */
    private boolean noImageToDisplay() {
        boolean noCarousel =
                lot.carousel == null || lot.carousel.isEmpty();
        boolean noPrimaryImg = !lot.hasPrimaryImage();
        return noCarousel && noPrimaryImg;
    }

    /**
     * The banner stays hidden until the fetch has finished. After that it appears only for closed
     * lots the user did not win. The button, texts and icons switch between the "got away" and
     * "following" states from hasKeywordAlert.
     */
    private void updateNotifyMeBannerUI() {
        if (!lotApiCallFinished) {
            notifyMeBannerLayout.setVisibility(View.GONE);
            notifyMeBannerReplicaLayout.setVisibility(View.GONE);
            return;
        }
        // A follow requested before login shows as "following" right away, before the follow
        // request has been sent.
        if (notifyLotAfterLogin && prefs.isLoggedIn().get()) {
            lot.hasKeywordAlert = true;
        }
        notifyMeBannerReplicaLayout.setVisibility(lot.lotClosed() && !lot.userWonLot() ? View.INVISIBLE : View.GONE);
        notifyMeBannerLayout.setVisibility(lot.lotClosed() && !lot.userWonLot() ? View.VISIBLE : View.GONE);
        // Once following, the button is disabled, so a repeat tap cannot send a second follow.
        notifyMeButton.setEnabled(!lot.hasKeywordAlert);
        notifyMeBannerTitle.setText(!lot.hasKeywordAlert ? getString(R.string.notify_me_lot_got_away) : getString(R.string.notify_me_you_are_following));
        notifyMeBannerTitleReplica.setText(!lot.hasKeywordAlert ? getString(R.string.notify_me_lot_got_away) : getString(R.string.notify_me_you_are_following));
        notifyMeBannerSubTitle.setText(!lot.hasKeywordAlert ? getString(R.string.notify_me_lot_got_away_desc) : getString(R.string.notify_me_you_are_following_desc));
        notifyMeBannerSubTitleReplica.setText(!lot.hasKeywordAlert ? getString(R.string.notify_me_lot_got_away_desc): getString(R.string.notify_me_you_are_following_desc));
        notifyMeButtonText.setText(!lot.hasKeywordAlert ? getString(R.string.notify_me) : getString(R.string.notify_me_following));
        notifyMeButtonTextReplica.setText(!lot.hasKeywordAlert ? getString(R.string.notify_me) : getString(R.string.notify_me_following));
        notifyMeBellIcon.setVisibility(lot.hasKeywordAlert ? View.GONE : View.VISIBLE);
        notifyMeBellIconReplica.setVisibility(lot.hasKeywordAlert ? View.GONE : View.VISIBLE );
        notifyMeCheckIcon.setVisibility(!lot.hasKeywordAlert ? View.GONE : View.VISIBLE);
        notifyMeCheckIconReplica.setVisibility(lot.hasKeywordAlert ? View.VISIBLE : View.GONE);
    }

    /**
     * Both KYC views are hidden first, so logged-out users and lots that are not bid-limited show
     * neither. ELIGIBLE and FAILED show text with a verification link, PENDING shows the status
     * layout, REJECTED shows text without a link, and INELIGIBLE shows nothing.
     */
    private void setupKycViews() {
        if (kycStatusLayout == null) return;
        kycStatusLayout.setVisibility(View.GONE);
        verificationStatusText.setVisibility(View.GONE);
        if (!prefs.isLoggedIn().get()) return;
        if (lot.isKycBidLimited()) {
            switch (currentKycStatus) {
                case INELIGIBLE:
                case ELIGIBLE:
                    if (currentKycStatus == KycStatus.ELIGIBLE) {
                        verificationStatusText.setText(getString(R.string.pdp_kyc_eligible));
                        verificationStatusText.setVisibility(View.VISIBLE);
                        AppUtils.makeTextClickable(verificationStatusText, getString(R.string.get_verified_2), v -> getVerified());
                    }
                    break;
                case PENDING:
                    kycStatusLayout.setVisibility(View.VISIBLE);
                    break;
                case FAILED:
                    verificationStatusText.setText(getString(R.string.pdp_kyc_failed));
                    verificationStatusText.setVisibility(View.VISIBLE);
                    AppUtils.makeTextClickable(verificationStatusText, getString(R.string.please_try_again), v -> getVerified());
                    break;
                case REJECTED:
                    verificationStatusText.setText(getString(R.string.pdp_kyc_denied));
                    verificationStatusText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Logs the verification tap to both analytics services and opens the verification
     * introduction.
     */
    protected void getVerified() {
        AppUtils.trackHeap(getActivity(), "INV Android - PDP Page - Click - Get Verified (KYC, Ixrerex)", new HashMap<>());
        fireBaseAnalyticsService.trackEvent("kyc_ixrerex_flow_initiated_from_pdp", new Bundle());
        ((BaseActivity) getActivity()).showIxrerexIntroductionScreen();
    }

    protected void hideKycStatusLayout() {
        kycStatusLayout.setVisibility(View.GONE);
    }

    /**
     * The shared text is the lot number string, a colon and the title, then a blank line and the
     * lot URL.
     */
    protected void shareLot() {
        if (lot == null) return;
        AppUtils.shareHyperLink(getContext(), "Check out this lot on Invaluable",
                lot.getLotNumberString() + ": " + lot.getLotTitle() + "\n\n" + lot.getLinkLotURL());
    }

    /**
     * The result depends on the host. From the live main block it broadcasts a request to show the
     * main live sheet. In the bottom sheet it goes back to close the sheet. Otherwise it publishes
     * the catalog (null when there is no lot) and opens the catalog screen.
     */
    protected void showCatalogDetail() {
        if (isPDPFromLiveMainBlock) {
            subscriptionService.notifySubscribers(Interfaces.ShowMainLiveAuctionBottomSheet.class);
            return;
        }
        if (isLiveAuctionBottomSheetModal) {
            getActivity().onBackPressed();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        subscriptionService.setCurrentCatalog(lot == null ? null : lot.catalog);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showCatalogScreen();
        }
    }

    /**
     * When opened from a live auction, the button returns there: it collapses the parent
     * LiveAuctionMainFragment_ sheet when that is the parent, otherwise it goes back. Otherwise a
     * live, in-progress lot enters its live auction, and any other lot opens its catalog.
     */
    protected void enterLiveAuction() {
        if (cameFromLiveAuction) {
            if (getParentFragment() != null && getParentFragment() instanceof LiveAuctionMainFragment_) {
                ((LiveAuctionMainFragment_) getParentFragment()).collapseBottomSheet(true);
                HashMap<String, String> eventValues = new HashMap<>();
                eventValues.put("Catalog Ref", lot.getCatalogRef());
                eventValues.put("Lot Ref", lot.getLotRef());
                AppUtils.trackHeap(getActivity(), "INV Android BC - Catalog PDP - Click Return to Live", eventValues);
                return;
            }
            getActivity().onBackPressed();
            return;
        }
        if (lot == null) return;
        subscriptionService.setCurrentCatalog(lot.catalog);
        if (lot.isLiveAuctionAndInProgress()) {
            ((BaseActivity) getActivity()).enterLiveAuction(lot.catalog);
        } else {
            showCatalogDetail();
        }
    }

    /**
     * Follows the lot for sold-lot alerts. Logged-out users are sent to sign in with
     * notifyLotAfterLogin set, and onResume or processLot finishes the follow. An existing follow
     * only redraws the banner. A new follow is marked locally at once, so the banner switches
     * before the request returns.
     */
    protected void notifyUser() {
        if (!prefs.isLoggedIn().get()) {
            notifyLotAfterLogin = true;
            ((BaseActivity) getActivity()).showSSOScreen();
            return;
        }
        if (lot != null && lot.hasKeywordAlert) {
            updateNotifyMeBannerUI();
            return;
        }
        if (isLiveAuctionBottomSheetModal) {
            Map<String, String> map = new HashMap<>();
            map.put("Lot Ref", lot == null ? "" : lot.getLotRef());
            map.put("Catalog Ref", lot != null ? lot.getCatalogRef() : "");
            AppUtils.trackHeap(getActivity(), "INV Android BC - Catalog PDP - Click - Notify Me", map);
        }
        HashMap<String, String> eventValues = new HashMap<>();
        eventValues.put("Action Source", actionSource.getSource());
        AppUtils.trackHeap(getActivity(), "INV Android Past Lot - Click - Notify Me Alert", eventValues);
        lot.hasKeywordAlert = true;
        asyncService.followLot(new FollowKeywordRequest(lot.getLotID()), null);
        updateNotifyMeBannerUI();
    }

    /**
     * Adds the auction when calendar read access is granted. Otherwise it asks for access, first
     * explaining why with a dialog when the system says a rationale should be shown.
     */
    protected void checkForCalendarPermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            addToCalendar();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
            AppUtils.showFancyAlert(getActivity(), "Calendar Permission Required",
                    "Invaluable needs permission to view your calendar in order to determine if an auction has already been added.",
                    getString(R.string.got_it), false, (dialog, which) -> requestPermissionLauncher.launch(Manifest.permission.READ_CALENDAR));
        } else {
            requestPermissionLauncher.launch(Manifest.permission.READ_CALENDAR);
        }
    }

    /**
     * Adds the auction to the calendar, or updates the matching event if one already exists. A
     * timed lot becomes a 10-minute event starting at its end time. A live catalog becomes an
     * 8-hour event, so a start at 18:00 ends at 02:00 the next day. Without a known date the
     * current time is used.
     */
    private void addToCalendar() {
        if (lot == null) return;
        String linkURL = lot.isTimedAuction() ? lot.getLinkLotURL() : lot.getLinkCatalogURL();
        Date startDate = lot.isTimedAuction() ? timedLotEndDate : lot.getCatalogStartDate();
        if (startDate == null) {
            startDate = new Date();
        }
        CalendarEvent calendarEvent = AppUtils.findCalendarEvent(getActivity(), linkURL, startDate);
        if (calendarEvent == null) {
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(startDate);
            if (lot.isTimedAuction()) {
                endDate.add(Calendar.MINUTE, 10);
            } else {
                endDate.add(Calendar.HOUR_OF_DAY, 8);
            }
            AppUtils.addToCalendar(getActivity(), lot.isTimedAuction() ? lot.getLotTitle() : lot.getCatalogTitle(), linkURL,
                    startDate.getTime(), endDate.getTimeInMillis(), false);
        } else {
            AppUtils.updateCalendarEvent(getActivity(), calendarEvent.eventId);
        }
    }

    /**
     * Reserves room under the content for the visible pinned card, or none when no card shows. In
     * MainActivity the root also keeps a toolbar-height bottom margin, and catalog lots add it
     * again to the content. For example, a 180px card with a 168px toolbar on a catalog lot gives
     * 348px. When actionBarSize does not resolve, the params are reapplied unchanged.
     */
    private void updateBottomPinnedLayoutMargins() {
        if(vipBottomPinnedLayout == null) return;
        CardView bottomLayout = (vipBottomPinnedLayout.getVisibility() == View.VISIBLE ? vipBottomPinnedLayout : bottomPinnedLayout);
        int bottomHeight = bottomLayout.getHeight();
        int bottomHeightWithMargin = vipBottomPinnedLayout.getVisibility() == View.VISIBLE || bottomPinnedLayout.getVisibility() == View.VISIBLE ? bottomHeight : 0;
        FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        TypedValue value = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            int toolbarHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
            rootLayoutParams.bottomMargin = getActivity() instanceof MainActivity ? toolbarHeight : 0;
            layoutParams.bottomMargin = getActivity() instanceof MainActivity ? bottomHeightWithMargin + ((isCatalogLot) ? toolbarHeight : 0) : bottomHeightWithMargin;
        }
        swipeRefreshLayout.setLayoutParams(layoutParams);
        rootLayout.setLayoutParams(rootLayoutParams);
    }

    /**
     * Runs last in setupData, so it overrides the VIP row visibility set earlier. The row needs
     * both VIP status and a login.
     */
    private void setVipStatus() {
        boolean isVip = prefs.isUserVIPBidder().get() && prefs.isLoggedIn().get();
        vipLayout.setVisibility(isVip ? View.VISIBLE : View.GONE);
    }

    /**
     * True for a concierge bid that is placed, pending or outbid.
     */
    private boolean userScheduledBid() {
        return (lot.getBidStatus().equals(LotStatus.BidStatus.BID_PLACED) ||
                lot.getBidStatus().equals(LotStatus.BidStatus.BID_PENDING) ||
                lot.getBidStatus().equals(LotStatus.BidStatus.OUTBID))
                && lot.isConciergeBid;
    }

    private boolean userIsVIPAndABTestConciergeBidAllowed() {
        return prefs.isUserVIPBidder().get() && prefs.shouldAllowConciergeBids().get();
    }

    /**
     * Fills the pinned bid bar and the sold-price rows, and chooses between the regular and the
     * VIP bottom bar.
     */
    private void determineBottomPinnedLayoutVisibility() {
        soldPriceLayout.setVisibility(View.GONE);
        soldLoginToViewPriceLayout.setVisibility(View.GONE);
        soldSubscribeToViewPriceLayout.setVisibility(View.GONE);
        passedText.setVisibility(View.GONE);

        currentBidLayout.setVisibility(View.GONE);

        currentBidLayout.setVisibility(lot.lotClosed() ? View.GONE : View.VISIBLE);

        // The label reads "Starting Bid:" with no bids, else "Current Bid:". The count text is
        // empty for 0 bids, "1 bid" for 1 and "5 bids" for 5.
        String bidString = lot.getBidCount() == 0 ? "Starting Bid:" : "Current Bid:";

        currentBid.setText(String.format(getString(R.string.book_medium), bidString, lot.getCurrentBidAmount()));
        currentBidCount.setText(lot.getBidCount() > 0 ? (lot.getBidCount() == 1 ? "1 bid" : lot.getBidCount() + " bids") : "");

        // Closed lots show the sale price when it may be shown and displayPrice allows it.
        // Otherwise the row prompts logged-out users to log in when a price exists, prompts users
        // who did not bid to subscribe when the date check fails, and shows "passed" in every
        // other case. The bottom bar stays only for a won lot.
        if (lot.lotClosed()) {
            boolean userHasBid = lot.userWonLot() || lot.getMyMaxBid() > 0;
            boolean auctionStartDateNotFuture = service.displayPrice(lot.getStartDate(), lot.hasUserPlacedBid());
            if (lotApiCallFinished) {
                if(lot.showRealizedPrice() && auctionStartDateNotFuture) {
                    soldPriceTextView.setText("Sold: " + lot.getSalePrice());
                    soldPriceLayout.setVisibility(View.VISIBLE);
                    soldPriceBidStatus.setVisibility(View.GONE);
                    // In the bottom sheet, the sold-price badge appears for a sold lot the user
                    // won or was outbid on.
                    if (isLiveAuctionBottomSheetModal) {
                        boolean isOutBid = lot.getBidStatus() != null && lot.getBidStatus().equals(LotStatus.BidStatus.OUTBID);
                        boolean showSoldPriceBadge = lot.itemSold() && (isOutBid || lot.userWonLot());
                        if (showSoldPriceBadge) {
                            soldPriceBidStatus.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if(!prefs.isLoggedIn().get() && lot.showRealizedPrice()) {
                        soldLoginToViewPriceLayout.setVisibility(View.VISIBLE);
                    } else if(!auctionStartDateNotFuture && !userHasBid && lot.showRealizedPrice()) {
                        soldSubscribeToViewPriceLayout.setVisibility(View.VISIBLE);
                    } else {
                        passedText.setVisibility(View.VISIBLE);
                    }
                }
            }

            bottomPinnedLayout.setVisibility(lot.userWonLot() ? View.VISIBLE : View.GONE);
            vipBottomPinnedLayout.setVisibility(View.GONE);
            return;
        }

        // Covers a close found by getTimedLotInfo on a lot not yet reported closed. No bid bar is
        // shown.
        if (timedLotClosed) {
            bottomPinnedLayout.setVisibility(View.GONE);
            vipBottomPinnedLayout.setVisibility(View.GONE);
            return;
        }

        // With concierge bids allowed for a VIP, the regular bar is used for timed, in-progress,
        // sold, closed or won lots, or when the user has a non-concierge bid placed, outbid or
        // pending. Any other open live lot gets the VIP bar, with either a schedule control or an
        // edit control for an existing concierge bid.
        if (userIsVIPAndABTestConciergeBidAllowed()) {
            boolean concierageEligible =
                    ((lot.getBidStatus().equals(LotStatus.BidStatus.BID_PLACED) ||
                    lot.getBidStatus().equals(LotStatus.BidStatus.OUTBID)) && !lot.isConciergeBid);
            boolean pendingButNotConcierge =
                    lot.getBidStatus().equals(LotStatus.BidStatus.BID_PENDING) && !lot.isConciergeBid;
            boolean userScheduledBid = userScheduledBid();

            boolean shouldShowRegularBPL =
                    lot.isTimedAuction() ||
                            lot.inProgress ||
                            lot.itemSold() ||
                            lot.lotClosed() ||
                            lot.userWonLot() ||
                            concierageEligible ||
                            pendingButNotConcierge;

            if (userScheduledBid) {
                scheduledDateTextView.setText(String.format(getString(R.string.concierge_bid_scheduled_for), AppUtils.getScheduledLBCDate(lot.getStartDate())));
                // Tapping the high-bidder badge explains the concierge high-bidder state, unless
                // the user has been outbid.
                lcbHighBidderBadgeLayout.setOnClickListener(v -> {
                    if (!lot.isUserLBCOutBid()) {
                        AppUtils.showLCBHighBidderAlert(getActivity());
                    }
                });
                lcbHighBidderBadgeLayout.setVisibility(lot.getBidStatus().equals(LotStatus.BidStatus.BID_PLACED) ? View.VISIBLE : View.GONE);
                // Pending or outbid status text shows only if updateBidBadge has already given it
                // text, earlier in the same setupData pass.
                lbcBidStatus.setVisibility(lot.getBidStatus().equals(LotStatus.BidStatus.BID_PLACED) || lbcBidStatus.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
            } else {
                lcbHighBidderBadgeLayout.setVisibility(View.GONE);
                lbcBidStatus.setVisibility(View.GONE);
            }
            bottomPinnedLayout.setVisibility(shouldShowRegularBPL ? View.VISIBLE : View.GONE);
            vipBottomPinnedLayout.setVisibility(shouldShowRegularBPL ? View.GONE : View.VISIBLE);
            vipScheduleBidLayout.setVisibility(userScheduledBid ? View.GONE : View.VISIBLE);
            editScheduledBidLayout.setVisibility(userScheduledBid ? View.VISIBLE : View.GONE);
        } else {
            bottomPinnedLayout.setVisibility(View.VISIBLE);
            vipBottomPinnedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the header state after the fetch has finished: the no-image header look, a colored
     * banner for the three won statuses using the enum's text, icon and color, and the status
     * badges.
     */
    private synchronized void setupLotStatus() {
        if (!lotApiCallFinished) return;
        if (lotStatusLayout == null) return;
        if (noImageToDisplay()) {
            title.setVisibility(isPDPFromLiveMainBlock ? View.GONE : View.VISIBLE);
            AppUtils.setImageViewTint(getContext(), back, R.color.inv_onyx);
            fitScreenToggleButton.setVisibility(View.GONE);
            back.setBackgroundResource(R.color.transparent);
        }
        LotStatus.BidStatus bidStatus = lot.getBidStatus();
        switch (bidStatus) {
            case WON:
            case WON_PREPARING_INVOICE:
            case WON_INVOICE_PAID:
                lotStatusTextView.setText(bidStatus.getStatusText());
                lotStatusIcon.setImageResource(bidStatus.getResId());
                lotStatusLayout.setBackgroundColor(Color.parseColor(bidStatus.getStatusBgColor()));
                lotStatusLayout.setVisibility(View.VISIBLE);
                break;
            default:
                lotStatusLayout.setVisibility(View.GONE);
        }
        updateBidBadge(lot.getBidStatus(), lbcBidStatus);
        updateBidBadge(lot.getBidStatus(), bidStatusTextView);
        updateBidBadge(lot.getBidStatus(), soldPriceBidStatus);
        // The badge copies the sold-price row's visibility from the previous pass.
        // determineBottomPinnedLayoutVisibility sets both again later in setupData.
        soldPriceBidStatus.setVisibility(soldPriceLayout.getVisibility());
    }

    /**
     * Maps won, outbid, high-bidder and pending statuses to a lower-cased label with its own
     * background. Any other status hides the badge.
     */
    private void updateBidBadge(LotStatus.BidStatus bidStatus, TextView bidStatusTextView) {
        switch (bidStatus) {
            case WON:
            case WON_PREPARING_INVOICE:
            case WON_INVOICE_PAID:
                bidStatusTextView.setText(getString(R.string.you_won).toLowerCase());
                bidStatusTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_won));
                bidStatusTextView.setVisibility(View.VISIBLE);
                break;
            case OUTBID:
                bidStatusTextView.setText(getString(R.string.live_auction_outbid).toLowerCase());
                bidStatusTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_outbid_oval));
                bidStatusTextView.setVisibility(View.VISIBLE);
                break;
            case BID_PLACED:
                bidStatusTextView.setText(getString(R.string.high_bidder).toLowerCase());
                bidStatusTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_high_bidder));
                bidStatusTextView.setVisibility(View.VISIBLE);
                break;
            case BID_PENDING:
                bidStatusTextView.setText(getString(R.string.pending).toLowerCase());
                bidStatusTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_pending_registration));
                bidStatusTextView.setVisibility(View.VISIBLE);
                break;
            default:
                bidStatusTextView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the shipping sheet only when the catalog has shipping text. Inside a live-auction
     * activity whose sheet is expanded, the status bar is made transparent behind the new sheet.
     */
    protected void showShippingInfo() {
        if (lot != null && lot.catalog != null && lot.catalog.hasAuctionShippingText()) {
            CatalogBottomSheetFragment catalogBottomSheetFragment = new CatalogBottomSheetFragment();
            catalogBottomSheetFragment.setCatalog(lot.catalog);
            catalogBottomSheetFragment.setSheetType(CatalogInfoViewHolder.Option.SHIPPING_INFO);
            catalogBottomSheetFragment.show(getChildFragmentManager(), catalogBottomSheetFragment.getTag());
            if (getActivity() instanceof LiveAuctionActivity && !((LiveAuctionActivity) getActivity()).getLiveAuctionMainFragment().isBottomSheetCollapsed()) {
                ((BaseActivity) getActivity()).animateLiveStatusBar(ContextCompat.getColor(getActivity(), R.color.transparent));
            }
        }
    }

    /**
     * The terms sheet gets the lot currency, the local currency of the first entry whose country
     * matches the IP country (none when no entry matches), and the first bid increment: the
     * current bid when there are no bids, otherwise nextBidOnIncrement.
     */
    protected void showAuctionTerms() {
        if (lot != null && lot.catalog != null && lot.catalog.hasAuctionTerms()) {
            CatalogBottomSheetFragment catalogBottomSheetFragment = new CatalogBottomSheetFragment();
            catalogBottomSheetFragment.setCurrencyCode(lot.getCurrencyCode());
            for (CountryCurrency countryCurrency : Constants.COUNTRY_CURRENCY_CODES) {
                if (countryCurrency.countryCode.equals(prefs.ipCountry().getOr(""))) {
                    catalogBottomSheetFragment.setLocalCurrencyCode(countryCurrency.currencyCode);
                    break;
                }
            }
            catalogBottomSheetFragment.setFirstAvailableBidIncrement(lot.getBidCount() == 0 ? lot.getCurrentBid() : lot.nextBidOnIncrement);
            catalogBottomSheetFragment.setCatalog(lot.catalog);
            catalogBottomSheetFragment.setSheetType(CatalogInfoViewHolder.Option.AUCTION_TERMS);
            catalogBottomSheetFragment.show(getChildFragmentManager(), catalogBottomSheetFragment.getTag());
            if (getActivity() instanceof LiveAuctionActivity && !((LiveAuctionActivity) getActivity()).getLiveAuctionMainFragment().isBottomSheetCollapsed()) {
                ((BaseActivity) getActivity()).animateLiveStatusBar(ContextCompat.getColor(getActivity(), R.color.transparent));
            }

            HashMap<String, String> eventValues = new HashMap<>();
            eventValues.putAll(lot.getDynamicPricingMap(lot.getNextPossibleBid()));
            eventValues.putAll(lot.getHeapTrackingMap());
            AppUtils.trackHeap(getActivity(), "INV Android - Click - PDP Terms", eventValues);
        }
    }

    /**
     * Only in the bottom sheet. The lot shows "live now" when it is the lot being auctioned,
     * otherwise a count such as "1 lot away" (singular string) or "3 lots away" (plural string).
     * When getLotsAway returns null for an unsold lot, the badge reads "passed".
     */
    private void setupLotsAwayBadge() {
        if (isLiveAuctionBottomSheetModal && lot != null && lot.getLotID() != null) {
            boolean pdpInProgress = subscriptionService.getCurrentlyAuctionedLotItem() != null &&
                    subscriptionService.getCurrentlyAuctionedLotItem().getLotId().equals(lot.getLotID());
            Integer lotsAway = AppUtils.getLotsAway(lot.getLotID(), subscriptionService.getLiveAuctionLotIds(), subscriptionService.getCurrentlyAuctionedLotItem());

            liveNowText.setVisibility(pdpInProgress ? View.VISIBLE : View.GONE);
            lotsAwayTextView.setVisibility(!pdpInProgress && lotsAway != null ? View.VISIBLE : View.GONE);

            if (lotsAway != null) {
                lotsAwayTextView.setText(String.format(lotsAwayTextView.getContext().getString(lotsAway == 1 ? R.string.lot_away : R.string.lots_away), lotsAway));
            }

            if (lotsAway == null && !lot.itemSold()) {
                lotsAwayTextView.setText(String.format(getString(R.string.passed_lowercased)));
                lotsAwayTextView.setVisibility(View.VISIBLE);
            }
        } else {
            lotsAwayTextView.setVisibility(View.GONE);
            liveNowText.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a catalog and a lot start date. A missing catalog start date falls back to the current
     * time, and catalogs that are no longer upcoming are formatted as past dates.
     */
    private void setupCatalogInfo() {
        if (lot == null || lot.catalog == null || lot.startDate == null) return;
        catalogTitle.setText(lot.catalog.getCatalogTitle());
        catalogTypeIcon.setImageResource(lot.isLiveAuction() ? R.drawable.ic_icon_auction_live : R.drawable.ic_icon_auction_timed);
        String dateStr = DateTimeUtils.getDateStringFeatured(lot.catalog.getStartDate() == null ? new Date() : lot.catalog.getStartDate(), true, !lot.catalog.isUpcoming());
        catalogDateLocation.setText(dateStr + " | " + lot.catalog.getCatalogLocation());
    }

    /**
     * The shipping, shipping-info and terms rows are hidden first, so a lot without a catalog
     * shows none of them. Card icons are shown and animated only when showCCIcons allows. The
     * shipping HTML is reduced to trimmed plain text, and the container itself is always shown.
     */
    private void setupOnlinePaymentMethods() {
        shippingLayout.setVisibility(View.GONE);
        viewShippingPaymentInfoLayout.setVisibility(View.GONE);
        viewAuctionTermsLayout.setVisibility(View.GONE);
        if(lot != null && lot.catalog != null) {
            boolean showPayment = AppUtils.showCCIcons(lot.catalog);
            acceptOnlinePaymentLayout.setVisibility(showPayment ? View.VISIBLE : View.GONE);
            if (showPayment) {
                AnimationUtils.animateAcceptPaymentOptions(lot.catalog, visa, discover, amEx, master, null);
            }
            paymentMethodsText.setText(lot.catalog.paymentMethodsText == null ? "" : lot.catalog.paymentMethodsText);
            String shippingHtml = lot.catalog.getAuctionShippingText();
            String cleanedHtml = Html.fromHtml(shippingHtml).toString().trim();
            shippingText.setText(cleanedHtml);
            shippingLayout.setVisibility(lot.catalog.hasAuctionShippingText() ? View.VISIBLE : View.GONE);
            viewShippingPaymentInfoLayout.setVisibility(lot.catalog.hasAuctionShippingText() ? View.VISIBLE : View.GONE);
            viewAuctionTermsLayout.setVisibility(lot.catalog.hasAuctionTerms() ? View.VISIBLE : View.GONE);
            paymentMethodsText.setVisibility(TextUtils.isEmpty(lot.catalog.paymentMethodsText) ? View.GONE : View.VISIBLE);
        } else {
            acceptOnlinePaymentLayout.setVisibility(View.GONE);
        }
        paymentShippingTermsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Missing arrows are INVISIBLE rather than GONE, so the remaining arrow keeps its position.
     */
    private void setupPreviousNext() {
        previousLotLayout.setVisibility(previousLotExists() ? View.VISIBLE : View.INVISIBLE);
        nextLotLayout.setVisibility(nextLotExists() ? View.VISIBLE : View.INVISIBLE);
        previousProgressBar.setVisibility(View.GONE);
        nextProgressBar.setVisibility(View.GONE);
    }

    /**
     * An entry counts only for catalog lots with both slots present. For a first lot the list
     * might be [null, next], which shows only the next arrow.
     */
    private boolean previousLotExists() {
        return isCatalogLot && previousNextLots != null && previousNextLots.size() >= 2 && previousNextLots.get(0) != null;
    }

    private boolean nextLotExists() {
        return isCatalogLot && previousNextLots != null && previousNextLots.size() >= 2 && previousNextLots.get(1) != null;
    }

    /**
     * Switches this same fragment to the neighboring lot. A neighbor with the current lot ref is
     * ignored. The artist and similar lists are cleared (catalog lots stay, since the catalog is
     * shared), the content is hidden behind the spinner, the carousel is flagged for rebuild,
     * titles are drawn from the partial lot, and then the full lot is fetched.
     */
    private void previousNextClicked(boolean prev) {
        if (prev && !previousLotExists()) return;
        if (!prev && !nextLotExists()) return;

        Lot nextLot = previousNextLots.get(prev ? 0 : 1);
        if(this.lot != null && nextLot.getLotRef().equals(this.lot.getLotRef())) {
            return;
        }

        this.lot = nextLot;
        algoliaQueryID = nextLot.algoliaQueryID;
        algoliaObjectID = nextLot.algoliaObjectID;
        algoliaIndexName = nextLot.algoliaIndexName;
        moreByArtistLots.clear();
        similarLots.clear();
        nestedScrollView.scrollTo(0, 0);
        bannedButtonView.setVisibility(View.GONE);
        bannedLotLayout.setVisibility(View.GONE);
        mainLinearLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        notifyMeBannerReplicaLayout.setVisibility(View.GONE);
        notifyMeBannerLayout.setVisibility(View.GONE);
        reloadImages = true;

        bottomPinnedLayout.setVisibility(View.GONE);
        vipBottomPinnedLayout.setVisibility(View.GONE);
        vipScheduleBidLayout.setVisibility(View.GONE);
        editScheduledBidLayout.setVisibility(View.GONE);

        setupLotTitle();
        setupLotsAwayBadge();
        setupMainTitle();
        getLotDetail();
    }

    protected void showPreviousLot() {
        previousNextClicked(true);
    }

    protected void showNextLot() {
        previousNextClicked(false);
    }

    /**
     * The artist line is HTML and becomes a link to the artist page only when the lot has an
     * artist ref.
     */
    private void setLotArtist() {
        AppUtils.setHtmlText(lotTitleArtistTextView, lot.getArtistNameWithDOB());
        lotTitleArtistTextView.setVisibility(lot.hasArtistName() ? View.VISIBLE : View.GONE);
        if (lot.hasArtistRef()) {
            AppUtils.makeTextClickable(lotTitleArtistTextView, lot.getArtistNameWithDOB(), view -> ((BaseActivity) getActivity()).showArtistPage(new Artist(lot.getArtistName(), lot.getArtistRef())));
        }
    }

    /**
     * Shows the description as trimmed plain text. The expand control appears when the laid-out
     * text differs from the full text (case ignored), or when any of the extra detail fields has
     * content.
     */
    private void setupLotDescription() {
        if (descriptionLayout == null) return;
        descriptionLayout.setVisibility(lot.getLotDescription()
                .isEmpty() ? View.GONE : View.VISIBLE);

        String descText = Html.fromHtml(lot.getLotDescription()).toString().trim();
        descriptionTextView.setText(descText);

        boolean overflow = false;
        if (descriptionTextView.getLayout() != null) {
            overflow = !descriptionTextView.getLayout().getText().toString().equalsIgnoreCase(descText);
        } else {
            // Before the first layout there is nothing to compare. A one-shot listener reruns this
            // method after layout, and the flag keeps a second listener from being added
            // meanwhile.
            if (!descriptionVTOAdded) {
                descriptionVTOAdded = true;
                ViewTreeObserver vto = descriptionTextView.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        vto.removeOnGlobalLayoutListener(this);
                        descriptionVTOAdded = false;
                        setupLotDescription();
                    }
                });
            }
        }

        boolean showExpand = !(TextUtils.isEmpty(lot.getLotCondition()) && TextUtils.isEmpty(lot.getLotNotes()) &&
                TextUtils.isEmpty(lot.getLotDimension()) && TextUtils.isEmpty(lot.getArtistNameWithDOB()) &&
                TextUtils.isEmpty(lot.getLotMedium()) && TextUtils.isEmpty(lot.getLotCirculationDate()) &&
                TextUtils.isEmpty(lot.getLotProvenance()) && TextUtils.isEmpty(lot.getLotExhibited()) &&
                TextUtils.isEmpty(lot.getLotLiterature()));

        expandLotDetailsLayout.setVisibility(overflow || showExpand ? View.VISIBLE : View.GONE);
    }

    /**
     * Only timed lots with a reserve show this text. An open lot shows "reserve met" or "not met",
     * a closed lot shows "not met", and a closed lot whose reserve was met shows nothing.
     */
    private void setupReserveMetText() {
        if (lot == null || lot.lotStatus == null || !lot.isTimedAuction() || !lot.lotStatus.hasReserve()) {
            reserveMetTextView.setVisibility(View.GONE);
            return;
        }
        boolean reserveNotMet = !lot.lotStatus.isReserveMet();
        reserveMetTextView.setText(getString(reserveNotMet ? R.string.reserve_not_met : R.string.reserve_met));
        reserveMetTextView.setVisibility(lot.lotStatus.isReserveMet() && lot.lotClosed() ? View.GONE : View.VISIBLE);
    }

    private void setBPParityStatus() {
        if(lot == null || lot.catalog == null) return;
        bpParityLayout.setVisibility(lot.catalog.isDisplayParityBanner() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the live-auction prompt, the register row, the date row and the main bid button. The
     * button's enabled state, background and limit text are reset first, because the later
     * branches only override them.
     */
    private void setupBidButton() {
        if (lot == null || TextUtils.isEmpty(lot.getCatalogRef())) return;

        onTheBlockEnterLiveAuction.setText(cameFromLiveAuction ? getString(R.string.return_to_live_auction) : getString(R.string.enter_live_auction));
        if (isLiveAuctionBottomSheetModal) {
            onTheBlockEnterLiveAuction.setText(getString(R.string.close_drawer));
        }
        AppUtils.updateEnabledState(setMaxBidButton, true);
        setMaxBidButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_button_onyx));
        contactSellerBidLimitText.setVisibility(View.GONE);

        centerContentDividerBottom.setVisibility(reloadImages ? View.GONE : View.VISIBLE);
        centerContentDividerTop.setVisibility(reloadImages ? View.GONE : View.VISIBLE);

        // A fetched lot that is closed while its catalog has not ended is treated as going live on
        // the block. The live prompt then replaces the date row.
        boolean itemWillGoLiveOnTheBlock = lotApiCallFinished && (timedLotClosed || lot.lotClosed()) && !lot.catalog.isAuctionEnded();
        auctionIsLiveBidNowLayout.setVisibility(lot.isLiveAndInProgress() || itemWillGoLiveOnTheBlock ? View.VISIBLE : View.GONE);
        // The live prompt is never shown for a lot already in progress, while the next lot is
        // loading, or when the page was opened from the live auction.
        if (lot.inProgress|| reloadImages || cameFromLiveAuction) {
            auctionIsLiveBidNowLayout.setVisibility(View.GONE);
            centerContentDividerBottom.setVisibility(View.GONE);
        }

        lotDateTimeLayout.setVisibility(lot.isLiveAndInProgress() || itemWillGoLiveOnTheBlock ? View.GONE : View.VISIBLE);
        registerNowLayout.setVisibility(!lot.catalog.isAuctionEnded() && !lot.itemSold() && lot.getRegistrationStatus().equals(BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID) ? View.VISIBLE : View.GONE);
        auctionIsLiveBidNow.setText(getString(lot.isLiveAuction() ? R.string.auction_is_live_bid_now : R.string.browse_the_catalog));
        enterLiveAuction.setText(lot.isLiveAuction() ? cameFromLiveAuction ? getString(R.string.return_to_live_auction) : getString(R.string.enter_live_auction) : "Happening Now");

        // Won statuses with an invoice reuse the bid button as "pay now" or "view invoice" and
        // skip the bidding checks. setMaxBid sends these statuses to the invoice screen.
        if(lot.getBidStatus().equals(LotStatus.BidStatus.WON_INVOICE_PENDING_PAYMENT)) {
            setMaxBidButton.setVisibility(View.VISIBLE);
            setMaxBidButton.setText(getString(R.string.pay_now));
            return;
        }

        if(lot.getBidStatus().equals(LotStatus.BidStatus.WON_VIEW_INVOICE_NO_PAYMENT_PROCESSING) || lot.getBidStatus().equals(LotStatus.BidStatus.WON_VIEW_INVOICE_RESTRICTED_ITEM)) {
            setMaxBidButton.setVisibility(View.VISIBLE);
            setMaxBidButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_button_onyx));
            setMaxBidButton.setText(getString(R.string.view_invoice));
            return;
        }

        setMaxBidButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_button_onyx));
        // Otherwise showBidBox decides visibility, and the text is "increase bid" when the user
        // already has a max bid.
        setMaxBidButton.setVisibility(lot.showBidBox() ? View.VISIBLE : View.GONE);

        setMaxBidButton.setText(getString(lot.getMyMaxBid() > 0 ? R.string.increase_bid : R.string.set_max_bid));

        if (lot.isTimedAuction() && lot.ended()) {
            setMaxBidButton.setVisibility(View.GONE);
            return;
        }

        // When the bid limit is reached the button stays visible but is disabled, restyled and
        // relabeled, and the contact-seller text explains why.
        boolean bidLimitMet = lot.bidLimitMet();
        if (lot.showBidBox() && bidLimitMet) {
            AppUtils.updateEnabledState(setMaxBidButton, false);
            setMaxBidButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_button_bid_limit_met));
            setMaxBidButton.setText(getString(R.string.bid_limit_met));
            contactSellerBidLimitText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The row reads "Estimate:" followed by the estimate, or the no-estimate text.
     */
    private void setupEstimateText() {
        estimateValue.setText(String.format(getString(R.string.book_book), getString(R.string.estimate_colon), lot.hasEstimate() ? lot.getLotEstimateText() : getString(R.string.no_estimate)));
    }

    private void setupMainTitle() {
        title.setText(String.format(lot.getLotNumberString()));
        scrollableLotNumber.setText(String.format(lot.getLotNumberString()));
    }

    /**
     * APPROVED_TO_BID shows an approved badge. PENDING and DECLINED both show the pending badge.
     * Every other status hides both badges.
     */
    private void setupCatalogApprovalStatus() {
        switch (lot.getRegistrationStatus()) {
            case APPROVED_TO_BID:
                approvalStatusView.setText(getString(R.string.approved));
                approvalStatusBottomView.setText(getString(R.string.approved));
                approvalStatusView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_approved_to_bid));
                approvalStatusBottomView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_approved_to_bid));
                approvalStatusView.setVisibility(View.VISIBLE);
                approvalStatusBottomView.setVisibility(View.VISIBLE);
                break;
            case PENDING:
            case DECLINED:
                approvalStatusView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_pending_registration));
                approvalStatusBottomView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_pending_registration));
                approvalStatusView.setText(getString(R.string.pending));
                approvalStatusBottomView.setText(getString(R.string.pending));
                approvalStatusView.setVisibility(View.VISIBLE);
                approvalStatusBottomView.setVisibility(View.VISIBLE);
                break;
            default:
                approvalStatusView.setVisibility(View.GONE);
                approvalStatusBottomView.setVisibility(View.GONE);
        }
    }

    private void setupLotTitle() {
        title.setText(lot.getLotNumberString());
        liveLotTitle.setText(lot.getLotNumberString());
        lotTitle.setText(lot.getLotTitle());
    }

    /**
     * A preparing invoice shows the "preparing" status with a tooltip, centered vertically. A paid
     * invoice shows "paid" with the view link, aligned to the top.
     */
    private void setupInvoiceState() {
        if(lot == null || lot.getCatalogRef().isEmpty()) return;
        boolean preparingInvoice = lot.isPreparingInvoice();
        boolean showInvoicePayment = lot.hasInvoice() && lot.isInvoicePaid();
        if (preparingInvoice || showInvoicePayment) {
            paidViewInvoiceLayout.setVisibility(View.VISIBLE);
            invoicePaymentStatus.setVisibility(View.VISIBLE);
            paidViewInvoiceTextView.setVisibility(View.VISIBLE);
            preparingInvoiceToolTip.setVisibility(View.GONE);
            if (preparingInvoice) {
                ((LinearLayout.LayoutParams) paidViewInvoiceLayout.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                invoicePaymentStatus.setText(getString(R.string.preparing_invoice));
                paidViewInvoiceTextView.setVisibility(View.GONE);
                preparingInvoiceToolTip.setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout.LayoutParams) paidViewInvoiceLayout.getLayoutParams()).gravity = Gravity.TOP | Gravity.LEFT;
                preparingInvoiceToolTip.setVisibility(View.GONE);
                invoicePaymentStatus.setText(getString(R.string.paid));
            }
        } else {
            paidViewInvoiceLayout.setVisibility(View.GONE);
        }

        // While the invoice block is visible, the starting-bid texts are capped at 55% of the
        // screen width (594px on a 1080px screen) and their layout wraps content, so both fit in
        // one row. Otherwise the layout fills the row.
        int maxWidth = (int) (AppUtils.getScreenWidth(getActivity()) * 0.55f);
        startingBidValue.setMaxWidth(paidViewInvoiceLayout.getVisibility() == View.VISIBLE ? maxWidth : Integer.MAX_VALUE);
        startingBidText.setMaxWidth(paidViewInvoiceLayout.getVisibility() == View.VISIBLE ? maxWidth : Integer.MAX_VALUE);
        LinearLayout.LayoutParams startingBidLayoutParams = new LinearLayout.LayoutParams(paidViewInvoiceLayout.getVisibility() == View.VISIBLE ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        startingBidLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        startingBidLayoutParams.topMargin = (int) ConversionUtils.dpToPx(14);
        startingBidLayoutParams.bottomMargin = (int) ConversionUtils.dpToPx(14);
        startingBidLayout.setLayoutParams(startingBidLayoutParams);
    }

    /**
     * Resets fonts, sizes and colors on every pass, because the branches below change them (the
     * over-8-days branch swaps the two text sizes).
     */
    private void setupLotDate() {
        if(lot == null || lot.catalog == null) return;

        lotDateTimeLayout.setVisibility(View.GONE);
        lotDateStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_onyx));
        lotDateStatus.setTypeface(Font.GothamBook.getTypeface(getContext()));
        lotDate.setTypeface(Font.GothamBook.getTypeface(getContext()));
        lotDateStatus.setTextSize(15f);
        lotDate.setTextSize(12f);

        // Timed lots count down to their end and live lots to their start. The end is also kept in
        // timedLotEndDate for the countdown and the calendar.
        Date startDate = lot.isTimedAuction() ? lot.endDate : lot.getStartDate();
        if (lot.isTimedAuction()) {
            timedLotEndDate = lot.endDate;
        }

        // After the fetch and with a known date: an ended catalog shows sold or closed text. An
        // open lot shows a red countdown under 5 minutes or when extended, "starts/closes on"
        // wording with an emphasized date when more than 8 days away, and a plain countdown
        // otherwise.
        if (startDate != null && lotApiCallFinished) {
            String formatedDate = DateTimeUtils.getDateStringFeatured(startDate, true, false);
            String timeUntil = DateTimeUtils.getTimeUntil(startDate);
            String setMaxBidDate = DateTimeUtils.getSetMaxBidDate(startDate);
            boolean auctionIsEnded = lot.catalog.isAuctionEnded();
            lotDate.setText(auctionIsEnded ? setMaxBidDate : formatedDate);
            if (auctionIsEnded) {
                lotDateStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_onyx));
                if (lot.itemSold()) {
                    lotDateStatus.setText(String.format(getString(R.string.time_until_auction), getString(R.string.lot_was_sold_on), ""));
                } else {
                    lotDateStatus.setText(String.format(getString(R.string.time_until_auction), getString(R.string.auction_is_closed_now), ""));
                }
            } else {
                if (DateTimeUtils.auctionIsLessThan5MinsAway(startDate) || lot.isShowBiddingExtended()) {
                    lotDateStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_red));
                    String fullString = lot.isLiveAuction() ? getString(R.string.until_live_begins) : (lot.isShowBiddingExtended() ? getString(R.string.until_timed_closes_extended) : getString(R.string.until_timed_closes));
                    lotDateStatus.setText(String.format(getString(R.string.time_until_auction), timeUntil, fullString));
                } else if (DateTimeUtils.auctionIsMoreThan8DaysAway(startDate)) {
                    auctionTypeIcon.getLayoutParams().height = (int) ConversionUtils.dpToPx(15);
                    auctionTypeIcon.requestLayout();
                    lotDateStatus.setTextSize(12);
                    lotDate.setTextSize(15f);
                    lotDateStatus.setText(getString(lot.isLiveAuction() ? R.string.live_auction_starts_on : R.string.timed_bidding_closes_on));
                } else {
                    String fullString = lot.isLiveAuction() ? getString(R.string.until_live_begins) : getString(R.string.until_timed_closes);
                    lotDateStatus.setText(String.format(getString(R.string.time_until_auction), timeUntil, fullString));
                }
            }

            // Any previous timer is stopped before the one matching the auction type starts. Each
            // start method then applies its own time window.
            stopCountDown();

            if (lot.isLiveAuction()) {
                startLiveCountDown();
            } else {
                startTimedCountDown();
            }

            auctionTypeIcon.setImageResource(lot.isLiveAuction() ? R.drawable.ic_icon_auction_live : R.drawable.ic_icon_auction_timed);
            // The type icon is hidden when there is no date text or the catalog has ended.
            auctionTypeIcon.setVisibility(lotDate.getText().toString().isEmpty() || auctionIsEnded ? View.GONE : View.VISIBLE);
            lotDateTimeLayout.setVisibility(View.VISIBLE);
        }

        // The price row shows "bidding is closed" with either "passed" or the sale price for
        // closed lots, and the current or starting bid otherwise. A won lot replaces the label
        // with a congratulation.
        if(timedLotClosed || lot.ended() || lot.lotClosed()) {
            if(!lot.showRealizedPrice() && !lot.itemSold()) {
                startingBidText.setText(getString(R.string.bidding_is_closed));
                startingBidValue.setText(getString(R.string.passed));
            } else {
                startingBidText.setText(getString(R.string.bidding_is_closed));
                startingBidValue.setText(String.format(getString(R.string.sold_with_price), lot.getSalePrice(true)));
            }
        } else {
            startingBidText.setText(lot.getCurrentOrStartingBid());
            startingBidValue.setText(lot.getCurrentBidAmount(true));
        }
        if(lot.userWonLot()) {
            startingBidText.setText(getString(R.string.congratulations_you_won));
        }

        // A converted amount is shown when the lot is unsold, the catalog is open, a rate is
        // loaded, and the user's local currency is known and differs from the lot's. The text is
        // filled whenever a rate and currency exist, even while hidden.
        String userCurrency = AppUtils.getLocalCurrencyCode(prefs.ipCountry().getOr(""));
        Double loadedCurrencyValue = subscriptionService.getLocalizedCurrency(lot.getCurrencyCode());
        boolean showLocalizedAmount = !lot.itemSold() && !lot.catalog.isAuctionEnded()
                && loadedCurrencyValue != null && !userCurrency.isEmpty() && !userCurrency.equals(lot.getCurrencyCode());

        localizedAmount.setVisibility(showLocalizedAmount ? View.VISIBLE : View.GONE);
        vipLocalizedAmount.setVisibility(showLocalizedAmount ? View.VISIBLE : View.GONE);

        if (loadedCurrencyValue != null && !TextUtils.isEmpty(userCurrency)) {
            localizedAmount.setText("(" + lot.getLocalizedBidAmount(loadedCurrencyValue, userCurrency, true) + ")");
            vipLocalizedAmount.setText("(" + lot.getLocalizedBidAmount(loadedCurrencyValue, userCurrency, true) + ")");
        }

        vipStartingBidText.setText(lot.getCurrentOrStartingBid() + ":");
        vipStartingBidValue.setText(lot.getCurrentBidAmount(true));

        // During a live lot on the block, the on-the-block layout replaces the starting-bid
        // layout.
        onTheBlockLayout.setVisibility(lot.inProgress && lot.isLiveAuction() ? View.VISIBLE : View.GONE);
        startingBidLayout.setVisibility(lot.inProgress && lot.isLiveAuction() ? View.GONE : View.VISIBLE);

        // The max-bid row is hidden without a max bid, for a concierge bid on an open lot (the
        // concierge badge shows that value through lcbMaxBid), and for sold lots in the bottom
        // sheet.
        yourMaxBidLayout.setVisibility(lot.getMyMaxBid() <= 0 || (lot.isConciergeBid && !lot.lotClosed()) ? View.GONE : View.VISIBLE);
        if(isLiveAuctionBottomSheetModal && lot.itemSold()) {
            yourMaxBidLayout.setVisibility(View.GONE);
        }
        if (lot.getMyMaxBid() > 0) {
            updateMaxBidValue();
        }
    }

    /**
     * Cancels any running animation, then counts the concierge or regular max-bid view up to the
     * max bid over one second.
     */
    public void updateMaxBidValue() {
        if(bidCountDownAnimatorSet != null) {
            bidCountDownAnimatorSet.cancel();
            bidCountDownAnimatorSet = null;
        }
        bidCountDownAnimatorSet = new AnimatorSet();
        bidCountDownAnimatorSet.setDuration(1000);
        yourMaxBidValue.setCurrencyCode(lot.getCurrencyCode());
        lcbMaxBid.setCurrencyCode(lot.getCurrencyCode());
        if (lot.isConciergeBid) {
            bidCountDownAnimatorSet.playTogether(
                    lcbMaxBid.getValueAnimator(lot.getMyMaxBid().intValue())
            );
        } else {
            bidCountDownAnimatorSet.playTogether(
                    yourMaxBidValue.getValueAnimator(lot.getMyMaxBid().intValue())
            );
        }
        bidCountDownAnimatorSet.start();
    }

    /**
     * Needs both the seller and the review summary, plus at least one location. The first location
     * is used for the address. The logo is optional, and reviews show only for a non-negative
     * average score.
     */
    private void setupAuctioneerInfo() {
        if (bottomLine == null || seller == null || seller.getLocations().isEmpty()) return;
        auctioneerLayout.setVisibility(View.VISIBLE);
        auctioneerName.setText(seller.getSellerName());
        auctioneerAddress.setText(seller.getPDPFullAddress((AddressInfo) seller.getLocations().get(0)));

        if (seller.hasLogo()) {
            ImageUtils.loadImage(getActivity(), seller.getLogo(), auctioneerImage, R.drawable.ic_place_holder, true);
            auctioneerImage.setVisibility(View.VISIBLE);
        } else {
            auctioneerImage.setVisibility(View.GONE);
        }

        if (bottomLine.getAverageScore() >= 0) {
            AppUtils.updateSellerReviews(bottomLine, star1, star2, star3, star4, star5, sellerReviewsLayout, reviewCountText);
        } else {
            sellerReviewsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requires the seller to be loaded, but the message goes to a seller built from the catalog's
     * house name and ref. It opens with empty text and this lot ref.
     */
    protected void contactAuctioneer() {
        if (seller == null) return;
        AppUtils.trackHeap(getActivity(), "INV Android Click Contact Seller PDP – Message Center", new HashMap<>());
        if(lot != null && lot.catalog != null && lot.catalog.house != null) {
            Seller seller = new Seller(lot.catalog.house.houseName, lot.catalog.house.houseRef);
            ((BaseActivity) getActivity()).messageSeller(seller, "", lot.getLotRef(), null);
        }
    }

    protected void showSellerPage() {
        ((BaseActivity) getActivity()).showAuctionHousePageScreen("", this.seller);
    }

    /**
     * Listener handed to every LotImageFragment. initViews sets it to this fragment.
     */
    private LotImageFragment.OnShowPreviewListener listener;

    /**
     * Kept so setupViewPager can remove the previous page listener before adding a new one on each
     * rebuild.
     */
    private ViewPagerPageChangedListener pageChangeListener;

    /**
     * Rebuilds the carousel. With no carousel images it uses the primary image, or else one empty
     * image on a white background, so the pager always has at least one page.
     */
    private void setupViewPager() {
        fitScreenToggleButton.setImageResource(centerCrop ? R.drawable.ic_fit_center : R.drawable.ic_center_crop);
        invaluableImages.clear();
        List<InvaluableImage> images = lot.getCarouselImages();
        if (images.isEmpty()) {
            if (lot.hasPrimaryImage()) {
                images.add(lot.getPrimaryImage());
            } else {
                images.add(new InvaluableImage());
                imageViewPager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
        invaluableImages.addAll(images);
        long screenWidth = AppUtils.getScreenWidth(getContext());
        long minHeight = 0;
        // Each image is scaled to the screen width: an 800x600 image on a 1080px screen becomes
        // 1080x810. Images with no width are skipped. minHeight ends up holding the tallest scaled
        // height.
        for (InvaluableImage image : invaluableImages) {
            if(screenWidth <= 0 || image.getWidth() <= 0) continue;
            image.height = (image.getHeight() * screenWidth / image.getWidth());
            image.width = screenWidth;

            if (minHeight <= image.getHeight()) minHeight = image.getHeight();
        }
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), invaluableImages);
        viewPagerWithIndicatorLayout.setAdapter(sectionsPagerAdapter);
        // Every page is kept alive offscreen. Because the adapter answers POSITION_NONE,
        // notifyDataSetChanged recreates all pages from the new list.
        imageViewPager.setOffscreenPageLimit(invaluableImages.size());
        sectionsPagerAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams params = imageViewPager.getLayoutParams();
        // The pager height is the tallest image, capped at 260dp on phones and 600dp on tablets.
        // When no image has a usable size, the default dimension is used.
        if (minHeight > 0) {
            long finalHeight = getResources().getBoolean(R.bool.isTablet) ? (minHeight > ConversionUtils.dpToPx(600) ? (long) ConversionUtils.dpToPx(600) : minHeight) : (minHeight > ConversionUtils.dpToPx(260) ? (long) ConversionUtils.dpToPx(260) : minHeight);
            params.height = (int) finalHeight;
            imageViewPager.setLayoutParams(params);
        } else {
            params.height = (int) getResources().getDimension(R.dimen.default_pdp_image_height);
            imageViewPager.setLayoutParams(params);
        }
        if (pageChangeListener != null) {
            imageViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        // Pull-to-refresh is off while a page swipe is in progress, so a horizontal drag does not
        // trigger a refresh. It comes back when the pager is idle, unless it was disabled.
        imageViewPager.addOnPageChangeListener(pageChangeListener = new ViewPagerPageChangedListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if(swipeRefreshLayout == null) return;
                swipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE && !disablePullToRefresh);
            }
        });
    }

    /**
     * The heart icon follows the lot's own watch state, and watchingLot stores the value passed
     * in.
     */
    private void updateFavoriteButton(boolean watchingItem) {
        favoriteButton.setImageResource(lot.isWatchingLot() ? R.drawable.ic_pdp_heart_selected : R.drawable.ic_pdp_heart_unselected);
        watchingLot = watchingItem;
    }

    /**
     * The savings analytics event is sent only for positive savings. The buyer's-premium sheet
     * receives the current bidType.
     */
    protected void showBottomSheet() {
        if(bidType.equals(BidType.POSITIVE_SAVINGS)) {
            HashMap<String, String> eventValues = new HashMap<>();
            AppUtils.trackHeap(getActivity(), "INV Android -  PDP - Click - Dynamic Pricing Learn More (Savings)", eventValues);
        }
        BuyersPremiumBottomSheet buyersPremiumBottomSheet = new BuyersPremiumBottomSheet();
        buyersPremiumBottomSheet.setBidType(bidType);
        buyersPremiumBottomSheet.show(getChildFragmentManager(), buyersPremiumBottomSheet.getTag());
    }

    /**
     * Acts only when the catalog reports REGISTER_TO_BID. Logged-in users get the registration
     * screen. Logged-out users go to sign in with rfaAfterLogin set, and processLot opens
     * registration after the lot is refetched. The analytics event is sent in every case where a
     * catalog exists.
     */
    public void registerNow() {
        if(lot == null || lot.catalog == null) return;
        subscriptionService.setCurrentCatalog(lot.catalog);
        BidderCatalogStatus.RegistrationStatus registrationStatus = lot.catalog.getRegistrationStatus();
        if (registrationStatus != null && registrationStatus.equals(BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID)) {
            if (prefs.isLoggedIn().getOr(false)) {
                ((BaseActivity) getActivity()).showAuctionRegistrationScreen();
            } else {
                rfaAfterLogin = true;
                showSSOScreen();
            }
        }
        AppUtils.trackHeap(getActivity(), "registerToBidPDP", new HashMap<>());
    }

    protected void showVipAlert() {
        View alertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_vip_alert_pdp, null);
        new AlertDialog.Builder(getActivity())
                .setView(alertView)
                .setPositiveButton(getString(R.string.ok), null)
                .setCancelable(true)
                .create()
                .show();
    }

    protected void showPreparingInvoiceAlert() {
        AppUtils.showPreparingInvoiceAlert(getActivity());
    }

    /**
     * The invoice screen opens only when hosted by MainActivity.
     */
    protected void viewInvoice() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showInvoicePaymentScreen();
        }
    }

    protected void readMoreLotDetails() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLotDetailsScreen(lot);
        }
    }

    /**
     * Counts down to a live start within the next hour. For example, 45 minutes out gives a
     * 2,700,000ms timer that ticks every second.
     */
    private void startLiveCountDown() {
        Date startDt = lot.getStartDate();
        if (startDt == null) {
            return;
        }
        long countDownStart = startDt.getTime() - Calendar.getInstance().getTime().getTime();
        // Live countdown only runs within the last hour before the auction starts
        if (countDownStart >= 0 && countDownStart <= 3600000L) {
            stopCountDown();
            final Date startDateToUse = startDt;
            countDownTimer = new CountDownTimer(countDownStart, 1000L) {
                public void onTick(long millisUntilFinished) {
                    // Ticking stops once the lot is live and in progress. Until then the text
                    // turns red inside the last 5 minutes.
                    if (lot.isLiveAuctionAndInProgress()) {
                        stopCountDown();
                        return;
                    }
                    boolean almostOpen = DateTimeUtils.auctionIsLessThan5MinsAway(startDateToUse);
                    lotDateStatus.setTextColor(ContextCompat.getColor(getContext(), almostOpen ? R.color.inv_red : R.color.black));
                    lotDateStatus.setText(String.format(getString(R.string.time_until_auction), DateTimeUtils.getTimeUntil(startDateToUse), getString(R.string.until_live_begins)));
                }

                // When the start time is reached, the lot is refetched so the page switches to its
                // live state.
                public void onFinish() {
                    if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                        return;
                    }
                    getLotDetail();
                }
            }.start();
        }
    }

    /**
     * Counts down to a timed lot's end within the next day, and also polls fresh timing while the
     * lot is open.
     */
    private void startTimedCountDown() {
        if (timedLotEndDate == null) return;
        if (timedLotClosed) return;
        long timeToLotEnd = timedLotEndDate.getTime() - Calendar.getInstance().getTime().getTime();
        // Timed countdown only runs within the last day before the lot closes
        if (timeToLotEnd < 0 || timeToLotEnd > 86400000L) return;
        stopCountDown();
        countDownTimer = new CountDownTimer(timeToLotEnd, 1000L) {
            public void onTick(long millisUntilFinished) {
                if(timedLotEndDate == null || lotDate == null) return;
                // Ticks do nothing once the catalog has ended, the lot is not timed, or the
                // fragment has no context.
                if(lot.catalog == null
                        || !lot.isTimedAuction()
                        || lot.catalog.isAuctionEnded()
                        || getContext() == null) {
                    return;
                }
                boolean almostClosing = DateTimeUtils.auctionIsLessThan5MinsAway(timedLotEndDate) || lot.isShowBiddingExtended();
                lotDateStatus.setTextColor(ContextCompat.getColor(getContext(), almostClosing ? R.color.inv_red : R.color.black));
                String timedFullText = lot.isShowBiddingExtended() ? getString(R.string.until_timed_closes_extended) : getString(R.string.until_timed_closes);
                lotDateStatus.setText(String.format(getString(R.string.time_until_auction), DateTimeUtils.getTimeUntil(timedLotEndDate), timedFullText));
                if(timedLotClosed) return;
                // Refresh the lot more often when it is almost ending, only while this fragment is on top
                long updatePeriod = lot.almostEnding() ? 5000 : 10000;
                // For example, with the lot not almost ending and the last fetch 11 seconds ago,
                // the 10-second period has passed and a poll is sent, provided the parent fragment
                // count still equals the snapshot from initViews.
                long timeSinceLastUpdate = Calendar.getInstance().getTimeInMillis() - lastTimeLotFetched.getTimeInMillis();
                if (timeSinceLastUpdate > updatePeriod
                        && getParentFragmentManager() != null
                        && getParentFragmentManager().getFragments() != null) {
                    if (fragmentStackCount > 0 && fragmentStackCount == getParentFragmentManager().getFragments().size()) {
                        getTimedLotInfo();
                    }
                }
            }

            // When the end is reached, timed info is fetched once more, and getTimedLotInfo turns
            // a reported close into a full refetch.
            public void onFinish() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }
                getTimedLotInfo();
            }
        }.start();
    }

    /**
     * Fetches live timing and bid data for a timed lot and merges it into the current lot. The
     * timestamp is set before the request, so ticks do not send duplicate polls while one is
     * pending.
     */
    private void getTimedLotInfo() {
        lastTimeLotFetched = Calendar.getInstance();
        asyncService.getTimedLotInfo(lot.getLotRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) return;
                if (responseObject != null && responseObject instanceof TimedLotInfo) {
                    TimedLotInfo timedLotInfo = (TimedLotInfo) responseObject;
                    // The fields are merged only when the lot has a status object. The high-bidder
                    // text is set when the user has a positive max bid and is not outbid.
                    if(lot != null && lot.lotStatus != null) {
                        timedLotClosed = timedLotInfo.isClosed;
                        Date endDate = new Date();
                        endDate.setTime(timedLotInfo.endTime);
                        lot.endDate = endDate;
                        lot.bidCount = timedLotInfo.bidCount;
                        lot.lotStatus.showBiddingExtended = timedLotInfo.isExtended;
                        lot.lotStatus.lotBidCount = timedLotInfo.bidCount;
                        lot.lotStatus.currentBid = timedLotInfo.currentBidAmount;
                        lot.lotStatus.myMaxBid = timedLotInfo.maxBidAmount;
                        lot.lotStatus.showOutbidText = timedLotInfo.isOutBid;
                        lot.lotStatus.showHighBidderText = timedLotInfo.maxBidAmount != null && timedLotInfo.maxBidAmount > 0 && !timedLotInfo.isOutBid;
                    }
                    // A close stops the timer and refetches the whole lot. Otherwise the page
                    // redraws with the merged values.
                    if (timedLotClosed) {
                        stopCountDown();
                        getLotDetail();
                    } else {
                        setupData();
                    }
                }
            }
        });
    }

    @Override
    public void onUserSubscriptionLoaded() {
        setupData();
    }

    /**
     * After a bid is placed, the host activity is asked to prompt the user to turn on push
     * notifications.
     */
    @Override
    public void onLotBidPlaced(String lotRef, long amount) {
        ((BaseActivity) getActivity()).askUsersToTurnPushOn();
    }

    /**
     * Applies a watch change only when it concerns this lot, and then updates the heart icon.
     */
    @Override
    public void onWatchLotUpdated(String lotRef, boolean watch) {
        if (lot == null || lot.lotRef == null || lotRef == null || lot.lotStatus == null) return;
        if (lot.lotRef.equals(lotRef)) {
            lot.lotStatus.watchingLot = watch;
            updateFavoriteButton(lot.isWatchingLot());
        }
    }

    /**
     * Flips between cropped and fitted images. The icon shows the other mode, and subscribers to
     * ScaleTypeChangeRequest receive the new value.
     */
    protected void fitScreenToggled() {
        centerCrop = !centerCrop;
        fitScreenToggleButton.setImageResource(centerCrop ? R.drawable.ic_fit_center : R.drawable.ic_center_crop);
        subscriptionService.notifySubscribers(Interfaces.ScaleTypeChangeRequest.class, centerCrop);
    }

    /**
     * The toast names the mode being switched to, read before the flip. When centerCrop is true it
     * says "Fit Image Size".
     */
    protected void fitScreenToggleLongClick() {
        ToastUtils.showCenteredToast(getContext(), centerCrop ? "Fit Image Size" : "Fit Screen Width", Toast.LENGTH_LONG);
        fitScreenToggled();
    }

    protected void back() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Opens the full-screen preview at the carousel's current page with the same image list, after
     * turning the status bar black.
     */
    @Override
    public void onShowPreviewRequested() {
        PreviewLotImageMainFragment_ previewLotImageMainFragment = new PreviewLotImageMainFragment_();
        previewLotImageMainFragment.setPosition(viewPagerWithIndicatorLayout.getCurrentItem());
        previewLotImageMainFragment.setImages(invaluableImages);
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).animateStatusBar(R.color.black);
            ((BaseActivity) getActivity()).getFragManager().switchToFragment(previewLotImageMainFragment, true, -1, -1);
        }
    }

    /**
     * Keeps the carousel on the page the preview was swiped to. Positions outside the adapter
     * range are ignored.
     */
    @Override
    public void onImageSwipedListener(int position) {
        if (imageViewPager != null) {
            if(position < 0 || position >= imageViewPager.getAdapter().getCount()) return;
            imageViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onLotFavorited(Lot lot, boolean watch, LotsSectionType type) {
    }

    /**
     * Records a favorite conversion with the search tracking ids only when the lot becomes
     * watched.
     */
    private void trackFavoriteConversion(boolean watch) {
        if(watch) {
            service.trackConversion("Favorite_Item_PDP", algoliaIndexName, algoliaQueryID, algoliaObjectID);
        }
    }

    /**
     * Toggles the watch state. Logged-in users send it at once. Logged-out users have it queued
     * and are sent to sign in, with watchLotAfterLogin set so the conversion is recorded after
     * login. The heart icon changes through onWatchLotUpdated, not here.
     */
    protected void watchItem() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (lot == null || lot.lotRef == null) return;
        String lotRef = lot.lotRef;
        boolean watchItem = !lot.isWatchingLot();
        if (prefs.isLoggedIn().getOr(false)) {
            trackFavoriteConversion(watchItem);
            pendingActionService.watchLot(actionSource, lotRef, watchItem);
        } else {
            watchLotAfterLogin = true;
            pendingActionService.queueWatchLot(actionSource, lotRef, watchItem);
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showSSOScreen();
            }
        }

        if(isLiveAuctionBottomSheetModal && watchItem) {
            Map<String, String> map = new HashMap<>();
            map.put("Lot Ref", lot == null ? "" : lot.getLotRef());
            map.put("Catalog Ref", lot != null ? lot.getCatalogRef() : "");
            AppUtils.trackHeap(getActivity(), "INV Android BC - Catalog PDP - Click - Lot Favorite", map);
        }
    }

    /**
     * Restores the search tracking ids onto the current lot and publishes it with the KycStatus
     * before acting. The tap guard blocks repeats until onResume, or right away for the invoice
     * path.
     */
    protected void setMaxBid() {
        lot.algoliaIndexName = algoliaIndexName;
        lot.algoliaObjectID = algoliaObjectID;
        lot.algoliaQueryID = algoliaQueryID;
        subscriptionService.setCurrentLot(lot);
        subscriptionService.setCurrentKYCStatus(currentKycStatus);
        if(setMaxButtonClicked) return;
        setMaxButtonClicked = true;
        if (getActivity() != null) {
            // Won statuses with an invoice open the invoice screen. Any other status records a bid
            // conversion and opens the max-bid screen.
            if(lot.getBidStatus().equals(LotStatus.BidStatus.WON_INVOICE_PENDING_PAYMENT) ||
               lot.getBidStatus().equals(LotStatus.BidStatus.WON_VIEW_INVOICE_NO_PAYMENT_PROCESSING) ||
               lot.getBidStatus().equals(LotStatus.BidStatus.WON_VIEW_INVOICE_RESTRICTED_ITEM)
            ) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showInvoicePaymentScreen();
                    setMaxButtonClicked = false;
                    return;
                }
            } else {
                if (getActivity() instanceof BaseActivity) {
                    service.trackConversion("click_to_bid", algoliaIndexName, algoliaQueryID, algoliaObjectID);
                    ((BaseActivity) getActivity()).showSetLotMaxBidScreen(actionSource);
                    HashMap<String, String> eventValues = new HashMap<>();
                    eventValues.putAll(lot.getDynamicPricingMap(lot.getNextPossibleBid()));
                    eventValues.putAll(lot.getHeapTrackingMap());
                    AppUtils.trackHeap(getActivity(), "INV Android - Click - Set Max Bid", eventValues);
                }
            }
        }

        if(isLiveAuctionBottomSheetModal) {
            Map<String, String> map = new HashMap<>();
            map.put("Lot Ref", lot == null ? "" : lot.getLotRef());
            map.put("Catalog Ref", lot != null ? lot.getCatalogRef() : "");
            AppUtils.trackHeap(getActivity(), "INV Android BC - Catalog PDP - Click - Place Absentee Bid", map);
        }
    }

    private void stopCountDown() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * After login, records a pending favorite conversion and refetches the lot, and processLot
     * then applies the pending register and notify actions. If the user is still logged out, those
     * pending actions are dropped. The VIP row is refreshed in both cases.
     */
    @Override
    public void onLoginFragmentDetached() {
        if (prefs.isLoggedIn().get()) {
            trackFavoriteConversion(watchLotAfterLogin);
            getLotDetail(null);
        } else {
            rfaAfterLogin = false;
            notifyLotAfterLogin = false;
        }
        watchLotAfterLogin = false;
        onHeapInfoUpdated();
    }

    /**
     * Stops the timer so its ticks do not touch views after the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        stopCountDown();
    }

    /**
     * A tap on a recommended lot publishes it as the current lot and opens its detail screen with
     * the same catalog flag and action source.
     */
    @Override
    public void onLotClicked(Lot lot, LotsSectionType sectionType) {
        subscriptionService.setCurrentLot(lot);
        ((BaseActivity) getActivity()).showLotDetailFromSearchScreen(lot, isCatalogLot, actionSource);
    }

    @Override
    public void onViewAllLotsClicked(LotsSectionType sectionType, String title, String sectionRef) {

    }

    /**
     * Live server events matter only in the bottom sheet, and "timer" events are ignored. The
     * sell, undo-sell, next-unsold and lot events redraw the page and refetch the lot.
     */
    @Override
    public void onServerSentEventReceived(String eventType, LiveAuctionSSEResponse response, LiveAuctionSSELot lot) {
        if(!isLiveAuctionBottomSheetModal) return;
        if(!eventType.equalsIgnoreCase("timer")) {
            if (this.lot == null || this.lot.getLotID() == null || eventType == null) return;
            switch (eventType) {
                case "sell":
                case "undoSell":
                case "nextUnsold":
                case "lot":
                    // Refresh only when the event concerns this lot or this lot is on the block
                    if ((lot == null || !lot.getLotId().equals(this.lot.getLotID())) && !this.lot.inProgress()) {
                        break;
                    }
                    setupData();
                    getLotDetail();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onHeapInfoUpdated() {
        setVipStatus();
    }

    /**
     * A finished registration refetches the lot so the register row and approval badges update.
     */
    @Override
    public void onAuctionRegistrationCompleted(String catalogID) {
        getLotDetail();
    }

    /**
     * Accepts only ratings for this lot's house and turns them into a review summary of the
     * average score and review count.
     */
    @Override
    public void onSellerRatingLoaded(SellerRating sellerRating) {
        if (sellerRating == null || lot == null || !sellerRating.getSellerRef().equals(lot.getHouseRef())) return;
        bottomLine = new YoptoReviewBottomLine(sellerRating.getBottomLine().floatValue(), sellerRating.getTotalReviews());
        setupAuctioneerInfo();
    }

    /**
     * One LotImageFragment per image, sized from the values scaled in setupViewPager. Only the
     * visible page is resumed, and getItemPosition returns POSITION_NONE so every
     * notifyDataSetChanged rebuilds all pages.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        private final List<InvaluableImage> images;

        public SectionsPagerAdapter(FragmentManager fm, List<InvaluableImage> images) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.images = images;
        }

        @Override
        public Fragment getItem(int position) {
            LotImageFragment lotImageFragment = new LotImageFragment();
            lotImageFragment.setPreviewRequestedListener(listener);
            lotImageFragment.setImageUrl(images.get(position).getLargeURL());
            lotImageFragment.setImageHeight(images.get(position).getHeight().intValue());
            lotImageFragment.setImageWidth(images.get(position).getWidth().intValue());
            return lotImageFragment;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
