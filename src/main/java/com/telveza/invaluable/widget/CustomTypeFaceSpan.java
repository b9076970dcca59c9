package com.telveza.invaluable.widget;

import android.graphics.Typeface;

import com.telveza.invaluable.widget.text.CustomTypefaceSpan;

/**
 * The same span as widget.text.CustomTypefaceSpan, under the name some callers use.
 */
public class CustomTypeFaceSpan extends CustomTypefaceSpan {

	public CustomTypeFaceSpan(String family, Typeface type, int color) {
		super(family, type, color);
	}
}
