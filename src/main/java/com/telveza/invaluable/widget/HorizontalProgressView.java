/*
 * Draws a filled bar from the left edge across the full view height, with a width equal to the
 * fraction currentIndex / totalLotCount of the view width. The bar uses fillPaint, which starts as
 * #E4002B and can be changed with setColor. Callers supply the two counts, and the width is
 * recomputed on every draw.
 */
package com.telveza.invaluable.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom horizontal progress view
 */
public class HorizontalProgressView extends View {
    private int color = Color.parseColor("#E4002B");
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentIndex;
    private float totalLotCount;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(8);
        fillPaint.setColor(color);
        setWillNotDraw(false);
    }

    public void setColor(int color) {
        this.color = color;
        fillPaint.setColor(this.color);
    }

    /**
     * Neither setter calls invalidate(), so a new value appears only on the next draw pass.
     */
    public void setCurrentIndex(float currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setTotalLotCount(float totalLotCount) {
        this.totalLotCount = totalLotCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 600, currentIndex 3 and totalLotCount 12 give 600 × 0.25 = 150 px. A zero
        // total makes the ratio NaN or infinite, and the int cast maps NaN to 0 and positive
        // infinity to Integer.MAX_VALUE.
        Rect rect = new Rect(0, 0, (int) ((getWidth()) * (currentIndex / totalLotCount)), getHeight());
        canvas.drawRect(rect, fillPaint);
    }
}
