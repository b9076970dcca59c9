/*
 * Shows the manual-search call-out: a dimmed overlay that fades in and a filter icon that pulses
 * until the user taps it or closes the screen. Tapping the icon publishes a filter request to
 * subscribers and then closes the call-out through the activity's back handling.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AnimationUtils;

public class ManualSearchCallOutFragment extends BaseFragment {

    protected LinearLayout searchCallOutLayout;

    protected CardView tutorialBox;

    protected ImageView filterIcon;

    protected View tutorialBoxArrow;

    protected void close() {
        // Closing goes through the activity's back handling, which closes the call-out as a back
        // press would.
        getActivity().onBackPressed();
    }

    protected void showFilterOptions() {
        // Subscribers are notified before closing, so listeners receive the filter request while
        // this fragment is still present.
        subscriptionService.notifySubscribers(Interfaces.ManualSearchFilterRequested.class);
        close();
    }

    protected void initialize() {
        // Starts both animations together; the view fields must already be bound when this runs.
        animateBackground();
        animateFilterIcon();
    }

    private void animateBackground() {
        int fromColor = ContextCompat.getColor(getContext(), R.color.transparent);
        int toColor = ContextCompat.getColor(getContext(), R.color.search_call_out_semi_transparent);
        // ArgbEvaluator blends each colour channel separately, giving a smooth 300 ms fade from
        // the transparent colour to the semi-transparent one.
        ValueAnimator backgroundColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        backgroundColorAnimator.setDuration(300L);
        backgroundColorAnimator.setInterpolator(new DecelerateInterpolator());
        backgroundColorAnimator.addUpdateListener(valueAnimator -> {
            // The layout field becomes null once the view is destroyed, so the animation stops
            // itself instead of writing to a missing view.
            if (searchCallOutLayout == null) {
                valueAnimator.cancel();
                return;
            }
            searchCallOutLayout.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
        });
        backgroundColorAnimator.start();

    }

    // Pulses the filter icon once, then keeps a gentler pulse repeating
    private void animateFilterIcon() {
        AnimationUtils.scaleXYCentered(filterIcon, 0, 1000,
                () -> {
                    AnimationUtils.scaleXYCentered(filterIcon, 0, 1000,
                            null,
                            new DecelerateInterpolator(),
                            -1,
                            new float[]{1.0F, 1.02F, 1.05F, 1.0F});
                },
                new DecelerateInterpolator(),
                1,
                new float[]{1.0F, 1.05F, 1.1F, 1.0F});
    }
}
