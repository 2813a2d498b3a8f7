package com.braromex.safeapp.helpers;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Focus change listener holding a minimum value for an EditText;
 * when focus is lost the entered value is parsed and compared with it.
 */
public class OnFocusChangeListenerMin implements View.OnFocusChangeListener {

    private int min;

    public OnFocusChangeListenerMin(int min) {
        this.min = min;
    }

    /**
     * Throws NumberFormatException if the text is not a whole number.
     */
    public OnFocusChangeListenerMin(String min) {
        this.min = Integer.parseInt(min);
    }

    @Override
    public void onFocusChange(View view, boolean b) {

        // Only runs when focus is lost; an empty field is not parsed.
        if (!b) {
            String value = ((EditText) view).getText().toString();
            if (!TextUtils.isEmpty(value)) {
                if (Integer.valueOf(value) < min) {
                }
            }
        }
    }
}
