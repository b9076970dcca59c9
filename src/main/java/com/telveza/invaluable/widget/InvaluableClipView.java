/*
 * Fills the whole view with #80222222 but leaves a rounded hole over one of five equal-width slots
 * at the bottom, the slot at tabIndexToHighLight (2, so the third). The hole is cut with
 * clipOutPath, which exists only from API 26 (O), so on older versions the fill covers everything.
 */
package com.telveza.invaluable.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.telveza.invaluable.util.ConversionUtils;

public class InvaluableClipView extends View {
    private Region protect;
    private int tabIndexToHighLight=2;
    public InvaluableClipView(Context context) {
        super(context);
    }

    public InvaluableClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvaluableClipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        int protectionWidth = (int) (width/5);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            float radius = 80.0f;
            // The eight values are the x and y radii for each of the four corners, all 80 px.
            float[] radii = new float[] {radius, radius, radius, radius, radius, radius, radius, radius};
            // Example: width 1000 gives protectionWidth 200, so the hole spans x from 400 − 6dp to
            // 600 + 12dp and covers the bottom 56dp of the height.
            RectF rectF = new RectF((protectionWidth*tabIndexToHighLight)-ConversionUtils.dpToPx(6),
                    height-ConversionUtils.dpToPx(56f),
                    protectionWidth * (tabIndexToHighLight+1) + ConversionUtils.dpToPx(12),
                    height);

            android.graphics.Path clipPath = new Path();
            clipPath.addRoundRect(rectF, radii, Path.Direction.CW);
            canvas.clipOutPath(clipPath);
        }

        canvas.drawColor(Color.parseColor("#80222222"));
    }
}
