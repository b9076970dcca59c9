/*
 * Runs the app's main screen, which is a bottom navigation bar that swaps tab fragments through a
 * custom FragmentManager, with overlays for a follow-search tutorial, tab badges and an
 * environment-switch notice. initViews sets up the badges, the fragment manager, crash and push
 * reporting and notification counts, then passes any incoming link to handleDeepLink.
 * handleDeepLink matches URL substrings to lot, catalog, seller, search, following or message
 * screens, and first resolves click-tracking links through extractRedirectionDeepLink. State is
 * shared through subscriptionService (current screen, badge counts, session flags) and prefs
 * (login, VIP status, one-time modal flags). The flag ignoreNavigationItemSelected mutes the tab
 * listener for one second whenever code changes the selected tab, so programmatic selection does
 * not navigate twice.
 */
package com.telveza.invaluable.activity;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evergage.android.Campaign;
import com.evergage.android.Evergage;
import com.evergage.android.Screen;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.api.model.commonmodel.WebDeepLink;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.ForceUpgradeResponse;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.fragment.catalog.CatalogFragment_;
import com.telveza.invaluable.fragment.home.HomeFragment_;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.lot.LotDetailFragment_;
import com.telveza.invaluable.fragment.myinvaluable.MyInvaluableFragment_;
import com.telveza.invaluable.fragment.myinvaluable.following.MainFollowingFragment_;
import com.telveza.invaluable.fragment.search.SearchFragment_;
import com.telveza.invaluable.fragment.upcoming.UpcomingAuctionsFragment_;
import com.telveza.invaluable.livevideo.LorratecManager;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.ApiUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.widget.InvaluableClipView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the notification interfaces so this activity receives the events they declare; the
 * matching overrides below (badge counts, login changes, live chat, heap info, foregrounding) each
 * handle one of those events.
 */
public class MainActivity extends BaseActivity implements
        Interfaces.EnvironmentChanged,
        Interfaces.LoginFragmentDetached,
        Interfaces.LoginAfterPasswordReset,
        Interfaces.NotificationBadgeCountUpdated,
        Interfaces.LiveChatMinimized,
        Interfaces.HeapInfoUpdated,
        Interfaces.AppForegrounded,
        Interfaces.UserLoginChanged,
        Interfaces.ViewLiveAuctionsRequested,
        Interfaces.FollowingNewItemBadgeUpdated,
        Interfaces.ShowFollowSearchTutorial {

    // Last time back button pressed.
    private Calendar mLastTimeBackButtonPressed = Calendar.getInstance();
    /**
     * One-shot request, set before initViews runs, to open the create-account screen; it is
     * ignored when showLogin is also set, and onResume clears it so it acts only once.
     */
    protected boolean showCreateAccount;
    /**
     * One-shot request to open the sign-in screen at the end of initViews; it wins over
     * showCreateAccount and is cleared in onResume.
     */
    protected boolean showLogin;
    protected FrameLayout overlayLayout;
    protected LinearLayout environmentSwitchLayout;
    protected TextView environmentSwitchProgressTextView;
    protected View liveChatIcon;
    /**
     * Passed to enterLiveAuction when a deep-linked lot is live, but only when the lot's
     * inProgress field is false; otherwise an empty string is sent.
     */
    protected String notificationType;
    /**
     * While true, handleDeepLink takes only the KYC path; it is cleared once verification runs for
     * a signed-in user, or in onLoginFragmentDetached after a sign-in.
     */
    protected boolean deepLinkKyc;
    /**
     * Lets deepLinkLot and deepLinkCatalog jump straight into a live auction when the target is
     * live and in progress; without it they only show the detail screen.
     */
    protected boolean pushIntoLiveAuction;
    /**
     * Short form of the incoming link that handleDeepLink matches by substring; trackDeepLink
     * always reports this field, not the URL actually being dispatched.
     */
    protected String deepLinkUrl;
    /**
     * Full incoming URL, read for details the short form lacks: query context for searches, the
     * onboarding flag, and the contact-seller subject and references.
     */
    protected String deepLinkCompleteUrl;
    /**
     * Identifier carried by the link (lot, catalog, seller, category or search ref);
     * extractRedirectionDeepLink overwrites it with the ref of a resolved link before dispatching
     * that link.
     */
    protected String deepLinkRef;
    protected boolean fromSplash;
    /**
     * May be null, so showHeapBanner checks it before use.
     */
    protected TextView heapBanner;

    /**
     * Badge views are inflated once in initializeBadges and then moved on and off their tab item
     * views as the counts change.
     */
    private View accountBadgeView;
    private View followingBadgeView;
    private TextView accountBadgeCount;
    private TextView followingBadgeCount;
    /**
     * Milliseconds; the message-center link uses a tenth of it (100 ms) so the tab switch can
     * happen before the messages screen opens.
     */
    private final long DEEP_LINK_DELAY = 1000;
    protected BottomNavigationView bottomNavigationView;
    /**
     * When true the tab listener accepts a selection without navigating; it is set just before
     * code selects a tab and reset by a handler one second later.
     */
    private boolean ignoreNavigationItemSelected = false;
    /**
     * Last VIP state the menu was inflated for; setBottomNavigationMenu inflates a new menu only
     * when the current state differs from this value.
     */
    private boolean isUserVIP = false;
    /**
     * Remembers that onboarding was requested while signed out, so onLoginFragmentDetached can
     * start it after a sign-in.
     */
    private boolean onboardAfterLogin = false;
    /**
     * Set once a force-upgrade dialog is shown, so later resumes do not stack more dialogs; the OK
     * button clears it.
     */
    private boolean forceUpgradePopUpVisible=false;

    protected RelativeLayout followSearchTutorialView;
    protected LinearLayout followButton;
    protected InvaluableClipView followingTabFocusView;
    protected LinearLayout followingTabUnblockedLayout;
    protected RelativeLayout popUp;
    protected FrameLayout popUpArrowShadow;
    /**
     * Keyword held between showing the tutorial and follow(); it is broadcast only if non-empty.
     */
    private String keywordToFollow;

    /**
     * Shows the overlay that points at the following tab and keeps the keyword for follow(). The
     * one-time pref is written right away, so the tutorial counts as shown even if the user
     * dismisses it without following.
     */
    @Override
    public void onShowFollowSearchTutorialRequested(String keywordToFollow) {
        this.keywordToFollow = keywordToFollow;

        followSearchTutorialView.setVisibility(View.VISIBLE);
        followingTabUnblockedLayout.setVisibility(View.VISIBLE);
        followingTabFocusView.setVisibility(View.VISIBLE);
        prefs.oneTimeFollowSearchTutorialShown().put(true);

        // Tints the status bar to match the clip overlay; dismissPopUp sets it back to
        // transparent.
        setStatusBarColorDirect(getColor(R.color.clip_view));
    }

    /**
     * Broadcasts the pending keyword to SearchTutorialFollowKeyword subscribers when there is one,
     * and always closes the overlay afterwards.
     */
    protected void follow() {
        if (!TextUtils.isEmpty(keywordToFollow)) {
            subscriptionService.notifySubscribers(Interfaces.SearchTutorialFollowKeyword.class,
                    keywordToFollow);
        }
        dismissPopUp();
    }

    /**
     * Undoes onShowFollowSearchTutorialRequested. It is also called from back handling, the
     * following tab and logout, and it notifies FollowSearchTutorialDismissed subscribers every
     * time, whether or not the overlay was visible.
     */
    protected void dismissPopUp() {
        setStatusBarColorDirect(getColor(R.color.transparent));
        followingTabFocusView.setVisibility(View.GONE);
        followSearchTutorialView.setVisibility(View.GONE);
        followingTabUnblockedLayout.setVisibility(View.GONE);
        subscriptionService.notifySubscribers(Interfaces.FollowSearchTutorialDismissed.class);
    }

    /**
     * Delegates to maximizeLiveChat from the base activity.
     */
    protected void maximizeCurrentLiveChat() {
        maximizeLiveChat();
    }

    /**
     * Setup that must run once the views are bound. The badge views come first because later
     * callbacks attach them to tab items, and the deep link is handled only after initialize() has
     * created the fragment manager it uses.
     */
    protected void initViews() {
        initializeBadges();

        // Asks the Evergage campaign for dynamic-pricing eligibility only while neither flag is
        // set; once the modal is shown or the campaign says to show it, the query is skipped.
        if (!prefs.oneTimeDynamicPricingAnnouncementModalShown().get() &&
                !prefs.oneTimeDynamicPricingShouldShow().get()) {
            checkIfDynamicModalsEnabled();
        }
        AppUtils.addScaleAnimationOnTouch(followButton, followButton);
        // Initializes the LorratecManager singleton once per process; any exception here is
        // swallowed so setup continues.
        try {
            if (!LorratecManager.getSingleInstance().initialized) {
                LorratecManager.getSingleInstance().init(this.getApplicationContext());
            }
        } catch (Exception e) {
        }
        animateStatusBar(R.color.default_status_bar_color);
        initialize();
        initializeFabricUserInfo();
        // handleDeepLink returns true when a link or KYC request was handled, and only otherwise
        // is the announcement modal checked, so a modal does not cover a deep-linked screen.
        if (!handleDeepLink(deepLinkUrl, deepLinkRef)) {
            checkAgainIfAnnouncementModalShouldBeShown();
        }
        setupFireBaseCloudMessaging();
        setupEvergagePush();
        getNotificationCount();
        getAllConversations();

        // Sign-in takes priority; the create-account screen opens only when sign-in was not
        // requested.
        if (showLogin) {
            showSSOScreen();
        } else if (showCreateAccount) {
            showCreateAccountScreen();
        }
    }

    /**
     * Inflates both badges with the bottom bar's menu view as layout parent but without attaching
     * them (attachToRoot false), so they get matching layout params. The badge callbacks later add
     * them to specific item views.
     */
    private void initializeBadges() {
        BottomNavigationMenuView followingTabMenu = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        followingBadgeView = LayoutInflater.from(this).inflate(
                R.layout.badge, followingTabMenu, false);
        followingBadgeCount = followingBadgeView.findViewById(R.id.count);

        BottomNavigationMenuView accountTabMenu = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        accountBadgeView = LayoutInflater.from(this).inflate(
                R.layout.badge, accountTabMenu, false);
        accountBadgeCount = accountBadgeView.findViewById(R.id.count);
    }

    /**
     * Creates the fragment manager bound to the container and overlay views, opens HOME, and
     * installs the tab listener. Switching tabs depends on fragmentManager, so this must run
     * before any deep link is dispatched.
     */
    public void initialize() {
        // Create fragment manager.
        fragmentManager = new FragmentManager();
        fragmentManager.init(this, R.id.container, R.id.overlay, overlayLayout);
        fragmentManager.switchToScreen(FragmentManager.Screen.HOME);
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true keeps the new tab highlighted while skipping navigation, which is
                // what programmatic tab changes need.
                if (ignoreNavigationItemSelected) {
                    return true;
                }

                // Are we already in this item's fragment?
                if (item.getItemId() == bottomNavigationView.getSelectedItemId()) {
                    // Find the corresponding fragment and return to it.
                    Fragment associatedFragment = null;
                    // Maps the reselected tab to the root fragment class that belongs to it.
                    for (Fragment fragment:getSupportFragmentManager().getFragments()) {
                        if ((item.getItemId() == R.id.navigation_home && fragment instanceof HomeFragment_) ||
                                (item.getItemId() == R.id.navigation_search && fragment instanceof SearchFragment_) ||
                                (item.getItemId() == R.id.navigation_following && fragment instanceof MainFollowingFragment_) ||
                                (item.getItemId() == R.id.navigation_auctions && fragment instanceof UpcomingAuctionsFragment_) ||
                                (item.getItemId() == R.id.navigation_my_invaluable && fragment instanceof MyInvaluableFragment_)) {
                            associatedFragment = fragment;
                            break;
                        }
                    }
                    if (associatedFragment != null) {
                        // Caps the pop loop at 1000 passes, so it always ends even if popping
                        // never exposes the root fragment.
                        int maxTries = 1000;
                        // Return to it.
                        try {
                            do {
                                // Pops while the back stack has entries, more than one fragment
                                // exists and the top fragment is not the tab's root. The first of
                                // these that fails ends the loop and returns.
                                if (getSupportFragmentManager().getBackStackEntryCount() > 0 &&
                                    getSupportFragmentManager().getFragments().size() > 1 &&
                                    !getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size()-1).equals(associatedFragment)) {
                                    // Calls this activity's own onBackPressed, so each pass may
                                    // also close the tutorial, a nested layout or an overlay;
                                    // overridePendingTransition(0, 0) removes the animation for
                                    // each pop.
                                    onBackPressed();
                                    overridePendingTransition(0, 0);
                                }
                                else {
                                    return true;
                                }
                                maxTries--;
                            } while (maxTries != 0);
                        } catch (Exception e) {
                            // Popping the back stack can fail in edge cases; stop going back.
                        }
                        // Reselection is finished here whether the root was reached or the cap ran
                        // out. When no matching fragment exists, control falls through to the
                        // normal switch below.
                        return true;
                    }
                }
                // Tracking runs before the switch call, so its current-screen check still compares
                // against the screen the user is leaving.
                subscriptionService.notifySubscribers(Interfaces.BottomNavigationItemClicked.class);
                trackNavButtonClickEvent(item.getItemId());
                setBottomNavigationColor(item.getItemId());
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        switchToHomeScreen();
                        break;
                    case R.id.navigation_search:
                        switchToSearchScreen();
                        break;
                    case R.id.navigation_auctions:
                        switchToAuctionsScreen();
                        break;
                    case R.id.navigation_my_invaluable:
                        switchToMyInvaluableScreen();
                        break;
                    case R.id.navigation_following:
                        // The tutorial points at this tab, so it is closed before the tab opens.
                        dismissPopUp();
                        switchToMainFollowingScreen();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Shows the dynamic-pricing announcement at most once per session (session flag) and once ever
     * (pref), and only to a signed-in user whose campaign flag is set; both flags are written
     * right after the activity starts.
     */
    public void checkAgainIfAnnouncementModalShouldBeShown() {
        if (subscriptionService.isAnnouncementModalsShownThisSession()) {
            return;
        }

        if (prefs.oneTimeDynamicPricingShouldShow().get() &&
                !prefs.oneTimeDynamicPricingAnnouncementModalShown().get() &&
                prefs.isLoggedIn().get()) {
            AnnouncementActivity_.intent(this).type(AnnouncementActivity.AnnouncementType.DYNAMIC_PRICING.type).start();
            subscriptionService.setAnnouncementModalsShownThisSession(true);
            prefs.oneTimeDynamicPricingAnnouncementModalShown().put(true);
        }
    }

    /**
     * Tags crash reports with the member id only when signed in and the stored id is positive; the
     * default 0 means no id is stored.
     */
    private void initializeFabricUserInfo() {
        if (prefs.isLoggedIn().get()) {
            long memberId = prefs.memberId().getOr(0L);
            if (memberId > 0) {
                FirebaseCrashlytics.getInstance().setUserId(String.valueOf(memberId));
            }
        }
    }

    @Override
    public void onAppForegrounded() {
        getNotificationCount();
    }

    /**
     * Each return to the screen refreshes subscriptions, the following count, tracking properties
     * and the tab menu, then resets the one-shot flags and checks for a forced upgrade.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColorDirect(getColor(R.color.white));
        showUPIStatus();

        asyncService.getSubscriptions(false, false, null);
        asyncService.getFollowingItemsCount(null);
        invaluableService.trackHeapProperties();
        setBottomNavigationMenu();

        String vipCheckDate = prefs.vipBidderLastCheckDate().getOr(null);

        // Refreshes heap info when the user is VIP but not allowed concierge bids, the VIP flag
        // was never stored, no check date exists, or the last check is more than one day old.
        if ((prefs.isUserVIPBidder().getOr(false) && !prefs.shouldAllowConciergeBids().getOr(false)) ||
             prefs.isUserVIPBidder().get() == null || vipCheckDate == null ||
                DateTimeUtils.isOverXDays(vipCheckDate, 1)) {
            asyncService.getHeapInfo(null);
        }

        this.setTheme(R.style.Theme_Main);

        // These flags apply only to the first setup, so they are cleared once the screen has
        // resumed.
        fromSplash = false;
        showCreateAccount = false;
        showLogin = false;

        // checkForceUpgrade below reads this flag right away, so the value set by this delayed
        // call affects only later resumes.
        new Handler().postDelayed(() -> subscriptionService.setMainActivityShouldRefresh(true), 600);

        // The slideshow runs only while a search or home root fragment is showing with an empty
        // back stack.
        subscriptionService.setDoSlideShow(isUserInSearchScreen());
        checkForceUpgrade();
        AppUtils.hideKeyboard(this);

        // Only ever shows the bar here; nothing in this method hides it for a signed-out user.
        if (prefs.isLoggedIn().get()) {
            bottomNavigationView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the slideshow while the activity is not in the foreground.
        subscriptionService.setDoSlideShow(false);
    }

    public void selectBottomNavigationViewItem(int id) {
        bottomNavigationView.setSelectedItemId(id);
    }

    public void resetViewPagerPosition() {
        subscriptionService.setViewPagerLastPosition(0);
    }

    /**
     * Each tab switch first checks the current screen, so tapping a tab that is already current
     * does not rebuild it.
     */
    public void switchToHomeScreen() {
        if (subscriptionService.getCurrentMainScreen() != FragmentManager.Screen.HOME) {
            switchToScreenWithDelay(bottomNavigationView, FragmentManager.Screen.HOME, true);
        }
    }

    public void switchToSearchScreen() {
        if (subscriptionService.getCurrentMainScreen() != FragmentManager.Screen.SEARCH) {
            // Clears the previous manual search and the results-screen flag, so the search tab
            // opens in its initial state instead of showing old results.
            subscriptionService.setCurrentManualSearchString(null);
            subscriptionService.setSearchResultsScreenAdded(false);
            resetViewPagerPosition();
            switchToScreenWithDelay(bottomNavigationView, FragmentManager.Screen.SEARCH, true);
        }
    }

    public void switchToAuctionsScreen() {
        if (subscriptionService.getCurrentMainScreen() != FragmentManager.Screen.AUCTIONS) {
            resetViewPagerPosition();
            switchToScreenWithDelay(bottomNavigationView, FragmentManager.Screen.AUCTIONS, true);
        }
    }

    public void switchToMyInvaluableScreen() {
        if (subscriptionService.getCurrentMainScreen() != FragmentManager.Screen.MY_INVALUABLE) {
            resetViewPagerPosition();
            switchToScreenWithDelay(bottomNavigationView, FragmentManager.Screen.MY_INVALUABLE, true);
        }
    }

    /**
     * Opens the following tab with no section to scroll to and records the click with an empty
     * property map.
     */
    public void switchToMainFollowingScreen() {
        switchToMainFollowingScreen((LotsSectionType) null);
        Map<String, String> propertyMap = new HashMap<>();
        AppUtils.trackHeap(MainActivity.this, "INV Android Following Tab - Click", propertyMap);
    }

    /**
     * When shouldSetBottomNavTab is true, the tab is highlighted with the listener muted, because
     * a real selection would call switchToMainFollowingScreen again and dismiss the popup. The
     * mute is lifted after one second.
     */
    public void switchToMainFollowingScreen(LotsSectionType lotsSectionType, boolean shouldSetBottomNavTab) {
        if (shouldSetBottomNavTab) {
            ignoreNavigationItemSelected = true;
            selectBottomNavigationViewItem(R.id.navigation_following);
            new Handler().postDelayed(() -> {
                ignoreNavigationItemSelected = false;
            }, 1000);
        }

        switchToMainFollowingScreen(lotsSectionType);
    }

    /**
     * The current screen is set at once, so repeated calls during the 50 ms delay are ignored.
     * After the delay the back stack is cleared and a new following fragment is shown, scrolled to
     * the requested section.
     */
    public void switchToMainFollowingScreen(LotsSectionType lotsSectionType) {
        if (subscriptionService.getCurrentMainScreen() != FragmentManager.Screen.MAIN_FOLLOWING) {
            subscriptionService.setCurrentScreen(FragmentManager.Screen.MAIN_FOLLOWING, false);
            resetViewPagerPosition();
            bottomNavigationView.postDelayed(() -> {
                fragmentManager.clearBackStack();
                MainFollowingFragment_ mainFollowingFragment = new MainFollowingFragment_();
                mainFollowingFragment.setScrollToSectionType(lotsSectionType);
                fragmentManager.switchToFragment(mainFollowingFragment, false);
            }, 50);
        }
    }

    @Override
    public void showSetLotMaxBidScreen(ActionSource actionSource) {
        SetMaxBidActivity_.intent(this).
                actionSource(actionSource).
                start();
    }

    public void showSearchFilterActivity(SearchCategory category) {
        SearchCategoryChangeActivity_.intent(this).searchCategory(category).start();
    }

    // Environment switching methods and listeners.

    public void selectEnvironment() {

    }

    /**
     * The first checked button decides the environment, checked in the order production, stage,
     * FB01. The progress notice, the EnvironmentChanged broadcast and the deletion of stored
     * seller ratings happen whichever button is checked.
     */
    private void onEnvironmentSelected(RadioButton productionRadioButton, RadioButton stageRadioButton,
                                       RadioButton fb01RadioButton, DialogInterface dialog, int which) {
        if (productionRadioButton.isChecked()) {
            invaluableService.setEnvironment(Environment.EnvironmentType.PROD, true);
        } else if (stageRadioButton.isChecked()) {
            invaluableService.setEnvironment(Environment.EnvironmentType.STAGE, true);
        } else if (fb01RadioButton.isChecked()) {
            invaluableService.setEnvironment(Environment.EnvironmentType.FB01, true);
        }
        showEnvironmentSwitchProgress();
        subscriptionService.notifySubscribers(Interfaces.EnvironmentChanged.class);

        invaluableService.deleteAllSellerRatings();
    }

    @Override
    public void onEnvironmentChanged() {

    }

    /**
     * Starts a new instance of this screen with no transition animation and finishes the current
     * one, so every fragment is rebuilt.
     */
    public void restartActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity_.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    public void showEnvironmentSwitchProgress() {
        // Show the environment switching screen.
        environmentSwitchLayout.setVisibility(View.VISIBLE);
        // Environment.getEnvironment() is read after setEnvironment has run, so the notice names
        // the newly chosen environment.
        environmentSwitchProgressTextView.setText(String.format("Switching Environment to %s.\nPlease wait.", Environment.getEnvironment().name()));
    }

    /**
     * Handles back in priority order: tutorial overlay, nested layout, open overlay, back-stack
     * pop when off a root tab, then press-twice-to-exit. Only the first case that applies runs.
     */
    @Override
    public void onBackPressed() {
        animateStatusBar(R.color.default_status_bar_color);
        if (followSearchTutorialView.getVisibility() == View.VISIBLE) {
            dismissPopUp();
        } else if(subscriptionService.isActivityShouldNotBackPress()) {
            subscriptionService.notifySubscribers(Interfaces.CloseNestedLayout.class);
            subscriptionService.setActivityShouldNotBackPress(false);
        } else if (fragmentManager.closeOverlay()) {
            if (subscriptionService.isUserInUPIL1() || subscriptionService.isUserInUPIL2()) {
                subscriptionService.notifySubscribers(Interfaces.ShowUPIAlert.class);
            }
            subscriptionService.setDoSlideShow(isUserInSearchScreen());
        } else {
            boolean onATab = true;
            // The four listed screens count as root tabs. MAIN_FOLLOWING is not listed, so on the
            // following screen back pops any stacked entries instead of starting the exit prompt.
            if (subscriptionService.getCurrentMainScreen().equals(FragmentManager.Screen.HOME) ||
                    subscriptionService.getCurrentMainScreen().equals(FragmentManager.Screen.AUCTIONS) ||
                    subscriptionService.getCurrentMainScreen().equals(FragmentManager.Screen.SEARCH) ||
                    subscriptionService.getCurrentMainScreen().equals(FragmentManager.Screen.MY_INVALUABLE)) {
                onATab = true;
            } else {
                onATab = false;
            }
            // Are we in an overlay fragment?
            if (getSupportFragmentManager().getBackStackEntryCount() != 0 && !onATab) {
                // Skips the pop while a fragment transaction is still pending.
                if (!fragmentManager.executingPendingTransaction()) {
                    super.onBackPressed();
                }
                if (isHomeFragment()) {
                    checkAgainIfAnnouncementModalShouldBeShown();
                }
                subscriptionService.setDoSlideShow(isUserInSearchScreen());
            }
            else {
                // Two presses within 2000 ms exit. Example: first press at t shows the toast; a
                // press at t+1500 exits; a press at t+2500 shows the toast again and restarts the
                // window. The field starts at creation time, so a press within two seconds of
                // creation exits at once.
                if (Calendar.getInstance().getTimeInMillis() - mLastTimeBackButtonPressed.getTimeInMillis() > 2000) {
                    mLastTimeBackButtonPressed = Calendar.getInstance();
                    ToastUtils.showCenteredToast(this, "Press the back button again to exit.", Toast.LENGTH_SHORT);
                } else {
                    finishAffinity();
                    // Clears the service's values after finishing every activity in this task.
                    invaluableService.clearValues();
                }
            }
        }
    }

    /**
     * True only with an empty back stack and a HomeFragment_ among the attached fragments.
     */
    private boolean isHomeFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment_) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isUserInHomeScreen() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment_ && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts a home fragment as well as a search fragment, and only when the back stack is empty;
     * the slideshow flag depends on this result.
     */
    public boolean isUserInSearchScreen() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if ((fragment instanceof SearchFragment_ || fragment instanceof HomeFragment_) && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null lot is ignored. Otherwise the lot is stored as both the deep-linked and the current
     * lot, and a detail fragment marked as a deep-linked catalog lot is added on top.
     */
    protected void deepLinkLot(Lot lotToDeepLinkTo) {
        if (lotToDeepLinkTo == null) {
            return;
        }

        subscriptionService.setDeeplinkedLot(lotToDeepLinkTo);

        subscriptionService.setCurrentLot(lotToDeepLinkTo);
        LotDetailFragment_ lotDetailFragment = new LotDetailFragment_();
        lotDetailFragment.lot = lotToDeepLinkTo;
        lotDetailFragment.isCatalogLot = true;

        subscriptionService.setCurrentScreen(FragmentManager.Screen.LOT_DETAIL, false);

        lotDetailFragment.setDeepLinked(true);

        fragmentManager.addFragment(lotDetailFragment, true);

        if (lotToDeepLinkTo.isLiveAndInProgress() && pushIntoLiveAuction) {
            // For a lot whose inProgress field is true an empty notification type is passed;
            // otherwise the stored notificationType is sent.
            enterLiveAuction(lotToDeepLinkTo.catalog, lotToDeepLinkTo.inProgress ? "" : notificationType, lotToDeepLinkTo.getLotRef());
        }
    }

    /**
     * Has no null check; the callers in handleDeepLink pass only catalogs that the API callback
     * has already checked.
     */
    protected void deepLinkCatalog(Catalog catalogToDeepLinkTo) {
        subscriptionService.setCurrentCatalog(catalogToDeepLinkTo);

        subscriptionService.setCurrentScreen(FragmentManager.Screen.CATALOG, false);
        CatalogFragment_ catalogFragment = new CatalogFragment_();
        catalogFragment.setDeeplinkUrl(deepLinkCompleteUrl);
        catalogFragment.setDeepLinked(true);

        fragmentManager.addFragment(catalogFragment, true);

        if (catalogToDeepLinkTo.isLiveAuctionAndInProgress() && pushIntoLiveAuction) {
            enterLiveAuction(catalogToDeepLinkTo);
        }
    }

    /**
     * Clicks the tab view, so the navigation goes through the same listener path as a user tap,
     * including tracking and colouring.
     */
    protected void deepLinkUpcomingAuctions() {
        View view = bottomNavigationView.findViewById(R.id.navigation_auctions);
        view.performClick();
    }

    protected void navigationToSearchTab() {
        View view = bottomNavigationView.findViewById(R.id.navigation_search);
        view.performClick();
    }

    /**
     * Does nothing unless there is a ref or the full URL carries queryContext; when it runs, both
     * values go to showSearchResultsScreen.
     */
    protected void deepLinkKeywordSearch() {
        boolean hasQueryContext = !TextUtils.isEmpty(deepLinkCompleteUrl) && deepLinkCompleteUrl.contains("queryContext");
        if (TextUtils.isEmpty(deepLinkRef) && !hasQueryContext) {
            return;
        }
        showSearchResultsScreen(deepLinkRef, deepLinkCompleteUrl);
    }

    /**
     * Opens the search tab through its view first, then switches to the browse screen for the
     * category that matches the ref.
     */
    protected void deepLinkSearchCategory(String deepLinkRef) {
        View view = bottomNavigationView.findViewById(R.id.navigation_search);
        view.performClick();
        deepLinkShowCategory(deepLinkRef);
    }

    protected void deepLinkShowCategory(String deepLinkRef) {
        SearchCategory deepLinkSearchCategory = SearchCategory.FINE_ART;
        deepLinkSearchCategory = SearchCategory.getSuperCategory(deepLinkRef);
        subscriptionService.setCurrentSearchCategory(deepLinkSearchCategory, true);
        fragmentManager.switchToScreen(FragmentManager.Screen.SEARCH_BROWSE_CATEGORY);
    }

    /**
     * Runs after the sign-in screen closes. It re-checks the home modal, resumes a pending KYC
     * link, and starts onboarding if it was requested and the user did not just create an account.
     * Both flags are reset each time.
     */
    @Override
    public void onLoginFragmentDetached() {
        // Check whether an announcement modal should be shown
        if (isHomeFragment()) {
            checkAgainIfAnnouncementModalShouldBeShown();
        }

        if (deepLinkKyc) {
            deepLinkKyc = false;
            if (prefs.isLoggedIn().get()) {
                handleKYCDeepLink();
            }
        }
        if (onboardAfterLogin && !subscriptionService.isUserJustCreatedAnAccount() && prefs.isLoggedIn().get()) {
            CreateNewAccountActivity_.intent(this).skipCreateAccount(true).start();
        }

        subscriptionService.setUserJustCreatedAnAccount(false);
        onboardAfterLogin = false;
    }

    @Override
    public void onLoginRequested() {
        showSSOScreen();
    }

    @Override
    public void onViewLiveAuctionsRequested() {
        // Selecting the item triggers the tab listener, which calls switchToAuctionsScreen.
        bottomNavigationView.setSelectedItemId(R.id.navigation_auctions);
    }

    /**
     * A signed-in user goes straight to onboarding with account creation skipped. Otherwise
     * sign-in is shown and onboardAfterLogin is kept for onLoginFragmentDetached.
     */
    private void onboardUser() {
        if (prefs.isLoggedIn().getOr(false)) {
            CreateNewAccountActivity_.intent(this).skipCreateAccount(true).start();
        } else {
            onboardAfterLogin = true;
            showSSOScreen();
        }
    }

    public void handleKYCDeepLink() {
        if (prefs.isLoggedIn().getOr(false)) {
            kycVerifyIfNeeded();
            deepLinkKyc = false;
        } else {
            // deepLinkKyc stays set in this branch, so verification resumes in
            // onLoginFragmentDetached after a successful sign-in.
            new Handler().postDelayed(this::showSSOScreen, DEEP_LINK_DELAY);
        }
    }

    /**
     * Returns true when a KYC link is pending or the URL is non-empty, and false only for an empty
     * URL. Branches match by substring and the first match wins, so the specific following paths
     * are tested before the generic following one. Any non-empty URL, matched or not, is tracked.
     */
    public boolean handleDeepLink(String deepLinkUrl, String deepLinkRef) {
        if (deepLinkKyc) {
            handleKYCDeepLink();
            return true;
        }
        if (!TextUtils.isEmpty(deepLinkUrl)) {
            boolean hasDeepLinkRef = !TextUtils.isEmpty(deepLinkRef);
            if (AppUtils.isUrlThatNeedsToOpenInWebView(deepLinkUrl)) {
                showSendMessageWebView(deepLinkUrl);
            } else if (isMarketingLink(deepLinkUrl)) {
                extractRedirectionDeepLink(deepLinkUrl);
            } else if (deepLinkUrl.contains("telveza.com/password-reset")) {
                resetPassword(deepLinkUrl);
            } else if ((deepLinkUrl.contains("invaluable-app://lots") && hasDeepLinkRef)) {
                // Lots, catalogs and sellers are fetched asynchronously, and their screens open
                // only when the callback returns an object of the expected type.
                asyncService.getLotDetail(deepLinkRef, new ApiCallback() {
                    @Override
                    public void onSuccess(Object responseObject) {
                        if (responseObject != null && responseObject instanceof Lot) {
                            Lot responseLot = (Lot) responseObject;
                            deepLinkLot(responseLot);
                        }
                    }
                });
            } else if ((deepLinkUrl.contains("invaluable-app://auctions") && !TextUtils.isEmpty(deepLinkRef))) {
                asyncService.getCatalog(deepLinkRef, new ApiCallback() {
                    @Override
                    public void onSuccess(Object responseObject) {
                        if (responseObject != null && responseObject instanceof Catalog) {
                            Catalog responseCatalog = (Catalog) responseObject;
                            if (responseCatalog != null) {
                                deepLinkCatalog(responseCatalog);
                            }
                        }
                    }
                });
            } else if ((deepLinkUrl.contains("invaluable-app://auction_house") && !TextUtils.isEmpty(deepLinkRef))) {
                asyncService.getAuctionHouse(deepLinkRef, new ApiCallback() {
                    @Override
                    public void onSuccess(Object responseObject) {
                        if (responseObject != null && responseObject instanceof Seller) {
                            Seller seller = (Seller) responseObject;
                            showAuctionHousePageScreen("", seller);
                        }
                    }
                });
            } else if ((deepLinkUrl.contains("invaluable-app://my-account/message-center") && !TextUtils.isEmpty(deepLinkRef) && bottomNavigationView != null) ||
                    deepLinkUrl.contains("telveza.com/my-account/message-center")) {
                selectBottomNavigationViewItem(R.id.navigation_my_invaluable);
                if (prefs.isLoggedIn().get()) {
                    // deepLinkRef here is the method parameter, which hides the field of the same
                    // name.
                    bottomNavigationView.postDelayed(() -> showMyMessages(deepLinkRef), DEEP_LINK_DELAY / 10);
                }
            } else if (deepLinkUrl.contains("invaluable-app://categories") && !TextUtils.isEmpty(deepLinkRef)) {
                deepLinkSearchCategory(deepLinkRef);
            } else if (deepLinkUrl.contains("invaluable-app://upcoming_auctions")) {
                deepLinkUpcomingAuctions();
            } else if (deepLinkUrl.contains("invaluable-app://following/contact-seller")) {
                // The seller ref comes from the end of the full URL. An auction-house URL fetches
                // that seller directly; any other URL fetches the catalog by ref and builds the
                // seller from the catalog's house.
                String auctionHouseRef = AppUtils.getDeepLinkEndRef(deepLinkCompleteUrl);

                if (deepLinkCompleteUrl != null && deepLinkCompleteUrl.contains("www.telveza.com/auction-house") && !auctionHouseRef.isEmpty()) {

                    asyncService.getAuctionHouse(auctionHouseRef, new ApiCallback() {
                        @Override
                        public void onSuccess(Object responseObject) {
                            // Both contact-seller callbacks return without acting once the
                            // activity is finishing or destroyed, because they open screens and
                            // dialogs.
                            if (responseObject != null && responseObject instanceof Seller &&
                                    !isFinishing() && !isDestroyed()) {
                                // Show the auction house and open a message to the seller
                                Seller seller = (Seller)responseObject;
                                showAuctionHousePageScreen("", seller);
                                messageSeller(seller, AppUtils.getSendMessageSubject(deepLinkCompleteUrl), null, AppUtils.getSendMessageCatalogRef(deepLinkCompleteUrl));
                            }
                        }
                    });
                } else {
                    asyncService.getCatalog(deepLinkRef, new ApiCallback() {
                        @Override
                        public void onSuccess(Object responseObject) {
                            if (responseObject != null && responseObject instanceof Catalog &&
                                    !isFinishing() && !isDestroyed()) {
                                Catalog catalog = (Catalog) responseObject;
                                deepLinkCatalog(catalog);
                                // Screens are stacked in order: catalog, then the house page, then
                                // the message composer on top, each prefilled with the subject and
                                // catalog ref parsed from the full URL.
                                Seller seller = new Seller(catalog.house.houseName, catalog.house.houseRef);
                                showAuctionHousePageScreen("", seller);
                                messageSeller(seller, AppUtils.getSendMessageSubject(deepLinkCompleteUrl), null, AppUtils.getSendMessageCatalogRef(deepLinkCompleteUrl));
                            }
                        }
                    });
                }
            } else if (deepLinkUrl.contains("invaluable-app://artist") && hasDeepLinkRef) {
                showArtistPage(new Artist("", deepLinkRef));
            } else if (deepLinkUrl.contains("invaluable-app://following/sellers")) {
                switchToMainFollowingScreen(LotsSectionType.SELLERS, true);
            } else if (deepLinkUrl.contains("invaluable-app://following/categories")) {
                switchToMainFollowingScreen(LotsSectionType.CATEGORIES, true);
            } else if (deepLinkUrl.contains("invaluable-app://following/artists")) {
                switchToMainFollowingScreen(LotsSectionType.ARTISTS, true);
            } else if (deepLinkUrl.contains("invaluable-app://following")){
                switchToMainFollowingScreen(LotsSectionType.KEYWORDS, true);
            } else if (deepLinkUrl.contains("invaluable-app://search")) {
                navigationToSearchTab();
                deepLinkKeywordSearch();
            } else if (!TextUtils.isEmpty(deepLinkCompleteUrl) && deepLinkCompleteUrl.contains("onboarding=true")) {
                onboardUser();
            }
            //Invaluable Link that we are not supporting.
            else if (!deepLinkUrl.endsWith("www.telveza.com") && !deepLinkUrl.endsWith("www.telveza.com/") && deepLinkUrl.contains("www.telveza.com")) {
                handleUnSupportedUrl(deepLinkUrl);
            }
            trackDeepLink();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resolves a click-tracking link by network requests made on the calling thread. It then
     * dispatches the final URL as a password reset, a web-view link, or a deep link extracted from
     * the URL; anything else is treated as unsupported.
     */
    protected void extractRedirectionDeepLink(String deepLinkUri) {
        if (!isMarketingLink(deepLinkUri)) {
            return;
        }

        try {
            URL marketingUrl = new URL(deepLinkUri);
            HttpURLConnection conn = (HttpURLConnection) marketingUrl.openConnection();
            conn.setInstanceFollowRedirects(true);
            conn.addRequestProperty("User-Agent", ApiUtils.getUserAgent(this, ""));

            // Follow the redirect chain until there is no more Location header.
            while (conn.getHeaderField("Location") != null) {
                marketingUrl = new URL(conn.getHeaderField("Location"));
                conn = (HttpURLConnection) marketingUrl.openConnection();
            }

            // For Evergage tracking hosts the connection is opened explicitly before its URL is
            // read.
            if (marketingUrl.toString().contains(".evergage.com")) {
                conn.connect();
            }

            // getURL gives the final address, including any redirect the connection followed by
            // itself.
            URL getURL = conn.getURL();
            conn.disconnect();

            if (getURL.toString().contains("telveza.com/password-reset")) {
                resetPassword(getURL.toString());
            } else if (AppUtils.isUrlThatNeedsToOpenInWebView(getURL.toString())) {
                handleDeepLink(getURL.toString(), "");
            } else {
                WebDeepLink commonLinkDeepLink = AppUtils.extractDeepLinkFromUrl(this, getURL.toString());
                // A resolved link that is itself a click-tracking link is treated as unsupported,
                // so resolving cannot recurse through handleDeepLink again.
                if (commonLinkDeepLink != null && commonLinkDeepLink.deepLinkUri != null && !isMarketingLink(commonLinkDeepLink.deepLinkUri)) {
                    // The field is updated first because deepLinkKeywordSearch reads the field
                    // rather than the parameter.
                    deepLinkRef = commonLinkDeepLink.deepLinkRef;
                    handleDeepLink(commonLinkDeepLink.deepLinkUri, commonLinkDeepLink.deepLinkRef);
                } else {
                    handleUnSupportedUrl(getURL.toString());
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Null-safe check against the three click-tracking hosts.
     */
    private boolean isMarketingLink(String deepLinkUri) {
        return deepLinkUri != null &&
                (deepLinkUri.contains("link.mail.telveza.com") || deepLinkUri.contains("click.bid.telveza.com") || deepLinkUri.contains("click.e.telveza.com"));
    }

    // Reset password functionality
    protected void resetPassword(String resetPasswordDeepLinkUrl) {
        // A signed-in user is logged out before the reset screen opens.
        if (prefs.isLoggedIn().get()) {
            invaluableService.logout();
        }

        ResetPasswordActivity_.intent(this).resetPasswordDeepLinkUrl(resetPasswordDeepLinkUrl).start();
    }

    private void trackDeepLink() {
        Bundle bundle = new Bundle();
        // String.valueOf turns a null field into the text "null", so the event is always sent with
        // a value.
        bundle.putString("inv_deep_link_uri", String.valueOf(deepLinkUrl));
        fireBaseAnalyticsService.trackEvent("app_started_deep_link", bundle);
    }

    /**
     * Logs a tab click only when it leaves another screen. Home also re-checks the announcement
     * modal, and the following tab has no case here because switchToMainFollowingScreen tracks it.
     */
    private void trackNavButtonClickEvent(int buttonResourceId) {
        switch (buttonResourceId) {
            case R.id.navigation_home:
                if (subscriptionService.getCurrentMainScreen() == FragmentManager.Screen.HOME) {
                    return;
                }
                checkAgainIfAnnouncementModalShouldBeShown();
                fireBaseAnalyticsService.trackEvent("home_nav_clicked", new Bundle());
                break;
            case R.id.navigation_search:
                if (subscriptionService.getCurrentMainScreen() == FragmentManager.Screen.SEARCH) {
                    return;
                }
                fireBaseAnalyticsService.trackEvent("search_nav_clicked", new Bundle());
                break;
            case R.id.navigation_auctions:
                if (subscriptionService.getCurrentMainScreen() == FragmentManager.Screen.AUCTIONS) {
                    return;
                }
                fireBaseAnalyticsService.trackEvent("auctions_nav_clicked", new Bundle());
                break;
            case R.id.navigation_my_invaluable:
                if (subscriptionService.getCurrentMainScreen() == FragmentManager.Screen.MY_INVALUABLE) {
                    return;
                }
                fireBaseAnalyticsService.trackEvent("my_invaluable_nav_clicked", new Bundle());
                break;
        }
    }

    /**
     * Skipped while a dialog is showing or while the refresh flag is false. Otherwise it sends the
     * hard-coded app version string and shows the dialog only when the response says an upgrade is
     * due.
     */
    private void checkForceUpgrade() {
        if(forceUpgradePopUpVisible) {
            return;
        }

        if(!subscriptionService.isMainActivityShouldRefresh()) {
            return;
        }

        asyncService.checkForceUpgrade("3.4.2", new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // The response may arrive after the activity has closed; a dialog built on a
                // finishing activity cannot be shown.
                if(isFinishing() || isDestroyed()) {
                    return;
                }

                if (responseObject != null && responseObject instanceof ForceUpgradeResponse) {
                    final ForceUpgradeResponse upgradeResponse = (ForceUpgradeResponse) responseObject;
                    if (upgradeResponse.shouldUpgrade()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                                .setTitle(upgradeResponse.getAlertTitle())
                                .setMessage(upgradeResponse.getUpgradeActionText())
                                .setPositiveButton(getString(R.string.ok),
                                        (dialog, which) -> {
                                    forceUpgradePopUpVisible = false;
                                    AppUtils.takeUserToPlayStore(MainActivity.this);
                                })
                                .setCancelable(!upgradeResponse.shouldForce());
                        if (!upgradeResponse.shouldForce()) {
                            final DialogInterface.OnClickListener onCancel = (dialog, which) -> {
                                if (upgradeResponse != null && upgradeResponse.shouldForce()) {
                                    forceUpgradePopUpVisible = false;
                                }
                            };
                            builder.setNegativeButton(getString(R.string.cancel),
                                    onCancel);
                        }
                        AlertDialog alert = builder.create();
                        alert.show();
                        // Set after show() so the next resume skips the check; the OK handler
                        // clears it again.
                        forceUpgradePopUpVisible = true;
                    }
                }
            }
        });
    }

    private void setupEvergagePush() {
        // Evergage push settings belong to an account, so they are fetched only when signed in.
        if (prefs.isLoggedIn().get()) {
            invaluableService.retrieveAndUpdateEvergagePushSetting();
        }
    }

    /**
     * Creates the notification channel on API 26+, logs any extras from the push intent, stores
     * the current token, and unregisters a token left registered after sign-out.
     */
    private void setupFireBaseCloudMessaging() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);

            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH));
        }

        // Log any data accompanying the notification message in the intent extras.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d("LOG_FCM", "Key: " + key + " Value: " + value);
            }
        }

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w("LOG_FCM", "getInstanceId failed", task.getException());
                        return;
                    }

                    // Get the FCM token
                    String newToken = task.getResult();

                    // A changed token removes the registered flag, so the next registration sends
                    // the new token.
                    if (newToken != null && !prefs.fcmDeviceToken().getOr("").equalsIgnoreCase(newToken)) {
                        prefs.deviceTokenRegistered().remove();
                    }

                    // Save the device token.
                    prefs.fcmDeviceToken().put(newToken);

                    // Register the new token with Invaluable.
                    asyncService.registerFCMDeviceTokenIfLoggedIn();

                    // Log
                    Log.d("LOG_FCM", "FireBase MainActivity Token received", task.getException());
                });

        // Runs right away, before the token callback: a signed-out device whose stored token is
        // still marked registered is unregistered.
        if (!prefs.isLoggedIn().get() &&
                prefs.fcmDeviceToken().exists() &&
                prefs.deviceTokenRegistered().exists() &&
                prefs.deviceTokenRegistered().get()) {
            // Unregister the FCM device token.
            asyncService.unregisterFCMDeviceToken(null);
        }
    }

    // Gets notification count
    private void getNotificationCount() {
        // Unread counts exist only for a signed-in user.
        if (!prefs.isLoggedIn().get()) {
            return;
        }
        asyncService.getUnreadNotificationsCount(new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                // The count is read from subscriptionService once the request's background work
                // has finished, then shown on the account tab.
                onBadgeCountUpdated(subscriptionService.getBadgeCount());
            }
        });
    }

    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }

    /**
     * Shows the sum of following new items and the given count on the item view at index 4.
     * Example: 3 new following items plus 2 unread gives 5; a sum of 0 removes the badge.
     */
    @Override
    public void onBadgeCountUpdated(int badgeCount) {
        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(4);
        if (v == null)
            return;

        BottomNavigationItemView accountTabBottomNavigationItemView = (BottomNavigationItemView) v;

        int mainBadgeCount = subscriptionService.getFollowingNewItemCount() + badgeCount;

        try {
            if (mainBadgeCount > 0) {
                accountBadgeCount.setText(AppUtils.getBadgeText(mainBadgeCount));
                accountBadgeCount.setContentDescription(AppUtils.getBadgeText(mainBadgeCount));
                // A view can have only one parent, so the badge is detached before it is added
                // again; addView would throw otherwise.
                if (accountBadgeView.getParent() != null && accountBadgeView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) accountBadgeView.getParent()).removeView(accountBadgeView);
                }
                accountTabBottomNavigationItemView.addView(accountBadgeView);
            } else {
                if (accountBadgeView.getParent() != null && accountBadgeView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) accountBadgeView.getParent()).removeView(accountBadgeView);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Updates the badge on the item view at index 2 from the following count, then recomputes the
     * account badge, since its total includes the same count.
     */
    @Override
    public void onFollowingNewItemCountUpdated() {
        int mainBadgeCount = subscriptionService.getFollowingNewItemCount();

        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(2);
        if (v == null)
            return;

        BottomNavigationItemView accountTabBottomNavigationItemView = (BottomNavigationItemView) v;
        try {
            if (mainBadgeCount > 0) {
                followingBadgeCount.setText(AppUtils.getBadgeText(mainBadgeCount));
                followingBadgeCount.setContentDescription(AppUtils.getBadgeText(mainBadgeCount));
                if (followingBadgeView.getParent() != null && followingBadgeView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) followingBadgeView.getParent()).removeView(followingBadgeView);
                }
                accountTabBottomNavigationItemView.addView(followingBadgeView);
            } else {
                if (followingBadgeView.getParent() != null && followingBadgeView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) followingBadgeView.getParent()).removeView(followingBadgeView);
                }
            }
        } catch (Exception e) {
        }

        onBadgeCountUpdated(subscriptionService.getBadgeCount());
    }

    /**
     * Checks the dynamic pricing modal eligibility
     */
    public void checkIfDynamicModalsEnabled() {
        Screen screen = Evergage.getInstance().getScreenForActivity(this);
        if (screen != null) {
            screen.trackAction("GetTrendingProducts");
            screen.setCampaignHandler((Campaign campaign) -> {
                    if (campaign == null) {
                        return;
                    }
                    try {
                        boolean bool = campaign.getData().optString("showDynamicPricingModal").equals("true");
                        prefs.oneTimeDynamicPricingShouldShow().put(bool);
                        checkAgainIfAnnouncementModalShouldBeShown();
                    } catch (Exception ignoring) {}
                }, "dynamicPricingModal");
        }
    }

    /**
     * Checks the UPI status of the user
     */
    public void showUPIStatus() {
        if (prefs.isLoggedIn().get() && !prefs.upiAlertShown().get()) {
            if (subscriptionService.isUserInUPIL1() || subscriptionService.isUserInUPIL2()) {
                subscriptionService.notifySubscribers(Interfaces.ShowUPIAlert.class);
                return;
            }
            Screen screen = Evergage.getInstance().getScreenForActivity(this);
            if (screen != null) {
                screen.trackAction("GetTrendingProducts");
                screen.setCampaignHandler((Campaign campaign) -> {
                        if (campaign == null) {
                            return;
                        }
                        try {
                            boolean isBannedUser = campaign.getData().optString("isBannedUser").equals("true");
                            String userExperiment = campaign.getData().optString("userExperience");

                            if (isBannedUser) {
                                // Exactly one level becomes true for a banned user. An experience
                                // of UNBL_Round_2 gives level 2; any other value, empty included,
                                // gives level 1.
                                boolean userInUPIL1 = !((userExperiment != null) && userExperiment.equals("UNBL_Round_2"));
                                subscriptionService.setUserInUPIL1(userInUPIL1);

                                boolean userInUPIL2 = (userExperiment != null) && userExperiment.equals("UNBL_Round_2");
                                subscriptionService.setUserInUPIL2(userInUPIL2);
                                if (isHomeFragment()) {
                                    subscriptionService.notifySubscribers(Interfaces.ShowUPIAlert.class);
                                }
                            }
                        } catch (Exception ignoring) {
                        }
                    }, "UPIList");
            }
        }
    }

    @Override
    public void onLoginChanged(boolean isLoggedIn) {
        // On logout, the popup and its banner pref are reset, the menu is re-inflated for a
        // non-VIP user, overlays are closed, and badges are recomputed with zero unread
        // notifications.
        if (!isLoggedIn) {// user logged out
            if (popUp.getVisibility() == View.VISIBLE) {
                dismissPopUp();
                prefs.oneTimeFollowingAnnouncementBannerShown().put(false);
            }
            setBottomNavigationMenu();
            fragmentManager.closeOverlay();
            onFollowingNewItemCountUpdated();
            onBadgeCountUpdated(0);
        } else { // login
            showUPIStatus();
            invaluableService.trackHeapProperties();
            asyncService.getFollowingItemsCount(null);
        }
    }

    @Override
    public void onLiveChatMinimized(boolean isMinimized) {
        liveChatIcon.setVisibility(isMinimized ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHeapInfoUpdated() {
        setBottomNavigationMenu();
        invaluableService.trackHeapProperties();
    }

    /**
     * The menu is re-inflated only when VIP status changes. Inflating clears the selection, so the
     * previously selected id is restored with the listener muted for one second. Example: a user
     * on the account tab who becomes VIP gets the VIP menu, the same tab and gold text.
     */
    private void setBottomNavigationMenu() {
        int selectedItem = bottomNavigationView.getMenu().findItem(bottomNavigationView.getSelectedItemId()).getItemId();
        boolean newUserIsVIP = prefs.isUserVIPBidder().get() && prefs.isLoggedIn().get();
        if (newUserIsVIP != isUserVIP) {
            isUserVIP = newUserIsVIP;
            // Change the menu.
            bottomNavigationView.getMenu().clear();
            bottomNavigationView.inflateMenu(isUserVIP ? R.menu.navigation_vip : R.menu.navigation);
            bottomNavigationView.clearAnimation();

            // Restore the previous selected item.
            this.ignoreNavigationItemSelected = true;
            bottomNavigationView.setSelectedItemId(selectedItem);
            new Handler().postDelayed(() -> {
                ignoreNavigationItemSelected = false;
            }, 1000);
        }
        setBottomNavigationColor(selectedItem);
    }

    private void setBottomNavigationColor(int selectedItem) {
        // A null tint list keeps the icons' own colours; only the text uses a colour selector.
        bottomNavigationView.setItemIconTintList(null);
        // Gold text is used only when the account tab is selected and the user is a signed-in VIP;
        // every other case gets red.
        boolean loadGoldMenu = (selectedItem == R.id.navigation_my_invaluable && prefs.isUserVIPBidder().get() && prefs.isLoggedIn().get());
        bottomNavigationView.setItemTextColor(ContextCompat.getColorStateList(this, loadGoldMenu ? R.color.selector_bottom_nav_text_gold : R.color.selector_bottom_nav_text_red));
    }

    /**
     * Does nothing when the banner view is absent; otherwise shows it and calls
     * onHeapUserPropertiesTracked.
     */
    private void showHeapBanner() {
        if (heapBanner == null) {
            return;
        }

        heapBanner.setVisibility(View.VISIBLE);
        subscriptionService.getLastTrackedHeapProps();
        onHeapUserPropertiesTracked();
    }

    /**
     * Has no body in this class; showHeapBanner is its caller.
     */
    public void onHeapUserPropertiesTracked() {

    }
}
