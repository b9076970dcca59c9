/*
 * Maps the integer number used in layout attributes to a font file in the app assets. Each
 * typeface is loaded lazily and then cached in its enum constant, so it is shared across the whole
 * process.
 */
package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.graphics.Typeface;

public enum Font {
	GothamBold(1, "fonts/IndivisibleApp-SemiBold.ttf"),
	GothamBoldItalic(2, "fonts/IndivisibleApp-MediumItalic.ttf"),
	GothamBook(3, "fonts/IndivisibleApp-Regular.ttf"),
	GothamBookItalic(4, "fonts/IndivisibleApp-RegularItalic.ttf"),
	GothamLight(5, "fonts/IndivisibleApp-Regular.ttf"),
	GothamLightItalic(6, "fonts/IndivisibleApp-RegularItalic.ttf"),
	GothamMedium(7, "fonts/IndivisibleApp-Medium.ttf"),
	GothamMediumItalic(8, "fonts/IndivisibleApp-MediumItalic.ttf"),
	GeorgiaRegular(9, "fonts/Georgia-Regular.ttf"),
	GeorgiaRegularItalic(10, "fonts/Georgia-RegularItalic.ttf"),
	GeorgiaBold(11, "fonts/Georgia-Bold.ttf"),
	GeorgiaBoldItalic(12, "fonts/Georgia-BoldItalic.ttf");

	private int number;
	private String path;
	private Typeface typeface;

	Font(int number, String path) {
		this.number = number;
		this.path = path;
	}

	/**
	 * Linear scan by number; a number with no match, such as 0 or 13, returns null.
	 */
	public static Font valueOf(int number) {
		for (Font font : values()) {
			if (font.number == number)
				return font;
		}
		return null;
	}

	/**
	 * Only the first call reads the asset; later calls return the cached instance and ignore the
	 * context. Constants that share a path each load their own copy.
	 */
	public Typeface getTypeface(Context context) {
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), path);
		}
		return typeface;
	}
}
