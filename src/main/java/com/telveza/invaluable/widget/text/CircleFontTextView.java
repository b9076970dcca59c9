/*
 * Text view that fills a red, anti-aliased circle behind its text, sized from the larger of its
 * width and height. When it is inflated from XML, it can also apply a Font chosen by the Font
 * styleable attribute.
 */
package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;

public class CircleFontTextView extends AppCompatTextView {
	/**
	 * This constructor skips init, so no font attribute is read.
	 */
	public CircleFontTextView(Context context) {
		super(context);
	}

	public CircleFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public CircleFontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	protected void init(Context context, AttributeSet attrs, int defStyle) {
		if (attrs == null)
			return;

		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.Font, defStyle, 0);
		readArray(arr);
		arr.recycle();
	}

	protected void readArray(TypedArray arr) {
		// In the layout preview, font assets are not loaded and the default typeface stays.
		if (isInEditMode())
			return;

		Font font;
		// Reads the attribute at index 0, with 0 as the default; no Font has number 0, so an unset
		// attribute gives null and the typeface is left alone.
		int num = arr.getInt(0, 0);
		font = Font.valueOf(num);
		if (font != null) {
			setFont(font);
		}
	}

	public void setFont(Font font) {
		setTypeface(font.getTypeface(getContext()));
	}

	@Override public void draw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(ContextCompat.getColor(getContext(), R.color.inv_red));
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);

		int height = getHeight();
		int width = getWidth();
		// Example: a 40x24 view gives a side of 40 and a radius of 20, so the circle is centred at
		// (20,20).
		int newWidthAndHeight = Math.max(height, width);
		int radius = newWidthAndHeight / 2;

		// These calls request a square size for later layouts, but this frame's circle is drawn
		// into the current bounds.
		setHeight(newWidthAndHeight);
		setWidth(newWidthAndHeight);

		canvas.drawCircle(radius, radius, radius, paint);
		super.draw(canvas);
	}

	@Override public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		setContentDescription(getText());
	}
}
