/*
 * Shows a member's account hub, with rows for auctions, bids, purchases, saved items, following,
 * messages, notifications and account, each with a one-line summary. initViews checks the login
 * preference, styles and animates the row icons, builds a Handler and Runnable pair for six
 * sections, then calls updateData to paint the cached values and refresh to request new ones from
 * asyncService. Most listener callbacks lead back to updateData, which reads the counts held by
 * subscriptionService. A null count there starts a dotted "Loading" text loop, and a real value
 * stops it. Logging out swaps in a sign-in fragment and clears the cached lists, counts and user
 * info, and detaching cancels every pending loop callback.
 */
package com.telveza.invaluable.fragment.myinvaluable;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.SettingsFragment;
import com.telveza.invaluable.fragment.sso.SSOFragment_;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;

import java.util.HashMap;

/**
 * Each listener method does one of three things: it repaints everything from cached values through
 * updateData, it sets a badge directly, or it asks asyncService for a fresh count.
 */
public class MyInvaluableFragment  extends BaseFragment
        implements Interfaces.UserLoginChanged, Interfaces.MyNotificationsCountRefreshed,
        Interfaces.MyAuctionsCountRefreshed, Interfaces.MyBidsCountRefreshed, Interfaces.MyPurchasesCountRefreshed,
        Interfaces.MySavedLotsCountRefreshed, Interfaces.MyMessagesCountRefreshed, Interfaces.MyAccountRefreshed,
        Interfaces.NotificationBadgeCountUpdated, Interfaces.UpdateMyCurrentBidCount, Interfaces.UpdateMyMessagesCount,
        Interfaces.FollowingCountRefreshed, Interfaces.FollowingNewItemBadgeUpdated

{
    /**
     * onResume reads this flag and then resets it to false. While it is false and the user is
     * logged in, each resume requests the notifications count.
     */
    private boolean isFirstLoad = false;
    protected ScrollView mainView;
    protected TextView notificationBadgeView, notificationDetail, accountDetail, messagesCountTextView;
    protected ImageView myInvaluableAuctionsChevron;
    protected ImageView myInvaluableBidsChevron;

    protected ImageView myInvaluablePurchasesChevron;
    protected ImageView myInvaluableNotificationsChevron;
    protected ImageView followingChevron, messagesChevron;
    protected ImageView myInvaluableSavedChevron;
    protected ImageView myInvaluableAccountChevron;
    protected ProgressBar progressBar;

    protected ImageView myInvaluableAuctionsImageView;
    protected ImageView myInvaluableBidsImageView;
    protected ImageView followingImageView, messagesImageView;
    protected ImageView myInvaluablePurchasesImageView;
    protected ImageView myInvaluableNotificationsImageView;
    protected ImageView myInvaluableSavedImageView;
    protected ImageView myInvaluableAccountImageView;

    protected TextView auctionDetail;
    protected TextView bidDetail;
    protected TextView purchaseDetail;
    protected TextView savedDetail;
    protected TextView followingBadgeView;
    protected TextView followingCountTextView;

    /**
     * Each handler is built with the no-argument Handler constructor, so it posts to the Looper of
     * the thread that ran initRunnablesAndHandlers. These fields stay null when initViews takes
     * its logged-out early return.
     */
    private Handler auctionDetailHandler, bidDetailHandler, purchaseDetailHandler,
            savedDetailHandler, accountDetailHandler, messageDetailHandler;
    /**
     * Each runnable keeps its own step counter, so the dot loops of different sections advance on
     * their own. The following row has no pair, so it never shows a loading loop.
     */
    private Runnable auctionDetailRunnable, bidDetailRunnable, purchaseDetailRunnable,
            savedDetailRunnable, accountDetailRunnable, messageDetailRunnable;


    /**
     * Casts the host to BaseActivity without a check, so this needs the fragment to be attached to
     * a BaseActivity when it is called.
     */
    protected void contactUs() {
        ((BaseActivity) getActivity()).showContactUsPage();
    }

    /**
     * The four app-detail methods below differ only in the SettingsFragment.AppDetail constant
     * they pass to the inherited showAppDetail.
     */
    protected void showAboutInvaluable() {
        showAppDetail(SettingsFragment.AppDetail.ABOUT_INVALUABLE);
    }

    protected void showTermsAndConditions() {
        showAppDetail(SettingsFragment.AppDetail.TERMS_AND_CONDITIONS);
    }

    protected void showCopyright() {
        showAppDetail(SettingsFragment.AppDetail.COPYRIGHT);
    }

    protected void showPrivacyPolicy() {
        showAppDetail(SettingsFragment.AppDetail.PRIVACY_POLICY);
    }

    /**
     * Has the same attached-BaseActivity precondition as contactUs.
     */
    protected void showAppSettings() {
        ((BaseActivity) getActivity()).showAppSettings();
    }

    /**
     * When logged out, the method returns right after redirecting to sign-in, so no handlers or
     * runnables are created. The null checks in showLoading and removeHandlerCallbacks let later
     * calls pass through harmlessly in that state.
     */
    protected void initViews() {

        boolean loginStatus = prefs.isLoggedIn().getOr(false);

        if (!loginStatus) {
            updateViewVisibilities(loginStatus);
            return;
        }

        // All icons and chevrons get the same color selector, so their pressed and normal tints
        // come from one resource.
        AppUtils.setTintSelector(myInvaluableAuctionsImageView, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(myInvaluableBidsImageView, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(followingImageView, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(messagesImageView, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(myInvaluablePurchasesImageView, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(myInvaluableNotificationsImageView, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(myInvaluableSavedImageView, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(myInvaluableAccountImageView, R.color.selector_icon_onyx);

        AppUtils.setTintSelector(myInvaluableAuctionsChevron, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(myInvaluableBidsChevron, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(followingChevron, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(myInvaluablePurchasesChevron, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(myInvaluableNotificationsChevron, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(myInvaluableSavedChevron, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(myInvaluableAccountChevron, R.color.selector_icon_onyx);

        // The second argument rises by 100 for each icon while the third stays at 300, with a
        // fresh interpolator each time. This sets the icons up in a fixed sequence: auctions,
        // bids, purchases, saved, following, messages, notifications, account.
        AnimationUtils.scaleXYCentered(myInvaluableAuctionsImageView, 100, 300, null, new DecelerateInterpolator());
        AnimationUtils.scaleXYCentered(myInvaluableBidsImageView, 200, 300, null, new DecelerateInterpolator());
        AnimationUtils.scaleXYCentered(myInvaluablePurchasesImageView, 300, 300, null, new DecelerateInterpolator());
        AnimationUtils.scaleXYCentered(myInvaluableSavedImageView, 400, 300, null, new DecelerateInterpolator());
        AnimationUtils.scaleXYCentered(followingImageView, 500, 300, null, new DecelerateInterpolator());
        AnimationUtils.scaleXYCentered(messagesImageView, 600, 300, null, new DecelerateInterpolator());
        AnimationUtils.scaleXYCentered(myInvaluableNotificationsImageView, 700, 300, null, new DecelerateInterpolator());
        AnimationUtils.scaleXYCentered(myInvaluableAccountImageView, 800, 300, null, new DecelerateInterpolator());
        // The pairs must exist before updateData runs. If they didn't, handleSectionUpdate would
        // get null pairs and show no loading loop for counts that are still null. refresh then
        // requests new values, and their callbacks run updateData again.
        initRunnablesAndHandlers();

        updateData();

        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notifications count is the only value requested again on resume; the other counts
        // are requested only through initViews and the request callbacks.
        if (prefs.isLoggedIn().getOr(false) && !isFirstLoad) {
            asyncService.getMyNotificationsCount(null);
        }
        isFirstLoad = false;
    }

    /**
     * Passing null to every member list and count setter empties the cached data that updateData
     * reads. The flag decides whether contact, account and billing info are cleared too, and
     * onLoginChanged passes true on logout.
     */
    private void clearCache(boolean clearUserInfo) {
        //clear the lists and counts stored in the subscriptions.
        subscriptionService.setCurrentMemberAuctions(null, null, false);
        subscriptionService.setPastMemberAuctions(null, null, false);
        subscriptionService.setCurrentMemberBids(null, null, false);
        subscriptionService.setPastMemberBids(null, null, false);
        subscriptionService.setCurrentMemberSavedLots(null, null, false);
        subscriptionService.setPastMemberSavedLots(null, null, false);
        subscriptionService.setMemberWonLots(null, null, false);
        subscriptionService.setMyAuctionsCount(null);
        subscriptionService.setMyBidsCount(null);
        subscriptionService.setMyPurchasesCount(null);
        subscriptionService.setMySavedLotsCount(null);
        if (clearUserInfo) {
            subscriptionService.setContactInfo(null);
            subscriptionService.setAccountInfo(null);
            subscriptionService.setBillingInfo(null);
        }
    }

    /**
     * Builds six dot loops that are identical except for the TextView and handler they use. Each
     * run writes the next of four texts and reposts itself after a delay from
     * AppUtils.generateRandomNumberBetween(300, 600). A loop stops only when its callbacks are
     * removed or its view is null.
     */
    private void initRunnablesAndHandlers() {
        auctionDetailHandler = new Handler();
        auctionDetailRunnable = new Runnable() {
            int step = 0;

            @Override
            public void run() {
                // Returning before the repost ends the loop for good, because nothing reposts it
                // until showLoading is called again.
                if (auctionDetail == null) {
                    return;
                }
                // Worked cycle: successive runs show "Loading", "Loading.", "Loading.." and
                // "Loading...", and the fifth run wraps back to "Loading" because case 3 resets
                // step to 0 instead of incrementing it.
                switch (step) {
                    case 0:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(auctionDetail, "Loading");
                        break;
                    case 1:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(auctionDetail, "Loading.");
                        break;
                    case 2:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(auctionDetail, "Loading..");
                        break;
                    case 3:
                        step = 0;
                        HeapInternal.suppress_android_widget_TextView_setText(auctionDetail, "Loading...");
                        break;
                }
                // Reposting the same runnable is what keeps the loop going. Since the delay is
                // drawn again on every run, the dots advance at an uneven pace.
                auctionDetailHandler.postDelayed(this,
                        AppUtils.generateRandomNumberBetween(300, 600));
            }
        };
        bidDetailHandler = new Handler();
        bidDetailRunnable = new Runnable() {
            int step = 0;

            @Override
            public void run() {
                if (bidDetail == null) {
                    return;
                }
                switch (step) {
                    case 0:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(bidDetail, "Loading");
                        break;
                    case 1:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(bidDetail, "Loading.");
                        break;
                    case 2:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(bidDetail, "Loading..");
                        break;
                    case 3:
                        step = 0;
                        HeapInternal.suppress_android_widget_TextView_setText(bidDetail, "Loading...");
                        break;
                }
                bidDetailHandler.postDelayed(this,
                        AppUtils.generateRandomNumberBetween(300, 600));
            }
        };

        purchaseDetailHandler = new Handler();
        purchaseDetailRunnable = new Runnable() {
            int step = 0;

            @Override
            public void run() {
                if (purchaseDetail == null) {
                    return;
                }
                switch (step) {
                    case 0:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(purchaseDetail, "Loading");
                        break;
                    case 1:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(purchaseDetail, "Loading.");
                        break;
                    case 2:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(purchaseDetail, "Loading..");
                        break;
                    case 3:
                        step = 0;
                        HeapInternal.suppress_android_widget_TextView_setText(purchaseDetail, "Loading...");
                        break;
                }
                purchaseDetailHandler.postDelayed(purchaseDetailRunnable,
                        AppUtils.generateRandomNumberBetween(300, 600));
            }
        };

        savedDetailHandler = new Handler();
        savedDetailRunnable = new Runnable() {
            int step = 0;

            @Override
            public void run() {
                if (savedDetail == null) {
                    return;
                }
                switch (step) {
                    case 0:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(savedDetail, "Loading");
                        break;
                    case 1:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(savedDetail, "Loading.");
                        break;
                    case 2:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(savedDetail, "Loading..");
                        break;
                    case 3:
                        step = 0;
                        HeapInternal.suppress_android_widget_TextView_setText(savedDetail, "Loading...");
                        break;
                }
                savedDetailHandler.postDelayed(this,
                        AppUtils.generateRandomNumberBetween(300, 600));
            }
        };

        accountDetailHandler = new Handler();
        accountDetailRunnable = new Runnable() {
            int step = 0;

            @Override
            public void run() {
                if (accountDetail == null) {
                    return;
                }
                switch (step) {
                    case 0:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(accountDetail, "Loading");
                        break;
                    case 1:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(accountDetail, "Loading.");
                        break;
                    case 2:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(accountDetail, "Loading..");
                        break;
                    case 3:
                        step = 0;
                        HeapInternal.suppress_android_widget_TextView_setText(accountDetail, "Loading...");
                        break;
                }
                accountDetailHandler.postDelayed(this,
                        AppUtils.generateRandomNumberBetween(300, 600));
            }
        };

        messageDetailHandler = new Handler();
        messageDetailRunnable = new Runnable() {
            int step = 0;

            @Override
            public void run() {
                if (messagesCountTextView == null) {
                    return;
                }
                switch (step) {
                    case 0:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(messagesCountTextView, "Loading");
                        break;
                    case 1:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(messagesCountTextView, "Loading.");
                        break;
                    case 2:
                        step++;
                        HeapInternal.suppress_android_widget_TextView_setText(messagesCountTextView, "Loading..");
                        break;
                    case 3:
                        step = 0;
                        HeapInternal.suppress_android_widget_TextView_setText(messagesCountTextView, "Loading...");
                        break;
                }
                messageDetailHandler.postDelayed(this,
                        AppUtils.generateRandomNumberBetween(300, 600));
            }
        };
    }

    /**
     * Posts the runnable for its first run as soon as the looper reaches it. Callers remove any
     * pending copy first; without that, two copies could be queued, each reposting itself, and the
     * dots would advance twice as often.
     */
    private void showLoading(final Handler handler, final Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.post(runnable);
        }
    }

    /**
     * Drops pending posts of this runnable from this handler. Both null checks matter for the
     * following row and for the logged-out state, where the pair is null.
     */
    private void removeHandlerCallbacks(final Handler handler, final Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Each listener callback funnels into this method, and it repaints every section rather than
     * only the one that changed. It is synchronized on the fragment, and it does nothing when
     * logged out.
     */
    private synchronized void updateData() {
        boolean loginStatus = prefs.isLoggedIn().getOr(false);
        if (!loginStatus) {
            return;
        }

        setBadgeText(subscriptionService.getBadgeCount());
        onFollowingNewItemCountUpdated();

        // A noCountText of -1 means there is no special zero text, so a count of 0 uses the plural
        // format. For example, 0 shows "0 Upcoming Auctions", 1 shows "1 Upcoming Auction" and 4
        // shows "4 Upcoming Auctions".
        handleSectionUpdate(subscriptionService.getMyAuctionsCount(), auctionDetail, -1,
                "%s Upcoming Auction", "%s Upcoming Auctions", auctionDetailHandler,
                auctionDetailRunnable);

        handleSectionUpdate(subscriptionService.getMyBidsCount(), bidDetail, -1,
                "%s Current Bid", "%s Current Bids", bidDetailHandler, bidDetailRunnable);

        handleSectionUpdate(subscriptionService.getMyMessagesCount(), messagesCountTextView, -1,
                "%s New Message", "%s New Messages", messageDetailHandler,
                messageDetailRunnable);

        handleSectionUpdate(subscriptionService.getMySavedLotsCount(), savedDetail, -1,
                "%s Current Item", "%s Current Items", savedDetailHandler, savedDetailRunnable);

        // Purchases is the only section with a zero text: 0 shows the no_purchases string, 1 shows
        // "1 Purchase" and 3 shows "3 Purchases".
        handleSectionUpdate(subscriptionService.getMyPurchasesCount(), purchaseDetail,
                R.string.no_purchases, "%s Purchase", "%s Purchases", purchaseDetailHandler,
                purchaseDetailRunnable);

        // The following row uses string resources as its format strings and passes a null pair.
        // When its count is null, nothing happens and the row keeps its current text.
        handleSectionUpdate(subscriptionService.getFollowingCount(), followingCountTextView,
                -1, getString(R.string.following_item),
                getString(R.string.following_items), null, null);

        // Notifications get no loading loop. A count of exactly 1 picks the singular text, and any
        // other value picks the plural.
        Integer notifCount = subscriptionService.getMyNotificationsCount();
        HeapInternal.suppress_android_widget_TextView_setText(notificationDetail,
                notifCount == 1 ? String.format("%s Notification", notifCount) :
                        String.format("%s Notifications", notifCount));

        // The account row shows the contact's full name once contact info is cached and stops its
        // loop. Until then it stays in the dot loop, restarted through the remove-then-post
        // pattern so only one copy runs.
        ContactInfo ci = subscriptionService.getContactInfo();
        if (ci != null) {
            HeapInternal.suppress_android_widget_TextView_setText(accountDetail, ci.getFullName());
            removeHandlerCallbacks(accountDetailHandler, accountDetailRunnable);
        } else {
            removeHandlerCallbacks(accountDetailHandler, accountDetailRunnable);
            showLoading(accountDetailHandler, accountDetailRunnable);
        }
    }

    /**
     * Rules for one section. A non-null count writes the final text and stops the loop. Zero uses
     * the noCountText resource only when that id is above -1; otherwise the text is singular when
     * the count is 1 and plural for anything else. For example, 2 with "%s Current Bids" gives "2
     * Current Bids". A null count restarts the loading loop. Null handler or runnable arguments
     * make the loop steps do nothing.
     */
    private void handleSectionUpdate(Integer count, TextView textView,
                                     int noCountText, String singular, String plural,
                                     Handler handler, Runnable runnable) {
        if (count != null) {
            if (count == 0 && noCountText > -1) {
                HeapInternal.suppress_android_widget_TextView_setText(textView, getString(noCountText));
            } else {
                HeapInternal.suppress_android_widget_TextView_setText(textView, count == 1 ? String.format
                                (singular, count) : String.format(plural, count));
            }
            removeHandlerCallbacks(handler, runnable);
        } else {
            removeHandlerCallbacks(handler, runnable);
            showLoading(handler, runnable);
        }
    }

    /**
     * Navigation happens only when the host is attached, not finishing and a MainActivity. The
     * analytics event fires in every case, even when navigation is skipped. The other row handlers
     * below follow the same pattern with their own show method and event name.
     */
    protected void accountClicked() {
        Activity act = getActivity();
        if (act != null && !act.isFinishing() && act instanceof MainActivity) {
            ((MainActivity) act).showMyAccount();
        }

        fireBaseAnalyticsService.trackEvent("my_account_page_opened", new Bundle());

    }

    protected void myAuctionsClicked() {
        Activity act = getActivity();
        if (act != null && !act.isFinishing() && act instanceof MainActivity) {
            ((MainActivity) act).showMyAuctions();
        }

        fireBaseAnalyticsService.trackEvent("my_auctions_page_opened", new Bundle());

    }

    protected void mySavedLots() {
        Activity act = getActivity();
        if (act != null && !act.isFinishing() && act instanceof MainActivity) {
            ((MainActivity) act).showMySavedLots();
        }

        fireBaseAnalyticsService.trackEvent("my_saved_lots_page_opened", new Bundle());

    }

    protected void myBids() {
        Activity act = getActivity();
        if (act != null && !act.isFinishing() && act instanceof MainActivity) {
            ((MainActivity) act).showMyBids();
        }

        fireBaseAnalyticsService.trackEvent("my_bids_page_opened", new Bundle());

    }

    protected void myPurchases() {
        Activity act = getActivity();
        if (act != null && !act.isFinishing() && act instanceof MainActivity) {
            ((MainActivity) act).showMyPurchases();
        }

        fireBaseAnalyticsService.trackEvent("my_purchases_page_opened", new Bundle());

    }

    /**
     * Unlike the other rows, this one accepts any BaseActivity host. It also records a click event
     * through AppUtils.trackHeap with an empty property map; that call receives getActivity() even
     * if it is null.
     */
    @Override
    protected void showMyMessages() {
        Activity act = getActivity();
        if (act != null && !act.isFinishing() && act instanceof BaseActivity) {
            ((BaseActivity) act).showMyMessages();
        }

        AppUtils.trackHeap(getActivity(),"INV Android Click Message Center – My Account", new HashMap<String, String>());

        fireBaseAnalyticsService.trackEvent("my_messages_page_opened", new Bundle());

    }

    /**
     * Delegates to the inherited showFollowingScreen with no host checks of its own, then logs the
     * event.
     */
    protected void showFollowing() {
        showFollowingScreen();
        fireBaseAnalyticsService.trackEvent("following_page_open", new Bundle());
    }

    protected void myNotifications() {
        Activity act = getActivity();
        if (act != null && !act.isFinishing() && act instanceof MainActivity) {
            ((MainActivity) act).showMyNotifications();
        }

        fireBaseAnalyticsService.trackEvent("my_notifications_page_opened", new Bundle());

    }

    /**
     * On logout, the sign-in redirect comes first, then cached lists, counts and user info are
     * cleared. On login, updateViewVisibilities does nothing, so this method has no effect.
     */
    @Override
    public void onLoginChanged(boolean isLoggedIn) {
        updateViewVisibilities(isLoggedIn);
        if(!isLoggedIn) {
            clearCache(true);
        }
    }

    /**
     * Replaces this screen with the sign-in fragment as a full page rather than an overlay. This
     * needs an attached BaseActivity host.
     */
    private void updateViewVisibilities(boolean loggedIn) {
        if (!loggedIn) {
            SSOFragment_ ssof = new SSOFragment_();
            ssof.setIsOverlay(false);
            ((BaseActivity) getActivity()).getFragManager().switchToFragment(ssof);
        }
    }

    /**
     * Cancels the loops so they stop reposting and writing into this fragment's views after it
     * leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        cancelAnyHandlerCallbacks();
    }

    /**
     * Sends eight requests with a null argument and returns straight away. The results come back
     * through the listener callbacks, and most of those run updateData.
     */
    private void refresh() {
        if(prefs.isLoggedIn().getOr(false)) {
            asyncService.getMyAuctionsCount(null);
            asyncService.getMyBidsCount(null);
            asyncService.getMyMessagesCount(null);
            asyncService.getMyPurchasesCount(null);
            asyncService.getMySavedLotsCount(null);
            asyncService.getUserContactInfo(null);
            asyncService.getMyNotificationsCount(null);
            asyncService.getFollowingTotalCount(null);
        }
    }

    /**
     * Covers the six sections that have a loop. The following row has none, and
     * removeHandlerCallbacks ignores pairs that were never created.
     */
    private void cancelAnyHandlerCallbacks() {
        removeHandlerCallbacks(messageDetailHandler, messageDetailRunnable);
        removeHandlerCallbacks(auctionDetailHandler, auctionDetailRunnable);
        removeHandlerCallbacks(purchaseDetailHandler, purchaseDetailRunnable);
        removeHandlerCallbacks(bidDetailHandler, bidDetailRunnable);
        removeHandlerCallbacks(savedDetailHandler, savedDetailRunnable);
        removeHandlerCallbacks(accountDetailHandler, accountDetailRunnable);
    }

    /**
     * The badge is visible only for counts above zero, so 0 or a negative count hides it. The text
     * comes from AppUtils.getBadgeText either way.
     */
    private void setBadgeText(int badgeCount) {
        notificationBadgeView.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
        HeapInternal.suppress_android_widget_TextView_setText(notificationBadgeView, AppUtils.getBadgeText(badgeCount));
    }

    @Override
    public void onMyMessagesCountRefreshed() {
        updateData();
    }

    @Override
    public void onMyAccountRefreshed() {
        updateData();
    }

    @Override
    public void onMyAuctionsCountRefreshed() {
        updateData();
    }

    @Override
    public void onMyBidsCountRefreshed() {
        updateData();
    }

    @Override
    public void onMySavedLotsCountRefreshed() {
        updateData();
    }

    @Override
    public void onMyPurchasesCountRefreshed() {
        updateData();
    }

    @Override
    public void onMyNotificationsCountRefreshed() {
        updateData();
    }

    /**
     * Only requests the bids count; this method repaints nothing itself.
     */
    @Override
    public void onUpdateCurrentBidCountRequested() {
        asyncService.getMyBidsCount(null);
    }

    /**
     * Only requests the messages count; this method repaints nothing itself.
     */
    @Override
    public void onMyMessagesCountRequested() {
        asyncService.getMyMessagesCount(null);
    }

    /**
     * Uses the count passed in rather than reading subscriptionService.
     */
    @Override
    public void onBadgeCountUpdated(int count) {
        setBadgeText(count);
    }

    /**
     * Reads the new-item count twice, once for visibility and once for the text. The badge shows
     * only when the first read is above zero.
     */
    @Override
    public void onFollowingNewItemCountUpdated() {
        followingBadgeView.setVisibility(subscriptionService.getFollowingNewItemCount() > 0 ? View.VISIBLE : View.GONE);
        HeapInternal.suppress_android_widget_TextView_setText(followingBadgeView, AppUtils.getBadgeText(subscriptionService.getFollowingNewItemCount()));
    }

    /**
     * Like the other refreshed callbacks, repaints every section, including this following count.
     */
    @Override
    public void onFollowingCountRefreshed() {
        updateData();
    }
}
