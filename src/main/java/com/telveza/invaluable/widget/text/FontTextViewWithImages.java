/*
 * setText looks for the tag prefix and, when it is present, passes the text to addImages, which
 * lays an ImageSpan over each whole tag match. The buffer type is then forced to SPANNABLE so the
 * view keeps the spans.
 */
package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A FontTextView that shows drawables inside its text: each "[img src=NAME/]" in the text is
 * replaced by the drawable resource NAME, sized to the text. A name with no drawable stays as
 * written.
 */
public class FontTextViewWithImages extends FontTextView {
	/**
	 * Group 1 is the drawable name; only letters, digits and underscores match.
	 */
	private static final Pattern IMAGE_TAG = Pattern.compile("\\[img src=([A-Za-z0-9_]+)/\\]");

	public FontTextViewWithImages(Context context) {
		super(context);
	}

	public FontTextViewWithImages(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FontTextViewWithImages(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (text != null && text.toString().contains("[img src=")) {
			text = addImages(text);
			type = BufferType.SPANNABLE;
		}
		super.setText(text, type);
	}

	private Spannable addImages(CharSequence text) {
		// A Spannable that is passed in gets its spans in place.
		Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
		Matcher matcher = IMAGE_TAG.matcher(text);
		// Each image is a square whose side is the text size in pixels.
		int size = Math.round(getTextSize());
		while (matcher.find()) {
			// getIdentifier gives 0 for an unknown name, so that tag is skipped and shows as text.
			int id = getResources().getIdentifier(matcher.group(1), "drawable", getContext().getPackageName());
			Drawable drawable = id == 0 ? null : ContextCompat.getDrawable(getContext(), id);
			if (drawable == null)
				continue;
			drawable.setBounds(0, 0, size, size);
			// The span covers the whole tag, so the image takes the place of the tag characters.
			spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}
}
