package com.zenlazo.learn.app.exam.paper.random;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * <pre>
 *     desc   :自定义InputFilter
 * </pre>
 */
public final class NumberInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The old text is joined with the new input and parsed, so input is kept only while
            // the number stays between 1 and 50.
            int res = Integer.parseInt(dest + "" + source);
            if (1 <= res && res < 51) {
                return source;
            }
        } catch (NumberFormatException ignore) {
        }
        // Returning an empty string rejects the input, including any non-digit text.
        return "";
    }
}
