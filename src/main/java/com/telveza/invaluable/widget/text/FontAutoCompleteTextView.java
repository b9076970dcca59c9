package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete text field whose typeface comes from the Font attribute, as in FontTextView.
 */
public class FontAutoCompleteTextView extends AppCompatAutoCompleteTextView {

	public FontAutoCompleteTextView(Context context) {
		super(context);
	}

	public FontAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontTextView.applyFont(this, attrs, 0);
	}

	public FontAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		FontTextView.applyFont(this, attrs, defStyle);
	}
}
