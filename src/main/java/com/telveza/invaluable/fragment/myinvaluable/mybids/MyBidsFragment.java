/*
 * Shows the member's bids on a two-tab screen, with one page for current bids and one for past
 * bids. After the views are bound, init sets the title, asks the async service to refresh the
 * bids, adds the two tabs and attaches a pager. The pager's adapter builds one
 * MyCurrentAndPastBidsFragment_ for each tab. Tab clicks move the pager and pager swipes move the
 * tab indicator, so the two stay in step.
 */
package com.telveza.invaluable.fragment.myinvaluable.mybids;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.custominterface.TabSelectListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_member_current_past_tabs)
public class MyBidsFragment extends BaseFragment {

    @ViewById(R.id.tab_layout)
    protected TabLayout tabLayout;

    @ViewById(R.id.view_pager)
    protected ViewPager viewPager;

    @ViewById(R.id.main_body)
    protected LinearLayout mainView;

    @ViewById(R.id.title)
    protected TextView title;

    private final int NUM_OF_TABS = 2;

    @Click(R.id.back)
    protected void back() {
        // getActivity() returns null once the fragment is detached, so this check avoids a
        // NullPointerException; an activity that is already finishing is skipped too.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    @AfterViews
    public void init() {
        title.setText(getString(R.string.my_bids));

        asyncService.refreshMyBids(new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
                    return;
                }
            }
        });

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.current)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.past)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The page count comes from the tab count, which is 2 after the two addTab calls, so the
        // tabs must be added before the adapter is built.
        final PagerAdapter adapter = new PagerAdapter
                (getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        tabLayout.addOnTabSelectedListener(new TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                hideKeyboard();
                int position = tab.getPosition();
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
                // Reapplies the tab font after each selection, the same call made at the end of
                // init.
                AppUtils.changeTabsFont(getActivity(), tabLayout);
            }
        });

        // Moves the tab indicator when the user swipes the pager, the other half of the two-way
        // link with the tab listener above.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // A limit of 2 with only 2 pages keeps both pages alive, so switching tabs does not
        // rebuild either page's fragment.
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

            // Position 0 gets setCurrent(true); every other position, here only 1, gets
            // setCurrent(false).
            switch (position) {
                case 0:
                    MyCurrentAndPastBidsFragment_ MyCurrentAndPastBidsFragment = new MyCurrentAndPastBidsFragment_();
                    MyCurrentAndPastBidsFragment.setCurrent(true);
                    return MyCurrentAndPastBidsFragment;
                default:
                    MyCurrentAndPastBidsFragment_ MyCurrentAndPastBidsFragment1 = new MyCurrentAndPastBidsFragment_();
                    MyCurrentAndPastBidsFragment1.setCurrent(false);
                    return MyCurrentAndPastBidsFragment1;
            }
        }

        @Override
        public int getCount() {
            // Returns the count given at construction, 2 here, so getItem is only asked for
            // positions 0 and 1.
            return numOfTabs;
        }
    }
}
