/*
 * Measures the children as usual and then scales the measured height by a fraction, expansion,
 * that runs from 0 to 1. toggle sets the requested state in expanded and either jumps expansion to
 * its end value or runs a ValueAnimator from the current fraction. Each animation frame requests a
 * layout, so onMeasure picks up the new fraction. The listener is told once after the first
 * measure, and again each time a state change settles.
 */
package com.telveza.invaluable.widget.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * A layout that shows its content at full height when expanded and at no height when collapsed,
 * and animates between the two. It starts collapsed unless app:expanded is true.
 */
public class ExpandableLayout extends FrameLayout {

    private int duration = 300;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private OnExpandListener onExpandListener;
    private boolean expanded;
    /**
     * Share of the content height shown, 0 when collapsed and 1 when expanded.
     */
    private float expansion;
    private boolean firstMeasureDone;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Reads the Material "expanded" attribute, which defaults to false, from the XML
            // attributes and the default style.
            TypedArray arr = context.obtainStyledAttributes(attrs, new int[]{com.google.android.material.R.attr.expanded}, defStyleAttr, 0);
            expanded = arr.getBoolean(0, false);
            arr.recycle();
        }
        // Makes the fraction match the starting state, so the first measure already has the right
        // height.
        expansion = expanded ? 1f : 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height is scaled. For example, children measuring 400 px at expansion 0.25 give
        // a height of round(100) = 100 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
        // Fires only on the first measure of this instance, and only if a listener is already set
        // by then.
        if (!firstMeasureDone) {
            firstMeasureDone = true;
            if (onExpandListener != null) {
                onExpandListener.onFirstMeasureComplete(this);
            }
        }
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /**
     * Used from the next toggle on.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Expands a collapsed layout and collapses an expanded one. A toggle during an animation turns
     * it around from where it is.
     */
    public void toggle(boolean animate) {
        setExpanded(!expanded, animate);
    }

    private void setExpanded(boolean expand, boolean animate) {
        // Set before the old animator is cancelled, so notifyFinished always reports the latest
        // requested state.
        expanded = expand;
        if (animator != null) {
            // Cancelling fires the old listener's cancel callback and then its end callback. Its
            // canceled flag stops it from clearing the field or notifying.
            animator.cancel();
        }
        float target = expand ? 1f : 0f;
        if (!animate) {
            expansion = target;
            requestLayout();
            // Notifies at once, even when the state did not change.
            notifyFinished();
            return;
        }

        // Starting from the current fraction lets a reversed toggle go back from where it is. For
        // example, toggling at 0.6 while expanding animates 0.6 to 0 over the full duration.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            expansion = (float) animation.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Belongs to this one animation, so a cancelled run never reports, while a newer run
            // reports independently.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    // The field is cleared only on a natural end. A cancel leaves it for the next
                    // setExpanded to replace.
                    animator = null;
                    notifyFinished();
                }
            }
        });
        animator.start();
    }

    private void notifyFinished() {
        if (onExpandListener == null)
            return;
        if (expanded) {
            onExpandListener.onExpanded(this);
        } else {
            onExpandListener.onCollapsed(this);
        }
    }
}
