/*
 * Moves the app between screens by putting fragments into a main container or an overlay container
 * through the support fragment manager, and reports each change to the subscription service. init
 * must run before any other call: it fills the shared fields that every transaction reads.
 * switchToScreen turns a Screen into one of three actions: a replace of the main container, an add
 * onto the back stack through switchToNestedScreen, or a replace inside the overlay container.
 * overlayFragment records whether an overlay is open, and closeOverlay, removeOverlay and
 * animateOverlayAlpha clear it and hide the overlay frame.
 */
package com.telveza.invaluable.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.LiveAuctionActivity;
import com.telveza.invaluable.fragment.catalog.CatalogFragment_;
import com.telveza.invaluable.fragment.catalog.catalogregistration.AuctionRegistrationFragment_;
import com.telveza.invaluable.fragment.home.HomeFragment_;
import com.telveza.invaluable.fragment.live.LiveAuctionMainFragment_;
import com.telveza.invaluable.fragment.lot.bid.ConfirmMaxBidFragment_;
import com.telveza.invaluable.fragment.lot.bid.SetLotMaxBidFragment_;
import com.telveza.invaluable.fragment.lot.invoice.InvoicePaymentFragment_;
import com.telveza.invaluable.fragment.myinvaluable.MyInvaluableFragment_;
import com.telveza.invaluable.fragment.myinvaluable.following.FollowingFragment_;
import com.telveza.invaluable.fragment.myinvaluable.following.MainFollowingFragment_;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.MyAccountFragment_;
import com.telveza.invaluable.fragment.myinvaluable.myauctions.MyAuctionFragment_;
import com.telveza.invaluable.fragment.myinvaluable.mybids.MyBidsFragment_;
import com.telveza.invaluable.fragment.myinvaluable.mypurchases.MyPurchasesFragment_;
import com.telveza.invaluable.fragment.myinvaluable.mysavedlots.MySavedLotsFragment_;
import com.telveza.invaluable.fragment.search.SearchFragment_;
import com.telveza.invaluable.fragment.search.manualsearchresults.ManualFilterFragment_;
import com.telveza.invaluable.fragment.search.manualsearchresults.ManualSearchResultsFragment_;
import com.telveza.invaluable.fragment.search.searchcategory.SearchCategoryBrowseFragment_;
import com.telveza.invaluable.fragment.sso.SSOFragment_;
import com.telveza.invaluable.fragment.upcoming.UpcomingAuctionsFragment_;
import com.telveza.invaluable.fragment.upcoming.auctionhouse.auctionhousepage.AuctionHousePageFragment_;
import com.telveza.invaluable.fragment.upcoming.auctionhouse.search.SearchAuctionHouseFragment_;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.util.AnimationUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class FragmentManager
{
    /**
     * Screen states passed to subscription.setCurrentScreen; values without a case in
     * switchToScreen, such as LOT_DETAIL or ARTIST, reach its default branch, which reports NONE
     * and places no fragment.
     */
    public enum Screen
    {
        HOME,
        SEARCH,
        AUCTIONS,
        MY_INVALUABLE,
        MAIN_FOLLOWING,
        EVERGAGE_LOTS,
        UPCOMING_AUCTIONS_FILTER_SCREEN,
        CATALOG_FILTER_SCREEN,
        SET_LOT_MAX_BID,
        BID_REVIEW_AND_CONFIRM,
        LIVE_AUCTION,
        LOT_DETAIL,
        CATALOG,
        SEARCH_BROWSE_CATEGORY,
        SEARCH_BROWSE_SUB_CATEGORY,
        SEARCH_MANUAL_SEARCH_RESULTS,
        SEARCH_MANUAL_SEARCH_FILTER,
        MY_AUCTIONS,
        MY_SAVED_LOTS,
        MY_BIDS,
        MY_PURCHASES,
        MY_NOTIFICATIONS,
        PAY_INVOICE,
        FOLLOWING,
        EDIT_FOLLOWING,
        AUCTION_HOUSE_PAGE,
        ARTIST,
        APP_SETTINGS,
        CONTACT_US,
        LOGIN,
        MY_ACCOUNT,
        SEARCH_INPUT,
        AUCTION_REGISTRATION,
        SEARCH_AUCTION_HOUSE,
        SORT_FILTER,
        MESSAGES,
        NONE
    }

    /**
     * Shared service that receives the current screen, the overlay flag, the slideshow flag and
     * overlay-dismissal notifications; it is set by init, so calls made before init fail on null.
     */
    private InvaluableSubscriptionService subscription;

    /**
     * Held weakly so this manager does not keep the activity reachable; the live-status-bar code
     * checks get() for null before each use.
     */
    private WeakReference<AppCompatActivity> context;

    /**
     * The activity's support fragment manager; every transaction and back-stack pop goes through
     * it.
     */
    private androidx.fragment.app.FragmentManager manager;

    /**
     * Container view ids: the main one takes add and replace transactions, the overlay one takes
     * only overlay replaces.
     */
    private int mainContainerLayout;
    private int overlayLayout;

    /**
     * May be null, and then closeOverlay returns false without removing the overlay fragment.
     */
    private FrameLayout overlayFrameLayout;

    /**
     * Last fragment put into the main container; nothing here resets it when the back stack is
     * popped.
     */
    private Fragment currentFragment;
    /**
     * Non-null exactly while an overlay is tracked; isOverlayFragmentVisible and closeOverlay use
     * it as the open flag.
     */
    private Fragment overlayFragment;

    /**
     * Minimum gap in milliseconds between throttled switchToScreen calls.
     */
    private final int MIN_FRAGMENT_SWITCH_GAP = 500;
    /**
     * Time of the last switchToScreen call that was not dropped; dropped calls leave it unchanged.
     */
    private Calendar lastTimeFragmentSwitched;

    public void init(AppCompatActivity context, int mainLayout, int overlayLayout, FrameLayout overlayFrameLayout)
    {
        this.context = new WeakReference<>(context);
        subscription = InvaluableSubscriptionService_.getInstance_(this.context.get());

        mainContainerLayout = mainLayout;
        this.overlayLayout = overlayLayout;
        this.overlayFrameLayout = overlayFrameLayout;

        manager = context.getSupportFragmentManager();

        // Set one day back so the first throttled switch after init always passes the 500 ms
        // check.
        lastTimeFragmentSwitched = Calendar.getInstance();
        lastTimeFragmentSwitched.add(Calendar.DAY_OF_YEAR, -1);
    }

    /**
     * Applies the throttle; tab screens still pass through at once.
     */
    public void switchToScreen(Screen screen)
    {
        switchToScreen(screen, false);
    }


    /**
     * Pops each back-stack entry synchronously, using the count read before the loop.
     * popBackStackImmediate throws IllegalStateException once the activity state is saved, and
     * that case is ignored, so the stack may stay partly popped.
     */
    public void clearBackStack()
    {
        try
        {
            int count = manager.getBackStackEntryCount();
            for (int i = 0; i < count; i++)
                manager.popBackStackImmediate();
        }
        catch (IllegalStateException ignored)
        {
        }
    }


    /**
     * Example: last switch at 800 ms and a CATALOG request at 1000 ms gives a 200 ms gap, below
     * 500, so the call returns and nothing is reported; at 1400 ms the gap is 600 and it proceeds.
     * Passing true skips the check for any screen.
     */
    public void switchToScreen(Screen screen, boolean ignoreMinimumFragmentSwitchDifference)
    {
        // Main tab screens are never throttled
        boolean ignoreTimeDifference =
                screen == Screen.HOME
                        || screen == Screen.SEARCH
                        || screen == Screen.AUCTIONS
                        || screen == Screen.MY_INVALUABLE
                        || screen == Screen.MAIN_FOLLOWING;

        if (!ignoreMinimumFragmentSwitchDifference && !ignoreTimeDifference && Calendar.getInstance().getTimeInMillis() - lastTimeFragmentSwitched.getTimeInMillis() < MIN_FRAGMENT_SWITCH_GAP)
            return;

        switch (screen)
        {
            // Tab screens replace the main container without a back-stack entry or animation. HOME
            // passes -1 and the others end at 0, and both fail the greater-than-zero check.
            case HOME:
                subscription.setCurrentScreen(Screen.HOME, false);
                switchToFragment(new HomeFragment_());
                break;
            case SEARCH:
                subscription.setCurrentScreen(Screen.SEARCH, false);
                switchToFragment(new SearchFragment_(), false);
                break;
            case AUCTIONS:
                subscription.setCurrentScreen(Screen.AUCTIONS, false);
                switchToFragment(new UpcomingAuctionsFragment_(), false);
                break;
            case MY_INVALUABLE:
                subscription.setCurrentScreen(Screen.MY_INVALUABLE, false);
                switchToFragment(new MyInvaluableFragment_(), false);
                break;
            case MAIN_FOLLOWING:
                subscription.setCurrentScreen(Screen.MAIN_FOLLOWING, false);
                switchToFragment(new MainFollowingFragment_(), false);
                break;
            case SET_LOT_MAX_BID:
                subscription.setCurrentScreen(Screen.SET_LOT_MAX_BID, false);
                switchToFragment(new SetLotMaxBidFragment_(), false);
                break;
            case LIVE_AUCTION:
                subscription.setCurrentScreen(Screen.LIVE_AUCTION, false);
                switchToFragment(new LiveAuctionMainFragment_(), false);
                break;
            // These screens stack on the current one, so Back pops them off.
            case MY_AUCTIONS:
            case MY_SAVED_LOTS:
            case MY_BIDS:
            case MY_PURCHASES:
            case FOLLOWING:
            case MY_NOTIFICATIONS:
            case PAY_INVOICE:
            case CATALOG:
            case SEARCH_BROWSE_CATEGORY:
            case SEARCH_MANUAL_SEARCH_RESULTS:
            case SEARCH_MANUAL_SEARCH_FILTER:
            case BID_REVIEW_AND_CONFIRM:
            case AUCTION_HOUSE_PAGE:
                switchToNestedScreen(screen);
                break;
            // Overlay screens report true to the service and slide in within the overlay
            // container; they add no back-stack entry, so they close through closeOverlay.
            case LOGIN:
                subscription.setCurrentScreen(Screen.LOGIN, true);
                switchToFragment(new SSOFragment_(), true, R.anim.slide_up, R.anim.slide_down);
                break;
            case MY_ACCOUNT:
                subscription.setCurrentScreen(Screen.MY_ACCOUNT, true);
                switchToFragment(new MyAccountFragment_(), true, R.anim.slide_up, R.anim.slide_down);
                break;
            case AUCTION_REGISTRATION:
                subscription.setCurrentScreen(Screen.AUCTION_REGISTRATION, true);
                switchToFragment(new AuctionRegistrationFragment_(), true, R.anim.slide_up, R.anim.slide_down);
                break;
            case SEARCH_AUCTION_HOUSE:
                subscription.setCurrentScreen(Screen.SEARCH_AUCTION_HOUSE, true);
                // -1 for both animations turns off the custom animations, because switchToFragment
                // applies them only when both are greater than zero.
                switchToFragment(new SearchAuctionHouseFragment_(), true, -1, -1);
                break;
            // Reports NONE and leaves the fragments as they are, yet the timestamp below is still
            // updated.
            case NONE:
            default:
                subscription.setCurrentScreen(Screen.NONE, false);
                break;
        }

        // Reached only by calls that were not throttled.
        lastTimeFragmentSwitched = Calendar.getInstance();
    }

    /**
     * Adds each listed screen on top of the main container with a back-stack entry.
     * MY_NOTIFICATIONS only reports the screen and adds nothing. PAY_INVOICE passes false, so both
     * animations are 0. Screens not listed do nothing. Called directly, it skips the throttle and
     * the timestamp.
     */
    public void switchToNestedScreen(Screen screen)
    {
        switch (screen)
        {
            case MY_AUCTIONS:
                subscription.setCurrentScreen(Screen.MY_AUCTIONS, false);
                addFragment(new MyAuctionFragment_(), true);
                break;
            case MY_SAVED_LOTS:
                subscription.setCurrentScreen(Screen.MY_SAVED_LOTS, false);
                addFragment(new MySavedLotsFragment_(), true);
                break;
            case MY_BIDS:
                subscription.setCurrentScreen(Screen.MY_BIDS, false);
                addFragment(new MyBidsFragment_(), true);
                break;
            case MY_PURCHASES:
                subscription.setCurrentScreen(Screen.MY_PURCHASES, false);
                addFragment(new MyPurchasesFragment_(), true);
                break;
            case FOLLOWING:
                subscription.setCurrentScreen(Screen.FOLLOWING, false);
                addFragment(new FollowingFragment_(), true);
                break;
            case MY_NOTIFICATIONS:
                subscription.setCurrentScreen(Screen.MY_NOTIFICATIONS, false);
                break;
            case PAY_INVOICE:
                subscription.setCurrentScreen(Screen.PAY_INVOICE, false);
                addFragment(new InvoicePaymentFragment_(), false);
                break;
            case CATALOG:
                subscription.setCurrentScreen(Screen.CATALOG, false);
                addFragment(new CatalogFragment_(), true);
                break;
            case SEARCH_BROWSE_CATEGORY:
                subscription.setCurrentScreen(Screen.SEARCH_BROWSE_CATEGORY, false);
                addFragment(new SearchCategoryBrowseFragment_(), true);
                break;
            case SEARCH_MANUAL_SEARCH_RESULTS:
                subscription.setCurrentScreen(Screen.SEARCH_MANUAL_SEARCH_RESULTS, false);
                addFragment(new ManualSearchResultsFragment_(), true);
                break;
            case SEARCH_MANUAL_SEARCH_FILTER:
                subscription.setCurrentScreen(Screen.SEARCH_MANUAL_SEARCH_FILTER, false);
                addFragment(new ManualFilterFragment_(), true);
                break;
            case BID_REVIEW_AND_CONFIRM:
                subscription.setCurrentScreen(Screen.BID_REVIEW_AND_CONFIRM, false);
                addFragment(new ConfirmMaxBidFragment_(), true);
                break;
            case AUCTION_HOUSE_PAGE:
                subscription.setCurrentScreen(Screen.AUCTION_HOUSE_PAGE, false);
                addFragment(new AuctionHousePageFragment_(), true);
                break;
        }
    }

    /**
     * Each true flag maps to its slide animation and each false flag to 0, which means no
     * animation.
     */
    public void addFragment(final Fragment fragment, boolean alphaAnimationIn, boolean alphaAnimationOut)
    {
        addFragment(fragment, alphaAnimationIn ? R.anim.slide_up : 0, alphaAnimationOut ? R.anim.slide_down : 0);
    }

    /**
     * The enter animation plays on add and animationOut only as the pop-exit when Back removes the
     * entry; exit and pop-enter are 0. The fragment is added, not replaced, so earlier fragments
     * stay underneath in the container.
     */
    public void addFragment(final Fragment fragment, int animationIn, int animationOut)
    {
        checkIfSearchScreen(fragment);
        currentFragment = fragment;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(animationIn, 0, 0, animationOut);
        // On the live auction activity, the live status bar is animated to transparent whenever a
        // fragment is stacked.
        if(context != null && context.get() != null) {
            if (context.get() instanceof LiveAuctionActivity) {
                ((LiveAuctionActivity) this.context.get()).animateLiveStatusBar(ContextCompat.getColor(this.context.get(), R.color.transparent));
            }

        }
        transaction.add(mainContainerLayout, fragment);
        transaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw after the state is saved, but such a transaction
        // can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * One flag turns both slide animations on or off.
     */
    public void addFragment(final Fragment fragment, final boolean alphaAnimation)
    {
        addFragment(fragment, alphaAnimation, alphaAnimation);
    }

    /**
     * Replaces whatever sits in the main container, including fragments stacked by addFragment,
     * without touching the back stack; 0 or -1 in either argument disables both animations.
     */
    public void switchToFragment(final Fragment fragment, final int animationIn, final int animationOut)
    {
        checkIfSearchScreen(fragment);
        currentFragment = fragment;
        FragmentTransaction transaction = manager.beginTransaction();
        if (animationIn > 0 && animationOut > 0)
            transaction.setCustomAnimations(animationIn, animationOut);
        transaction.replace(mainContainerLayout, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void switchToFragment(Fragment fragment)
    {
        switchToFragment(fragment, -1, -1);
    }

    /**
     * Overlay path: makes the frame visible before committing, so the fragment appears in a shown
     * container. The non-overlay path ignores the frame and goes to the main container.
     */
    public void switchToFragment(Fragment fragment, boolean overlay, int animationIn, int animationOut)
    {
        if (overlay)
        {
            checkIfSearchScreen(fragment);

            if (overlayFrameLayout != null)
                overlayFrameLayout.setVisibility(View.VISIBLE);

            overlayFragment = fragment;
            FragmentTransaction transaction = manager.beginTransaction();
            if (animationIn > 0 && animationOut > 0)
                transaction.setCustomAnimations(animationIn, animationOut);
            transaction.replace(overlayLayout, fragment);
            transaction.commitAllowingStateLoss();

            // Same transparent status bar step as addFragment, taken only when the activity is the
            // live auction activity.
            if(context != null && context.get() != null) {
                if (context.get() instanceof LiveAuctionActivity) {
                    ((BaseActivity) context.get()).animateLiveStatusBar(ContextCompat.getColor(context.get(), R.color.transparent));
                }
            }

        }
        else
            switchToFragment(fragment, animationIn, animationOut);
    }

    /**
     * Passes 0 for both, so no custom animation is set.
     */
    public void switchToFragment(Fragment fragment, boolean overlay)
    {
        switchToFragment(fragment, overlay, 0, 0);
    }

    public boolean closeOverlay()
    {
        return closeOverlay(false);
    }

    /**
     * Subscribers are notified and the service is told before removal starts. With animation the
     * frame fades from 1 to 0 over 250 ms and removal runs in the fade's end callback, so true is
     * returned while overlayFragment is still set and isOverlayFragmentVisible stays true until
     * the fade ends.
     */
    public boolean closeOverlay(boolean usingAnimation)
    {
        if (overlayFragment == null)
            return false;

        if (overlayFrameLayout != null)
        {
            subscription.notifySubscribers(Interfaces.OverlayFragmentDismissed.class);

            subscription.removeOverlay();

            if(usingAnimation)
            {
                animateOverlayAlpha(1f, 0f, 250);
                return true;
            }

            return removeOverlay();
        }
        else
            return false;
    }

    /**
     * Returns true only when a tracked overlay was removed; it returns false when none is tracked
     * or a commit throws IllegalStateException. Unlike closeOverlay it sends no dismissal
     * notification.
     */
    public boolean removeOverlay()
    {
        boolean closed;
        try
        {
            if (overlayFragment != null)
            {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
                transaction.remove(overlayFragment);
                transaction.commitAllowingStateLoss();

                // The frame is hidden 300 ms later rather than at once, so it stays visible while
                // the remove transaction runs.
                overlayFrameLayout.postDelayed(() -> {
                    if (overlayFrameLayout != null)
                        overlayFrameLayout.setVisibility(View.GONE);
                }, 300);

                // Cleared at once, so a second call returns false even before the frame is hidden.
                overlayFragment = null;
                closed = true;
            }
            else
                closed = false;
        }
        catch (IllegalStateException e)
        {
            closed = false;
        }
        return closed;
    }

    public boolean isOverlayFragmentVisible()
    {
        return overlayFragment != null;
    }

    /**
     * Whatever the start and end alpha, the end callback hides the frame and removes the overlay,
     * so even a fade-in ends by closing it. A null frame means nothing happens.
     */
    public void animateOverlayAlpha(float startAlpha, float endAlpha, int duration)
    {
        if (overlayFrameLayout != null)
        {
            AnimationUtils.animateAlpha(overlayFrameLayout,
                    0, startAlpha, endAlpha, duration, () -> {
                        overlayFrameLayout.setVisibility(View.GONE);
                        removeOverlay();
                    }, false);
        }
    }

    /**
     * Uses the same 250 ms as the animated close.
     */
    public void animateOverlayAlpha(float startAlpha, float endAlpha)
    {
        animateOverlayAlpha(startAlpha, endAlpha, 250);
    }

    public FrameLayout getOverlayFrameLayout()
    {
        return overlayFrameLayout;
    }

    public Fragment getOverlayFragment()
    {
        return overlayFragment;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Runs committed transactions now, not on a later pass, and returns whether any ran; call it
     * when the next step needs the fragments already in place.
     */
    public boolean executingPendingTransaction() {
        return manager.executePendingTransactions();
    }

    /**
     * The flag is true only for the search and home fragments, so every other placement turns the
     * slideshow off. Example: switching to MY_BIDS sets it false.
     */
    private void checkIfSearchScreen(Fragment fragment)
    {
        boolean isSearchScreen = fragment instanceof SearchFragment_ || fragment instanceof HomeFragment_;
        subscription.setDoSlideShow(isSearchScreen);
    }
}
