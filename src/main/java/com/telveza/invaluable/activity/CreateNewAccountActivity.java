/*
 * Hosts account creation and the personalization screens that follow it in one container.
 * initViews sets up a FragmentManager with the container and overlay, then opens the
 * create-account screen, or the keyword personalization screen when skipCreateAccount is set. The
 * create-account screen goes in through switchToFragment, while the personalization screens are
 * added with slide-left animations. Once personalization starts, back presses are ignored;
 * onDestroy clears the stored following-count fetch time and, if the user is logged in, notifies
 * subscribers.
 */
package com.telveza.invaluable.activity;

import android.widget.FrameLayout;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.fragment.createaccount.CreateNewAccountFragment_;
import com.telveza.invaluable.fragment.createaccount.personalizeartist.PersonalizeArtistFragment;
import com.telveza.invaluable.fragment.createaccount.personalizecategory.PersonalizeCategoryFragment_;
import com.telveza.invaluable.fragment.createaccount.personalizedealercollector.PersonalizeDealerCollectorFragment_;
import com.telveza.invaluable.fragment.createaccount.personalizekeyword.PersonalizeKeywordFragment_;
import com.telveza.invaluable.fragment.createaccount.personalizenotifications.PersonalizeNotificationsFragment_;
import com.telveza.invaluable.fragment.createaccount.personalizeseller.PersonalizeSellerFragment_;
import com.telveza.invaluable.notification.Interfaces;

public class CreateNewAccountActivity
    extends PasswordStrengthActivity
{

    protected String email;
    protected Long memberId;
    protected FrameLayout overlayLayout;
    protected boolean skipCreateAccount = false;
    /**
     * Once true, onBackPressed ignores back presses; nothing in this class sets it back to false.
     */
    private boolean personalizationInProgress = false;

    protected void initViews() {


        animateStatusBar(R.color.default_status_bar_color);
        subscriptionService.setMainActivityShouldRefresh(false);
        fragmentManager = new FragmentManager();
        // The manager must be initialized before any screen is switched in or added.
        fragmentManager.init(this, R.id.container, R.id.overlay, overlayLayout);
        if (skipCreateAccount) {
            showPersonalizeKeywordScreen();
        } else {
            showCreateAccountScreen();
        }
    }

    public void onBackPressed() {
        if (personalizationInProgress) {
            return;
        }
        // With an empty back stack, back closes the screen with a slide-down; otherwise it pops
        // the top fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finishWithSlideDownAnimation();
        } else {
            super.onBackPressed();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether or not the user is logged in.
        prefs.lastTimeFollowingCountFetched().remove();
        if (prefs.isLoggedIn().getOr(false)) {
            // Only when logged in (a missing value counts as not logged in): OnBoardingCompleted
            // if account creation was skipped, else UserLoginChanged.
            subscriptionService.notifySubscribersWithDelay((skipCreateAccount? Interfaces.OnBoardingCompleted.class: Interfaces.UserLoginChanged.class));
        }
    }

    public void showCreateAccountScreen() {


        CreateNewAccountFragment_ fragment = new CreateNewAccountFragment_();
        // Passes email and memberId on as they are, including null when they were never set.
        fragment.setEmail(email);
        fragment.setMemberId(memberId);
        fragmentManager.switchToFragment(fragment);
    }

    public void showPersonalizeCategoryScreen() {


        PersonalizeCategoryFragment_ fragment = new PersonalizeCategoryFragment_();
        fragmentManager.switchToFragment(fragment);
    }

    public void showPersonalizeKeywordScreen() {


        // Set before the fragment is added, so back is blocked from this point on.
        personalizationInProgress = true;
        PersonalizeKeywordFragment_ fragment = new PersonalizeKeywordFragment_();
        fragmentManager.addFragment(fragment, R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void showPersonalizeSellerScreen() {


        PersonalizeSellerFragment_ fragment = new PersonalizeSellerFragment_();
        fragmentManager.addFragment(fragment, R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void showPersonalizeDealerCollectorScreen() {


        PersonalizeDealerCollectorFragment_ fragment = new PersonalizeDealerCollectorFragment_();
        fragmentManager.addFragment(fragment, R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void showPersonalizeArtistScreen() {


        PersonalizeArtistFragment fragment = new PersonalizeArtistFragment();
        fragmentManager.addFragment(fragment, R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void showPersonalizeNotificationsScreen() {


        PersonalizeNotificationsFragment_ fragment = new PersonalizeNotificationsFragment_();
        fragmentManager.addFragment(fragment, R.anim.slide_in_left, R.anim.slide_out_left);
    }

}
