/*
 * Treats its text as XML whose root children name Font constants, and joins their text into one
 * string. Each segment is drawn in its named font; the first segment is dark and the rest are
 * grey. If parsing or any font lookup fails, the raw text is shown unstyled.
 */
package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Pair;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class LocalizedBidTextView extends MultiFontTextView {

	public LocalizedBidTextView(Context context) {
		super(context);
	}

	public LocalizedBidTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalizedBidTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected Spannable parseText(String txt) {
		Spannable text;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(new StringReader(txt)));
			// Example: <r><GothamBook>Current </GothamBook><GothamBold>$100</GothamBold></r>
			// becomes "Current $100", with spans over 0–8 and 8–12.
			NodeList nodes = doc.getDocumentElement().getChildNodes();
			ArrayList<Pair<Font, String>> fonts = new ArrayList<>();

			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				builder.append(node.getTextContent());
				// This uses the enum's built-in name lookup; an unknown tag, or a bare text node
				// named "#text", throws and triggers the plain-text fallback.
				fonts.add(new Pair<>(Font.valueOf(node.getNodeName()), node.getTextContent()));
			}

			text = new SpannableString(builder.toString());
			// In the layout preview, the joined text is returned without spans.
			if (isInEditMode())
				return text;

			// The first segment gets the dark color, the rest the lighter one
			int currentIndex = 0;
			for (Pair<Font, String> f : fonts) {
				// Pair.equals compares contents, so a later segment with the same font and text as
				// the first is also drawn dark.
				CustomTypefaceSpan span = new CustomTypefaceSpan("sans-serif", f.first.getTypeface(getContext()), (fonts.get(0).equals(f)) ? "#28292A" : "#666666");
				// The start argument is read before the += runs, so the spans are contiguous and
				// together cover the whole string.
				text.setSpan(span, currentIndex, currentIndex += f.second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
			text = new SpannableString(txt);
		}

		return text;
	}

}
