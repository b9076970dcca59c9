/*
 * Subclass of ConfirmMaxBidFragment that fills in the view lookup, service setup, click wiring and
 * thread dispatch the parent relies on, using the AndroidAnnotations API. onCreate makes this
 * fragment's notifier current while init_ builds the preferences and service singletons and
 * registers for view callbacks. onCreateView keeps the root view so internalFindViewById can
 * search it, and onViewCreated fires the notifier, which runs onViewChanged to bind the view
 * fields, attach click handlers and then call initViews and initialize. Several overrides re-run
 * the parent body on the UI thread or a background executor, and onDestroyView drops every view
 * reference.
 */
package com.telveza.invaluable.fragment.lot.bid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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
import com.telveza.invaluable.widget.text.MultiFontTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Holds beans and views for the parent class and receives the view-changed callback it registers
 * for itself in init_; instances should come from builder() so this subclass, not the bare parent,
 * is created.
 */
public final class ConfirmMaxBidFragment_
    extends ConfirmMaxBidFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView. It is null before creation and after onDestroyView, and
     * in those windows internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance. Only listeners registered while it is the current notifier,
     * which is during init_, are called when the view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage behind getBean and putBean, keyed by class, so it holds at most one bean per class;
     * a second put for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current before init_ is what ties the registerOnViewChangedListener
        // call there to this fragment. The previous notifier is put back afterwards so any setup
        // that was in progress around this call keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so prefs and the services are already assigned when the
        // parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Lookups before onCreateView or after onDestroyView get null instead of an exception,
        // which is why onViewChanged checks each click target for null.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout returned by the parent takes priority; only when it returns null is
        // fragment_lot_set_max_bid inflated. Passing false leaves attaching the view to container
        // to the fragment system.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_lot_set_max_bid, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After the parent's teardown, the root and all bound views are cleared so a fragment kept
        // alive without a view, such as on the back stack, does not hold the old hierarchy.
        // onViewChanged binds them again the next time a view is created.
        super.onDestroyView();
        contentView_ = null;
        lotImage = null;
        pageTitle = null;
        vipLayout = null;
        yourBidWillBeHeldText = null;
        lotTitle = null;
        catalogTitle = null;
        auctionHouseName = null;
        catalogDate = null;
        startingBidLayout = null;
        startingBidText = null;
        startingBidValue = null;
        estimateLayout = null;
        estimateValue = null;
        yourMaxBidLayout = null;
        yourMaxBidValue = null;
        bidPicker = null;
        bidPickerProgressBar = null;
        progressBar = null;
        continuePlacingBidButton = null;
        cancelButton = null;
        contactSellerBidLimitText = null;
        estimateAndBidLayouts = null;
        buyersPremiumPercentageOff = null;
        buyersPremiumValueOverflowed = null;
        buyersPremiumPercentageOffOverflowed = null;
        overflowedLayout = null;
        buyersPremiumContent = null;
        buyersPremiumText = null;
        buyersPremiumLayout = null;
        totalStrikedValue = null;
        buyersPremiumStrikedValue = null;
        promotionalBanner = null;
        promotionalIcon = null;
        promotionalText = null;
        bottomPinnedContent = null;
        bottomPinnedContentShadow = null;
        mainContent = null;
        scrollView = null;
        byPlacingBidText = null;
        excludesShippingTextView = null;
        closeButton = null;
        lotInfoLayout = null;
        setMaxBidText = null;
        pickerLayout = null;
        continueText = null;
        continueButton = null;
        bidConfirmLayout = null;
        maxBidValue = null;
        buyersPremiumValue = null;
        totalValue = null;
        progressBar = null;
        placeBidButton = null;
        setMaxBidTitleLayout = null;
        scheduleDetailsLayout = null;
        scheduleDetailsDate = null;
        scheduleDetailsAuctionName = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences get a new wrapper per fragment, while each service comes from its
        // getInstance_ call with the activity. getActivity is expected to be non-null here, as
        // init_ runs inside onCreate.
        prefs = new InvaluablePreferences_(getActivity());
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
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
        // Fires only after the parent's onViewCreated. contentView_ was already set in
        // onCreateView, so the lookups in onViewChanged search the new hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each call returns a new builder; its build() creates this subclass and attaches the
     * arguments collected on the builder.
     */
    public static ConfirmMaxBidFragment_.FragmentBuilder_ builder() {
        return new ConfirmMaxBidFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put. The cast is unchecked and is correct only
        // because putBean ties the key class to the value's type.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup searches contentView_. An id missing from the inflated layout leaves its
        // field null, and the cast throws if a view has a different type than the field expects.
        lotImage = ((ImageView) hasViews.internalFindViewById(R.id.lot_image));
        pageTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        vipLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.vip));
        yourBidWillBeHeldText = ((TextView) hasViews.internalFindViewById(R.id.your_bid_will_be_held));
        lotTitle = ((TextView) hasViews.internalFindViewById(R.id.lot_title));
        catalogTitle = ((TextView) hasViews.internalFindViewById(R.id.catalog_title));
        auctionHouseName = ((TextView) hasViews.internalFindViewById(R.id.auction_house_name));
        catalogDate = ((TextView) hasViews.internalFindViewById(R.id.catalog_date));
        startingBidLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.starting_bid_layout));
        startingBidText = ((TextView) hasViews.internalFindViewById(R.id.starting_bid_text));
        startingBidValue = ((TextView) hasViews.internalFindViewById(R.id.starting_bid_value));
        estimateLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.estimate_layout));
        estimateValue = ((TextView) hasViews.internalFindViewById(R.id.estimate_value));
        yourMaxBidLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.your_max_bid_layout));
        yourMaxBidValue = ((TextView) hasViews.internalFindViewById(R.id.your_max_bid_value));
        bidPicker = ((NumberPicker) hasViews.internalFindViewById(R.id.bid_picker));
        bidPickerProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.bid_picker_progress_bar));
        progressBar = ((LinearLayout) hasViews.internalFindViewById(R.id.progress_bar));
        continuePlacingBidButton = ((Button) hasViews.internalFindViewById(R.id.continue_placing_bid));
        cancelButton = ((ImageView) hasViews.internalFindViewById(R.id.cancel));
        contactSellerBidLimitText = ((TextView) hasViews.internalFindViewById(R.id.contact_seller_bid_limit));
        estimateAndBidLayouts = ((LinearLayout) hasViews.internalFindViewById(R.id.estimate_and_bid_layouts));
        buyersPremiumPercentageOff = ((TextView) hasViews.internalFindViewById(R.id.buyers_premium_percentage));
        buyersPremiumValueOverflowed = ((TextView) hasViews.internalFindViewById(R.id.buyers_premium_value_overflowed));
        buyersPremiumPercentageOffOverflowed = ((TextView) hasViews.internalFindViewById(R.id.buyers_premium_percentage_overflowed));
        overflowedLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.overflowed_layout));
        buyersPremiumContent = ((LinearLayout) hasViews.internalFindViewById(R.id.buyers_premium_content));
        buyersPremiumText = ((TextView) hasViews.internalFindViewById(R.id.buyers_premium_text));
        buyersPremiumLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.buyers_premium_layout));
        totalStrikedValue = ((TextView) hasViews.internalFindViewById(R.id.total_striked_value));
        buyersPremiumStrikedValue = ((TextView) hasViews.internalFindViewById(R.id.buyers_premium_striked_value));
        promotionalBanner = ((RelativeLayout) hasViews.internalFindViewById(R.id.promotional_banner));
        promotionalIcon = ((ImageView) hasViews.internalFindViewById(R.id.promotional_icon));
        promotionalText = ((MultiFontTextView) hasViews.internalFindViewById(R.id.promotional_text));
        bottomPinnedContent = ((CardView) hasViews.internalFindViewById(R.id.bottom_pinned_content));
        // Kept as a plain View with no cast, so any view type with this id fits.
        bottomPinnedContentShadow = hasViews.internalFindViewById(R.id.shadow);
        mainContent = ((FrameLayout) hasViews.internalFindViewById(R.id.main_content));
        scrollView = ((ScrollView) hasViews.internalFindViewById(R.id.scrollable_content));
        byPlacingBidText = ((TextView) hasViews.internalFindViewById(R.id.by_placing_bid));
        excludesShippingTextView = ((TextView) hasViews.internalFindViewById(R.id.excludes_shipping));
        closeButton = ((ImageView) hasViews.internalFindViewById(R.id.close));
        lotInfoLayout = ((CardView) hasViews.internalFindViewById(R.id.lot_info_layout));
        setMaxBidText = ((TextView) hasViews.internalFindViewById(R.id.set_max_bid_text));
        pickerLayout = ((CardView) hasViews.internalFindViewById(R.id.picker_layout));
        continueText = ((TextView) hasViews.internalFindViewById(R.id.continue_text));
        bidConfirmLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.bid_confirm_layout));
        maxBidValue = ((TextView) hasViews.internalFindViewById(R.id.max_bid_value));
        buyersPremiumValue = ((TextView) hasViews.internalFindViewById(R.id.buyers_premium_value));
        totalValue = ((TextView) hasViews.internalFindViewById(R.id.total_value));
        placeBidButton = ((Button) hasViews.internalFindViewById(R.id.place_bid_button));
        setMaxBidTitleLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.set_max_bid_title_layout));
        scheduleDetailsLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.schedule_details_layout));
        scheduleDetailsDate = ((MultiFontTextView) hasViews.internalFindViewById(R.id.schedule_details_date));
        scheduleDetailsAuctionName = ((TextView) hasViews.internalFindViewById(R.id.schedule_details_auction));
        // These three views are looked up only to attach click listeners and are not kept in
        // fields.
        View view_auctioneer_estimate = hasViews.internalFindViewById(R.id.auctioneer_estimate);
        View view_your_maximum_bid_text = hasViews.internalFindViewById(R.id.your_maximum_bid_text);
        View view_invaluable_guarantee_layout = hasViews.internalFindViewById(R.id.invaluable_guarantee_layout);
        // Each listener is attached only if its view exists. A click first reports the view to the
        // analytics capture call and then delegates to the parent's action method.
        if (setMaxBidText!= null) {
            setMaxBidText.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ConfirmMaxBidFragment_.this.explainSetMaxBidToolTip();
                }
            }
            );
        }
        if (view_auctioneer_estimate!= null) {
            view_auctioneer_estimate.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ConfirmMaxBidFragment_.this.explainEstimateToolTip();
                }
            }
            );
        }
        // The cancel and close views both lead to the same close action.
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ConfirmMaxBidFragment_.this.close();
                }
            }
            );
        }
        if (continuePlacingBidButton!= null) {
            continuePlacingBidButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ConfirmMaxBidFragment_.this.continuePlacingBid();
                }
            }
            );
        }
        if (buyersPremiumText!= null) {
            buyersPremiumText.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ConfirmMaxBidFragment_.this.buyersPremiumTooltip();
                }
            }
            );
        }
        if (promotionalBanner!= null) {
            promotionalBanner.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ConfirmMaxBidFragment_.this.showBottomSheet();
                }
            }
            );
        }
        if (view_your_maximum_bid_text!= null) {
            view_your_maximum_bid_text.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ConfirmMaxBidFragment_.this.explainConfirmMaxBidToolTip();
                }
            }
            );
        }
        if (closeButton!= null) {
            closeButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ConfirmMaxBidFragment_.this.close();
                }
            }
            );
        }
        if (view_invaluable_guarantee_layout!= null) {
            view_invaluable_guarantee_layout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ConfirmMaxBidFragment_.this.showPromiseAlert();
                }
            }
            );
        }
        if (placeBidButton!= null) {
            placeBidButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ConfirmMaxBidFragment_.this.placeBid();
                }
            }
            );
        }
        // continueButton is an alias for the same Button as continuePlacingBidButton, so both
        // fields refer to one view object.
        continueButton = continuePlacingBidButton;
        // initViews and then initialize run last, after every field and listener is in place, so
        // they can use the bound views; if a view is missing from the layout, its field is still
        // null.
        initViews();
        initialize();
    }

    @Override
    protected void clearImageMemory() {
        // Hands the parent's clearImageMemory to UiThreadExecutor with an empty id and zero delay,
        // so view work in it happens on the UI thread whatever thread the caller is on.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
            superClearImageMemory();
            }
        }
        , 0);
    }

    /**
     * Lets the Runnable reach the parent body. Calling clearImageMemory from run would hit this
     * override again and post another task each time.
     */
    private void superClearImageMemory() {
        super.clearImageMemory();
    }

    @Override
    protected void updateBidPickerValues() {
        // Same pattern: the parent's picker update is moved onto the UI thread, where NumberPicker
        // changes must happen.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
            superUpdateBidPickerValues();
            }
        }
        , 0);
    }

    private void superUpdateBidPickerValues() {
        super.updateBidPickerValues();
    }

    @Override
    protected void updateBidPicker(final String[] bidValueStrings, final List<Long> bidValueInts) {
        // The parameters are final so the Runnable can capture them. The array and list are passed
        // by reference, so changes the caller makes to them before the task runs are what the
        // parent sees.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
            superUpdateBidPicker(bidValueStrings, bidValueInts);
            }
        }
        , 0);
    }

    /**
     * Direct path to the parent's updateBidPicker; the Runnable above uses it so the override is
     * not called again.
     */
    private void superUpdateBidPicker(String[] bidValueStrings, List<Long> bidValueInts) {
        super.updateBidPicker(bidValueStrings, bidValueInts);
    }

    protected void clearImageCache() {
        // Runs the parent's clearImageCache on a BackgroundExecutor thread, with an empty id, no
        // delay and an empty serial. Any Throwable goes to the default uncaught-exception handler,
        // so a failure is reported as on an ordinary thread rather than vanishing in the executor.
        BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    ConfirmMaxBidFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    protected void generateAmounts() {
        // Same background pattern for generateAmounts: the caller returns at once, the parent work
        // happens on an executor thread, and errors go to the default uncaught-exception handler.
        BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    ConfirmMaxBidFragment_.super.generateAmounts();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Builder typed to return the parent type while always creating this subclass.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ConfirmMaxBidFragment_.FragmentBuilder_, ConfirmMaxBidFragment>
    {


        @Override
        public ConfirmMaxBidFragment build() {
            // Always creates the subclass so the view binding and thread dispatch above apply,
            // then attaches the builder's argument bundle.
            ConfirmMaxBidFragment_ fragment_ = new ConfirmMaxBidFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
