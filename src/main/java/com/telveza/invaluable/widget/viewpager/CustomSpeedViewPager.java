package com.telveza.invaluable.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page changes in code always scroll at one fixed, slower speed, and whose
 * swiping can be turned off.
 */
public class CustomSpeedViewPager extends ViewPager {

    private static final int SCROLL_DURATION = 500;

    private boolean swipeEnabled = true;

    public CustomSpeedViewPager(Context context) {
        super(context);
        setScroller();
    }

    public CustomSpeedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }

    /**
     * ViewPager offers no setter for its scroller, so the field is replaced. If the field cannot
     * be reached the pager keeps its own speed.
     */
    private void setScroller() {
        try {
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new FixedSpeedScroller(getContext(), (Interpolator) interpolatorField.get(null)));
        } catch (Exception ignored) {
        }
    }

    private static class FixedSpeedScroller extends Scroller {

        FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
        }
    }
}
