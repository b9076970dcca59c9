/*
 * Inflates a pager and an indicator into this frame and keeps the indicator in step with them.
 * updateIndicator refreshes it in four cases: a page is selected, the adapter reports a data
 * change through dataSetObserver, the adapter is swapped, or the colors change. Bullet views are
 * rebuilt only when the page count changes and are recolored on every update. Subclasses react
 * through onIndicatorChanged, which runs after each update.
 */
package com.telveza.invaluable.widget.pagerwithindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.telveza.invaluable.R;
import com.telveza.invaluable.databinding.LayoutPagerIndicatorBinding;
import com.telveza.invaluable.databinding.LayoutPagerIndicatorItemBinding;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.widget.custominterface.ViewPagerPageChangedListener;
import com.telveza.invaluable.widget.viewpager.CustomSpeedViewPager;

/**
 * A pager (layout_pager_indicator, id view_pager) with a page indicator laid over its bottom edge
 * (layout_pager_indicator_item): one bullet a page, the current one in the selected color, or a
 * "current/total" text when there are more than MAX_BULLETS pages. A single page shows no
 * indicator.
 */
public class ViewPagerWithIndicatorLayout extends FrameLayout {

    private static final int MAX_BULLETS = 10;

    /**
     * Protected so that subclasses can change the layout of the pager and the indicator.
     */
    protected View pagerContainer;
    protected CustomSpeedViewPager viewPager;
    protected FrameLayout indicatorContainer;
    private LinearLayout bulletLayout;
    private TextView indicatorText;
    private int selectedColor;
    private int unselectedColor;
    private PagerAdapter adapter;

    /**
     * Registered only with the current adapter, so an adapter change such as a new page count
     * refreshes the indicator.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }
    };

    public ViewPagerWithIndicatorLayout(Context context) {
        super(context);
        init(context);
    }

    public ViewPagerWithIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewPagerWithIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this frame first, so the pager is the bottom child.
        LayoutPagerIndicatorBinding pagerBinding = LayoutPagerIndicatorBinding.inflate(inflater, this, true);
        pagerContainer = pagerBinding.getRoot();
        viewPager = pagerBinding.viewPager;
        // Added second, so it is drawn over the pager. Its gravity is then set to bottom center.
        LayoutPagerIndicatorItemBinding indicatorBinding = LayoutPagerIndicatorItemBinding.inflate(inflater, this, true);
        indicatorContainer = indicatorBinding.getRoot();
        bulletLayout = indicatorBinding.pagerBulletIndicator;
        bulletLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorText = indicatorBinding.pagerBulletIndicatorText;
        ((LayoutParams) indicatorContainer.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // Default colors, which setIndicatorTintColorScheme can replace.
        selectedColor = ContextCompat.getColor(context, R.color.pdp_indicator_selected);
        unselectedColor = ContextCompat.getColor(context, R.color.pdp_indicator_unselected);

        viewPager.addOnPageChangeListener(new ViewPagerPageChangedListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        // There is no adapter yet, so the indicator starts hidden. This runs during construction,
        // so an override of onIndicatorChanged is called before the subclass constructor body
        // runs.
        updateIndicator();
    }

    public void setAdapter(PagerAdapter adapter) {
        // Stops the old adapter's data changes from refreshing this indicator.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        updateIndicator();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setIndicatorTintColorScheme(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        updateIndicator();
    }

    private void updateIndicator() {
        // A missing adapter counts as zero pages.
        int count = adapter == null ? 0 : adapter.getCount();
        int current = viewPager.getCurrentItem();
        // Shown only for two or more pages.
        indicatorContainer.setVisibility(count > 1 ? View.VISIBLE : View.GONE);

        // For example, 12 pages with index 2 current shows "3/12", while exactly 10 pages still
        // shows bullets.
        if (count > MAX_BULLETS) {
            bulletLayout.setVisibility(View.GONE);
            indicatorText.setVisibility(View.VISIBLE);
            indicatorText.setText((current + 1) + "/" + count);
        } else {
            indicatorText.setVisibility(View.GONE);
            bulletLayout.setVisibility(View.VISIBLE);
            // Bullets are recreated only when the page count differs. With the same count, the
            // existing views are kept and only recolored.
            if (bulletLayout.getChildCount() != count) {
                bulletLayout.removeAllViews();
                // Each bullet is a 6 dp dot with 3 dp on every side, so bullets sit 12 dp apart.
                int size = (int) ConversionUtils.dpToPx(6);
                int margin = (int) ConversionUtils.dpToPx(3);
                for (int i = 0; i < count; i++) {
                    View bullet = new View(getContext());
                    // Each bullet gets its own GradientDrawable, so setColor changes one bullet
                    // only. The cast in the recolor loop relies on this.
                    GradientDrawable dot = new GradientDrawable();
                    dot.setShape(GradientDrawable.OVAL);
                    bullet.setBackground(dot);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.setMargins(margin, margin, margin, margin);
                    bulletLayout.addView(bullet, params);
                }
            }
            // Bullet i is given the selected color when it matches the pager's current index; all
            // the others get the unselected color.
            for (int i = 0; i < bulletLayout.getChildCount(); i++) {
                ((GradientDrawable) bulletLayout.getChildAt(i).getBackground()).setColor(i == current ? selectedColor : unselectedColor);
            }
        }
        // Runs after every refresh, including the one in the constructor.
        onIndicatorChanged();
    }

    /**
     * Called after the indicator has been brought up to date.
     */
    protected void onIndicatorChanged() {
    }
}
