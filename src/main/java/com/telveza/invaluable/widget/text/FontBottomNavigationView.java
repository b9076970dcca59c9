/*
 * Restyles the bottom navigation labels after every layout pass. The labels are reached by walking
 * the view tree: the menu view, each item view, and the BaselineLayout that holds the small
 * (unselected) label and the large (selected) label. A reflection step turns off shifting mode.
 * Each item is wrapped in its own try block, so an item with an unexpected structure is skipped
 * without stopping the others.
 */
package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.BaselineLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.service.InvaluableService_;

import java.lang.reflect.Field;

public class FontBottomNavigationView extends BottomNavigationView {


    /**
     * Loaded on the first layout and reused for all later passes.
     */
    private Typeface fontFace;
    private Typeface fontFaceSelected;

    public FontBottomNavigationView(Context context) {
        super(context);
    }

    public FontBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The first child is expected to be the menu view that holds the item views.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) getChildAt(0);
            int childCount = viewGroup.getChildCount();

            if (fontFace == null)
                fontFace = Font.GothamMedium.getTypeface(getContext());
            if (fontFaceSelected == null)
                fontFaceSelected = Font.GothamBold.getTypeface(getContext());

            // Turn off the menu view's shifting mode through reflection
            try {
                // The field is looked up on the menu view's runtime class; if it is not there, the
                // exception is ignored and shifting behaviour is left unchanged.
                Field mShiftingMode = viewGroup.getClass().getDeclaredField("mShiftingMode");
                mShiftingMode.setAccessible(true);
                mShiftingMode.setBoolean(viewGroup, false);
                mShiftingMode.setAccessible(false);
            } catch (Exception ignored) {
            }

            for (int i = 0; i < childCount; i++) {
                try {
                    // A child that is not an item view throws ClassCastException here, and that
                    // child is skipped.
                    BottomNavigationItemView childAt = (BottomNavigationItemView) viewGroup.getChildAt(i);
										// The child at index 1 is expected to be the
										// BaselineLayout whose children 0 and 1 are the small and
										// large labels.
										View child = childAt.getChildAt(1);
										if (child != null && child instanceof BaselineLayout) {
											AppCompatTextView smallText = (AppCompatTextView) ((BaselineLayout) child).getChildAt(0);
											AppCompatTextView largeText = (AppCompatTextView) ((BaselineLayout) child).getChildAt(1);
											// Both labels get the same size, so selecting an item
											// changes only its font and colour, not its text size.
											smallText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
											largeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

											smallText.setTypeface(fontFace);
											largeText.setTypeface(fontFaceSelected);
											// Looked up again for each item on every layout pass.
											boolean isUserVip = InvaluableService_.getInstance_(getContext()).isUserVIPBidder();
											// For a VIP user, the last item is gold in both
											// states; for example, with 5 items only i == 4 is
											// gold. All other labels use the unselected colour and
											// the red selected colour.
											smallText.setTextColor(ContextCompat.getColor(getContext(), isUserVip && i == (childCount - 1) ? R.color.inv_gold : R.color.inv_nav_unselected));
											largeText.setTextColor(ContextCompat.getColor(getContext(), isUserVip && i == (childCount - 1) ? R.color.inv_gold : R.color.inv_red));
											smallText.setEllipsize(TextUtils.TruncateAt.END);
											largeText.setEllipsize(TextUtils.TruncateAt.END);
											smallText.setPadding(0, 0, 0, 0);
											largeText.setPadding(0, 0, 0, 0);
											// Full-width labels with no padding make long titles
											// ellipsize at the end.
											// Set only once: setLayoutParams asks for another
											// layout pass, which would run this again.
											ViewGroup.LayoutParams smallLayoutParams = smallText.getLayoutParams();
											if (smallLayoutParams.width != LayoutParams.MATCH_PARENT) {
												smallLayoutParams.width = LayoutParams.MATCH_PARENT;
												smallText.setLayoutParams(smallLayoutParams);
											}
											ViewGroup.LayoutParams largeLayoutParams = largeText.getLayoutParams();
											if (largeLayoutParams.width != LayoutParams.MATCH_PARENT) {
												largeLayoutParams.width = LayoutParams.MATCH_PARENT;
												largeText.setLayoutParams(largeLayoutParams);
											}
										}

                } catch (Exception ignored) {
                }
            }
        }
    }
}
