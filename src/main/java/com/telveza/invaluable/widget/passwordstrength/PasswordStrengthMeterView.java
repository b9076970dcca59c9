package com.telveza.invaluable.widget.passwordstrength;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;

/**
 * A bar that shows a password strength from 0 to 100 as the filled share of its width: red below
 * 50, gold below 75 and green from 75 on, over a silver track.
 */
public class PasswordStrengthMeterView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strength;

    public PasswordStrengthMeterView(Context context) {
        super(context);
    }

    public PasswordStrengthMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordStrengthMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Values outside 0 to 100 are clamped. The value is also the view's content description.
     */
    public void setStrength(int strength) {
        this.strength = Math.max(0, Math.min(100, strength));
        setContentDescription(String.valueOf(this.strength));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = strength < 50 ? R.color.inv_red : strength < 75 ? R.color.inv_gold : R.color.inv_success_enhanced;
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.silver));
        fillPaint.setColor(ContextCompat.getColor(getContext(), color));

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, trackPaint);
        if (strength > 0) {
            canvas.drawRoundRect(left, top, left + (right - left) * strength / 100f, bottom, radius, radius, fillPaint);
        }
    }
}
