/*
 * Subclass of MyInvaluableFragment that supplies the injection and view wiring the parent relies
 * on. onCreate fills prefs and the service fields through init_, onCreateView inflates
 * fragment_my_invaluable unless the parent returns its own view, and onViewCreated fires the
 * notifier that calls onViewChanged. onViewChanged binds twenty-eight widget fields, attaches a
 * click listener to each of fourteen rows or cards that routes to one of the parent's navigation
 * methods, and then calls initViews once every field is set. onDestroyView nulls those same
 * fields, and image clean-up is moved onto the main thread or a background thread.
 */
package com.telveza.invaluable.fragment.myinvaluable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyInvaluableFragment_
        extends MyInvaluableFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; it is null outside the view's lifetime, and
     * internalFindViewById then yields null for every id.
     */
    private View contentView_;
    /**
     * Own notifier, registered with this fragment in init_ and fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Entry point for creating the fragment; build() returns this subclass, so the wiring below is
     * always present.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the listener registration in init_ targets it,
        // then restores the previous notifier so registrations made elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields are set before super.onCreate, so the parent finds prefs and the services already
        // in place.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A lookup before onCreateView or after onDestroyView returns null rather than failing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent takes priority, and the layout is inflated only as a
        // fallback. It is not attached to the container, because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_invaluable, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's onDestroyView runs first, while the widget fields are still set; then every
        // field bound in onViewChanged is cleared so the fragment holds no destroyed views. Any
        // new field bound there needs clearing here too.
        super.onDestroyView();
        contentView_ = null;
        progressBar = null;
        mainView = null;
        myInvaluableAuctionsImageView = null;
        myInvaluableAuctionsChevron = null;
        auctionDetail = null;
        myInvaluableBidsImageView = null;
        myInvaluableBidsChevron = null;
        bidDetail = null;
        followingImageView = null;
        followingChevron = null;
        followingCountTextView = null;
        messagesImageView = null;
        messagesChevron = null;
        messagesCountTextView = null;
        myInvaluablePurchasesImageView = null;
        myInvaluablePurchasesChevron = null;
        purchaseDetail = null;
        myInvaluableSavedImageView = null;
        myInvaluableSavedChevron = null;
        savedDetail = null;
        myInvaluableNotificationsImageView = null;
        myInvaluableNotificationsChevron = null;
        notificationDetail = null;
        notificationBadgeView = null;
        followingBadgeView = null;
        myInvaluableAccountImageView = null;
        myInvaluableAccountChevron = null;
        accountDetail = null;
    }

    private void init_(Bundle savedInstanceState) {
        // All injected values come from the activity, so the fragment must be attached by the time
        // onCreate runs; the services are obtained through each class's getInstance_ instead of
        // being built here.
        prefs = new InvaluablePreferences_(getActivity());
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
        // Triggers onViewChanged through the notifier registered in init_, once the parent's
        // onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Beans keyed by class: a second putBean for the same class replaces the first, and getBean
     * returns null for a class never stored.
     */
    private Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id missing from the layout leaves its field null. The casts assume each id names
        // the stated widget type; any other type throws ClassCastException here.
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        mainView = ((ScrollView) hasViews.internalFindViewById(R.id.my_invaluable));
        myInvaluableAuctionsImageView = ((ImageView) hasViews.internalFindViewById(R.id.ic_my_invaluable_auctions));
        myInvaluableAuctionsChevron = ((ImageView) hasViews.internalFindViewById(R.id.ic_auctions_chevron));
        auctionDetail = ((TextView) hasViews.internalFindViewById(R.id.auction_detail));
        myInvaluableBidsImageView = ((ImageView) hasViews.internalFindViewById(R.id.ic_my_invaluable_bids));
        myInvaluableBidsChevron = ((ImageView) hasViews.internalFindViewById(R.id.ic_bids_chevron));
        bidDetail = ((TextView) hasViews.internalFindViewById(R.id.bid_detail));
        followingImageView = ((ImageView) hasViews.internalFindViewById(R.id.ic_my_invaluable_following));
        followingChevron = ((ImageView) hasViews.internalFindViewById(R.id.ic_following_chevron));
        followingCountTextView = ((TextView) hasViews.internalFindViewById(R.id.following_count));
        messagesImageView = ((ImageView) hasViews.internalFindViewById(R.id.ic_my_invaluable_messages));
        messagesChevron = ((ImageView) hasViews.internalFindViewById(R.id.ic_messages_chevron));
        messagesCountTextView = ((TextView) hasViews.internalFindViewById(R.id.messages_count));
        myInvaluablePurchasesImageView = ((ImageView) hasViews.internalFindViewById(R.id.ic_my_invaluable_purchases));
        myInvaluablePurchasesChevron = ((ImageView) hasViews.internalFindViewById(R.id.ic_purchases_chevron));
        purchaseDetail = ((TextView) hasViews.internalFindViewById(R.id.purchase_detail));
        myInvaluableSavedImageView = ((ImageView) hasViews.internalFindViewById(R.id.ic_my_invaluable_saved));
        myInvaluableSavedChevron = ((ImageView) hasViews.internalFindViewById(R.id.ic_saved_chevron));
        savedDetail = ((TextView) hasViews.internalFindViewById(R.id.saved_detail));
        myInvaluableNotificationsImageView = ((ImageView) hasViews.internalFindViewById(R.id.ic_my_invaluable_notifications));
        myInvaluableNotificationsChevron = ((ImageView) hasViews.internalFindViewById(R.id.ic_notifications_chevron));
        notificationDetail = ((TextView) hasViews.internalFindViewById(R.id.notification_detail));
        // The two badge views are bound with the rest, so the parent can show counts for
        // notifications and following.
        notificationBadgeView = ((TextView) hasViews.internalFindViewById(R.id.notification_badge));
        followingBadgeView = ((TextView) hasViews.internalFindViewById(R.id.following_badge));
        myInvaluableAccountImageView = ((ImageView) hasViews.internalFindViewById(R.id.ic_my_invaluable_account));
        myInvaluableAccountChevron = ((ImageView) hasViews.internalFindViewById(R.id.ic_account_chevron));
        accountDetail = ((TextView) hasViews.internalFindViewById(R.id.account_detail));
        // The fourteen clickable containers stay local, because nothing but their listeners refers
        // to them after this method.
        View view_contact_us_layout = hasViews.internalFindViewById(R.id.contact_us_layout);
        View view_about_invaluable_layout = hasViews.internalFindViewById(R.id.about_invaluable_layout);
        View view_terms_and_conditions_layout = hasViews.internalFindViewById(R.id.terms_and_conditions_layout);
        View view_copyright_layout = hasViews.internalFindViewById(R.id.copyright_layout);
        View view_privacy_policy_layout = hasViews.internalFindViewById(R.id.privacy_policy_layout);
        View view_app_settings_layout = hasViews.internalFindViewById(R.id.app_settings_layout);
        View view_card_account = hasViews.internalFindViewById(R.id.card_account);
        View view_card_my_auctions = hasViews.internalFindViewById(R.id.card_my_auctions);
        View view_card_saved_lots = hasViews.internalFindViewById(R.id.card_saved_lots);
        View view_card_my_bids = hasViews.internalFindViewById(R.id.card_my_bids);
        View view_card_purchases = hasViews.internalFindViewById(R.id.card_purchases);
        View view_card_message = hasViews.internalFindViewById(R.id.card_message);
        View view_card_following = hasViews.internalFindViewById(R.id.card_following);
        View view_card_notifications = hasViews.internalFindViewById(R.id.card_notifications);
        if (view_contact_us_layout!= null) {
            view_contact_us_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is reported to Heap before the navigation method runs; every
                    // listener below repeats this pair.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.contactUs();
                }
            });
        }
        if (view_about_invaluable_layout!= null) {
            view_about_invaluable_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.showAboutInvaluable();
                }
            });
        }
        if (view_terms_and_conditions_layout!= null) {
            view_terms_and_conditions_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.showTermsAndConditions();
                }
            });
        }
        if (view_copyright_layout!= null) {
            view_copyright_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.showCopyright();
                }
            });
        }
        if (view_privacy_policy_layout!= null) {
            view_privacy_policy_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.showPrivacyPolicy();
                }
            });
        }
        if (view_app_settings_layout!= null) {
            view_app_settings_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.showAppSettings();
                }
            });
        }
        // The cards follow: account, auctions, saved lots, bids, purchases, messages, following
        // and notifications each call the matching parent method.
        if (view_card_account!= null) {
            view_card_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.accountClicked();
                }
            });
        }
        if (view_card_my_auctions!= null) {
            view_card_my_auctions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.myAuctionsClicked();
                }
            });
        }
        if (view_card_saved_lots!= null) {
            view_card_saved_lots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.mySavedLots();
                }
            });
        }
        if (view_card_my_bids!= null) {
            view_card_my_bids.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.myBids();
                }
            });
        }
        if (view_card_purchases!= null) {
            view_card_purchases.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.myPurchases();
                }
            });
        }
        if (view_card_message!= null) {
            view_card_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.showMyMessages();
                }
            });
        }
        if (view_card_following!= null) {
            view_card_following.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.showFollowing();
                }
            });
        }
        // A card missing from the layout simply gets no listener, as with every view above, and
        // tapping it does nothing.
        if (view_card_notifications!= null) {
            view_card_notifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    MyInvaluableFragment_.this.myNotifications();
                }
            });
        }
        // Runs after all bindings and listeners are set, so initViews can use any field bound
        // above.
        initViews();
    }

    @Override
    protected void clearImageMemory() {
        // Hands the parent's clearImageMemory to the main thread with zero delay, so callers on
        // any thread may use it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MyInvaluableFragment_.super.clearImageMemory();
            }
        }
        , 0);
    }

    @Override
    protected void clearImageCache() {
        // Cache clearing runs off the main thread, and a Throwable is forwarded to the default
        // uncaught exception handler instead of being dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MyInvaluableFragment_.super.clearImageCache();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MyInvaluableFragment>
    {


        @Override
        public MyInvaluableFragment build() {
            // Creates the subclass rather than the parent, so injection and view wiring happen,
            // and passes on the builder's arguments.
            MyInvaluableFragment_ fragment_ = new MyInvaluableFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
