/*
 * Clips a FrameLayout's children to the largest circle that fits inside its padding, then strokes
 * an outline ring along the inside of that circle. resize works out the center, radius and clip
 * path from the current size and padding, and onSizeChanged runs it again so the circle follows
 * layout. dispatchDraw clips to the path, draws the children and then draws the ring over them.
 * The outline width and color start at 10dp and the accent color, can be overridden by CircleView
 * styled attributes, and the setters push each change into the shared Paint and redraw.
 */
package com.telveza.invaluable.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;
import com.telveza.invaluable.util.ConversionUtils;

public class CircleFrameLayout extends FrameLayout {
    private final Path mPath;

    private final Paint mPaint;

    private int mColor;

    private float mStrokeWidth = 10f;

    private float mCenterX = 0f;
    private float mCenterY = 0f;
    private float mRadius = 1f;

    {
        // Software drawing makes sure the clipPath in dispatchDraw is honored, since some hardware
        // renderers do not support path clipping.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPath = new Path();
        mStrokeWidth = ConversionUtils.dpToPx(10);
        mColor = ContextCompat.getColor(getContext(), R.color.accent);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mColor);

        // ViewGroups skip onDraw by default, and this line lets the onDraw ring run.
        setWillNotDraw(false);

        // The view has no size yet, so this radius is only provisional; onSizeChanged recomputes
        // it once the layout is measured.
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

    public CircleFrameLayout(Context context) {
        this(context, null);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In the layout editor preview, the styled attributes are ignored and the defaults stay in
     * effect.
     */
    private void readArray(TypedArray typedArray) {
        if (isInEditMode()) {
            return;
        }

        if (typedArray.hasValue(R.styleable.CircleView_outlineWidth)) {
            // getLayoutDimension yields a pixel size, which then becomes the stroke width.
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

        // For a 200x100 view with no padding, the center is (100, 50) and the radius is 50; the
        // clip circle uses 49, one pixel inside.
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
            // Offsetting by half the stroke keeps the ring inside the radius; for radius 50 and
            // stroke 10 it is drawn at 45 and covers 40 to 50.
            canvas.drawCircle(mCenterX, mCenterY, mRadius - mStrokeWidth / 2f, mPaint);
        }

        // Restoring removes the circular clip so drawing after this view's children is not
        // clipped.
        canvas.restoreToCount(count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mStrokeWidth > 0) {
            // This ring lies under the children; dispatchDraw paints the same ring again above
            // them.
            canvas.drawCircle(mCenterX, mCenterY, mRadius - mStrokeWidth / 2f, mPaint);
        }
    }
}
