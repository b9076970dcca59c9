/*
 * Shows a two-tab screen, a notification list and notification settings, inside a view pager whose
 * swiping is turned off, so only tab taps or code change the page. The init method runs once the
 * views are bound. It adds the tabs and links them to the pager in both directions. It then
 * installs an adapter that creates the two child fragments and opens tab 1 if
 * setShowSettings(true) was called earlier, otherwise tab 0. Each tab selection hides the
 * keyboard, logs an analytics event for the settings tab and reapplies the tab font.
 */
package com.telveza.invaluable.fragment.myinvaluable.mynotifications;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.notifications.NotificationsFragment_;
import com.telveza.invaluable.fragment.myinvaluable.mynotifications.tabs.settings.NotificationSettingsFragment_;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.custominterface.TabSelectListener;
import com.telveza.invaluable.widget.viewpager.CustomSpeedViewPager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_my_notifications)
public class MyNotificationsFragment extends BaseFragment {
    @ViewById(R.id.tab_layout)
    protected TabLayout tabLayout;

    @ViewById(R.id.view_pager)
    protected CustomSpeedViewPager viewPager;

    private PagerAdapter adapter;

    @ViewById(R.id.add_notifications)
    protected ImageView addNotificationsButton;

    /**
     * Only init reads this flag, so it must be set before the views are bound to change the
     * starting tab; setting it later has no effect until the view is created again.
     */
    private boolean showSettings = false;

    @Click(R.id.back)
    protected void close() {
        if (getActivity() != null) {
            // The screen closes through the activity's normal back handling; nothing happens if
            // the fragment is already detached.
            getActivity().onBackPressed();
        }
    }

    @AfterViews
    protected void init() {
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.notifications)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.settings)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.addOnTabSelectedListener(new TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                hideKeyboard();

                int pos = tab.getPosition();

                // The subclass sets viewPager to null in onDestroyView, so a late tab callback
                // must not use it.
                if (null != viewPager) {
                    viewPager.setCurrentItem(pos);
                }

                // Track notification settings entry
                if (pos == 1) {
                    // Position 1 is the settings page, because PagerAdapter gives the settings
                    // fragment for every position other than 0.
                    fireBaseAnalyticsService.trackEvent("notification_settingsScreenOpened", new Bundle());
                }

                AppUtils.changeTabsFont(getActivity(), tabLayout);
            }
        });

        // With swiping off, the page changes only through tab selection or setCurrentItem.
        viewPager.setSwipeEnabled(false);

        // This keeps the selected tab in step when the pager changes page from code, such as the
        // setCurrentItem call at the end of init.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The limit equals the tab count (2), so both child fragments stay created when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());

        // The tabs are added above first so the adapter's page count matches them. The child
        // fragment manager ties the pages to this fragment's lifecycle.
        adapter = new PagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        AppUtils.changeTabsFont(getActivity(), tabLayout);

        // This must come after setAdapter. If showSettings is true the pager opens page 1, and the
        // page-change listener moves the tab selection to match.
        viewPager.setCurrentItem(showSettings ? 1 : 0);
    }

    @Click(R.id.add_notifications)
    protected void triggerNotifications() {
    }

    private void onTriggerNotificationsConfirmed(DialogInterface dialogInterface, int i) {
        asyncService.triggerOutbidNotifications(null);
    }


    @LongClick(R.id.add_notifications)
    protected void showNotificationID() {
        //Do nothing. This can be overridden in child classes.
    }

    /**
     * Call this before the fragment's views are created, for example right after building it.
     */
    public void setShowSettings(boolean showSettings) {
        this.showSettings = showSettings;
    }

    /**
     * A new child fragment is created for each requested position.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and the other pages
     * stay only started.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        // Count number of tabs
        int numOfTabs;

        /**
         * Constructor.
         *
         * @param fm      - The fragment manager.
         * @param numTabs - The number of tabs.
         */
        public PagerAdapter(FragmentManager fm, int numTabs) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.numOfTabs = numTabs;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;

            // Position 0 gives the notification list; any other position, even one past the count,
            // gives the settings page.
            switch (position) {
                case 0:
                    fragment = new NotificationsFragment_();
                    break;

                default:
                    fragment = new NotificationSettingsFragment_();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // The count is fixed when the adapter is built; in init it is the two tabs.
            return numOfTabs;
        }
    }
}
