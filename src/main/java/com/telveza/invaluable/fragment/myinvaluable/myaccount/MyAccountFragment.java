/*
 * Shows an account settings screen as two tabs, an account page and a payments page, in a
 * ViewPager kept in step with a TabLayout. init starts an asynchronous profile refresh while it
 * builds the tabs. When the refresh succeeds, a UserProfileRefreshed notification is broadcast,
 * and onUserProfileRefreshed swaps the progress bar for the main view. The save button shows only
 * on the first tab and the add-payment button only on the second. Saving is handed to subscribers
 * through a ProfileSaveRequested notification, and onEnableSaveButton, the
 * SaveButtonEnableRequested callback, toggles the button. Every view field must be assigned before
 * init runs.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.lot.invoice.AddPaymentMethodBottomSheet;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.account.AccountFragment_;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.CreditCardsFragment_;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ToastUtils;
import com.telveza.invaluable.widget.custominterface.TabSelectListener;
import com.telveza.invaluable.widget.custominterface.ViewPagerPageChangedListener;

public class MyAccountFragment extends BaseFragment implements Interfaces.SaveButtonEnableRequested, Interfaces.UserProfileRefreshed {
    /**
     * The view fields start null and are assigned by a subclass; init dereferences them without
     * checks, so they must be set before it runs.
     */
    protected TabLayout tabLayout;

    protected ViewPager viewPager;

    protected TextView saveButton;

    protected LinearLayout mainView;

    protected ProgressBar progressBar;

    protected ImageView addPaymentMethodButton;

    private final int NUM_OF_TABS = 2;
    /**
     * One-shot flag handed to the account page when the pager creates it; getItem clears it after
     * use.
     */
    private boolean shouldKycVerify = false;

    public void init() {
        // The refresh runs asynchronously while the tabs are built below, so the progress bar
        // stays visible until the success callback's notification arrives.
        this.asyncService.refreshProfileSettings(new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                // Both callbacks first check that the activity is alive and the fragment attached,
                // because the request can finish after the user has left; success is broadcast to
                // subscribers rather than handled directly.
                if (MyAccountFragment.this.getActivity() != null && !MyAccountFragment.this.getActivity().isFinishing() && MyAccountFragment.this.isAdded() && !MyAccountFragment.this.isDetached())
                    MyAccountFragment.this.subscriptionService.notifySubscribers(Interfaces.UserProfileRefreshed.class);
            }

            @Override
            public void onError(Exception exception) {
                // On failure only a toast is shown; the progress bar is not hidden here.
                if (MyAccountFragment.this.getActivity() != null && !MyAccountFragment.this.getActivity().isFinishing() && MyAccountFragment.this.isAdded() && !MyAccountFragment.this.isDetached())
                    ToastUtils.showCenteredToast(MyAccountFragment.this.getActivity(), "Error loading data", Toast.LENGTH_LONG);
            }
        });

        // Tab order fixes positions: 0 is account and 1 is payments, matching the switch in
        // PagerAdapter.getItem and the visibility checks in the tab listener.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.account)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.payments)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count comes from the tab count, here 2, so the adapter is only asked for
        // positions 0 and 1.
        PagerAdapter adapter = new PagerAdapter
                (getChildFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reports the selection to Heap analytics before handling it.
                HeapInternal.capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(tab);
                hideKeyboard();
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
                // Example: selecting position 1 hides save and shows the add-payment button;
                // position 0 does the reverse.
                saveButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                addPaymentMethodButton.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                AppUtils.changeTabsFont(getActivity(), tabLayout);
            }
        });
        // Swipes select the matching tab, which fires the listener above, so swiping and tapping
        // share the same button handling.
        HeapInternal.instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(viewPager, new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not destroy
        // and rebuild them.
        viewPager.setOffscreenPageLimit(2);
        HeapInternal.instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(viewPager, new ViewPagerPageChangedListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is disabled while the pager is dragging or settling and
                // re-enabled once it is idle.
                subscriptionService.notifySubscribers(Interfaces.DisablePullToRefresh.class, state != ViewPager.SCROLL_STATE_IDLE);
            }
        });
        AppUtils.changeTabsFont(getActivity(), tabLayout);
        // Save starts disabled and the disabled colour is applied; only onEnableSaveButton(true)
        // turns it back on.
        onEnableSaveButton(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * Does nothing when there is no activity or it is finishing; otherwise it hides the keyboard
     * and leaves the screen as a back press would.
     */
    protected void close() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            AppUtils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        }
    }

    /**
     * The save itself is done by whichever subscriber handles ProfileSaveRequested; this fragment
     * only hides the keyboard and broadcasts.
     */
    protected void saveProfile() {
        hideKeyboard();
        subscriptionService.notifySubscribers(Interfaces.ProfileSaveRequested.class);
    }

    /**
     * A new bottom sheet is created on each call and shown through the child fragment manager.
     */
    protected void addPaymentMethod() {
        AddPaymentMethodBottomSheet addPaymentMethodBottomSheet = new AddPaymentMethodBottomSheet();
        addPaymentMethodBottomSheet.show(getChildFragmentManager(), addPaymentMethodBottomSheet.getTag());
    }

    @Override
    public void onEnableSaveButton(boolean enable) {
        // Alongside the enabled state, the text colour is switched explicitly between the garnet
        // selector and the disabled colour.
        saveButton.setEnabled(enable);
        if (enable)
            saveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.selector_text_garnet));
        else
            saveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.save_button_disabled));
    }

    @Override
    public void onUserProfileRefreshed() {
        // Reveals the content and hides the spinner; nothing in this class reverts it.
        mainView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Builds pages on demand by position; any position other than 0 or 1 yields null, and the
     * count keeps such positions from being requested.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int numOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.numOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    AccountFragment_ accountFragment = new AccountFragment_();
                    // The flag is consumed here. Example: after setShouldKycVerify(true), the
                    // first account page built gets true, and any later rebuild of page 0 gets
                    // false.
                    accountFragment.setShouldKycVerify(shouldKycVerify);
                    shouldKycVerify = false;
                    return accountFragment;
                case 1:
                    return new CreditCardsFragment_();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }
    }

    /**
     * Only affects the account page that the pager builds next.
     */
    public void setShouldKycVerify(boolean shouldKycVerify) {
        this.shouldKycVerify = shouldKycVerify;
    }
}
