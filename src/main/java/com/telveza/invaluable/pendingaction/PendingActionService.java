/*
 * Holds one user action that was tried before login and replays it when the login fragment
 * detaches. Such actions include watching a lot, registering for a catalog, following a seller,
 * keyword, category or artist, or messaging a seller. The queue methods only set public flags and
 * references. After registerSubscriber, subscriptionService can deliver onLoginFragmentDetached,
 * which runs the queued action with the highest priority for a logged-in user and then resets the
 * pending state. The watch and follow-seller methods can also be called directly: they push the
 * new value to listeners through subscriptionService before issuing the request through
 * asyncService.
 */
package com.telveza.invaluable.pendingaction;

import android.content.Context;
import android.widget.Toast;

import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;
import com.telveza.invaluable.service.InvaluableAsyncService;
import com.telveza.invaluable.service.InvaluableService;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.ConnectionUtils;
import com.telveza.invaluable.util.ToastUtils;

public class PendingActionService implements Interfaces.LoginFragmentDetached {

    protected InvaluableSubscriptionService subscriptionService;
    protected InvaluableAsyncService asyncService;
    protected InvaluableService invaluableService;

    protected InvaluablePreferences_ prefs;
    protected Context context;

    /**
     * The values getPendingAction can pick from; FOLLOW_AUCTION_HOUSE and NONE both lead to doing
     * nothing on detach.
     */
    private enum PendingAction {
        WATCH_LOT,
        AUCTION_REGISTRATION,
        FOLLOW_SELLER,
        FOLLOW_AUCTION_HOUSE,
        FOLLOW_KEYWORD,
        FOLLOW_CATEGORY,
        FOLLOW_ARTIST,
        MESSAGE_SELLER,
        NONE
    }

    /**
     * Set only by queueWatchLot in this class, passed to watchLot on replay, and reset to null by
     * clearAllPendingActions.
     */
    public ActionSource actionSource;

    /**
     * Each action has a boolean flag plus its data. For watch, catalog registration and seller
     * follow, getPendingAction also needs the matching reference to be non-null and non-empty, so
     * a flag queued with an empty ref is skipped on replay.
     */
    public boolean pendingCatalogRegistration = false;
    public String pendingCatalogRegistrationRef = "";
    public boolean pendingWatch = false;
    /**
     * The watch state to apply on replay: true to watch, false to unwatch.
     */
    public boolean pendingWatchValue = false;
    public String pendingWatchLotRef = "";
    public boolean watchingFromLiveAuction = false;
    public boolean pendingFollowSeller = false;
    public boolean pendingFollowValue = false;
    public String pendingSellerHouseRef = "";
    public String pendingSellerName = "";
    /**
     * MESSAGE_SELLER is chosen only when this is non-null, even if pendingMessageSeller is true.
     */
    public Seller pendingMessageSellerSeller = null;
    public String pendingMessageSellerSubject = "";
    public String pendingMessageSellerCatalogRef = "";
    public String pendingMessageSellerLotRef = "";
    public boolean pendingFollowKeyword = false;
    public boolean pendingFollowCategory = false;
    public boolean pendingFollowArtist = false;
    public boolean pendingMessageSeller = false;

    //----------------------------------------------------------------------------------------------
    // Subscribe
    //----------------------------------------------------------------------------------------------

    public void registerSubscriber() {
        // Registers this object with subscriptionService, which is how onLoginFragmentDetached
        // reaches it; unregisterSubscriber removes it again.
        subscriptionService.addSubscriber(this);
    }

    public void unregisterSubscriber() {
        subscriptionService.removeSubscriber(this);
    }

    //----------------------------------------------------------------------------------------------
    // Clear
    //----------------------------------------------------------------------------------------------
    public void clearAllPendingActions() {
        // Turns every flag to false, so getPendingAction returns NONE until something is queued
        // again.
        actionSource = null;

        // Watch
        pendingWatch = false;
        pendingWatchLotRef = "";
        watchingFromLiveAuction = false;

        //Auction Registration
        pendingCatalogRegistration = false;
        pendingCatalogRegistrationRef = "";

        // Sellers
        pendingFollowSeller = false;
        pendingSellerHouseRef = "";

        // Following aggregate
        pendingFollowKeyword = false;
        pendingFollowCategory = false;
        pendingFollowArtist = false;

        // Messaging Seller
        pendingMessageSeller = false;
        pendingMessageSellerSeller = null;
        pendingMessageSellerSubject = "";
        pendingMessageSellerCatalogRef = "";
        pendingMessageSellerLotRef = "";
    }

    //----------------------------------------------------------------------------------------------
    // WATCH: LoginFragmentDetached
    //----------------------------------------------------------------------------------------------
    @Override
    public void onLoginFragmentDetached() {

        // User is not logged in, clear and exit
        if (!prefs.isLoggedIn().getOr(false)) {
            // If the user is still not logged in when the login fragment closes, the queued action
            // is dropped rather than kept for a later login.
            clearAllPendingActions();
            return;
        }

        // Only one action runs per detach. Example: with pendingWatch and a non-empty lot ref set
        // together with pendingFollowKeyword, WATCH_LOT is picked, and the clear at the end also
        // resets pendingFollowKeyword, so the keyword follow never runs.
        PendingAction pendingAction = getPendingAction();

        switch (pendingAction) {
            case WATCH_LOT:
                // Replays with the stored source, lot ref, watch value and live-auction flag, with
                // isEvergageAd false, notifySubscribers true and no callback.
                watchLot(actionSource, pendingWatchLotRef, pendingWatchValue, watchingFromLiveAuction, false, true, null);
                break;
            case AUCTION_REGISTRATION:
                registerToBidCatalog(pendingCatalogRegistrationRef);
                break;
            case FOLLOW_SELLER:
                followSeller(pendingSellerHouseRef, pendingSellerName, pendingFollowValue);
                break;
            case FOLLOW_KEYWORD:
                // These notifications carry no arguments, so whatever the follow needs must
                // already be held by the receiving subscriber.
                subscriptionService.notifySubscribers(Interfaces.FollowKeywordAfterLogin.class);
                break;
            case FOLLOW_CATEGORY:
                subscriptionService.notifySubscribers(Interfaces.FollowCategoryAfterLogin.class);
                break;
            case FOLLOW_ARTIST:
                subscriptionService.notifySubscribers(Interfaces.FollowArtistAfterLogin.class);
                break;
            case MESSAGE_SELLER:
                // Arguments go in the order seller, subject, lot ref, catalog ref, which differs
                // from the field order; the receiver gets them in this order.
                subscriptionService.notifySubscribersWithDelay(700, Interfaces.ContactSeller.class, new Object[]{pendingMessageSellerSeller, pendingMessageSellerSubject, pendingMessageSellerLotRef, pendingMessageSellerCatalogRef});
                break;
            case FOLLOW_AUCTION_HOUSE:
            case NONE:
            default:
                break;
        }

        // Runs after every branch, NONE included, so each queued action is attempted at most once.
        clearAllPendingActions();
    }

    private PendingAction getPendingAction() {
        // Checked in fixed priority: watch, catalog registration, seller follow, keyword,
        // category, artist, then message seller; the first match wins.
        if (pendingWatch && pendingWatchLotRef != null && !pendingWatchLotRef.isEmpty()) {
            return PendingAction.WATCH_LOT;
        } else if (pendingCatalogRegistration && pendingCatalogRegistrationRef != null && !pendingCatalogRegistrationRef.isEmpty()) {
            return PendingAction.AUCTION_REGISTRATION;
        } else if (pendingFollowSeller && pendingSellerHouseRef != null && !pendingSellerHouseRef.isEmpty()) {
            return PendingAction.FOLLOW_SELLER;
        } else if (pendingFollowKeyword) {
            return PendingAction.FOLLOW_KEYWORD;
        } else if (pendingFollowCategory) {
            return PendingAction.FOLLOW_CATEGORY;
        } else if (pendingFollowArtist) {
            return PendingAction.FOLLOW_ARTIST;
        } else if (pendingMessageSeller && pendingMessageSellerSeller != null) {
            return PendingAction.MESSAGE_SELLER;
        } else {
            return PendingAction.NONE;
        }
    }

    //----------------------------------------------------------------------------------------------
    // CATALOG REGISTRATION
    //----------------------------------------------------------------------------------------------
    public void queueRegisterToBidCatalog(String catalogRef) {
        // Only stores the ref; registerToBidCatalog runs on the next detach with a logged-in user.
        pendingCatalogRegistration = true;
        pendingCatalogRegistrationRef = catalogRef;
    }

    public void registerToBidCatalog(String catalogRef) {
        // Makes no API call itself; it broadcasts AuctionRegistrationRequested with the catalog
        // ref for subscribers to handle.
        subscriptionService.notifySubscribers(Interfaces.AuctionRegistrationRequested.class, catalogRef);
    }

    //----------------------------------------------------------------------------------------------
    // WATCH
    //----------------------------------------------------------------------------------------------

    public void queueWatchLot(ActionSource actionSource, String lotRefId, boolean isWatch) {
        // Defaults isLiveAuction to false.
        queueWatchLot(actionSource, lotRefId, isWatch, false);
    }

    public void queueWatchLot(ActionSource actionSource, String lotRefId, boolean isWatch, boolean isLiveAuction) {
        // Overwrites any earlier queued watch, so only the last call is replayed.
        pendingWatch = true;
        this.actionSource = actionSource;
        pendingWatchLotRef = lotRefId;
        pendingWatchValue = isWatch;
        watchingFromLiveAuction = isLiveAuction;
    }

    public void watchLot(final ActionSource actionSource, final String lotRefId, final boolean isWatch, final boolean isLiveAuction, final boolean isEvergageAd, final boolean notifySubscribers, final ApiCallback callback) {

        //update the watch value
        if (ConnectionUtils.hasInternet(context)) {
            // Optimistic update: listeners see the new state before the request is issued. When
            // offline, the lists are left unchanged, but the request is still handed to
            // asyncService.
            updateWatchValue(lotRefId, isWatch, notifySubscribers);
        }

        //attempt to watch lot
        asyncService.watchLot(actionSource, lotRefId, isWatch, isLiveAuction, isEvergageAd, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                boolean success = false;
                // Any non-null Boolean response counts as success; any other response goes to
                // favoriteComplete as a failure, which shows the error toast.
                if (responseObject != null && responseObject instanceof Boolean) {
                    success = true;
                    favoriteComplete(lotRefId, isWatch, success);
                } else {
                    success = false;
                    favoriteComplete(lotRefId, isWatch, success);
                }

                // The caller's callback is told that the background work finished after the result
                // has been handled.
                if (callback != null) {
                    callback.onBackgroundFinished();
                }
            }

            @Override
            public void onError(Exception e) {
                favoriteComplete(lotRefId, isWatch, false);
            }
        });
    }

    public void watchLot(final ActionSource actionSource, final String lotRefId, final boolean isWatch) {
        // False for both flags, true for notifySubscribers, and no callback.
        watchLot(actionSource, lotRefId, isWatch, false, false, true, null);
    }

    /**
     * On failure shows a long centered error toast; on success it does nothing.
     */
    public void favoriteComplete(String lotRefId, boolean isWatch, boolean success) {

        //favorite failed after optimistic update
        if (!success) {

            //show error toast.
            ToastUtils.showCenteredToast(context,"Error favoriting item",Toast.LENGTH_LONG);
        }

    }

    public void updateWatchValue(String lotRefId, boolean isWatched) {
        // Defaults updateSubscribers to true.
        updateWatchValue(lotRefId, isWatched, true);
    }

    public void updateWatchValue(String lotRefId, boolean isWatched, boolean updateSubscribers) {
        // Pushes the new watch state into each list kept by subscriptionService, calling the
        // current-bids and saved-lots updates once with true and once with false.
        subscriptionService.updateRecommendedLotsWatchValue(lotRefId, isWatched);
        subscriptionService.updateMyCurrentBidsWatchValue(lotRefId, isWatched, true);
        subscriptionService.updateMyCurrentBidsWatchValue(lotRefId, isWatched, false);
        subscriptionService.updateMySavedLotsWatchValue(lotRefId, isWatched, true);
        subscriptionService.updateMySavedLotsWatchValue(lotRefId, isWatched, false);
        subscriptionService.updateLiveAuctionLot(lotRefId, isWatched);
        // WatchLotUpdated is sent only when updateSubscribers is true, but a watch (isWatched
        // true) asks for push permission even when updateSubscribers is false.
        if (updateSubscribers) subscriptionService.notifySubscribers(Interfaces.WatchLotUpdated.class, lotRefId, isWatched);
        if (isWatched) subscriptionService.notifySubscribers(Interfaces.RequestPushPermission.class);
    }

    //----------------------------------------------------------------------------------------------
    // FOLLOW
    //----------------------------------------------------------------------------------------------

    public void queueFollowSeller(String sellerId, String sellerName, boolean isFollowing) {
        // Overwrites any earlier queued seller follow; the replay goes through followSeller.
        pendingFollowSeller = true;
        pendingSellerHouseRef = sellerId;
        pendingSellerName = sellerName;
        pendingFollowValue = isFollowing;
    }

    public void queueFollowKeyword() {
        // Only a flag; no keyword is stored here.
        pendingFollowKeyword = true;
    }

    public void queueFollowCategory() {
        pendingFollowCategory = true;
    }

    public void queueFollowArtist() {
        pendingFollowArtist = true;
    }

    public void followSeller(final String sellerId, final String sellerName, final boolean isFollow) {

        //update the follow value
        if (ConnectionUtils.hasInternet(context)) {
            // When offline, listeners get no follow update and a toast is shown, yet the request
            // below is still passed to asyncService with no callback.
            updateSellerFollowValue(sellerId, isFollow);
        } else {
            ToastUtils.showCenteredToast(context,"No Internet Connection",Toast.LENGTH_LONG);
        }

        //attempt to follow seller
        asyncService.followSeller(sellerId, sellerName, isFollow, null);
    }

    public void updateSellerFollowValue(String sellerId, boolean isFollowed) {
        // Broadcasts SellerFollowCompleted before the follow request is made, so listeners update
        // without waiting for it.
        subscriptionService.notifySubscribers(Interfaces.SellerFollowCompleted.class, sellerId, isFollowed);
    }
}
