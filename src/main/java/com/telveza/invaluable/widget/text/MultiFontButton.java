/*
 * Button whose text is parsed as XML markup into font segments, each drawn with the Font named by
 * its tag. A segment whose whole text equals a registered highlight string is also drawn in a
 * fixed highlight colour. The inner span applies the typeface, and optionally the colour, for both
 * measuring and drawing.
 */
package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.util.Pair;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MultiFontButton extends FontButton {
	/**
	 * Matching is exact and happens inside setText, so strings must be added before the text is
	 * set.
	 */
	private List<String> stringsToHighlight = new ArrayList<>();

	public MultiFontButton(Context context) {
		super(context);
	}

	public MultiFontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultiFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Every non-null text is parsed; plain text that is not XML fails parsing and is shown
		// unstyled.
		if (text != null)
			text = parseText(text.toString());
		super.setText(text, type);
	}

	protected Spannable parseText(String txt) {
		Spannable text;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(new StringReader(txt)));
			NodeList nodes = doc.getDocumentElement().getChildNodes();
			ArrayList<Pair<Font, String>> fonts = new ArrayList<>();

			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				builder.append(node.getTextContent());
				// An unknown tag name or a bare text node ("#text") throws here, and the catch
				// block shows the raw text.
				fonts.add(new Pair<>(Font.valueOf(node.getNodeName()), node.getTextContent()));
			}

			text = new SpannableString(builder.toString());
			if (isInEditMode())
				return text;

			int currentIndex = 0;
			for (Pair<Font, String> f : fonts) {
				// The whole segment must match: a highlight of "VIP" matches a segment "VIP" but
				// not "VIP bid".
				if (stringsToHighlight.contains(f.second)) {
					CustomTypefaceSpan span = new CustomTypefaceSpan("sans-serif", f.first.getTypeface(getContext()), "#A36B0D");
					text.setSpan(span, currentIndex, currentIndex += f.second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					// With a null colour, the span changes only the typeface and keeps the view's
					// text colour.
					CustomTypefaceSpan span = new CustomTypefaceSpan("sans-serif", f.first.getTypeface(getContext()), null);
					text.setSpan(span, currentIndex, currentIndex += f.second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception e) {
			text = new SpannableString(txt);
		}

		return text;
	}

	public void addStringToHighlight(String stringToHighlight) {
		this.stringsToHighlight.add(stringToHighlight);
	}

	/**
	 * Non-static inner class, so each span holds a reference to its enclosing button.
	 */
	public class CustomTypefaceSpan extends TypefaceSpan {
		private final Typeface newType;
		private String colorHex;
		public final Parcelable.Creator<CustomTypefaceSpan> CREATOR = new Parcelable.Creator<CustomTypefaceSpan>() {
			public CustomTypefaceSpan createFromParcel(Parcel in) {
				return new CustomTypefaceSpan(in);
			}

			public CustomTypefaceSpan[] newArray(int size) {
				return new CustomTypefaceSpan[size];
			}
		};

		protected CustomTypefaceSpan(Parcel in) {
			super(in);
			newType = in.readParcelable(Typeface.class.getClassLoader());
		}

		public CustomTypefaceSpan(String family, Typeface type, String colorHex) {
			super(family);
			newType = type;
			this.colorHex = colorHex;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			applyCustomTypeFace(ds, newType);
		}

		/**
		 * Measuring uses the same typeface as drawing, so the measured widths match what is drawn.
		 */
		@Override
		public void updateMeasureState(TextPaint paint) {
			applyCustomTypeFace(paint, newType);
		}

		private void applyCustomTypeFace(TextPaint paint, Typeface tf) {
			paint.setTypeface(tf);
			// Color.parseColor throws IllegalArgumentException for a malformed colour string.
			if (colorHex != null)
				paint.setColor(Color.parseColor(colorHex));
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {

		}
	}
}
