package com.telveza.invaluable.inbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/** Finding the showing views of a screen by their text, for the inbox and chat tests. */
public final class Views {
    private Views() {
    }

    /** Clicks the nearest view with a click listener that holds this text; false when none shows. */
    public static boolean clickText(View root, String text) {
        View v = find(root, text, 0);
        if (v == null) return false;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v.performClick();
    }

    /** The showing text field with this id (a screen below may show a plain text with the same id). */
    public static EditText field(View root, int id) {
        return (EditText) find(root, null, id);
    }

    private static View find(View v, String text, int fieldId) {
        if (!v.isShown()) return null;
        if (text != null && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (text == null && v instanceof EditText && v.getId() == fieldId) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = find(((ViewGroup) v).getChildAt(k), text, fieldId);
                if (f != null) return f;
            }
        }
        return null;
    }
}
