/*
 * Draws a grey rounded bar inset 8dp from the left and right edges and covering the middle 60% of
 * the view's height. setValue stores a value capped at the given maximum and resets progress. It
 * then either sets progress to 1 at once or starts a one-second animator that passes values from 0
 * to 1 into setProgress and invalidates after each one.
 */
package com.telveza.invaluable.widget.live;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.util.ConversionUtils;

public class LiveAuctionProgressIndicator extends View {

    /**
     * Length in milliseconds of the 0 to 1 progress animation.
     */
    private static final long PROGRESS_ANIMATION_DURATION = 1000;

    private final Paint greyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private double maxValue;
    private double value;
    /**
     * Fraction from 0 to 1, reset by setValue and advanced by the animator.
     */
    private double progress;

    public LiveAuctionProgressIndicator(final Context context) {
        this(context, null);
    }

    public LiveAuctionProgressIndicator(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAuctionProgressIndicator(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        greyPaint.setStyle(Paint.Style.FILL);
        greyPaint.setColor(ContextCompat.getColor(getContext(), R.color.md_grey_500));

        darkPaint.setStyle(Paint.Style.FILL);
        darkPaint.setColor(ContextCompat.getColor(getContext(), R.color.indicator_selected));

        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setColor(ContextCompat.getColor(getContext(), R.color.inv_red));

        setWillNotDraw(false);
    }

    public void setValue(final double value, final double maxValue, final boolean playAnimation) {
        this.maxValue = maxValue;
        this.value = value;
        // There is only an upper cap; a value of 150 with a maximum of 100 is stored as 100, and
        // negative values pass unchanged.
        if (value > maxValue) {
            this.value = maxValue;
        }

        // Progress restarts at 0 so an animation grows from empty.
        progress = 0;

        if (playAnimation) {
            // Each animated value is passed to setProgress.
            final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(animation -> {
                setProgress((float) animation.getAnimatedValue());
                invalidate();
            });
            animator.setDuration(PROGRESS_ANIMATION_DURATION);
            animator.start();
        } else {
            progress = 1;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final int lineY = (int) ConversionUtils.dpToPx(8);

        // For a height of 50 the top is 10 and the bottom is 40, so the bar is 30 px tall.
        final int topPosition = (int) (getHeight() * 0.2);
        final int bottomPosition = getHeight() - topPosition;
        final int center = getHeight() / 2;
        // The 8dp figure is used as the horizontal inset on both sides, not as a y coordinate.
        RectF bounds = new RectF(lineY, topPosition, getWidth() - lineY, bottomPosition);
        // The corner radius of 20 is in raw pixels, not dp.
        canvas.drawRoundRect(bounds, 20, 20, greyPaint);
    }

    /**
     * Called by the animator's update listener with values from 0 to 1.
     */
    protected void setProgress(final float progress) {
        // This redraws only when the incoming value equals the stored one, and the animator's
        // listener invalidates after every call anyway.
        final boolean conditionallyUpdate = this.progress == progress;
        this.progress = progress;
        if (conditionallyUpdate) {
            invalidate();
        }
    }


}
