package com.telveza.invaluable.widget.custominterface;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener whose callbacks do nothing, so callers override only the ones
 * they need.
 */
public abstract class AnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
