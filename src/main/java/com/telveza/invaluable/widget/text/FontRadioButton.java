package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button whose typeface comes from the Font attribute, as in FontTextView.
 */
public class FontRadioButton extends AppCompatRadioButton {

	public FontRadioButton(Context context) {
		super(context);
	}

	public FontRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontTextView.applyFont(this, attrs, 0);
	}

	public FontRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		FontTextView.applyFont(this, attrs, defStyle);
	}
}
