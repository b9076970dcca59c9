/*
 * Wires the live-lot screen through AndroidAnnotations. onCreate makes this fragment's notifier
 * current, injects preferences and service singletons, and registers the fragment as its own
 * view-changed listener. onCreateView inflates fragment_live_lot when the base returns no view.
 * onViewCreated then fires the notifier, which calls onViewChanged: it looks up every view by id
 * into inherited fields, attaches click listeners that route to the base class's handlers, and
 * finally calls initialize(). onDestroyView clears every view field so none outlives its view
 * tree. clearImageMemory is posted to the UI thread and clearImageCache runs on a background
 * executor, with its errors passed to the default uncaught-exception handler.
 */
package com.telveza.invaluable.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.pendingaction.PendingActionService_;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.service.InvaluableDbService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;
import com.telveza.invaluable.widget.text.BidCountDownTextView;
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

public final class LiveLotFragment_
    extends LiveLotFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * The root view that every id lookup in onViewChanged searches; it is null outside the span
     * from onCreateView to onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class for getBean and putBean; a key with no entry reads back as null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be current before init_ runs, because the static
        // registerOnViewChangedListener call there adds this fragment to whichever notifier is
        // current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps registrations made by later fragments from landing
        // on this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists and after it is destroyed, so lookups made then
        // yield null fields.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the returned view is attached to the container by the
            // fragment framework, not by this inflate call.
            contentView_ = inflater.inflate(R.layout.fragment_live_lot, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Runs the base teardown first, while the view fields are still set, then clears them so
        // the fragment holds no references to the destroyed views.
        super.onDestroyView();
        contentView_ = null;
        bannedLotLayout = null;
        bannedIconImageView = null;
        bannedRegisterToBidButton = null;
        bannedReturnToLiveButton = null;
        bannedUnavailableButton = null;
        lotImageView = null;
        bidPlacedImageView = null;
        lotTitle = null;
        lotTitleChevron = null;
        startingBidLayout = null;
        startingBidText = null;
        startingBidValue = null;
        estimateLayout = null;
        estimateValue = null;
        returnToLiveButton = null;
        returnToLiveButton2 = null;
        bidLimitMetButton = null;
        registerToBidButton = null;
        auctionPausedButton = null;
        bidSliderButton = null;
        bidSentText = null;
        swipeToBidText = null;
        bidContainer = null;
        progressBar = null;
        lotSoldLayout = null;
        lotStatusTextView = null;
        lotSoldIcon = null;
        lotTitle2 = null;
        lotTitleChevron2 = null;
        favoriteButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new InvaluablePreferences_(getActivity());
        // Subscribes this fragment to the notifier made current in onCreate, which is what makes
        // onViewCreated reach onViewChanged.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated; this is the call that triggers onViewChanged and
        // therefore the view binding and initialize().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LiveLotFragment_.FragmentBuilder_ builder() {
        return new LiveLotFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> clazz) {
        return ((T)beans_.get(clazz));
    }

    public <T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is absent from the layout; a view of a different
        // type from the cast fails with ClassCastException here.
        bannedLotLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.banned_lot_layout));
        bannedIconImageView = ((ImageView) hasViews.internalFindViewById(R.id.banned_icon));
        bannedRegisterToBidButton = ((Button) hasViews.internalFindViewById(R.id.banned_register_to_bid));
        bannedReturnToLiveButton = ((Button) hasViews.internalFindViewById(R.id.banned_return_to_live));
        bannedUnavailableButton = ((Button) hasViews.internalFindViewById(R.id.banned_unavailable));
        lotImageView = ((ImageView) hasViews.internalFindViewById(R.id.lot_image));
        bidPlacedImageView = ((ImageView) hasViews.internalFindViewById(R.id.bid_placed));
        lotTitle = ((MultiFontTextView) hasViews.internalFindViewById(R.id.lot_title));
        lotTitleChevron = ((ImageView) hasViews.internalFindViewById(R.id.lot_title_chevron));
        startingBidLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.starting_bid_layout));
        startingBidText = ((TextView) hasViews.internalFindViewById(R.id.starting_bid_text));
        startingBidValue = ((BidCountDownTextView) hasViews.internalFindViewById(R.id.starting_bid_value));
        estimateLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.estimate_layout));
        estimateValue = ((TextView) hasViews.internalFindViewById(R.id.estimate_value));
        returnToLiveButton = ((Button) hasViews.internalFindViewById(R.id.return_to_live));
        returnToLiveButton2 = ((Button) hasViews.internalFindViewById(R.id.return_to_live_2));
        bidLimitMetButton = ((Button) hasViews.internalFindViewById(R.id.bid_limit_met));
        registerToBidButton = ((Button) hasViews.internalFindViewById(R.id.register_to_bid_button));
        auctionPausedButton = ((Button) hasViews.internalFindViewById(R.id.auction_paused_button));
        bidSliderButton = ((TextView) hasViews.internalFindViewById(R.id.bid_slider_button));
        bidSentText = ((TextView) hasViews.internalFindViewById(R.id.bid_sent_text));
        swipeToBidText = ((TextView) hasViews.internalFindViewById(R.id.swipe_to_bid_text));
        bidContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.bid_button_container));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        lotSoldLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.lot_sold_layout));
        lotStatusTextView = ((TextView) hasViews.internalFindViewById(R.id.lot_status_text));
        lotSoldIcon = ((ImageView) hasViews.internalFindViewById(R.id.lot_sold_icon));
        lotTitle2 = ((MultiFontTextView) hasViews.internalFindViewById(R.id.lot_title_2));
        lotTitleChevron2 = ((ImageView) hasViews.internalFindViewById(R.id.lot_title_chevron_2));
        favoriteButton = ((FloatingActionButton) hasViews.internalFindViewById(R.id.favorite_button));
        // The two title layouts are looked up only to attach click listeners and are not stored in
        // fields.
        View viewLotTitleLayout = hasViews.internalFindViewById(R.id.lot_title_layout);
        View viewLotTitle2Layout = hasViews.internalFindViewById(R.id.lot_title_2_layout);
        {
            View view = lotImageView;
            // Each block checks for null, so a layout without a given view skips that listener
            // instead of failing.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // A tap on the lot image calls showLotImages in the base class.
                        LiveLotFragment_.this.showLotImages();
                    }

                }
                );
            }
        }
        {
            View view = lotSoldLayout;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The sold layout as a whole is the tap target for soldLayoutClicked.
                        LiveLotFragment_.this.soldLayoutClicked();
                    }

                }
                );
            }
        }
        {
            View view = favoriteButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The favorite button routes to watchLot.
                        LiveLotFragment_.this.watchLot();
                    }

                }
                );
            }
        }
        {
            View view = bannedReturnToLiveButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The three return-to-live buttons go to separate handlers: the banned one
                        // to returnToLive3, the second to returnToLive2, the main one to
                        // returnToLive.
                        LiveLotFragment_.this.returnToLive3();
                    }

                }
                );
            }
        }
        {
            View view = returnToLiveButton2;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LiveLotFragment_.this.returnToLive2();
                    }

                }
                );
            }
        }
        {
            View view = returnToLiveButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LiveLotFragment_.this.returnToLive();
                    }

                }
                );
            }
        }
        {
            View view = viewLotTitleLayout;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The two title layouts have separate handlers, lotTitleClicked and
                        // lotTitleClicked2, matching the two title and chevron pairs bound above.
                        LiveLotFragment_.this.lotTitleClicked();
                    }

                }
                );
            }
        }
        {
            View view = viewLotTitle2Layout;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LiveLotFragment_.this.lotTitleClicked2();
                    }

                }
                );
            }
        }
        {
            View view = bannedRegisterToBidButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The banned-lot register button calls registerToBid2 and the main
                        // register button calls registerToBid.
                        LiveLotFragment_.this.registerToBid2();
                    }

                }
                );
            }
        }
        {
            View view = registerToBidButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LiveLotFragment_.this.registerToBid();
                    }

                }
                );
            }
        }
        // Called last, so every view field and click listener is in place; it runs again each time
        // the view is recreated, because each onViewCreated triggers this method.
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // A delay of 0 posts the base call to the main thread whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LiveLotFragment_.super.clearImageMemory();
            }

        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // The base cache clearing runs off the main thread, and any error is passed to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    LiveLotFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LiveLotFragment_.FragmentBuilder_, LiveLotFragment>
    {


        @Override
        public LiveLotFragment build() {
            // Creates this subclass so the injection and view binding above run; the builder's
            // args bundle becomes the fragment's arguments.
            LiveLotFragment_ fragment_ = new LiveLotFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
