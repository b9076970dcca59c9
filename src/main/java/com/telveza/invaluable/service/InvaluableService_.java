/*
 * Provides one shared InvaluableService whose collaborators, among them the preference store,
 * database service, analytics, subscription service and the API clients, are each fetched from
 * their own getInstance_ on the application context. Every public method other than getInstance_
 * returns at once and runs the superclass body later as a BackgroundExecutor task, while
 * notifyLoginSuccess is queued on the UI thread instead. Callers therefore cannot assume the work
 * is done when a call returns; results come back only through what the superclass body does, such
 * as calling the callback given to getSellerRating.
 */
package com.telveza.invaluable.service;

import android.content.Context;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.service.CustomUrlApiService_;
import com.telveza.invaluable.api.service.live.LiveAuctionApiService_;
import com.telveza.invaluable.api.service.live.LiveAuctionBrokerApiService_;
import com.telveza.invaluable.api.service.live.LiveEventApiService_;
import com.telveza.invaluable.api.service.oas.AuctionHouseApiService_;
import com.telveza.invaluable.api.service.oas.CatalogOASApiService_;
import com.telveza.invaluable.api.service.oas.FollowingApiService_;
import com.telveza.invaluable.api.service.oas.LotsOASApiService_;
import com.telveza.invaluable.api.service.oas.MemberOASApiService_;
import com.telveza.invaluable.api.service.oas.SearchOASApiService_;
import com.telveza.invaluable.api.service.payments.PaymentsApiService_;
import com.telveza.invaluable.api.service.regular.ArtistApiService_;
import com.telveza.invaluable.api.service.regular.CatalogApiService_;
import com.telveza.invaluable.api.service.regular.FCMApiService_;
import com.telveza.invaluable.api.service.regular.LotsApiService_;
import com.telveza.invaluable.api.service.regular.MemberApiService_;
import com.telveza.invaluable.api.service.regular.MessagesApiService_;
import com.telveza.invaluable.api.service.regular.PushApiService_;
import com.telveza.invaluable.api.service.regular.SearchApiService_;
import com.telveza.invaluable.api.service.regular.UserApiService_;
import com.telveza.invaluable.database.model.SellerRating;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvaluableService_
    extends InvaluableService
{

    /**
     * This is the application context handed to every collaborator in init_; the superclass
     * context field is copied from it.
     */
    private Context context_;
    /**
     * Shared by every caller of getInstance_; this class sets it once and never clears it.
     */
    private static InvaluableService_ instance_;
    private Object rootFragment_;

    private InvaluableService_(Context context) {
        context_ = context;
    }

    private InvaluableService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * instance_ is assigned before init_ runs, so if init_ leads back here through another
     * singleton's setup, that call returns this partly filled object rather than building a second
     * one. Later calls ignore their context argument.
     */
    public static InvaluableService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current OnViewChangedNotifier is held aside during construction and put back
            // afterwards, leaving the caller's notifier unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InvaluableService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Every collaborator receives the application context held in context_, so none of them
     * retains an Activity. Each getInstance_ here may build its own singleton on first use, so the
     * first InvaluableService_.getInstance_ call can create many objects at once.
     */
    private void init_() {
        prefs = new InvaluablePreferences_(context_);
        subscriptionService = InvaluableSubscriptionService_.getInstance_(context_);
        fireBaseAnalyticsService = FireBaseAnalyticsService_.getInstance_(context_);
        dbService = InvaluableDbService_.getInstance_(context_);
        liveEventApiService = LiveEventApiService_.getInstance_(context_);
        fcmApiService = FCMApiService_.getInstance_(context_);
        messagesApiService = MessagesApiService_.getInstance_(context_);
        memberApiService = MemberApiService_.getInstance_(context_);
        lotsApiService = LotsApiService_.getInstance_(context_);
        lotsOASApiService = LotsOASApiService_.getInstance_(context_);
        userApiService = UserApiService_.getInstance_(context_);
        catalogApiService = CatalogApiService_.getInstance_(context_);
        catalogOASApiService = CatalogOASApiService_.getInstance_(context_);
        liveAuctionBrokerApiService = LiveAuctionBrokerApiService_.getInstance_(context_);
        liveAuctionApiService = LiveAuctionApiService_.getInstance_(context_);
        searchApiService = SearchApiService_.getInstance_(context_);
        customUrlApiService = CustomUrlApiService_.getInstance_(context_);
        auctionHouseApiService = AuctionHouseApiService_.getInstance_(context_);
        searchOASApiService = SearchOASApiService_.getInstance_(context_);
        memberOASApiService = MemberOASApiService_.getInstance_(context_);
        pushApiService = PushApiService_.getInstance_(context_);
        followingApiService = FollowingApiService_.getInstance_(context_);
        artistApiService = ArtistApiService_.getInstance_(context_);
        paymentsApiService = PaymentsApiService_.getInstance_(context_);
        // The superclass context is set last; none of the assignments above read it.
        context = context_;
    }

    protected void notifyLoginSuccess() {
        // Queued on the main thread, so the superclass handler runs there whichever thread calls
        // this method.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                InvaluableService_.super.notifyLoginSuccess();
            }
        }, 0L);
    }

    /**
     * Returns immediately; the superclass work runs later on a background thread, so a caller on
     * the main thread is never blocked by it.
     */
    public void enableKeywordAlerts() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.enableKeywordAlerts();
                } catch (Throwable e) {
                    // Any failure goes to the default uncaught-exception handler rather than back
                    // to the caller, who has already returned.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Gives the caller no completion signal; any outcome is visible only through what the
     * superclass body itself records or reports.
     */
    public void enableCategoryAlerts() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.enableCategoryAlerts();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void enableSellerAlerts() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.enableSellerAlerts();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void enableArtistAlerts() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.enableArtistAlerts();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * deviceToken is captured by the task and read only when the task runs, after this method has
     * returned.
     */
    public void unregisterDevice(final String deviceToken) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.unregisterDevice(deviceToken);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Queued like the others, so whatever the superclass sets up here is not yet in place when
     * this call returns.
     */
    public void setupNotificationsAfterLogin() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.setupNotificationsAfterLogin();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * An exception thrown while retrieving or updating the setting cannot reach the caller, since
     * the call has already returned by then.
     */
    public void retrieveAndUpdateEvergagePushSetting() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.retrieveAndUpdateEvergagePushSetting();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The task holds a reference to sellerRating, not a copy, so changes made to that object after
     * this call but before the task runs are what the superclass sees.
     */
    public void addSellerRating(final SellerRating sellerRating, final boolean notifySubscribers) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.addSellerRating(sellerRating, notifySubscribers);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The caller receives nothing from this call; loaded ratings can only surface through what the
     * superclass does with them.
     */
    public void loadAllSellerRatings() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.loadAllSellerRatings();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Returns before anything has been deleted.
     */
    public void deleteAllSellerRatings() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.deleteAllSellerRatings();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * If the superclass calls sellerRatingLoadedCallback directly, that call happens on this
     * background thread, not on the caller's thread.
     */
    public void getSellerRating(final String sellerName, final String sellerRef, final boolean notifySubscribers, final Interfaces.SellerRatingLoaded sellerRatingLoadedCallback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    InvaluableService_.super.getSellerRating(sellerName, sellerRef, notifySubscribers, sellerRatingLoadedCallback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
