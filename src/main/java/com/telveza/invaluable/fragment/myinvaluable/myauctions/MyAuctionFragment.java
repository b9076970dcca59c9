/*
 * Sets up a two-tab auctions screen: init sets the title, asks the async service to refresh the
 * user's auctions, adds Upcoming and Past tabs and binds a view pager whose adapter builds one
 * auctions list per tab. Tab taps move the pager and page swipes select the matching tab, so both
 * controls stay in step. init dereferences tabLayout, viewPager and title without checks, so they
 * must be bound first.
 */
package com.telveza.invaluable.fragment.myinvaluable.myauctions;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.custominterface.TabSelectListener;

public class MyAuctionFragment extends BaseFragment {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected LinearLayout mainView;
    protected TextView title;

    private final int NUM_OF_TABS = 2;

    public void init() {
        title.setText(getString(R.string.my_auctions));

        asyncService.refreshMyAuctions(null);

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.upcoming)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.past)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Built only after both tabs are added, because its page count comes from getTabCount();
        // created earlier it would get 0 and show no pages.
        final PagerAdapter adapter = new PagerAdapter
                (getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        tabLayout.addOnTabSelectedListener(new TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                hideKeyboard();

                int position =  tab.getPosition();
                if (viewPager != null) viewPager.setCurrentItem(position);

                // Tab fonts are re-applied after every selection, as well as once at the end of
                // init.
                AppUtils.changeTabsFont(getActivity(), tabLayout);

            }
        });

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // A limit of 2 covers both pages, so switching tabs keeps each list alive instead of
        // rebuilding it.
        viewPager.setOffscreenPageLimit(NUM_OF_TABS);

        AppUtils.changeTabsFont(getActivity(), tabLayout);

    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        int numOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.numOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frag;
            // Position 0 yields the list with setCurrent(true); any other position, which here can
            // only be 1, yields setCurrent(false).
            switch (position) {
                case 0:
                    frag = new MyCurrentAndPastAuctionsFragment_();
                    ((MyCurrentAndPastAuctionsFragment)frag).setCurrent(true);
                    return frag;
                default:
                    frag = new MyCurrentAndPastAuctionsFragment_();
                    ((MyCurrentAndPastAuctionsFragment)frag).setCurrent(false);
                    return frag;

            }
        }

        @Override
        public int getCount() { return numOfTabs; }

    }

    protected void back() {
        // Returns early when the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        getActivity().onBackPressed();
    }
}
