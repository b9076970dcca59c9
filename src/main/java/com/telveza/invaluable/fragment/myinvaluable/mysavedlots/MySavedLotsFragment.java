/*
 * Screen that shows saved lots in three tabs, current, past and recommended, through a ViewPager
 * kept in step with a TabLayout. init() needs tabLayout, viewPager and title to be assigned first.
 * It starts a background refresh of the saved lots, adds the three tabs, gives the pager an
 * adapter sized from the tab count and links tab taps and page swipes in both directions. Each
 * page is a MySavedLotsCurrentAndPastFragment_ set up for its tab. When the fragment detaches it
 * requests the saved-lots count without a callback.
 */
package com.telveza.invaluable.fragment.myinvaluable.mysavedlots;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.custominterface.TabSelectListener;

public class MySavedLotsFragment extends BaseFragment {

	protected LinearLayout mainView;
	protected TextView title;
	protected TabLayout tabLayout;
	protected ViewPager viewPager;
	
	/**
	 * Passed to setOffscreenPageLimit. With three pages, a limit of 3 keeps every page alive
	 * instead of rebuilding it on swipe.
	 */
	private final int NUM_OF_TABS = 3;
	
	public boolean currentLotsLoaded = false;
	public boolean pastLotsLoaded = false;

	/**
	 * Builds one page per tab position. FragmentStatePagerAdapter keeps the state of pages it
	 * removes, so a page can be rebuilt later.
	 */
	public class PagerAdapter extends FragmentStatePagerAdapter {
		int numOfTabs;

		public PagerAdapter(FragmentManager fm, int NumOfTabs) {
			super(fm);
			this.numOfTabs = NumOfTabs;
		}

		@Override
		public Fragment getItem(int position) {

			// Positions 0 and 1 give current and past saved lots. Every other position, in
			// practice 2, gives the recommended tab. For example, getItem(2) falls to default and
			// returns a fragment with setIsRecommendedLotsTab(true).
			switch (position) {
			case 0:
				MySavedLotsCurrentAndPastFragment_ currentFrag = new MySavedLotsCurrentAndPastFragment_();
				currentFrag.setCurrent(true);
				return currentFrag;
			case 1:
				MySavedLotsCurrentAndPastFragment_ pastFrag = new MySavedLotsCurrentAndPastFragment_();
				pastFrag.setCurrent(false);
				return pastFrag;
			default:
				MySavedLotsCurrentAndPastFragment_ recommendedFragment = new MySavedLotsCurrentAndPastFragment_();
				recommendedFragment.setIsRecommendedLotsTab(true);
				return recommendedFragment;
			}
			
		}

		@Override
		public int getCount() {
			// Equals the tab count passed in by init(), which is 3 once the three tabs are added.
			return numOfTabs;
		}
	}

	protected void back() {
		// Skips the back press when the fragment has no activity or the activity is already
		// finishing.
		if (getActivity() != null && !getActivity().isFinishing()) {
			getActivity().onBackPressed();
		}
	}

	public void init() {
		
		// The refresh runs on its own and does not wait for the tabs below.
		asyncService.refreshMySavedLots(new ApiCallback() {
			@Override
			public void onBackgroundFinished() {
				super.onBackgroundFinished();
				if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
				}
			}
		});
		
		// The tab order must match the adapter positions: current is 0, past is 1, recommended is
		// 2.
		tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.current)));
		tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.past)));
		tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.recommended)));
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

		HeapInternal.suppress_android_widget_TextView_setText(title, getString(R.string.saved_lots));

		// ViewPager Settings
		final PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), this.tabLayout.getTabCount());

		viewPager.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// A tab tap moves the pager to the same position and hides the keyboard. The null check
		// covers a tap arriving after viewPager is cleared.
		tabLayout.addOnTabSelectedListener(new TabSelectListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				HeapInternal.capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(tab);
				hideKeyboard();
				int position = tab.getPosition();
                if(viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
				AppUtils.changeTabsFont(getActivity(), tabLayout);
			}
		});

		// A swipe updates the selected tab; together with the tab listener this keeps both widgets
		// in sync. The call goes through Heap's instrumented wrapper.
		HeapInternal.instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(viewPager,
				new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		viewPager.setOffscreenPageLimit(NUM_OF_TABS);
		
		// set tab font:
		AppUtils.changeTabsFont(getActivity(), tabLayout);

	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Requests the saved-lots count with a null callback.
		asyncService.getMySavedLotsCount(null);
	}
	
	public void showRecommendedLots() {
		// Index 2 is the recommended tab. The change is animated, and the page-change listener
		// then selects that tab too.
		this.viewPager.setCurrentItem(2, true);
	}

}
