package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FontTextView that, when its text wraps, is only as wide as its widest line instead of the
 * whole width it was offered.
 */
public class TightTextView extends FontTextView {

	public TightTextView(Context context) {
		super(context);
	}

	public TightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Layout layout = getLayout();
		if (layout == null || layout.getLineCount() < 2 || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY)
			return;

		float widest = 0;
		for (int i = 0; i < layout.getLineCount(); i++) {
			widest = Math.max(widest, layout.getLineWidth(i));
		}
		int width = (int) Math.ceil(widest) + getCompoundPaddingLeft() + getCompoundPaddingRight();
		if (width < getMeasuredWidth()) {
			setMeasuredDimension(width, getMeasuredHeight());
		}
	}
}
