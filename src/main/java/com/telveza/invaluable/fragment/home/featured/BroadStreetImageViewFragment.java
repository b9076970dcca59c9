/*
 * Shows one ad image in a fragment and reports its views and clicks to Firebase, Heap and
 * Evergage. The setters supply the ad, the home-page flag and the first-load tracking flag before
 * the view is built. initialize then loads the image with Glide, or shows a placeholder when no ad
 * was set, and copies the ad's catalog into currentCatalog. Impressions are sent from initialize
 * once when asked, and again each time the fragment becomes visible. A click stores the catalog
 * and opens the catalog screen.
 */
package com.telveza.invaluable.fragment.home.featured;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.evergage.android.Evergage;
import com.evergage.android.Screen;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.broadstreet.BroadStreetAd;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;

public class BroadStreetImageViewFragment extends BaseFragment {

    /**
     * The subclass binds this after each view is created, and both initialize and the click
     * handler work on it.
     */
    protected ImageView openXImageView;

    private BroadStreetAd broadStreetAd;
    private boolean isHomePage;
    private Catalog currentCatalog;
    /**
     * One-shot flag that is cleared after the first impression, so later image reloads are not
     * counted again; visibility changes still report through setUserVisibleHint.
     */
    private boolean shouldTrackImpressionOnFirstLoad = false;

    /**
     * Does nothing until initialize has taken a catalog from the ad, so taps on the placeholder
     * are ignored. The catalog is stored in the subscription service before the screen switch.
     */
    protected void imageClicked() {
        if (getActivity() != null && getActivity() instanceof MainActivity && currentCatalog != null) {
            fireBaseAnalyticsService.trackEvent("broad_street_ad_clicks",
                    getCatalogBundle(currentCatalog));
            AppUtils.trackHeap(getActivity(),
                    isHomePage ? "INV Android Home Broadstreet ad click" : "INV Android Discover Broadstreet ad click",
                    broadStreetAd.getParametersToTrack());
            Screen screen = Evergage.getInstance().getScreenForActivity(getActivity());
            if (screen != null) {
                screen.trackAction("Ad - Android Carousel");
            }
            subscriptionService.setCurrentCatalog(currentCatalog);
            ((MainActivity) getActivity()).showCatalogScreen();
        }
    }

    protected void initialize() {
        if (broadStreetAd != null) {
            // Glide skips its memory cache for this request, so every call to initialize reloads
            // the image rather than reusing a cached bitmap.
            Glide.with(getContext()).load(broadStreetAd.getImageUrl())
                    .skipMemoryCache(true)
                    .centerCrop()
                    .priority(Priority.IMMEDIATE)
                    .into(openXImageView);
            currentCatalog = broadStreetAd.getCatalog();
            if (shouldTrackImpressionOnFirstLoad) {
                trackImpression();
                shouldTrackImpressionOnFirstLoad = false;
            }
        } else {
            openXImageView.setImageResource(R.drawable.ic_icon_placeholder);
        }
    }

    public void setHomePage(boolean homePage) {
        this.isHomePage = homePage;
    }

    public void setBroadStreetAd(BroadStreetAd broadStreetAd) {
        this.broadStreetAd = broadStreetAd;
    }

    public void setShouldTrackImpressionOnFirstLoad(boolean shouldTrackImpressionOnFirstLoad) {
        this.shouldTrackImpressionOnFirstLoad = shouldTrackImpressionOnFirstLoad;
    }

    /**
     * The two services are guarded separately. Before initialize runs, currentCatalog is still
     * null, so only the Heap event is sent, and only if an ad is already set.
     */
    private void trackImpression() {
        if (fireBaseAnalyticsService != null && currentCatalog != null) {
            fireBaseAnalyticsService.trackEvent("broad_street_ad_impressions",
                    getCatalogBundle(currentCatalog));
        }
        if (broadStreetAd != null) {
            AppUtils.trackHeap(getActivity(),
                    isHomePage ? "INV Android Home Broadstreet ad view" : "INV Android Discover Broadstreet ad view",
                    broadStreetAd.getParametersToTrack());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        HeapInternal.capture_androidx_fragment_app_Fragment_setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Fires on every change to visible, so paging back to this ad counts another impression.
        if (isVisibleToUser) {
            trackImpression();
        }
    }
}
