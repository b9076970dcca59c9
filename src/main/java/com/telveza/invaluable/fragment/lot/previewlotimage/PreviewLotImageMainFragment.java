/*
 * Shows a list of lot images as a swipeable full-screen pager with a page indicator, with one
 * child page fragment per image. Callers fill the image list with setImages and the start page
 * with setPosition. Once the views are bound, initViews builds the adapter over that same list and
 * moves to the start page. A page-change listener keeps position in step with swipes, and onDetach
 * hands the last selected page to the swipe listener. A request to disable pull-to-refresh is
 * turned into locking the pager's swiping.
 */
package com.telveza.invaluable.fragment.lot.previewlotimage;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.InvaluableImage;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.custominterface.ViewPagerPageChangedListener;
import com.telveza.invaluable.widget.pagerwithindicator.ViewPagerWithIndicatorLayout;
import com.telveza.invaluable.widget.viewpager.CustomSpeedViewPager;

import java.util.ArrayList;
import java.util.List;

public class PreviewLotImageMainFragment extends BaseFragment implements Interfaces.DisablePullToRefresh {


    /**
     * The adapter holds this same list, so it is only cleared and refilled, never replaced, and
     * the adapter sees each change without being rebuilt.
     */
    private final List<InvaluableImage> lotImages = new ArrayList<>();

    protected ViewPagerWithIndicatorLayout viewPagerWithIndicatorLayout;

    protected CustomSpeedViewPager viewPager;


    private SectionsPagerAdapter adapter;

    /**
     * Leaves through the activity's back handling, skipped when the fragment has no activity or
     * the activity is already finishing.
     */
    protected void close() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    protected void initViews() {
        AppUtils.setEdgeGlowColor(viewPager, getColor(R.color.md_grey_800));
        // A new adapter is made each time the views are bound, and it reads whatever lotImages
        // holds at that moment.
        adapter = new SectionsPagerAdapter(getChildFragmentManager(), lotImages);
        viewPager.setOffscreenPageLimit(2);
        viewPagerWithIndicatorLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewPagerWithIndicatorLayout.setIndicatorTintColorScheme(ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.white));
        if (lotImages != null) {
            // Keeps every page's fragment alive, so swiping back never reloads an image; with 5
            // images the limit becomes 5.
            viewPager.setOffscreenPageLimit(lotImages.size());
        }
        // An out-of-range start page is ignored and the pager stays on page 0: with 3 images, a
        // position of 3 or -1 is skipped, and with no images nothing is selected.
        if (position >= 0 && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position);
        }
        // remember the selected page so it can be reported when the fragment detaches
        HeapInternal.instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(viewPager, new ViewPagerPageChangedListener() {
            @Override
            public void onPageSelected(int _position) {
                super.onPageSelected(_position);
                PreviewLotImageMainFragment.this.position = _position;
            }
        });
    }

    /**
     * Works before or after the views exist: before, the adapter is still null and initViews later
     * reads the filled list; after, the adapter is told to refresh. A null argument throws from
     * addAll.
     */
    public void setImages(List<InvaluableImage> images) {
        this.lotImages.clear();
        this.lotImages.addAll(images);
        if (lotImages != null && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the page to open first, and later the page last selected; it is not range-checked
     * until initViews.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    private OnImageSwipedListener imageSwipedListener;

    /**
     * Reports the last selected page once and then drops the listener, so a later detach reports
     * nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (imageSwipedListener != null) {
            imageSwipedListener.onImageSwipedListener(position);
        }
        imageSwipedListener = null;
    }

    public interface OnImageSwipedListener {
        public void onImageSwipedListener(int position);
    }

    /**
     * Its pages come from the list passed in, which is the fragment's own lotImages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private List<InvaluableImage> lotImages;

        public SectionsPagerAdapter(FragmentManager fm, List<InvaluableImage> lotImages) {
            super(fm);
            this.lotImages = lotImages;
        }


        /**
         * Each page gets a new image fragment set to that image's large URL; an index past the end
         * of the list yields a page with no URL.
         */
        @Override
        public Fragment getItem(int position) {
            PreviewLotImageViewFragment_ previewLotImageViewFragment = new PreviewLotImageViewFragment_();
            if (lotImages != null && position < lotImages.size()) {
                previewLotImageViewFragment.setImageUrl(lotImages.get(position).getLargeURL());
            }
            return previewLotImageViewFragment;
        }

        @Override
        public int getCount() {
            if (lotImages != null) {
                return lotImages.size();
            }
            return 0;
        }

        /**
         * Every page has an empty title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Needs the views to be bound, since viewPager is dereferenced here; true locks swiping and
     * false unlocks it.
     */
    @Override
    public void onDisablePullToRefreshRequested(boolean shouldDisable) {
        viewPager.setSwipeEnabled(!shouldDisable);
    }
}
