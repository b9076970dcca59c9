/*
 * Shared activity base that ties each screen's lifecycle to the app-wide subscription service, the
 * pending-action service, a connectivity receiver and the Glide image cache, and offers navigation
 * helpers that build fragments or start activities. onResume registers the receiver and
 * subscriptions, clears image caches and then checks the application's current live-chat
 * conversation, which may send the user to the live-chat activity. onPause undoes those
 * registrations. Most helpers record the current screen in subscriptionService, fill in a new
 * fragment's inputs, then hand it to fragmentManager to add or switch to. The rest keeps recent
 * searches in the database, adjusts badge counters, runs the notification-permission prompt with a
 * two-week backoff stored in preferences, shows a one-time purchases alert and colors the status
 * bar.
 */
package com.telveza.invaluable.activity;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.telveza.invaluable.InvaluableApplication;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.following.FollowingCategory;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.following.FollowingSeller;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.messages.Message;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.database.AppDatabase;
import com.telveza.invaluable.database.model.Conversation;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.database.model.SellerRating;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.fragment.artist.ArtistFragment_;
import com.telveza.invaluable.fragment.catalog.CatalogFilterFragment_;
import com.telveza.invaluable.fragment.catalog.catalogregistration.AuctionRegistrationFragment_;
import com.telveza.invaluable.fragment.home.EvergageLotsFragment_;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.livechat.LiveChatUtils;
import com.telveza.invaluable.fragment.lot.LotDetailFragment_;
import com.telveza.invaluable.fragment.lot.LotDetailsFragment_;
import com.telveza.invaluable.fragment.lot.bid.LiveBidConciergePreviewFragment_;
import com.telveza.invaluable.fragment.messages.MyMessagesFragment_;
import com.telveza.invaluable.fragment.messages.reply.ReplyFragment_;
import com.telveza.invaluable.fragment.messages.viewmessage.MessageFragment_;
import com.telveza.invaluable.fragment.myinvaluable.ContactUsFragment_;
import com.telveza.invaluable.fragment.myinvaluable.following.EditFollowingFragment_;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.MyAccountFragment_;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.SettingsFragment_;
import com.telveza.invaluable.fragment.myinvaluable.mynotifications.MyNotificationsFragment_;
import com.telveza.invaluable.fragment.myinvaluable.mysavedlots.filter.LotsSortFilterFragment_;
import com.telveza.invaluable.fragment.search.manualsearchinput.SearchInputFragment;
import com.telveza.invaluable.fragment.search.manualsearchresults.ManualFilterFragment_;
import com.telveza.invaluable.fragment.search.manualsearchresults.ManualSearchResultsFragment_;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOptionsFragment_;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.searchcategory.SearchCategoryBrowseFragment_;
import com.telveza.invaluable.fragment.search.searchcategory.SearchSubCategoryBrowseFragment_;
import com.telveza.invaluable.fragment.sso.SSOFragment_;
import com.telveza.invaluable.fragment.upcoming.UpcomingAuctionsFilterFragment_;
import com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage.AuctionHousePageFragment;
import com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage.AuctionHousePageFragment_;
import com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage.MessageSellerFragment_;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;
import com.telveza.invaluable.pendingaction.PendingActionService;
import com.telveza.invaluable.receiver.InternetConnectionChangeListener;
import com.telveza.invaluable.service.InvaluableAsyncService;
import com.telveza.invaluable.service.InvaluableDbService;
import com.telveza.invaluable.service.InvaluableService;
import com.telveza.invaluable.service.facebook.FacebookAnalyticsService;
import com.telveza.invaluable.service.firebase.FireBaseAnalyticsService;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.widget.text.FontButton;
import com.ixrerex.sdk.IxrerexSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Base class for all Activities in the application.
 */
public class BaseActivity extends AppCompatActivity
        implements Interfaces.InternetConnectionUpdated, Interfaces.RequestPushPermission, Interfaces.AuctionRegistrationComplete,
        Interfaces.UpdateBadgeCount, Interfaces.UpdateMyNotificationCount, Interfaces.ShowUPIAlert, Interfaces.ContactSeller,
        Interfaces.SellerRatingLoaded {
    /**
     * Set before the first cache clear and not reset anywhere in this class, so each activity
     * instance clears the Glide disk cache at most once; later onResume, onTrimMemory or
     * onLowMemory calls return early.
     */
    private boolean imageCacheClearInProgress = false;
    /**
     * None of these service references is assigned in this class, yet onResume, onPause and the
     * helpers below dereference them, so they must be set before onResume first runs or those
     * calls throw NullPointerException.
     */
    protected InvaluablePreferences_ prefs;
    protected InvaluableService invaluableService;
    protected InvaluableAsyncService asyncService;
    protected InvaluableDbService invaluableDbService;
    protected PendingActionService pendingActionService;
    protected FragmentManager fragmentManager;
    /**
     * Public, unlike its neighbours; it holds the shared app state (current screen, catalog,
     * counters, live-chat state) that the helpers read and write.
     */
    public InvaluableSubscriptionService subscriptionService;
    protected FireBaseAnalyticsService fireBaseAnalyticsService;
    protected FacebookAnalyticsService facebookAnalyticsService;
    /**
     * Created lazily on the first onResume and then reused, so the same receiver object is
     * registered on every resume and unregistered on every pause.
     */
    private InternetConnectionChangeListener internetConnectionChangeListener;
    /**
     * Read only in onResume; while true, a resumed activity with a titled live-chat conversation
     * asks the user to minimize the chat instead of opening LiveChatActivity with the close
     * prompt.
     */
    private boolean resumingAfterMaximizingLiveChat = false;

    /**
     * Order matters: the receiver and subscriber registrations here are the ones onPause removes,
     * and the activity must be a subscriber before the live-chat state is broadcast so that it
     * receives the broadcast too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerNetworkBroadcastForNougat();
        clearImageCache();
        subscriptionService.addSubscriber(this);
        pendingActionService.registerSubscriber();
        AppUtils.hideKeyboard(this);
        try {
            // Rebroadcasts the stored minimized flag on every resume, so views that subscribe to
            // LiveChatMinimized reflect the latest state even if it changed while this activity
            // was paused.
            subscriptionService.notifySubscribers(Interfaces.LiveChatMinimized.class, subscriptionService.isLiveChatMinimized());

            // The live-chat check runs only when the application is InvaluableApplication and
            // holds a current conversation; otherwise onResume goes straight to the delayed
            // keyboard hide.
            if (this.getApplication() instanceof InvaluableApplication && ((InvaluableApplication) this.getApplication()).currentConversation != null) {
                // Whether the conversation has a subject is read before saveConversation(true)
                // runs, so the decision below depends on the state from before the save.
                boolean existingConversationWithSubject = !TextUtils.isEmpty(((InvaluableApplication) this.getApplication()).currentConversation.getSubject());
                ((InvaluableApplication) this.getApplication()).saveConversation(true);

                // Three conditions must all hold to open the close-chat prompt: this is not
                // LiveChatActivity itself, the conversation has a subject, and the activity is not
                // resuming from a maximize. A conversation without a subject always takes the
                // minimize path instead.
                if (!(this instanceof LiveChatActivity) && existingConversationWithSubject && !resumingAfterMaximizingLiveChat) {
                    LiveChatActivity_.intent(BaseActivity.this).promptUserToCloseChat(true).start();
                    // Returning here also skips the delayed keyboard hide at the end of onResume.
                    return;
                } else {
                    // Shows nothing when subscriptionService holds no live-chat conversations,
                    // because askUserToMinimizeLiveChat returns early.
                    askUserToMinimizeLiveChat();
                }
            }
        } catch (Exception e) {
        }

        /*
           Hides the keyboard again after a short delay.
         */
        new Handler().postDelayed(() -> AppUtils.hideKeyboard(BaseActivity.this), 1000);
    }

    /**
     * Delegates only when the application object is InvaluableApplication; with any other
     * Application type the call does nothing.
     */
    protected void getAllConversations() {
        if (this.getApplication() instanceof InvaluableApplication) {
            ((InvaluableApplication) this.getApplication()).getAllConversations();
        }
    }

    /**
     * Offers to minimize a running live chat. It is a no-op when the subscription service lists no
     * live-chat conversations, so it is safe to call on every resume.
     */
    protected void askUserToMinimizeLiveChat() {
        if (subscriptionService.getLiveChatConversations().isEmpty()) {
            return;
        }

        // The listener passed here logs a minimizeLiveChat analytics event and stores the
        // minimized flag, which other subscribers then react to.
        AppUtils.showAlert(BaseActivity.this,
                getString(R.string.minimize_live_chat_title), getString(R.string.minimize_live_chat_message),
                getString(R.string.minimize_live_chat), getString(R.string.close_chat),
                true, false, (dialog, which) -> {
                    fireBaseAnalyticsService.trackEvent("minimizeLiveChat", new Bundle());
                    subscriptionService.setLiveChatMinimized(true);
                });
    }

    /**
     * Reopens the live chat whose id is stored in preferences. With no stored id the minimized
     * flag is simply cleared, so nothing stays marked as minimized without a chat to return to.
     */
    protected void maximizeLiveChat() {
        if (!prefs.liveChatUUID().exists()) {
            subscriptionService.setLiveChatMinimized(false);
            return;
        }

        fireBaseAnalyticsService.trackEvent("maximizeLiveChat", new Bundle());
        String liveChatUUID = prefs.liveChatUUID().get();
        boolean liveChatFound = false;

        for (Conversation conversation : subscriptionService.getLiveChatConversations()) {
            // Ids are compared ignoring case, so a stored "ABC" matches a conversation id "abc";
            // the matching conversation becomes the application's current one before the chat
            // screen is shown.
            if (conversation.getConversationUUID().equalsIgnoreCase(liveChatUUID)) {
                ((InvaluableApplication) this.getApplication()).currentConversation = conversation;
                liveChatFound = true;
                LiveChatUtils.Companion.showLiveChat(BaseActivity.this, conversation.getConversationUUID());
                // Only the first matching conversation is used.
                break;
            }
        }

        if (!liveChatFound) {
            // With no matching conversation, a new Conversation is built from the stored id, the
            // member id (1 when none is stored), two nulls and the current date, and it replaces
            // the application's current conversation.
            Conversation conversation = new Conversation(prefs.memberId().getOr(1L), liveChatUUID,
                    null, null, new Date());
            ((InvaluableApplication) this.getApplication()).currentConversation = conversation;
            LiveChatUtils.Companion.showLiveChat(BaseActivity.this, liveChatUUID);
        }
    }

    /**
     * Initialize common configuration for all Activities that extend from this one.
     */
    protected void init() {
        // Locks every subclass that calls init to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs after every back-stack change, so accessibility focus always follows whichever
        // fragment ended up on top.
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> {
                    Fragment activeFragment = null;

                    // Getting user's active fragment.
                    for (Fragment fragment : BaseActivity.this.getSupportFragmentManager().getFragments()) {
                        // The last fragment in the manager's list that has a view counts as
                        // active; for fragments A and B with views and C without one, B is chosen.
                        // If none has a view, activeFragment stays null and every fragment view is
                        // hidden from accessibility.
                        if (fragment.getView() != null) {
                            activeFragment = fragment;
                        }
                    }

                    /*
                       Making it so that accessibility does not see the not active views.
                     */
                    for (Fragment fragment : BaseActivity.this.getSupportFragmentManager().getFragments()) {
                        if (fragment == activeFragment) {
                            if (fragment.getView() != null) {
                                fragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                            }
                        } else {
                            if (fragment.getView() != null) {
                                // NO_HIDE_DESCENDANTS keeps screen readers out of the whole
                                // subtree of each covered fragment, not only its root view.
                                fragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                            }
                        }
                    }
                });
    }

    /**
     * Clears both Glide caches, but only while the activity is alive and not finishing, and only
     * on the first call per instance because of imageCacheClearInProgress.
     */
    protected void clearImageCache() {
        if (!isDestroyed() && !isFinishing()) {
            if (imageCacheClearInProgress) {
                return;
            }

            // The flag is set before the clear starts, so a repeated call during the same instance
            // returns at the check above.
            imageCacheClearInProgress = true;
            Glide.get(getApplicationContext()).clearDiskCache();
            clearImageMemory();
        }
    }

    /**
     * Clears only Glide's in-memory cache; it has no flag of its own, so each call clears again as
     * long as the activity is alive.
     */
    protected void clearImageMemory() {
        if (!isDestroyed() && !isFinishing()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    /**
     * Mirrors onResume: unregisters the connectivity receiver and both subscriptions, so a paused
     * activity no longer receives broadcasts.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterNetworkChanges();
        subscriptionService.removeSubscriber(this);
        pendingActionService.unregisterSubscriber();
    }

    /**
     * Clears caches for every trim level, not only severe ones, subject to the same
     * once-per-instance flag.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        clearImageCache();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        clearImageCache();
    }

    /**
     * Registers the receiver that listens for connectivity changes.
     */
    protected void registerNetworkBroadcastForNougat() {
        // Lazy creation keeps a single receiver per activity, so unregisterNetworkChanges always
        // removes the same object that was registered.
        if (internetConnectionChangeListener == null) {
            internetConnectionChangeListener = new InternetConnectionChangeListener();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(internetConnectionChangeListener,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else {
            registerReceiver(internetConnectionChangeListener,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Called from onPause; it pairs with registerNetworkBroadcastForNougat called from onResume.
     */
    protected void unregisterNetworkChanges() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // currently registered; that case is logged and the pause goes on.
            unregisterReceiver(internetConnectionChangeListener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves an empty bundle instead of the activity's state, so nothing is restored from it.
     *
     * @param outState Bundle that would hold the activity's state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(new Bundle());
    }

    /**
     * Switches to the given screen after a very small delay.
     *
     * @param view         View used to perform the delay.
     * @param screen       Screen to be shown.
     * @param clearBackStack Boolean flag to control if we need to clear the backstack.
     */
    public void switchToScreenWithDelay(View view, final FragmentManager.Screen screen,
                                        final boolean clearBackStack) {
        // The screen change is posted to the given view's message queue and runs about 50 ms
        // later; when requested, the back stack is cleared first so the new screen becomes the
        // only entry. The view must not be null.
        view.postDelayed(() -> {
            if (clearBackStack) {
                fragmentManager.clearBackStack();
            }

            fragmentManager.switchToScreen(screen);
        }, 50);
    }

    /**
     * Defaults to a lot that is not from a catalog and was not opened from a live auction.
     */
    public void showLotDetailScreen(ActionSource actionSource, Lot lot) {
        showLotDetailScreen(actionSource, false, false, lot);
    }

    /**
     * Records LOT_DETAIL as the current screen before the fragment exists, then sets the
     * fragment's public fields directly so they are in place before fragmentManager adds it.
     */
    public void showLotDetailScreen(ActionSource actionSource, boolean isCatalogLot, boolean cameFromLiveAuction, Lot lot) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.LOT_DETAIL, false);
        LotDetailFragment_ lotDetailFragment = new LotDetailFragment_();
        lotDetailFragment.lot = lot;
        lotDetailFragment.actionSource = actionSource;
        lotDetailFragment.cameFromLiveAuction = cameFromLiveAuction;
        lotDetailFragment.isCatalogLot = isCatalogLot;
        fragmentManager.addFragment(lotDetailFragment, true);
    }

    public void showLBCPreviewScreen() {
        LiveBidConciergePreviewFragment_ liveBidConciergePreviewFragment = new LiveBidConciergePreviewFragment_();
        fragmentManager.switchToFragment(liveBidConciergePreviewFragment, true);
    }

    /**
     * Starts SetMaxBidActivity_ with isLiveConciergeBid set to true; showSetLotMaxBidScreen starts
     * the same activity without that flag.
     */
    public void setLiveConciergeBid(ActionSource source) {
        SetMaxBidActivity_.intent(BaseActivity.this).actionSource(source).isLiveConciergeBid(true).start();
    }

    public void showLotDetailsScreen(Lot lot) {
        LotDetailsFragment_ lotDetailsFragment = new LotDetailsFragment_();
        lotDetailsFragment.setLot(lot);
        fragmentManager.addFragment(lotDetailsFragment, true);
    }

    public void showArtistPage(Artist artist) {
        // An empty keyword is passed when the artist page was not reached from a search.
        showArtistPage("", artist);
    }

    public void showArtistPage(String keywordUsedToSearchArtist, Artist artist) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.ARTIST, false);
        ArtistFragment_ artistFragment = new ArtistFragment_();
        artistFragment.setArtist(artist);
        artistFragment.setKeywordUsedToSearchArtist(keywordUsedToSearchArtist);
        fragmentManager.addFragment(artistFragment, true);
    }

    public void enterLiveAuction(Catalog catalog) {
        enterLiveAuction(catalog, null, null);
    }

    /**
     * The catalog travels through subscriptionService rather than the intent, so the started
     * LiveAuctionActivity_ reads it from the shared service; the lot number string is passed as
     * the notificationType extra and ref as the ref extra.
     */
    public void enterLiveAuction(Catalog catalog, String lotNumberStringFromNotification, String ref) {
        // When the caller is already a LiveAuctionActivity, its setLiveVideoFragmentOnResume flag
        // is set before the new intent starts.
        if (this instanceof LiveAuctionActivity) {
            ((LiveAuctionActivity) this).setLiveVideoFragmentOnResume = true;
        }

        subscriptionService.setCurrentCatalog(catalog);
        LiveAuctionActivity_.intent(BaseActivity.this).notificationType(lotNumberStringFromNotification).ref(ref).start();
    }

    public void showLotDetailFromSearchScreen(Lot lot, ActionSource actionSource) {
        showLotDetailFromSearchScreen(lot, false, actionSource);
    }

    /**
     * Same as showLotDetailScreen except that cameFromLiveAuction is left at its default and the
     * fragment is told to reload its images.
     */
    public void showLotDetailFromSearchScreen(Lot lot, boolean isCatalogLot, ActionSource actionSource) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.LOT_DETAIL, false);
        LotDetailFragment_ lotDetailFragment = new LotDetailFragment_();
        lotDetailFragment.lot = lot;
        lotDetailFragment.actionSource = actionSource;
        lotDetailFragment.isCatalogLot = isCatalogLot;
        lotDetailFragment.setReloadImages(true);
        fragmentManager.addFragment(lotDetailFragment, true);
    }

    /**
     * Opens the sort filter as a slide-up screen via switchToFragment, with the section type and
     * the current sort passed in so the fragment starts from them.
     */
    public void showSortFilterScreen(LotsSectionType lotsSectionType, String currentSort) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.SORT_FILTER, true);
        LotsSortFilterFragment_ lotsSortFilterFragment = new LotsSortFilterFragment_();
        lotsSortFilterFragment.setSectionType(lotsSectionType);
        lotsSortFilterFragment.setCurrentSort(currentSort);
        fragmentManager.switchToFragment(lotsSortFilterFragment, true, R.anim.slide_up, R.anim.slide_down);
    }

    public void showCatalogScreen() {
        fragmentManager.switchToScreen(FragmentManager.Screen.CATALOG);
    }

    public void showSSOScreen() {
        fragmentManager.switchToFragment(new SSOFragment_(), true);
    }

    public void showMyMessages() {
        showMyMessages(null);
    }

    /**
     * Builds the inbox screen and, when a message id is given, passes it on as a deep link.
     */
    public void showMyMessages(String messageUUID) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.MESSAGES, false);
        MyMessagesFragment_ myMessagesFragment = new MyMessagesFragment_();

        try {
            // A null or non-numeric id throws here and is ignored, so the inbox opens without a
            // deep link; for example "42" sets deep link id 42 while "abc" sets none.
            myMessagesFragment.setDeeplinkMessageID(Long.parseLong(messageUUID));
        } catch (NumberFormatException | NullPointerException e) {
        }

        fragmentManager.addFragment(myMessagesFragment, true);

        if (messageUUID != null) {
            // The -1 transition pair is requested only when the screen is opened with a message
            // id.
            overridePendingTransition(-1, -1);
        }
    }

    public void messageSeller(Seller seller) {
        messageSeller(seller, "", null, null);
    }

    /**
     * The seller, subject and references are set on the fragment before switchToFragment shows it;
     * messageSeller(seller) passes an empty subject and null lot and catalog references.
     */
    public void messageSeller(Seller seller, String subject, String lotNumber, String catalogId) {
        MessageSellerFragment_ messageSellerFragment = new MessageSellerFragment_();
        messageSellerFragment.setSeller(seller);
        messageSellerFragment.setSubject(subject);
        messageSellerFragment.setCatalogRef(catalogId);
        messageSellerFragment.setLotRef(lotNumber);
        fragmentManager.switchToFragment(messageSellerFragment, true);
    }

    public void showMessage(Message message, MessageInboxType inbox) {
        MessageFragment_ messageFragment = new MessageFragment_();
        messageFragment.setMessage(message);
        messageFragment.setInboxType(inbox);
        fragmentManager.addFragment(messageFragment, true);
    }

    public void showReplyFragment(Message message) {
        ReplyFragment_ replyFragment = new ReplyFragment_();
        replyFragment.setMessage(message);
        fragmentManager.switchToFragment(replyFragment, true);
    }

    public void showCreateAccountScreen() {
        CreateNewAccountActivity_.intent(BaseActivity.this).start();
    }

    public void showFollowingScreen() {
        fragmentManager.switchToScreen(FragmentManager.Screen.FOLLOWING);
    }

    /**
     * The position argument is forwarded as the fragment's total count, and the four following
     * lists are handed to the fragment.
     */
    public void showEditFollowingScreen(LotsSectionType lotsSectionType,
                                        int position,
                                        List<FollowingKeyword> followingKeywords,
                                        List<FollowingCategory> followingCategories,
                                        List<FollowingSeller> followingSellers,
                                        List<Artist> followingArtists) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.EDIT_FOLLOWING, true);
        EditFollowingFragment_ editFollowingFragment = new EditFollowingFragment_();
        editFollowingFragment.setTotalCount(position);
        editFollowingFragment.setLotsSectionType(lotsSectionType);
        editFollowingFragment.setFollowingKeywords(followingKeywords);
        editFollowingFragment.setFollowingCategories(followingCategories);
        editFollowingFragment.setFollowingSellers(followingSellers);
        editFollowingFragment.setFollowingArtists(followingArtists);
        fragmentManager.switchToFragment(editFollowingFragment, true, R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Makes no check of its own: it always opens MyAccountFragment_ as a slide-up screen with
     * setShouldKycVerify(true).
     */
    public void kycVerifyIfNeeded() {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.MY_ACCOUNT, true);
        MyAccountFragment_ fragment = new MyAccountFragment_();
        fragment.setShouldKycVerify(true);
        fragmentManager.switchToFragment(fragment, true, R.anim.slide_up, R.anim.slide_down);
    }

    public void showMyAccount() {
        fragmentManager.switchToScreen(FragmentManager.Screen.MY_ACCOUNT);
    }

    public void showMyAuctions() {
        fragmentManager.switchToScreen(FragmentManager.Screen.MY_AUCTIONS);
    }

    public void showMySavedLots() {
        fragmentManager.switchToScreen(FragmentManager.Screen.MY_SAVED_LOTS);
    }

    public void showEvergageLotsPage(LotsSectionType lotsSectionType, ActionSource actionSource) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.EVERGAGE_LOTS, false);
        EvergageLotsFragment_ evergageLotsFragment = new EvergageLotsFragment_();
        evergageLotsFragment.setActionSource(actionSource);
        evergageLotsFragment.setSectionType(lotsSectionType);
        fragmentManager.addFragment(evergageLotsFragment, true);
    }

    public void showMyBids() {
        fragmentManager.switchToScreen(FragmentManager.Screen.MY_BIDS);
    }

    public void showMyPurchases() {
        fragmentManager.switchToScreen(FragmentManager.Screen.MY_PURCHASES);
    }

    public void showMyNotifications() {
        showMyNotifications(false);
    }

    /**
     * The fragment is added first and fragmentManager.switchToScreen(MY_NOTIFICATIONS) is called
     * right after it.
     */
    public void showMyNotifications(boolean showSettings) {
        MyNotificationsFragment_ myNotificationsFragment = new MyNotificationsFragment_();
        myNotificationsFragment.setShowSettings(showSettings);
        fragmentManager.addFragment(myNotificationsFragment, true);
        fragmentManager.switchToScreen(FragmentManager.Screen.MY_NOTIFICATIONS);
    }

    /**
     * Unlike most helpers, the fragment is added before APP_SETTINGS is recorded as the current
     * screen; showContactUsPage uses the same order.
     */
    public void showAppSettings() {
        SettingsFragment_ settingsFragment = new SettingsFragment_();
        fragmentManager.addFragment(settingsFragment, true);
        subscriptionService.setCurrentScreen(FragmentManager.Screen.APP_SETTINGS, false);
    }

    public void showContactUsPage() {
        ContactUsFragment_ contactUsFragment = new ContactUsFragment_();
        fragmentManager.addFragment(contactUsFragment, true);
        subscriptionService.setCurrentScreen(FragmentManager.Screen.CONTACT_US, false);
    }

    public void showSearchCategoryResults(SearchCategory searchCategory) {
        showSearchCategoryResults("", searchCategory);
    }

    /**
     * The category is stored in subscriptionService rather than on the fragment, so
     * SearchCategoryBrowseFragment_ gets only the keyword directly.
     */
    public void showSearchCategoryResults(String keywordUsedToSearchCategory, SearchCategory searchCategory) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.SEARCH_BROWSE_CATEGORY, false);
        subscriptionService.setCurrentSearchCategory(searchCategory, false);
        SearchCategoryBrowseFragment_ searchCategoryBrowseFragment_ = new SearchCategoryBrowseFragment_();
        searchCategoryBrowseFragment_.setKeywordUsedToSearchCategory(keywordUsedToSearchCategory);
        fragmentManager.addFragment(searchCategoryBrowseFragment_, true);
    }

    public void showSearchSubCategoryResults(SearchCategory subCategory) {
        // Defaults to an empty keyword and no sorting by recently added.
        showSearchSubCategoryResults("", subCategory, false);
    }

    public void showSearchSubCategoryResults(String keywordUsedToSearchCategory, SearchCategory subCategory, boolean sortByRecentlyAdded) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.SEARCH_BROWSE_SUB_CATEGORY, false);
        SearchSubCategoryBrowseFragment_ searchSubCategoryBrowseFragment = new SearchSubCategoryBrowseFragment_();
        searchSubCategoryBrowseFragment.setKeywordUsedToSearchCategory(keywordUsedToSearchCategory);
        searchSubCategoryBrowseFragment.setSubCategory(subCategory);
        searchSubCategoryBrowseFragment.setSortByRecentlyAdded(sortByRecentlyAdded);
        fragmentManager.addFragment(searchSubCategoryBrowseFragment, true);
    }

    public void showSearchInputScreen(String searchString) {
        showSearchInputScreen(searchString, false, true);
    }

    /**
     * animateScreenUp picks between the normal slide animations and their instant variants; the
     * one-argument overload passes true and isHomePageSearch false.
     */
    public void showSearchInputScreen(String searchString, boolean isHomePageSearch, boolean animateScreenUp) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.SEARCH_INPUT, true);
        SearchInputFragment searchInputFragment = new SearchInputFragment();
        searchInputFragment.setIsHomePageSearch(isHomePageSearch);
        searchInputFragment.setCurrentSearchString(searchString);
        fragmentManager.switchToFragment(searchInputFragment, true,
                animateScreenUp ? R.anim.slide_up : R.anim.slide_up_instant,
                animateScreenUp ? R.anim.slide_down : R.anim.slide_down_instant);
    }


    /**
     * Updates the shared search string and screen and closes any overlay before deciding whether a
     * new results fragment is needed.
     */
    public void showSearchResultsScreenWithFilterOption(String searchString, FilterOption sortOption) {
        subscriptionService.setCurrentManualSearchString(searchString);
        subscriptionService.setCurrentScreen(FragmentManager.Screen.SEARCH_MANUAL_SEARCH_RESULTS, false);
        fragmentManager.closeOverlay();

        // If a ManualSearchResultsFragment_ already exists, subscribers are told about the new
        // string and no fragment is added; sortOption is then not passed to that existing
        // fragment.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ManualSearchResultsFragment_) {
                subscriptionService.notifySubscribers(Interfaces.ManualSearchStringChanged.class, searchString);
                return;
            }
        }

        ManualSearchResultsFragment_ manualSearchResultsFragment = new ManualSearchResultsFragment_();
        manualSearchResultsFragment.setSortOption(sortOption);
        fragmentManager.addFragment(manualSearchResultsFragment, true);
    }

    /**
     * Always adds a new results fragment, unlike showSearchResultsScreenWithFilterOption, and
     * closes the overlay only after the fragment has been added.
     */
    public void showSearchResultsScreen(String searchString, String queryContext) {
        subscriptionService.setCurrentManualSearchString(searchString);
        subscriptionService.setCurrentScreen(FragmentManager.Screen.SEARCH_MANUAL_SEARCH_RESULTS, false);
        ManualSearchResultsFragment_ manualSearchResultsFragment = new ManualSearchResultsFragment_();
        manualSearchResultsFragment.setQueryContext(queryContext);
        fragmentManager.addFragment(manualSearchResultsFragment, true);
        fragmentManager.closeOverlay();
    }

    public void showAuctionRegistrationScreen() {
        showAuctionRegistrationScreen(false);
    }

    /**
     * The BID credit-card source is set only when the caller says the max-bid screen is showing;
     * otherwise the fragment keeps its own default source.
     */
    public void showAuctionRegistrationScreen(boolean showingSetMaxBidScreen) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.AUCTION_REGISTRATION, true);
        AuctionRegistrationFragment_ auctionRegistrationFragment_ = new AuctionRegistrationFragment_();

        if (showingSetMaxBidScreen) {
            auctionRegistrationFragment_.setAddCreditCardSource(AddCreditCardActivity.AddCreditCardSource.BID);
        }

        fragmentManager.switchToFragment(auctionRegistrationFragment_, true, R.anim.slide_up, R.anim.slide_down);
    }

    public void showSearchAuctionHouseScreen() {
        fragmentManager.switchToScreen(FragmentManager.Screen.SEARCH_AUCTION_HOUSE);
    }

    public void showIxrerexIntroductionScreen() {
        IxrerexActivity_.intent(BaseActivity.this).start();
    }

    public void showAuctionHousePageScreen(String keywordUsedToSearchAuctionHouse, Seller seller) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.AUCTION_HOUSE_PAGE, false);
        subscriptionService.setCurrentAuctionHouse(seller);

        // The selected seller goes through subscriptionService.setCurrentAuctionHouse, and only
        // the search keyword is set on the fragment itself.
        AuctionHousePageFragment auctionHousePageFragment = new AuctionHousePageFragment_();
        auctionHousePageFragment.setKeywordUsedToSearchAuctionHouse(keywordUsedToSearchAuctionHouse);
        fragmentManager.addFragment(auctionHousePageFragment, true);
    }

    /**
     * Starts InvoicePaymentActivity_ with a plain intent and then requests the -1 transition pair.
     */
    public void showInvoicePaymentScreen() {
        Intent intent = new Intent(getApplicationContext(), InvoicePaymentActivity_.class);
        startActivity(intent);
        overridePendingTransition(-1, -1);
    }

    /**
     * Copies every filter input onto a new CatalogFilterFragment_, records the current screen only
     * after the fragment is configured, and adds it with slide animations.
     */
    public void showCatalogFilterScreen(Catalog catalog, final FilterOption sortOption, final FilterOption searchKeywordOption, final boolean upcomingCatalog, ArrayList<FilterOption> allCategoriesOption,
                                        ArrayList<FilterOption> selectedCategoriesOption, ArrayList<FilterOption> allArtistsOptions,
                                        ArrayList<FilterOption> selectedCatalogArtists) {
        CatalogFilterFragment_ catalogFilterFragment = new CatalogFilterFragment_();
        catalogFilterFragment.setCatalog(catalog);
        catalogFilterFragment.setSortOption(sortOption);
        catalogFilterFragment.setSearchKeyword(searchKeywordOption);
        catalogFilterFragment.setUpcoming(upcomingCatalog);
        // A fresh empty list is passed as the second argument, while showManualSearchFilterScreen
        // passes the caller's past options in that position.
        catalogFilterFragment.setAllCategoriesOptions(allCategoriesOption, new ArrayList<>());
        catalogFilterFragment.setSelectedCategoriesOptions(selectedCategoriesOption);
        catalogFilterFragment.setAllArtistsOptions(allArtistsOptions);
        catalogFilterFragment.setSelectedArtistsOptions(selectedCatalogArtists);

        subscriptionService.setCurrentScreen(FragmentManager.Screen.CATALOG_FILTER_SCREEN, false);
        fragmentManager.addFragment(catalogFilterFragment, R.anim.slide_up, R.anim.slide_down);
    }

    public void showUpcomingAuctionsFilterScreen(FilterOption selectedAuctionTypeOption,
                                                 ArrayList<FilterOption> allCategoriesOptions, ArrayList<FilterOption> selectedCategoriesOptions,
                                                 ArrayList<FilterOption> allSellersOptions, ArrayList<FilterOption> selectedSellersOptions,
                                                 ArrayList<FilterOption> allSellerLocationsOptions, ArrayList<FilterOption> selectedSellerLocationsOptions,
                                                 ArrayList<FilterOption> allSellerStateOptions, ArrayList<FilterOption> selectedSellerStateOptions,
                                                 Date startDate, Date endDate) {
        // Same pattern as the catalog filter: categories, sellers and seller locations each get a
        // new empty list as their second argument, and the seller-state options are set without
        // one.
        UpcomingAuctionsFilterFragment_ upcomingAuctionsFilterFragment = new UpcomingAuctionsFilterFragment_();
        upcomingAuctionsFilterFragment.setAuctionTypeOption(selectedAuctionTypeOption);
        upcomingAuctionsFilterFragment.setAllCategoriesOptions(allCategoriesOptions, new ArrayList<>());
        upcomingAuctionsFilterFragment.setSelectedCategoriesOptions(selectedCategoriesOptions);
        upcomingAuctionsFilterFragment.setAllSellersOptions(allSellersOptions, new ArrayList<>());
        upcomingAuctionsFilterFragment.setSelectedSellersOptions(selectedSellersOptions);
        upcomingAuctionsFilterFragment.setAllSellerLocationsOptions(allSellerLocationsOptions, new ArrayList<>());
        upcomingAuctionsFilterFragment.setSelectedSellerLocationsOptions(selectedSellerLocationsOptions);
        upcomingAuctionsFilterFragment.setAllSellerStateOptions(allSellerStateOptions);
        upcomingAuctionsFilterFragment.setSelectedSellerStateOptions(selectedSellerStateOptions);
        upcomingAuctionsFilterFragment.setStartDate(startDate);
        upcomingAuctionsFilterFragment.setEndDate(endDate);

        subscriptionService.setCurrentScreen(FragmentManager.Screen.UPCOMING_AUCTIONS_FILTER_SCREEN, false);
        fragmentManager.addFragment(upcomingAuctionsFilterFragment, R.anim.slide_up, R.anim.slide_down);
    }

    public void showManualSearchFilterScreen(FilterOption resultItemTypeOption, FilterOption optionSort, FilterOption selectedCurrencyOption,
                                             ArrayList<FilterOption> allCategoriesOptions, ArrayList<FilterOption> pastAllCategoriesOptions, ArrayList<FilterOption> selectedCategoriesOptions,
                                             ArrayList<FilterOption> allSellersOptions, ArrayList<FilterOption> pastAllSellerOptions, ArrayList<FilterOption> selectedSellersOptions,
                                             ArrayList<FilterOption> allSellerLocationsOptions, ArrayList<FilterOption> pastAllSellerLocationsOptions, ArrayList<FilterOption> selectedSellerLocationsOptions,
                                             ArrayList<FilterOption> allSellerStateOptions, ArrayList<FilterOption> selectedSellerStateOptions,
                                             ArrayList<FilterOption> allCurrencyOptions, ArrayList<FilterOption> pastAllCurrencyOptions,
                                             Long minAmount, Long maxAmount, Date startDate, Date endDate) {
        // This helper sets no current screen before adding the filter fragment, unlike the catalog
        // and upcoming-auction filters.
        ManualFilterFragment_ manualFilterFragment = new ManualFilterFragment_();
        manualFilterFragment.setResultItemType(resultItemTypeOption);
        manualFilterFragment.setSelectedSortOption(optionSort);
        // Each current option list is paired with its past list from the caller; minAmount and
        // maxAmount are boxed Long values and are passed to the fragment as given.
        manualFilterFragment.setAllCategoriesOptions(allCategoriesOptions, pastAllCategoriesOptions);
        manualFilterFragment.setSelectedCategoriesOptions(selectedCategoriesOptions);
        manualFilterFragment.setAllSellersOptions(allSellersOptions, pastAllSellerOptions);
        manualFilterFragment.setSelectedSellersOptions(selectedSellersOptions);
        manualFilterFragment.setAllSellerLocationsOptions(allSellerLocationsOptions, pastAllSellerLocationsOptions);
        manualFilterFragment.setSelectedSellerLocationsOptions(selectedSellerLocationsOptions);
        manualFilterFragment.setAllSellerStateOptions(allSellerStateOptions);
        manualFilterFragment.setSelectedSellerStateOptions(selectedSellerStateOptions);
        manualFilterFragment.setSelectedCurrency(selectedCurrencyOption);
        manualFilterFragment.setAllCurrencyOptions(allCurrencyOptions, pastAllCurrencyOptions);
        manualFilterFragment.setMinAmount(minAmount);
        manualFilterFragment.setMaxAmount(maxAmount);
        manualFilterFragment.setStartDate(startDate);
        manualFilterFragment.setEndDate(endDate);
        fragmentManager.addFragment(manualFilterFragment, R.anim.slide_up, R.anim.slide_down);
    }


    /**
     * The keyboard is hidden before the options sheet slides up over the current screen.
     */
    public void showFilterOptionsScreen(List<FilterOption> selectedOptions, List<FilterOption> filterOptions,
                                        boolean allowMultipleSelection, FilterOptionType optionType) {
        AppUtils.hideKeyboard(BaseActivity.this);

        FilterOptionsFragment_ filterOptionsFragment = new FilterOptionsFragment_();
        filterOptionsFragment.setOptionType(optionType);
        filterOptionsFragment.setAllowMultipleSelection(allowMultipleSelection);
        filterOptionsFragment.setOptions(filterOptions);
        filterOptionsFragment.setSelectedOptions(selectedOptions);
        fragmentManager.addFragment(filterOptionsFragment, R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Records AUCTION_HOUSE_PAGE as the current screen, then sets the fragment's url field before
     * the fragment is added.
     */
    public void showSendMessageWebView(String url) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.AUCTION_HOUSE_PAGE, false);

        WebViewFragment_ webViewFragment = new WebViewFragment_();
        webViewFragment.url = url;
        fragmentManager.addFragment(webViewFragment, true);
    }

    /**
     * The status bar is asked to go back to the default color before the overlay closes; at this
     * level animateStatusBar does nothing, so only subclasses that override it change the color.
     */
    public void closeOverLay() {
        animateStatusBar(R.color.default_status_bar_color);
        fragmentManager.closeOverlay();
    }

    public void showAddNewCCScreen(AddCreditCardActivity.AddCreditCardSource addCreditCardSource) {
        AddCreditCardActivity_.intent(this).addCreditCardSource(addCreditCardSource).start();
    }

    public void showSetLotMaxBidScreen(ActionSource actionSource) {
        showSetLotMaxBidScreen(actionSource, false);
    }

    /**
     * shouldUpdateLotWhenDone is passed to SetMaxBidActivity_ as an intent extra; the one-argument
     * overload passes false.
     */
    public void showSetLotMaxBidScreen(ActionSource actionSource, boolean shouldUpdateLotWhenDone) {
        SetMaxBidActivity_.intent(BaseActivity.this).actionSource(actionSource).shouldUpdateLotWhenDone(shouldUpdateLotWhenDone).start();
    }

    public FragmentManager getFragManager() {
        return fragmentManager;
    }

    /**
     * Returns false after requesting the permissions IxrerexSDK reports as missing. The answer
     * arrives asynchronously with the given request code, so the caller has to retry once it is
     * granted.
     */
    public boolean checkPermissions(int permissionRequestUid) {
        if (!IxrerexSDK.hasAllRequiredPermissions(BaseActivity.this)) {
            ActivityCompat.requestPermissions(BaseActivity.this, IxrerexSDK.getMissingPermissions(BaseActivity.this), permissionRequestUid);
            return false;
        }

        return true;
    }

    /**
     * Handles only the Google sign-in result and then always calls super, so fragments and other
     * request codes still get their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3831 is treated as a Google sign-in result.
        if (requestCode == 3831) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String gmail = account.getEmail();
                String name = account.getDisplayName();
                String token = account.getIdToken();
                // The email, display name and id token go to GoogleTokenRetrieved subscribers
                // through a delayed notification; an ApiException from getResult means no
                // subscriber is notified.
                subscriptionService.notifySubscribersWithDelay(Interfaces.GoogleTokenRetrieved.class, gmail, name, token);
            } catch (ApiException e) {
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /*** Interface methods ***/

    /**
     * For any activity that requests push permissions this code should trigger
     */
    @Override
    public void onPushPermissionRequested() {
        askUsersToTurnPushOn();
    }

    /**
     * Skipped inside SetMaxBidActivity_, so finishing an auction registration from the max-bid
     * flow triggers no push prompt.
     */
    @Override
    public void onAuctionRegistrationCompleted(String auctionRef) {
        if (this instanceof SetMaxBidActivity_) {
            return;
        }

        askUsersToTurnPushOn();
    }

    /**
     * Read-modify-write on the shared badge count: with a count of 3, true stores 4 and false
     * stores 2. The change is always exactly one.
     */
    @Override
    public void onBadgeCountUpdateRequested(boolean increaseBadgeCount) {
        int badgeCount = subscriptionService.getBadgeCount();

        if (increaseBadgeCount) {
            badgeCount = badgeCount + 1;
        } else {
            badgeCount = badgeCount - 1;
        }

        subscriptionService.setBadgeCount(badgeCount);
    }

    /**
     * Same step of one as the badge count, applied to the separate My Notifications counter; with
     * 0 and false it stores -1.
     */
    @Override
    public void onMyNotificationsCountUpdated(boolean increaseMyNotificationsCount) {
        int badgeCount = subscriptionService.getMyNotificationsCount();

        if (increaseMyNotificationsCount) {
            badgeCount = badgeCount + 1;
        } else {
            badgeCount = badgeCount - 1;
        }

        subscriptionService.setMyNotificationsCount(badgeCount);
    }

    /**
     * Opens a URL the app does not handle itself; a null URL is ignored.
     */
    protected void handleUnSupportedUrl(String url) {
        if (url == null) {
            return;
        }

        try {
            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK starts the viewer as its own task, and setPackage limits the intent to that
            // single browser package.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setPackage("com.android.chrome");
            startActivity(mIntent);
        } catch (Exception e) {
            // Any exception, such as ActivityNotFoundException when that package is not installed,
            // falls back to the in-app WebViewActivity_.
            WebViewActivity_.intent(BaseActivity.this).url(url).start();
        }
    }

    /**
     * Empty at this level; activities that react to connectivity changes override it.
     */
    @Override
    public void onInternetConnectionChanged(boolean isConnected) {

    }

    /**
     * Saves a recent search without duplicates: name, type and value are matched together, and the
     * list held by subscriptionService is then reloaded from the database.
     */
    public void addRecentSearch(RecentSearch recentSearch) {
        AppDatabase database = invaluableDbService.getDatabase();
        List<RecentSearch> matchingSearches = database.recentSearchDaoAccess().getSearchMatching(recentSearch.getSearchName(),
                recentSearch.getSearchType(), recentSearch.getSearchValue());

        // A new combination is inserted; an existing one only gets its last-searched date
        // refreshed, so repeating a search moves it forward instead of adding a row.
        if (matchingSearches.isEmpty()) {
            database.recentSearchDaoAccess().insertRecentSearch(recentSearch);
        } else {
            // If several rows match, only the first one returned is updated.
            matchingSearches.get(0).setLastSearchedDate(new Date());
            database.recentSearchDaoAccess().updateRecentSearch(matchingSearches.get(0));
        }

        loadRecentSearches();
    }

    /**
     * The shared list is emptied before the rows are deleted, so screens reading
     * subscriptionService see no searches even before the database call returns.
     */
    public void removeAllRecentSearches() {
        subscriptionService.setAllRecentSearches(new ArrayList<>());
        AppDatabase database = invaluableDbService.getDatabase();
        database.recentSearchDaoAccess().deleteAll();
    }

    /**
     * Replaces the shared list with every stored recent search, in the order the DAO returns them.
     */
    public void loadRecentSearches() {
        AppDatabase database = invaluableDbService.getDatabase();
        List<RecentSearch> recentSearchList = database.recentSearchDaoAccess().getAllRecentSearches();
        subscriptionService.setAllRecentSearches(recentSearchList);
    }

    /**
     * Forwards each loaded rating to the shared ratings map so every screen reads the same value.
     */
    @Override
    public void onSellerRatingLoaded(SellerRating sellerRating) {
        subscriptionService.updateSellerRatingsMap(sellerRating);
    }

    public FireBaseAnalyticsService getFireBaseAnalyticsService() {
        return fireBaseAnalyticsService;
    }

    /**
     * Decides whether to show the notification prompt, the customize-notifications alert or
     * nothing; LiveAuctionActivity never shows either.
     */
    public void askUsersToTurnPushOn() {
        if (this instanceof LiveAuctionActivity) {
            return;
        }
        
        if (Build.VERSION.SDK_INT < 33) {
            // Below Android 13 no runtime permission is needed for notifications, so only the
            // "Customize Notifications" alert is shown, which lets users choose which notifications they receive.
            AppUtils.showCustomizeNotificationsAlertIfNeeded(this, prefs);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED) {
            // On Android 13 and above, if the user has notifications allowed for our app, mark that the user has been
            // asked to turn on push notifications, so we don't try asking again at a later time.
            prefs.neverAskToTurnNotificationsOn().put(true);
            AppUtils.showCustomizeNotificationsAlertIfNeeded(this, prefs);
        } else if (!prefs.neverAskToTurnNotificationsOn().get()) {
            // A missing prompt date counts as never asked, so the alert is shown; a stored date
            // shows it again only after DateTimeUtils.isOver2Weeks returns true for it.
            String lastPrompt = prefs.turnNotificationsOnPromptDate().getOr(null);

            if (lastPrompt == null || DateTimeUtils.isOver2Weeks(lastPrompt)) {
                // Record the date that user was asked to turn notifications on, so we only ask
                // once again in 2 weeks.
                prefs.turnNotificationsOnPromptDate().put(DateTimeUtils.getCurrentDateString());
                showTurnNotificationsOnAlert();
            }
        }
    }

    /**
     * If user has push notifications turned off, show them an alert asking them to turn them on.
     */
    private void showTurnNotificationsOnAlert() {
        // Builds the enable-notifications dialog from a layout; a BadTokenException, thrown when
        // the window can no longer show dialogs, makes the call do nothing.
        try {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_enable_notifications, null);
            LinearLayout neverAskAgainLayout = dialogView.findViewById(R.id.never_ask_again_layout);
            CheckBox neverAskAgainCheckBox = dialogView.findViewById(R.id.never_ask_again_checkbox);
            // Tapping anywhere on the never-ask row toggles the checkbox, not only tapping the box
            // itself.
            neverAskAgainLayout.setOnClickListener(v -> neverAskAgainCheckBox.
                    setChecked(!neverAskAgainCheckBox.isChecked()));

            // The dialog cannot be cancelled, so it closes only through one of its two buttons.
            new AlertDialog.Builder(BaseActivity.this).setCancelable(false)
                    .setView(dialogView).setPositiveButton(getString(R.string.enable), (dialog, which) -> {
                // Enabling sets never-ask before the system permission dialog is launched, so the
                // user is not asked again whatever they answer there.
                prefs.neverAskToTurnNotificationsOn().put(true);
                postNotificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }).setNegativeButton(getString(R.string.not_now), (dialog, which) -> {
                // Not now records today's date, which holds off the next prompt for two weeks; a
                // checked box also stops all future prompts.
                prefs.turnNotificationsOnPromptDate().put(DateTimeUtils.getCurrentDateString());

                if (neverAskAgainCheckBox.isChecked()) {
                    prefs.neverAskToTurnNotificationsOn().put(true);
                }
            }).create().show();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> postNotificationsPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // Every result marks the user as asked; the customize-notifications alert is
                // enabled only when permission was granted.
                prefs.neverAskToTurnNotificationsOn().put(true);
                prefs.customizeNotificationsPromptDate().put(DateTimeUtils.getCurrentDateString());
                prefs.showCustomizeNotificationsAlert().put(isGranted);
            });

    public boolean isResumingAfterMaximizingLiveChat() {
        return resumingAfterMaximizingLiveChat;
    }

    /**
     * Set by callers before a resume to stop onResume from opening LiveChatActivity with its close
     * prompt.
     */
    public void setResumingAfterMaximizingLiveChat(boolean resumingAfterMaximizingLiveChat) {
        this.resumingAfterMaximizingLiveChat = resumingAfterMaximizingLiveChat;
    }

    /**
     * Shows the purchases alert only in MainActivity and only when no overlay screen is visible.
     */
    @Override
    public void onShowUPIAlert() {
        if (!(this instanceof MainActivity)) {
            return;
        }

        if (fragmentManager.isOverlayFragmentVisible()) {
            // The alert is not shown while an overlay screen is visible.
            return;
        }

        // Needs a logged-in user and an alert not yet shown; the shown flag is stored right away,
        // so the alert appears at most once.
        if (prefs.isLoggedIn().get() && !prefs.upiAlertShown().get()) {
            prefs.upiAlertShown().put(true);
            // The first-level flag is read before both level flags are cleared, because it picks
            // the message text below.
            boolean userUPIL1 = subscriptionService.isUserInUPIL1();
            subscriptionService.setUserInUPIL1(false);
            subscriptionService.setUserInUPIL2(false);

            //Log this analytics event to Heap
            String path = "INV Android - UNBL Modal - View - Modal";
            AppUtils.trackHeap(this, path, new HashMap<>());

            View view = LayoutInflater.from(this).inflate(R.layout.layout_upi_alert, null);
            FontButton alertButton = view.findViewById(R.id.purchases_button);
            AppCompatImageView closeButton = view.findViewById(R.id.close);
            TextView description = view.findViewById(R.id.alert_description);
            // The first-level message is used when the user was in the first level; any other case
            // gets the second message.
            description.setText(userUPIL1 ? R.string.upi_alert_message : R.string.upi_alert_message_2);

            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(BaseActivity.this)
                    .setTitle(null)
                    .setView(view)
                    .setCancelable(false)
                    .create();

            // The dialog is shown before the links and buttons are wired up; the listeners are
            // still attached to views in the dialog's layout.
            alertDialog.show();

            String email = "contact@seller-help.example";
            // The address inside the description becomes a tappable link that logs the click and
            // opens an email draft to it with empty subject and body.
            AppUtils.makeTextClickable(description, email, v -> {
                String emailClickPath = "UNBL Modal - Click - Email " + email;
                AppUtils.trackHeap(this, emailClickPath, new HashMap<>());
                AppUtils.email(this, email, "", "");
            });

            closeButton.setOnClickListener(v -> {
                AppUtils.trackHeap(this, "UNBL Modal - Click - Close Modal", new HashMap<>());
                alertDialog.dismiss();
            });

            // The dialog is dismissed before My Purchases is opened.
            alertButton.setOnClickListener(v -> {
                AppUtils.trackHeap(this, "UNBL Modal - Click - Go to My Purchases", new HashMap<>());
                alertDialog.dismiss();
                showMyPurchases();
            });
        }
    }

    /**
     * Forwards to messageSeller, lining up lotRef and catalogRef with its lotNumber and catalogId
     * parameters.
     */
    @Override
    public void onContactSellerRequested(Seller seller, String subject, String lotRef, String catalogRef) {
        messageSeller(seller, subject, lotRef, catalogRef);
    }

    public void animateStatusBar(int endColor) {
        /*
           Overridden by activities that change the status bar color.
         */
    }

    /**
     * Empty at this level; it has no effect unless a subclass overrides it.
     */
    protected void deleteAllConversations() {

    }

    /**
     * super is not called, so a provider passed through this overload is never registered with the
     * activity's menu host.
     */
    @Override
    public void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner, @NonNull Lifecycle.State state) {
        // Intentionally does nothing.
    }

    /**
     * Takes a color resource id and resolves it with ContextCompat.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because setStatusBarColor has no effect without
     * it.
     */
    public void setStatusBarColor(int statusBarColor) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), statusBarColor));
    }

    /**
     * Takes a packed ARGB color value instead of a resource id; the animator below calls it with
     * each interpolated color.
     */
    public void setStatusBarColorDirect(int statusBarColor) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }

    /**
     * Opens newActivityOpening with a shared-element transition from sharedView under the given
     * name. Null activity or class makes it return without doing anything.
     */
    protected void startActivityWithTransition(Activity activity, Bundle bundle, View sharedView,
                                               String sharedViewName, Class newActivityOpening) {
        if (activity == null || newActivityOpening == null) {
            return;
        }

        Intent intent = new Intent(activity, newActivityOpening);

        // The transition options are built from the passed activity, while startActivity is called
        // on this one.
        Bundle animationBundle = ActivityOptionsCompat.
                makeSceneTransitionAnimation(activity, sharedView, sharedViewName).toBundle();

        if (bundle != null) {
            // Caller extras are copied only when a bundle is given.
            intent.putExtras(bundle);
        }

        // Any exception while starting is caught and ignored, so a failed start leaves the user on
        // the current screen.
        try {
            startActivity(intent, animationBundle);
        } catch (Exception ignored) {

        }
    }

    /**
     * The pending transition is set right after finish, keeping the default enter animation and
     * sliding this screen down.
     */
    public void finishWithSlideDownAnimation() {
        finish();
        overridePendingTransition(-1, R.anim.slide_down);
    }

    /**
     * Animates the status bar from its current color to the target over 200 ms.
     */
    public void animateLiveStatusBar(int statusBarColorTo) {
        Window window = getWindow();
        int statusBarColorFrom = window.getStatusBarColor();

        // Matching colors return early, so no animator is created.
        if (statusBarColorFrom == statusBarColorTo) {
            return;
        }

        // ArgbEvaluator blends alpha, red, green and blue separately, so going from opaque black
        // to opaque white passes through greys.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                statusBarColorFrom, statusBarColorTo);

        colorAnimation.setDuration(200L);
        // Each animation frame writes its interpolated color directly, which is why the raw-color
        // setter is used rather than the resource-id one.
        colorAnimation.addUpdateListener(animator -> setStatusBarColorDirect((int) animator.getAnimatedValue()));
        colorAnimation.start();
    }
}
