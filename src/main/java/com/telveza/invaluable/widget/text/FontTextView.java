package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.telveza.invaluable.R;

/**
 * A text view whose typeface comes from the Font attribute (the single attr of the Font
 * styleable, values as in Font) or from setFont. Without the attribute the default typeface stays.
 */
public class FontTextView extends AppCompatTextView {

	public FontTextView(Context context) {
		super(context);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(this, attrs, 0);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(this, attrs, defStyle);
	}

	public void setFont(Font font) {
		setTypeface(font.getTypeface(getContext()));
	}

	/**
	 * Reads index 0 of the Font styleable. A font number of 0, or one Font does not know, leaves the
	 * typeface unchanged; the layout editor skips asset loading.
	 */
	static void applyFont(TextView view, AttributeSet attrs, int defStyle) {
		if (attrs == null || view.isInEditMode())
			return;

		TypedArray arr = view.getContext().obtainStyledAttributes(attrs, R.styleable.Font, defStyle, 0);
		Font font = Font.valueOf(arr.getInt(0, 0));
		arr.recycle();
		if (font != null) {
			view.setTypeface(font.getTypeface(view.getContext()));
		}
	}
}
