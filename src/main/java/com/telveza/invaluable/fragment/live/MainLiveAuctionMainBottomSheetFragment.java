/*
 * Drives the filter header of the live-auction bottom sheet. Three buttons switch between all
 * lots, lots with the user's bids and saved lots. Each choice restyles the buttons, broadcasts the
 * new content type through subscriptionService and refreshes a lot counter. init() must run once
 * the view fields are bound: it wires touch animations, equalises the button heights and attaches
 * a pager whose page changes route to the same select methods. Callbacks for loaded lot ids, bids,
 * saved lots and full lot lists re-run updateCount, which reads the parent fragment's load flag
 * and the service's lot ids to decide what count to show.
 */
package com.telveza.invaluable.fragment.live;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.text.Font;

import java.util.HashMap;
import java.util.List;

/**
 * Implements the subscription callback interfaces so that loads and visibility requests announced
 * elsewhere reach this sheet.
 */
public class MainLiveAuctionMainBottomSheetFragment extends BaseFragment
implements Interfaces.LiveAuctionLotIdsLoaded,
           Interfaces.LiveAuctionBottomSheetCollapsed,
           Interfaces.LiveAuctionSavedLotsLoaded,
           Interfaces.LiveAuctionBidsLoaded,
           Interfaces.ShowBottomSheetDivider,
           Interfaces.UpdateLiveLotsVisibility,
           Interfaces.LiveAuctionLotsLoaded {

    /**
     * View references are bound by the subclass after the view is created and cleared when it is
     * destroyed, so they are null outside that window.
     */
    protected CardView cardView;
    protected TextView itemCountTextView;
    protected TextView allLotsButton;
    protected TextView myBidsButton;
    protected LinearLayout savedLotsButton;
    protected TextView savedLotsText;
    protected ViewPager viewPager;
    protected View divider;


    private SectionsPagerAdapter pagerAdapter;
    private String catalogRef;
    /**
     * Whether every lot in the catalog has loaded; the BIDS and SAVED_LOTS counts stay hidden
     * until it is true. updateCount overwrites it from the parent when the parent is a
     * LiveAuctionMainFragment, and onLiveAuctionLotsLoaded sets it.
     */
    private boolean allLotsLoaded = false;

    public enum BottomSheetContentType {ALL_LOTS, BIDS, SAVED_LOTS}
    /**
     * Current filter; starts at ALL_LOTS and changes only through setContentType.
     */
    private BottomSheetContentType bottomSheetContentType = BottomSheetContentType.ALL_LOTS;

    /**
     * Asks the parent to expand the sheet; does nothing when this fragment is not hosted by
     * LiveAuctionMainFragment_.
     */
    protected void expandDrawer() {
        if (getParentFragment() != null && getParentFragment() instanceof LiveAuctionMainFragment_) {
            (( LiveAuctionMainFragment_) (MainLiveAuctionMainBottomSheetFragment.this.getParentFragment()) ).expandBottomSheet();
        }
    }

    /**
     * Button handler: records an analytics event that carries the catalog ref only when one is
     * set, then selects all lots and expands the drawer.
     */
    protected void selectAllLots() {
        HashMap<String,String> properties = new HashMap<>();
        if (catalogRef != null) properties.put("Catalog Ref", catalogRef);
        AppUtils.trackHeap(getActivity(), "INV Android BC - Catalog Drawer - Click - All Lots Filter", properties);

        selectAllLots(true);

    }

    /**
     * shouldExpandDrawer is false when the switch comes from a page swipe or a sheet collapse, so
     * reverting to all lots does not reopen the drawer.
     */
    protected void selectAllLots(boolean shouldExpandDrawer) {
        if (getParentFragment() != null && getParentFragment() instanceof LiveAuctionMainFragment_ && shouldExpandDrawer) {
            (( LiveAuctionMainFragment_) (MainLiveAuctionMainBottomSheetFragment.this.getParentFragment()) ).expandBottomSheet();
        }
        setContentType(BottomSheetContentType.ALL_LOTS);
        updateCount();
    }

    /**
     * Unlike selectAllLots, this always expands the drawer, including when it is reached from a
     * pager swipe.
     */
    protected void selectBids() {
        HashMap<String,String> properties = new HashMap<>();
        if (catalogRef != null) properties.put("Catalog Ref", catalogRef);
        AppUtils.trackHeap(getActivity(), "INV Android BC - Catalog Drawer - Click - My Bids Filter", properties);
        
        if (getParentFragment() != null && getParentFragment() instanceof LiveAuctionMainFragment_) {
            (( LiveAuctionMainFragment_) (MainLiveAuctionMainBottomSheetFragment.this.getParentFragment()) ).expandBottomSheet();
        }
        setContentType(BottomSheetContentType.BIDS);
        // Hides the counter first; updateCount below makes it visible again only when it computes
        // a count other than -1.
        itemCountTextView.setVisibility(View.GONE);
        updateCount();
    }

    protected void selectSavedLots() {
        HashMap<String,String> properties = new HashMap<>();
        if (catalogRef != null) properties.put("Catalog Ref", catalogRef);
        AppUtils.trackHeap(getActivity(), "INV Android BC - Catalog Drawer - Click - Saved Items Filter", properties);
        
        if (getParentFragment() != null && getParentFragment() instanceof LiveAuctionMainFragment_) {
            (( LiveAuctionMainFragment_) (MainLiveAuctionMainBottomSheetFragment.this.getParentFragment()) ).expandBottomSheet();
        }
        setContentType(BottomSheetContentType.SAVED_LOTS);
        itemCountTextView.setVisibility(View.GONE);
        updateCount();
    }

    /**
     * Must run after the view fields are bound, because every step dereferences them.
     */
    protected void init() {
        updateCount();

        AppUtils.addScaleAnimationOnTouch(allLotsButton, allLotsButton);

        AppUtils.addScaleAnimationOnTouch(myBidsButton, myBidsButton);

        AppUtils.addScaleAnimationOnTouch(savedLotsButton, savedLotsButton);

        // match the other filter buttons' height to the all lots button once it is laid out
        allLotsButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Returns early when the view was destroyed before the first layout pass, since
                // onDestroyView nulls this field.
                if (allLotsButton == null) return;
                // Removed on the first call so the heights are copied once rather than on every
                // layout pass.
                allLotsButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams layoutParams0 = (LinearLayout.LayoutParams) myBidsButton.getLayoutParams();
                layoutParams0.height = allLotsButton.getHeight();
                myBidsButton.setLayoutParams(layoutParams0);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) savedLotsButton.getLayoutParams();
                layoutParams1.height = allLotsButton.getHeight();
                savedLotsButton.setLayoutParams(layoutParams1);
            }
        });

        pagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive instead of recreating them while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions map to the filters in button order: 0 is all lots without expanding, 1
                // is bids, 2 is saved lots.
                switch (position) {
                    case 0:
                        MainLiveAuctionMainBottomSheetFragment.this.selectAllLots(false);
                        break;
                    case 1:
                        MainLiveAuctionMainBottomSheetFragment.this.selectBids();
                        break;
                    case 2:
                        MainLiveAuctionMainBottomSheetFragment.this.selectSavedLots();
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        updateCount();
        updateBottomPinnedLayoutHeight();
    }

    // region List Counter
    private void updateCount() {
        // -1 means no known count, which hides the label.
        int count = -1;
        if(getParentFragment() instanceof LiveAuctionMainFragment){
            allLotsLoaded = ((LiveAuctionMainFragment)getParentFragment()).allLotsForCatalogLoaded;
        }
        switch (bottomSheetContentType) {
            case ALL_LOTS:
                // Zero lot ids is treated the same as not loaded, so an empty catalog shows no
                // counter instead of 0 Lots.
                count = subscriptionService.getLiveAuctionLotIds().size() == 0 ? -1 : subscriptionService.getLiveAuctionLotIds().size();
                break;
            case BIDS:
                // Bid and saved counts are only computed once allLotsLoaded is true; before that
                // they stay -1.
                count = allLotsLoaded ?  getLotsWithBidsForCurrentLiveAuction().size() : -1;
                break;
            case SAVED_LOTS:
                count = allLotsLoaded ? getSavedLotsForCurrentLiveAuction().size() : -1;
                break;
        }
        // Example: a count of 1 gives 1 Lot and a count of 12 gives 12 Lots; the text for -1 is
        // set but hidden by the next line.
        itemCountTextView.setText(count + (count == 1 ? " Lot" : " Lots"));
        itemCountTextView.setVisibility(count == -1 ? View.GONE : View.VISIBLE);
    }

    public void setCatalogRef(String catalogRef) {
        this.catalogRef = catalogRef;
    }
    /**
     * Returns an empty string rather than null when no ref is set.
     */
    public String getCatalogRef() {
        return catalogRef == null ? "" : catalogRef;
    }

    /**
     * Pager adapter with a single page that holds a new all-lots fragment; filtering is announced
     * by broadcasting the content type rather than by swapping pages.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        @Override
        public Fragment getItem(int position) {
            return new LiveAuctionBottomSheetAllLotsFragment_();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
        @Override
        public int getCount() {
            return 1;
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild the page instead of reusing the
            // existing fragment.
            return POSITION_NONE;
        }
    }

    /**
     * Highlights the selected button's background and typeface and dims the others, then notifies
     * LiveAuctionBottomContentTypeChangeRequested subscribers of the new type.
     */
    public void setContentType(BottomSheetContentType type) {
        this.bottomSheetContentType = type;

        allLotsButton.setBackgroundResource(type.equals(BottomSheetContentType.ALL_LOTS)
                ? R.drawable.bg_onyx_border_rounded
                : R.drawable.bg_grey_border_rounded);
        myBidsButton.setBackgroundResource(type.equals(BottomSheetContentType.BIDS)
                ? R.drawable.bg_onyx_border_rounded
                : R.drawable.bg_grey_border_rounded);
        savedLotsButton.setBackgroundResource(type.equals(BottomSheetContentType.SAVED_LOTS)
                ? R.drawable.bg_onyx_border_rounded
                : R.drawable.bg_grey_border_rounded);
        allLotsButton.setTypeface((type.equals(BottomSheetContentType.ALL_LOTS) ? Font.GothamMedium : Font.GothamBook).getTypeface(getContext()));
        myBidsButton.setTypeface((type.equals(BottomSheetContentType.BIDS) ? Font.GothamMedium : Font.GothamBook).getTypeface(getContext()));
        savedLotsText.setTypeface((type.equals(BottomSheetContentType.SAVED_LOTS) ? Font.GothamMedium : Font.GothamBook).getTypeface(getContext()));

        subscriptionService.notifySubscribers(Interfaces.LiveAuctionBottomContentTypeChangeRequested.class, bottomSheetContentType);
    }

    // region Listeners
    @Override
    public void onLiveAuctionLotIdsLoaded(String catalogRef, List<Long> lotIds) {
        // only react to lot ids loaded for this bottom sheet's catalog
        if (catalogRef != null && this.catalogRef != null && this.catalogRef.equals(catalogRef)) {
            updateCount();
            updateBottomPinnedLayoutHeight();
        }
    }

    @Override
    public void onLiveAuctionBottomSheetCollapsed() {
        // A collapsed sheet reverts to all lots without expanding again.
        selectAllLots(false);
    }
    @Override
    public void showBottomSheetRecyclerview(boolean show){
        // Hides the pager by alpha only, so it keeps its layout space while invisible.
        viewPager.setAlpha(show ? 1.0f : 0.0f);
    }
    @Override
    public void onShowBottomSheetTopDividerRequested(boolean show) {
        divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLiveAuctionSavedLotsLoaded(String catalogRef, List<Long> lotIds) {
         // Saved-lot and bid loads refresh the counter for any catalog ref, whereas lot id loads
         // are filtered by catalog.
         updateCount();
    }
    @Override
    public void onLiveAuctionBidsLoaded(String catalogRef, List<Long> lotIds) {
         updateCount();
    }
    @Override
    public void onLiveAuctionLotsLoaded(String catalogRef, List<Long> lotIds) {
        // Sets the flag directly, but updateCount may overwrite it with the parent's own flag.
        allLotsLoaded = true;
        updateCount();
    }

    private void updateBottomPinnedLayoutHeight() {
    }
}
