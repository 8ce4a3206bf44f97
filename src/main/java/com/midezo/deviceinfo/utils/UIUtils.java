/*
 * Small view helpers: resource lookups, a mobile-number check, and a length limit for text fields
 * that can report when input is cut.
 */
package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class UIUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3-9.
     */
    public static boolean isPhoneNum(String number) {
        // matches needs the whole string to fit, so ten or twelve digits, a leading "12", or
        // surrounding spaces all fail.
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /**
     * Keeps the field's text to maxLength characters; input beyond it is cut, and the listener,
     * when given, is told.
     */
    public static void etInputLimited(EditText editText, final int maxLength, final OnInputLimitedListener listener) {
        // Existing filters are kept and the limit is appended after them, so earlier filters still
        // run first.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // LengthFilter returns null when the edit fits, and otherwise the kept part, which
                // may be empty. A non-null result therefore means input was cut.
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null && listener != null) {
                    listener.onInputLimited();
                }
                return result;
            }
        };
        editText.setFilters(filters);
    }

    public interface OnInputLimitedListener {
        void onInputLimited();
    }
}
