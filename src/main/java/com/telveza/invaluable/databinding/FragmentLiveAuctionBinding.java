/*
 * Binds the views of the live auction fragment layout to typed, final fields so callers can reach
 * each one without their own lookups. The inflate overloads build the view tree from
 * R.layout.fragment_live_auction and pass its root to bind, which can also be called directly on a
 * tree inflated elsewhere. bind looks up every required child by ID in a fixed order, stops at the
 * first one that is absent, and throws with that view's resource name. Only when every lookup
 * succeeds does it call the private constructor, so a returned instance holds a non-null reference
 * in every field, and those references never change.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview.FastScroller;
import com.telveza.invaluable.widget.live.LiveAuctionProgressIndicator;
import com.telveza.invaluable.widget.live.LiveAuctionSSEMessagesLayout_;
import com.telveza.invaluable.widget.scrollview.CustomScrollView;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.MultiFontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;
import com.telveza.invaluable.widget.viewpager.CustomSpeedViewPager;

public final class FragmentLiveAuctionBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot; the public
   * frameLayout field holds this same object, because bind passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already proven non-null, so callers can use these references without null checks for the life
   * of the binding.
   */
  @NonNull
  public final LinearLayout auctionCatalog;

  @NonNull
  public final LinearLayout auctionCatalogContainer;

  @NonNull
  public final View bottomSheetBg;

  @NonNull
  public final UnderlinedFontTextView catalog;

  @NonNull
  public final ProgressBar catalogLoadProgress;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final UnderlinedFontTextView closeAuctionCatalog;

  @NonNull
  public final ProgressBar closeDisabledProgressBar;

  @NonNull
  public final FrameLayout currentLotInfoContainer;

  @NonNull
  public final View deadZone;

  @NonNull
  public final AppCompatImageView dismissPopUp;

  @NonNull
  public final ProgressBar enterLiveAuctionWhiteProgressBar;

  @NonNull
  public final FastScroller fastScroller;

  /**
   * Unlike the other view fields, this one is not found by ID: bind fills it by casting the root
   * view, so frameLayout and getRoot() return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout frameLayout;

  @NonNull
  public final MultiFontTextView itemXOfY;

  @NonNull
  public final RelativeLayout liveAuctionAnnouncementPopUp;

  @NonNull
  public final CardView liveAuctionAnnouncementPopUpArrowShadow;

  @NonNull
  public final LiveAuctionProgressIndicator liveAuctionProgressIndicator;

  @NonNull
  public final View liveAuctionSseDivider;

  @NonNull
  public final UnderlinedFontTextView liveItemAuctionCatalog;

  @NonNull
  public final FontTextView liveLotNumber;

  @NonNull
  public final LinearLayout liveVideoContainer;

  @NonNull
  public final LinearLayout liveVideoLinearLayout;

  @NonNull
  public final FontTextView newExclamation;

  @NonNull
  public final FontTextView participantCount;

  @NonNull
  public final LinearLayout participantCountLayout;

  @NonNull
  public final CardView progress;

  @NonNull
  public final RelativeLayout promotionalBanner;

  @NonNull
  public final View promotionalBannerDismissArea;

  @NonNull
  public final AppCompatImageView promotionalIcon;

  @NonNull
  public final FontTextView promotionalText;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final View shadow;

  /**
   * Typed with a project widget class; bind's cast requires the view carrying this ID to be that
   * class or a subclass, or construction fails with ClassCastException.
   */
  @NonNull
  public final LiveAuctionSSEMessagesLayout_ sseMessageLayout;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final LinearLayout videoButtonsContainer;

  @NonNull
  public final AppCompatImageView videoMaximizeIcon;

  @NonNull
  public final FrameLayout videoMaximizeLayout;

  @NonNull
  public final AppCompatImageView videoMinimizeIcon;

  @NonNull
  public final AppCompatImageView videoMuteUnmuteIcon;

  @NonNull
  public final AppCompatImageView videoPlayPauseIcon;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final CustomSpeedViewPager viewPager;

  /**
   * Private, so bind is the only path to an instance; the constructor checks nothing and only
   * copies each argument into the field of the same name, relying on bind to have rejected every
   * null first.
   */
  private FragmentLiveAuctionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout auctionCatalog, @NonNull LinearLayout auctionCatalogContainer,
      @NonNull View bottomSheetBg, @NonNull UnderlinedFontTextView catalog,
      @NonNull ProgressBar catalogLoadProgress, @NonNull AppCompatImageView close,
      @NonNull UnderlinedFontTextView closeAuctionCatalog,
      @NonNull ProgressBar closeDisabledProgressBar, @NonNull FrameLayout currentLotInfoContainer,
      @NonNull View deadZone, @NonNull AppCompatImageView dismissPopUp,
      @NonNull ProgressBar enterLiveAuctionWhiteProgressBar, @NonNull FastScroller fastScroller,
      @NonNull CoordinatorLayout frameLayout, @NonNull MultiFontTextView itemXOfY,
      @NonNull RelativeLayout liveAuctionAnnouncementPopUp,
      @NonNull CardView liveAuctionAnnouncementPopUpArrowShadow,
      @NonNull LiveAuctionProgressIndicator liveAuctionProgressIndicator,
      @NonNull View liveAuctionSseDivider,
      @NonNull UnderlinedFontTextView liveItemAuctionCatalog, @NonNull FontTextView liveLotNumber,
      @NonNull LinearLayout liveVideoContainer, @NonNull LinearLayout liveVideoLinearLayout,
      @NonNull FontTextView newExclamation, @NonNull FontTextView participantCount,
      @NonNull LinearLayout participantCountLayout, @NonNull CardView progress,
      @NonNull RelativeLayout promotionalBanner,
      @NonNull View promotionalBannerDismissArea, @NonNull AppCompatImageView promotionalIcon,
      @NonNull FontTextView promotionalText, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView, @NonNull CustomScrollView scrollView,
      @NonNull View shadow, @NonNull LiveAuctionSSEMessagesLayout_ sseMessageLayout,
      @NonNull FontTextView title, @NonNull LinearLayout videoButtonsContainer,
      @NonNull AppCompatImageView videoMaximizeIcon, @NonNull FrameLayout videoMaximizeLayout,
      @NonNull AppCompatImageView videoMinimizeIcon,
      @NonNull AppCompatImageView videoMuteUnmuteIcon,
      @NonNull AppCompatImageView videoPlayPauseIcon, @NonNull ProgressBar videoProgressBar,
      @NonNull CustomSpeedViewPager viewPager) {
    this.rootView = rootView;
    this.auctionCatalog = auctionCatalog;
    this.auctionCatalogContainer = auctionCatalogContainer;
    this.bottomSheetBg = bottomSheetBg;
    this.catalog = catalog;
    this.catalogLoadProgress = catalogLoadProgress;
    this.close = close;
    this.closeAuctionCatalog = closeAuctionCatalog;
    this.closeDisabledProgressBar = closeDisabledProgressBar;
    this.currentLotInfoContainer = currentLotInfoContainer;
    this.deadZone = deadZone;
    this.dismissPopUp = dismissPopUp;
    this.enterLiveAuctionWhiteProgressBar = enterLiveAuctionWhiteProgressBar;
    this.fastScroller = fastScroller;
    this.frameLayout = frameLayout;
    this.itemXOfY = itemXOfY;
    this.liveAuctionAnnouncementPopUp = liveAuctionAnnouncementPopUp;
    this.liveAuctionAnnouncementPopUpArrowShadow = liveAuctionAnnouncementPopUpArrowShadow;
    this.liveAuctionProgressIndicator = liveAuctionProgressIndicator;
    this.liveAuctionSseDivider = liveAuctionSseDivider;
    this.liveItemAuctionCatalog = liveItemAuctionCatalog;
    this.liveLotNumber = liveLotNumber;
    this.liveVideoContainer = liveVideoContainer;
    this.liveVideoLinearLayout = liveVideoLinearLayout;
    this.newExclamation = newExclamation;
    this.participantCount = participantCount;
    this.participantCountLayout = participantCountLayout;
    this.progress = progress;
    this.promotionalBanner = promotionalBanner;
    this.promotionalBannerDismissArea = promotionalBannerDismissArea;
    this.promotionalIcon = promotionalIcon;
    this.promotionalText = promotionalText;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.sseMessageLayout = sseMessageLayout;
    this.title = title;
    this.videoButtonsContainer = videoButtonsContainer;
    this.videoMaximizeIcon = videoMaximizeIcon;
    this.videoMaximizeLayout = videoMaximizeLayout;
    this.videoMinimizeIcon = videoMinimizeIcon;
    this.videoMuteUnmuteIcon = videoMuteUnmuteIcon;
    this.videoPlayPauseIcon = videoPlayPauseIcon;
    this.videoProgressBar = videoProgressBar;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies ViewBinding with a narrowed CoordinatorLayout return type, so callers can use
   * coordinator methods on the root without casting; the value is the same view that was passed to
   * bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent-specific layout
   * parameters, and the caller must attach getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentLiveAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the addView branch is never taken, so the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null,
   * because it is dereferenced to add the root.
   */
  @NonNull
  public static FragmentLiveAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. Passing parent
    // still lets LayoutInflater build layout parameters of the parent's type from the root's
    // layout attributes, and attaching separately below keeps root as the layout's own root view
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_live_auction, parent, false);
    // Attaching happens before binding, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView, then builds the binding; it accepts any view tree
   * whose root is a CoordinatorLayout containing all of these IDs, not only one produced by
   * inflate.
   */
  @NonNull
  public static FragmentLiveAuctionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can name
    // the missing view in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; the block
    // ends in a return, so reaching the code that follows always means some view was absent.
    missingId: {
      // id is updated before each lookup, so after a break it holds the first ID that was not
      // found. For example, if auction_catalog is found but auction_catalog_container is not, the
      // break leaves id at R.id.auction_catalog_container and the message names that view, even
      // when later views are absent too.
      id = R.id.auction_catalog;
      // findChildViewById searches only the descendants of rootView, trying each direct child's
      // subtree in child order and returning the first match, so a duplicated ID resolves to the
      // copy under the earliest child. If rootView is not a ViewGroup it returns null and this
      // first lookup fails. The result is cast to the declared type, so a view with this ID but a
      // different class throws ClassCastException instead of reaching the null check.
      LinearLayout auctionCatalog = ViewBindings.findChildViewById(rootView, id);
      if (auctionCatalog == null) {
        break missingId;
      }

      id = R.id.auction_catalog_container;
      LinearLayout auctionCatalogContainer = ViewBindings.findChildViewById(rootView, id);
      if (auctionCatalogContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_bg;
      View bottomSheetBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBg == null) {
        break missingId;
      }

      id = R.id.catalog;
      UnderlinedFontTextView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.catalog_load_progress;
      ProgressBar catalogLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (catalogLoadProgress == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_auction_catalog;
      UnderlinedFontTextView closeAuctionCatalog = ViewBindings.findChildViewById(rootView, id);
      if (closeAuctionCatalog == null) {
        break missingId;
      }

      id = R.id.close_disabled_progress_bar;
      ProgressBar closeDisabledProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (closeDisabledProgressBar == null) {
        break missingId;
      }

      id = R.id.current_lot_info_container;
      FrameLayout currentLotInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentLotInfoContainer == null) {
        break missingId;
      }

      id = R.id.dead_zone;
      View deadZone = ViewBindings.findChildViewById(rootView, id);
      if (deadZone == null) {
        break missingId;
      }

      id = R.id.dismiss_pop_up;
      AppCompatImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.enter_live_auction_white_progress_bar;
      ProgressBar enterLiveAuctionWhiteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (enterLiveAuctionWhiteProgressBar == null) {
        break missingId;
      }

      id = R.id.fast_scroller;
      FastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      // The root itself is taken by cast rather than looked up, since findChildViewById never
      // matches rootView. This cast throws ClassCastException when the root is not a
      // CoordinatorLayout, and it is reached only after the lookups above have succeeded.
      CoordinatorLayout frameLayout = (CoordinatorLayout) rootView;

      id = R.id.item_x_of_y;
      MultiFontTextView itemXOfY = ViewBindings.findChildViewById(rootView, id);
      if (itemXOfY == null) {
        break missingId;
      }

      id = R.id.live_auction_announcement_pop_up;
      RelativeLayout liveAuctionAnnouncementPopUp = ViewBindings.findChildViewById(rootView, id);
      if (liveAuctionAnnouncementPopUp == null) {
        break missingId;
      }

      id = R.id.live_auction_announcement_pop_up_arrow_shadow;
      CardView liveAuctionAnnouncementPopUpArrowShadow = ViewBindings.findChildViewById(rootView, id);
      if (liveAuctionAnnouncementPopUpArrowShadow == null) {
        break missingId;
      }

      id = R.id.live_auction_progress_indicator;
      LiveAuctionProgressIndicator liveAuctionProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveAuctionProgressIndicator == null) {
        break missingId;
      }

      id = R.id.live_auction_sse_divider;
      View liveAuctionSseDivider = ViewBindings.findChildViewById(rootView, id);
      if (liveAuctionSseDivider == null) {
        break missingId;
      }

      id = R.id.live_item_auction_catalog;
      UnderlinedFontTextView liveItemAuctionCatalog = ViewBindings.findChildViewById(rootView, id);
      if (liveItemAuctionCatalog == null) {
        break missingId;
      }

      id = R.id.live_lot_number;
      FontTextView liveLotNumber = ViewBindings.findChildViewById(rootView, id);
      if (liveLotNumber == null) {
        break missingId;
      }

      id = R.id.live_video_container;
      LinearLayout liveVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoContainer == null) {
        break missingId;
      }

      id = R.id.live_video_linear_layout;
      LinearLayout liveVideoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoLinearLayout == null) {
        break missingId;
      }

      id = R.id.new_exclamation;
      FontTextView newExclamation = ViewBindings.findChildViewById(rootView, id);
      if (newExclamation == null) {
        break missingId;
      }

      id = R.id.participant_count;
      FontTextView participantCount = ViewBindings.findChildViewById(rootView, id);
      if (participantCount == null) {
        break missingId;
      }

      id = R.id.participant_count_layout;
      LinearLayout participantCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (participantCountLayout == null) {
        break missingId;
      }

      // The field named progress holds a CardView, so the view carrying this ID must be a CardView
      // or a subclass for the cast to succeed.
      id = R.id.progress;
      CardView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.promotional_banner;
      RelativeLayout promotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionalBanner == null) {
        break missingId;
      }

      id = R.id.promotional_banner_dismiss_area;
      View promotionalBannerDismissArea = ViewBindings.findChildViewById(rootView, id);
      if (promotionalBannerDismissArea == null) {
        break missingId;
      }

      id = R.id.promotional_icon;
      AppCompatImageView promotionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionalIcon == null) {
        break missingId;
      }

      id = R.id.promotional_text;
      FontTextView promotionalText = ViewBindings.findChildViewById(rootView, id);
      if (promotionalText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sse_message_layout;
      LiveAuctionSSEMessagesLayout_ sseMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sseMessageLayout == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_buttons_container;
      LinearLayout videoButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoButtonsContainer == null) {
        break missingId;
      }

      id = R.id.video_maximize_icon;
      AppCompatImageView videoMaximizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoMaximizeIcon == null) {
        break missingId;
      }

      id = R.id.video_maximize_layout;
      FrameLayout videoMaximizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMaximizeLayout == null) {
        break missingId;
      }

      id = R.id.video_minimize_icon;
      AppCompatImageView videoMinimizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoMinimizeIcon == null) {
        break missingId;
      }

      id = R.id.video_mute_unmute_icon;
      AppCompatImageView videoMuteUnmuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoMuteUnmuteIcon == null) {
        break missingId;
      }

      id = R.id.video_play_pause_icon;
      AppCompatImageView videoPlayPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayPauseIcon == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // This is the last required view; once it is found, every local above is known to be
      // non-null.
      id = R.id.view_pager;
      CustomSpeedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as frameLayout. The argument order must match
      // the constructor's parameter list exactly, because several neighbouring parameters share a
      // type, such as the two leading LinearLayouts, and swapping them would compile without
      // error.
      return new FragmentLiveAuctionBinding((CoordinatorLayout) rootView, auctionCatalog,
          auctionCatalogContainer, bottomSheetBg, catalog, catalogLoadProgress, close,
          closeAuctionCatalog, closeDisabledProgressBar, currentLotInfoContainer, deadZone,
          dismissPopUp, enterLiveAuctionWhiteProgressBar, fastScroller, frameLayout, itemXOfY,
          liveAuctionAnnouncementPopUp, liveAuctionAnnouncementPopUpArrowShadow,
          liveAuctionProgressIndicator, liveAuctionSseDivider, liveItemAuctionCatalog, liveLotNumber,
          liveVideoContainer, liveVideoLinearLayout, newExclamation, participantCount,
          participantCountLayout, progress, promotionalBanner, promotionalBannerDismissArea,
          promotionalIcon, promotionalText, pullToRefresh, recyclerView, scrollView, shadow,
          sseMessageLayout, title, videoButtonsContainer, videoMaximizeIcon, videoMaximizeLayout,
          videoMinimizeIcon, videoMuteUnmuteIcon, videoPlayPauseIcon, videoProgressBar, viewPager);
    }
    // Converts the numeric ID into its full resource name, for example
    // "com.telveza.invaluable:id/view_pager", so the message names the missing view rather than
    // an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an unchecked NullPointerException, so neither bind nor the inflate
    // overloads declare it, and callers that want to handle a missing view must catch this type;
    // the message is the fixed prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
