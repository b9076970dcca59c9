/*
 * Binds a home-screen carousel whose pages are ad slides followed by featured auction slides, and
 * advances it on a timer. bindItem reads the ad list, the featured auctions and the saved page
 * from the subscription service, builds a SectionsPagerAdapter, restores the saved page and posts
 * the first 5-second tick on the Handler. The inner adapter reads the holder's
 * numOfBroadStreetAds, broadStreetAds, shouldTrackImpressionOnFirstLoad and viewPager fields, so
 * bindItem sets them before it attaches the adapter. Dragging cancels the pending tick, a return
 * to idle schedules a new one, and the play/pause button flips the service's pause flag and
 * reschedules after one second.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.broadstreet.BroadStreetAd;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.featured.BroadStreetImageViewFragment_;
import com.telveza.invaluable.fragment.home.featured.FeaturedItemFragment_;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.util.ConversionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FeaturedAuctionsViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    protected TabLayout tabLayout;
    @NonNull
    protected ViewPager viewPager;
    @NonNull
    private ImageView playPauseImageView;
    @NonNull
    private Handler slideShowHandler;
    @NonNull
    private Runnable slideShowRunnable;
    @Nullable
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TextView viewAllTextView;
    /**
     * Always zero, so it adds no pages to getCount.
     */
    private final int UPCOMING_AUCTION_PAGE_COUNT = 0;
    /**
     * Set in bindItem from the service's ad list; pages below this count are ads, and every later
     * page is a featured item shifted down by it.
     */
    private int numOfBroadStreetAds = 0;
    @Nullable
    private InvaluableSubscriptionService subscriptionService;
    @Nullable
    private WeakReference<HomeAdapter.ViewAllUpcomingAuctionsListener> viewAllUpcomingAuctionsListenerWeakReference;
    @NonNull
    private List<BroadStreetAd> broadStreetAds = new ArrayList<>();
    /**
     * Read and then cleared by the first ad page getItem builds, so only that one fragment can
     * receive a true flag per bind.
     */
    private boolean shouldTrackImpressionOnFirstLoad = true;

    public FeaturedAuctionsViewHolder(@NonNull View itemView) {
        super(itemView);
        // The same service object supplies ads, featured auctions, the slideshow flags and the
        // saved pager position; every later step reads it.
        subscriptionService = InvaluableSubscriptionService_.getInstance_(itemView.getContext());
        viewAllTextView = itemView.findViewById(R.id.view_all);
        tabLayout = itemView.findViewById(R.id.tab_layout);
        viewPager = itemView.findViewById(R.id.pager);
        playPauseImageView = itemView.findViewById(R.id.play_pause_image);
        // A no-argument Handler uses the Looper of the thread running this constructor, so the
        // slideshow runnable is delivered on that thread.
        slideShowHandler = new Handler();
        // Each tick moves at most one page and never posts itself again; the next tick comes from
        // the scroll-state listener set in bindItem, which calls runHandler once the page change
        // settles to idle.
        slideShowRunnable = () -> {
            boolean doSlideShow = subscriptionService.isDoSlideShow();
            boolean userPausedSlideShow = subscriptionService.isUserPausedSlideShow();
            // The tick does nothing while the service turns slideshows off, the user has paused,
            // or no adapter is set, and nothing is reposted from here in that case.
            if (doSlideShow && !userPausedSlideShow && viewPager.getAdapter() != null) {
                // Advance to the next slide, otherwise wrap back to the first one
                if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                    // With 5 pages this steps 0→1→2→3→4. From page 4 the next tick returns to
                    // 0.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                }
                // Reached on the last page, or when the adapter reports no pages.
                viewPager.setCurrentItem(0);
            }
        };
    }

    public void bindItem(@NonNull final HomeAdapter.ViewAllUpcomingAuctionsListener viewAllUpcomingAuctionsListener, FragmentManager fragmentManager,
                         @Nullable List<Catalog> featuredItems, boolean shouldTrackImpressionOnFirstLoad, boolean isHomePage) {
        // Binding is skipped when featuredItems is null; the pager's pages come from
        // subscriptionService.getFeaturedAuctions(), not from this list.
        if (featuredItems != null && itemView != null) {
            // Set to weak
            viewAllUpcomingAuctionsListenerWeakReference = new WeakReference<>(viewAllUpcomingAuctionsListener);
            viewAllTextView.setOnClickListener(v -> {
                if (viewAllUpcomingAuctionsListenerWeakReference != null && viewAllUpcomingAuctionsListenerWeakReference.get() != null) {
                    viewAllUpcomingAuctionsListenerWeakReference.get().onViewAllUpcomingAuctions();
                }
            });

            // Stored before the adapter is built, because getItem reads it when it creates the
            // first ad page.
            this.shouldTrackImpressionOnFirstLoad = shouldTrackImpressionOnFirstLoad;
            // The count and the list are read in two separate calls, and getItem checks a position
            // against both of them.
            numOfBroadStreetAds = subscriptionService.getBroadStreetAds().size();
            broadStreetAds = subscriptionService.getBroadStreetAds();
            SectionsPagerAdapter adapter = new SectionsPagerAdapter(fragmentManager, subscriptionService.getFeaturedAuctions(), isHomePage);
            viewPager.setAdapter(adapter);
            viewPager.setVisibility(View.VISIBLE);
            // Keeps up to 20 pages on each side of the current one created, so slides are not
            // rebuilt as the slideshow cycles through them.
            viewPager.setOffscreenPageLimit(20);
            // A rebind removes the previous listener first, so an older one cannot keep saving
            // positions or scheduling ticks.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Saves the page in the service, so the next bindItem reopens the carousel on
                    // it.
                    subscriptionService.setViewPagerLastPosition(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // Dragging cancels the pending tick so the page does not jump while held; idle
                    // posts a new 5-second tick, and this is also how the automatic slideshow
                    // continues after each timed page change.
                    if (slideShowHandler != null && slideShowRunnable != null) {
                        if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                            slideShowHandler.removeCallbacks(slideShowRunnable);
                        } else if (i == ViewPager.SCROLL_STATE_IDLE) {
                            runHandler();
                        }
                    }
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);

            // Notify data set changed to make sure the viewpager updates
            adapter.notifyDataSetChanged();

            if (subscriptionService != null) {
                // Restores the page saved by onPageSelected; ViewPager clamps a position past the
                // end to the last page.
                viewPager.setCurrentItem(subscriptionService.getViewPagerLastPosition());
            } else {
                viewPager.setCurrentItem(0);
            }

            if (slideShowHandler != null && slideShowRunnable != null) {
                // Starts the first tick; runHandler drops any pending one, so a rebind does not
                // stack timers.
                runHandler();
            }

            setPlayPauseImage();
            playPauseImageView.setOnClickListener(v -> {
                // The pause flag lives in the service, and the slideshow runnable checks that same
                // flag.
                subscriptionService.setUserPausedSlideShow(!subscriptionService.isUserPausedSlideShow());
                setPlayPauseImage();
                // After resuming, the carousel advances about one second later; after pausing, the
                // tick finds the flag set and does nothing.
                runHandlerAlmostImmediately();
            });

            // Makes one tab per page to act as indicator dots, and the true flag refreshes them
            // when the adapter's data changes.
            tabLayout.setupWithViewPager(viewPager, true);
            // The tab views sit inside the TabLayout's first child; returning true from every
            // touch makes the dots display-only, so pages change only by swipe or by the timer.
            if (tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    linearLayout.getChildAt(i).setOnTouchListener((view, motionEvent) -> true);
                }
            }
        }
    }

    private void setPlayPauseImage() {
        // While paused, the play icon gets no padding; while running, the pause icon gets 4dp of
        // padding on each side.
        final int padding = (int) ConversionUtils.dpToPx(subscriptionService.isUserPausedSlideShow() ? 0f : 4);
        playPauseImageView.setPadding(padding, padding, padding, padding);

        playPauseImageView.setImageResource(subscriptionService.isUserPausedSlideShow() ? R.drawable.ic_accessibility_play :
                R.drawable.ic_accessibility_pause);
        // The description names the action a tap will take, play or pause, not the current state.
        playPauseImageView.setContentDescription(subscriptionService.isUserPausedSlideShow() ?
                playPauseImageView.getContext().getString(R.string.accessibility_play_carousel) :
                playPauseImageView.getContext().getString(R.string.accessibility_pause_carousel));
    }

    /**
     * Like runHandler, it cancels any pending tick first, so at most one tick is ever queued.
     */
    private void runHandlerAlmostImmediately() {
        slideShowHandler.removeCallbacks(slideShowRunnable);
        slideShowHandler.postDelayed(slideShowRunnable, 1000);
    }

    private void runHandler() {
        slideShowHandler.removeCallbacks(slideShowRunnable);
        slideShowHandler.postDelayed(slideShowRunnable, 5000);
    }

    @Nullable
    public InvaluableSubscriptionService getSubscriptionService() {
        return subscriptionService;
    }

    /**
     * A non-static inner class, so it can read the holder's ad fields and pager at the moment the
     * pager asks for a page.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        @Nullable
        private List<Catalog> featuredItems;
        private boolean isHomePage;

        public SectionsPagerAdapter(@NonNull FragmentManager fm, @Nullable List<Catalog> featuredItems, boolean isHomePage) {
            super(fm);
            this.featuredItems = featuredItems;
            this.isHomePage = isHomePage;
        }

        @Override
        public Fragment getItem(int position) {
            // Example: with 2 ads and 3 featured items, getCount returns 5, pages 0 and 1 are ads,
            // and page 4 becomes featuredItems.get(4 - 2), the third item.
            if (position >= 0 && position < numOfBroadStreetAds &&
                    position < broadStreetAds.size()) {
                BroadStreetImageViewFragment_ broadStreetImageViewFragment = new BroadStreetImageViewFragment_();
                broadStreetImageViewFragment.setHomePage(isHomePage);
                // The flag is true only for an ad on the pager's current page while the holder
                // flag is still set, and it is cleared after the first ad page either way.
                broadStreetImageViewFragment.setShouldTrackImpressionOnFirstLoad(shouldTrackImpressionOnFirstLoad && position == viewPager.getCurrentItem());
                shouldTrackImpressionOnFirstLoad = false;

                try {
                    broadStreetImageViewFragment.setBroadStreetAd(broadStreetAds.get(position));
                } catch (IndexOutOfBoundsException ex) {
                    // The fragment is shown without an ad
                }

                return broadStreetImageViewFragment;
            } else {
                FeaturedItemFragment_ fragment = new FeaturedItemFragment_();
                // Subtracting the ad count maps the first page after the ads to index 0 of the
                // featured list.
                fragment.setItem(featuredItems.get(position - numOfBroadStreetAds));
                return fragment;
            }
        }

        @Override
        public int getCount() {
            // Featured items plus the always-zero extra count plus the ads.
            return featuredItems.size() + UPCOMING_AUCTION_PAGE_COUNT + numOfBroadStreetAds;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Empty titles keep the indicator tabs free of text.
            return "";
        }
    }
}
