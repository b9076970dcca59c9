package com.telveza.invaluable.activity;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.fragment.lot.bid.ConfirmMaxBidFragment_;
import com.telveza.invaluable.notification.Interfaces;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Bid flow for the current lot: the set-max-bid screen, then the review-and-confirm screen on top
 * of it. The sign-in and registration screens open in the overlay.
 */
@SuppressLint("Registered")
@EActivity(R.layout.activity_default)
public class SetMaxBidActivity extends BaseActivity {

    @Extra
    protected ActionSource actionSource;

    /**
     * Passed on to the confirm screen, which then reloads the lot after a successful bid.
     */
    @Extra
    protected boolean shouldUpdateLotWhenDone = false;

    @Extra
    protected boolean isLiveConciergeBid = false;

    @ViewById(R.id.overlay)
    protected FrameLayout overlayLayout;

    @AfterViews
    protected void initViews() {
        animateStatusBar(R.color.default_status_bar_color);

        subscriptionService.setMainActivityShouldRefresh(false);

        fragmentManager = new FragmentManager();
        fragmentManager.init(SetMaxBidActivity.this, R.id.container, R.id.overlay, overlayLayout);
        fragmentManager.switchToScreen(FragmentManager.Screen.SET_LOT_MAX_BID);
    }

    /**
     * incrementFromCurrentBid is the 1-based position of the chosen bid among the offered
     * increments, or 0 for the opening bid of a lot without bids.
     */
    public void showBidReviewAndConfirmScreen(int incrementFromCurrentBid) {
        subscriptionService.setCurrentScreen(FragmentManager.Screen.BID_REVIEW_AND_CONFIRM, false);
        ConfirmMaxBidFragment_ confirmMaxBidFragment = new ConfirmMaxBidFragment_();
        confirmMaxBidFragment.setIsConfirmMaxBidScreen();
        confirmMaxBidFragment.setShouldUpdateLotWhenDone(shouldUpdateLotWhenDone);
        confirmMaxBidFragment.setIncrementFromCurrentBid(incrementFromCurrentBid);
        fragmentManager.addFragment(confirmMaxBidFragment, true);
    }

    public ActionSource getActionSource() {
        return actionSource;
    }

    public boolean isLiveBidConciergeBid() {
        return isLiveConciergeBid;
    }

    @Override
    public void onBackPressed() {

        animateStatusBar(R.color.default_status_bar_color);

        if (subscriptionService.isActivityShouldNotBackPress()) {
            subscriptionService.notifySubscribers(Interfaces.CloseNestedLayout.class);
            subscriptionService.setActivityShouldNotBackPress(false);
            return;
        }

        if (fragmentManager.closeOverlay())
            return;

        // The set-max-bid screen is not on the back stack, so leaving it closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finishWithSlideDownAnimation();
            return;
        }

        super.onBackPressed();
    }
}
