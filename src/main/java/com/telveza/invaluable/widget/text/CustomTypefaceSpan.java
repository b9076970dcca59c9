package com.telveza.invaluable.widget.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Puts an asset typeface straight on the paint, because a family name alone cannot refer to an
 * asset font. A color, when given, replaces the paint color inside the span.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
	private final Typeface newType;
	private final Integer color;

	/**
	 * colorHex is a Color.parseColor string such as "#28292A", or null to keep the text color.
	 */
	public CustomTypefaceSpan(String family, Typeface type, String colorHex) {
		super(family);
		newType = type;
		color = colorHex == null ? null : Color.parseColor(colorHex);
	}

	public CustomTypefaceSpan(String family, Typeface type, int color) {
		super(family);
		newType = type;
		this.color = color;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		applyCustomTypeFace(ds);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		applyCustomTypeFace(paint);
	}

	private void applyCustomTypeFace(TextPaint paint) {
		paint.setTypeface(newType);
		if (color != null)
			paint.setColor(color);
	}
}
