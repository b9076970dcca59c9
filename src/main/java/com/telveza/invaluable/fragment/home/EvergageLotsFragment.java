/*
 * Shows one section of lots or artists in a two-column staggered grid under a header row.
 * updateRecyclerViewData picks the list from subscriptionService by sectionType, so setSectionType
 * must be called before initialize, since a switch on a null enum throws NullPointerException.
 * Watch and follow taps act at once when logged in. When logged out, they remember the target in
 * lotRefToWatch or artistToFollow, queue the action and open sign-in. onLoginFragmentDetached
 * reverts the row if sign-in closes with no login. A successful follow updates the cached artist
 * lists and notifies ArtistFollowedUpdated subscribers.
 */
package com.telveza.invaluable.fragment.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.api.model.commonmodel.main.ActionSource;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvergageLotsFragment extends BaseFragment implements HomeAdapter.LotClickListener, RecommendedLotViewHolder.OnFavoriteClickListener, Interfaces.WatchLotUpdated, HomeAdapter.ArtistClickListener, Interfaces.LoginFragmentDetached, Interfaces.ArtistFollowedUpdated, Interfaces.FollowArtistAfterLogin {

    /**
     * Must be set before initialize runs, which configures it and fills it.
     */
    protected RecyclerView recyclerView;
    private HomeAdapter adapter;
    /**
     * Used both as the item view cache size and as the pooled-view limit for view type 2.
     */
    private int MAX_ITEMS = 100;
    /**
     * Defaults to OTHER; passed when opening lot details and with the watch calls made from
     * onFavoriteClicked.
     */
    private ActionSource actionSource = ActionSource.OTHER;
    /**
     * Chooses which cached list updateRecyclerViewData shows, and is passed to each artist row.
     */
    private LotsSectionType sectionType;
    /**
     * Set only when a logged-out user taps watch; cleared by onLoginFragmentDetached.
     */
    private String lotRefToWatch;
    /**
     * Set only when a logged-out user taps follow; read by onFollowArtistAfterLogin and cleared by
     * onLoginFragmentDetached.
     */
    private Artist artistToFollow;

    /**
     * Rows in display order: index 0 is the header, then lots, then artists; onWatchLotUpdated
     * uses indexes in this list as adapter positions.
     */
    private final List<HomeAdapter.HomeItemType> viewTypes = new ArrayList<>();



    /**
     * Listeners are attached before the first fill so rows bound from the start report clicks.
     */
    protected void initialize() {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new HomeAdapter(getActivity(),getChildFragmentManager());
        adapter.setLotClickListener(this);
        adapter.setFavoriteClickListener(this);
        adapter.setArtistClickListener(this);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(MAX_ITEMS);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        // Caps pooled views of view type 2 at MAX_ITEMS, on top of the cache of the same size set
        // just above.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(2, MAX_ITEMS);
        recyclerView.setItemAnimator(null);
        // Fills the list for the first time, which needs sectionType already set.
        updateRecyclerViewData();

    }

    protected void close() {
        getActivity().onBackPressed();
    }


    /**
     * Logged in: the lot is watched at once, passing its isEvergageAd flag. Otherwise the ref is
     * kept so onLoginFragmentDetached can revert the row, and the watch is queued for after
     * sign-in.
     */
    @Override
    public void onLotFavorited(Lot lot, boolean isAdded, LotsSectionType sectionType) {
        if (prefs.isLoggedIn().get()) {
            pendingActionService.watchLot(null, lot.getLotRef(), isAdded,false,lot.isEvergageAd,false,null);
        } else {
            lotRefToWatch = lot.getLotRef();
            pendingActionService.queueWatchLot(null,lot.getLotRef(), isAdded);
            ((BaseActivity) getActivity()).showSSOScreen();
        }
    }


    /**
     * The current lot is stored before navigating. The analytics event depends on the sectionType
     * argument, not the field, and sections with no case here, such as NEW_ITEMS, log nothing.
     */
    @Override
    public void onLotClicked(Lot lot, LotsSectionType sectionType) {
        subscriptionService.setCurrentLot(lot);
        ((BaseActivity) getActivity()).showLotDetailFromSearchScreen(lot, actionSource);

        switch (sectionType) {
            case RECOMMENDED_ITEMS:
                fireBaseAnalyticsService.trackEvent("recommended_lot_clicked", getLotBundle(lot));
                break;
            case DISCOVER_PREMIUM_LOTS:
                fireBaseAnalyticsService.trackEvent("discover_premium_lot_clicked", getLotBundle(lot));
                break;
            case NEW_FROM_PREMIER_SELLER:
                fireBaseAnalyticsService.trackEvent("new_from_premier_seller_lot_clicked", getLotBundle(lot));
                break;
            case NEW_ON_INVALUABLE:
                fireBaseAnalyticsService.trackEvent("new_on_inv_lot_clicked", getLotBundle(lot));
                break;
        }
    }

    @Override
    public void onViewAllLotsClicked(LotsSectionType sectionType, String sectionName, String sectionRef) {

    }


    /**
     * Same flow as onLotFavorited but carries actionSource; getOr(false) treats an unset login
     * state as logged out.
     */
    @Override
    public void onFavoriteClicked(String lotRef, boolean isAdded) {
        if (prefs.isLoggedIn().getOr(false)) {
            pendingActionService.watchLot(actionSource,lotRef, isAdded);
        } else {
            lotRefToWatch = lotRef;
            pendingActionService.queueWatchLot(actionSource, lotRef, isAdded);
            ((BaseActivity) getActivity()).showSSOScreen();
        }
    }

    /**
     * Scans every row and updates each lot row whose ref matches ignoring case, so duplicates are
     * all changed. indexOf returns the first equal row, which here is the row just matched.
     */
    @Override
    public void onWatchLotUpdated(String lotRef, boolean newWatchValue) {
        for (HomeAdapter.HomeItemType homeItemType : viewTypes) {
            if (homeItemType instanceof HomeAdapter.RecommendedLotType) {
                HomeAdapter.RecommendedLotType recommendedLotType = (HomeAdapter.RecommendedLotType) homeItemType;
                if (recommendedLotType.getItem() != null && recommendedLotType.getItem().getLotRef().equalsIgnoreCase(lotRef)) {
                    recommendedLotType.getItem().lotStatus.watchingLot = newWatchValue;
                    adapter.notifyItemChanged(viewTypes.indexOf(homeItemType));
                }
            }
        }
    }

    /**
     * A null artist is ignored: no event is logged and no page is opened.
     */
    @Override
    public void onArtistClicked(Artist selectedArtist, LotsSectionType sectionType) {
        if (selectedArtist != null) {
            Bundle bundle = new Bundle();
            bundle.putString("artist", selectedArtist.getDisplayName());
            bundle.putString("artist_ref", selectedArtist.getArtistRef());
            fireBaseAnalyticsService.trackEvent("artist_searchscreen_clicked", bundle);
            ((BaseActivity) getActivity()).showArtistPage(selectedArtist);
        }
    }

    /**
     * Runs when sign-in closes. If the user is still logged out, the row that was tapped is set
     * back to not watched or not followed. For example, tapping watch on lot A while logged out
     * and then backing out sets A's watchingLot to false. Both pending fields are then cleared in
     * every case, so a second call does nothing.
     */
    @Override
    public void onLoginFragmentDetached() {
        if (lotRefToWatch != null && !prefs.isLoggedIn().get()) {
            onWatchLotUpdated(lotRefToWatch, false);
        }
        if (artistToFollow != null && !prefs.isLoggedIn().get()) {
            onArtistFollowed(artistToFollow.getArtistRef(), false);
        }
        artistToFollow = null;
        lotRefToWatch = null;
    }

    /**
     * When logged out, the follow is queued without the artist; the artist is kept in
     * artistToFollow for onFollowArtistAfterLogin, which always follows with true whatever isAdded
     * was.
     */
    @Override
    public void onArtistFollowButtonClicked(Artist artist, boolean isAdded) {
        if (prefs.isLoggedIn().get()) {
            followArtist(artist, isAdded);
        } else {
            artistToFollow = artist;
            pendingActionService.queueFollowArtist();
            ((BaseActivity) getActivity()).showSSOScreen();
        }
    }

    @Override
    public void onFollowArtistAfterLogin() {
        // Follow the artist chosen before login.
        followArtist(artistToFollow, true);
    }

    /**
     * Sets the flag on the cached in-demand artist, then rebuilds the whole list rather than one
     * row, so follow state is read again from the subscription service lists.
     */
    @Override
    public void onArtistFollowed(String artistRef, boolean follow) {
        // Only the in-demand list is touched here; followArtist's success path updates the
        // noteworthy list as well.
        AppUtils.updateArtistFollowed(subscriptionService.getInDemandArtists(), artistRef, follow);
        updateRecyclerViewData();
    }

    /**
     * A null artist returns before any analytics or network call. Cached lists change only in
     * onSuccess, so a failed request leaves them as they were.
     */
    private void followArtist(final Artist artist, final boolean follow) {
        if (null == artist) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("artist", artist.getDisplayName());
        params.putString("artist_ref", artist.getArtistRef());
        fireBaseAnalyticsService.trackEvent((follow ? "follow_artist_search" : "unfollow_artist_search"), params);

        asyncService.followArtists(new ArrayList<>(Arrays.asList(artist.getArtistRef())), follow, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                AppUtils.updateArtistFollowed(subscriptionService.getNoteworthyArtists(), artist.getArtistRef(), follow);
                AppUtils.updateArtistFollowed(subscriptionService.getInDemandArtists(), artist.getArtistRef(), follow);
                // Tells ArtistFollowedUpdated subscribers, which the fragment can receive through
                // onArtistFollowed to rebuild its rows.
                subscriptionService.notifySubscribers(Interfaces.ArtistFollowedUpdated.class, artist.getArtistRef(), follow);
            }

        });
    }

    /**
     * Rebuilds every row from the cached lists and keeps the scroll position by saving the layout
     * manager state before the rebuild and restoring it after. The header row is always added. For
     * example, RECOMMENDED_ITEMS with three lots gives four rows: the header at 0 and the lots at
     * 1 to 3. A section type with no case here, such as SAVED_LOTS, leaves the title "" and both
     * lists empty, so only the header is shown.
     */
    protected void updateRecyclerViewData() {
        Parcelable state = null;
        if (recyclerView != null) {
            state = recyclerView.getLayoutManager().onSaveInstanceState();
        }

        viewTypes.clear();

        String title = "";
        List<Lot> lots = new ArrayList<>();
        List<Artist>artists = new ArrayList<>();
        switch (sectionType) {
            case NEW_FROM_PREMIER_SELLER:
                title = getString(R.string.new_from_premier_sellers);
                lots = subscriptionService.getNewFromPremierSellers();
                break;
            case NEW_ON_INVALUABLE:
                title = getString(R.string.new_and_interesting_finds);
                lots = subscriptionService.getNewOnInvaluableLots();
                break;
            case RECOMMENDED_ITEMS:
                title = getString(R.string.recommended_items);
                lots = subscriptionService.getRecommendedLots();
                break;
            case DISCOVER_PREMIUM_LOTS:
                title =getString(R.string.discover_premium_lots);
                lots = subscriptionService.getDiscoverPremiumLots();
                break;
            case NEW_ITEMS:
                title =getString(R.string.new_items);
                lots = subscriptionService.getNewItemsLots();
                break;
            case IN_DEMAND_ARTISTS:
                title = getString(R.string.in_demand_artists);
                artists = subscriptionService.getInDemandArtists();
        }
        viewTypes.add(new HomeAdapter.DynamicHeaderType(title));
        if (!lots.isEmpty()) {
            for (Lot lot : lots) {
                // Sets the flag on the lot objects returned by subscriptionService, and
                // onLotFavorited later passes that flag to watchLot.
                lot.isEvergageAd = true;
                viewTypes.add(new HomeAdapter.RecommendedLotType(lot, true));
            }
        }
        if (!artists.isEmpty()) {
            for (Artist artist : artists) {
                viewTypes.add(new HomeAdapter.EvergageArtistType(artist, sectionType));
            }
        }
        adapter.setViewTypes(viewTypes);
        recyclerView.setVisibility(View.VISIBLE);
        // Restored after setViewTypes so the saved position applies to the new rows.
        recyclerView.getLayoutManager().onRestoreInstanceState(state);
    }

    /**
     * Must be called before initialize, since the first fill switches on this value.
     */
    public void setSectionType(LotsSectionType sectionType) {
        this.sectionType = sectionType;
    }

    public void setActionSource(ActionSource actionSource) {
        this.actionSource = actionSource;
    }
}
