/*
 * Gives a LinearLayout a circular shape by clipping its children to the largest circle inside its
 * padding and stroking a ring just within that circle. resize derives the center, radius and clip
 * path from the size and padding, and runs again from onSizeChanged whenever the layout is
 * resized. During dispatchDraw the canvas is clipped, the children are drawn and the ring is
 * painted over them. The ring defaults to 10dp in the accent color, takes CircleView outlineWidth
 * and outlineColor attributes, and changes through setters that update the Paint and invalidate.
 */
package com.telveza.invaluable.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.util.ConversionUtils;

public class CircleView extends LinearLayout {
    private final Path mPath;

    private final Paint mPaint;

    private int mColor;

    private float mStrokeWidth = 10f;

    private float mCenterX = 0f;
    private float mCenterY = 0f;
    private float mRadius = 1f;

    {
        // Software rendering lets clipPath take effect where the hardware renderer does not
        // support path clipping.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPath = new Path();
        mStrokeWidth = ConversionUtils.dpToPx(10);
        mColor = ContextCompat.getColor(getContext(), R.color.accent);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mColor);

        // Without this flag the layout would skip onDraw, and the ring below the children would
        // never be drawn.
        setWillNotDraw(false);

        // Width and height are still zero at this point; the real circle is built when
        // onSizeChanged calls resize.
        resize();
        invalidate();

        if (null == attrs) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView,
                defStyleAttr, 0);

        readArray(typedArray);
        typedArray.recycle();
    }

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout editor preview keeps the defaults and skips the attributes.
     */
    private void readArray(TypedArray typedArray) {
        if (isInEditMode()) {
            return;
        }

        if (typedArray.hasValue(R.styleable.CircleView_outlineWidth)) {
            // The attribute is read as a pixel size and used directly as the stroke width.
            setOutlineWidth(typedArray.getLayoutDimension(
                    R.styleable.CircleView_outlineWidth,
                    (int) ConversionUtils.dpToPx(10)));
        }

        if (typedArray.hasValue(R.styleable.CircleView_outlineColor)) {
            setOutlineColor(typedArray.getColor(
                    R.styleable.CircleView_outlineColor,
                    getResources().getColor(R.color.accent)));
        }
    }

    public void setOutlineWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        mPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setOutlineColor(@ColorInt int color) {
        mColor = color;
        mPaint.setColor(mColor);
        invalidate();
    }

    private void resize() {
        if (isInEditMode()) {
            return;
        }

        int totalWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int totalHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        mCenterX = totalWidth / 2f + getPaddingLeft();
        mCenterY = totalHeight / 2f + getPaddingTop();

        // With padding 10 on every side of a 120x120 view, the inner area is 100x100, giving
        // center (60, 60) and radius 50.
        mRadius = Math.min(totalWidth, totalHeight) / 2f;

        mPath.reset();
        mPath.addCircle(mCenterX, mCenterY, mRadius - 1, Path.Direction.CW);
        mPath.close();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resize();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int count = canvas.save();

        canvas.clipPath(mPath);

        super.dispatchDraw(canvas);

        if (mStrokeWidth > 0) {
            // Drawing the ring at the radius minus half the stroke keeps it inside the circle; a
            // 10 px stroke on radius 50 fills 40 to 50.
            canvas.drawCircle(mCenterX, mCenterY, mRadius - mStrokeWidth / 2f, mPaint);
        }

        // This drops the clip so it does not affect anything drawn after the children.
        canvas.restoreToCount(count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mStrokeWidth > 0) {
            // Drawn before the children, so dispatchDraw repeats the ring to keep it visible on
            // top.
            canvas.drawCircle(mCenterX, mCenterY, mRadius - mStrokeWidth / 2f, mPaint);
        }
    }
}
