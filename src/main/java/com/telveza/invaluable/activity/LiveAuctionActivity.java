/*
 * Hosts the live auction console in a FragmentManager that opens on the LIVE_AUCTION screen.
 * onResume makes sure the LorratecManager singleton is initialized and points at this activity.
 * onStop releases it only when the activity is truly finishing. Back presses unwind a nested
 * layout, then an overlay, then the back stack. At the root they keep the screen open for an
 * expanded bottom sheet or a video setup in progress, and otherwise post LiveAuctionPaused and
 * finish. Volume keys toggle the main fragment's audio, and resumeLiveVideo and isAudioPlaying
 * survive recreation through the saved instance state.
 */
package com.telveza.invaluable.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.fragment.live.LiveAuctionMainFragment_;
import com.telveza.invaluable.livevideo.LorratecManager;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.List;

import nl.dionsegijn.konfetti.xml.KonfettiView;

@EActivity(R.layout.activity_live_auction)
public class LiveAuctionActivity extends BaseActivity implements Interfaces.ShowConfetti {

    @Extra
    protected String notificationType;

    @Extra
    protected String ref;

    /**
     * When true, the next back press that finds one back-stack entry replaces the main fragment
     * with a fresh one carrying resumeLiveVideo and isAudioPlaying, and then this flag is reset to
     * false.
     */
    public boolean setLiveVideoFragmentOnResume = false;

    public boolean resumeLiveVideo = true;

    public boolean isAudioPlaying  = false;

    @ViewById(R.id.overlay)
    protected FrameLayout overlayLayout;

    @ViewById(R.id.confettiView)
    protected KonfettiView confettiView;

    @AfterViews
    protected void initViews() {

        subscriptionService.setMainActivityShouldRefresh(false);

        fragmentManager = new FragmentManager();
        fragmentManager.init(LiveAuctionActivity.this, R.id.container, R.id.overlay, overlayLayout);
        fragmentManager.switchToScreen(FragmentManager.Screen.LIVE_AUCTION);

        AppUtils.trackHeap(LiveAuctionActivity.this, "INV Android Enter Live Console Tracking", new HashMap<>());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An already initialized singleton only needs the new activity reference. Otherwise init
        // runs first, and any exception from init or setMainActivity is swallowed.
        if (LorratecManager.getSingleInstance().initialized == true) {
            LorratecManager.getSingleInstance().setMainActivity(this);

        } else {
            try {
                LorratecManager.getSingleInstance().init(getApplicationContext());
                LorratecManager.getSingleInstance().setMainActivity(this);
            } catch (Exception e) {}
        }

        subscriptionService.setUserEnteredLiveAuction(true);

        // LiveAuctionResumed is posted only when no fragment is stacked above the root screen.
        if(getSupportFragmentManager().getBackStackEntryCount() == 0)
            subscriptionService.notifySubscribersWithDelay(Interfaces.LiveAuctionResumed.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        subscriptionService.setUserEnteredLiveAuction(false);
    }

    @Override
    public void onBackPressed() {

        // The default color is set first; the bottom-sheet branches below override it when the
        // sheet stays open.
        animateStatusBar(R.color.default_status_bar_color);

        if (subscriptionService.isActivityShouldNotBackPress()) {
            subscriptionService.notifySubscribers(Interfaces.CloseNestedLayout.class);
            subscriptionService.setActivityShouldNotBackPress(false);
            return;
        }

        // When an overlay was closed, the press ends here. The status bar takes the sheet
        // background if the bottom sheet is not collapsed. Otherwise, if no fragment is stacked,
        // LiveAuctionResumed is posted.
        if (fragmentManager.closeOverlay()) {

            if (getLiveAuctionMainFragment() != null && !getLiveAuctionMainFragment().isBottomSheetCollapsed()) {
                animateLiveStatusBar(ContextCompat.getColor(this, R.color.bottom_sheet_bg));
                return;
            }

            if(getSupportFragmentManager().getBackStackEntryCount() == 0)
                subscriptionService.notifySubscribersWithDelay(Interfaces.LiveAuctionResumed.class);

            return;
        }

        // One entry means this press pops the last stacked screen and reveals the root, so the
        // resume notice is posted now, with a delay.
        if(getSupportFragmentManager().getBackStackEntryCount() == 1)
            subscriptionService.notifySubscribersWithDelay(Interfaces.LiveAuctionResumed.class);

        // At the root, an expanded bottom sheet or a live video setup in progress keeps the
        // activity open. Otherwise the pause notice is posted and the activity slides down and
        // finishes.
        if(getSupportFragmentManager().getBackStackEntryCount() == 0) {

            LiveAuctionMainFragment_ liveAuctionMainFragment = getLiveAuctionMainFragment();

            if (liveAuctionMainFragment != null && liveAuctionMainFragment.isBottomSheetExpanded()) {
                animateLiveStatusBar(ContextCompat.getColor(this, R.color.bottom_sheet_bg));
                return;
            }

            if ((liveAuctionMainFragment != null) && liveAuctionMainFragment.liveVideoSetupInProgress)
                return;

            subscriptionService.notifySubscribersWithDelay(Interfaces.LiveAuctionPaused.class);

            animateStatusBar(R.color.default_status_bar_color);

            finishWithSlideDownAnimation();
        }

        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {

            // The first fragment in the manager's list is cast and treated as the main auction
            // fragment.
            LiveAuctionMainFragment_ liveAuctionMainFragment = (LiveAuctionMainFragment_) getSupportFragmentManager().getFragments().get(0);

            if (setLiveVideoFragmentOnResume) {
                LiveAuctionMainFragment_ fragment = new LiveAuctionMainFragment_();
                fragment.resumeLiveVideo = resumeLiveVideo;
                fragment.isAudioPlaying = isAudioPlaying;

                // The old fragment's catalog goes to the subscription service before the fresh
                // fragment replaces it.
                subscriptionService.setCurrentCatalog(liveAuctionMainFragment.currentCatalog);
                fragmentManager.switchToFragment(fragment);
                setLiveVideoFragmentOnResume = false;
            } else {
                liveAuctionMainFragment.onResume();
            }
        }

        // An IllegalStateException from the default back handling is swallowed, so the press then
        // does nothing further.
        try {
            super.onBackPressed();
        } catch (IllegalStateException ex) {
        }
    }

    @Nullable
    public LiveAuctionMainFragment_ getLiveAuctionMainFragment() {

        // Returns the first LiveAuctionMainFragment_ in the manager's list, or null if there is
        // none.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragmentList) {

            if (fragment instanceof LiveAuctionMainFragment_)
                return (LiveAuctionMainFragment_) fragment;
        }

        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Rotation and backgrounding keep the Lorratec manager; only a real finish releases it,
        // and only if it was initialized.
        if (!isChangingConfigurations()) {
            if (this.isFinishing()) {
                if(LorratecManager.getSingleInstance().initialized == true) {
                    releaseLorratec();
                }
            }
        }
    }

    protected void releaseLorratec() {
        LorratecManager.getSingleInstance().release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putBoolean("resumeLiveVideo", resumeLiveVideo);
        outState.putBoolean("isAudioPlaying", isAudioPlaying);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // getBoolean returns false for a missing key, so both fields fall back to false.
        resumeLiveVideo = savedInstanceState.getBoolean("resumeLiveVideo");
        isAudioPlaying  = savedInstanceState.getBoolean("isAudioPlaying");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        try {
            // Only on the root screen. Volume up turns audio on when it is off. Volume down turns
            // it off, on API 28 and above, once the voice-call stream is already at its minimum.
            // Any exception is swallowed, and the key is always passed to super.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

                LiveAuctionMainFragment_ liveAuctionMainFragment = (LiveAuctionMainFragment_) getSupportFragmentManager().getFragments().get(0);

                if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) && (!liveAuctionMainFragment.isAudioPlaying))
                    liveAuctionMainFragment.toggleAudio();
                else if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && (Build.VERSION.SDK_INT >= 28)) {

                    AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
                    // getStreamMinVolume needs API 28, which is why the volume-down branch checks
                    // the SDK version.
                    if (audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) == audioManager.getStreamMinVolume(AudioManager.STREAM_VOICE_CALL))
                        if (liveAuctionMainFragment.isAudioPlaying)
                            liveAuctionMainFragment.toggleAudio();
                }
            }
        } catch (Exception e) {}

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowConfettiRequested() {

        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        // The timings alternate off and on: 0 ms wait, 100 ms buzz, 100 ms pause, 100 ms buzz,
        // which makes two pulses; -1 plays the pattern once. Below API 26 there is no vibration.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createWaveform(new long[] { 0, 100, 100, 100 }, -1));
        }

        confettiView.setVisibility(View.VISIBLE);
        // The confetti starts 300 ms after the view is made visible.
        confettiView.postDelayed(() -> {
            AppUtils.showConfetti(LiveAuctionActivity.this, confettiView);
        }, 300);
    }

    /**
     * Missing extras come back as "" rather than null.
     */
    public String getNotificationType() {
        return this.notificationType == null ? "" : this.notificationType;
    }

    public String getRef() {
        return this.ref == null ? "" : this.ref;
    }
}
