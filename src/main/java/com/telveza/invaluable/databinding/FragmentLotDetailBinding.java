/*
 * Builds the lot-detail screen's view tree, or wraps one that already exists, and exposes the
 * views it needs as typed, non-null fields so callers never search the tree themselves. Control
 * enters through either inflate overload, which inflates R.layout.fragment_lot_detail and passes
 * the root to bind, or through bind directly on an existing root. bind looks up each required ID
 * in a fixed order and stops at the first one that is absent, throwing with that ID's resource
 * name. Only when every lookup succeeds does it call the private constructor, which stores each
 * view once in a final field. The root must be a CoordinatorLayout, and it is reachable both
 * through getRoot and through the mainContent field.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.pagerwithindicator.ViewPagerWithIndicatorLayout;
import com.telveza.invaluable.widget.text.BidCountDownTextView;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.FontTextViewWithImages;
import com.telveza.invaluable.widget.text.MultiFontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentLotDetailBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the same object as mainContent, because bind
   * casts the single rootView argument for both. It is private, so outside code reaches it only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field from here down is final and set only by the constructor. Each one keeps
   * pointing at the view bind found under its ID for the whole life of the binding. Calling bind
   * again yields a new binding; it does not update this one.
   */
  @NonNull
  public final LinearLayout acceptOnlinePaymentLayout;

  /**
   * Declared as CardView, so bind casts the action_bar lookup to CardView. If the layout holds
   * another view class under that ID, bind fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final CardView actionBar;

  @NonNull
  public final AppCompatImageView addToCalendar;

  /**
   * amex and visa are separate LinearLayouts found under their own IDs, so showing or hiding one
   * has no effect on the other.
   */
  @NonNull
  public final LinearLayout amex;

  /**
   * One of two AppBarLayout fields. This one comes from R.id.app_bar_layout and mainAppBarLayout
   * from R.id.main_app_bar_layout, so they are distinct views and a setting on one does not carry
   * over to the other.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FontTextView approvalStatus;

  /**
   * A separate view from approvalStatus, found under its own ID, so any text shown in both places
   * has to be set on each.
   */
  @NonNull
  public final FontTextView approvalStatusBottom;

  @NonNull
  public final FontTextView auctionIsLiveBidNow;

  @NonNull
  public final LinearLayout auctionIsLiveBidNowLayout;

  @NonNull
  public final FontTextView auctionStatus;

  @NonNull
  public final AppCompatImageView auctionTypeIcon;

  @NonNull
  public final FontTextView auctioneerAddress;

  @NonNull
  public final AppCompatImageView auctioneerImage;

  @NonNull
  public final LinearLayout auctioneerLayout;

  @NonNull
  public final FontTextView auctioneerName;

  @NonNull
  public final AppCompatImageView back;

  /**
   * bannedButtonView and bannedLotLayout are two separately bound LinearLayouts; each needs its
   * own visibility change.
   */
  @NonNull
  public final LinearLayout bannedButtonView;

  @NonNull
  public final LinearLayout bannedLotLayout;

  @NonNull
  public final FontTextView bidStatus;

  /**
   * One of two bottom CardViews, the other being vipBottomPinnedLayout; each comes from its own
   * ID.
   */
  @NonNull
  public final CardView bottomPinnedLayout;

  /**
   * Despite the name, bind looks this up as a FontTextView. It is a text view, so no
   * child-container methods are available through this field.
   */
  @NonNull
  public final FontTextView bpParityLayout;

  @NonNull
  public final FontTextView catalogDate;

  /**
   * One of three RecyclerView fields, with moreByArtistRecyclerView and similarLotsRecyclerView.
   * Nothing here sets an adapter or layout manager on any of them, so those come from the layout
   * or from the caller.
   */
  @NonNull
  public final RecyclerView catalogLotsRecyclerView;

  @NonNull
  public final FontTextView catalogTitle;

  @NonNull
  public final AppCompatImageView catalogTypeIcon;

  /**
   * Declared only as View, so bind accepts any view class under this ID and checks nothing beyond
   * its presence. centerContentDividerTop is handled the same way.
   */
  @NonNull
  public final View centerContentDividerBottom;

  @NonNull
  public final View centerContentDividerTop;

  @NonNull
  public final AppCompatImageView closeKycPendingMessage;

  @NonNull
  public final UnderlinedFontTextView contactAuctioneer;

  @NonNull
  public final FontTextView contactSellerBidLimit;

  /**
   * A MultiFontTextView, like estimateValue, lotDateStatus, promotionalText and
   * scheduleDetailsDate, which bind casts to that class. It is not interchangeable with the plain
   * FontTextView fields.
   */
  @NonNull
  public final MultiFontTextView currentBid;

  @NonNull
  public final FontTextView currentBidCount;

  @NonNull
  public final LinearLayout currentBidLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout discover;

  /**
   * enterLiveAuction and onTheBlockEnterLiveAuction are distinct FontButtons with separate IDs, so
   * a click listener set on one does not reach the other.
   */
  @NonNull
  public final FontButton enterLiveAuction;

  @NonNull
  public final LinearLayout estimateLayout;

  @NonNull
  public final MultiFontTextView estimateValue;

  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final AppCompatImageView fitScreenToggle;

  @NonNull
  public final LinearLayout invaluableGuaranteeLayout;

  @NonNull
  public final AppCompatImageView invaluableLogo;

  @NonNull
  public final FontTextView invoiceStatus;

  @NonNull
  public final LinearLayout kycStatus;

  @NonNull
  public final FontTextViewWithImages kycVerificationFailText;

  @NonNull
  public final FontTextView lcbBidStatus;

  @NonNull
  public final LinearLayout lcbHighBidderBidBadge;

  @NonNull
  public final LinearLayout learnMore;

  @NonNull
  public final FontTextView learnMoreText;

  @NonNull
  public final AppCompatImageView liveBack;

  @NonNull
  public final FontTextView liveLotTitle;

  @NonNull
  public final LinearLayout liveLotTitleLayout;

  @NonNull
  public final FontTextView liveNow;

  /**
   * Bound as a LinearLayout although its name ends in Text, so this field offers no setText.
   */
  @NonNull
  public final LinearLayout liveNowText;

  /**
   * A separate view from vipLocalizedAmount. Code that shows an amount in both has to write it to
   * each field.
   */
  @NonNull
  public final FontTextView localizedAmount;

  @NonNull
  public final FontTextView lotDate;

  @NonNull
  public final MultiFontTextView lotDateStatus;

  /**
   * Held as a RelativeLayout, the class bind casts the lot_date_time lookup to.
   */
  @NonNull
  public final RelativeLayout lotDateTime;

  @NonNull
  public final FontTextView lotDescription;

  @NonNull
  public final LinearLayout lotDetailsReadMore;

  @NonNull
  public final LinearLayout lotStatus;

  @NonNull
  public final AppCompatImageView lotStatusIcon;

  @NonNull
  public final FontTextView lotStatusMessage;

  @NonNull
  public final FontTextView lotTitle;

  @NonNull
  public final FontTextView lotTitleArtist;

  @NonNull
  public final FontTextView lotsAway;

  /**
   * The second AppBarLayout. It is found by ID like the others, unlike mainContent, which is not
   * looked up at all.
   */
  @NonNull
  public final AppBarLayout mainAppBarLayout;

  /**
   * Holds the same reference as rootView. bind does not search for this view but casts the root
   * itself, because ViewBindings.findChildViewById only searches below the view it is given and
   * could never return the root.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final LinearLayout master;

  @NonNull
  public final RecyclerView moreByArtistRecyclerView;

  @NonNull
  public final FontTextView moreByArtistTitle;

  /**
   * The NestedScrollView under R.id.nested_scroll_view. Like every field here it is only located;
   * scrolling behaviour comes from the layout and the caller.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FontTextView netVerify;

  @NonNull
  public final LinearLayout nextLotLayout;

  /**
   * One of three ProgressBars, with prevProgressBar and progressBar. Each comes from its own ID,
   * so each has its own visibility.
   */
  @NonNull
  public final ProgressBar nextProgressBar;

  @NonNull
  public final LinearLayout notifyMeBanner;

  /**
   * Each notify-me view has a ...Replica counterpart found under its own ID, which makes each pair
   * two distinct views. Changing the text, icon or visibility of one leaves the other unchanged,
   * so a caller that wants both to agree must update both.
   */
  @NonNull
  public final LinearLayout notifyMeBannerReplica;

  @NonNull
  public final FontTextView notifyMeBannerSubTitle;

  @NonNull
  public final FontTextView notifyMeBannerSubTitleReplica;

  @NonNull
  public final FontTextView notifyMeBannerTitle;

  @NonNull
  public final FontTextView notifyMeBannerTitleReplica;

  @NonNull
  public final AppCompatImageView notifyMeBellIcon;

  @NonNull
  public final AppCompatImageView notifyMeBellIconReplica;

  @NonNull
  public final LinearLayout notifyMeButton;

  @NonNull
  public final LinearLayout notifyMeButtonReplica;

  @NonNull
  public final FontTextView notifyMeButtonText;

  @NonNull
  public final FontTextView notifyMeButtonTextReplica;

  @NonNull
  public final AppCompatImageView notifyMeCheckIcon;

  @NonNull
  public final AppCompatImageView notifyMeCheckIconReplica;

  @NonNull
  public final FontButton onTheBlockEnterLiveAuction;

  @NonNull
  public final LinearLayout onTheBlockLayout;

  @NonNull
  public final UnderlinedFontTextView paidViewInvoice;

  @NonNull
  public final LinearLayout paidViewInvoiceLayout;

  @NonNull
  public final FontTextView passed;

  @NonNull
  public final FontTextView paymentMethods;

  @NonNull
  public final LinearLayout paymentShippingTermsLayout;

  @NonNull
  public final AppCompatImageView preparingInvoiceTip;

  /**
   * A Space, like the space field. Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space prevNextBannerSpace;

  @NonNull
  public final ProgressBar prevProgressBar;

  @NonNull
  public final LinearLayout previousLotLayout;

  @NonNull
  public final LinearLayout previousNextLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as a RelativeLayout; promotionalIcon and promotionalText are bound as separate fields.
   */
  @NonNull
  public final RelativeLayout promotionalBanner;

  @NonNull
  public final AppCompatImageView promotionalIcon;

  @NonNull
  public final MultiFontTextView promotionalText;

  /**
   * registerNow is an UnderlinedFontTextView, while registerNowLayout is a LinearLayout under a
   * different ID; the two are not the same view.
   */
  @NonNull
  public final UnderlinedFontTextView registerNow;

  @NonNull
  public final LinearLayout registerNowLayout;

  @NonNull
  public final FontTextView reserveMet;

  @NonNull
  public final FontTextView reviewCount;

  @NonNull
  public final FontButton scheduleBidConcierge;

  @NonNull
  public final LinearLayout scheduleBidConciergeButtonOverlay;

  @NonNull
  public final FontTextView scheduleBidConciergeText;

  @NonNull
  public final LinearLayout scheduleConciergeBidPreviewBadge;

  @NonNull
  public final MultiFontTextView scheduleDetailsDate;

  @NonNull
  public final FontTextView scrollableLotNumber;

  /**
   * A CardView under its own ID, separate from scrollableLotNumber, which bind types as
   * FontTextView.
   */
  @NonNull
  public final CardView scrollableLotNumberContainer;

  @NonNull
  public final LinearLayout sellerReviews;

  /**
   * A separate button from vipSetMaxBidButton. Each needs its own listener.
   */
  @NonNull
  public final FontButton setMaxBidButton;

  @NonNull
  public final LinearLayout setMaxBidView;

  @NonNull
  public final AppCompatImageView shareLot;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final FontTextView shippingText;

  @NonNull
  public final RecyclerView similarLotsRecyclerView;

  @NonNull
  public final FontTextView similarLotsTitle;

  @NonNull
  public final FontTextView soldLoginToViewSalePrice;

  @NonNull
  public final FontTextView soldPriceBidStatus;

  @NonNull
  public final LinearLayout soldPriceLayout;

  @NonNull
  public final FontTextView soldPriceText;

  @NonNull
  public final FontTextView soldSubscribeToViewSalePrice;

  /**
   * Bound under the bare ID R.id.space.
   */
  @NonNull
  public final Space space;

  /**
   * star1 to star5 are five separate image views, found under R.id.star_1 through R.id.star_5 in
   * that order. They are not held in an array, so code that fills them by index must map each
   * index to its field itself.
   */
  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  @NonNull
  public final LinearLayout startingBidLayout;

  /**
   * startingBidText and startingBidValue are separate from vipStartingBidText and
   * vipStartingBidValue, each found under its own ID.
   */
  @NonNull
  public final FontTextView startingBidText;

  @NonNull
  public final FontTextView startingBidValue;

  /**
   * The SwipeRefreshLayout under R.id.swipe_to_refresh. Any refresh listener is set elsewhere,
   * since nothing in this class sets one.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final LinearLayout viewAuctionTerms;

  @NonNull
  public final UnderlinedFontTextView viewAuctioneerProfile;

  @NonNull
  public final LinearLayout viewFullCatalog;

  /**
   * Declared with the custom class ViewPagerWithIndicatorLayout, so the layout must use exactly
   * that class, or a subclass, under this ID, or the cast in bind fails.
   */
  @NonNull
  public final ViewPagerWithIndicatorLayout viewPagerWithIndicator;

  @NonNull
  public final LinearLayout viewShippingPaymentInfo;

  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final AppCompatImageView vipBidBadgeIcon;

  @NonNull
  public final FontTextView vipBidBadgeText;

  @NonNull
  public final CardView vipBottomPinnedLayout;

  @NonNull
  public final LinearLayout vipEditBidLayout;

  @NonNull
  public final FontButton vipEditScheduledBid;

  @NonNull
  public final FontTextView vipLocalizedAmount;

  /**
   * One of two BidCountDownTextView fields, the other being yourMaxBidValue. They come from
   * different IDs, so each must be set on its own.
   */
  @NonNull
  public final BidCountDownTextView vipMaxBid;

  @NonNull
  public final LinearLayout vipScheduleBidLayout;

  @NonNull
  public final FontButton vipSetMaxBidButton;

  @NonNull
  public final FontTextView vipStartingBidText;

  @NonNull
  public final FontTextView vipStartingBidValue;

  @NonNull
  public final LinearLayout visa;

  @NonNull
  public final LinearLayout yourMaxBidLayout;

  @NonNull
  public final FontTextView yourMaxBidText;

  @NonNull
  public final BidCountDownTextView yourMaxBidValue;

  /**
   * Private, so bind is the only way to build a binding, and every view it receives has already
   * passed bind's null check. The parameter order must match the argument list in bind exactly.
   * Long runs of neighbours share a type, such as the FontTextView and LinearLayout parameters, so
   * swapping two of them would still compile and would silently attach a field to the wrong view.
   */
  private FragmentLotDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout acceptOnlinePaymentLayout, @NonNull CardView actionBar,
      @NonNull AppCompatImageView addToCalendar, @NonNull LinearLayout amex,
      @NonNull AppBarLayout appBarLayout, @NonNull FontTextView approvalStatus,
      @NonNull FontTextView approvalStatusBottom, @NonNull FontTextView auctionIsLiveBidNow,
      @NonNull LinearLayout auctionIsLiveBidNowLayout, @NonNull FontTextView auctionStatus,
      @NonNull AppCompatImageView auctionTypeIcon, @NonNull FontTextView auctioneerAddress,
      @NonNull AppCompatImageView auctioneerImage, @NonNull LinearLayout auctioneerLayout,
      @NonNull FontTextView auctioneerName, @NonNull AppCompatImageView back,
      @NonNull LinearLayout bannedButtonView, @NonNull LinearLayout bannedLotLayout,
      @NonNull FontTextView bidStatus, @NonNull CardView bottomPinnedLayout,
      @NonNull FontTextView bpParityLayout, @NonNull FontTextView catalogDate,
      @NonNull RecyclerView catalogLotsRecyclerView, @NonNull FontTextView catalogTitle,
      @NonNull AppCompatImageView catalogTypeIcon, @NonNull View centerContentDividerBottom,
      @NonNull View centerContentDividerTop, @NonNull AppCompatImageView closeKycPendingMessage,
      @NonNull UnderlinedFontTextView contactAuctioneer,
      @NonNull FontTextView contactSellerBidLimit, @NonNull MultiFontTextView currentBid,
      @NonNull FontTextView currentBidCount, @NonNull LinearLayout currentBidLayout,
      @NonNull LinearLayout dateLayout, @NonNull LinearLayout descriptionLayout,
      @NonNull LinearLayout discover, @NonNull FontButton enterLiveAuction,
      @NonNull LinearLayout estimateLayout, @NonNull MultiFontTextView estimateValue,
      @NonNull AppCompatImageView favoriteButton, @NonNull AppCompatImageView fitScreenToggle,
      @NonNull LinearLayout invaluableGuaranteeLayout, @NonNull AppCompatImageView invaluableLogo,
      @NonNull FontTextView invoiceStatus, @NonNull LinearLayout kycStatus,
      @NonNull FontTextViewWithImages kycVerificationFailText,
      @NonNull FontTextView lcbBidStatus, @NonNull LinearLayout lcbHighBidderBidBadge,
      @NonNull LinearLayout learnMore, @NonNull FontTextView learnMoreText,
      @NonNull AppCompatImageView liveBack, @NonNull FontTextView liveLotTitle,
      @NonNull LinearLayout liveLotTitleLayout, @NonNull FontTextView liveNow,
      @NonNull LinearLayout liveNowText, @NonNull FontTextView localizedAmount,
      @NonNull FontTextView lotDate, @NonNull MultiFontTextView lotDateStatus,
      @NonNull RelativeLayout lotDateTime, @NonNull FontTextView lotDescription,
      @NonNull LinearLayout lotDetailsReadMore, @NonNull LinearLayout lotStatus,
      @NonNull AppCompatImageView lotStatusIcon, @NonNull FontTextView lotStatusMessage,
      @NonNull FontTextView lotTitle, @NonNull FontTextView lotTitleArtist,
      @NonNull FontTextView lotsAway, @NonNull AppBarLayout mainAppBarLayout,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout mainLinearLayout,
      @NonNull LinearLayout master, @NonNull RecyclerView moreByArtistRecyclerView,
      @NonNull FontTextView moreByArtistTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull FontTextView netVerify, @NonNull LinearLayout nextLotLayout,
      @NonNull ProgressBar nextProgressBar, @NonNull LinearLayout notifyMeBanner,
      @NonNull LinearLayout notifyMeBannerReplica,
      @NonNull FontTextView notifyMeBannerSubTitle,
      @NonNull FontTextView notifyMeBannerSubTitleReplica,
      @NonNull FontTextView notifyMeBannerTitle, @NonNull FontTextView notifyMeBannerTitleReplica,
      @NonNull AppCompatImageView notifyMeBellIcon,
      @NonNull AppCompatImageView notifyMeBellIconReplica, @NonNull LinearLayout notifyMeButton,
      @NonNull LinearLayout notifyMeButtonReplica, @NonNull FontTextView notifyMeButtonText,
      @NonNull FontTextView notifyMeButtonTextReplica,
      @NonNull AppCompatImageView notifyMeCheckIcon,
      @NonNull AppCompatImageView notifyMeCheckIconReplica,
      @NonNull FontButton onTheBlockEnterLiveAuction, @NonNull LinearLayout onTheBlockLayout,
      @NonNull UnderlinedFontTextView paidViewInvoice,
      @NonNull LinearLayout paidViewInvoiceLayout, @NonNull FontTextView passed,
      @NonNull FontTextView paymentMethods, @NonNull LinearLayout paymentShippingTermsLayout,
      @NonNull AppCompatImageView preparingInvoiceTip, @NonNull Space prevNextBannerSpace,
      @NonNull ProgressBar prevProgressBar, @NonNull LinearLayout previousLotLayout,
      @NonNull LinearLayout previousNextLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout promotionalBanner, @NonNull AppCompatImageView promotionalIcon,
      @NonNull MultiFontTextView promotionalText,
      @NonNull UnderlinedFontTextView registerNow,
      @NonNull LinearLayout registerNowLayout, @NonNull FontTextView reserveMet,
      @NonNull FontTextView reviewCount, @NonNull FontButton scheduleBidConcierge,
      @NonNull LinearLayout scheduleBidConciergeButtonOverlay,
      @NonNull FontTextView scheduleBidConciergeText,
      @NonNull LinearLayout scheduleConciergeBidPreviewBadge,
      @NonNull MultiFontTextView scheduleDetailsDate, @NonNull FontTextView scrollableLotNumber,
      @NonNull CardView scrollableLotNumberContainer, @NonNull LinearLayout sellerReviews,
      @NonNull FontButton setMaxBidButton, @NonNull LinearLayout setMaxBidView,
      @NonNull AppCompatImageView shareLot, @NonNull LinearLayout shippingLayout,
      @NonNull FontTextView shippingText, @NonNull RecyclerView similarLotsRecyclerView,
      @NonNull FontTextView similarLotsTitle, @NonNull FontTextView soldLoginToViewSalePrice,
      @NonNull FontTextView soldPriceBidStatus, @NonNull LinearLayout soldPriceLayout,
      @NonNull FontTextView soldPriceText, @NonNull FontTextView soldSubscribeToViewSalePrice,
      @NonNull Space space, @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star5, @NonNull LinearLayout startingBidLayout,
      @NonNull FontTextView startingBidText, @NonNull FontTextView startingBidValue,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull FontTextView title,
      @NonNull LinearLayout viewAuctionTerms,
      @NonNull UnderlinedFontTextView viewAuctioneerProfile,
      @NonNull LinearLayout viewFullCatalog,
      @NonNull ViewPagerWithIndicatorLayout viewPagerWithIndicator,
      @NonNull LinearLayout viewShippingPaymentInfo, @NonNull LinearLayout vip,
      @NonNull AppCompatImageView vipBidBadgeIcon, @NonNull FontTextView vipBidBadgeText,
      @NonNull CardView vipBottomPinnedLayout, @NonNull LinearLayout vipEditBidLayout,
      @NonNull FontButton vipEditScheduledBid, @NonNull FontTextView vipLocalizedAmount,
      @NonNull BidCountDownTextView vipMaxBid, @NonNull LinearLayout vipScheduleBidLayout,
      @NonNull FontButton vipSetMaxBidButton, @NonNull FontTextView vipStartingBidText,
      @NonNull FontTextView vipStartingBidValue, @NonNull LinearLayout visa,
      @NonNull LinearLayout yourMaxBidLayout, @NonNull FontTextView yourMaxBidText,
      @NonNull BidCountDownTextView yourMaxBidValue) {
    // The assignments copy each parameter into the field of the same name. There are no null
    // checks here, because bind has already rejected nulls.
    this.rootView = rootView;
    this.acceptOnlinePaymentLayout = acceptOnlinePaymentLayout;
    this.actionBar = actionBar;
    this.addToCalendar = addToCalendar;
    this.amex = amex;
    this.appBarLayout = appBarLayout;
    this.approvalStatus = approvalStatus;
    this.approvalStatusBottom = approvalStatusBottom;
    this.auctionIsLiveBidNow = auctionIsLiveBidNow;
    this.auctionIsLiveBidNowLayout = auctionIsLiveBidNowLayout;
    this.auctionStatus = auctionStatus;
    this.auctionTypeIcon = auctionTypeIcon;
    this.auctioneerAddress = auctioneerAddress;
    this.auctioneerImage = auctioneerImage;
    this.auctioneerLayout = auctioneerLayout;
    this.auctioneerName = auctioneerName;
    this.back = back;
    this.bannedButtonView = bannedButtonView;
    this.bannedLotLayout = bannedLotLayout;
    this.bidStatus = bidStatus;
    this.bottomPinnedLayout = bottomPinnedLayout;
    this.bpParityLayout = bpParityLayout;
    this.catalogDate = catalogDate;
    this.catalogLotsRecyclerView = catalogLotsRecyclerView;
    this.catalogTitle = catalogTitle;
    this.catalogTypeIcon = catalogTypeIcon;
    this.centerContentDividerBottom = centerContentDividerBottom;
    this.centerContentDividerTop = centerContentDividerTop;
    this.closeKycPendingMessage = closeKycPendingMessage;
    this.contactAuctioneer = contactAuctioneer;
    this.contactSellerBidLimit = contactSellerBidLimit;
    this.currentBid = currentBid;
    this.currentBidCount = currentBidCount;
    this.currentBidLayout = currentBidLayout;
    this.dateLayout = dateLayout;
    this.descriptionLayout = descriptionLayout;
    this.discover = discover;
    this.enterLiveAuction = enterLiveAuction;
    this.estimateLayout = estimateLayout;
    this.estimateValue = estimateValue;
    this.favoriteButton = favoriteButton;
    this.fitScreenToggle = fitScreenToggle;
    this.invaluableGuaranteeLayout = invaluableGuaranteeLayout;
    this.invaluableLogo = invaluableLogo;
    this.invoiceStatus = invoiceStatus;
    this.kycStatus = kycStatus;
    this.kycVerificationFailText = kycVerificationFailText;
    this.lcbBidStatus = lcbBidStatus;
    this.lcbHighBidderBidBadge = lcbHighBidderBidBadge;
    this.learnMore = learnMore;
    this.learnMoreText = learnMoreText;
    this.liveBack = liveBack;
    this.liveLotTitle = liveLotTitle;
    this.liveLotTitleLayout = liveLotTitleLayout;
    this.liveNow = liveNow;
    this.liveNowText = liveNowText;
    this.localizedAmount = localizedAmount;
    this.lotDate = lotDate;
    this.lotDateStatus = lotDateStatus;
    this.lotDateTime = lotDateTime;
    this.lotDescription = lotDescription;
    this.lotDetailsReadMore = lotDetailsReadMore;
    this.lotStatus = lotStatus;
    this.lotStatusIcon = lotStatusIcon;
    this.lotStatusMessage = lotStatusMessage;
    this.lotTitle = lotTitle;
    this.lotTitleArtist = lotTitleArtist;
    this.lotsAway = lotsAway;
    this.mainAppBarLayout = mainAppBarLayout;
    // Receives the same reference as rootView, since bind passes the cast root for both of these
    // arguments.
    this.mainContent = mainContent;
    this.mainLinearLayout = mainLinearLayout;
    this.master = master;
    this.moreByArtistRecyclerView = moreByArtistRecyclerView;
    this.moreByArtistTitle = moreByArtistTitle;
    this.nestedScrollView = nestedScrollView;
    this.netVerify = netVerify;
    this.nextLotLayout = nextLotLayout;
    this.nextProgressBar = nextProgressBar;
    this.notifyMeBanner = notifyMeBanner;
    this.notifyMeBannerReplica = notifyMeBannerReplica;
    this.notifyMeBannerSubTitle = notifyMeBannerSubTitle;
    this.notifyMeBannerSubTitleReplica = notifyMeBannerSubTitleReplica;
    this.notifyMeBannerTitle = notifyMeBannerTitle;
    this.notifyMeBannerTitleReplica = notifyMeBannerTitleReplica;
    this.notifyMeBellIcon = notifyMeBellIcon;
    this.notifyMeBellIconReplica = notifyMeBellIconReplica;
    this.notifyMeButton = notifyMeButton;
    this.notifyMeButtonReplica = notifyMeButtonReplica;
    this.notifyMeButtonText = notifyMeButtonText;
    this.notifyMeButtonTextReplica = notifyMeButtonTextReplica;
    this.notifyMeCheckIcon = notifyMeCheckIcon;
    this.notifyMeCheckIconReplica = notifyMeCheckIconReplica;
    this.onTheBlockEnterLiveAuction = onTheBlockEnterLiveAuction;
    this.onTheBlockLayout = onTheBlockLayout;
    this.paidViewInvoice = paidViewInvoice;
    this.paidViewInvoiceLayout = paidViewInvoiceLayout;
    this.passed = passed;
    this.paymentMethods = paymentMethods;
    this.paymentShippingTermsLayout = paymentShippingTermsLayout;
    this.preparingInvoiceTip = preparingInvoiceTip;
    this.prevNextBannerSpace = prevNextBannerSpace;
    this.prevProgressBar = prevProgressBar;
    this.previousLotLayout = previousLotLayout;
    this.previousNextLayout = previousNextLayout;
    this.progressBar = progressBar;
    this.promotionalBanner = promotionalBanner;
    this.promotionalIcon = promotionalIcon;
    this.promotionalText = promotionalText;
    this.registerNow = registerNow;
    this.registerNowLayout = registerNowLayout;
    this.reserveMet = reserveMet;
    this.reviewCount = reviewCount;
    this.scheduleBidConcierge = scheduleBidConcierge;
    this.scheduleBidConciergeButtonOverlay = scheduleBidConciergeButtonOverlay;
    this.scheduleBidConciergeText = scheduleBidConciergeText;
    this.scheduleConciergeBidPreviewBadge = scheduleConciergeBidPreviewBadge;
    this.scheduleDetailsDate = scheduleDetailsDate;
    this.scrollableLotNumber = scrollableLotNumber;
    this.scrollableLotNumberContainer = scrollableLotNumberContainer;
    this.sellerReviews = sellerReviews;
    this.setMaxBidButton = setMaxBidButton;
    this.setMaxBidView = setMaxBidView;
    this.shareLot = shareLot;
    this.shippingLayout = shippingLayout;
    this.shippingText = shippingText;
    this.similarLotsRecyclerView = similarLotsRecyclerView;
    this.similarLotsTitle = similarLotsTitle;
    this.soldLoginToViewSalePrice = soldLoginToViewSalePrice;
    this.soldPriceBidStatus = soldPriceBidStatus;
    this.soldPriceLayout = soldPriceLayout;
    this.soldPriceText = soldPriceText;
    this.soldSubscribeToViewSalePrice = soldSubscribeToViewSalePrice;
    this.space = space;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.startingBidLayout = startingBidLayout;
    this.startingBidText = startingBidText;
    this.startingBidValue = startingBidValue;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
    this.viewAuctionTerms = viewAuctionTerms;
    this.viewAuctioneerProfile = viewAuctioneerProfile;
    this.viewFullCatalog = viewFullCatalog;
    this.viewPagerWithIndicator = viewPagerWithIndicator;
    this.viewShippingPaymentInfo = viewShippingPaymentInfo;
    this.vip = vip;
    this.vipBidBadgeIcon = vipBidBadgeIcon;
    this.vipBidBadgeText = vipBidBadgeText;
    this.vipBottomPinnedLayout = vipBottomPinnedLayout;
    this.vipEditBidLayout = vipEditBidLayout;
    this.vipEditScheduledBid = vipEditScheduledBid;
    this.vipLocalizedAmount = vipLocalizedAmount;
    this.vipMaxBid = vipMaxBid;
    this.vipScheduleBidLayout = vipScheduleBidLayout;
    this.vipSetMaxBidButton = vipSetMaxBidButton;
    this.vipStartingBidText = vipStartingBidText;
    this.vipStartingBidValue = vipStartingBidValue;
    this.visa = visa;
    this.yourMaxBidLayout = yourMaxBidLayout;
    this.yourMaxBidText = yourMaxBidText;
    this.yourMaxBidValue = yourMaxBidValue;
  }

  /**
   * Fulfils ViewBinding. The return type narrows View to CoordinatorLayout, so callers get the
   * layout without a cast. It returns the stored field, which is the view inflate built or the one
   * bind was given.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and false. With no parent, LayoutInflater has
   * no container to build LayoutParams for the root, so its layout_ attributes are not applied
   * until some caller adds it to a parent.
   */
  @NonNull
  public static FragmentLotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Any parent may be passed, including null, as long as attachToParent is false. With
   * attachToParent true the parent must be non-null, otherwise the parent.addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentLotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With a
    // non-null parent, LayoutInflater still builds LayoutParams from that parent but returns the
    // inflated root rather than the parent. Attaching at this point would make inflate return the
    // parent, so bind would search from the wrong view and try to cast the parent to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_lot_detail, parent, false);
    // Attaching by hand fixes the order: inflate, add to the parent, then bind. If bind then
    // throws, the root has already been added and stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a root supplied from elsewhere, so
    // both entry points fail in the same way on a layout that lacks a required ID.
    return bind(root);
  }

  /**
   * Entry point for an existing view tree. rootView must be a CoordinatorLayout whose descendants
   * carry every ID looked up below. If one is absent, the method throws NullPointerException
   * naming the first missing ID in lookup order; if a found view or the root has an unexpected
   * class, it throws ClassCastException. Either way nothing is returned, so callers never receive
   * a partly filled binding.
   */
  @NonNull
  public static FragmentLotDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and the code
    // after the block can report which ID failed.
    int id;
    // A labelled block rather than a loop: every lookup shares one exit, break missingId, which
    // jumps straight to the error code after the block. The label and the String variable declared
    // after the block share the name missingId, but Java keeps labels and variables in separate
    // namespaces, so they do not clash.
    missingId: {
      // Lookups run in a fixed order, alphabetical by ID name, and the first null ends the search.
      // If both R.id.amex and R.id.visa were absent, the error would name amex only, because the
      // visa step is never reached.
      id = R.id.accept_online_payment_layout;
      // ViewBindings.findChildViewById walks the children of rootView in index order and searches
      // each subtree, returning the first match or null. It never tests rootView itself. The
      // generic result is cast to the variable's class at this assignment, so a view of another
      // class under this ID throws ClassCastException here instead of taking the break.
      LinearLayout acceptOnlinePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      // If rootView is not a ViewGroup, findChildViewById finds nothing and returns null, so a
      // plain View passed as the root fails at this first step and the error names
      // accept_online_payment_layout.
      if (acceptOnlinePaymentLayout == null) {
        break missingId;
      }

      // Every step follows the same pattern: set id, look it up, break on null. Setting id before
      // the search is what lets the error path report the right name. Reversing those two lines
      // would report the previous step's ID instead.
      id = R.id.action_bar;
      CardView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.add_to_calendar;
      AppCompatImageView addToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.amex;
      LinearLayout amex = ViewBindings.findChildViewById(rootView, id);
      if (amex == null) {
        break missingId;
      }

      // The first of the two AppBarLayout lookups; main_app_bar_layout is checked later, in its
      // alphabetical place.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.approval_status;
      FontTextView approvalStatus = ViewBindings.findChildViewById(rootView, id);
      if (approvalStatus == null) {
        break missingId;
      }

      id = R.id.approval_status_bottom;
      FontTextView approvalStatusBottom = ViewBindings.findChildViewById(rootView, id);
      if (approvalStatusBottom == null) {
        break missingId;
      }

      id = R.id.auction_is_live_bid_now;
      FontTextView auctionIsLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (auctionIsLiveBidNow == null) {
        break missingId;
      }

      id = R.id.auction_is_live_bid_now_layout;
      LinearLayout auctionIsLiveBidNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionIsLiveBidNowLayout == null) {
        break missingId;
      }

      id = R.id.auction_status;
      FontTextView auctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (auctionStatus == null) {
        break missingId;
      }

      id = R.id.auction_type_icon;
      AppCompatImageView auctionTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (auctionTypeIcon == null) {
        break missingId;
      }

      id = R.id.auctioneer_address;
      FontTextView auctioneerAddress = ViewBindings.findChildViewById(rootView, id);
      if (auctioneerAddress == null) {
        break missingId;
      }

      id = R.id.auctioneer_image;
      AppCompatImageView auctioneerImage = ViewBindings.findChildViewById(rootView, id);
      if (auctioneerImage == null) {
        break missingId;
      }

      id = R.id.auctioneer_layout;
      LinearLayout auctioneerLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctioneerLayout == null) {
        break missingId;
      }

      id = R.id.auctioneer_name;
      FontTextView auctioneerName = ViewBindings.findChildViewById(rootView, id);
      if (auctioneerName == null) {
        break missingId;
      }

      // IDs with short names such as back, master, space and title are searched only below
      // rootView, so a view with the same ID elsewhere in the window is never picked up. If the
      // layout holds two views with one ID, the first found in child order is the one bound.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banned_button_view;
      LinearLayout bannedButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bannedButtonView == null) {
        break missingId;
      }

      id = R.id.banned_lot_layout;
      LinearLayout bannedLotLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannedLotLayout == null) {
        break missingId;
      }

      id = R.id.bid_status;
      FontTextView bidStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidStatus == null) {
        break missingId;
      }

      id = R.id.bottom_pinned_layout;
      CardView bottomPinnedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPinnedLayout == null) {
        break missingId;
      }

      // Cast to FontTextView at this assignment, so a container placed under bp_parity_layout
      // would fail with ClassCastException rather than being bound.
      id = R.id.bp_parity_layout;
      FontTextView bpParityLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpParityLayout == null) {
        break missingId;
      }

      id = R.id.catalog_date;
      FontTextView catalogDate = ViewBindings.findChildViewById(rootView, id);
      if (catalogDate == null) {
        break missingId;
      }

      id = R.id.catalog_lots_recycler_view;
      RecyclerView catalogLotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (catalogLotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.catalog_title;
      FontTextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      id = R.id.catalog_type_icon;
      AppCompatImageView catalogTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (catalogTypeIcon == null) {
        break missingId;
      }

      // Held as View, so this lookup accepts any view class under the ID; only its presence is
      // checked. The top divider on the next step is treated the same way.
      id = R.id.center_content_divider_bottom;
      View centerContentDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (centerContentDividerBottom == null) {
        break missingId;
      }

      id = R.id.center_content_divider_top;
      View centerContentDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (centerContentDividerTop == null) {
        break missingId;
      }

      id = R.id.close_kyc_pending_message;
      AppCompatImageView closeKycPendingMessage = ViewBindings.findChildViewById(rootView, id);
      if (closeKycPendingMessage == null) {
        break missingId;
      }

      id = R.id.contact_auctioneer;
      UnderlinedFontTextView contactAuctioneer = ViewBindings.findChildViewById(rootView, id);
      if (contactAuctioneer == null) {
        break missingId;
      }

      id = R.id.contact_seller_bid_limit;
      FontTextView contactSellerBidLimit = ViewBindings.findChildViewById(rootView, id);
      if (contactSellerBidLimit == null) {
        break missingId;
      }

      id = R.id.current_bid;
      MultiFontTextView currentBid = ViewBindings.findChildViewById(rootView, id);
      if (currentBid == null) {
        break missingId;
      }

      id = R.id.current_bid_count;
      FontTextView currentBidCount = ViewBindings.findChildViewById(rootView, id);
      if (currentBidCount == null) {
        break missingId;
      }

      id = R.id.current_bid_layout;
      LinearLayout currentBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentBidLayout == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.discover;
      LinearLayout discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      // The first of the FontButton lookups. The layout must use FontButton, or a subclass of it,
      // here, since a standard Button under this ID fails the cast.
      id = R.id.enter_live_auction;
      FontButton enterLiveAuction = ViewBindings.findChildViewById(rootView, id);
      if (enterLiveAuction == null) {
        break missingId;
      }

      id = R.id.estimate_layout;
      LinearLayout estimateLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimateLayout == null) {
        break missingId;
      }

      id = R.id.estimate_value;
      MultiFontTextView estimateValue = ViewBindings.findChildViewById(rootView, id);
      if (estimateValue == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.fit_screen_toggle;
      AppCompatImageView fitScreenToggle = ViewBindings.findChildViewById(rootView, id);
      if (fitScreenToggle == null) {
        break missingId;
      }

      id = R.id.invaluable_guarantee_layout;
      LinearLayout invaluableGuaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invaluableGuaranteeLayout == null) {
        break missingId;
      }

      id = R.id.invaluable_logo;
      AppCompatImageView invaluableLogo = ViewBindings.findChildViewById(rootView, id);
      if (invaluableLogo == null) {
        break missingId;
      }

      id = R.id.invoice_status;
      FontTextView invoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStatus == null) {
        break missingId;
      }

      id = R.id.kyc_status;
      LinearLayout kycStatus = ViewBindings.findChildViewById(rootView, id);
      if (kycStatus == null) {
        break missingId;
      }

      id = R.id.kyc_verification_fail_text;
      FontTextViewWithImages kycVerificationFailText = ViewBindings.findChildViewById(rootView, id);
      if (kycVerificationFailText == null) {
        break missingId;
      }

      id = R.id.lcb_bid_status;
      FontTextView lcbBidStatus = ViewBindings.findChildViewById(rootView, id);
      if (lcbBidStatus == null) {
        break missingId;
      }

      id = R.id.lcb_high_bidder_bid_badge;
      LinearLayout lcbHighBidderBidBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcbHighBidderBidBadge == null) {
        break missingId;
      }

      id = R.id.learn_more;
      LinearLayout learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.learn_more_text;
      FontTextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.live_back;
      AppCompatImageView liveBack = ViewBindings.findChildViewById(rootView, id);
      if (liveBack == null) {
        break missingId;
      }

      id = R.id.live_lot_title;
      FontTextView liveLotTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveLotTitle == null) {
        break missingId;
      }

      id = R.id.live_lot_title_layout;
      LinearLayout liveLotTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLotTitleLayout == null) {
        break missingId;
      }

      id = R.id.live_now;
      FontTextView liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      // Cast to LinearLayout even though the field name ends in Text; a text view placed under
      // live_now_text would throw ClassCastException here.
      id = R.id.live_now_text;
      LinearLayout liveNowText = ViewBindings.findChildViewById(rootView, id);
      if (liveNowText == null) {
        break missingId;
      }

      id = R.id.localized_amount;
      FontTextView localizedAmount = ViewBindings.findChildViewById(rootView, id);
      if (localizedAmount == null) {
        break missingId;
      }

      id = R.id.lot_date;
      FontTextView lotDate = ViewBindings.findChildViewById(rootView, id);
      if (lotDate == null) {
        break missingId;
      }

      id = R.id.lot_date_status;
      MultiFontTextView lotDateStatus = ViewBindings.findChildViewById(rootView, id);
      if (lotDateStatus == null) {
        break missingId;
      }

      id = R.id.lot_date_time;
      RelativeLayout lotDateTime = ViewBindings.findChildViewById(rootView, id);
      if (lotDateTime == null) {
        break missingId;
      }

      id = R.id.lot_description;
      FontTextView lotDescription = ViewBindings.findChildViewById(rootView, id);
      if (lotDescription == null) {
        break missingId;
      }

      id = R.id.lot_details_read_more;
      LinearLayout lotDetailsReadMore = ViewBindings.findChildViewById(rootView, id);
      if (lotDetailsReadMore == null) {
        break missingId;
      }

      id = R.id.lot_status;
      LinearLayout lotStatus = ViewBindings.findChildViewById(rootView, id);
      if (lotStatus == null) {
        break missingId;
      }

      id = R.id.lot_status_icon;
      AppCompatImageView lotStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotStatusIcon == null) {
        break missingId;
      }

      id = R.id.lot_status_message;
      FontTextView lotStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (lotStatusMessage == null) {
        break missingId;
      }

      id = R.id.lot_title;
      FontTextView lotTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotTitle == null) {
        break missingId;
      }

      id = R.id.lot_title_artist;
      FontTextView lotTitleArtist = ViewBindings.findChildViewById(rootView, id);
      if (lotTitleArtist == null) {
        break missingId;
      }

      id = R.id.lots_away;
      FontTextView lotsAway = ViewBindings.findChildViewById(rootView, id);
      if (lotsAway == null) {
        break missingId;
      }

      // The last lookup before the root cast. Up to this point a root of the wrong class has gone
      // unnoticed, because findChildViewById accepts any view.
      id = R.id.main_app_bar_layout;
      AppBarLayout mainAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBarLayout == null) {
        break missingId;
      }

      // No ID lookup here: the root itself becomes mainContent. The cast throws ClassCastException
      // if rootView is not a CoordinatorLayout, and that error appears here, after every lookup
      // above has already passed. It is not turned into the missing-view message.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // Lookups resume after the root cast. The missing-view path still works from here on,
      // because id is reassigned on the next line before the search.
      id = R.id.main_linear_layout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.master;
      LinearLayout master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.more_by_artist_recycler_view;
      RecyclerView moreByArtistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreByArtistRecyclerView == null) {
        break missingId;
      }

      id = R.id.more_by_artist_title;
      FontTextView moreByArtistTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreByArtistTitle == null) {
        break missingId;
      }

      // Required like every other ID. A layout variant without a NestedScrollView under this ID
      // cannot be bound by this class at all.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.net_verify;
      FontTextView netVerify = ViewBindings.findChildViewById(rootView, id);
      if (netVerify == null) {
        break missingId;
      }

      id = R.id.next_lot_layout;
      LinearLayout nextLotLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLotLayout == null) {
        break missingId;
      }

      id = R.id.next_progress_bar;
      ProgressBar nextProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextProgressBar == null) {
        break missingId;
      }

      id = R.id.notify_me_banner;
      LinearLayout notifyMeBanner = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeBanner == null) {
        break missingId;
      }

      // Each replica ID is checked on its own, so a layout that has notify_me_banner but lacks
      // notify_me_banner_replica still fails here, naming the replica.
      id = R.id.notify_me_banner_replica;
      LinearLayout notifyMeBannerReplica = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeBannerReplica == null) {
        break missingId;
      }

      id = R.id.notify_me_banner_sub_title;
      FontTextView notifyMeBannerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeBannerSubTitle == null) {
        break missingId;
      }

      id = R.id.notify_me_banner_sub_title_replica;
      FontTextView notifyMeBannerSubTitleReplica = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeBannerSubTitleReplica == null) {
        break missingId;
      }

      id = R.id.notify_me_banner_title;
      FontTextView notifyMeBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeBannerTitle == null) {
        break missingId;
      }

      id = R.id.notify_me_banner_title_replica;
      FontTextView notifyMeBannerTitleReplica = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeBannerTitleReplica == null) {
        break missingId;
      }

      id = R.id.notify_me_bell_icon;
      AppCompatImageView notifyMeBellIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeBellIcon == null) {
        break missingId;
      }

      id = R.id.notify_me_bell_icon_replica;
      AppCompatImageView notifyMeBellIconReplica = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeBellIconReplica == null) {
        break missingId;
      }

      id = R.id.notify_me_button;
      LinearLayout notifyMeButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeButton == null) {
        break missingId;
      }

      id = R.id.notify_me_button_replica;
      LinearLayout notifyMeButtonReplica = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeButtonReplica == null) {
        break missingId;
      }

      id = R.id.notify_me_button_text;
      FontTextView notifyMeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeButtonText == null) {
        break missingId;
      }

      id = R.id.notify_me_button_text_replica;
      FontTextView notifyMeButtonTextReplica = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeButtonTextReplica == null) {
        break missingId;
      }

      id = R.id.notify_me_check_icon;
      AppCompatImageView notifyMeCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeCheckIcon == null) {
        break missingId;
      }

      // The last replica lookup. From here the order moves on to on_the_block_enter_live_auction,
      // the second of the two enter-live-auction buttons.
      id = R.id.notify_me_check_icon_replica;
      AppCompatImageView notifyMeCheckIconReplica = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeCheckIconReplica == null) {
        break missingId;
      }

      id = R.id.on_the_block_enter_live_auction;
      FontButton onTheBlockEnterLiveAuction = ViewBindings.findChildViewById(rootView, id);
      if (onTheBlockEnterLiveAuction == null) {
        break missingId;
      }

      id = R.id.on_the_block_layout;
      LinearLayout onTheBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (onTheBlockLayout == null) {
        break missingId;
      }

      id = R.id.paid_view_invoice;
      UnderlinedFontTextView paidViewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (paidViewInvoice == null) {
        break missingId;
      }

      id = R.id.paid_view_invoice_layout;
      LinearLayout paidViewInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidViewInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.passed;
      FontTextView passed = ViewBindings.findChildViewById(rootView, id);
      if (passed == null) {
        break missingId;
      }

      id = R.id.payment_methods;
      FontTextView paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }

      id = R.id.payment_shipping_terms_layout;
      LinearLayout paymentShippingTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentShippingTermsLayout == null) {
        break missingId;
      }

      id = R.id.preparing_invoice_tip;
      AppCompatImageView preparingInvoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (preparingInvoiceTip == null) {
        break missingId;
      }

      // A Space is required like any other view, even though it shows nothing; removing it from
      // the layout breaks binding at this step.
      id = R.id.prev_next_banner_space;
      Space prevNextBannerSpace = ViewBindings.findChildViewById(rootView, id);
      if (prevNextBannerSpace == null) {
        break missingId;
      }

      id = R.id.prev_progress_bar;
      ProgressBar prevProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (prevProgressBar == null) {
        break missingId;
      }

      id = R.id.previous_lot_layout;
      LinearLayout previousLotLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousLotLayout == null) {
        break missingId;
      }

      id = R.id.previous_next_layout;
      LinearLayout previousNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNextLayout == null) {
        break missingId;
      }

      // The ProgressBar under the plain ID progress_bar, checked after prev_progress_bar and
      // separate from both the previous and next bars.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promotional_banner;
      RelativeLayout promotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionalBanner == null) {
        break missingId;
      }

      id = R.id.promotional_icon;
      AppCompatImageView promotionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionalIcon == null) {
        break missingId;
      }

      id = R.id.promotional_text;
      MultiFontTextView promotionalText = ViewBindings.findChildViewById(rootView, id);
      if (promotionalText == null) {
        break missingId;
      }

      id = R.id.register_now;
      UnderlinedFontTextView registerNow = ViewBindings.findChildViewById(rootView, id);
      if (registerNow == null) {
        break missingId;
      }

      id = R.id.register_now_layout;
      LinearLayout registerNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerNowLayout == null) {
        break missingId;
      }

      id = R.id.reserve_met;
      FontTextView reserveMet = ViewBindings.findChildViewById(rootView, id);
      if (reserveMet == null) {
        break missingId;
      }

      id = R.id.review_count;
      FontTextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      // Another FontButton cast; the overlay LinearLayout looked up next has its own ID and is not
      // a parent that this code assumes.
      id = R.id.schedule_bid_concierge;
      FontButton scheduleBidConcierge = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBidConcierge == null) {
        break missingId;
      }

      id = R.id.schedule_bid_concierge_button_overlay;
      LinearLayout scheduleBidConciergeButtonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBidConciergeButtonOverlay == null) {
        break missingId;
      }

      id = R.id.schedule_bid_concierge_text;
      FontTextView scheduleBidConciergeText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBidConciergeText == null) {
        break missingId;
      }

      id = R.id.schedule_concierge_bid_preview_badge;
      LinearLayout scheduleConciergeBidPreviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (scheduleConciergeBidPreviewBadge == null) {
        break missingId;
      }

      id = R.id.schedule_details_date;
      MultiFontTextView scheduleDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailsDate == null) {
        break missingId;
      }

      id = R.id.scrollable_lot_number;
      FontTextView scrollableLotNumber = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLotNumber == null) {
        break missingId;
      }

      id = R.id.scrollable_lot_number_container;
      CardView scrollableLotNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLotNumberContainer == null) {
        break missingId;
      }

      id = R.id.seller_reviews;
      LinearLayout sellerReviews = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviews == null) {
        break missingId;
      }

      id = R.id.set_max_bid_button;
      FontButton setMaxBidButton = ViewBindings.findChildViewById(rootView, id);
      if (setMaxBidButton == null) {
        break missingId;
      }

      id = R.id.set_max_bid_view;
      LinearLayout setMaxBidView = ViewBindings.findChildViewById(rootView, id);
      if (setMaxBidView == null) {
        break missingId;
      }

      id = R.id.share_lot;
      AppCompatImageView shareLot = ViewBindings.findChildViewById(rootView, id);
      if (shareLot == null) {
        break missingId;
      }

      id = R.id.shipping_layout;
      LinearLayout shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      FontTextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.similar_lots_recycler_view;
      RecyclerView similarLotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (similarLotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.similar_lots_title;
      FontTextView similarLotsTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarLotsTitle == null) {
        break missingId;
      }

      id = R.id.sold_login_to_view_sale_price;
      FontTextView soldLoginToViewSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (soldLoginToViewSalePrice == null) {
        break missingId;
      }

      id = R.id.sold_price_bid_status;
      FontTextView soldPriceBidStatus = ViewBindings.findChildViewById(rootView, id);
      if (soldPriceBidStatus == null) {
        break missingId;
      }

      id = R.id.sold_price_layout;
      LinearLayout soldPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldPriceLayout == null) {
        break missingId;
      }

      id = R.id.sold_price_text;
      FontTextView soldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (soldPriceText == null) {
        break missingId;
      }

      id = R.id.sold_subscribe_to_view_sale_price;
      FontTextView soldSubscribeToViewSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (soldSubscribeToViewSalePrice == null) {
        break missingId;
      }

      // The second Space lookup, under the bare ID R.id.space.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The five stars are looked up one at a time. A layout with only four would fail at the
      // absent one; for example, without star_5 the error names star_5 after star_1 to star_4 have
      // passed.
      id = R.id.star_1;
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.starting_bid_layout;
      LinearLayout startingBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingBidLayout == null) {
        break missingId;
      }

      id = R.id.starting_bid_text;
      FontTextView startingBidText = ViewBindings.findChildViewById(rootView, id);
      if (startingBidText == null) {
        break missingId;
      }

      id = R.id.starting_bid_value;
      FontTextView startingBidValue = ViewBindings.findChildViewById(rootView, id);
      if (startingBidValue == null) {
        break missingId;
      }

      // Cast to SwipeRefreshLayout; a layout that wraps content in another container under this ID
      // fails the cast.
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_auction_terms;
      LinearLayout viewAuctionTerms = ViewBindings.findChildViewById(rootView, id);
      if (viewAuctionTerms == null) {
        break missingId;
      }

      id = R.id.view_auctioneer_profile;
      UnderlinedFontTextView viewAuctioneerProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewAuctioneerProfile == null) {
        break missingId;
      }

      id = R.id.view_full_catalog;
      LinearLayout viewFullCatalog = ViewBindings.findChildViewById(rootView, id);
      if (viewFullCatalog == null) {
        break missingId;
      }

      // Cast to the custom ViewPagerWithIndicatorLayout class; the layout must declare exactly
      // that class, or a subclass, under this ID.
      id = R.id.view_pager_with_indicator;
      ViewPagerWithIndicatorLayout viewPagerWithIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWithIndicator == null) {
        break missingId;
      }

      id = R.id.view_shipping_payment_info;
      LinearLayout viewShippingPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewShippingPaymentInfo == null) {
        break missingId;
      }

      id = R.id.vip;
      LinearLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vip_bid_badge_icon;
      AppCompatImageView vipBidBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipBidBadgeIcon == null) {
        break missingId;
      }

      id = R.id.vip_bid_badge_text;
      FontTextView vipBidBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (vipBidBadgeText == null) {
        break missingId;
      }

      id = R.id.vip_bottom_pinned_layout;
      CardView vipBottomPinnedLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomPinnedLayout == null) {
        break missingId;
      }

      id = R.id.vip_edit_bid_layout;
      LinearLayout vipEditBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipEditBidLayout == null) {
        break missingId;
      }

      id = R.id.vip_edit_scheduled_bid;
      FontButton vipEditScheduledBid = ViewBindings.findChildViewById(rootView, id);
      if (vipEditScheduledBid == null) {
        break missingId;
      }

      id = R.id.vip_localized_amount;
      FontTextView vipLocalizedAmount = ViewBindings.findChildViewById(rootView, id);
      if (vipLocalizedAmount == null) {
        break missingId;
      }

      // One of the two BidCountDownTextView lookups; your_max_bid_value, the last step, is the
      // other.
      id = R.id.vip_max_bid;
      BidCountDownTextView vipMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (vipMaxBid == null) {
        break missingId;
      }

      id = R.id.vip_schedule_bid_layout;
      LinearLayout vipScheduleBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipScheduleBidLayout == null) {
        break missingId;
      }

      id = R.id.vip_set_max_bid_button;
      FontButton vipSetMaxBidButton = ViewBindings.findChildViewById(rootView, id);
      if (vipSetMaxBidButton == null) {
        break missingId;
      }

      id = R.id.vip_starting_bid_text;
      FontTextView vipStartingBidText = ViewBindings.findChildViewById(rootView, id);
      if (vipStartingBidText == null) {
        break missingId;
      }

      id = R.id.vip_starting_bid_value;
      FontTextView vipStartingBidValue = ViewBindings.findChildViewById(rootView, id);
      if (vipStartingBidValue == null) {
        break missingId;
      }

      id = R.id.visa;
      LinearLayout visa = ViewBindings.findChildViewById(rootView, id);
      if (visa == null) {
        break missingId;
      }

      id = R.id.your_max_bid_layout;
      LinearLayout yourMaxBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMaxBidLayout == null) {
        break missingId;
      }

      id = R.id.your_max_bid_text;
      FontTextView yourMaxBidText = ViewBindings.findChildViewById(rootView, id);
      if (yourMaxBidText == null) {
        break missingId;
      }

      // The final lookup. Once it passes, every field the constructor needs has a non-null value.
      id = R.id.your_max_bid_value;
      BidCountDownTextView yourMaxBidValue = ViewBindings.findChildViewById(rootView, id);
      if (yourMaxBidValue == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast to
      // CoordinatorLayout again for the rootView parameter, which cannot fail because the same
      // cast already succeeded at the mainContent step. The arguments are positional and must stay
      // in the constructor's order.
      return new FragmentLotDetailBinding((CoordinatorLayout) rootView, acceptOnlinePaymentLayout,
          actionBar, addToCalendar, amex, appBarLayout, approvalStatus, approvalStatusBottom,
          auctionIsLiveBidNow, auctionIsLiveBidNowLayout, auctionStatus, auctionTypeIcon,
          auctioneerAddress, auctioneerImage, auctioneerLayout, auctioneerName, back, bannedButtonView,
          bannedLotLayout, bidStatus, bottomPinnedLayout, bpParityLayout, catalogDate,
          catalogLotsRecyclerView, catalogTitle, catalogTypeIcon, centerContentDividerBottom,
          centerContentDividerTop, closeKycPendingMessage, contactAuctioneer, contactSellerBidLimit,
          currentBid, currentBidCount, currentBidLayout, dateLayout, descriptionLayout, discover,
          enterLiveAuction, estimateLayout, estimateValue, favoriteButton, fitScreenToggle,
          invaluableGuaranteeLayout, invaluableLogo, invoiceStatus, kycStatus, kycVerificationFailText,
          lcbBidStatus, lcbHighBidderBidBadge, learnMore, learnMoreText, liveBack, liveLotTitle,
          liveLotTitleLayout, liveNow, liveNowText, localizedAmount, lotDate, lotDateStatus, lotDateTime,
          lotDescription, lotDetailsReadMore, lotStatus, lotStatusIcon, lotStatusMessage, lotTitle,
          lotTitleArtist, lotsAway, mainAppBarLayout, mainContent, mainLinearLayout, master,
          moreByArtistRecyclerView, moreByArtistTitle, nestedScrollView, netVerify, nextLotLayout,
          nextProgressBar, notifyMeBanner, notifyMeBannerReplica, notifyMeBannerSubTitle,
          notifyMeBannerSubTitleReplica, notifyMeBannerTitle, notifyMeBannerTitleReplica, notifyMeBellIcon,
          notifyMeBellIconReplica, notifyMeButton, notifyMeButtonReplica, notifyMeButtonText,
          notifyMeButtonTextReplica, notifyMeCheckIcon, notifyMeCheckIconReplica,
          onTheBlockEnterLiveAuction, onTheBlockLayout, paidViewInvoice, paidViewInvoiceLayout, passed,
          paymentMethods, paymentShippingTermsLayout, preparingInvoiceTip, prevNextBannerSpace,
          prevProgressBar, previousLotLayout, previousNextLayout, progressBar, promotionalBanner,
          promotionalIcon, promotionalText, registerNow, registerNowLayout, reserveMet, reviewCount,
          scheduleBidConcierge, scheduleBidConciergeButtonOverlay, scheduleBidConciergeText,
          scheduleConciergeBidPreviewBadge, scheduleDetailsDate, scrollableLotNumber,
          scrollableLotNumberContainer, sellerReviews, setMaxBidButton, setMaxBidView, shareLot,
          shippingLayout, shippingText, similarLotsRecyclerView, similarLotsTitle, soldLoginToViewSalePrice,
          soldPriceBidStatus, soldPriceLayout, soldPriceText, soldSubscribeToViewSalePrice, space, star1,
          star2, star3, star4, star5, startingBidLayout, startingBidText, startingBidValue, swipeToRefresh,
          title, viewAuctionTerms, viewAuctioneerProfile, viewFullCatalog, viewPagerWithIndicator,
          viewShippingPaymentInfo, vip, vipBidBadgeIcon, vipBidBadgeText, vipBottomPinnedLayout,
          vipEditBidLayout, vipEditScheduledBid, vipLocalizedAmount, vipMaxBid, vipScheduleBidLayout,
          vipSetMaxBidButton, vipStartingBidText, vipStartingBidValue, visa, yourMaxBidLayout,
          yourMaxBidText, yourMaxBidValue);
    }
    // This is reached only by a break out of missingId. Each step assigns id before it searches,
    // so id still holds the ID whose lookup just returned null. getResourceName turns it into the
    // full "package:type/entry" form, for example "com.telveza.invaluable:id/visa" when the
    // visa view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix. Because only the first missing ID is
    // reported, fixing that one may expose the next on the following run. NullPointerException is
    // unchecked, so callers of bind and inflate need no throws clause and must catch it explicitly
    // if they want to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
