/*
 * Shows one artist: a collapsing header with the artist's name, available-works count and follow
 * button, above a one-page pager that holds the artist's items. init() needs the artist set
 * through setArtist beforehand and the view fields bound. It wires the pager and header, then
 * requests the bio and the follow state and records the search date. Follow state lives in
 * isArtistFollowed and is changed by followArtist(boolean), which calls the API when logged in and
 * otherwise queues the action and opens sign-in. Login, follow-after-login, works-count and
 * bottom-navigation events arrive through the listener interfaces, and onDetach may reopen search
 * with the keyword that led here.
 */
package com.telveza.invaluable.fragment.artist;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.request.LastSearchedDate;
import com.telveza.invaluable.api.model.response.artist.ArtistBio;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.artist.items.ArtistItemsFragment_;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ArtistFragment extends BaseFragment implements Interfaces.ArtistAvailableWorksUpdated,
        Interfaces.UserLoginChanged, Interfaces.FollowArtistAfterLogin, Interfaces.BottomNavigationItemClicked {

    /**
     * Must be set before init() runs; init, the follow check and onArtistAvailableWorksUpdated
     * call getArtistRef on it without a null check.
     */
    private Artist artist;
    /**
     * Keyword reopened in the search screen on detach; null or empty means nothing is reopened.
     */
    private String keywordUsedToSearchArtist;

    protected TabLayout tabLayout;

    protected ViewPager viewPager;

    protected AppBarLayout appBarLayout;

    protected CollapsingToolbarLayout collapsingToolbarLayout;

    protected TextView title;

    protected LinearLayout topContentLayout;

    protected TextView artistNameTextView;

    protected TextView availableWorksTextView;

    protected View followButton;

    protected FrameLayout followButtonContainer;

    protected TextView followTextView;

    protected ImageView followIcon;

    protected ProgressBar progressBar;

    /**
     * Loaded asynchronously in init(); sharing and the name labels wait until it is non-null.
     */
    private ArtistBio artistBio;

    /**
     * Follow state as drawn by updateFollowedButton; it stays false until the server answers.
     */
    private boolean isArtistFollowed = false;

    /**
     * Login state captured in init(); onResume compares against it to notice a login that happened
     * while the user was away.
     */
    private boolean userLoggedIn;

    protected void followArtist() {
        // A logged-out tap always asks to follow, because followArtist(true) then queues the
        // follow and opens sign-in; a logged-in tap toggles the current state.
        if (!prefs.isLoggedIn().get()) {
            followArtist(true);
        } else {
            followArtist(!isArtistFollowed);
        }
    }

    protected void shareArtist() {
        // Does nothing until the bio has loaded, since the share text is built from it.
        if (artistBio != null) {
            fireBaseAnalyticsService.trackEvent("artist_share", new Bundle());
            share();
        }
    }

    protected void dismiss() {
        getActivity().onBackPressed();
    }

    protected void init() {
        setupViewPager(viewPager);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The compact title shows once the header has collapsed to within 50dp of its full
            // scroll range. For example, with a 400px range and 50dp worth 150px, an offset of
            // -250 gives 150 + 250 = 400 ≥ 400 and shows the title, while -200 gives 350 and keeps
            // the large header.
            float topContentPaddingTop = ConversionUtils.dpToPx(50);
            float displayLayoutHeight = topContentPaddingTop + Math.abs(verticalOffset);
            float totalAppBarHeight = appBarLayout.getTotalScrollRange();
            boolean areBothTitleVisible = displayLayoutHeight >= totalAppBarHeight;

            title.setVisibility(areBothTitleVisible ? View.VISIBLE : View.GONE);
            // The large header becomes INVISIBLE rather than GONE, so it keeps its space in the
            // layout while hidden.
            topContentLayout.setVisibility(areBothTitleVisible ? View.INVISIBLE : View.VISIBLE);
        });
        AppUtils.changeTabsFont(getActivity(), tabLayout);
        userLoggedIn = prefs.isLoggedIn().getOr(false);
        checkIfArtistIsFollowed();

        AppUtils.addScaleAnimationOnTouch(followButton, followButtonContainer);

        // When the bio arrives it fills the name labels; a response that is not an ArtistBio is
        // ignored.
        asyncService.getArtistBio(artist.getArtistRef(), new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (responseObject != null && responseObject instanceof ArtistBio) {
                    artistBio = (ArtistBio) responseObject;
                    updateData();
                }
            }
        });

        // Records that this artist was viewed; no callback is passed, so no result is reported
        // back.
        asyncService.setLastSearchedDate(new LastSearchedDate("artist", artist.getArtistRef()), null);
        fireBaseAnalyticsService.trackEvent("artist_page_open", new Bundle());
    }

    private void updateData() {
        if (artistBio != null) {
            // title is null once the view is destroyed, so a bio that arrives late leaves the
            // labels alone.
            if (title != null) {
                HeapInternal.suppress_android_widget_TextView_setText(title, artistBio.getDisplayName());
                HeapInternal.suppress_android_widget_TextView_setText(artistNameTextView, artistBio.getDisplayName());
            }
        }
    }

    private void checkIfArtistIsFollowed() {
        // Follow state is fetched only when logged in; otherwise isArtistFollowed keeps its
        // current value.
        if (prefs.isLoggedIn().get()) {
            asyncService.isArtistFollowed(artist.getArtistRef(), new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    // The answer is dropped if the fragment has left its activity or the activity
                    // is finishing, because updateFollowedButton touches views and resources.
                    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                        if (responseObject != null && responseObject instanceof Boolean) {
                            isArtistFollowed = (Boolean) responseObject;
                            updateFollowedButton();
                        }
                    }
                }
            });
        }
    }

    private void share() {
        if (artistBio != null) {
            // The message reads name, the dates in parentheses, a blank line, then the share link.
            AppUtils.shareHyperLink(getContext(), "Check out this artist on Invaluable"
                    , String.format("%s (%s)\n\n%s", artistBio.getDisplayName(),
                            artistBio.getDates(), artistBio.getShareLink()));
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // A count of 1 gives a single page of artist items.
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), 1);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void updateFollowedButton() {
        // Text and icon are both taken from isArtistFollowed, so set that field before calling.
        HeapInternal.suppress_android_widget_TextView_setText(followTextView,
                getString(isArtistFollowed ? R.string.following_artist : R.string.follow_artist));
        followIcon.setImageResource(isArtistFollowed ? R.drawable.ic_following_seller : R.drawable.ic_follow_seller);
    }

    public void followArtist(boolean follow) {
        // Without an artist there is nothing to follow or to queue.
        if (artist == null) return;
        if (prefs.isLoggedIn().getOr(false)) {
            Bundle bundle = new Bundle();
            bundle.putString("artist", artist.getDisplayName());
            bundle.putString("artist_ref", artist.getArtistRef());
            fireBaseAnalyticsService.trackEvent(follow ? "follow_artist" : "unfollow_artist", bundle);
            // Captured so onError can restore the state from before this request.
            final boolean wasArtistFollowed = isArtistFollowed;
            // The API takes a list, so the single artist ref is wrapped in a mutable one.
            asyncService.followArtists(new ArrayList<>(Arrays.asList(artist.getArtistRef()))
                    , follow, new ApiCallback() {

                        @Override
                        public void onSuccess(Object responseObject) {
                            isArtistFollowed = follow;
                            // The cached noteworthy and in-demand lists are updated and
                            // subscribers are notified, so other screens can show the new state
                            // without reloading.
                            AppUtils.updateArtistFollowed(subscriptionService.getNoteworthyArtists()
                                    , artist.getArtistRef(), follow);
                            AppUtils.updateArtistFollowed(subscriptionService.getInDemandArtists()
                                    , artist.getArtistRef(), follow);
                            subscriptionService.notifySubscribers(Interfaces.ArtistFollowedUpdated.class
                                    , artist.getArtistRef(), follow);
                            if (follow) {
                                // Only follows are sent to this tracking event; unfollows are not.
                                AppUtils.trackHeap(getActivity(), "INV Android Follow Artist Tracking", new HashMap<>());
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            // After any failure the button shows the state it showed before the
                            // request.
                            isArtistFollowed = wasArtistFollowed;
                            fireBaseAnalyticsService.trackEvent("follow_artist_error", new Bundle());
                            AppUtils.showAlert(getActivity(), "", "Something went wrong when "
                                    + (follow ? "following" : "unfollowing") + " this artist. Please try again later.");
                        }

                        @Override
                        public void onBackgroundFinished() {
                            // Redraws only while the fragment is attached, since the request may
                            // finish after the user has left this screen.
                            if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                                updateFollowedButton();
                            }
                        }
                    });
        } else {
            // Logged out: the follow is queued and sign-in is shown; onFollowArtistAfterLogin
            // re-enters this method with follow set to true.
            pendingActionService.queueFollowArtist();
            ((BaseActivity) getActivity()).showSSOScreen();
        }
    }

    public void expandCollapsingToolbar() {
        appBarLayout.setExpanded(true, true);
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }

    public void setKeywordUsedToSearchArtist(String keywordUsedToSearchArtist) {
        this.keywordUsedToSearchArtist = keywordUsedToSearchArtist;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Number of pages; getItem ignores the position, so every page would show the same
         * artist's items.
         */
        int numOfTabs;

        public ViewPagerAdapter(FragmentManager fragmentManager, int counter) {
            // Only the visible page is moved to the resumed state.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            numOfTabs = counter;
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh items fragment for the current artist is created each time the adapter asks
            // for a page.
            ArtistItemsFragment_ artistItemsFragment = new ArtistItemsFragment_();
            artistItemsFragment.setArtist(artist);
            return artistItemsFragment;
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the follow check once after a login that happened since init(); userLoggedIn is set
        // first so later resumes do not repeat it.
        if (!userLoggedIn && prefs.isLoggedIn().get()) {
            userLoggedIn = true;
            checkIfArtistIsFollowed();
        }
    }

    @Override
    public void onLoginChanged(boolean isLoggedIn) {
        // A logout is ignored here, so the button keeps its last drawn state.
        if (isLoggedIn) {
            checkIfArtistIsFollowed();
        }
    }

    @Override
    public void onFollowArtistAfterLogin() {
        followArtist(true);
    }

    @Override
    public void onArtistAvailableWorksUpdated(String artistRef, int availableWorks) {
        // Refs are compared without regard to case, so 'ABC12' matches 'abc12'; an update for any
        // other artist changes nothing.
        if (artistRef.equalsIgnoreCase(artist.getArtistRef())) {
            HeapInternal.suppress_android_widget_TextView_setText(availableWorksTextView,
                    String.format(getString(R.string.available_works), availableWorks));
        }
    }

    @Override
    public void onBottomNavigationItemClicked() {
        // Clearing the keyword stops onDetach from reopening search when the user leaves through
        // bottom navigation.
        keywordUsedToSearchArtist = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reopen the search input screen with the keyword that led to this artist
        if (keywordUsedToSearchArtist != null && !keywordUsedToSearchArtist.isEmpty()) {
            // Skipped when the activity is finishing or being recreated for a configuration
            // change.
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null && fragmentActivity instanceof BaseActivity
                    && !fragmentActivity.isFinishing() && !fragmentActivity.isChangingConfigurations()) {
                ((BaseActivity) getActivity()).showSearchInputScreen(keywordUsedToSearchArtist);
            }
        }
    }
}
