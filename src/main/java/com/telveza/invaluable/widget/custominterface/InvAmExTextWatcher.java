/*
 * Formats the text as digits grouped with single spaces. The first pass deletes any space at a
 * position other than 4 or 11, except a trailing one. The second pass inserts a space at indices
 * 4, 11, 18 and so on wherever a digit sits there. Example: 15 digits become "1234 567890 12345".
 */
package com.telveza.invaluable.widget.custominterface;

import android.text.Editable;

public class InvAmExTextWatcher extends InvTextWatcher {
    @Override
    public void afterTextChanged(Editable s) {
        int loc = 0;

        while (loc < s.length()) {

            // Spaces belong only at positions 4 and 11 (4-6-5 grouping)
            boolean mod4 = loc == 4 || loc == 11;

            if (' ' == s.charAt(loc) && !mod4 && loc + 1 < s.length()) {
                s.delete(loc, loc + 1);
                continue;
            }

            loc++;
        }
        int interval = 7;
        for (int i = 4; i < s.length(); i += interval) {
            final String digits = "0123456789";
            if (digits.contains(String.valueOf(s.charAt(i)))) {
                s.insert(i, " ");
            }
        }
    }
}
