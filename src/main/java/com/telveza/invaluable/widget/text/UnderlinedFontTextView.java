/*
 * FontTextView that adds the underline paint flag when inflated with attributes; the
 * single-argument constructor does not add the underline.
 */
package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

public class UnderlinedFontTextView extends FontTextView {

    public UnderlinedFontTextView(Context context) {
        super(context);
    }

    public UnderlinedFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flag is OR-ed in, so any paint flags already set are kept.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public UnderlinedFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
