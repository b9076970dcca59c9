package com.telveza.invaluable.widget.pagerwithindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPagerWithIndicatorLayout whose indicator sits under the pager instead of over it: the
 * pager keeps a bottom margin as tall as the indicator.
 */
public class ViewPagerWithIndicatorUnderneathLayout extends ViewPagerWithIndicatorLayout {

    public ViewPagerWithIndicatorUnderneathLayout(Context context) {
        super(context);
    }

    public ViewPagerWithIndicatorUnderneathLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerWithIndicatorUnderneathLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the pager's bottom margin to the indicator's current height (0 while it is hidden).
     */
    public void updateMargin() {
        if (pagerContainer == null || indicatorContainer == null)
            return;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        indicatorContainer.measure(unspecified, unspecified);
        int margin = indicatorContainer.getVisibility() == View.GONE ? 0 : indicatorContainer.getMeasuredHeight();
        LayoutParams params = (LayoutParams) pagerContainer.getLayoutParams();
        if (params.bottomMargin != margin) {
            params.bottomMargin = margin;
            pagerContainer.setLayoutParams(params);
        }
    }

    @Override
    protected void onIndicatorChanged() {
        updateMargin();
    }
}
