/*
 * Builds a six-page pager once the views are bound, and sends the close, sign-in and
 * create-account actions through one exit. That exit records that onboarding is done and opens
 * MainActivity with flags that choose which form it shows.
 */
package com.telveza.invaluable.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telveza.invaluable.fragment.onboarding.OnBoardingFirstFragment_;
import com.telveza.invaluable.fragment.onboarding.OnBoardingFragment;
import com.telveza.invaluable.fragment.onboarding.OnBoardingFragment_;
import com.telveza.invaluable.widget.pagerwithindicator.ViewPagerWithIndicatorUnderneathLayout;

/**
 * The first-run carousel: the first page (OnBoardingFirstFragment) and the five OnBoardingFragment
 * pages. Signing in, creating an account or closing ends onboarding and opens MainActivity.
 */
public class OnBoardingActivity extends BaseActivity {

    /**
     * The first page plus OnBoardingFragment pages 1 to 5.
     */
    private static final int PAGE_COUNT = 6;

    protected View closeButton;
    protected View signInButton;
    protected View createAccountButton;
    protected ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicator;

    protected void initialize() {
        // The state adapter keeps only nearby pages alive. With this behavior only the visible
        // page reaches the resumed state, and the others stay started.
        viewPagerWithIndicator.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return OnBoardingFirstFragment_.builder().build();
                }
                // Positions 1 to 5 reuse one fragment type, and setPage receives the position
                // itself, so the page numbers run 1 to 5, not 0 to 4.
                OnBoardingFragment fragment = OnBoardingFragment_.builder().build();
                fragment.setPage(position);
                return fragment;
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
    }

    public void createAccount() {
        finishOnBoarding(false, true);
    }

    public void signIn() {
        finishOnBoarding(true, false);
    }

    protected void close() {
        finishOnBoarding(false, false);
    }

    private void finishOnBoarding(boolean showLogin, boolean showCreateAccount) {
        // The flag is stored before MainActivity starts, and finish removes this screen so back
        // does not return to it.
        prefs.onBoardingComplete().put(true);
        MainActivity_.intent(this).showLogin(showLogin).showCreateAccount(showCreateAccount).start();
        finish();
    }
}
