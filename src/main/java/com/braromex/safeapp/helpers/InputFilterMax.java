/*
 * Restricts an EditText to whole numbers no greater than a maximum by testing each proposed edit.
 * filter builds the text as it would read after the edit and keeps the edit only if that text
 * parses as an int at most max.
 */
package com.braromex.safeapp.helpers;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that rejects edits which would make the
 * value of an EditText exceed the given maximum.
 */
public class InputFilterMax implements InputFilter {

    private int max;

    public InputFilterMax(int max) {
        this.max = max;
    }

    public InputFilterMax(String max) {
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        try {
            String charSequence = source.subSequence(start, end).toString();
            // Example: dest is "12" with the cursor at the end (dstart = dend = 2) and "5" is
            // typed, giving "125"; with max 100 the edit is rejected.
            int input = Integer.parseInt(dest.toString().substring(0, dstart)
                    + charSequence
                    + dest.toString().substring(dend, dest.toString().length()));
            if (input <= max)
                return null;
        } catch (NumberFormatException nfe) {
        }
        // Reached when the value exceeds max or the text is not an int, such as "1a" or a number
        // beyond int range; "" drops the inserted characters.
        return "";
    }
}
