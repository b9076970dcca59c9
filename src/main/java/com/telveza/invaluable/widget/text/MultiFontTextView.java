package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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

/**
 * A text view whose text is an XML fragment of segments named after Font constants, e.g.
 * "<t><GothamBold>$100</GothamBold><GothamBook> bid</GothamBook></t>". Each segment is drawn in its
 * font; text that does not parse is shown as it is.
 */
public class MultiFontTextView extends FontTextView {
	private List<String> stringsToHighlight = new ArrayList<>();

	public MultiFontTextView(Context context) {
		super(context);
	}

	public MultiFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultiFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text == null ? null : parseText(text.toString()), type);
	}

	/**
	 * A segment whose whole text was registered with addStringToHighlight is drawn in gold; the
	 * others keep the view's text color.
	 */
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
				fonts.add(new Pair<>(Font.valueOf(node.getNodeName()), node.getTextContent()));
			}

			text = new SpannableString(builder.toString());
			if (isInEditMode())
				return text;

			int currentIndex = 0;
			for (Pair<Font, String> f : fonts) {
				boolean highlight = stringsToHighlight != null && stringsToHighlight.contains(f.second);
				CustomTypefaceSpan span = new CustomTypefaceSpan("sans-serif", f.first.getTypeface(getContext()), highlight ? "#A36B0D" : null);
				text.setSpan(span, currentIndex, currentIndex += f.second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
			text = new SpannableString(txt);
		}

		return text;
	}

	/**
	 * Takes effect from the next setText on.
	 */
	public void addStringToHighlight(String stringToHighlight) {
		this.stringsToHighlight.add(stringToHighlight);
	}
}
