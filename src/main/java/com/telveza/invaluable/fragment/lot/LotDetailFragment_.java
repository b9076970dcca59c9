/*
 * Builds the lot detail screen on top of LotDetailFragment by supplying its setup. onCreate
 * temporarily installs this instance's OnViewChangedNotifier while init_ loads preferences and
 * service singletons and registers the fragment as a listener on that notifier. onCreateView
 * inflates fragment_lot_detail unless the parent already returned a view. onViewCreated then fires
 * the notifier, which runs onViewChanged to look up every view field by id, attach click listeners
 * and finally call initViews. onDestroyView clears those references again, and the class also
 * keeps a bean map, a builder, and overrides that move image cleanup onto the main thread or a
 * background thread.
 */
package com.telveza.invaluable.fragment.lot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;
import com.telveza.invaluable.widget.pagerwithindicator.ViewPagerWithIndicatorLayout;
import com.telveza.invaluable.widget.text.BidCountDownTextView;
import com.telveza.invaluable.widget.text.FontTextViewWithImages;
import com.telveza.invaluable.widget.text.MultiFontTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fills three roles: BeanHolder stores objects per class in beans_, HasViews resolves ids against
 * contentView_, and OnViewChangedListener receives the notifier callback that binds the views.
 * Create instances through builder() rather than the parent class so that this wiring runs.
 */
public final class LotDetailFragment_ extends LotDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that collects the listeners registered while onCreate has it installed
     * and notifies them each time onViewCreated runs. In practice this is the fragment itself,
     * registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class, so a second putBean with the same class replaces the first.
     * Lookups for a class never stored return null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Root of the inflated layout: set in onCreateView, cleared in onDestroyView, and the only
     * view internalFindViewById searches, so lookups outside that window find nothing.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the process-wide current notifier and returns the previous one. As
        // a result, the registerOnViewChangedListener call inside init_ lands in this fragment's
        // own notifier rather than someone else's.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the parent's onCreate can already use prefs and the
        // service fields it assigns.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before, so listeners created later elsewhere do
        // not get attached to this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Reads contentView_ once and returns null when no view exists yet or it was already
        // destroyed, so callers must handle a null result at those times.
        View view = contentView_;
        if(view == null) {
            return null;
        }
        // Unchecked cast to whatever type the caller expects; if the id maps to a different widget
        // type, the ClassCastException surfaces at the caller's assignment, not here.
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to supply a view. Whatever it returns is kept as the
        // root that all id lookups search.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Fallback inflation with attachToRoot false, because the fragment manager attaches the
        // returned view to the container itself.
        if (contentView_ == null) {contentView_ =inflater.inflate(R.layout.fragment_lot_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first while the fields still hold views, and only then are
        // the references dropped.
        super.onDestroyView();
        // Dropping the root and every bound view lets the old hierarchy be garbage collected while
        // the fragment object survives, for example on the back stack. Code that runs after this
        // point sees null in all of these fields until the next onViewCreated binds them again.
        contentView_ = null;
        promotionalBanner = null;
        promotionalIcon = null;
        promotionalText = null;
        actionBar = null;
        mainAppBarLayout = null;
        prevNextBottomSpace = null;
        mainLinearLayout = null;
        bannedLotLayout = null;
        bannedButtonView = null;
        setMaxBidView = null;
        currentBidLayout = null;
        currentBid = null;
        currentBidCount = null;
        notifyMeCheckIcon = null;
        notifyMeBellIcon = null;
        notifyMeButtonText = null;
        notifyMeBannerTitle = null;
        notifyMeBannerSubTitle = null;
        notifyMeCheckIconReplica = null;
        notifyMeBellIconReplica = null;
        notifyMeButtonTextReplica = null;
        notifyMeBannerTitleReplica = null;
        notifyMeBannerSubTitleReplica = null;
        appBarLayout = null;
        previousNextLayout = null;
        notifyMeButton = null;
        bannerTopSpaceForPrevNextSection = null;
        notifyMeBannerLayout = null;
        notifyMeBannerReplicaLayout = null;
        soldPriceLayout = null;
        soldPriceTextView = null;
        soldPriceBidStatus = null;
        soldSubscribeToViewPriceLayout = null;
        passedText = null;
        soldLoginToViewPriceLayout = null;
        registerNowLayout = null;
        vipLayout = null;
        catalogLotsRecyclerView = null;
        similarLotsRecyclerView = null;
        moreByArtistRecyclerView = null;
        similarLotsTextView = null;
        moreByArtistTextView = null;
        rootLayout = null;
        bottomPinnedLayout = null;
        previousLotLayout = null;
        nextLotLayout = null;
        previousProgressBar = null;
        nextProgressBar = null;
        calendarIcon = null;
        kycStatusLayout = null;
        verificationStatusText = null;
        progressBar = null;
        approvalStatusBottomView = null;
        approvalStatusView = null;
        lotTitle = null;
        lotDateTimeLayout = null;
        lotDate = null;
        lotDateStatus = null;
        auctionTypeIcon = null;
        startingBidLayout = null;
        startingBidText = null;
        startingBidValue = null;
        localizedAmount = null;
        yourMaxBidLayout = null;
        yourMaxBidText = null;
        yourMaxBidValue = null;
        bidStatusTextView = null;
        paidViewInvoiceLayout = null;
        paidViewInvoiceTextView = null;
        invoicePaymentStatus = null;
        preparingInvoiceToolTip = null;
        estimateLayout = null;
        estimateValue = null;
        imageViewPager = null;
        viewPagerWithIndicatorLayout = null;
        title = null;
        liveLotTitleLayout = null;
        liveLotTitle = null;
        lotsAwayTextView = null;
        liveNowText = null;
        fitScreenToggleButton = null;
        favoriteButton = null;
        back = null;
        liveBackButton = null;
        invaluableLogo = null;
        setMaxBidButton = null;
        reserveMetTextView = null;
        enterLiveAuction = null;
        centerContentDividerBottom = null;
        centerContentDividerTop = null;
        auctionIsLiveBidNowLayout = null;
        auctionIsLiveBidNow = null;
        onTheBlockEnterLiveAuction = null;
        onTheBlockLayout = null;
        paymentShippingTermsLayout = null;
        acceptOnlinePaymentLayout = null;
        visa = null;
        discover = null;
        amEx = null;
        master = null;
        paymentMethodsText = null;
        shippingLayout = null;
        shippingText = null;
        viewShippingPaymentInfoLayout = null;
        viewAuctionTermsLayout = null;
        descriptionLayout = null;
        descriptionTextView = null;
        expandLotDetailsLayout = null;
        lotTitleArtistTextView = null;
        catalogTitle = null;
        catalogDateLocation = null;
        catalogTypeIcon = null;
        catalogDate = null;
        lotStatusLayout = null;
        lotStatusTextView = null;
        lotStatusIcon = null;
        swipeRefreshLayout = null;
        nestedScrollView = null;
        shareLotButton = null;
        bpParityLayout = null;
        contactSellerBidLimitText = null;
        auctioneerLayout = null;
        auctioneerImage = null;
        reviewCountText = null;
        auctioneerName = null;
        sellerReviewsLayout = null;
        star1 = null;
        star2 = null;
        star3 = null;
        star4 = null;
        star5 = null;
        auctioneerAddress = null;
        vipBottomPinnedLayout = null;
        vipScheduleBidLayout = null;
        editScheduledBidLayout = null;
        vipStartingBidText = null;
        vipStartingBidValue = null;
        vipLocalizedAmount = null;
        scheduleBidConciergeButton = null;
        scheduleBidConciergeText = null;
        scheduledDateTextView = null;
        lcbHighBidderBadgeLayout = null;
        lbcBidStatus = null;
        vipConciergeBidPreviewBadge = null;
        lcbMaxBid = null;
        scrollableLotNumber = null;
        scrollableLotNumberContainer = null;
        invaluableGuaranteeLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated runs before the notifier fires, so at that moment the view
        // fields are still unbound: null after a destroyed view, and unset on first creation.
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on each registered listener, which binds fields, attaches
        // listeners and calls initViews for the newly created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment; arguments set on the builder become the fragment's
     * arguments in build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast of the stored object; returns null when no bean was put for this class.
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // Overwrites any bean already stored under the same class key.
        beans_.put(beanClass, bean);
    }

    /**
     * Obtains the preferences and each service through getInstance_ with the hosting activity, so
     * the fragment must already be attached when onCreate calls this. The listener registration
     * here depends on onCreate having installed onViewChangedNotifier_ first.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
        // Registers this fragment with the notifier that is current at this moment, which is
        // onViewChangedNotifier_ because onCreate swapped it in just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
        asyncService = InvaluableAsyncService_.getInstance_(getActivity());
        subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
        pendingActionService = PendingActionService_.getInstance_(getActivity());
        service = InvaluableService_.getInstance_(getActivity());
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup below searches the current root view; an id absent from the inflated layout
        // leaves the corresponding field null, and later code must tolerate that.
        promotionalBanner = hasViews.internalFindViewById(R.id.promotional_banner);
        promotionalIcon = hasViews.internalFindViewById(R.id.promotional_icon);
        promotionalText = hasViews.internalFindViewById(R.id.promotional_text);
        actionBar = hasViews.internalFindViewById(R.id.action_bar);
        mainAppBarLayout = hasViews.internalFindViewById(R.id.main_app_bar_layout);
        // The field named prevNextBottomSpace is bound to the view whose id is space.
        prevNextBottomSpace = hasViews.internalFindViewById(R.id.space);
        mainLinearLayout = hasViews.internalFindViewById(R.id.main_linear_layout);
        bannedLotLayout = hasViews.internalFindViewById(R.id.banned_lot_layout);
        bannedButtonView = hasViews.internalFindViewById(R.id.banned_button_view);
        setMaxBidView = hasViews.internalFindViewById(R.id.set_max_bid_view);
        currentBidLayout = hasViews.internalFindViewById(R.id.current_bid_layout);
        currentBid = hasViews.internalFindViewById(R.id.current_bid);
        currentBidCount = hasViews.internalFindViewById(R.id.current_bid_count);
        notifyMeCheckIcon = hasViews.internalFindViewById(R.id.notify_me_check_icon);
        notifyMeBellIcon = hasViews.internalFindViewById(R.id.notify_me_bell_icon);
        notifyMeButtonText = hasViews.internalFindViewById(R.id.notify_me_button_text);
        notifyMeBannerTitle = hasViews.internalFindViewById(R.id.notify_me_banner_title);
        notifyMeBannerSubTitle = hasViews.internalFindViewById(R.id.notify_me_banner_sub_title);
        notifyMeCheckIconReplica = hasViews.internalFindViewById(R.id.notify_me_check_icon_replica);
        notifyMeBellIconReplica = hasViews.internalFindViewById(R.id.notify_me_bell_icon_replica);
        notifyMeButtonTextReplica = hasViews.internalFindViewById(R.id.notify_me_button_text_replica);
        notifyMeBannerTitleReplica = hasViews.internalFindViewById(R.id.notify_me_banner_title_replica);
        notifyMeBannerSubTitleReplica = hasViews.internalFindViewById(R.id.notify_me_banner_sub_title_replica);
        appBarLayout = hasViews.internalFindViewById(R.id.app_bar_layout);
        previousNextLayout = hasViews.internalFindViewById(R.id.previous_next_layout);
        notifyMeButton = hasViews.internalFindViewById(R.id.notify_me_button);
        bannerTopSpaceForPrevNextSection = hasViews.internalFindViewById(R.id.prev_next_banner_space);
        notifyMeBannerLayout = hasViews.internalFindViewById(R.id.notify_me_banner);
        notifyMeBannerReplicaLayout = hasViews.internalFindViewById(R.id.notify_me_banner_replica);
        soldPriceLayout = hasViews.internalFindViewById(R.id.sold_price_layout);
        soldPriceTextView = hasViews.internalFindViewById(R.id.sold_price_text);
        soldPriceBidStatus = hasViews.internalFindViewById(R.id.sold_price_bid_status);
        soldSubscribeToViewPriceLayout = hasViews.internalFindViewById(R.id.sold_subscribe_to_view_sale_price);
        passedText = hasViews.internalFindViewById(R.id.passed);
        soldLoginToViewPriceLayout = hasViews.internalFindViewById(R.id.sold_login_to_view_sale_price);
        registerNowLayout = hasViews.internalFindViewById(R.id.register_now_layout);
        vipLayout = hasViews.internalFindViewById(R.id.vip);
        catalogLotsRecyclerView = hasViews.internalFindViewById(R.id.catalog_lots_recycler_view);
        similarLotsRecyclerView = hasViews.internalFindViewById(R.id.similar_lots_recycler_view);
        moreByArtistRecyclerView = hasViews.internalFindViewById(R.id.more_by_artist_recycler_view);
        similarLotsTextView = hasViews.internalFindViewById(R.id.similar_lots_title);
        moreByArtistTextView = hasViews.internalFindViewById(R.id.more_by_artist_title);
        rootLayout = hasViews.internalFindViewById(R.id.main_content);
        bottomPinnedLayout = hasViews.internalFindViewById(R.id.bottom_pinned_layout);
        previousLotLayout = hasViews.internalFindViewById(R.id.previous_lot_layout);
        nextLotLayout = hasViews.internalFindViewById(R.id.next_lot_layout);
        previousProgressBar = hasViews.internalFindViewById(R.id.prev_progress_bar);
        nextProgressBar = hasViews.internalFindViewById(R.id.next_progress_bar);
        calendarIcon = hasViews.internalFindViewById(R.id.add_to_calendar);
        kycStatusLayout = hasViews.internalFindViewById(R.id.kyc_status);
        verificationStatusText = hasViews.internalFindViewById(R.id.kyc_verification_fail_text);
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        approvalStatusBottomView = hasViews.internalFindViewById(R.id.approval_status_bottom);
        approvalStatusView = hasViews.internalFindViewById(R.id.approval_status);
        lotTitle = hasViews.internalFindViewById(R.id.lot_title);
        lotDateTimeLayout = hasViews.internalFindViewById(R.id.lot_date_time);
        lotDate = hasViews.internalFindViewById(R.id.lot_date);
        lotDateStatus = hasViews.internalFindViewById(R.id.lot_date_status);
        auctionTypeIcon = hasViews.internalFindViewById(R.id.auction_type_icon);
        startingBidLayout = hasViews.internalFindViewById(R.id.starting_bid_layout);
        startingBidText = hasViews.internalFindViewById(R.id.starting_bid_text);
        startingBidValue = hasViews.internalFindViewById(R.id.starting_bid_value);
        localizedAmount = hasViews.internalFindViewById(R.id.localized_amount);
        yourMaxBidLayout = hasViews.internalFindViewById(R.id.your_max_bid_layout);
        yourMaxBidText = hasViews.internalFindViewById(R.id.your_max_bid_text);
        yourMaxBidValue = hasViews.internalFindViewById(R.id.your_max_bid_value);
        bidStatusTextView = hasViews.internalFindViewById(R.id.bid_status);
        paidViewInvoiceLayout = hasViews.internalFindViewById(R.id.paid_view_invoice_layout);
        paidViewInvoiceTextView = hasViews.internalFindViewById(R.id.paid_view_invoice);
        invoicePaymentStatus = hasViews.internalFindViewById(R.id.invoice_status);
        preparingInvoiceToolTip = hasViews.internalFindViewById(R.id.preparing_invoice_tip);
        estimateLayout = hasViews.internalFindViewById(R.id.estimate_layout);
        estimateValue = hasViews.internalFindViewById(R.id.estimate_value);
        imageViewPager = hasViews.internalFindViewById(R.id.view_pager);
        viewPagerWithIndicatorLayout = hasViews.internalFindViewById(R.id.view_pager_with_indicator);
        title = hasViews.internalFindViewById(R.id.title);
        liveLotTitleLayout = hasViews.internalFindViewById(R.id.live_lot_title_layout);
        liveLotTitle = hasViews.internalFindViewById(R.id.live_lot_title);
        lotsAwayTextView = hasViews.internalFindViewById(R.id.lots_away);
        liveNowText = hasViews.internalFindViewById(R.id.live_now_text);
        fitScreenToggleButton = hasViews.internalFindViewById(R.id.fit_screen_toggle);
        favoriteButton = hasViews.internalFindViewById(R.id.favorite_button);
        back = hasViews.internalFindViewById(R.id.back);
        liveBackButton = hasViews.internalFindViewById(R.id.live_back);
        invaluableLogo = hasViews.internalFindViewById(R.id.invaluable_logo);
        setMaxBidButton = hasViews.internalFindViewById(R.id.set_max_bid_button);
        reserveMetTextView = hasViews.internalFindViewById(R.id.reserve_met);
        enterLiveAuction = hasViews.internalFindViewById(R.id.enter_live_auction);
        centerContentDividerBottom = hasViews.internalFindViewById(R.id.center_content_divider_bottom);
        centerContentDividerTop = hasViews.internalFindViewById(R.id.center_content_divider_top);
        auctionIsLiveBidNowLayout = hasViews.internalFindViewById(R.id.auction_is_live_bid_now_layout);
        auctionIsLiveBidNow = hasViews.internalFindViewById(R.id.auction_is_live_bid_now);
        onTheBlockEnterLiveAuction = hasViews.internalFindViewById(R.id.on_the_block_enter_live_auction);
        onTheBlockLayout = hasViews.internalFindViewById(R.id.on_the_block_layout);
        paymentShippingTermsLayout = hasViews.internalFindViewById(R.id.payment_shipping_terms_layout);
        acceptOnlinePaymentLayout = hasViews.internalFindViewById(R.id.accept_online_payment_layout);
        visa = hasViews.internalFindViewById(R.id.visa);
        discover = hasViews.internalFindViewById(R.id.discover);
        amEx = hasViews.internalFindViewById(R.id.amex);
        master = hasViews.internalFindViewById(R.id.master);
        paymentMethodsText = hasViews.internalFindViewById(R.id.payment_methods);
        shippingLayout = hasViews.internalFindViewById(R.id.shipping_layout);
        shippingText = hasViews.internalFindViewById(R.id.shipping_text);
        viewShippingPaymentInfoLayout = hasViews.internalFindViewById(R.id.view_shipping_payment_info);
        viewAuctionTermsLayout = hasViews.internalFindViewById(R.id.view_auction_terms);
        descriptionLayout = hasViews.internalFindViewById(R.id.description_layout);
        descriptionTextView = hasViews.internalFindViewById(R.id.lot_description);
        expandLotDetailsLayout = hasViews.internalFindViewById(R.id.lot_details_read_more);
        lotTitleArtistTextView = hasViews.internalFindViewById(R.id.lot_title_artist);
        catalogTitle = hasViews.internalFindViewById(R.id.catalog_title);
        catalogDateLocation = hasViews.internalFindViewById(R.id.catalog_date);
        catalogTypeIcon = hasViews.internalFindViewById(R.id.catalog_type_icon);
        lotStatusLayout = hasViews.internalFindViewById(R.id.lot_status);
        lotStatusTextView = hasViews.internalFindViewById(R.id.lot_status_message);
        lotStatusIcon = hasViews.internalFindViewById(R.id.lot_status_icon);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipe_to_refresh);
        nestedScrollView = hasViews.internalFindViewById(R.id.nested_scroll_view);
        shareLotButton = hasViews.internalFindViewById(R.id.share_lot);
        bpParityLayout = hasViews.internalFindViewById(R.id.bp_parity_layout);
        contactSellerBidLimitText = hasViews.internalFindViewById(R.id.contact_seller_bid_limit);
        auctioneerLayout = hasViews.internalFindViewById(R.id.auctioneer_layout);
        auctioneerImage = hasViews.internalFindViewById(R.id.auctioneer_image);
        reviewCountText = hasViews.internalFindViewById(R.id.review_count);
        auctioneerName = hasViews.internalFindViewById(R.id.auctioneer_name);
        sellerReviewsLayout = hasViews.internalFindViewById(R.id.seller_reviews);
        star1 = hasViews.internalFindViewById(R.id.star_1);
        star2 = hasViews.internalFindViewById(R.id.star_2);
        star3 = hasViews.internalFindViewById(R.id.star_3);
        star4 = hasViews.internalFindViewById(R.id.star_4);
        star5 = hasViews.internalFindViewById(R.id.star_5);
        auctioneerAddress = hasViews.internalFindViewById(R.id.auctioneer_address);
        vipBottomPinnedLayout = hasViews.internalFindViewById(R.id.vip_bottom_pinned_layout);
        vipScheduleBidLayout = hasViews.internalFindViewById(R.id.vip_schedule_bid_layout);
        editScheduledBidLayout = hasViews.internalFindViewById(R.id.vip_edit_bid_layout);
        vipStartingBidText = hasViews.internalFindViewById(R.id.vip_starting_bid_text);
        vipStartingBidValue = hasViews.internalFindViewById(R.id.vip_starting_bid_value);
        vipLocalizedAmount = hasViews.internalFindViewById(R.id.vip_localized_amount);
        scheduleBidConciergeButton = hasViews.internalFindViewById(R.id.schedule_bid_concierge);
        scheduleBidConciergeText = hasViews.internalFindViewById(R.id.schedule_bid_concierge_text);
        scheduledDateTextView = hasViews.internalFindViewById(R.id.schedule_details_date);
        lcbHighBidderBadgeLayout = hasViews.internalFindViewById(R.id.lcb_high_bidder_bid_badge);
        lbcBidStatus = hasViews.internalFindViewById(R.id.lcb_bid_status);
        vipConciergeBidPreviewBadge = hasViews.internalFindViewById(R.id.schedule_concierge_bid_preview_badge);
        lcbMaxBid = hasViews.internalFindViewById(R.id.vip_max_bid);
        scrollableLotNumber = hasViews.internalFindViewById(R.id.scrollable_lot_number);
        scrollableLotNumberContainer = hasViews.internalFindViewById(R.id.scrollable_lot_number_container);
        invaluableGuaranteeLayout = hasViews.internalFindViewById(R.id.invaluable_guarantee_layout);
        // These views only receive click handlers and are not kept in fields, so onDestroyView has
        // nothing of theirs to clear.
        View editScheduledBidView = hasViews.internalFindViewById(R.id.vip_edit_scheduled_bid);
        View viewAuctioneerProfileView = hasViews.internalFindViewById(R.id.view_auctioneer_profile);
        View contactAuctioneerView = hasViews.internalFindViewById(R.id.contact_auctioneer);
        View getVerifiedTextView = hasViews.internalFindViewById(R.id.get_verified_text);
        View getVerifiedIconView = hasViews.internalFindViewById(R.id.get_verified_icon);
        View closeKycPendingMessageView = hasViews.internalFindViewById(R.id.close_kyc_pending_message);
        View viewFullCatalogView = hasViews.internalFindViewById(R.id.view_full_catalog);
        View vipSetMaxBidButtonView = hasViews.internalFindViewById(R.id.vip_set_max_bid_button);
        View registerNowView = hasViews.internalFindViewById(R.id.register_now);
        // Every listener below follows the same pattern: attach only if the view exists in this
        // layout, record the click through HeapInternal, then delegate to the matching parent
        // method. A missing view simply gets no handler instead of causing a NullPointerException.
        if (invaluableGuaranteeLayout != null) {
            invaluableGuaranteeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.showPromiseAlert();
                }
            });
        }
        // Clicks on the concierge bid preview badge open the preview through vipPreview.
        if (vipConciergeBidPreviewBadge != null) {
            vipConciergeBidPreviewBadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.vipPreview();
                }
            });
        }
        if (scheduleBidConciergeButton != null) {
            scheduleBidConciergeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.scheduleBidConcierge();
                }
            });
        }
        // The edit control found by vip_edit_scheduled_bid is held only locally;
        // editScheduledBidLayout, bound above from a different id, gets no click handler here.
        if (editScheduledBidView != null) {
            editScheduledBidView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.editScheduledBid();
                }
            });
        }
        if (viewShippingPaymentInfoLayout != null) {
            viewShippingPaymentInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.showShippingInfo();
                }
            });
        }
        if (viewAuctionTermsLayout != null) {
            viewAuctionTermsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.showAuctionTerms();
                }
            });
        }
        if (viewAuctioneerProfileView != null) {
            viewAuctioneerProfileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.showSellerPage();
                }
            });
        }
        if (contactAuctioneerView != null) {
            contactAuctioneerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.contactAuctioneer();
                }
            });
        }
        // Previous and next lot navigation are attached to their layouts, not to the progress bars
        // inside them, so taps anywhere on a layout trigger navigation.
        if (previousLotLayout != null) {
            previousLotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.showPreviousLot();
                }
            });
        }
        if (nextLotLayout != null) {
            nextLotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.showNextLot();
                }
            });
        }
        // The verification text and the icon in the next block both call getVerified, so either
        // tap starts the same flow.
        if (getVerifiedTextView != null) {
            getVerifiedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.getVerified();
                }
            });
        }
        if (getVerifiedIconView != null) {
            getVerifiedIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.getVerified();
                }
            });
        }
        // Closing the KYC pending message only hides the status layout through
        // hideKycStatusLayout; it does not change the verification state shown elsewhere.
        if (closeKycPendingMessageView != null) {
            closeKycPendingMessageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.hideKycStatusLayout();
                }
            });
        }
        if (shareLotButton != null) {
            shareLotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.shareLot();
                }
            });
        }
        if (viewFullCatalogView != null) {
            viewFullCatalogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.showCatalogDetail();
                }
            });
        }
        // The regular and VIP set max bid buttons both route to setMaxBid; any branching between
        // the two cases has to happen inside that method.
        if (setMaxBidButton != null) {
            setMaxBidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.setMaxBid();
                }
            });
        }
        if (vipSetMaxBidButtonView != null) {
            vipSetMaxBidButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.setMaxBid();
                }
            });
        }
        // The on-the-block button and the main enter live auction button both call
        // enterLiveAuction.
        if (onTheBlockEnterLiveAuction != null) {
            onTheBlockEnterLiveAuction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.enterLiveAuction();
                }
            });
        }
        if (enterLiveAuction != null) {
            enterLiveAuction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.enterLiveAuction();
                }
            });
        }
        if (notifyMeButton != null) {
            notifyMeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.notifyUser();
                }
            });
        }
        if (calendarIcon != null) {
            calendarIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.checkForCalendarPermissions();
                }
            });
        }
        // Tapping the promotional banner opens the bottom sheet; its icon and text are bound as
        // fields but have no handlers of their own.
        if (promotionalBanner != null) {
            promotionalBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.showBottomSheet();
                }
            });
        }
        if (registerNowView != null) {
            registerNowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.registerNow();
                }
            });
        }
        if (vipLayout != null) {
            vipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.showVipAlert();
                }
            });
        }
        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.watchItem();
                }
            });
        }
        if (preparingInvoiceToolTip != null) {
            preparingInvoiceToolTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.showPreparingInvoiceAlert();
                }
            });
        }
        if (paidViewInvoiceTextView != null) {
            paidViewInvoiceTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.viewInvoice();
                }
            });
        }
        if (expandLotDetailsLayout != null) {
            expandLotDetailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.readMoreLotDetails();
                }
            });
        }
        // The fit screen toggle is the only view here with both a click and a long-click handler.
        if (fitScreenToggleButton != null) {
            fitScreenToggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.fitScreenToggled();
                }
            });
            // The long-click handler returns true to consume the event, so a long press does not
            // also deliver a normal click afterwards. Unlike the click handlers, it does not call
            // the HeapInternal capture.
            fitScreenToggleButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LotDetailFragment_.this.fitScreenToggleLongClick();
                    return true;
                }
            });
        }
        // The regular and live back buttons both call back, so the two header variants behave the
        // same.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.back();
                }
            });
        }
        if (liveBackButton != null) {
            liveBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LotDetailFragment_.this.back();
                }
            });
        }
        // catalogDate becomes a second field for the same view as catalogDateLocation, so a change
        // made through either field affects one widget. onDestroyView clears both.
        catalogDate = catalogDateLocation;
        // initViews runs last, after every field is bound and every listener attached, so it can
        // rely on both.
        initViews();
    }

    @Override
    protected void clearImageMemory() {
        // Hands the parent's implementation to the main-thread executor with a zero delay, so a
        // caller on any thread still has the image memory cleared on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LotDetailFragment_.super.clearImageMemory();
            }
        } 
        , 0L);
    }

    @Override
    protected void clearImageCache() {
        // Runs the parent's cache cleanup on a background executor with no delay, keeping that
        // work off the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The call is made through LotDetailFragment_.super so the parent's body runs;
                    // calling the plain method would re-enter this override and schedule the work
                    // again.
                    LotDetailFragment_.super.clearImageCache();
                }
                catch (Throwable localThrowable) {
                    // Anything thrown, errors included, is passed to the process's default
                    // uncaught-exception handler with the current thread as the source, so a
                    // failure is reported there instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }

        }
        );
    }

    /**
     * Builder whose inherited argument methods fill args; build() turns those arguments into a
     * fresh fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LotDetailFragment> {


        @Override
        public LotDetailFragment build() {
            // Always creates the subclass, even though the declared return type is
            // LotDetailFragment, so the setup in onCreate and onViewChanged is in place.
            LotDetailFragment_ fragment_ = new LotDetailFragment_();
            // Hands over the builder's accumulated Bundle, which the fragment can read through
            // getArguments once it is created.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
