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
            // The new input is placed into the old text at the edited range and parsed, so input
            // is kept only while the number stays between 1 and 50 (or the field is left empty).
            String text = dest.subSequence(0, dstart) + "" + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (text.isEmpty()) {
                return null;
            }
            int res = Integer.parseInt(text);
            if (1 <= res && res < 51) {
                return null;
            }
        } catch (NumberFormatException ignore) {
        }
        // Returning the replaced part of the old text rejects the edit, including any non-digit text.
        return dest.subSequence(dstart, dend);
    }
}
