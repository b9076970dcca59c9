/*
 * Binds the live-auction screen's views and shared services to LiveAuctionMainFragment and routes
 * selected calls onto the right thread. Setup happens in two phases. onCreate installs this
 * fragment's view-change notifier and runs init_ to fill the service and preference fields. Once
 * the view exists, onViewCreated fires onViewChanged, which looks up every view field, attaches
 * the click handlers and finally calls initializeViewData. The overridden protected methods either
 * run on the main thread (inline or posted), run after a fixed delay, or run on a background
 * executor, and onDestroyView drops every view reference.
 */
package com.telveza.invaluable.fragment.live;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.liveauction.LiveAuctionLot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSELot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSEResponse;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;
import com.telveza.invaluable.widget.horizontalrecyclerview.recyclerview.FastScroller;
import com.telveza.invaluable.widget.live.LiveAuctionProgressIndicator;
import com.telveza.invaluable.widget.live.LiveAuctionSSEMessagesLayout;
import com.telveza.invaluable.widget.scrollview.CustomScrollView;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.MultiFontTextView;
import com.telveza.invaluable.widget.viewpager.CustomSpeedViewPager;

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
 * Subclass that the builder instantiates. Creating LiveAuctionMainFragment directly would skip the
 * field binding and thread routing defined here.
 */
public final class LiveAuctionMainFragment_
        extends LiveAuctionMainFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view from onCreateView. It is null before creation and after onDestroyView, and
     * internalFindViewById depends on that.
     */
    private View contentView_;
    /**
     * Per-instance notifier. Only listeners registered while it is installed in onCreate receive
     * the notifyViewChanged call from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Lookup table for getBean and putBean, keyed by class. A later put for the same class
     * replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so that the registerOnViewChangedListener call inside
        // init_ lands on it rather than on another component's notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the services and prefs are already set when the parent's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the prior notifier so later registrations elsewhere are not captured by this
        // fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    /**
     * Finds child views under the stored root. It returns null for any id once the view has been
     * destroyed or before it has been created.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // A root view supplied by the parent class wins. The default layout is inflated only when
        // the parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment machinery attaches the returned view to
            // the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_live_auction, container, false);
        }
        return contentView_;
    }

    /**
     * Clears the root and every bound view field after the parent tears down. Code that runs
     * between here and the next onViewChanged sees null for all of them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mainLayout = null;
        catalogLoadProgressBar = null;
        title = null;
        viewPager = null;
        recyclerView = null;
        liveAuctionProgressIndicator = null;
        fastScroller = null;
        progressDialog = null;
        enterLiveAuctionWhiteProgressBar = null;
        liveLotNumber = null;
        itemXOfY = null;
        lotInfoContainer = null;
        participantCountView = null;
        participantCountLayout = null;
        pullToRefreshView = null;
        sseMessagesLayout = null;
        catalogButton = null;
        liveAuctionSSEDivider = null;
        scrollView = null;
        auctionCatalogContainer = null;
        auctionCatalog = null;
        liveItemAuctionCatalog = null;
        liveVideoContainer = null;
        linearLayoutVideo = null;
        liveVideoButtonsContainer = null;
        liveVideoPlayPauseIcon = null;
        liveVideoMutedUnmutedIcon = null;
        liveVideoMinimizeIcon = null;
        liveVideoMaximizeLayout = null;
        liveVideoProgressBar = null;
        closeButton = null;
        closeDisabledProgressBar = null;
        bottomSheet = null;
        bottomSheetFragmentContainer = null;
        bottomSheetUpArrow = null;
        bottomSheetDownArrow = null;
        bottomSheetBackground = null;
        bottomSheetItemCount = null;
        announcementBanner = null;
        announcementBannerArrowShadow = null;
        expandCollapseLayout = null;
        promotionalBanner = null;
    }

    /**
     * Fills the non-view dependencies. It needs an attached activity, because each service and the
     * preferences are obtained from getActivity().
     */
    private void init_(Bundle savedInstanceState_) {
        prefs = new InvaluablePreferences_(getActivity());
        // Registers on whichever notifier onCreate installed, so onViewChanged runs only after
        // onViewCreated notifies it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invaluableDbService = InvaluableDbService_.getInstance_(getActivity());
        asyncService = InvaluableAsyncService_.getInstance_(getActivity());
        subscriptionService = InvaluableSubscriptionService_.getInstance_(getActivity());
        pendingActionService = PendingActionService_.getInstance_(getActivity());
        service = InvaluableService_.getInstance_(getActivity());
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(getActivity());
        facebookAnalyticsService = FacebookAnalyticsService_.getInstance_(getActivity());
    }

    /**
     * super.onViewCreated runs before the notification. At that point every view field is still
     * null and initializeViewData has not yet run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which binds the views against the root held in
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments. The result is always this subclass, so
     * binding and routing apply.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Returns null when nothing was stored for the class. The cast is unchecked, so it relies on
     * putBean having stored a matching type.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Binds each view field by id, then wires the click targets. Any id missing from the inflated
     * layout leaves its field null and skips that listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mainLayout = hasViews.internalFindViewById(R.id.frame_layout);
        catalogLoadProgressBar = hasViews.internalFindViewById(R.id.catalog_load_progress);
        title = hasViews.internalFindViewById(R.id.title);
        viewPager = hasViews.internalFindViewById(R.id.view_pager);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        liveAuctionProgressIndicator = hasViews.internalFindViewById(R.id.live_auction_progress_indicator);
        fastScroller = hasViews.internalFindViewById(R.id.fast_scroller);
        progressDialog = hasViews.internalFindViewById(R.id.progress);
        enterLiveAuctionWhiteProgressBar = hasViews.internalFindViewById(R.id.enter_live_auction_white_progress_bar);
        liveLotNumber = hasViews.internalFindViewById(R.id.live_lot_number);
        itemXOfY = hasViews.internalFindViewById(R.id.item_x_of_y);
        lotInfoContainer = hasViews.internalFindViewById(R.id.current_lot_info_container);
        participantCountView = hasViews.internalFindViewById(R.id.participant_count);
        participantCountLayout = hasViews.internalFindViewById(R.id.participant_count_layout);
        pullToRefreshView = hasViews.internalFindViewById(R.id.pull_to_refresh);
        sseMessagesLayout = hasViews.internalFindViewById(R.id.sse_message_layout);
        catalogButton = hasViews.internalFindViewById(R.id.catalog);
        liveAuctionSSEDivider = hasViews.internalFindViewById(R.id.live_auction_sse_divider);
        scrollView = hasViews.internalFindViewById(R.id.scroll_view);
        auctionCatalogContainer = hasViews.internalFindViewById(R.id.auction_catalog_container);
        auctionCatalog = hasViews.internalFindViewById(R.id.auction_catalog);
        liveItemAuctionCatalog = hasViews.internalFindViewById(R.id.live_item_auction_catalog);
        liveVideoContainer = hasViews.internalFindViewById(R.id.live_video_container);
        linearLayoutVideo = hasViews.internalFindViewById(R.id.live_video_linear_layout);
        liveVideoButtonsContainer = hasViews.internalFindViewById(R.id.video_buttons_container);
        liveVideoPlayPauseIcon = hasViews.internalFindViewById(R.id.video_play_pause_icon);
        liveVideoMutedUnmutedIcon = hasViews.internalFindViewById(R.id.video_mute_unmute_icon);
        liveVideoMinimizeIcon = hasViews.internalFindViewById(R.id.video_minimize_icon);
        liveVideoMaximizeLayout = hasViews.internalFindViewById(R.id.video_maximize_layout);
        liveVideoProgressBar = hasViews.internalFindViewById(R.id.video_progress_bar);
        closeButton = hasViews.internalFindViewById(R.id.close);
        closeDisabledProgressBar = hasViews.internalFindViewById(R.id.close_disabled_progress_bar);
        bottomSheet = hasViews.internalFindViewById(R.id.bottomSheet);
        bottomSheetFragmentContainer = hasViews.internalFindViewById(R.id.frag_container);
        bottomSheetUpArrow = hasViews.internalFindViewById(R.id.bottom_sheet_up_arrow);
        bottomSheetDownArrow = hasViews.internalFindViewById(R.id.bottom_sheet_down_arrow);
        bottomSheetBackground = hasViews.internalFindViewById(R.id.bottom_sheet_bg);
        announcementBanner = hasViews.internalFindViewById(R.id.live_auction_announcement_pop_up);
        announcementBannerArrowShadow = hasViews.internalFindViewById(R.id.live_auction_announcement_pop_up_arrow_shadow);
        expandCollapseLayout = hasViews.internalFindViewById(R.id.expand_collapse);
        promotionalBanner = hasViews.internalFindViewById(R.id.promotional_banner);
        // These four views are needed only as click targets, so they stay local instead of being
        // kept as fields.
        View view_promotional_banner_dismiss_area = hasViews.internalFindViewById(R.id.promotional_banner_dismiss_area);
        View view_dismiss_pop_up = hasViews.internalFindViewById(R.id.dismiss_pop_up);
        View view_video_maximize_icon = hasViews.internalFindViewById(R.id.video_maximize_icon);
        View view_close_auction_catalog = hasViews.internalFindViewById(R.id.close_auction_catalog);
        // Each listener is attached only when its view was found. Every handler first reports the
        // click through HeapInternal, then forwards it to a method on the parent class.
        if (view_promotional_banner_dismiss_area != null) {
            view_promotional_banner_dismiss_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.dismissPromotionalBanner();
                }
            });
        }
        if (promotionalBanner != null) {
            promotionalBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.showBPBottomSheet();
                }
            });
        }
        if (view_dismiss_pop_up != null) {
            view_dismiss_pop_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.dismissLiveAuctionAnnouncementPopUp();
                }
            });
        }
        if (expandCollapseLayout != null) {
            expandCollapseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.expandCollapse();
                }
            });
        }
        // The down arrow and the dimmed background both collapse the bottom sheet, so tapping
        // outside the sheet has the same effect as the arrow.
        if (bottomSheetDownArrow != null) {
            bottomSheetDownArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.collapseBottomSheet();
                }
            });
        }
        if (bottomSheetBackground != null) {
            bottomSheetBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.collapseBottomSheet();
                }
            });
        }
        // Taps on either the video container or its inner layout hide the video controls.
        if (liveVideoContainer != null) {
            liveVideoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.hideLiveVideoButtons();
                }
            });
        }
        if (linearLayoutVideo != null) {
            linearLayoutVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.hideLiveVideoButtons();
                }
            });
        }
        if (liveVideoPlayPauseIcon != null) {
            liveVideoPlayPauseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.playPauseIconTapped();
                }
            });
        }
        if (liveVideoMutedUnmutedIcon != null) {
            liveVideoMutedUnmutedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.muteUnmuteIconTapped();
                }
            });
        }
        if (liveVideoMinimizeIcon != null) {
            liveVideoMinimizeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.minimizeButtonTapped();
                }
            });
        }
        if (view_video_maximize_icon != null) {
            view_video_maximize_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.maximizeButtonTapped();
                }
            });
        }
        if (liveItemAuctionCatalog != null) {
            liveItemAuctionCatalog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.switchToLiveItem();
                }
            });
        }
        // Only the close button and the catalog-related views are wired here. Other controls from
        // this layout keep whatever handlers initializeViewData sets.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.close();
                }
            });
        }
        if (catalogButton != null) {
            catalogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.catalogClicked();
                }
            });
        }
        if (auctionCatalogContainer != null) {
            auctionCatalogContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.closeAuctionCatalogLayout();
                }
            });
        }
        if (view_close_auction_catalog != null) {
            view_close_auction_catalog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    LiveAuctionMainFragment_.this.closeAuctionCatalog();
                }
            });
        }
        bottomSheetItemCount = bottomSheetBackground;
        // Runs last, after every field is bound and every click handler is attached, so the
        // parent's setup can use any of them.
        initializeViewData();
    }

    /**
     * Always posted to the main thread with no delay, even when the caller is already on it. The
     * parent's method therefore runs after the current task finishes rather than synchronously.
     */
    @Override
    protected void clearImageMemory() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LiveAuctionMainFragment_.super.clearImageMemory();
            }
        }, 0);
    }

    /**
     * Runs inline when called on the main looper's thread and is posted otherwise. Callers on a
     * background thread return before the fragment closes.
     */
    @Override
    protected void closeFragment() {
        // Compares the current thread with the main looper's thread. This same check guards each
        // inline-or-post method below.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveAuctionMainFragment_.super.closeFragment();
                }
            }, 0);
        } else {
            super.closeFragment();
        }
    }

    /**
     * Like clearImageMemory, this is always deferred through a post, so a call made on the main
     * thread still returns before the parent checks the response.
     */
    @Override
    protected void checkSSEResponse() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LiveAuctionMainFragment_.super.checkSSEResponse();
            }
        }, 0);
    }

    /**
     * The catalog reference and lot id are captured by the posted runnable. A background caller's
     * values are therefore used later on the main thread.
     */
    @Override
    protected void enterLiveAuction(final String _catalogRef, final Long _lotId) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveAuctionMainFragment_.super.enterLiveAuction(_catalogRef, _lotId);
                }
            }, 0);
        } else {
            super.enterLiveAuction(_catalogRef, _lotId);
        }
    }

    /**
     * Participant count updates usually come from a lot event. This keeps the view update on the
     * main thread whatever thread delivers the lot.
     */
    @Override
    protected void updateParticipantCount(final LiveAuctionSSELot _lot) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveAuctionMainFragment_.super.updateParticipantCount(_lot);
                }
            }, 0);
        } else {
            super.updateParticipantCount(_lot);
        }
    }

    /**
     * Inline when already on the main thread, so a main-thread caller sees the subscriber notified
     * before this returns.
     */
    @Override
    protected void notifySubscriber(final String _type, final LiveAuctionSSEResponse _value) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveAuctionMainFragment_.super.notifySubscriber(_type, _value);
                }
            }, 0);
        } else {
            super.notifySubscriber(_type, _value);
        }
    }

    /**
     * Always deferred by 1000 ms on the main thread. For example, a call made at time t reaches
     * the parent's method no earlier than t plus one second, even from the main thread.
     */
    @Override
    protected void notifySubscriberAfterDelay(final String _type, final LiveAuctionSSEResponse _value) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LiveAuctionMainFragment_.super.notifySubscriberAfterDelay(_type, _value);
            }
        }, 1000L);
    }

    /**
     * Error handling for the event stream may touch views, so off-main-thread calls are posted
     * rather than run in place.
     */
    @Override
    protected void parseConnectionError(final LiveAuctionSSEResponse liveAuctionSSEResponse) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveAuctionMainFragment_.super.parseConnectionError(liveAuctionSSEResponse);
                }
            }, 0);
        } else {
            super.parseConnectionError(liveAuctionSSEResponse);
        }
    }

    /**
     * The closed-auction alert is shown from the main thread. A background caller continues
     * immediately while the alert is queued.
     */
    @Override
    protected void showLiveAuctionClosedAlert() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveAuctionMainFragment_.super.showLiveAuctionClosedAlert();
                }
            }, 0);
        } else {
            super.showLiveAuctionClosedAlert();
        }
    }

    /**
     * The bid string, numeric bid and lot are captured together, so the posted call receives the
     * same three values the caller passed.
     */
    @Override
    protected void celebrate(final String _buyerBid, final Long _buyerBidLong, final LiveAuctionLot _liveAuctionLot) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveAuctionMainFragment_.super.celebrate(_buyerBid, _buyerBidLong, _liveAuctionLot);
                }
            }, 0);
        } else {
            super.celebrate(_buyerBid, _buyerBidLong, _liveAuctionLot);
        }
    }

    /**
     * Switching lots from a background thread is queued on the main thread. Several quick calls
     * are posted one after another, and each runs in its turn.
     */
    @Override
    protected void switchToLot(final Long _lotId) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    LiveAuctionMainFragment_.super.switchToLot(_lotId);
                }
            }, 0);
        } else {
            super.switchToLot(_lotId);
        }
    }

    /**
     * Runs the parent's cache clearing on a background executor with no delay, keeping it off the
     * main thread.
     */
    @Override
    protected void clearImageCache() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LiveAuctionMainFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    // Any failure is passed to the default uncaught-exception handler of the
                    // thread running the task instead of being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Collects arguments through the inherited builder methods, then build creates the subclass
     * and attaches them.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, LiveAuctionMainFragment> {

        @Override
        public LiveAuctionMainFragment build() {
            LiveAuctionMainFragment_ fragment_ = new LiveAuctionMainFragment_();
            // The accumulated argument bundle is set before the fragment is returned, so it must
            // not be attached to a manager earlier.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
