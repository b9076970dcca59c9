package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;

/**
 * A number picker whose input field uses the book typeface. Every child passes through
 * updateView as it is added, which subclasses override for another style.
 */
public class FontNumberPickerGothamBook extends NumberPicker {

	public FontNumberPickerGothamBook(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * All addView forms end here, including the ones NumberPicker makes while it is constructed.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		updateView(child);
	}

	protected void updateView(View view) {
		if (view instanceof EditText) {
			EditText editText = (EditText) view;
			editText.setTypeface(Font.GothamBook.getTypeface(getContext()));
			editText.setTextSize(14);
			editText.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryTextColor));
			view.setContentDescription(editText.getText());
		}
	}
}
