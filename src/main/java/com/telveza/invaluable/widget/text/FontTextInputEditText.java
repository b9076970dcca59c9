package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text input field whose typeface comes from the Font attribute, as in FontTextView.
 */
public class FontTextInputEditText extends TextInputEditText {

	public FontTextInputEditText(Context context) {
		super(context);
	}

	public FontTextInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontTextView.applyFont(this, attrs, 0);
	}

	public FontTextInputEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		FontTextView.applyFont(this, attrs, defStyle);
	}
}
